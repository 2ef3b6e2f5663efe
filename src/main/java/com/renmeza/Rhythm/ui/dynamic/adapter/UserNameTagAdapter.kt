/*
 * Renders each mentioned user as an "@nickname" text view for the holder's notice-username flow
 * layout. Views are inflated with that layout as parent for layout parameters but are not
 * attached, which leaves placement to the flow layout.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.belviria.common.widget.flowlayout.FlowLayout
import com.belviria.common.widget.flowlayout.TagAdapter
import com.model.UserInfo
import com.renmeza.Rhythm.R

class UserNameTagAdapter(
    list: List<UserInfo>,
    private val holder: PRhDynamicAdapter.DynamicViewHolder
) :
    TagAdapter<UserInfo>(list) {
    @SuppressLint("SetTextI18n")
    override fun getView(parent: FlowLayout?, position: Int, t: UserInfo?): View {
        return (LayoutInflater.from(holder.binding.tagFlowLayoutNoticeUsername.context)
            .inflate(
                R.layout.item_notice_username,
                holder.binding.tagFlowLayoutNoticeUsername,
                false
            ) as TextView).apply {
            // A null user shows as "@null", because Kotlin string concatenation turns null into
            // the text "null".
            this.text = "@" + t?.nickname
        }
    }
}
