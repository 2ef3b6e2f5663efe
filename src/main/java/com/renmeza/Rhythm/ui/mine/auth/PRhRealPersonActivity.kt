/*
 * Runs the real-person face verification screen: it loads the user's status from
 * PRhRealPersonViewModel and renders it through handleAuthState, keyed on the reply's
 * face_auth_status. The start button asks for camera permission and then either opens
 * PRhRealFaceActivity for local capture or gets a server token and runs FaceIdHandle.startDetect;
 * results are uploaded, and the replies go back into the same renderers. In onlyCheckFace mode the
 * status fetch is skipped, the root view is hidden while a check runs, and setCheckResultSuccessUI
 * or setCheckResultFailUI show the outcome. authState is shared by every path and is returned to
 * the caller in onBackPressed. userLocalFace, set from face_auth_sdk in replies, picks the
 * detection path, and delayHandle keeps at most one pending delayed action, which onDestroy
 * removes.
 */
package com.renmeza.Rhythm.ui.mine.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.belviria.common.utils.dp
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.toIntFix
import com.zenroro.faceidlibrary.FaceIdHandle
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityRealPersonBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class PRhRealPersonActivity : RootActivity() {

    companion object {
        /**
         * Starts the screen with the three flags as Intent extras. From an Activity it uses
         * request code 104, and onBackPressed answers with setResult(104, ...), so the caller can
         * read "result" and "mimiSameFace".
         */
        fun open(
            context: Context,
            onlyCheckFace: Boolean = false,
            createdFrom: String,
            mimiSameFace: Boolean = false
        ) {
            val intent = Intent(context, PRhRealPersonActivity::class.java)
            intent.putExtra("onlyCheckFace", onlyCheckFace)
            intent.putExtra("mimiSameFace", mimiSameFace)
            intent.putExtra("createdFrom", createdFrom)
            // Only an Activity can receive a result; any other Context gets a plain start, and
            // nothing comes back.
            if (context is Activity) {
                context.startActivityForResult(intent, 104)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Normal verification mode: no face-check-only flag, no mimiSameFace, and an empty
         * createdFrom.
         */
        fun open(context: Context) {
            open(context, false, "")
        }

        /**
         * The from strings are what callers pass as createdFrom. Only the string travels in the
         * Intent and on to viewModel.setCreatedFrom and PRhRealFaceActivity.open.
         */
        sealed class CreatedFrom(val from: String) {
            object RebindPhone : CreatedFrom("rebind_phone")
            data object UnbindAccount : CreatedFrom("unbind_account")
        }
    }

    /**
     * Assigned in onCreate. startFace checks isInitialized before it touches the binding in the
     * permission callback.
     */
    private lateinit var binding: ActivityRealPersonBinding

    private val viewModel: PRhRealPersonViewModel by viewModels()

    /**
     * Read from the Intent in onCreate. The failure callback in toCheckFace can reset it to false,
     * which switches the screen to ordinary verification.
     */
    private var onlyCheckFace = false

    /**
     * Passed to the view model's check calls. It also makes onBackPressed always return a result
     * and makes setCheckResultFailUI leave the screen on its own.
     */
    private var mimiSameFace = false

    /**
     * Sent to the view model once in onCreate and passed on to PRhRealFaceActivity in toLocalFace.
     */
    private var createdFrom: String = ""

    /**
     * The one pending runnable posted on binding.root. onDestroy removes it.
     */
    private var delayHandleCallback: Runnable? = null

    /**
     * Each call builds a new Runnable for its own action and replaces any pending one. Keeping a
     * single reference is what lets onDestroy remove the pending post.
     */
    private fun delayHandle(delay: Long, action: () -> Unit) {
        delayHandleCallback?.let { binding.root.removeCallbacks(it) }
        delayHandleCallback = Runnable {
            // Skips the action if the activity is already finishing, for example when back was
            // pressed during the delay.
            if (!isFinishing) {
                action()
            }
        }
        binding.root.postDelayed(delayHandleCallback, delay)
    }

    /**
     * Fetches the current verification status and renders it. It is called from onCreate, 2
     * seconds after an avatar change, and when a face check falls back to normal mode.
     */
    internal fun initData() {
        PopLoading.show(this)
        viewModel.getRealAuthStatus {
            PopLoading.hide()
            handleAuthState(it)
        }
    }

    /**
     * Normal-mode FaceID path: get a token from the server, run the SDK, then send its result to
     * realAuthResultFaceId.
     */
    private fun faceIdStartDetect() {
        PopLoading.show(this)
        this.viewModel.getRealAuthFaceIdToken {
            PopLoading.hide(this)
            // A blank or non-JSON reply (a failed request) ends the flow here, and realPersonBtn is
            // enabled again for a retry.
            if (!JSONUtil.isJSONObjectValid(it)) {
                binding.realPersonBtn.isEnabled = true
                return@getRealAuthFaceIdToken
            }
            val faceIdObj = JSONObject(it)
            // A reply with no token, or a blank one, is either a rebind error (status "err") or a
            // plain status object that handleAuthState can render.
            val token = if (faceIdObj.has("token")) faceIdObj.getString("token") else null
            if (token.isNullOrBlank()) {
                if (faceIdObj.has("status") && faceIdObj.getString("status") == "err") {
                    // 表示该用户被重新绑定新的手机，需要重新实名认证
                    val errMsg = faceIdObj.optString("err_msg", "failed")
                    processRecertifyAuthFailForReBindPhone(errMsg)
                } else {
                    handleAuthState(it)
                }

                return@getRealAuthFaceIdToken
            }
            val tokenStr = faceIdObj.getString("token")
            // megvii_host is read with getString, so a reply that carries a token must also carry
            // the host.
            val hostStr = faceIdObj.getString("megvii_host")

            // The token is masked in the log: "***" when it is present, empty otherwise. The host
            // is logged as it is.
            CrashStatusLogHelper.writerLog("服务器接口返回的token - ${if (tokenStr.isNullOrEmpty()) "" else "***"} host $hostStr", 1)
            LiveRoomManager.setOtherFunctionUserCamera(true)
            FaceIdHandle.startDetect(this, PreferenceManager.getInstance().appLanguage, tokenStr ?: "", hostStr, { responseCode, livenessId, volId, data ->
                binding.realPersonStatusTips.setTextColor(R.color.gray_3.resToColor())
                binding.realPersonStatusTips.visibility = View.GONE
                CrashStatusLogHelper.writerLog("调完sdk方法后 onPreFinish回调返回的token - ${if (volId.isNullOrEmpty()) "" else "***"}", 1)
                // The SDK success code 1000 is sent as "1", and any other code as its decimal
                // text, for example 2001 becomes "2001". Null ids and data become empty strings.
                realAuthResultFaceId(if (responseCode == 1000) "1" else responseCode.toString(), livenessId ?: "", volId ?: "", data ?: "")
            }, { error, errorCode ->
                if (error == "USER_CANCEL") {
                    FaceAuthManager.handleFrom()
                }
                binding.realPersonBtn.isEnabled = true
                binding.realPersonStatusTips.setTextColor(Color.parseColor("#FF3A35"))
                binding.realPersonStatusTips.visibility = View.VISIBLE
                binding.realPersonStatusTips.text = "$error $errorCode"
                binding.groupTextAndImageTips.visibility = View.GONE
            }, {
                // The third callback only writes the value it gets to the crash log.
                CrashStatusLogHelper.writerLog(it.toString(), 1)
            })
        }
    }

    /**
     * Uploads the SDK outcome, then renders the server's reply with handleAuthState, so the screen
     * shows whatever status the server now reports.
     */
    private fun realAuthResultFaceId(code: String, msg: String, token: String, data: String) {
        PopLoading.show(this)
        this.viewModel.uploadUserAuthResult(code, msg, token, data) {
            // 如果点了实名认证，得到最终结果就需要把 启动面容检测的loading关闭
            PopLoading.hide()
            handleAuthState(it)
        }
    }

    // 本地SDK 面部检测开始
    private fun localFaceStart() {
        // Local-first start: the faceStart reply decides between local capture and FaceID.
        PopLoading.show(this)
        viewModel.faceStart {
            PopLoading.hide(this)
            // A blank or non-JSON reply (a failed request) ends the flow here, and realPersonBtn is
            // enabled again for a retry.
            if (!JSONUtil.isJSONObjectValid(it)) {
                binding.realPersonBtn.isEnabled = true
                return@faceStart
            }
            val faceObj = JSONObject(it)
            // A usable reply needs a non-blank uniqid. Without one, the reply is treated as a
            // status object and rendered.
            if (faceObj.has("uniqid")) {
                val uid = faceObj.getString("uniqid")
                if (uid.isNullOrBlank()) {
                    handleAuthState(it)
                    return@faceStart
                }
            } else {
                handleAuthState(it)
                return@faceStart
            }
            val uid = faceObj.getString("uniqid")
            val timeout = faceObj.getString("action_timeout")
            // Only face_auth_sdk equal to "self" keeps the local path. Any other value falls back
            // to faceIdStartDetect, which gets its own token.
            userLocalFace = faceObj.has("face_auth_sdk") && faceObj.getString("face_auth_sdk") == "self"
            if (!userLocalFace || uid.isNullOrEmpty()) {
                faceIdStartDetect()
            } else {
                // 本地ETcFace
                toLocalFace(uid, timeout.toIntFix())
            }
        }
    }

    private fun startFace() {
        // The realPersonBtn click handler calls this after it disables the button, so both
        // outcomes of the permission request have to leave the button usable again.
        PermissionUtil.requestPermissions(TranslateResource.getStringResources(R.string.privacy_setting_voice_msg_hint), ActivityPermissionRequest.TAKE_PHOTO) {
            if (it) {
                if (!this::binding.isInitialized) return@requestPermissions
                // Runs the start on the root view's message queue instead of directly inside the
                // permission callback.
                binding.root.post {
                    // onlyCheckFace wins over userLocalFace. userLocalFace starts false, so FaceID
                    // is used until a reply has set face_auth_sdk to "self".
                    if (onlyCheckFace) {
                        toCheckFace()
                    } else {
                        // 判断开始面部认证，使用本地检测还是FaceId
                        if (userLocalFace) {
                            localFaceStart()
                        } else {
                            faceIdStartDetect()
                        }
                    }
                }
            } else {
                // Permission denied: the button disabled by the click is re-enabled, and a toast
                // explains the failure.
                binding.realPersonBtn.isEnabled = true
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.dating_speed_permission_failed))
            }
        }
    }

    /**
     * Makes sure the image cache directory exists and hands two fixed file paths in it to
     * PRhRealFaceActivity. Its reply comes back through onActivityResult under FACE_REQUEST_CODE.
     */
    private fun toLocalFace(uniqid: String, action_timeout: Int) {
        val imgCacheDir = FileDirs.imgCacheDir
        if (!imgCacheDir.exists()) {
            imgCacheDir.mkdirs()
        }
        val savePathDir = File(imgCacheDir, "face_local.jpg")
        val savePathDir2 = File(imgCacheDir, "face_local2" + ".jpg")
        PRhRealFaceActivity.open(this, savePathDir.absolutePath, savePathDir2.absolutePath, uniqid, action_timeout, onlyCheckFace, this.createdFrom)
    }

    /**
     * True only after a reply whose face_auth_sdk equals "self". startFace reads it to choose the
     * detection path.
     */
    private var userLocalFace: Boolean = false

    /**
     * The last known result. It takes face_auth_status from handleAuthState, 1 after a successful
     * check, -1 after a failed check, a rebind error or the start of check mode, and 0 when a
     * check cannot start. onBackPressed returns it as a string.
     */
    private var authState: Int = 0

    /**
     * Renders a status reply. A null reply does nothing. auth_photo and face_auth_sdk are applied
     * even when face_auth_status is missing, and a reply without face_auth_status stops there. A
     * reply that is not JSON, such as "abc", or a non-integer status throws JSONException, which
     * is caught, and the views are left as they were.
     */
    private fun handleAuthState(json: String?) {
        try {
            if (json == null) return
            val jsonObj = JSONObject(json)
            if (jsonObj.has("auth_photo")) {
                val auth_photo = jsonObj.getString("auth_photo")
                ImageLoader.displayImage(this, auth_photo, binding.realPersonAvatar)
            }
            if (jsonObj.has("face_auth_sdk")) {
                userLocalFace = jsonObj.getString("face_auth_sdk") == "self"
            }
            if (!jsonObj.has("face_auth_status")) return
            val status = jsonObj.getInt("face_auth_status")
            authState = status
            // Baseline for every status: tips and status views are hidden, and the avatar button
            // is shown with a 16dp margin, so each branch below only turns on what it needs.
            binding.groupTextAndImageTips.visibility = View.GONE
            binding.realPersonTips.visibility = View.GONE
            binding.groupCustom.visibility = View.GONE
            binding.realPersonStatus.visibility = View.GONE
            binding.realPersonSetAvatar.visibility = View.VISIBLE
            binding.realPersonSetAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomMargin = 16.dp
            }
            // Status 0 and unknown values show the start button, enabled. 1 shows success, 5 shows
            // checking, and 2, 3, 4 and 6 show failure or prompt layouts. For example,
            // {"face_auth_status":2,"msg":"m"} hides the start button, shows groupCustom and the
            // filled avatar button with a 72dp bottom margin, and shows "m" as the tip.
            when(status) {
                0 -> {
                    binding.realPersonSetAvatar.setBackgroundResource(R.drawable.selector_btn_purple_border_5259f7_r30)
                    binding.realPersonSetAvatar.setTextColor(R.color.main_color_purple.resToColor())
                    binding.realPersonTips.visibility = View.VISIBLE
                    binding.realPersonBtn.visibility = View.VISIBLE
                    binding.realPersonStatusTips.visibility = View.INVISIBLE
                    binding.realPersonStatusText.visibility = View.INVISIBLE
                    binding.realPersonBtn.isEnabled = true
                }
                1 -> {
                    binding.realPersonSetAvatar.visibility = View.GONE
                    binding.realPersonBtn.visibility = View.GONE
                    showSuccessMsg(jsonObj)
                    binding.realPersonStatus.visibility = View.VISIBLE
                    binding.realPersonStatusText.visibility = View.VISIBLE
                }
                2 -> {
                    binding.realPersonBtn.visibility = View.GONE
                    binding.groupCustom.visibility = View.VISIBLE
                    binding.realPersonSetAvatar.setBackgroundResource(R.drawable.selector_btn_purple_5259f7_r30)
                    binding.realPersonSetAvatar.setTextColor(Color.WHITE)
                    showFailMsg(jsonObj)
                    binding.realPersonStatus.visibility = View.VISIBLE
                    binding.realPersonStatusText.visibility = View.VISIBLE
                    binding.realPersonSetAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        this.bottomMargin = 72.dp
                    }
                }
                3 -> {
                    binding.realPersonBtn.visibility = View.GONE
                    binding.realPersonSetAvatar.visibility = View.GONE
                    showFailMsg(jsonObj)
                    binding.realPersonStatus.visibility = View.VISIBLE
                    binding.realPersonStatusText.visibility = View.VISIBLE
                    binding.groupCustom.visibility = View.VISIBLE
                }
                5 -> {
                    binding.realPersonBtn.visibility = View.GONE
                    binding.realPersonSetAvatar.visibility = View.GONE
                    showFailMsg(jsonObj)
                    // showFailMsg has just set the error icon and the failure text, so these lines
                    // must come after it to replace them with the checking text and icon.
                    binding.realPersonStatusText.text = TranslateResource.getStringResources("checking")
                    binding.realPersonStatus.setImageResource(R.drawable.icon_status_checking)
                    binding.realPersonStatus.visibility = View.VISIBLE
                    binding.realPersonStatusText.visibility = View.VISIBLE
                }
                6 -> {
                    binding.groupCustom.visibility = View.VISIBLE
                    showFailMsg(jsonObj)
                    // Status 6 keeps the start button, relabelled for recertification and enabled,
                    // next to the failure message.
                    binding.realPersonBtn.text = TranslateResource.getStringResources("recertify")
                    binding.realPersonStatus.visibility = View.VISIBLE
                    binding.realPersonStatusText.visibility = View.VISIBLE
                    binding.realPersonBtn.visibility = View.VISIBLE
                    binding.realPersonBtn.isEnabled = true
                }
                // Status 4 asks for a clear photo in red and keeps both the tips and the start
                // button available.
                4 -> {
                    binding.groupTextAndImageTips.visibility = View.VISIBLE
                    binding.realPersonBtn.visibility = View.VISIBLE
                    binding.realPersonStatusTips.visibility = View.VISIBLE
                    binding.realPersonStatusTips.setTextColor(Color.parseColor("#FF3A35"))
                    binding.realPersonStatusTips.text = TranslateResource.getStringResources("upload_clear_photo_of_yourself_first")
                    binding.realPersonTips.visibility = View.VISIBLE
                    binding.realPersonBtn.isEnabled = true
                }
                else -> {
                    // Unknown status values get the same layout as 0, and the text-and-image tips
                    // are shown as well.
                    binding.groupTextAndImageTips.visibility = View.VISIBLE
                    binding.realPersonSetAvatar.setBackgroundResource(R.drawable.selector_btn_purple_border_5259f7_r30)
                    binding.realPersonSetAvatar.setTextColor(R.color.main_color_purple.resToColor())
                    binding.realPersonTips.visibility = View.VISIBLE
                    binding.realPersonBtn.visibility = View.VISIBLE
                    binding.realPersonStatusTips.visibility = View.INVISIBLE
                    binding.realPersonStatusText.visibility = View.INVISIBLE
                    binding.realPersonBtn.isEnabled = true
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Shared failure text for statuses 2, 3, 5 and 6. Given msg, it is shown, and when other_user
     * is present the start and avatar buttons are hidden. Only the first match of other_user
     * inside msg is coloured red. For msg "matched u123 now" and other_user "u123", index is 8 and
     * the span covers 8 to 12. With no match, msg is shown plain. Without msg, the tip is hidden.
     */
    private fun showFailMsg(json: JSONObject) {
        binding.realPersonStatus.setImageResource(R.drawable.icon_status_error)
        binding.realPersonStatusTips.setTextColor(resources.getColor(R.color.gray_8))
        binding.realPersonStatusText.text = TranslateResource.getStringResources("certification_fail")
        if (json.has("msg")) {
            val msg = json.optString("msg")
            if (json.has("other_user")) {
                binding.realPersonBtn.visibility = View.GONE
                binding.realPersonSetAvatar.visibility = View.GONE
                val otherUser = json.getString("other_user")
                val index = msg.indexOf(otherUser)
                if (index >= 0) {
                    // highlight the other user's name inside the message
                    val builder = SpannableStringBuilder(msg)
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF3A35")), index, otherUser.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.realPersonStatusTips.text = builder
                } else {
                    binding.realPersonStatusTips.text = msg
                }
            } else {
                binding.realPersonStatusTips.text = msg
            }
            binding.realPersonStatusTips.visibility = View.VISIBLE
        } else {
            binding.realPersonStatusTips.setTextColor(R.color.gray_3.resToColor())
            binding.realPersonStatusTips.visibility = View.GONE
        }
    }

    /**
     * Success text: the server's msg if one is present, otherwise the default real_name_dec
     * string.
     */
    private fun showSuccessMsg(json: JSONObject) {
        binding.realPersonStatus.setImageResource(R.drawable.icon_status_success)
        binding.realPersonStatusText.text = TranslateResource.getStringResources("certification_success")
        if (json.has("msg")) {
            binding.realPersonStatusTips.text = json.optString("msg")
        } else {
            binding.realPersonStatusTips.text = TranslateResource.getStringResources("real_name_dec")
        }
        binding.realPersonStatusTips.setTextColor(R.color.gray_3.resToColor())
        binding.realPersonStatusTips.visibility = View.VISIBLE
    }

    /**
     * In the mimiSameFace and onlyCheckFace modes, makes the hidden root visible, then clicks back
     * after 1.5 seconds so onBackPressed returns the result. In normal mode it does nothing.
     */
    private fun handleBack() {
        if (mimiSameFace || onlyCheckFace) {
            binding.root.visibility = View.VISIBLE
            delayHandle(1500) {
                binding.llBack.performClick()
            }
        }
    }

    /**
     * Failure layout for a face check. In onlyCheckFace mode errorMsg may be a JSON reply. For
     * {"msg":"blurry","face_auth_image":"u"}, the image u is shown and "blurry" becomes the tip,
     * while a plain string such as "USER_CANCEL 1" is shown as it is. A JSON reply without msg
     * gives "" from optString.
     */
    private fun setCheckResultFailUI(errorMsg: String) {
        // A local copy of the parameter so the JSON branch can replace it with the parsed msg.
        var errorMsg = errorMsg
        binding.groupTextAndImageTips.visibility = View.GONE
        binding.realPersonStatusText.visibility = View.VISIBLE
        binding.realPersonTips.visibility = View.GONE
        binding.realPersonStatus.setImageResource(R.drawable.icon_status_error)
        binding.realPersonStatus.visibility = View.VISIBLE
        if (onlyCheckFace) {
            try {
                val json = JSONObject(errorMsg)
                val faceImage = json.optString("face_auth_image")
                ImageLoader.displayImage(this, faceImage, binding.realPersonAvatar)
                errorMsg = json.optString("msg")
            } catch (ex: Throwable) {
                // not a JSON result; the message is shown as it is
            }
            // Only check mode records -1. In normal mode authState keeps its last server status.
            authState = -1
            binding.realPersonStatusText.text = TranslateResource.getStringResources("setting_verification_failure")
            binding.realPersonBtn.text = TranslateResource.getStringResources("setting_retrieve_certificate")
            binding.realPersonBtn.visibility = View.VISIBLE
            binding.groupCustom.visibility = View.VISIBLE
        } else {
            binding.realPersonStatusText.text = TranslateResource.getStringResources("certification_fail")
            binding.realPersonBtn.text = TranslateResource.getStringResources("recertify")
        }
        binding.realPersonBtn.isEnabled = true
        binding.realPersonSetAvatar.visibility = View.INVISIBLE
        binding.realPersonStatusTips.text = errorMsg
        // An empty message leaves the tip's visibility as it was.
        if (errorMsg.isNotEmpty()) {
            binding.realPersonStatusTips.visibility = View.VISIBLE
            binding.realPersonStatusTips.setTextColor(R.color.gray_3.resToColor())
        }

        // Only mimiSameFace leaves the screen by itself after a failure. onlyCheckFace alone stays
        // on screen so the user can retry.
        if (mimiSameFace) handleBack()
    }

    /**
     * Success layout for a face check. It shows face_auth_image when the message is JSON, sets
     * authState to 1, and leaves the screen through handleBack in either special mode.
     */
    private fun setCheckResultSuccessUI(successMsg: String) {
        try {
            val json = JSONObject(successMsg)
            val faceImage = json.optString("face_auth_image")
            ImageLoader.displayImage(this, faceImage, binding.realPersonAvatar)
        } catch (ex: Throwable) {
            // not a JSON result; keep the current avatar
        }
        binding.realPersonStatus.setImageResource(R.drawable.icon_status_success)
        binding.realPersonStatusText.text = TranslateResource.getStringResources("setting_verification_success")
        binding.realPersonStatusTips.visibility = View.GONE
        binding.realPersonBtn.visibility = View.GONE
        binding.groupCustom.visibility = View.GONE
        authState = 1

        handleBack()
    }

    /**
     * Title and customer-service text depend on onlyCheckFace. This is called again when
     * toCheckFace switches to normal mode.
     */
    private fun setTitleValue() {
        binding.tvTitle.text = if (onlyCheckFace) {
            TranslateResource.getStringResources("setting_identification")
        } else {
            TranslateResource.getStringResources("auth")
        }
        binding.tvCustomer.text = if (onlyCheckFace) {
            TranslateResource.getStringResources("setting_contact_service")
        } else {
            TranslateResource.getStringResources("authentication_please_contact_customer_service")
        }
    }

    /**
     * Face-check entry. The root is hidden until a result or a fallback makes it visible again.
     */
    private fun toCheckFace() {
        PopLoading.show(this)
        binding.root.visibility = View.INVISIBLE
        viewModel.faceCheckStart(mimiSameFace, { faceCheckStartJson ->
            if (faceCheckStartJson.isNullOrEmpty()) {
                PopLoading.hide()
                toLocalFace("", 30)
            } else {
                // Defaults used if parsing fails early. If only action_timeout is missing,
                // getString throws after face_auth_sdk was read, and the timeout stays "30".
                var uid = ""
                var faceTypeVal = "self"
                var action_timeout = "30"

                try {
                    val faceObj = JSONObject(faceCheckStartJson)
                    if (faceObj.has("uniqid")) {
                        if (!faceObj.getString("uniqid").isNullOrBlank()) {
                            uid = faceObj.getString("uniqid")
                        }
                    }
                    // optString gives "" when face_auth_sdk is absent, so faceTypeVal becomes ""
                    // rather than keeping "self".
                    faceTypeVal = faceObj.optString("face_auth_sdk")
                    action_timeout = faceObj.getString("action_timeout")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only the one value tested here goes to toFaceIdCheckFace. Any other value,
                // including "", goes to local capture. The loading popup stays up, and
                // toFaceIdCheckFace shows and hides it itself.
                if (faceTypeVal == "megvii") {
                    toFaceIdCheckFace()
                } else {
                    PopLoading.hide()
                    // 本地ETcFace
                    toLocalFace(uid, action_timeout.toIntFix())
                }
            }

        }, {
            // The check cannot start: after 2 seconds the screen drops check mode, resets
            // authState to 0, redoes the titles and loads the normal status.
            PopLoading.hide()
            delayHandle(2000) {
                binding.root.visibility = View.VISIBLE
                authState = 0
                onlyCheckFace = false
                setTitleValue()
                initData()
            }
        })
    }

    /**
     * FaceID path for check mode. It mirrors faceIdStartDetect but uses the check endpoints with
     * mimiSameFace and ends in the check result layouts.
     */
    private fun toFaceIdCheckFace() {
        PopLoading.show(this)
        this.viewModel.getCheckFaceFaceIdToken(mimiSameFace) { jsonString ->
            PopLoading.hide()
            // A blank reply ends the flow here.
            if (jsonString.isNullOrBlank()) return@getCheckFaceFaceIdToken
            val faceIdObj = JSONObject(jsonString)
            val token = if (faceIdObj.has("token")) faceIdObj.getString("token") else null
            if (token.isNullOrBlank()) {
                if (faceIdObj.has("status") && faceIdObj.getString("status") == "err") {
                    // 表示该用户被重新绑定新的手机，需要重新实名认证
                    val errMsg = faceIdObj.optString("err_msg", "failed")
                    processRecertifyAuthFailForReBindPhone(errMsg)
                } else {
                    handleAuthState(jsonString)
                }

                return@getCheckFaceFaceIdToken
            }
            val tokenStr = faceIdObj.getString("token")
            val hostStr = faceIdObj.getString("megvii_host")

            CrashStatusLogHelper.writerLog("服务器接口返回的token - ${if (tokenStr.isNullOrEmpty()) "" else "***"} host $hostStr", 1)
            LiveRoomManager.setOtherFunctionUserCamera(true)
            FaceIdHandle.startDetect(this, PreferenceManager.getInstance().appLanguage, tokenStr ?: "", hostStr, { responseCode, livenessId, volId, data ->
                CrashStatusLogHelper.writerLog("调完sdk方法后 onPreFinish回调返回的token - ${if (volId.isNullOrEmpty()) "" else "***"}", 1)
                PopLoading.show(this)
                this.viewModel.uploadCheckFaceFaceIdResult(mimiSameFace, if (responseCode == 1000) "1" else responseCode.toString(), livenessId ?: "", volId ?: "", data ?: "") {
                    binding.root.visibility = View.VISIBLE
                    PopLoading.hide()
                    // Success needs a reply that parses with result equal to 1. {"result":1}
                    // succeeds. {"result":0,"status":"err","err_msg":"x"} goes to the rebind
                    // layout with "x". {"result":0} goes to setCheckResultFailUI with the raw
                    // JSON.
                    var success = !it.isNullOrEmpty() && try {
                        val jsonResult = JSONObject(it)
                        jsonResult.optInt("result") == 1
                    } catch (e: Exception) {
                        false
                    }
                    if (!success) {
                        // A reply that cannot be parsed becomes an empty object, so it has no
                        // status and is passed to setCheckResultFailUI as raw text.
                        val json = try { JSONObject(it ?: "") } catch (e: JSONException) { JSONObject() }
                        if (json.has("status")) {
                            val status = json.getString("status")
                            if (status == "err") {
                                // 表示该用户被重新绑定新的手机，需要重新实名认证
                                val errMsg = json.optString("err_msg", "failed")
                                processRecertifyAuthFailForReBindPhone(errMsg)
                            } else {
                                setCheckResultFailUI(it ?: "")
                            }
                        } else {
                            setCheckResultFailUI(it ?: "")
                        }

                    } else {
                        setCheckResultSuccessUI(it ?: "")
                    }
                }
            }, { error, errorCode ->
                PopLoading.hide()
                binding.root.visibility = View.VISIBLE
                if (error == "USER_CANCEL") {
                    FaceAuthManager.handleFrom()
                }
                setCheckResultFailUI(error + " " + errorCode)
            }, {
                CrashStatusLogHelper.writerLog(it.toString(), 1)
            })
        }
    }

    /**
     * Shown when the server says the account was rebound to a new phone. It loads the user's face
     * image, if the view model returns one, and lays out the same failure view as check mode, with
     * authState -1 and the retrieve button label. Unlike setCheckResultFailUI, it never leaves the
     * screen by itself.
     */
    private fun processRecertifyAuthFailForReBindPhone(errMsg: String) {
        binding.root.visibility = View.VISIBLE
        this.viewModel.getUserInfoFaceImgUrl {
            if (it != null) {
                ImageLoader.displayImage(this, it, binding.realPersonAvatar)
            }
            binding.groupTextAndImageTips.visibility = View.GONE
            binding.realPersonStatusText.visibility = View.VISIBLE
            binding.realPersonTips.visibility = View.GONE
            binding.realPersonStatus.setImageResource(R.drawable.icon_status_error)
            binding.realPersonStatus.visibility = View.VISIBLE
            authState = -1
            binding.realPersonStatusText.text = TranslateResource.getStringResources("setting_verification_failure")
            binding.realPersonBtn.text = TranslateResource.getStringResources("setting_retrieve_certificate")
            binding.realPersonBtn.isEnabled = true
            binding.groupCustom.visibility = View.VISIBLE
            binding.realPersonSetAvatar.visibility = View.INVISIBLE
            binding.realPersonStatusTips.text = errMsg
            if (errMsg.isNotEmpty()) {
                binding.realPersonStatusTips.visibility = View.VISIBLE
                binding.realPersonStatusTips.setTextColor(R.color.gray_3.resToColor())
            }
        }
    }

    /**
     * 上传封面-头像
     */
    private fun uploadDatingCover() {
        ImagePickUtils()
            .with(this)
            .showCapture(false)
            .compress(true)
            .type(1)
            .maxSelect(1)
            .isCrop(true)
            .singleSelect { file ->
                val mFile = File(file)
                UploadFileUtil.newUploadTask().addFile(mFile).start {
                    // The picked file is deleted before the upload result is checked, so it is
                    // removed on failure too.
                    mFile.delete()
                    it ?: return@start
                    // Only the first URL from the upload response is used.
                    if (it.data.isNotEmpty()) {
                        val url = it.data[0] as String
                        viewModel.setAvatar(url) {
                            PopLoading.hide()
                            // A null setAvatar reply means the avatar was not saved, so the stored
                            // preference and the displayed image stay unchanged.
                            it ?: return@setAvatar
                            PreferenceManager.getInstance().userAvatar = url
                            ImageLoader.displayImage(this, url, binding.realPersonAvatar)
                            // Waits 2 seconds on the async helper, then calls initData on the main
                            // thread so the status reflects the new photo.
                            AsyncTaskUtil.executeIOIntensiveTask(this) {
                                delay(2000)
                                withContext(Dispatchers.Main) {
                                    initData()
                                }
                            }
                        }
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PRhRealFaceActivity.FACE_REQUEST_CODE) {
            // Missing data gives a null code, which is not FACE_SUCCESS and so is treated as a
            // failure with an empty message.
            val resultCode = data?.getIntExtra("face_result_code", 0)
            val resultStr = data?.getStringExtra("face_result_msg") ?: ""
            // Check mode hid the root in toCheckFace, so it is made visible again before any
            // result layout.
            if (onlyCheckFace) {
                binding.root.visibility = View.VISIBLE
            }
            if (resultCode != PRhRealFaceActivity.FACE_SUCCESS) {
                setCheckResultFailUI(resultStr)
            } else {
                // On success, check mode shows the check layout, while normal mode treats the
                // returned message as a status reply.
                if (onlyCheckFace) {
                    setCheckResultSuccessUI(resultStr)
                } else {
                    handleAuthState(resultStr)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created before anything else here, because every later step and
        // callback works through it.
        binding = ActivityRealPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onlyCheckFace = intent.getBooleanExtra("onlyCheckFace", false)
        createdFrom = intent.getStringExtra("createdFrom") ?: ""
        // createdFrom is handed to the view model before any request is made.
        viewModel.setCreatedFrom(createdFrom)
        mimiSameFace = intent.getBooleanExtra("mimiSameFace", false)
        title = TranslateResource.getStringResources("people_certification")
        binding.realPersonSetAvatar.visibility = View.VISIBLE
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        // Moves the back button below the status bar by its height.
        binding.llBack.layoutParams = (binding.llBack.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = ScreenUtil.getStatusBarHeight()
        }
        binding.realPersonBtn.onClick {
            // Disabling the button on tap stops a second start while one is running. The failure
            // and status paths enable it again.
            binding.realPersonBtn.isEnabled = false
            startFace()
        }
        binding.realPersonSetAvatar.onClick {
            uploadDatingCover()
        }

        binding.realPersonTips.text = TranslateResource.getStringResources("upload_clear_photo_of_yourself_first")
        binding.realPersonBtn.text = TranslateResource.getStringResources("star_certification")
        binding.realPersonSetAvatar.text = TranslateResource.getStringResources("upload_your_photo")
        setTitleValue()
        binding.noCover.text = TranslateResource.getStringResources("avoid_occlusion")
        binding.enoughLight.text = TranslateResource.getStringResources("sufficient_lighting")
        binding.prohibitedMinors.text = TranslateResource.getStringResources("prohibition_minors")
        binding.tvCustomer.onClick {
            // Both the customer-service text and its arrow open the same feedback page.
            H5.feedback("type=consult&sub_type_id=7")
        }
        binding.ivArrow.onClick {
            H5.feedback("type=consult&sub_type_id=7")
        }
        binding.llBack.onClick {
            onBackPressed()
        }

        // Check mode starts at once. The fake status 1 reuses the success layout, hiding the start
        // and avatar buttons, and authState is then set to -1 so backing out early does not report
        // success.
        if (onlyCheckFace) {
            handleAuthState("{\"face_auth_status\":1}")
            authState = -1
            startFace()
        } else {
            initData()
        }
    }

    /**
     * With mimiSameFace, the result is always returned, for example "-1" after a failure.
     * Otherwise a result is returned only for authState 1. A non-success exit from normal mode
     * also calls FaceAuthManager.handleFrom, and clearFrom runs in every case.
     */
    override fun onBackPressed() {
        if (mimiSameFace) {
            val data = Intent()
            data.putExtra("mimiSameFace", mimiSameFace)
            data.putExtra("result", this.authState.toString())
            setResult(104, data)
        } else {
            if(this.authState == 1) {
                val data = Intent()
                data.putExtra("result", this.authState.toString())
                setResult(104, data)
            } else {
                if(!onlyCheckFace) {
                    FaceAuthManager.handleFrom()
                }
            }
        }
        FaceAuthManager.clearFrom()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayHandle action so it cannot run after the activity is destroyed.
        binding.root.removeCallbacks(delayHandleCallback)
    }

}
