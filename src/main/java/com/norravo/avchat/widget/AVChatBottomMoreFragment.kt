/*
 * Shows a bottom sheet of call controls (switch camera, camera mask toggle, beauty panel,
 * loudspeaker and mic) that reads and writes shared LiveData on AVChatManager. onCreateView
 * inflates the binding. onActivityCreated sizes the sheet, registers the observers once, loads the
 * current state into the switches and attaches the listeners. Switch states are the inverse of the
 * LiveData values: checked means not muted, or mask hidden. Observers are tied to the activity and
 * removed in onDestroy, and every dismissal runs the supplied callback.
 */
package com.norravo.avchat.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getLifecycleOwner
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.model.VideoMask
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.avchat.databinding.DialogFragmentAvchatBottomMoreActionBinding

/**
 * dismissCallBack runs from onDismiss on every dismissal; by default it does nothing.
 */
class AVChatBottomMoreFragment(private val dismissCallBack: () -> Unit = {}) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogFragmentAvchatBottomMoreActionBinding
    // Stops a second onActivityCreated on the same instance from registering the observers twice.
    private var initView = false

    // requireActivity throws when the fragment is not attached, so this returns null and
    // initObserve then registers nothing.
    private fun getActivityOrNull(): FragmentActivity? {
        return try {
            requireActivity()
        } catch (e: Throwable) {
            null
        }
    }


    // Any status change closes the beauty settings dialog if it is showing; the status value
    // itself is ignored.
    private val statusObserve: Observer<AVChatManager.Status> = Observer {
        AVChatManager.beautySettingsDialog?.takeIf { it.isShowing }?.let {
            AVChatManager.beautySettingsDialog?.dismiss()
        }
    }

    // A value of true means the mask view is shown, so the toggle is unchecked; false checks it.
    private val localMaskViewObserve = Observer<Boolean> {
        binding.cameraToggle.isChecked = !it
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero leaves the call screen behind the sheet undimmed.
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }

    // The mapping is inverted, and the listeners in initClick write the inverse back, so switch
    // and LiveData agree.
    private val micObserve = Observer<Boolean> {
        binding.mic.isChecked = !it
    }
    private val muteObserve = Observer<Boolean> {
        binding.loudspeaker.isChecked = !it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentAvchatBottomMoreActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Because initData posts the mic and loudspeaker updates, they run after initClick attaches
    // the listeners. Those listeners then write back the same value the state was read from. On
    // the first pass the camera toggle is set before its listener exists, so loading it sends no
    // request.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setBottomSheetHeight()
        if (!initView) {
            initView = true
            initObserve()
        }
        initData()
        initClick()
    }

    // The observers belong to the activity, which can outlive this fragment, so they must be
    // removed here.
    override fun onDestroy() {
        super.onDestroy()
        AVChatManager.apply {
            avChatStatusLiveData.removeObserver(statusObserve)
            localMaskViewStateShowLiveData.removeObserver(localMaskViewObserve)
            avChatMicLiveData.removeObserver(micObserve)
            avChatMuteLiveData.removeObserver(muteObserve)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallBack.invoke()
    }


    private fun initClick() {
        binding.camera.onClick {
            AVChatManager.AVChatService?.switchCamera()
            dismiss()
        }
        binding.cameraToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            switchMask()
        }
        binding.beauty.onClick {
            // While magiskStateIsOpen is true, the tap is ignored and the sheet stays open.
            if (AVChatManager.magiskStateIsOpen) {
                return@onClick
            }
            AVChatManager.beautySettingsDialog?.show()
            dismiss()
        }
        // Checked means sound on, so the mute value becomes false.
        binding.loudspeaker.setOnCheckedChangeListener { buttonView, isChecked ->
            AVChatManager.avChatMuteLiveData.value = !isChecked
        }
        binding.mic.setOnCheckedChangeListener { buttonView, isChecked ->
            AVChatManager.avChatMicLiveData.value = !isChecked
        }
    }

    private fun initData() {
        binding.loudspeaker.post {
            binding.loudspeaker.isChecked = !(AVChatManager.avChatMuteLiveData.value ?: false)
        }
        binding.mic.post {
            binding.mic.isChecked = !(AVChatManager.avChatMicLiveData.value ?: false)
        }
        // The mask toggle is shown and preset only when the stored userGender equals 1.
        if (PreferenceManager.getInstance().userGender == 1) {
            // Comparing with false keeps the toggle unchecked when the value is null.
            binding.cameraToggle.isChecked = AVChatManager.localMaskViewStateShowLiveData.value == false
            binding.cameraToggle.visibility = View.VISIBLE
        } else {
            binding.cameraToggle.visibility = View.GONE
        }
        binding.camera.visibility = View.VISIBLE
    }

    private fun initObserve() {
        getActivityOrNull()?.let {
            AVChatManager.avChatStatusLiveData.observe(it, statusObserve)
            AVChatManager.localMaskViewStateShowLiveData.observe(it, localMaskViewObserve)
            AVChatManager.avChatMicLiveData.observe(it, micObserve)
            AVChatManager.avChatMuteLiveData.observe(it, muteObserve)
        }
    }


    private fun setBottomSheetHeight() {
        // 找到底部弹窗的容器
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Setting both height and peekHeight to 120dp and collapsing the sheet opens it at that
        // fixed height.
        bottomSheet?.layoutParams?.height = ScreenUtil.dp2px(120)
        bottomSheet?.background = context?.resources?.let {
            ResourcesCompat.getDrawable(
                it,
                com.norravo.avchat.R.drawable.shape_corners_radius_top_16_solid_black90,
                null
            )
        }
        val behavior = bottomSheet?.let {
            BottomSheetBehavior.from(it)
        }
        behavior?.peekHeight = ScreenUtil.dp2px(120)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private var videoStateView: View? = null

    // Sends "0" when the toggle is checked and "1" otherwise. Only a response with non-null data
    // updates the state. The request is bound to the context's lifecycle owner up to ON_DESTROY.
    private fun switchMask() {
        RetrofitManager.getService(AVChatApiService::class.java)
            ?.switchMask(if (binding.cameraToggle.isChecked) "0" else "1")
            ?.let { call ->
                RetrofitManager.performRequest(
                    call,
                    object : NetSubscriber<BaseResponse<VideoMask>>() {
                        override fun onNextEvent(value: BaseResponse<VideoMask>) {
                            if (value.data != null) {
                                // The background is chosen from the mask value before the update
                                // below changes it.
                                videoStateView?.setBackgroundResource(
                                    if (AVChatManager.localMaskViewStateShowLiveData.value!!) com.norravo.avchat.R.drawable.ic_sp_gbdf_off else com.norravo.avchat.R.drawable.ic_sp_gbdf
                                )
                                // Setting this value triggers localMaskViewObserve, which sets the
                                // toggle to the state it already has.
                                AVChatManager.localMaskViewStateShowLiveData.value = !binding.cameraToggle.isChecked
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                        }
                    },
                    true,
                    context?.getLifecycleOwner(),
                    Lifecycle.Event.ON_DESTROY
                )
            }

    }

}
