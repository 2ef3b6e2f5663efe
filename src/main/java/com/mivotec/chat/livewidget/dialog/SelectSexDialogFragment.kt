/*
 * Shows a bottom-sheet dialog with a three-column grid for choosing a gender filter and reports
 * the choice when confirmed. The initial gender comes from the fragment arguments and is also used
 * as the adapter's selected position, which works because each entry's id equals its index in the
 * list. Item clicks restyle the old and new cells directly and record the chosen entry's id. The
 * confirm button posts that id to the "gender" channel of LiveDataBus and closes the dialog, while
 * the close button only dismisses it.
 */
package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.SelectSexAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogSelectSexBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.model.SelectEntity

class SelectSexDialogFragment : BaseBindingDialogFragment<FragmentDialogSelectSexBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(gender: Int = 0): SelectSexDialogFragment {
            val selectSexDialogFragment = SelectSexDialogFragment()
            val args = Bundle()
            args.putInt("gender", gender)
            selectSexDialogFragment.arguments = args
            return selectSexDialogFragment
        }
    }

    /**
     * Entry ids 0, 1 and 2 match their list positions, so a gender value can serve directly as the
     * selected index.
     */
    private val sexList = listOf(
        SelectEntity(0, TranslateResource.getStringResources("all"), DrawableResources.ic_sex_unknown_big),
        SelectEntity(1, TranslateResource.getStringResources("male"), DrawableResources.ic_sex_male_big),
        SelectEntity(2, TranslateResource.getStringResources("female"), DrawableResources.ic_sex_woman_big)
    )
    private val adapter by lazy { SelectSexAdapter() }
    /**
     * Holds the last chosen entry id. It is set from the arguments and from clicks, and it is the
     * value posted on confirm.
     */
    private var gender = 0

    override fun getAnimationStyle() = StyleIds.CommonBottomDialogAnim

    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("yhfwxt_xb")
        binding.btnNext.text = TranslateResource.getStringResources("agentweb_ok")
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The spacing decoration is added only while the list has no child views yet.
        if (binding.recyclerView.childCount == 0) {
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    ScreenUtil.dp2px(8),
                    false
                )
            )

        }
        binding.recyclerView.adapter = adapter
        // Clicking the selected cell again skips the restyling but still re-records its id as the
        // gender.
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.selectPosition != position) {
                // If the previously selected cell is on screen, its normal look is restored in
                // place. If it has no view, notifyItemChanged makes the adapter rebind it instead.
                adapter.getViewByPosition(adapter.selectPosition, ViewIds.cl_item)?.apply {
                    setBackgroundResource(DrawableResources.bg_pk_normal)
                    this.findViewById<ImageView>(ViewIds.iv_tag).visibility = android.view.View.GONE
                    this.findViewById<TextView>(ViewIds.tv_sex)
                        .setTextColor(ContextCompat.getColor(context, ColorRes2.gray_3))
                } ?: adapter.notifyItemChanged(adapter.selectPosition)
                view.apply {
                    setBackgroundResource(DrawableResources.bg_pk_select)
                    this.findViewById<ImageView>(ViewIds.iv_tag).visibility = View.VISIBLE
                    this.findViewById<TextView>(ViewIds.tv_sex)
                        .setTextColor(ContextCompat.getColor(context, ColorRes2.main_color_purple))
                }
                // This must be updated after the old cell has been restyled, because that step
                // looks it up by the previous selectPosition.
                adapter.selectPosition = position
            }
            gender = adapter.getItem(position).id
        }
        binding.btnNext.onClick {
            LiveDataBus.get().with("gender").postValue(gender)
            dismissAllowingStateLoss()
        }
        binding.ivClose.onClick { dismissAllowingStateLoss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            gender = this.getInt("gender", 0)
        }
        // Sets the selection before the list is supplied, so the first bind already highlights the
        // cell matching the argument.
        adapter.selectPosition = gender
        adapter.setList(sexList)
    }

    override fun setDialogHeight() = ScreenUtil.dp2px(254)
    override fun setDialogWidth() = ScreenUtil.screenWidth

    override fun setTheme() = StyleIds.CommonBottomDialogStyle

    override fun touchOutCancel() = true

    override fun getBackgroundTransparency() = 0.4f

    override fun setGravity(): Int = Gravity.BOTTOM
}
