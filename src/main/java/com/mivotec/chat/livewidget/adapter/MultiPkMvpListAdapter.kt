/*
 * Renders a ranked contributor list made of three row kinds: a section header, an empty-state
 * placeholder and a contributor row. The multi-type delegate reads each bean's type to pick a
 * layout, and convert binds the matching view binding. Contributor rows pass taps on the row and
 * on the follow icon to the two constructor callbacks. The host later reports the follow result
 * through changeFavStatus, which updates the stored bean and redraws only that row.
 */
package com.mivotec.chat.livewidget.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.databinding.ItemMultiPkMvpRankBinding
import com.mivotec.chat.livewidget.databinding.ItemMultiPkMvpRankHeaderBinding
import com.mivotec.chat.livewidget.databinding.ItemMultiPkMvpRankNoDataBinding
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.MultiPkMvpBean
import com.model.MultiPkMvpItemType

/**
 * acceptCallback receives (parentId, id) when the follow icon of an unfollowed row is tapped;
 * clickItem receives the row's id when the row itself is tapped.
 */
class MultiPkMvpListAdapter(private val acceptCallback: ((String, String) -> Unit), private val clickItem: (String) -> Unit) :
    BaseDelegateMultiAdapter<MultiPkMvpBean, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MultiPkMvpBean>() {
            override fun getItemType(data: List<MultiPkMvpBean>, position: Int): Int {
                // The returned id must be one registered below, otherwise no layout is found for
                // the row.
                return data[position].type.type
            }
        })

        // Each enum value's numeric id maps to one layout, and convert switches on the same enum,
        // so a new row kind needs both a registration here and a branch in convert.
        getMultiTypeDelegate()
            ?.addItemType(MultiPkMvpItemType.TYPE_HEADER.type, LayoutIds.item_multi_pk_mvp_rank_header)
            ?.addItemType(MultiPkMvpItemType.TYPE_NO_DATA.type, LayoutIds.item_multi_pk_mvp_rank_no_data)
            ?.addItemType(MultiPkMvpItemType.TYPE_DATA.type, LayoutIds.item_multi_pk_mvp_rank)

    }


    /**
     * Both parentId and uid must match, so a row with the same id under another parentId is left
     * alone; because forEachIndexed is inline, the return exits this method after the first match,
     * so at most one row is updated and redrawn.
     */
    fun changeFavStatus(parentId: String, uid: String, isFav: Boolean) {
        data.forEachIndexed { index, multiPkMvpBean ->
            if (multiPkMvpBean.type == MultiPkMvpItemType.TYPE_DATA
                && multiPkMvpBean.parentId == parentId
                && multiPkMvpBean.id == uid
            ) {
                multiPkMvpBean.followStatus = isFav
                notifyItemChanged(index)
                return
            }
        }
    }

    fun contextIsFragment(): Boolean {
        return true
    }

    override fun convert(holder: BaseViewHolder, item: MultiPkMvpBean) {
        when (item.type) {
            MultiPkMvpItemType.TYPE_HEADER -> {
                // Header rows carry their title in the nickname field.
                val headerBinding = ItemMultiPkMvpRankHeaderBinding.bind(holder.itemView)
                headerBinding.pkMvpItemHeader.text = item.nickname
            }

            MultiPkMvpItemType.TYPE_NO_DATA -> {
                val binding = ItemMultiPkMvpRankNoDataBinding.bind(holder.itemView)
                binding.pkMvpItemNoData.text =
                    TranslateResource.getStringResources("multipk_contribute_nodata")
            }

            MultiPkMvpItemType.TYPE_DATA -> {
                val binding = ItemMultiPkMvpRankBinding.bind(holder.itemView)
                val context = holder.itemView.context
                binding.tvNickname.text = item.nickname
                binding.tvNumber.text = item.rank.toString()
                // A level of 0 or below hides the icon; with 10 icons, for example, level 12 is
                // coerced to index 9.
                if (item.wealthLevel > 0) {
                    binding.ivLiveLevel.isGone = false
                    // levels above the last icon reuse the last one
                    binding.ivLiveLevel.setImageResource(
                        ImageRes.imageLiveLevelRes[item.wealthLevel.coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
                    )
                } else {
                    binding.ivLiveLevel.isGone = true
                }
                binding.tvScore.typeface = FontsUtil.dDINExpRegular
                binding.tvScore.text = OtherUtils.format3Num(item.score)
                binding.root.onClick {
                    clickItem(item.id)
                }
                // A null avatar skips loading; the fragment reference is passed as the load
                // context when present, otherwise the avatar string is passed in its place.
                item.avatar?.let { avatar ->
                    ImageLoader.displayImage(
                        getFragmentReference()?.get() ?: avatar,
                        avatar,
                        binding.ivAvatar,
                        168,
                        168,
                    )
                }
                // The follow icon is hidden on the current user's own row, comparing the stored
                // user id as a string.
                if (item.id == PreferenceManager.getInstance().userId.toString()) {
                    binding.ivFollow.isGone = true
                } else {
                    binding.ivFollow.isGone = false
                }

                // Holders are recycled, so the follow listener and icon are reset on every bind: a
                // followed row clears it so it cannot keep an old row's callback.
                if (!item.followStatus) {
                    binding.ivFollow.setOnClickListener {
                        acceptCallback.invoke(item.parentId, item.id)
                    }
                    binding.ivFollow.setImageResource(DrawableResources.ic_pk_mvp_item_follow)
                } else {
                    binding.ivFollow.setOnClickListener(null)
                    binding.ivFollow.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableResources.icon_multi_pk_mvp_followed
                        )
                    )
                }
                // A color of 1 selects the red coin, and any other value selects the blue one.
                binding.ivPkScoreCoin.setImageResource(
                    if (item.color==1) DrawableResources.ic_pk_result_coin_red else DrawableResources.ic_pk_result_coin_blue
                )
            }
        }
    }
}
