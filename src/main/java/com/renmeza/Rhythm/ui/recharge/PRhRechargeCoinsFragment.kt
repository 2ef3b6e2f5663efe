package com.renmeza.Rhythm.ui.recharge

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.setVisible
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.PayConfig
import com.model.PayTypeListBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.LayoutRechargeGridItemBinding
import com.renmeza.Rhythm.databinding.RechargeFragmentRechargeCoinsBinding
import com.solrorel.vshow.channellibrary.pay.PayApiHelper
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.launch

/**
 *@name:金币充值列表（原生支付页）
 * The coin packages come from pay/pay-config, the pay channels from pay/pay-type-list. Tapping a
 * package starts the purchase through PayApiHelper; only its success code (0) counts as paid.
 */
class PRhRechargeCoinsFragment : BaseBindingFragment<RechargeFragmentRechargeCoinsBinding>() {

    private val apiProvider: UserApiProvider by lazy { UserApiProvider(this) }
    private var paySuccessCallBack: (() -> Unit)? = null
    private var createdIn = ""
    private val coinList = arrayListOf<PayConfig.PayItem>()
    private val payTypeList = arrayListOf<PayTypeListBean>()
    private val coinAdapter = CoinAdapter()
    private val payTypeAdapter by lazy { PRhPayTypeAdapter(payTypeList) }
    private val viewModel: PRhRechargeCoinsViewModel by viewModels()

    fun setPaySuccessCallBack(callBack: () -> Unit) {
        paySuccessCallBack = callBack
    }

    override fun initView() {
        super.initView()
        createdIn = arguments?.getString(CREATED_IN) ?: ""
        binding.gridViewRecharge.adapter = coinAdapter
        binding.gridViewRecharge.setOnItemClickListener { _, _, position, _ ->
            pay(coinList[position])
        }
        binding.rvPayType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPayType.adapter = payTypeAdapter
        binding.tvCustomer.setOnClickListener { context?.let { H5.customer(it) } }
        binding.tvAgreement.setOnClickListener { H5.agreementPay() }
        requestPayConfig()
        requestPayType()
        requestFirstRechargeBanner()
    }

    /** The first-charge banner and its countdown show only while the offer is open to the user. */
    private fun requestFirstRechargeBanner() {
        binding.firstRechargeViewBanner.setVisible(false)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.firstRechargeRewardList.collect { result ->
                if (result is NetworkResult.SuccessResult && result.data.isShow == 1) {
                    binding.firstRechargeViewBanner.setupData(requireContext(), result.data, PreferenceManager.instance.registerTime.toLong())
                    binding.firstRechargeViewBanner.setVisible(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        bindingValue?.firstRechargeViewBanner?.stopCountdown()
        super.onDestroyView()
    }

    private fun requestPayConfig() {
        apiProvider.getPayConfig({ config ->
            coinList.clear()
            config.list?.let { coinList.addAll(it) }
            coinAdapter.notifyDataSetChanged()
            showEmpty(coinList.isEmpty())
        }, {
            showEmpty(coinList.isEmpty())
        })
    }

    private fun requestPayType() {
        apiProvider.getPayList({ list ->
            payTypeList.clear()
            payTypeList.addAll(list)
            payTypeAdapter.notifyDataSetChanged()
            // The pay channel row is only shown when there is a channel to choose.
            binding.payMethodTitle.setVisible(payTypeList.isNotEmpty())
            binding.rvPayType.setVisible(payTypeList.isNotEmpty())
        })
    }

    private fun showEmpty(empty: Boolean) {
        bindingValue?.let {
            it.groupEmpty.setVisible(empty)
            it.gridViewRecharge.setVisible(!empty)
        }
    }

    private fun pay(item: PayConfig.PayItem) {
        val activity = activity ?: return
        val purchaseId = item.p_id
        if (TextUtils.isEmpty(purchaseId)) return
        PayApiHelper.pay(activity, purchaseId!!, createdIn) { errorCode, _, errInfo ->
            CrashStatusLogHelper.writerLog("充值回调 - errorCode: $errorCode $errInfo")
            // Only ERROR_CODE_SUCCESS means the coins were bought; anything else leaves the page
            // as it is.
            if (errorCode == PayApiHelper.ERROR_CODE_SUCCESS) {
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.pay_success))
                paySuccessCallBack?.invoke()
            }
        }
    }

    private inner class CoinAdapter : BaseAdapter() {
        override fun getCount(): Int = coinList.size

        override fun getItem(position: Int): Any = coinList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemBinding = if (convertView == null) {
                LayoutRechargeGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                LayoutRechargeGridItemBinding.bind(convertView)
            }
            val item = coinList[position]
            itemBinding.tvCoinNum.text = OtherUtils.format3Num(item.coin)
            itemBinding.unitUSD.text = item.label
            itemBinding.tvCostMoney.text = item.usd
            itemBinding.tvPlusCoin.setVisible(item.award_coins > 0)
            itemBinding.tvPlusCoin.text = "+" + OtherUtils.format3Num(item.award_coins)
            itemBinding.callCardGroup.setVisible(!TextUtils.isEmpty(item.chat_card))
            itemBinding.callCardNum.text = item.chat_card
            itemBinding.tvGiveawaySub.setVisible(!TextUtils.isEmpty(item.intro))
            itemBinding.tvGiveawaySub.text = item.intro
            itemBinding.tvOriginalPrice.setVisible(false)
            return itemBinding.root
        }
    }

    companion object {
        private const val CREATED_IN = "created_in"
        private const val IS_DIALOG = "is_dialog"
        private const val FAST_RECHARGE_DIALOG = "fast_recharge_dialog"
        private const val IS_VISIBLE_GOLD_COIN_DETAIL = "isVisibleGoldCoinDetail"

        @JvmStatic
        fun newInstance(
            createdIn: String?,
            isDialog: Boolean,
            fastRechargeDialog: Boolean = false,
            isVisibleGoldCoinDetail: Boolean = false
        ) = PRhRechargeCoinsFragment().apply {
            arguments = Bundle().apply {
                putString(CREATED_IN, createdIn ?: "")
                putBoolean(IS_DIALOG, isDialog)
                putBoolean(FAST_RECHARGE_DIALOG, fastRechargeDialog)
                putBoolean(IS_VISIBLE_GOLD_COIN_DETAIL, isVisibleGoldCoinDetail)
            }
        }
    }
}
