/*
 * String codes naming the purpose of each SMS verification request.
 */
package com.belviria.common.constants

object SMSType {
    const val REGISTER = "register"//注册  register
    const val RESET = "resetPwd"//重置密码发送
    const val BIND = "bind"//绑定手机号
    const val REVERIFY = "sms_code"//重新验证手机号（解绑新绑）
    const val REBIND_PHONE = "rebind_phone"



}
