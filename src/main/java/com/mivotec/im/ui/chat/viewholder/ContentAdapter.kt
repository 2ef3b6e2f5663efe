/*
 * Lists label and value rows for a fixed list of ContentBean items, one row per item, using the
 * withdrawal list item layout.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivotec.im.databinding.NimMessageItemWithdrawalListItemBinding
import com.belviria.common.utils.TranslateResource

class ContentAdapter(val data: List<ContentBean>) : RecyclerView.Adapter<ContentViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val bean = data[position]
        // Both nameKey and nameValue are looked up as translation keys, so the value shown is a
        // translated string, not the raw field.
        holder.binding.tvText.text = TranslateResource.getStringResources(bean.nameKey)
        holder.binding.tvValue.text = TranslateResource.getStringResources(bean.nameValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val binding  = NimMessageItemWithdrawalListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ContentViewHolder(binding)
    }
}
