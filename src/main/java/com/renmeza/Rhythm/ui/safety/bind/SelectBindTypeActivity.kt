/*
 * Screen where the user picks email or phone binding before continuing. It fills SelectBindAdapter
 * with the two options, and the commit button reads the current selection, opens the matching
 * email or phone bind screen, then closes itself. Because email is first in the list and is
 * selected by default, pressing commit without choosing opens the email flow.
 */
package com.renmeza.Rhythm.ui.safety.bind

import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.utils.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.renmeza.Rhythm.databinding.ActivitySelectBindTypeBinding
import com.renmeza.Rhythm.ui.safety.email.SafetyEmailActivity
import com.renmeza.Rhythm.ui.safety.phone.SafetyPhoneActivity
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingActivity

class SelectBindTypeActivity : PRhBaseViewBindingActivity<ActivitySelectBindTypeBinding>() {

    private val adapter = SelectBindAdapter()

    override fun initView() {
        setSwipeBackEnable(false)
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("bind_phone_or_email")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(0, getDp(20), false, true))
        // The list order matters: index 0 is the default selection, so "email" is preselected.
        adapter.setList(listOf("email", "phone"))
        binding.ivBack.onClick {
            finish()
        }
        // Any value other than "email" or "phone" opens nothing, but the screen still finishes.
        binding.tvCommit.onClick {
            val select = adapter.getSelectItem()
            if (select == "email") {
                SafetyEmailActivity.bindJump(this)
            } else if (select == "phone") {
                SafetyPhoneActivity.bindJump(this)
            }
            // The screen is closed after launching the next one, so going back from the bind
            // screen skips this choice.
            finish()
        }
    }
}
