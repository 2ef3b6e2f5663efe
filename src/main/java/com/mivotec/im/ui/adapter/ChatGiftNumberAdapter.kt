/*
 * Shows gift quantities as radio buttons in a RecyclerView and reports taps through the callback.
 * Only the row at the stored selection index is checked. The adapter edits the list it was given
 * in place: setData replaces its contents, and getGiftNumber reads from it at the selection index.
 * Tapping a row stores its position, calls back with its number, then rebinds every row. setData
 * does not refresh rows itself.
 */
package com.mivotec.im.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.Strings
import app.resources.ViewIds
import com.belviria.common.utils.TranslateResource

class ChatGiftNumberAdapter(
    private val mContext: Context,
    private val mNumberList: MutableList<Int>?,
    private val callBack: (giftnumber: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val typeface = Typeface.createFromAsset(
        mContext.assets,
        "fonts/DINCondensedBold.woff.ttf"
    )

    private var selectNumber = 0//默认选中第一个

    public fun getGiftNumber(): Int {
        // An empty list gives 0. An index past the end gives 1, not a list value: selection 5 with
        // 3 items returns 1.
        return if (mNumberList!!.size == 0) {
            0
        } else {
            if (selectNumber >= mNumberList.size) {//越界
                1
            } else {
                mNumberList[selectNumber]
            }
        }
    }

    override fun getItemCount(): Int {
        return mNumberList!!.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 100000 and 1000000 show translated labels instead of digits. Any other value prints as
        // its number.
        if (mNumberList!![position] == 100000) {
            (holder as ViewHolder).git_number_text.text =
                TranslateResource.getStringResources(Strings.room_gift_number_10w)
        } else if (mNumberList!![position] == 1000000) {
            (holder as ViewHolder).git_number_text.text =
                TranslateResource.getStringResources(Strings.room_gift_number_100w)
        } else {
            (holder as ViewHolder).git_number_text.text = mNumberList!![position].toString()
        }
        (holder as ViewHolder).git_number_text.isChecked = position == selectNumber


        // When the selection is past the end, row 0 is also shown checked, so one row stays
        // highlighted.
        if (position == 0 && selectNumber >= mNumberList.size) {
            (holder as ViewHolder).git_number_text.isChecked = true
        }

        holder.git_number_text.setOnClickListener {
            // Uses the position captured at bind time. The full rebind below clears the check on
            // the previously selected row.
            selectNumber = position
            //选中状态
            callBack(mNumberList!![position])
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(LayoutIds.avchat_gift_number_item, null)
        val holder = ViewHolder(inflate)
        //字体样式设置
        holder.git_number_text.paint.typeface=typeface
        return holder
    }

    inner class ViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        val git_number_text: RadioButton

        init {
            git_number_text =
                inflate.findViewById<View>(ViewIds.git_number_text) as RadioButton
        }
    }

    public fun setData(datab: List<Int>?) {
        if (datab != null) {
            // Clears and refills the caller's own list instance. A null argument leaves the list
            // unchanged.
            mNumberList?.clear()
            mNumberList?.addAll(datab)
        }
    }

    //设置
    public fun setSelectNumber(selectNumber: Int) {//selectNumber用于记录用户选中的位置
        // Negative values are ignored. Values past the end are accepted and fall back as handled
        // above.
        if (selectNumber >= 0) {
            this.selectNumber = selectNumber
        }
    }

}
