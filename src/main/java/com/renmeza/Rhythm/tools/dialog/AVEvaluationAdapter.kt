/*
 * Shows a list of AVEvaluationBean tags as tappable text chips. Tapping a chip flips its check
 * flag, redraws that row, and tells the callback whether at least one tag is now selected.
 */
package com.renmeza.Rhythm.tools.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.model.AVEvaluationBean
import com.renmeza.Rhythm.R
import com.norravo.avchat.databinding.ItemAvEvaluationTagBinding

/**
 * The callback gets true while one or more items are checked and false once none are, and it is
 * called after every tap.
 */
class AVEvaluationAdapter(val callback: (Boolean) -> Unit) :
    RecyclerView.Adapter<AVEvaluationViewHolder>() {

    /**
     * Callers fill this list directly. The adapter does not notify itself when items are added, so
     * whoever changes the list must notify it.
     */
    val data = ArrayList<AVEvaluationBean>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AVEvaluationViewHolder, position: Int) {
        val bean = data[position]
        holder.binding.tvTag.text = TranslateResource.getStringResources(bean.content)
        holder.binding.tvTag.onClick {
            // Toggling the bean itself keeps the selection in the data, so the state survives
            // scrolling and rebinding.
            bean.check = !bean.check
            notifyItemChanged(position)
            // The whole list is scanned on each tap, so the callback reflects every item and not
            // just the one tapped. A null check counts as unchecked.
            callback(this.data.any { it.check == true })
        }

        // Both branches set background, text color and boldness, because recycled holders would
        // otherwise keep the previous row's styling.
        if (bean.check == true) {
            holder.binding.tvTag.setBackgroundResource(R.drawable.shape_bg_comment_tag)
            holder.binding.tvTag.setTextColor(R.color.white.resToColor())
            holder.binding.tvTag.paint.isFakeBoldText = true
        } else {
            holder.binding.tvTag.setBackgroundResource(R.drawable.shape_bg_ee_r6)
            holder.binding.tvTag.setTextColor(R.color.gray_71.resToColor())
            holder.binding.tvTag.paint.isFakeBoldText = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AVEvaluationViewHolder {
        val binding = ItemAvEvaluationTagBinding.inflate(LayoutInflater.from(parent.context))
        return AVEvaluationViewHolder(binding)
    }
}
