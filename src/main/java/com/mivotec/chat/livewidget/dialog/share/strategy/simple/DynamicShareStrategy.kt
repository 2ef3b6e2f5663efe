/*
 * Adapts a ShareInfo to ShareStrategy. Every channel goes to the dialog's share call with the same
 * shareUrl and from values, so only the channel changes between shares.
 */
package com.mivotec.chat.livewidget.dialog.share.strategy.simple

import com.mivotec.chat.livewidget.dialog.share.strategy.ShareStrategy
import com.belviria.common.constants.ShareChannel
import com.belviria.common.pop.BaseShareDialogFragment
import com.model.ShareInfo

class DynamicShareStrategy(private var shareInfo : ShareInfo) : ShareStrategy {

    override fun share(channel: ShareChannel,shareDialogFragment: BaseShareDialogFragment)=
        shareDialogFragment.share(channel,shareInfo.shareUrl,shareInfo.from)

}
