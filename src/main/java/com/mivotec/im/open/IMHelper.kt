package com.mivotec.im.open

import android.content.Context
import android.content.pm.PackageManager

/**
 * im 对外的入口
 */
object IMHelper {

    /**
     * 融云的 app key 放在 manifest 的 meta-data RONG_CLOUD_APP_KEY 里
     */
    fun init(context: Context) {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        IMCommonAPI.init(context, appInfo.metaData?.get("RONG_CLOUD_APP_KEY")?.toString() ?: "")
    }
}
