/*
 * Lists the users who can receive a gift and keeps their selected uids in selectIds. After every
 * change (a click toggle, addInitUser, refreshMicUser or selectAll) it passes that same list to
 * selectUserBlock. addInitUser builds the rows from the first user, the room host taken from
 * GiftProvider.bridge.roomHost, and the mic users, then preselects the first user. refreshMicUser
 * rebuilds the rows in the same order and drops selections whose users are gone. convert picks an
 * avatar frame for the host, for a seated user, or for anyone else.
 */
package com.torvalia.gift.ui.adapter

import android.view.ViewGroup
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.base.BindingViewHolder
import com.torvalia.gift.base.inflater
import com.torvalia.gift.bean.GiveUserBean
import com.torvalia.gift.databinding.GiftItemUserBinding
import com.chad.library.adapter.base.BaseQuickAdapter

internal class GiftUserAdapter : BaseQuickAdapter<GiveUserBean, BindingViewHolder<GiftItemUserBinding>>(0) {

    /**
     * Buffer reused by refreshMicUser to assemble the rebuilt row list before it is handed to
     * setList.
     */
    private val micDatas = mutableListOf<GiveUserBean>()
    /**
     * Selected uids. The listener receives this list object itself, not a copy.
     */
    private var selectIds = mutableListOf<Long>()
    private var selectUserBlock: ((List<Long>) -> Unit)? = null
    /**
     * Captured in addInitUser. It identifies the host row in convert and stays selected when
     * selectAll(false) is called.
     */
    private var hostUser: GiveUserBean? = null

    init {
        // A tap toggles the row's uid in selectIds, and notifyDataSetChanged then repaints every
        // frame.
        setOnItemClickListener { _, _, position ->
            if (position >= data.size) return@setOnItemClickListener
            val item = data[position]
            if (selectIds.contains(item.uid)) {
                selectIds.remove(item.uid)
            } else {
                selectIds.add(item.uid)
            }
            notifyDataSetChanged()
            selectUserBlock?.invoke(selectIds)
        }
    }

    /**
     * Row order: in a party with the first user off-seat (seat < 0), the rows are [first, host,
     * mics]. In a party with the first user seated, they are [host, mics]. Outside a party there
     * is only [first]. addData appends these to whatever data already holds.
     */
    fun addInitUser(first: GiveUserBean, micUsers: List<GiveUserBean>, inParty: Boolean) {
        hostUser = GiftProvider.bridge.roomHost
        val list = mutableListOf<GiveUserBean>()
        if (inParty && first.seat < 0) {
            list.add(first)
            hostUser?.let { list.add(it) }
            list.addAll(micUsers)
        } else if (inParty && first.seat >= 0) {
            hostUser?.let { list.add(it) }
            list.addAll(micUsers)
        } else {
            list.add(first)
        }
        addData(list)
        selectIds.add(first.uid)
        selectUserBlock?.invoke(selectIds)
        recyclerViewOrNull?.run {
            val position = data.indexOfFirst { it.uid == first.uid }
            smoothScrollToPosition(position)
        }
    }

    fun refreshMicUser(first: GiveUserBean, mics: List<GiveUserBean>) {
        // Current mic user count, excluding the host and an off-mic first user
        val count = if (first.seat < 0) data.size - 2 else data.size - 1
        // Example: with the first user off-mic and data = [first, host, a, b], count is 2, so a
        // mics list of size 2 returns without rebuilding. Only the sizes are compared.
        if (mics.size == count) return
        micDatas.clear()
        if (first.seat < 0) micDatas.add(first)
        hostUser?.let { micDatas.add(it) }
        micDatas.addAll(mics)
        // Removes selections whose uid is no longer in the rebuilt list, so the listener only sees
        // users still shown.
        selectIds.removeAll { uid ->
            micDatas.none { it.uid == uid }
        }
        setList(micDatas)
        selectUserBlock?.invoke(selectIds)
    }

    /**
     * Deselecting all still leaves the host uid selected.
     */
    fun selectAll(allSelect: Boolean) {
        if (allSelect) {
            selectIds.clear()
            data.forEach { selectIds.add(it.uid) }
        } else {
            selectIds.clear()
            hostUser?.let { selectIds.add(it.uid) }
        }
        notifyDataSetChanged()
        selectUserBlock?.invoke(selectIds)
    }

    fun setSelectUserListener(block: (List<Long>) -> Unit) {
        selectUserBlock = block
    }

    override fun convert(
        holder: BindingViewHolder<GiftItemUserBinding>,
        item: GiveUserBean
    ) {
        holder.binding.run {
            GiftProvider.bridge.displayAvatar(holder.itemView, item.avatar, ivAvatar)
            val select = selectIds.contains(item.uid)
            // The host check runs first, so the host always gets the host frame whatever its seat.
            if (hostUser != null && item.uid == hostUser!!.uid) {
                tvPosition.text = ""
                ivAvatarFrame.setImageResource(
                    if (select) R.drawable.gift_svg_avatar_host else R.drawable.gift_svg_avatar_host_no
                )
            } else if (item.seat > 0) {
                // Seats are shown one-based: seat 2 is labelled "3".
                tvPosition.text = (item.seat + 1).toString()
                ivAvatarFrame.setImageResource(
                    if (select) R.drawable.gift_svg_avatar_mic else R.drawable.gift_svg_avatar_mic_no
                )
            } else {
                tvPosition.text = ""
                // Resource 0 clears the frame, so an unselected ordinary user has no frame.
                ivAvatarFrame.setImageResource(if (select) R.drawable.gift_svg_avatar_common else 0)
            }
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<GiftItemUserBinding> {
        return BindingViewHolder(
            GiftItemUserBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

}
