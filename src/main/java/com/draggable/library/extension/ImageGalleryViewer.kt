package com.draggable.library.extension

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belviria.common.utils.ImageLoader
import com.draggable.library.core.DraggableParamsInfo
import com.draggable.library.core.DraggableZoomCore
import com.mivotec.common.databinding.ViewDraggableSimpleImageBinding
import com.mivotec.common.databinding.ViewImageViewrBinding

/**
 * Full-screen pager of images laid over an activity by [ImageViewerHelper]. A tap or back closes
 * it, zooming back into the thumbnail of the current page when there is one.
 */
internal class ImageGalleryViewer(private val activity: Activity) : FrameLayout(activity) {

    private val binding = ViewImageViewrBinding.inflate(LayoutInflater.from(activity), this)
    private var thumbnails: List<ImageView>? = null
    private var images: List<ImageViewerHelper.ImageInfo> = emptyList()
    private val pages = HashMap<Int, ViewDraggableSimpleImageBinding>()
    private var zoomCore: DraggableZoomCore? = null
    private var closing = false

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            close()
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        binding.mImageViewerProgress.visibility = View.GONE
    }

    fun show(thumbnails: List<ImageView>?, images: List<ImageViewerHelper.ImageInfo>, index: Int) {
        this.thumbnails = thumbnails
        this.images = images
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
        binding.mImageViewerViewPage.adapter = Adapter()
        binding.mImageViewerViewPage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
        binding.mImageViewerViewPage.currentItem = index
        updateIndicator(index)
        post { enter(index) }
    }

    private fun updateIndicator(position: Int) {
        binding.mImageViewerTvIndicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        binding.mImageViewerTvIndicator.text = "${position + 1}/${images.size}"
    }

    /**
     * Where the thumbnail of position sits in the window, or an empty rectangle without one.
     */
    private fun paramsOf(position: Int): DraggableParamsInfo {
        val thumb = thumbnails?.getOrNull(position) ?: return DraggableParamsInfo()
        val d = thumb.drawable
        val ratio = if (d != null && d.intrinsicHeight > 0) 1f * d.intrinsicWidth / d.intrinsicHeight
        else if (thumb.height > 0) 1f * thumb.width / thumb.height else 1f
        val location = IntArray(2)
        thumb.getLocationInWindow(location)
        return DraggableParamsInfo(location[0], location[1], thumb.width, thumb.height, ratio)
    }

    private fun coreFor(position: Int): DraggableZoomCore? {
        val page = pages[position] ?: return null
        return DraggableZoomCore(
            paramsOf(position),
            page.mDraggableImageViewPhotoView,
            width,
            height,
            object : DraggableZoomCore.ActionListener {
                override fun onExit() {
                    dismiss()
                }

                override fun currentAlphaValue(percent: Int) {
                    setBackgroundColor(Color.argb(percent, 0, 0, 0))
                }
            }
        )
    }

    private fun enter(position: Int) {
        val core = coreFor(position) ?: return
        zoomCore = core
        core.adjustScaleViewToInitLocation()
        core.enterWithAnimator()
    }

    fun close() {
        if (closing) return
        closing = true
        val position = binding.mImageViewerViewPage.currentItem
        val core = coreFor(position)
        if (core != null && thumbnails?.getOrNull(position) != null) {
            core.exitWithAnimator(false)
        } else {
            animate().alpha(0f).setDuration(200).withEndAction { dismiss() }.start()
        }
    }

    private fun dismiss() {
        backCallback.remove()
        (parent as? ViewGroup)?.removeView(this)
    }

    private inner class Adapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FrameLayout(container.context)
            val pageBinding = ViewDraggableSimpleImageBinding.inflate(LayoutInflater.from(container.context), page)
            pages[position] = pageBinding
            pageBinding.mDraggableImageViewViewOProgressBar.visibility = View.VISIBLE
            pageBinding.mDraggableImageViewPhotoView.setOnClickListener { close() }
            ImageLoader.loadImageWithCache(page, images[position].url, 0, 0, "", false) { drawable ->
                pageBinding.mDraggableImageViewViewOProgressBar.visibility = View.GONE
                pageBinding.mDraggableImageViewPhotoView.setImageDrawable(drawable)
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            pages.remove(position)
            container.removeView(obj as View)
        }
    }
}
