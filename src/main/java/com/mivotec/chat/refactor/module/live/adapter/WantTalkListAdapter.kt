/*
 * Shows TalkUser avatars as a RecyclerView list. onCreateViewHolder inflates ItemWantTalkBinding
 * into a WantTalkViewHolder, and onBindViewHolder loads the avatar of the user at that position
 * and sends row clicks to callback.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.chat.refactor.databinding.ItemWantTalkBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.model.TalkUser

/**
 * 想连麦用户列表适配器
 */
class WantTalkListAdapter(
    val list: List<TalkUser>,
    val callback: (Any) -> Unit
) : RecyclerView.Adapter<WantTalkViewHolder>() {
    /**
     * The row count is read straight from the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WantTalkViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        val talkUser = list[position]
        // Requests the user's avatar at 168 by 168 for the ivAvatar view.
        ImageLoader.displayImage(
            viewBinding.ivAvatar.context,
            talkUser.avatar,
            viewBinding.ivAvatar,
            168,
            168,
            false
        )
        // callback receives whatever value the onClick extension passes in, typed as Any, rather
        // than the bound TalkUser.
        viewBinding.root.onClick {
            callback.invoke(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WantTalkViewHolder {
        val viewBinding = ItemWantTalkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WantTalkViewHolder(viewBinding)
    }

}
