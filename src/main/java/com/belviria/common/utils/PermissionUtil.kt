/*
 * Routes runtime-permission and special-access requests through RequestPermissionsActivity and
 * hands each outcome back to a caller-supplied lambda. Each request first runs a quick check. If
 * access already exists, or the request is empty, or the API level makes it moot, the callback
 * fires at once and nothing is launched. Otherwise a unique key is generated, the callback is
 * parked in one of two maps under that key, and the key and process id travel in the launch
 * intent. callBackHandle or callBackRefuseHandle then matches key and process id, removes the
 * entry and invokes it once.
 */
package com.belviria.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.belviria.CommonApp
import com.belviria.common.activity.RequestPermissionsActivity
import com.belviria.common.constants.ActivityPermissionRequest
import kotlin.random.Random

object PermissionUtil {
    /**
     * Captured once when the object loads; both result handlers compare against it, so only
     * results tagged with this process's id can reach the maps.
     */
    private val pid = android.os.Process.myPid()
    /**
     * The application context is used for every check and launch, which is why launched activities
     * need FLAG_ACTIVITY_NEW_TASK.
     */
    private val context = CommonApp.application
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Pending single-result callbacks keyed by the generated notice string; an entry stays until
     * callBackHandle removes it.
     */
    private val callbackMap = HashMap<String, (Boolean) -> Unit>()
    /**
     * Holds the two-flag callbacks of the refuse-no-hint flow, kept apart from callbackMap so each
     * handler only finds its own kind.
     */
    private val callbackRefuseMap = HashMap<String, (Boolean, Boolean) -> Unit>()
    /**
     * These single-element arrays hold pseudo-permission names. launchPermissionRequest and
     * rpRefuseNoHint test permissions[0] against these names to choose battery, notification or
     * media-store checks instead of checkSelfPermission.
     */
    private val ignoreBatteryOptimizationsPermission = arrayOf("ignoreBatteryOptimizations")
    private val enableNotificationsPermission = arrayOf("enableNotifications")
    private val mediaStoreEditPermission = arrayOf("mediaStoreEditPermission")

    /**
     * Short-circuits when access already exists, else starts RequestPermissionsActivity. hint
     * chooses the extra: a String goes in "hint", an Int goes in "hintResId", and any other type
     * adds neither. Only permissions[0] is compared with the pseudo names.
     */
    private fun launchPermissionRequest(hint: Any, permissions: Array<String>, callback: (Boolean) -> Unit, uris: ArrayList<Uri>? = null, extraIntent: Intent? = null) {
        // An empty request counts as granted.
        if (permissions.isEmpty()) {
            callback.invoke(true)
            return
        }
        if (permissions.isNotEmpty() && "ignoreBatteryOptimizations" == permissions[0]) {
            if (isIgnoreBatteryOptimizations()) {
                callback.invoke(true)
                return
            }
        } else if (permissions.isNotEmpty() && "enableNotifications" == permissions[0]) {
            if (isNotificationsEnabled()) {
                callback.invoke(true)
                return
            }
        } else if (permissions.isNotEmpty() && "mediaStoreEditPermission" == permissions[0]) {
            // Below Android 11 there is no media-store edit consent to ask for, so the request is
            // reported as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                callback.invoke(true)
                return
            }
        } else if (hasPermissions(*permissions) && "mediaStoreEditPermission" != permissions[0]) {
            callback.invoke(true)
            return
        } else if(permissions.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") && hasMediaReadPermissions()){
            callback.invoke(true)
            return
        }
        // Example key: pid 1234, elapsedRealtime 98765 and random 7 give "1234_987657". The random
        // part is appended without a separator and only lowers the odds of two requests in the
        // same millisecond sharing a key.
        val pid = pid
        // Key that routes the activity's result back to this callback
        val noticeStr = "${pid}_${SystemClock.elapsedRealtime()}${Random.nextInt(1000)}"
        // Stored before startActivity so the entry exists whenever the result arrives.
        callbackMap[noticeStr] = callback
        // NEW_TASK is required because the launch comes from the application context, not an
        // activity.
        val intent = Intent(context, RequestPermissionsActivity::class.java)
            .putExtra("noticeStr", noticeStr)
            .putExtra("pid", pid)
            .putExtra("permissions", permissions)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(uris!=null){
            intent.putParcelableArrayListExtra("uris", uris)
        }
        when (hint) {
            is String -> {
                intent.putExtra("hint", hint)
            }

            is Int -> {
                intent.putExtra("hintResId", hint)
            }
        }
        // Merged last, so extras such as "show_dialog" or "dialog_type" are added, and any key
        // that repeats an earlier extra replaces it.
        extraIntent?.extras?.let {
            intent.putExtras(it)
        }
        context.startActivity(intent)
    }

    /**
     * Mirrors launchPermissionRequest for callers that also want the second flag; every shortcut
     * path reports false for it. Unlike the single-result path it has no partial-media shortcut,
     * and it always sends title, hint and needNoHintState=true.
     */
    private fun rpRefuseNoHint(title: String, hint: String, permissions: Array<String>, callback: (Boolean, Boolean) -> Unit, extraIntent: Intent? = null) {
        if (permissions.isEmpty()) {
            callback.invoke(true, false)
            return
        }
        if (permissions.isNotEmpty() && "ignoreBatteryOptimizations" == permissions[0]) {
            if (isIgnoreBatteryOptimizations()) {
                callback.invoke(true, false)
                return
            }
        } else if (permissions.isNotEmpty() && "enableNotifications" == permissions[0]) {
            if (isNotificationsEnabled()) {
                callback.invoke(true, false)
                return
            }
        } else if (permissions.isNotEmpty() && "mediaStoreEditPermission" == permissions[0]) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                callback.invoke(true, false)
                return
            }
        } else if (hasPermissions(*permissions) && "mediaStoreEditPermission" != permissions[0]) {
            callback.invoke(true, false)
            return
        }
        val pid = pid
        val noticeStr = "${pid}_${SystemClock.elapsedRealtime()}${Random.nextInt(1000)}"
        callbackRefuseMap[noticeStr] = callback
        val intent = Intent(context, RequestPermissionsActivity::class.java)
            .putExtra("noticeStr", noticeStr)
            .putExtra("pid", pid)
            .putExtra("permissions", permissions)
            .putExtra("title", title)
            .putExtra("hint", hint)
            .putExtra("needNoHintState", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extraIntent?.extras?.let {
            intent.putExtras(it)
        }
        context.startActivity(intent)
    }

    /**
     * Removing before invoking means a repeated delivery for the same key finds nothing and does
     * nothing. An unknown key or another process's pid is ignored silently.
     */
    fun callBackHandle(noticeStr: String, pidValue: Int, granted: Boolean) {
        if (pid == pidValue) {
            val callback = callbackMap.remove(noticeStr)
            callback ?: return
            callback.invoke(granted)
        }
    }

    /**
     * Same contract as callBackHandle, with refuseNoHint passed through as the callback's second
     * argument.
     */
    fun callBackRefuseHandle(noticeStr: String, pidValue: Int, granted: Boolean, refuseNoHint: Boolean) {
        if (pid == pidValue) {
            val callback = callbackRefuseMap.remove(noticeStr)
            callback ?: return
            callback.invoke(granted, refuseNoHint)
        }
    }

    fun hasLocation(): Boolean {
        // True as soon as any one entry of the list is granted, not all.
        return ActivityPermissionRequest.LOCATION.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun hasMediaReadPermissions(): Boolean {
        // Checked from newest to oldest. On Android 13+ either image or video access suffices, and
        // on 14+ the user-selected partial grant suffices. Otherwise READ_EXTERNAL_STORAGE
        // decides, and that check also runs on newer versions when the earlier checks fail.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED))
            return true
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED)
            return true
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Every permission must be granted; an empty list returns true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    fun isIgnoreBatteryOptimizations(): Boolean {
        // Battery-optimization exemption only exists from Android 6, so older versions count as
        // exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun isNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    fun requestEnableNotificationsInSettingPage(callback: (Boolean) -> Unit) {
        // Attaches the settings-page dialog description as an extra. launchPermissionRequest still
        // skips the launch if notifications are already on.
        val intent = Intent().apply {
            putExtra("dialog_type", PermissionsDialogType.SettingsPermissionsDialogBean)
        }
        launchPermissionRequest("", enableNotificationsPermission, callback, null, intent)
    }

    fun requestEnableNotifications(callback: (Boolean) -> Unit) {
        if (!isNotificationsEnabled()) {
            launchPermissionRequest("", enableNotificationsPermission, callback)
        } else {
            callback.invoke(true)
        }
    }

    fun requestIgnoreBatteryOptimizations(callback: (Boolean) -> Unit) {
        launchPermissionRequest("", ignoreBatteryOptimizationsPermission, callback)
    }

    fun requestMediaWrite(uris: ArrayList<Uri>?, callback: (Boolean) -> Unit){
        // Below Android 11 this completes with true at once, and uris go unused.
        launchPermissionRequest("", mediaStoreEditPermission, callback, uris)
    }

    fun requestPermissions(hint: String, permissions: Array<String>, callback: (Boolean) -> Unit) {
        launchPermissionRequest(hint, permissions, callback)
    }

    fun requestPermissions(hint: Int, permissions: Array<String>, callback: (Boolean) -> Unit) {
        launchPermissionRequest(hint, permissions, callback)
    }

    fun requestPermissionsWithoutDialog(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // show_dialog=false is merged into the launch intent by launchPermissionRequest.
        val intent = Intent().apply {
            putExtra("show_dialog", false)
        }
        launchPermissionRequest("", permissions, callback, null, intent)
    }

    fun requestPermissionsRefuseNoHint(
        title: String,
        hint: String,
        permissions: Array<String>,
        callback: (Boolean, Boolean) -> Unit,
    ) {
        rpRefuseNoHint(title, hint, permissions, callback)
    }

    fun requestPermissionsRefuseNoHintWithoutDialog(
        permissions: Array<String>,
        callback: (Boolean, Boolean) -> Unit,
    ) {
        val intent = Intent().apply {
            putExtra("show_dialog", false)
        }
        rpRefuseNoHint("", "", permissions, callback, intent)
    }
}
