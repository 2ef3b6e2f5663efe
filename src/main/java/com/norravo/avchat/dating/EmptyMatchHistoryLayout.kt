/*
 * Supplies the view that a RecyclerView2 shows when the match history list is empty, through the
 * IActionView callbacks. getView inflates the layout from the activity, sets the translated
 * "no_matching_record" text and, once the root is laid out, stretches it to the full screen width.
 * The bind and load-status callbacks are empty, so this view never changes with loading state.
 */
package com.norravo.avchat.dating

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.IActionView
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.widget.recyclerview2.RecyclerView2
import com.norravo.avchat.databinding.LayoutEmptyMatchHistoryBinding

/** ********************************************************************
 * 通话记录的空布局
 ***********************************************************************/
class EmptyMatchHistoryLayout(val activity: Activity?) : IActionView {

    override fun onBindToRecyclerView(
        recyclerView: RecyclerView2,
        layoutParams: ViewGroup.LayoutParams
    ) {

    }

    override fun onRecyclerViewLoadStatusChanged(status: LoadStatus) {

    }

    override fun getView(): View {
        val binding = LayoutEmptyMatchHistoryBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
        binding.tvEmpty.text = TranslateResource.getStringResources("no_matching_record")
        // Inflating without a parent leaves the root with no layout params, so the width change is
        // posted to run after the host has attached it and assigned them.
        binding.root.post {
            val layoutParams = binding.root.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = ScreenUtil.getScreenWidth()
            binding.root.layoutParams = layoutParams
        }
        return binding.root
    }
}
