/*
 * Account-deletion screen: it shows an explanation with a confirm button, and that button opens
 * PRhLogoutAccountDialog. When the dialog is dismissed, its logoffComplete flag decides whether
 * the screen switches to the completion layout with back navigation blocked, or stays on the hint
 * layout. initView sets the starting visibility and the localized texts, and initListener wires
 * the three buttons. The completion button opens the login screen and finishes the other
 * activities through ActivityList.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Intent
import android.view.View
import com.belviria.common.base.ActivityList
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.ActivityLogoutAccountBinding
import com.renmeza.Rhythm.tools.dialog.PRhLogoutAccountDialog
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

class PRhLogoutAccountActivity : PRhBaseNewActivity() {
    private val binding: ActivityLogoutAccountBinding by PRhActivityViewBindingDelegate(this, ActivityLogoutAccountBinding::class.java)
    // Back navigation is blocked once the account has been deleted
    private var back = true
    override fun onBackPressed() {
        if (back)
            super.onBackPressed()
    }

    private fun closeAccount() {
        val dialog = PRhLogoutAccountDialog(this)
        // The outcome is read only on dismissal, so any dismissal without logoffComplete set
        // restores the hint layout and re-enables back.
        dialog.setOnDismissListener {
            if(dialog.logoffComplete){
                back = false
                binding.apply {
                    group.visibility = View.INVISIBLE
                    hintLayout.visibility = View.GONE
                    completeLayout.visibility = View.VISIBLE
                }
            }else{
                back = true
                binding.apply {
                    group.visibility = View.VISIBLE
                    hintLayout.visibility = View.VISIBLE
                    completeLayout.visibility = View.GONE
                }
            }
        }
        dialog.show()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        // The confirm button does not act by itself; it only opens the dialog and relies on the
        // dismiss listener in closeAccount.
        binding.btSure.clickEvent {
            closeAccount()
        }
        binding.btComplete.clickEvent {
            // If context is null, no login screen is started, but the other activities are still
            // finished.
            context?.let { it.startActivity(Intent(it, PRhLoginActivity::class.java)) }
            ActivityList.finishAllActivitiesWithOut(PRhLoginActivity::class.java)
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar().pressEffect(this)
        // The screen starts in the hint state, and completeLayout becomes visible only after a
        // dismissal with logoffComplete true.
        binding.hintLayout.visibility = View.VISIBLE
        binding.completeLayout.visibility = View.GONE
        binding.apply {
            tvTitle.text = TranslateResource.getStringResources("me_cancellation_account")
            tvContent.text = TranslateResource.getStringResources("delete_account_illustrate")
            btSure.text = TranslateResource.getStringResources("delete_confirm")
            btComplete.text = TranslateResource.getStringResources("finish_go")
            tvComplete.text = TranslateResource.getStringResources("delete_finish")
            tvContentComplete.text = TranslateResource.getStringResources("delete_month")
        }
        // Swipe-back is disabled from the start, so the screen can only be left through
        // onBackPressed or the buttons wired in initListener.
        setSwipeBackEnable(false)
    }
}
