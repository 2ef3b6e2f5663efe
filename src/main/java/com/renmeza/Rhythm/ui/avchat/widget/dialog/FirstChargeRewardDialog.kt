/*
 * Shows a first-recharge reward dialog built from prize data and a registration time passed in
 * arguments, or from prizes fetched through the view model when none were passed. setupData loads
 * the background, labels the recharge button, adds a prize tile for each detail entry and starts a
 * countdown derived from the registration time. Tapping recharge starts a payment, and error code
 * 0 shows a success toast, asks the view model to check the reward and closes the dialog. The
 * countdown is stopped on close and when the view is destroyed.
 */
package com.renmeza.Rhythm.ui.avchat.widget.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.PayLogHandle
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.torvalia.gift.network.NetworkResult
import com.model.FirstPayPrizes
import com.model.FirstPayPrizesDetail
import com.renmeza.Rhythm.databinding.DialogFirstRechargeRewardBinding
import com.renmeza.Rhythm.ui.avchat.delegate.CountDownProtocol
import com.renmeza.Rhythm.ui.avchat.delegate.FirstRechargeCountDownDelegate
import com.renmeza.Rhythm.ui.avchat.delegate.TimeStr
import com.renmeza.Rhythm.ui.avchat.view.FirstRechargeDialogGiveawayView
import com.renmeza.Rhythm.ui.recharge.PRhRechargeCoinsViewModel
import com.renmeza.im.base.extension.clickEvent
import com.solrorel.vshow.channellibrary.pay.PayApiHelper
import kotlinx.coroutines.launch

class FirstChargeRewardDialog : BaseBindingDialogFragment<DialogFirstRechargeRewardBinding>(),
    CountDownProtocol {

    /**
     * Holds the running countdown; startCountdown and stopCountdown only forward to it.
     */
    private val delegate = FirstRechargeCountDownDelegate()
    private val viewModel: PRhRechargeCoinsViewModel by viewModels()
    private var firstPayPrizes: FirstPayPrizes? = null
    /**
     * Stays 0 when arguments lack REG_TIME; the network path then uses the stored registration
     * time, while initView passes the value unchanged.
     */
    private var regTime: Long = 0L
    /**
     * Stops ticking before dismissing, and the isAdded check skips dismissal when the fragment is
     * no longer attached.
     */
    private fun close() {
        stopCountdown()
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        binding.ivCancel.clickEvent {
            close()
        }

        // Runs only when prizes came with the arguments; otherwise requestFirstPayPrizes fills the
        // view once a successful result arrives.
        firstPayPrizes?.let {
            setupData(it, regTime)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or differently typed value leaves firstPayPrizes null, which triggers the
            // request below.
            firstPayPrizes = it.getSerializable(CHARGE_REWARD_DATA) as? FirstPayPrizes
            regTime = it.getLong(REG_TIME)
        }

        if (firstPayPrizes == null) {
            requestFirstPayPrizes()
        }
    }

    override fun onDestroyView() {
        stopCountdown()
        super.onDestroyView()
    }

    private fun requestFirstPayPrizes() {
        val flow = viewModel.firstRechargeRewardList
        // Collection runs in the fragment's lifecycleScope, and every successful emission reruns
        // setupData.
        lifecycleScope.launch {
            flow.collect { result ->
                // Only successful results are handled; a missing registration time falls back to the stored one
                if (result is NetworkResult.SuccessResult) {
                    firstPayPrizes = result.data as FirstPayPrizes
                    setupData(
                        firstPayPrizes!!,
                        if (regTime == 0L) PreferenceManager.instance.registerTime.toLong() else regTime
                    )
                }
            }
        }
    }

    internal fun setupData(firstPayPrizes: FirstPayPrizes, regTime: Long) {
        ImageLoader.displayImage(
            requireContext(),
            TranslateResource.getStringResources("img_popups_firstcharge"),
            binding.ivFirstChargeRewardBg,
            false,
            282.getDp(),
            400.getDp()
        )
        // Joins the parts with no separator, so "Recharge", mark "$" and usd "0.99" give
        // "Recharge$0.99".
        binding.tvGoRecharge.setText(
            TranslateResource.getStringResources("recharge") + firstPayPrizes.mark + firstPayPrizes.usd
        )
        traverseList(firstPayPrizes.firstPayPrizesDetail)
        // The delegate's getLeftTime turns regTime into the remaining milliseconds, and ticks
        // update tvTick until onCountFinish dismisses the dialog.
        startCountdown(
            FirstRechargeCountDownDelegate.getLeftTime(regTime),
            this::onCountTick,
            this::onCountFinish
        )
        binding.tvGoRecharge.clickEvent {
            AppsFlyerUtils.addEvent("af_pay_first_btn_click", hashMapOf<String, Any>())
            // Payment starts only while an activity is attached, and firstPayDot is set before the
            // pay call.
            activity?.let { activity ->
                PayLogHandle.firstPayDot = "af_pay_first_success_dialog"
                PayApiHelper.pay(
                    activity,
                    firstPayPrizes.pId,
                    CreateInType.FIRST_RECHARGE_DIALOG.value
                ) { errorCode, order, message ->
                    val errorCodeInt = errorCode.toInt()
                    CrashStatusLogHelper.writerLog("首充回调 - errorCode: $errorCodeInt")
                    // Only code 0 is treated as success, and any other code leaves the dialog open
                    // without feedback.
                    if (errorCodeInt == 0) {
                        ToastUtils.showToast(TranslateResource.getStringResources("pay_success"))
                        viewModel.checkIfFirstChargeRewardSuccess()
                        close()
                    }

                }
            }
        }
    }

    /**
     * Builds a fixed 82 by 109 dp tile for each prize detail and gives it a fresh id.
     */
    private fun traverseList(list: List<FirstPayPrizesDetail>) {
        val flowGiveaway = binding.flowGiveaway
        val listId = mutableListOf<Int>()
        list.forEach {
            val v = FirstRechargeDialogGiveawayView(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(82.getDp(), 109.getDp())
            }
            v.setupData(it.prizeIcon, it.prizeName, it.prizeNumberDesc)
            (binding.root as ViewGroup).addView(v)
            listId.add(v.id)
        }

        // Replaces the flow's references with only the tiles created in this call.
        flowGiveaway.referencedIds = listId.toIntArray()
    }

    override fun startCountdown(
        totalMillis: Long,
        onCountTick: (leftTimeStr: TimeStr) -> Unit,
        onCountFinish: () -> Unit
    ) {
        delegate.startCountdown(totalMillis, onCountTick, onCountFinish)
    }

    override fun stopCountdown() {
        delegate.stopCountdown()
    }

    internal fun onCountTick(leftTimeStr: TimeStr) {
        // A null binding means the view is gone, so the tick stops the countdown and dismisses the
        // dialog instead of touching views.
        if (bindingValue == null) {
            stopCountdown()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            return
        }
        binding.tvTick.text = leftTimeStr
    }

    internal fun onCountFinish() {
        // Skips dismissal when the fragment is detached or has no manager, for example when the
        // timer ends after the dialog has closed.
        if (fragmentManager == null || !isAdded) {
            return
        }
        dismissAllowingStateLoss()
    }

    companion object {
        private const val CHARGE_REWARD_DATA = "chargeRewardGiveaway"
        private const val REG_TIME = "regTime"
        private const val TAG = "FirstChargeRewardDialog"

        /**
         * Prizes are optional, but regTime defaults to the stored registration time, so REG_TIME
         * is always written to the arguments.
         */
        @JvmStatic
        fun newInstance(
            firstPayPrizes: FirstPayPrizes?,
            regTime: Long = PreferenceManager.instance.registerTime.toLong()
        ) = FirstChargeRewardDialog().apply {
            val bundle = Bundle()
            firstPayPrizes?.let {
                bundle.putSerializable(CHARGE_REWARD_DATA, it)
            }
            bundle.putLong(REG_TIME, regTime)
            arguments = bundle
        }
    }
}
