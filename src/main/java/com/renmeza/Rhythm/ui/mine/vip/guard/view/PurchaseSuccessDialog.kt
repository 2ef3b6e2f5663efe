/*
 * Shows a confirmation dialog after a guard purchase, built from a PurchaseSuccessModel passed to
 * the constructor and opened through the companion show helper. The layout is inflated in
 * getRootView, and initView then fills the level image, two translated messages and a dismiss
 * button; onDestroyView later undoes the press effect that initView added.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.view

import android.view.View
import androidx.fragment.app.FragmentManager

import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.DialogPurchaseSuccessBinding
import com.renmeza.Rhythm.ui.mine.model.PurchaseSuccessModel
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.PurchasingGuardFragment
import com.renmeza.Rhythm.ui.mine.vip.guard.vm.GuardViewModel

class PurchaseSuccessDialog(private val purchaseSuccessModel: PurchaseSuccessModel) :
    BaseDialogFragment() {

    private lateinit var binding: DialogPurchaseSuccessBinding
    override fun getRootView(): View {
        binding = DialogPurchaseSuccessBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Maps the model's level back to a purchase type, then maps that type to an image; if
        // either lookup yields null, the image view keeps whatever the layout sets.
        val purchaseType =
            GuardViewModel.typeToLevelMap.getKey(purchaseSuccessModel.level)
        purchaseType?.let {
            val imageRes = PurchasingGuardFragment.typeToResMap[it]
            imageRes?.let { resImg ->
                binding.ivGuardLevel.setImageResource(resImg)
            }
        }
        binding.tvMainMsg.text = TranslateResource.getStringResources(
            "ios_open_guard_ok",
            purchaseSuccessModel.levelName
        )
        binding.tvSubMsg.text = TranslateResource.getStringResources(
            "ios_guard_somebody",
            purchaseSuccessModel.guardName
        )
        binding.btnSure.text = TranslateResource.getStringResources(
            "ok"
        )
        binding.btnSure.onClick { dismiss() }
        PressEffectUtil.addPressEffect(binding.btnSure)
    }

    companion object
    {
        fun show(manager: FragmentManager,purchaseSuccessModel: PurchaseSuccessModel ){
            PurchaseSuccessDialog(purchaseSuccessModel).show(manager,"PurchaseSuccessDialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PressEffectUtil.removePressEffect(binding.btnSure)
    }

    override fun setDialogWidth(): Int {
        // Leaves 68 dp of total horizontal margin; for example, on a 1080 px screen where 68 dp
        // converts to 204 px, the dialog is 876 px wide.
        return  ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(68)
    }
}
