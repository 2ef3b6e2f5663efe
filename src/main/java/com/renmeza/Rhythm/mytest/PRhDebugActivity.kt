/*
 * Debug screen that shows which of three environments, stored as 0, 1 or 2 in PreferenceManager,
 * is selected, and lets the user pick another, open the language screen or log out. Picking an
 * environment hands the index to PRhDebugTool.switch, which saves it and ends the process, so that
 * choice never returns to this screen.
 */
package com.renmeza.Rhythm.mytest

import android.content.Intent
import android.view.View

import androidx.core.view.isVisible

import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.fitStatusBar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityDebugBinding
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.setting.PRhLanguageChangeActivity
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

class PRhDebugActivity : PRhBaseNewActivity() {

    private val binding : ActivityDebugBinding by PRhActivityViewBindingDelegate(
        this,ActivityDebugBinding::class.java)
    override fun initView() {
        binding.ivBack.fitStatusBar()
        // One radio button is checked when the stored value is 0, 1 or 2; any other value leaves
        // none checked.
        binding.rbRelease.isChecked = PreferenceManager.getInstance().getOnline() == 2
        binding.rbPre.isChecked = PreferenceManager.getInstance().getOnline() == 1
        binding.rbDev.isChecked = PreferenceManager.getInstance().getOnline() == 0

        binding.btLogout.isVisible = PRhUserInfoManager.isLogin

    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        // Each listed id maps to an environment index, and other ids are ignored.
        binding.radioDebug.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.b19->{//dev
                    PRhDebugTool.getInstance().switch(0)
                }
                R.id.b1e->PRhDebugTool.getInstance().switch(1)
                R.id.b1f->PRhDebugTool.getInstance().switch(2)
            }
        }
        binding.btLanguage.clickEvent {
            startActivity(Intent(this,PRhLanguageChangeActivity::class.java))
        }
        // logoutJump starts the login screen and finishes every tracked activity; the finish call
        // here also closes this one.
        binding.btLogout.clickEvent {
            PRhDebugTool.getInstance().logoutJump(this)
            finish()
        }
    }
}
