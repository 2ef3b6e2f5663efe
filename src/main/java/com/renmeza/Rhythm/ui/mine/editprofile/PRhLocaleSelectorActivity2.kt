/*
 * Shows a searchable list of countries and hands the chosen one back to the caller. onCreate sets
 * up the list, the navigation bar and the search box, then loads the unfiltered list. Each search
 * edit reloads the shared countryCodeList through LocaleUtil and refreshes the adapter. The
 * adapter and holders read that list by position. The row index stored as a tag on the name view
 * maps a tap back to its entry, which is returned as RESULT_OK extras before the activity
 * finishes.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.AppBarActivity
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.extension.onClick
import com.belviria.common.extension.withDefaultDispatcher
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.TranslateResource
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityLocaleSelectorBinding

class PRhLocaleSelectorActivity2 : AppBarActivity()
{
    companion object
    {
        // Result extra key for the chosen entry's translationName.
        const val COUNTRY = "country"

        // Result extra key for the chosen entry's shortName.
        const val COUNTRY_SHORT_CODE = "country_short_code"
    }

    internal lateinit var binding: ActivityLocaleSelectorBinding

    /**
     * Backing list shared by the adapter, the click listener and the navigation search; it is
     * refilled in place, so they all see the same contents.
     */
    internal val countryCodeList = ArrayList<CountryCodeEntity>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        title = TranslateResource.getStringResources("locale_select")
        binding = ActivityLocaleSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // initView runs first so the adapter exists when setData's callback calls
        // notifyDataSetChanged; otherwise the safe call would skip the refresh.
        initView()
        initData()
    }

    private fun initData()
    {
        setData()
    }

    private fun initView()
    {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = CountryCodeAdapter()

        // Scroll to the first country whose indicator matches the selected one
        binding.navigationBar.setOnNavigationListener { value ->
            launchWithMainDispatcher {
                // The copy lets the background search run while a main-thread reload clears and
                // refills the live list.
                val snapshot = countryCodeList.toList()
                val index = withDefaultDispatcher {
                    snapshot.indexOfFirst { it.indicator == value }
                }
                // indexOfFirst returns -1 when no entry has that indicator, so the list does not
                // scroll.
                if (index >= 0)
                {
                    binding.recyclerView.scrollToPosition(index)
                }
            }

        }

        val etSearch = binding.etSearch
        etSearch.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
                // Every edit reloads the list with the current text as the filter.
                setData(s?.toString())
            }

            override fun afterTextChanged(s: Editable?)
            {
            }

        })

        binding.tvCancel.onClick {
            // Clearing the field fires the TextWatcher above, which reloads the list with an empty
            // filter.
            binding.etSearch.setText("")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setData(filter: String? = null)
    {
        LocaleUtil.getCountryCodeList(filter) { list ->
            countryCodeList.clear()
            countryCodeList.addAll(list)
            // The whole list may change with a new filter, so every row is rebound.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private val onItemClickListener = View.OnClickListener {
        // The tag is the position from the last bind, so it indexes the current countryCodeList.
        val index = it.tag as Int
        setResult(
            Activity.RESULT_OK, Intent()
                .putExtra(COUNTRY, countryCodeList[index].translationName)
                .putExtra(COUNTRY_SHORT_CODE, countryCodeList[index].shortName)
        )
        finishAfterTransition()
    }

    private inner class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeHolder>()
    {
        private val inflater = LayoutInflater.from(this@PRhLocaleSelectorActivity2)

        override fun getItemCount() = countryCodeList.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: CountryCodeHolder, position: Int)
        {
            val countryCodeEntity = countryCodeList[position]
            holder.indicatorView.text = countryCodeEntity.indicator
            // A row shows its indicator only when it differs from the previous row's. For example,
            // with indicators A, A, B, rows 0 and 2 show it and row 1 hides it.
            if (position == 0)
            {
                holder.indicatorView.visibility = View.VISIBLE
            } else
            {
                val visibility =
                    if (countryCodeList[position - 1].indicator == countryCodeEntity.indicator)
                        View.GONE
                    else
                        View.VISIBLE

                holder.indicatorView.visibility = visibility
            }
            holder.countryNameView.text = countryCodeEntity.translationName
            // For example, a code of 44 is shown as "+44".
            holder.countryCodeView.text = "+${countryCodeEntity.code}"
            holder.countryNameView.tag = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeHolder
        {
            val view = inflater.inflate(R.layout.country_code_list_item, parent, false)
            return CountryCodeHolder(view)
        }
    }

    private inner class CountryCodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val indicatorView: TextView = itemView.findViewById(R.id.a4v)
        val countryNameView: TextView = itemView.findViewById(R.id.qh)
        val countryCodeView: TextView = itemView.findViewById(R.id.qd)

        init
        {
            // Each holder gets one shared listener; which entry it returns depends only on the tag
            // that each rebind updates.
            countryNameView.setOnClickListener(onItemClickListener)
        }
    }
}
