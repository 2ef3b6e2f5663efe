/*
 * Shows a three-column grid of items loaded page by page from the view model, lets the user select
 * some, and hands the selection plus a target built from the launch extras back to the view model.
 * Pages travel from getDynamicList through privateDynamicListLiveData into the adapter. The shared
 * page counter is advanced by the refresh and load-more listeners and corrected by the observer.
 * Selection changes toggle the confirm button, and confirming closes the screen once
 * sendFinishLiveData fires.
 */
package com.renmeza.Rhythm.ui.dynamic.privatedynamic

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityDynamicPrivateSelectBinding
import com.renmeza.Rhythm.ui.dynamic.privatedynamic.adapter.PrivateDynamicAdapter
import com.renmeza.Rhythm.ui.dynamic.privatedynamic.viewmodel.PrivateDynamicSelectViewModel
import kotlinx.coroutines.launch

class PrivateDynamicSelectActivity : BaseBindingActivity<ActivityDynamicPrivateSelectBinding>() {
    private val viewModel by viewModels<PrivateDynamicSelectViewModel>()
    private val adapter by lazy { PrivateDynamicAdapter() }
    /**
     * Page 1 means replace the list. Any higher page means append to it.
     */
    private var page: Int = 1
    private var uid:String = ""
    private var isGroup = false
    private var isSendObserved = false
    override fun initData() {
        viewModel.getDynamicList(page)
        viewModel.privateDynamicListLiveData.observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A first-page result replaces the adapter content even when empty, so a refresh that
            // returns nothing clears the grid.
            if (page == 1) {
                adapter.setList(result)
            } else {
                if (result.isEmpty()) {
                    // Rolls back an empty load-more. For example, page goes from 2 to 3, nothing
                    // comes back, and page returns to 2, so the next load-more asks for 3 again.
                    page--
                } else {
                    adapter.addData(result)
                }
            }
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        hideTitle()
        binding.titleLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtil.getStatusBarHeight()
        }
        binding.ivBack.onClick {
            finish()
        }
        binding.tvRight.onClick {
            handleData()
        }
        binding.tvTitle.text = TranslateResource.getStringResources("smdt_private_news")
        binding.tvRight.text = TranslateResource.getStringResources("finish")
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.getDynamicList(page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.getDynamicList(page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.handleSelect(position)
            // Re-checked after every toggle so confirm stays enabled only while at least one item
            // is selected.
            setConfirmEnable(!adapter.selectedList.isEmpty())
        }
        // Starts disabled because nothing is selected yet.
        setConfirmEnable(false)
        // A missing extra becomes an empty uid rather than null.
        uid = intent.getStringExtra("uid") ?: ""
        isGroup = intent.getBooleanExtra("isGroup", false)
    }

    private fun setConfirmEnable(enable: Boolean) {
        binding.tvRight.isEnabled = enable
        if (enable) {
            binding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.main_color_purple))
        } else {
            binding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.black9))
        }
    }

    private fun handleData() {
        // isGroup decides which field carries uid: friendid for a group, userid otherwise.
        viewModel.handleData(if (isGroup) UserInfo(friendid = uid) else UserInfo(userid = uid),adapter.selectedList)
        if (isSendObserved) return
        isSendObserved = true
        viewModel. sendFinishLiveData.observe(this){
            finish()
        }
        lifecycleScope.launch {
            // UI events from the view model are forwarded to registerUiEvent for as long as
            // lifecycleScope is active.
            viewModel. uiEvent. collect {
                registerUiEvent(it)
            }
        }
    }

    companion object {
        fun to(context: Context, uid: String, isGroup: Boolean) {
            context.startActivity(Intent(context, PrivateDynamicSelectActivity::class.java)
                .also {
                    // These keys must match the ones read in initView.
                    it.putExtra("uid", uid)
                    it.putExtra("isGroup", isGroup)
                })
        }
    }
}
