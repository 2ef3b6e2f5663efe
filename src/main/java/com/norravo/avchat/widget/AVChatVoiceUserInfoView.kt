/*
 * Shows the remote party's avatar, nickname and a favourite button during a voice call, and stays
 * hidden until user data arrives. While attached, it observes AVChatManager.remoteUidLiveData
 * under the host AppCompatActivity. Each non-zero uid calls getUserInfo, whose response goes to
 * setData to fill the views and reveal the layout. Tapping the favourite button posts addFav; an
 * "ok" status hides the button and sends a package-scoped "fav" broadcast, and the receiver
 * handles "fav" and "unFav" so each attached instance keeps the same button state.
 */
package com.norravo.avchat.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.constants.CreateInType
import com.belviria.common.net.Apis
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.model.UserInfo
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.LayoutAvchatUserInfoVoiceBinding

class AVChatVoiceUserInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutAvchatUserInfoVoiceBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        with(binding) {
            rivAvatar.setOnClickListener {
                clickAvatar()
            }
            tvFav.setOnClickListener {

                clickFav()
            }
        }
    }

    /**
     * A uid of 0 is skipped, so the current data stays on screen; an emission of 123 calls
     * getUserInfo(123).
     */
    private val observer = Observer<Int> {
        if (it != 0) {
            getUserInfo(it)
        }
    }

    /**
     * Reads the uid and room id from AVChatManager at click time, not from the last loaded
     * profile, and casts the view's context to Activity.
     */
    private fun clickAvatar() {
        CommonApp.iBridgeListener?.showUserHomePage(
            context as Activity,
            AVChatManager.remoteUid.toString(),
            AVChatManager.roomId.toString(),
            CreateInType.VOICE.value
        )
    }

    /**
     * No request is made when getService returns null, and both roomid and created_in_id carry the
     * room id.
     */
    private fun clickFav() {
        RetrofitManager.getService(BaseApiService::class.java)?.addFav(
            mapOf<String, String>(
                Pair("fuid", AVChatManager.remoteUid.toString()),
                Pair("roomid", AVChatManager.roomId),
                Pair("created_in_id", AVChatManager.roomId),
                Pair("created_in", CreateInType.DATING.value),
            )
        )?.also { api ->
            RetrofitManager.performRequest(
                api, object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {

                        with(t as BaseResponse<*>) {
                            // Only an "ok" status changes the UI; other statuses leave the button
                            // visible. The broadcast is limited to this app's package, matching
                            // the not-exported receiver, so it also reaches this view's own
                            // receiver.
                            if (status == "ok") {
                                ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                                binding.tvFav.isInvisible = true
                                context.sendBroadcast(
                                    Intent(
                                        "fav"
                                    ).setPackage(context.packageName)
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true, context.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY
            )
        }
    }

    private fun getUserInfo(uid: Int) {
        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfo(
            mapOf<String, String>(
                Pair(
                    "infos", Apis.getApiUserInfo(
                        "nickname", "is_fav", "avatar"
                    )
                ), Pair("uid", uid.toString())
            )
        )?.also { api ->
            RetrofitManager.performRequest(
                api, object : NetSubscriber<Any>() {
                    // A null data field leaves the view as it was, so it stays hidden if no
                    // earlier response filled it.
                    override fun onNextEvent(t: Any) {
                        (t as BaseResponse<*>).data?.let {
                            setData(it as UserInfo)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true, context.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY
            )
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setData(userInfo: UserInfo) {
        isVisible = true
        binding.apply {
            tvName.text = userInfo.nickname
            // Invisible rather than gone keeps the button's space, so the layout does not shift
            // when isFav is "1".
            tvFav.isInvisible = userInfo.isFav == "1"
            rivAvatar.setRoundPercent(1.0f)
            // 56 * 3 passes 168 for both size arguments.
            ImageLoader.displayImage(
                context, userInfo.avatar, rivAvatar, 56 * 3, 56 * 3, false
            )
        }
    }

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are ignored; "fav" hides the button, and any other action,
            // here only "unFav" through the filter, shows it again.
            if (intent.action != null) {
                if (intent.action == "fav") {
                    binding.tvFav.isInvisible = true
                } else {
                    binding.tvFav.isVisible = true
                }
            }

        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PressEffectUtil.addPressEffect(binding.tvFav)
        // The context swap runs before the activity lookup and receiver registration, which both
        // read context. If the activity found is not an AppCompatActivity, the uid is never
        // observed and no profile loads.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)

        val activity = OtherUtils.findContextTargetActivity(context)
        if (activity is AppCompatActivity) {
            AVChatManager.remoteUidLiveData.observe(activity, observer)
        }

        ContextCompat.registerReceiver(context, receiver, IntentFilter().apply {
            addAction("fav")
            addAction("unFav")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PressEffectUtil.removePressEffect(binding.tvFav)
        AVChatManager.remoteUidLiveData.removeObserver(observer)
        // Unregistering is wrapped so an exception there does not stop detaching.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }
}
