/*
 * Binds each PK-candidate friend row: avatar, country flag emoji, nickname, gender/age badge and
 * live-level icon, then styles the invite button from two item fields. The `sent` field picks the
 * invite state. When `sent` is empty or "0", `connecting` chooses between an invite look and a
 * join look, and `connecting` also toggles the in-progress label. Taps on the invite button are
 * not handled here; they go to whatever child-click listener the owner sets on the adapter.
 */
package com.mivotec.chat.livewidget.adapter

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.PkDialogFriendListItemBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.PkUserEntity
import com.noober.background.drawable.DrawableCreator

class FriendListAdapter() : BaseBindingAdapter<PkDialogFriendListItemBinding, PkUserEntity>() {
    init {
        // Registering the button id makes the base adapter send its taps to the adapter's
        // child-click listener instead of the row click, so the owner can tell an invite tap from
        // a row tap.
        addChildClickViewIds(ViewIds.invitationButton)
    }

    fun contextIsFragment(): Boolean = true

    override fun convert(holder: VBViewHolder<PkDialogFriendListItemBinding>, item: PkUserEntity) {
        holder.vb?.run {
            // Loads the avatar at 168×168, using the fragment held by fragmentReference when it
            // still yields one and the view's context otherwise.
            ImageLoader.displayImage(fragmentReference?.get() ?: context, item.avatar, headPic, 168, 168, false)
            tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.countryNumber)
            nickname.text = item.nickname
            genderAndAge.setGenderAge(
                gender = item.gender, item.age.toString(), style = 1
            )
            // The level is capped at the last icon index, so a level beyond the table still maps
            // to an icon; with 10 icons, a level of 15 shows index 9.
            level.setImageResource(
                ImageRes.imageLiveLevelRes[item.liveLevel.toIntFix()
                    .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
            )
            // Any nonzero connecting value shows the in-progress label and only 0 hides it; rows
            // are recycled, so both branches set visibility explicitly.
            when (item.connecting) {
                0 -> {
                    tvConnecting.visibility = View.GONE
                }

                else -> {
                    tvConnecting.visibility = View.VISIBLE
                    tvConnecting.text =
                        TranslateResource.getStringResources("friendpk_invite_ing")
                }
            }
            // Reset on every bind; no branch below disables the button, so it stays tappable in
            // every state, including invited and applied.
            invitationButton.isEnabled = true
            // Button appearance is chosen by sent: empty or "0" means no invite is outstanding,
            // "1" shows the invited state and "2" the applied state; each branch replaces
            // background, text color and label together.
            when (item.sent) {
                "", "0" -> {
                    when (item.connecting) {
                        // With no invite outstanding, connecting picks the look: 0 gives the
                        // purple-to-highlight gradient with the invite label, anything else a flat
                        // purple fill with the join label.
                        0 -> {
                            // PK按钮（非邀请中的状态）
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(16))
                                .setGradientAngle(0)
                                .setGradientColor(
                                    ContextCompat.getColor(
                                        context,
                                        ColorRes2.main_color_purple
                                    ),
                                    ContextCompat.getColor(
                                        context,
                                        ColorRes2.pk_button_highlight_bg_end_color
                                    )
                                )
                                .build()
                            invitationButton.background = drawable
                            invitationButton.setTextColor(Color.WHITE)
                            invitationButton.text =
                                TranslateResource.getStringResources("invite_pk")
                        }
                        else -> {
                            // 邀请中按钮
                            val drawable = DrawableCreator.Builder()
                                .setCornersRadius(ScreenUtil.dp2px(16))
                                .setGradientAngle(0)
                                .setGradientColor(
                                    ContextCompat.getColor(
                                        context,
                                        ColorRes2.main_color_purple
                                    ),
                                    ContextCompat.getColor(
                                        context,
                                        ColorRes2.main_color_purple
                                    )
                                )
                                .build()
                            // Both gradient stops use the same color, so this renders as a solid
                            // purple pill with the same 16dp corners as the other states.
                            invitationButton.background = drawable
                            invitationButton.setTextColor(Color.parseColor("#ffffff"))
                            invitationButton.text =
                                TranslateResource.getStringResources("multipk_join")
                        }
                    }

                }
                "1" -> {
                    // 已邀请
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16))
                        .setGradientAngle(0)
                        .setGradientColor(
                            ContextCompat.getColor(context, ColorRes2.main_color_purple_14),
                            ContextCompat.getColor(
                                context,
                                ColorRes2.pk_button_normal_bg_end_color
                            )
                        )
                        .build()
                    // Invited and applied (below) share the pale purple background with purple
                    // text and differ only in their label.
                    invitationButton.background = drawable
                    invitationButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes2.main_color_purple
                        )
                    )
                    invitationButton.text = TranslateResource.getStringResources("invited")
                }
                "2" -> {
                    // 已申请
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dp2px(16))
                        .setGradientAngle(0)
                        .setGradientColor(
                            ContextCompat.getColor(context, ColorRes2.main_color_purple_14),
                            ContextCompat.getColor(
                                context,
                                ColorRes2.pk_button_normal_bg_end_color
                            )
                        )
                        .build()
                    invitationButton.background = drawable
                    invitationButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes2.main_color_purple
                        )
                    )
                    invitationButton.text =
                        TranslateResource.getStringResources("multipk_applied")
                }
            }
        }
    }
}
