/*
 * Auto-scrolling avatar carousel built on a ViewPager. setAvatarList doubles the list and rebuilds
 * the pager at item 2. startLoop posts a delayed message whose handler advances one page and posts
 * the next, so scrolling repeats until stopLoop clears the queue. When scrolling settles on the
 * last index, the listener jumps back to item 2 without animation.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.R
import java.lang.ref.WeakReference

/**
 * 无限循环 的headBanner
 * 使用多重 viewPager 实现 textView实现循环的问题
 * 使用handler 实现定时功能
 * 滑动 到头就重置下表
 */
class LoopAvatarBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  :
    LinearLayout(context, attrs, defStyleAttr) {
    private var viewPager:ViewPager
    /**
     * Written both by onPageSelected and by the handler just before it advances; it stays null
     * until one of them runs.
     */
    private var currentPosition:Int?=null
    private val avatarList = mutableListOf<String>()
    private var handler: LoopHandler
    /**
     * Guards startLoop so only one message chain runs, because two chains would advance the pager
     * twice per interval.
     */
    private var looping = false

    companion object {
        const val START_AVATAR_LOOP = 100866
        private const val animDuration = 700L
        /**
         * Each step waits 2000 + 700 = 2700 ms before the next message is handled.
         */
        private const val animIntervalTime = 2000L
    }

    inner class LoopHandler : Handler {
        private var lWeak: WeakReference<ViewPager>? = null
        constructor() : super()

        /**
         * @param loopScrollAvatar banner
         */
        constructor(loopScrollAvatar: ViewPager) : this() {
            lWeak = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the ViewPager has been garbage collected, nothing is rescheduled and the loop
            // ends on its own.
            val javaClass = lWeak?.get()
            javaClass?.let {
                currentPosition = javaClass.currentItem
                viewPager.currentItem = currentPosition!! + 1
                sendLoopMsg()
            }


        }
    }



    init {
        LayoutInflater.from(context).inflate(R.layout.loop_avatar_banner, this, true)

        viewPager = findViewById(R.id.c7s)

        handler = LoopHandler(viewPager)
    }
    /**
     * 初始化viewPager
     */
    private fun initViewpager(){
        // Each call builds a new adapter and clears the old page listeners first, so repeated
        // setAvatarList calls do not stack listeners.
        val adapter = MyPagerAdapter(avatarList, context)
        //设置切换动画
        viewPager.offscreenPageLimit = 2;
        viewPager.setPageTransformer(true, DoubleAddPageTransformer(2, ScreenUtil.dp2px(49).toFloat()));
        viewPager.adapter = adapter
        viewPager.currentItem = 2
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                when(state){
                    ViewPager.SCROLL_STATE_IDLE->{
                        // At the last page it jumps back to page 2 without animation, making the loop
                        // look endless.
                        if (currentPosition == avatarList.size - 1){
                            viewPager.setCurrentItem(2,false)

                        }
                    }
                }
            }

        })

    }


    private fun sendLoopMsg() {
        handler.sendEmptyMessageDelayed(START_AVATAR_LOOP, animIntervalTime + animDuration)
    }

    fun isLooping() = looping
    /**
     * 设置banner
     */
    fun setAvatarList(avatars: List<String>) {
        avatarList.clear()
        // Example: avatars [a, b, c] become [a, b, c, a, b, c]. Index 5 and index 2 both hold c,
        // so the jump from the last page back to item 2 lands on the same avatar.
        for (i in 0 until 2) {
            avatarList.addAll(avatars)
        }
        initViewpager()
    }

    /**
     * 开启 循环模式
     */
    fun startLoop() {
        if (looping) return
        looping = true

        sendLoopMsg()
    }
    /**
     * 结束循环模式
     */
    fun stopLoop() {
        looping = false
        // Passing null removes every pending message, which ends the chain, and resetting looping
        // lets startLoop begin again.
        handler.removeCallbacksAndMessages(null)
    }
}
