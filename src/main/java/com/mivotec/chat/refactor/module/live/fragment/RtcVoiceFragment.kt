/*
 * Lists RTC voice clips in a RecyclerView that is fed by an activity-scoped RtcVoiceViewModel.
 * Tapping a clip downloads its audio. A non-empty path is then passed, with the clip id as an Int,
 * to the live room service. The close button finds this fragment by TAG in the parent fragment
 * manager and hides it.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import androidx.fragment.app.activityViewModels

import com.mivotec.chat.refactor.databinding.FragmentRtcVoiceBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.adapter.RTCVoiceAdapter
import com.mivotec.chat.refactor.module.live.viewModel.RtcVoiceViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource

class RtcVoiceFragment : BaseLiveFragment() {
    private var binding: FragmentRtcVoiceBinding? = null
    private val rtcVoiceAdapter by lazy {
        RTCVoiceAdapter()
    }
    private val viewModel by activityViewModels<RtcVoiceViewModel>()
    companion object {
        // The close button finds the fragment through this tag, so the tag must match the one used
        // when the fragment is added.
        const val TAG = "RtcVoiceFragment"
    }

    override fun getRootView(): View? {
        // Every call inflates a fresh binding and runs initView, which rebinds the listeners and
        // the observer.
        binding = FragmentRtcVoiceBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    private fun initView() {
        binding?.ivClose?.onClick {
            parentFragmentManager.findFragmentByTag(TAG)?.let {
                parentFragmentManager.beginTransaction().hide(it).commitNowAllowingStateLoss()
            }
        }
        rtcVoiceAdapter.clickCallback = { rtcVoiceBean ->
            rtcVoiceBean?.let {
                viewModel.downloadRtcVoice(rtcVoiceBean.audio) { path ->
                    if (path.isNotEmpty()) {
                        rtcVoiceBean.id?.toInt()
                            ?.let { LiveRoomManager.liveRoomService?.setRtcVoiceFile(it, path) }
                    } else {
                        ToastUtils.showToast(TranslateResource.getStringResources("load_fail"))
                    }
                }
            }
        }
        binding?.rvVoice?.adapter = rtcVoiceAdapter
        viewModel.voiceListLiveData.observe(this) {
            rtcVoiceAdapter.setList(it)
        }
        // The list is requested after the observer is attached, so the result reaches the adapter.
        viewModel.getVoiceList(this)
    }
}
