/*
 * Shows a share dialog with an optional preview image and a four-column grid of chat platforms,
 * then hands a tapped platform to a share strategy. The companion `to` stores the ShareInfo in the
 * arguments. `initView` reads it back, wires the views and calls `observe`, which asks the view
 * model for platforms and fills the adapter when they arrive. A tap goes to `handleShare`, which
 * reads `shareInfo`, so that field must already be set by `initView`.
 */
package com.mivotec.chat.livewidget.dialog.share.normal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.chat.livewidget.databinding.DialogInviteShareBinding
import com.mivotec.chat.livewidget.dialog.share.adapter.ChatPlatformAdapter
import com.mivotec.chat.livewidget.dialog.share.strategy.ShareContext
import com.mivotec.chat.livewidget.dialog.share.strategy.simple.InviteBoyShareStrategy
import com.mivotec.chat.livewidget.dialog.share.strategy.simple.NormalShareStrategy
import com.mivotec.chat.livewidget.dialog.share.viewmodel.LiveShareViewModel
import com.belviria.common.constants.ShareChannel
import com.belviria.common.extension.onClick
import com.belviria.common.pop.BaseShareDialogFragment
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.ShareInfo

class NormalShareFragment : BaseShareDialogFragment(true) {

    private lateinit var binding: DialogInviteShareBinding

    //viewModel
    private val viewModel: LiveShareViewModel by viewModels()

    //data
    private val chatPlatformAdapter: ChatPlatformAdapter by lazy {
        ChatPlatformAdapter()
    }

    //传入的分享数据
    private lateinit var shareInfo: ShareInfo

    //分享策略
    private var shareContext: ShareContext? = null

    companion object {
        /**
         * @param shareInfo 不允许为空
         */
        fun to(context: Context, shareInfo: ShareInfo) {
            NormalShareFragment().apply {
                arguments = Bundle().apply {
                    // The key "ShareInfo" must match the one `initView` reads; renaming one
                    // without the other makes the dialog close at once.
                    putSerializable("ShareInfo", shareInfo)
                }
            }.showContext(context)
        }
    }

    override fun getRootView(): View {
        binding = DialogInviteShareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        //初始化数据
        (arguments?.getSerializable("ShareInfo") as? ShareInfo)?.let {
            shareInfo = it
        } ?: run {
            dismiss()
            return
        }

        binding.tvCancel.text = TranslateResource.getStringResources("cancel")
        binding.tvCancel.onClick {
            dismiss()
        }

        // An empty URL hides the preview instead of trying to load it.
        if (shareInfo.shareImgUrl.isEmpty()) {
            binding.ivShareImageUrl.visibility = View.GONE
        } else {
            ImageLoader.displayImage(
                this,
                shareInfo.shareImgUrl,
                binding.ivShareImageUrl
            )
            binding.ivShareImageUrl.visibility = View.VISIBLE
        }

        binding.recyclerViewChatPlatform.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerViewChatPlatform.adapter = chatPlatformAdapter

        chatPlatformAdapter.setOnItemClickListener { _, _, position ->
            val data = chatPlatformAdapter.data[position]
            val channel = data.channel
            handleShare(channel)
        }

        observe()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observe() {
        // The request is made first and its result arrives through the LiveData below; observing
        // with `viewLifecycleOwner` stops updates once the view is destroyed.
        viewModel.getChatPlatform()

        viewModel.chatPlatformLiveData.observe(viewLifecycleOwner) {
            // Clearing before adding replaces the list instead of appending, and the full refresh
            // is why the lint check is suppressed.
            chatPlatformAdapter.data.clear()
            chatPlatformAdapter.data.addAll(it)
            chatPlatformAdapter.notifyDataSetChanged()

        }
    }

    private fun handleShare(channel: ShareChannel) {
        // A new strategy is built on each tap; only the source "InviteBoyRegister" selects the
        // invite strategy, and any other value uses the normal one.
        shareContext = when (shareInfo.from) {
            "InviteBoyRegister" -> ShareContext(InviteBoyShareStrategy(shareInfo))
            else -> {
                ShareContext(NormalShareStrategy(shareInfo))
            }
        }
        shareContext?.share(channel, this)
    }
}
