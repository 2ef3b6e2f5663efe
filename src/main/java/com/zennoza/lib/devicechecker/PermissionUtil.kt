/*
 * Handles runtime permissions in two steps. requestPermission asks only for the permissions not
 * yet granted and reports whether all were already held. verifyResult then checks the grant array
 * from the activity's result callback and shows a toast when it is empty or has a denial.
 */
package com.zennoza.lib.devicechecker

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 动态权限获取
 */
object PermissionUtil {
    /**
     * Below API 23 permissions are granted at install, so this returns true. If anything is
     * missing, context must be an Activity, or the cast throws.
     */
    fun requestPermission(requestCode: Int, permissionList: List<String>, context: Context): Boolean {
        //版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val denyPermissionList = ArrayList<String>()
            for (value in permissionList) {
                if (ContextCompat.checkSelfPermission(context, value) != PackageManager.PERMISSION_GRANTED) {
                    denyPermissionList.add(value)
                }
            }
            //list 转换为数组
            if (denyPermissionList.size > 0) {
                ActivityCompat.requestPermissions(context as Activity, denyPermissionList.toTypedArray(), requestCode)
                // False means a request is pending; the answer arrives in the activity's callback
                // with the same requestCode and should go to verifyResult.
                return false
            } else {
                // 证明权限全部同意
                return true
            }

        } else {
            //权限已经都有了
            return true
        }
    }

    fun verifyResult(grantResults: IntArray, context: Context): Boolean {
        // An empty array is treated as an error, as happens when the request is interrupted.
        if (grantResults.isNotEmpty()) {
            //判断是否所有权限同意
            for (result in grantResults) {
                // The first denied entry ends the check, so only one toast is shown.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "必须同意所有权限才能使用该功能", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            return true
        } else {
            Toast.makeText(context, "发生未知错误", Toast.LENGTH_SHORT).show()
            return false
        }

    }
}
