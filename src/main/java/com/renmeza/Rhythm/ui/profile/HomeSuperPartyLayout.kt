/*
 * Shows a card for a super party with a live countdown to its next phase. The card stays hidden
 * until update receives info whose isShow is 1. update fills the views, picks the phase and its
 * colours, and starts a ticking coroutine in the lifecycle scope of the view tree's owner. That
 * coroutine updates the time label and calls the caller's callback when it finishes. The running
 * job is cancelled on each new update and when the view leaves the window.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.SuperPartyInfo
import com.renmeza.Rhythm.databinding.LayoutHomeSuperPartyBinding
import kotlinx.coroutines.Job

class HomeSuperPartyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : androidx.constraintlayout.widget.ConstraintLayout(
    context, attrs
) {

    /**
     * Holds the one running countdown, so it can be cancelled before a new one starts or on
     * detach.
     */
    private var job: Job? = null

    private val binding =
        LayoutHomeSuperPartyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Hidden from creation, so the layout shows nothing until update gets data to show.
        visibility = GONE
    }

    /**
     * Null while the view is not in a tree with a lifecycle owner; update then starts no
     * countdown.
     */
    val lifecycleOwner: LifecycleOwner?
        get() = this.findViewTreeLifecycleOwner()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks from writing to views that are no longer attached.
        job?.cancel()
        job = null
    }

    @SuppressLint("SetTextI18n")
    fun update(superPartyInfo: SuperPartyInfo?, callback: () -> Unit) {
        // Null info or any isShow other than 1 hides the card.
        val info = superPartyInfo?.takeIf { it.isShow == 1 }
        if (info == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        binding.run {
            tvSuperPartyTime.typeface = FontsUtil.getDDINExpBold()
            ImageLoader.displayImage(context, info.superPartyFrame, ivSuperPartyAvatarFrame)
            ImageLoader.displayImage(context, info.guildAvatar, ivSuperPartyAvatar)
            tvSuperPartyNickname.text = OtherUtils.showSubstring(info.guildNickname, 10)
            // Only startTime is scaled by 1000 for the date text; the delay math below uses the
            // fields unscaled.
            tvSuperPartyDate.text = DateFormatUtil.timestampToTime(info.startTime * 1000)
            // Remaining time until the next phase: award draw, party end, or party start
            val delay = if (info.currentTime >= info.endTime) {
                tvSuperPartyState.text =
                    TranslateResource.getStringResources("super_rank_award_ing") + ":"
                tvSuperPartyState.setTextColor(Color.parseColor("#FFEF67"))
                tvSuperPartyTime.setTextColor(Color.parseColor("#FFEF67"))
                // Example: currentTime 100, endTime 90 and delayDrawAt 160 give a delay of 60.
                info.delayDrawAt - info.currentTime
            } else if (info.currentTime > info.startTime) {
                tvSuperPartyState.text =
                    TranslateResource.getStringResources("pkpubg_course_ing") + ":"
                tvSuperPartyState.setTextColor(Color.parseColor("#78FFD8"))
                tvSuperPartyTime.setTextColor(Color.parseColor("#78FFD8"))
                info.endTime - info.currentTime
            } else {
                tvSuperPartyState.text =
                    TranslateResource.getStringResources("pkpubg_course_unplayed") + ":"
                tvSuperPartyState.setTextColor(Color.parseColor("#ffffff"))
                tvSuperPartyTime.setTextColor(Color.parseColor("#ffffff"))
                info.startTime - info.currentTime
            }
            // Sets the first value right away, before the first tick arrives.
            tvSuperPartyTime.text = DateFormatUtil.formatTime(delay)
            // Without this cancel, repeated updates would leave two countdowns running, and each
            // would call the callback.
            job?.cancel()
            // When there is no lifecycle owner, job becomes null and the label keeps its static
            // value.
            job = lifecycleOwner?.lifecycleScope?.tickFlow(
                delay, onTick = {
                    tvSuperPartyTime.text = DateFormatUtil.formatTime(it)
                }, onFinish = {
                    callback()
                }
            )
            // Binding is not a View, so the click handler goes on this whole layout; a null action
            // is routed as an empty string.
            onClick {
                CommonApp.iBridgeListener?.routeUrl(context, info.action ?: "")
            }
        }

    }

}
