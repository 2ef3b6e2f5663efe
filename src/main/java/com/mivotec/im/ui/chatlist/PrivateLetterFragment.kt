/*
 * A bottom-sheet style private-message panel that embeds a ChatListFragment as a child. It shows a
 * title and spinner that follow the IM connection status, a contact entry and a "skip unread"
 * action. The binding is created once and kept across view recreation, so the child fragment and
 * the status listener are each set up once per fragment instance. The status listener is removed
 * only in onDestroy, not when the view is destroyed.
 */
package com.mivotec.im.ui.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivotec.im.databinding.FragmentRoomMessageBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.callback.IMStatusListener
import com.belviria.CommonApp
import com.belviria.common.base.BaseFragmentOld
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import app.resources.DrawableIds
import app.resources.ViewIds

class PrivateLetterFragment : BaseFragmentOld(),View.OnClickListener,IMStatusListener {
    /**
     * Lazy, so the same child instance is reused every time the view is recreated and by
     * iChatListFragment.
     */
    private val chatListFragment by lazy {
        ChatListFragment()
    }
    private lateinit var binding: FragmentRoomMessageBinding

    private var emptyTitle: TextView? = null
    private fun initChatList(
        view: View,
    ) {
        // The arguments are set before the add transaction, so they are already in place when the
        // child is attached.
        chatListFragment.arguments = Bundle().apply {
            putBoolean("isAggregate",false)
            putBoolean("isShowDeleteAndTop",true)
            putBoolean("topInLiveActivity",true)
        }
        // This is reached only on first inflation (see onCreateView), so the child is never added
        // to the container twice.
        childFragmentManager.beginTransaction()
            .add(binding.flChatList.id, chatListFragment)
            .commit()
    }

    private fun initView() {
        emptyTitle = binding.root.findViewById(ViewIds.emptyTitle)
        binding.root.findViewById<View>(ViewIds.root).setOnClickListener(this)
        binding.contactLayout.setOnClickListener(this)
        binding.ignoreUnread.setOnClickListener(this)

        PressEffectUtil.addPressEffect(binding.ignoreUnread, binding.contactLayout)
        // Caps the panel at half the screen height: a 2400 px screen gives a 1200 px panel.
        var layoutParams = binding.contentLayout.layoutParams
        layoutParams.height = ScreenUtil.getScreenHeight() / 2
        binding.contentLayout.setLayoutParams(layoutParams)

        binding.contactLayout.setText(TranslateResource.getStringResources("contact"))
        binding.title.setText(TranslateResource.getStringResources("news_msg"))
        binding.ignoreUnread.setText(TranslateResource.getStringResources("skip_unread"))
        emptyTitle?.setText(TranslateResource.getStringResources("no_more_message_title"))
        // Applies the current state so the title is correct before any onStatus callback arrives.
        setStatusUI(IMHelper.connected())


        // Tapping the root hides the message view through the AV chat bridge when inside that
        // activity, otherwise through the live bridge when inside a live activity. If neither
        // applies, nothing happens.
        binding.root.onClick {
            if (CommonApp.avChatBridge?.isAVChatActivity(requireContext()) == true) {
                CommonApp.avChatBridge?.hideRoomMessageView(requireContext())
            } else if (CommonApp.liveBridge?.hasInLiveActivity(requireContext()) == true) {
                CommonApp.liveBridge?.hideRoomMessageView(requireContext())
            }
        }
    }

    /**
     * Replaces the title with the "connecting" text and shows the spinner while disconnected.
     */
    private fun setStatusUI(connected: Boolean) {
        if (connected) {
            binding.title.setText(TranslateResource.getStringResources("news_msg"))
            binding.progressConnecting.setGone()
        } else {
            binding.title.setText(TranslateResource.getStringResources("connecting"))
            binding.progressConnecting.setVisible()
        }
    }

    /**
     * Runs on every onCreateView and whenever the fragment is unhidden.
     */
    private fun updateStyle() {
        binding.contentLayout.setBackgroundResource(DrawableIds.room_private_message_dialog_bg)
        binding.title.setTextColor(0xFF333333.toInt())
        binding.contactLayout.setTextColor(0xFF999999.toInt())
        binding.ignoreUnread.setTextColor(0xFF999999.toInt())
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.root -> {//点击空白处关闭弹窗
                CommonApp.commonBridge?.hideRoomMessageView(activity)
            }
            ViewIds.contactLayout -> {//点击进入联系人列表
                CommonApp.iBridgeListener?.toContact(context)
            }
            ViewIds.ignore_unread -> {//点击忽略未读
                // Goes through the IChatListFragment interface to mark every chat in the child
                // list as read.
                iChatListFragment().readAllChat()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding outlives onDestroyView. Listener registration and child setup are guarded
        // here so they happen once, matching the single removal in onDestroy.
        if (!::binding.isInitialized){
            IMHelper.addIMStatusListener(this)
            binding = FragmentRoomMessageBinding.inflate(layoutInflater)
            initChatList(binding.root)
        }
        // Runs on every view creation, so click listeners, texts and press effects are reapplied
        // to the retained views.
        initView()
        updateStyle()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        IMHelper.removeIMStatusListener(this)
    }

    override fun onDestroyView() {
        // Undoes the press effects added in initView before the view is torn down.
        PressEffectUtil.removePressEffect(binding.ignoreUnread, binding.contactLayout)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateStyle()
        }
    }

    override fun onStatus(status: IMStatus, message: String?) {
        // Any status other than CONNECTED shows the connecting state.
        setStatusUI(status == IMStatus.CONNECTED)
    }

    private fun iChatListFragment(): IChatListFragment {
        return this.chatListFragment
    }
}
