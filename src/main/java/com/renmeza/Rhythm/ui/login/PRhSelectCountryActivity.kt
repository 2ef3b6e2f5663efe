/*
 * Shows a searchable list of countries from LocaleUtil and returns the tapped entry to the calling
 * screen as an activity result. initView sets up the list and loads it unfiltered; initListener
 * wires search, the side index bar and item taps. Every load goes through requestData, which
 * replaces the whole adapter list, so the index lookup and scroll sync always read the latest
 * results.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belviria.common.base.RootActivity
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.extension.withDefaultDispatcher
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.ActivitySelectCountryBinding
import com.renmeza.Rhythm.ui.login.adapter.PRhCountryAdapter
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import java.io.Serializable

class PRhSelectCountryActivity : PRhBaseNewActivity() {
    private val binding by PRhActivityViewBindingDelegate(this, ActivitySelectCountryBinding::class.java)
    override fun getLayoutView(): View = binding.root

    /**
     * Assigned in initView; the scroll listener reads it, so it must be set before the list can
     * scroll.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val adapter = PRhCountryAdapter()

    override fun initListener() {
        binding.ivBack.clickEvent { finish() }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit reloads with the full current text; the cancel button's setText("") also
            // lands here and brings back the unfiltered list.
            override fun afterTextChanged(s: Editable?) {
                requestData(s.toString())
            }
        })

        binding.tvCancel.clickEvent {
            binding.etSearch.setText("")
        }

        binding.indexesView.setOnNavigationListener { key ->
            launchWithMainDispatcher {
                // Copied on the main thread so the background search never reads the list while a
                // new load replaces it.
                val snapshot = adapter.data.toList()
                val index = withDefaultDispatcher {
                    snapshot.indexOfFirst { it.indicator == key }
                }
                // indexOfFirst gives -1 when no row has this key, so the list stays put.
                if (index >= 0)
                    binding.recyclerView.scrollToPosition(index)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Keeps the index bar highlight on the top visible row; the range check covers -1
                // (no visible row) and a list shortened by a new search.
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position >= 0 && position < adapter.data.size) {
                    binding.indexesView.setIndicator(adapter.data[position].indicator)
                }
            }
        })

        adapter.setOnItemChildClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra(RESULT_DATA, adapter.data[position] as Serializable))
            finishAfterTransition()
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar()
            .pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("locale_select")
        binding.etSearch.hint = TranslateResource.getStringResources("search_region_hint")
        binding.tvCancel.text = TranslateResource.getStringResources("cancel")
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // An empty key loads the full, unfiltered list.
        requestData()
    }

    private fun requestData(key: String = "") {
        // The callback's list replaces the adapter data wholesale rather than merging into it.
        LocaleUtil.getCountryCodeList(key) {
            adapter.setList(it)
        }
    }

    companion object {
        const val RESULT_DATA = "resultData"
    }
}
