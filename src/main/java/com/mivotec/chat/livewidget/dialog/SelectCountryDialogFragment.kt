/*
 * Lets the user pick between two area entries (the "Global" entry with id 0 and the
 * "ones_own_country" entry with id 1) in a two-column grid, and reports the choice once it is
 * confirmed. The caller passes a starting area as an argument. onViewCreated uses that area
 * directly as the adapter's selected position, which only works because each entry's id equals its
 * index in countryList. A tap restyles the old and new cells in place and updates area. The OK
 * button posts area on the LiveDataBus "area" channel and dismisses, while the close icon
 * dismisses without posting.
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
import com.mivotec.chat.livewidget.adapter.SelectCountryAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogSelectCountryBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.model.SelectEntity

class SelectCountryDialogFragment : BaseBindingDialogFragment<FragmentDialogSelectCountryBinding>() {


    companion object {
        @JvmStatic
        fun newInstance(area: Int = 0): SelectCountryDialogFragment {
            val fragment = SelectCountryDialogFragment()
            val bundle = Bundle()
            // Defaults to 0, which selects the Global entry.
            bundle.putInt("area", area)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * The current choice: it starts from the argument, follows each tap, and is the value posted
     * on confirm.
     */
    private var area: Int = 0
    private val countryList = listOf<SelectEntity>(SelectEntity(0, TranslateResource.getStringResources("Global"), DrawableResources.ic_global_28dp)
            , SelectEntity(1, TranslateResource.getStringResources("ones_own_country"), DrawableResources.ic_locate_28dp))
    private val adapter by lazy { SelectCountryAdapter() }
    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("country")
        binding.btnNext.text = TranslateResource.getStringResources("agentweb_ok")
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The spacing decoration is added only while the list has no child views, which keeps a
        // second decoration off an already populated list.
        if (binding.recyclerView.childCount == 0) {
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(0, ScreenUtil.dp2px(8), false))
        }
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.selectPosition != position) {
                // The previously selected cell can be off screen and return null. In that case the
                // adapter is asked to rebind that position instead of being restyled here.
                val oldView = adapter.getViewByPosition(adapter.selectPosition, ViewIds.cl_item)
                if (oldView != null) {
                    oldView.setBackgroundResource(DrawableResources.bg_pk_normal)
                    oldView.findViewById<ImageView>(ViewIds.iv_tag).visibility = View.GONE
                    oldView.findViewById<TextView>(ViewIds.tv_sex).setTextColor(ContextCompat.getColor(oldView.context, ColorRes2.gray_3))
                } else adapter.notifyItemChanged(adapter.selectPosition)
                view.setBackgroundResource(DrawableResources.bg_pk_select)
                view.findViewById<ImageView>(ViewIds.iv_tag).visibility = View.VISIBLE
                view.findViewById<TextView>(ViewIds.tv_sex).setTextColor(ContextCompat.getColor(view.context, ColorRes2.main_color_purple))
                // Re-tapping the already selected cell skips this restyle, but area is still
                // reassigned below.
                adapter.selectPosition = position
            }
            // Uses the entry's id, not its position; for example, tapping the second cell sets
            // area to 1.
            area = adapter.getItem(position).id
        }
        binding.btnNext.onClick {
            // The choice is posted only here, so closing with the X or by touching outside leaves
            // listeners on "area" unaware of any change.
            LiveDataBus.get().with("area").postValue(area)
            dismissAllowingStateLoss()
        }
        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { area = it.getInt("area", 0) }
        adapter.selectPosition = area
        adapter.setList(countryList)
    }

    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(254)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float {
        return 0.4f
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

}
