/*
 * Adapts a list of live-room audience users into avatar rows for a RecyclerView, filling each row
 * from one User record. addAll and clear change the single backing list and send the matching
 * notify calls. onBindViewHolder decides first whether the rank score label shows, and the VIP
 * badge margins and the badge colours depend on that. It then picks one decoration by priority: a
 * top-3 room rank icon, then a ward-level icon, then the user's avatar frame. A bind can reach a
 * recycled holder, so each visibility and background is set again on every bind.
 */
package com.mivotec.chat.refactor.module.live.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.ItemLiveRoomUserListBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.toLoneFix
import com.model.RoomUserListBean.Data.SubData.User
import com.noober.background.drawable.DrawableCreator

class AudienceAdapter : RecyclerView.Adapter<AudienceAdapter.PersonViewHolder>() {

    /**
     * The adapter's only data source; getItemCount and onBindViewHolder read positions from it
     * directly.
     */
    private val mutableUserList = mutableListOf<User>()

    /**
     * Appends to the end only, so existing positions never shift.
     */
    fun addAll(addList: List<User>) {
        // Taken before the append. With 5 users already held and 3 added, startPos is 5 and the
        // new rows are 5 to 7.
        val startPos = mutableUserList.size
        mutableUserList.addAll(addList)
        notifyItemRangeInserted(startPos, addList.size)
        // The range covers exactly the new rows: mutableUserList.size - startPos equals
        // addList.size, so 8 - 5 gives 3 in the example. An empty addList notifies a range of
        // zero.
        notifyItemRangeChanged(startPos, mutableUserList.size - startPos)
    }

    fun clear() {
        mutableUserList.clear()
        // A full refresh, because every position is removed at once.
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy. Changes made through it send no notification,
     * so the caller must notify the adapter after editing it.
     */
    fun getUserList(): MutableList<User> {
        return mutableUserList
    }

    /**
     * create ViewHolder
     * @param parent ViewGroup
     * @param viewType Int
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        // Inflates with no parent ViewGroup, and the RecyclerView attaches the returned root
        // itself.
        return PersonViewHolder(
            ItemLiveRoomUserListBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * 获取待显示的条目数
     */
    override fun getItemCount(): Int = mutableUserList.size

    /**
     * bind data
     * @param holder ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // A User without anonymity data is shown with full decorations. An anonymous one gets only
        // the masked avatar.
        val user = mutableUserList[position]
        if (user.anonymity == null) {
            //非匿名
            holder.binding.ivAvatar.isEnabled = true
            // The click handler set up in PersonViewHolder reads the user from this tag, so the
            // tag must be set again on every bind.
            holder.binding.ivAvatar.tag = user
            ImageLoader.displayImage(
                holder.binding.ivAvatar,
                user.avatar,
                holder.binding.ivAvatar as ImageView,
                false,
                168,
                168,
                false
            )

            //排行榜分数
            val rankScore = user.rank_score
            // A null or empty rank_score hides the label, and so does a value whose toLoneFix
            // result is not above 0. For example, "0" and "" both end up GONE.
            if (!rankScore.isNullOrEmpty()) {
                if (rankScore.toLoneFix() > 0) {
                    holder.binding.tvRankScore.visibility = View.VISIBLE
                    holder.binding.tvRankScore.typeface = FontsUtil.dDINExpBold
                    holder.binding.tvRankScore.setTextColor(Color.parseColor("#ffffff"))
                    // Restores the background captured when the holder was created, because a
                    // recycled holder may still carry a rank or ward gradient from its previous
                    // user.
                    holder.binding.tvRankScore.background = holder.defaultScoreBackground
                    holder.binding.tvRankScore.text =
                        OtherUtils.format3Num(OtherUtils.formatBigNumM(rankScore))
                } else {
                    holder.binding.tvRankScore.visibility = View.GONE
                }
            } else {
                holder.binding.tvRankScore.visibility = View.GONE
            }

            val vipData = user.vipData
            if (vipData != null) {
                // Both a blank level and the string "0" mean no VIP badge.
                if (!vipData.level.isNullOrBlank() && vipData.level != "0") {
                    // The badge position depends on the score label being visible. With the label
                    // shown it sits flush at the end and 7dp up. Without the label it moves 4dp in
                    // from the end and has no bottom margin.
                    if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                        val params: ConstraintLayout.LayoutParams =
                            holder.binding.ivVipLevel.layoutParams as ConstraintLayout.LayoutParams
                        params.marginEnd = 0
                        params.bottomMargin = ScreenUtil.dp2px(7)
                        // The modified params are set back on the view so that the margin change
                        // is applied.
                        holder.binding.ivVipLevel.layoutParams = params
                    } else {
                        val params: ConstraintLayout.LayoutParams =
                            holder.binding.ivVipLevel.layoutParams as ConstraintLayout.LayoutParams
                        params.marginEnd = ScreenUtil.dp2px(4)
                        params.bottomMargin = 0
                        holder.binding.ivVipLevel.layoutParams = params
                    }
                    holder.binding.ivVipLevel.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(
                        holder.binding.ivVipLevel.context,
                        ImageRes.getVipLevel10DP(vipData.level.toString()),
                        holder.binding.ivVipLevel
                    )
                } else {
                    holder.binding.ivVipLevel.visibility = View.GONE
                }
            } else {
                holder.binding.ivVipLevel.visibility = View.GONE
            }

            // Room rank "1", "2" or "3" has the highest priority. It hides both avatar frame
            // views, shows a numbered rank icon and returns early. Any other value falls through
            // to the ward check.
            if (user.roomRank != null) {
                when (user.roomRank) {
                    "1" -> {
                        holder.binding.ivAvatarFrame.visibility = View.GONE
                        holder.binding.pvAvatarFrame.visibility = View.GONE
                        holder.binding.ivNum.visibility = View.VISIBLE
                        holder.binding.ivNum.setImageResource(DrawableIds.ic_frame_top1)
                        // Restyles the score label only when it is visible. Otherwise the hidden
                        // label keeps the default background set above.
                        if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(5))
                                .setGradientAngle(-90)
                                .setGradientColor(
                                    Color.parseColor("#FFDB75"),
                                    Color.parseColor("#FCCA22")
                                )
                                .build()
                            holder.binding.tvRankScore.setTextColor(Color.parseColor("#A04B00"))
                            holder.binding.tvRankScore.background = drawable
                        }
                        // The early return skips the ward and avatar-frame steps, so a top-ranked
                        // user never shows an avatar frame.
                        return
                    }

                    "2" -> {
                        holder.binding.ivAvatarFrame.visibility = View.GONE
                        holder.binding.pvAvatarFrame.visibility = View.GONE

                        holder.binding.ivNum.visibility = View.VISIBLE
                        holder.binding.ivNum.setImageResource(DrawableIds.ic_frame_top2)
                        if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(5))
                                .setGradientAngle(-90)
                                .setGradientColor(
                                    Color.parseColor("#DFDEED"),
                                    Color.parseColor("#B9B6DE")
                                )
                                .build()
                            holder.binding.tvRankScore.setTextColor(Color.parseColor("#48465f"))
                            holder.binding.tvRankScore.background = drawable
                        }
                        return
                    }

                    "3" -> {
                        holder.binding.ivAvatarFrame.visibility = View.GONE
                        holder.binding.pvAvatarFrame.visibility = View.GONE

                        holder.binding.ivNum.visibility = View.VISIBLE
                        holder.binding.ivNum.setImageResource(DrawableIds.ic_frame_top3)
                        if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(5))
                                .setGradientAngle(-90)
                                .setGradientColor(
                                    Color.parseColor("#F4C8B0"),
                                    Color.parseColor("#D78F6D")
                                )
                                .build()
                            holder.binding.tvRankScore.setTextColor(Color.parseColor("#643e2c"))
                            holder.binding.tvRankScore.background = drawable
                        }
                        return
                    }
                }
            }

            // Ward decoration comes second in priority. It applies only when wardData is present
            // and its level is above 0.
            val wardData = user.wardData
            if (wardData != null) {
                if (wardData.level > 0) {
                    holder.binding.ivAvatarFrame.visibility = View.GONE
                    holder.binding.pvAvatarFrame.visibility = View.GONE
                    // Levels 1 to 3 each get their own score gradient and the icon from
                    // ImageRes.getLiveRoomAudienceListWardRes. Any other positive level hides the
                    // icon but still skips the avatar frame.
                    when (wardData.level) {
                        1 -> {
                            if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                                val drawable = DrawableCreator.Builder()
                                    .setCornersRadius(ScreenUtil.dp2px(5))
                                    .setGradientAngle(-90)
                                    .setGradientColor(
                                        Color.parseColor("#B7DFFF"),
                                        Color.parseColor("#2388C3")
                                    )
                                    .build()
                                holder.binding.tvRankScore.setTextColor(Color.parseColor("#003D75"))
                                holder.binding.tvRankScore.background = drawable
                            }
                            holder.binding.ivNum.visibility = View.VISIBLE
                            holder.binding.ivNum.setImageResource(
                                ImageRes.getLiveRoomAudienceListWardRes(
                                    wardData.level
                                )
                            )
                        }

                        2 -> {
                            if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                                val drawable = DrawableCreator.Builder()
                                    .setCornersRadius(ScreenUtil.dp2px(5))
                                    .setGradientAngle(-90)
                                    .setGradientColor(
                                        Color.parseColor("#FF7A00"),
                                        Color.parseColor("#E60707")
                                    )
                                    .build()
                                holder.binding.tvRankScore.setTextColor(Color.parseColor("#750000"))
                                holder.binding.tvRankScore.background = drawable
                            }
                            holder.binding.ivNum.visibility = View.VISIBLE
                            holder.binding.ivNum.setImageResource(
                                ImageRes.getLiveRoomAudienceListWardRes(
                                    wardData.level
                                )
                            )
                        }

                        3 -> {
                            if (holder.binding.tvRankScore.visibility == View.VISIBLE) {
                                val drawable = DrawableCreator.Builder()
                                    .setCornersRadius(ScreenUtil.dp2px(5))
                                    .setGradientAngle(-90)
                                    .setGradientColor(
                                        Color.parseColor("#FFC058"),
                                        Color.parseColor("#CC21FF")
                                    )
                                    .build()
                                holder.binding.tvRankScore.setTextColor(Color.parseColor("#5913A9"))
                                holder.binding.tvRankScore.background = drawable
                            }
                            holder.binding.ivNum.visibility = View.VISIBLE
                            holder.binding.ivNum.setImageResource(
                                ImageRes.getLiveRoomAudienceListWardRes(
                                    wardData.level
                                )
                            )
                        }

                        else -> {
                            // INVISIBLE rather than GONE, so the icon's space in the layout is
                            // kept.
                            holder.binding.ivNum.visibility = View.INVISIBLE
                        }
                    }
                    // Ends the bind for every positive ward level, so a ward icon and an avatar
                    // frame never show together.
                    return
                }
            }

            // When no rank or ward icon applies, the number icon is hidden with INVISIBLE and the
            // user's own avatar frame is loaded into the two frame views.
            if (user.clubLevel > 0) {
                holder.binding.ivNum.visibility = View.INVISIBLE
                OtherUtils.loadAvatarFrame(
                    user.avatarFrame,
                    holder.binding.ivAvatarFrame,
                    holder.binding.pvAvatarFrame
                )
            } else {
                holder.binding.ivNum.visibility = View.INVISIBLE
                OtherUtils.loadAvatarFrame(
                    user.avatarFrame,
                    holder.binding.ivAvatarFrame,
                    holder.binding.pvAvatarFrame
                )
            }
        } else {
            //匿名
            holder.binding.ivAvatar.isEnabled = false
            // Anonymous rows load the avatar from the anonymity data and use the ImageLoader
            // overload without size arguments.
            ImageLoader.displayImage(
                holder.binding.ivAvatar,
                user.anonymity!!.avatar,
                holder.binding.ivAvatar as ImageView
            )
            // Every decoration is turned off so that nothing carries over from a holder last used
            // for a non-anonymous user.
            holder.binding.tvRankScore.visibility = View.GONE
            holder.binding.ivVipLevel.visibility = View.GONE
            holder.binding.ivAvatarFrame.visibility = View.GONE
            holder.binding.pvAvatarFrame.visibility = View.GONE
            holder.binding.ivNum.visibility = View.INVISIBLE
        }
    }

    /**
     * Holds the item binding. It also keeps the label's original background so that
     * onBindViewHolder can restore it after a gradient has been applied.
     */
    class PersonViewHolder(val binding: ItemLiveRoomUserListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once, before any bind changes it, so this is the background defined in the item
         * layout.
         */
        val defaultScoreBackground = binding.tvRankScore.background

        init {
            // Registered once per holder rather than per bind. It reads the user from the tag when
            // the tap happens, so it always acts on the most recently bound user.
            binding.ivAvatar.onClick {
                val user = it.tag as User
                // The user card opens only if appCompatActivityValid runs its callback with an
                // activity and CommonApp.liveBridge is not null. Otherwise the tap has no effect.
                OtherUtils.appCompatActivityValid(it.context) { ac ->
                    CommonApp.liveBridge?.showUserCard(ac, user.uid)
                }
            }
        }
    }
}
