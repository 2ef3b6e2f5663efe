/*
 * Models each state that one screen can be in as a closed set of values, some carrying a country
 * code, user info, a countdown count or an error message.
 */
package com.renmeza.Rhythm.ui.bindphone

import com.model.CountryCodeEntity
import com.model.UserInfo

/**
 * Because the class is sealed, all of its subclasses are declared here, so a when over a state can
 * cover every case without an else branch.
 */
sealed class ModifyBindPhoneUiState {
    /**
     * 初始状态
     */
    data object Initial : ModifyBindPhoneUiState()
    
    /**
     * 国家码加载完成状态
     */
    data class CountryCodeLoaded(val countryCode: CountryCodeEntity) : ModifyBindPhoneUiState()
    
    /**
     * 手机号固定状态
     */
    data class PhoneFixed(val userInfo: UserInfo) : ModifyBindPhoneUiState()
    
    /**
     * 已发送验证码状态
     */
    data class SmsSent(val userInfo: UserInfo) : ModifyBindPhoneUiState()
    
    /**
     * 倒计时中状态：剩余秒数
     */
    data class TimerTick(val remainingSeconds: Int) : ModifyBindPhoneUiState()
    
    /**
     * 倒计时结束状态
     */
    data object TimerFinished : ModifyBindPhoneUiState()
    
    /**
     * 加载中状态
     */
    data object Loading : ModifyBindPhoneUiState()
    
    /**
     * 错误状态
     */
    data class Error(val message: String) : ModifyBindPhoneUiState()
}
