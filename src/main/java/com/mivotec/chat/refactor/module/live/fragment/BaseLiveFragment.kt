package com.mivotec.chat.refactor.module.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 直播间各模式（PK、派对、结束页…）fragment 的基类：界面由子类的 [getRootView] 提供，
 * LiveActivity 把它加进 fragmentLiveMode。
 */
abstract class BaseLiveFragment : Fragment() {

    /**
     * The view shown for this mode. Null (no context yet) shows nothing.
     */
    abstract fun getRootView(): View?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getRootView()
    }
}
