/*
 * Base fragment that inflates its layout from the constructor id and calls initView when the view
 * is created. On each resume while shown, it runs dataObserve and lazyInit once per view, then
 * lazyResume, then initListener once. isLoadData resets when the view is destroyed, so a recreated
 * view repeats the one-time steps.
 */
package com.renmeza.im.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.UiEvent
import com.belviria.common.pop.PopLoading

abstract class PRhBaseNewFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    protected var isLoadData: Boolean = false

    private fun lazyLoadData() {
        // A hidden fragment skips every step, including lazyResume, until a later resume while it
        // is shown.
        if (isHidden) return

        if (!isLoadData) {
            dataObserve();
            lazyInit()
        }

        lazyResume()

        if (!isLoadData) {
            isLoadData = true
            initListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoadData = false
    }

    override fun onResume() {
        super.onResume()
        lazyLoadData();
    }

    /**
     * ui事件
     */
    fun registerUiEvent(uiEvent: UiEvent) {
        // Maps loading show and hide events to PopLoading on this fragment's context, and toast
        // events to ToastUtils; other events are ignored.
        when (uiEvent) {
            is UiEvent.Show -> {
                if (uiEvent.text.isNotEmpty()) {
                    PopLoading.setText(uiEvent.text).show(context)
                } else {
                    PopLoading.show(context)
                }
            }
            is UiEvent.Hide -> {
                PopLoading.hide(context)
            }
            is UiEvent.ShowToast -> {
                ToastUtils.showToast(uiEvent.text)
            }
            else -> {}
        }
    }

    open fun initView() {}

    open fun initListener() {}

    open fun dataObserve() {}

    open fun lazyInit() {}

    open fun lazyResume() {}
}
