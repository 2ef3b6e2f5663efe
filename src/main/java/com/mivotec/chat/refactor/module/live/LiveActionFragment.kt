/*
 * Hosts the live room's action overlay: it inflates its binding, drops the top line below the
 * status bar, sends debounced close clicks to the hosting LiveActivity, and hides the close button
 * once the controller's live status becomes LIVE_END. After liveRoomView is posted to, it
 * refreshes the remote mic state and shows the mic-off marker for the current room. reset() clears
 * room-specific content so the view can be reused, and does nothing before binding is set.
 * onDestroyView undoes the press effect and removes the status observers.
 */
package com.mivotec.chat.refactor.module.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.R
import com.mivotec.chat.refactor.databinding.FragmentLiveActionBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseFragment
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.NoDoubleClickListener

class LiveActionFragment : BaseFragment() {
    lateinit var binding: FragmentLiveActionBinding
    override fun createInternalView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to container, because the returned root is attached by the
        // caller.
        binding = FragmentLiveActionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_action
    }

    /**
     * Reads binding, so it must run after createInternalView has assigned it.
     */
    override fun initView() {
        super.initView()
        // Skipped when no bridge listener is set; next, the top line's top margin is set to the
        // status bar height so it sits below the bar.
        CommonApp.iBridgeListener?.addFirstPayView(binding.root)
        (binding.actionTopLine.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtil.getStatusBarHeight()

        // Close clicks are forwarded only when the host is a LiveActivity; otherwise they are
        // ignored.
        binding.liveClose.setOnClickListener(object : NoDoubleClickListener(1_000) {
            override fun onNoDoubleClick(view: View) {
                (activity as? LiveActivity)?.actionCloseClick()
            }
        })
        // Paired with removePressEffect in onDestroyView; the status observer below is skipped if
        // the activity or controller is missing.
        PressEffectUtil.addPressEffect(binding.liveClose)

        (activity as? LiveActivity)?.liveController?.liveStatusLiveData
            ?.observe(this, liveStatusObserver)

        // Posted so the check runs after liveRoomView is attached; it stops if no data controller
        // exists yet.
        binding.liveRoomView.post {
            val dataController =
                LiveRoomManager.liveDataController ?: return@post
            dataController.updateRemoteMicState()
            // Show the mic-off marker when the remote mic of this room is disabled
            if (!dataController.isRemoteMicEnabled(LiveRoomManager.roomId.toIntFix())) {
                binding.liveRoomView.viewBinding()?.liveRoomTopView?.binding?.ivBimai?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * LIVE_END hides close; any other status, such as a new live starting, shows it again.
     */
    private fun handleStatusChanged(status: Status) {
        if (status == Status.LIVE_END) {
            binding.liveClose.visibility = View.GONE
        } else {
            binding.liveClose.visibility = View.VISIBLE
        }
    }


    /**
     * Observers were registered with the fragment as owner, which outlives its view, so removing
     * them here stops updates from reaching a destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PressEffectUtil.removePressEffect(binding.liveClose)
        (activity as? LiveActivity)?.liveController?.liveStatusLiveData?.removeObservers(this)
    }

    /**
     * Initialized at construction, so it already exists when initView registers it.
     */
    private val liveStatusObserver = Observer<Status> { status ->
        handleStatusChanged(status)
    }

    fun reset() {
        if (!this::binding.isInitialized) return
        binding.liveRoomView.viewBinding()?.stickerTextFrameLayout?.visibility = View.GONE
        binding.liveRoomView.viewBinding()?.LiveRoomMessageListView?.job?.cancel()
        // Up-mic video is closed only while a uid is playing, that is, a non-empty uid.
        if (LiveRoomManager.currentPlayingVideoUid.isNotEmpty())
            (activity as? LiveActivity)?.liveController?.closeUpMicVideo()
        binding.liveRoomView.viewBinding()?.llRoomHorn?.job?.cancel()
        binding.liveRoomView.viewBinding()?.llRoomHorn?.destroy()
        // Ends with the mic-off marker hidden, undoing what initView may have shown.
        binding.liveRoomView.viewBinding()?.roomInView?.removeAllViews()
        binding.liveRoomView.viewBinding()?.liveRoomConnectMicListView?.clearLiveData()
        binding.liveRoomView.viewBinding()?.liveRoomTopView?.clearData()
        binding.liveRoomView.viewBinding()?.liveRoomTopView?.binding?.ivBimai?.visibility = View.GONE
    }
}
