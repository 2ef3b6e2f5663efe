/*
 * Picker dialog for the regular layout that fills in the hooks of GiftPickerCommonDialog. After a
 * send it updates the scene, then either closes or refreshes the coin balance, send count and bag.
 * On user data it shows coins, demand state and level, and sending or demanding hands off to
 * viewModel.
 */
package com.torvalia.gift.ui.picker

import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.databinding.GiftDialogPickerBinding

class GiftPickerDialog : GiftPickerCommonDialog<GiftDialogPickerBinding>() {

    /**
     * Each access builds a new wrapper and copies the views again from binding.
     */
    override val commonBinding: GiftPickerCommonBinding get() {
        return GiftPickerCommonBinding.bind(binding)
    }

    override fun sendSuccess(bean: GiveGiftResultBean) {
        // The scene update runs before the dismiss check, so it applies even when the dialog then
        // closes.
        binding.sceneLayout.updateScene(bean)
        if (bean.canDismiss()) {
            dismiss()
            return
        }
        binding.tvCoin.updateCoin(bean)
        binding.sendLayout.updateNumber(bean.gift)
        // Uses the dialog's current gift and giftNumber, not bean.gift, and refreshes only bag
        // gifts.
        if (gift?.bag != null) {
            bagFragment.updateBag(gift, giftNumber)
        }
    }

    override fun handleUser(user: GiftUserBean) {
        // tvCoin is not among the common fields, so it is read from this layout's binding.
        binding.tvCoin.text = GiftProvider.bridge.format3Num(user.coins)
        binding.tvDemand.setDemandState(user)
        binding.sceneLayout.setLevel(user)
    }

    override fun sendGift(gift: GiftItemWrapper) {
        // Lucky box gifts with an action open that route instead of being sent
        if (gift.store?.luckyBoxEntry == 1) {
            // A lucky box with a null or empty action is sent normally; only a non-empty action is
            // routed.
            if (gift.store?.action.isNullOrEmpty()) {
                viewModel.clickSendGift(users, giftNumber, gift)
            } else {
                GiftProvider.bridge.routeUrl(context, gift.store?.action)
            }
        } else {
            viewModel.clickSendGift(users, giftNumber, gift)
        }
        // This runs after either path, including routing.
        if (GiftManager.inChat){
            hide()
        }
    }

    override fun demandGift(gift: GiftItemWrapper) {
        // Only users and the gift id are passed, and the dialog closes right after the request
        // starts.
        viewModel.demandGift(users, gift.id)
        dismiss()
    }

}
