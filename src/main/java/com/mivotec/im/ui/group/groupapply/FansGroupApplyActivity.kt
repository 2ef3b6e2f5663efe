/*
 * Shows a paged list of group join applications for the uid passed in the intent, and lets the
 * user accept or reject each one after a confirmation dialog. initView reads the uid, clears its
 * unread state, wires the list and registers observers. The load-more listener raises
 * viewModel.page before fetching, so the observer appends pages after the first and replaces the
 * list on page 1. A successful review comes back with a position, and only that row is replaced
 * and redrawn.
 */
package com.mivotec.im.ui.group.groupapply

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.resources.ViewIds

import com.mivotec.im.databinding.ActivityFansGroupApplyBinding
import com.mivotec.im.open.IMHelper
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView

import kotlinx.coroutines.launch

class FansGroupApplyActivity : BaseBindingActivity<ActivityFansGroupApplyBinding>() {
    private var uid = ""
    private val adapter by lazy { FansGroupApplyAdapter() }
    private val viewModel: FansGroupApplyViewModel by viewModels()
    companion object{
        // Puts the uid under the "uid" extra, which initView reads. An empty value closes the
        // screen.
        fun jump(context: Context,uid: String){
            val intent = Intent(context,FansGroupApplyActivity::class.java)
            intent.putExtra("uid",uid)
            context.startActivity(intent)
        }
    }

    private fun dataObserver(){
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.groupJoinLiveData.observe(this) { result ->
            if (result == null) {
                binding.recyclerView.setStatus(LoadMoreRecyclerView.Status.STATUS_NORMAL)
                binding.recyclerView.loadingComplete()
                return@observe
            }
            var status = LoadMoreRecyclerView.Status.STATUS_NORMAL
            // An empty page switches the list to its no-more-data status.
            if (result.isEmpty()) status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
            if (viewModel.page == 1) {
                adapter.setList(result)
            } else {
                adapter.addData(result)
            }
            // This checks the total item count, not the page size. If page 1 returns 12 items,
            // then 12 < 20 and load-more is turned off.
            if (adapter.itemCount < 20) {
                binding.recyclerView.setEnabledLoadMore(false)
            }
            binding.recyclerView.setStatus(status)
            binding.recyclerView.loadingComplete()

        }
        viewModel.reviewSuccessLiveData.observe(this) { result ->
                adapter.data[result.position] = result.data
                adapter.notifyItemChanged(result.position)
        }

    }
    private fun showReviewDialog(position: Int,accept:Boolean){
        // The item is read when the dialog opens and is passed to review together with its
        // position.
        val data = adapter.data[position]
        val builder = SelectDialog.Builder(this)
        if(accept)
            builder.setMessage(TranslateResource.getStringResources("are_you_sure"))
        else
            builder.setMessage(TranslateResource.getStringResources("want_reject_it"))
        builder.setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("ok")).setListener { which, dialog ->
                when(which){
                    // Only the positive button sends a review.
                    SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED -> {
                        viewModel.review(position,data,accept)
                    }
                }
            }.build().show()
    }

    override fun initData() {
        // Skips the first fetch when the activity is already finishing.
        if (isFinishing) return
        viewModel.getData(viewModel.page)
    }

    override fun initView() {
        uid = intent.getStringExtra("uid")?:"";
        title = TranslateResource.getStringResources("group_appli_cation")
        // finish() does not return, so an empty uid has to stop here.
        if(uid.isEmpty()) {
            finish()
            return
        }
        IMHelper.clearMessagesUnread(uid)
        viewModel.clearCacheMessages(uid)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setOnLoaMoreListener {
            // The page is raised before the request, so the observer sees page > 1 and appends.
            viewModel.page++
            viewModel.getData(viewModel.page)
        }

        // Agree and reject clicks open the same dialog, differing only in the accept flag.
        adapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == ViewIds.tvAgree){
                showReviewDialog(position,true)
            }else if(view.id == ViewIds.tvReject){
                showReviewDialog(position,false)
            }
        }
        dataObserver()
    }
}
