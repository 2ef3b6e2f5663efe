/*
 * Renders the media block of a post: either a single video cover with a play marker, or a lead
 * image plus, in detail mode, an expandable strip of all thumbnails. setShowPhotoOrVideoUI is the
 * entry point: it resets the indicator views, records the source and mode, sizes the main image
 * through getImageSize and wires the click handling. loadImageView loads images asynchronously and
 * resizes each view to the drawable's aspect class once the bitmap arrives. setImageMaxWidth must
 * be called before setShowPhotoOrVideoUI to take effect, since every size is derived from
 * imageViewWidth.
 */
package com.renmeza.Rhythm.ui.dynamic.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.children

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.torvalia.gift.base.getInflater
import com.draggable.library.ImagePreviewUtils
import com.model.Video
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutDynamicSourceViewBinding
import com.renmeza.Rhythm.tools.util.ImageViewPool

class DynamicSourceView(context: Context, attr: AttributeSet?): ConstraintLayout(context, attr) {

  val binding = LayoutDynamicSourceViewBinding.inflate(getInflater(), this)
  /**
   * Base width for all computed image sizes; it stays at the full screen width until
   * setImageMaxWidth replaces it.
   */
  private var imageViewWidth = ScreenUtil.getScreenWidth()
  private var data: Any? = null
  private var showFromDetail = false
  private var createdFrom = ""  // 创建来源 默认空
  companion object {
    const val CREATED_FROM_DYNAMIC_LIST = "dynamicList"
    const val CREATED_FROM_DYNAMIC_LIST_DETAIL = "dynamicDetail"
    const val CREATED_FROM_THEME_ACTIVITY_LIST = "themeActivityList"
    const val CREATED_FROM_THEME_ACTIVITY_DETAIL = "themeActivityDetail"

  }

  fun setImageMaxWidth(imageViewWidth: Int) {
    this.imageViewWidth = imageViewWidth
  }

  /**
   * 创建一个ImageView
   */
  private fun buildImage(context: Context,
                         imageUrl: String,
                         width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
                         height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                         coverImage: ImageView? = null): ImageView {
    // Reuses the given view (the main ivImage) when one is supplied, otherwise takes an ImageView
    // from ImageViewPool, so its previous state is cleared below.
    val image = coverImage ?: ImageViewPool.getImageView(context)
    image.setImageDrawable(null)
    image.transitionName = null
    // The URL stored in tag lets loadImageView drop a late result if the view has since been
    // rebound to another URL.
    image.tag = imageUrl
    image.layoutParams = LinearLayout.LayoutParams(width, height)
    image.scaleType = ImageView.ScaleType.CENTER_CROP
    image.setImageResource(R.drawable.shape_image_default)
    return image
  }

  /**
   * Width is always imageViewWidth; with a width of 1080, a 1920x1080 source gives height 810, a
   * 1080x1920 source gives 1440, and a square or unknown size (any dimension zero or negative)
   * gives 1080.
   */
  private fun getImageSize(originalWidth: Int, originalHeight: Int): Array<Int> {
    val width = imageViewWidth
    val height = if (originalWidth <= 0 || originalHeight <= 0 || originalWidth == originalHeight) {
      width
    } else {
      if (originalWidth > originalHeight) {
        (width * 0.75f).toInt()
      } else {
        (width * (4f / 3f)).toInt()
      }
    }
    return arrayOf(width, height)
  }

  private fun loadImageView(imageView: ImageView, url: String) {
    // The callback applies the drawable only while the view's tag still matches url, then replaces
    // the layout params with the size computed from the drawable's intrinsic dimensions rather
    // than the size set at build time.
    ImageLoader.loadImage(imageView.context, url) { drawable ->
      if (drawable != null && imageView.tag == url) {
        val imageSize = getImageSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
        imageView.layoutParams = LinearLayout.LayoutParams(imageSize[0], imageSize[1])
        ImageLoader.displayImage(imageView.context, drawable, imageView, imageSize[0], imageSize[1])
      }
    }
  }

  private fun previewPic(images: List<String>, itemDynamicPhoto: ViewGroup, position: Int) {
    val imageList = arrayListOf<String>()
    imageList.addAll(images)
    // Every child of the container is cast to ImageView so the preview can start from the matching
    // view; the container is expected to hold only images, one per entry in images.
    val imageViewList = itemDynamicPhoto.children.toList().map { it as ImageView }
    ImagePreviewUtils.getPreview().previewMulti(itemDynamicPhoto.context, ArrayList(imageViewList), imageList, position)
  }

  private fun previewVideo(view: View, videoSource: String, videoCover: String, imageWidth: Int, imageHeight: Int) {
    // Only posts from the theme activity list or detail open the video screen; for any other
    // createdFrom value this method does nothing on click.
    if (createdFrom == CREATED_FROM_THEME_ACTIVITY_LIST
      || createdFrom == CREATED_FROM_THEME_ACTIVITY_DETAIL) {
      // 主题活动列表，本身就是视频，点击直接跳到视频页面
      val topActivity: Activity = ActivityList.topActivity ?: return

      // The same transition name is set on the clicked view and passed to the shared-element
      // animation, so both sides must agree on it.
      val videoTransitionName = "cover"
      view.transitionName = videoTransitionName
      val videoBean = Video().apply {
        cover_filename = videoCover
        filename = videoSource
      }
      val options = ActivityOptionsCompat.makeSceneTransitionAnimation(topActivity, view, videoTransitionName)
      CommonApp.iBridgeListener?.toVideoActivity(context, videoBean, imageWidth, imageHeight, options.toBundle())
    }
  }

  private fun setAllPhoto(showFromDetail: Boolean, pictureSource: List<String>, thumbnailPictureSource: List<String>) {
    // The thumbnail strip is rebuilt only in detail mode with more than one picture; otherwise
    // llPhoto is left untouched.
    if (!showFromDetail) return
    if (pictureSource.size <= 1) return
    val itemDynamicPhoto = binding.llPhoto
    itemDynamicPhoto.removeAllViews()
    // Each thumbnail gets a fixed 280dp height before loading, and a click previews the full-size
    // list starting at that thumbnail's index.
    thumbnailPictureSource.forEachIndexed { index, image ->
      val imageLayout = buildImage(binding.root.context, image, height = 280.getDp())
      itemDynamicPhoto.addView(imageLayout)
      imageLayout.setOnClickListener { previewPic(pictureSource, itemDynamicPhoto, index) }
      loadImageView(imageLayout, image)
    }
    // Applies the current toggle state at once; while tvImageMore is unselected the strip stays
    // hidden and the lead image shows.
    changeImageUI(itemDynamicPhoto)
    binding.tvImageMore.onClick {
      // Each click flips the selected state, which changeImageUI uses to switch between the full
      // strip and the single lead image and to swap the label.
      binding.tvImageMore.isSelected = !binding.tvImageMore.isSelected
      changeImageUI(itemDynamicPhoto)
    }
  }

  private fun changeImageUI(layout: LinearLayout) {
    if (binding.tvImageMore.isSelected) {
      binding.tvImageMore.text = TranslateResource.getStringResources("filterpage_countrytags_hide")
      layout.visibility = View.VISIBLE
      binding.ivImage.visibility = View.GONE
    } else {
      binding.tvImageMore.text = TranslateResource.getStringResources("h5_escape_more")
      layout.visibility = View.GONE
      binding.ivImage.visibility = View.VISIBLE
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setPhoto(showFromDetail: Boolean, pictureSource: List<String>) {
    // A single picture needs neither the count badge nor the expand toggle, so both stay hidden as
    // the caller reset them; with several, detail mode shows the toggle and list mode shows the
    // count.
    if (pictureSource.size <= 1) return
    // 动态详情页
    if (showFromDetail) {
      binding.tvImageCount.visibility = View.GONE
      binding.tvImageMore.visibility = View.VISIBLE
    } else {
      binding.tvImageCount.text = pictureSource.size.toString()
      binding.tvImageCount.visibility = View.VISIBLE
      binding.tvImageMore.visibility = View.GONE
    }
  }

  /**
   * @param imageRound 图片圆角
   */
  fun setShowPhotoOrVideoUI(createdFrom: String, showFromDetail: Boolean, data: Any,
                            videoSource: String, videoCoverSource: String,
                            pictureSource: List<String>, thumbnailPictureSource: List<String>,
                            width: Int, height: Int, imageRound: Float, clickListener: (() -> Unit)? = null) {
    // Stored values are read later by click handlers such as previewVideo; the three indicator
    // views are hidden first so a reused view does not keep the previous post's badges.
    this.createdFrom = createdFrom
    this.data = data
    this.showFromDetail = showFromDetail
    binding.ivVideoState.visibility = View.GONE
    binding.tvImageCount.visibility = View.GONE
    binding.tvImageMore.visibility = View.GONE
    binding.llPhoto.visibility = View.GONE
    binding.ivImage.visibility = View.VISIBLE
    var showPhoto = false  // 默认没有图片
    var mainSource = videoCoverSource
    // With neither a video nor pictures the whole media block is hidden and nothing is loaded or
    // wired.
    if (videoSource.isEmpty() && pictureSource.isEmpty()) {
      binding.llImage.visibility = View.GONE
      return
    }
    binding.llImage.visibility = View.VISIBLE
    // width and height are source dimensions from the caller, so the video cover is sized before
    // its image loads; for example, 640x360 with a 1080 base gives 1080x810.
    val imageSize = getImageSize(width, height)
    // A video takes precedence over pictures when both are present.
    val image = if (videoSource.isNotEmpty()) {
      // 显示视频
      binding.ivVideoState.visibility = View.VISIBLE
      buildImage(binding.root.context, videoCoverSource, imageSize[0], imageSize[1], coverImage = binding.ivImage)
    } else {
      // 显示图片
      if (pictureSource.isEmpty()) return
      showPhoto = true
      // For pictures the lead image is the first thumbnail, first given a 280dp height, and the
      // count badge uses the thumbnail list's size.
      mainSource = thumbnailPictureSource.first()
      setPhoto(showFromDetail, thumbnailPictureSource)
      setAllPhoto(showFromDetail, pictureSource, thumbnailPictureSource)
      buildImage(binding.root.context, mainSource, height = 280.getDp(), coverImage = binding.ivImage)
    }
    binding.ivImage.setRound(imageRound)
    loadImageView(image, mainSource)
    // A video click goes to previewVideo with the precomputed size. A picture click calls
    // clickListener outside detail mode when there are several pictures, and otherwise previews
    // the full list from index 0 using llPhoto's children.
    binding.llImage.onClick {
      if (!showPhoto) {
        previewVideo(binding.ivImage, videoSource, videoCoverSource, imageSize[0], imageSize[1])
      } else {
        if (!showFromDetail && pictureSource.size > 1) {
          // 跳转详情界面预览
          clickListener?.invoke()
        } else {
          previewPic(pictureSource, binding.llPhoto, 0)
        }
      }
    }
  }
}
