/*
 * Collects facts about the running app and process. On Android P and later it uses reflection to
 * set a hidden ActivityThread flag. It maps the stored app language to a tag, with its own
 * handling for Chinese. versionCode and versionName both call getPackageInfo with the app's own
 * package name, so a failed lookup gives 0 or "" instead of an exception. Every lookup uses the
 * application from PRhApp.getInstance() as its Context.
 */
package com.renmeza.Rhythm.tools.util

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.core.content.pm.PackageInfoCompat
import com.belviria.common.data.PreferenceManager
import com.renmeza.Rhythm.config.PRhApp
import java.lang.reflect.Constructor

object PRhSystemUtil {
    var oaid = ""
    fun closeAndroidPDialog() {
        // The reflection below runs only on Android P (API 28) and later; older versions return at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        try {
            // Looks up the String constructor of PackageParser$Package and makes it accessible; a
            // failure is printed and the second block still runs.
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor: Constructor<*> =
                aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // currentActivityThread is static, so invoke(null) returns this process's
            // ActivityThread, which is the instance whose mHiddenApiWarningShown flag is then set
            // to true.
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val channel: String
        get() {
            return "google"
        }

    val localLanguage: String
        /**
         * 获取语言
         */
        get() {
            // Any value containing "zh" is remapped: exactly "zh_rTW" becomes "zh-Hant", and any
            // other Chinese value such as "zh_rCN" becomes "zh-Hans". Non-Chinese values such as
            // "en" are returned unchanged.
            var language = PreferenceManager.getInstance().appLanguage
            if (language.contains("zh")) {
                if (language == "zh_rTW") {
                    language = "zh-Hant"
                } else {
                    language = "zh-Hans"
                }
            }
            return language
        }

    fun getPackageInfo(packageName: String): PackageInfo? {
        val context = PRhApp.getInstance()
        return try {
            // API 33 and later take the flags as PackageInfoFlags, while older versions use the
            // int overload; 0 asks for no extra data in either case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager
                    .getPackageInfo(
                        packageName, PackageManager.PackageInfoFlags.of(
                            0
                        )
                    )
            } else context.packageManager
                .getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            // Any exception, including NameNotFoundException for a package that is not installed,
            // gives null.
            null
        } //No Package
    }

    val versionCode: Long
        get() {
            val packageName = PRhApp.getInstance().packageName
            val info = getPackageInfo(packageName)
            // PackageInfoCompat returns the long version code, which includes versionCodeMajor on
            // newer platforms; a failed lookup gives 0.
            return if (info != null) PackageInfoCompat.getLongVersionCode(info) else 0
        }
    val versionName: String
        get() {
            val packageName = PRhApp.getInstance().packageName
            val info = getPackageInfo(packageName)
            // Empty when the lookup failed or the package sets no versionName.
            return info?.versionName ?: ""
        }

    val isMainProcess: Boolean
        get() {
            val am: ActivityManager =
                PRhApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getRunningAppProcesses may return null, and in that case the result is false.
            val processInfoList: List<RunningAppProcessInfo?>? = am.getRunningAppProcesses()

            if (processInfoList != null) {
                val mainPid = Process.myPid()
                for (info in processInfoList) {
                    // A match needs both this process's pid and a process name equal to the
                    // package name, so a process running under any other name gives false.
                    if (info!!.pid == mainPid && PRhApp.getInstance()
                            .packageName == info.processName
                    ) {
                        return true
                    }
                }
            }
            return false
        }
}
