/*
 * Binds a two-type list of interest tags: type 0 rows are headers showing a name and an optional
 * image, and type 1 rows are tags the user can toggle. A click on a tag flips its chosen flag and
 * clears any other chosen tag in the same category, so each category keeps at most one choice. It
 * then redraws the affected rows and passes every chosen tag in the list to the constructor's
 * listener. Selection state lives in the beans themselves, so the adapter's data list is the only
 * record of what is chosen.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belviria.common.extension.gone
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.im.base.extension.clickEvent

class InterestTagListAdapter(val chosenListListener: (List<InterestTagShowBean>) -> Unit) :
    BaseMultiItemQuickAdapter<InterestTagShowBean, BaseViewHolder>() {

    /**
     * The type numbers must match each bean's itemType; type 0 uses the parent layout and type 1
     * uses the tag layout.
     */
    init {
        addItemType(0, R.layout.item_user_interest_tag_parent)
        addItemType(1, R.layout.item_user_interest_tag)
    }

    //查找当前项所属分类的上一个选中项的position，如果所属分类中无该项，返回-1
    private fun findPreChosenPosition(data: List<InterestTagShowBean>, index: Int): Int {
        val currentItem = data[index]
        var result = -1
        for ((pos, item) in data.withIndex()) {
            // Null categories compare equal, so all tags without a category act as one group. The
            // id check skips the clicked item itself.
            if (item.category == currentItem.category && item.chosen && item.id != currentItem.id) {
                result = pos
                break
            }
        }
        return result
    }

    override fun convert(holder: BaseViewHolder, item: InterestTagShowBean) {
        when (holder.itemViewType) {
            0 -> {
                holder.getView<TextView>(R.id.bux).text = item.name
                val ivTagIcon = holder.getView<ImageView>(R.id.ag8)
                // A header with no image hides its icon, so a recycled view does not show the
                // previous row's picture.
                if (item.image != null) {
                    ivTagIcon.visibility = View.VISIBLE
                    ivTagIcon.let {
                        ImageLoader.displayImage(context, item.image, it)
                    }
                } else {
                    ivTagIcon.visibility = gone
                }
            }
            1 -> {
                holder.itemView.let { itemView ->
                    itemView.setBackground(
                        if (item.chosen) itemView.context.getDrawable(R.drawable.round_pink_ff3167_20)
                        else itemView.context.getDrawable(R.drawable.round_grey_dcdcdc_20)
                    )
                    itemView.clickEvent {
                        // The flag is flipped before the search runs. On selecting, the other
                        // chosen tag in the category is found and cleared.
                        item.chosen = !item.chosen
                        //找到所属分类中是否有之前选中的项，若有则取消它选中状态
                        val modifyPosition = findPreChosenPosition(data, holder.layoutPosition)
                        if (modifyPosition != -1) {
                            data[modifyPosition].chosen = false
                            notifyItemChanged(modifyPosition)
                        }
                        // Rebinding this row redraws its background and text colour from the new
                        // flag.
                        notifyItemChanged(holder.layoutPosition)
                        // The listener gets chosen tags from all categories; for example, one pick
                        // in each of three categories gives a list of three.
                        val selectedList = data.filter { it.chosen }
                        chosenListListener.invoke(selectedList)
                    }

                    holder.getView<TextView>(R.id.bux).let {
                        it.text = item.name
                        if (item.chosen) it.setTextColor(Color.parseColor("#FFFFFFFF"))
                        else it.setTextColor(Color.parseColor("#FF333333"))
                    }
                    // Tag rows never show the icon.
                    holder.getView<ImageView>(R.id.ag8).visibility = gone
                }
            }
            else -> {}
        }
    }

}
