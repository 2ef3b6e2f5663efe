/*
 * Hosts the guard purchase screen, where the user picks a guard tier and a period, chooses a
 * person to guard and submits a purchase through a GuardViewModel shared at activity scope.
 * onCreate registers the picker launcher, and onViewCreated gets the view model, starts observing
 * it and asks it to load purchase info for the target uid. The InitSuccess state passes the tier
 * list to asyncPurchaseInfo, which shows the offered tiers and selects a starting one. Tier and
 * period taps run select/deselect lambda pairs and forward the choice to the view model. The
 * chosen person comes back from ChooseGuardActivity, goes to the view model and returns through
 * LiveData to update the avatar and nickname.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentPurchasingGuardBinding
import com.renmeza.Rhythm.ui.mine.model.PurchaseSuccessModel
import com.renmeza.Rhythm.ui.mine.model.WardLevelData
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.mine.vip.guard.chooseguard.ChooseGuardActivity
import com.renmeza.Rhythm.ui.mine.vip.guard.state.PurchasingGuardUiState
import com.renmeza.Rhythm.ui.mine.vip.guard.state.exception.NullGuardPersonException
import com.renmeza.Rhythm.ui.mine.vip.guard.view.PurchaseSuccessDialog
import com.renmeza.Rhythm.ui.mine.vip.guard.vm.GuardViewModel
import com.renmeza.im.base.extension.clickEvent
import kotlinx.coroutines.launch

class PurchasingGuardFragment : BaseBindingFragment<FragmentPurchasingGuardBinding>() {

    companion object {
        private const val TARGET_UID = "target_uid"
        private const val GUARD_TYPE = "guard_type"

        /**
         * A guardType of -1 means no existing guard tier. onViewCreated reads the same key with -1
         * as its default, so leaving it out has the same effect. A null targetUid is stored and
         * passed to loadPurchaseInfo unchanged.
         */
        fun newInstance(targetUid: String?, guardType: Int = -1): PurchasingGuardFragment {
            return PurchasingGuardFragment().apply {
                arguments = bundleOf(
                    TARGET_UID to targetUid,
                    GUARD_TYPE to guardType
                )
            }
        }

        /**
         * NOTYET has no entry, so a lookup for it returns null.
         */
        val typeToResMap = mapOf(
            PurchaseType.SLIVER to R.drawable.img_guard_silver,
            PurchaseType.GOLD to R.drawable.img_guard_gold,
            PurchaseType.CHAMPION to R.drawable.img_guard_king
        )
    }

    /**
     * getGuardType never returns NOTYET. asyncPurchaseInfo shows no tile for it, but it still
     * stores a button text for it.
     */
    enum class PurchaseType {
        NOTYET, SLIVER, GOLD, CHAMPION
    }

    /**
     * The month counts shown for the three longer periods come from GuardViewModel.periodMap, not
     * from this enum.
     */
    enum class PurchasePeriod {
        ONE_MONTH, THREE_MONTH, SIX_MONTH, TWELVE_MONTH
    }

    /**
     * asyncPurchaseInfo fills this map, and the tier select lambdas read it. If a tier has no
     * entry, the submit button keeps its previous text.
     */
    private val openGuardBtnTextMap = mutableMapOf<PurchaseType, String>()

    private fun adjustCoinText(coin: Int): CharSequence {
        return OtherUtils.format3Num(coin)
    }

    /**
     * In each Pair, first selects the tier and second deselects it. The map stays null until
     * setupPurchaseChangeList runs, and until then changePurchaseType does nothing.
     */
    private var guardTypeList: Map<PurchaseType, Pair<() -> Unit, () -> Unit>>? = null

    private var guardPeriodList: Map<PurchasePeriod, Pair<() -> Unit, () -> Unit>>? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment reaches STARTED.
     */
    private lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned in onViewCreated. Any use before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var guardViewModel: GuardViewModel

    /**
     * Holds the GUARD_TYPE argument, where -1 means none. asyncPurchaseInfo uses it for button
     * wording and the initial tier.
     */
    private var guardType = -1

    @SuppressLint("NotifyDataSetChanged")
    private fun observeState() {
        guardViewModel.purchaseCountLiveData.observe(viewLifecycleOwner) {
            binding.tvCoin.text = adjustCoinText(it)
        }
        guardViewModel.purchasePersonLiveData.observe(viewLifecycleOwner) {
            changeGuardPerson(it)
        }
        // Collection is tied to the view's lifecycle rather than the fragment's own. It is
        // cancelled when the view is destroyed, and the next onViewCreated starts it again.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collects while the view lifecycle is at least CREATED, so it stops only when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                guardViewModel.purchasingUiState.collect {
                    when (it) {
                        // The initial state needs no UI change, so it is ignored.
                        PurchasingGuardUiState.Initial -> {}
                        PurchasingGuardUiState.Loading -> {
                            PopLoading.show(requireContext())
                        }

                        is PurchasingGuardUiState.Error -> {
                            PopLoading.hide()
                            val exception = it.exception
                            // An ApiException's errorMsg is used as a translation key. A missing
                            // guard person gets a fixed key, and any other error shows its raw
                            // message.
                            if (exception is ApiException) {
                                ToastUtils.showToast(TranslateResource.getStringResources(exception.errorMsg))
                            } else if (exception is NullGuardPersonException) {
                                ToastUtils.showToast(TranslateResource.getStringResources("choose_someone_guard"))
                            } else {
                                ToastUtils.showToast(it.exception.message)
                            }
                        }

                        is PurchasingGuardUiState.InitSuccess -> {
                            PopLoading.hide()
                            asyncPurchaseInfo(it.data)
                        }

                        is PurchasingGuardUiState.PurchaseSuccess -> {
                            PopLoading.hide()
                            showPurchaseSuccessDialog(it.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the framework's registerForActivityResult with no request code. The result is handled
     * only for RESULT_OK with non-null data. If the "selectUser" extra is absent,
     * getSerializableExtra returns null, and that null is still passed to setGuardPerson.
     */
    private fun registerForActivityResult() {
        intentActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data = it.data
                if (it.resultCode == Activity.RESULT_OK && data != null) {
                    val user = data.getSerializableExtra("selectUser") as UserInfo?
                    guardViewModel.setGuardPerson(user)
                }
            }
    }

    /**
     * The tier and period tiles only change the local selection and the view model's choice. A
     * purchase is sent only from btnSubmitPurchase, and its outcome comes back as a
     * purchasingUiState.
     */
    private fun setupClick() {
        binding.ivSliver.clickEvent {
            changePurchaseType(PurchaseType.SLIVER)
        }

        binding.ivGold.clickEvent {
            changePurchaseType(PurchaseType.GOLD)
        }

        binding.ivKing.clickEvent {
            changePurchaseType(PurchaseType.CHAMPION)
        }

        binding.tvPeriodOneMonth.clickEvent {
            changePurchasePeriod(PurchasePeriod.ONE_MONTH)
        }

        binding.tvPeriodThreeMonth.clickEvent {
            changePurchasePeriod(PurchasePeriod.THREE_MONTH)
        }

        binding.tvPeriodSixMonth.clickEvent {
            changePurchasePeriod(PurchasePeriod.SIX_MONTH)
        }

        binding.tvPeriodTwelveMonth.clickEvent {
            changePurchasePeriod(PurchasePeriod.TWELVE_MONTH)
        }

        binding.tvChooseGuard.clickEvent {
            // The flag given to ChooseGuardActivity is the negation of VipGuardActivity.isHalf.
            // The picker's result is handled by the launcher registered in onCreate.
            intentActivityResultLauncher.launch(
                ChooseGuardActivity.startIntent(
                    requireContext(),
                    !VipGuardActivity.isHalf
                )
            )
        }

        binding.btnSubmitPurchase.clickEvent {
            // No check happens here. Problems such as a missing person come back as an Error state
            // from the view model.
            guardViewModel.purchase()
        }
    }

    /**
     * The lambdas capture binding, so they must run only while the view exists. Selecting a tier
     * sets the button text, background, tile highlight and the four privilege icons, while
     * deselecting only removes the highlight. Period lambdas only toggle their tile.
     */
    private fun setupPurchaseChangeList() {
        guardTypeList = mapOf(
            PurchaseType.SLIVER to Pair({
                openGuardBtnTextMap[PurchaseType.SLIVER]?.let { binding.btnSubmitPurchase.text = it }
                binding.btnSubmitPurchase.setBackgroundResource(R.drawable.guard_sliver_round_button_bg)
                binding.ivSliver.select(true)
                binding.imageView1.setDrawable(R.drawable.icon_guard_silver_01)
                binding.imageView2.setDrawable(R.drawable.icon_guard_silver_02)
                binding.imageView3.setDrawable(R.drawable.icon_guard_silver_03)
                binding.imageView4.setDrawable(R.drawable.icon_guard_silver_04)
            }, {
                binding.ivSliver.select(false)
            }),
            PurchaseType.GOLD to Pair({
                openGuardBtnTextMap[PurchaseType.GOLD]?.let { binding.btnSubmitPurchase.text = it }
                binding.btnSubmitPurchase.setBackgroundResource(R.drawable.guard_gold_round_button_bg)
                binding.ivGold.select(true)
                binding.imageView1.setDrawable(R.drawable.icon_guard_gold_01)
                binding.imageView2.setDrawable(R.drawable.icon_guard_gold_02)
                binding.imageView3.setDrawable(R.drawable.icon_guard_gold_03)
                binding.imageView4.setDrawable(R.drawable.icon_guard_gold_04)
            }, {
                binding.ivGold.select(false)
            }),
            PurchaseType.CHAMPION to Pair({
                openGuardBtnTextMap[PurchaseType.CHAMPION]?.let { binding.btnSubmitPurchase.text = it }
                binding.btnSubmitPurchase.setBackgroundResource(R.drawable.guard_king_round_button_bg)
                binding.ivKing.select(true)
                binding.imageView1.setDrawable(R.drawable.icon_guard_king_01)
                binding.imageView2.setDrawable(R.drawable.icon_guard_king_02)
                binding.imageView3.setDrawable(R.drawable.icon_guard_king_03)
                binding.imageView4.setDrawable(R.drawable.icon_guard_king_04)
            }, {
                binding.ivKing.select(false)
            }),
        )

        guardPeriodList = mapOf(
            PurchasePeriod.ONE_MONTH to Pair({
                binding.tvPeriodOneMonth.select(true)
            }, {
                binding.tvPeriodOneMonth.select(false)
            }),
            PurchasePeriod.THREE_MONTH to Pair({
                binding.tvPeriodThreeMonth.select(true)
            }, {
                binding.tvPeriodThreeMonth.select(false)
            }),
            PurchasePeriod.SIX_MONTH to Pair({
                binding.tvPeriodSixMonth.select(true)
            }, {
                binding.tvPeriodSixMonth.select(false)
            }),
            PurchasePeriod.TWELVE_MONTH to Pair({
                binding.tvPeriodTwelveMonth.select(true)
            }, {
                binding.tvPeriodTwelveMonth.select(false)
            }),
        )
    }

    /**
     * 切换守护类型
     */
    private fun changePurchaseType(type: PurchaseType) {
        // Visits every tier. The chosen one is selected and reported to the view model, and all
        // others are deselected. For example, choosing GOLD deselects SLIVER and CHAMPION. A type
        // absent from the map, such as NOTYET, deselects all tiers and reports nothing.
        guardTypeList?.forEach {
            if (it.key == type) {
                it.value.first.invoke()
                guardViewModel.changePurchaseType(it.key)
            } else {
                it.value.second.invoke()
            }
        }
    }

    /**
     * 切换购买周期
     */
    private fun changePurchasePeriod(period: PurchasePeriod) {
        // Same single-choice pattern as changePurchaseType, applied to the period tiles and
        // changePurchasePeriod.
        guardPeriodList?.forEach {
            if (it.key == period) {
                it.value.first.invoke()
                guardViewModel.changePurchasePeriod(it.key)
            } else {
                it.value.second.invoke()
            }
        }
    }

    /**
     * A null user resets the avatar to the default oval and clears the nickname. Otherwise the
     * avatar loads at 32dp by 32dp.
     */
    private fun changeGuardPerson(user: UserInfo?) {
        if (user != null) {
            binding.avatar.apply {
                ImageLoader.displayImage(
                    requireContext(),
                    user.avatar,
                    binding.avatar,
                    false,
                    getDp(32),
                    getDp(32)
                )
            }
            binding.nickname.text = user.nickname
        } else {
            binding.avatar.setImageResource(R.drawable.shape_avatar_default_oval)
            binding.nickname.text = ""
        }
    }

    /**
     * Maps 1, 2 and 3 to the three tiers. Every other value, including -1, 0 or 7, falls back to
     * SLIVER.
     */
    private fun getGuardType(guardType: Int): PurchaseType {
        return when (guardType) {
            1 -> PurchaseType.SLIVER

            2 -> PurchaseType.GOLD

            3 -> PurchaseType.CHAMPION

            else -> PurchaseType.SLIVER
        }
    }

    /**
     * The periodMap lookups use !!, so a missing period entry throws here. The method ends by
     * building the lambda maps and selecting ONE_MONTH, so a period is highlighted and reported
     * before any tap. No tier is selected until asyncPurchaseInfo runs.
     */
    private fun setupPurchaseInfo() {
        binding.tvCoin.text = "0"
        binding.tvCoin.typeface = FontsUtil.DDINExpBold
        binding.tvPeriodOneMonth.setPeriodText(TranslateResource.getStringResources("one_month"))
        binding.tvPeriodThreeMonth.setPeriodText(
            GuardViewModel.periodMap[PurchasePeriod.THREE_MONTH]!!.toString() + TranslateResource.getStringResources("many_months")
        )
        binding.tvPeriodSixMonth.setPeriodText(
            GuardViewModel.periodMap[PurchasePeriod.SIX_MONTH]!!.toString() + TranslateResource.getStringResources("many_months")
        )
        binding.tvPeriodTwelveMonth.setPeriodText(
            GuardViewModel.periodMap[PurchasePeriod.TWELVE_MONTH]!!.toString() + TranslateResource.getStringResources("many_months")
        )
        binding.tvCoinPrefix.text = TranslateResource.getStringResources("need_gold") + ":"
        binding.tvGuardWho.text = TranslateResource.getStringResources("want_guard_someone")
        binding.tvGuardDesc.text = TranslateResource.getStringResources("guard_privilege")
        binding.tvChooseGuard.text = TranslateResource.getStringResources("choose_friend")
        binding.imageView1.setPrivilegeText(TranslateResource.getStringResources("rank_forward"))
        binding.imageView2.setPrivilegeText(TranslateResource.getStringResources("noble_logo"))
        binding.imageView3.setPrivilegeText(TranslateResource.getStringResources("entry_effects"))
        binding.imageView4.setPrivilegeText(TranslateResource.getStringResources("exclusive_bubble"))
        setupPurchaseChangeList()
        changePurchasePeriod(PurchasePeriod.ONE_MONTH)
    }

    internal fun asyncPurchaseInfo(wardList: List<WardLevelData>) {
        // An empty list leaves the tier tiles and button text untouched.
        if (wardList.isEmpty()) return
        // With fewer than three tiers, the chain headed by iv_sliver is switched to spread style,
        // so the visible tiles spread across the row.
        if (wardList.size < 3) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContainer)
            constraintSet.setHorizontalChainStyle(
                R.id.iv_sliver,
                ConstraintSet.CHAIN_SPREAD
            )
            constraintSet.applyTo(binding.clContainer);
        }
        wardList.forEach {
            // Only the tier matching the passed guardType gets the renewal text, and every other
            // tier gets the open text. For example, with guardType 2, GOLD reads renewal_fee and
            // SLIVER reads open_guard_1. With guardType -1, every tier reads open_guard_1.
            openGuardBtnTextMap[it.purchaseType] =
                if (guardType == -1 || getGuardType(guardType) != it.purchaseType) {
                    TranslateResource.getStringResources("open_guard_1", it.name)
                } else {
                    TranslateResource.getStringResources("renewal_fee", it.name)
                }
            when (it.purchaseType) {
                PurchaseType.SLIVER -> {
                    binding.ivSliver.visibility = View.VISIBLE
                    binding.ivSliver.setTypeText(it.name)
                }

                PurchaseType.GOLD -> {
                    binding.ivGold.visibility = View.VISIBLE
                    binding.ivGold.setTypeText(it.name)
                }

                PurchaseType.CHAMPION -> {
                    binding.ivKing.visibility = View.VISIBLE
                    binding.ivKing.setTypeText(it.name)
                }

                else -> {}
            }
        }
        // A given guardType wins even if its tier is not in wardList. In that case the select
        // lambda still runs, but the button text stays unchanged because that tier has no text
        // entry.
        if (guardType != -1) {
            changePurchaseType(getGuardType(guardType))
            return
        }
        // Without a guardType, the first tier in the server list becomes the selection.
        changePurchaseType(wardList.first().purchaseType)
    }

    internal fun showPurchaseSuccessDialog(data: PurchaseSuccessModel) {
        // Uses the activity's fragment manager, not this fragment's child manager.
        PurchaseSuccessDialog.show(requireActivity().supportFragmentManager, data)
    }

    override fun initView() {
        // The status bar inset is applied to the spacer only when VipGuardActivity is not in half
        // mode.
        if (!VipGuardActivity.isHalf) {
            binding.space.fitStatusBar()
        }
        setupPurchaseInfo()
        setupClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForActivityResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares the instance with anything else that
        // gets GuardViewModel from the same activity.
        guardViewModel = ViewModelProvider(requireActivity())[GuardViewModel::class.java]
        // Observers are registered before the load request is made.
        observeState()
        guardViewModel.loadPurchaseInfo(arguments?.getString(TARGET_UID))
        // getInt falls back to -1 when the key is missing, and the elvis operator covers null
        // arguments.
        guardType = arguments?.getInt(GUARD_TYPE, -1) ?: -1
    }
}
