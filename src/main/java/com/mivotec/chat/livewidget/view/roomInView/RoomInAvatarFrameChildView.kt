/*
 * Fills an inflated layout with an entity's avatar, sender name, a "wearing" caption, and the name
 * and image of its avatar frame. The binding is inflated and attached to this view during
 * construction, so show can be called right after creation. Each call overwrites every bound field
 * with the new entity's values.
 */
package com.mivotec.chat.livewidget.view.roomInView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.mivotec.chat.livewidget.databinding.RoomUserInAvatarFrameBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.norravo.common.model.RoomInEntity

class RoomInAvatarFrameChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(cxt, attributeSet, defStyle) {

    /**
     * Public, so the bound views can also be reached from outside this class.
     */
    val binding: RoomUserInAvatarFrameBinding =
        RoomUserInAvatarFrameBinding.inflate(LayoutInflater.from(cxt), this, true)

    private fun loadData(entity: RoomInEntity) {

        ImageLoader.displayImage(
            binding.ivAvatar.context,
            entity.avatar,
            binding.ivAvatar,
            168,
            168,
            false
        )

        binding.nickname.text = entity.senderName

        binding.wearing.text = TranslateResource.getStringResources("is_wearing")
        // avatarFrame?.name is null when the entity has no frame, and that null is passed to the
        // lookup as is.
        binding.frameName.text = TranslateResource.getStringResources(entity.avatarFrame?.name)

        // The frame data and both frame views are handed over together, and the helper decides how
        // to fill them.
        OtherUtils.loadAvatarFrame(
            entity.avatarFrame,
            binding.ivAvatarFrame,
            binding.pvAvatarFrame
        )
    }

    fun show(entity: RoomInEntity) {
        loadData(entity)
    }
}
