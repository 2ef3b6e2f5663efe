/*
 * Shows a fixed-width dialog explaining private posts, with the photo and video unit prices given
 * to show. show stores both prices in the fragment arguments before displaying, initView reads
 * them back to fill the translated description, and the acknowledge button only dismisses.
 */
package com.renmeza.Rhythm.ui.dynamic.widget

import android.content.Context
import android.os.Bundle

import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.DialogPrivateDynamicDescBinding

class AddPrivateDynamicDescDialog: BaseBindingDialogFragment<DialogPrivateDynamicDescBinding>() {

  /**
   * 私密动态图片与视频单价展示
   */
  fun show(context: Context, photoPrice: String, videoPrice: String) {
    // Prices travel through arguments rather than fields so initView can read them once the
    // fragment is created; a missing value falls back to an empty string.
    arguments = Bundle().apply {
      putString("photoPrice", photoPrice)
      putString("videoPrice", videoPrice)
    }
    showContext(context)
  }

  override fun initView() {
    val photoPrice = arguments?.getString("photoPrice")?: ""
    val videoPrice = arguments?.getString("videoPrice")?: ""
    binding.tvTitle.text = TranslateResource.getStringResources("smdt_private_news")
    binding.tvDesc.text = TranslateResource.getStringResources("smdt_private_news_text", photoPrice, videoPrice)
    binding.tvINow.text = TranslateResource.getStringResources("text_i_know")
    binding.tvINow.onClick {
      dismiss()
    }
  }

  override fun setDialogWidth(): Int {
    return 280.getDp()
  }
}
