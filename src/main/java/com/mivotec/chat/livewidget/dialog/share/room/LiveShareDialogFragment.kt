/*
 * Shows a full-screen share dialog for a live room with two horizontal rows, one of contacts and
 * one of chat platforms, both filled from LiveShareViewModel through LiveData observers tied to
 * the view lifecycle. Tapping a contact opens a send dialog for that contact, and tapping a
 * platform hands its channel to a ShareContext built around roomerId. unShowType and roomerId
 * survive recreation through the saved-instance Bundle. When unShowType is 1 to 4, a share on the
 * matching channel starts on resume without any tap.
 */
package com.mivotec.chat.livewidget.dialog.share.room

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.databinding.DialogLiveShareBinding
import com.mivotec.chat.livewidget.dialog.share.adapter.ChatPlatformAdapter
import com.mivotec.chat.livewidget.dialog.share.adapter.ShareContactsAdapter
import com.mivotec.chat.livewidget.dialog.share.strategy.ShareContext
import com.mivotec.chat.livewidget.dialog.share.strategy.simple.LiveRoomShareStrategy
import com.mivotec.chat.livewidget.dialog.share.viewmodel.LiveShareViewModel
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.constants.ShareChannel
import com.belviria.common.extension.onClick
import com.belviria.common.pop.BaseShareDialogFragment
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource

class LiveShareDialogFragment(
    isShow: Boolean = false, private var unShowType: Int = -1, private var roomerId: String = ""
) : BaseShareDialogFragment(isShow) {

    /**
     * Assigned in getRootView, so initView and observe must run after it.
     */
    private lateinit var binding: DialogLiveShareBinding

    private val adapter by lazy { ShareContactsAdapter(false) }
    private val viewModel by viewModels<LiveShareViewModel>()

    private val chatPlatformAdapter by lazy { ChatPlatformAdapter() }

    /**
     * Lazy, so the strategy reads roomerId on first share, after onCreate has restored it. Later
     * changes to roomerId are not seen.
     */
    private val shareContext by lazy {
        ShareContext(LiveRoomShareStrategy(roomerId))
    }

    override fun getRootView(): View {
        binding = DialogLiveShareBinding.inflate(layoutInflater)
        return binding.root
    }
    private fun shareLive(channel: ShareChannel) {
        shareContext.share(channel,this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.apply {
            recyclerViewShare.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewShare.adapter = this@LiveShareDialogFragment.adapter

            recyclerViewChatPlatform.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewChatPlatform.adapter = chatPlatformAdapter

            tvShareHint.text = TranslateResource.getStringResources("live_share_to")
            tvShareHint2.text = TranslateResource.getStringResources("live_share_target")
            // i indexes adapter.data. The tapped contact is wrapped in a one-item list, and
            // nothing happens unless the context resolves to a usable AppCompatActivity.
            adapter.setItemClickListener { i ->
                OtherUtils.appCompatActivityValid(context) { activity ->
                    val share = ShareLivingWithFriendDialog.newInstance(arrayListOf(adapter.data[i]))
                    // A completed send also closes this dialog, allowing state loss in case it is
                    // already being saved.
                    share.sendClickListener = {
                        dismissAllowingStateLoss()
                    }
                    share.showContext(activity)
                }
            }
            // Opens the contact picker with the same "room" key used to load contacts, then
            // dismisses this dialog, which also hides the loading popup.
            adapter.setClickMoreListener {
                CommonApp.iBridgeListener?.toSelectContacts(requireContext(), "room")
                dismiss()
            }

            chatPlatformAdapter.setOnItemClickListener { _, _, i ->
                shareLive(chatPlatformAdapter.data[i].channel)
            }
            // Order against observe() is free, because LiveData hands an observer its latest value
            // when it subscribes.
            getData()
            observe()

            ImageLoader.displayImage(
                this@LiveShareDialogFragment,
                TranslateResource.getStringResources("live_share_pic"),
                ivInviteNew,
                true
            )
            ivInviteNew.onClick {
                H5.url("https://h5.share.example/inviteNew/live/")
            }
        }
    }

    /**
     * Starts loading both lists. Results arrive only through the LiveData handled in observe().
     */
    private fun getData() {
        viewModel.apply {
            getChatPlatform()
            getContacts("room")
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observe() {
        viewModel.apply {
            // Each emission replaces the whole list and redraws every row. It does not merge with
            // earlier data.
            contactsLiveData.observe(viewLifecycleOwner) {
                adapter.data.clear()
                adapter.data.addAll(it)
                adapter.notifyDataSetChanged()
            }

            chatPlatformLiveData.observe(viewLifecycleOwner){
                chatPlatformAdapter.data.clear()
                chatPlatformAdapter.data.addAll(it)
                chatPlatformAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 是否展示
     */
    var isShow = isShow
        set(value) {
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // After recreation the constructor defaults (-1 and "") apply, so the saved values are
            // put back here. Each stored value is the fallback if its key is missing.
            unShowType = it.getInt("unShowType", unShowType)
            roomerId = it.getString("roomerId", roomerId)
        }
        // Must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("unShowType", unShowType)
        outState.putString("roomerId", roomerId)
    }

    override fun dismiss() {
        // Hides any loading popup first so it is not left on screen after this dialog closes.
        PopLoading.isColours(true).hide()
        super.dismiss()
    }

    companion object {
        fun to(
            context: Context, isShow: Boolean = false, unShowType: Int = -1, roomerId: String = ""
        ) {
            // A context that is not an AppCompatActivity is ignored and no dialog is shown.
            if (context is AppCompatActivity) {
                val fragment: BaseDialogFragment = LiveShareDialogFragment(isShow = isShow, unShowType, roomerId)
                fragment.show(context.supportFragmentManager, "LiveShareDialogFragment")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first. For example, with unShowType 3 the share on
        // channel 3 is triggered again when the user returns to this screen. Any other value,
        // including the default -1, does nothing.
        when (unShowType) {
            1 -> {
                shareLive(ShareChannel.FACEBOOK)
            }

            2 -> {
                shareLive(ShareChannel.MESSAGER)
            }

            3 -> {
                shareLive(ShareChannel.WHATSAPP)
            }

            4 -> {
                shareLive(ShareChannel.LINE)
            }
        }
    }
}
