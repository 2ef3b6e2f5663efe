/*
 * Shows a paged list of users in a recycler-view fragment, driven by a `GuardViewModel` that is
 * shared with the host activity. `onViewCreated` gets that view model and starts collecting its UI
 * state. The base class asks for pages through `loadDataFromServer`, which passes the request to
 * the view model. Each state it emits then drives the loading popup, the list contents, the bold
 * count header and the load-more status. Tapping a row opens a homepage screen for that row's uid.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator

import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.gone
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentMyGuardBinding
import com.renmeza.Rhythm.databinding.ItemGuardListBinding
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.mine.vip.guard.state.MyGuardUiState
import com.renmeza.Rhythm.ui.mine.vip.guard.view.MyGuardEmptyView
import com.renmeza.Rhythm.ui.mine.vip.guard.vm.GuardViewModel
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

import kotlinx.coroutines.launch

/**
 * 类: 我的守护 碎片
 */
class MyGuardFragment : RecyclerViewFragment<UserInfo>() {

    /**
     * Takes no arguments, so the fragment reads nothing from a bundle.
     */
    companion object {
        fun newInstance(): MyGuardFragment {
            return MyGuardFragment()
        }
    }

    /**
     * Set only in `initRecyclerView`; `initView` reads it, so reading it before that call throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var space: Space

    /**
     * Scoped to `requireActivity()`, so fragments in the same activity share one instance and one
     * state stream.
     */
    lateinit var guardViewModel: GuardViewModel

    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() {
        // Running in the view lifecycle's scope cancels the collection when the view is destroyed,
        // so stale views are never updated.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // CREATED keeps collecting while the fragment is stopped and ends only when its
            // view lifecycle is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                guardViewModel.myGuardUiState.collect { myGuardUiState ->
                    when (myGuardUiState) {
                        // The popup is shown with outside touches disabled and stays up until a
                        // Success, Error or Empty state hides it.
                        MyGuardUiState.Initial -> {
                            //初始状态
                            PopLoading
                                .outsideTouchable(false)
                                .show(requireContext())
                        }

                        // Loading changes nothing on screen; the popup from Initial or `initView`
                        // stays as it is.
                        MyGuardUiState.Loading -> {
                            // 加载状态
                        }

                        is MyGuardUiState.Success -> {
                            // 请求成功
                            PopLoading.hide()
                            // 加载数据
                            setListData(ArrayList(myGuardUiState.myGuardList))
                            // `count` is parsed as an integer in `setupHeader`, so non-numeric
                            // text throws `NumberFormatException` here.
                            setupHeader(myGuardUiState.count)
                            // A page of 15 or more items means another page may follow. For
                            // example, 15 rows gives STATUS_NORMAL, while 14 or 0 rows gives
                            // STATUS_NO_MORE_DATA.
                            if (myGuardUiState.myGuardList.isNotEmpty() && myGuardUiState.myGuardList.size >= 15) {
                                //有数据
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            } else {
                                //无数据
                                setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                            }
                            // The whole list is redrawn after `setListData` replaces the data.
                            adapter?.notifyDataSetChanged()
                        }

                        is MyGuardUiState.Error -> {
                            // 请求失败
                            PopLoading.hide()
                            // This exception keeps the normal status and shows no toast, so it is
                            // not treated as a failure.
                            if (myGuardUiState.exception is PRhNullListException) {
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            } else {
                                // Any other error shows its message and sets a failed status.
                                ToastUtils.showToast(myGuardUiState.exception.message)
                                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
                            }
                        }

                        // Empty only hides the popup; the list, header and load status keep their
                        // previous values.
                        MyGuardUiState.Empty -> {
                            //暂无数据
                            PopLoading.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * A count of zero returns early, so the header keeps its old text and visibility.
     */
    fun setupHeader(count: String) {
        if (Integer.parseInt(count) == 0) return
        val root = layout as ViewGroup
        val b2e = root.findViewById<TextView>(R.id.b2e)
        if (b2e.visibility == gone) b2e.visibility = View.VISIBLE
        // For example, a count of "7" gives "<label>:7".
        val headerText =
            TranslateResource.getStringResources("my_guard_people") + ":" + count
        //设置SpannableString
        val ssb = SpannableString(headerText)
        // The bold span runs from the first place `count` occurs to the end of the text; for
        // "<label>:7", only "7" is bold.
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            headerText.indexOf(count),
            headerText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        b2e.text = ssb
    }

    override fun initRecyclerView() {
        // Binds to the already-inflated layout, so `layout` must be non-null when this runs.
        with(FragmentMyGuardBinding.bind(layout!!)) {
            this@MyGuardFragment.fragmentRecyclerView = this.fragmentRecyclerView
            this@MyGuardFragment.space = this.space

            // The list shows this view when it has no items.
            this@MyGuardFragment.fragmentRecyclerView!!.setEmptyView(MyGuardEmptyView(requireContext()))
        }
    }

    override fun initView() {
        super.initView()
        // Outside half mode, the spacer is padded by the status bar height.
        if (!VipGuardActivity.isHalf) {
            space.fitStatusBar()
        }
        // The popup is shown here, before any state arrives, and is hidden by the same state
        // handlers.
        PopLoading
            .setText(TranslateResource.getStringResources(R.string.pop_loading))
            .show(activity)
        fragmentRecyclerView?.itemAnimator = DefaultItemAnimator()
        // Both row callbacks do the same thing: they open the homepage for the item's uid with
        // request code 1.
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfo> {
                return GuardPersonViewHolder(
                    ItemGuardListBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                    ),
                    {
                        startActivityForResult(
                            Intent(context, PRhHomepageActivity::class.java)
                                .putExtra("uid", it.uid),
                            1
                        )
                    },
                    {
                        startActivityForResult(
                            Intent(context, PRhHomepageActivity::class.java)
                                .putExtra("uid", it.uid),
                            1
                        )
                    }
                )
            }
        })
    }

    /**
     * Nothing is returned here; the results for this page arrive through `observeState`.
     */
    override fun loadDataFromServer(page: Int) {
        guardViewModel.getMyGuardList(page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_guard
    }

    /**
     * The view model must be assigned before `observeState`, which reads it as soon as the
     * coroutine starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化ViewModel
        guardViewModel = ViewModelProvider(requireActivity())[GuardViewModel::class.java]
        // 监听状态变化
        observeState()
    }
}
