/*
 * Displays one VIP privilege on its own page. The get factory packs a PrivilegeInfoBean into the
 * arguments under "data", and initView reads it back to fill the title, the description and a
 * large image.
 */
package com.renmeza.Rhythm.ui.mine.vip.show

import android.os.Bundle
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.model.VipPrivilegeBean
import com.renmeza.Rhythm.databinding.FragmentVipPrivilegeShowBinding

class VipPrivilegeShowFragment : BaseBindingFragment<FragmentVipPrivilegeShowBinding>() {
    private lateinit var privilegeInfoBean: VipPrivilegeBean.PrivilegeInfoBean
    companion object{
        fun get(data: VipPrivilegeBean.PrivilegeInfoBean): VipPrivilegeShowFragment {
            val fragment = VipPrivilegeShowFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // The non-null assertion throws if the fragment was created without the "data" argument
        // that get supplies.
        privilegeInfoBean = arguments?.getParcelable("data")!!

        binding?.apply {
            // The image is loaded first so that its intrinsic pixel width and height, converted
            // with getDp, can be passed as the display size. A null result leaves ivIcon empty.
            ImageLoader.loadImage(this@VipPrivilegeShowFragment,privilegeInfoBean.big_img){
                it?.let {
                    ImageLoader.displayImage(requireContext(),it,ivIcon,true,
                        it.intrinsicWidth.getDp(),it.intrinsicHeight.getDp())

                }
            }
            tvTitle.text=privilegeInfoBean.title
            tvDesc.text=privilegeInfoBean.desc
        }
    }
}
