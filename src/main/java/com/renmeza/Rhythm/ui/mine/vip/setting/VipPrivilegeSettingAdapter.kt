/*
 * Shows VIP privilege setting rows with a title, a description and an on/off switch image. A tap
 * only reports the requested value through the constructor callback, and the row flips when
 * changeSwitch is later called for that position.
 */
package com.renmeza.Rhythm.ui.mine.vip.setting

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.VipPrivilegeSettingInfo
import com.renmeza.Rhythm.R

class VipPrivilegeSettingAdapter(private val clickListener: (position: Int, switch: Int ,item:VipPrivilegeSettingInfo.VipPrivilegeSettingItem) -> Unit) :
    BaseQuickAdapter<VipPrivilegeSettingInfo.VipPrivilegeSettingItem, BaseViewHolder>(R.layout.item_vip_privilege_setting) {

    fun changeSwitch(position: Int){
        data[position].switch = if (data[position].switch==1) 0 else 1
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: VipPrivilegeSettingInfo.VipPrivilegeSettingItem) {
        // Both branches run because holders are recycled; without the else, a reused holder would
        // keep c7l invisible.
        if (holder.layoutPosition == data.size -1) {
            holder.getView<View>(R.id.c7l).visibility = View.INVISIBLE
        }else{
            holder.getView<View>(R.id.c7l).visibility = View.VISIBLE
        }
        holder.setText(R.id.bna, item.title)
        holder.setText(R.id.bn_, item.desc)
        holder.getView<ImageView>(R.id.a_z).run {
            setImageResource(if(item.switch==1) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
            setOnClickListener {
                // Sends the target value, not the current one: 0 requests 1 and any other value
                // requests 0. layoutPosition is read at tap time, so it matches the row's current
                // place.
                if (item.switch == 0) {
                    clickListener.invoke(holder.layoutPosition, 1, item)
                } else {
                    clickListener.invoke(holder.layoutPosition, 0, item)
                }
            }
        }
    }
}
