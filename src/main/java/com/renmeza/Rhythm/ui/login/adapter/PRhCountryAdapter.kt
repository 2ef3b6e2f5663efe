/*
 * Binds country code entries to rows showing the translated name and "+code", with the indicator
 * header visible only where it starts a new group; the view with id qh is registered for child
 * clicks.
 */
package com.renmeza.Rhythm.ui.login.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemCountryBinding

class PRhCountryAdapter : BaseQuickAdapter<CountryCodeEntity, BaseViewHolder>(R.layout.item_country) {

    init {
        addChildClickViewIds(R.id.qh)
    }

    override fun convert(holder: BaseViewHolder, item: CountryCodeEntity) {
        val binding = ItemCountryBinding.bind(holder.itemView)

        // Show the group indicator only on the first item of each indicator group
        if (holder.layoutPosition == 0) {
            binding.indicator.visibility = View.VISIBLE
        } else {
            // Compares with the previous row in data, so equal indicators must be adjacent; for A,
            // A, B only rows 0 and 2 show it.
            binding.indicator.visibility =
                if (data[holder.layoutPosition - 1].indicator == item.indicator) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        binding.indicator.text = item.indicator
        binding.countryName.text = item.translationName
        binding.countryCode.text = "+${item.code}"

    }
}
