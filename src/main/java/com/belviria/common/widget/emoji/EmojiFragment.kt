/*
 * Hosts the emoji grid and passes a tap callback on to it. The binding exists only after initView,
 * so a callback set earlier is held in a field and applied there. A delete-button state requested
 * before initView is dropped.
 */
package com.belviria.common.widget.emoji

import app.res.LayoutIds
import com.mivotec.common.databinding.FragmentEmojiBinding
import com.belviria.common.base.BaseFragment

class EmojiFragment : BaseFragment() {
    private var isInitView = false
    private var callback: ((emojiId: String) -> Unit)? = null
    private lateinit var binding: FragmentEmojiBinding

    override fun getLayoutId() = LayoutIds.fragment_emoji

    override fun initView() {
        binding = FragmentEmojiBinding.bind(layout!!)
        isInitView = true
        callback?.let {
            setClickCallback(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
    }

    /**
     * Before initView the binding is unassigned, so the callback waits in the field until initView
     * replays it.
     */
    fun setClickCallback(callback: (emojiId: String) -> Unit) {
        if (isInitView) {
            binding.emojiRecyclerView.clickCallBack = callback
        } else {
            this.callback = callback
        }
    }

    fun showDelButton(show: Boolean) {
        if (isInitView) {
            binding.emojiRecyclerView.setEmojiDelBtn(show)
        }
    }
}
