/*
 * Shows a dialog listing VIP prizes. `show` turns the prize list into a JSON string and stores it
 * in the fragment arguments. `onViewCreated` reads that string back, parses it into a list and
 * fills `VipPrizeAdapter`. `initView` styles the OK button, and clicking the button dismisses the
 * dialog.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.databinding.DialogVipPrizeBinding
import com.renmeza.Rhythm.ui.mine.model.VipPrizeBean

class VipPrizeDialog : BaseBindingDialogFragment<DialogVipPrizeBinding>() {

    private val adapter = VipPrizeAdapter()

    override fun initView() {

        binding.tvSure.text = TranslateResource.getStringResources("ok")

        binding.tvSure.background = GradientDrawable()
            .apply {
                // The button is a rounded rectangle with a 21dp corner radius.
                cornerRadius = 21.0f.getDp()
                setColor(Color.parseColor("#6140c1"))
            }

        binding.tvSure.onClick { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, nothing is shown. An empty string gives an empty list. If
        // parsing returns null, the adapter is never attached to the list.
        arguments?.getString(DATA)?.let {
            val list =
                if (it.isEmpty())
                    emptyList()
                else
                    JSONUtil.fromJson2List(it, VipPrizeBean.PrizeItemBean::class.java)
            list?.let {
                binding.recyclerView.adapter = adapter
                adapter.setList(it)
            }
        }
    }

    companion object {
        private const val DATA = "data"
        fun show(fm: FragmentManager, prizes: List<VipPrizeBean.PrizeItemBean>) {
            with(VipPrizeDialog()) {
                // The prizes go into the arguments, not a field, because arguments are kept when
                // the system recreates the fragment.
                arguments = bundleOf(
                    DATA to JSONUtil.toJson(prizes)
                )
                show(fm, VipPrizeDialog::class.java.simpleName)
            }
        }
    }
}
