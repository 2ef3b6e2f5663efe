/*
 * Keeps a fixed set of named assets cached on disk, and also fetches a list of animation and
 * gift-effect files whenever they are not already present. preload asks the resource API for the
 * current URLs and versions. preloadHandled then decides for each asset whether to reuse it,
 * download it again or pass it to the beauty flow. downloadAsset moves finished files into
 * assetsDir and records them in loadedAssets, which is saved to SharedPreferences. Callers waiting
 * on an asset are parked in callbacks, and each set is removed and invoked once when its download
 * ends. init must run first, because preferences is assigned there.
 */
package com.belviria.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.withMainDispatcher
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RequestBodyUtils
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.AssetsLoaderApiService
import com.belviria.common.troll.api.MenuConfigApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.model.H5StaticFileArray
import com.model.SkinPath
import com.model.SystemVal
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object AssetsPreLoader {
    /**
     * Only these names are accepted by the callback form of getAsset, and they are the names
     * requested from the resource API in preload.
     */
    private val assets = arrayOf("sound", "match_effect", "douyin_beauty")

    /**
     * Download target for named assets; each finished file is renamed here to its bare asset name,
     * so every asset has exactly one local path.
     */
    private val assetsDir = File(FileDirs.cacheDir, "assets")
    /**
     * Assigned only in init; loadPref and savePref read it, so any path that reaches them before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Guarded by synchronized(this) on every read and write in this object, and mirrored to
     * preferences by savePref.
     */
    private val loadedAssets = HashMap<String, Asset>()
    /**
     * True from the start of preload until its request succeeds or fails; while it is set,
     * getAsset reports nothing cached.
     */
    private var checkUpdating = false
    /**
     * Waiting listeners per asset name. Each set is removed as a whole when answered, so a
     * listener fires at most once, and adding the same lambda twice before that collapses to one
     * entry.
     */
    private val callbacks = HashMap<String, HashSet<(Asset?) -> Unit>>()
    var skinOpen = false
    var skinPath: SkinPath? = null
    /**
     * False while downloadBeauty or downloadBeautyHandle is working. loadEffectResource sends no
     * new request then, and preload's error path leaves the beauty listeners for the running
     * download to answer.
     */
    var beautyLoadFinish = true
    private var init = false
    /**
     * Returns the cached entry only if its file still exists on disk. A stale entry is dropped and
     * the pruned map is saved, so the next preload downloads that asset again.
     */
    fun getAsset(assetName: String): Asset? {
        // Returns null during a refresh even when a cached copy exists, because the refresh may
        // replace that copy.
        if (checkUpdating) return null
        val asset = synchronized(this) {
            loadedAssets[assetName]
        } ?: return null
        if (!File(asset.localPath).exists()) {
            synchronized(this) {
                loadedAssets.remove(assetName)
            }
            savePref()
            return null
        }
        return asset
    }

    /**
     * Answers at once from the cache when possible; otherwise parks the callback until
     * downloadAsset, downloadByUrl or preload's error path answers it.
     */
    fun getAsset(assetName: String, callback: (asset: Asset?) -> Unit) {
        Log.d("AAAA", "assetName: $assetName")
        // Names outside assets never get a download, so they are answered with null straight away
        // instead of being parked forever.
        if (assetName !in assets) return callback(null)
        getAsset(assetName)?.let {
            return callback(loadedAssets[assetName])
        }
        // The callback is registered before preload starts, so the answer cannot arrive before the
        // listener is in place.
        if (assetName !in callbacks) callbacks[assetName] = HashSet()
        callbacks[assetName]!!.add(callback)
        // A refresh already in flight will answer this name too, so a second request is not
        // started.
        if (!checkUpdating) {
            preload()
        }
    }

    /**
     * Runs once per process because of the init flag. The order matters: preferences must be set
     * before loadPref, and loadPref must run before preload, so that downloadByUrl can compare
     * against what was saved earlier.
     */
    fun init() {
        if (init) return
        init = true
        preferences = CommonApp.application.getSharedPreferences("assets_preloader", Context.MODE_PRIVATE)
        loadPref()
        preload()
        // Each call is skipped when the file already exists, so repeated launches only download
        // what is missing.
        preLoadFile("resource/pk_animal/pk.pag")
        preLoadFile("resource/diamond_vip_default.pag")
        preLoadFile("resource/diamond_vip_arabic.pag")
        preLoadFile("resource/s_vip_default.pag")
        preLoadFile("resource/s_vip_arabic.pag")

        preLoadFile("resource/game_max/fast3_default.pag")
        preLoadFile("resource/game_max/fast3_arabic.pag")
        preLoadFile("resource/game_max/friutgame_default.pag")
        preLoadFile("resource/game_max/friutgame_arabic.pag")
        preLoadFile("resource/game_max/goldenflower_default.pag")
        preLoadFile("resource/game_max/goldenflower_arabic.pag")
        preLoadFile("resource/game_max/slotgame_default.pag")
        preLoadFile("resource/game_max/slotgame_arabic.pag")

        preLoadFile("resource/android/room_road_background_1.pag")
        preLoadFile("resource/android/room_road_background_3.pag")
        preLoadFile("resource/room_road/room_road_lucky_gift.pag")
        preLoadFile("resource/android/room_road_background_hour_rank2.pag")
        preLoadFile("assets/pag/lucky_box_not_winning.pag")
        preLoadFile("assets/pag/lucky_box_winning.pag")
        preLoadFile("assets/pag/random_pk.pag")

        // Registered as not exported, so only broadcasts from inside this app trigger the refresh
        // done by receiver.
        ContextCompat.registerReceiver(
            CommonApp.application,
            receiver,
            IntentFilter("com.pelvonor.chat.action.userLogin"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Unregisters receiver when the process lifecycle reaches ON_DESTROY.
        watchrRemoveRegister()
    }

    /**
     * Resolves the asset through the callback form of getAsset, then unzips it into effectDir off
     * the main thread. It reports true once unzipFile returns, without checking its result, and
     * reports false only when no asset was obtained.
     */
    fun loadAssetFile(assetName: String, effectDir: File, callBack: (result: Boolean) -> Unit) {
        getAsset(assetName) {
            if (it != null) {
                AsyncTaskUtil.executeIOIntensiveTask {
                    OtherUtils.unzipFile(File(it.localPath), effectDir.absolutePath)
                    withMainDispatcher {
                        callBack(true)
                    }
                }
            } else {
                callBack(false)
            }
        }
    }

    fun loadEffectResource(callback: (asset: Asset?) -> Unit) {
        //这里key必须是 douyin_beauty
        val assetName = "douyin_beauty"
        // Registered before the beautyLoadFinish check, so a caller that arrives during a running
        // beauty download is still answered when that download ends.
        if (assetName !in callbacks) callbacks[assetName] = HashSet()
        callbacks[assetName]!!.add(callback)
        // While a beauty download runs, no second request is made; the running one removes and
        // answers this listener.
        if (!beautyLoadFinish) return
        AVChatStatusLogHelper.writerLog("loadEffectResource $assetName ")
        RetrofitManager.getService(AssetsLoaderApiService::class.java)
            ?.getResourceInfo(
                mapOf(
                    "infos" to "asset",
                    "asset_type" to assetName
                )
            )?.let { it ->
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(result: Any) {
                        // The response body is treated as a JSON string and parsed on an IO thread
                        // by loadEffectResourceHandled.
                        val response = result as BaseResponse<String>
                        AsyncTaskUtil.executeIOIntensiveTask {
                            loadEffectResourceHandled(response, assetName)
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Needs data to contain assetName mapped to a JSON object, for example {"douyin_beauty":
     * {"file": ..., "license": {...}}}. Any other shape returns without answering the parked
     * listeners.
     */
    private fun loadEffectResourceHandled(result: BaseResponse<String>, assetName: String) {
        val json = JSONObject(result.data)
        if (!json.has(assetName)) return
        if (json.get(assetName) !is JSONObject) return
        val obj = json.getJSONObject(assetName) ?: return
        AsyncTaskUtil.executeIOIntensiveTask {
            downloadBeauty(assetName, obj)
        }
    }


    private fun preloadWebAsset() {
        val keys = JsonArray()
        keys.add("h5_static_file_json")
        val jsonObject = JsonObject()
        jsonObject.add("keys", keys)
        RetrofitManager.getService(MenuConfigApiService::class.java)
            ?.getSystemVal(RequestBodyUtils.buildJSONRequestBody(JSONUtil.toJson(jsonObject)))
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(result: Any) {
                        val data = (result as BaseResponse<SystemVal?>).data ?: return
                        if (data.h5StaticFileJson.isNullOrEmpty()) {
                            return
                        }
                        val parseApps = JSONUtil.fromJSONArray(
                            data.h5StaticFileJson,
                            H5StaticFileArray::class.java
                        ) ?: return
                        for (app in parseApps) {
                            if (app.fileZip.isNullOrEmpty()) {
                                if (!app.filePath.isNullOrEmpty()) {
                                    val target = File(FileDirs.webFileDir, app.filePath)
                                    if (isInsideDir(FileDirs.webFileDir, target)) {
                                        FileUtils.deleteFile(target)
                                    }
                                }
                            }
                            if (app.fileZip.isNullOrEmpty()) {
                                continue
                            }
                            preLoadFile(app.fileZip, FileDirs.webFileDir.absolutePath)
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    private fun handleWebLocalAsset(time: Long) {
        if (FileUtils.getFolderSize(FileDirs.webFileDir) > 209715200L) {
            CrashStatusLogHelper.writerLog("web缓存超出200M，清除早期缓存缓存", 1)
            FileUtils.deleteFileByTime(FileDirs.webFileDir, time)
            handleWebLocalAsset(time / 4)
        }
    }


    /**
     * Skips the download when a file with the derived name already exists in either cacheDir or
     * fileDir. Otherwise it downloads into fileDir, and unzips into unzipPath only when one is
     * given and the downloaded file exists.
     */
    fun preLoadFile(fileUrl: String, unzipPath: String? = null) {
        val fileName = OtherUtils.getFileName(fileUrl)
        val sticherSoFile = File(FileDirs.cacheDir, fileName)
        val effectFile = File(FileDirs.fileDir, fileName)
        if (!sticherSoFile.exists() && !effectFile.exists()) {
            CrashStatusLogHelper.writerLog("资源文件不存在，文件路径：${effectFile.absolutePath}")
            val extractPath = FileDirs.fileDir
            DownloadManager.download(
                Apis.getAssetsFullUrl(fileUrl),
                extractPath
            ) { downloadStatus, progress, totalSize, downloadedFile ->
                when (downloadStatus) {
                    DownloadManager.DownloadStatus.SUCCESS -> {
                        CrashStatusLogHelper.writerLog("下载成功  ${Apis.getAssetsFullUrl(fileUrl)} ${downloadedFile?.absoluteFile}")
                        if (unzipPath.isNullOrEmpty()) {
                            return@download
                        }
                        if (downloadedFile?.exists() == true) {
                            OtherUtils.unzipFile(downloadedFile, unzipPath)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Every outcome ends by removing and answering the name's listeners on the main thread: with
     * the new Asset after a successful rename, and with null for a missing file, a failed rename,
     * FAILED or CANCELLED. Other statuses leave them parked.
     */
    private fun downloadAsset(name: String, url: String, version: Int = 0) {
        DownloadManager.download(Apis.getAssetsFullUrl(url), assetsDir) { status, progress, totalSize, file ->
            if (status == DownloadManager.DownloadStatus.SUCCESS) {
                // A version of 0 means the server gave none, so nothing is stored and
                // preloadHandled's version comparison never sees this download.
                if (version > 0) {
                    PreferenceManager.getInstance().put("${name}Version", version)
                }
                if (file == null || !file.exists()) {
                    AsyncTaskUtil.executeMainIntensiveTask {
                        callbacks.remove(name)?.forEach {
                            it(null)
                        }
                    }
                    return@download
                }
                val destFile = File(assetsDir, name)
                // Renaming gives the file the fixed name <assetsDir>/<name>, so the path stored in
                // preferences stays the same for every later version of the asset.
                if (file.renameTo(destFile)) {
                    val asset = Asset(name, url, destFile.absolutePath)
                    // The map is updated before savePref, so the saved set includes this asset.
                    synchronized(this) {
                        loadedAssets[name] = asset
                    }
                    savePref()
                    AsyncTaskUtil.executeMainIntensiveTask {
                        callbacks.remove(name)?.forEach {
                            it(asset)
                        }
                    }
                    return@download
                } else {
                    AsyncTaskUtil.executeMainIntensiveTask {
                        callbacks.remove(name)?.forEach {
                            it(null)
                        }
                    }
                }
            } else if (status == DownloadManager.DownloadStatus.FAILED || status == DownloadManager.DownloadStatus.CANCELLED) {
                AsyncTaskUtil.executeMainIntensiveTask {
                    callbacks.remove(name)?.forEach {
                        it(null)
                    }
                }
            }
        }
    }

    /**
     * Sets checkUpdating, requests every name in assets in one call and, independently of that
     * request, deletes webFileDir on an IO thread.
     */
    private fun preload() {
        checkUpdating = true
        // Builds the asset_type value by appending each name and a comma, then drops the last
        // character: "sound,match_effect,douyin_beauty," becomes
        // "sound,match_effect,douyin_beauty".
        val name = StringBuilder()
        this.assets.forEach {
            name.append(it)
            name.append(",")
        }
        RetrofitManager.getService(AssetsLoaderApiService::class.java)
            ?.getResourceInfo(
                mapOf(
                    "infos" to "asset",
                    "asset_type" to name.substring(0, name.length - 1)
                )
            )?.let { it ->
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        // Clears the flag first so that waiting and later callers are no longer
                        // blocked by getAsset's early null.
                        checkUpdating = false
                        this@AssetsPreLoader.assets.forEach { name ->
                            // A running beauty download answers its own callbacks.
                            if (name == "douyin_beauty" && !beautyLoadFinish) return@forEach
                            callbacks.remove(name)?.forEach {
                                it(null)
                            }
                        }
                        super.onError(e)
                    }

                    override fun onNextEvent(result: Any) {
                        // Cleared before preloadHandled runs, so that preloadHandled's own
                        // getAsset calls see the cache instead of an unconditional null.
                        checkUpdating = false
                        val response = result as BaseResponse<String>
                        AsyncTaskUtil.executeIOIntensiveTask {
                            preloadHandled(response)
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
        //清理模板
        AsyncTaskUtil.executeIOIntensiveTask {
            if (FileDirs.webFileDir.exists()) {
                FileUtils.deleteFile(FileDirs.webFileDir)
            }
        }


    }

    /**
     * Reads the skin settings and then handles each name in assets by the shape of its value: an
     * object with file goes to the beauty flow or to a versioned or plain download, an array lists
     * gift effects, and anything else is read as a URL string. Names missing from the response
     * leave their listeners waiting.
     */
    private fun preloadHandled(result: BaseResponse<String>) {
        val resources = JSONObject(result.data)
        skinOpen = resources.optBoolean("skin_open")
        resources.optJSONObject("skin_path_detail")?.let {
            skinPath = JSONUtil.fromJSON(it, SkinPath::class.java)
        }
        this@AssetsPreLoader.assets.forEach {
            if (!resources.has(it)) return@forEach
            if (resources.get(it) is JSONObject) {
                val obj = resources.getJSONObject(it)
                if (!obj.has("file")) return@forEach
                val url = obj.getString("file")
                if (it == "douyin_beauty") {
                    AsyncTaskUtil.executeIOIntensiveTask {
                        downloadBeauty(it, obj)
                    }
                } else if (obj.has("version")) {
                    // With no usable local copy, the stored version is reset to 0 so that any
                    // positive server version triggers a download. For example, with stored
                    // version 3 but the file deleted, version 3 from the server is still fetched.
                    if (getAsset(it) == null) {
                        PreferenceManager.getInstance().put("${it}Version", 0)
                    }
                    val version = obj.getInt("version")
                    val localVersion = PreferenceManager.getInstance().getInt("${it}Version")
                    // Only a strictly newer version downloads: server 4 over local 3 fetches,
                    // while server 3 over local 3 leaves the current copy and its listeners
                    // untouched.
                    if (version > localVersion) {
                        downloadByUrl(url, it, version)
                    }
                } else {
                    downloadByUrl(url, it)
                }
            } else if (resources.get(it) is JSONArray) {

                val jsonArray = resources.getJSONArray(it)
                val length: Int = jsonArray.length()
                for (i in 0 until length) {
                    val pagResource = jsonArray.getJSONObject(i).optString("pag_resource") ?: ""
                    val videoEffect540p = jsonArray.getJSONObject(i).optString("video_effect_540p") ?: ""
                    val videoEffect1080p = jsonArray.getJSONObject(i).optString("video_effect_1080p") ?: ""
                    // Chooses one file per entry in this order: pag_resource, then
                    // video_effect_1080p, then video_effect_540p. An entry with only a 540p value
                    // downloads that value, and one with all three empty passes an empty name.
                    if (pagResource.isNotEmpty()) {
                        downloadGiftEffect(pagResource)
                    } else {
                        if (videoEffect1080p.isNotEmpty()) {
                            downloadGiftEffect(videoEffect1080p)
                        } else {
                            downloadGiftEffect(videoEffect540p)
                        }
                    }
                }
            } else {
                // optString returns an empty string when the value is not usable as a string, and
                // that empty URL is still passed to downloadByUrl.
                val url = resources.optString(it) ?: ""
                downloadByUrl(url, it)
            }
        }
    }

    /**
     * Under the lock, a cached entry with the same URL and an existing file answers the listeners
     * immediately. Any other cached entry has its file deleted first, so a changed URL always
     * causes a fresh download rather than keeping two copies.
     */
    private fun downloadByUrl(url: String, asset: String, version: Int = 0) {
        synchronized(this) {
            if (loadedAssets.containsKey(asset) && loadedAssets[asset]!!.url == url && File(loadedAssets[asset]!!.localPath).exists()) {
                val loadedAsset = loadedAssets[asset]
                AsyncTaskUtil.executeMainIntensiveTask {
                    callbacks.remove(asset)?.forEach {
                        it(loadedAsset)
                    }
                }
                return
            }
            if (loadedAssets.containsKey(asset)) {
                val assetDeleteTemp = loadedAssets[asset]!!
                loadedAssets.remove(asset)
                File(assetDeleteTemp.localPath).delete()
                downloadAsset(asset, url, version)
            } else {
                downloadAsset(asset, url, version)
            }
        }
    }


    fun downloadGiftEffect(effectFileName: String) {
        val effectPath = FileDirs.giftEffectsDir
        // The file is looked up in giftEffectsDir by its derived name, so each effect is
        // downloaded only once until that file is removed.
        val file = File(effectPath.absolutePath, OtherUtils.getFileName(effectFileName))
        if (!file.exists()) {
            val fullUrl = Apis.getAssetsFullUrl(effectFileName)
            DownloadManager.download(fullUrl, effectPath.absolutePath) { downloadStatus, progress, totalSize, downloadedFile ->
                when (downloadStatus) {
                    DownloadManager.DownloadStatus.DOWNLOADING, DownloadManager.DownloadStatus.STARTED -> {
                        // Percentage of bytes received: 512 of 2048 gives 25. It is used only for
                        // logging here.
                        val totalProgress = ((progress.toFloat() / totalSize.toFloat()) * 100).toInt()
                        Log.e("CrashManager", "" + totalProgress)
                    }

                    DownloadManager.DownloadStatus.SUCCESS -> {
                        CrashStatusLogHelper.writerLog("下载成功  ${Apis.getAssetsFullUrl(effectFileName)} ${downloadedFile?.absoluteFile}")
                    }

                    else -> {
                        Log.e("CrashManager", "下载失败")
                    }
                }
            }
        }
    }

    /**
     * Reads the license start_time and compares it with the effect time stored after the last
     * successful install, to decide whether to install the beauty package again, report what is
     * already on disk, or give up. The files and folder checked at the start only feed the log
     * line.
     */
    private fun downloadBeauty(asset: String, jsonObject: JSONObject) {
        beautyLoadFinish = false
        val versionFile = File(File(File(FileDirs.beautyPath, "resource"), "ComposeMakeup"), "ComposeMakeup")
        val beautyResFolder = File(versionFile, "beauty_Android_fenbai_lite")
        val licenseDir = File(File(FileDirs.beautyPath, "resource"), "LicenseBag")
        val licenseFile = File(licenseDir, "torvalia_${CommonApp.application.packageName}.licbag")
        val licExists = licenseFile.exists()
        val beautyResFolderExists = beautyResFolder.exists()
        // For logging only: an empty string means the folder is missing, and null means it exists
        // but could not be listed.
        val beautyResFolderExistsFiles = if (beautyResFolderExists) {
            val files = beautyResFolder.listFiles()
            if (files != null) {
                JSONUtil.toJSON(files)
            } else {
                null
            }
        } else {
            ""
        }
        val beautyLicenseDirFile = if (licenseDir.exists()) {
            val files = licenseDir.listFiles()
            if (files != null) {
                JSONUtil.toJSON(files)
            } else {
                null
            }
        } else {
            ""
        }
        CrashStatusLogHelper.writerLog("beauty $licExists $beautyResFolderExists \n $beautyResFolderExistsFiles \n 更新美颜授权 $jsonObject} \n $beautyLicenseDirFile")
        val url = jsonObject.getString("file")
        // Without a license object, or without its start_time, the function just marks the flow
        // finished; the parked listeners are not answered here.
        if (!jsonObject.has("license") || jsonObject.get("license") !is JSONObject) {
            beautyLoadFinish = true
            return
        }
        val licenseNode = jsonObject.getJSONObject("license")
        val licenseNodeExists = licenseNode.has("start_time")
        if (!licenseNodeExists) {
            beautyLoadFinish = true
            return
        }
        val startTime = licenseNode.getString("start_time")
        val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // The start time is parsed with the pattern above, and a null parse result counts as 0.
        val timeLong = simpleDate.parse(startTime)?.time ?: 0L
        val localTime = PreferenceManager.getInstance().effectTime
        CrashStatusLogHelper.writerLog("本地时间：${System.currentTimeMillis()} localTime: $localTime timeLong: $timeLong ${callbacks.size}")
        // Installs when the server's start time is newer than the last installed one and has
        // already passed. For example, stored 0 and a start time an hour ago means install; the
        // same start time a day in the future means wait, and the existing files are used if
        // present.
        if (localTime < timeLong && System.currentTimeMillis() >= timeLong) {
            downloadBeautyHandle(timeLong, url, asset)
        } else {
            // When both the resource folder and the license file are present, the listeners are
            // still answered with null rather than an Asset.
            if (beautyResFolder.exists() && licenseFile.exists()) {
                beautyLoadFinish = true
                AsyncTaskUtil.executeMainIntensiveTask {
                    callbacks.remove(asset)?.forEach {
                        it(null)
                    }
                }
            } else {
                // Reinstalls because files are missing, and records 0 as the effect time, so any
                // start time already past will trigger another install on a later check.
                downloadBeautyHandle(0L, url, asset)
            }
        }
    }

    /**
     * Clears beautyPath with FileUtils.deleteFileNoDirectory, downloads the package into it and
     * unzips it there. Progress is published on beauty_download_progress: values below 100 while
     * downloading, 100 only after unzipping, and -1 on failure.
     */
    private fun downloadBeautyHandle(timeLong: Long, url: String, asset: String) {
        CrashStatusLogHelper.writerLog("更新美颜授权 $timeLong ${System.currentTimeMillis()} ${System.currentTimeMillis() > timeLong}")
        CrashStatusLogHelper.writerLog("删除原来美颜授权 ${FileDirs.beautyPath.absoluteFile}")
        FileUtils.deleteFileNoDirectory(FileDirs.beautyPath)
        DownloadManager.download(Apis.getAssetsFullUrl(url), FileDirs.beautyPath) { downloadStatus, progress, totalSize, downloadedFile ->
            val totalProgress = ((progress.toFloat() / totalSize.toFloat()) * 100).toInt()
            when (downloadStatus) {
                DownloadManager.DownloadStatus.SUCCESS -> {
                    if (downloadedFile?.exists() == true) {
                        Thread.sleep(1000)
                        OtherUtils.unzipFile(downloadedFile, FileDirs.beautyPath.absolutePath)
                        Thread.sleep(300)
                        val licenseDir = File(File(FileDirs.beautyPath, "resource"), "LicenseBag")
                        val licenseFile = File(
                            licenseDir,
                            "torvalia_${CommonApp.application.packageName}.licbag"
                        )
                        // The start time is stored only after a successful unzip, so a failed
                        // attempt leaves the old value and the next check tries again.
                        PreferenceManager.getInstance().effectTime = timeLong
                        beautyLoadFinish = true
                        LiveDataBus.get().with("beauty_download_progress").postValue(100)
                        CrashStatusLogHelper.writerLog("美颜授权下载成功  $url ${downloadedFile.absoluteFile} ${licenseFile.exists()} ${licenseFile.absoluteFile}")
                        AsyncTaskUtil.executeMainIntensiveTask {
                            callbacks.remove(asset)?.forEach {
                                // The listener receives an Asset with an empty name whose
                                // localPath is the whole beautyPath folder, not a single file.
                                it(
                                    Asset(
                                        "",
                                        url,
                                        FileDirs.beautyPath.absolutePath
                                    )
                                )
                            }
                        }
                    } else {
                        beautyLoadFinish = true
                        AsyncTaskUtil.executeMainIntensiveTask {
                            callbacks.remove(asset)?.forEach {
                                it(null)
                            }
                        }
                        LiveDataBus.get().with("beauty_download_progress").postValue(-1)
                        CrashStatusLogHelper.writerLog("美颜授权文件不存在  $url")
                    }

                }

                DownloadManager.DownloadStatus.DOWNLOADING, DownloadManager.DownloadStatus.STARTED -> {
                    if (downloadStatus == DownloadManager.DownloadStatus.STARTED) {
                        CrashStatusLogHelper.writerLog("开始下载美颜授权文件  $url")
                    }
                    // 设置UI进度
                    if (totalProgress < 100) {
                        LiveDataBus.get().with("beauty_download_progress").postValue(totalProgress)
                    }
                    Log.e("CrashManager", "$downloadedFile $url $totalProgress")
                }

                else -> {
                    beautyLoadFinish = true
                    // Unlike the other branches, these listeners are invoked directly on the
                    // thread running the download callback.
                    callbacks.remove(asset)?.forEach {
                        it(null)
                    }
                    LiveDataBus.get().with("beauty_download_progress").postValue(-1)
                    CrashStatusLogHelper.writerLog("美颜授权下载失败 $downloadStatus $url")
                }
            }

        }
    }


    /**
     * Rebuilds the map from "name,url,path" strings. Entries that do not split into exactly three
     * parts, or whose file no longer exists, are dropped, so a URL or path containing a comma
     * never survives a reload.
     */
    private fun loadPref() {
        val loaded = HashMap<String, Asset>()
        preferences.getStringSet("loaded_assets", HashSet())!!.forEach {
            val arr = it.split(",")
            if (arr.size != 3) return@forEach
            val file = File(arr[2])
            if (file.exists()) {
                loaded[arr[0]] = Asset(arr[0], arr[1], arr[2])
            }
        }
        // Swaps the map's contents in one locked step, so readers see either the old set or the
        // full new one.
        synchronized(this) {
            loadedAssets.clear()
            loadedAssets.putAll(loaded)
        }
    }

    /**
     * Copies the entries under the lock and writes them outside it; apply() saves asynchronously
     * and replaces the whole stored set each time.
     */
    private fun savePref() {
        val set = HashSet<String>()
        synchronized(this) {
            loadedAssets.values.forEach {
                set.add("${it.name},${it.url},${it.localPath}")
            }
        }
        preferences.edit().putStringSet("loaded_assets", set).apply()
    }

    private fun watchrRemoveRegister() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Any exception, such as unregistering a receiver that was never registered, is
                // ignored so that shutdown continues.
                try {
                    CommonApp.application.unregisterReceiver(receiver)
                } catch (e: Exception) {
                }
            }
        })
    }


    /**
     * Each delivery of the login action starts a full refresh via preload, even if one is already
     * running.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            preload()
        }
    }

    /**
     * savePref joins these three fields with commas, so loadPref can restore an entry only when
     * none of the fields contains a comma.
     */
    data class Asset(val name: String, val url: String, val localPath: String)
}
