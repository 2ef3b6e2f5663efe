/*
 * Shows room-entry notices one at a time for users who have a limo: each notice is either a PAG
 * animation, with the user's avatar, a welcome text and the effect's own audio, or a fading card
 * with the nickname, the ride text and the car name. handleCustomMsg filters incoming "room_in"
 * messages and adds the user to a queue. It calls show() only when no notice is active. show()
 * takes the oldest user from the queue. It is called again when the PAG animation ends or when the
 * card's delayed handler message fires, and this repeats until the queue is empty and hide()
 * resets the view. The binding is inflated lazily, and every method that touches it checks for it
 * first.
 */
package com.mivotec.chat.livewidget.view.roomInView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.mivotec.chat.livewidget.databinding.RoomDriveCarItemBinding
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.example.effectplayerlibrary.MusicManager
import com.model.ReceiveData
import com.model.ReceiverUser

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

class DriveCarView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(context, attr, defStyle) {
    /**
     * Set true while a notice is on screen; while it is true, handleCustomMsg only adds users to
     * the queue, so the next user waits for the current notice to call show().
     */
    private var working: Boolean = false
    /**
     * FIFO queue of entering users; show() polls the oldest one first.
     */
    private val cardQuery = LinkedList<ReceiverUser>()
    private lateinit var binding: RoomDriveCarItemBinding
    /**
     * Message 0 is posted by startCountDownForOnce when a card's stay time is over; it moves on to
     * the next queued user.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            show()
        }
        true
    }

    /**
     * Returns false when inflation was skipped because the activity is finishing, so callers
     * return without touching views.
     */
    private fun checkViewBinding(): Boolean {
        if (!::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return ::binding.isInitialized
    }

    private fun hide() {
        if (!checkViewBinding()) return
        visibility = GONE
        // Replacing the current animation with a 0-to-0 fade drops any fade still running from
        // setData.
        startAnimation(AlphaAnimation(0.0f, 0.0f))
        binding.pagAnimation.progress = 0.0
        binding.pagAnimation.stop()
        working = false
        // Users still waiting in the queue are discarded, so hiding on an empty queue, on detach
        // or on cancel ends the whole chain.
        cardQuery.clear()
    }


    private fun inflateViewAsNeeded() {
        if (!::binding.isInitialized) {
            // The context is cast to Activity; if it is finishing, binding stays uninitialized.
            if (!(context as Activity).isFinishing) {
                binding = RoomDriveCarItemBinding.inflate(LayoutInflater.from(context), this, true)
                LiveStatusLogHelper.writerLog("liveRoom 装载座驾控件", 1)
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载座驾控件失败", 1)
            }
        }
    }

    private fun playAnimation(pagFile: PAGFile) {
        if (!checkViewBinding()) return
        // The effect's embedded audio starts before the composition is set and played.
        playSound(pagFile.audioBytes(), 0)
        binding.pagAnimation.progress = 0.0
        binding.pagAnimation.setScaleMode(0)
        binding.pagAnimation.setComposition(pagFile)
        binding.pagAnimation.setRepeatCount(1)
        binding.pagAnimation.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(view: PAGView?) {
                // The listener removes itself because every playAnimation call adds a new one;
                // stale listeners would call show() several times for a single end.
                view?.removeListener(this)
                // Moves to the main dispatcher to start the next queued user.
                launch(Dispatchers.Main) {
                    show()
                }
            }

            override fun onAnimationCancel(view: PAGView?) {
                // A cancel removes the listener without moving on to the next user.
                view?.removeListener(this)
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationStart(view: PAGView?) {
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }
        })
        binding.pagAnimation.play()
    }

    private fun playSound(audioBytes: ByteBuffer?, loopCount: Int = 0) {
        audioBytes?.let {
            EaseLogHelper.writerLog("PAG 开始播放PAG格式特效音频", 1)
            try {
                // Every sound reuses the same file name, so each call overwrites the previous
                // audio.
                val file = File(FileDirs.giftEffectsDir, "pagAudio.aac")
                file.deleteOnExit()
                //写入操作
                FileOutputStream(file).channel.use { fileChannel ->
                    fileChannel.write(it)
                }
                //播放声音
                if (file.exists()) {
                    MusicManager.getInstance().startLocalMusic(file.absolutePath, loopCount)
                    EaseLogHelper.writerLog("PAG 播放PAG格式特效音频成功", 1)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                EaseLogHelper.writerLog("PAG 播放PAG格式特效音频失败，${Unit}", 1)
            }
        }
    }

    /**
     * Card path, used when the limo has no PAG effect.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(user: ReceiverUser) {
        if (!checkViewBinding()) return
        binding.pagAnimation.visibility = GONE
        binding.llSendLayout.visibility = VISIBLE
        binding.nickname.text = user.nickname ?: ""
        ImageLoader.displayImage(
            context,
            user.avatar ?: "",
            binding.ivAvatar,
            168,
            168
        )
        val limo = user.limo
        if (limo != null) {
            binding.drive.text = TranslateResource.getStringResources(limo.ride)
            binding.carName.text = TranslateResource.getStringResources(limo.name)
            // Example: with animationAndroidTime null the delay is 3500, so show() is posted 2500
            // ms after the 1000 ms fade starts; a value under 1000 gives a negative delay, which
            // Handler treats as zero.
            val delay = limo.animationAndroidTime?.toLong() ?: 3500L
            startAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                duration = 1000
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        if (checkViewBinding()) {
                            // The view becomes VISIBLE only once the fade-in ends; fillAfter keeps
                            // the final alpha of 1.
                            visibility = VISIBLE
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            })
            startCountDownForOnce(delay - 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun show() {
        if (!checkViewBinding()) return
        // Resets the flag and the PAG view before choosing the next user.
        working = false
        binding.pagAnimation.progress = 0.0
        binding.pagAnimation.stop()
        if (cardQuery.isEmpty()) {
            hide()
            return
        }
        // poll() returns null on an empty queue; both checks lead to hide().
        val user = cardQuery.poll()
        if (user == null) {
            hide()
            return
        }

        working = true
        user.limo?.let { limo ->
            if (limo.cartoonPag.isNullOrEmpty()) {
                setData(user)
            } else {
                visibility = VISIBLE
                binding.pagAnimation.visibility = VISIBLE
                binding.llSendLayout.visibility = GONE
                val cartoonPag1 = limo.cartoonPag ?: ""
                // If no lifecycle owner is found, nothing is loaded for this user.
                context?.getLifecycleOwner()?.let { lifecycleOwner ->
                    OtherUtils.loadFile(lifecycleOwner, cartoonPag1) { result: Boolean, file: File? ->
                        if (result && file != null && file.exists()) {
                            val pagFile = PAGFile.Load(file.absolutePath)
                            val img = user.avatar ?: ""
                            // Image slot 0 is replaced only when the loader delivers a non-null
                            // drawable, which is cast to BitmapDrawable.
                            ImageLoader.loadCornersImage(context, img) {
                                if (it != null) {
                                    pagFile.replaceImage(0, PAGImage.FromBitmap((it as BitmapDrawable).bitmap))
                                }
                            }
                            val pagText: PAGText = pagFile.getTextData(0)
                            // Text slot 0 gets the "entry_effect_welcome" resource, formatted with
                            // showSubstring(nickname, 9).
                            pagText.text = TranslateResource.getStringResources(
                                "entry_effect_welcome",
                                OtherUtils.showSubstring(user.nickname, 9)
                            )
                            pagFile.replaceText(0, pagText)
                            playAnimation(pagFile)
                        } else {
                            // A failed download skips this user and moves straight on to the next
                            // one.
                            show()
                        }
                    }
                }
            }
        }
    }

    private fun startCountDownForOnce(stayTime: Long) {
        // Clearing any pending message first leaves at most one scheduled advance.
        mHandler.removeMessages(0)
        mHandler.sendEmptyMessageDelayed(0, stayTime)
    }

    /**
     * This view subscribes only to "room_in" messages.
     */
    override fun listenerMessageType(): ArrayList<String> {
        return arrayListOf("room_in")
    }

    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        // A stored "room_in_off" value of "1" mutes all entry notices.
        if (PreferenceManager.getInstance().getString("room_in_off")=="1"){
            return
        }
        val from = data.from ?: return
        // Only users with room_show_in equal to 1 and a null anonymity pass; users without a limo
        // are dropped before they reach the queue.
        if (from.room_show_in == 1 && from.anonymity == null) {
            if (from.limo != null) {
                cardQuery.add(from)
                // While a notice is playing, the user only waits in the queue; otherwise show()
                // starts at once.
                if (working) {
                    return
                }
            } else {
                return
            }
            show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stays hidden until the first entry arrives.
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending message 0 stops show() from firing after detach; hide() then clears
        // the queue.
        mHandler.removeCallbacksAndMessages(null)
        hide()
    }

    /**
     * Does the same cleanup as detaching, for callers that stop notices while the view stays
     * attached.
     */
    fun cancel() {
        mHandler.removeCallbacksAndMessages(null)
        hide()
    }

    override fun onLiveStateChange(status: Status) {
        // Registers for messages on every status except LIVE_END.
        if (status != Status.LIVE_END) {
            registerMessageType()
        }
    }
}
