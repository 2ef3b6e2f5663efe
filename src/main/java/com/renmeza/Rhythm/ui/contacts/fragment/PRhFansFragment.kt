/*
 * Shows a paged list of fans and either follows them or picks one to return to the caller,
 * depending on the UseType argument. onCreate reads useType, initView reads the selection
 * arguments and builds the header and rows, and onViewCreated binds the activity-scoped
 * PRhContactsViewModel and starts two collectors. The base class calls loadDataFromServer with a
 * page number, and the view model answers through fansUiState, which drives the loading popup,
 * list data and load status. Follow requests go out through the view model tagged with FLAG, and
 * only events carrying that tag update a row.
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
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.PageMappingManager
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemContactListBinding
import com.renmeza.Rhythm.databinding.ItemGuardContactsListBinding
import com.renmeza.Rhythm.ui.contacts.SelectContactsActivity
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUserEvent
import com.renmeza.Rhythm.ui.contacts.uistate.PRhFansUiState
import com.renmeza.Rhythm.ui.contacts.view.PRhContactsEmptyView
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel
import com.renmeza.Rhythm.ui.mine.vip.guard.chooseguard.ChooseGuardViewHolder
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import kotlinx.coroutines.launch

class PRhFansFragment : RecyclerViewFragment<UserInfo>() {
    /**
     * Obtained from requireActivity(), so other fragments of the same activity share this instance
     * and its event flow; loadDataFromServer needs it assigned in onViewCreated first.
     */
    lateinit var contactsViewModel: PRhContactsViewModel
    /**
     * Read from arguments in initView and passed to each view holder when it is created, so later
     * changes do not reach existing rows.
     */
    private var selectEnable = false


    /**
     * Holds the users already chosen when the fragment opened; the first Success copies their
     * isSelected flags onto matching rows and then sets this to null, so row clicks after that
     * pass null to selectUserChange.
     */
    @JvmField
    var selectedUser: ArrayList<UserInfo>? = null
    /**
     * Assigned in onCreate through setupArguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var useType: UseType
    /**
     * The lambdas open the homepage or report a selection change on row click, request a follow,
     * render the follow button from isFav, and check the selection limit.
     */
    private fun createToFollowViewHolder(parent: ViewGroup): PRhUserViewHolder {
        val binding =
            ItemContactListBinding.inflate(LayoutInflater.from(activity), parent, false)
        return PRhUserViewHolder(
            binding,
            selectEnable,
            { user ->
                if (selectEnable) {
                    (activity as SelectContactsActivity).selectUserChange(selectedUser)
                } else {
                    startActivityForResult(Intent(context, PRhHomepageActivity::class.java).putExtra("uid", user.uid), 1);
                }
            },
            { user ->
                activity?.apply {
                    // setPackage limits the "fav" broadcast to receivers in this app; it is sent
                    // again when the follow event arrives.
                    sendBroadcast(Intent("fav").setPackage(packageName))
                }
                contactsViewModel.followUser(FLAG, user)
            },
            { vBinding, user ->
                vBinding.ivAddFav.isVisible = true
                // isFav "1" shows the already-followed icon and disables the button, so the same
                // user cannot be followed twice from one row; any other value, null included,
                // leaves it enabled.
                vBinding.ivAddFav.setImageResource(if (user.isFav == "1") R.drawable.icon_has_fav_with_bg else R.drawable.icon_fav_with_bg)
                vBinding.ivAddFav.isEnabled = user.isFav != "1"
            },
            {
                (activity as SelectContactsActivity).checkSelectLimit()
            }
        )
    }

    /**
     * Guard-mode row whose action returns the tapped user to the calling activity instead of
     * following them.
     */
    private fun createToGuardViewHolder(parent: ViewGroup): BaseRecyclerViewHolder<UserInfo> {
        val binding =
            ItemGuardContactsListBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ChooseGuardViewHolder(
            binding,
            selectEnable,
            { user ->
                if (selectEnable) {
                    (activity as SelectContactsActivity).selectUserChange(selectedUser)
                } else {
                    startActivityForResult(Intent(context, PRhHomepageActivity::class.java).putExtra("uid", user.uid), 1);
                }
            },
            { user ->
                val data = Intent()
                data.putExtra("selectUser", user)
                // The result is set before finish so the caller receives RESULT_OK with the user
                // under "selectUser".
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            },
            { user ->
                ivAddFav.isVisible = true
                ivAddFav.text =
                    TranslateResource.getStringResources("go_guard_someone")
            },
            {
                (activity as SelectContactsActivity).checkSelectLimit()
            }
        )
    }

    /**
     * Called from onViewCreated after contactsViewModel is assigned; both collectors run on the
     * view lifecycle scope.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() {
        //关注用户
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // This collects while the fragment is at least CREATED, and it is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.contactsUserEventsFlow.collect {
                    when (it) {
                        is PRhContactsUserEvent.FollowContactsUser -> {
                            // The flow is shared with sibling fragments, so events for other pages
                            // are skipped here.
                            if (it.pageEnum != FLAG) {
                                return@collect
                            }
                            // Evaluates to -1 when the adapter is null or no row has the uid; in
                            // that case the toast and broadcast still happen.
                            val indexOfFirst =
                                adapter?.getData()?.indexOfFirst { user -> user.uid == it.user.uid }
                                    ?: -1
                            if (indexOfFirst != -1) {
                                // The event's user object is marked followed and replaces the row,
                                // so the fav button redraws as disabled.
                                it.user.isFav = "1"
                                adapter?.setItemData(indexOfFirst, it.user)
                            }
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("close_account_process_success")
                            )
                            activity?.apply {
                                sendBroadcast(Intent("fav").setPackage(packageName))
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.fansUiState.collect {
                    when (it) {
                        // Initial and Loading both show the popup; every other state hides it.
                        PRhFansUiState.Initial -> PopLoading.show(requireContext())
                        PRhFansUiState.Loading -> PopLoading.show(requireContext())
                        PRhFansUiState.Empty -> {
                            PopLoading.hide()
                            errorView.showEmptyView()
                        }

                        is PRhFansUiState.Error -> {
                            PopLoading.hide()
                            // PRhNullListException resets the load status without a toast; any
                            // other exception shows its message and marks loading failed.
                            when (it.exception) {
                                is PRhNullListException -> {
                                    setLoadStatus(LoadStatus.STATUS_NORMAL)
                                }

                                else -> {
                                    ToastUtils.showToast(it.exception.message)
                                    setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
                                }
                            }
                        }

                        is PRhFansUiState.Success -> {
                            PopLoading.hide()
                            // Matches by uid against every prior selection, so each fan is
                            // compared with each entry in selectedUser.
                            it.fansList.forEach { fans ->
                                selectedUser?.forEach { user ->
                                    if (user.uid == fans.uid) {
                                        fans.isSelected = user.isSelected
                                    }
                                }
                            }
                            // Cleared so later pages and reloads do not reapply the opening
                            // selection.
                            selectedUser = null
                            setListData(it.fansList)
                            // fewer than a full page of 15 means there is nothing more to load
                            if (it.fansList.isEmpty() || it.fansList.size < 15) {
                                setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                            } else {
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            }
                            // A full refresh after setting the data, which is why the
                            // NotifyDataSetChanged lint warning is suppressed.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the layout already inflated; the header is hidden in follow mode and shows a localized
     * prompt in guard mode.
     */
    private fun setHeaderVisibility() {
        val llHeader = (layout as ViewGroup).findViewById<TextView>(R.id.b2e)
        when (useType) {
            UseType.ChooseFollow -> {
                llHeader.isVisible = false
            }

            UseType.ChooseGuard -> {
                llHeader.isVisible = true
                llHeader.text =
                    TranslateResource.getStringResources("choose_someone_guard")
            }
        }

    }


    private fun setupArguments() {
        // A missing bundle or key falls back to ChooseFollow, but a string that is not a UseType
        // name makes valueOf throw IllegalArgumentException.
        useType = arguments?.getString("typeEnum")?.let { UseType.valueOf(it) }
            ?: UseType.ChooseFollow
    }


    /**
     * Returns null when there is no adapter and an empty list when no row is selected.
     */
    fun getSelectedUser(): List<UserInfo>? {
        return adapter?.getData()?.filter {
            if (it.isSelected)
                return@filter true
            else
                return@filter false
        }
    }

    companion object {
        private const val TYPE_ENUM = "typeEnum"
        /**
         * Tags follow requests sent by this fragment and filters incoming follow events.
         */
        val FLAG = PRhContactsEnum.Fans

        private const val TYPE_SELECT = "selectType"


        /**
         * A null selectedUser is still stored; initView turns null or any non-ArrayList value into
         * an empty list.
         */
        fun newInstance(
            type: UseType = UseType.ChooseFollow,
            selectEnable: Boolean = false,
            selectedUser: ArrayList<UserInfo>? = null,
        ): PRhFansFragment {
            return PRhFansFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE_ENUM, type.name)
                    putBoolean(TYPE_SELECT, selectEnable)
                    putSerializable("selectedUser", selectedUser)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contacts_new
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Throws if the base class has not created the recycler view by this point.
        fragmentRecyclerView!!.setEmptyView(PRhContactsEmptyView(requireContext()))
    }

    override fun initView() {
        super.initView()
        // The popup stays up until fansUiState reaches Empty, Error or Success.
        PopLoading
            .setText(TranslateResource.getStringResources(R.string.pop_loading))
            .show(activity)
        selectEnable = arguments?.getBoolean(TYPE_SELECT) == true
        // The cast is unchecked on the element type, so the list's contents are trusted to be
        // UserInfo.
        arguments?.getSerializable("selectedUser").let {
            selectedUser = it as? ArrayList<UserInfo> ?: arrayListOf()
        }
        fragmentRecyclerView?.itemAnimator = DefaultItemAnimator()
        setHeaderVisibility()
        // viewType is ignored, so every row in one fragment uses the same holder kind chosen by
        // useType.
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseRecyclerViewHolder<UserInfo> {
                return when (useType) {
                    UseType.ChooseFollow -> createToFollowViewHolder(parent)
                    UseType.ChooseGuard -> createToGuardViewHolder(parent)
                }
            }
        })
    }

    override fun loadDataFromServer(page: Int) {
        // Nothing is returned; the page result arrives later through fansUiState.
        contactsViewModel.getFansList(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is built, so useType is ready for setHeaderVisibility and holder
        // creation.
        setupArguments()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to this screen reclaims the page key.
        PageMappingManager.setStringPageKey("fans/list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope keeps the view model alive across this fragment's view recreation.
        contactsViewModel = ViewModelProvider(requireActivity())[PRhContactsViewModel::class.java]
        observeState()
    }

    /**
     * Stored in arguments by name, so renaming a constant makes valueOf fail on bundles written
     * with the old name.
     */
    enum class UseType {
        ChooseFollow,
        ChooseGuard
    }
}
