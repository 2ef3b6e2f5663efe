package com.belviria.common.utils

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.DnsResolver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.net.Apis
import com.belviria.common.utils.spannable.addImage
import com.belviria.common.utils.spannable.addText
import com.model.AvatarFrame
import com.model.ChatMsgUserTag
import com.model.UserInfo
import org.json.JSONArray
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object OtherUtils {

    private val lastClickTimes = HashMap<String, Long>()

    private val mainHandler = Handler(Looper.getMainLooper())

    // ---------------------------------------------------------------- 页面 / Context

    /**
     * 当前语言是否从右往左排版(阿拉伯语等)
     */
    fun isRtl(): Boolean {
        val locale = CommonApp.application.resources.configuration.locales[0] ?: Locale.getDefault()
        return android.text.TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }

    val isRtl: Boolean
        @JvmName("isRtlValue")
        get() = isRtl()

    fun scanForActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            ctx = if (ctx is ContextWrapper) ctx.baseContext else null
        }
        return null
    }

    fun findContextTargetActivity(context: Context?): Activity? = scanForActivity(context)

    fun scanForLifeOwner(context: Context?): LifecycleOwner? {
        var ctx = context
        while (ctx != null) {
            if (ctx is LifecycleOwner) return ctx
            ctx = if (ctx is ContextWrapper) ctx.baseContext else null
        }
        return null
    }

    fun getAppCompatActivity(context: Any?): AppCompatActivity? {
        return when (context) {
            is AppCompatActivity -> context
            is Fragment -> context.activity as? AppCompatActivity
            is View -> scanForActivity(context.context) as? AppCompatActivity
            is Context -> scanForActivity(context) as? AppCompatActivity
            else -> null
        }
    }

    /**
     * 页面还有效(没有 finishing/destroyed，Fragment 还 attach 着)
     */
    fun assertValidRequest(context: Any?): Boolean {
        return when (context) {
            null -> false
            is Fragment -> context.isAdded && !context.isDetached && assertValidRequest(context.activity)
            is Activity -> !context.isFinishing && !context.isDestroyed
            is View -> assertValidRequest(context.context)
            is Context -> scanForActivity(context)?.let { assertValidRequest(it) } ?: true
            else -> true
        }
    }

    /**
     * 找到有效的 AppCompatActivity 时执行 [block]
     */
    fun appCompatActivityValid(context: Any?, block: (AppCompatActivity) -> Unit): Boolean {
        val activity = getAppCompatActivity(context) ?: return false
        if (!assertValidRequest(activity)) return false
        block(activity)
        return true
    }

    /**
     * 把 View 的 context 换成指定的页面(浮窗在不同页面之间移动时使用)
     */
    fun replaceViewContext(view: View, context: Context?) {
        if (context == null || view.context === context) return
        try {
            val field = View::class.java.getDeclaredField("mContext")
            field.isAccessible = true
            field.set(view, context)
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }

    fun addBackPressedSupport(context: Context?, onBack: () -> Unit): OnBackPressedCallback? {
        val activity = scanForActivity(context) as? ComponentActivity ?: return null
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }
        activity.onBackPressedDispatcher.addCallback(activity, callback)
        return callback
    }

    /**
     * 华为平行视界(分屏显示两个页面)
     */
    fun isInMagicWindow(context: Context): Boolean {
        return context.resources.configuration.toString().contains("hw-magic-windows")
    }

    // ---------------------------------------------------------------- 点击 / 输入法 / 剪贴板

    /**
     * [time] 毫秒内同一个 [tag] 的第二次点击返回 true
     */
    @JvmOverloads
    fun isFastDoubleClick(time: Long = 500L, tag: String = "default"): Boolean {
        val now = System.currentTimeMillis()
        synchronized(lastClickTimes) {
            val last = lastClickTimes[tag] ?: 0L
            if (last != 0L && now - last in 0 until time) {
                return true
            }
            lastClickTimes[tag] = now
        }
        return false
    }

    fun isFastDoubleClick(time: Int, tag: String = "default"): Boolean = isFastDoubleClick(time.toLong(), tag)

    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInputFromWindow(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun copyToClipboard(context: Context?, text: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @SuppressLint("MissingPermission")
    fun vibrator(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100)
        }
    }

    // ---------------------------------------------------------------- 文本格式化

    private fun toBigDecimal(num: Any?): BigDecimal? {
        return when (num) {
            null -> null
            is BigDecimal -> num
            is Number -> BigDecimal(num.toString())
            else -> num.toString().trim().toBigDecimalOrNull()
        }
    }

    /**
     * 千分位：1234567 -> 1,234,567。不是数字时原样返回
     */
    fun format3Num(num: Any?): String {
        val value = toBigDecimal(num) ?: return num?.toString() ?: ""
        val format = DecimalFormat("#,##0.##")
        return format.format(value)
    }

    private fun shortNum(value: BigDecimal, unit: BigDecimal, suffix: String): String {
        return value.divide(unit, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + suffix
    }

    /**
     * 大数字缩写：1200 -> 1.2K，3400000 -> 3.4M，5600000000 -> 5.6B
     */
    fun formatBigNum(num: Any?): String {
        val value = toBigDecimal(num) ?: return num?.toString() ?: ""
        return when {
            value >= BigDecimal(1_000_000_000) -> shortNum(value, BigDecimal(1_000_000_000), "B")
            value >= BigDecimal(1_000_000) -> shortNum(value, BigDecimal(1_000_000), "M")
            value >= BigDecimal(1_000) -> shortNum(value, BigDecimal(1_000), "K")
            else -> value.stripTrailingZeros().toPlainString()
        }
    }

    /**
     * 百万以上才缩写：3400000 -> 3.4M，其它原样(交给 format3Num 加千分位)
     */
    fun formatBigNumM(num: Any?): String {
        val value = toBigDecimal(num) ?: return num?.toString() ?: ""
        return when {
            value >= BigDecimal(1_000_000_000) -> shortNum(value, BigDecimal(1_000_000_000), "B")
            value >= BigDecimal(1_000_000) -> shortNum(value, BigDecimal(1_000_000), "M")
            else -> value.stripTrailingZeros().toPlainString()
        }
    }

    /**
     * 国家代码(两位字母，如 "CN")转国旗 emoji，其它返回 ""
     */
    fun getCountryFlagEmoji(countryCode: String?): String {
        val code = countryCode?.trim()?.uppercase(Locale.ROOT) ?: return ""
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
        val first = Character.codePointAt(code, 0) - 'A'.code + 0x1F1E6
        val second = Character.codePointAt(code, 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }

    /**
     * 超过 [length] 个字符时截断并加 "..."
     */
    fun showSubstring(str: String?, length: Int): String {
        if (str.isNullOrEmpty()) return ""
        return if (str.length > length) str.substring(0, length) + "..." else str
    }

    /**
     * 截取前 [length] 个字符
     */
    fun subString(str: String?, length: Int): String {
        if (str.isNullOrEmpty()) return ""
        return if (str.length > length) str.substring(0, length) else str
    }

    /**
     * 手机号中间打码：13812345678 -> 138****5678
     */
    fun formatPhoneNum(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        if (phone.length < 7) return phone
        val keep = 3
        val tail = 4
        return phone.substring(0, keep) + "*".repeat(phone.length - keep - tail) + phone.substring(phone.length - tail)
    }

    /**
     * 邮箱打码：abcdef@x.com -> ab****@x.com
     */
    fun formatEmail(email: String?): String {
        if (email.isNullOrEmpty()) return ""
        val at = email.indexOf('@')
        if (at <= 0) return email
        val name = email.substring(0, at)
        val keep = if (name.length > 2) 2 else 1
        return name.substring(0, keep) + "*".repeat(name.length - keep) + email.substring(at)
    }

    /**
     * 时长显示：mm:ss，超过一小时 HH:mm:ss
     */
    fun getElapseTimeForShow(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * 聊天输入的内容是否是 json(不允许直接发送 json 文本)
     */
    fun isSendJsonText(text: String?): Boolean {
        val str = text?.trim() ?: return false
        return try {
            when {
                str.startsWith("{") && str.endsWith("}") -> { JSONObject(str); true }
                str.startsWith("[") && str.endsWith("]") -> { JSONArray(str); true }
                else -> false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun sumArray(array: IntArray, n: Int): Int {
        var sum = 0
        for (i in 0 until minOf(n, array.size)) sum += array[i]
        return sum
    }

    fun md5Code(str: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((str ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    // ---------------------------------------------------------------- 地址 / 文件

    /**
     * 资源完整地址，空地址返回 null
     */
    fun getFileUrl(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return Apis.getAssetsFullUrl(path)
    }

    fun getFileDomainUrl(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        return Apis.getAssetsFullUrl(path)
    }

    /**
     * 地址里的文件名(去掉 query)
     */
    fun getFileName(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return url.substringBefore('#').substringBefore('?').substringAfterLast('/')
    }

    /**
     * 去掉协议和域名后的路径：https://a.com/x/y.png -> x/y.png
     */
    fun getUrlAfterHostName(url: String): String {
        val uri = Uri.parse(url)
        if (uri.host.isNullOrEmpty()) return url
        return (uri.encodedPath ?: "").removePrefix("/")
    }

    /**
     * 地址里的 query 参数
     */
    fun getMapParams(url: String?): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (url.isNullOrEmpty()) return map
        val uri = Uri.parse(url)
        try {
            for (name in uri.queryParameterNames) {
                map[name] = uri.getQueryParameter(name) ?: ""
            }
        } catch (e: UnsupportedOperationException) {
            // 不是层级地址(如 mailto:)，没有参数
        }
        return map
    }

    /**
     * 是否是站外地址(不是自己的接口和资源域名)
     */
    fun isExternalUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (!UrlUtil.isUrlPrefix(url)) return false
        val host = Uri.parse(url).host ?: return false
        val ownHosts = listOf(Apis.apiHost, Apis.assetHost).mapNotNull { Uri.parse(it).host }
        return ownHosts.none { host == it || host.endsWith(".$it") }
    }

    /**
     * 播放地址：有本地缓存时返回缓存文件，否则返回网络地址；空地址返回 null
     */
    fun setDataSource(url: String?, headers: MutableMap<String, String>): Uri? {
        if (url.isNullOrEmpty()) return null
        val cached = File(FileDirs.cacheDir, md5Code(url))
        if (cached.exists() && cached.length() > 0) {
            return Uri.fromFile(cached)
        }
        return Uri.parse(url)
    }

    /**
     * 下载文件到缓存目录，已经下载过直接返回。回调在主线程
     */
    fun loadFile(lifecycleOwner: LifecycleOwner?, url: String?, callback: (Boolean, File?) -> Unit) {
        if (url.isNullOrEmpty()) {
            callback(false, null)
            return
        }
        val fullUrl = getFileDomainUrl(url)
        DownloadManager.download(fullUrl, FileDirs.cacheDir) { status, _, _, file ->
            if (lifecycleOwner is Activity && lifecycleOwner.isDestroyed) return@download
            if (lifecycleOwner is Fragment && !lifecycleOwner.isAdded) return@download
            when (status) {
                DownloadManager.DownloadStatus.SUCCESS -> callback(true, file)
                DownloadManager.DownloadStatus.FAILED, DownloadManager.DownloadStatus.CANCELLED -> callback(false, null)
                else -> {}
            }
        }
    }

    /**
     * 解压到 [destDir]，不允许解压到目标目录之外(zip slip)
     */
    fun unzipFile(zipFile: File, destDir: String) {
        val dir = File(destDir)
        if (!dir.exists()) dir.mkdirs()
        val canonicalDir = dir.canonicalPath + File.separator
        ZipInputStream(FileInputStream(zipFile)).use { zis ->
            var entry: ZipEntry? = zis.nextEntry
            while (entry != null) {
                val out = File(dir, entry.name)
                if (!out.canonicalPath.startsWith(canonicalDir)) {
                    throw SecurityException("zip entry outside target dir: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { zis.copyTo(it) }
                }
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }
    }

    /**
     * 把文件夹(或单个文件)压缩成 zip
     */
    fun ZipFolder(srcPath: String, zipFilePath: String) {
        val src = File(srcPath)
        ZipOutputStream(FileOutputStream(zipFilePath)).use { zos ->
            zipFile(src, src.name, zos)
        }
    }

    private fun zipFile(file: File, name: String, zos: ZipOutputStream) {
        if (file.isDirectory) {
            val children = file.listFiles() ?: return
            if (children.isEmpty()) {
                zos.putNextEntry(ZipEntry("$name/"))
                zos.closeEntry()
            }
            for (child in children) {
                zipFile(child, "$name/${child.name}", zos)
            }
        } else {
            zos.putNextEntry(ZipEntry(name))
            FileInputStream(file).use { it.copyTo(zos) }
            zos.closeEntry()
        }
    }

    // ---------------------------------------------------------------- 头像框 / 标签

    /**
     * 头像框：有 pag 动画时播放 pag，否则显示图片；没有头像框时显示描边
     */
    @JvmOverloads
    fun loadAvatarFrame(
        avatarFrame: AvatarFrame?,
        imageView: ImageView,
        pagView: PAGView,
        strokeView: View? = null,
        isBig: Boolean = false
    ) {
        val pag = avatarFrame?.image_pag
        val image = avatarFrame?.image
        when {
            !pag.isNullOrEmpty() -> {
                strokeView?.visibility = View.GONE
                loadFile(null, pag) { success, file ->
                    if (success && file != null && file.exists()) {
                        imageView.visibility = View.GONE
                        pagView.visibility = View.VISIBLE
                        pagView.composition = PAGFile.Load(file.absolutePath)
                        pagView.setRepeatCount(-1)
                        pagView.play()
                    } else if (!image.isNullOrEmpty()) {
                        showFrameImage(image, imageView, pagView, isBig)
                    }
                }
            }
            !image.isNullOrEmpty() -> {
                strokeView?.visibility = View.GONE
                showFrameImage(image, imageView, pagView, isBig)
            }
            else -> {
                pagView.stop()
                pagView.visibility = View.GONE
                imageView.visibility = View.GONE
                strokeView?.visibility = View.VISIBLE
            }
        }
    }

    private fun showFrameImage(image: String, imageView: ImageView, pagView: PAGView, isBig: Boolean) {
        pagView.stop()
        pagView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        val size = if (isBig) 0 else 168
        ImageLoader.displayImage(imageView.context, image, imageView, false, size, size)
    }

    /**
     * 昵称后面显示用户的荣誉标签，标签放进 [userTagList]
     */
    fun userTag(userInfo: UserInfo, userTagList: MutableList<ChatMsgUserTag>, textView: TextView, context: Context?) {
        userInfo.honorTags?.let { userTagList.addAll(it) }
        val ssb = SpannableStringBuilder()
        ssb.addText(userInfo.nickname)
        userTagList.forEach { tag ->
            val res: Any = if (tag.img.isEmpty()) tag.res else tag.img
            ssb.addImage(
                context ?: textView.context, res, ScreenUtil.dp2px(tag.width / 3),
                ScreenUtil.dp2px(tag.height / 3), ScreenUtil.dp2px(2)
            ) {
                chatMsgUserTagOnClick(textView.context, tag)
            }
        }
        textView.text = ssb
    }

    /**
     * 点击标签：有跳转地址时跳转
     */
    fun chatMsgUserTagOnClick(context: Context, tag: ChatMsgUserTag) {
        val action = tag.action
        if (!action.isNullOrEmpty()) {
            CommonApp.iBridgeListener?.routeUrl(context, action)
        }
    }

    // ---------------------------------------------------------------- 动画

    /**
     * 缩放 + 左右摇摆
     */
    fun startShakeByPropertyAnim(
        view: View,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        repeat: Boolean
    ): ObjectAnimator {
        val scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1.0f), Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1.0f, 1.0f)
        )
        val scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1.0f), Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1.0f, 1.0f)
        )
        val rotateValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.1f, -shakeDegrees), Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees), Keyframe.ofFloat(0.4f, shakeDegrees), Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees), Keyframe.ofFloat(0.7f, -shakeDegrees), Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees), Keyframe.ofFloat(1.0f, 0f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXValuesHolder, scaleYValuesHolder, rotateValuesHolder)
        animator.duration = duration
        if (repeat) animator.repeatCount = ObjectAnimator.INFINITE
        return animator
    }

    /**
     * 系统设置里的动画时长缩放
     */
    fun animatorStatus(): Float {
        return Settings.Global.getFloat(CommonApp.application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
    }

    // ---------------------------------------------------------------- Fragment 保存恢复

    private const val KEY_FRAGMENTS = "store_fragments"

    /**
     * 页面被回收前记下各个 Fragment 的 tag
     */
    fun saveStoreFragments(fragments: List<Fragment>, outState: Bundle) {
        outState.putStringArrayList(KEY_FRAGMENTS, ArrayList(fragments.map { it.tag ?: "" }))
    }

    /**
     * 恢复时用系统重建的 Fragment 替换掉新建的，避免重复添加
     */
    fun reStoreFragments(fragments: MutableList<Fragment>, fragmentManager: FragmentManager, savedInstanceState: Bundle) {
        val tags = savedInstanceState.getStringArrayList(KEY_FRAGMENTS) ?: return
        tags.forEachIndexed { index, tag ->
            if (tag.isEmpty() || index >= fragments.size) return@forEachIndexed
            fragmentManager.findFragmentByTag(tag)?.let { fragments[index] = it }
        }
    }

    // ---------------------------------------------------------------- 应用 / 进程 / 设备

    fun isMainProcess(context: Context): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.app.Application.getProcessName()
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return processName == null || processName == context.packageName
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun checkApkExist(context: Context, packageName: String): Boolean = isAppInstalled(context, packageName)

    fun getVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
        } catch (e: Exception) {
            0
        }
    }

    fun getAppName(): String {
        val app = CommonApp.application
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    /**
     * 进程的线程数(/proc/<pid>/status 的 Threads)，读不到返回 -1
     */
    fun getProcessThreadsStatus(pid: String): Int {
        return try {
            File("/proc/$pid/status").readLines()
                .firstOrNull { it.startsWith("Threads:") }
                ?.substringAfter(":")?.trim()?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    fun logEventToFirebase(purchaseId: String?, currency: String, value: String) {
        FirebaseHandleUtils.addEvent("purchase", Bundle().apply {
            putString("item_id", purchaseId ?: "")
            putString("currency", currency)
            putString("value", value)
        })
    }

    // ---------------------------------------------------------------- DNS

    private val dnsExecutor = Executors.newSingleThreadExecutor()

    /**
     * 查询域名的 TXT 记录(备用接口域名放在 TXT 里)，回调第一条记录的文本，失败回调 ""。回调在主线程
     */
    fun getDnsTxt(domain: String, callback: (String) -> Unit) {
        val deliver: (String) -> Unit = { txt -> mainHandler.post { callback(txt) } }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            deliver("")
            return
        }
        try {
            DnsResolver.getInstance().rawQuery(
                null, domain, DnsResolver.CLASS_IN, TYPE_TXT, DnsResolver.FLAG_EMPTY,
                dnsExecutor, CancellationSignal(),
                object : DnsResolver.Callback<ByteArray> {
                    override fun onAnswer(answer: ByteArray, rcode: Int) {
                        deliver(if (rcode == 0) parseTxtAnswer(answer).firstOrNull() ?: "" else "")
                    }

                    override fun onError(error: DnsResolver.DnsException) {
                        deliver("")
                    }
                })
        } catch (e: Throwable) {
            Log.printStackTrace(e)
            deliver("")
        }
    }

    private const val TYPE_TXT = 16

    /**
     * 解析 DNS 应答报文里的 TXT 记录
     */
    fun parseTxtAnswer(message: ByteArray): List<String> {
        val result = ArrayList<String>()
        if (message.size < 12) return result
        fun u16(pos: Int) = ((message[pos].toInt() and 0xff) shl 8) or (message[pos + 1].toInt() and 0xff)
        val qdCount = u16(4)
        val anCount = u16(6)
        var pos = 12
        fun skipName() {
            while (pos < message.size) {
                val len = message[pos].toInt() and 0xff
                if (len == 0) { pos += 1; return }
                if (len and 0xc0 == 0xc0) { pos += 2; return }
                pos += len + 1
            }
        }
        repeat(qdCount) { skipName(); pos += 4 }
        repeat(anCount) {
            if (pos >= message.size) return result
            skipName()
            if (pos + 10 > message.size) return result
            val type = u16(pos)
            val rdLength = u16(pos + 8)
            pos += 10
            val end = pos + rdLength
            if (end > message.size) return result
            if (type == TYPE_TXT) {
                val sb = StringBuilder()
                var p = pos
                while (p < end) {
                    val len = message[p].toInt() and 0xff
                    sb.append(String(message, p + 1, minOf(len, end - p - 1), Charsets.UTF_8))
                    p += len + 1
                }
                result.add(sb.toString())
            }
            pos = end
        }
        return result
    }

    // ---------------------------------------------------------------- 倒计时

    /**
     * 倒计时，[onTick] 回调剩余毫秒数
     */
    class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long,
        private val onTickBlock: (Long) -> Unit,
        private val onFinishBlock: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            onTickBlock(millisUntilFinished)
        }

        override fun onFinish() {
            onFinishBlock()
        }
    }
}
