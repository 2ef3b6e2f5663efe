/*
 * Declares one callback, doCaptcha, which implementers receive with a key, a url and hash3.
 */
package com.renmeza.Rhythm.api.http

interface PRhVerificationSmsReceiver {
    fun doCaptcha(key:String,url:String,hash3:String)
}
