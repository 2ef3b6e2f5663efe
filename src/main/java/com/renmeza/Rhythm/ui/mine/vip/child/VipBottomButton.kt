/*
 * Shows a two-button bar for one VIP level: the left button opens or renews the level, and the
 * right button claims a gift pack or shows it as received. setLevel collects callbacks through the
 * ClickListenerBuilder block and styles the bar; updateLevel only refreshes the texts and
 * backgrounds. The buttons' tags carry the state between steps. setButtonText writes the tags,
 * setButtonBg reads the right tag to choose its background, and the click listeners read the tags
 * at click time. For that reason, text must always be set before the background.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.extension.bgTint
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.VipLevelBean
import com.renmeza.Rhythm.databinding.LayoutVipBottomButtonBinding

class VipBottomButton (context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs){
    private val binding = LayoutVipBottomButtonBinding.inflate(LayoutInflater.from(context),this)

    /**
     * Builds a new left-to-right gradient with 24dp corners for each call. Passing the same color
     * twice gives a solid fill.
     */
    private fun gradient(tv: TextView,vararg colors: Int){
        GradientDrawable().apply {
            cornerRadius = getDp(24f)
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            setColors(colors)
            tv.background = this
        }
    }
    /**
     * A level outside 1 to 4 leaves both backgrounds as they were.
     */
    private fun setButtonBg(bean: VipLevelBean) {
        when (bean.level) {
            1 -> {
                setButtonColor(
                    Color.parseColor("#4549a9"),intArrayOf(Color.parseColor("#00c1ff"), Color.parseColor("#1858ff")),intArrayOf(Color.parseColor("#55ceff"),Color.parseColor("#4a76ff"))
                )
            }

            2 -> {
                setButtonColor(Color.parseColor("#a3542c"),intArrayOf(Color.parseColor("#ff9b00"), Color.parseColor("#ff5f0f")),intArrayOf(Color.parseColor("#ffaa2b"),Color.parseColor("#ff6700"))
                )
            }

            3 -> {
                setButtonColor(Color.parseColor("#772f98"),intArrayOf(Color.parseColor("#cf00ff"), Color.parseColor("#6a0fff")),intArrayOf(Color.parseColor("#de22ff"),Color.parseColor("#8f16ff")))
            }

            4 -> {
                setButtonColor(Color.parseColor("#4a00b1"),intArrayOf(Color.parseColor("#008fff"), Color.parseColor("#c200ff")),intArrayOf(Color.parseColor("#008fff"),Color.parseColor("#c200ff")))
            }
        }

    }

    /**
     * The right background is set only for tag "2" (gradient) or tag "3" (solid rightColor). When
     * the level is not opened, the right button is hidden and keeps its old background.
     */
    private fun setButtonColor(rightColor : Int,leftColor : IntArray,rightGradient : IntArray){
        gradient(binding.tvLeft,*leftColor)
        when(binding.tvRight.tag){
            "2" ->{
                gradient(binding.tvRight,*rightGradient)
            }

            "3" ->{
                gradient(binding.tvRight,rightColor,rightColor)
            }
        }
    }

    /**
     * The tags mean: "0" not opened, "1" renew, "2" gift can be claimed (can_get == 1), "3" gift
     * already received.
     */
    private fun setButtonText(bean : VipLevelBean){
        if(bean.isOpened()){
            binding.tvLeft.visibility = VISIBLE
            binding.tvRight.visibility = VISIBLE
            binding.tvLeft.text = TranslateResource.getStringResources("renew_now")
            binding.tvLeft.tag = "1"
            binding.tvRight.text = if(bean.can_get == 1)
                TranslateResource.getStringResources("receive_gift_pack")
            else
                TranslateResource.getStringResources("received")
            binding.tvRight.tag = if(bean.can_get ==1)"2" else "3"
        }else{

            binding.tvLeft.visibility = VISIBLE
            binding.tvRight.visibility = GONE
            // The "open" string is joined directly to the level name, with no separator.
            binding.tvLeft.text = (TranslateResource.getStringResources("open")+bean.name)
            binding.tvLeft.tag = "0"
        }
    }



    /**
     * A null bean returns before the view is made visible, so the bar keeps its current
     * visibility. The listeners capture bean.level from this call.
     */
    fun setLevel(bean : VipLevelBean?,block : ClickListenerBuilder.()->Unit){
        if(bean ==null )return
        val builder = ClickListenerBuilder()
        builder.apply(block)
        visibility = VISIBLE
        // Level 1 and level 2 each get their own tint; every other level, including 3 and 4,
        // shares the last one.
        bgTint(
            when(bean.level){
                1-> "#10004b"
                2-> "#2a1200"
                else->"#1e0039"
            }
        )
        setButtonText(bean)
        setButtonBg(bean)
        // The tag is read when the button is clicked, so after updateLevel changes it, this
        // listener runs the new action. It still passes the level captured by setLevel.
        binding.tvLeft.onClick {
            when(it.tag){
                "0"->{
                    //开通页面
                    builder.open?.invoke(bean.level)
                }
                "1"->{
                    //续费
                    builder.renew?.invoke(bean.level)
                }
            }
        }
        // Tapping the button in the "received" state, tag "3", does nothing.
        binding.tvRight.onClick {
            if(it.tag == "2"){
                builder.get?.invoke(bean.level)
            }
        }
    }

    /**
     * Does not rewire the listeners or change the tint or visibility; it only updates texts, tags
     * and backgrounds.
     */
    fun updateLevel(bean : VipLevelBean?){
        if(bean ==null )return
        setButtonText(bean)
        setButtonBg(bean)
    }

    /**
     * Callbacks that are never set stay null and are skipped when clicked.
     */
    inner class ClickListenerBuilder{
        internal var open : ((Int)->Unit)? = null
        internal var renew : ((Int)->Unit)? = null
        internal var get : ((Int)->Unit)? = null

        fun onOpen(block : (Int)->Unit){
            open = block
        }

        fun onRenew(block: (Int) -> Unit){
            renew = block
        }

        fun onGet(block: (Int) -> Unit){
            get = block
        }
    }
}
