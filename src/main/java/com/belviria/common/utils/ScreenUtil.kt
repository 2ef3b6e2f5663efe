/*
 * Caches display metrics and system bar sizes read from the application's resources when the
 * object is first used. From these it derives orientation-independent screen sizes, a centred
 * content width for wide screens, and dp/sp to pixel conversions. Notch detection combines several
 * vendor hooks, reached by reflection or by package-manager features, with the platform display
 * cutout. updateDisplay refreshes width, height and density after a display change, while
 * densityDpi and the bar heights keep their first values. Real screen sizes are fetched from the
 * WindowManager once per orientation and cached.
 */
package com.belviria.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.DisplayCutout
import android.view.Window
import android.view.WindowManager
import com.belviria.CommonApp
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import java.lang.reflect.InvocationTargetException

object ScreenUtil {
    private var density: Float
    private var screenWidthPx: Int
    private var screenHeightPx: Int
    private var densityDpi: Int

    @Volatile
    private var sRealSizes = arrayOfNulls<Point>(2)

    private val TAG = ScreenUtil::class.java.simpleName

    /* 华为刘海屏全面屏设置 */
    fun hasNotchAtHuawei(context: Context): Boolean {
        // The utility class is loaded by name and its static method is called; any failure,
        // including errors, yields false.
        return try {
            val cl = context.classLoader
            val hwNotchSizeUtilClass = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = hwNotchSizeUtilClass.getMethod("hasNotchInScreen")
            get.invoke(hwNotchSizeUtilClass) as Boolean
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "hasNotchAtHuawei ClassNotFoundException")
            false
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, "hasNotchAtHuawei NoSuchMethodException")
            false
        } catch (e: Exception) {
            Log.e(TAG, "hasNotchAtHuawei Exception")
            false
        } catch (e: Throwable) {
            false
        }

    }

    /*OPPO 刘海屏全面屏设置*/
    fun hasNotchAtOPPO(context: Context): Boolean {
        return context.packageManager
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /*
    * vivo 刘海屏全面屏设置
    * */
    fun hasNotchAtVivo(context: Context): Boolean {
        return try {
            val cl = context.classLoader
            val ftFeature = cl.loadClass("android.util.FtFeature")
            // The flag VIVO_NOTCH is passed to the looked-up static method; any failure yields
            // false.
            val get = ftFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            get.invoke(ftFeature, VIVO_NOTCH) as Boolean
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "hasNotchAtVivo ClassNotFoundException")
            false
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, "hasNotchAtVivo NoSuchMethodException")
            false
        } catch (e: Exception) {
            Log.e(TAG, "hasNotchAtVivo Exception")
            false
        } catch (e: Throwable) {
            false
        }

    }

    /**
     * Reads an integer system property through reflection with a default of 0, but only when the
     * manufacturer check passes; otherwise, or when the listed reflection failures occur, 0 is
     * returned.
     */
    fun getInt(key: String?, activity: Activity): Int {
        var result = 0
        if (isXiaomi()) {
            try {
                val classLoader = activity.classLoader
                val SystemProperties = classLoader.loadClass("android.os.SystemProperties")
                //参数类型
                val paramTypes = arrayOfNulls<Class<*>>(2)
                paramTypes[0] = String::class.java
                paramTypes[1] = Int::class.javaPrimitiveType
                val getInt = SystemProperties.getMethod("getInt", *paramTypes)
                //参数
                val params = arrayOfNulls<Any>(2)
                params[0] = key
                params[1] = 0
                result = getInt.invoke(SystemProperties, *params) as Int
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return result
    }

    const val VIVO_FILLET = 8     // 是否有圆角
    const val VIVO_NOTCH = 0x00000020 // 是否有刘海


    private val statusBarHeightPx: Int
    private val navigationBarHeight: Int
    private val hasNavigationBar: Boolean

    /**
     * Each system dimension is looked up by name in the platform package; an identifier of 0 means
     * the resource does not exist, so the height falls back to 0 and the navigation bar flag to
     * false.
     */
    init {
        var resId: Int
        val res = CommonApp.application.resources

        resId = res.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeightPx = if (resId > 0) res.getDimensionPixelSize(resId) else 0

        resId = res.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarOverride = res.getIdentifier("config_showNavigationBar", "bool", "android")
        navigationBarHeight = if (resId > 0) res.getDimensionPixelSize(resId) else 0
        hasNavigationBar = if (navBarOverride > 0) res.getBoolean(navBarOverride) else false

        density = res.displayMetrics.density
        densityDpi = res.displayMetrics.densityDpi
        screenWidthPx = res.displayMetrics.widthPixels
        screenHeightPx = res.displayMetrics.heightPixels

    }

    /**
     * 转换成系统资源所用的尺寸
     */
    fun converResSize(old: Pair<Int, Int>): Pair<Int, Int> {
        // Scales a size by the device density relative to 480 dpi, so at 320 dpi the pair (300,
        // 600) becomes (200, 400), truncated toward zero.
        val factor = densityDpi / 480f
        return (old.first * factor).toInt() to (old.second * factor).toInt()
    }

    fun getStatusBarHeight(): Int = statusBarHeight
    /**
     * The JVM name is changed so that the property getter does not clash with the explicit
     * getStatusBarHeight function of the same signature.
     */
    @get:JvmName("statusBarHeight")
    val statusBarHeight: Int
        get() = statusBarHeightPx

    fun getNavBarHeight(): Int = navBarHeight
    @get:JvmName("navBarHeight")
    val navBarHeight: Int
        get() = navigationBarHeight

    // 调用即可触发对象的初始化
    fun init() {
    }

    fun getFoldWidth(): Int = foldWidth
    @get:JvmName("foldWidth")
    val foldWidth: Int
        get() = if (isOpenFold()) {
            // On wide screens the width is 60 percent of the current width, capped at the height:
            // 1800 x 2000 px gives 1080, and marginFold centres it with (1800 - 1080) / 2 = 360.
            if ((screenWidthPx * 0.6F).toInt() > screenHeightPx) screenHeightPx else (screenWidthPx * 0.6F).toInt()
        } else screenWidthPx

    val marginFold: Int
        get() = if (isOpenFold()) {
            (screenWidthPx - foldWidth) / 2
        } else 0


    fun isOpenFold(): Boolean {
        // A screen counts as open when its width is more than 0.6 of its height, so a 1080 x 2340
        // portrait phone (0.46) does not count.
        val scale = screenWidthPx.toFloat() / screenHeightPx
        return scale > 0.6F
    }

    fun getScreenHeight(): Int = screenHeight
    @get:JvmName("screenHeight")
    val screenHeight: Int
        get() {
            // screenHeight is the larger and screenWidth the smaller of the cached sides, so both
            // ignore orientation.
            return if (screenWidthPx > screenHeightPx) screenWidthPx else screenHeightPx
        }

    fun getScreenWidth(): Int = screenWidth
    @get:JvmName("screenWidth")
    val screenWidth: Int
        get() {
            val width = if (screenWidthPx > screenHeightPx) screenHeightPx else screenWidthPx
            return width
        }


    /**
     * 按当前屏幕方向缓存并返回屏幕的真实高度
     */
    val screenRealHeight: Int
        get() {
            val isPortrait = CommonApp.application.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
            val position = if (isPortrait) 0 else 1

            if (sRealSizes[position] == null) {
                val wm = CommonApp.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                sRealSizes[position] = size
            }

            // Outside a cached slot, the orientation is read fresh on every call, so rotating
            // switches to the other slot.
            return sRealSizes[position]?.y ?: screenRealHeight
        }

    val isShowNav: Boolean
        get() = screenRealHeight - screenHeight == navBarHeight

    fun hasNotchScreen(activity: Activity): Boolean {
        // Checks run in order and stop at the first that reports a notch; the last asks the
        // platform for a display cutout.
        return getInt("ro.miui.notch", activity) == 1 || hasNotchAtHuawei(activity) || hasNotchAtOPPO(activity)
            || hasNotchAtVivo(activity) || isAndroidP(activity) != null
    }

    fun isAndroidP(activity: Activity): DisplayCutout? {
        val windows = activity.window // 要判断刘海屏的Activity
        val decorView = windows.decorView
        // Before API 28 there is no cutout API, and rootWindowInsets is null while the decor view
        // is not attached, so both cases return null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decorView.rootWindowInsets?.displayCutout
        } else {
            null
        }
    }


    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 2.75 is 8.25 + 0.5, giving 8 px.
        return (dp * density + 0.5f).toInt()
    }

    fun dp2pxByScale(dp: Float): Int {
        // The dp value is first multiplied by scale360, so sizes track the screen width as if it
        // were 360 dp wide.
        return dp2px(dp * scale360)
    }

    fun dp2px(dp: Int): Int {
        return dp2px(dp.toFloat())
    }

    /**
     * 获取360dp宽度下的缩放比例
     */
    val scale360: Float get() = screenWidthPx.toFloat() / dp2px(360)


    fun px2dp(px: Int): Float {
        return px / density
    }

    fun sp2px(spValue: Float): Int {
        // Uses the system resources' scaled density, so the user's font size setting applies
        // rather than the application's cached density.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun isStatusBarShown(window: Window): Boolean {
        // Infix and binds tighter than !=, so this tests whether FLAG_FULLSCREEN is absent from
        // the window flags.
        return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != WindowManager.LayoutParams.FLAG_FULLSCREEN
    }


    fun updateDisplay() {
        val res = CommonApp.application.resources
        screenWidthPx = res.displayMetrics.widthPixels
        screenHeightPx = res.displayMetrics.heightPixels
        density = res.displayMetrics.density
        CrashStatusLogHelper.writerLog("updateDisplay: $screenWidthPx, $screenHeightPx")
    }

    fun isSamsung(): Boolean {
        return Build.MANUFACTURER.equals("samsung", true)
    }

    fun isXiaomi(): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", true)
    }
}
