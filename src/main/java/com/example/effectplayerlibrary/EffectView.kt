/*
 * A ConstraintLayout that plays large gift and room-entry animations one at a time from a
 * first-in, first-out queue. Callers enqueue through addEffect, addPAGEffect or handleCustomMsg.
 * playNextEffect takes the head item, picks a resource path, downloads the file into the effects
 * directory if it is absent, and passes it to showGiftEffect. showGiftEffect plays either a PAG
 * composition, whose embedded audio goes to the music manager, or an MP4 in the video view; each
 * end, error or stop counts loopCount down until it reaches zero and the queue advances.
 * playingEffect keeps a new enqueue from starting a second chain while one runs, and when the
 * queue drains the view is set to GONE and playEnd is posted.
 */
package com.example.effectplayerlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.constants.FileDirs
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.example.effectplayerlibrary.databinding.LayoutEffectViewBinding
import com.model.Anonymity
import com.model.GiftExtra
import com.model.RoomInBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 动画页面
 *
 * @param context Context
 * @param attrs AttributeSet
 * @param defStyleAttr Int
 */
class EffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {
    /**
     * loopCount is 1, so each effect gets one pass: the first end or error calls showGiftEffect
     * with 0, which moves on to the next queued item.
     */
    private companion object {
        @Deprecated("使用版本展示最长10秒")
        const val loopCount = 1
    }

    /**
     * Passing this as the parent attaches the inflated layout directly into this view, so both
     * player views live inside it.
     */
    private val binding = LayoutEffectViewBinding.inflate(LayoutInflater.from(context), this)

    //大礼物特效文件存放路径
    private val effectFileDir = FileDirs.getGiftEffectsDir().absolutePath

    //大礼物特效播放队列
    private val effectQueue = ArrayList<Pair<String, String>>()

    //是否能播放1080P的大礼物特效
    private var canPlayHDEffect =
        resources.displayMetrics.widthPixels > 1080

    //是否正在播放大礼物特效
    private var playingEffect = false

    //音频播放
    private var musicManager: GiftEffectMusicManager? = GiftEffectMusicManager.getInstance()

    //是否静音
    private var mute = false

    //播放结束回调
    var playEnd: (() -> Unit)? = null

    //播放开始回调
    var playOnceStart: (() -> Unit)? = null

    /**
     * Hides by alpha, not visibility, so the player view keeps its layout. Removing the listener
     * keeps an old effect's callbacks from firing during the next effect.
     */
    private fun hideEffect(listener: PAGView.PAGViewListener?) {
        binding.videoPAGView.setProgress(0.0)
        listener?.run {
            binding.videoPAGView.removeListener(this)
        }
        binding.videoPAGView.alpha = 0f
    }

    /**
     * Queue items are pairs: either (1080p path, 540p path), or the marker "pag" with a PAG path
     * in second. The method recurses until it finds a playable item or the queue is empty, and it
     * removes one item per call, so the recursion ends.
     */
    private fun playNextEffect() {
        if (effectQueue.isNotEmpty()) {
            visibility = VISIBLE
            playingEffect = true
            val effect = effectQueue.removeAt(0)
            val url = if (effect.first == "pag") {
                effect.second.apply {
                    EaseLogHelper.writerLog("PAG 准备播放PAG格式特效，资源路径：$this", 1)
                }
            } else {
                (if (canPlayHDEffect) effect.first else effect.second).ifEmpty {
                    if (canPlayHDEffect) effect.second else ""
                }.apply {
                    EaseLogHelper.writerLog("准备播放大礼物特效，资源路径：$this", 1)
                }
            }
            if (url.isEmpty()) {
                playNextEffect()
                return
            }
            // The local cache key is only the file name, so two URLs with the same name share one
            // cached file.
            val fileName = OtherUtils.getFileName(url)
            val effectFile = File(effectFileDir, fileName)
            if (effectFile.exists()) {
                showGiftEffect(effect, effectFile, loopCount)
            } else {
                EaseLogHelper.writerLog("开始下载大礼物特效，资源路径：$url", 1)
                // Any status other than success, failure or cancel is ignored, so playingEffect
                // stays true until one of those three arrives. Both outcomes are posted so that
                // playback continues on the view's UI thread.
                DownloadManager.download(
                    Apis.getAssetsFullUrl(url),
                    effectFileDir
                ) { status, _, _, _ ->
                    if (status == DownloadManager.DownloadStatus.SUCCESS) {
                        EaseLogHelper.writerLog("下载大礼物特效成功 - $effectFile - ${effectFile.exists()} - $loopCount", 1)
                        post {
                            showGiftEffect(effect, effectFile, loopCount)
                        }
                    } else if (status == DownloadManager.DownloadStatus.FAILED ||
                        status == DownloadManager.DownloadStatus.CANCELLED
                    ) {
                        EaseLogHelper.writerLog("下载大礼物特效失败，继续播放下一个", 1)
                        post {
                            playNextEffect()
                        }
                    }
                }
            }
        } else {
            // The queue is empty here, so this is the only place a finished chain hides the view
            // and reports its end.
            musicManager?.stopAll()
            EaseLogHelper.writerLog("停止播放特效礼物音频", 1)
            playingEffect = false
            visibility = GONE
            //通知播放结束
            post {
                // playEnd is posted instead of called directly, so it runs after the current call
                // stack has unwound.
                playEnd?.invoke()
            }
        }
    }

    /**
     * Does nothing when muted or when the composition has no audio. The mute flag is read only at
     * this point, so changing it later does not affect a sound that is already playing.
     */
    private fun playSound(audioBytes: ByteBuffer?, loopCount: Int) {
        if (!mute && audioBytes != null) {
            EaseLogHelper.writerLog("PAG 开始播放PAG格式特效音频", 1)
            val channel: FileChannel
            try {
                // A single fixed file name is used, so each PAG effect overwrites the previous
                // effect's audio before playing it.
                val file = File(FileDirs.getGiftEffectsDir(), "pagAudio.aac")
                // deleteOnExit only registers the file for removal when the JVM exits; the file
                // stays on disk while the app runs.
                file.deleteOnExit()
                val fileOutputStream = FileOutputStream(file)
                try {
                    channel = fileOutputStream.channel
                    channel.write(audioBytes)
                    channel.close()
                } finally {
                    fileOutputStream.close()
                }
                if (file.exists()) {
                    musicManager?.startLocalMusic(file.absolutePath, loopCount)
                    EaseLogHelper.writerLog("PAG 播放PAG格式特效音频成功", 1)
                }
            } catch (e: IOException) {
                EaseLogHelper.writerLog("PAG 播放PAG格式特效音频失败，${e.printStackTrace()}", 1)
            }
        }
    }

    /**
     * loopCount is the number of passes left. Each end, cancel, error or failed load calls this
     * method again with loopCount - 1, and once that reaches 0 control returns to playNextEffect.
     */
    private fun showGiftEffect(
        effect: Pair<String, String>,
        effectFile: File,
        loopCount: Int
    ) {
        if (loopCount <= 0) {
            playNextEffect()
            return
        }

        // playOnceStart fires at the start of every pass, not once per queued effect.
        playOnceStart?.invoke()
        if (effect.first == "pag") {
            EaseLogHelper.writerLog("PAG 开始播放PAG格式特效", 1)
            val listener = object : PAGView.PAGViewListener {
                override fun onAnimationEnd(pagView: PAGView) {
                    EaseLogHelper.writerLog("PAG 开始播放PAG格式特效 onAnimationEnd", 1)
                    // The listener removes itself before recursing, so each pass has exactly one
                    // listener attached.
                    hideEffect(this)
                    showGiftEffect(effect, effectFile, loopCount - 1)
                }

                // The countdown continues only while other effects are waiting. cancelAll clears
                // the queue before stopping the view, so a cancel that comes from there does not
                // restart playback.
                override fun onAnimationCancel(pagView: PAGView) {
                    EaseLogHelper.writerLog("PAG 开始播放PAG格式特效 onAnimationCancel", 1)
                    binding.videoPAGView.removeListener(this)
                    if (effectQueue.isNotEmpty()) {
                        hideEffect(this)
                        showGiftEffect(effect, effectFile, loopCount - 1)
                    }
                }

                override fun onAnimationStart(pagView: PAGView) {
                    EaseLogHelper.writerLog("PAG 播放PAG格式特效回调 onAnimationStart ${Thread.currentThread().name}", 1)
                    // hideEffect leaves alpha at 0, so alpha is restored only once frames are
                    // actually playing.
                    binding.videoPAGView.alpha = 1f
                }

                override fun onAnimationUpdate(pagView: PAGView?) {
                    // Only progress values close to the end are logged, so the log stays short
                    // during playback.
                    if ((pagView?.progress ?: 0.0) > 0.996)
                        EaseLogHelper.writerLog("PAG 播放PAG格式特效回调 onAnimationUpdate progress=${pagView?.progress}", 1)
                }

                override fun onAnimationRepeat(pagView: PAGView) {
                }
            }
            // The listener is attached before play() so that the start callback is not missed.
            binding.videoPAGView.addListener(listener)
            try {
                val composition = PAGFile.Load(effectFile.absolutePath)
                playSound(composition.audioBytes(), loopCount)
                binding.videoPAGView.setScaleMode(3)
                binding.videoPAGView.progress = 0.0
                binding.videoPAGView.setComposition(composition)
                binding.videoPAGView.setRepeatCount(loopCount)
                binding.videoPAGView.play()
                EaseLogHelper.writerLog("PAG 播放PAG格式特效成功", 1)
            } catch (e: Exception) {
                // A load or play failure counts as a finished pass. With loopCount 1 this calls
                // showGiftEffect with 0, which moves straight on to the next item.
                hideEffect(listener)
                showGiftEffect(effect, effectFile, loopCount - 1)
                EaseLogHelper.writerLog("PAG 播放PAG格式特效失败，${e.stackTrace}", 1)
            }
        } else {
            binding.videoEffectView.playVideoEffect(
                effectFile.absolutePath, false
            ) { playState ->
                when (playState) {
                    // This matches the PAG path: the MP4 view is made visible only once playback
                    // has actually started.
                    VideoEffectView.PlayState.PLAYING -> {
                        binding.videoEffectView.alpha = 1f
                        EaseLogHelper.writerLog("开始播放MP4特效", 1)
                    }
                    // 停止、异常、超时、播放完成都需要停止上一个，播放下一个
                    VideoEffectView.PlayState.PLAY_COMPLETION,
                    VideoEffectView.PlayState.PLAY_ERROR_UNKNOWN,
                    VideoEffectView.PlayState.STOP_PLAY,
                    VideoEffectView.PlayState.PLAY_ERROR_OVER_SIZED,
                    VideoEffectView.PlayState.PLAY_TIME_OUT -> {
                        when (playState) {
                            VideoEffectView.PlayState.PLAY_COMPLETION ->
                                EaseLogHelper.writerLog("MP4特效播放完成，继续播放一下个特效", 1)

                            VideoEffectView.PlayState.PLAY_ERROR_UNKNOWN ->
                                EaseLogHelper.writerLog("MP4特效播放遇到未知错误，继续播放一下个特效", 1)

                            VideoEffectView.PlayState.STOP_PLAY ->
                                EaseLogHelper.writerLog("停止播放MP4特效，继续播放一下个特效", 1)

                            VideoEffectView.PlayState.PLAY_ERROR_OVER_SIZED ->
                                EaseLogHelper.writerLog("MP4特效尺寸错误，继续播放一下个特效", 1)

                            VideoEffectView.PlayState.PLAY_TIME_OUT ->
                                EaseLogHelper.writerLog("MP4特效播放超时，继续播放一下个特效", 1)

                            else ->
                                EaseLogHelper.writerLog("MP4特效播放遇到未知错误，继续播放一下个特效 else", 1)
                        }
                        // Every terminal state hides the view and uses up one pass, so an error
                        // never stops the queue.
                        binding.videoEffectView.alpha = 0f
                        showGiftEffect(effect, effectFile, loopCount - 1)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Logs the system animator duration scale together with the view's startup.
     */
    init {
        EaseLogHelper.writerLog("系统动画持续时长缩放值：${OtherUtils.animatorStatus()}", 1)
    }

    /**
     * 大礼物播放，入播放队列
     * 播放服务端提供的MP4格式大礼物
     * @param effect1080p String 需要在1080P以上手机播放的大礼物MP4文件，为空字符串时使用effect540p
     * @param effect540p String 需要在1080P及以下手机播放的大礼物MP4文件，为空字符串时忽略
     */
    fun addEffect(effect1080p: String, effect540p: String) {
        // If a chain is already running, the item just waits; the running chain will reach it
        // through playNextEffect.
        effectQueue.add(Pair(effect1080p, effect540p))
        if (!playingEffect) {
            playNextEffect()
        }
    }

    /**
     * 播放定制PAG格式大礼物
     * @param effectPag String
     */
    fun addPAGEffect(effectPag: String) {
        EaseLogHelper.writerLog("PAG 播放队列插入PAG格式特效，资源路径：$effectPag", 1)
        // The "pag" marker in first is what routes this item to the PAG player in playNextEffect
        // and showGiftEffect.
        effectQueue.add(Pair("pag", effectPag))
        if (!playingEffect) {
            playNextEffect()
        }
    }

    /**
     * 停止所有特效播放
     */
    fun cancelAll() {
        // The queue is cleared first so that callbacks triggered by stopping the players find
        // nothing left to play. Visibility is not changed and playEnd is not called here.
        effectQueue.clear()
        musicManager?.stopAll()
        binding.videoPAGView.stop()
        hideEffect(null)
        binding.videoEffectView.stop()
        playingEffect = false
    }

    /**
     * 处理透传消息
     *
     * @param type String 透传类型
     * @param msg JSONObject 消息体
     */
    fun handleCustomMsg(type: String, msg: JSONObject) {
        // Enqueuing happens inside launch on Dispatchers.Main, so the queue and the views are
        // touched only on the main thread whatever thread delivers the message.
        when (type) {
            //礼物消息，播放大礼物
            "gift" -> msg.optJSONObject("extra")?.run {
                JSONUtil.fromJSON(
                    this,
                    GiftExtra::class.java
                ).gift.run {
                    //先判断是否有PAG格式特效，优先播放PAG格式特效
                    val videoEffect1080pPag = pagResource
                    //如果需要播放大礼物的话，播放大礼物
                    val effect1080p = videoEffect1080p
                    val effect540p = videoEffect540p
                    // A PAG resource takes priority. An MP4 effect is queued only when both
                    // resolutions are present; otherwise nothing is queued.
                    launch(Dispatchers.Main) {
                        if (videoEffect1080pPag.isNotEmpty()) {
                            addPAGEffect(videoEffect1080pPag)
                        } else if (effect1080p.isNotEmpty() && effect540p.isNotEmpty()) {
                            addEffect(effect1080p, effect540p)
                        }
                    }
                }
            }
            "room_in" -> {
                // The user counts as anonymous whenever fromJSON returns a non-null Anonymity;
                // when "from" is missing, the empty string is what gets parsed.
                val isAnonymous =
                    JSONUtil.fromJSON(
                        msg.optJSONObject("from")?.optString("anonymity") ?: "",
                        Anonymity::class.java
                    ) != null
                if (!isAnonymous) {
                    msg.optJSONObject("from")?.optJSONObject("limo")?.run {
                        JSONUtil.fromJSON(
                            this,
                            RoomInBean.Limo::class.java
                        ).run {
                            //先判断是否有PAG格式特效，优先播放PAG格式特效
                            val videoEffect1080pPag = pagResource
                            //如果需要播放大礼物的话，播放大礼物
                            val effect1080p = videoEffect1080p
                            val effect540p = videoEffect540p
                            launch(Dispatchers.Main) {
                                // When cartoonPag is set, this entry animation is not queued at
                                // all.
                                if (cartoonPag.orEmpty().isEmpty()) {
                                    if (videoEffect1080pPag.isNotEmpty()) {
                                        addPAGEffect(videoEffect1080pPag)
                                    } else if (effect1080p.isNotEmpty() && effect540p.isNotEmpty()) {
                                        addEffect(effect1080p, effect540p)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置特效是否静音
     * @param mute Boolean
     */
    fun mute(mute: Boolean) {
        // The MP4 view is muted immediately, while the stored flag only affects PAG audio that
        // starts after this call.
        this.mute = mute
        binding.videoEffectView.setMute(mute)
    }

    /**
     * cancelAll runs before musicManager is set to null so that audio is still stopped. cancel()
     * ends the MainScope, so launches from handleCustomMsg that are still pending, or that arrive
     * later, do not run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAll()
        musicManager = null
        playEnd = null
        playOnceStart = null
        cancel()
    }
}
