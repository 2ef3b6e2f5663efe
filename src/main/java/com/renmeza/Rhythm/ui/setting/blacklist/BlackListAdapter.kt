/*
 * Shows blocked users in a list with avatar, nickname, signature and last-online text, and tapping
 * a row opens that user's homepage. In edit mode each row shows a checkbox. Its state is kept per
 * uid in a sparse array that fills up as rows are bound. Each toggle tells the registered listener
 * whether every tracked entry is now checked. getUids collects the checked uids, and
 * openEdit(false) clears every selection.
 */
package com.renmeza.Rhythm.ui.setting.blacklist

import android.util.SparseBooleanArray
import androidx.core.view.isVisible
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.BlacklistItemBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

class BlackListAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.blacklist_item),
    LoadMoreModule {

    /**
     * Keyed by uid as an int; an entry exists only after convert has bound that row, so allSelect
     * sees only rows already bound, and getUids counts an unbound row as checked while select-all is on.
     */
    private val checkedStates = SparseBooleanArray()

    private var isAllSelect = false

    private var openEdit = false

    private var allSelectBlock:((Boolean) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            PRhHomepageActivity.toHomepage(context,data[position].uid.toIntFix())
        }
    }

    private fun setChecked(uid: Int, isChecked: Boolean) {
        checkedStates.put(uid, isChecked)
        // E.g. with {5:true, 7:false}, checking 7 leaves no false value, so isAllSelect becomes
        // true; any uncheck makes it false at once.
        isAllSelect = isChecked && checkedStates.indexOfValue(false) < 0
        allSelectBlock?.invoke(isAllSelect)
    }

    private fun setDefaultChecked(uid: Int){
        val prevChecked = checkedStates.get(uid, false)
        // While select-all is on, rows bound later, such as those added by load more, start
        // checked; otherwise a row keeps its earlier state.
        checkedStates.put(uid, if (isAllSelect) true else prevChecked)
    }

     fun allSelect(isSelect:Boolean){
        isAllSelect = isSelect
        for (i in 0 until  checkedStates.size()){
            // Only uids already in the array change; rows not yet bound pick up the flag through
            // setDefaultChecked.
            checkedStates.put(checkedStates.keyAt(i),isSelect)
        }
        notifyDataSetChanged()
    }

    fun getUids():List<String>{
        val uids = mutableListOf<String>()
        for (item in data){
            val uid = item.uid.toIntFix()
            if (checkedStates.get(uid, isAllSelect)){
                uids.add(uid.toString())
            }
        }
        return uids
    }

    fun openEdit(openEdit:Boolean){
        this.openEdit = openEdit
        if (!openEdit)
            allSelect(false)
        else notifyDataSetChanged()
    }

    fun setAllSelectListener(allSelectBlock:(Boolean)-> Unit){
        this.allSelectBlock = allSelectBlock
    }

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val binding = BlacklistItemBinding.bind(holder.itemView)
        ImageLoader.displayImage(
            context,
            item.avatar,
            binding.sdvAvatar,
            168,
            168
        )
        binding.tvNickname.text = item.nickname
        binding.tvSign.text = item.sign
        binding.tvTime.text = item.last_online_at_text
        setDefaultChecked(item.uid.toIntFix())
        binding.checkBox.isVisible = openEdit
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = checkedStates[item.uid.toIntFix()]
        // Registered on every bind so the listener captures this row's uid.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            setChecked(item.uid.toIntFix(),isChecked)
        }
    }

}
