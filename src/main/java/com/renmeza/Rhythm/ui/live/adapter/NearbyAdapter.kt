/*
 * Binds each nearby live entry to a card. Statuses 3 and 6 load the room cover asynchronously,
 * other statuses show the avatar over a default cover, and party rooms add a nested row of
 * mic-user avatars. Load-more paging comes from LoadMoreModule.
 */
package com.renmeza.Rhythm.ui.live.adapter

import android.view.View
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.LiveNearbyBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemLiveNearbyBinding

class NearbyAdapter : BaseQuickAdapter<LiveNearbyBean, BaseViewHolder>(R.layout.item_live_nearby),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LiveNearbyBean) {

        val binding = ItemLiveNearbyBinding.bind(holder.itemView)

        // Clears the recycled cover first so the previous row's image does not show while the new
        // one loads.
        binding.ivCover.setImageBitmap(null)
        if (item?.user_status == 3 || item?.user_status == 6) {
            binding.ivAvatar.visibility = View.GONE
            // The tag records which cover this binding expects, and the load callback checks it.
            // The else branch nulls the tag, so a late load started for an earlier binding cannot
            // replace the default cover.
            binding.ivCover.tag = item.room_cover ?: ""
            ImageLoader.loadImageWithCache(binding.root, item.room_cover ?: "", 360, 360, null, false) {
                // Ignore the result if the view has been rebound to another cover meanwhile
                if (binding.ivCover.tag == (item.room_cover ?: "")) {
                    binding.ivCover.setImageDrawable(it)
                }
            }
        } else {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivCover.tag = null
            ImageLoader.displayImage(binding.root, item.avatar, binding.ivAvatar)
            binding.ivCover.setImageResource(R.drawable.ic_list_nearby_default)
        }

        binding.tvTitle.text = item.title
        binding.tvTitle.paint.isFakeBoldText = true

        binding.tvNumber.text = item.view_count
        binding.tvNumber.typeface = FontsUtil.DDINExpBold

        binding.tvCountry.text = OtherUtils.getCountryFlagEmoji(item.country_number)
        binding.tvGenderAge.setGenderAge(item.gender, item.age, 1)

        binding.stateView.setStateOnlyIng(item.user_status, true)

        binding.tvLocation.text = item.city
        binding.tvLocation.visibility =
            if (item.city.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvType.text = item.room_tag
        binding.tvType.visibility =
            if (item.room_tag.isNullOrBlank()) View.GONE else View.VISIBLE


        if (item.room_type == "party") {
            binding.micRecyclerView.visibility = View.VISIBLE
            binding.micRecyclerView.setHasFixedSize(true)
            // A new MicUserAdapter is built on every bind, using the item's talk_user list as its
            // data.
            val adapter = MicUserAdapter(item.talk_user)
            binding.micRecyclerView.adapter = adapter
        } else {
            binding.micRecyclerView.visibility = View.GONE
        }
    }
}
