/*
 * Fills one MatchHistory row with the user's avatar, name, country flag, gender and age, online
 * dot and a duration or failure label. It then sets taps to open the user's home page or start a
 * video or voice call through AVChatManager. Every rebind replaces all text and listeners.
 */
package com.norravo.avchat.dating

import android.app.Activity
import android.view.View
import com.belviria.CommonApp
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.constants.CreateInType
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.ItemMatchHistoryBinding

internal class MatchHistoryViewHolder(private val binding: ItemMatchHistoryBinding) :
    BaseRecyclerViewHolder<MatchHistory>(binding.root) {

    override fun setData(itemData: MatchHistory, position: Int) {
        ImageLoader.displayImage(binding.ivAvatar.context, itemData.user.avatar, binding.ivAvatar, 168, 168, false)
        binding.tvName.text = itemData.user.nickname
        // A non-empty error text or a length of zero or less shows the failure label, so length 0
        // with no error still reads as failed.
        binding.tvTime.text = if (itemData.errorCodeText?.isNotEmpty()==true || itemData.length <= 0) {
            TranslateResource.getStringResources("failed_connect")
        } else {
            // The label and lengthText are joined with no separator added here.
            TranslateResource.getStringResources("chat_length_label")+itemData.lengthText
        }
        binding.userCountry.text=OtherUtils.getCountryFlagEmoji(itemData.user.countryNumber)
        binding.genderAgeView.setGenderAge(
            itemData.user.gender ,
            itemData.user.age ,
            1
        )
        // Any value other than exactly "1" hides the dot.
        binding.dot.visibility = if (itemData.user.isOnline == "1") View.VISIBLE else View.GONE

        // Root and avatar taps do the same thing, passing empty strings as the last two arguments.
        binding.root.onClick {
            CommonApp.iBridgeListener?.showUserHomePage(it.context as Activity, itemData.user.id, "","")
        }
        binding.ivAvatar.onClick {
            CommonApp.iBridgeListener?.showUserHomePage(it.context as Activity, itemData.user.id, "","")
        }
        binding.ivVideo.onClick {
            // A null datingCover is sent as an empty string, and the voice call below differs only
            // in its "voice" type and MATCH_HISTORY_VOICE source.
            AVChatManager.call(
                it.context, itemData.user.id.toInt(), itemData.user.datingCover ?: "", itemData.user.avatar,
                itemData.user.nickname, itemData.user.age, itemData.user.gender, itemData.user.countryNumber, "video",
                CreateInType.MATCH_HISTORY_VIDEO.value, CreateInType.CALL_VIDEO_CHAT.value
            )
        }
        binding.ivVoice.onClick {
            AVChatManager.call(
                it.context, itemData.user.id.toInt(), itemData.user.datingCover ?: "", itemData.user.avatar,
                itemData.user.nickname, itemData.user.age, itemData.user.gender, itemData.user.countryNumber, "voice",
                CreateInType.MATCH_HISTORY_VOICE.value, CreateInType.CALL_VIDEO_CHAT.value
            )
        }

    }
}
