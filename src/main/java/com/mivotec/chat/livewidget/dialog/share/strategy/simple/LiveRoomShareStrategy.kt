/*
 * Shares a live room in two asynchronous steps. First, getLiveLink builds a link for the channel
 * and room. Then the private getLink sends that link with the room id and channel to the
 * share-live-link request. Any non-null data the request returns is shared with the "room" source.
 * A loading popup is shown before the first step begins.
 */
package com.mivotec.chat.livewidget.dialog.share.strategy.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mivotec.chat.livewidget.dialog.share.strategy.ShareStrategy
import com.belviria.common.constants.ShareChannel
import com.belviria.common.pop.BaseShareDialogFragment
import com.belviria.common.pop.BaseShareDialogFragment.Companion.getLiveLink
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService

class LiveRoomShareStrategy(
    private var roomId: String
) : ShareStrategy {

    /**
     * The lifecycle owner is the receiver, so performRequest ties the request to it and to
     * ON_DESTROY.
     */
    private fun LifecycleOwner.getLink(
        channel: ShareChannel,
        shareShame: String,
        callback: (String) -> Unit
    ) {
        RetrofitManager.performRequest(
            RetrofitManager.getService(BaseApiService::class.java)!!.getShareLiveLink(
                mapOf(
                    "id" to roomId,
                    "share_type" to channel.value,
                    "url" to shareShame
                )
            ), { r -> r.data?.let(callback) }, true, this, Lifecycle.Event.ON_DESTROY
        )
    }

    override fun share(channel: ShareChannel, shareDialogFragment: BaseShareDialogFragment) {
        val context = shareDialogFragment.context ?: return
        PopLoading.show(context)
        getLiveLink(context, channel.value, roomId) { shareShame ->
            if (!shareDialogFragment.isDetached && !shareDialogFragment.isRemoving && shareDialogFragment.activity != null) {
                shareDialogFragment.viewLifecycleOwner.getLink(channel, shareShame) {
                    shareDialogFragment.share(channel, it, "room")
                }
            }
        }
    }
}
