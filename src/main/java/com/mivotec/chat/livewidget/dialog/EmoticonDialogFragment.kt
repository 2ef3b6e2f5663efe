/*
 * Shows party emoticons as a bottom-docked dialog: a ViewPager2 of emoticon pages sits under a
 * horizontal tab strip, and the two stay in step. In onViewCreated the view model loads the
 * emoticon list, and the same shared list is handed to both adapters, so tab N matches page N.
 * Tapping an emoticon sends it through the view model and closes the dialog. A tab click moves the
 * pager, and a page change moves the tab highlight. Both the page callback and the click callback
 * are detached when the view is destroyed.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.adapter.EmotionTabAdapter
import com.mivotec.chat.livewidget.adapter.ViewPagerAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogEmojiBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.model.PartyFaceEntity

class EmoticonDialogFragment : BaseBindingDialogFragment<FragmentDialogEmojiBinding>() {

    var uid:String?=null

    private val viewModel:LiveViewViewModel by viewModels()
    /**
     * The lazy adapter lives as long as the fragment, not the view, so onDestroyView clears its
     * callback and initView sets it again each time a view is created.
     */
    private val viewPagerAdapter:ViewPagerAdapter by lazy {
        ViewPagerAdapter(){
            viewModel.partyFaceSend(it.toString(), activity)
            dismissAllowingStateLoss()
        }
    }
    private val emotionTabAdapter:EmotionTabAdapter by lazy { EmotionTabAdapter() }
    /**
     * Backing data for both adapters. It is cleared and refilled on every load result so that the
     * tabs and pages never drift apart.
     */
    private val list= ArrayList<PartyFaceEntity>()
    companion object {
        @JvmStatic
        fun newInstance() = EmoticonDialogFragment()
    }
    override fun getAnimationStyle(): Int = StyleIds.CommonBottomDialogAnim
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }
        viewPagerAdapter.clickCallBack = {
            viewModel.partyFaceSend(it.toString(), activity)
            dismissAllowingStateLoss()
        }
        binding.viewPager2.adapter=viewPagerAdapter
        binding.emotionTab.run {
            layoutManager= LinearLayoutManager(
                this@EmoticonDialogFragment.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter= emotionTabAdapter
            addItemDecoration(
                SpacesItemDecoration(
                0,
                ScreenUtil.dp2px(12),
                false,
                false
            )
            )
        }
        // The body runs only while bindingValue is non-null. Setting currentItem also fires
        // onPageSelected, which writes the same selectPosition a second time.
        emotionTabAdapter.setOnItemClickListener { adapter, view, position ->
            bindingValue?.run {
                emotionTabAdapter.selectPosition=position
                binding.viewPager2.currentItem=position
                emotionTabAdapter.notifyDataSetChanged()
            }

        }
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
    }
    /**
     * This is a property initializer, so it already exists by the time initView registers it.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            emotionTabAdapter.selectPosition=position
            emotionTabAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        viewPagerAdapter.clickCallBack=null
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On failure, and likewise on an empty success, both adapters get an empty list, so
        // emoticons from an earlier load are not left on screen.
        viewModel.partyFaceList({
            list.clear()
            if (it.isNotEmpty())
                list.addAll(it)
            emotionTabAdapter.setList(list)
            viewPagerAdapter.setList(list)
        }, {
            list.clear()
            emotionTabAdapter.setList(list)
            viewPagerAdapter.setList(list)
        }, activity)


    }

    /**
     * The dialog is 360dp tall and spans the full screen width.
     */
    override fun setDialogHeight() = ScreenUtil.dp2px(360f)

    override fun setDialogWidth() = ScreenUtil.getScreenWidth()

    override fun setTheme(): Int =  StyleIds.CommonBottomDialogStyle

    override fun getBackgroundTransparency() = 0.1f

    override fun setGravity() = Gravity.BOTTOM

    override fun touchOutCancel() = true

}
