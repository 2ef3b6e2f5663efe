/*
 * Shows a pull-to-refresh list of seasons loaded by ThemeEventViewModel and opens the event screen
 * for a tapped entry. onCreate binds the layout, issues the first list request, then setupUI
 * attaches the adapter and refresh listener and starts collecting listUiState. Each state from
 * that collector drives the loading popup and refresh spinner, and Success hands its list to the
 * adapter.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.AppBarActivity
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.TranslateResource
import com.model.SeasonListBean
import com.renmeza.Rhythm.databinding.ActivityThemeOpenEventBinding
import com.renmeza.Rhythm.ui.themeevent.adapter.PRhThemeOpenEventListAdapter
import java.net.SocketTimeoutException

class PRhThemeOpenEventActivity : AppBarActivity() {

    private lateinit var binding: ActivityThemeOpenEventBinding

    private val mAdapter by lazy { PRhThemeOpenEventListAdapter() }

    private val viewmodel by viewModels<ThemeEventViewModel>()

    private fun observeState() {
        // Every state except Loading hides the popup and ends the refresh spinner, so neither
        // stays up after a request ends; only a socket timeout shows a toast, and other errors end
        // quietly.
        collectWhenCreated(viewmodel.listUiState) { uiState ->
            when (uiState) {
                is ThemeOpenEventListUiState.Success -> {
                    PopLoading.hide()
                    binding.refreshLayout.finishRefresh()
                    setupList(uiState.seasonList)
                }
                is ThemeOpenEventListUiState.Error -> {
                    binding.refreshLayout.finishRefresh()
                    PopLoading.hide()
                    if (uiState.exception is SocketTimeoutException) {
                        ToastUtils.showToast(TranslateResource.getStringResources("live_network_erro"))
                    }
                }
                is ThemeOpenEventListUiState.Loading -> {
                    // Loading shows the popup but leaves the refresh spinner as it is.
                    PopLoading.show(this)
                }
                else -> {
                    binding.refreshLayout.finishRefresh()
                    PopLoading.hide()
                }
            }
        }
    }

    private fun setupList(list: List<SeasonListBean>) {
        // Replaces the adapter's whole content with the new list rather than appending.
        mAdapter.setList(list)
    }

    private fun setupUI() {
        setTitle("Theme Event")
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // An entry with applyUsers above zero, e.g. 3, opens the event screen directly; with 0
            // it opens through startForJumpToAdd, using the same id.
            mAdapter.setOnItemClickListener { _, _, position ->
                if (mAdapter.getItem(position).applyUsers>0)
                    PRhThemeEventActivity.start(this@PRhThemeOpenEventActivity,
                        (mAdapter.data[position] as SeasonListBean).id)
                else
                    PRhThemeEventActivity.startForJumpToAdd(this@PRhThemeOpenEventActivity,
                        (mAdapter.data[position] as SeasonListBean).id)
            }
            adapter = mAdapter
        }

        // A pull re-requests the list; the result comes back through the listUiState collector.
        binding.refreshLayout.setOnRefreshListener {
            viewmodel.requestThemeOpenEventList()
        }

        observeState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupUI, because the collector and listeners read it.
        binding = ActivityThemeOpenEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewmodel.requestThemeOpenEventList()
        setupUI()
    }

    companion object {
        const val ITEM_TYPE_CLOSED = 0
        const val ITEM_TYPE_OPEN = 1
        /**
         * Starts the screen with no extras, since it loads its own list in onCreate.
         */
        fun start(context: Context) {
            val intent = Intent(context, PRhThemeOpenEventActivity::class.java)
            context.startActivity(intent)
        }
    }
}
