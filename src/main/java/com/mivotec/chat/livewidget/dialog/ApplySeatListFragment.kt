/*
 * Shows the users asking for a seat and lets the host accept or refuse each one. Every list change
 * goes through updateMicList, whether it comes from talkUserListLiveData on CommonApp.liveBridge,
 * from pull-to-refresh, or from the result of an accept or refuse call to the view model.
 * updateMicList replaces wantTalkList in place, switches between the list and the empty-state
 * view, and stops the refresh and loading indicators. After an accept or refuse, callback fires
 * once no requests remain. initView reads binding, so it may only run after inflation in
 * onCreateView.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.databinding.FragmentAppseatListBinding
import com.mivotec.chat.livewidget.databinding.ItemWanTalkBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.TalkUser
import com.model.TalkUserList

class ApplySeatListFragment : Fragment() {

    private var _binding: FragmentAppseatListBinding? = null
    /**
     * _binding is set only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: LiveViewViewModel by viewModels()
    /**
     * Backing store for the inner Adapter; it is cleared and refilled rather than reassigned, so
     * the adapter always reads the current contents.
     */
    private val wantTalkList: MutableList<TalkUser> = mutableListOf()
    private val mAdapter by lazy {
        Adapter()
    }
    /**
     * Invoked after an accept or refuse leaves wantTalkList empty.
     */
    var callback: (() -> Unit)? = null

    /**
     * 刷新麦位
     */
    private fun updateMicList(talkUserList: TalkUserList) {
        // The whole list arrives at once and load-more is turned off, so the footer is always set
        // to no more data.
        binding.recyclerView.setStatus(LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA)
        wantTalkList.clear()
        // A null request list leaves wantTalkList empty, which shows the no-data view.
        talkUserList.wantTalkUserListData?.let {
            wantTalkList.addAll(it)
        }
        if (wantTalkList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.clNoData.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.clNoData.visibility = View.VISIBLE
        }
        // The contents were replaced wholesale, so the full notify is used instead of per-item
        // changes.
        mAdapter.notifyDataSetChanged()
        // Ends the pull-to-refresh spinner for both the refresh path and the observer path.
        binding.refreshLayout.isRefreshing = false
        binding.recyclerView.loadingComplete()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.tvNoData.text = TranslateResource.getStringResources("no_more_data")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.setEnabledLoadMore(false)
        // Refresh does not fetch anything; it re-applies the latest value already held by the
        // LiveData.
        binding.refreshLayout.setOnRefreshListener {
            CommonApp.liveBridge?.talkUserListLiveData?.value?.let {
                updateMicList(it)
            }
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, which
        // matches the lifetime of _binding.
        CommonApp.liveBridge?.talkUserListLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                updateMicList(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppseatListBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return wantTalkList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemWanTalkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val user = wantTalkList[position]
            val viewBinding = holder.viewBinding
            ImageLoader.displayImage(
                viewBinding.ivAvatar.context,
                user.avatar,
                viewBinding.ivAvatar,
                168,
                168,
                false
            )
            viewBinding.tvCountryFlag.text =
                OtherUtils.getCountryFlagEmoji(user.country_number)
            viewBinding.nickname.text = user.nickname
            viewBinding.genderAndAge.setGenderAge(user.gender, user.age.toString(), 1)
            // The level is capped at the last index, so levels past the table reuse the top icon:
            // with 10 entries, level 15 gives index 9.
            viewBinding.wealthLevel.setImageResource(
                ImageRes.imageWealthRes[
                    user.wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)
                ]
            )
            viewBinding.tvAccept.text = TranslateResource.getStringResources("accept")
            viewBinding.tvRefuse.text = TranslateResource.getStringResources("refuse")
            viewBinding.tvAccept.onClick(1000L) {
                viewModel.startTalk(user.uid, 0, 1, {
                    // The response can arrive after the view is gone, so the list is only
                    // refreshed while _binding exists. The emptiness check that follows still
                    // runs, against whatever wantTalkList last held.
                    if (_binding != null) updateMicList(it)
                    if (wantTalkList.isEmpty()) callback?.invoke()
                }, owner = activity)
            }
            viewBinding.tvRefuse.onClick(1000L) {
                viewModel.refuseTalk(user.uid, owner = activity)
                {if (_binding != null) updateMicList(it)
                    if (wantTalkList.isEmpty()) callback?.invoke()}
            }
            viewBinding.ivAvatar.onClick(1000L) {
                // This cast assumes the fragment is hosted in an AppCompatActivity. The user card
                // is shown only while that activity is not finishing.
                if (!(context as AppCompatActivity).isFinishing) {
                    CommonApp.liveBridge?.showUserCard(
                        context as AppCompatActivity, user.uid
                    )
                }
            }
        }
    }

    private inner class ViewHolder(val viewBinding: ItemWanTalkBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        @JvmStatic
        fun newInstance(): ApplySeatListFragment {
            return ApplySeatListFragment()
        }
    }
}
