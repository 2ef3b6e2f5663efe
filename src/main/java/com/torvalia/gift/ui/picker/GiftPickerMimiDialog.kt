/*
 * Gift picker dialog that adds two lucky-pool progress views, small and big, to the shared picker
 * behaviour. Progress arrives from the view model's luckyMax flow, from bridge crystal events and
 * from send results, and all three go through setCrystal. Selecting a gift shows both views only
 * for lucky-pool gifts; tapping either view opens LuckyGiftDialog for the selected gift and room,
 * then dismisses. A send either routes to a store action or goes through the view model, and the
 * dialog hides whenever GiftManager.inChat is set.
 */
package com.torvalia.gift.ui.picker

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.databinding.GiftDialogPickerMimiBinding
import com.torvalia.gift.ui.LuckyGiftDialog
import com.torvalia.gift.util.clickEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

class GiftPickerMimiDialog : GiftPickerCommonDialog<GiftDialogPickerMimiBinding>() {

    override val commonBinding: GiftPickerCommonBinding get() {
        return GiftPickerCommonBinding.bind(binding)
    }

    override fun initObserve() {
        super.initObserve()

        val luckyMax = viewModel.luckyMax
        // The collector is bound to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            luckyMax.collect {
                setCrystal(it)
            }
        }

        GiftProvider.bridge.run {
            registerCrystalListener(viewLifecycleOwner) {
                // The event string is parsed as a JSON object, and its "max_luck_pool_data" field
                // is turned into the pool list.
                val list: List<LuckyPoolBean>? =
                    fromList(JSONObject(it).optString("max_luck_pool_data"), LuckyPoolBean::class.java)
                setCrystal(list)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            crystalSmallLayout.clickEvent {
                LuckyGiftDialog.show(this@GiftPickerMimiDialog, gift?.id, GiftProvider.bridge.roomId)
                dismiss()
            }

            crystalBigLayout.clickEvent {
                LuckyGiftDialog.show(this@GiftPickerMimiDialog, gift?.id, GiftProvider.bridge.roomId)
                dismiss()
            }
        }
    }

    override fun handleUser(user: GiftUserBean) {
        binding.run {
            tvDemand.setDemandState(user)
            levelLayout.setData(user)
        }
    }

    override fun sendGift(gift: GiftItemWrapper) {
        val store = gift.store
        // A gift with luckyBoxEntry 1 and a non-empty action opens that route instead of sending;
        // luckyBoxEntry 0 goes to clickSendGift.
        if (store?.luckyBoxEntry == 1 && !store.action.isNullOrEmpty()) {
            GiftProvider.bridge.routeUrl(context, gift.store?.action)
        } else {
            viewModel.clickSendGift(
                users,
                giftNumber,
                gift
            )
        }
        // This check runs after either branch, so routed gifts also hide the dialog.
        if (GiftManager.inChat) {
            hide()
        }
    }

    override fun sendSuccess(bean: GiveGiftResultBean) {
        binding.sceneLayout.updateScene(bean)
        // A result that allows dismissal closes the dialog before any panel update.
        if (bean.canDismiss()) {
            dismiss()
            return
        }
        setCrystal(bean.gift?.luckPool)
        binding.levelLayout.updateData(bean)
        binding.sendLayout.updateNumber(bean.gift)
        // Here gift is the selected gift property, and the bag count is refreshed only for bag
        // gifts.
        if (gift?.bag != null) {
            bagFragment.updateBag(gift, giftNumber)
        }
    }

    override fun demandGift(gift: GiftItemWrapper) {
        viewModel.demandGift(users, gift.id)
        dismiss()
    }

    override fun giftSelect(gift: GiftItemWrapper?) {
        super.giftSelect(gift)
        val lucky = gift?.store?.specialAction == "luck_pool_panel"
        binding.run {
            levelLayout.updateGift(gift)
            crystalSmallLayout.isVisible = lucky
            crystalBigLayout.isVisible = lucky
        }
    }

    private fun setCrystal(list: List<LuckyPoolBean>?) {
        // Index 0 feeds the small view and index 1 the big one; a one-element list updates only
        // the small view, and a null or empty list updates neither.
        list?.getOrNull(0)?.let {
            binding.crystalSmallLayout.setProgressSmall(it)
        }
        list?.getOrNull(1)?.let {
            binding.crystalBigLayout.setProgressBig(it)
        }
    }
}
