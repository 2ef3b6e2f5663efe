/*
 * A ConstraintLayout that shows a remote room preview and can be dragged by touch. setup must come
 * first: it stores the type, inflates the layout for that type into this view, and passes the icon
 * and decoration views to the appearance object. It then passes the inner preview layout to the
 * function object, which enters the room. onPause and onResume hide or show this view and forward
 * to the function object; before setup they only change visibility.
 */
package com.renmeza.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.databinding.LayoutLiveRemotePreviewPlayerWrapperBinding
import com.renmeza.Rhythm.databinding.LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding
import com.norravo.common.view.PreviewLayoutMover

/**
 * 预览播放器的 UI 结构  功能、外观部分分别抽象到 IPreviewPlayerFunction / IPreviewPlayerAppearance
 *
 * */

class LiveRemotePreviewPlayerWrapperMiMi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    //内部这里分别实现 功能、外观
    private var previewLayoutFunc: IPreviewPlayerFunction? = null

    /**
     * Computed once, on first access, which is inside setup after type is set. A later setup with
     * another type keeps the first appearance.
     */
    private val previewLayoutAppeear by lazy {
        val type = this.type ?: return@lazy null
        IPreviewPlayerAppearance.getPreviewPlayerAppearance(type)
    }

    private fun appearanceSetup(
        ivDynamicLivingIcon: ImageView, ivDynamicLivingDecoration: ImageView
    ) {
        previewLayoutAppeear?.setup(this, ivDynamicLivingIcon, ivDynamicLivingDecoration)
    }

    private fun functionSetup(
        previewLayout: IPreviewPlayerFunction?, roomId: String, roomCover: String?
    ) {
        previewLayoutFunc = previewLayout
        // On a failed preview the view becomes INVISIBLE, so it keeps its space in the parent
        // layout.
        previewLayoutFunc?.previewFailedCallback = {
            visibility = INVISIBLE
        }
        theTureRoomCover = roomCover//记录这个房间的封面 供onResume使用
        previewLayoutFunc?.sdkRoomIn(roomId, roomCover)
    }

    fun onPause() {
        visibility = INVISIBLE
        previewLayoutFunc?.onPause()
    }

    private var theTureRoomCover: String? = null
    fun onResume(uid: String, roomCover: String?) {
        visibility = VISIBLE
        // The cover saved in setup wins; the roomCover argument is used only when that saved value
        // is null.
        previewLayoutFunc?.onResume(uid, theTureRoomCover ?: roomCover)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Every touch goes to PreviewLayoutMover, and its result is returned. It gets 16dp
        // converted to pixels and the status bar height.
        return PreviewLayoutMover.onTouchEvent(
            this, event, ScreenUtil.dp2px(16).toFloat(), ScreenUtil.getStatusBarHeight().toFloat()
        )
    }

    private var type: LiveRemotePreviewType? = null
    fun setup(
        type: LiveRemotePreviewType, roomId: String, roomCover: String?
    ) {
        this.type = type
        // LIVE and PARTY share one layout. The when covers every enum value, so a new type needs
        // its own branch. Each call inflates into this view again.
        val (previewLayout, livingIcon, livingDecoration) = when (type) {
            LiveRemotePreviewType.LIVE, LiveRemotePreviewType.PARTY -> {//复用一套
                val viewBinding =
                    LayoutLiveRemotePreviewPlayerWrapperBinding.inflate(LayoutInflater.from(context), this)
                Triple(viewBinding.previewLayout, viewBinding.ivDynamicLivingIcon, viewBinding.ivDynamicLivingDecoration)
            }
            LiveRemotePreviewType.THEMEEVENT -> {
                val viewBinding =
                    LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding.inflate(
                        LayoutInflater.from(context), this
                    )
                Triple(viewBinding.previewLayout, viewBinding.ivDynamicLivingIcon, viewBinding.ivDynamicLivingDecoration)
            }
        }
        // Appearance runs before function setup. Function setup starts the room entry, and
        // previewFailedCallback is set before sdkRoomIn.
        appearanceSetup(livingIcon, livingDecoration)
        functionSetup(previewLayout, roomId, roomCover)
    }

}
