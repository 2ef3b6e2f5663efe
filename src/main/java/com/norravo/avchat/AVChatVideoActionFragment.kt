/*
 * Shows the close control over a video chat screen and keeps side panels and a gift-request push
 * in step with the chat status held by AVChatManager. The status observer is attached in onAttach
 * and removed in onDetach. Each status change, plus one direct call from initView, closes the
 * private-letter panel and the beauty dialog and then registers or unregisters the push receiver
 * depending on whether a chat is active. A gift-request push from another user opens a
 * SelectDialog on the top activity, and a positive click on a send_gift button posts a gift
 * request bound to the fragment's lifecycle.
 */
package com.norravo.avchat

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.CommonApp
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
import com.belviria.common.utils.Log
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.NoDoubleClickListener
import com.model.ReceiveData
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.avchat.databinding.FragmentAvchatActionBinding
import android.content.Context
import android.view.View

class AVChatVideoActionFragment : BaseFragment() {

    private lateinit var binding: FragmentAvchatActionBinding

    /**
     * Push types passed to registerMsgReceiver; handleMsg acts only on demand_gift_dating.
     */
    private val msgType = arrayOf("demand_gift_dating")

    /**
     * The dialog last shown for a gift request, kept so that the next request can dismiss it
     * first.
     */
    private var demandGiftDatingDialog: SelectDialog? = null

    /**
     * Passes the push type and data to handleMsg and returns its result; the same reference is
     * given to unRegisterMsgReceiver in handleDemandGiftRegister and onDetach.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = { pushType, _, receive1 ->
        handleMsg(pushType, receive1)
    }

    private val objectLock = Any()

    private val statusObserve = Observer<AVChatManager.Status> { reset ->
        handleStatusChanged(reset)
    }

    /**
     * Registers while AVChatManager reports an active chat and unregisters otherwise, so gift
     * requests arrive only during a chat; this runs on every status change.
     */
    private fun handleDemandGiftRegister() {
        if (AVChatManager.isChatting) {
            MsgCenter.registerMsgReceiver(msgReceiver, *msgType)
        } else {
            MsgCenter.unRegisterMsgReceiver(msgReceiver)
        }
    }

    /**
     * Returns true only when the current chat is not a video chat; every other path returns false,
     * including one that ends in the exception caught below.
     */
    private fun handleMsg(pushType: String, receive: ReceiveData): Boolean {
        try {
            if (!AVChatManager.isVideoChat) return true

            when (pushType) {
                "demand_gift_dating" -> {
                    // A push without a gift model throws here and is caught below, so no dialog is
                    // shown.
                    val giftModel = receive.extraModel?.giftModel!!
                    // A missing sender gives uid 0; a push whose sender equals the current user's
                    // id is ignored.
                    val uid = receive.from?.getUidValue()?.toInt() ?: 0
                    if (uid != PreferenceManager.getInstance().userId) {
                        synchronized(objectLock) {
                            // The dialog is built and shown on the main dispatcher.
                            launchWithMainDispatcher {
                                // Dismiss any earlier request dialog so that at most one from this
                                // fragment is on screen.
                                demandGiftDatingDialog?.run {
                                    if (isShowing) dismiss()
                                }

                                // The dialog attaches to the current top activity; if that is not
                                // an AppCompatActivity, nothing is shown.
                                val activity = ActivityList.topActivity as? AppCompatActivity
                                activity?.run {
                                    demandGiftDatingDialog = SelectDialog.Builder(this)
                                        .setTitle(giftModel.introTitle ?: "")
                                        .setImageURI(giftModel.filename)
                                        .setMessage(giftModel.introContent ?: "")
                                        .setCancelable(true)
                                        .setNegativeButtonText(TranslateResource.getStringResources(giftModel.buttonLeftType))
                                        .setPositiveButtonText(TranslateResource.getStringResources(giftModel.buttonRightType))
                                        .setListener { which, _ ->
                                            if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED && giftModel.buttonRightType == "send_gift") {
                                                // Only a positive click on a send_gift right button
                                                // sends a gift; the receiver comes from
                                                // AVChatManager, while the push sender's uid is
                                                // passed as roomUid.
                                                sendGift(giftModel.gift_id!!, receive.from?.getUidValue()!!)
                                            }
                                        }
                                        .build()
                                    demandGiftDatingDialog!!.show()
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

    /**
     * Skips all work once the host activity is gone or finishing, then closes open panels and
     * refreshes the push registration.
     */
    private fun handleStatusChanged(status: AVChatManager.Status) {
        if (activity == null || requireActivity().isFinishing) return
        resetAllDialogToClose()
        handleDemandGiftRegister()
    }

    /**
     * Hides the private-letter fragment only when it is both added and visible, using a commit
     * that allows state loss, then dismisses the beauty dialog if it is showing.
     */
    private fun resetAllDialogToClose() = AVChatManager.run {
        //关闭私信页面
        if (privateLetterFragment?.isAdded == true && privateLetterFragment?.isVisible == true) {
            (activity as? AVChatNewActivity)?.supportFragmentManager
                ?.beginTransaction()
                ?.hide(privateLetterFragment!!)
                ?.commitAllowingStateLoss()
        }
        //关闭美颜面板
        beautySettingsDialog?.run {
            if (isShowing) dismiss()
        }
    }

    /**
     * Builds a request for one gift to remoteUid in roomId, which fills both room fields, with
     * roomUid as created_in_id; if the service is null, no request is made.
     */
    private fun sendGift(giftId: String, roomUid: String) = RetrofitManager.getService(AVChatApiService::class.java)?.run {
        val params = LinkedHashMap<String, String>()
        params["gift_id"] = giftId
        params["to_uid"] = AVChatManager.remoteUid.toString()
        params["roomid"] = AVChatManager.roomId
        params["chat_room_id"] = AVChatManager.roomId
        params["number"] = "1"
        params["created_in"] = CreateInType.DATING.value
        params["created_in_id"] = roomUid
        params["dot_create_from"] = CreateInType.VIDEO_CHAT_ASK_GIFT_DIALOG.value
        sendGift(params)
    }?.also {
        // The request is given this fragment and ON_DESTROY as its lifecycle bound; the success
        // body is not used.
        RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
            override fun onNextEvent(state: BaseResponse<String>) {
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, this, Lifecycle.Event.ON_DESTROY)
    }

    override fun getLayoutId(): Int = R.layout.fragment_avchat_action

    override fun initView() {
        super.initView()
        // Requires layout to be set before initView runs.
        binding = FragmentAvchatActionBinding.bind(layout!!)
        CommonApp.iBridgeListener?.addFirstPayView(binding.root)
        // Pushes the top line below the status bar.
        binding.actionTopLine.run {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtil.getStatusBarHeight()
        }
        AVChatManager.run {
            // Entering from an idle chat with no dating state marks speed dating as about to
            // start.
            if (avChatStatusLiveData.value == AVChatManager.Status.IDLE && datingStatusLiveData.value == AVChatManager.SpeedDatingStatus.NONE) {
                datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING
            }
        }

        // Clicks that come within 1000 of the previous one are dropped; the host activity handles
        // the close.
        binding.avChatClose.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                Log.d("AAAAAA", "setOnClickListener=${AVChatManager.avChatStatusLiveData.value}")
                (activity as? AVChatNewActivity)?.actionCloseClick("click")
            }
        })

        // Applies the current status right away instead of waiting for the observer; the status
        // LiveData must already hold a value.
        handleStatusChanged(AVChatManager.avChatStatusLiveData.value!!)
        PressEffectUtil.addPressEffect(binding.avChatClose)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observes with the fragment as owner; the observer is also removed explicitly in
        // onDetach.
        AVChatManager.avChatStatusLiveData.observe(this, statusObserve)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the child fragments synchronously so that none outlive this view.
        childFragmentManager.fragments.let { fragments ->
            if (fragments.isNotEmpty()) {
                val transaction = childFragmentManager.beginTransaction()
                fragments.forEach {
                    transaction.remove(it)
                }
                transaction.commitNowAllowingStateLoss()
            }
        }
        PressEffectUtil.removePressEffect(binding.avChatClose)
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering here also covers the case where a chat was still active when the fragment
        // left.
        AVChatManager.avChatStatusLiveData.removeObserver(statusObserve)
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
    }
}
