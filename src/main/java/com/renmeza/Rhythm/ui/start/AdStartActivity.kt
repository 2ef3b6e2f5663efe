/*
 * Shows an ad image loaded from the adUrl extra, then counts down five seconds before calling
 * StartHelper.jumpAction. A tap on the image or on the countdown cancels the countdown job first,
 * so the timer cannot fire a second jump. The image tap also passes the actionUrl extra. onDestroy
 * cancels the job so the countdown stops along with the activity.
 */
package com.renmeza.Rhythm.ui.start

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.onClick
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.ActivityStartBinding
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@SuppressLint("CustomSplashScreen")
class AdStartActivity : RootActivity() {
    private val binding by PRhActivityViewBindingDelegate(this, ActivityStartBinding::class.java)
    private var adUrl = ""
    private var isConversation = false

    private fun getAd() {
        ImageLoader.displayImage(binding.ivAdImage.context, adUrl, binding.ivAdImage)
        binding.ivAdImage.onClick {
            job?.cancel()
            job = null
            StartHelper.jumpAction(this, intent, intent.getStringExtra("actionUrl"))
        }
        binding.tvCountDown.onClick {
            job?.cancel()
            job = null
            StartHelper.jumpAction(this, intent)
        }
        // Any earlier countdown is cancelled before a new one starts, so calling getAd again still
        // leaves only one timer.
        job?.cancel()
        job = null
        // Shows 5s, 4s, 3s, 2s and 1s, one second apart, then hides the label and jumps, about
        // five seconds after getAd runs.
        job = AsyncTaskUtil.executeMainIntensiveTask(this) {
            (5 downTo 1).forEach { time ->
                binding.tvCountDown.visibility = View.VISIBLE
                binding.tvCountDown.text = "${time}s ${TranslateResource.getStringResources("skip")}"
                delay(1000)
            }
            binding.tvCountDown.visibility = View.GONE
            StartHelper.jumpAction(this@AdStartActivity, intent)
        }

    }

    private var job: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setAnimationEnable(false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        adUrl = intent.getStringExtra("adUrl") ?: ""
        getAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the ad screen
    }

}
