/*
 * Plays a gift animation inside an inflated layout: setData stores the gift, and showGiftEffect
 * picks the first available of a PAG effect, a two-resolution video effect or an animated WebP
 * with optional audio. setData must come before showGiftEffect, which dereferences the stored gift
 * with !! and throws when it is null. Listeners are plain fields read at play time; the end
 * listener is called from the WebP path and from the no-effect fallback.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.example.effectplayerlibrary.EffectView
import com.example.effectplayerlibrary.GiftEffectMusicManager
import com.model.GiftList
import com.renmeza.Rhythm.R
import kotlin.jvm.functions.Function0

class PRhGiftEffectView : ConstraintLayout {
    /**
     * Shared instance from getInstance, so stopping it here stops that same manager everywhere it
     * is used.
     */
    private var musicManager: GiftEffectMusicManager? = null
    private var sdv_webp: ImageView? = null
    private var effectView: EffectView? = null
    private var playEndListener: PlayEndEventListener? = null

    private var giftItem: GiftList.GiftItem? = null
    /**
     * Called with no arguments once a WebP starts; its return value is ignored.
     */
    private var playStarListener: Function0<*>? = null

    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Passing this as root attaches the layout to this view, so the findViewById calls below
        // can find its children.
        LayoutInflater.from(context).inflate(R.layout.dialog_gift_effect,this)
        sdv_webp = findViewById(R.id.b7m)
        effectView = findViewById(R.id.te)
        musicManager = GiftEffectMusicManager.getInstance()
    }

    fun getPlayEndListener(): PlayEndEventListener? {
        return playEndListener
    }

    /**
     * @param webpUri   webp url
     * @param audioPath webp music url
     * @param timeLength delay before the music stops and the end listener is notified
     */
    private fun showWebp(webpUri: String?, audioPath: String?, timeLength: Long) {
        if (sdv_webp == null || TextUtils.isEmpty(webpUri)) return
        sdv_webp!!.visibility = VISIBLE
        // Clears any earlier frame so it is not shown while the new WebP loads.
        sdv_webp!!.setImageDrawable(null)

        ImageLoader.loadAnimatedWebp(context, webpUri!!) { webpDrawable ->
            if (webpDrawable != null) {
                sdv_webp!!.setImageDrawable(webpDrawable)
                // The WebP plays once, and the end is timed by timeLength rather than by the
                // animation: effect_length 5000 stops music and notifies the listener 5000 ms
                // after start.
                webpDrawable.setLoopCount(1)
                webpDrawable.start()
                if (playStarListener != null) {
                    playStarListener!!.invoke()
                }
                // 有音频 播放
                if (musicManager != null && audioPath != null) {
                    musicManager!!.StartMusic(audioPath, 0)
                }
                // 播放完成 关掉动画
                sdv_webp!!.postDelayed({
                    musicManager?.stop()
                    // 动画播放结束
                    playEndListener?.onPlayEnd()
                }, timeLength)
            } else {
                // 动画播放结束
                playEndListener?.onPlayEnd()
            }

        }
    }

    /**
     * 静音
     */
    fun mute() {
        // Only audio stops; a running WebP and its pending end callback are unaffected.
        musicManager?.stop()
    }

    fun setData(giftItem: GiftList.GiftItem?) {
        this.giftItem = giftItem
    }

    fun setPlayEndEventListener(listener: PlayEndEventListener?) {
        playEndListener = listener
    }

    /**
     * Writes the same field as setPlayEndEventListener, so whichever setter runs last wins.
     */
    fun setPlayEndListener(playEndListener: PlayEndEventListener?) {
        this.playEndListener = playEndListener
    }

    fun setPlayStarListener(playStarListener: Function0<*>?) {
        this.playStarListener = playStarListener
    }

    /**
     * 显示礼物动画
     */
    fun showGiftEffect() {
        // 如果有 pag 动画播放 图片  效果使用pag
        if (!TextUtils.isEmpty(giftItem!!.pag_resource)) {
            // A PAG resource takes priority over every other effect field; the WebP view is hidden
            // so only the effect view shows.
            sdv_webp!!.setVisibility(GONE)
            effectView!!.setVisibility(VISIBLE)
            effectView!!.addPAGEffect(giftItem!!.pag_resource!!)
            // 如果有矢量图动画播放
        } else if (!TextUtils.isEmpty(giftItem!!.video_effect_1080p)
            && !TextUtils.isEmpty(giftItem!!.video_effect_540p)
        ) {
            // Reached only with an empty PAG resource and both video URLs set; if either is
            // missing, play falls through to the WebP path.
            sdv_webp!!.setVisibility(GONE)
            effectView!!.setVisibility(VISIBLE)
            effectView!!.addEffect(giftItem!!.video_effect_1080p!!, giftItem!!.video_effect_540p!!)
            // 没有矢量图动画就播放普通动画
        } else if (!TextUtils.isEmpty(giftItem!!.effect_pic)) {
            sdv_webp!!.setVisibility(VISIBLE)
            effectView!!.setVisibility(GONE)
            val giftUrl = OtherUtils.getFileUrl(giftItem!!.effect_pic)
            val audioPath = OtherUtils.getFileDomainUrl(giftItem!!.effect_audio)
            // effect_length is used as the delay in milliseconds before the end of playback is
            // signalled.
            showWebp(giftUrl, audioPath, giftItem!!.effect_length)
        } else {
            // With no effect at all, the end listener is still notified, 3000 ms later on the UI
            // thread.
            sdv_webp!!.postDelayed({ // 动画播放结束
                playEndListener?.onPlayEnd()
            }, 3000)
        }
    }

    interface PlayEndEventListener {
        fun onPlayEnd()
    }
}
