/*
 * Shows a grid of picked media plus an add tile while fewer than maxCount items are present;
 * tapping a photo opens a full-screen preview and its delete icon removes it. getItemCount and
 * getItemViewType reserve the slot after the last media item for the add tile. onCreateViewHolder
 * inflates one of two layouts by that type, and onBindViewHolder passes only real items on to
 * convert. getImageItems turns the same data into ImageItem values, choosing each path the same
 * way as convert.
 */
package com.renmeza.Rhythm.ui.themeevent.add

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.image.GlideEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.model.ImageItem
import com.renmeza.Rhythm.R

import app.callback.MediaActionCallback

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class AddThemeEventAdapter(private var listenerAdd: () -> Unit, private var listenerDelete: (position: Int) -> Unit) :
  BaseQuickAdapter<LocalMedia, BaseViewHolder>(0) {

  var maxCount = 9

  /**
   * Three tiles per row: the width left after three 14dp gaps, split in three. With 7dp margins on
   * each side, a tile takes itemWidth plus 14dp, so three tiles fill the screen. For example, at
   * 1080px wide and 3px per dp, (1080 - 126) / 3 = 318, and 3 × (318 + 42) = 1080.
   */
  private val itemWidth by lazy {
    (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(14) * 3) / 3
  }
  private val adapterLayoutParams by lazy {
    RecyclerView.LayoutParams(itemWidth, itemWidth).apply {
      this.setMargins(
        ScreenUtil.dp2px(7),
        ScreenUtil.dp2px(7),
        ScreenUtil.dp2px(7),
        ScreenUtil.dp2px(7)
      )
    }
  }

  /**
   * Opens the library preview at the tapped position over the whole list. Its delete event is
   * routed to a callback that does nothing, and long-press download returns false.
   */
  private fun jumpToPreviewImage(context: Context, position: Int) {
    //进入大图预览
    val mediaActionCallback = object : MediaActionCallback {

        override fun onPreviewDelete(position: Int) {
        }

        override fun onLongPressDownload(media: LocalMedia): Boolean {
          return false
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
      .startActivityPreview(position, false, data as? ArrayList<LocalMedia>)
  }

  fun getImageItems(): List<ImageItem> {
    val list = mutableListOf<ImageItem>()
    data.forEach {
      val compressPath = it.compressPath
      val cutPath = it.cutPath
      val originPath = it.realPath
      // Prefers the compressed file, then the cropped one, then the real path; an empty string
      // counts as absent.
      val path = if (!compressPath.isNullOrEmpty()) {
        compressPath
      } else if (!cutPath.isNullOrEmpty()) {
        cutPath
      } else {
        originPath
      }
      // The extension is the text after the last dot, so "img/a.jpg" gives "jpg". With no dot,
      // lastIndexOf is -1 and the whole path is kept.
      list.add(
        ImageItem(
          path,
          path.substring(path.lastIndexOf(".") + 1),
          0
        )
      )
    }
    return list
  }

  /**
   * With maxCount 9 and 3 items this returns 4, the last slot being the add tile; at 9 items no
   * add tile is counted.
   */
  override fun getItemCount(): Int {
    if (data.size < maxCount) {
      return super.getItemCount() + 1
    }
    return super.getItemCount()
  }

  override fun getItemViewType(position: Int): Int {
    if (data.size > position) {
      return 0
    }
    return 1
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun convert(holder: BaseViewHolder, item: LocalMedia) {
    // The position is read at bind time and captured by both click handlers below.
    val currentPosition = holder.layoutPosition
    val iv_image = holder.getView<ImageView>(R.id.a45)
    val iv_image_delete = holder.getView<ImageView>(R.id.ads)
    iv_image_delete.visibility = View.VISIBLE
    val compressPath = item.compressPath
    val cutPath = item.cutPath
    val originPath = item.realPath
    val path = if (!compressPath.isNullOrEmpty()) {
      compressPath
    } else if (!cutPath.isNullOrEmpty()) {
      cutPath
    } else {
      originPath
    }
    ImageLoader.displayImage(holder.itemView.context, path, iv_image)
    iv_image.onClick {
      //进入大图预览模式
      jumpToPreviewImage(it.context, currentPosition)
    }
    // The item is removed from data directly and the whole list is refreshed before listenerDelete
    // hears the old position.
    iv_image_delete.onClick {
      data.removeAt(currentPosition)
      notifyDataSetChanged()
      listenerDelete(currentPosition)
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // The add tile has no LocalMedia behind it, so binding it through the base class would index
    // past the end of data.
    if (position >= data.size) {
      //添加按钮
      return
    }
    super.onBindViewHolder(holder, position)
  }

  /**
   * The base adapter is given layout 0, so both layouts are inflated here. Type 1 is the add tile,
   * wired to listenerAdd once when it is created.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val holder = if (viewType == 1) {
      val view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_dynamic_add_button, parent, false)
      //修改item宽高 也可以在onBindViewHolder 中修改
      view.layoutParams = adapterLayoutParams
      val iv_add = view.findViewById<ImageButton>(R.id.abj)
      iv_add.onClick {
        listenerAdd()
      }
      BaseViewHolder(view)
    } else {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.gridview_item_photo, parent, false)
      //修改item宽高 也可以在onBindViewHolder 中修改
      view.layoutParams = adapterLayoutParams

      BaseViewHolder(view)
    }
    return holder
  }
}
