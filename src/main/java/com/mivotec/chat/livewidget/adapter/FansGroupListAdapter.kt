/*
 * Binds fan-group rows: one circular avatar request built from the group's avatar URLs, a name, a
 * member count and an action button whose look and label follow joinStatus. The ivAvatar tag
 * remembers the URL list last loaded, so rebinding an unchanged group skips the image request.
 */
package com.mivotec.chat.livewidget.adapter

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemFansGroupBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.GroupsItem
import com.noober.background.drawable.DrawableCreator

import imagerequest.ImageRequests

import com.bumptech.glide.load.resource.bitmap.CircleCrop

class FansGroupListAdapter :
    BaseBindingAdapter<
            ItemFansGroupBinding, GroupsItem>() {

    init {
        // Registering ViewIds.tv_next makes taps on that child view reach the adapter's
        // child-click listener.
        addChildClickViewIds(
            ViewIds.tv_next,
        )
    }

    override fun convert(holder: VBViewHolder<ItemFansGroupBinding>, item: GroupsItem) {
        holder.vb?.run {
            // the item's own list is rewritten in place
            val avatars = item.avatars as MutableList<String>

            // Each URL is passed through ImageLoader.getOSSUrl before the comparison and the load,
            // so the tag holds the converted URLs.
            avatars.forEachIndexed { index, s ->
                avatars[index] = ImageLoader.getOSSUrl(s, 0, 0, "")
            }

            // For avatars [a, b] the tag becomes the string "[a, b]"; a rebind with the same list
            // yields an equal string and skips the reload.
            if (ivAvatar.tag != avatars.toString()) {
                try {
                    // Clearing the recycled view first keeps a previous group's avatar from
                    // showing while the new request loads.
                    ivAvatar.setImageResource(0)

                    // 加载图片
                    ImageRequests.with(ivAvatar.context)
                        .transform(CircleCrop())
                        .size(180)
                        .borderWidth(3)
                        .borderColor(Color.parseColor("#E8E8E8"))
                        .load(*avatars.toTypedArray()).into(ivAvatar)
                        .start()


                    // The tag is written only after start() returns; if anything throws, the catch
                    // leaves the old tag, so the next bind tries again.
                    ivAvatar.tag = avatars.toString()
                } catch (e: Exception) {
                }
            }

            // Ids whose toIntFix value lies in 1..9999, or that start with the op_server_vip---
            // prefix, have groupName treated as a translation key; a value of 42 is translated,
            // while 12000 shows the raw name.
            if (item.id.toIntFix() in 1..9999 || item.id.startsWith("op_server_vip---")) {
                tvNickname.text = TranslateResource.getStringResources(item.groupName)
            } else {
                tvNickname.text = item.groupName
            }



            tvNumberGroupChats.text = TranslateResource.getStringResources("number_group_chats", item.memberCount)

            //操作按钮
            when (item.joinStatus) {
                (1) -> {
                    // Statuses 1 and 2 share the purple gradient pill and white text, differing
                    // only in label; the drawable is rebuilt on every bind.
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16))
                        .setGradientAngle(0)
                        .setGradientColor(
                            ContextCompat.getColor(context, ColorRes2.main_color_purple),
                            ContextCompat.getColor(context, ColorRes2.pk_button_highlight_bg_end_color)
                        )
                        .build()
                    tvNext.background = drawable
                    tvNext.setTextColor(ContextCompat.getColor(context, ColorRes2.white))
                    tvNext.text   = TranslateResource.getStringResources("apply_go_join")
                }

                (2) -> {
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16))
                        .setGradientAngle(0)
                        .setGradientColor(
                            ContextCompat.getColor(context, ColorRes2.main_color_purple),
                            ContextCompat.getColor(context, ColorRes2.pk_button_highlight_bg_end_color)
                        )
                        .build()
                    tvNext.background = drawable
                    tvNext.setTextColor(ContextCompat.getColor(context, ColorRes2.white))
                    tvNext.text   = TranslateResource.getStringResources("enter_club_chat")

                }

                (3) -> {
                    // Status 3 uses a flat gray pill with gray text. Any other status matches no
                    // branch, so tvNext keeps the background and text from the row it last showed.
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16))
                        .setSolidColor(ContextCompat.getColor(context, ColorRes2.gray_9_14))
                        .build()
                    tvNext.background = drawable
                    tvNext.setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
                    tvNext.text   = TranslateResource.getStringResources("multipk_applied")

                }
            }
        }
    }
}
