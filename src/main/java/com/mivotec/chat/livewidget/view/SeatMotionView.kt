/*
 * Shows a seat's emote in one image view: it sizes the view by live mode, plays an animated WebP,
 * stops it after a play time, optionally swaps in a dice face, then hides the view after a further
 * delay. setMotion handles FacesItem and setOldMotion handles RoomMotionModel, and both share two
 * jobs: animationStopJob ends the animation phase and cancelJob hides the result. A new call
 * cancels only the pending animation job, while the hide job is replaced once the next animation
 * phase finishes.
 */
package com.mivotec.chat.livewidget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.mivotec.chat.livewidget.R
import com.mivotec.chat.livewidget.databinding.SeatMotionViewLayoutBinding
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.Status
import com.model.Face
import com.model.FacesItem
import com.norravo.common.model.RoomMotionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SeatMotionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLiveView(context, attrs, defStyleAttr) {
    val binding = SeatMotionViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    override fun onLiveStateChange(status: Status) {
    }

    /**
     * Maps dice points 1 to 6 to face drawables; any other value, including the -1 used when no
     * point is known, gives a transparent color, so nothing is drawn.
     */
    fun getDiceRes(id:Int): Int {
        return when (id) {
            1 -> R.drawable.touzi_1
            2 -> R.drawable.touzi_2
            3 -> R.drawable.touzi_3
            4 -> R.drawable.touzi_4
            5 -> R.drawable.touzi_5
            6 -> R.drawable.touzi_6
            else -> R.color.transparent
        }
    }

    /**
     * Hides the view at once but cancels neither job, so a pending timer can still stop or change
     * the image later.
     */
    fun clearData(){
        binding.ivMotionWebp.setImageBitmap(null)
        binding.ivMotionWebp.visibility = View.GONE
    }

    /**
     * Timer for the animation phase, cancelled and replaced on each new motion so only the latest
     * emote's playback gets stopped.
     */
    private var animationStopJob: Job? = null

    fun setMotion(facesItem: FacesItem) {
        // The four-person party layout uses 130 dp squares and other modes 90 dp; reassigning
        // layoutParams makes the view apply the new size.
        if (CommonApp.liveBridge?.liveMode() == LiveMode.PARTY_PERSON_4){
            binding.ivMotionWebp.layoutParams=binding.ivMotionWebp.layoutParams.apply {
                this.width = ScreenUtil.dp2px(130)
                this.height = ScreenUtil.dp2px(130)
            }
        }else{
            binding.ivMotionWebp.layoutParams = binding.ivMotionWebp.layoutParams.apply {
                this.width = ScreenUtil.dp2px(90)
                this.height = ScreenUtil.dp2px(90)
            }
        }

                    // Clearing first keeps the previous emote's frame from showing while the WebP
                    // loads.
                    binding.ivMotionWebp.setImageBitmap(null)
                    binding.ivMotionWebp.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(context, facesItem.pic, binding.ivMotionWebp)
        //第一步展示表情动效
        animationStopJob?.let {
            it.cancel()
            animationStopJob = null
        }
        animationStopJob = launch (Dispatchers.Main){
            // playSeconds is in seconds, so 3 waits 3000 ms before the WebP is stopped.
            delay(facesItem.playSeconds * 1000L)
            if (binding.ivMotionWebp.drawable is WebpDrawable) {
                (binding.ivMotionWebp.drawable as? WebpDrawable).also {
                    it!!.stop()
                }
            }

            // Only dice emotes replace the stopped frame with a static face; other types keep the
            // last animation frame until the hide timer.
            if (facesItem.type == "dice") {
                val item = facesItem.face
                // face is JSON parsed into a Face whose point picks the drawable; a null or empty
                // string yields -1, which shows nothing.
                val id = if (!item.isNullOrEmpty()) {
                    JSONUtil.fromJSON(item, Face::class.java).point
                } else {
                    -1
                }
                binding.ivMotionWebp.setImageResource(getDiceRes(id))
            }

            //第二步动效所有结束展示时间
            if (cancelJob != null) {
                cancelJob!!.cancel()
                cancelJob = null
            }
            // delaySeconds is also in seconds, for example 2 gives 2000 ms before the view is
            // cleared and hidden.
            cancelJob = launch(Dispatchers.Main) {
                delay(facesItem.delaySeconds * 1000L)
                binding.ivMotionWebp.setImageBitmap(null)
                binding.ivMotionWebp.visibility = View.GONE
            }
        }
    }

    /**
     * Only id "2" plays anything; any other id just resizes the view.
     */
    fun setOldMotion(facesItem: RoomMotionModel) {
        if (CommonApp.liveBridge?.liveMode() == LiveMode.PARTY_PERSON_4){
            binding.ivMotionWebp.layoutParams=binding.ivMotionWebp.layoutParams.apply {
                this.width = ScreenUtil.dp2px(130)
                this.height = ScreenUtil.dp2px(130)
            }
        }else{
            binding.ivMotionWebp.layoutParams = binding.ivMotionWebp.layoutParams.apply {
                this.width = ScreenUtil.dp2px(90)
                this.height = ScreenUtil.dp2px(90)
            }
        }

        if (facesItem.id == "2") {   // 是骰子的动效
            binding.ivMotionWebp.setImageBitmap(null)
            binding.ivMotionWebp.visibility = View.VISIBLE
            facesItem.pic?.let { pic ->  // 动效地址
                ImageLoader.displayAnimatedWebp(context, pic, binding.ivMotionWebp)
            }
            //第一步进行倒计
            animationStopJob?.let {
                it.cancel()
                animationStopJob = null
            }
            animationStopJob = launch(Dispatchers.Main) {
                // length goes straight to delay, so it is in milliseconds.
                delay(facesItem.length)   // 倒计
                // The first entry of point is the dice value; a null or empty point gives -1.
                val id = facesItem.point.takeUnless { it.isNullOrEmpty() }
                    ?.let { facesItem.point!![0] } ?: -1
                if (binding.ivMotionWebp.drawable is WebpDrawable) {
                    (binding.ivMotionWebp.drawable as? WebpDrawable).also {
                        it!!.stop()
                    }
                }
                binding.ivMotionWebp.setImageResource(getDiceRes(id))

                //第二步动效所有结束展示时间
                if (cancelJob != null) {
                    cancelJob!!.cancel()
                    cancelJob = null
                }
                cancelJob = launch(Dispatchers.Main) {
                    delay(2000L)   // 当前骰子结果展示时长
                    binding.ivMotionWebp.setImageBitmap(null)
                    binding.ivMotionWebp.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Hide timer shared by both entry points, replaced only when an animation phase finishes
     * rather than when a new motion starts.
     */
    private var cancelJob: Job? = null
}
