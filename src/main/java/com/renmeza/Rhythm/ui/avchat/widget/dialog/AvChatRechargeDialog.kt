/*
 * Shows an insufficient-balance dialog for calls, with a recharge action and, depending on the
 * data passed in, a random-match button. newInstance stores the random-match flag and a JSON
 * payload in the arguments, while from goes through the constructor. onViewCreated reads the
 * arguments back into fields, and then changeUI decides which views appear. In random-match mode
 * the price and the match button are hidden. Otherwise setPriceUI builds a styled price line, and
 * the match button shows only when free cards remain. Every action and a tap on the backdrop
 * dismiss the dialog.
 */
package com.renmeza.Rhythm.ui.avchat.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogAvChatRechargeBinding
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindow
import com.renmeza.im.base.extension.clickEvent

import org.json.JSONObject

import com.renmeza.Rhythm.ui.recharge.PRhRechargeDialogFragment

/**
 * from lives only in this constructor field; unlike the other inputs, it is not written into
 * arguments.
 */
class AvChatRechargeDialog(private var from : String = "") : BaseDialogFragment(){

    companion object{
        @JvmStatic
        fun newInstance(from : String ="", isRandomMatch: Boolean, jsonObject: JSONObject? = null): AvChatRechargeDialog {
            return AvChatRechargeDialog(from).apply {
                arguments = Bundle().apply {
                    putBoolean("isRandomMatch",isRandomMatch)
                    // The payload travels as a JSON string. onViewCreated parses it back and reads
                    // the card, price and min keys.
                    putString("jsonObject", JSONUtil.toJSON(jsonObject))
                }
            }
        }
    }
    private var isRandomMatch: Boolean = false
    private val binding: DialogAvChatRechargeBinding by lazy {
        DialogAvChatRechargeBinding.inflate(layoutInflater)
    }

    /**
     * Parsed from the card key; any non-numeric value counts as 0, which hides the free
     * random-match option.
     */
    private var freeCardCount = 0
    private var price = "0"
    private var priceUnit = ""
    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {
        binding.tvRecharge.text = TranslateResource.getStringResources("agent_pay")
        binding.tvRandomMatching.text = TranslateResource.getStringResources("vichat_randrom_matching")
        binding.tvRecharge.clickEvent {
            // The recharge sheet opens before this dialog closes, and the isAdded check keeps
            // dismiss from running on a fragment that is no longer attached.
            PRhRechargeDialogFragment(context,from).show()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        binding.tvRandomMatching.clickEvent {
            // Starts a random-match call with no target and tags it as coming from the random
            // button.
            AvChatCallWindow.call(null, "",let = {},isRandomMatch = true, createInType = CreateInType.RANDOM_BTN.value)
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

        binding.ivClose.clickEvent {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

        // Taps on the root, the area around the content, close the dialog.
        binding.root.clickEvent {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

        // Consume clicks on the content so they don't dismiss the dialog
        binding.clContent.clickEvent {

        }
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Both fields are loaded from arguments before changeUI runs, because it branches on
            // them.
            isRandomMatch = it.getBoolean("isRandomMatch", false)
            JSONObject(it.getString("jsonObject") ?: "").apply {
                // For example, card "2" gives 2 and shows the free match button. A missing card
                // key gives "" from optString and so 0.
                freeCardCount = optString("card").toIntOrNull() ?: 0
                price = optString("price")
                // The min value is appended right after the price as its unit text, with no
                // separator added.
                priceUnit = optString("min")
            }
        }
        changeUI()
    }

    private fun changeUI() {
        // Random-match mode hides the price line and both match views, leaving the hint and the
        // recharge action.
        if ((isRandomMatch)) {
            binding.tvHint.text = TranslateResource.getStringResources("random_match_Insufficient_balance")
            binding.tvPrice.setGone()
            binding.tvRandomMatching.setGone()
            binding.ivRandomMatchingFree.setGone()
        }
        else {
            setPriceUI()
            binding.tvPrice.setVisible()
            binding.tvHint.text = TranslateResource.getStringResources("game_insufficient_diamond")
            // With at least one free card, both the match button and its free badge are shown.
            if(freeCardCount > 0) {
                binding.tvRandomMatching.setVisible()
                binding.ivRandomMatchingFree.setVisible()
            }
            else {
                binding.tvRandomMatching.setGone()
                binding.ivRandomMatchingFree.setGone()
            }
        }
    }

    private fun setPriceUI(){
        // Any ASCII colon in the translated text becomes a full-width one, and a single ASCII
        // colon is then appended as a placeholder. For example, "Cost:" becomes "Cost：:" of length
        // 6: the grey text spans cover 0 to 5, and the icon replaces index 5.
        val priceTx = TranslateResource.getStringResources("no_coin_vp").replace(":", "：") + ":"
        val priceSpan = SpannableString(priceTx).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, priceTx.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(12.getDp()), 0, priceTx.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(FontsUtil.DDINExpRegular.style), 0, priceTx.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The trailing ":" is replaced by the coin icon
            setSpan(ImageSpan(requireContext(), R.drawable.ic_jinbi_wode_small), priceTx.length - 1, priceTx.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Price and unit are concatenated directly, so any spacing between them must come from the
        // min value itself.
        val tvSpan = SpannableString(price).apply {
            setSpan(AbsoluteSizeSpan(12.getDp()), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#FF7500")), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(FontsUtil.DDINExpBold.style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tvSpanUnit = SpannableString(priceUnit).apply {
            setSpan(AbsoluteSizeSpan(12.getDp()), 0, priceUnit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, priceUnit.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(FontsUtil.DDINExpBold.style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The final line is the label and icon, a space, then the orange bold price and the grey
        // unit.
        val text = SpannableStringBuilder().apply {
            append(priceSpan)
            append(" ")
            append(tvSpan)
            append(tvSpanUnit)
        }
        binding.tvPrice.text = text

    }

    override fun isBottomShow(): Boolean {
        return false
    }

    override fun setDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

}
