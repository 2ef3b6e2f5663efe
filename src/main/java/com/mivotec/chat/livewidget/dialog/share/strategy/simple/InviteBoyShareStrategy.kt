/*
 * Shares an app-download message on the chosen channel. getLink fetches a link for that channel,
 * then the dialog shares the link followed by the translated find-friends text, tagged with
 * shareInfo.from.
 */
package com.mivotec.chat.livewidget.dialog.share.strategy.simple

import com.mivotec.chat.livewidget.dialog.share.strategy.ShareStrategy
import com.belviria.common.constants.ShareChannel
import com.belviria.common.pop.BaseShareDialogFragment
import com.belviria.common.pop.BaseShareDialogFragment.Companion.getLink
import com.belviria.common.utils.TranslateResource
import com.model.ShareInfo

class InviteBoyShareStrategy(private var shareInfo: ShareInfo) : ShareStrategy {
    override fun share(channel: ShareChannel, shareDialogFragment: BaseShareDialogFragment) {
        // If the dialog has no context, it returns without sharing.
        val context = shareDialogFragment.context ?: return
        getLink(context, channel.value) {
            shareDialogFragment.share(
                channel,
                "$it ${TranslateResource.getStringResources("download_app_find_friends")}",
                shareInfo.from
            )
        }
    }
}
