/*
 * Shows a floating new-user award banner with a live countdown, built from JSON stored in
 * preferences. liveListNewUserAward serves list screens and liveNewUserAward serves live rooms;
 * each one either calls the private show routine or hides the banner. Showing parses the stored
 * award, wires the click and close handlers, restarts a one-second countdown and subscribes once
 * per lifecycle owner to a bus event that can hide the banner. Hiding and detaching both cancel
 * the countdown, and the countdown is the only recurring work the view owns.
 */
package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mivotec.common.databinding.LayoutNewUserAwardBinding
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.AnimationUtilsEx
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.net.EncryptionHelper
import com.model.NewUserAward

class NewUserAwardLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Replaced on every show, and cancelled and cleared on hide and on detach.
     */
    private var timeCountNewUserAward: OtherUtils.TimeCount? = null

    /**
     * Holds the owner already observing the remove event, so repeated shows under the same owner
     * do not add duplicate observers.
     */
    private var removeAwardObservedOwner: LifecycleOwner? = null

    //视图绑定，只关联xml layout中存在的控件
    private val binding = LayoutNewUserAwardBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stays hidden until a show call finds a valid award that has isShow set to 1.
        visibility = View.GONE
    }

    private fun showNewUserAward(isLive: Boolean = false) {
        // The key includes the user id, so a close in a live room is remembered per user and
        // persists across sessions.
        if (isLive && PreferenceManager.instance.getString("hide_live_new_user_award_${PreferenceManager.instance.userId}") == "1") {
            hideNewUserAward()
            return
        }
        val newUserAwardJson = PreferenceManager.instance.getString("new_user_award")
        // Missing or invalid JSON returns without hiding, so the current visibility is kept.
        if (!JSONUtil.isJSONObjectValid(newUserAwardJson)) {
            return
        }
        val newUserAward = JSONUtil.fromJSON(newUserAwardJson, NewUserAward::class.java)
        if(newUserAward.isShow == 1) {
            AppsFlyerUtils.addEvent("newuser_float_imp", HashMap())
            visibility = View.VISIBLE
            animation = AnimationUtilsEx.makeInAnimation(context, OtherUtils.isRtl())
            // The close button appears only in live rooms. Tapping it stores the per-user flag, so
            // later live shows hide straight away.
            if (isLive) {
                binding.ivNewUserAwardClose.visibility = View.VISIBLE
                binding.ivNewUserAwardClose.onClick {
                    PreferenceManager.instance.putString("hide_live_new_user_award_${PreferenceManager.instance.userId}", "1")
                    hideNewUserAward()
                }
            } else {
                binding.ivNewUserAwardClose.visibility = View.GONE
            }
            if(newUserAward.icon.isNotEmpty()){
                ImageLoader.loadImage(context, newUserAward.icon) {
                    binding.tvNewUserAward.background = it
                }
            }
            binding.tvNewUserAward.onClick {
                context?.let { ctx ->
                    AppsFlyerUtils.addEvent("newuser_float_click", HashMap())
                    CommonApp.iBridgeListener?.routeUrl(ctx, newUserAward.action)
                }
            }

            // Remaining ms = award timestamp + ttl seconds * 1000 - (local time + diffTime). For
            // example, a timestamp of 1,000,000 with ttl 3600 expires at 4,600,000; at an adjusted
            // now of 1,600,000 this gives 3,000,000 ms, shown as 3000 s.
            val ttl = newUserAward.currentTimeMillis + newUserAward.ttl * 1000L - (System.currentTimeMillis() + EncryptionHelper.diffTime)
            binding.tvNewUserAward.typeface = FontsUtil.DDINExpBold
            binding.tvNewUserAward.text = DateFormatUtil.secondsToDHM(ttl / 1000)
            // The old timer is cancelled first so that two countdowns never write to the same
            // text.
            timeCountNewUserAward?.cancel()
            // Ticks every 1000 ms with the remaining ms. When it ends, the text is set to a zero
            // duration.
            timeCountNewUserAward = OtherUtils.TimeCount(ttl, 1000, {
                binding.tvNewUserAward.text = DateFormatUtil.secondsToDHM(it / 1000)
            }, {
                binding.tvNewUserAward.text =
                    DateFormatUtil.secondsToDHM(0)
            })
            timeCountNewUserAward?.start()
            // Finds no owner while the view is detached, and then no observer is added.
            getLifecycleOwner()?.takeIf { it !== removeAwardObservedOwner }?.let { owner ->
                removeAwardObservedOwner = owner
                LiveDataBus.get().with("remove_new_user_award").observe(owner) { id ->
                    if (id == 1) {
                        hideNewUserAward()
                    }
                }
            }
        }
    }

    fun cancelTimeCount() {
        timeCountNewUserAward?.cancel()
        timeCountNewUserAward = null
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return this.findViewTreeLifecycleOwner()
    }

    fun hideNewUserAward() {
        visibility = View.GONE
        animation =
            AnimationUtilsEx.makeOutAnimation(context, !OtherUtils.isRtl())
        cancelTimeCount()
    }

    /**
     * Shows the banner only on the "hot" tab with tagId -1 or 3; every other tab or tag hides it.
     * This is a non-live show, so there is no close button and the per-user flag is not checked.
     */
    fun liveListNewUserAward(type: String, tagId: Int) {
        if (type == "hot") {
            when (tagId) {
                -1,
                3 -> {
                    showNewUserAward(false)
                }
                else -> {
                    hideNewUserAward()
                }
            }
        }
        else {
            hideNewUserAward()
        }
    }

    fun liveNewUserAward() {
        val liveBridge = CommonApp.liveBridge
        // When liveBridge is null, the user is treated as a viewer and the banner is shown.
        if (liveBridge != null && liveBridge.inAnchor(PreferenceManager.instance.userId.toString())) {
            //逻辑是此处自己是主播，隐藏newUserAward
            hideNewUserAward()
        }
        else {
            //逻辑是自己不是主播，直播间显示newUserAward
            showNewUserAward(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PressEffectUtil.addPressEffect(binding.tvNewUserAward, binding.ivNewUserAwardClose)
    }

    /**
     * Detaching stops the countdown. Reattaching does not restart it; only the next show call
     * does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffectUtil.removePressEffect(binding.tvNewUserAward, binding.ivNewUserAwardClose)
        cancelTimeCount()
    }
}
