/*
 * Holds a dialog fragment, a context and an intent so that a later run() passes them to the
 * fragment's handleOnReceive.
 */
package com.mivotec.chat.livewidget.dialog

import android.content.Context
import android.content.Intent

internal class UserCardReceiveAction(
    private val fragment: UserCardDialogFragment, private val context: Context, private val
    intent: Intent
) {

    fun run() {
        fragment.handleOnReceive(context, intent)
    }
}
