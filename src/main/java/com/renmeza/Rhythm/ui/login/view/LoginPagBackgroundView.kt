/*
 * Wraps an inflated layout that holds a PAG animation view and a small logo image, used as a login
 * background. Callers start playback with a PAGFile, stop it, and free the view's cache when they
 * are done.
 */
package com.renmeza.Rhythm.ui.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.extension.setVisible
import com.renmeza.Rhythm.databinding.LoginPagBackgroundViewBinding
import org.libpag.PAGFile

class LoginPagBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LoginPagBackgroundViewBinding =
        LoginPagBackgroundViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun freeCache() {
        binding.bgAnimPag.freeCache()
    }

    /**
     * Progress is reset to 0 before play, so every start begins from the first frame; the small
     * logo is shown only once playback has been set up.
     */
    fun startAnim(pagFile: PAGFile) {
        binding.bgAnimPag.apply {
            setScaleMode(3)
            composition = pagFile
            setProgress(0.0)
            setRepeatCount(-1)
            play()
        }
        binding.logoImgSmall.setVisible()
    }

    fun stop() {
        binding.bgAnimPag.stop()
    }
}
