/*
 * Binds paged rows of 3v3 PK history, each showing a result badge and up to three users per side,
 * taken from t1 for the left and t2 for the right. LoadMoreModule adds the library's load-more
 * paging, and init registers the six avatar views for child clicks. Every bind first hides all six
 * user slots, then reveals one slot per listed user. Each revealed avatar carries that user's id
 * in its tag.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemPkRecord3v3Binding
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.ItemsItem

class MultiPkHistoryAdapter :
    BaseBindingAdapter<ItemPkRecord3v3Binding, ItemsItem>(),
    LoadMoreModule {

    init {
        // Taps on these avatar ids go to the adapter's child-click listener rather than the whole
        // row, and the clicked view carries the user id stored in its tag during convert.
        addChildClickViewIds(
            ViewIds.iv_avatar1_left, ViewIds.iv_avatar2_left, ViewIds.iv_avatar3_left,
            ViewIds.iv_avatar1_right, ViewIds.iv_avatar2_right, ViewIds.iv_avatar3_right
        )
    }

    override fun convert(holder: VBViewHolder<ItemPkRecord3v3Binding>, item: ItemsItem) {
        // A holder without a binding is skipped, so its views keep whatever they last showed.
        val vb = holder.vb ?: return

        // 1 = win, 2 = lose, 3 = draw
        when (item.result) {
            1 -> vb.ivResult.setImageResource(DrawableResources.ic_small_win)
            2 -> vb.ivResult.setImageResource(DrawableResources.ic_small_lose)
            3 -> vb.ivResult.setImageResource(DrawableResources.ic_small_draw)
        }

        //默认隐藏
        vb.llUser1Left.visibility = View.GONE
        vb.llUser2Left.visibility = View.GONE
        vb.llUser3Left.visibility = View.GONE

        // Hiding all six slots is needed because holders are reused: a row that last showed three
        // users on a side would otherwise keep stale slots visible when the new item has fewer.
        vb.llUser1Right.visibility = View.GONE
        vb.llUser2Right.visibility = View.GONE
        vb.llUser3Right.visibility = View.GONE

        //左侧
        item.t1?.let { users ->
            users.forEachIndexed { index, user ->
                when (index) {
                    // The list index picks the slot. With two users in t1, indexes 0 and 1 reveal
                    // slots 1 and 2, and slot 3 stays hidden. A fourth user or beyond matches no
                    // branch and is not shown.
                    0 -> {
                        vb.llUser1Left.visibility = View.VISIBLE
                        // The fragment is passed as the loading context when the adapter holds
                        // one; otherwise the avatar view itself is used.
                        ImageLoader.displayImage(
                            fragmentReference?.get() ?: vb.ivAvatar1Left,
                            user.avatar, vb.ivAvatar1Left, 168, 168, false
                        )
                        // The tag holds the user's id so a click on this avatar can be traced back
                        // to its user.
                        vb.ivAvatar1Left.tag = user.id
                        vb.nickname1Left.text = user.nickname
                    }

                    1 -> {
                        vb.llUser2Left.visibility = View.VISIBLE
                        ImageLoader.displayImage(
                            fragmentReference?.get() ?: vb.ivAvatar2Left,
                            user.avatar, vb.ivAvatar2Left, 168, 168, false
                        )
                        vb.ivAvatar2Left.tag = user.id
                        vb.nickname2Left.text = user.nickname
                    }

                    2 -> {
                        vb.llUser3Left.visibility = View.VISIBLE
                        ImageLoader.displayImage(
                            fragmentReference?.get() ?: vb.ivAvatar3Left,
                            user.avatar, vb.ivAvatar3Left, 168, 168, false
                        )
                        vb.ivAvatar3Left.tag = user.id
                        vb.nickname3Left.text = user.nickname
                    }
                }
            }
        }

        //右侧
        item.t2?.let { users ->
            users.forEachIndexed { index, user ->
                when (index) {
                    // A null t2 leaves every right slot hidden, just as a null t1 does for the
                    // left side.
                    0 -> {
                        vb.llUser1Right.visibility = View.VISIBLE
                        ImageLoader.displayImage(
                            fragmentReference?.get() ?: vb.ivAvatar1Right,
                            user.avatar, vb.ivAvatar1Right, 168, 168, false
                        )
                        vb.ivAvatar1Right.tag = user.id
                        vb.nickname1Right.text = user.nickname
                    }

                    1 -> {
                        vb.llUser2Right.visibility = View.VISIBLE
                        ImageLoader.displayImage(
                            fragmentReference?.get() ?: vb.ivAvatar2Right,
                            user.avatar, vb.ivAvatar2Right, 168, 168, false
                        )
                        vb.ivAvatar2Right.tag = user.id
                        vb.nickname2Right.text = user.nickname
                    }

                    2 -> {
                        vb.llUser3Right.visibility = View.VISIBLE
                        ImageLoader.displayImage(
                            fragmentReference?.get() ?: vb.ivAvatar3Right,
                            user.avatar, vb.ivAvatar3Right, 168, 168, false
                        )
                        vb.ivAvatar3Right.tag = user.id
                        vb.nickname3Right.text = user.nickname
                    }
                }
            }
        }

    }

    fun contextIsFragment(): Boolean = true
}
