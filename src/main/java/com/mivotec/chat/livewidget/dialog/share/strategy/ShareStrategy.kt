package com.mivotec.chat.livewidget.dialog.share.strategy

import com.belviria.common.constants.ShareChannel
import com.belviria.common.pop.BaseShareDialogFragment

/**
 * One way of sharing (a live room, a moment, an invite…): builds what to send for the chosen
 * channel and hands it to the dialog's share.
 */
interface ShareStrategy {
    fun share(channel: ShareChannel, shareDialogFragment: BaseShareDialogFragment)
}
