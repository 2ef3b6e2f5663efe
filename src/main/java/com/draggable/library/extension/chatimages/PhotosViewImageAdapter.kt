/*
 * RecyclerView adapter that shows a growing list of image paths as full-screen pages. addData
 * grows mImageList at either end and reports the inserted range, so existing positions move
 * correctly. Each bind loads the image through ImageLoader, hides the progress view and resizes
 * the image view to the screen size. Taps on any image run the single callback set through
 * setCallBack, and long presses open the save dialog.
 */
package com.draggable.library.extension.chatimages

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.common.databinding.ItemPhotoImageBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageLongClickUtil
import com.belviria.common.utils.ScreenUtil

class PhotosViewImageAdapter(var context: Context) :
    RecyclerView.Adapter<PhotosViewImageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPhotoImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imageView.setOnLongClickListener {
                ImageLongClickUtil.showSaveDialog(binding.imageView)
                true
            }
        }
    }

    val mImageList: ArrayList<String> = ArrayList<String>()

    /**
     * When direction is true the new paths are prepended. With 3 items and 2 new ones, range 0..1
     * is inserted and the old items shift to 2..4; otherwise the new ones append at the old size,
     * here at positions 3..4. A null or empty list changes nothing.
     */
    fun addData(newImageList: List<String>?, direction: Boolean) {
        if (newImageList != null && newImageList.isNotEmpty()) {
            if (direction) {
                mImageList.addAll(0, newImageList)
                notifyItemRangeInserted(0, newImageList.size)
            } else {
                val start = mImageList.size
                mImageList.addAll(start, newImageList)
                notifyItemRangeInserted(start, newImageList.size)
            }
        }
    }

    /**
     * Only one callback is kept, and a later setCallBack replaces the earlier one.
     */
    private var callBack: (() -> Unit)? = null
    fun setCallBack(callBack: () -> Unit) { this.callBack = callBack }


    override fun getItemCount(): Int {
        return mImageList.size
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = mImageList[position]
        ImageLoader.loadImageWithCache(context, path, 0, 0, "", false,
            onResult = { drawble ->
                holder.binding.progress.visibility = View.GONE
                holder.binding.imageView.setImageDrawable(drawble)
                // 重置imagview的width 和height属性
                holder.binding.imageView.apply {
                    var lp = layoutParams
                    lp.height = ScreenUtil.getScreenHeight()
                    lp.width = ScreenUtil.getScreenWidth()
                    layoutParams = lp
                }
            })

        holder.binding.imageView.onClick {
            callBack?.invoke()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ItemPhotoImageBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(v)
    }
}
