/*
 * Shows a FrameLayout with a seven-column emoji grid and a delete button. Emoji strings come from
 * the "emoji_list" array in the emoji_list.json asset, which is read through
 * launchWithDefaultDispatcher. The strings are then appended to emotionList inside a
 * launchWithMainDispatcher block, and the adapter is refreshed. Tapping a cell passes that cell's
 * string to clickCallBack, while the delete button passes DEL. setEmojiDelBtn only switches the
 * delete icon between its black and gray drawables.
 */
package com.belviria.common.widget.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import com.mivotec.common.databinding.EmojiItemBinding
import com.mivotec.common.databinding.EmojiLayoutBinding
import com.belviria.common.extension.launchWithDefaultDispatcher
import com.belviria.common.extension.launchWithMainDispatcher
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONObject

class EmojiRecycleView : FrameLayout {
    /**
     * Inflated with attachToParent false, then added explicitly with addView in the constructor.
     */
    private val binding = EmojiLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    var clickCallBack: ((emotion: String) -> Unit)? = null
    /**
     * Read by the adapter and written only inside the launchWithMainDispatcher block in initData.
     */
    private val emotionList: ArrayList<String> = ArrayList()
    private val emojiAdapter = EmotionAdapter()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(binding.root)

        // Load the emoji list off the main thread, then refresh the grid on the main thread
        launchWithDefaultDispatcher {
            initData()
            this@EmojiRecycleView.launchWithMainDispatcher {
                emojiAdapter.notifyDataSetChanged()
            }
        }

        binding.rvEmoji.run {
            // With 7 spans per row, 30 emojis fill four full rows plus a fifth row of 2.
            layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
            adapter = emojiAdapter
        }

        binding.emojiDel.setOnClickListener {
            clickCallBack?.invoke(DEL)
        }
    }

    private fun initData() {
        val json = StringBuilder()
        // readLine strips line breaks, so lines are joined directly, which only removes whitespace
        // between JSON tokens.
        val reader = BufferedReader(InputStreamReader(context.assets.open("emoji_list.json")))
        var line: String? = null
        reader.use {
            // also assigns each line before the null test, so the loop ends at end of stream and
            // the reader is closed by use.
            while (reader.readLine()?.also { line = it } != null) {
                json.append(line)
            }
        }
        val jsonObject = JSONObject(json.toString())
        val array = jsonObject.optJSONArray("emoji_list")
        val loaded = ArrayList<String>()
        for (i in 0 until array.length()) {
            loaded.add(array.optString(i, ""))
        }
        // The list is built off the main thread and appended in one step, so the adapter never
        // sees a half-filled list.
        this@EmojiRecycleView.launchWithMainDispatcher {
            emotionList.addAll(loaded)
            emojiAdapter.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing on detach releases whatever the lambda captured; taps do nothing until a new
        // callback is set.
        clickCallBack = null
    }

    inner class EmotionAdapter : RecyclerView.Adapter<EmotionViewHolder>() {
        private val inflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return emotionList.size
        }

        override fun onBindViewHolder(holder: EmotionViewHolder, position: Int) {
            holder.binding.emotionView.text = emotionList[position]
            // The tag holds the bound emoji, so the listener reads the recycled view's current
            // value at click time.
            holder.binding.emotionView.tag = emotionList[position]
            holder.binding.emotionView.setOnClickListener {
                clickCallBack?.invoke(it.tag.toString())
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionViewHolder {
            val itemBinding = EmojiItemBinding.inflate(inflater, parent, false)
            return EmotionViewHolder(itemBinding)
        }
    }

    inner class EmotionViewHolder(val binding: EmojiItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setEmojiDelBtn(hasContent: Boolean) {
        binding.emojiDel.setImageResource(if (hasContent) DrawableIds.emoji_del_black else DrawableIds.emoji_del_gray)
    }

    companion object {
        const val DEL = "/DEL"
    }
}
