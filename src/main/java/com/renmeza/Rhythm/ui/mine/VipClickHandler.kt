/*
 * Text click handler that opens the VIP guard screen with the mine fragment's context and current
 * VIP type.
 */
package com.renmeza.Rhythm.ui.mine

import com.noober.background.view.BLTextView
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity

private class VipClickHandler(private val fragment: PRhMineFragment) : (BLTextView) -> Unit {
    override fun invoke(view: BLTextView) {
        VipGuardActivity.toVip(fragment.context, fragment.vipType)
    }
}
