package com.belviria.common.widget.recyclerview2.defaultimpl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.IActionView
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.widget.recyclerview2.RecyclerView2
import com.mivotec.common.databinding.Recyclerview2DefaultEmptyViewBinding

/**
 * 默认空视图：没有数据时显示图片和"没有更多数据"，加载失败时显示失败提示。子类可以替换图片
 */
open class DefaultEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IActionView {

    private val binding = Recyclerview2DefaultEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Text shown instead of "no more data" when the list has no data; null keeps the default
     */
    private var emptyText: String? = null

    fun setEmptyText(text: String) {
        emptyText = text
        binding.hint.text = text
    }

    /**
     * 没有数据时的图片，0 不显示图片
     */
    @DrawableRes
    open fun getNoMoreDataRes(): Int = 0

    override fun onBindToRecyclerView(recyclerView: RecyclerView2, layoutParams: ViewGroup.LayoutParams) {
        onRecyclerViewLoadStatusChanged(LoadStatus.STATUS_NORMAL)
    }

    override fun onRecyclerViewLoadStatusChanged(status: LoadStatus) {
        if (status == LoadStatus.STATUS_LOAD_FAILED) {
            binding.hint.text = TranslateResource.getStringResources("state_net_bad")
            binding.image.visibility = View.GONE
        } else {
            binding.hint.text = emptyText ?: TranslateResource.getStringResources("no_more_data")
            val res = getNoMoreDataRes()
            if (res != 0) {
                binding.image.setImageResource(res)
                binding.image.visibility = View.VISIBLE
            } else {
                binding.image.visibility = View.GONE
            }
        }
    }

    override fun getView(): View = this
}
