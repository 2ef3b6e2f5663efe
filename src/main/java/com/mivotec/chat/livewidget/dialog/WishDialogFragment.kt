/*
 * Shows a live-room wish panel as a centered dialog: it loads the room's wish info over the
 * network, listens for pushed updates, and renders each update onto one of two card faces. When
 * the wished gift changes, the new data goes onto the hidden face, which is then flipped into view
 * with a two-stage rotation. One shared TimeCount drives either a refresh countdown or a short
 * lock after the wish is finished; it is cancelled before each replacement and when the view is
 * destroyed. When the countdown ends, anchors refetch the info, which feeds the same update path
 * again.
 */
package com.mivotec.chat.livewidget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.mivotec.chat.livewidget.AnimResIds
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.FragemntDialogWishBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.WishInfoEntity

import kotlin.math.roundToInt

import kotlinx.coroutines.delay

class WishDialogFragment : BaseBindingDialogFragment<FragemntDialogWishBinding>() {
    /**
     * Used only to build the request observables for wish info, wish refresh and gift sending;
     * each is run through RetrofitManager.performRequest.
     */
    private val viewModel by viewModels<LiveViewViewModel>()
    /**
     * Last entity passed to upWishInfoEntity. Its giftId decides whether the next update flips the
     * card, and the fulfil button sends a gift for it.
     */
    private var wishInfoEntity: WishInfoEntity? = null
    /**
     * At most one countdown is active: every path that creates a new TimeCount cancels the
     * previous one first.
     */
    private var timeCount: TimeCount? = null
    /**
     * Rotates whichever face is visible from 0 to 90 degrees over 500 ms. At the end it hides that
     * face and rotates the other face from -90 to 0 over another 500 ms, so the whole flip takes
     * about 1000 ms.
     */
    private fun flipAnimation() {
        val frontView: View
        val backView: View

        // The back face is GONE before its first flip, so the front card starts as the visible
        // side.
        if (binding.llContentWishBack.visibility == View.GONE) {
            frontView = binding.llContentWish
            backView = binding.llContentWishBack
        } else {
            backView = binding.llContentWish
            frontView = binding.llContentWishBack
        }

        // 动画
        val animation1 = ObjectAnimator.ofFloat(frontView, "rotationY", 0f, 90f)
        animation1.duration = 500
        animation1.interpolator = AccelerateInterpolator()
        // The start angle is set explicitly to -90. A face left at 90 degrees by an earlier flip
        // therefore still swings in from the correct side.
        val animation2 = ObjectAnimator.ofFloat(backView, "rotationY", -90f, 0f)
        animation2.duration = 500
        animation2.interpolator = DecelerateInterpolator()
        animation1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                frontView.visibility = View.GONE
                // Making the face VISIBLE right after start means it appears at its edge-on angle
                // and never shows flat before rotating.
                animation2.start()
                backView.visibility = View.VISIBLE
            }
        })
        // 开始执行动画
        animation1.start()
    }

    @SuppressLint("SetTextI18n")
    private fun upWishInfoEntity(wishInfoEntity: WishInfoEntity?) {
        wishInfoEntity?.let {
            var upFlipAnimation = false
            // Flips only when an earlier entity exists and the gift differs. The first load and
            // same-gift updates such as progress changes redraw the visible face without
            // animation.
            if (this.wishInfoEntity != null && this.wishInfoEntity?.giftId != wishInfoEntity.giftId) {
                upFlipAnimation = true
            }
            // Keeps the previous link when an update carries none, so the rank button still works.
            if (!wishInfoEntity.rankAction.isNullOrEmpty()) {
                rankAction = wishInfoEntity.rankAction
            }
            // The block calls delay, so it runs as a suspending task. Its UI writes may happen
            // after the stored entity has already been replaced at the end of this method.
            AsyncTaskUtil.executeMainIntensiveTask(this, {
                // The view may already be destroyed when the task runs; touching binding then is
                // not allowed.
                if (bindingValue == null) {
                    return@executeMainIntensiveTask
                }
                // Percentage of finished over needed, rounded. For example, 3 of 7 gives 3/7*100 =
                // 42.857, which rounds to 43. A need of zero counts as complete, which also avoids
                // dividing by zero.
                val progress = if (wishInfoEntity.needNum == 0) {
                    100
                } else {
                    (wishInfoEntity.finishNum.toFloat() / wishInfoEntity.needNum * 100).roundToInt()
                }

                if (upFlipAnimation) {
                    // Fill the hidden side, then flip it into view
                    if (binding.llContentWishBack.visibility == View.GONE) {
                        wishInfoEntity.pic?.let {
                            ImageLoader.displayImage(
                                this@WishDialogFragment, it, binding.ivGiftWishBack
                            )
                        }
                        binding.tvGiftNameWishBack.text =
                            TranslateResource.getStringResources(wishInfoEntity.giftName)
                        binding.tvCoinWishBack.typeface = FontsUtil.dDINExpBold
                        binding.tvCoinWishBack.text =
                            OtherUtils.format3Num(wishInfoEntity.price)
                        binding.progressBarWishBack.progress = progress
                        binding.tvProgressBack.text = wishInfoEntity.finishNum.toString()
                        binding.tvTotalBack.text = "/" + wishInfoEntity.needNum
                    } else {
                        wishInfoEntity.pic?.let {
                            ImageLoader.displayImage(
                                this@WishDialogFragment, it, binding.ivGiftWish
                            )
                        }
                        binding.tvGiftNameWish.text =
                            TranslateResource.getStringResources(wishInfoEntity.giftName)
                        binding.tvCoinWish.typeface = FontsUtil.dDINExpBold
                        binding.tvCoinWish.text =
                            OtherUtils.format3Num(wishInfoEntity.price)
                        binding.progressBarWish.progress = progress
                        binding.tvProgress.text = wishInfoEntity.finishNum.toString()
                        binding.tvTotal.text = "/" + wishInfoEntity.needNum
                    }
                    flipAnimation()
                    // Waits for both 500 ms halves of the flip before the rest of the panel is
                    // updated.
                    delay(1000)
                } else {
                    // With no flip, the currently visible face is overwritten in place.
                    if (binding.llContentWishBack.visibility == View.GONE) {
                        wishInfoEntity.pic?.let {
                            ImageLoader.displayImage(
                                this@WishDialogFragment, it, binding.ivGiftWish
                            )
                        }
                        binding.tvGiftNameWish.text =
                            TranslateResource.getStringResources(wishInfoEntity.giftName)
                        binding.tvCoinWish.typeface = FontsUtil.dDINExpBold
                        binding.tvCoinWish.text =
                            OtherUtils.format3Num(wishInfoEntity.price)
                        binding.progressBarWish.progress = progress
                        binding.tvProgress.text = wishInfoEntity.finishNum.toString()
                        binding.tvTotal.text = "/" + wishInfoEntity.needNum
                    } else {
                        wishInfoEntity.pic?.let {
                            ImageLoader.displayImage(
                                this@WishDialogFragment, it, binding.ivGiftWishBack
                            )
                        }
                        binding.tvGiftNameWishBack.text =
                            TranslateResource.getStringResources(wishInfoEntity.giftName)
                        binding.tvCoinWishBack.typeface = FontsUtil.dDINExpBold
                        binding.tvCoinWishBack.text =
                            OtherUtils.format3Num(wishInfoEntity.price)
                        binding.progressBarWishBack.progress = progress
                        binding.tvProgressBack.text = wishInfoEntity.finishNum.toString()
                        binding.tvTotalBack.text = "/" + wishInfoEntity.needNum
                    }
                }


                // Checked again because the view can be destroyed during the one-second wait
                // above.
                if (bindingValue == null) {
                    return@executeMainIntensiveTask
                }

                wishInfoEntity.anchorAvatar?.let {
                    ImageLoader.displayImage(
                        this@WishDialogFragment, it, binding.ivAnchorAvatar
                    )
                }

                binding.tvTimeValue.typeface = FontsUtil.dDINExpBold
                // A rank of zero is treated as not ranked and shows a translated label instead of
                // a number.
                if (wishInfoEntity.rank == 0) {
                    binding.tvRank.text =
                        TranslateResource.getStringResources("not_in_the_rank")
                } else {
                    binding.tvRank.typeface = FontsUtil.dDINExpBold
                    binding.tvRank.text = "No." + wishInfoEntity.rank
                }

                binding.tvFulfillYourWishTodayValue.typeface = FontsUtil.dDINExpBold
                binding.tvFulfillYourWishTodayValue.text = wishInfoEntity.todayFinishSum.toString()

                binding.tvLastPlaceValue.typeface = FontsUtil.dDINExpBold
                binding.tvLastPlaceValue.text = wishInfoEntity.lastDiff.toString()

                // Avatar 0 goes to ivFirst, 1 to ivSecond and 2 to ivThird. Slots with no avatar
                // get the empty placeholder, and any avatars beyond the third are ignored.
                val wishGuardAvatars = wishInfoEntity.wishGuardAvatars
                if (!wishGuardAvatars.isNullOrEmpty()) {
                    if (wishGuardAvatars.size > 2) {
                        ImageLoader.displayImage(
                            this@WishDialogFragment, wishGuardAvatars[2], binding.ivThird
                        )
                        ImageLoader.displayImage(
                            this@WishDialogFragment, wishGuardAvatars[1], binding.ivSecond
                        )
                        ImageLoader.displayImage(
                            this@WishDialogFragment, wishGuardAvatars[0], binding.ivFirst
                        )
                    } else if (wishGuardAvatars.size > 1) {
                        binding.ivThird.setImageResource(DrawableResources.ic_empty_avatar)
                        ImageLoader.displayImage(
                            this@WishDialogFragment, wishGuardAvatars[1], binding.ivSecond
                        )
                        ImageLoader.displayImage(
                            this@WishDialogFragment, wishGuardAvatars[0], binding.ivFirst
                        )
                    } else if (wishGuardAvatars.isNotEmpty()) {
                        binding.ivThird.setImageResource(DrawableResources.ic_empty_avatar)
                        binding.ivSecond.setImageResource(DrawableResources.ic_empty_avatar)
                        ImageLoader.displayImage(
                            this@WishDialogFragment, wishGuardAvatars[0], binding.ivFirst
                        )
                    }
                } else {
                    binding.ivFirst.setImageResource(DrawableResources.ic_empty_avatar)
                    binding.ivSecond.setImageResource(DrawableResources.ic_empty_avatar)
                    binding.ivThird.setImageResource(DrawableResources.ic_empty_avatar)
                }
                binding.tvCoin.typeface = FontsUtil.dDINExpBold
                binding.tvCoin.text = OtherUtils.format3Num(wishInfoEntity.refreshCoin)

                // A positive finishUid switches the timer area to a congratulation message. Wish
                // changes are then locked for about four seconds.
                if (wishInfoEntity.finishUid > 0) {
                    binding.tvFinish.visibility = View.VISIBLE
                    binding.tvFinishDown.visibility = View.VISIBLE
                    binding.tvTimeName.visibility = View.GONE
                    binding.tvTimeValue.visibility = View.GONE
                    binding.tvFinish.text =
                        TranslateResource.getStringResources("congratulations")
                    binding.tvFinishDown.typeface = FontsUtil.dDINExpBold
                    // Shown before the timer's first tick. That tick receives slightly under 4000
                    // ms, which integer division also turns into 3.
                    binding.tvFinishDown.text = "3s"
                    timeCount?.cancel()
                    timeCount = TimeCount(4 * 1000, 1000, { l ->
                        val down = l / 1000
                        if (down > 0) {
                            binding.tvFinishDown.text = "${down}s"
                            // Changing the wish is disabled while the remaining whole seconds are
                            // above zero and enabled again at zero or on finish.
                            binding.clChangeWish.isEnabled = false
                        } else {
                            binding.tvFinishDown.text = "0s"
                            binding.clChangeWish.isEnabled = true
                        }
                    }, {
                        binding.tvFinishDown.text = "0s"
                        binding.clChangeWish.isEnabled = true
                    })
                    timeCount?.start()
                } else {
                    binding.tvFinish.visibility = View.GONE
                    binding.tvFinishDown.visibility = View.GONE
                    binding.tvTimeName.visibility = View.VISIBLE
                    binding.tvTimeValue.visibility = View.VISIBLE
                    binding.clChangeWish.isEnabled = true

                    // Draws the full remaining time at once instead of waiting for the timer's
                    // first tick. If expireTime is zero or less, this leads straight into
                    // onFinish.
                    onTick(wishInfoEntity.expireTime * 1000L)
                    timeCount?.cancel()
                    // No timer is started for a non-positive expiry. The previous one is still
                    // cancelled above, so an old countdown cannot keep running.
                    if (wishInfoEntity.expireTime > 0) {
                        timeCount = TimeCount(1000 * wishInfoEntity.expireTime.toLong(), 1000, {
                            onTick(it)
                        }, {
                            onFinish()
                        })
                        timeCount?.start()
                    }
                }

            })
        }
        // Stored after scheduling the UI task. The next call compares against this value even if
        // the task has not run yet.
        this.wishInfoEntity = wishInfoEntity
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.clWish.visibility = View.VISIBLE
        binding.clRule.visibility = View.GONE
        binding.tvWish.text = TranslateResource.getStringResources("wish")
        binding.tvFulfillYourWishTodayName.text =
            TranslateResource.getStringResources("fulfill_your_wish_today") + "："
        binding.tvLastPlaceName.text =
            TranslateResource.getStringResources("rank_distance_previous_one") + "："
        binding.tvWishPatronSaint.text = TranslateResource.getStringResources("wish_patronus")
        binding.tvTimeName.text = TranslateResource.getStringResources("time_refresh_the_wish")
        binding.tvChangeWish.text = TranslateResource.getStringResources("change_wish")
        binding.tvSatisfyWish.text = TranslateResource.getStringResources("fulfill_wish")
        binding.tvTitle.text = TranslateResource.getStringResources("rule_description")
        binding.tvContent.text =
            Html.fromHtml(TranslateResource.getStringResources("rule_wish"))

        // rotateAnim must be loaded here before the change-wish button can be used, because it is
        // lateinit.
        rotateAnim = AnimationUtils.loadAnimation(context, AnimResIds.rotate_anim)

        // Parks the back face edge-on, so the first flip rotates it from -90 to 0 degrees.
        binding.llContentWishBack.rotationY = -90f
        // After the user confirms, the refresh icon spins and a room wish refresh is requested.
        // The response body is not read here.
        binding.clChangeWish.onClick {
            context?.let {
                SelectDialog.Builder(it).setTitle(TranslateResource.getStringResources("tips_title"))
                    .setMessage(
                        TranslateResource.getStringResources("change_wish_tips")
                    ).setListener { which, isPositive ->
                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            // The listener can fire after the view is gone, so the animation
                            // starts only while a binding exists.
                            if (bindingValue != null) {
                                binding.ivRotate.startAnimation(rotateAnim)
                            }
                            RetrofitManager.performRequest(
                                viewModel.roomRefreshWish(CommonApp.liveBridge?.roomId ?: ""),
                                object : NetSubscriber<BaseResponse<WishInfoEntity>>() {
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                    }

                                    override fun onNextEvent(t: BaseResponse<WishInfoEntity>) {
                                    }
                                }, true, null, Lifecycle.Event.ON_DESTROY
                            )
                        }
                    }.build().show()
            }

        }
        // Sends one gift for the currently shown wish. Nothing happens before the first entity has
        // arrived, or after a null update has cleared it.
        binding.clSatisfyWish.onClick {
            wishInfoEntity?.let {
                RetrofitManager.performRequest(
                    viewModel.sendGiftCreate(
                        CommonApp.liveBridge?.roomId ?: "",
                        it.giftId.toString(),
                        0,
                        1,
                        CommonApp.liveBridge?.roomId?.toInt() ?: 0,
                        CreateInType.ROOM.value,
                        CommonApp.liveBridge?.roomId ?: "",
                        ""
                    ),
                    object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNextEvent(t: BaseResponse<String>) {
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY
                )
            }
        }
        binding.ivDetails.onClick {
            binding.clWish.visibility = View.GONE
            binding.clRule.visibility = View.VISIBLE
        }
        binding.ivRuleBack.onClick {
            binding.clWish.visibility = View.VISIBLE
            binding.clRule.visibility = View.GONE
        }
        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }
        // Opens the rank link in the in-app web page, only when a non-empty link has been
        // received.
        binding.clRankAction.onClick {
            rankAction?.let {
                if (it.isNotEmpty()) {
                    H5.url(it)
                }
            }

        }
    }

    /**
     * Loaded in initView. It is used only by the change-wish confirmation.
     */
    private lateinit var rotateAnim: Animation
    /**
     * Set only from non-empty update values and cleared when the view is destroyed.
     */
    private var rankAction: String? = null
    /**
     * Cancels the timer so its callbacks stop writing to the destroyed binding. It also clears the
     * cached state, so a recreated view starts fresh and does not flip on its first update.
     */
    override fun onDestroyView() {
        timeCount?.cancel()
        timeCount = null
        wishInfoEntity = null
        rankAction = null
        super.onDestroyView()
    }

    /**
     * Formats only whole seconds. For example, 65,400 ms becomes 65 s, and 65,000 ms is passed on.
     * At zero seconds it hands over to onFinish. Nothing is drawn while the dialog is not showing.
     */
    private fun onTick(millisUntilFinished: Long) {
        if (dialog?.isShowing == true) {
            val seconds = millisUntilFinished / 1000
            if (seconds > 0) {
                binding.tvTimeValue.text =
                    DateFormatUtil.formatmmss(seconds * 1000)
            } else {
                onFinish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun onFinish() {
        if (dialog?.isShowing == true) {
            binding.tvTimeValue.text = "00:00"
            if (CommonApp.liveBridge?.inAnchor(
                    PreferenceManager.instance.userId.toString()
                ) == true
            ) {
                RetrofitManager.performRequest(
                    viewModel.getWishInfo(CommonApp.liveBridge?.roomId ?: ""),
                    object : NetSubscriber<BaseResponse<WishInfoEntity>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNextEvent(t: BaseResponse<WishInfoEntity>) {
                            upWishInfoEntity(t.data)
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial load of the wish info. Pushed updates from the observer below use the same
        // render path, so whichever arrives last wins.
        RetrofitManager.performRequest(
            viewModel.getWishInfo(CommonApp.liveBridge?.roomId ?: ""),
            object : NetSubscriber<BaseResponse<WishInfoEntity>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: BaseResponse<WishInfoEntity>) {
                    upWishInfoEntity(t.data)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY
        )
        // Observed with the view lifecycle, so updates stop when the view is destroyed and resume
        // for a recreated view.
        CommonApp.liveBridge?.wishInfoEntityLiveData?.observe(viewLifecycleOwner) {
            upWishInfoEntity(it)
        }
    }

    /**
     * The dialog spans the full screen width, wraps its content height, and is centered.
     */
    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    /**
     * Returns 0f as the background value to the base dialog class.
     */
    override fun getBackgroundTransparency(): Float {
        return 0f
    }

    override fun setDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Touching outside the dialog cancels it.
     */
    override fun touchOutCancel(): Boolean {
        return true
    }

    /**
     * Adapts CountDownTimer to the two lambdas. Each callback just forwards the remaining
     * milliseconds or the finish event.
     */
    class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long,
        private val onTick: (Long) -> Unit,
        private val onFinish: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            onTick.invoke(millisUntilFinished)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): WishDialogFragment {
            return WishDialogFragment()
        }
    }
}
