package com.belviria.common.widget.emoji

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.utils.ImageLoader
import com.mivotec.common.databinding.EmotionListItemBinding
import com.mivotec.common.databinding.FragmentEmotionListBinding
import com.model.EmotionList

/**
 * 一组表情(网格)。点击发送；长按预览，按住拖到输入栏上方([setTriggerSendY] 以上)松手也发送
 */
class EmotionListFragment : BaseBindingFragment<FragmentEmotionListBinding>() {

    private val dataList = ArrayList<EmotionList.Data.DataList>()
    private var onEmotionClick: ((EmotionList.Data.DataList) -> Unit)? = null
    private var triggerSendY = 0
    private var previewWindow: EmotionPreviewPopupWindow? = null
    private var previewing: EmotionList.Data.DataList? = null
    private var downX = 0f
    private var downY = 0f

    fun setDatas(datas: List<EmotionList.Data.DataList>) {
        dataList.clear()
        dataList.addAll(datas)
        if (bindingValue != null) recyclerAdapter.notifyDataSetChanged()
    }

    fun setOnEmotionClickListener(listener: (EmotionList.Data.DataList) -> Unit) {
        onEmotionClick = listener
    }

    /**
     * 输入栏顶部在屏幕上的 y，预览拖到它上面松手即发送
     */
    fun setTriggerSendY(y: Int) {
        triggerSendY = y
    }

    private val recyclerAdapter = object : RecyclerView.Adapter<EmotionHolder>() {
        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionHolder =
            EmotionHolder(EmotionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: EmotionHolder, position: Int) {
            holder.bind(dataList[position])
        }
    }

    inner class EmotionHolder(val binding: EmotionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(data: EmotionList.Data.DataList) {
            binding.name.text = data.name
            ImageLoader.displayImage(binding.thumb.context, data.icon, binding.thumb)
            binding.root.setOnClickListener { onEmotionClick?.invoke(data) }
            binding.root.setOnLongClickListener { view ->
                showPreview(view, data)
                true
            }
            binding.root.setOnTouchListener { view, event -> handlePreviewTouch(view, event) }
        }
    }

    private fun showPreview(view: View, data: EmotionList.Data.DataList) {
        val window = previewWindow ?: EmotionPreviewPopupWindow(view.context).also { previewWindow = it }
        previewing = data
        view.parent?.requestDisallowInterceptTouchEvent(true)
        window.show(view, data)
    }

    /**
     * 预览中拖动时跟着手指移动，松手时预览底部在输入栏之上就发送
     */
    private fun handlePreviewTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (previewing != null) {
                    previewWindow?.move((event.rawX - downX).toInt(), (event.rawY - downY).toInt())
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val data = previewing ?: return false
                previewing = null
                view.parent?.requestDisallowInterceptTouchEvent(false)
                val bottom = previewWindow?.move((event.rawX - downX).toInt(), (event.rawY - downY).toInt()) ?: Int.MAX_VALUE
                previewWindow?.hide()
                previewWindow = null
                if (event.actionMasked == MotionEvent.ACTION_UP && triggerSendY > 0 && bottom < triggerSendY) {
                    onEmotionClick?.invoke(data)
                }
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, SPAN_COUNT))
        binding.recyclerView.setAdapter(recyclerAdapter)
    }

    override fun onDestroyView() {
        previewWindow?.dismiss()
        previewWindow = null
        super.onDestroyView()
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
