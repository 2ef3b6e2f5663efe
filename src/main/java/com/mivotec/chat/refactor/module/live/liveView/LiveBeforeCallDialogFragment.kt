/*
 * Shows a centered, dismiss-on-outside-touch dialog before a video call, with the other user on
 * the left and the signed-in user on the right. The target uid goes into the fragment arguments
 * through newInstance, and onViewCreated reads it back before initData starts loading. initData
 * chains two requests: first the free-call count, then, inside that response, the other user's
 * profile. The free count from the first request decides whether the second response's price text
 * is used. The call button runs callback and then closes the dialog.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.refactor.databinding.DialogBeforeCallBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import org.json.JSONObject
import org.libpag.PAGFile

class LiveBeforeCallDialogFragment : BaseBindingDialogFragment<DialogBeforeCallBinding>() {

    /**
     * Read from arguments in onViewCreated; when null or empty, initData skips the profile
     * request, so the left nickname and avatar stay unfilled.
     */
    private var toUid: String? = null

    /**
     * Set by the caller and run only from the call button, before the dialog closes; when null,
     * the button just dismisses.
     */
    var callback: (() -> Unit)? = null

    override fun touchOutCancel() = true

    override fun setGravity() = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

    override fun getBackgroundTransparency() = 0.1F

    companion object {
        @JvmStatic
        fun newInstance(toUid: String) = LiveBeforeCallDialogFragment().apply {
            arguments = Bundle().apply {
                putString("toUid", toUid)
            }
        }
    }

    private fun initData() {
        val params = mutableMapOf<String, String>(
            "infos" to "video_chat_free_times",
            "card_type" to "1"
        )
        // When the service is null, neither request runs and the price keeps its layout text.
        RetrofitManager.getService(BaseApiService::class.java)?.getFreeState(params)?.let { freeState ->
            RetrofitManager.performRequest(freeState, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                }

                override fun onNextEvent(response: BaseResponse<String>) {
                    val result = response.data
                    // An empty or null payload returns here, which also skips the profile request
                    // nested below.
                    if (result.isNullOrEmpty()) return
                    val jsonObject = JSONObject(result)

                    // A missing "number" counts as 0, so the price falls back to the server text.
                    // For example, 3 shows "free" and ignores video_chat_jia_text, while 0 shows
                    // that text.
                    val leftFreeNumber = jsonObject.optInt("number", 0)
                    if (leftFreeNumber > 0) {
                        binding.callPrice.text =
                            TranslateResource.getStringResources("free")
                    }
                    // The pipe-separated list names the three fields read back from the profile
                    // response.
                    val infos =
                        "video_chat_jia_text|avatar|nickname"
                    val toUserId = toUid
                    if (!toUserId.isNullOrEmpty()) {
                        val params = mutableMapOf(
                            "infos" to infos,
                            "uid" to toUserId
                        )

                        // Nested inside the first response so that leftFreeNumber is already known
                        // when the price text is chosen.
                        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoJson(params)?.let { userInfoJson ->
                            RetrofitManager.performRequest(userInfoJson, object : NetSubscriber<BaseResponse<String>>() {
                                override fun onError(throwable: Throwable) {
                                    super.onError(throwable)
                                }

                                override fun onNextEvent(response: BaseResponse<String>) {
                                    // A null payload becomes an empty object, so every optString
                                    // below yields "".
                                    val data = response.data ?: "{}"
                                    val jsonObject = JSONObject(data)
                                    val videoChatJiaText =
                                        jsonObject.optString("video_chat_jia_text", "")
                                    val nickname = jsonObject.optString("nickname", "")
                                    val avatar = jsonObject.optString("avatar", "")

                                    // Only overwrites the price when no free calls are left, so
                                    // the "free" label set above is kept.
                                    if (leftFreeNumber <= 0) {
                                        binding.callPrice.text = videoChatJiaText
                                    }
                                    binding.leftNickname.text = nickname
                                    ImageLoader.displayImage(
                                        this@LiveBeforeCallDialogFragment,
                                        avatar,
                                        binding.leftAvatar,
                                        168,
                                        168
                                    )
                                }
                            }, true, null, Lifecycle.Event.ON_DESTROY)
                        }
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }


    override fun initView() {
        binding.callPrice.typeface = FontsUtil.dDINExpBold
        binding.beforeCallTitle.text =
            TranslateResource.getStringResources("click_to_video_chat")
        binding.beforeCallTips.text =
            TranslateResource.getStringResources("the_anchor_connects_with_you")
        binding.beforeCallText.text =
            TranslateResource.getStringResources("chat_video")

        context?.apply {
            // Both sides load the same animation asset, and each is set up only when the fragment
            // has a context.
            binding.leftAvatarFrame.composition = PAGFile.Load(assets, "bg_connect_avatar_frame.pag")
            binding.leftAvatarFrame.setRepeatCount(-1)
            binding.leftAvatarFrame.play()
            binding.rightAvatarFrame.composition = PAGFile.Load(assets, "bg_connect_avatar_frame.pag")
            binding.rightAvatarFrame.setRepeatCount(-1)
            binding.rightAvatarFrame.play()
            // The right side always shows the signed-in user from stored preferences, not from the
            // network.
            ImageLoader.displayImage(
                this@LiveBeforeCallDialogFragment,
                PreferenceManager.getInstance().userAvatar,
                binding.rightAvatar,
                168,
                168
            )
            binding.rightNickname.text = PreferenceManager.getInstance().userNickName
        }
        // A gender value of 2 hides the price entirely. Any other value shows it, even though
        // initData may still set its text.
        if (PreferenceManager.getInstance().userGender == 2) {
            binding.callPrice.visibility = View.GONE
        } else {
            binding.callPrice.visibility = View.VISIBLE
        }

        binding.beforeCallClose.onClick {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host
            // state is saved.
            dismissAllowingStateLoss()
        }
        binding.beforeCallCall.onClick {
            callback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initData, which reads toUid inside the first response callback.
        toUid = arguments?.getString("toUid")
        initData()
    }
}
