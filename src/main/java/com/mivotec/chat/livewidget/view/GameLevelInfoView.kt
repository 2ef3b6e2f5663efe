/*
 * Renders a compact profile row for a live room. The binding inflates into this view at
 * construction. initData then sets the nickname and an optional avatar. For positive levels, it
 * also shows a lucky-level icon and a progress bar filled from WealthProgress.next_ratio. Live
 * state changes have no effect on this view.
 */
package com.mivotec.chat.livewidget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.mivotec.chat.livewidget.databinding.LayoutGameLevelBinding
import com.mivotec.chat.livewidget.model.Status
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.model.WealthProgress
import kotlin.math.roundToInt

class GameLevelInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveView(context, attributeSet, defStyle) {
    val binding = LayoutGameLevelBinding.inflate(LayoutInflater.from(context),this)

    public fun initData(level:Int, value: WealthProgress?, avtar:String?, nickname:String){
        // A level of zero or below hides both the icon and the bar, leaving only the avatar and
        // nickname.
        if (level>0)
        {
            binding.ivGamLevel.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.ivGamLevel.apply {
                ImageLoader.displayImage(this@GameLevelInfoView.context,ImageRes.getLuckyIcon(level),binding.ivGamLevel)
            }
            // The ratio is rounded to the nearest whole number, so 42.6 becomes 43. A null
            // progress or null ratio yields 0.
            binding.progressBar.progress =value?.next_ratio?.toFloat()?.roundToInt() ?:0
        }else{
            binding.ivGamLevel.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }

        binding.tvNickName.text = nickname
        // A null avatar leaves whatever image the view already showed.
        avtar?.let {
            binding.ivAvatar.apply {
                ImageLoader.displayImage(this@GameLevelInfoView.context,it,binding.ivAvatar,true,0,0,"",0,true)
            }
        }
    }


    override fun onLiveStateChange(status: Status) {

    }

}
