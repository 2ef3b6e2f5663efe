/*
 * Keeps the latest created-in context in three strings, all set at once by refreshCreateIn. It
 * also acts on the command list a heartbeat returns, checking each entry in order against every
 * known command.
 */
package com.belviria.common.utils

import androidx.lifecycle.Lifecycle
import com.belviria.common.base.ActivityList
import com.belviria.common.net.uploadlog.UploadLogFileHelper
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.HeartBeatCmdApiService
import org.json.JSONArray

object ActionHeartBeat {
  fun getCreatedIn(): String = createdIn
  @get:JvmName("createdIn")
  var createdIn: String = ""

  fun getCreatedInId(): String = createdInId
  @get:JvmName("createdInId")
  var createdInId: String = ""

  fun getCreatedInAction(): String = createdInAction
  @get:JvmName("createdInAction")
  var createdInAction: String = ""

 @JvmOverloads
  fun refreshCreateIn(createdIn: String, createdInId: String = "",createdInAction: String = "") {
    this.createdInId = createdInId
    this.createdIn = createdIn
    this.createdInAction = createdInAction
  }

  // 处理心跳下发的指令
  fun handle(commands: JSONArray) {
    val N: Int = commands.length()
    for (i in 0 until N) {
      // Unknown commands are skipped; a non-string entry is compared by its string form.
      val cmd: String = commands.optString(i)
      if ("upload_log" == cmd) {
        UploadLogFileHelper.uploadLogFiles()
      }
      if ("reboot" == cmd) {
        var disposableApi = RetrofitManager.getService(HeartBeatCmdApiService::class.java) ?.delCommandUser(cmd)
        if (disposableApi != null) {
          RetrofitManager.performRequest(disposableApi, {}, true, null, Lifecycle.Event.ON_DESTROY)
        }
      }
      if ("quit" == cmd) {
        // quit exits only while the app is in the background and is ignored in the foreground.
        if (ActivityList.appIsBackground()) {
          ActivityList.exitApp("执行心跳指令退出app")
        }
      }
    }
  }
}
