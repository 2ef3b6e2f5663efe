/*
 * Queues award models and plays them one at a time as PAG animations, with sound and optional
 * vibration. show enqueues an item and starts playback only when nothing is already running.
 * showAnim takes the next item, loads the small or big PAG file, and swaps in the avatar and a
 * rendered coin label before playing. When an animation ends, its listener clears the working flag
 * and calls showAnim again. This repeats until the queue is empty, at which point hide resets the
 * view. Detaching hides the view and cancels pending coroutines.
 */
package com.norravo.common.view.gifteffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.getLifecycleOwner
import com.example.effectplayerlibrary.MusicManager
import com.model.AwardModel
import com.norravo.common.databinding.ContentHallelujahBinding
import com.norravo.common.databinding.LayoutHallelujahBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView

/**
 * Plays queued award animations one at a time. Coroutines run on the main scope, whose jobs are
 * cancelled on detach.
 */
class HallelujahView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),CoroutineScope by MainScope() {


    /**
     * Inflated and attached to this layout during construction.
     */
    internal val binding = LayoutHallelujahBinding.inflate(LayoutInflater.from(context),this,true)


    companion object {
        val TAG: String = HallelujahView::class.java.simpleName
    }

    /**
     * Entries are nullable. Polling a null entry calls hide, which also drops every item still
     * queued.
     */
    private val animList = LinkedList<AwardModel?>()
    /**
     * Set when an item is taken and cleared on animation end, load failure or hide. show uses it
     * to avoid starting overlapping playbacks.
     */
    internal var working = false
    private var animListener: PAGView.PAGViewListener? = null

    private fun playAnimation(pagFile: PAGFile) {
        this.visibility = View.VISIBLE
        playSound(pagFile.audioBytes(),0)
        binding.ivAnimation.setProgress(0.0)
        binding.ivAnimation.setComposition(pagFile)
        binding.ivAnimation.setRepeatCount(1)
        // The previous listener is removed first. Otherwise each playback would add another end
        // callback and trigger showAnim several times.
        animListener?.let { binding.ivAnimation.removeListener(it) }
        binding.ivAnimation.addListener(object : PAGView.PAGViewListener{
            override fun onAnimationStart(pagView: PAGView?) {}
            override fun onAnimationEnd(pagView: PAGView?) {
                // Runs through this view's scope, so it will not run after onDetachedFromWindow
                // cancels the scope's children.
                launch(Dispatchers.Main){
                    working =false
                    binding.ivAnimation.stop()
                    showAnim()
                }
            }
            override fun onAnimationCancel(pagView: PAGView?) {}
            override fun onAnimationRepeat(pagView: PAGView?) {}
            override fun onAnimationUpdate(pagView: PAGView?) {}
        }.also { animListener = it })
        binding.ivAnimation.play()
    }

    /**
     * A null buffer means no sound. The audio is written to one fixed file name, so each playback
     * overwrites the previous file. llp is passed to MusicManager unchanged.
     */
    private fun playSound(audioBytes: ByteBuffer?, llp: Int = 0) {
        audioBytes?.let {
            EaseLogHelper.writerLog("PAG 开始播放PAG格式特效音频", 1)
            try {
                val audioFile = File(FileDirs.giftEffectsDir, "pagAudio.aac")
                audioFile.deleteOnExit()

                FileOutputStream(audioFile).channel.apply {
                    write(it)
                    close()
                }
                if (audioFile.exists()) {
                    MusicManager.getInstance().startLocalMusic(audioFile.absolutePath, llp)
                    EaseLogHelper.writerLog("PAG 播放PAG格式特效音频成功", 1)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                EaseLogHelper.writerLog("PAG 播放PAG格式特效音频失败，$e", 1)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showAnim() {
        if (animList.isEmpty()) {
            hide()
            return
        }
        val animItem = animList.poll()
        if (animItem == null) {
            hide()
            return
        }
        working = true
        // Only the exact value "small" picks the small file. Any other value picks the big one.
        val path = if (animItem.haliEffect == "small") "assets/pag/small_hallelujah_mimi2.pag" else "assets/pag/big_hallelujah_mimi.pag"
        context?.let { context ->
            context.getLifecycleOwner()?.let { lifecycleOwner ->
                OtherUtils.loadFile(lifecycleOwner ,path) loadFile@ { flag, file ->
                    if (!flag || file == null || !file.exists()) {
                        // If the file cannot be loaded, the item is skipped and the next one is
                        // tried.
                        working = false
                        showAnim()
                        return@loadFile
                    }
                    val pagFile = file.absolutePath.let { it1 -> PAGFile.Load(it1) }
                    // The avatar goes into replaceable image 1 from inside the loader's callback,
                    // so its timing follows the loader, not this method.
                    ImageLoader.loadCornersImage(context, animItem.userAvatar,0,0,null,0, block = { drawable ->
                        drawable?.let { bg ->
                            (bg as BitmapDrawable).bitmap?.let { bitmap ->
                                pagFile.replaceImage(1, PAGImage.FromBitmap(bitmap))
                            }
                        }
                    })
                    (ContentHallelujahBinding.inflate(LayoutInflater.from(this@HallelujahView.context))).run {
                        tvGoldCoin.text = OtherUtils.format3Num(animItem.winCoin)
                        tvGoldCoin.typeface = FontsUtil.getDDINExpBold()
                        // The coin label is inflated offscreen, rendered to a bitmap and placed
                        // into replaceable image 2.
                        pagFile.replaceImage(2, PAGImage.FromBitmap(ImageTools.convertViewToBitmap(this.root)))
                    }
                    playAnimation(pagFile)
                }
            }
        }
        // This check runs right after the load is requested, regardless of whether the load
        // succeeds.
        if (animItem.uid.toInt() == PreferenceManager.getInstance().userId) {
            vibrator()
        }
    }

    private fun vibrator() {
        // Vibrates only when the user's gift-vibration preference is on.
        if (PreferenceManager.getInstance().sendGiftVibration) {
            OtherUtils.vibrator(context)
        }
    }

    fun hide() {
        MusicManager.getInstance().stopAll()
        // Pending items are discarded, not kept for later.
        animList.clear()
        binding.ivAnimation.setProgress(0.0)
        binding.ivAnimation.stop()
        animate().cancel()
        visibility = View.GONE
        working = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
        // cancelChildren leaves the scope itself active, so a view that is attached again can
        // still launch coroutines.
        coroutineContext.cancelChildren()
    }

    /**
     * Entry point for callers. Items added while one is playing wait in the queue.
     */
    fun show(awardModel: AwardModel) {
        animList.add(awardModel)
        if (working) return
        showAnim()
    }

}
