/*
 * Draws a video-chat button in one of two looks chosen by setupStatus. IDLE shows an
 * orange-to-pink gradient, a static icon, the chat label and, if a price text is known, that price
 * with the part from "/" onwards tinted. CALLING fades the same gradient, hides the price, shows
 * the calling label and plays an animated icon. The price text is kept between calls and is
 * replaced only from a user whose gender value is 2.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutHomePageVideoChatButtonBinding
import com.renmeza.Rhythm.tools.myview.VideoChatButtonStatus.CALLING
import com.renmeza.Rhythm.tools.myview.VideoChatButtonStatus.IDLE

class HomePageVideoChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutHomePageVideoChatButtonBinding
    var buttonStatus: VideoChatButtonStatus = IDLE
        private set

    private val ivVideoIcon: ImageView
    private val textLayout: LinearLayout
    private val textVideoChat: TextView
    private val textVideoChatPrice: TextView

    private var price: String? = null

    init {
        // Passing this as the parent adds the inflated layout directly into this ConstraintLayout.
        binding = LayoutHomePageVideoChatButtonBinding.inflate(LayoutInflater.from(context), this)
        ivVideoIcon = binding.ivVideoIcon
        textLayout = binding.textLayout
        textVideoChat = binding.textVideoChat
        textVideoChatPrice = binding.textVideoChatPrice
    }

    fun setupStatus(type: VideoChatButtonStatus = IDLE, user: UserInfo? = null) {
        // If no user is given or the gender value differs from 2, the earlier price is kept. A
        // later IDLE call without a user therefore still shows the last price.
        if(user != null && user.gender.toIntFix() == 2) price = user.videoChatJiaText

        when(type) {
            IDLE -> {
                // Shown again here because a CALLING call hides it. The price?.let branch below
                // hides it again when no price is known.
                textVideoChatPrice.visibility = VISIBLE

                textVideoChat.text = TranslateResource.getStringResources("chat_video")

                // A new drawable is built on every call; the corner radius of 30dp rounds the ends
                // of the button.
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor("#FC9A35"), Color.parseColor("#FF3067"))
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 30.getDp().toFloat()
                }
                background = drawable
                // Resets the icon to the static image, replacing the animation that CALLING loads.
                ivVideoIcon.setImageResource(R.drawable.icon_video_chat)
                textVideoChatPrice.typeface = FontsUtil.DDINExpBold

                price?.let {
                    textVideoChatPrice.text = getStyledText(it, ContextCompat.getColor(textVideoChatPrice.context, R.color.color_video_price))
                }?: run {
                    textVideoChatPrice.visibility = GONE
                }
            }
            CALLING -> {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor("#66FC9A35"), Color.parseColor("#66FF3067"))
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 30.getDp().toFloat()
                }
                background = drawable
                textVideoChatPrice.visibility = GONE
                textVideoChat.text = TranslateResource.getStringResources("calling")
                // This sets neither the price text nor the price field, so switching back to IDLE
                // shows the previously stored price.
                ImageLoader.displayAnimatedWebp(context, R.drawable.anim_home_page_calling_icon, ivVideoIcon)
            }
        }
    }

    // Colors the part of the text from the first "/" onwards.
    private fun getStyledText(text: String, highlightColor: Int): CharSequence {
        val slashIndex = text.indexOf("/")

        // For example, "120/min" becomes "120" in the default colour followed by "/min" in the
        // highlight colour.
        return if (slashIndex != -1) {
            val prefix = text.substring(0, slashIndex)
            val suffix = text.substring(slashIndex)

            SpannableStringBuilder().apply {
                append(prefix)
                val start = length
                append(suffix)
                // INCLUSIVE_EXCLUSIVE makes text inserted at the span start take the colour, while
                // text appended after the end does not.
                setSpan(ForegroundColorSpan(highlightColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            // Without a slash, the text is returned unchanged and nothing is tinted.
            text
        }
    }
}
