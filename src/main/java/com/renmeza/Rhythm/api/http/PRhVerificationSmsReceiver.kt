/*
 * Declares one callback, doCaptcha, which implementers receive with a key, a url and hash3.
 */
package com.renmeza.Rhythm.api.http

interface PRhVerificationSmsReceiver {
    fun doCaptcha(key:String,url:String,hash3:String)

    /**
     * 图形验证码填对后回调，带上验证码和 c_key 重新发送
     */
    fun doCaptchaDone(code: String, key: String)
}
