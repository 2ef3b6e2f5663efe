/*
 * Binds the doodle scene layout, sets its two translated labels, and on click opens the doodle
 * dialog for the gift's store and uid over the parent dialog that GiftManager returns.
 */
package com.torvalia.gift.view.scene

import android.view.View

import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.databinding.GiftLayoutSceneDoodleBinding
import com.torvalia.gift.ui.DoodleGiftDialog
import com.torvalia.gift.util.clickEvent

class GiftSceneDoodle : IGiftSceneViewHandler() {

    private lateinit var binding: GiftLayoutSceneDoodleBinding
    override fun initView(view: View) {
        binding = GiftLayoutSceneDoodleBinding.bind(view)
        binding.tvText.text = GiftProvider.bridge.translate("giftpanel_click_doodle")
        binding.tvDoodle.text = GiftProvider.bridge.translate("gift_tuya")

        binding.root.clickEvent {
            // A click does nothing when the gift has no store or no parent dialog is available.
            val doodleGift = gift.store ?: return@clickEvent
            val parent = GiftManager.requestDialog() ?: return@clickEvent
            DoodleGiftDialog.show(parent, uid, doodleGift)
            // The parent is dismissed only after the doodle dialog has been shown from it.
            parent.dismiss()
        }
    }

}
