/*
 * Loads the splash style for the start screen and hands it to a lifecycle-bound observer.
 * loadSplashRes writes states into a shared StateFlow; it uses the stored event string when one is
 * saved and otherwise requests the style from the server. observeSplashRes reads that flow, waits
 * at most timeoutMillis between states, and reports loading, loaded or failed through callbacks.
 * Each loaded or failed outcome is saved back to preferences, so a later loadSplashRes call takes
 * the stored path without a request. Because the state is a StateFlow, the observer may start
 * before or after loading and still sees the latest state.
 */
package com.renmeza.Rhythm.ui.start

import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.UrlUtil
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.zennoza.lib.devicechecker.devicelibrary.utils.Md5Utils
import com.tellevio.flowRequest
import com.model.SplashResBean
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.FlowPreview
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object SplashResManager {
    /**
     * Created on first use without synchronisation. The !! turns a null service into a
     * NullPointerException at that first access, which happens inside getSplashRes on an IO
     * thread.
     */
    private val api by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitManager.getService(BaseApiService::class.java)!!
    }
    private val SPLASH_DIR = FileDirs.splashImgDir
    /**
     * Shared between loadSplashRes, which writes it, and observeSplashRes, which reads it. It
     * starts at NotLoaded and nothing here sets it back, so a later observer gets the last state
     * right away.
     */
    private val _statusFlow = MutableStateFlow<ResourceStatus>(ResourceStatus.NotLoaded)
    /**
     * Read each time one of the key-name getters below runs, so changing it changes the keys they
     * return.
     */
    var registerLoginStyle: PRhLoginActivity.BgScrollStyle = PRhLoginActivity.BgScrollStyle.DEFAULT

    fun loadSplashRes() {
        // Set before the coroutine starts, so an observer that is already collecting sees Loading
        // at once instead of NotLoaded, which it filters out.
        _statusFlow.value = ResourceStatus.Loading
        GlobalScope.launch(Dispatchers.IO) {
            // A stored event wins over the network; the bean then carries only img.event, as built
            // by getLocalSplashStyle.
            getLocalSplashStyle()?.let { item ->
                _statusFlow.value = ResourceStatus.Loaded(item)
            } ?: let {
                // flatMapConcat turns each network result into one Loaded or Failed state, in
                // order. Each state is copied into the StateFlow, which keeps only the newest.
                getSplashRes()
                    .flatMapConcat { transFlowDownloadImage(it) }
                    .collect { status ->
                        _statusFlow.value = status
                    }
            }
        }
    }

    /**
     * 观察闪屏加载状态
     *
     * ## 核心流程
     * 1. 过滤未加载状态，开始监听有效状态（Loading/Loaded/Failed）
     * 2. 启动超时控制（默认1秒）：若等待状态超时，返回Failed状态
     * 3. 状态处理：
     *    - Loading：触发加载中回调
     *    - Loaded：保存闪屏资源信息，触发加载完成回调后取消协程
     *    - Failed：触发错误回调后取消协程
     * 4. 异常处理：非主动取消异常触发错误回调
     */
    fun observeSplashRes(
        lifecycleScope: LifecycleCoroutineScope,
        onLoading: () -> Unit,
        onLoaded: (SplashResBean) -> Unit,
        onError: (Throwable) -> Unit,
        timeoutMillis: Long = 1000L
    ) {
        // launchWhenStarted suspends this block while the lifecycle is below STARTED and cancels
        // it when the scope ends.
        lifecycleScope.launchWhenStarted {
            try {
                // The StateFlow never completes, so this collection ends only through the timeout
                // value or the cancel calls below. For example, with the default 1000 ms, Loading
                // arrives and then nothing follows for 1000 ms; onTimeout emits
                // Failed(ResourceTimeoutCancellationException), onError runs and "REG_B" is
                // stored.
                _statusFlow.filterNot { it is ResourceStatus.NotLoaded }
                    .onTimeout(timeoutMillis, ResourceStatus.Failed(ResourceTimeoutCancellationException))
                    .onEach {
                        if (it is ResourceStatus.Loaded) {
                            it.splashResBean.img.event
                        }
                    }
                    .collect { status ->
                        when (status) {
                            is ResourceStatus.Loading -> {
                                onLoading.invoke()
                            }

                            is ResourceStatus.Loaded -> {
                                // Stored before the callback so that the next loadSplashRes
                                // returns this event from preferences.
                                setLocalSplashStyle(status.splashResBean.img.event)
                                onLoaded.invoke(status.splashResBean)
                                // Cancels the launchWhenStarted coroutine with the marker
                                // exception, which stops the collection; the catch below tells
                                // this marker apart from other cancellations and does not call
                                // onError for it.
                                cancel(ActiveCancellationException)
                            }

                            is ResourceStatus.Failed -> {
                                // A failed load also stores "REG_B", so the next launch takes the
                                // local path with that event instead of calling the server.
                                setLocalSplashStyle("REG_B")
                                onError.invoke(status.error ?: IllegalStateException("splash resource failed"))
                                cancel(ActiveCancellationException)
                            }

                            else -> {}
                        }
                    }
            } catch (e: Exception) {
                // Cancellations from outside, such as the lifecycle scope ending, are rethrown so
                // the coroutine finishes as cancelled; only the marker cancellation from above is
                // swallowed.
                if (e is CancellationException && e !is ActiveCancellationException) throw e
                // Any other exception, apart from cancellation, also writes the "REG_B" fallback
                // before reporting it, so the next launch has a stored style either way.
                if (e !is ActiveCancellationException) {
                    setLocalSplashStyle("REG_B")
                    onError.invoke(e)
                }
            }
        }
    }

    /**
     * 将网络请求结果转换为闪屏资源状态流
     *
     * ## 处理流程
     * 1. 网络请求成功：解析数据并转换为Loaded状态（包含闪屏信息）
     * 2. 发送失败：捕获异常，打印并写入日志
     * 3. 网络请求失败：直接转换为Failed状态，附带网络错误
     */
    private fun transFlowDownloadImage(splashResBean: NetworkResult<SplashResBean>) = flow {
        // Each network result becomes exactly one state. Success passes the server's bean on
        // unchanged; failure carries the network throwable, and if that is null observeSplashRes
        // replaces it.
        when (splashResBean) {
            is NetworkResult.SuccessResult -> {
                // Exceptions thrown while emitting are printed and written to the log rather than
                // turned into a Failed state.
                runCatching {
                    emit(ResourceStatus.Loaded(splashResBean.data))
                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                }
            }

            is NetworkResult.FailedResult -> emit(ResourceStatus.Failed(splashResBean.throwable))
        }
    }

    /**
     * 下载闪屏图片并返回下载状态流
     *
     * ## 核心逻辑
     * 1. 验证存储目录：若目标目录不存在则创建
     * 2. 生成本地文件：通过URL的MD5值和后缀名创建本地缓存文件
     * 3. 优先使用缓存：若文件已存在则直接返回已下载状态
     * 4. 网络下载：通过DownloadManager执行下载，处理不同下载状态
     * 5. 文件重命名：下载成功后将临时文件重命名为标准文件名
     * 6. 状态回调：对外发送下载成功/失败状态，并在完成后关闭流
     */
    private fun downloadImage(url: String): Flow<ImageDownloadStatus> {
        // 确保闪屏存储目录存在
        SPLASH_DIR.takeIf { !it.exists() }?.mkdirs()
        // For a URL ending in .png, the cache file is the MD5 of the full URL followed by .png
        // inside the splash directory, so the same URL always maps to the same file.
        val savePath = SPLASH_DIR.absoluteFile
        // 生成本地文件：使用URL的MD5作为文件名，保留原URL后缀
        val localFile = File(savePath, "${Md5Utils.string2MD5(url)}.${UrlUtil.getSuffix(url)}")
        return callbackFlow {
            // 若文件已存在，直接返回已下载状态
            if (localFile.exists()) {
                // A cached file completes the flow with one Downloaded value and no download is
                // started.
                trySend(ImageDownloadStatus.Downloaded(Uri.fromFile(localFile)))
                close()
                return@callbackFlow
            }
            // 使用DownloadManager下载图片
            DownloadManager.download(
                Apis.getAssetsFullUrl(url),
                savePath
            ) { status, current, total, file ->
                when (status) {
                    // 下载成功：重命名文件并返回Uri
                    DownloadManager.DownloadStatus.SUCCESS -> {
                        // The downloaded file is moved to the MD5-based name so the cache check
                        // above finds it next time; the Uri sent points to that name.
                        file?.renameTo(localFile)
                        trySend(ImageDownloadStatus.Downloaded(Uri.fromFile(localFile)))
                        close()
                    }
                    // 下载失败：返回错误状态
                    DownloadManager.DownloadStatus.FAILED -> {
                        trySend(ImageDownloadStatus.Failed(IllegalSplashImageDownloadStatusException("DownloadManager.DownloadStatus.FAILED")))
                        close()
                    }
                    // 下载取消：返回错误状态
                    DownloadManager.DownloadStatus.CANCELLED -> {
                        trySend(ImageDownloadStatus.Failed(IllegalSplashImageDownloadStatusException("DownloadManager.DownloadStatus.FAILED")))
                        close()
                    }
                    // 其他状态：不处理
                    else -> {}
                }
            }
            // Keeps the callbackFlow open until one of the callback branches calls close();
            // progress states fall into the else branch and emit nothing.
            awaitClose()
        }
    }

    /**
     * 从本地存储获取闪屏样式信息
     * @return 若本地存储中存在闪屏事件标识，则返回包含该事件的SplashResBean；
     *         否则返回null（表示本地无缓存样式）
     */
    private fun getLocalSplashStyle(): SplashResBean? {
        // "NO_SET" marks that nothing was stored. Any other value, including "REG_B" from a failed
        // load, becomes a bean with only the event set.
        return if (PreferenceManager.instance.splashStableEvent == "NO_SET") null
        else SplashResBean(
            img = SplashResBean.Img(
                event = PreferenceManager.instance.splashStableEvent
            )
        )
    }

    /**
     * 将闪屏样式的事件标识存入持久化介质
     *
     * @param event 闪屏样式的事件标识；持久化后可通过
     *              [PreferenceManager.instance.splashStableEvent] 获取
     *
     * 配合 [getLocalSplashStyle] 实现本地样式缓存
     */
    private fun setLocalSplashStyle(event: String) {
        PreferenceManager.instance.splashStableEvent = event
    }

    /**
     * 调用闪屏资源接口获取闪屏配置
     *
     * ## 核心流程
     * - 调用系统A/B测试接口，获取包含闪屏资源信息的响应流
     * - 通过flowRequest统一处理网络结果（成功/失败），返回NetworkResult流
     *
     * @return Flow<NetworkResult<SplashResBean>>
     *         - 成功：返回包含闪屏信息的SplashResBean
     *         - 失败：返回网络异常或接口错误信息
     */
    private fun getSplashRes(): Flow<NetworkResult<SplashResBean>> = flowRequest(api.systemAbtest())

    /**
     * If registerLoginStyle.scroll is x, this gives "splash_show_mode_x"; the two keys below
     * follow the same pattern with their own prefixes.
     */
    val splashShowedModeAfKeyName: String
        get() = "splash_show_mode_${registerLoginStyle.scroll}"

    val splashRegisterSuccessAfKeyName: String
        get() = "splash_register_mode_${registerLoginStyle.scroll}"

    val splashSplitRegisterSuccessAfKeyName: String
        get() = "splash_split_register_mode_${registerLoginStyle.scroll}"
}

/**
 * 超过 [timeoutMillis] 仍等不到下一个状态时，发出 [timeoutValue] 并结束
 */
@OptIn(FlowPreview::class)
private fun <T> Flow<T>.onTimeout(timeoutMillis: Long, timeoutValue: T): Flow<T> =
    timeout(timeoutMillis.milliseconds).catch { e ->
        if (e is TimeoutCancellationException) emit(timeoutValue) else throw e
    }
