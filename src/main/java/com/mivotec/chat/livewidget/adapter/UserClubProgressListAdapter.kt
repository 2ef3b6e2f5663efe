/*
 * Renders a user's fan-group progress rows, one per FansGroup.UserClubProgress. Each row has a
 * name, a score label, a "+number" reward and a localized description chosen by type. A row shows
 * either a "(score/score_all)" label or a "+score" label, never both. tv_next is registered for
 * child clicks and is visible only on "join" rows. Numeric labels use the dDINExpBold typeface.
 */
package com.mivotec.chat.livewidget.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemFansGroupUserProgressBinding
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.FansGroup

class UserClubProgressListAdapter :
    BaseBindingAdapter<ItemFansGroupUserProgressBinding, FansGroup.UserClubProgress>() {

    init {
        // Registers tv_next with the base adapter's child-click handling, so taps on it go to the
        // child-click listener instead of the row click.
        addChildClickViewIds(ViewIds.tv_next)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: VBViewHolder<ItemFansGroupUserProgressBinding>,
        item: FansGroup.UserClubProgress
    ) {
        holder.vb?.let {

            // The divider is hidden only on the final row. For example, with 4 items only position
            // 3 loses vLine.
            if (holder.layoutPosition == itemCount - 1) {
                it.vLine.visibility = View.GONE
            } else {
                it.vLine.visibility = View.VISIBLE
            }

            it.tvName.text = item.name
            // Join rows always show the fraction. Other types show it only while score is below
            // score_all, for example chat at 3 of 10, and switch to "+score" once score reaches
            // score_all.
            if (item.type == "join" || item.score < item.score_all){
                val tip = "(${item.score}/${item.score_all})"

                // highlight the current score inside "(score/total)"
                val builder = SpannableStringBuilder(tip)
                // The score is the first number after "(". So for score 3 and score_all 10, the
                // tip "(3/10)" gives index 1 and the span colors only character 1.
                val index: Int = tip.indexOf(item.score.toString(), 0, false)
                if (index > -1) {
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context, ColorRes2.main_color_purple
                            )
                        ), index, index + item.score.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                it.tvProgress.visibility = View.VISIBLE
                it.tvScoreAll.visibility = View.GONE

                // The typeface is set on every bind, so each label is styled whichever branch ran
                // last time.
                it.tvProgress.typeface = FontsUtil.dDINExpBold
                it.tvProgress.text = builder
            }else{
                it.tvProgress.visibility = View.GONE
                it.tvScoreAll.visibility = View.VISIBLE

                it.tvScoreAll.typeface = FontsUtil.dDINExpBold
                it.tvScoreAll.text = "+${item.score}"
            }

            it.tvNumber.typeface = FontsUtil.dDINExpBold
            it.tvNumber.text = "+${item.number}"

            // This text is the same for every type and is reset on each bind.
            it.tvIntimacy.text = TranslateResource.getStringResources("intimacy")

            // A type other than these four matches no branch and leaves tvNext, ivCoin and tvKey
            // as the row's previous binding set them.
            when (item.type) {
                "join" -> {
                    it.tvNext.visibility = View.VISIBLE
                    it.ivCoin.visibility = View.GONE
                    // Existing ConstraintLayout params are edited in place. Otherwise new params
                    // copy the width and height, using 0 when there are none. The result is
                    // assigned back so the margin change takes effect.
                    it.tvKey.layoutParams = (((it.tvKey.layoutParams as? ConstraintLayout.LayoutParams) ?:
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(it.tvKey.layoutParams?.width ?: 0, it.tvKey.layoutParams?.height ?: 0)
                        )
                    ).apply { marginStart = 0 })
                    // Join is the only type that shows tv_next, and it is labeled with the renew
                    // string.
                    it.tvNext.text = TranslateResource.getStringResources("renew")
                    it.tvKey.text = TranslateResource.getStringResources("fan_groups_intimacy_times")
                }
                "chat" -> {
                    it.tvNext.visibility = View.GONE
                    it.ivCoin.visibility = View.GONE
                    it.tvKey.layoutParams = (((it.tvKey.layoutParams as? ConstraintLayout.LayoutParams) ?:
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(it.tvKey.layoutParams?.width ?: 0, it.tvKey.layoutParams?.height ?: 0)
                        )
                    ).apply { marginStart = 0 })
                    it.tvKey.text = TranslateResource.getStringResources("fan_groups_intimacy_speak")
                }
                "gift" -> {
                    it.tvNext.visibility = View.GONE
                    it.ivCoin.visibility = View.VISIBLE
                    // Gift rows get a 2dp start margin next to the visible coin icon. Every other
                    // branch sets the margin to 0, so a recycled gift row does not keep it.
                    it.tvKey.layoutParams = (((it.tvKey.layoutParams as? ConstraintLayout.LayoutParams) ?:
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(it.tvKey.layoutParams?.width ?: 0, it.tvKey.layoutParams?.height ?: 0)
                        )
                    ).apply { marginStart = ScreenUtil.dp2px(2) })
                    it.tvKey.text = TranslateResource.getStringResources("fan_groups_intimacy_gift")
                }
                "loudspeaker" -> {
                    it.tvNext.visibility = View.GONE
                    it.ivCoin.visibility = View.GONE
                    it.tvKey.layoutParams = (((it.tvKey.layoutParams as? ConstraintLayout.LayoutParams) ?:
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(it.tvKey.layoutParams?.width ?: 0, it.tvKey.layoutParams?.height ?: 0)
                        )
                    ).apply { marginStart = 0 })
                    // Loudspeaker rows hide both tv_next and the coin, like chat rows, and differ
                    // only in the description key.
                    it.tvKey.text = TranslateResource.getStringResources("fan_groups_intimacy_piece")
                }
            }
        }
    }
}
