// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, vendor jar, not served): the calls the
// app makes, recorded nowhere; no analytics host here.
package com.tendcloud.tenddata

import android.content.Context

object TalkingDataSDK {
    @JvmStatic fun init(context: Context, appId: String?, channelId: String?, custom: String?) {}
    @JvmStatic fun setReportUncaughtExceptions(enable: Boolean) {}
    @JvmStatic fun onEvent(context: Context, eventId: String?, params: Map<String, Any?>?) {}
    @JvmStatic fun onPageBegin(context: Context, pageName: String?) {}
    @JvmStatic fun onPageEnd(context: Context, pageName: String?) {}
    @JvmStatic fun onRegister(profileId: String?, profile: TalkingDataProfile?, invitationCode: String?) {}
    @JvmStatic fun onLogin(profileId: String?, profile: TalkingDataProfile?) {}
}

enum class TalkingDataProfileType { ANONYMOUS, REGISTERED, TYPE10 }

class TalkingDataProfile private constructor() {
    private var name: String? = null
    private var type: TalkingDataProfileType? = null

    fun setName(name: String?): TalkingDataProfile = apply { this.name = name }
    fun setType(type: TalkingDataProfileType?): TalkingDataProfile = apply { this.type = type }

    companion object {
        @JvmStatic fun createProfile() = TalkingDataProfile()
    }
}
