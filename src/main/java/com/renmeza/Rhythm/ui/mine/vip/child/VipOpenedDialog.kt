/*
 * Shows a dialog confirming that a VIP level was opened. show() stores the bean as JSON in the
 * fragment arguments, and onViewCreated parses it back, so a dialog rebuilt from its arguments
 * shows the same content. If the argument is missing or empty, no views are filled in, but the
 * close button still works.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.DialogVipOpenedBinding
import com.renmeza.Rhythm.ui.mine.model.VipOpenedBean
import com.renmeza.im.base.extension.clickEvent

class VipOpenedDialog : BaseBindingDialogFragment<DialogVipOpenedBinding>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getString(DATA)
        // A null or empty string skips parsing, which leaves the layout's default content.
        val bean = if (!data.isNullOrEmpty()) JSONUtil.fromJSON(data, VipOpenedBean::class.java) else null
        if(bean!=null){
            ImageLoader.displayImage(this,bean.avatar,binding.ivAvatar,168,168)
            binding.tvName.text = "Hi,  "+bean.nickname
            binding.ivVip.setImageResource(bean.getVipIcon())
            binding.tvVipName.text = bean.vip_data.name
            binding.tvTime.text = TranslateResource.getStringResources("expire_date")+bean.getVipEndTime()
            binding.tvGet.text = TranslateResource.getStringResources("receive_today_reward")
            binding.tvTitle.text =  TranslateResource.getStringResources("congratulations_on_your_successful_opening")
            // Runs H5.task() first and only then dismisses the dialog.
            binding.tvGet.clickEvent {
                H5.task()
                dismiss()
            }
        }
    }

    override fun initView(){
        binding.ivClose.clickEvent { dismiss() }
    }

    companion object{
        private const val DATA = "data"
        fun show(fm : FragmentManager,bean : VipOpenedBean){
            val fragment = VipOpenedDialog().apply {
                arguments = bundleOf(DATA to JSONUtil.toJson(bean))
            }
            // The class's simple name is used as the fragment tag.
            fragment.show(fm,VipOpenedDialog::class.java.simpleName)
        }
    }
}
