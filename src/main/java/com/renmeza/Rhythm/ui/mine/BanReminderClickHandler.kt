/*
 * Image click handler that asks the mine fragment's view model to ban VIP expiration reminders.
 */
package com.renmeza.Rhythm.ui.mine

import android.widget.ImageView

private class BanReminderClickHandler(private val fragment: PRhMineFragment) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        fragment.viewModel.requestBanVipExpirationReminder()
    }
}
