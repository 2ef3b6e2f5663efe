/*
 * Shows one prize cell for the first-recharge banner. It loads the prize icon at 36x36 dp from the
 * string returned by TranslateResource for giveawayUrl, and shows the quantity text in the bold
 * digit font.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.renmeza.Rhythm.databinding.LayoutFirstRechargeRewardBannerGiveawayBinding

class FirstRechargeBannerGiveawayView(context: Context) : ConstraintLayout(context) {

    private val binding =
        LayoutFirstRechargeRewardBannerGiveawayBinding.inflate(LayoutInflater.from(context), this)


    /**
     * FirstRechargeBannerView builds each cell in code, gives it a 48 dp square size, and calls
     * this once per prize.
     */
    fun setupData(giveawayUrl: String, giveawaySub: String) {
        ImageLoader.displayImage(
            context,
            TranslateResource.getStringResources(giveawayUrl),
            binding.ivFirstRechargeRewardGiveaway,
            false,
            36.dp,
            36.dp
        )
        binding.tvGiveawaySub.text = giveawaySub
        binding.tvGiveawaySub.typeface = FontsUtil.DDINExpBold

    }


}
