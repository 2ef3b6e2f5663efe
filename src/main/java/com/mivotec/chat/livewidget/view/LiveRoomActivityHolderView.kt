/*
 * Fills one banner page for a live-room activity, either a quiz ("answer") or a PK battle, from a
 * RoomActivity. createView inflates the layout once and keeps its binding. UpdateUI sets up the
 * ViewFlipper's slide animations and picks a fill method by the type string. Each fill method
 * reuses or inflates rows in the flipper, trims extra rows and may start a one-second countdown
 * into tvActivityTime. The two countdown fields are shared between the fill methods, and each fill
 * cancels the other kind's countdown so an old timer does not overwrite the new page.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import banner.BannerViewHolder

import com.mivotec.chat.livewidget.AnimResIds
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.LayoutActivityContentBinding
import com.mivotec.chat.livewidget.databinding.LayoutRoomActivityViewBinding
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.RoomActivity

/**
 * Banner holder that creates its view once and then rewrites it for each RoomActivity, so every
 * fill must reset whatever the previous item left in the shared flipper and timers.
 */
class LiveRoomActivityHolderView : BannerViewHolder<RoomActivity> {
    /**
     * Null until createView runs; UpdateUI silently does nothing while it is null.
     */
    private var viewBinding: LayoutRoomActivityViewBinding? = null

    /**
     * Countdown for the quiz page; cancelled by both fill methods before a new one is set or
     * shown.
     */
    private var answerTimeCount: OtherUtils.TimeCount? = null
    /**
     * Countdown for the PK page; cancelled by the quiz fill and by PK states 0, 1 and 2.
     */
    private var pkBattleTimeCount: OtherUtils.TimeCount? = null

    //answer
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun upAnswerActivity(
        binding: LayoutRoomActivityViewBinding, context: Context, position: Int, item: RoomActivity
    ) {
        // The quiz page is filled only when answerActivity is present, isShow is 1 and detail is
        // non-null; in any other case the view keeps what the previous item put there.
        val answerActivity = item.answerActivity
        if (answerActivity != null) {
            if (answerActivity.isShow == 1) {
                val detail = answerActivity.detail
                if (detail != null) {
                    binding.clItem.setBackgroundResource(DrawableResources.bg_answer)
                    // The quiz page always has exactly two rows, so any extra rows left by a
                    // longer PK carousel are removed from the end first.
                    while (binding.viewFlipper.childCount > 2) {
                        binding.viewFlipper.removeViewAt(binding.viewFlipper.childCount - 1)
                    }
                    for (i in 0..1) {
                        val activityContent01: TextView
                        val ivIncome01: ImageView
                        val tvItem01: TextView
                        // Row i is reused when the flipper already has that many children,
                        // otherwise a new row is inflated and appended, which keeps child index
                        // equal to i.
                        if (binding.viewFlipper.childCount > i) {
                            val childView = binding.viewFlipper.getChildAt(i)
                            activityContent01 = childView.findViewById(ViewIds.tv_content)
                            ivIncome01 = childView.findViewById(ViewIds.iv_income)
                            tvItem01 = childView.findViewById(ViewIds.tv_item)
                        } else {
                            val bindingContentView =
                                LayoutActivityContentBinding.inflate(LayoutInflater.from(context))
                            activityContent01 = bindingContentView.tvContent
                            ivIncome01 = bindingContentView.ivIncome
                            tvItem01 = bindingContentView.tvItem
                            binding.viewFlipper.addView(bindingContentView.root)
                        }
                        if (i == 0) {
                            activityContent01.text =
                                TranslateResource.getStringResources("start_time")
                            ivIncome01.visibility = View.GONE
                            tvItem01.setTypeface(FontsUtil.dDINExpBold)
                            // startAt is scaled by 1000 before formatting, so it is read as
                            // seconds and passed on as milliseconds.
                            tvItem01.text = DateFormatUtil.timestampToDateString(
                                detail.startAt * 1000L, "dd/MM HH:mm"
                            )
                        } else {
                            activityContent01.text =
                                TranslateResource.getStringResources("answer_prize_pool")
                            ivIncome01.visibility = View.VISIBLE
                            tvItem01.setTypeface(FontsUtil.dDINExpBold)
                            tvItem01.text = OtherUtils.format3Num(detail.jackpot)
                        }
                    }
                    //以下是答题活动
                    binding.tvActivityTime.text = DateFormatUtil.formatTime(detail.seconds)
                    // A running quiz countdown from an earlier bind would keep writing to the same
                    // TextView, so it is stopped before a new one replaces it.
                    if (answerTimeCount != null) {
                        answerTimeCount!!.cancel()
                    }
                    // Also stops a PK countdown left from a previous item, which would otherwise
                    // overwrite the quiz time.
                    pkBattleTimeCount?.cancel()
                    val TmpcurTime = detail.seconds * 1000L
                    // Counts down detail.seconds in 1000 ms steps. The tick receives remaining
                    // milliseconds and shows whole seconds, e.g. 65400 becomes 65 and is passed to
                    // formatTime. The trailing lambda runs on finish and shows the zero string.
                    answerTimeCount = OtherUtils.TimeCount(TmpcurTime, 1000, { value ->
                        if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))) {
                            val tmp = (value / 1000)
                            if (tmp > 0) {
                                binding.tvActivityTime.text = DateFormatUtil.formatTime(tmp)
                            } else {
                                binding.tvActivityTime.text =
                                    TranslateResource.getStringResources("00:00:00")
                            }
                        }
                    }) {
                        binding.tvActivityTime.text = TranslateResource.getStringResources("00:00:00")
                    }
                    answerTimeCount!!.start()
                    // Two or more rows flip; a single row is shown still; no rows hides the
                    // flipper.
                    if (binding.viewFlipper.childCount > 1) {
                        binding.viewFlipper.visibility = View.VISIBLE
                        binding.viewFlipper.startFlipping()
                    } else if (binding.viewFlipper.childCount > 0) {
                        binding.viewFlipper.visibility = View.VISIBLE
                        binding.viewFlipper.stopFlipping()
                    } else {
                        binding.viewFlipper.visibility = View.GONE
                    }
                }
            }
        }
    }

    //pk_battle
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun upPkBattle(
        binding: LayoutRoomActivityViewBinding, context: Context, position: Int, item: RoomActivity
    ) {
        val pkBattleEntity = item.pkBattleEntity
        if (pkBattleEntity != null) {
            if (pkBattleEntity.isShow == 1) {
                val detail = pkBattleEntity.detail
                if (detail != null) {
                    // The background comes from detail.icon and is loaded asynchronously; it is
                    // applied only if the drawable arrives non-null, so a failed load keeps the
                    // previous background, for example the quiz one.
                    ImageLoader.loadImage(binding.clItem, detail.icon) { drawable: Drawable? ->
                        if (drawable != null) {
                            binding.clItem.background = drawable
                        }
                    }
                    // A quiz countdown left from a previous item is stopped so it cannot overwrite
                    // the PK time text.
                    answerTimeCount?.cancel()
                    // State 0 counts down to the start, states 1 and 2 show iconTitle with no
                    // timer. Any other state leaves the timer and the time views as they were.
                    when (detail.state) {
                        0 -> {
                            binding.ivActivityTime.visibility = View.VISIBLE
                            binding.tvActivityTime.text =
                                DateFormatUtil.formatTime(detail.countdown)
                            if (pkBattleTimeCount != null) {
                                pkBattleTimeCount!!.cancel()
                            }
                            // countdown is in seconds and is scaled to milliseconds with a 1000 ms
                            // tick. The tick shows the remaining whole seconds. Once under one
                            // second, it hides the clock icon and shows iconTitle, which is the
                            // same result as the finish lambda.
                            pkBattleTimeCount =
                                OtherUtils.TimeCount(detail.countdown * 1000L, 1000, { value ->
                                    if (OtherUtils.assertValidRequest(
                                            OtherUtils.getAppCompatActivity(
                                                context
                                            )
                                        )
                                    ) {
                                        val tmp = (value / 1000)
                                        if (tmp > 0) {
                                            binding.tvActivityTime.text =
                                                DateFormatUtil.formatTime(tmp)
                                        } else {
                                            binding.ivActivityTime.visibility = View.GONE
                                            binding.tvActivityTime.text = detail.iconTitle
                                        }
                                    }
                                }) {
                                    binding.ivActivityTime.visibility = View.GONE
                                    binding.tvActivityTime.text = detail.iconTitle
                                }
                            pkBattleTimeCount!!.start()
                        }
                        // The battle has moved past the countdown, so the timer is dropped and
                        // only the title is shown.
                        1 -> {
                            if (pkBattleTimeCount != null) {
                                pkBattleTimeCount!!.cancel()
                            }
                            pkBattleTimeCount = null
                            binding.ivActivityTime.visibility = View.GONE
                            binding.tvActivityTime.text = detail.iconTitle
                        }
                        2 -> {
                            if (pkBattleTimeCount != null) {
                                pkBattleTimeCount!!.cancel()
                            }
                            pkBattleTimeCount = null
                            binding.ivActivityTime.visibility = View.GONE
                            binding.tvActivityTime.text = detail.iconTitle
                        }
                    }
                    // Trims rows down to the carousel size. A null carousel counts as zero, so all
                    // rows are removed and the flipper ends up hidden.
                    while (binding.viewFlipper.childCount
                        > (detail.carousel?.size ?: 0)
                    ) {
                        binding.viewFlipper.removeViewAt(binding.viewFlipper.childCount - 1)
                    }
                    val carousel = detail.carousel
                    if (carousel != null) {
                        // Rows are matched to carousel entries by index, reusing existing children
                        // and inflating only the missing ones.
                        for ((i, carouselDO) in carousel.withIndex()) {
                            val activityContent01: TextView
                            val ivIncome01: ImageView
                            val tvItem01: TextView
                            if (binding.viewFlipper.childCount > i) {
                                val childView = binding.viewFlipper.getChildAt(i)
                                activityContent01 = childView.findViewById(ViewIds.tv_content)
                                ivIncome01 = childView.findViewById(ViewIds.iv_income)
                                tvItem01 = childView.findViewById(ViewIds.tv_item)
                            } else {
                                val bindingContentView =
                                    LayoutActivityContentBinding.inflate(
                                        LayoutInflater.from(
                                            context
                                        )
                                    )
                                activityContent01 = bindingContentView.tvContent
                                ivIncome01 = bindingContentView.ivIncome
                                tvItem01 = bindingContentView.tvItem
                                binding.viewFlipper.addView(bindingContentView.root)
                            }
                            // titleKey is used as a translation key for the row label.
                            activityContent01.text =
                                TranslateResource.getStringResources(carouselDO.titleKey)
                            // The type chooses the row value: 1 is the start time, 5 is a combo
                            // progress, and anything else is a translated body shown with the
                            // income icon.
                            when (carouselDO.type) {
                                1 -> {
                                    ivIncome01.visibility = View.GONE
                                    tvItem01.setTypeface(FontsUtil.dDINExpBold)
                                    // Unlike startAt in the quiz branch, startTime is passed
                                    // without scaling.
                                    tvItem01.text = DateFormatUtil.timestampToDateString(
                                        detail.startTime, "dd/MM HH:mm"
                                    )
                                }

                                // Builds "x<body>/<conditionComboCnt>" and colours the prefix up
                                // to the end of body. For body "3" and count 10 the text is
                                // "x3/10", first is 1, and the span covers 0 to 2, so "x3" is
                                // coloured.
                                5 -> {
                                    val bt = "x${carouselDO.body}"
                                    val num = "$bt/${detail.conditionComboCnt}"
                                    val spanText = SpannableStringBuilder(num)
                                    val first = num.indexOf(carouselDO.body)
                                    if (first > -1) {
                                        spanText.setSpan(
                                            ForegroundColorSpan(Color.parseColor("#FFFB31")),
                                            0,
                                            first + carouselDO.body.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    ivIncome01.visibility = View.GONE
                                    tvItem01.setTypeface(FontsUtil.dDINExpBold)
                                    tvItem01.text = spanText
                                }

                                else -> {
                                    // Here body is also used as a translation key, not shown raw.
                                    ivIncome01.visibility = View.VISIBLE
                                    tvItem01.setTypeface(FontsUtil.dDINExpBold)
                                    tvItem01.text =
                                        TranslateResource.getStringResources(carouselDO.body)
                                }
                            }
                        }
                    }
                    // Same visibility rule as the quiz page, applied to however many carousel rows
                    // remain.
                    if (binding.viewFlipper.childCount > 1) {
                        binding.viewFlipper.visibility = View.VISIBLE
                        binding.viewFlipper.startFlipping()
                    } else if (binding.viewFlipper.childCount > 0) {
                        binding.viewFlipper.visibility = View.VISIBLE
                        binding.viewFlipper.stopFlipping()
                    } else {
                        binding.viewFlipper.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Inflates the root layout and stores the binding that UpdateUI and both fill methods write
     * into.
     */
    override fun createView(context: Context): View {
        viewBinding = LayoutRoomActivityViewBinding.inflate(LayoutInflater.from(context))
        return viewBinding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun UpdateUI(context: Context, position: Int, roomActivity: RoomActivity) {
        // The animations and interval are set again on every bind before the type is checked, so
        // even unknown types change the flipper settings.
        viewBinding?.let { binding ->
            //初始化入场动画
            binding.viewFlipper.inAnimation =
                AnimationUtils.loadAnimation(context, AnimResIds.slide_in_bottom)
            // The loaded slide animations are shortened or lengthened to one second each.
            binding.viewFlipper.inAnimation.duration = 1000
            binding.viewFlipper.outAnimation =
                AnimationUtils.loadAnimation(context, AnimResIds.slide_out_top)
            binding.viewFlipper.outAnimation.duration = 1000
            // Each row stays for five seconds before the next slide.
            binding.viewFlipper.flipInterval = 5000
            binding.viewFlipper.isAutoStart = true
            // Only "answer" and "pk_battle" fill the page; any other type leaves the previous
            // content and timers running.
            if (roomActivity.type == "answer") {
                upAnswerActivity(binding, context, position, roomActivity)
            } else if (roomActivity.type == "pk_battle") {
                upPkBattle(binding, context, position, roomActivity)
            }
        }

    }
}
