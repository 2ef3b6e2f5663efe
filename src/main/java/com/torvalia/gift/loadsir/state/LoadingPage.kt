/*
 * Loading state page that builds a centered, wrap-content ImageView in code instead of inflating a
 * layout, and hands that view to the bridge to show the loading icon. While the page is attached,
 * its parent ViewGroup is disabled, and it is enabled again on detach.
 */
package com.torvalia.gift.loadsir.state

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.loadsir.PageState

open class LoadingPage : PageState() {

    override fun createView(context: Context): View {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onAttach(parent: ViewParent?) {
        (parent as? ViewGroup)?.isEnabled = false
        GiftProvider.bridge.displayLoadingIcon(view.context, view as ImageView)
    }

    override fun onDetach(parent: ViewParent?) {
        (parent as? ViewGroup)?.isEnabled = true
    }

    override val isLoading = true
}
