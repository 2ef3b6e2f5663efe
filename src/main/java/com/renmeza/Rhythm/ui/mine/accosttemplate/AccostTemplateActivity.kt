/*
 * Shows the user's accost template and lets them add or edit it. Each onResume asks the view model
 * to fetch the template. The observer redraws the screen from each emission: an add panel when
 * there is no template, otherwise the text, the image and a review-status label. The title-bar
 * edit button passes the current LiveData value to the edit screen.
 */
package com.renmeza.Rhythm.ui.mine.accosttemplate

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.AccostTemplateInfo
import com.renmeza.Rhythm.databinding.ActivityAccostTemplateBinding
import com.renmeza.Rhythm.ui.mine.accosttemplate.viewmodel.AccostTemplateViewModel
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.mvvm.PRhBaseMVVMActivity

class AccostTemplateActivity : PRhBaseMVVMActivity<ActivityAccostTemplateBinding, AccostTemplateViewModel>() {

    override fun dataObserve() {
        super.dataObserve()
        viewModel.accostTemplateInfoLiveData.observe(this, Observer { model ->
            val info = model as? AccostTemplateInfo
            if (info == null) {
                binding.clAdd.setVisible()
                binding.clAccostTemplate.setGone()
            } else {
                binding.clAdd.setGone()
                binding.clAccostTemplate.setVisible()
                binding.tvAccostTemplate.typeface = FontsUtil.getDDINExpRegular()
                binding.titleBar.ivRight.setImageResource(R.drawable.ic_edit_accost)
                binding.tvAccostTemplate.text = info.content
                ImageLoader.displayImage(context, info.img_url ?: "", binding.ivAccostTemplate)
                // Both edit controls are shown first so that every emission resets them. State "1"
                // then hides them again, so a template under review offers no edit button.
                binding.titleBar.rightBtn.setVisible()
                binding.titleBar.ivRight.setVisible()
                // State "1" shows the checking label and "2" shows no label. Any other value,
                // including null, shows the failure label.
                when (info.state) {
                    "1" -> {
                        binding.titleBar.rightBtn.setGone()
                        binding.titleBar.ivRight.setGone()
                        binding.tvTemplateStatus.setVisible()
                        binding.tvTemplateStatus.text = TranslateResource.getStringResources("checking")
                    }
                    "2" -> {
                        binding.tvTemplateStatus.setGone()
                    }
                    else -> {
                        binding.tvTemplateStatus.setVisible()
                        binding.tvTemplateStatus.text = TranslateResource.getStringResources("greet_fail")
                    }
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        binding.titleBar.backBtn.clickEvent { finish() }
        binding.clAdd.clickEvent { EditAccostTemplateActivity.jump(this) }
        binding.titleBar.rightBtn.clickEvent {
            // If nothing has been fetched yet, the value is null and the click does nothing.
            viewModel.accostTemplateInfoLiveData.value?.let {
                EditAccostTemplateActivity.jump(this@AccostTemplateActivity, it)
            }
        }
    }
    override fun initView() {
        super.initView()
        binding.root.apply {
            // The cast requires the root to carry FrameLayout params, and any other type throws.
            // The status-bar-height top margin keeps the content below the status bar.
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = ScreenUtil.getStatusBarHeight()
            layoutParams = params
        }
        binding.titleBar.tvTitle.text = TranslateResource.getStringResources("set_say_hello_title")
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the screen after returning from the edit screen.
        viewModel.getAccostTemplate()
    }
}
