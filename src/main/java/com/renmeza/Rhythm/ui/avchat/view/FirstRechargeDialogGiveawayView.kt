/*
 * Inflates a giveaway row and fills it from three strings: the image URL and title go through
 * TranslateResource first, while the subtitle is shown as given and set in the DDINExp bold face.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.databinding.LayoutFirstRechargeRewardDialogGiveawayBinding

class FirstRechargeDialogGiveawayView(context: Context) : ConstraintLayout(context) {

    private val binding = LayoutFirstRechargeRewardDialogGiveawayBinding.inflate(LayoutInflater.from(context), this)

    fun setupData(giveawayUrl: String, giveawayTitle: String, giveawaySub:String){
        // The image is requested at a fixed 60dp by 60dp, with force = true passed to ImageLoader.
        ImageLoader.displayImage(context, TranslateResource.getStringResources(giveawayUrl), binding.ivFirstRechargeRewardGiveaway, force = true, width = 60.getDp(), height = 60.getDp())
        binding.tvGiveawayTitle.text = TranslateResource.getStringResources(giveawayTitle)
        binding.tvGiveawaySub.text = giveawaySub
        binding.tvGiveawaySub.typeface = FontsUtil.getDDINExpBold()
    }
}
