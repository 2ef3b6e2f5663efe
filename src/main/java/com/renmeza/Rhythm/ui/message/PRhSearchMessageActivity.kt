package com.renmeza.Rhythm.ui.message

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivitySearchMessageBinding
import com.renmeza.Rhythm.ui.dynamic.search.adapter.PRhSearchUserHistoryAdapter

/**
 * Searches the chats: the keyword typed here goes to PRhSearchMessageFragment, shown in the
 * container, which lists the matching contacts and chat records (and opens their full lists in
 * the same container). Keywords searched in this visit stay in the history above, newest first;
 * a tap on one searches it again.
 */
class PRhSearchMessageActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySearchMessageBinding

    val searchHistoryAdapter: PRhSearchUserHistoryAdapter by lazy {
        PRhSearchUserHistoryAdapter { content ->
            binding.etContent.setText(content)
            clickSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.searchButton.text = TranslateResource.getStringResources("cancel")
        binding.llHistory.tvSearchHistory.text = TranslateResource.getStringResources("search_history")
        binding.llHistory.tvClearSearchHistory.text = TranslateResource.getStringResources("clear")
        initHistory()

        binding.searchButton.onClick {
            if (binding.searchButton.text == TranslateResource.getStringResources("search")) {
                clickSearch()
            } else if (binding.etContent.text.isNullOrEmpty()) {
                finish()
            } else {
                binding.etContent.text.clear()
            }
        }
        binding.clean.onClick {
            binding.etContent.setText("")
            OtherUtils.showSoftInputFromWindow(binding.etContent)
        }
        binding.llHistory.tvClearSearchHistory.onClick {
            searchHistoryAdapter.removeAll()
            binding.llHistory.root.isVisible = false
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val empty = s.isNullOrEmpty()
                binding.clean.isVisible = !empty
                binding.searchButton.text =
                    TranslateResource.getStringResources(if (empty) "cancel" else "search")
                if (empty) {
                    removeResults()
                    binding.llHistory.root.isVisible = searchHistoryAdapter.data.isNotEmpty()
                }
            }
        })
    }

    private fun initHistory() {
        val paint = Paint()
        paint.textSize = ScreenUtil.sp2px(13f).toFloat()
        val maxWidth = ScreenUtil.screenWidth - ScreenUtil.dp2px(10)
        val gridLayoutManager = GridLayoutManager(this, maxWidth)
        gridLayoutManager.spanSizeLookup =
            SearchHistorySpanSizeLookup(paint, this, ScreenUtil.dp2px(24), maxWidth)
        binding.llHistory.recyclerViewHistory.layoutManager = gridLayoutManager
        binding.llHistory.recyclerViewHistory.adapter = searchHistoryAdapter
        binding.llHistory.root.isVisible = false
    }

    private fun clickSearch() {
        val keyword = binding.etContent.text.trim().toString()
        if (keyword.isEmpty()) return
        if (!searchHistoryAdapter.data.contains(keyword)) {
            searchHistoryAdapter.data.add(0, keyword)
            searchHistoryAdapter.notifyItemInserted(0)
        }
        OtherUtils.hideSoftInputFromWindow(binding.etContent)
        binding.llHistory.root.isVisible = false
        removeResults()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.po,
                PRhSearchMessageFragment.newInstance(keyword),
                PRhSearchMessageFragment::class.java.simpleName
            )
            .commitNowAllowingStateLoss()
    }

    /** Drops the result fragments of the last search (the summary and its full lists). */
    private fun removeResults() {
        val transaction = supportFragmentManager.beginTransaction()
        listOf(
            PRhSearchMessageFragment::class.java.simpleName,
            PRhSearchChatRecordFragment::class.java.simpleName,
            PRhSearchContactsFragment::class.java.simpleName
        ).forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        }
        transaction.commitNowAllowingStateLoss()
    }
}
