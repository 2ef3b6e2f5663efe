/*
 * Shows voice messages on either side of the chat by building an icon-plus-duration row at runtime
 * and widening the bubble with padding that grows with the clip length. onBind chooses the side
 * from uiMessage.direct, while onBindPayloads chooses it from whether message.uid equals
 * Login.uid. Tapping the bubble plays the clip: the local path is used if its file exists, then a
 * cache file named from the URL, and otherwise the file is downloaded into the cache and played on
 * success. Playback starts the icon's frame animation and sets isPlayVoice, and the MediaUtil
 * event listener resets both.
 */
package com.mivotec.im.ui.chat.viewholder

import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.ColorRes2
import app.resources.DrawableIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.vo.Direct
import com.belviria.common.constants.FileDirs
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.MediaUtil
import com.belviria.common.utils.ScreenUtil
import com.model.UIMessage
import java.io.File

class AudioViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((view: View,message: UIMessage,position:Int) -> Unit)?,
): BaseMessageViewHolder(parent,  MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),messageLongClickCallBack) {
   /**
    * Extra dp of padding per second of audio; a 5-second clip gets 5 * 2 + 10 = 20dp on the padded
    * side.
    */
   private val audioLength = 2
    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean
    ) {
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        if (Direct.RIGHT.value == uiMessage.direct){
            setRight()
        } else {
            setLeft()
        }
    }

    override fun onBindPayloads(message: UIMessage, avatar: String,leftVipLevel: String, rightVipLevel: String) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        if (message.uid == Login.uid ){
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }


    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        setLeftMessageBackground()
        // A null or empty duration gives 0. A non-numeric string throws from toInt.
        val duration = message.messageData?.data?.duration?.let {
            if (it.isEmpty()) 0 else it.toInt()
        }
        binding.leftMessage.apply {
            // The end padding grows with duration, so an 8-second clip gets dp2px(26) and a longer
            // bubble.
            setPadding(
                ScreenUtil.dp2px(15),
                ScreenUtil.dp2px(10),
                ScreenUtil.dp2px((duration ?: 0) * audioLength + 10),
                ScreenUtil.dp2px(10),
            )
        }
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar,binding.rightAvatar,168,168)
        setRightMessageBackground()
        // A null or empty duration gives 0, matching the left side.
        val duration = if (message.messageData?.data?.duration.isNullOrEmpty()) 0 else  (message.messageData?.data?.duration?:"0").toInt()
        binding.rightMessage.apply {
            setPadding(
                ScreenUtil.dp2px(duration * audioLength + 10),
                ScreenUtil.dp2px(10),
                ScreenUtil.dp2px(15),
                ScreenUtil.dp2px(10),
            )
        }
        setView(binding.rightMessage)
        // The width correction below is needed only when a pay icon or pay status takes room
        // beside the bubble.
        if (binding.rightPayIcon.visibility == View.GONE && binding.rightPayStatus.visibility == View.GONE) return
        // Posting defers the check until layout has run, so the widths read below are measured
        // values.
        binding.rightContent.post {
            val payWidth = (binding.rightPayIcon.width + binding.rightPayStatus.width)+ScreenUtil.dp2px(8)
            // Free space left in rightContent after the pay views and the bubble. For example,
            // 600px content, 100px pay views and a 520px bubble give -20, so the start padding is
            // cut by 100px.
            val canScroll = (binding.rightContent.width-payWidth) - binding.rightMessage.width
            if (canScroll <=0) {
                binding.rightMessage.apply {
                    setPadding(
                        ScreenUtil.dp2px(duration * audioLength + 10) - payWidth,
                        ScreenUtil.dp2px(10),
                        ScreenUtil.dp2px(15),
                        ScreenUtil.dp2px(10),
                    )
                }
            }
        }
    }

    /**
     * 播放语音：优先播放本地文件，其次缓存文件，否则先下载
     * @param frameAnimation 播放动画
     * @param voicePath 本地语音文件路径
     * @param url 语音文件地址
     */
    private fun playVoice(frameAnimation: AnimationDrawable,voicePath:String?,url:String){
        // An empty path, or one whose file is missing, falls through to the cache lookup.
        voicePath?.let {
            if (it.isNotEmpty()){
                val file = File(it)
                if (file.exists()) {
                    val absolutePath: String = file.absolutePath
                    playLocalVoice(frameAnimation, absolutePath)
                    return
                }
            }
        }
        val cacheDir = FileDirs.getCacheDir()
        // The cache name comes from generateFileName, so the same URL maps to the same cached
        // file.
        val file = File(cacheDir, generateFileName(url))
        if (file.exists()) {
            val absolutePath: String = file.absolutePath
            playLocalVoice(frameAnimation, absolutePath)
        } else {
            // Only a SUCCESS status starts playback; every other status is ignored.
            DownloadManager.download(url, cacheDir) { downloadStatus, total, max, file2 ->
                if (downloadStatus == DownloadManager.DownloadStatus.SUCCESS) {
                    val absolutePath = file2!!.absolutePath
                    playLocalVoice(frameAnimation, absolutePath)
                }
            }
        }
    }

    private fun playLocalVoice(frameAnimation: AnimationDrawable, filePath: String) {
        try {
            MediaUtil.getInstance().play(filePath)
            frameAnimation.start()
            isPlayVoice = true
            // When the event fires, the listener clears the flag, stops the animation and shows
            // its first frame again.
            MediaUtil.getInstance().setEventListener {
                isPlayVoice = false
                frameAnimation.stop()
                frameAnimation.selectDrawable(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Generates a file name from a url.
     */
    private fun generateFileName(url: String): String {
        val lastIndex: Int = url.lastIndexOf("/")
        // "a/b/voice.amr" gives "voice.amr", and a string with no slash falls back to its
        // hashCode.
        return  if (lastIndex < 0) url.hashCode().toString() else  url.substring(lastIndex+1)
    }

    private fun setView(recRootView: ViewGroup) {
        // A new row is built and appended to recRootView on every call.
        val audioRoot = LinearLayout(parent.context).apply {
            orientation =LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        // 图片
        val ivAudio = ImageView(parent.context).apply {
            setImageResource(if (message.uid == Login.uid)  DrawableIds.right_voice else DrawableIds.left_voice)
            if (message.uid != Login.uid) setColorFilter(ResourcesCompat.getColor(this@AudioViewHolder.parent.resources, ColorRes2.black80, null))
        }
        // The cast needs the voice drawable to be an AnimationDrawable; any other drawable throws
        // ClassCastException here.
        val frameAnimation: AnimationDrawable = ivAudio.drawable as AnimationDrawable
        // 文字
        val tvDurSecond = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(this@AudioViewHolder.parent.context.resources.getColor(if (message.uid == Login.uid) ColorRes2.white else ColorRes2.gray_3))
            text = "${message.messageData?.data?.duration}″"
        }

        val ivSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, parent.resources.displayMetrics).toInt()
        val tvSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, parent.resources.displayMetrics).toInt()

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The icon gets a width of 14dp (tvSize) and a height of 18dp (ivSize).
        val layoutParamsImg = LinearLayout.LayoutParams(tvSize,ivSize)

        // The current user's messages show the duration text before the icon; others show the icon
        // first.
        if (message.uid == Login.uid) {
            //语音
            audioRoot.addView(tvDurSecond)
            // The 10-unit margin is in raw pixels, not dp.
            layoutParamsImg.setMargins(10, 0, 0, 0)
            ivAudio.layoutParams = layoutParamsImg
            audioRoot.addView(ivAudio)
        } else {
            ivAudio.layoutParams = layoutParamsImg
            audioRoot.addView(ivAudio)
            layoutParams.setMargins(10, 0, 0, 0)
            tvDurSecond.layoutParams = layoutParams
            audioRoot.addView(tvDurSecond)
        }
        recRootView.addView(audioRoot)
        recRootView.setOnClickListener {
            val path = message.messageData?.data?.path
            val filename = message.messageData?.data?.filename
            // The local path is passed as voicePath and the filename as the download URL; nulls
            // become empty strings.
            playVoice(frameAnimation, path?:"", filename?:"")
        }
    }
}
