package com.mivotec.chat.livewidget.dialog.share.strategy

import com.belviria.common.constants.ShareChannel
import com.belviria.common.pop.BaseShareDialogFragment

/**
 * Holds the strategy a share dialog was opened with and runs it for the channel the user picks.
 */
class ShareContext(private val shareStrategy: ShareStrategy) {

    fun share(channel: ShareChannel, shareDialogFragment: BaseShareDialogFragment) =
        shareStrategy.share(channel, shareDialogFragment)
}
