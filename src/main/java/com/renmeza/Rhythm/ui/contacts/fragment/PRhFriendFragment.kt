/*
 * Shows the user's mutual-follow list in a paged recycler fragment, optionally as a picker inside
 * SelectContactsActivity. onViewCreated gets the activity-scoped view model, then starts the bus
 * listener and two flow collectors. Page loads go from loadDataFromServer to the view model, come
 * back through mutualFriendUiState and end in setListData. Unfollowing goes from a row button
 * through a confirmation dialog to the view model, and the resulting event removes the row via
 * delItem. selectedUser holds selections passed in as arguments until the first successful load
 * applies them.
 */
package com.renmeza.Rhythm.ui.contacts.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator

import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.PageMappingManager
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemContactListBinding
import com.renmeza.Rhythm.ui.contacts.SelectContactsActivity
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUserEvent
import com.renmeza.Rhythm.ui.contacts.uistate.PRhFriendUiState
import com.renmeza.Rhythm.ui.contacts.view.PRhContactsEmptyView
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

import kotlinx.coroutines.launch

class PRhFriendFragment : RecyclerViewFragment<UserInfo>() {
    companion object {
        /**
         * Tags every request this page sends to the shared view model, and lets events meant for
         * other contact pages be ignored.
         */
        val FLAG = PRhContactsEnum.MutualFollow

        /**
         * Values go into the arguments Bundle under the same keys initView reads, so they are kept
         * if the fragment is recreated.
         */
        fun newInstance(selectEnable: Boolean = false, selectedUser: ArrayList<UserInfo>? = null): PRhFriendFragment {
            val bundle = Bundle()
            bundle.putBoolean("selectEnable", selectEnable)
            bundle.putSerializable("selectedUser", selectedUser)
            val fragment = PRhFriendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * block runs only on the positive button; cancelling or dismissing the dialog does nothing.
     */
    private fun confirmUnfollowStreamer(block: () -> Unit) {
        SelectDialog.Builder(requireContext())
            .setMessage(TranslateResource.getStringResources("user_unfollow_confirm")).setCancelable(true)
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("ok"))
            .setListener { which, dialog ->
                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    block()
                }
            }.build().show()
    }

    /**
     * Rows are matched on the string form of uid, so uid 42 matches a row whose uid is "42".
     * Returns the removed position, or -1 when there is no adapter or no match; callers use -1 to
     * skip follow-up work.
     */
    fun delItem(uid: Int): Int {
        val data = adapter?.getData() ?: return -1
        val index = data.indexOfFirst { it.uid == uid.toString() }
        if (index == -1) {
            return -1
        }
        adapter?.delItemData(index)
        return index
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.contactsUserEventsFlow.collect { events ->
                    when (events) {
                        is PRhContactsUserEvent.UnFollowContactsUser -> {
                            // The view model is shared by the whole activity, so unfollow events
                            // from other contact pages reach this collector too.
                            if (events.pageEnum != FLAG) {
                                return@collect
                            }
                            // The toast and broadcast below run even when no row matched.
                            delItem(events.userId)
                            ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                            // setPackage keeps the broadcast inside this app.
                            activity?.let { it.sendBroadcast(Intent("unFav").setPackage(it.packageName)) }
                        }

                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.mutualFriendUiState.collect { state ->
                    when (state) {
                        // Initial and Loading are handled the same way, both showing the loading
                        // pop.
                        PRhFriendUiState.Initial -> {
                            PopLoading.show(requireContext())
                        }

                        PRhFriendUiState.Loading -> {
                            PopLoading.show(requireContext())
                        }

                        PRhFriendUiState.Empty -> {
                            PopLoading.hide()
                            errorView.showEmptyView()
                        }

                        is PRhFriendUiState.Error -> {
                            PopLoading.hide()
                            // A PRhNullListException is not shown as a failure: there is no toast
                            // and paging stays in normal status.
                            when (state.exception) {
                                is PRhNullListException -> {
                                    setLoadStatus(LoadStatus.STATUS_NORMAL)
                                }

                                else -> {
                                    ToastUtils.showToast(state.exception.message)
                                    setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
                                }
                            }
                        }

                        is PRhFriendUiState.Success -> {
                            PopLoading.hide()
                            // Copies the isSelected flags of users passed in as arguments onto
                            // matching fresh items by uid, so an earlier selection shows as
                            // checked.
                            state.friendList.forEach { user ->
                                selectedUser?.forEach {
                                    if (it.uid == user.uid) {
                                        user.isSelected = it.isSelected
                                    }
                                }
                            }
                            // Cleared after first use so later loads do not apply the initial
                            // selection again.
                            selectedUser = null
                            setListData(ArrayList(state.friendList))
                            // A page of 15 or more users keeps paging open, while fewer ends it.
                            // For example, 15 users gives STATUS_NORMAL and 14 gives
                            // STATUS_NO_MORE_DATA.
                            if (state.friendList.isNotEmpty() && state.friendList.size >= 15) {
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            } else {
                                setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun registerBusEvent() {
        // The view model's count is lowered only when a row was actually removed, so a repeated
        // event for the same uid does not lower it twice.
        LiveDataBus.get().with("fav_delete", Int::class.java).observe(viewLifecycleOwner) {
            if (delItem(it) != -1) {
                contactsViewModel.minsCount(FLAG)
            }
        }
    }

    private var selectEnable: Boolean = false
    private var selectedUser: ArrayList<UserInfo>? = null

    /**
     * Returns only rows marked isSelected, or null when there is no adapter.
     */
    fun getSelectedUser(): List<UserInfo>? {
        return adapter?.getData()?.filterTo(ArrayList()) { item: UserInfo -> item.isSelected }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contacts_new
    }

    lateinit var contactsViewModel: PRhContactsViewModel

    override fun initRecyclerView() {
        super.initRecyclerView()
        fragmentRecyclerView!!.setEmptyView(PRhContactsEmptyView(requireContext()))
    }

    override fun initView() {
        super.initView()
        // The loading pop appears as soon as the view is set up, before any state arrives.
        PopLoading.setText(TranslateResource.getStringResources(R.string.pop_loading)).show(activity)
        fragmentRecyclerView?.itemAnimator = DefaultItemAnimator()
        this.selectEnable = arguments?.getBoolean("selectEnable", false) ?: false
        // A missing argument becomes an empty list rather than null, so the selection merge on
        // Success has nothing to do.
        this.selectedUser = (arguments?.getSerializable("selectedUser") as? ArrayList<UserInfo>) ?: arrayListOf()
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseRecyclerViewHolder<UserInfo> {
                // In select mode a tap sends the whole current selection to the host, which must
                // be SelectContactsActivity. Otherwise it opens the user's homepage with their
                // uid.
                return PRhUserViewHolder(
                    ItemContactListBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                    ), selectEnable,
                    onItemClick = { userInfo ->
                        if (selectEnable) {
                            (activity as SelectContactsActivity).selectUserChange(getSelectedUser())
                        } else {
                            startActivityForResult(Intent(context, PRhHomepageActivity::class.java).apply {
                                putExtra("uid", userInfo.uid)
                            }, 1)
                        }
                    },
                    onClickItemRightBtn = { userInfo ->
                        confirmUnfollowStreamer {
                            // The string uid is converted with toIntFix before it is sent to the
                            // view model.
                            contactsViewModel.unFollowUser(FLAG, userInfo.uid.toIntFix())
                        }
                    },
                    decorationItemView = { binding, userInfo ->
                        binding.ivAddFav.visibility = View.VISIBLE
                        binding.ivAddFav.setImageResource(R.drawable.icon_has_fav_with_bg)
                        binding.ivAddFav.isEnabled = true
                    },
                    checkSelectLimit = {
                        (activity as SelectContactsActivity).checkSelectLimit()
                    }
                )
            }
        })
    }

    override fun loadDataFromServer(page: Int) {
        // Results come back asynchronously through mutualFriendUiState, not as a return value.
        contactsViewModel.getMutualFollowList(page)
    }

    override fun onResume() {
        super.onResume()
        // The page key is set again on every resume.
        PageMappingManager.setStringPageKey("mutual/list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity so sibling fragments share one view model. It must be assigned
        // before registerBusEvent and observeState, because both read this lateinit field.
        contactsViewModel = ViewModelProvider(requireActivity())[PRhContactsViewModel::class.java]
        registerBusEvent()
        observeState()
    }
}
