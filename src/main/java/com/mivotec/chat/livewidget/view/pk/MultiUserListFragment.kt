/*
 * Shows a row of category tabs above a refreshable user list and sends PK invitations or
 * applications from each row's invitation button. The typeCode argument picks the mode: 1 loads
 * through pkUserList with two tabs, and 5 loads through getMultiPkUser with four tabs, unless a
 * memory-limit hint replaces the list. Every load is collected in lifecycleScope and ends in
 * updatePkUserList. Every request result goes to a collector that updates the row and calls
 * pkTypeCallBack, which the host sets to be told of results.
 */
package com.mivotec.chat.livewidget.view.pk

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.FriendListAdapter
import com.mivotec.chat.livewidget.adapter.PkMultiTabAdapter
import com.mivotec.chat.livewidget.databinding.FragmentMultiUserListBinding
import com.mivotec.chat.livewidget.model.PkTagEntity
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.torvalia.gift.network.NetworkResult
import com.torvalia.msgserver.utils.DeviceCheckUtil
import com.model.PkUserEntity
import kotlinx.coroutines.launch

class MultiUserListFragment : BaseBindingFragment<FragmentMultiUserListBinding>() {
    companion object {
        /**
         * Bundle key for the mode: newInstance writes it and onResume reads it back.
         */
        const val params = "typeCode"

        @JvmStatic
        fun newInstance(typeCode: Int) = MultiUserListFragment().apply {
            arguments = Bundle().apply {
                putInt(params, typeCode)
            }
        }
    }

    private val viewModel: MultiPkViewModel by viewModels()
    /**
     * Mode used until onResume reads the arguments. Only 1 and 5 have branches, so any other value
     * loads no tabs and no list.
     */
    private var typeCode = 5

    /**
     * Set by the host. The collectors call it after a successful request with the row's item and
     * the resulting PkType. While it is null, nothing is reported.
     */
    var pkTypeCallBack: ((PkUserEntity, PkType) -> Unit)? =
        null

    /**
     * Tag used for mode-1 loads and sent with mode-5 invites. In mode 1 a tag of 1 is stored as
     * -1, so it holds a tab tag or -1.
     */
    private var curTag = 1

    private val friendListAdapter: FriendListAdapter by lazy { FriendListAdapter() }
    private val pkMultiTabAdapter: PkMultiTabAdapter by lazy { PkMultiTabAdapter() }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to the fragment rebuilds the tabs, moves the
        // selection back to the first tab and reloads the list.
        arguments?.let {
            typeCode = it.getInt(params, 5)
        }

        selectPkType(typeCode)
    }

    override fun initView() {
        super.initView()

        binding.noFriendHint1.text = TranslateResource.getStringResources("no_live_friend")
        binding.rvPkMultiTab.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPkMultiTab.adapter = pkMultiTabAdapter

        // Stops a second copy of the 8dp spacing decoration from stacking if initView runs again
        // on the same RecyclerView.
        if (binding.rvPkMultiTab.itemDecorationCount == 0) {
            val widthSize = ScreenUtil.dp2px(8)

            binding.rvPkMultiTab.addItemDecoration(
                SpacesItemDecoration(
                    0,
                    widthSize,
                    false,
                    false
                )
            )
        }

        // Clicking the tab that is already selected skips the restyling but still reloads the list
        // below.
        pkMultiTabAdapter.setOnItemClickListener { adapter, view, position ->
            if (pkMultiTabAdapter.selectPosition != position) {
                val selectItem =
                    pkMultiTabAdapter.getViewByPosition(
                        pkMultiTabAdapter.selectPosition,
                        ViewIds.cl_item
                    )
                // The old tab's view is null when it is off screen or not laid out, so the adapter
                // is asked to rebind that position instead.
                if (selectItem != null) {
                    selectItem.findViewById<TextView>(ViewIds.tv_item)
                        .setTextColor(
                            ContextCompat.getColor(
                                selectItem.context,
                                ColorRes2.main_color_purple
                            )
                        )
                    selectItem.setBackgroundResource(DrawableResources.bg_pk_button_normal)
                } else {
                    pkMultiTabAdapter.notifyItemChanged(pkMultiTabAdapter.selectPosition)
                }

                view.findViewById<TextView>(ViewIds.tv_item)
                    .setTextColor(Color.WHITE)
                view.setBackgroundResource(DrawableResources.bg_pk_button_select)
                // The index is updated only after the old tab is restyled, because the lookup
                // above needs the previous index.
                pkMultiTabAdapter.selectPosition = position
            }
            val item = pkMultiTabAdapter.getItem(position)
            // Example: in mode 1 the tag 1 tab requests pkUserList(-1) and the tag 4 tab requests
            // pkUserList(4). Mode 5 keeps the raw tag, and invites later send it as a string.
            curTag = item.tag
            when (typeCode) {
                1 -> {
                    //好友
                    if (item.tag == 1) {
                        curTag = -1
                    }
                    lifecycleScope.launch {
                        viewModel.pkUserList(curTag).collect { updatePkUserList(it) }
                    }
                }

                5 -> {
                    //PK
                    lifecycleScope.launch {
                        viewModel.getMultiPkUser(item.tag).collect { updatePkUserList(it) }
                    }
                }
            }
        }

        binding.friendListRefreshLayout.setOnRefreshListener {
            when (typeCode) {
                1 -> {
                    // A -1 or 4 stays as it is, and a raw 1 becomes -1, so a refresh loads the
                    // same list as a tab click.
                    if (curTag == 1) {
                        curTag = -1
                    }
                    lifecycleScope.launch {
                        viewModel.pkUserList(curTag).collect { updatePkUserList(it) }
                    }
                }

                5 -> {
                    // The size check keeps getItem inside the tab list; with no tabs, no request
                    // is made.
                    if (pkMultiTabAdapter.data.size > pkMultiTabAdapter.selectPosition) {
                        val item = pkMultiTabAdapter.getItem(pkMultiTabAdapter.selectPosition)
                        lifecycleScope.launch {
                            viewModel.getMultiPkUser(item.tag).collect { updatePkUserList(it) }
                        }
                    }
                }
            }
        }


        binding.friendListView.layoutManager = LinearLayoutManager(context)
        binding.friendListView.adapter = friendListAdapter

        friendListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = friendListAdapter.getItem(i)
            if (view.id == ViewIds.invitationButton) {
                // When the repeat-tap check returns true for this key with 1200, no request is
                // sent.
                if (OtherUtils.isFastDoubleClick(1200, "invitationButton")) {
                    return@setOnItemChildClickListener
                }
                // The collectors set sent to "1" or "2" on success, so a tap on a row that has
                // already been handled does nothing.
                if (item.sent.isEmpty() || item.sent == "0") {
                    when (typeCode) {
                        1 -> {
                            //好友
                            val pkType = PkType.STATUS_FRIEND_MATCHING
                            lifecycleScope.launch {
                                viewModel.livePkApply(pkType, item.id).collect(
                                    LivePkApplyCollector<NetworkResult<String>>(
                                        item, this@MultiUserListFragment, pkType
                                    )
                                )
                            }
                        }

                        5 -> {
                            //PK
                            if (item.connecting == 0) {
                                lifecycleScope.launch {
                                    viewModel.invite(
                                        item.id,
                                        curTag.toString(),
                                        PreferenceManager.getInstance().multiPKTime.toString()
                                    ).collect(
                                        InviteCollector<NetworkResult<String>>(
                                            view, item, this@MultiUserListFragment
                                        )
                                    )
                                }

                            } else {
                                lifecycleScope.launch {
                                    viewModel.multiPkApply(item.id).collect(
                                        MultiPkApplyCollector<NetworkResult<String>>(
                                            view, item, this@MultiUserListFragment
                                        )
                                    )
                                }
                            }


                        }
                    }

                }
            }
        }

    }

    private fun selectPkType(typeCode: Int) {
        when (typeCode) {
            1 -> {
                //好友
                val list = ArrayList<PkTagEntity>()
                list.add(
                    PkTagEntity(
                        TranslateResource.getStringResources("multipk_type_friend"),
                        1
                    )
                )

                list.add(
                    PkTagEntity(
                        TranslateResource.getStringResources("yhfwxt_fs"),
                        4
                    )
                )
                // The selection goes back to the first tab on every call and replaces the user's
                // earlier choice.
                pkMultiTabAdapter.selectPosition = 0
                pkMultiTabAdapter.setList(list)

                binding.clFriendList.visibility = View.VISIBLE

                // Example: the first tab has tag 1, so curTag becomes -1 and the first load is
                // pkUserList(-1).
                if (pkMultiTabAdapter.data.size > pkMultiTabAdapter.selectPosition) {
                    curTag = pkMultiTabAdapter.getItem(pkMultiTabAdapter.selectPosition).tag
                    if (curTag == 1) {
                        curTag = -1
                    }

                    lifecycleScope.launch {
                        viewModel.pkUserList(curTag).collect { updatePkUserList(it) }
                    }
                }
            }

            5 -> {

                val list = ArrayList<PkTagEntity>()
                list.add(
                    PkTagEntity(
                        TranslateResource.getStringResources("multipk_type_friend"),
                        1
                    )
                )

                list.add(
                    PkTagEntity(
                        TranslateResource.getStringResources("yhfwxt_fs"),
                        4
                    )
                )

                list.add(
                    PkTagEntity(
                        TranslateResource.getStringResources("multipk_type_recommend"),
                        2
                    )
                )

                list.add(
                    PkTagEntity(
                        TranslateResource.getStringResources("multipk_type_recent"),
                        3
                    )
                )

                pkMultiTabAdapter.selectPosition = 0
                pkMultiTabAdapter.setList(list)
                // curTag keeps the raw first tag, 1, which invites in this mode send as "1".
                curTag = list[0].tag
                context?.let {
                    // A device level of 2 or higher hides the list and shows the memory-limit
                    // hint, unless CommonApp.debugLog is set; in that case no users are requested.
                    // A null context runs neither branch.
                    if (DeviceCheckUtil.getDeviceLevelWithTotalMemory(context = it) >= 2 && !CommonApp.debugLog) {
                        binding.clFriendList.visibility = View.GONE
                        binding.ivDeviceHint.visibility = View.VISIBLE
                        binding.tvDeviceHint.visibility = View.VISIBLE
                        binding.tvDeviceHint.text =
                            TranslateResource.getStringResources("multipk_device_memorylimit")
                    } else {
                        binding.clFriendList.visibility = View.VISIBLE
                        if (pkMultiTabAdapter.data.size > pkMultiTabAdapter.selectPosition) {
                            val item = pkMultiTabAdapter.getItem(pkMultiTabAdapter.selectPosition)

                            lifecycleScope.launch {
                                viewModel.getMultiPkUser(item.tag).collect { updatePkUserList(it) }
                            }

                        }
                    }
                }

            }


        }
    }

    /**
     * 更新PK/好友列表
     */
    public fun updatePkUserList(list: List<PkUserEntity>) {
        // Every load path ends here, so this is where the pull-to-refresh indicator stops, whether
        // or not the list is empty.
        binding.friendListRefreshLayout.isRefreshing = false
        friendListAdapter.setList(list)

        if (list.isEmpty()) {
            binding.noFriendHint1.visibility = View.VISIBLE

            // Tag 1 shows no_live_friend and every other tag shows no_more_data. Without a valid
            // selected tab, the text from initView or an earlier call stays.
            if (pkMultiTabAdapter.data.size > pkMultiTabAdapter.selectPosition) {
                val item = pkMultiTabAdapter.getItem(pkMultiTabAdapter.selectPosition)

                if (item.tag == 1) {
                    binding.noFriendHint1.text =
                        TranslateResource.getStringResources("no_live_friend")
                } else {
                    binding.noFriendHint1.text =
                        TranslateResource.getStringResources("no_more_data")
                }
            }

        } else {
            binding.noFriendHint1.visibility = View.GONE
        }

    }
}
