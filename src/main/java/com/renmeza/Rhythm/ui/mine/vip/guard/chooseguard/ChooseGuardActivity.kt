package com.renmeza.Rhythm.ui.mine.vip.guard.chooseguard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayoutMediator
import com.renmeza.Rhythm.databinding.ActivityChooseGuardBinding
import com.renmeza.Rhythm.ui.contacts.PRhContactsViewPagerAdapter
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFansFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFavFragment
import com.renmeza.Rhythm.ui.mine.vip.base.QuickTransparentActivity

/**
 * Picks the person to guard from my follows or my fans. The list fragments in ChooseGuard mode
 * return the chosen user as the "selectUser" extra with RESULT_OK and close this screen.
 */
class ChooseGuardActivity : QuickTransparentActivity() {

    companion object {
        private const val FIT_STATUS_BAR = "fit_status_bar"

        fun startIntent(context: Context, fitStatusBar: Boolean): Intent {
            return Intent(context, ChooseGuardActivity::class.java)
                .putExtra(FIT_STATUS_BAR, fitStatusBar)
        }
    }

    private val mBinding: ActivityChooseGuardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChooseGuardBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: PRhContactsViewPagerAdapter

    override val contentView: View
        get() = mBinding.root

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        if (intent.getBooleanExtra(FIT_STATUS_BAR, true)) mBinding.backButton.fitStatusBar()
        mBinding.backButton.onClick { finish() }
        mBinding.activityTitle.text = TranslateResource.getStringResources("choose_friend")

        // Pages in tab order: 0 follows (fav), 1 fans.
        adapter = PRhContactsViewPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(
            PRhFavFragment.newInstance(PRhFavFragment.UseType.ChooseGuard),
            TranslateResource.getStringResources("fav")
        )
        adapter.addFragment(
            PRhFansFragment.newInstance(PRhFansFragment.UseType.ChooseGuard),
            TranslateResource.getStringResources("fans")
        )
        adapter.notifyDataSetChanged()
        mBinding.viewPager.adapter = adapter
        TabLayoutMediator(mBinding.tablayout, mBinding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }
}
