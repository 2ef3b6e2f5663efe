/*
 * Shows a ward-holder's room-entry banner from an inflated RoomUserInWardBinding. loadData sets
 * the avatar, then uses the ward level for the background, a rotating animation sized per level
 * and an info text. It also sets the VIP icon, nickname and a clamped wealth icon.
 * onAttachedToWindow needs a ConstraintLayout parent and forces a 40dp height.
 */
package com.mivotec.chat.livewidget.view.roomInView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.databinding.RoomUserInWardBinding
import com.belviria.common.extension.dp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.common.model.RoomInEntity

class RoomInWardChildView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(cxt, attributeSet, defStyle) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this view.
     */
    val binding: RoomUserInWardBinding =
        RoomUserInWardBinding.inflate(LayoutInflater.from(cxt), this, true)

    fun loadData(entity: RoomInEntity) {
        ImageLoader.displayImage(context, entity.avatar, binding.sdvAvatar, 168, 168, false)
        // When wardData is null, the background, animation and info text keep whatever an earlier
        // call set.
        entity.wardData?.let {
            ImageLoader.displayImage(
                context,
                ImageRes.getWardRoomInBg(it.level),
                binding.ivProtectBg,
                ScreenUtil.dp2px(220),
                ScreenUtil.dp2px(40),
                false
            )
            // The size comes back in dp, with index 0 as the width and index 1 as the height. It
            // is converted to pixels, and the params are assigned back so the new size takes
            // effect.
            val protectRotateSize = ImageRes.getProtectRotateSize(it.level)
            val animParams = binding.sdvProtectAnim.layoutParams
            animParams.width = ScreenUtil.dp2px(protectRotateSize[0])
            animParams.height = ScreenUtil.dp2px(protectRotateSize[1])
            binding.sdvProtectAnim.layoutParams = animParams
            ImageLoader.displayAnimatedWebp(
                context, ImageRes.getProtectRotateUrl(it.level), binding.sdvProtectAnim
            )
            // Ward levels outside 1 to 3 leave the info text unchanged.
            when (it.level) {
                1 -> {
                    binding.tvProtectInfo.text = TranslateResource.getStringResources("ward_room_in_1")
                }

                2 -> {
                    binding.tvProtectInfo.text = TranslateResource.getStringResources("ward_room_in_2")
                }

                3 -> {
                    binding.tvProtectInfo.text = TranslateResource.getStringResources("ward_room_in_3")
                }
            }
        }
        val vipData = entity.vipData
        // A null vipData leaves the VIP icon's visibility as it was, while a blank level or "0"
        // hides it.
        if (vipData != null) {
            val level = vipData.level
            if (!level.isNullOrBlank() && level != "0") {
                binding.ivVip.visibility = View.VISIBLE
                ImageLoader.displayAnimatedWebp(
                    context,
                    ImageRes.getVipLevel14DP(
                        level
                    ),
                    binding.ivVip
                )
            } else {
                binding.ivVip.visibility = View.GONE
            }
        }

        binding.tvNickname.text = entity.senderName
        binding.ivWealthLevel.setImageBitmap(null)
        // Levels past the table's last index fall back to the last wealth icon.
        binding.ivWealthLevel.setImageResource(ImageRes.imageWealthRes[
            entity.wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)
        ])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws if the parent does not supply ConstraintLayout.LayoutParams.
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 40.dp
        setLayoutParams(layoutParams)
    }

    fun show(entity: RoomInEntity) {
        loadData(entity)
    }
}
