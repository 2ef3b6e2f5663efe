/*
 * Feeds user cards into a RecyclerView through a base recycle adapter: each holder wraps one
 * inflated meet-card view, and binding passes the position and user bean straight to that view.
 * The holder's other methods (loading, room preview, start and stop, call status) only forward to
 * the card view. Callers reach the card's playback and status behaviour through the holder and
 * never touch the view itself.
 */
package com.renmeza.Rhythm.ui.avchat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.databinding.WidgetMeetCardLayoutBinding
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter
import com.renmeza.im.base.adapter.PRhBaseViewHolder
import com.renmeza.im.ui.widget.LiveRemotePreviewPlayerMiMi

class AvChatFindAdapter : PRhAbstractRecycleAdapter<AvChatUserBean, AvChatFindAdapter.MyViewHolder>() {

    /**
     * One match_parent by match_parent params object is shared by every card this adapter creates.
     */
    private val layoutParams by lazy {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Binding work is done inside the card view; the adapter keeps no per-position state.
     */
    override fun convert(viewHolder: MyViewHolder, item: AvChatUserBean, position: Int) {
        viewHolder.setData(position, item)
    }

    class MyViewHolder(private val binding: WidgetMeetCardLayoutBinding) :
        PRhBaseViewHolder(binding.root) {

        fun hideLoading() {
            binding.root.hideLoading()
        }

        fun setData(position: Int, data: AvChatUserBean) {
            binding.root.setData(position, data)
        }

        /**
         * The preview player, uid, status and favourite flag go to the card's setUserStatus as one
         * call.
         */
        fun setRoom(roomPreView: LiveRemotePreviewPlayerMiMi, uid: Int, userStatus: Int,isFav:String?) {
            binding.root.setUserStatus(roomPreView,uid,userStatus,isFav)
        }

        fun start() {
            binding.root.start()
        }

        fun stop() {
            binding.root.stop()
        }

        fun updateCallStatus() {
            binding.root.updateCallStatus()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with a null parent means the root has no layout params from XML, so params
        // must be set by hand.
        val inflater = WidgetMeetCardLayoutBinding.inflate(LayoutInflater.from(parent.context), null, false)
        // Every card gets the same params instance, so changing it for one card would change it
        // for all of them.
        inflater.root.layoutParams = layoutParams
        return MyViewHolder(inflater)
    }
}
