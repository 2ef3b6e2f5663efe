/*
 * Hosts two PRhFavFragment pages, common follow and special follow, in a ViewPager with a
 * TabLayout, and passes its own UseType to both. The UseType comes from newInstance arguments and
 * is read in onCreate, before initView builds the pages. It is converted to PRhFavFragment.UseType
 * by name, so both enums need matching constant names. Tab selections are forwarded to the
 * activity-scoped PRhContactsViewModel.
 */
package com.renmeza.Rhythm.ui.contacts.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmeza.Rhythm.databinding.FragmentVisitorBinding
import com.renmeza.Rhythm.ui.contacts.PRhContactsViewPagerAdapter
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel

class PRhFavParentFragment : BaseBindingFragment<FragmentVisitorBinding>() {

    /**
     * This is assigned in onCreate from arguments, and initView reads it when building pages.
     */
    private lateinit var useType: UseType

    private lateinit var contactsViewModel: PRhContactsViewModel

    companion object {
        /**
         * This is the Bundle key under which newInstance stores the UseType name.
         */
        private const val USE_TYPE_ENUM = "use_type_enum"

        fun newInstance(useType: UseType = UseType.ChoosePreview): PRhFavParentFragment {
            return PRhFavParentFragment().apply {
                val args = Bundle()

                args.putString(USE_TYPE_ENUM, useType.name)
                arguments = args
            }
        }
    }

    enum class UseType {
        ChoosePreview, //选择房间预览
        ChooseGuard, //选择一键守护
        ChooseShare//选择分享房间
    }

    @Suppress("DEPRECATION")
    private fun setupArguments() {
        // Missing arguments or a missing key fall back to ChoosePreview. A stored name that
        // matches no constant makes valueOf throw IllegalArgumentException.
        arguments?.getString(USE_TYPE_ENUM).let {
            useType = UseType.valueOf(it ?: UseType.ChoosePreview.name)
        }
    }

    override fun initView() {
        super.initView()
        val viewpager = bindingValue?.viewPager ?: return
        val tablayout = bindingValue?.tablayout ?: return
        val viewPagerAdapter =
            PRhContactsViewPagerAdapter(childFragmentManager, lifecycle)
        // The common follow page is added first and the special follow page second. These
        // positions, 0 and 1, are what onTabSelectedListener maps to CommonFav and SpecialFav.
        viewPagerAdapter.addFragment(
            PRhFavFragment.newInstance(
                PRhFavFragment.UseType.valueOf(
                    useType.name
                ),
                PRhFavFragment.FollowType.CommonFollow
            ),
            TranslateResource.getStringResources("fav"),
        )

        viewPagerAdapter.addFragment(
            PRhFavFragment.newInstance(
                PRhFavFragment.UseType.valueOf(
                    useType.name
                ),
                PRhFavFragment.FollowType.SpecialFollow
            ),
            TranslateResource.getStringResources("special_attention"),
        )
        // Turning off state saving stops the ViewPager from restoring its own saved page state.
        viewpager.isSaveEnabled = false
        viewpager.adapter = viewPagerAdapter
        tablayout.addOnTabSelectedListener(onTabSelectedListener)

        // The mediator takes each tab label from the adapter's page title at the same position.
        TabLayoutMediator(tablayout, viewpager) { tab, position ->
            tab.text = viewPagerAdapter.getPageTitle(position)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupArguments()
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingValue?.tablayout?.removeOnTabSelectedListener(onTabSelectedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is scoped to the activity, so other fragments of the same activity see the same
        // focus-page state.
        contactsViewModel =
            ViewModelProvider(requireActivity()).get(PRhContactsViewModel::class.java)
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab or a position other than 0 or 1 changes nothing.
            when (tab?.position) {
                0 -> {
                    contactsViewModel.setCurrentFocusPage(PRhContactsEnum.Fav.CommonFav)
                }

                1 -> {
                    contactsViewModel.setCurrentFocusPage(PRhContactsEnum.Fav.SpecialFav)
                }
            }
        }

        // Unselect and reselect events are ignored.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
