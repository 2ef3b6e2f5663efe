/*
 * Binds one past PK opponent per row of a load-more list: result icon, avatar, flag, name, gender
 * and age, live level, and an invitation button whose look depends on whether an invite was
 * already sent. convert redraws each row from its PkUserEntity on every bind, so each view it
 * touches is set again for recycled rows. Taps on the button and the avatar reach the adapter's
 * child click listener through the ids registered in init.
 */
package com.mivotec.chat.livewidget.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemPkRecordBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.PkUserEntity
import com.noober.background.drawable.DrawableCreator

class PkHistoryAdapter :
    BaseBindingAdapter<ItemPkRecordBinding, PkUserEntity>(), LoadMoreModule {

    init {
        // Registers the invitation button and the avatar for child clicks, so a listener set on
        // the adapter receives those taps instead of the whole row.
        addChildClickViewIds(ViewIds.invitationButton,ViewIds.headPic)
    }

    override fun convert(holder: VBViewHolder<ItemPkRecordBinding>, item: PkUserEntity) {
        // Does nothing when the holder has no binding. Status "1", "-1" and "0" pick the win, lose
        // and draw icons; any other value sets no icon, so the view keeps what it showed before.
        holder.vb?.let { binding ->
            when(item.status){
                "1"->{
                    binding.ivResult.setImageResource(DrawableResources.ic_small_win)
                }
                "-1"->{
                    binding.ivResult.setImageResource(DrawableResources.ic_small_lose)
                }
                "0"->{
                    binding.ivResult.setImageResource(DrawableResources.ic_small_draw)
                }
            }
            // Loads the avatar at 168 by 168 through the fragment when the reference holds a
            // Fragment, and through the avatar view itself otherwise.
            ImageLoader.displayImage(fragmentReference?.get() as? Fragment?:binding.headPic,item.avatar,binding.headPic,168,168,false)
            binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.countryNumber)
            binding.nickname.text = item.nickname
            binding.genderAndAge.setGenderAge(
                item.gender,
                item.age.toString(),
                1
            )
            // Clamps the level to the last icon index, so with 40 icons a level of 55 shows icon
            // 39.
            binding.level.setImageResource(ImageRes.imageLiveLevelRes[item.liveLevel.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)])
            // A sent value of "0" gives a solid purple "once more" button with white text; any
            // other value gives a pale purple "invited" button with purple text.
            if(item.sent == "0"){
                val drawable = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(16)).setSolidColor(
                    ContextCompat.getColor(
                        binding.invitationButton.context,
                        ColorRes2.main_color_purple
                    )
                ).build()
                binding.invitationButton.background = drawable
                binding.invitationButton.setTextColor(Color.WHITE)
                binding.invitationButton.text = TranslateResource.getStringResources("once_more")
                // A canSend of "0" hides the button; any other value shows it.
                if(item.canSend == "0"){
                    binding.invitationButton.visibility = View.GONE
                }else{
                    binding.invitationButton.visibility = View.VISIBLE
                }
            }else{
                val drawable = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(16)).setSolidColor(
                    ContextCompat.getColor(
                        binding.invitationButton.context,
                        ColorRes2.main_color_purple_14
                    )
                ).build()
                binding.invitationButton.background = drawable
                binding.invitationButton.setTextColor(ContextCompat.getColor(binding.invitationButton.context,ColorRes2.main_color_purple))
                binding.invitationButton.text = TranslateResource.getStringResources("invited")
                // Visibility is set here too because a recycled row may have been hidden by the
                // canSend check.
                binding.invitationButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns a constant true with no logic behind it.
     */
    fun contextIsFragment(): Boolean = true

}
