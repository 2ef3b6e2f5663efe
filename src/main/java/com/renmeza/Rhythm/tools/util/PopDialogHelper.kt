/*
 * Turns pushed server messages into dialogs on the current top activity. init registers a single
 * receiver lambda with MsgCenter for five tags, and destroy unregisters that same instance. The
 * receiver branches on the tag and reads its payload either from receiveData.data.data or from the
 * raw json string. Each branch shows its dialog only when the top activity is an
 * AppCompatActivity. A JSONException is printed, and every path that completes returns true.
 */
package com.renmeza.Rhythm.tools.util

import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.pop.CommentPicTextDialog
import com.belviria.common.pop.ImageDialogFragment
import com.belviria.common.pop.TaskRewardDialog
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.model.FirstPayPrizes
import com.model.PopDialogModel
import com.model.ReceiveData
import com.renmeza.Rhythm.ui.avchat.widget.dialog.FirstChargeRewardDialog
import com.renmeza.Rhythm.ui.setting.PRhScoreDialogFragment
import org.json.JSONException
import org.json.JSONObject

object PopDialogHelper {
    fun test() {
    }

    /**
     * 释放
     */
    fun destroy() {
        // Passes the same msgReceiver instance that init registered, so MsgCenter can match it and
        // remove it.
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
    }

    fun init() {
        // Only these five tags reach the receiver; a tag not listed here is never delivered.
        MsgCenter.registerMsgReceiver(
            msgReceiver,
            "pop_dialog", "system_get_award_notice", "pop_guidance", "system_first_pay_prize", "pop"
        )
    }

    /**
     * tag picks the branch, json is the raw message text, and receiveData is the parsed envelope
     * whose data.data holds the inner payload string.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = msgReceiver@{ tag, json, receiveData ->
        try {
            when(tag){
                "pop_guidance" -> {
                    val msgId = receiveData.msg_id
                    val jsonData = receiveData.data?.data
                    jsonData?.let { bData->
                        val activity= ActivityList.topActivity
                        // Only an AppCompatActivity provides supportFragmentManager; when the top
                        // activity is of any other type, or there is none, the message is dropped
                        // without a dialog.
                        val fragActivity = if(activity is AppCompatActivity) activity else null
                        fragActivity?.let {
                            // The payload must parse to a non-null model; otherwise !! throws a
                            // NullPointerException, which the JSONException catch does not handle.
                            val popDialogModel: PopDialogModel = JSONUtil.fromJSON(bData, PopDialogModel::class.java)!!
                            val imageDialogFragment= ImageDialogFragment.newInstance(popDialogModel, msgId.toString())
                            if (imageDialogFragment.dialog?.isShowing == true) return@msgReceiver true
                            // "imageDialog" is the tag the fragment is added under in the
                            // activity's fragment manager.
                            imageDialogFragment.show(it.supportFragmentManager, "imageDialog")
                        }
                    }
                }
                "pop_dialog" -> {
                    val msgId = receiveData.msg_id
                    val jsonData = receiveData.data?.data
                    jsonData?.let { bData->
                        val activity= ActivityList.topActivity
                        val fragActivity = if(activity is AppCompatActivity) activity else null
                        fragActivity?.let {
                            val popDialogModel: PopDialogModel = JSONUtil.fromJSON(bData, PopDialogModel::class.java)!!
                            // Takes the same payload shape as pop_guidance, but shows it as a
                            // CommentPicTextDialog through showContext rather than by a fragment
                            // tag.
                            val imageDialogFragment= CommentPicTextDialog.newInstance(popDialogModel, msgId.toString())
                            imageDialogFragment.showContext(it)
                        }
                    }
                }
                "system_get_award_notice" -> {
                    val activity = ActivityList.topActivity
                    val fragActivity = if(activity is AppCompatActivity) activity else null
                    // A finishing activity is skipped so that no dialog is committed to a fragment
                    // manager that is being torn down.
                    if (fragActivity == null || fragActivity.isFinishing) {
                        return@msgReceiver true
                    }
                    // This branch passes the whole raw message to TaskRewardDialog, not the inner
                    // data payload.
                    TaskRewardDialog.show(fragActivity.supportFragmentManager, JSONObject(json))
                }
                "system_first_pay_prize" -> {
                    // 防止双击弹出两次
                    if (OtherUtils.isFastDoubleClick(1200, "firstPay")) return@msgReceiver true
                    // Only a stored userGender of exactly 1 goes on; any other value ends handling
                    // of the message.
                    if (PreferenceManager.getInstance().userGender != 1)
                        return@msgReceiver true
                    // Shadows the json string parameter. From here on, json is the parsed object,
                    // and a missing or non-object "data" field ends handling.
                    val json = JSONObject(json)
                    val firstPayDialogData = json.optJSONObject("data") ?: return@msgReceiver true
                    val activity= ActivityList.topActivity
                    val fragActivity = if(activity is AppCompatActivity) activity else null
                    fragActivity?.let {
                        val data = JSONUtil.fromJSON(firstPayDialogData, FirstPayPrizes::class.java)
                        OtherUtils.appCompatActivityValid(it){activity->
                            FirstChargeRewardDialog.newInstance(data, 0).run {
                                if (dialog?.isShowing == true) return@run
                                // "firstChargeRewardDialog" is the fragment tag used in the
                                // activity's fragment manager.
                                show(activity.supportFragmentManager, "firstChargeRewardDialog")
                            }
                        }
                    }
                }
                "pop" ->{
                    val jsonData = receiveData.data?.data
                    jsonData?.let { bData->
                        if(bData.length>0){
                            val json = JSONObject(bData)
                            val flag = json.optString("broad_cast")
                            // Only a broad_cast of "rate-pop" opens the rating dialog; any other
                            // value, or a missing key (which optString returns as ""), does
                            // nothing.
                            if (flag == "rate-pop") {
                                val activity= ActivityList.topActivity
                                val fragActivity = if(activity is AppCompatActivity) activity else null
                                fragActivity?.let {
                                    PRhScoreDialogFragment.newInstance().show(it.supportFragmentManager, "ScoreDialogFragment")
                                }
                            }
                        }
                    }
                }
            }
        }catch (e:JSONException){
            // A JSON error from any branch is printed, and the message is still reported as
            // handled.
            e.printStackTrace()
        }
        return@msgReceiver true
    }
}
