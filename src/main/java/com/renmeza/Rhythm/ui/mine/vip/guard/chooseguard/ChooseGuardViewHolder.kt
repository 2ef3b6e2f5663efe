/*
 * Binds one UserInfo row of a guard contact list: avatar, name, nice number or uid, flag, gender
 * and age, level badges and status. The bound item is kept in itemView.tag, so the click handlers
 * read the row's current user when tapped. With selectEnable the row acts as a checkbox: a click
 * toggles isSelected and asks the adapter to rebind the row, and checkSelectLimit can block new
 * selections. Without it the right-hand add button shows, and decorationItemView may adjust the
 * row.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.chooseguard

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemGuardContactsListBinding

class ChooseGuardViewHolder(
    private val binding: ItemGuardContactsListBinding,
    private var selectEnable: Boolean,
    private val onItemClick: (UserInfo) -> Unit,
    private val onClickItemRightBtn: (UserInfo) -> Unit,
    private val decorationItemView: ItemGuardContactsListBinding.(UserInfo) -> Unit = {},
    private val checkSelectLimit: () -> Boolean
) : BaseRecyclerViewHolder<UserInfo>(binding.root) {

    // Both handlers cast itemView.tag to UserInfo when clicked, so they rely on setData having
    // stored the item there first.
    init {
        itemView.onClick {
            onItemClick.invoke(itemView.tag as UserInfo)
        }
        binding.ivAddFav.onClick { onClickItemRightBtn.invoke(itemView.tag as UserInfo) }
    }

    @SuppressLint("SetTextI18n")
    override fun setData(itemData: UserInfo, position: Int) {
        // The row keeps the item itself, while the add button keeps the adapter position.
        itemView.tag = itemData
        binding.ivAddFav.tag = position
        ImageLoader.displayImage(
            binding.avatar.context,
            itemData.avatar,
            binding.avatar,
            168,
            168
        ) // 设置用户头像
        binding.nickname.text = itemData.nickname // 设置用户名称
        // A nice number, if present and not empty, replaces the plain uid line, and its copy icon
        // stays hidden.
        if (itemData.nice_number.isNullOrEmpty().not()) { // 如果这个用户有nice号码，
            binding.tvUserId.visibility = View.GONE  // 隐藏id，
            binding.viewNiceNumber.root.visibility = View.VISIBLE // 显示nice号码,并且隐藏复制按钮
            binding.viewNiceNumber.tvNiceNumber.typeface = FontsUtil.DDINExpBold
            binding.viewNiceNumber.tvNiceNumber.text = itemData.nice_number
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.GONE
        } else {
            binding.tvUserId.visibility = View.VISIBLE  // 显示id，
            binding.viewNiceNumber.root.visibility = View.GONE // 隐藏nice号码
            binding.tvUserId.text = "ID:${itemData.uid}"
        }
        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(itemData.country_number) // 设置国旗
        binding.genderAgeView.setGenderAge(
            itemData.gender.toString(),
            itemData.age.toString(),
            1
        )

        // Only positive levels show a badge. The index is capped at the last image, so with ten
        // images a level of 15 uses index 9.
        if (itemData.liveLevel.toIntFix() > 0) {
            binding.ivLiveLevel.visibility = View.VISIBLE
            binding.ivLiveLevel.setImageResource(ImageRes.imageLiveLevelRes[itemData.liveLevel.toIntFix()
                .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)])
        } else {
            binding.ivLiveLevel.visibility = View.GONE
        }
        // The wealth badge uses the same positive check and the same cap, against the wealth image
        // array.
        if (itemData.wealthLevel.toIntFix() > 0) {
            binding.ivWealthLevel.visibility = View.VISIBLE
            binding.ivWealthLevel.setImageResource(ImageRes.imageWealthRes[itemData.wealthLevel.toIntFix()
                .coerceAtMost(ImageRes.imageWealthRes.size - 1)])
        } else {
            binding.ivWealthLevel.visibility = View.GONE
        }
        binding.stateView.setState(
            itemData.user_status,
            binding.avatar,
            itemData.in_room
        ) // 设置用户状态view
        // This handler is registered again on each bind, so it captures this item and position. In
        // select mode, a click on an unselected row while checkSelectLimit() is true returns
        // early, and neither the toggle nor onItemClick runs. Otherwise isSelected flips, and
        // notifyItemChanged rebinds the row so the check icon is redrawn. Then onItemClick gets
        // the item.
        itemView.onClick {
            if(selectEnable){
                if (itemData.isSelected.not() && checkSelectLimit() ) {
                    return@onClick
                } else {
                    itemData.isSelected = !itemData.isSelected
                    (itemView.parent as RecyclerView).adapter?.notifyItemChanged(position)
                }
            }
            onItemClick.invoke(itemView.tag as UserInfo)
        }

        // Select mode swaps the add button for the check icon, whose image follows isSelected.
        // decorationItemView runs only outside select mode, with the binding as receiver.
        if (selectEnable) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.ivAddFav.visibility = View.GONE
            if(itemData.isSelected){
                binding.ivSelect.setImageResource(R.drawable.icon_check_on_blue)
            }else{
                binding.ivSelect.setImageResource(R.drawable.icon_check_off)
            }
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.ivAddFav.visibility = View.VISIBLE
            decorationItemView(binding, itemData)
        }
    }
}
