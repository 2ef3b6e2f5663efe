/*
 * Fills each visitor-record row with a cover image, nickname, view count and a status indicator
 * picked from user_status, and makes the jump button open either the user's homepage or a live
 * room. The base adapter calls getViewBinding to inflate each row and convert to bind it. Inside
 * convert, a local inLiveRoom flag records which status branch ran, and the click handler captures
 * that flag to choose its destination.
 */
package com.renmeza.Rhythm.ui.dynamic.search.adapter

import com.belviria.common.utils.resToDrawable
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.model.LiveRoomVisitorRecord
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemLiveRoomVisitorRecordBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingRecycleAdapter
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingViewHolder

class LiveRoomVisitorRecordAdapter : PRhBaseViewBindingRecycleAdapter<LiveRoomVisitorRecord, ItemLiveRoomVisitorRecordBinding>() {
    override fun convert(
        viewHolder: PRhBaseViewBindingViewHolder<ItemLiveRoomVisitorRecordBinding>,
        item: LiveRoomVisitorRecord,
        position: Int
    ) {
        val binding = viewHolder.binding
        val context: Context = binding.root.context
        // A null cover becomes an empty string, and the image is requested at 168 by 168.
        ImageLoader.displayImage(context, item.room_cover?:"", binding.ivCover, 168, 168)
        binding.tvNickname.text = item.nickname?:""
        binding.tvNickname.typeface = FontsUtil.dDINExpRegular
        binding.tvLiveRoomHot.text = item.view_count?:""
        binding.tvLiveRoomHot.typeface = FontsUtil.dDINExpBold
        // The living view is hidden before the status switch so that a recycled row does not keep
        // the previous item's animation; only the live-room branches show it again.
        binding.living.visibility = GONE
        // This becomes true only for statuses 3, 6 and 7 to 10, the branches that show an animated
        // state icon.
        var inLiveRoom = false
        // Status 1 hides the dot, and statuses 2, 4 and 5 show it in green, purple or red; the
        // live-room statuses hide the dot and play an animated icon instead.
        when (item.user_status) {
            1 -> {
                binding.dot.visibility = GONE
            }
            2 -> {
                binding.dot.visibility = VISIBLE
                binding.dot.background =
                    R.drawable.shape_white_border_green_solid_dot.resToDrawable()
            }
            3 -> {
                binding.dot.visibility = GONE
                binding.living.visibility = VISIBLE
                ImageLoader.displayAnimatedWebp(
                    context,
                    R.drawable.ic_state_live,
                    binding.living
                )
                inLiveRoom = true
            }
            4 -> {
                binding.dot.visibility = VISIBLE
                binding.dot.background =
                    R.drawable.shape_white_border_purple_solid_dot.resToDrawable()
            }
            5 -> {
                binding.dot.visibility = VISIBLE
                binding.dot.background =
                    R.drawable.shape_white_border_red_solid_dot.resToDrawable()
            }
            6 -> {
                binding.dot.visibility = GONE
                binding.living.visibility = VISIBLE
                ImageLoader.displayAnimatedWebp(
                    context,
                    R.drawable.ic_state_party,
                    binding.living
                )
                inLiveRoom = true
            }
            7,8, 9,10 -> {
                binding.dot.visibility = GONE
                binding.living.visibility = VISIBLE
                ImageLoader.displayAnimatedWebp(context, R.drawable.ic_state_view, binding.living)
                inLiveRoom = true
            }
        }
        binding.ivJump.onClick {
            // Status 3 with an empty in_room opens the homepage, and status 3 with a non-empty
            // in_room watches that room; status 2 always opens the homepage, whatever in_room
            // holds.
            if (item.in_room.isNullOrEmpty() || inLiveRoom == false) {
                val intent = Intent(context, PRhHomepageActivity::class.java)
                intent.putExtra("uid", item.uid)
                context.startActivity(intent)
            } else {
                // If liveBridge is null, the safe call makes the tap do nothing.
                CommonApp.liveBridge?.watchLive(context, item.in_room?:"", "")
            }
        }
    }

    /**
     * The parent is passed so that row layout parameters resolve, and false leaves attaching to
     * the RecyclerView.
     */
    override fun getViewBinding(parent: ViewGroup): ItemLiveRoomVisitorRecordBinding {
        return ItemLiveRoomVisitorRecordBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }
}
