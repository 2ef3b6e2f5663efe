package com.mivotec.chat.refactor.module.live.liveBottomTool.adapter

import android.widget.ToggleButton
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.MsgDisplayOptionsEntity
import com.belviria.common.data.PreferenceManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The effect switches of the notification-effect dialog. A switch is on unless "<type>_off" is
 * stored as "1"; its toggle, help icon and name are child-clickable.
 */
class SetNotificationEffectAdapter :
    BaseQuickAdapter<MsgDisplayOptionsEntity, BaseViewHolder>(LayoutIds.item_notifition_effect_set) {

    init {
        addChildClickViewIds(ViewIds.tbtn_item, ViewIds.iv_help, ViewIds.tv_item)
    }

    override fun convert(holder: BaseViewHolder, item: MsgDisplayOptionsEntity) {
        holder.setText(ViewIds.tv_item, item.name)
        holder.getView<ToggleButton>(ViewIds.tbtn_item).isChecked =
            PreferenceManager.getInstance().getString(item.type + "_off") != "1"
    }
}
