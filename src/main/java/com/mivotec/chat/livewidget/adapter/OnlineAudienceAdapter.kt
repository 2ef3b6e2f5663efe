/*
 * Binds each online audience member into a row, either as an anonymous entry with only an avatar
 * and a numbered name, or as a full entry with a rank icon, an avatar frame, a chain of badges and
 * one action button. The showSend flag and favUserList are both set from outside, and together
 * they choose between the invite button and the follow icon. Every bind resets visibility, margins
 * and constraints on both paths, because recycled rows keep whatever the previous item set.
 */
package com.mivotec.chat.livewidget.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemOnlineAudienceBinding
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.RoomUserListBean
import com.noober.background.drawable.DrawableCreator

class OnlineAudienceAdapter :
    BaseBindingAdapter<ItemOnlineAudienceBinding, RoomUserListBean.Data.SubData.User>() {

    /**
     * When true, rows show the seat-driven invitation button and hide the follow icon; when false,
     * they show the follow icon where it applies and hide the invitation button.
     */
    var showSend = false

    /**
     * Holds uids that are treated as already followed, so their follow icon is hidden. The adapter
     * only reads this list, so rows reflect changes to it only when they are rebound.
     */
    var favUserList: MutableList<String> = ArrayList()
    fun contextIsFragment(): Boolean = true


    /**
     * Taps on these three views are delivered through the adapter's child-click listener, not the
     * row click.
     */
    init {
        //添加子view的点击事件
        addChildClickViewIds(
            ViewIds.invitationButton,
            ViewIds.iv_fav,
            ViewIds.iv_avatar
        )
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: VBViewHolder<ItemOnlineAudienceBinding>,
        item: RoomUserListBean.Data.SubData.User
    ) {
        // If the binding is null, nothing is bound and the row keeps its previous content.
        holder.vb?.run {
            // Hidden first on every bind. Only the rank-4-and-below branch reloads a frame, so
            // anonymous and top-three rows show none.
            ivAvatarFrame.visibility = View.GONE

            // Anonymous path: hides every badge and both buttons so that nothing from a recycled
            // row leaks through.
            if (item.anonymity != null) {
                val data = item.anonymity!!
                ivNum.visibility = View.GONE
                ImageLoader.displayImage(fragmentReference?.get()?:ivAvatar,
                    data.avatar,
                    ivAvatar, 168, 168, false
                )
                // The name is a translated prefix followed by the anonymity number, with no
                // separator.
                nickname.text = "${TranslateResource.getStringResources("mystery_man")}${data.nameNumber}"

                ivWardLevel.visibility = View.GONE
                fansGroupName.visibility = View.GONE
                vipLevel.visibility = View.GONE
                wealthLevel.visibility = View.GONE
                luckyLevel.visibility = View.GONE
                ivSvipBg.visibility = View.GONE
                invitationButton.visibility = View.GONE
                ivFav.visibility = View.GONE
                ivAvatar.isEnabled = false

                // Constraining both top and bottom to the avatar centres the single-line name
                // vertically beside it.
                nickname.layoutParams = nickname.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    topToTop = ivAvatar.id
                    bottomToBottom = ivAvatar.id
                    startToEnd = ivAvatar.id
                    topMargin = 0
                    marginStart = ScreenUtil.dp2px(10)
                }
            } else {
                // RTL layouts use a 12dp start margin for the rank icon, against 8dp otherwise;
                // the top margin is 5dp in both cases.
                if (OtherUtils.isRtl()) {
                    ivNum.layoutParams = ivNum.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        marginStart = ScreenUtil.dp2px(12)
                        topMargin = ScreenUtil.dp2px(5)
                    }
                } else {
                    ivNum.layoutParams = ivNum.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        marginStart = ScreenUtil.dp2px(8)
                        topMargin = ScreenUtil.dp2px(5)
                    }
                }
                // roomRank is compared as a string. For example, "1" shows the top-1 icon, while
                // "4", "" or null hides the icon and loads the avatar frame instead.
                when (item.roomRank) {
                    "1" -> {
                        ivNum.visibility = View.VISIBLE
                        ivNum.setImageResource(DrawableResources.ic_top1)
                    }

                    "2" -> {
                        ivNum.visibility = View.VISIBLE
                        ivNum.setImageResource(DrawableResources.ic_top2)
                    }

                    "3" -> {
                        ivNum.visibility = View.VISIBLE
                        ivNum.setImageResource(DrawableResources.ic_top3)
                    }

                    else -> {
                        ivNum.visibility = View.GONE
                        OtherUtils.loadAvatarFrame(item.avatarFrame, ivAvatarFrame,pvAvatarFrame)
                    }
                }

                // bottomToBottom is UNSET here to undo the centring from the anonymous path, so
                // the name sits 6dp from the avatar's top with room below for the badge row.
                nickname.layoutParams = nickname.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    topToTop = ivAvatar.id
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = ivAvatar.id
                    topMargin = ScreenUtil.dp2px(6)

                    marginStart = ScreenUtil.dp2px(10)
                }
                val context1 = context
                // Falls back to the view's context when the fragment reference is missing or
                // cleared.
                ImageLoader.displayImage(fragmentReference?.get()?:context1, item.avatar, ivAvatar, 168, 168,false)
                nickname.text = item.nickname
                // The ward badge shows only for levels 1 to 3. Level 5 is first set visible by the
                // next check, then hidden by the else branch of the when.
                if (item.wardData == null) {
                    ivWardLevel.visibility = View.GONE
                } else {
                    if (item.wardData!!.level > 0) {
                        ivWardLevel.visibility = View.VISIBLE
                    } else {
                        ivWardLevel.visibility = View.GONE
                    }
                    when (item.wardData!!.level) {
                        1 -> {
                            ivWardLevel.setImageResource(DrawableResources.ic_ward_level_1)
                        }

                        2 -> {
                            ivWardLevel.setImageResource(DrawableResources.ic_ward_level_2)
                        }

                        3 -> {
                            ivWardLevel.setImageResource(DrawableResources.ic_ward_level_3)
                        }

                        else -> {
                            ivWardLevel.visibility = View.GONE
                        }
                    }
                }


                // Each badge gets a start margin of 0 when no earlier badge is visible, or 4dp
                // otherwise. This chain depends on the earlier badges' visibility already being
                // final, so the order of these blocks matters.
                if (item.clubLevel > 0) {
                    if (ivWardLevel.visibility == View.GONE) {
                        fansGroupName.layoutParams = fansGroupName.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            marginStart = 0
                        }
                    } else {
                        fansGroupName.layoutParams = fansGroupName.layoutParams.apply {
                            this as ConstraintLayout.LayoutParams
                            marginStart = ScreenUtil.dp2px(4)
                        }
                    }
                    fansGroupName.visibility = View.VISIBLE
                    fansGroupName.setBackgroundResource(ImageRes.getFransGroupLevel(item.clubLevel))
                    fansGroupName.text = item.clubName
                } else {
                    fansGroupName.visibility = View.GONE
                }

                // A missing vipData or level counts as 0, so the SVIP background appears only for
                // levels that convert to 4 or more.
                ivSvipBg.visibility = if ((item.vipData?.level?.toIntFix() ?: 0) >= 4) View.VISIBLE else View.GONE
                if (item.vipData != null) {
                    val level = item.vipData?.level
                    // A null, blank or "0" level hides the VIP badge, even when vipData is
                    // present.
                    if (level.isNullOrBlank() || level == "0") {
                        vipLevel.visibility = View.GONE
                    } else {
                        // The VIP margin depends on both the ward badge and the fan-group badge
                        // being hidden.
                        if (ivWardLevel.visibility == View.GONE && fansGroupName.visibility == View.GONE) {
                            vipLevel.layoutParams = vipLevel.layoutParams.apply {
                                this as ConstraintLayout.LayoutParams
                                marginStart = 0
                            }
                        } else {
                            vipLevel.layoutParams = vipLevel.layoutParams.apply {
                                this as ConstraintLayout.LayoutParams
                                marginStart = ScreenUtil.dp2px(4)
                            }
                        }
                        vipLevel.visibility = View.VISIBLE
                        ImageLoader.displayAnimatedWebp(
                            vipLevel.context,
                            ImageRes.getVipLevel14DP(level),
                            vipLevel
                        )
                    }
                } else {
                    vipLevel.visibility = View.GONE
                }

                // The wealth margin checks all three earlier badges, so it is computed only after
                // the VIP visibility has been decided.
                if (ivWardLevel.visibility == View.GONE && fansGroupName.visibility == View.GONE &&
                    vipLevel.visibility == View.GONE
                ) {
                    wealthLevel.layoutParams = wealthLevel.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        marginStart = 0
                    }
                } else {
                    wealthLevel.layoutParams = wealthLevel.layoutParams.apply {
                        this as ConstraintLayout.LayoutParams
                        marginStart = ScreenUtil.dp2px(4)
                    }
                }
                // Clamp the wealth level to the last available icon
                val imageWealthRes = ImageRes.imageWealthRes
                // Unlike the other badges, the wealth badge is shown on every non-anonymous row,
                // whatever its level.
                wealthLevel.visibility = View.VISIBLE
                wealthLevel.setImageResource(
                    imageWealthRes[item.wealthLevel.toIntFix().coerceAtMost(imageWealthRes.size - 1)]
                )


                // The lucky icon resource is set even when the level is 0 or less and the view is
                // hidden.
                val lck= item.luckyLevel.toIntFix()
                luckyLevel.run {
                    isVisible = lck>0
                    setImageResource(ImageRes.getLuckyIcon(lck))
                }

                if (showSend) {
                    invitationButton.visibility = View.VISIBLE
                    ivFav.visibility = View.GONE
                    // Seat 0 gets a filled button with white "party_invite" text. Seat 1 gets a
                    // translucent fill with coloured "invited" text. Any other seat hides the
                    // button.
                    when (item.seat) {
                        0 -> {
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(16).toFloat())
                                .setSolidColor(
                                    Color.parseColor("#5259F7")
                                ).build()
                            invitationButton.background = drawable
                            invitationButton.setTextColor(Color.WHITE)
                            invitationButton.text = TranslateResource.getStringResources("party_invite")
                        }

                        1 -> {
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(16).toFloat())
                                .setSolidColor(
                                    Color.parseColor("#265259F7")
                                ).build()
                            invitationButton.background = drawable
                            invitationButton.setTextColor(Color.parseColor("#5259F7"))
                            invitationButton.text = TranslateResource.getStringResources("invited")
                        }

                        else -> {
                            invitationButton.visibility = View.GONE
                        }
                    }
                } else {
                    invitationButton.visibility = View.GONE
                    // The follow icon is hidden when the server marks the user as followed, when
                    // the uid is in favUserList, or when the uid equals the current user's id as a
                    // string.
                    if (item.isFav == "1" || favUserList.contains(item.uid) ||
                        item.uid == PreferenceManager.getInstance().getUserId().toString()) {
                        ivFav.visibility = View.GONE
                    }else{
                        ivFav.visibility = View.VISIBLE
                        // Uses the UI provider's icon when one is set, or the default follow
                        // drawable otherwise.
                        ivFav.setImageResource(CommonApp.uiProvider?.roomOnlineFansBtnBg?: DrawableResources.btn_fav)
                    }
                }


                // Re-enabled because this row may have been recycled from an anonymous row that
                // disabled it.
                ivAvatar.isEnabled = true
            }
        }
    }
}
