/*
 * A ConstraintLayout that inflates the live preview layout and implements the preview player
 * contract for theme events, with resume routed through the room-entry method.
 */
package com.renmeza.im.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.refactor.databinding.LiveRemotePreviewLayoutBinding

@SuppressLint("ClickableViewAccessibility")
class LiveRemotePreviewPlayerForThemeEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPreviewPlayerFunction {

    /**
     * Inflating with attachToRoot set to true adds the layout's views to this view during
     * construction.
     */
    private val binding =
        LiveRemotePreviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These callbacks stay null until a caller assigns them.
     */
    override var previewSuccessCallback: (() -> Unit)? = null
    override var previewFailedCallback: (() -> Unit)? = null

    override fun onPause() {
    }

    override fun onResume(roomId: String, datingCover: String?) {
        // Resume passes the same room id and cover straight to the room-entry path.
        sdkRoomIn(roomId, datingCover)
    }


    override fun sdkRoomIn(roomId: String, datingCover: String?) {

    }
}
