/*
 * Checks the server for a newer app version and, unless the caller supplies its own callback,
 * decides whether to show a forced or an optional update dialog. Every entry point funnels into
 * checkVersion, which sends the request and routes the reply to either the callback or
 * handleResponse. isChecked and isManualClick are process-wide state held by this object, and
 * handleResponse reads isManualClick only when the asynchronous reply arrives, so whichever entry
 * point set it last decides whether the "no new version" toast appears.
 */
package com.renmeza.Rhythm.ui.version

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.belviria.common.ToastUtils
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.SoftVersion
import com.renmeza.Rhythm.R

/**
 * 应用版本检测管理器
 * 保持Java兼容性
 */
object PRhAppVersionManager {

    private const val TAG = "PRhAppVersionManager"

    /**
     * Created without synchronization, so first access is expected on a single thread.
     */
    private val dataSource by lazy(LazyThreadSafetyMode.NONE) { LoginApiProvider(null) }

    // 是否已经检查过更新
    private var isChecked = false
    
    // 是否是手动点击检查更新
    private var isManualClick = false

    /**
     * When callback is given, the default dialog handling is skipped entirely. The loading popup
     * is hidden on both success and error only if hideLoading is true.
     */
    @JvmStatic
    fun checkVersion(
        activity: AppCompatActivity,
        isManual: Boolean,
        hideLoading: Boolean = true,
        callback: ((SoftVersion) -> Unit)? = null
    ) {
        dataSource.setContext(activity)
        val api = ArrayMap<String?, String?>()
        api["infos"] = "soft_version"

        if (isManual) {
            // Sent only on manual checks; otherwise the request carries just the infos key.
            api["manual"] = "1"
        }

        dataSource.checkVersion(api, onResultCallback = { it ->
            Log.e(TAG, "检测版本更新 = ${JSONUtil.toJson(it)}")

            if (hideLoading) {
                PopLoading.hide()
            }

            if (callback != null) {
                callback(it)
            } else {
                handleResponse(activity, it)
            }
        }, onCallBackError = {
            Log.e(TAG, "检测版本更新失败 = ${it.message}")

            if (hideLoading) {
                PopLoading.hide()
            }
        })
    }

    private fun handleResponse(activity: android.app.Activity, it: SoftVersion) {
        // The forced check runs first, so with installed code 10, support_number 12 gives a forced
        // dialog, while support_number 8 and number 11 gives an optional one. An empty filename
        // never shows a dialog.
        if (!it.filename.isNullOrEmpty() && it.support_number > OtherUtils.getVersionCode(activity)) {
            showHintDialog(activity, it, true)
        } else if (!it.filename.isNullOrEmpty() && it.number > OtherUtils.getVersionCode(activity)) {
            showHintDialog(activity, it, false)
        } else {
            // This is reached when no update applies; the toast appears only when the check was
            // flagged as manual.
            if (isManualClick) {
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.update_no_new))
            }
        }
    }

    @JvmStatic
    fun manualCheckVersion(activity: AppCompatActivity) {
        // Set before the request so the flag is in place when the reply is handled.
        isManualClick = true
        checkVersion(activity, true)
    }

    private fun showHintDialog(activity: android.app.Activity, softVersion: SoftVersion, isForce: Boolean) {
        val dialog = PRhVersionHintDialog(activity)
        dialog.show(softVersion, isForce)
    }

    /**
     * 自动检查版本更新
     * 只检查一次
     * @param activity 当前Activity
     */
    fun autoCheckVersion(activity: AppCompatActivity) {
        // Runs at most once for the life of this object.
        if (isChecked) return

        isChecked = true
        isManualClick = false
        checkVersion(activity, true)
    }

    /**
     * 网络检查更新
     */
    fun netCheckVersion(activity: AppCompatActivity) {
        // Shows the toast like a manual check but sends no manual parameter.
        isManualClick = true
        checkVersion(activity, false)
    }
}
