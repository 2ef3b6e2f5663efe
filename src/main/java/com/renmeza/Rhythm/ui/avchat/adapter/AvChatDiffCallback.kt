/*
 * Lets a RecyclerView list differ decide which chat entries are the same user and whether that
 * user's shown status or nickname changed.
 */
package com.renmeza.Rhythm.ui.avchat.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renmeza.Rhythm.api.entity.AvChatItemBean

class AvChatDiffCallback :DiffUtil.ItemCallback<AvChatItemBean>() {
    override fun areItemsTheSame(oldItem: AvChatItemBean, newItem: AvChatItemBean): Boolean {
        // Identity rests on the nested list's uid, so two entries whose list is null both count as
        // the same item.
        return oldItem.list?.uid == newItem.list?.uid
    }

    override fun areContentsTheSame(oldItem: AvChatItemBean, newItem: AvChatItemBean): Boolean {
        return oldItem.list?.user_status == newItem.list?.user_status
                && oldItem.list?.nickname == (newItem.list?.nickname ?: null)
    }

    override fun getChangePayload(oldItem: AvChatItemBean, newItem: AvChatItemBean): Any {
        // The same payload comes back for every content change, including one where only the
        // nickname differed.
        return "userStatus"
    }
}
