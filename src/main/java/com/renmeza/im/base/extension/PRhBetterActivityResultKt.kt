/*
 * Extension shortcut that registers a plain start-activity-for-result launcher on any
 * ActivityResultCaller.
 */
package com.renmeza.im.base.extension

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller

fun ActivityResultCaller.registerActivityResult(): PRhBetterActivityResult<Intent, ActivityResult> {
    return PRhBetterActivityResult.registerActivityForResult(this)
}
