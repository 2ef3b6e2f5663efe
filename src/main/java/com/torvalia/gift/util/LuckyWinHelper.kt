/*
 * Shows lucky-gift effects on a fragment whose root view is a ConstraintLayout: combo banners for
 * gift senders, and win notices chosen by effect type. showGiftBanners pushes each raw message
 * into a shared flow. The first call subscribes to that flow for the fragment's view lifecycle,
 * and the collector parses the JSON, picks one of four banner rows and fills it in.
 * showWinPrizeState sends a win message to a text award view, a fading panel or a full dialog, and
 * only the first two are limited to the current user. All views are held in singleton state, which
 * onDestory clears.
 */
package com.torvalia.gift.util

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.databinding.GiftLayoutLuckyBannerBinding
import com.torvalia.gift.databinding.GiftLayoutWinLowBinding
import com.torvalia.gift.ui.LuckyWinDialog
import com.torvalia.gift.view.GiftAwardLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

object LuckyWinHelper {

    /**
     * Both weak references are reused only while their view is still attached to a parent; a
     * detached or collected view is rebuilt on the next call.
     */
    private var lowBinding: WeakReference<GiftLayoutWinLowBinding>? = null
    private var tvTxt: WeakReference<GiftAwardLayout>? = null
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Banner rows use alpha 1 to mean showing and alpha 0 to mean free, and the root tag holds the
     * sender uid of the row being shown.
     */
    private val bannerBindings: ArrayList<GiftLayoutLuckyBannerBinding> = ArrayList()

    /**
     * Two extra buffer slots let emit return at once while the collector is busy with up to two
     * messages; past that, emit suspends under the default overflow policy.
     */
    internal val bannerFlow = MutableSharedFlow<String>(extraBufferCapacity = 2)

    /**
     * Suspends because it may wait 300 ms before it takes over a row that is busy.
     */
    private suspend fun createGiftBanner(
        rootView: ConstraintLayout,
        uid: String
    ): GiftLayoutLuckyBannerBinding = let {
        if (bannerBindings.size < 4) {
            // Rows are stacked at a 26dp pitch below lowLayout1, so row 2 gets a top margin of 24
            // + 26 × 2 = 76dp.
            repeat(4) {
                val binding = GiftLayoutLuckyBannerBinding.inflate(
                    LayoutInflater.from(rootView.context)
                ).apply {
                    tvNumber.typeface = GiftProvider.bridge.getDDINExpBold()
                }
                val view = binding.root
                val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 24.dp).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = R.id.lowLayout1
                    topMargin = 24.dp + (26.dp) * it
                    marginStart = 3.dp
                }
                rootView.addView(view, lp)
                binding.root.alpha = 0F
                bannerBindings.add(binding)
            }
        }
        // Other senders reuse their visible banner, else a hidden one, else the first; the own user always takes the first
        var binding = if (uid != GiftProvider.bridge.userId) {
            bannerBindings.firstOrNull { binding ->
                binding.root.tag == uid && binding.root.alpha == 1F
            } ?: bannerBindings.firstOrNull { binding ->
                binding.root.alpha == 0F
            } ?: bannerBindings[0]
        } else {
            bannerBindings[0]
        }
        // Reached when the row chosen is showing another sender, for example the own user taking
        // row 0 or all four rows being busy; the short wait comes before the row is retargeted.
        if (binding.root.tag != uid && binding.root.alpha == 1F) {
            delay(300)
        }
        if (uid == GiftProvider.bridge.userId) {
            binding.root.setBackgroundResource(R.drawable.gift_lucky_bg_banner_me)
        } else {
            binding.root.setBackgroundResource(R.drawable.gift_lucky_bg_banner)
        }
        // Reuses the animation already attached to the row, or else loads gift_anim_lucky; the
        // cast requires that resource to be an AnimationSet whose first child sets the entrance
        // timing.
        val animation = (binding.root.animation
            ?: AnimationUtils.loadAnimation(rootView.context, R.anim.gift_anim_lucky)) as AnimationSet
        // A new sender gets a 350 ms entrance. A repeat from the same sender restarts the set with
        // a zero-length first child, so the display time grows without the entrance playing again.
        if (binding.root.tag != uid) {
            binding.root.tag = uid
            animation.animations[0].duration = 350L
            binding.root.startAnimation(animation)
        } else {
            animation.animations[0].duration = 0L
            binding.root.animation?.start()
        }
        // The listener is set again on every call. Start marks the row busy and plays the draw
        // music only for the own user, and end frees the row by clearing its tag and alpha.
        binding.root.animation?.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.root.alpha = 1F
                if (uid == GiftProvider.bridge.userId) {
                    GiftProvider.bridge.luckyGiftDrawMusic()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.root.tag = null
                binding.root.alpha = 0F
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding
    }

    /**
     * Each call shows the panel at full alpha and queues a 200 ms fade that starts 3 seconds
     * later.
     */
    private fun createWinLowView(rootView: ConstraintLayout): GiftLayoutWinLowBinding? = let {
        var binding =
            if (lowBinding?.get()?.root?.parent == null) {
                val newBinding = GiftLayoutWinLowBinding.inflate(
                    LayoutInflater.from(rootView.context)
                )
                lowBinding = WeakReference(newBinding)
                // The panel is a fixed 224 × 58dp, centered horizontally 15dp under
                // tv_gift_lucky_rank.
                rootView.addView(newBinding.root, ConstraintLayout.LayoutParams(224.dp, 58.dp).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToBottom = R.id.tv_gift_lucky_rank
                    topMargin = 15.dp
                })
                newBinding
            } else {
                lowBinding?.get()
            }
        binding?.let {
            it.root.alpha = 1F
            it.root.animate()
                .alpha(0F)
                .setStartDelay(3000L)
                .setDuration(200)
        }
        binding
    }

    /**
     * Only creates or reuses the award view and places it at the start below lowLayout1; the
     * caller sets its content.
     */
    private fun createWinTxtView(rootView: ConstraintLayout): GiftAwardLayout? = let {
        var txt =
            if (tvTxt?.get()?.parent == null) {
                val newTxt = GiftAwardLayout(rootView.context)
                tvTxt = WeakReference(newTxt)
                rootView.addView(
                    newTxt, ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                        .apply {
                            startToStart = ConstraintSet.PARENT_ID
                            topToBottom = R.id.lowLayout1
                        }
                )
                newTxt
            } else {
                tvTxt?.get()
            }
        txt
    }

    private var animCount: AnimationSet? = null
    /**
     * Builds the combo-number pop once: it scales from 1.6 to 1 around the center and fades from
     * 0.8 to 1 over 230 ms with deceleration. fillAfter holds the end state, and the same set is
     * started on every banner's number.
     */
    private fun initNumAnim() {
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.6f, 1f, 1.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        if (animCount == null) {
            animCount = AnimationSet(true)
            animCount?.addAnimation(scaleAnimation)
            animCount?.addAnimation(AlphaAnimation(0.8F, 1F))
            animCount?.interpolator = DecelerateInterpolator()
            animCount?.duration = 230
            animCount?.fillAfter = true
        }
    }

    /**
     * Drops the view references and empties the banner list so the next root gets fresh rows; the
     * cached number animation is kept.
     */
    fun onDestory() {
        tvTxt = null
        lowBinding = null
        bannerBindings.forEach {
            it.root.clearAnimation()
        }
        bannerBindings.clear()
    }

    @SuppressLint("SetTextI18n")
    fun showGiftBanners(fragment: Fragment, msg: String) {
        // Does nothing unless the fragment's root view is a ConstraintLayout.
        val rootView = fragment.view as? ConstraintLayout ?: return
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Subscribes only when no collector exists, so later calls feed the first collector and
        // its captured rootView. The collector ends with the view lifecycle, which lets the next
        // view subscribe again.
        if (bannerFlow.subscriptionCount.value <= 0) {
            bannerFlow.onEach { msg ->
                val jsonObj = JSONObject(msg)
                val froms = jsonObj.optJSONObject("from")
                val extraObj = jsonObj.optJSONObject("extra")
                val giftObj = extraObj?.optJSONObject("gift")
                // Messages without a from object or an extra.gift object are skipped.
                if (froms == null || giftObj == null) {
                    return@onEach
                }
                val binding = createGiftBanner(rootView, froms.optString("uid"))
                GiftProvider.bridge.displayAvatar(
                    rootView,
                    froms.optString("avatar"), binding.ivAvatar
                )
                binding.tvName.text = froms.optString("nickname")
                // For example, a combo_number of "12" becomes "x12" followed by two spaces.
                binding.tvNumber.text = "x${giftObj.optString("combo_number")}" + "  "
                GiftProvider.bridge.displayImage(
                    rootView,
                    giftObj.optString("filename"),
                    binding.ivGift,
                    false
                )
                initNumAnim()
                binding.tvNumber.startAnimation(animCount)
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Emits in a coroutine so the caller never suspends on a full buffer.
        viewLifecycleOwner.lifecycleScope.launch {
            bannerFlow.emit(msg)
        }
    }

    /**
     * 礼物中奖状态弹出
     */
    @Throws(JSONException::class)
    fun showWinPrizeState(fragment: Fragment, msg: String) {
        val rootView = fragment.view as? ConstraintLayout ?: return
        val dataJson = JSONObject(msg).optJSONObject("data")
        // isHost is true when data.uid equals the current user id.
        val isHost = dataJson?.optString("uid") == GiftProvider.bridge.userId
        // A missing or unknown effect_type does nothing.
        when (dataJson?.optString("effect_type")) {
            "banner" -> {
                if(isHost){
                    createWinTxtView(rootView)?.setAward(dataJson!!.optString("win_coin").toLongFix(),0)
                }
            }
            "small" -> {
                if(isHost){
                    createWinLowView(rootView)?.let {
                        // The text is translated from the whole raw message, not just its data
                        // object.
                        it.tvMsg.text = GiftProvider.bridge.msgTranslate(msg, R.color.white)
                        GiftProvider.bridge.displayImage(fragment, dataJson!!.optString("extra_pic"), it.ivIcon, false)
                    }
                }

            }
            "full" -> {
                // Unlike the other two types, the full dialog is shown for any user and gets the
                // raw message.
                LuckyWinDialog.show(fragment,msg)
            }
            else -> {
            }
        }
    }

}
