/*
 * Bottom-sheet dialog that shows an event's joining rule and one example medium, built from a
 * VideoActivityConfigInfo that newInstance stores in the fragment arguments. onViewCreated reads
 * that object and fills in the rule text. It then picks video mode, with a play icon over
 * default_cover, or image mode, showing img. Tapping the media area opens either a multi-image
 * preview, after which the dialog closes, or the video screen through playVideo.
 */
package com.renmeza.Rhythm.ui.themeevent.add

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.draggable.library.ImagePreviewUtils
import com.model.Video
import com.model.VideoActivityConfigInfo
import com.renmeza.Rhythm.databinding.DialogThemeEventAddRuleBinding

class PRhThemeEventRuleDialog : BaseDialogFragment() {

  private lateinit var binding: DialogThemeEventAddRuleBinding
  private var activityConfigInfo: VideoActivityConfigInfo? = null


  override fun isBottomShow(): Boolean {
    return true
  }

  override fun touchOutCancel(): Boolean {
    return true
  }

  override fun setDialogHeight(): Int {
    return ViewGroup.LayoutParams.WRAP_CONTENT
  }

  override fun getRootView(): View {
    // binding is assigned only here, so every other member that uses it needs this method to have
    // run first.
    binding = DialogThemeEventAddRuleBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun setDialogWidth(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun initView() {
    binding.tvTitle.text = TranslateResource.getStringResources("activity_join_rule")
    binding.ivClose.setOnClickListener {
      // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state is saved;
      // the isAdded check ignores taps that arrive after the fragment is detached.
      if (isAdded) {
        dismissAllowingStateLoss()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      activityConfigInfo = it.getSerializable("activityConfigInfo") as? VideoActivityConfigInfo
    }
    // Without a config, the rule text, cover and click handler all stay unset.
    if(activityConfigInfo == null){
      return
    }
    binding.tvRule.text = TranslateResource.getStringResources(activityConfigInfo!!.votes_rule)
    val cover: String
    // Video mode is chosen whenever example_video is non-empty or img is empty; only an empty
    // video with a non-empty img gives image mode. For example, example_video "" with img set
    // shows img without a play icon.
    val isShowImage = if (!activityConfigInfo!!.example_video.isNullOrEmpty() || activityConfigInfo!!.img.isNullOrEmpty()) {
      binding.playIcon.visibility = View.VISIBLE
      binding.rlVideo.visibility = View.VISIBLE
      cover = activityConfigInfo!!.default_cover.orEmpty()
      false
    } else {
      binding.playIcon.visibility = View.GONE
      binding.rlVideo.visibility = View.VISIBLE
      cover = activityConfigInfo!!.img.orEmpty()
      true
    }
    ImageLoader.displayImage(binding.ivVideoCover.context, TranslateResource.getStringResources(cover), binding.ivVideoCover)
    binding.rlVideo.onClick {
      val topActivity = ActivityList.getTopActivity()
      if (topActivity != null) {
        // Image mode previews the cover and closes this dialog; video mode leaves the dialog open.
        if (isShowImage) {
          ImagePreviewUtils.getPreview().previewMulti(
            topActivity, arrayListOf(binding.ivVideoCover), arrayListOf(cover), 0
          )
          dismiss()
        } else {
          playVideo(topActivity, binding.ivVideoCover,
            TranslateResource.getStringResources(activityConfigInfo!!.default_cover),
            TranslateResource.getStringResources(activityConfigInfo!!.example_video)
          )
        }
      }
    }
  }

  private fun playVideo(activity: Activity, ivImage: ImageView, coverUrl: String?, videoUrl: String?) {
    val bundle: Bundle?
    ivImage.transitionName = "cover"
    var currentPosition = 0
    // Nothing is launched unless both URLs are non-null, and the launch is also skipped when
    // CommonApp.iBridgeListener is null.
    if (coverUrl != null && videoUrl != null) {
      val video = Video()
      video.cover_filename = coverUrl
      video.filename = videoUrl
      // The shared-element transition uses the cover image under the name "cover"; with no
      // view it starts without an animation bundle.
      if (view != null) {
        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ivImage, "cover")
        bundle = activityOptions.toBundle()
      } else {
        bundle = null
      }
      CommonApp.iBridgeListener?.toVideoActivity(activity, video, 0, currentPosition, bundle)
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(activityConfigInfo: VideoActivityConfigInfo): PRhThemeEventRuleDialog {
      val fragment = PRhThemeEventRuleDialog()
      val bundle = Bundle()
      // This key must match the one onViewCreated reads back.
      bundle.putSerializable("activityConfigInfo", activityConfigInfo)
      fragment.arguments = bundle
      return fragment
    }
  }

}
