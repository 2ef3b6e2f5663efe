/*
 * Sets up Firebase Analytics and Crashlytics for the main process only and forwards named events
 * to Analytics. Until init has stored the Analytics instance, or in any other process,
 * firebaseAnalytics stays null, so addEvent only writes the debug log and logs nothing to
 * Firebase.
 */
package com.belviria.common.utils

import android.os.Bundle
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase

object FirebaseHandleUtils {
    private const val TAG = "FirebaseHandleUtils"
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init() {
        if (OtherUtils.isMainProcess(CommonApp.application)) {
            firebaseAnalytics =
                FirebaseAnalytics.getInstance(CommonApp.application)
            firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
            Firebase.crashlytics.setCustomKeys {
                key("debug", "false")
                // The value joins two nullable reads, so without a liveBridge it reads "null
                // null". It is set once here and is not refreshed when the room changes.
                key(
                    "inRoom",
                    CommonApp.liveBridge?.inLive().toString() + " " + CommonApp.liveBridge?.roomId
                )
                key("sex", PreferenceManager.instance.userGender.toString())
            }


            Firebase.crashlytics.setUserId("user:${PreferenceManager.instance.userId}")
        }
    }

    @JvmOverloads
    fun addEvent(key: String, value: Bundle? = null) {
        Log.d(TAG, "$key  ${value ?: ""}")
        firebaseAnalytics?.logEvent(key, value)
    }

    @JvmOverloads
    fun addBuildEvent(eventKey: String, bundleKey: String, bundleValue: String) {
        addEvent(eventKey, Bundle().apply {
            putString(bundleKey, bundleValue)
        })
    }
}
