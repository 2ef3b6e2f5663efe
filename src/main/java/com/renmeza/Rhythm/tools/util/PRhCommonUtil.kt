/*
 * Stateless helpers for clipboard access, MD5 hashing, showing and hiding the soft keyboard, URL
 * checks against a stored domain whitelist, cache folder creation, skin data delivery, and
 * formatting of numbers, emails and a default birthday. The cache path helpers return an empty
 * string when the app has no external cache directory. getIv relies on getImageCachePath to decide
 * whether an image name is served from the local cache or prefixed with the asset host. The only
 * state is in getSkinData, and it lives in that call's closure.
 */
package com.renmeza.Rhythm.tools.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.model.SystemSkinModel
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.config.PRhAppConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

/**
 * comments : 通用工具类
 */
object PRhCommonUtil {

    /**
     * Returns the text of the first primary clip item. An empty clipboard, a non-text item or any
     * exception from the service yields an empty string.
     */
    val clipData: String
        get() {
            var stringExtra = ""
            try {
                val clipboardManager =
                    PRhApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboardManager.primaryClip
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    val text = primaryClip.getItemAt(0).text
                    if (text != null) {
                        stringExtra = text.toString()
                    }
                }
            } catch (e: Exception) {
            }

            return stringExtra
        }

    /**
     * Hashes the UTF-8 bytes of s with MD5 and appends each digest byte as hex. Any exception is
     * printed and turns into an empty string.
     */
    fun md5Code(s: String): String {
        try {
            // 生成实现指定摘要算法的 MessageDigest 对象
            val md = MessageDigest.getInstance("MD5")
            // 对指定的字节数组完成哈希计算
            val b = md.digest(s.toByteArray(charset("UTF-8")))
            // 生成具体的md5密码到buf数组
            val buf = StringBuffer()
            // 结果有多个字节
            for (offset in b.indices) {
                val i = b[offset]
                if (i < 16) buf.append("0")
                // 转换为16进制字符串
                buf.append(Integer.toHexString(i.toInt()))
            }
            return buf.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }


    /**
     * The field is made focusable and requests focus before the input method is asked, with
     * SHOW_FORCED, to show for it.
     */
    fun showSoftInput(view: EditText) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val inputManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Returns false only when the URL's host contains a whitelisted domain, for example host
     * m.example.com with entry example.com. Null or empty URLs, URLs with no-follow-lk-token=1 and
     * URLs containing the API host return true before any parsing.
     */
    fun isExternalUrl(url: String?): Boolean {
        if (url == null || url.isEmpty()) {
            return true
        }

        if (url.lowercase(Locale.getDefault()).contains("no-follow-lk-token=1")) {
            return true
        }

        if (url.lowercase(Locale.getDefault()).contains(Apis.apiHost)) {
            return true
        }
        // A URL with no host, such as a relative path, falls through to true.
        val uri = Uri.parse(url)
        val host = uri.host
        if (host != null && host.isNotEmpty()) {
            val whiteDomain = PreferenceManager.instance.getWhiteDomain()
            if (whiteDomain.isNotEmpty()) {
                for (s in whiteDomain) {
                    if (host.lowercase(Locale.getDefault()).contains(s)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 获取图片缓存文件夹
     *
     */
    fun getImageCachePath(): String {
        // externalCacheDir is null when shared storage is unavailable. In that case an empty
        // string is returned and no folder is created.
        val externalCacheDir = PRhApp.instance.externalCacheDir ?: return ""
        val path = externalCacheDir.path
        val videoCacheFolder = File(path, "img")
        if (!videoCacheFolder.exists()) {
            videoCacheFolder.mkdirs()
        }
        return videoCacheFolder.path
    }

    fun getVideoCachePath(): String {
        val externalCacheDir = PRhApp.instance.externalCacheDir ?: return ""
        val path = externalCacheDir.path
        val videoCacheFolder = File(path, "video")
        if (!videoCacheFolder.exists()) {
            videoCacheFolder.mkdirs()
        }
        return videoCacheFolder.path
    }

    /**
     * Builds <external cache>/<CACHE_FOOT_DIRECTORY>/apk and creates any missing folders.
     */
    fun getApkCachePath(): String {

        val path: String
        if (PRhApp.instance.externalCacheDir != null) {
            val pathString = PRhApp.instance.externalCacheDir!!.absolutePath
            val stringBuffer = StringBuffer()
            stringBuffer.append(pathString)
            stringBuffer.append(File.separator)
            stringBuffer.append(PRhAppConstants.CACHE_FOOT_DIRECTORY)
            stringBuffer.append(File.separator)
            stringBuffer.append("apk")
            val cacheFile = File(stringBuffer.toString())
            if (!cacheFile.exists()) {
                cacheFile.mkdirs()
            }
            path = stringBuffer.toString()
        } else {
            path = ""
        }
        return path
    }

    fun getFileCachePath(): String {

        val externalCacheDir = PRhApp.instance.externalCacheDir
        val path: String
        if (externalCacheDir != null) {
            val pathString = externalCacheDir.absolutePath
            val stringBuffer = StringBuffer()
            stringBuffer.append(pathString)
            stringBuffer.append(File.separator)
            stringBuffer.append(PRhAppConstants.CACHE_FOOT_DIRECTORY)
            val cacheFile = File(stringBuffer.toString())
            if (!cacheFile.exists()) {
                cacheFile.mkdirs()
            }

            // A .nomedia file makes the media scanner skip this folder. A failure to create it is
            // only logged, and the path is still returned.
            val noMedia = File(cacheFile, ".nomedia")
            if (!noMedia.exists()) {
                try {
                    noMedia.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            path = stringBuffer.toString()
        } else {
            path = ""
        }
        return path
    }

    /**
     * Gives block the skin model once. It runs at once if SystemSkinHelper already holds the
     * model, and otherwise on the first non-null LiveData value seen under owner. When time is
     * positive, a lifecycleScope coroutine fires after time milliseconds with whatever the
     * LiveData holds, even null, as a fallback. The first path to reach handleBlock wins.
     */
    fun getSkinData(owner: LifecycleOwner, time: Long = -1L, block: (SystemSkinModel?) -> Unit) {
        var blockCalled = false
        // The block runs at most once, and only while the owner is not destroyed
        fun handleBlock(data: SystemSkinModel?) {
            if (!blockCalled && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                blockCalled = true
                block(data)
            }
        }
        SystemSkinHelper.getSystemSkin()?.let {
            handleBlock(it)
        } ?: run {
            SystemSkinHelper.systemSkinModeLiveData.observe(owner, object : Observer<SystemSkinModel?> {
                override fun onChanged(systemSkinModel: SystemSkinModel?) {
                    // Null emissions are skipped, so the observer stays attached until real data
                    // arrives.
                    systemSkinModel ?: return
                    // The observer detaches itself so later skin changes never reach block.
                    SystemSkinHelper.systemSkinModeLiveData.removeObserver(this)
                    handleBlock(systemSkinModel)
                }
            })
        }
        if (time > 0) {
            owner.lifecycleScope.launch {
                delay(time)
                handleBlock(SystemSkinHelper.systemSkinModeLiveData.value)
            }
        }
    }

    /**
     * Null or empty text leaves the clipboard unchanged.
     */
    fun copyToClipboard(context: Context, text: String?) {
        if (TextUtils.isEmpty(text)) return
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("Label", text))
    }

    /**
     * Strings containing http are returned as they are. A bare name is also returned unchanged
     * when it exists in the image cache folder. Otherwise it gets the asset host prefix, so an
     * uncached a.png becomes Apis.assetHost + a.png.
     */
    fun getIv(url: String): String {
        var iv = url
        if (!iv.contains("http")) {
            val path = getImageCachePath() + File.separator + iv
            if (!File(path).exists()) {
                iv = Apis.assetHost + iv
            }
        }
        return iv
    }

    /**
     * True only when str parses as a JSON object. Arrays, plain values, null and empty input give
     * false.
     */
    fun isJson(str: String?): Boolean {
        var flag = false
        if (str != null && str.isNotEmpty()) {
            try {
                JSONObject(str)
                flag = true
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return flag
    }


    /**
     * 每隔3位数字加逗号
     *
     * @param number
     * @return
     */

    fun addCommas(number: String): String {
        // Groups the part before the first dot and appends the rest, so 1234567.89 becomes
        // 1,234,567.89. The separator follows the default locale, and non-numeric input throws
        // NumberFormatException.
        var result = ""
        var sNum = number
        val index = number.indexOf(".")
        if (index > 0) {
            val head = number.substring(0, index)
            val tail = sNum.replace(head, "")
            val df = DecimalFormat("#,###")
            result = df.format(head.toDouble()) + tail
        } else {
            val df = DecimalFormat("#,###")
            result = df.format(sNum.toDouble())
        }
        return result
    }

    /**
     * 隐藏键盘
     */

    fun hideSoftInput(view: View?) {
        if (null == view) {
            return
        }
        // Focus is cleared before the keyboard for the view's window is hidden.
        view.clearFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 邮件地址隐私保护
     *
     * @param email
     * @return
     */

    fun formatEmail(email: String?): String {
        var result = ""
        if (email != null && email.isNotEmpty()) {
            val i = email.indexOf("@")
            if (i > 0) {
                val headData = email.substring(0, i)

                result = email.replace(headData, "")

                if (headData.length > 3) {

                    val head = email.substring(0, headData.length - 3)

                    result = "$head***$result"

                } else if (headData.length == 1) {
                    result = "*$result"
                } else if (headData.length == 2) {
                    result = "**$result"
                } else if (headData.length == 3) {
                    result = "***$result"
                }
            }
        }
        return result
    }

    /**
     * 获取默认的生日
     *
     * @return
     */

    fun getDefaultBirthday(): String {
        // Returns today's month and day with the year minus 18, zero-padded as yyyy-MM-dd: month 3
        // and day 5 become 03 and 05.
        val calendar = Calendar.getInstance()

        var year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        var monthString = "$month"
        var dayString = "$day"
        if (monthString.length == 1) monthString = "0$monthString"
        if (dayString.length == 1) dayString = "0$dayString"

        year -= 18
        return "$year" + "-" + monthString + "-" + dayString
    }


}
