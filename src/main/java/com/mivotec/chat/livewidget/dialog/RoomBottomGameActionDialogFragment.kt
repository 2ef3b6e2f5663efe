package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.chat.livewidget.adapter.RoomBottomGameAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogRoomBottomGameActionBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ScreenUtil

/**
 * The room's game panel: the mini games of the room (getMiniGameLists) in a grid; a tap opens the
 * game's page for this user, like the lucky box's "play game" does.
 */
class RoomBottomGameActionDialogFragment :
    BaseBindingDialogFragment<FragmentDialogRoomBottomGameActionBinding>() {

    private val viewModel by viewModels<LiveViewViewModel>()
    private val gameAdapter by lazy { RoomBottomGameAdapter() }
    private var uid: String = ""

    override fun setDialogWidth() = ScreenUtil.screenWidth
    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        uid = arguments?.getString(PARAM_UID) ?: ""
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = gameAdapter
        gameAdapter.setOnItemClickListener { _, _, position ->
            val link = gameAdapter.data[position].link
            // Only web games (an http link or the turntable) can be opened from here.
            if (link != null && (link.startsWith("http") || link.contains("turntable"))) {
                H5.rotaryTable(link, uid)
                dismissAllowingStateLoss()
            }
        }
        viewModel.getMiniGameLists("", uid, { gameAdapter.setList(it) }, viewLifecycleOwner)
    }

    companion object {
        private const val PARAM_UID = "uid"

        @JvmStatic
        fun newInstance(uid: String): RoomBottomGameActionDialogFragment {
            return RoomBottomGameActionDialogFragment().apply {
                arguments = Bundle().apply { putString(PARAM_UID, uid) }
            }
        }
    }
}
