/*
 * Producer that always returns the fragment it was built with.
 */
package com.renmeza.Rhythm.ui.mine

import androidx.fragment.app.Fragment

private class ThisFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
