/*
 * Runs a face liveness check: a camera with a face-detector processor streams per-frame status
 * codes into one callback, which throttles on-screen hints and counts matching frames for the
 * prompted head action. Each centred face or completed action calls next(), which restarts the
 * countdown, drops the finished action index and either prompts a random remaining one or uploads
 * the captured photos. actionList and actionMap build up the per-action outcome, which syncResult
 * reports once before the activity closes with a code and message. The countdown timer only starts
 * from next(), and its expiry fails the check with the last recorded hint code.
 */
package com.renmeza.Rhythm.ui.mine.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.belviria.common.base.RootActivity
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.FileUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.zenroro.facemlkit.FaceDetectorProcessor
import com.zenroro.facemlkit.view.CameraSource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityRealFaceBinding
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PRhRealFaceActivity : RootActivity() {
    /**
     * Keys for both the tip strings and the actionMap entries; the action index picks one of them.
     */
    private val actionStr = arrayOf(
        "shaking_head",
        "please_smile",
        "nodding_up_down",
    )

    /**
     * Indices into actionStr that are still pending; next() removes the current one, and the check
     * finishes when the list is empty.
     */
    private val indexArr = arrayListOf(0, 1, 2)

    /**
     * Hint counters keyed by the numbers the detector branches below use; each branch bumps its
     * counter and shows its tip only after several events, then resets the counter.
     */
    private var actionCountHash = hashMapOf(
        9 to 0, //无脸
        8 to 0, //太近了，屏幕以外
        7 to 0, //太远了
        10 to 0,//动作
        11 to 0//环境太黑了
    )


    private var timeCount: TimeCount? = null
    private var localPath: String? = null
    private var localPath2: String? = null
    private var uniqid: String? = null
    private var cameraSource: CameraSource? = null
    private var action = 0
    /**
     * Last hint code recorded (-1 dim, -2 too far, -3 too near, -4 no face); TimeCount.onFinish
     * stores it as the failed action's result.
     */
    private var actionErrorResult = 0//错误结果
    /**
     * Matching frames counted for the current action; more than 4 (five frames) completes it.
     */
    private var actionCount = 0

    private var binding: ActivityRealFaceBinding? = null
    /**
     * Guards syncResult so the action report is sent only once, even if several failure paths
     * fire.
     */
    private var isSync = false
    private val actionMap = HashMap<String, Int>()
    private val actionList = ArrayList<String>()
    /**
     * Set on the first centred face; until then every frame that reaches the action check just
     * shows the viewfinder tip.
     */
    private var hasFace = false

    /**
     * Stops a second upload if next() empties indexArr again.
     */
    private var isUploading = false
    private var onlyCheckFace = false
    private var createdFrom: String = "" //认证来源
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealFaceBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Sets the window brightness field to full.
        window.attributes.screenBrightness = 1.0f

        binding?.tvTips?.setText(actionStr[action])

        // Closing by hand returns FACE_FAIL without syncing the action report;
        // FaceAuthManager.handleFrom runs only in the full auth flow, not the face-only check.
        binding?.ivClose?.setOnClickListener {
            close(FACE_FAIL, TranslateResource.getStringResources("not_detected_facial_motion"))
            if (!onlyCheckFace) {
                FaceAuthManager.handleFrom()
            }
        }


        //检查数据对象
        if (binding?.graphicOverlay == null) {

            CrashStatusLogHelper.writerLog(
                "认证流程 -> graphicOverlay is null",
                0
            )

        }
        localPath = intent.getStringExtra(FACE_LOCAL_PATH)
        localPath2 = intent.getStringExtra(FACE_LOCAL_PATH_2)
        uniqid = intent.getStringExtra(FACE_UNIQID)

        // The timeout is a count of FACE_TIME_UNIT ticks; a missing extra or 0 becomes 10, so the
        // countdown lasts 10 × 1500 ms = 15 s.
        var timeout = intent.getIntExtra(FACE_TIMEOUT, 10)
        onlyCheckFace = intent.getBooleanExtra(FACE_ONLY_AUTH, false)
        createdFrom = intent.getStringExtra(FACE_CREATED_FROM) ?: ""

        if (timeout == 0) {
            timeout = 10
        }

        // Created here but not started; next() starts it when the first face is centred.
        timeCount = TimeCount(timeout * FACE_TIME_UNIT, FACE_TIME_UNIT)

        createCameraSource()
        // With three indices, the first next() (on FACE_IN_CENTER) removes this pick, so two
        // actions are left to be prompted.
        action = indexArr.random()
        //提示动作
        binding?.tvTips?.setText(TranslateResource.getStringResources("face_in_viewfinder"))

        binding?.ivClose?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtil.getStatusBarHeight()
        }

        CrashStatusLogHelper.writerLog(
            "认证流程 -> 进入",
            0
        )
    }

    /**
     * Codes below 5 break the current streak; codes of 5 or more leave actionCount untouched.
     */
    private fun clearCount(faceAction: Int) {
        if (faceAction < 5) {
            actionCount = 0
        }
    }

    /**
     * Runs from onCreate and again from every onResume, each time installing a new
     * FaceDetectorProcessor; a camera nulled by a failed start is rebuilt here.
     */
    private fun createCameraSource() {
        if (cameraSource == null) {
            cameraSource = CameraSource(this, binding?.graphicOverlay)
        }
        try {
            cameraSource?.setMachineLearningFrameProcessor(
                FaceDetectorProcessor(this) { errorType, msg ->
                    when (errorType) {
                        // FACE_FAIL ends the check at once as a failure.
                        FaceDetectorProcessor.FACE_FAIL -> {
                            // Records the current action once in actionList and marks it -7 before
                            // syncing and closing.
                            if (!actionList.contains(actionStr[action])) {
                                actionList.add(actionStr[action])
                            }
                            actionMap[actionStr[action]] = -7
                            faceResult(FACE_FAIL, msg)
                            return@FaceDetectorProcessor
                        }
                        // Takes the first snapshot and advances; there is no return, so this code
                        // then reaches the action check below.
                        FaceDetectorProcessor.FACE_IN_CENTER -> {
                            //检测到人脸，抓拍并开始动作
                            taskPic()
                            hasFace = true
                            next()
                        }
                        FaceDetectorProcessor.FACE_TOO_FAR -> {
                            val count = actionCountHash[7]!!
                            // Shows the tip only on the 7th event since the last reset (count 0..5
                            // just increments, count 6 shows and resets) and records -2 for a
                            // later timeout.
                            if (count > 5) {
                                setTips(TranslateResource.getStringResources("please_come_closer"))
                                actionCountHash[7] = 0
                                actionErrorResult = -2
                            } else {
                                actionCountHash[7] = count + 1
                            }
                            return@FaceDetectorProcessor
                        }
                        FaceDetectorProcessor.FACE_TOO_NEAR -> {
                            val count = actionCountHash[8]!!
                            if (count > 5) {
                                setTips(TranslateResource.getStringResources("please_stay_away_screen"))
                                actionCountHash[8] = 0
                                actionErrorResult = -3
                            } else {
                                actionCountHash[8] = count + 1
                            }
                            return@FaceDetectorProcessor
                        }
                        FaceDetectorProcessor.FACE_NONE -> {
                            val count = actionCountHash[9]!!
                            if (count > 5) {
                                setTips(TranslateResource.getStringResources("face_in_viewfinder"))
                                actionCountHash[9] = 0
                                actionErrorResult = -4
                            } else {
                                actionCountHash[9] = count + 1
                            }
                            return@FaceDetectorProcessor
                        }
                        // Refreshes the action prompt every 6th normal frame, then falls through
                        // so the frame is still judged against the current action.
                        FaceDetectorProcessor.FACE_NORMAL -> {
                            val count = actionCountHash[10]!!
                            if (count > 4) {
                                setTips(TranslateResource.getStringResources(actionStr[action]))
                                actionCountHash[10] = 0
                            } else {
                                actionCountHash[10] = count + 1
                            }

                        }
                        FaceDetectorProcessor.FACE_LIGHT_DIM -> {
                            val count = actionCountHash[11]!!
                            // Dim light reacts sooner: the tip shows on every 3rd event and
                            // records -1.
                            if (count > 1) {
                                setTips(TranslateResource.getStringResources("please_make_light_brighter"))
                                actionCountHash[11] = 0
                                actionErrorResult = -1
                            } else {
                                actionCountHash[11] = count + 1
                            }
                            return@FaceDetectorProcessor
                        }
                    }
                    //是否有人脸
                    if (hasFace) {
                        // Each action accepts its own detector codes: 0 turning either way, 1 a
                        // smile, 2 raising or lowering the head; any other code goes to
                        // clearCount.
                        when (action) {
                            0 -> {
                                if (errorType == FaceDetectorProcessor.FACE_TURN_AROUND_LEFT || errorType == FaceDetectorProcessor.FACE_TURN_AROUND_RIGHT) {
                                    actionCount++
                                } else {
                                    //避免出现的情况
                                    clearCount(errorType)
                                }
                            }
                            1 -> {
                                if (errorType == FaceDetectorProcessor.FACE_SMILE) {
                                    actionCount++
                                } else {

                                    //避免出现的情况
                                    clearCount(errorType)
                                }
                            }
                            2 -> {
                                if (errorType == FaceDetectorProcessor.FACE_RISE || errorType == FaceDetectorProcessor.FACE_HANG_HEAD) {
                                    actionCount++
                                } else {

                                    //避免出现的情况
                                    clearCount(errorType)
                                }
                            }
                            else -> {
                                actionCount = 0
                            }
                        }
                        //连续次数
                        if (actionCount > 4) {

                            //防止出现重复的错误码
                            if (!actionList.contains(actionStr[action])) {
                                // The contains check lets an action count as done once; it is
                                // marked 1, then next() moves on and the streak restarts from
                                // zero.
                                actionList.add(actionStr[action])
                                actionMap[actionStr[action]] = 1
                                CrashStatusLogHelper.writerLog(
                                    "认证流程 -> 已完成动作 $actionList $actionMap",
                                    0
                                )

                                //切换动作
                                next()

                                //需要执行清零
                                actionCount = 0
                            }
                        }
                    } else {
                        //没有人脸时提示
                        binding?.tvTips?.setText(TranslateResource.getStringResources("face_in_viewfinder"))
                    }
                })

        } catch (e: Exception) {
            // Failing to build the processor marks the current action -5 and ends the check with
            // the exception message.
            if (!actionList.contains(actionStr[action])) {
                actionList.add(actionStr[action])
            }
            actionMap[actionStr[action]] = -5
            faceResult(FACE_FAIL, e.message ?: "")
            CrashStatusLogHelper.writerLog(
                "认证流程 -> " +
                        "Can not create image processor: " + e.message, 0
            )


        }
    }

    /**
     * Errors from stopping the timer or releasing the camera are swallowed so teardown always
     * finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            timeCount?.cancel()
            cameraSource?.release()
        } catch (e: Throwable) {
        }
    }

    /**
     * Stops frame delivery while in the background; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        try {
            cameraSource?.onStop()
            binding?.previewView?.stop()
        } catch (e: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        cameraSource?.onResume()
        // Must come before startCameraSource so a camera released after a failed start exists
        // again.
        createCameraSource()
        startCameraSource()
    }

    private fun startCameraSource() {
        cameraSource?.let { safeCamera ->
            try {
                safeCamera.setFacing(1)
                if (binding?.previewView == null) {
                    CrashStatusLogHelper.writerLog("认证流程 -> resume: Preview is null", 0)
                }
                if (binding?.graphicOverlay == null) {
                    CrashStatusLogHelper.writerLog("认证流程 -> resume: graphOverlay is null", 0)
                }
                // On any start failure the camera is released and set to null so the next onResume
                // builds a fresh one.
                binding?.previewView!!.start(safeCamera, binding?.graphicOverlay)
            } catch (e: Exception) {
                CrashStatusLogHelper.writerLog(
                    "认证流程 -> Unable to start camera source. $e ${e.message}",
                    0
                )
                safeCamera.release()
                cameraSource = null
            }
        }
    }

    /**
     * Builds two comma-joined lists in actionList order so positions line up; e.g. [please_smile,
     * nodding_up_down] with results 1 and -2 gives actions "please_smile,nodding_up_down" and
     * results "1,-2".
     */
    private fun syncResult(callback: () -> Unit) {
        if (isSync) {
            return
        }
        isSync = true
        val acts = StringBuffer()
        val resultStr = StringBuilder()
        actionList.forEach {
            if (acts.isNotEmpty()) {
                acts.append(",")
            }
            acts.append(it)

            if (resultStr.isNotEmpty()) {
                resultStr.append(",")
            }
            resultStr.append(actionMap[it])
        }
        CrashStatusLogHelper.writerLog(
            "认证流程 -> 同步认证步骤 $uniqid $acts $resultStr",
            0
        )

        // The callback runs after either success or error, so the activity closes whether the
        // report reached the server or not.
        apiProvider.faceLocalResult(
            mutableMapOf(
                "uniqid" to (uniqid ?: ""),
                "actions" to acts.toString(),
                "results" to resultStr.toString()
            ), {
                callback()

            }, {
                callback()
            }
        )

    }

    //人脸结果
    private fun faceResult(code: Int, msg: String, isRequest: Boolean = true) {
        // isRequest false skips the action report and closes straight away; upload error paths use
        // this.
        CrashStatusLogHelper.writerLog(
            "认证流程 -> 处理认证结果 $msg $isRequest",
            0
        )
        if (isRequest) {
            syncResult {
                close(code, msg)
            }
        } else {
            close(code, msg)
        }
    }

    //关闭
    private fun close(code: Int, msg: String) {
        // The result code passed is FACE_REQUEST_CODE (24); callers read the outcome from the
        // FACE_RESULT_CODE and FACE_RESULT_MSG extras.
        setResult(
            FACE_REQUEST_CODE, Intent().apply {
                putExtra(FACE_RESULT_CODE, code)
                putExtra(FACE_RESULT_MSG, msg)
            }
        )
        CrashStatusLogHelper.writerLog(
            "认证流程 -> " +
                    "结束 $code, $msg,$actionList, $actionMap", 0
        )
        finish()
    }

    //切换动作
    private fun next() {

        //暂停计时器
        timeCount?.cancel()
        //重启计时器
        timeCount?.start()

        //移除
        indexArr.remove(action)

        // next() first restarts the countdown for the new action and removes the finished index;
        // once none remain, the timer, tips, animation and time label are dropped, the photos are
        // uploaded and the preview stops.
        if (indexArr.isEmpty()) {
            //取消计时器
            timeCount?.cancel()
            //隐藏tips
            binding?.tvTips?.visibility = View.GONE
            //隐藏gif动画
            binding?.ivAnim?.visibility = View.GONE
            //隐藏时间
            binding?.tvTime?.visibility = View.GONE
            //提交
            upload()
            //停止摄像头
            binding?.previewView?.stop()
        } else {
            //当只剩最后一个动作时，准备抓拍
            if (indexArr.size == 1) {
                // With one action left, a second snapshot is taken; taskPic writes it to
                // localPath2 because ivPreview already carries a tag.
                taskPic()
            }

            // Picks the next action at random from what remains and switches the prompt text and
            // animation to match.
            action = indexArr.random()
            //切换文案
            binding?.tvTips?.setText(TranslateResource.getStringResources(actionStr[action]))
            //切换动画
            showAnim()
        }

    }

    private val apiProvider by lazy {
        UserApiProvider(this)
    }

    /**
     * A null or empty path saves nothing; otherwise any old cached file at the path is deleted and
     * the bitmap is written as JPEG at quality 90.
     */
    private fun saveFile(img: Bitmap, path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }

        FileUtils.deleteCacheFile(path)

        val file = File(path)
        val output = FileOutputStream(file)
        img.compress(Bitmap.CompressFormat.JPEG, 90, output)

        try {
            output.flush()
            output.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs through AsyncTaskUtil with this activity and sets the text only when it differs, since
     * the detector may send the same hint many frames in a row.
     */
    private fun setTips(str: String) {
        AsyncTaskUtil.executeMainIntensiveTask(this) {
            if (binding?.tvTips?.text.toString() != str) {
                binding?.tvTips?.setText(str)
            }
        }
    }

    //切换动画
    private fun showAnim() {
        // Maps the action index to its animated WebP; -1 for an unknown index skips loading.
        val max = when (action) {
            0 -> {
                R.drawable.ic_auth_turn_around
            }
            1 -> {
                R.drawable.ic_auth_smile
            }
            2 -> {
                R.drawable.ic_auth_hang_head
            }
            else -> {
                -1
            }
        }
        if (max != -1) {
            binding?.ivAnim?.let {
                ImageLoader.displayAnimatedWebp(
                    this@PRhRealFaceActivity,
                    max,
                    it
                )
            }
        }
    }

    //抓拍
    private fun taskPic() {
        try {
            cameraSource?.taskPic { bmp ->
                //保存文件
                if (binding?.ivPreview?.tag == null) {
                    // The first capture tags ivPreview and saves to localPath; every later capture
                    // overwrites localPath2.
                    binding?.ivPreview?.tag = localPath
                    saveFile(bmp!!, localPath)
                } else {
                    saveFile(bmp!!, localPath2)
                }
            }
        } catch (e: Exception) {
            // A capture failure marks the current action -6 and ends the check through faceResult.
            if (!actionList.contains(actionStr[action])) {
                actionList.add(actionStr[action])
            }
            actionMap[actionStr[action]] = -6

            faceResult(FACE_FAIL, e.message.toString())
            e.printStackTrace()
        }

    }


    //上传文件
    private fun upload() {
        if (isUploading) {
            return
        }
        isUploading = true

        PopLoading.outsideTouchable(false).show(this)

        // Only photos that exist on disk are sent, both under the same upload_file[] field, so
        // zero, one or two parts may go out.
        val f1 = File(localPath)
        val f2 = File(localPath2)

        val parts: ArrayList<MultipartBody.Part> = ArrayList()
        if (f1.exists()) {
            val requestFile = f1.asRequestBody("*/*".toMediaTypeOrNull())
            parts.add(MultipartBody.Part.createFormData("upload_file[]", f1.name, requestFile))
        }
        if (f2.exists()) {
            val requestFile = f2.asRequestBody("*/*".toMediaTypeOrNull())
            parts.add(MultipartBody.Part.createFormData("upload_file[]", f2.name, requestFile))
        }

        // The face-only check adds a created_from text part and uses a separate endpoint, whose
        // reply decides the outcome.
        if (onlyCheckFace) {
            val requestFile: RequestBody =
                createdFrom.toRequestBody("text/plain".toMediaTypeOrNull())
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("created_from", null, requestFile)
            parts.add(body)

            apiProvider.uploadCheckFaceFile(
                parts, onResultCallback = {
                    try {
                        val json = JSONObject(it)
                        // Success only when the JSON field result equals 1; a reply JSONObject
                        // can't parse lands in the empty catch, so faceResult is not called and
                        // only the loading pop is hidden.
                        faceResult(if (json.optInt("result") == 1) FACE_SUCCESS else FACE_FAIL, it, false)
                    } catch (e: Throwable) {
                    }
                    PopLoading.hide()
                },
                onCallBackError = {
                    val errorMsg = it.message
                    faceResult(
                        FACE_FAIL,
                        errorMsg ?: TranslateResource.getStringResources("not_detected_facial_motion"),
                        false
                    )
                    PopLoading.hide()
                })
        } else {
            // Here any successful reply counts as FACE_SUCCESS, and faceResult syncs the action
            // report before closing with the reply text as the message.
            apiProvider.uploadFaceFile(
                parts, onResultCallback = {
                    val code = FACE_SUCCESS
                    faceResult(
                        code, "$it"
                    )
                    PopLoading.hide()
                },
                onCallBackError = {
                    val errorMsg = it.message
                    faceResult(
                        FACE_FAIL,
                        errorMsg ?: TranslateResource.getStringResources("not_detected_facial_motion"),
                        false
                    )
                    PopLoading.hide()
                })
        }
    }

    //时间
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Shows the remaining whole 1500 ms units with an "s" suffix; with the default 15000
            // ms the first tick reads "10s".
            binding?.tvTime?.text = "${millisUntilFinished / FACE_TIME_UNIT}s";
        }

        override fun onFinish() {
            // Fails the current action with the last hint code only if it isn't already recorded,
            // then syncs and closes with FACE_FAIL_TIME_OUT.
            if (!actionList.contains(actionStr[action])) {
                actionList.add(actionStr[action])
                actionMap[actionStr[action]] = actionErrorResult
                faceResult(
                    FACE_FAIL_TIME_OUT,
                    TranslateResource.getStringResources("not_detected_facial_motion")
                )
            }
        }
    }

    companion object {
        private const val TAG = "RealFaceActivity"
        /**
         * Result codes returned in FACE_RESULT_CODE: 0 failure, 1 success, -1 timeout.
         */
        const val FACE_FAIL = 0
        const val FACE_SUCCESS = 1
        const val FACE_FAIL_TIME_OUT = -1

        /**
         * Milliseconds per countdown tick; also the multiplier for the timeout extra.
         */
        const val FACE_TIME_UNIT = 1500L


        const val FACE_LOCAL_PATH = "face_local_path"
        const val FACE_LOCAL_PATH_2 = "face_local_path_2"

        const val FACE_UNIQID = "face_uniqid"

        const val FACE_TIMEOUT = "face_timeout"

        const val FACE_RESULT_CODE = "face_result_code"

        const val FACE_RESULT_MSG = "face_result_msg"

        const val FACE_REQUEST_CODE = 24

        const val FACE_ONLY_AUTH = "onlyCheckFace"
        const val FACE_CREATED_FROM = "createdFrom"

        /**
         * @param context 上下文
         * @param localImg 本地上传的照片1
         * @param localImg2 本地上传的照片2
         * @param uniqid 唯一识别码
         */
        fun open(
            context: Activity,
            localImg: String,
            localImg2: String,
            uniqid: String,
            timeout: Int,
            onlyCheckFace: Boolean = false,
            createdFrom: String = ""
        ) {
            // Starts the check for a result with FACE_REQUEST_CODE; the two paths are where the
            // snapshots are written, and the uniqid is sent with the action report.
            context.startActivityForResult(
                Intent(
                    context,
                    PRhRealFaceActivity::class.java
                ).putExtra(
                    FACE_LOCAL_PATH,
                    localImg
                ).putExtra(
                    FACE_LOCAL_PATH_2,
                    localImg2
                ).putExtra(
                    FACE_UNIQID, uniqid
                ).putExtra(
                    FACE_TIMEOUT,
                    timeout
                ).putExtra(
                    FACE_ONLY_AUTH, onlyCheckFace
                ).putExtra(
                    FACE_CREATED_FROM, createdFrom
                ), FACE_REQUEST_CODE
            )
        }

    }
}
