/*
 * Shows one VIP tier page. initView reads the level and privilege beans from the fragment
 * arguments and restyles the page for privilege levels 1 to 4. onLazyLoad then fills in the price,
 * the expiry line, the privilege grid and the bottom button. The button's open, renew and get
 * callbacks lead to openVip and getVipPrize. Each runs a view-model flow, shows a result dialog,
 * and then updates the cached level bean and the button in place. Every later method reads the two
 * fields that initView fills from the arguments.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.dp
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.VipLevelBean
import com.model.VipPrivilegeBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentVipChildBinding
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.mine.vip.show.VipPrivilegeShowActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class VipChildFragment : BaseBindingFragment<FragmentVipChildBinding>() {
    private val viewModel: VipViewModel by viewModels()

    /**
     * Both stay null until initView reads them from the arguments, so every later read goes
     * through a safe call or a null check.
     */
    private var level: VipLevelBean? = null
    private var privilege: VipPrivilegeBean? = null

    /**
     * Replaced by a fresh instance each time setPrivilege runs.
     */
    private var adapter: VipPrivilegeAdapter? = null

    companion object {
        fun newInstance(level: VipLevelBean?, privilege: VipPrivilegeBean?): VipChildFragment {
            val fragment = VipChildFragment()
            // The keys "level" and "privilege" must match the ones initView passes to
            // getParcelable, or both fields stay null.
            fragment.arguments = bundleOf("level" to level, "privilege" to privilege)
            return fragment
        }
    }
    override fun initView() {
        // The status-bar spacing is added only when the host activity is not in half mode.
        if (!VipGuardActivity.isHalf) binding.space.fitStatusBar()
        level = arguments?.getParcelable("level")
        privilege = arguments?.getParcelable("privilege")
        // The privilege level picks the colour theme; any other value, or null, keeps the layout's
        // default styling.
        when (privilege?.level) {
            1 -> generalVipUi()
            2 -> superVipUi()
            3 -> diamondVipUi()
            4 -> sVipUi()
        }
    }

    override fun onLazyLoad() {
        // Price and expiry text come first, then the grid, then the button, which receives the
        // same level bean.
        setVipLevel()
        setPrivilege()
        // Each callback receives an Int level. Open and renew both go through the same
        // confirmation flow in openVip.
        binding.bottomButton.setLevel(level) {
            onOpen {
                openVip(it)
            }
            onRenew {
                openVip(it)
            }
            onGet {
                getVipPrize(it)
            }
        }
    }

    private fun diamondVipUi() {
        binding.apply {
            ImageLoader.displayAnimatedWebp(this@VipChildFragment, "uploads/9890445b8b6dc4bf31d2415f89eb6b8c1692702297.webp", ivVipIcon)
            root.setBackgroundColor(Color.parseColor("#14001b"))
            tvCoin.setTextColor(Color.parseColor("#fe05ff"))

            ivTop1.setBackgroundResource(R.drawable.ic_vip_diamond_ligth)
            ivTop2.setBackgroundResource(R.drawable.ic_vip_diamond_top)
            recyclerView.setBackgroundResource(R.drawable.shape_bg_vip_diamond)

            ivBgLeft.setImageResource(R.drawable.ic_vip_diamond_left)
            ivBgRight.setImageResource(R.drawable.ic_vip_diamond_right)
            ivBgBottom.setImageResource(R.drawable.ic_vip_diamond_bottom)
            ivBgLine.setImageResource(R.drawable.ic_vip_diamond_line)

            tvTime.setTextColor(Color.parseColor("#8d00ab"))
        }
    }

    private fun generalVipUi() {
        binding.apply {
            ImageLoader.displayAnimatedWebp(this@VipChildFragment, "uploads/6391ffb19f58bf5d8743eca53a1c2fcc1692702242.webp", ivVipIcon)
            root.setBackgroundColor(Color.parseColor("#000822"))
            tvCoin.setTextColor(Color.parseColor("#00d8ff"))

            ivTop1.setBackgroundResource(R.drawable.ic_vip_general_ligth)
            ivTop2.setBackgroundResource(R.drawable.ic_vip_general_top)
            recyclerView.setBackgroundResource(R.drawable.shape_bg_vip_general)

            ivBgLeft.setImageResource(R.drawable.ic_vip_general_left)
            ivBgRight.setImageResource(R.drawable.ic_vip_general_right)
            ivBgBottom.setImageResource(R.drawable.ic_vip_general_bottom)
            ivBgLine.setImageResource(R.drawable.ic_vip_general_line)

            tvTime.setTextColor(Color.parseColor("#0069e7"))
        }
    }

    private fun superVipUi() {
        binding.apply {
            ImageLoader.displayAnimatedWebp(this@VipChildFragment, "uploads/17722e6654440daff758af1e8b40f5251692702274.webp", ivVipIcon)
            root.setBackgroundColor(Color.parseColor("#1b0e00"))
            tvCoin.setTextColor(Color.parseColor("#ffbc00"))

            ivTop1.setBackgroundResource(R.drawable.ic_vip_super_ligth)
            ivTop2.setBackgroundResource(R.drawable.ic_vip_super_top)
            recyclerView.setBackgroundResource(R.drawable.shape_bg_vip_super)

            ivBgLeft.setImageResource(R.drawable.ic_vip_super_left)
            ivBgRight.setImageResource(R.drawable.ic_vip_super_right)
            ivBgBottom.setImageResource(R.drawable.ic_vip_super_bottom)
            ivBgLine.setImageResource(R.drawable.ic_vip_super_line)

            tvTime.setTextColor(Color.parseColor("#ab4400"))
        }
    }

    private fun sVipUi() {
        binding.apply {
            ImageLoader.displayAnimatedWebp(this@VipChildFragment, "uploads/30afd34fb07bb475319a54b3ff7c14ad1715744895.webp", ivVipIcon)
            // Only the S tier moves the icon, adding a 40dp bottom margin.
            ivVipIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 40.dp
            }
            root.setBackgroundColor(Color.parseColor("#1a003a"))
            tvCoin.setTextColor(Color.parseColor("#8d7cff"))

            ivTop1.setBackgroundResource(R.drawable.ic_vip_s_ligth)
            ivTop2.setBackgroundResource(R.drawable.ic_vip_s_top)
            recyclerView.setBackgroundResource(R.drawable.shape_bg_vip_s)

            ivBgLeft.setImageResource(R.drawable.ic_vip_s_left)
            ivBgRight.setImageResource(R.drawable.ic_vip_s_right)
            ivBgBottom.setImageResource(R.drawable.ic_vip_s_bottom)
            ivBgLine.setImageResource(R.drawable.ic_vip_s_line)

            tvTime.setTextColor(Color.parseColor("#6b00ff"))
        }
    }

    /**
     * The default empty string means a first render, which formats the price. A non-empty end time
     * comes from a successful open and is applied to the bean instead, leaving the price text
     * unchanged.
     */
    fun setVipLevel(updateEndTime: String = "") {
        if (updateEndTime.isNotEmpty()) {
            //已开通并成功续费
            level?.openUpdate(updateEndTime)
        } else {
            binding.tvCoin.typeface = FontsUtil.DDINExpBold
            // A level-4 bean shows a yearly suffix, so its formatted price ends in "/Y". Every
            // other level, or a null bean, ends in "/M".
            val suffix = if (level != null && level!!.level == 4) "/Y" else "/M"
            binding.tvCoin.text = OtherUtils.format3Num(level?.coin_price) + suffix

        }
        // This line is rebuilt from the bean in both branches, so any state that openUpdate
        // changed shows at once.
        if (level?.isOpened() == true) {
            binding.tvTime.text = "${level?.name}${TranslateResource.getStringResources("vip_expiration_date")}:${level?.end_at_text}"
        } else {
            binding.tvTime.text = TranslateResource.getStringResources("open_vip_get_distinguished_privileges")
        }
    }

    private fun setPrivilege() {
        binding.tvNumber.text = TranslateResource.getStringResources("vip_distinguished_privileges")+" ${privilege?.num}/${privilege?.count}"
        // The adapter is built with the tier's level and then given the privilege list.
        adapter = VipPrivilegeAdapter(privilege?.level)
        binding.recyclerView.adapter = adapter
        adapter?.setList(privilege?.list)
        // Tapping an item opens the detail screen only when its is_show is 1. The whole current
        // list and the host's page height are passed along with the tapped position.
        adapter?.setOnItemClickListener { _, _, position ->
            //满足展示条件
            if (adapter?.data?.get(position)?.is_show == 1) VipPrivilegeShowActivity.jump(requireContext(), position, adapter?.data as ArrayList<VipPrivilegeBean.PrivilegeInfoBean>, VipGuardActivity.pageHeight())
        }
    }

    /**
     * The Int parameter shadows the field, so this.level is the bean used for the dialog text,
     * with a blank price or name when it is null.
     */
    private fun openVip(level: Int) {
        SelectDialog.Builder(requireContext()).setMessage(TranslateResource.getStringResources("enable_vip_primitive", this.level?.coin_price ?: "", this.level?.name ?:""))
            .setCancelable(false)
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("ok"))
            .setListener { which, isChecked ->
                if (which == 0) {
                    // This runs only when the listener reports which as 0. The loading pop is
                    // hidden in onCompletion, which runs on success, on error and on cancellation
                    // alike.
                    PopLoading.show(requireContext())
                    // The flow is collected in the view lifecycle scope, so it is cancelled when
                    // the view is destroyed.
                    viewModel.openVip(level).onEach {
                        VipOpenedDialog.show(childFragmentManager, it)
                        // Passing the response's end time makes setVipLevel take its update
                        // branch. The bean changes before updateLevel, so the button sees the new
                        // state.
                        setVipLevel(it.getVipEndTime())
                        binding.bottomButton.updateLevel(this@VipChildFragment.level)
                        // The new level from the response is also stored in shared preferences,
                        // outside this fragment.
                        PreferenceManager.getInstance().vipLevel = it.vip_data.level
                    }.onCompletion {
                        PopLoading.hide()
                    }.launchIn(viewLifecycleOwner.lifecycleScope)
                }
            }
            .build().show()
    }

    fun getVipPrize(level: Int) {
        PopLoading.show(requireContext())
        viewModel.getVipPrize(level).onEach {
            VipPrizeDialog.show(childFragmentManager, it.prize)
            // can_get is cleared on the local bean after the prize dialog, and the button is
            // refreshed with that bean so its claim state follows the change.
            this.level?.can_get = 0
            binding.bottomButton.updateLevel(this.level)
        }.onCompletion {
            PopLoading.hide()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
