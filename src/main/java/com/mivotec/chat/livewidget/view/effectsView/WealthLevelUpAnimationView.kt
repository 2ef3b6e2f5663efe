/*
 * Plays a wealth level-up banner when a "user_wealth_level_up" live message arrives.
 * handleCustomMsg parses the JSON payload and passes the user fields to show. When the id is the
 * current user's, it also stores the new level in the room info and in preferences. show sets the
 * shared working flag and loads the avatar and the animation image. On success it calls
 * loadingSuccess, which fades the banner in, holds it, fades it out, clears it and notifies the
 * OnHideListener. The working flag blocks any new show until that hide finishes or the image load
 * fails.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.chat.livewidget.databinding.WealthLevelUpAnimationBinding
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.model.ReceiveData

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class WealthLevelUpAnimationView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveView(context, attributeSet, defStyle) {
    val binding: WealthLevelUpAnimationBinding =
        WealthLevelUpAnimationBinding.inflate(LayoutInflater.from(context), this)
    private var listener: OnHideListener? = null
    /**
     * True from show until the banner hides, the image load returns null, or live has ended by the
     * time the image arrives. Messages that arrive while it is true are dropped, not queued.
     */
    private var working = false

    @SuppressLint("SetTextI18n")
    private fun loadingSuccess(nickname: String, level: String) {
        visibility = View.VISIBLE
        binding.tvNickname.setText(nickname)
        binding.tvLevel.setText("LV$level")
        binding.sdvLevelUp.animate().alpha(1f).setDuration(200)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.sdvLevelUp.postDelayed({
                        // Only the image fade-out carries the end listener. The two text fades run
                        // beside it with no listener.
                        binding.sdvLevelUp.animate().alpha(0f).setDuration(200)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // This is the only place the success path clears working, so
                                    // another show can begin only after the banner is fully
                                    // hidden.
                                    working = false
                                    binding.sdvLevelUp.background = null
                                    binding.tvNickname.setText("")
                                    binding.tvLevel.setText("")
                                    visibility = View.GONE
                                    // Called after the view is GONE and its texts are cleared.
                                    listener?.onHide()
                                }
                            }).start()
                        binding.tvNickname.animate().alpha(0f).setDuration(200).start()
                        binding.tvLevel.animate().alpha(0f).setDuration(200).start()
                    }, 3500)
                }
            }).start()
        binding.tvNickname.animate().alpha(1f).setDuration(200).start()
        binding.tvLevel.animate().alpha(1f).setDuration(200).start()
    }

    fun clearTop() {
        // A vertical bias of 0 pins sdvLevelUp to the top of its vertical constraints.
        val layoutParams = binding.sdvLevelUp.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.verticalBias = 0f
        binding.sdvLevelUp.layoutParams = layoutParams
    }


    override fun onLiveStateChange(status: Status) {}

    /**
     * The return labels exit the whole method from inside the apply block.
     */
    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        try {
            com.belviria.CommonApp.apply {
                // When liveBridge is null the comparison is false, so processing continues.
                if (liveBridge?.inLive() == false) return@handleCustomMsg
                if ("user_wealth_level_up" == type) {
                    val message = data.data ?: return@handleCustomMsg
                    val content = message.data ?: return@handleCustomMsg
                    // Expected content looks like
                    // {"user":{"id":"42","avatar":"…","nickname":"nick"},"new_level":"7","animation":"…"},
                    // which shows "LV7". Without "user", nothing happens.
                    val jsonObject = JSONObject(content)
                    if (jsonObject.has("user")) {
                        val wea = jsonObject.getJSONObject("user")
                        val id = wea.optString("id")
                        val avatar = wea.optString("avatar")
                        val nickname = wea.optString("nickname")
                        // If new_level is absent, the level defaults to "1".
                        val newLevel = jsonObject.optString("new_level", "1")
                        val animation = jsonObject.optString("animation")
                        requireNotNull(nickname)
                        requireNotNull(newLevel)
                        show(id, avatar, nickname, newLevel, animation)
                        // The id string is compared with the stored userId as text. The room info
                        // and preferences are updated only for the current user, even when show
                        // ignored the message because working was true.
                        if (id == PreferenceManager.instance.userId.toString()
                            && liveBridge?.roomInfo != null
                        ) {
                            liveBridge?.roomInfo!!.user.wealthLevel = newLevel
                            PreferenceManager.instance.userWealthLevel = newLevel.toInt()
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // When the content is not valid JSON, the stack trace is printed and the message is
            // dropped.
            e.printStackTrace()
        }
    }

    override fun listenerMessageType(): ArrayList<String> {
        // Lists the single type that handleCustomMsg checks for.
        return arrayListOf("user_wealth_level_up")
    }

    fun setOnHideListener(listener: OnHideListener?) {
        this.listener = listener
    }

    fun show(id: String?, avatar: String?, nickname: String, level: String, animation: String?) {
        // Returns while another banner is in progress.
        if (working) return
        working = true
        // Tapping the image casts context to AppCompatActivity and opens the home page for this
        // id. It does nothing when the id is null.
        binding.sdvLevelUp.setOnClickListener { v ->
            if (context == null || id == null) return@setOnClickListener
            CommonApp.iBridgeListener?.showUserHomePage((context as AppCompatActivity), id, "", "")
        }
        ImageLoader.displayImage(
            context,
            avatar ?: "",
            binding.sdvAvatar,
            168,
            168,
            false
        )
        // A null avatar or animation is passed to the loader as an empty string.
        ImageLoader.loadImage(
            context,
            animation ?: ""
        ) {
            // A failed load releases working, so later messages can show.
            if (it == null) {
                working = false
                return@loadImage
            }
            // Live state is checked again because the load is asynchronous. The room may have
            // closed while the image was loading.
            if (CommonApp.liveBridge?.inLive() == true) {
                binding.sdvLevelUp.setImageDrawable(it)
                loadingSuccess(nickname, level)
            } else {
                working = false
            }
        }
    }

    /**
     * Called once per shown banner, after the fade-out ends.
     */
    interface OnHideListener {
        fun onHide()
    }
}
