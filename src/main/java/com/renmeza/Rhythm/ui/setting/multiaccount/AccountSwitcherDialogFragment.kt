/*
 * Shows a bottom sheet that lists the accounts saved on the device and lets the user switch to
 * one, remove one, add one, toggle an edit mode or log out. A view model does the work. initView
 * reads the user id passed to show, asks the view model to load the local list, and then observes
 * two flows: uiState for loading, error, list and logout states, and uiEvent for one-shot results
 * such as edit-mode changes and switch outcomes. Taps in the list adapter come back to
 * changeAccount, showRemoveAccountDialog and addNewAccount. When a switch fails, that account is
 * dropped from the local list and the user is offered a re-login through the login selector
 * dialog.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.orElse
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogAccountSwitcherBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.message.view.fadeVisibility
import com.renmeza.im.base.extension.clickEvent
import org.json.JSONObject

class AccountSwitcherDialogFragment : BaseBindingDialogFragment<DialogAccountSwitcherBinding>() {
    companion object {
        private const val USER_ID = "userId"

        /**
         * Puts the current login user id into the arguments so initView can load the list for it,
         * and returns without showing anything if a copy of this dialog is already attached.
         */
        fun show(fragmentManager: FragmentManager, currentLoginUserId: Int) {
            val fragment =
                AccountSwitcherDialogFragment().apply {
                    arguments =
                        Bundle().apply {
                            putInt(USER_ID, currentLoginUserId)
                        }
                }
            // This checks for an instance already added (not by its tag: BaseDialogFragment.show
            // removes and adds it in one batch, which clears the tag).
            if (fragmentManager.fragments.any { it is AccountSwitcherDialogFragment }) return
            fragment.show(fragmentManager, AccountSwitcherDialogFragment::class.java.simpleName)
            // Adds it now, so a second call right after this one finds it.
            fragmentManager.executePendingTransactions()
        }
    }

    private val viewModel by viewModels<AccountSwitcherViewModel>()
    /**
     * The three function references are handed to the adapter in its constructor order, as the
     * tap-to-switch, remove and add-account callbacks.
     */
    private val accountSwitcherListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AccountSwitcherListAdapter(
            ::changeAccount,
            ::showRemoveAccountDialog,
            ::addNewAccount,
        )
    }
    /**
     * Kept between calls to showCommonDialogWhenApiExceptionThrow so a dialog that is already open
     * is reused, and set back to null by its button listeners so the next payload builds a new
     * one.
     */
    private var commonDialog: SelectDialog? = null
    /**
     * Only a local toggle that is sent to the view model; the button text and the logout
     * visibility change only when the SwitchEditMode event comes back.
     */
    private var isEditMode = false
    /**
     * Stays null until initView reads it from the arguments.
     */
    private var userId: Int? = null

    private fun addNewAccount() {
        // 新增帳號到登錄畫面
        openLoginSelectorDialogFragment()
    }

    private fun changeAccount(accountInfo: MultiAccountModel) {
        // 切換帳號
        if (PreferenceManager.instance.getUserId() == accountInfo.userId.toInt()) return
        viewModel.switchAccount(accountInfo)
    }

    private fun observeData() {
        // Loading shows the global spinner, and the Error and LogoutRequired states hide it again.
        viewModel.uiState.collectWhenCreated { uiState ->
            when (uiState) {
                AccountSwitcherUiState.Initial -> Unit
                AccountSwitcherUiState.Loading -> {
                    PopLoading.show(requireContext())
                }

                is AccountSwitcherUiState.Error -> {
                    PopLoading.hide()
                    ToastUtils.showToast(uiState.message)
                }

                is AccountSwitcherUiState.UpdateContent -> {
                    accountSwitcherListAdapter.setList(uiState.accounts)
                }

                is AccountSwitcherUiState.LogoutRequired -> {
                    PopLoading.hide()
                    // LogoutRequired calls the logout API directly, with no confirmation step,
                    // unlike the Logout event below, which goes through logoutHint.
                    PRhUserInfoManager.logoutApi(requireActivity())
                }
            }
        }
        viewModel.uiEvent.collectWhenCreated { uiEvent ->
            when (uiEvent) {
                AccountSwitcherUiEvent.FullListCantAdded -> {
                }

                AccountSwitcherUiEvent.Logout -> {
                    PRhUserInfoManager.logoutHint(requireActivity())
                }

                is AccountSwitcherUiEvent.SwitchEditMode -> {
                    // In edit mode the edit button turns red and reads "finish", and the logout
                    // button fades out. Leaving edit mode restores the black "prompt_editor" label
                    // and shows logout again.
                    if (uiEvent.isEditMode) {
                        binding.tvEditBtn.setTextColor(Color.parseColor("#FF003E"))
                        binding.tvEditBtn.text = TranslateResource.getStringResources("finish")
                        binding.tvLogoutBtn.fadeVisibility(false)
                    } else {
                        binding.tvEditBtn.setTextColor(Color.parseColor("#000000"))
                        binding.tvEditBtn.text = TranslateResource.getStringResources("prompt_editor")
                        binding.tvLogoutBtn.fadeVisibility(true)
                    }
                }

                is AccountSwitcherUiEvent.SwitchAccountFailed -> {
                    // The account whose switch failed is removed from the local list first. The
                    // dialog's positive button then opens the login selector so the user can sign
                    // in again.
                    removeAccount(uiEvent.userId)
                    showSwitchAccountFailedDialog {
                        openLoginSelectorDialogFragment()
                    }
                }

                is AccountSwitcherUiEvent.SwitchAccountSuccess -> {
                    PRhMainActivity.jumpFromLogin(requireActivity())
                }

                is AccountSwitcherUiEvent.AccountThrowDialogApiException -> {
                }

                is AccountSwitcherUiEvent.AccountThrowException -> {
                    ToastUtils.showToast(uiEvent.errMsg)
                }
            }
        }
    }

    private fun openLoginSelectorDialogFragment() {
        LoginSelectorDialogFragment.show(requireActivity().supportFragmentManager)
    }

    private fun removeAccount(userId: String) {
        // Also passes the stored current user id as a second argument, so the view model is told
        // which account is active while it edits the list.
        viewModel.removeAccountFromLocalList(userId, PreferenceManager.instance.getUserId().toString())
    }

    /**
     * Builds an error dialog from a JSON payload, and JSONObject throws if the string is not valid
     * JSON. A non-empty button_text gives a one-button dialog made of err_msg as title,
     * err_msg_detail as message and an action. Otherwise it gives a two-button dialog with left
     * and right texts and actions. An action that is empty or equals "cancel" only closes the
     * dialog, and any other action is opened through PRhRouteAction.launchUrl.
     */
    private fun showCommonDialogWhenApiExceptionThrow(jsonStr: String) {
        val jsonObject = JSONObject(jsonStr)
        // Builds a new SelectDialog only when none is held, so repeated errors refill the dialog
        // that is already open instead of stacking copies.
        commonDialog = this.commonDialog ?: SelectDialog.Builder(requireActivity()).build()
        commonDialog?.apply {
            setCancelable(false)
            val btnStr = jsonObject.optString("button_text")
            if (btnStr.isNotEmpty()) {
                setTitle(jsonObject.optString("err_msg"))
                setMessage(jsonObject.optString("err_msg_detail"))
                setOneButtonText(btnStr)
                setListener { position, _ ->
                    if (position == 0) {
                        val action = jsonObject.optString("action")
                        if (action.isNotEmpty() && action != "cancel") {
                            PRhRouteAction.launchUrl(context, action)
                        }
                    }
                    commonDialog = null
                }
            } else {
                setMessage(jsonObject.optString("err_msg"))
                setPositiveButtonText(jsonObject.optString("right_text"))
                setNegativeButtonText(jsonObject.optString("left_text"))

                setListener { position, isActivited ->
                    when (position) {
                        // Position 0 is the positive button, which this builder shows on the
                        // right, so it runs right_action, while position 1 runs left_action.
                        0 -> {
                            val rightAction = jsonObject.optString("right_action")
                            if (rightAction.isNotEmpty() && rightAction != "cancel") {
                                PRhRouteAction.launchUrl(context, rightAction)
                            }
                        }

                        1 -> {
                            val leftAction = jsonObject.optString("left_action")
                            if (leftAction.isNotEmpty() && leftAction != "cancel") {
                                PRhRouteAction.launchUrl(context, leftAction)
                            }
                        }
                    }
                    commonDialog = null
                }
            }

            // Calls show only if the dialog is not already visible, because a reused dialog may
            // still be on screen.
            if (commonDialog?.isShowing != true) {
                commonDialog?.show()
            }
        }
    }

    private fun showConfirmDeleteDialog(
        userId: String,
        block: () -> Unit,
    ) {
        // Position 0 is the positive "delete" button, and only that button runs block. Cancel or
        // tapping outside closes the dialog with no effect.
        SelectDialog
            .Builder(requireActivity())
            .setMessage(
                TranslateResource.getStringResources(
                    "account_delete",
                    userId,
                ),
            ).setCancelable(true)
            .setPositiveButtonTextColor(R.color.global_color)
            .setPositiveButtonText(TranslateResource.getStringResources("delete"))
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setListener { position, isActivited ->
                if (position == 0) {
                    block.invoke()
                }
            }.build()
            .show()
    }

    /**
     * Asks for confirmation before removing the account, and shows the account's id in the delete
     * message.
     */
    private fun showRemoveAccountDialog(accountInfo: MultiAccountModel) {
        showConfirmDeleteDialog(accountInfo.userId) {
            removeAccount(accountInfo.userId)
        }
    }

    private fun showSwitchAccountFailedDialog(block: () -> Unit) {
        SelectDialog
            .Builder(requireActivity())
            .setTitle(TranslateResource.getStringResources("account_switch_failed"))
            .setMessage(TranslateResource.getStringResources("account_switch_failed_tips"))
            .setCancelable(true)
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("re_login"))
            .setPositiveButtonTextColor(R.color.global_color)
            .setListener { position, isActivited ->
                if (position == 0) {
                    block.invoke()
                }
            }.build()
            .show()
    }

    override fun initView() {
        // Stays null if no arguments were set. The fetch below then falls back to 0 through
        // orElse.
        userId = arguments?.getInt(USER_ID)
        binding.tvTitle.text = TranslateResource.getStringResources("account_management")
        binding.apply {
            tvEditBtn.text = TranslateResource.getStringResources("prompt_editor")
            tvEditBtn.clickEvent {
                // Flips the local flag and sends the new value to the view model, which answers
                // with a SwitchEditMode event.
                isEditMode = !isEditMode
                viewModel.setAccountListEditable(isEditMode)
            }

            tvLogoutBtn.text = TranslateResource.getStringResources("logout")
            tvLogoutBtn.clickEvent {
                // Reads the current id before logoutHint and hands it a callback that removes that
                // same id from the local list.
                val userId = PreferenceManager.instance.getUserId()
                PRhUserInfoManager.logoutHint(requireActivity()) {
                    viewModel.removeAccountFromLocalList(userId.toString())
                }
            }

            ivCloseBtn.clickEvent {
                dismiss()
            }

            recyclerView.adapter = accountSwitcherListAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // Pull-to-refresh is turned off, so the refresh layout only holds the list.
            refreshLayout.isEnabled = false
        }
        // Starts loading the local list before observing, and the accounts reach the adapter
        // through the UpdateContent state.
        viewModel.fetchAccountListFromLocal(userId.orElse(0).toString())
        observeData()
    }

    /**
     * A fixed height of 546 dp, used together with the full screen width and bottom gravity below
     * to make the bottom sheet.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(546)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun getAnimationStyle(): Int {
        return R.style.hb
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setTheme(): Int {
        return R.style.hc
    }

    /**
     * Tapping outside the sheet dismisses it.
     */
    override fun touchOutCancel(): Boolean {
        return true
    }
}
