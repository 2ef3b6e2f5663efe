/*
 * A TimerTask that, when its timer fires on the timer's own thread, hands toggleMessageClickStyle
 * to AsyncTaskUtil.executeMainIntensiveTask with the activity instead of touching the views
 * directly.
 */
package com.mivotec.im.ui.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.AsyncTaskUtil
import com.model.UIMessage
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class MessageClickTimerTask(
    private val activity: GroupChatActivity,
    private val message: UIMessage,
    private val flag:Ref.BooleanRef,
    private val viewHolder: RecyclerView.ViewHolder,
    private val vMask: Ref.ObjectRef<View?>
) :
     TimerTask() {
    override fun run() {
        AsyncTaskUtil.executeMainIntensiveTask(activity) {
            // flag and vMask are shared Ref objects, so each run reads and flips the same state.
            toggleMessageClickStyle(message, flag, viewHolder, vMask)
        }
    }

}
