/*
 * Shows an overlay over the local video preview with a placeholder image and a translated message.
 * On attach it swaps its context for the current activity and observes two AVChatManager LiveData
 * with that activity as owner. Unless the stored gender equals 2 or the chat is not video, it also
 * requests the "magisk_state" user info. The reply is written back into
 * localMaskViewStateShowLiveData, which the observer turns into visibility plus the LOCAL_OFF
 * status. The zoom LiveData resizes the placeholder, and both observers are removed on detach.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.MaskViewLayoutBinding
import org.json.JSONObject

class LocalMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MaskViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    enum class MaskStatus {
        LOCAL_OFF,
        LOCAL_OFF_REMOTE,
        REMOTE_OFF,
        REMOTE_ERROR
    }

    /**
     * The request is bound to the view's lifecycle owner and ends at ON_DESTROY. The reply's data
     * must be JSON text, and any nonzero "magisk_state" counts as show: {"magisk_state":1} gives
     * true, while 0 or a missing key gives false.
     */
    private fun getMaskState() {
        val baseApiService: BaseApiService? = RetrofitManager.getService(BaseApiService::class.java)
        baseApiService?.getUserInfoJson(mapOf(
            "infos" to "magisk_state"
        ))?.let {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(result: Any) {
                        result as BaseResponse<*>
                        result.data?.let {
                            val jsonObj = JSONObject(it as String)
                            val showMaskViewState = jsonObj.optInt("magisk_state") != 0
                            // Writing the shared LiveData, rather than touching the view here,
                            // routes the result through localMaskObserver, so the video-chat check
                            // there still applies.
                            AVChatManager.localMaskViewStateShowLiveData.value = showMaskViewState
                        }
                    }
                },
                true,
                context.getLifecycleOwner(),
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * A true value only shows the mask during a video chat; any false value hides it with GONE.
     */
    private val localMaskObserver = Observer<Boolean> { value ->
        if (value && AVChatManager.isVideoChat) {
            visibility = View.VISIBLE
            setStatus(MaskStatus.LOCAL_OFF)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The zoomed-in state shows the text beside an 84dp placeholder, and the other state hides the
     * text and enlarges the placeholder to 210dp.
     */
    private val localLayoutZoomInObserver = Observer<Boolean> { value ->
        if (value) {
            binding.maskViewText.visibility = View.VISIBLE
            // The cast to ConstraintLayout.LayoutParams needs the placeholder to sit directly in a
            // ConstraintLayout. Reassigning layoutParams makes the new size take effect.
            binding.maskViewPlaceholder.layoutParams = (binding.maskViewPlaceholder.layoutParams as LayoutParams).also { params ->
                params.width = ScreenUtil.dp2px(84)
                params.height = ScreenUtil.dp2px(84)
            }
        } else {
            binding.maskViewText.visibility = View.GONE
            binding.maskViewPlaceholder.layoutParams = (binding.maskViewPlaceholder.layoutParams as LayoutParams).also { params ->
                params.width = ScreenUtil.dp2px(210)
                params.height = ScreenUtil.dp2px(210)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This must run before the AppCompatActivity check below. If the context is still not an
        // AppCompatActivity afterwards, no observers are registered and only setStatus and the
        // gender/video check affect the view.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (context as? AppCompatActivity)?.let {
            AVChatManager.localMaskViewStateShowLiveData.observe(it, localMaskObserver)
            AVChatManager.localLayoutZoomInLiveData.observe(it, localLayoutZoomInObserver)
        }
        binding.maskViewBg.setImageResource(R.drawable.img_sp_mrbg)
        // Exceptions from the preference lookup or from starting the request are only printed, so
        // attaching never fails.
        try {
            if (PreferenceManager.getInstance().userGender == 2 || AVChatManager.isVideoChat.not()) {
                visibility = View.GONE
            } else {
                getMaskState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing both observers here stops a detached view from reacting while the activity is
        // still alive.
        AVChatManager.localMaskViewStateShowLiveData.removeObserver(localMaskObserver)
        AVChatManager.localLayoutZoomInLiveData.removeObserver(localLayoutZoomInObserver)
    }

    /**
     * Sets only the message and image for each status; visibility is left to the caller and the
     * observers.
     */
    fun setStatus(status: MaskStatus) {
        when (status) {
            MaskStatus.LOCAL_OFF -> {
                binding.maskViewText.text = TranslateResource.getStringResources("has_close_camera")
                binding.maskViewPlaceholder.setImageResource(R.drawable.room_camera_l)
            }
            MaskStatus.LOCAL_OFF_REMOTE -> {
                binding.maskViewText.text = TranslateResource.getStringResources("not_see_him")
                binding.maskViewPlaceholder.setImageResource(R.drawable.ic_sp_gbdf_off_l)
            }
            MaskStatus.REMOTE_OFF -> {
                binding.maskViewText.text = TranslateResource.getStringResources("he_is_close_camera")
                binding.maskViewPlaceholder.setImageResource(R.drawable.room_camera_l)
            }
            MaskStatus.REMOTE_ERROR -> {
                binding.maskViewText.text = TranslateResource.getStringResources("illegal")
                binding.maskViewPlaceholder.setImageResource(R.drawable.ic_sp_sxwg)
            }
        }
    }
}
