/*
 * Drives a gender-selection step of registration. It fills nameLiveData from a given short name or
 * from an IP-based lookup, submits profile data, and reads whether the user already has an
 * inviter. perfectInfo fetches a location code first when no short name is given, and both paths
 * then go through submit. submit sends the data, stores it in PreferenceManager, clears the
 * need-to-complete flag, tracks the event and sets perfectLiveData.
 */
package com.renmeza.Rhythm.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.LoginApiProvider
import com.renmeza.im.base.PRhBaseViewModelApi
import com.solrorel.vshow.channellibrary.ChannelLibrary
import kotlinx.coroutines.launch

class RegisterSelectGenderViewModel : PRhBaseViewModelApi<LoginApiProvider>() {

    val nameLiveData = MutableLiveData<String>()
    val perfectLiveData = MutableLiveData<Boolean>()
    val inviterId = MutableLiveData<Pair<Boolean,String>>()

    fun getCountryName(shortName: String? = null) {
        // A null or empty shortName falls back to the IP lookup; an empty location code from that
        // lookup leaves nameLiveData unchanged.
        if (!shortName.isNullOrEmpty()) {
            nameLiveData.value = shortName
        }else{
            apiProvider.getCountryCodeByIP({countryName ->
                countryName.locationCode?.apply {
                    if(this.isNotEmpty()){
                       nameLiveData.value = this
                    }
                }
            })
        }
    }

    fun perfectInfo(
        avatar: String,
        nickname: String,
        birthday: String,
        shortName: String,
        gender: Int,
        inviter:String
    ) {
        showLoading()

        if(shortName.isEmpty()){
            // A null location code from the lookup is submitted as an empty country number; a
            // lookup failure only hides loading.
            apiProvider.getCountryCodeByIP({countryCode ->
                submit(avatar, nickname, birthday, countryCode.locationCode ?: "", gender, inviter)

            }, {
                hideLoading()
            })
        }else{
            submit(avatar, nickname, birthday, shortName, gender, inviter)
        }
    }

    private fun submit(
        avatar: String,
        nickname: String,
        birthday: String,
        shortName: String,
        gender: Int,
        inviter:String
    ) {
        val data = mapOf<String?, String?>(
            "avatar" to avatar,
            "nickname" to nickname,
            "birthday" to birthday,
            "country_number" to shortName,
            "gender" to gender.toString(),
            "inviter" to inviter
        )
        apiProvider.perfectInfo(data, {
            // Loading is hidden on both success and failure of the request.
            hideLoading()
            PreferenceManager.getInstance().apply {
                setUserNickName(nickname)
                setUserAvatar(avatar)
                setUserGender(gender)
                setCountryNumberFromServer(shortName)
                setNeedPerfectInfo("0")
            }

            val gender = if (gender == 1) "男" else "女"
            ChannelLibrary.trackingEvent("完善资料($gender)")
            perfectLiveData.value = true
        }, {
            hideLoading()
        })
    }

    fun getInviterId_2(){
        viewModelScope.launch {
            apiProvider.getUserInfo("inviter", {
                val isNotInvited = it.inviter == 0            // true:尚未被邀请   false：被邀请过
                // The inviter id is posted as text, so an uninvited user gets Pair(true, "0").
                inviterId.value = Pair(isNotInvited,it.inviter.toString())
            })
        }
    }

}
