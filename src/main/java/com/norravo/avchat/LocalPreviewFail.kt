/*
 * Closes the chat when the local camera preview fails, giving a reason such as "camera error 3"
 * for code 3.
 */
package com.norravo.avchat

internal fun AVChatController.localPreviewFail(code:Int) {
        actionClose("camera error $code")
}
