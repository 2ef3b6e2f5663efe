/*
 * Binds each UserInfo row of a quick adapter by handing the row's abu ImageView, its context and
 * the user's avatar value to ImageLoader.displayImage, along with 168, 168.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.widget.ImageView
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.UserInfo
import com.renmeza.Rhythm.R

class RemindAvatarAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_avatar) {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val imageView = holder.getView<ImageView>(R.id.abu)
        ImageLoader.displayImage(imageView.context, item.avatar,imageView,168,168)
    }
}
