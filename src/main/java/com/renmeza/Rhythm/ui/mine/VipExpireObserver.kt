/*
 * Observer that hides the mine fragment's VIP expiry layout when it receives true; false leaves
 * the layout's visibility unchanged.
 */
package com.renmeza.Rhythm.ui.mine

import android.view.View
import com.renmeza.Rhythm.databinding.FragmentMineBinding

private class VipExpireObserver(private val fragment: PRhMineFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) (fragment.binding as FragmentMineBinding).layoutVipExpire.root.visibility = View.GONE
    }
}
