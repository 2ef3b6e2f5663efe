/*
 * Backs a profile-completion screen. It asks the login API for an IP-based location and publishes
 * the location code and whether a selection should show, then submits avatar, nickname, birthday,
 * country number, gender and inviter. On success it stores those values in PreferenceManager,
 * clears the need-to-complete flag and fires a tracking event before setting perfectLiveData to
 * true. Observers react through the three LiveData fields.
 */
package com.renmeza.Rhythm.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.LoginApiProvider
import com.renmeza.im.base.PRhBaseViewModelApi
import com.solrorel.vshow.channellibrary.ChannelLibrary

class PRhPerfectViewModel : PRhBaseViewModelApi<LoginApiProvider>() {

    val nameLiveData = MutableLiveData<String>()
    val showSelectionLiveData = MutableLiveData<Boolean>()
    val perfectLiveData = MutableLiveData<Boolean>()

    fun getCountryName() {
        apiProvider.getCountryCodeByIP({countryCode ->
            countryCode.locationCode?.apply {
                if(this.isNotEmpty()){
                    nameLiveData.value = this
                }
            }

            val showSelection = countryCode.showSelection
            // A missing showSelection, or one equal to 1, shows the selection; a value such as 0
            // hides it.
            showSelectionLiveData.value = showSelection == null || showSelection.toInt() == 1
        })
    }

    fun perfectInfo(
        avatar: String,
        nickname: String,
        birthday: String,
        shortName: String,
        gender: Int,
        inviterId:String
    ) {
        showLoading()
        val data = mapOf<String?, String?>(
            "avatar" to avatar,
            "nickname" to nickname,
            "birthday" to birthday,
            "country_number" to shortName,
            "gender" to gender.toString(),
            "inviter" to inviterId
        )
        apiProvider.perfectInfo(data, {
            PreferenceManager.getInstance().apply {
                setUserNickName(nickname)
                setUserAvatar(avatar)
                setUserGender(gender)
                setCountryNumberFromServer(shortName)
                setNeedPerfectInfo("0")
            }

            // Gender 1 picks one tracking label, and every other value picks the other.
            val gender = if (gender == 1) "男" else "女"
            ChannelLibrary.trackingEvent("完善资料($gender)")

            perfectLiveData.value = true
        }, {
            hideLoading()
        })
    }
}
