/*
 * A bottom control bar for the chat screen. It inflates its layout at construction, but only wires
 * observers, click handlers and press effects once it is attached to a window, and it undoes them
 * on detach. Room data from AVChatManager updates the cached RoomDatingIn and shows or hides the
 * lucky gift entry. That entry's id and intro texts later feed the reminder dialog and the gift
 * request. Any status change hides the private-letter panel and dismisses the more-actions sheet,
 * both of which the bar toggles through the hosting activity's fragment manager.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.base.RootActivity
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.RoomDatingIn
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.InputRoomLiteDialogActivity
import com.norravo.avchat.R
import com.norravo.avchat.databinding.LayoutAvchatBottomControlBarBinding
import com.norravo.avchat.widget.bottomtools.AVChatBottomMoreFragment1
import kotlin.jvm.JvmOverloads

class AVChatBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val binding = LayoutAvchatBottomControlBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only in setLuckyGiftIcon when the lucky star is shown; reading one before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var luckyGiftId: String
    private lateinit var luckyGiftIntro: String
    private lateinit var luckyGiftIntroSmall: String

    /**
     * Starts empty until the first non-null room emission; the gift button reads nickname and
     * avatar from it.
     */
    private var roomDate = RoomDatingIn()

    /**
     * Non-null while the more-actions sheet exists; the sheet's own callback resets it to null so
     * the next tap builds a new one.
     */
    private var bottomMoreActionDialogFragment: AVChatBottomMoreFragment1? = null

    /**
     * Null emissions are ignored, so the previous room data and lucky gift icon stay as they were.
     */
    private val roomDatingInObserver = Observer<RoomDatingIn?> {
        roomDate = it ?: return@Observer
        setLuckyGiftIcon(it.luckyStar)
    }

    /**
     * Reacts to every status emission regardless of its value.
     */
    private val statusObserve = Observer<AVChatManager.Status> {
        AVChatManager.privateLetterFragment?.let { fragment ->
            if (fragment.isAdded && fragment.isVisible) {
                // Only an AVChatNewActivity host has hideRoomMessageView; under any other activity
                // this step does nothing.
                OtherUtils.findContextTargetActivity(context)
                    .run {
                        if (this is AVChatNewActivity) this else null
                    }?.hideRoomMessageView()
            }
        }

        bottomMoreActionDialogFragment?.run {
            if (this.isVisible) bottomMoreActionDialogFragment?.dismiss()
        }
    }

    private fun clickPrivateLetter() {
        // Fetched lazily from the bridge and kept on AVChatManager; onDetachedFromWindow clears
        // it, so a later attach fetches it again.
        if (AVChatManager.privateLetterFragment == null)
            AVChatManager.privateLetterFragment = CommonApp.iBridgeListener?.privateLetterFragment

        val act = OtherUtils.findContextTargetActivity(context).run {
            if (this is AVChatNewActivity) this else null
        }

        act?.let { activity ->
            val transaction = activity.supportFragmentManager.beginTransaction()
            AVChatManager.privateLetterFragment!!.run {
                // Three-way toggle: if the fragment is not yet added, it goes into
                // avChatFragmentContainer; if it is showing, it is hidden; otherwise it is shown
                // again. commitNowAllowingStateLoss runs synchronously, so isAdded and isVisible
                // are already current on the next tap, and it does not throw after the state is
                // saved.
                when {
                    !this.isAdded ->
                        transaction.add(
                            R.id.avChatFragmentContainer,
                            this,
                            PRIVATE_LETTER_FRAGMENT_TAG
                        ).commitNowAllowingStateLoss()

                    this.isVisible ->
                        transaction.hide(this).commitNowAllowingStateLoss()

                    else ->
                        transaction.show(this).commitNowAllowingStateLoss()
                }
            }
        }
    }

    private fun clickSaySomething() {
        AVChatManager.run {
            // The click time travels as the startTime extra, with remoteUid sent as a string.
            val startTime = System.currentTimeMillis()
            val intent = Intent(context, InputRoomLiteDialogActivity::class.java).putExtra(
                "av_chat", true
            ).putExtra("uid", remoteUid.toString()).putExtra("startTime", startTime)
            context.startActivity(intent)
        }
    }

    private fun initOnClick() {
        binding.sendMessage.onClick {
            clickSaySomething()
        }

        binding.moreButton.onClick {
            // A second tap closes the open sheet; the isRemoving check skips a dismiss while a
            // removal is already in progress.
            if (bottomMoreActionDialogFragment != null) {
                if (!bottomMoreActionDialogFragment!!.isRemoving) bottomMoreActionDialogFragment!!.dismiss()
            } else {
                bottomMoreActionDialogFragment = AVChatBottomMoreFragment1 {
                    bottomMoreActionDialogFragment = null
                }

                (context as RootActivity).supportFragmentManager.run {
                    bottomMoreActionDialogFragment!!.show(
                        this,
                        MORE_ACTION_FRAGMENT_TAG
                    )
                }
            }
        }

        binding.privateMsgButton.onClick {
            clickPrivateLetter()
        }

        binding.mallButton.onClick {
            // The page opens at three quarters of the screen height, e.g. 2400 px gives 1800.
            CommonApp.iBridgeListener?.toVip(context, 0, ScreenUtil.getScreenHeight() * 3 / 4)
        }

        binding.kanTaIcon.onClick {
            // A null value counts as true, so the first tap on an unset value stores false; false
            // then flips to true, and so on.
            val isKanTa = !(AVChatManager.avChatKanTaLiveData.value ?: true)
            AVChatManager.avChatKanTaLiveData.value = isKanTa
            updateKanTaIconState(isKanTa)
        }

        binding.luckyGiftLayout.onClick {
            try {
                // While the tips preference is on, a dialog comes first. Any action reported by
                // its listener sends the gift, and only the positive button also turns the tips
                // off. Exceptions from this block are swallowed.
                if (PreferenceManager.getInstance().luckyStarGiftTips) {
                    SelectDialog.Builder(context)
                        .setTitle(luckyGiftIntro)
                        .setMessage(luckyGiftIntroSmall)
                        .setNegativeButtonText(TranslateResource.getStringResources("send_out"))
                        .setPositiveButtonText(TranslateResource.getStringResources("dont_remind"))
                        .setListener { which, _ ->
                            if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) PreferenceManager.getInstance().luckyStarGiftTips = false
                            sendGift()
                        }.build().show()
                } else sendGift()
            } catch (e: Exception) {
            }
        }

        binding.giftButton.onClick {
            CommonApp.avChatBridge?.showGiftPickDialog(
                GIFT_PICK_FRAGMENT_TAG,
                AVChatManager.remoteUid,
                roomDate.nickname,
                roomDate.avatar
            )
        }
    }

    private fun initSendGiftIcon() {
        ImageLoader.displayAnimatedWebp(context, R.drawable.gif_maker, binding.giftButton)
    }

    private fun initView() {
        initSendGiftIcon()
    }

    private fun sendGift() {
        // LinkedHashMap keeps the parameters in insertion order; to_uid takes chatRoomId while
        // roomid and created_in_id take remoteUid.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["to_uid"] = AVChatManager.chatRoomId
        params["gift_id"] = luckyGiftId
        params["sendType"] = "0"
        params["number"] = "1"
        params["roomid"] = AVChatManager.remoteUid.toString()
        params["created_in"] = CreateInType.DATING.value
        params["created_in_id"] = AVChatManager.remoteUid.toString()
        params["created_from"] = ""
        // If the service or the call comes back null, no request is made and nothing is logged.
        RetrofitManager.getService(BaseApiService::class.java)?.run {
            this.sendGiftCreate(params)?.run {
                // The request is tied to the ON_DESTROY lifecycle event.
                RetrofitManager.performRequest(
                    this,
                    object : NetSubscriber<Any>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            LoggUtil.logDebug("video_chat sendGift error: ${e.message}")
                        }

                        override fun onNextEvent(t: Any) {
                            t as BaseResponse<*>
                            LoggUtil.logDebug("video_chat sendGift success")
                        }
                    },
                    true,
                    null,
                    Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }

    private fun setLuckyGiftIcon(luckyStar: RoomDatingIn.LuckyStar) {
        // An is_show value of 0 hides the lucky gift entry and any other value shows it. The luck
        // tag appears only when luck equals the string 1, and the icon is loaded at 168 by 168.
        if (luckyStar.is_show() != 0) {
            luckyGiftId = luckyStar.gift_id
            luckyGiftIntro = luckyStar.intro
            luckyGiftIntroSmall = luckyStar.intro_small
            binding.luckyGiftLayout.visibility = View.VISIBLE

            binding.luckyGiftTag.visibility = if (TextUtils.equals("1", luckyStar.luck)) View.VISIBLE else View.GONE

            ImageLoader.displayImage(
                context,
                luckyStar.icon,
                binding.luckyGiftIcon,
                false,
                168,
                168, false
            )
        } else binding.luckyGiftLayout.visibility = View.GONE
    }

    private fun updateKanTaIconState(isKanTa: Boolean) {
        // The on and off states differ only in the background drawable.
        if (isKanTa) binding.kanTaIcon.setBackgroundResource(R.drawable.ic_sp_gbdf)
        else binding.kanTaIcon.setBackgroundResource(R.drawable.ic_sp_gbdf_off)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        PressEffectUtil.addPressEffect(
            binding.moreButton,
            binding.privateMsgButton,
            binding.mallButton,
            binding.kanTaIcon,
            binding.giftButton,
            binding.luckyGiftLayout
        )

        // The context is swapped to the current activity before the AppCompatActivity check below,
        // so the observers bind to that activity's lifecycle; without an AppCompatActivity, no
        // observer is registered.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)

        (context as? AppCompatActivity)?.run {
            AVChatManager.roomDatingInLiveData.observe(this, roomDatingInObserver)
            AVChatManager.avChatStatusLiveData.observe(this, statusObserve)
        }

        initView()

        // Click handlers are reassigned on each attach, replacing the earlier listeners.
        initOnClick()

        // Makes the bar take focus and clicks itself, so touches on its empty areas are not passed
        // to views behind it.
        isFocusable = true
        isClickable = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        PressEffectUtil.removePressEffect(
            binding.moreButton,
            binding.privateMsgButton,
            binding.mallButton,
            binding.kanTaIcon,
            binding.giftButton,
            binding.luckyGiftLayout
        )

        // The observers were bound to the activity, which can outlive this view, so they are
        // removed here to stop updates reaching a detached bar.
        AVChatManager.roomDatingInLiveData.removeObserver(roomDatingInObserver)
        AVChatManager.avChatStatusLiveData.removeObserver(statusObserve)

        // Clears the shared fragment reference so the next clickPrivateLetter fetches a fresh
        // instance.
        AVChatManager.privateLetterFragment = null

        // Dismisses a sheet that is still open and drops the reference, so a reattached bar starts
        // with no sheet.
        if (bottomMoreActionDialogFragment != null) {
            bottomMoreActionDialogFragment?.run {
                if (!isRemoving) dismiss()
            }
            bottomMoreActionDialogFragment = null
        }
    }

    /**
     * Tags under which the fragments are added to or shown in the fragment manager.
     */
    private companion object {
        @Deprecated("内部控制")
        const val GIFT_PICK_FRAGMENT_TAG = "AVChatGiftPickerDialogFragment"

        @Deprecated("内部控制")
        const val MORE_ACTION_FRAGMENT_TAG = "AVChatBottomMoreActionDialogFragment"

        @Deprecated("内部控制")
        const val PRIVATE_LETTER_FRAGMENT_TAG = "privateLetterFragment"
    }

}
