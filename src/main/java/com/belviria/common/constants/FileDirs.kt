/*
 * Resolves the app's storage locations once, when the object is first used, deriving most of them
 * from one chosen cache directory or from the app's external files directories. Properties are
 * built in declaration order from those roots. Only the cache, files and web directories are
 * created by init; the rest are just paths until a caller creates them. The object also copies a
 * bundled asset into internal storage on demand.
 */
package com.belviria.common.constants

import android.content.Context
import android.os.Environment
import com.belviria.CommonApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileDirs {

    const val STICKER_PARENT_FILE = "stickers"
    const val STICKER_LOW_PARENT_FILE = "stickers-low"

    /**
     * The `!!` makes object initialization throw if the platform returns no cache dir, so no
     * member of this object can then be used.
     */
    val safeCacheDir: File = CommonApp.application.cacheDir!!
    fun getCacheDir(): File = cacheDir
    /**
     * Renaming the JVM getter avoids a signature clash with the explicit getCacheDir() above, and
     * the other getter pairs here work the same way.
     */
    @get:JvmName("cacheDir")
    val cacheDir: File = CommonApp.application.externalCacheDir ?: safeCacheDir
    fun getFileDir(): File = fileDir
    @get:JvmName("fileDir")
    val fileDir: File = File(cacheDir.parentFile, "files")
    val webFileDir: File = File(cacheDir, "webFiles")

    fun getGiftEffectsDir(): File = giftEffectsDir
    //横竖幅礼物动画文件路径
    @get:JvmName("giftEffectsDir")
    val giftEffectsDir: File = File(fileDir, "gift_effects")
    val beautyExtraModulePath: File = File(fileDir, "beauty_extra_module")

    @get:JvmName("getTXBeautyExtraModulePath")
    val txBeautyExtraModulePath: File = File(fileDir, "tx_beauty_extra_module")

    //语言检测模型
    val languageDetectorModulePath: File = File(fileDir, "lang_check_profiles")

    fun getMatchEffectPath(): File = matchEffectPath
    //比赛特效资源
    @get:JvmName("matchEffectPath")
    val matchEffectPath: File = File(fileDir, "match_effect")

    //人气值满球爆炸资源
    val withdrawPrizePath: File = File(fileDir, "withdraw_prize")

    //人气值扔漂流瓶资源
    val bottleResPath: File = File(fileDir, "bottle_res")

    //    漂流瓶里面红心资源
    val redHeartPath: File = File(fileDir, "red_heart")
    val againRed20Path: File = File(fileDir, "again_red_20")
    val richInPath: File = File(fileDir, "rich_in")

    //视频特效的资源文件路径
    val videoEffectPath: File = File(fileDir, "video_effect")
    val liveStreamerPath: File = File(fileDir, "live_streamer")
    val imgCacheDir: File = File(fileDir, "img")

    //声网的语音文件
    val rtcVoiceFile: File = File(fileDir, "rtc_voice")

    //开屏显示图
    val splashImgDir: File = File(fileDir, "splash_img")

    /**
     * Nullable because getExternalFilesDir returns null when that storage is unavailable.
     */
    val roadTrackPath: File? = CommonApp.application.getExternalFilesDir("road_track")

    //资源下载仓库目录
    val soundPath: File = File(fileDir, "sound")
    val bottomBarPath: File = File(fileDir, "bottom_bar")
    fun getStickerPath(): String = stickerPath
    @get:JvmName("stickerPath")
    val stickerPath: String =
        CommonApp.application.getExternalFilesDir("assets")?.absolutePath + File.separator + "resource" + File.separator + "StickerResource" + File.separator + STICKER_PARENT_FILE
    fun getStickerLowPath(): String = stickerLowPath
    @get:JvmName("stickerLowPath")
    val stickerLowPath: String =
        CommonApp.application.getExternalFilesDir("assets")?.absolutePath + File.separator + "resource" + File.separator + "StickerResource" + File.separator + STICKER_LOW_PARENT_FILE
    val beautyPath: File = CommonApp.application.getExternalFilesDir("assets") ?: File(
        fileDir,
        "assets"
    )

    val savePicDir: File = File(Environment.getExternalStorageDirectory(), "vshow")

    /**
     * Runs after the property initializers above, so cacheDir and fileDir are already set here.
     */
    init {
        cacheDir.mkdirs()
        fileDir.mkdirs()
        webFileDir.mkdirs()
    }

    // Copies an asset into the app's files dir once and returns its absolute path, or null on I/O failure
    fun copyAssetToFileSystem(context: Context, assetName: String): String? {
        val outputFile = File(context.filesDir, assetName)
        // An existing file is returned untouched, so a changed asset is not copied again.
        if (outputFile.exists()) return outputFile.absolutePath

        try {
            context.assets.open(assetName).use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while ((inputStream.read(buffer).also { length = it }) != -1) {
                        outputStream.write(buffer, 0, length)
                    }

                    outputStream.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Removes a partial copy so the exists check above cannot later return a truncated
            // file.
            outputFile.delete()
            return null
        }

        return outputFile.absolutePath
    }
}
