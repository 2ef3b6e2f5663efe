/*
 * Renders the low-tier lucky-pool prize card, with the same flow as the high one but its own
 * binding. Each setData shows the view, then picks between a downloaded PAG animation from fullPic
 * and the static pic. Prize text, percent text and the progress bar are then filled from the same
 * bean.
 */
package com.torvalia.gift.view.lucky

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.databinding.GiftLayoutPrizeLowBinding
import com.torvalia.gift.util.getLifecycleOwner
import org.libpag.PAGFile

class GiftPrizeLowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: GiftLayoutPrizeLowBinding = GiftLayoutPrizeLowBinding.inflate(LayoutInflater.from(context), this)

    fun setData(bean: LuckyPoolBean) {
        visibility = VISIBLE
        if (bean.fullPic.isNotEmpty()) {
            binding.ivIcon.visibility = GONE
            binding.pagFullPic.visibility = VISIBLE
            // The download is scoped to the lifecycle owner resolved from the context; when none
            // is found, the PAG view stays visible but nothing is set on it.
            context?.let { ctx ->
                ctx.getLifecycleOwner()?.let {
                    GiftProvider.bridge.loadFile(it, bean.fullPic) { isSuccess, file ->
                        if (isSuccess && file != null && file.exists()) {
                            binding.pagFullPic.setScaleMode(0)
                            binding.pagFullPic.setComposition(PAGFile.Load(file.absolutePath))
                            // Resets the playback position to the start, so a reused view does not
                            // resume mid-animation.
                            binding.pagFullPic.setProgress(0.0)
                            binding.pagFullPic.setRepeatCount(-1)
                            binding.pagFullPic.play()
                        }
                    }
                }
            }
        } else {
            binding.pagFullPic.visibility = GONE
            binding.ivIcon.visibility = VISIBLE
            GiftProvider.bridge.displayImage(this@GiftPrizeLowLayout, bean.pic, binding.ivIcon, false)
        }
        binding.tvPrizeValue.text = bean.prizeText
        binding.tvProgress.text = bean.percentText
        // Truncates the parsed percent, so "99.9" fills to 99; text that does not parse is ignored
        // and the old progress stays.
        kotlin.runCatching {
            binding.progress.progress = bean.percent.toDouble().toInt()
        }
    }
}
