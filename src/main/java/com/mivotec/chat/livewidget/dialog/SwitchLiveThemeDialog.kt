package com.mivotec.chat.livewidget.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.databinding.DialogSwitchLiveThemeBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ScreenUtil

/**
 * 开播前切换直播间主题：底部弹出主题列表（SwitchLiveThemeRecyclerAdapter）。
 */
class SwitchLiveThemeDialog : BaseBindingDialogFragment<DialogSwitchLiveThemeBinding>() {

    private var themes: List<String> = emptyList()

    override fun setDialogWidth() = ScreenUtil.screenWidth
    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        binding.themeRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.themeRecycler.adapter = SwitchLiveThemeRecyclerAdapter(requireContext()).apply {
            appendData(themes)
        }
    }

    companion object {
        /**
         * Shows the themes of the page in a new dialog.
         */
        @JvmStatic
        fun to(list: List<String>, fragmentManager: FragmentManager) {
            SwitchLiveThemeDialog().apply { themes = list }
                .show(fragmentManager, "SwitchLiveThemeDialog")
        }
    }
}
