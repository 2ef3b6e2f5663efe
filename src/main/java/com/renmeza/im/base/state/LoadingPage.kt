/*
 * A loading PageState that shows a centered animated WebP and disables its host container while
 * attached.
 */
package com.renmeza.im.base.state

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.torvalia.gift.loadsir.PageState
import app.res.DrawableIds

class LoadingPage : PageState() {

    override fun createView(context: Context): View {
        return ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Disables the parent until onDetach enables it again. An image from CommonApp.uiProvider
     * overrides the default round loader, and the cast throws unless view is an ImageView.
     */
    override fun onAttach(parent: ViewParent?) {
        (parent as? ViewGroup)?.isEnabled = false
        val loadingRes =
            CommonApp.uiProvider?.loadingPopColoursRes ?: DrawableIds.webp_loading_round
        ImageLoader.displayAnimatedWebp(view.context, loadingRes, view as ImageView)
    }

    override fun onDetach(parent: ViewParent?) {
        (parent as? ViewGroup)?.isEnabled = true
    }

    /**
     * Marks this state as the loading one.
     */
    override val isLoading = true
}
