/*
 * Shows a list of chats in a hosted ChatListFragment and adds a title bar, back and search
 * buttons, and a menu dialog for deleting all chats, marking all as read, or entering multi-select
 * delete. The fragment is found in its container or created, then added once with three boolean
 * arguments. Multi-select mode sets the adapter's delete state and shows a bottom bar. Its
 * complete and delete buttons get fresh listeners each time the mode starts. The delete button
 * asks for confirmation through a pop menu, and closing that menu always leaves the mode.
 */
package com.mivotec.im.ui.chatlist

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.mivotec.im.databinding.ActivityInterestToYouBinding
import com.belviria.CommonApp
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

class InterestToYouActivity : RootActivity() {

    private val viewModel by viewModels<InterestToYouViewModel>()
    private lateinit var binding: ActivityInterestToYouBinding
    private var menuListDialog: ChatMenuListDialog? = null

    /**
     * Reuses the fragment the fragment manager restored into the container after recreation, so a
     * second copy is not added. It reads binding, so it must not be touched before onCreate
     * inflates it.
     */
    private val chatListFragment by lazy {
        supportFragmentManager.findFragmentById(binding.flChatList.id) as? ChatListFragment
            ?: ChatListFragment()
    }

    private val chatListFragmentApi: IChatListFragment
        get() {
            // A hard cast, so it throws if the fragment does not implement IChatListFragment.
            return chatListFragment as IChatListFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterestToYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the lambdas that capture this activity so the reused dialog stops referring to it.
        menuListDialog?.run {
            cleanCallback = null
            readCallback = null
        }
        menuListDialog = null
    }

    private fun clearMoreMsg() {
        // Returns early if delete mode is already on, so the listeners are not installed a second
        // time.
        if (chatListFragmentApi.chatAdapter.isShowDeleteMsg) {
            return
        }
        chatListFragmentApi.chatAdapter.showDeleteMsg(true)
        showDeleteChat(true)
        // The delete button starts disabled and reads 0 out of 10.
        showDeleteChatBtnFocus(false, 0)
        setCompleteListener {
            hideDeleteMsg()
            showDeleteChat(false)
        }
        setDeleteListener {
            showDeleteChat(false)
            // With nothing selected, it leaves delete mode without asking for confirmation.
            if (chatListFragmentApi.chatAdapter.selected.isEmpty()) {
                hideDeleteMsg()
                return@setDeleteListener
            }
            PopMenuView.getInstance().setHasCancelItem(true)
                .addMenu(TranslateResource.getStringResources("confirm_deletion")) {
                    chatListFragmentApi.delChat(chatListFragmentApi.chatAdapter.selected)
                }
                .setOnDismissListener {
                    // Runs whether the user confirmed or cancelled, so the adapter always leaves
                    // delete mode and deleteChatList is emptied.
                    hideDeleteMsg()
                }.show(this)
        }
    }

    private fun hideDeleteMsg() {
        chatListFragmentApi.chatAdapter.showDeleteMsg(false)
        chatListFragmentApi.deleteChatList.clear()
    }

    @SuppressLint("SetTextI18n")
    fun showDeleteChatBtnFocus(isFocus: Boolean, selectNum: Int) {
        if (isFocus) {
            binding.deleteLayout.deleteTv.isClickable = true
            binding.deleteLayout.deleteTv.setTextColor(Color.parseColor("#FF3167"))
        } else {
            binding.deleteLayout.deleteTv.isClickable = false
            binding.deleteLayout.deleteTv.setTextColor(Color.parseColor("#CBCBCB"))
        }
        binding.deleteLayout.deleteTv.text =
            TranslateResource.getStringResources("delete") + "(" + selectNum + "/" + 10 + ")"
    }

    private fun initView() {
        binding.title.text = TranslateResource.getStringResources("strangers_news")
        binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtil.getStatusBarHeight()
        }
        binding.backBtn.onClick {
            onBackPressed()
        }
        binding.chatMenu.onClick {
            // One dialog is created on first tap and reused after that.
            if (menuListDialog == null) {
                menuListDialog = ChatMenuListDialog()
            }
            menuListDialog?.apply {
                // Skips showing when the dialog is already added, so rapid taps don't show it
                // twice. The callbacks are set again before each show.
                if (!isAdded) {
                    cleanCallback = {
                        viewModel.delAllChats(chatListFragmentApi.data)
                    }
                    readCallback = {
                        viewModel.readAllChat(chatListFragmentApi.data)
                    }
                    clearMoreCallback = {
                        clearMoreMsg()
                    }
                    showContext(this@InterestToYouActivity)
                }
            }
        }

        binding.title.setOnClickListener {
            // Scrolls to the top only when isFastDoubleClick(300) returns true.
            if (OtherUtils.isFastDoubleClick(300)) {
                chatListFragmentApi.scrollToTop()
            }
        }

        val bundle = Bundle().apply {
            putBoolean("isAggregate", true)
            putBoolean("isShowDeleteAndTop", true)
            putBoolean("topInLiveActivity", false)
        }
        // Arguments are set only before the first add. A restored fragment keeps the arguments it
        // already has.
        if (!chatListFragment.isAdded) {
            chatListFragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(binding.flChatList.id, chatListFragment)
                .commit()
        }
        // If iBridgeListener is null, the tap does nothing.
        binding.searchButton.onClick { CommonApp.iBridgeListener?.jumpSearchMessageActivity(this) }
    }

    /**
     * 完成删除
     */
    private fun setCompleteListener(listener: View.OnClickListener) {
        binding.deleteLayout.completeTv.setOnClickListener(listener)
    }

    /**
     * 删除
     */
    private fun setDeleteListener(listener: View.OnClickListener) {
        binding.deleteLayout.deleteTv.setOnClickListener(listener)
    }

    private fun showDeleteChat(isShow: Boolean) {
        if (isShow) {
            binding.deleteLayout.fatherCl.visibility = View.VISIBLE
            // The complete label is set again each time the bar is shown.
            binding.deleteLayout.completeTv.text = TranslateResource.getStringResources("finish")
        } else {
            binding.deleteLayout.fatherCl.visibility = View.GONE
        }
    }
}
