/*
 * Shows one user's moments in a three-column grid. The list is loaded through UserApiProvider
 * using the uid and hidden values from the fragment arguments. onViewCreated reads those
 * arguments, registers a receiver for fav, unFav and changeVideoShowStatus, and runs the first
 * load. Later reloads come from that receiver: fav and unFav for this uid reload at once, and a
 * visibility change on the signed-in user's own list waits for onResume through needRefresh.
 * Tapping a cell opens the video detail screen with the whole list, and that screen's
 * dynamicLiveData patches the matching item back in place.
 */
package com.renmeza.Rhythm.ui.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.lifecycleOwner
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentSpontaneousMomentsBinding
import com.renmeza.Rhythm.ui.dynamic.video.detail.PRhVideoDetailActivity
import com.renmeza.Rhythm.ui.profile.adapter.PRhSpontaneousMomentsAdapter
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PRhSpontaneousMomentsFragment : Fragment() {
    private var _binding: FragmentSpontaneousMomentsBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, because _binding is only set in
     * that span.
     */
    private val binding get() = _binding!!
    private var apiProvider: UserApiProvider? = null
    private var uid = ""
    /**
     * Passed unchanged to getVideoHomePageData; the parent fragment gives 0 to its first page and
     * 1 to its second.
     */
    private var hidden = 0
    /**
     * Set by the receiver and consumed in onResume, so an own-visibility change reloads when the
     * fragment is next resumed rather than immediately.
     */
    private var needRefresh = false
    private val spontaneousMomentsAdapter by lazy {
        PRhSpontaneousMomentsAdapter()
    }
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            //处理接收到的广播
            if (intent.action != null) {
                // Launching in lifecycleScope ties the reload to the fragment's lifecycle instead
                // of running it straight inside onReceive.
                lifecycleScope.launch(Dispatchers.Main) {
                    when (intent.action) {
                        "changeVideoShowStatus" -> {
                            // uid is a String while getUserId is converted with toString, so both
                            // sides are compared as text; other users' lists ignore this action.
                            if (uid == PreferenceManager.instance.getUserId().toString()) {
                                needRefresh = true
                            }
                        }
                        "unFav" -> {
                            // Only a broadcast whose "uid" extra matches this list reloads; a
                            // missing extra gives null and never matches a uid.
                            if (intent.getStringExtra("uid") == uid) {
                                loadData()
                            }
                        }
                        "fav" -> {
                            if (intent.getStringExtra("uid") == uid) {
                                loadData()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this.context, 3)
        binding.recyclerView.adapter = spontaneousMomentsAdapter
        // Keeps the 8dp spacing from being added twice if initView runs again on the same
        // RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), false)
            )
        }
        // Pull-to-refresh and paging are off because loadData fetches the whole list in one call
        // and replaces it.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        spontaneousMomentsAdapter.setOnItemClickListener { _, _, i ->
            if (context != null && activity != null) {
                val intent = Intent(activity, PRhVideoDetailActivity::class.java)
                intent.putExtra("position", i)
                // The detail screen gets the full current list plus the tapped index i, so it
                // opens on the same item and can move through its neighbours.
                spontaneousMomentsAdapter.data.also {
                    intent.putExtra("videoHomePageList", it as Serializable)
                }
                intent.putExtra("isSpontaneousMomentsDetail", true)
                activity?.startActivity(intent)
            }
        }
        //同步详情页中的数据变化
        PRhVideoDetailActivity.dynamicLiveData.observe(
            viewLifecycleOwner
        ) { dynamic ->
            spontaneousMomentsAdapter.data.indexOfFirst {
                // Items are matched by id; an update for a dynamic not in this list gives -1 and
                // changes nothing.
                it.id == dynamic.id
            }.let {
                if (it != -1) {
                    // Fields are copied onto the existing item, so the adapter keeps the same list
                    // and objects.
                    spontaneousMomentsAdapter.data[it].let { data ->
                        data.votes_count = dynamic.votes_count
                        data.is_c_vote = dynamic.is_c_vote
                        data.tip_count = dynamic.tip_count
                        data.tip_user_count = dynamic.tip_user_count
                        data.tip_total_amount = dynamic.tip_total_amount
                        data.share_count = dynamic.share_count
                        data.is_like = dynamic.is_like
                        data.like_count = dynamic.like_count
                    }
                    // Only the votes text is redrawn directly, and it is skipped when no view is
                    // returned for that position; the other copied fields appear when the row is
                    // bound again.
                    spontaneousMomentsAdapter.getViewByPosition(
                        it,
                        R.id.c35
                    )?.let { view ->
                        (view as TextView).text =
                            OtherUtils.formatBigNum(
                                spontaneousMomentsAdapter.data[it].votes_count.toString()
                            )
                    }
                }
            }
        }
    }

    private fun loadData() {
        // Does nothing while apiProvider is still null, before onViewCreated. Success replaces the
        // whole list with setList, and the failure callback is empty, so the previous list stays
        // on error.
        apiProvider?.getVideoHomePageData(uid, hidden, {
            spontaneousMomentsAdapter.setList(
                it.list
            )
        }, {
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSpontaneousMomentsBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        // initView reads binding, so it must run after the inflate above.
        initView()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
        // unregisterReceiver throws when the receiver is not registered, for example when context
        // was null during onViewCreated; the empty catch swallows that.
        try {
            context?.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadData()
            // Clearing the flag stops every later resume from reloading again.
            needRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new provider is created for each view, using the lifecycleOwner taken from the
        // context.
        apiProvider = UserApiProvider(context?.lifecycleOwner)
        arguments?.let {
            uid = it.getString("uid") ?: ""
            hidden = it.getInt("hidden")
            val position = it.getInt("position")
            // Registers this page's root with the parent's subViewPager at its position, 0 or 1,
            // which the parent uses when updating the pager height.
            if (parentFragment is PRhSpontaneousMomentsParentFragment) {
                (parentFragment as PRhSpontaneousMomentsParentFragment).binding.subViewPager.apply {
                    setViewPosition(binding.root, position)
                }
            }
        }
        context?.let {
            val intentFilter = IntentFilter().apply {
                addAction("fav")
                addAction("unFav")
                addAction("changeVideoShowStatus")
            }
            //只接收应用内的广播
            ContextCompat.registerReceiver(
                it,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        // The first load must come after uid and hidden have been read from the arguments above.
        loadData()
    }


}
