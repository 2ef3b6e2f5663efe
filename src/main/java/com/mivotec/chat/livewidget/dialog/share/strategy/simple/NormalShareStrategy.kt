/*
 * Shares the preset shareUrl when it is set. Otherwise it fetches a link from the invite-girl-link
 * request, keyed by image id, channel and action. Any non-null data it returns is then shared,
 * tagged with shareInfo.from.
 */
package com.mivotec.chat.livewidget.dialog.share.strategy.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mivotec.chat.livewidget.dialog.share.strategy.ShareStrategy
import com.belviria.common.constants.ShareChannel
import com.belviria.common.pop.BaseShareDialogFragment
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.ShareInfo

class NormalShareStrategy(private var shareInfo: ShareInfo) : ShareStrategy {

    private fun LifecycleOwner.getLink(channel: ShareChannel, callback: (String) -> Unit) {
        // If getService returns null, no request is made and nothing is shared.
        RetrofitManager.getService(BaseApiService::class.java)?.getInviteGirlLink(
            mapOf(
                "image_id" to shareInfo.imageId,
                "channel" to channel.value,
                "action" to shareInfo.action
            )
        )?.let {
            // The request is bound to the receiver's lifecycle and ON_DESTROY.
            RetrofitManager.performRequest(it, { r -> r.data?.let(callback) }, true, this, Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun share(channel: ShareChannel, shareDialogFragment: BaseShareDialogFragment) {
        // A non-empty preset URL skips the network request entirely.
        if (shareInfo.shareUrl.isNotEmpty()) {
            shareDialogFragment.share(channel, shareInfo.shareUrl, shareInfo.from)
            return
        }
        shareDialogFragment.viewLifecycleOwner.getLink(channel) {
            shareDialogFragment.share(channel, it, shareInfo.from)
        }
    }
}
