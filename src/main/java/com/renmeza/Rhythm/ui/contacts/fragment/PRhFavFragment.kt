/*
 * Shows a paged list of the users the current account follows, in one of two modes picked by the
 * UseType argument: a cancel-follow mode with an unfollow button on each row, or a choose-guard
 * mode that hands one picked user back to the calling activity. onCreate reads the mode, initView
 * builds the header and the row factory, and onViewCreated binds the activity-scoped view model,
 * the event bus and two flows. Pages are requested through loadDataFromServer and arrive as
 * favUiState values. An unfollow goes from a confirm dialog to the view model, then returns as an
 * event that removes the row.
 */
package com.renmeza.Rhythm.ui.contacts.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.renmeza.Rhythm.databinding.ItemGuardContactsListBinding
import com.renmeza.Rhythm.ui.contacts.SelectContactsActivity
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUserEvent
import com.renmeza.Rhythm.ui.contacts.uistate.PRhFavUiState
import com.renmeza.Rhythm.ui.contacts.view.PRhContactsEmptyView
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel
import com.renmeza.Rhythm.ui.mine.vip.guard.chooseguard.ChooseGuardViewHolder
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import kotlinx.coroutines.launch

class PRhFavFragment : RecyclerViewFragment<UserInfo>() {

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is shared at activity
     * scope and outlives this fragment's view; it must be assigned before any bus or flow callback
     * touches it.
     */
    private lateinit var contactsViewModel: PRhContactsViewModel
    /**
     * When true, tapping a row reports the current selection to SelectContactsActivity instead of
     * opening the profile page.
     */
    private var selectEnable: Boolean = false
    /**
     * Selection passed in by the caller; it is merged into the first Success list and then set to
     * null, so later pages are not re-marked.
     */
    private var selectedUser: ArrayList<UserInfo>? = null

    /**
     * Set in onCreate by setupArguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var useType: UseType

    override fun getLayoutId() = R.layout.fragment_contacts_new

    companion object {

        private const val TYPE_ENUM = "typeEnum"
        private const val TYPE_SELECT = "selectEnable"
        /**
         * Tags this page in the shared view model; unfollow events and count changes for other
         * pages carry a different enum and are ignored here.
         */
        val FLAG = PRhContactsEnum.Fav
        fun newInstance(
            type: UseType = UseType.ChooseCancelFollow,
            selectEnable: Boolean = false,
            selectedUser: ArrayList<UserInfo>? = null
        ): PRhFavFragment {
            val fragment = PRhFavFragment()
            val bundle = Bundle()
            // Stored as the enum's name, so setupArguments can rebuild it with valueOf; renaming
            // an enum constant changes what this key holds.
            bundle.putString(TYPE_ENUM, type.name)
            bundle.putBoolean(TYPE_SELECT, selectEnable)
            // The "selectedUser" key is a bare literal that must match the one read back in
            // initView.
            bundle.putSerializable("selectedUser", selectedUser)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Shown before any data arrives; it is hidden again by the Error, Success and Empty states
        // in observeState.
        PopLoading.setText(TranslateResource.getStringResources(R.string.pop_loading)).show(activity)

        fragmentRecyclerView?.itemAnimator = DefaultItemAnimator()

        selectEnable = arguments?.getBoolean(TYPE_SELECT, false) ?: false
        // If the argument is missing or not an ArrayList, the safe cast yields null and an empty
        // list is used, so the merge in observeState marks nothing.
        selectedUser = (arguments?.getSerializable("selectedUser") as? ArrayList<UserInfo>)?: arrayListOf()

        setHeaderVisibility()

        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseRecyclerViewHolder<UserInfo> {
                // Every row uses the same holder type, picked from useType; the when has no else
                // because it covers both enum values.
                return when (useType) {
                    UseType.ChooseCancelFollow -> createToCancelFollowViewHolder(parent)
                    UseType.ChooseGuard -> createToGuardViewHolder(parent)
                }
            }
        })
    }

    private fun setHeaderVisibility() {
        // The header text view is looked up in the inflated layout; it is hidden in cancel-follow
        // mode and shows a prompt in guard mode.
        val text = (layout as ViewGroup).findViewById<TextView>(R.id.b2e)
        when (useType) {
            UseType.ChooseCancelFollow -> {
                text.visibility = View.GONE
            }
            UseType.ChooseGuard -> {
                text.visibility = View.VISIBLE
                text.text = TranslateResource.getStringResources("choose_someone_guard")
            }
        }
    }

    private fun createToCancelFollowViewHolder(parent: ViewGroup): BaseRecyclerViewHolder<UserInfo> {
        val binding =
            ItemContactListBinding.inflate(LayoutInflater.from(activity), parent, false)
        // Both click paths and the trailing lambda cast the host to SelectContactsActivity, so
        // this fragment expects to be hosted by that activity when those callbacks run.
        return PRhUserViewHolder(binding,
            selectEnable,
            onItemClick = {
                if (selectEnable) {
                    (activity as SelectContactsActivity).selectUserChange(getSelectedUser())
                } else {
                    startActivityForResult(
                        Intent(context, PRhHomepageActivity::class.java).putExtra(
                            "uid",
                            it.uid
                        ), 0x01
                    )
                }
            }, onClickItemRightBtn = {
                confirmUnfollowStreamer {
                    // This only asks the view model to unfollow; the row is removed later, when
                    // the matching UnFollowContactsUser event reaches observeState.
                    contactsViewModel.unFollowUser(FLAG, it.uid.toIntFix())
                }
            }, decorationItemView = { vBinding, user ->
                vBinding.ivAddFav.visibility = View.VISIBLE
                vBinding.ivAddFav.setImageResource(
                    if (user.is_follow == 1) {
                        R.drawable.icon_has_fav_with_bg
                    } else {
                        R.drawable.icon_unfav_with_bg
                    }
                )
                vBinding.ivAddFav.isEnabled = true
            }
        )
        {
            val limit = (activity as SelectContactsActivity).checkSelectLimit()
            limit
        }
    }

    private fun createToGuardViewHolder(parent: ViewGroup): BaseRecyclerViewHolder<UserInfo> {
        val binding =
            ItemGuardContactsListBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ChooseGuardViewHolder(
            binding,
            selectEnable,
            onItemClick = {
                if (selectEnable) {
                    (activity as SelectContactsActivity).selectUserChange(getSelectedUser())
                } else {
                    startActivityForResult(
                        Intent(context, PRhHomepageActivity::class.java).putExtra(
                            "uid",
                            it.uid
                        ), 0x01
                    )
                }
            },
            onClickItemRightBtn = {
                val intent = Intent()
                intent.putExtra("selectUser", it)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            },
            decorationItemView = { user ->
                ivAddFav.visibility = View.VISIBLE
                ivAddFav.text = TranslateResource.getStringResources("go_guard_someone")

            },
            checkSelectLimit = {
                val limit = (activity as SelectContactsActivity).checkSelectLimit()
                limit
            }
        )
    }


    override fun onResume() {
        super.onResume()
        // Set on every resume, so this page's key is current again after returning from the
        // profile page.
        PageMappingManager.setStringPageKey("focus/list")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactsViewModel =
            ViewModelProvider(requireActivity())[PRhContactsViewModel::class.java]
        // Both subscriptions come after contactsViewModel is assigned, because their callbacks
        // call into it.
        registerBusEvent()
        observeState()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so a new view starts a fresh collector.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.contactsUserEventsFlow.collect {
                    when (it) {
                        is PRhContactsUserEvent.UnFollowContactsUser -> {
                            // Events for other pages share this flow, and return@collect only
                            // skips the current event, not the collection.
                            if (it.pageEnum != FLAG) {
                                return@collect
                            }
                            delItem(it.userId)
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("close_account_process_success")
                            )
                            // The "unFav" broadcast is limited to this app's own package via
                            // setPackage.
                            activity?.let { activity ->
                                activity.sendBroadcast(
                                    Intent("unFav").setPackage(
                                        activity.packageName
                                    )
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.favUiState.collect { uiState ->
                    when (uiState) {
                        PRhFavUiState.Initial -> {
                            PopLoading.show(requireContext())
                        }
                        PRhFavUiState.Loading -> {
                            PopLoading.show(requireContext())
                        }
                        is PRhFavUiState.Error -> {
                            PopLoading.hide()
                            // An empty-list exception counts as a normal end of data, so no error
                            // toast is shown and the status stays normal.
                            if (uiState.exception is PRhNullListException) {
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                                return@collect
                            }
                            ToastUtils.showToast(uiState.exception.message)
                            setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
                        }
                        is PRhFavUiState.Success -> {
                            PopLoading.hide()
                            // For each loaded user, any caller-supplied entry with the same uid
                            // copies its isSelected flag across; with n rows and m selections this
                            // is n times m comparisons.
                            uiState.favList.forEach {
                                selectedUser?.forEach { user ->
                                    if (user.uid == it.uid) {
                                        it.isSelected = user.isSelected
                                    }
                                }
                            }
                            selectedUser = null
                            setListData(uiState.favList)
                            // Pages of 15 or more rows keep loading enabled; a page of 14 rows,
                            // for example, marks the list as having no more data.
                            if (uiState.favList.isNotEmpty() && uiState.favList.size >= 15)
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            else
                                setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                            // The whole adapter is redrawn after setListData, which is why the
                            // NotifyDataSetChanged lint warning is suppressed.
                            adapter?.notifyDataSetChanged()
                        }
                        PRhFavUiState.Empty -> {
                            PopLoading.hide()
                            errorView.showEmptyView()
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the removed row's position, or -1 when the uid is absent or the adapter is null; uid
     * 42 matches a row whose uid string is "42", but not one holding "042".
     */
    fun delItem(uid: Int) : Int{
        val itemPosition =
            adapter?.getData()?.indexOfFirst { it.uid == uid.toString() } ?: -1
        if (itemPosition != -1) {
            adapter?.delItemData(itemPosition)
            return itemPosition
        }
        return -1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupArguments()
    }

    private fun setupArguments() {
        // A missing argument falls back to ChooseCancelFollow, while a string that names no
        // constant makes valueOf throw IllegalArgumentException.
        useType = UseType.valueOf(arguments?.getString(TYPE_ENUM) ?: UseType.ChooseCancelFollow.name)
    }


    private fun registerBusEvent() {
        // The count is reduced only when a row was actually removed, so a second "fav_delete" for
        // the same uid finds nothing and leaves the count unchanged.
        LiveDataBus.get().with("fav_delete", Int::class.java).observe(viewLifecycleOwner) {
            val count = delItem(it)
            if(count != -1){
                contactsViewModel.minsCount(FLAG)
            }
        }
    }

    private fun confirmUnfollowStreamer(block: () -> Unit) {
        // The block runs only when the positive button is pressed; cancelling or dismissing the
        // dialog does nothing.
        SelectDialog.Builder(requireContext())
            .setMessage(TranslateResource.getStringResources("user_unfollow_confirm")).setCancelable(true)
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("ok"))
            .setListener { index, _ ->
                if (index == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    block()
                }
            }
            .build()
            .show()
    }


    override fun loadDataFromServer(page: Int) {
        // The page number from the base class goes straight to the view model, and its result
        // comes back through favUiState.
        contactsViewModel.getFavList(page)
    }

    fun getSelectedUser(): List<UserInfo>? {
        // The selection is read from the adapter's current rows, so it holds only users that are
        // loaded and flagged isSelected.
        return adapter?.getData()?.filter {
            it.isSelected
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The non-null assertion relies on super.initRecyclerView having created the recycler
        // view.
        fragmentRecyclerView!!.setEmptyView(PRhContactsEmptyView(requireContext()))
    }

    /**
     * Chooses the row layout, the header text and what the row's right button does.
     */
    enum class UseType {
        ChooseCancelFollow,
        ChooseGuard
    }
}
