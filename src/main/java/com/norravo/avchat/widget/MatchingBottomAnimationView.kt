/*
 * Cycles a highlight across three dots, bringing each to full alpha in turn while the others drop
 * to 0.3. A main-looper Handler message fires every 200 ms, advances position, and reschedules
 * itself until stopAnimation sets stop.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norravo.avchat.databinding.LayoutMatchingBottomAnimationBinding

class MatchingBottomAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = LayoutMatchingBottomAnimationBinding.inflate(LayoutInflater.from(context), this)

    private val animationCode = 1100

    private var position = 0
    private var stop = true
    private val handle = Handler(Looper.getMainLooper()) {
        if (it.what == animationCode) {
            binding.matchingAnimationOne.alpha = 0.3f
            binding.matchingAnimationTwo.alpha = 0.3f
            binding.matchingAnimationThree.alpha = 0.3f
            // For positions 0, 1, 2 and 3, the lit dot is one, two, three, then one again.
            when (position % 3) {
                0 -> {
                    binding.matchingAnimationOne.alpha = 1.0f
                }
                1 -> {
                    binding.matchingAnimationTwo.alpha = 1.0f
                }
                else -> {
                    binding.matchingAnimationThree.alpha = 1.0f
                }
            }
            position++
            if (!stop) continueAnim()
        }
        true
    }

    private fun continueAnim() {
        // Clearing any pending message before posting keeps a single timer chain, so repeated
        // calls never speed the animation up.
        handle.removeMessages(animationCode)
        handle.sendEmptyMessageDelayed(animationCode, 200)
    }

    fun startAnimation() {
        stop = false
        visibility = View.VISIBLE
        // Restarting always begins with the first dot, even if the animation is already running.
        position = 0
        handle.removeMessages(animationCode)
        handle.sendEmptyMessageDelayed(animationCode, 200)
    }

    fun stopAnimation() {
        stop = true
        visibility = View.INVISIBLE
        // A message already being handled checks stop, so it does not reschedule.
        handle.removeMessages(animationCode)
    }
}
