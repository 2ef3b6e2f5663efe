/*
 * Binds one random-match PK record per row: result icon, match time, both scores, a bar showing
 * this side's share of the total, and the opponent's avatar, flag, name, gender, age and level.
 * convert rebuilds every field from the PkUserEntity on each bind. Taps on the avatar and the
 * invitation button go to the adapter's child click listener.
 */
package com.mivotec.chat.livewidget.adapter

import androidx.fragment.app.Fragment
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemPkRecordRandomBinding
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.PkUserEntity

class PkHistoryRandomAdapter :
    BaseBindingAdapter<ItemPkRecordRandomBinding, PkUserEntity>(), LoadMoreModule {

    init {
        addChildClickViewIds(ViewIds.invitationButton,ViewIds.headPic)
    }

    override fun convert(holder: VBViewHolder<ItemPkRecordRandomBinding>, item: PkUserEntity) {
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
            binding.tvPkTime.typeface = FontsUtil.dDINExpRegular
            binding.tvLeftScore.typeface = FontsUtil.dDINExpBold
            binding.tvRightScore.typeface = FontsUtil.dDINExpBold
            // createdAt is in seconds; multiplying by 1000 gives the milliseconds the formatter
            // takes.
            binding.tvPkTime.text = DateFormatUtil.formatyyyyMMddHHmm(item.createdAt * 1000)
            binding.tvLeftScore.text = OtherUtils.format3Num(item.myScore)
            binding.tvRightScore.text = OtherUtils.format3Num(item.opponentScore)
            // Gives this side's share of the combined score as a whole percent, so 30 against 70
            // gives 30. Two zero scores would divide zero by zero, so they show an even 50.
            val p = if(item.myScore == 0L && item.opponentScore == 0L) {
                50
            } else {
                ((item.myScore.toFloat()/(item.myScore + item.opponentScore)) * 100).toInt()
            }
            // In right-to-left layouts the bar fills from the other side, so the value is mirrored
            // and 30 becomes 70.
            if(OtherUtils.isRtl()){
                binding.progressBarPkProgress.progress = 100 -p
            } else {
                binding.progressBarPkProgress.progress = p
            }
            // Uses the fragment as the load context when the reference holds one, and the avatar
            // view otherwise.
            ImageLoader.displayImage(fragmentReference?.get() as? Fragment?:binding.headPic,item.avatar,binding.headPic,168,168,false)
            binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.countryNumber)
            binding.nickname.text = item.nickname
            binding.genderAndAge.setGenderAge(
                item.gender,
                item.age.toString(),
                1
            )
            // Clamps the level to the last icon index, so a level beyond the table shows the last
            // icon.
            binding.level.setImageResource(ImageRes.imageLiveLevelRes[item.liveLevel.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)])
        }
    }



    fun contextIsFragment(): Boolean = true

}
