/*
 * Shows the people who guard the current user as a paged list, built on RecyclerViewFragment.
 * onViewCreated takes the GuardViewModel shared with the host activity and starts collecting its
 * guardMeUiState. The base class asks for pages through loadDataFromServer, and the view model
 * answers by emitting states. The collector turns each state into loading-popup, load-status and
 * list updates, and fills a header with the guard count. Rows come from GuardPersonViewHolder, and
 * tapping a row or its level area opens that user's homepage.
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
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.gone
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.ToastUtils
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentMyGuardBinding
import com.renmeza.Rhythm.databinding.ItemGuardListBinding
import com.renmeza.Rhythm.ui.contacts.model.PRhNullListException
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.mine.vip.guard.state.GuardMeUiState
import com.renmeza.Rhythm.ui.mine.vip.guard.view.GuardMeEmptyView
import com.renmeza.Rhythm.ui.mine.vip.guard.vm.GuardViewModel
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import kotlinx.coroutines.launch

class GuardMeFragment : RecyclerViewFragment<UserInfo>() {

    companion object {
        fun newInstance() = GuardMeFragment()
    }

    /**
     * Assigned in onViewCreated, so nothing may read it, including loadDataFromServer, before that
     * runs.
     */
    lateinit var guardViewModel: GuardViewModel

    /**
     * Set in initRecyclerView and read by initView, so initRecyclerView has to run first.
     */
    private lateinit var space: Space

    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collects from CREATED, so state changes still arrive while the fragment is stopped,
            // and collection ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                guardViewModel.guardMeUiState.collect {
                    when (it) {
                        GuardMeUiState.Initial -> {
                            // A popup that outside taps cannot dismiss. Empty, Error and Success
                            // hide it again, while Loading leaves it showing.
                            PopLoading.outsideTouchable(false).show(requireContext())

                        }

                        GuardMeUiState.Loading -> {

                        }

                        GuardMeUiState.Empty -> {
                            PopLoading.hide()

                        }

                        is GuardMeUiState.Error -> {
                            PopLoading.hide()
                            // A PRhNullListException gives no toast and keeps paging in its normal
                            // state, unlike other errors, which mark loading as failed.
                            if (it.exception is PRhNullListException) {
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            } else {
                                ToastUtils.showToast(it.exception.message)
                                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
                            }
                        }

                        is GuardMeUiState.Success -> {
                            PopLoading.hide()
                            // Hands the base class a new ArrayList copy of the state's list, so
                            // later changes to one list do not reach the other.
                            setListData(ArrayList(it.guardMeList))
                            setupHeader(it.count)
                            // Only a page of at least 15 users keeps more loading possible. For
                            // example, 14 users marks the list as having no more data.
                            if (it.guardMeList.isNotEmpty() && it.guardMeList.size >= 15) {
                                setLoadStatus(LoadStatus.STATUS_NORMAL)
                            } else {
                                setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                            }

                            // Redraws every row after the list has been replaced.
                            adapter?.notifyDataSetChanged()
                        }

                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_guard
    }

    /**
     * The count is parsed with toInt, so a non-numeric string throws. A count of 0 leaves the
     * header untouched. For a count of "3", the text becomes the translated label, then ":3", and
     * the bold span runs from the first place "3" appears up to the end.
     */
    internal fun setupHeader(count: String) {
        if (count.toInt() == 0) return

        val headView = (layout as ViewGroup).findViewById<TextView>(R.id.b2e)
        if (headView.visibility == gone) headView.visibility = View.VISIBLE

        val s = "${TranslateResource.getStringResources("guard_mine_people")}:${count}"
        val spannableString = SpannableString(s)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            s.indexOf(count, 0, false),
            s.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        headView.text = spannableString
    }

    override fun initRecyclerView() {
        // Binds to the view the base class inflated. If layout is still null here, it throws.
        val bing = FragmentMyGuardBinding.bind(layout!!)
        fragmentRecyclerView = bing.fragmentRecyclerView
        space = bing.space
        // Gives the list GuardMeEmptyView to show when it has no rows.
        fragmentRecyclerView!!.setEmptyView(GuardMeEmptyView(requireContext()))
    }

    override fun initView() {
        super.initView()
        // The spacer is fitted to the status bar only when VipGuardActivity is not in half mode.
        if (!VipGuardActivity.isHalf) {
            space.fitStatusBar()
        }

        PopLoading.setText(TranslateResource.getStringResources(R.string.pop_loading))
            .show(activity)


        fragmentRecyclerView?.itemAnimator = DefaultItemAnimator()

        // Every row opens PRhHomepageActivity with the user's uid under request code 1, whether
        // the row or its level area is tapped.
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(
                parent: ViewGroup, viewType: Int
            ): BaseRecyclerViewHolder<UserInfo> {
                val binding = ItemGuardListBinding.inflate(
                    LayoutInflater.from(activity), parent, false
                )

                return GuardPersonViewHolder(
                    binding,
                    onItemClick = {
                        startActivityForResult(
                            Intent(context, PRhHomepageActivity::class.java).putExtra(
                                "uid", it.uid
                            ), 1
                            )

                    },
                    onClickItemRightBtn = {
                        startActivityForResult(Intent(context, PRhHomepageActivity::class.java).putExtra("uid", it.uid), 1)
                    },
                )
            }
        })
    }

    override fun loadDataFromServer(page: Int) {
        // Only forwards the page number; the result comes back through guardMeUiState.
        guardViewModel.getGuardMeList(page)
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity(), so other fragments in the same activity get this same view
        // model instance.
        guardViewModel = ViewModelProvider(requireActivity())[GuardViewModel::class.java]
        // Has to come after guardViewModel is assigned, because the collector reads it.
        observeState()
    }
}
