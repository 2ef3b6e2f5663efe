/*
 * A callback interface whose captcha handler does nothing by default, so implementers can leave it
 * out.
 */
package com.renmeza.Rhythm.api.http

interface PRhIApiCodeControl {
    fun captchaGraphDone(code: String, key: String) {
    }
}
