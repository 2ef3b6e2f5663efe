/*
 * Runs a transparent, dialog-only activity that asks for one set of runtime permissions, or for a
 * special access, and reports the outcome through PermissionUtil. onCreate parses the launching
 * Intent. After an optional explanation dialog, the request is dispatched on the first entry of
 * the permissions array. It can go to the system permission prompt, to a settings screen or to a
 * MediaStore write consent screen. Results come back through onRequestPermissionsResult or one of
 * two activity-result launchers, and each outcome is passed to sendResult, which fires the
 * callbacks keyed by noticeStr and pid and closes the task.
 */
package com.belviria.common.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.belviria.common.base.RootActivity
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.Log
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.PermissionsDialogType
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

class RequestPermissionsActivity : RootActivity() {

    /**
     * Requested permission names. Index 0 may instead hold ignoreBatteryOptimizations,
     * enableNotifications or mediaStoreEditPermission, and each of these selects a non-runtime
     * flow.
     */
    private var permissions: Array<String>? = null
    /**
     * Stays -1 when the extra is missing; parseIntent rejects any negative value.
     */
    private var pid: Int = -1
    /**
     * Callback key passed to PermissionUtil along with pid. It must begin with the decimal pid:
     * pid 42 with "42_camera" passes, while pid 42 with "7_camera" closes the task.
     */
    private var noticeStr: String = ""
    private var hint: String = ""
    private var title: String = ""
    /**
     * Content URIs for the MediaStore write request; when null, that flow reports false.
     */
    private var uris:ArrayList<Uri>? = null
    /**
     * When false, the explanation dialog is skipped and the request is made at once.
     */
    private var showDialog = true
    /**
     * When true, a permanent denial is reported with refuseNoHint set instead of opening app
     * settings.
     */
    private var needNoHintState = false

    /**
     * Receives the MediaStore write consent result: RESULT_OK counts as granted, and any other
     * code counts as denied.
     */
    private val startIntentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            sendResult(activityResult.resultCode == Activity.RESULT_OK)
        }

    /**
     * Runs when the user returns from any settings screen launched here. The returned result is
     * not used; the state is read again instead. Battery and notification flows query
     * PermissionUtil. Ordinary permissions are requested again under PERMISSIONS_REQUEST_CODE2,
     * and that code's result is reported directly, so a second denial cannot reopen settings.
     */
    private val permissionsSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.e("permissionsSettingLauncher","${it.data}")
            when {
                // Both the manifest permission name and the special key select this branch.
                permissions?.contains(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) == true || permissions?.contains("ignoreBatteryOptimizations") == true -> {
                    val result = PermissionUtil.isIgnoreBatteryOptimizations()
                    sendResult(result)
                }
                permissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true || permissions?.contains("enableNotifications") == true -> {
                    val result = PermissionUtil.isNotificationsEnabled()
                    sendResult(result)
                }
                else -> {
                    ActivityCompat.requestPermissions(
                        this,
                        permissions!!,
                        PERMISSIONS_REQUEST_CODE2
                    )
                }
            }
        }

    /**
     * Performs the real request after the dialog, or straight away when showDialog is false,
     * choosing only by permissions[0]. The remaining entries matter only in the runtime branch.
     * Battery optimization needs API 23 and a settings screen that resolves, otherwise it reports
     * false. Below API 23 it reports true without asking.
     */
    private fun dorequestPermissions() {
        if ("ignoreBatteryOptimizations" == permissions!![0]) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:$packageName")
                )

                if (intent.resolveActivity(packageManager) != null) {
                    permissionsSettingLauncher.launch(intent)
                } else {
                    sendResult(false)
                }
            } else {
                sendResult(true)
            }
        } else if ("enableNotifications" == permissions!![0]) {
            requestNotificationPermission()
        } else if ("mediaStoreEditPermission" == permissions!![0]) {
            requestMediaStoreEdit()
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions!!,
                PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Reads the launch extras and starts the flow. A missing pid, or a noticeStr without the pid
     * prefix, closes the task with no callback. An absent or empty permissions array reports true
     * at once. permissions must be set before a dialog is chosen, because both dialog paths index
     * permissions[0].
     */
    private fun parseIntent(intent: Intent) {
        pid = intent.getIntExtra("pid", -1)
        noticeStr = intent.getStringExtra("noticeStr")?:""
        if (pid < 0 || !noticeStr.startsWith(pid.toString())) {
            finishAndRemoveTask();return
        }

        val titleStr = intent.getStringExtra("title")
        // Without a title extra, the translated permission_denied string is used.
        title = titleStr ?: TranslateResource.getStringResources("permission_denied")


        // A positive resource id takes priority over the hint string; 0 or a negative id counts as
        // absent.
        val hintResId = intent.getIntExtra("hintResId", 0)
        hint = if (hintResId > 0) {
            TranslateResource.getStringResources(hintResId)
        } else {
            val hintStr = intent.getStringExtra("hint")
            hintStr ?: ""
        }
        permissions = intent.getStringArrayExtra("permissions");
        // API 33 added the typed getParcelableArrayListExtra; older releases use the untyped form.
        uris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("uris",Uri::class.java)
        } else {
            intent.getParcelableArrayListExtra("uris")
        };
        showDialog = intent.getBooleanExtra("show_dialog", true)

        needNoHintState = intent.getBooleanExtra("needNoHintState", false)
        needNoHintState = intent.getBooleanExtra("needNoHintState", false)

        if (permissions?.isNotEmpty() != true) {
            sendResult(true);return
        }
        // When a PermissionsDialogType extra is present, its text and button labels replace those
        // of the default dialog.
        val dialogType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("dialog_type", PermissionsDialogType::class.java)
        } else {
            intent.getParcelableExtra<PermissionsDialogType>("dialog_type")
        }
        if (dialogType != null) {
            requestPermissionsWithCustomDialogType(dialogType)
        } else {
            requestPermissions()
        }
    }

    /**
     * On API 30 and above, asks the system to grant write access to the given URIs through a
     * consent screen, whose result reaches startIntentSenderLauncher. Null uris report false.
     * Below API 30 it reports true without asking.
     */
    private fun requestMediaStoreEdit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            uris?.let {
                val contentResolver = contentResolver;
                val uri = uris
                if (uri!=null) {
                    val writeRequest = MediaStore.createWriteRequest(contentResolver, uri)
                    val intentSender = writeRequest.intentSender
                    startIntentSenderLauncher.launch(
                        IntentSenderRequest.Builder(intentSender).build()
                    )
                }
            } ?: sendResult(false)

        } else {
            sendResult(true)
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. On those releases it is
     * requested under PERMISSIONS_REQUEST_CODE if currently denied. On older releases
     * notifications can only be switched on in settings, so that screen is opened and checked
     * again on return, or false is reported when no screen opens.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permission == PackageManager.PERMISSION_DENIED) {
               ActivityCompat
                    .requestPermissions(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),PERMISSIONS_REQUEST_CODE
                    )
            } else {
                sendResult(true)
            }
        } else {
            val notificationsEnabled = NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
            if (!notificationsEnabled) {
                if(!toNotificationSettingsActivity()){
                    sendResult(false)
                }
            } else {
                sendResult(true)
            }
        }
    }


    @SuppressLint("BatteryLife")
    private fun requestPermissions() {
        // Local copies let the special keys change the text for this dialog only, leaving the
        // fields as parsed.
        var title = title
        var hint = hint

        // A special key replaces any caller-supplied title and hint with fixed translated strings.
        if ("ignoreBatteryOptimizations" == permissions!![0]) {
            TranslateResource.apply {
                title = getStringResources("ignore_battery_optimizations")
                hint = getStringResources("ignore_battery_optimizations_hint")
            }
        } else if ("enableNotifications" == permissions!![0]) {
            TranslateResource.apply {
                title = getStringResources("enable_notifications")
                hint = getStringResources("enable_notifications_hint")
            }
        } else if ("mediaStoreEditPermission" == permissions!![0]) {
            TranslateResource.apply {
                title = getStringResources("media_store_edit_permission")
                hint = getStringResources("media_store_edit_permission_hint")
            }
        }

        if (!showDialog) {
            dorequestPermissions()
            return
        }
        // Not cancelable, so the user must press a button. The positive button goes on to the
        // request, and any other position reports false.
        SelectDialog.Builder(this)
            .setTitle(title)
            .setMessage(hint)
            .setCancelable(false)
            .setListener { position, extra ->
                if (position == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    dorequestPermissions()
                } else {
                    sendResult(false)
                }
            }
            .build()
            .show()

    }

    /**
     * Uses the same dispatch as dorequestPermissions, but behind a dialog built from the caller's
     * PermissionsDialogType. showDialog is not consulted here, and the title is set only when
     * showTitle is true.
     */
    private fun requestPermissionsWithCustomDialogType(permissionsDialogBean: PermissionsDialogType) {
        val showTitle = permissionsDialogBean.showTitle
        val title = permissionsDialogBean.title
        val content = permissionsDialogBean.content
        val positiveText = permissionsDialogBean.positiveText
        val negativeText = permissionsDialogBean.negativeText
        SelectDialog.Builder(this).apply {
            if (showTitle) {
                setTitle(title)
            }
            setMessage(content)
                .setCancelable(false)
                .setNegativeButtonText(negativeText)
                .setPositiveButtonText(positiveText)
                .setListener { position, extra ->
                    if (position == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        if ("ignoreBatteryOptimizations" == permissions!![0]) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val intent = Intent(
                                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                    Uri.parse("package:$packageName")
                                )
                                if (intent.resolveActivity(packageManager) != null) {
                                    permissionsSettingLauncher.launch(intent)
                                } else {
                                    sendResult(false)
                                }
                            } else {
                                sendResult(true)
                            }
                        } else if ("enableNotifications" == permissions!![0]) {
                            requestNotificationPermission()
                        }else if ("mediaStoreEditPermission" == permissions!![0]) {
                            requestMediaStoreEdit()
                        } else {
                            ActivityCompat.requestPermissions(
                                this@RequestPermissionsActivity,
                                permissions!!,
                                PERMISSIONS_REQUEST_CODE
                            )
                        }
                    } else {
                        sendResult(false)
                    }
                }
                .build().show()
        }
    }

    /**
     * Reports result to both PermissionUtil callbacks, keyed by noticeStr and pid, and then closes
     * the task. refuseNoHint is true only for a permanent denial while needNoHintState is set. The
     * activity ends here, so callers stop right after.
     */
    private fun sendResult(
        result: Boolean,
        refuseNoHint:Boolean = false
    ) {
        PermissionUtil.apply {
            this.callBackHandle(noticeStr, pid, result)
            this.callBackRefuseHandle(noticeStr, pid, result,refuseNoHint)
        }
        finishAndRemoveTask()
    }

    /**
     * Tries the app's notification settings screen first. The application details screen is tried
     * only if building or launching the first intent throws. If the first intent simply does not
     * resolve, false is returned with no fallback. True means permissionsSettingLauncher will
     * check the state again on return.
     */
    private fun toNotificationSettingsActivity(): Boolean {
        val info = applicationInfo
        try {
            Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, info.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, info.uid)
                putExtra("app_package", info.packageName)
                putExtra("app_uid", info.uid)
                if (resolveActivity(packageManager) != null) {
                    permissionsSettingLauncher.launch(this)
                    return true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", info.packageName, null)
                if (resolveActivity(packageManager) != null) {
                    permissionsSettingLauncher.launch(this)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Drops the exit animation, so the transparent activity leaves with no visible transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-null state means the activity is being recreated, and a flag is stored in
        // PreferenceManager. parseIntent still runs below, so the request starts again.
        if (savedInstanceState != null) {
            PreferenceManager.getInstance().setNeedRootWithPermissions(true)
        }
        // The transparent background, zero dim and missing enter animation leave only the dialog
        // visible over the caller.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        overridePendingTransition(0, 0)
        val intent: Intent = intent
        parseIntent(intent)
        window.apply {
            // Stretches the window to the full screen width.
            attributes.width = ScreenUtil.getScreenWidth()
            setGravity(Gravity.CENTER_VERTICAL)
            setDimAmount(0f)
        }
        actionBar?.hide()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location counts as granted when any of its permissions is granted
        val permissionResult = when{
            // Only an exact, same-order match with ActivityPermissionRequest.LOCATION takes this
            // branch. For example, results of [DENIED, GRANTED] make any return true.
            permissions.contentEquals(ActivityPermissionRequest.LOCATION)->{
                grantResults.any {
                    (it == PackageManager.PERMISSION_GRANTED)
                }
            }
            // With partial media access the grant array does not reflect what the user allowed, so
            // PermissionUtil decides.
            permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)->{
                PermissionUtil.hasMediaReadPermissions()
            }
            else->{
                // The platform returns an empty grantResults array when the request is
                // interrupted, and that counts as denied here.
                grantResults.isNotEmpty() && grantResults.all {
                    (it == PackageManager.PERMISSION_GRANTED)
                }
            }
        }
        when (requestCode) {
            // First request path: this covers runtime permissions and POST_NOTIFICATIONS on API 33
            // and above.
            PERMISSIONS_REQUEST_CODE -> {
                if (!permissionResult) {
                    // No rationale for any permission: denied permanently, so send the user to settings
                    if (permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                        // With needNoHintState the caller handles the permanent denial itself, so
                        // false is sent with refuseNoHint true.
                        if (needNoHintState) {
                            sendResult(permissionResult, true)
                        } else {
                            // Notifications have their own settings screen; if it cannot be
                            // opened, false is reported at once.
                            if(permissions.contains(Manifest.permission.POST_NOTIFICATIONS)){
                                if(!toNotificationSettingsActivity()){
                                    sendResult(false)
                                }
                            } else {

                                // Other permissions go to the app details screen, and on return
                                // the settings launcher requests them again under
                                // PERMISSIONS_REQUEST_CODE2.
                                val settings = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                ).setData(Uri.fromParts("package", packageName, null))
                                permissionsSettingLauncher.launch(settings)
                            }
                        }
                        // Returning here stops the sendResult below from closing the activity
                        // while settings is open.
                        return
                    }
                }
                // Reached on a grant, or on a denial for which a rationale may still be shown.
                sendResult(permissionResult)
            }
            // Second attempt after settings, reported as is with no further redirect.
            PERMISSIONS_REQUEST_CODE2 -> {
                sendResult(permissionResult)
            }
        }

    }

    /**
     * Code 1 marks the first request, which may redirect to settings; code 2 marks the repeat
     * request made after returning from settings.
     */
    private companion object {
        const val PERMISSIONS_REQUEST_CODE = 1
        const val PERMISSIONS_REQUEST_CODE2 = 2
    }
}
