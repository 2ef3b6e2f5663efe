/*
 * Shows a user's presence as a pill holding a status label beside an animated wave. The layout is
 * inflated from OnlineStateLayoutBinding into this LinearLayout. Callers normally pass an
 * OnlineState to setState, which sets visibility, the translated label, the background drawable
 * and the wave color, then restarts the wave. The public setters can also be called directly.
 * setState uses the same setters, so a later visible state replaces any text, text color and
 * background set through them. isHome changes only the look of the two seat states and the two
 * room states.
 */
package com.renmeza.Rhythm.tools.myview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.belviria.common.utils.ColorTintUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.OnlineStateLayoutBinding

@SuppressLint("ClickableViewAccessibility")
class PRhOnlineStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout and the binding
     * stays valid for the whole life of the view.
     */
    private val binding = OnlineStateLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each constant is handled in setState; LIVING and ON_PARTY only hide the view.
     */
    enum class OnlineState {
        OFF_LINE,
        ON_LINE,
        ON_PARTY,
        ON_PARTY_SEAT,
        ON_LIVE_SEAT,
        ON_LIVE_ROOM,
        ON_PARTY_ROOM,
        BUSY,
        WAITING,
        LIVING
    }

    fun setBg(resourceId: Int) {
        binding.onlineStateLayout.background =
            ResourcesCompat.getDrawable(resources, resourceId, null)
    }

    /**
     * The resource id is first resolved to a color by ColorTintUtil, and that color is then turned
     * into the tint list applied over the current background.
     */
    fun setBgTint(resourceId: Int) {
        binding.onlineStateLayout.backgroundTintList =
            ColorTintUtil.getColorTintFromColor(
                ColorTintUtil.getColorTintFromResId(
                    resourceId
                )
            )
    }

    /**
     * This looks up the text by resource id, while setState passes string keys such as "online" to
     * TranslateResource instead.
     */
    fun setText(resourceId: Int) {
        binding.statusText.text = TranslateResource.getStringResources(resourceId)
    }

    fun setTextColor(resourceId: Int) {
        binding.statusText.setTextColor(
            ResourcesCompat.getColor(context.resources, resourceId, null)
        )
    }

    /**
     * The size is read as dp, so a value of 12f renders at 12dp whatever the screen density.
     */
    fun setTextSize(size: Float) {
        binding.statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    fun setWaveViewColor(colorResource: Int) {
        binding.waveView.setCircleColor(
            ResourcesCompat.getColor(context.resources, colorResource, null)
        )
    }

    /**
     * Every visible state except OFF_LINE goes through here, so clearMode(1) always runs on the
     * wave view just before its animation starts.
     */
    fun startWaveViewAnimation() {
        binding.waveView.clearMode(1)
        binding.waveView.startAnimation()
    }

    fun stopWaveViewAnimation() {
        binding.waveView.stopAnimation()
    }

    /*根据onLine的状态，改变视图*/
    @JvmOverloads
    fun setState(onLine: OnlineState, isHome: Boolean = false, text: String = "") {
        // The text argument is used only by OFF_LINE. The isHome argument is used only by
        // ON_PARTY_SEAT, ON_LIVE_SEAT, ON_LIVE_ROOM and ON_PARTY_ROOM.
        when (onLine) {
            OnlineState.OFF_LINE -> {
                // OFF_LINE is shown only when a non-blank caller text is given. That text is set
                // as is, without translation, and the wave view is hidden. Otherwise the whole
                // view is hidden, and the earlier label and background stay in place.
                if (text.isNotBlank()) {
                    this.visibility = View.VISIBLE
                    binding.statusText.text = text
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_white)
                    binding.waveView.visibility = View.GONE
                } else {
                    this.visibility = View.GONE
                }
            }

            // ON_LINE, BUSY and WAITING differ only in the translation key and the wave color, on
            // the same white text and white background.
            OnlineState.ON_LINE -> {
                //空闲中
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("online")
                setTextColor(R.color.white)
                setBg(R.drawable.shape_corners_solid_white)
                setWaveViewColor(R.color.status_color_green)
                startWaveViewAnimation()
            }

            OnlineState.BUSY -> {
                //忙碌中
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("status_busy")
                setTextColor(R.color.white)
                setBg(R.drawable.shape_corners_solid_white)
                setWaveViewColor(R.color.status_color_red)
                startWaveViewAnimation()
            }

            OnlineState.WAITING -> {
                //通话中
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("status_waiting")
                setTextColor(R.color.white)
                setBg(R.drawable.shape_corners_solid_white)
                setWaveViewColor(R.color.status_color_purple)
                startWaveViewAnimation()
            }

            // The view is hidden here, but its label, background and wave keep whatever the last
            // visible state set.
            OnlineState.LIVING -> {
                //开播中
                this.visibility = View.GONE
            }

            OnlineState.ON_PARTY -> {
                //在派对中
                this.visibility = View.GONE
            }

            OnlineState.ON_PARTY_SEAT -> {
                //在派对麦位上
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("party")
                // On home, the background is the light purple drawable with a white wave.
                // Elsewhere, it is the white drawable with a purple wave. The text stays white in
                // both cases.
                if (isHome) {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_lite_purple_live)
                    setWaveViewColor(R.color.white)
                } else {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_white)
                    setWaveViewColor(R.color.status_color_purple_live)
                }
                startWaveViewAnimation()
            }

            OnlineState.ON_LIVE_SEAT -> {
                //在直播麦位上
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("liveing")
                if (isHome) {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_lite_purple_live)
                    setWaveViewColor(R.color.white)
                } else {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_white)
                    setWaveViewColor(R.color.status_color_purple_live)
                }
                startWaveViewAnimation()

            }

            // Same styling rule as ON_PARTY_SEAT and ON_LIVE_SEAT; only the translation key
            // differs.
            OnlineState.ON_LIVE_ROOM -> {
                //在直播间中
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("watching_live")
                if (isHome) {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_lite_purple_live)
                    setWaveViewColor(R.color.white)
                } else {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_white)
                    setWaveViewColor(R.color.status_color_purple_live)
                }
                startWaveViewAnimation()
            }

            // Same isHome styling as the other three seat and room states, with the "view_party"
            // label.
            OnlineState.ON_PARTY_ROOM -> {
                //在派对房间中
                this.visibility = View.VISIBLE
                binding.statusText.text = TranslateResource.getStringResources("view_party")
                if (isHome) {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_lite_purple_live)
                    setWaveViewColor(R.color.white)
                } else {
                    setTextColor(R.color.white)
                    setBg(R.drawable.shape_corners_solid_white)
                    setWaveViewColor(R.color.status_color_purple_live)
                }
                startWaveViewAnimation()
            }
        }
    }
}
