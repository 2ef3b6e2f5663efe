/*
 * Binds LuckyBox items into a row holding two alternative panels: when the box's uid matches the
 * signed-in user's id, the initiator panel is shown; otherwise the countdown panel is shown. In
 * the initiator case, a second check of uid against the live room id decides the top margin of the
 * cost and number rows (6 dp or 22 dp) and whether the divider and participation-condition views
 * appear. The init block registers the next button and both avatars as child click targets, so
 * taps are reported through the base adapter's child click listener rather than handled here.
 * convert hands each item to the binding extension. It reads PreferenceManager and CommonApp
 * afresh on every bind, so a change in user or room shows up the next time a row is bound.
 */
package com.mivotec.chat.livewidget.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.chat.livewidget.databinding.ItemLuckyBoxViewBinding
import com.mivotec.chat.livewidget.R
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.LuckyBox

class LuckyBoxAdapter :
    BaseBindingAdapter<ItemLuckyBoxViewBinding, LuckyBox>() {

    /**
     * Registered once per adapter; the ids cover views in both panels, so clicks are reported
     * whichever panel is visible.
     */
    init {
        addChildClickViewIds(R.id.tv_next, R.id.iv_avatar, R.id.iv_avatar_countdown)
    }

    /**
     * Every branch sets the visibility of both panels. A recycled view that was last bound in the
     * other case is therefore reset instead of keeping stale visibility.
     */
    private fun ItemLuckyBoxViewBinding.luckyBoxInfo(luckyBox: LuckyBox) {
        // userId is turned into a string before comparing, because uid is compared as text.
        if (luckyBox.uid == PreferenceManager.getInstance().userId.toString()) {
            clInitiate.visibility = View.VISIBLE
            clCountdown.visibility = View.GONE
            ImageLoader.displayImage(ivAvatar, luckyBox.avatar, ivAvatar)
            tvHint.text = TranslateResource.getStringResources("cannot_collect_your")
            tvCost.text = TranslateResource.getStringResources("yyhd_worth")

            // Typefaces are set on every bind instead of once, so each holder gets them no matter
            // which path it was first bound through.
            tvTime.typeface = FontsUtil.dDINExpBold
            tvCoin.typeface = FontsUtil.dDINExpBold
            tvCoin.text = OtherUtils.format3Num(luckyBox.leftAmount)
            tvNumberName.text = TranslateResource.getStringResources("num")
            tvNumberValue.text = OtherUtils.format3Num(luckyBox.leftNumber)
            // If liveBridge is null, roomId evaluates to null and never equals uid, so the else
            // branch with the 22 dp margin is used.
            if (luckyBox.uid == CommonApp.liveBridge?.roomId) {
                // 查看红包的人是房间主播，显示参与条件，修改间距
                // Without ConstraintLayout params, new ones are built reflectively from the current size
                llCost.layoutParams = (llCost.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.apply { topMargin = ScreenUtil.dp2px(6) }
                    ?: ConstraintLayout.LayoutParams::class.java
                        .getDeclaredConstructor(ViewGroup.LayoutParams::class.java)
                        .apply { isAccessible = true }
                        .newInstance(
                            ViewGroup.LayoutParams(
                                llCost.layoutParams?.width ?: 0,
                                llCost.layoutParams?.height ?: 0
                            )
                        )
                        .apply { topMargin = ScreenUtil.dp2px(6) }

                // The number row gets the same 6 dp top margin as the cost row, using the same
                // cast-or-construct fallback.
                llNumber.layoutParams =
                    (llNumber.layoutParams as? ConstraintLayout.LayoutParams)
                        ?.apply { topMargin = ScreenUtil.dp2px(6) }
                        ?: ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor(ViewGroup.LayoutParams::class.java)
                            .apply { isAccessible = true }
                            .newInstance(
                                ViewGroup.LayoutParams(
                                    llNumber.layoutParams?.width ?: 0,
                                    llNumber.layoutParams?.height ?: 0
                                )
                            )
                            .apply { topMargin = ScreenUtil.dp2px(6) }

                // Shown here and hidden in the else branch, so a recycled row never carries over
                // the condition views from the other case.
                vLine.visibility = View.VISIBLE
                tvConditionsOfParticipationName.visibility = View.VISIBLE
                tvConditionsOfParticipationValue.visibility = View.VISIBLE
                tvConditionsOfParticipationName.text =
                    TranslateResource.getStringResources("participation_condition")
                tvConditionsOfParticipationValue.text = luckyBox.conditionTitle
            } else {
                // Margins are written in both branches, so a row that was bound with 6 dp earlier
                // is set back to 22 dp here.
                llCost.layoutParams = (llCost.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.apply { topMargin = ScreenUtil.dp2px(22) }
                    ?: ConstraintLayout.LayoutParams::class.java
                        .getDeclaredConstructor(ViewGroup.LayoutParams::class.java)
                        .apply { isAccessible = true }
                        .newInstance(
                            ViewGroup.LayoutParams(
                                llCost.layoutParams?.width ?: 0,
                                llCost.layoutParams?.height ?: 0
                            )
                        )
                        .apply { topMargin = ScreenUtil.dp2px(22) }
                llNumber.layoutParams =
                    (llNumber.layoutParams as? ConstraintLayout.LayoutParams)
                        ?.apply { topMargin = ScreenUtil.dp2px(22) }
                        ?: ConstraintLayout.LayoutParams::class.java
                            .getDeclaredConstructor(ViewGroup.LayoutParams::class.java)
                            .apply { isAccessible = true }
                            .newInstance(
                                ViewGroup.LayoutParams(
                                    llNumber.layoutParams?.width ?: 0,
                                    llNumber.layoutParams?.height ?: 0
                                )
                            )
                            .apply { topMargin = ScreenUtil.dp2px(22) }
                vLine.visibility = View.GONE
                tvConditionsOfParticipationName.visibility = View.GONE
                tvConditionsOfParticipationValue.visibility = View.GONE
            }
        } else {
            // Boxes from other users show the countdown panel with the same worth and count
            // fields, plus the viewer's own condition state.
            clInitiate.visibility = View.GONE
            clCountdown.visibility = View.VISIBLE
            ImageLoader.displayImage(ivAvatarCountdown, luckyBox.avatar, ivAvatarCountdown)
            tvTimeCountdown.typeface = FontsUtil.dDINExpBold
            tvCostCountdown.text = TranslateResource.getStringResources("yyhd_worth")
            tvCoinCountdown.typeface = FontsUtil.dDINExpBold
            tvCoinCountdown.text = OtherUtils.format3Num(luckyBox.leftAmount)
            tvNumberNameCountdown.text = TranslateResource.getStringResources("num")
            tvNumberValueCountdown.text = OtherUtils.format3Num(luckyBox.leftNumber)
            tvConditionsOfParticipationNameCountdown.text =
                TranslateResource.getStringResources("participation_condition")
            tvConditionsOfParticipationValueCountdown.text = luckyBox.conditionTitle
            // Only a conditionState of exactly 1 shows "has_been_reached" in the first color; 0 or
            // any other value shows "not_reach" in the second color.
            if (luckyBox.conditionState == 1) {
                tvConditionsOfParticipationStateCountdown.setTextColor(Color.parseColor("#44A80D"))
                tvConditionsOfParticipationStateCountdown.text =
                    TranslateResource.getStringResources("has_been_reached")
            } else {
                tvConditionsOfParticipationStateCountdown.setTextColor(Color.parseColor("#F4333C"))
                tvConditionsOfParticipationStateCountdown.text =
                    TranslateResource.getStringResources("not_reach")
            }

            // tvNext is one of the registered child click ids, so the label is set here and the
            // tap is handled by the child click listener.
            tvNext.text = TranslateResource.getStringResources("open_the_box")
        }
    }

    /**
     * If the holder's binding is null, the safe call skips binding and the row keeps whatever it
     * showed before.
     */
    override fun convert(
        holder: VBViewHolder<ItemLuckyBoxViewBinding>,
        item: LuckyBox
    ) {
        holder.vb?.luckyBoxInfo(item)
    }
}
