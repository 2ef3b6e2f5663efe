/*
 * Shows a sender's avatar with a combo text and reports the size and float direction that
 * PKAssistLayout uses to place and animate it. setPKAssistData must be called before viewWidth or
 * offset is read, because both read the lateinit data. setWidthAndHeight switches the reported
 * size from the defaults to a fixed square.
 */
package com.mivotec.chat.livewidget.view.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.databinding.PkAssistBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.model.PKAssistData
import com.model.ReceiverUser

class PKAssistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: PkAssistBinding
    /**
     * 0 means no fixed size was set, so viewWidth and viewHeight fall back to their defaults.
     */
    private var size: Int = 0

    init {
        binding =
            PkAssistBinding.bind(LayoutInflater.from(context).inflate(LayoutIds.pk_assist, this, true))
        // Lets children draw outside this view's bounds without being cut off.
        clipChildren = false
    }

    private lateinit var pkAssistData: PKAssistData

    val viewHeight: Int
        get() = if (size == 0) {
            ScreenUtil.dp2px(32)
        } else {
            size
        }

    val viewWidth: Int
        get() {
            // The default width is 33 dp plus the combo text's width measured with the combo
            // view's paint, so longer text gives a wider view. With a fixed size the text is
            // ignored.
            return if (size == 0) {
                (ScreenUtil.dp2px(33) + binding.combo.paint.measureText(pkAssistData.combo_text)).toInt()
            } else {
                size
            }
        }

    /**
     * Chooses the clamping rule PKAssistLayout.start applies: -1 for flower, 1 for egg, 0 for any
     * other type.
     */
    val offset: Int
        get() = when (pkAssistData.type) {
            "flower" -> {
                -1
            }
            "egg" -> {
                1
            }
            else -> {
                0
            }
        }


    fun setAvatarResource(resId: Int) {
        ImageLoader.displayImage(context, resId, binding.ivAvatar, 168, 168, false)
    }

    fun setPKAssistData(pkAssistData: PKAssistData, from: ReceiverUser) {
        this.pkAssistData = pkAssistData
        from.avatar?.let { ImageLoader.displayImage(context, it, binding.ivAvatar, 168, 168, false) }

        binding.combo.text = pkAssistData.combo_text

    }

    /**
     * Resizes only the avatar to a square; the combo text keeps its own size while both reported
     * dimensions become size.
     */
    fun setWidthAndHeight(size: Int) {
        this.size = size
        val layoutParams = binding.ivAvatar.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        binding.ivAvatar.layoutParams = layoutParams
    }
}
