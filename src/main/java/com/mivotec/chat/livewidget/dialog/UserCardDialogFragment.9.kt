package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.mivotec.chat.livewidget.viewmodel.UserCardViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.HomepageCard
import com.model.SeatListDataItem
import com.model.UserInfo
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import app.res.DrawableIds
import kotlin.jvm.JvmStatic
import org.libpag.PAGFile
import java.io.File

class UserCardDialogFragment :
    BaseBindingDialogFragment<com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding>() {
    private var source = 0
    private var uidUserCard: String? = null
    private var groupId: String? = ""
    var seatListDataItem: SeatListDataItem? = null
    private var refreshMedals = false
    var atCallback: ((String) -> Unit)? = null
    var seatViewArr: ArrayList<out ViewBinding> = ArrayList<ViewBinding>()

    private val viewModel by viewModels<UserCardViewModel>()

    private fun userCardTop(bean: HomepageCard) {
        if (!bean.image.isNullOrEmpty()) {
            binding.ivImgUsercardTop.visibility = View.VISIBLE
            binding.pvImgUsercardTop.visibility = View.GONE

            (binding.ivImgUsercardTop.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = ViewIds.v_bg
                topToTop = ViewIds.v_bg
                topMargin = 0
            }.let {
                binding.ivImgUsercardTop.layoutParams = it
            }

            ImageLoader.displayImage(this, bean.image!!, binding.ivImgUsercardTop, false)
        } else if (!bean.image_pag.isNullOrEmpty()) {
            binding.ivImgUsercardTop.visibility = View.GONE
            binding.pvImgUsercardTop.visibility = View.VISIBLE
            OtherUtils.loadFile(
                viewLifecycleOwner,
                bean.image_pag ?: ""
            ) { isSuccess: Boolean, result: File? ->
                if (!isSuccess || result == null || result?.exists() != true) return@loadFile
                // The file loads asynchronously and can finish after the view is destroyed, so the
                // binding is touched only while it still exists.
                if (bindingValue == null) return@loadFile
                binding.pvImgUsercardTop.composition = PAGFile.Load(result?.absolutePath)
                // Starts from the first frame each time a new composition is set.
                binding.pvImgUsercardTop.progress = 0.0
                binding.pvImgUsercardTop.setRepeatCount(-1)
                binding.pvImgUsercardTop.play()

            }
        } else {
            binding.ivImgUsercardTop.visibility = View.GONE
            binding.pvImgUsercardTop.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(uid: String, source: Int = 0, groupId: String? = null): UserCardDialogFragment {
            return UserCardDialogFragment().apply {
                // These keys must match the ones read in onViewCreated.
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putInt("source", source)
                    putString("group_id", groupId)
                }
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun initView() {
        binding.tvGiftGiving.text = TranslateResource.getStringResources("give_gifts")
        binding.tvGiftGiving2.text = TranslateResource.getStringResources("give_gifts")
        binding.tvLive.text = TranslateResource.getStringResources("to_join_in")
        binding.llLive.onClick {

        }
        binding.vClose.onClick {
            dismissAllowingStateLoss()
        }
        binding.flAvatar.onClick {
            RouteUtils.routeToUserInfo(uidUserCard ?: "", page = RouterConstants.PAGE_LIVE_ROOM)
        }
        binding.tvId.onClick {
            val uid = viewModel.userInfoLiveData.value?.uid ?: ""
            ClipboardUtil.copyToClipboard(uid)
        }
        binding.ivFollow.onClick {
            viewModel.favUser(uidUserCard ?: "", groupId ?: "")
        }
        binding.ivCall.onClick {
            // A blank uid is ignored before the loading dialog appears, so no spinner is left
            // showing.
            if (uidUserCard.isNullOrBlank()) return@onClick
            showLoadingDialog()
            viewModel.sendCall(CallRoomData(id = groupId, to_uid = uidUserCard!!), {
                dismiss()
                dismissLoadingDialog()
                showVoiceCallerDialog(it, CallingDialogFragment.CALL_FROM_OUTGOING)
            }) { code: Int, s: String ->
                if (code == 3009 || code == 3008) {
                    netCheckEnv {
                        viewModel.acquireNetCallEnv({
                            if (it == null) return@acquireNetCallEnv
                            // The engine is initialised with the returned environment before it is
                            // started. The dialog is shown only after both steps.
                            NetCallStateMachine.instance.initEngine(requireContext(), it)
                            NetCallStateMachine.instance.startEngine()
                            dismiss()
                            dismissLoadingDialog()
                            showPstnVoiceCallDialog(it, CallingDialogFragment.CALL_FROM_OUTGOING)
                        }) { code, msg ->
                            ToastUtil.showErrToast(msg)
                            dismissLoadingDialog()
                            dismiss()
                        }
                    }
                } else {
                    ToastUtil.showErrToast(s)
                    dismissLoadingDialog()
                    dismiss()
                }
            }
        }
        binding.ivPrivateChat.onClick {
            startConversation(uidUserCard ?: "")
            dismiss()
        }
        binding.llGiftGiving.onClick {
            uidUserCard?.let {
                // Without seat data, a minimal item is built from the uid alone.
                val data = seatListDataItem ?: SeatListDataItem(it)
                dismiss()
                showGiftSendDialog(data)
            }
        }
        binding.llGiftGiving2.onClick {
            uidUserCard?.let {
                val data = seatListDataItem ?: SeatListDataItem(it)
                // Users on a seat, meaning they have a seatIndex, get the regular gift dialog.
                // Everyone else gets the blind-gift dialog.
                if (!data.seatIndex.isNullOrBlank()) {
                    showGiftSendDialog(data)
                    dismiss()
                } else {
                    dismiss()
                    showBlindGiftSendDialog(it)
                }

            }
        }
        binding.ivUserCardMore.onClick {
            // Falls back to the current user's uid while the card's user info has not loaded.
            val uid = viewModel.userInfoLiveData.value?.uid ?: OtherUtils.getMyInfo().uid ?: ""
            SheetControlCenterDialogFragment.newInstance(uid, groupId ?: "").show(childFragmentManager)
        }

        binding.ivMuteChat.onClick {
            if (!LoveCheckUtil.checkCoupleBeforeAction()) return@onClick
        }

        context?.let {
            // The registration is paired with the unregister in onDestroyView.
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter().apply {
                    addAction("fav")
                    addAction("unFav")
                    addAction("setAsBlack")
                    addAction("unSetAsBlack")
                },
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            handleOnReceive(context, intent)
        }
    }

    fun handleOnReceive(context: Context, intent: Intent) {
        // Four actions are registered but only fav and unFav change the card. The blacklist
        // actions fall through with no effect.
        when (intent.action) {
            "fav" -> {
                val uid = intent.getStringExtra("uid")
                // The broadcast applies only to the user this card shows, and only while the view
                // exists.
                if (uid == uidUserCard && bindingValue != null) {
                    binding.ivFollow.visibility = View.GONE
                    binding.vLineFollow.visibility = View.GONE
                }
            }

            "unFav" -> {
                val uid = intent.getStringExtra("uid")
                if (uid == uidUserCard && bindingValue != null) {
                    binding.ivFollow.visibility = View.VISIBLE
                    binding.vLineFollow.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onDestroyView() {
        // Unregistering a receiver that was never registered throws, for example when context was
        // null in initView. That case is swallowed here.
        try {
            context?.unregisterReceiver(receiver)
        } catch (_: Exception) {
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Marks that the screen was left, so the next resume reloads the medal count.
        refreshMedals = true
    }

    override fun onResume() {
        super.onResume()
        // The flag starts false, so the first resume after opening does not refresh. A refresh
        // happens only after returning from a pause.
        if (refreshMedals) {
            refreshMedals = false
            // For example, medal_count 3 shows the achieved-count text with "3". A null or zero
            // count shows the no-achievements text instead.
            viewModel.getUserInfoConfig("medals_count|medals", uidUserCard ?: "", {
                val count = it.medal_count?.value ?: 0
                when (source) {
                    // Source 1 hides the medal row entirely, whatever the count.
                    1 -> {
                        binding.tvMedal.visibility = View.GONE
                    }

                    else -> {
                        binding.tvMedal.visibility = View.VISIBLE
                        binding.tvMedal.text = if (count > 0) {
                            TranslateResource.getStringResources("haveAnhAchievedCount", "$count")
                        } else {
                            TranslateResource.getStringResources("no_achievements_yet")
                        }
                    }
                }
            }, lifecycleOwner = viewLifecycleOwner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            uidUserCard = it.getString("uid")
            groupId = it.getString("group_id")
            source = it.getInt("source")
        }
        // Without a uid argument, no layout switching and no user info request happen.
        uidUserCard?.let { uid ->
            if (CommonApp.configProvider?.getCName() == "mimi") {
                binding.clFanGroup.visibility = View.GONE
                binding.clContributionAndFanGroupMimi.visibility = View.VISIBLE
            } else {
                binding.clFanGroup.visibility = View.VISIBLE
                binding.clContributionAndFanGroupMimi.visibility = View.GONE
            }
            // The own card hides the gift, chat and report actions
            if (TextUtils.equals(uid, PreferenceManager.instance.userId.toString())) {
                binding.llGiftGivingAndPk.visibility = View.GONE
                binding.llGiftGivingAndVideoChat.visibility = View.GONE
                binding.llUserBtn.visibility = View.GONE
                binding.ivReport.visibility = View.GONE
            } else {
                binding.llUserBtn.visibility = View.VISIBLE
                binding.ivReport.visibility = View.VISIBLE
                binding.llGiftGivingAndPk.visibility = View.VISIBLE
                binding.llGiftGivingAndVideoChat.visibility = View.GONE
                // The "mimi" configuration overrides the defaults just set: it swaps in the
                // video-chat row and hides its video button.
                if (CommonApp.configProvider?.getCName() == "mimi") {
                    binding.llGiftGivingAndPk.visibility = View.GONE
                    binding.llGiftGivingAndVideoChat.visibility = View.VISIBLE
                    binding.videoChatButton.visibility = View.GONE
                } else {
                    binding.llGiftGivingAndPk.visibility = View.VISIBLE
                    binding.llGiftGivingAndVideoChat.visibility = View.GONE
                }
            }
            // Source 1 hides both gift rows last, overriding the own-card and configuration
            // choices above.
            if (source == 1) {
                binding.llGiftGivingAndPk.visibility = View.GONE
                binding.llGiftGivingAndVideoChat.visibility = View.GONE
            }
            viewModel.getUserInfo(uid, groupId ?: "", {
                idOrNiceNumber(it)
            }, viewLifecycleOwner)
        }
    }

    @SuppressLint("SetTextI18n")
    fun idOrNiceNumber(userInfo: UserInfo) {
        if (!userInfo.nice_number.isNullOrEmpty()) {
            binding.tvId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
            // A level above 1 gets the ssr background and the mask image. Level 1 or below gets
            // the sr background with no mask.
            if (userInfo.niceIdLevel > 1) {
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(DrawableIds.bg_nice_number_ssr)
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    binding.viewNiceNumber.ivNiceNumberMask.context,
                    DrawableIds.ic_nice_number_mask, binding.viewNiceNumber.ivNiceNumberMask
                )
            } else {
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.GONE
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(DrawableIds.bg_nice_number_sr)
            }
            // For example, nice_number "520" is shown as "ID 520". Copying still puts the real uid
            // on the clipboard.
            binding.viewNiceNumber.tvNiceNumber.text = "ID ${userInfo.nice_number}"
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.VISIBLE
            binding.viewNiceNumber.root.onClick {
                ClipboardUtil.copyToClipboard(userInfo.uid)
            }

        } else {
            binding.tvId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            // For example, uid "10086" is shown as "id:10086".
            binding.tvId.text = "id:${userInfo.uid}"
            binding.tvId.onClick {
                ClipboardUtil.copyToClipboard(userInfo.uid)
            }
        }
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun setDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
