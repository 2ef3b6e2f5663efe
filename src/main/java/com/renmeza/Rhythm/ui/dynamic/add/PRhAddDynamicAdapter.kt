/*
 * Shows a grid of LocalMedia thumbnails for a new post, plus one trailing add-button slot while
 * fewer than nine items are held. getItemCount and getItemViewType agree on the split: positions
 * below data.size are media (type 0), and the one after them is the button (type 1).
 * onCreateViewHolder inflates a layout for each type. Tapping a thumbnail opens PictureSelector's
 * preview over the whole list, and tapping its delete icon removes the item and rebinds every row.
 * The button only calls listenerAdd, so the caller adds the items to data.
 */
package com.renmeza.Rhythm.ui.dynamic.add

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.callback.MediaActionCallback

import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.image.GlideEngine
import com.luck.picture.lib.entity.LocalMedia
import com.renmeza.Rhythm.R
import com.renmeza.im.base.adapter.PRhBaseRecycleAdapter
import com.renmeza.im.base.adapter.PRhBaseViewHolder
import com.renmeza.im.base.extension.clickEvent

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

import java.util.ArrayList

class PRhAddDynamicAdapter(
    private var listenerAdd: () -> Unit,
    private var listenerDelete: (position: Int) -> Unit
) : PRhBaseRecycleAdapter<LocalMedia>(0) {

    /**
     * One instance is built and assigned to every inflated view, so all cells share one square
     * size and a 7dp margin on each side. It is lazy, so the screen is measured only when the
     * first view is created.
     */
    private val adapterLayoutParams: RecyclerView.LayoutParams by lazy {
        RecyclerView.LayoutParams(itemWidth, itemWidth).apply {
            setMargins(ScreenUtil.dp2px(7), ScreenUtil.dp2px(7), ScreenUtil.dp2px(7), ScreenUtil.dp2px(7))
        }
    }

    private fun jumpToPreviewImage(
        context: Context,
        position: Int
    ) {

        val mediaActionCallback = object : MediaActionCallback {
                override fun onLongPressDownload(media: LocalMedia): Boolean {
                    return false
                }

                override fun onPreviewDelete(position: Int) {

                }

            }
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) = mediaActionCallback.onPreviewDelete(position)

                override fun onLongPressDownload(context: Context, media: LocalMedia) =
                    mediaActionCallback.onLongPressDownload(media)
            })
            .startActivityPreview(position, false, data as ArrayList<LocalMedia>)
    }

    /**
     * Fits three cells per row. Each cell has 7dp margins on both sides, 14dp per cell and 42dp
     * per row, and that is subtracted before dividing. Example: a 1080px screen at density 3 gives
     * (1080 - 126) / 3 = 318px.
     */
    private val itemWidth: Int by lazy {
        (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(14) * 3) / 3
    }

    // one extra slot for the add button while fewer than nine items are present
    override fun getItemCount(): Int {
        return if (data.size < 9) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.size > position) 0 else 1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        viewHolder: PRhBaseViewHolder,
        item: LocalMedia,
        position: Int
    ) {
        val compressPath = item.compressPath
        val cutPath = item.cutPath
        // Prefers the compressed file, then the cropped one, then the path LocalMedia reports as
        // available.
        val path = if (!compressPath.isNullOrEmpty()) {
            compressPath
        } else if (!cutPath.isNullOrEmpty()) {
            cutPath
        } else {
            item.availablePath
        }
        val imageView = viewHolder.getView(R.id.a45, ImageView::class.java)
        val deleteView = viewHolder.getView(R.id.ads, ImageView::class.java)
        // display pic.
        imageView?.let {
            ImageLoader.displayImage(
                viewHolder.itemView.context,
                path,
                it
            )
            it.clickEvent {
                jumpToPreviewImage(it.context, position)
            }
        }
        deleteView?.let {
            deleteView.clickEvent {
                // position was captured when this row was bound. notifyDataSetChanged rebinds
                // every row, so the remaining delete handlers get their shifted positions.
                // listenerDelete runs after removal, so data no longer holds that item when it is
                // called.
                data.removeAt(position)
                notifyDataSetChanged()
                listenerDelete(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PRhBaseViewHolder {
        val holder = if (viewType == 1) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dynamic_add_button,
                    parent,
                    false
                )
            view.layoutParams = adapterLayoutParams
            val addView = view.findViewById<View>(R.id.abj)
            addView.clickEvent {
                listenerAdd()
            }
            PRhBaseViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.gridview_item_photo, parent, false)
            view.layoutParams = adapterLayoutParams
            PRhBaseViewHolder(view)
        }
        return holder
    }
}
