/*
 * Shows a share dialog for dynamic content that reads a ShareInfo from its arguments and loads
 * chat platforms and contacts through LiveShareViewModel into two horizontal lists. Observers
 * refill each list whenever new data arrives. Tapping a platform shares through a ShareContext
 * built around DynamicShareStrategy. Selecting contacts swaps the platform row for a send button,
 * and sending opens a confirmation dialog. getRootView must run before initView, because initView
 * uses the lateinit binding.
 */
package com.mivotec.chat.livewidget.dialog.share.dynamic

import android.annotation.SuppressLint
import android.os.Bundle
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.databinding.DialogVideoActivityShareBinding
import com.mivotec.chat.livewidget.dialog.share.adapter.ChatPlatformAdapter
import com.mivotec.chat.livewidget.dialog.share.adapter.ShareContactsAdapter
import com.mivotec.chat.livewidget.dialog.share.strategy.ShareContext
import com.mivotec.chat.livewidget.dialog.share.strategy.simple.DynamicShareStrategy
import com.mivotec.chat.livewidget.dialog.share.viewmodel.LiveShareViewModel
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.BaseShareDialogFragment
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.SelectContactsShareInfo
import com.model.ShareInfo

class DynamicShareFragment : BaseShareDialogFragment(true) {

    private val adapter by lazy { ShareContactsAdapter() }
    private lateinit var binding: DialogVideoActivityShareBinding
    /**
     * Assigned in initView before getData, setListener and observe run, since all three read it.
     */
    private lateinit var shareInfo: ShareInfo

    private val viewModel: LiveShareViewModel by viewModels()
    private val chatPlatformAdapter by lazy { ChatPlatformAdapter() }


    companion object {
        fun to(
            context: Context,
            shareInfo: ShareInfo,
        ) {
            // The fragment is built with ShareInfo stored under the key "ShareInfo", which
            // initView reads back, so both places must use the same key.
            val f = DynamicShareFragment()
            f.arguments = Bundle().apply {
                putSerializable("ShareInfo", shareInfo)
            }
            f.showContext(context)
        }
    }


    override fun getRootView(): View {
        binding = DialogVideoActivityShareBinding.inflate(layoutInflater)
        return binding.root
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // If the argument is missing or is not a ShareInfo, the dialog dismisses and returns
        // before any lists, listeners or observers are set up.
        shareInfo = arguments?.getSerializable("ShareInfo") as? ShareInfo ?: let {
            dismiss()
            return
        }
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.recyclerViewChatPlatform.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewChatPlatform.adapter = chatPlatformAdapter
        binding.recyclerViewShare.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewShare.adapter = adapter
        // 设置文本
        binding.tvShareHint.text = TranslateResource.getStringResources("share")
        binding.tvSend.text = TranslateResource.getStringResources("send")
        // 初始化数据
        getData()
        setListener()
        observe()
    }

    private fun getData() {
        viewModel.getChatPlatform()
        // Contacts are requested for the share source held in shareInfo.from.
        viewModel.getContacts(shareInfo.from)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun observe() {
        // Each emission replaces the whole list rather than appending to it.
        viewModel.contactsLiveData.observe(viewLifecycleOwner) {
            adapter.data.clear()
            adapter.data.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.chatPlatformLiveData.observe(viewLifecycleOwner) {
            chatPlatformAdapter.data.clear()
            chatPlatformAdapter.data.addAll(it)
            chatPlatformAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Held in a field and replaced on every platform tap, each time with a fresh
     * DynamicShareStrategy.
     */
    private var shareContext: ShareContext? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun setListener() {
        chatPlatformAdapter.setOnItemClickListener { _, _, position ->
            val data = chatPlatformAdapter.data[position]
            shareContext = ShareContext(DynamicShareStrategy(shareInfo))
            shareContext?.share(data.channel, this)
        }

        adapter.setItemClickListener { _ ->
            val select = adapter.selectedUser.isEmpty()
            binding.tvSend.setVisible(!select)
            binding.recyclerViewChatPlatform.setVisible(select)
        }
        // The selected users and shareInfo go to the contact picker through the bridge listener,
        // and this dialog closes even when that listener is null.
        adapter.setClickMoreListener {
            CommonApp.iBridgeListener?.toSelectContacts(
                requireContext(),
                shareInfo.from,
                SelectContactsShareInfo(adapter.selectedUser, shareInfo)
            )
            dismiss()
        }
        binding.tvSend.onClick {
            if (adapter.selectedUser.isEmpty()) return@onClick
            dismiss()
            // 显示发送二次确认
            showSendDialog()
        }
    }

    /**
     * 发送 显示二次确认
     */
    private fun showSendDialog() {
        // Without an AppCompatActivity to host it, no confirmation is shown.
        val appCompatActivity = OtherUtils.getAppCompatActivity(context) ?: return
        val user = adapter.selectedUser
        val shareInfo = shareInfo
        // Only the "topic", "video-activity" and "dynamic" sources get a confirmation dialog; any
        // other source returns without showing one.
        val dialog = when (shareInfo.from) {
            "topic", "video-activity", "dynamic" -> ShareDynamicWithFriendConfirmDialog.newInstance(
                user,
                shareInfo
            )

            else -> return
        }
        // When send is tapped in the confirmation, this fragment is dismissed, allowing state
        // loss.
        dialog.setSendClickListener {
            dismissAllowingStateLoss()
        }
        dialog.showContext(appCompatActivity)
    }

}
