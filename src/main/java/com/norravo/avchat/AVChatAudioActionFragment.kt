/*
 * Shows the voice-call action panel and, while a call is active, turns incoming
 * "demand_gift_dating" messages from the other user into a dialog that can send one gift. The
 * status observer is attached in onAttach and removed in onDetach, and initView also applies the
 * current status once. Each status change calls handleDemandGiftRegister, which subscribes
 * msgReceiver while AVChatManager.isChatting and unsubscribes otherwise. Incoming messages go
 * through handleMsg, which builds the dialog on the main dispatcher. A positive click on a
 * "send_gift" button calls sendGift with the requester's uid.
 */
package com.norravo.avchat

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.norravo.avchat.AVChatManager.Status
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.avchat.databinding.FragmentAvchatActionVoiceBinding

class AVChatAudioActionFragment : BaseFragment() {

    private lateinit var binding: FragmentAvchatActionVoiceBinding

    /**
     * Only one request dialog is kept, so a newer request dismisses the visible one before
     * replacing this reference.
     */
    private var demandGiftDatingDialog: SelectDialog? = null

    private val msgType = arrayOf("demand_gift_dating")

    /**
     * One fixed instance, so unRegisterMsgReceiver can remove the same reference that was
     * registered. The middle argument is ignored.
     */
    private val msgReceiver = object : (String, String, ReceiveData) -> Boolean {
        override fun invoke(type: String, unused: String, msg: ReceiveData): Boolean {
            return handleMsg(type, msg)
        }

    }

    private val objectLock = Any()

    private val statusObserve = Observer<Status> { handleStatusChanged(it) }

    private fun handleDemandGiftRegister() {
        if (AVChatManager.isChatting) {
            MsgCenter.registerMsgReceiver(msgReceiver, *msgType)
        } else {
            MsgCenter.unRegisterMsgReceiver(msgReceiver)
        }
    }

    /**
     * Returns true without doing anything during video chats. Otherwise it returns false, whether
     * a dialog was shown, the message was skipped or an exception was caught.
     */
    private fun handleMsg(type: String, msg: ReceiveData): Boolean {
        try {
            if (AVChatManager.isVideoChat) {
                return true
            }
            when (type) {
                "demand_gift_dating" -> {
                    // A missing gift model throws here. The catch below only prints it, so the
                    // request is dropped.
                    val giftModel = msg.extraModel?.giftModel!!
                    // A missing sender uid becomes 0. A non-numeric one throws
                    // NumberFormatException and the message is dropped.
                    val uid = msg.from?.getUidValue()?.toInt() ?: 0
                    // Requests whose sender matches the logged-in user are ignored.
                    if (uid != PreferenceManager.getInstance().userId) {
                        // The lock covers only the launch call. The dismiss and show steps run
                        // later on the main dispatcher, outside it.
                        synchronized(objectLock) {
                            launchWithMainDispatcher {
                                if (demandGiftDatingDialog?.isShowing == true) {
                                    demandGiftDatingDialog?.dismiss()
                                }
                                // With no top activity there is nowhere to show the dialog, and
                                // the request is silently discarded.
                                ActivityList.topActivity?.let {
                                    demandGiftDatingDialog =
                                        SelectDialog.Builder(it).setTitle(giftModel.introTitle ?: "")
                                            .setImageURI(giftModel.filename)
                                            .setMessage(giftModel.introContent ?: "")
                                            .setCancelable(true)
                                            .setNegativeButtonText(
                                                TranslateResource.getStringResources(
                                                    giftModel.buttonLeftType
                                                )
                                            )
                                            .setPositiveButtonText(
                                                TranslateResource.getStringResources(
                                                    giftModel.buttonRightType
                                                )
                                            )
                                            .setListener { which, isChecked ->
                                                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                                    // Only a right button typed "send_gift" sends
                                                    // anything. Other positive-button types and the
                                                    // negative button do nothing here.
                                                    if (giftModel.buttonRightType == "send_gift") {
                                                        sendGift(
                                                            giftModel.gift_id!!,
                                                            msg.from?.getUidValue()!!
                                                        )
                                                    }
                                                }
                                            }.build()
                                    demandGiftDatingDialog?.show()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun handleStatusChanged(status: Status) {
        // Status changes that arrive while detached or while the activity finishes leave the
        // registration untouched.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        handleDemandGiftRegister()
    }

    private fun sendGift(giftId: String, roomUid: String) {
        // Sends one gift to AVChatManager.remoteUid and records the requester's uid as
        // created_in_id. If getService returns null, no request is made.
        RetrofitManager.getService(AVChatApiService::class.java)?.sendGift(
            mapOf(
                "gift_id" to giftId,
                "to_uid" to AVChatManager.remoteUid.toString(),
                "roomid" to AVChatManager.roomId,
                "chat_room_id" to AVChatManager.roomId,
                "number" to "1",
                "created_in" to CreateInType.DATING.value,
                "created_in_id" to roomUid,
                "dot_create_from" to CreateInType.VOICE_CHAT_ASK_GIFT_DIALOG.value
            )
        )?.let {
            RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
                // The response body is not read. Success and failure leave the UI unchanged apart
                // from the base error handling.
                override fun onNextEvent(t: BaseResponse<String>) {
                    // Nothing to do on success.
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, true, this, Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_avchat_action_voice
    }

    override fun initView() {
        super.initView()

        // The layout must already be inflated here, otherwise the !! throws.
        binding = FragmentAvchatActionVoiceBinding.bind(layout!!)

        val params = binding.actionTopLine.layoutParams as ConstraintLayout.LayoutParams
        // Moves the top line down by the status-bar height so the panel starts below it.
        params.topMargin = ScreenUtil.getStatusBarHeight()


        // Syncs the receiver with the current call state right away. It throws if the LiveData has
        // no value yet.
        handleStatusChanged(AVChatManager.avChatStatusLiveData.value!!)
    }

    //----------------------------------------------------------------------------
    //---------fragment lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach with the fragment as owner, so it pairs with the removeObserver
        // call in onDetach.
        AVChatManager.avChatStatusLiveData.observe(this, statusObserve)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every child fragment at once, with state loss allowed, so none outlives this
        // view.
        val childFragments = childFragmentManager.fragments
        if (childFragments.isNotEmpty()) {
            childFragmentManager.beginTransaction().also {
                for (childFragment in childFragments) {
                    it.remove(childFragment)
                }
            }.commitNowAllowingStateLoss()
        }
    }

    override fun onDetach() {
        super.onDetach()
        AVChatManager.avChatStatusLiveData.removeObserver(statusObserve)
        // Unregisters even if a call is still active, so the receiver never outlives the fragment.
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
    }
}
