package com.renmeza.Rhythm.ui.live.widget

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.FileDirs
import com.belviria.common.extension.withMainDispatcher
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.DialogRandomPartyBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import org.json.JSONObject
import java.io.File

/**
 * Shown full-screen: it asks the server for a random party room while a progress bar runs for
 * three seconds, then opens the room link it got, or shows a failure toast and dismisses.
 */
class RandomPartyDialog : BaseBindingDialogFragment<DialogRandomPartyBinding>() {

    /**
     * Set when the request fails or returns no usable link; close() acts on it only after the
     * progress animation has finished.
     */
    private var noParty = false

    private var valueAnimator: ValueAnimator? = null
    private val effectDir = FileDirs.getMatchEffectPath()

    /**
     * Stays true until the progress bar reaches 100, so an early failure or early link waits for
     * the animation to end.
     */
    private var showAnim = true

    /**
     * Stays empty until the request returns a link, so toRoom() can tell whether the server has
     * answered.
     */
    private var toRoomUrl = ""

    /**
     * Both flags must hold, because the request and the animation can finish in either order. An
     * early failure does nothing here while the bar runs. The later toRoom() call at 100 reaches
     * this again and then shows the toast.
     */
    private fun close() {
        if (noParty && !showAnim) {
            ToastUtils.showToast(
                TranslateResource.getStringResources("join_call_fail_toast")
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * The request starts before the three-second animation, so the server call and the bar run at
     * the same time. Whichever finishes last leads to toRoom().
     */
    private fun mockProgress() {
        randomWantMic()
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0f, 100f)
        }
        valueAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            binding.pbRandom.progress = value.toInt()
            // A linear 0 to 100 animation ends on exactly 100f, so this branch runs once, on the
            // last frame.
            if (value == 100f) {
                showAnim = false
                toRoom()
            }
        }
        valueAnimator?.duration = 3000
        valueAnimator?.interpolator = LinearInterpolator()
        valueAnimator?.start()
    }

    /**
     * The binding check covers calls that come back on the main thread after the unzip, when the
     * view may already be gone. A width of 1080 picks the 1080p folder, and 720 picks the 540p
     * one. One file from that folder is played at random.
     */
    fun playBgEffect(canPlayHDEffect: Boolean) {
        if (bindingValue == null) return
        val dir = File(effectDir, if (canPlayHDEffect) "video_1080p" else "video_540p")
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            val path = files.random().absolutePath
            binding.evRandom.playVideoEffect(path, true) { }
        }
    }

    private fun playRandomAnim() {
        val width = resources.displayMetrics.widthPixels
        val canPlayHDEffect = width >= 1080
        // If no effect files are found, the effect asset is unzipped into effectDir on an IO
        // thread. Playback then starts back on the main thread.
        val dir = File(effectDir, if (canPlayHDEffect) "video_1080p" else "video_540")
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            playBgEffect(canPlayHDEffect)
        } else {
            AssetsPreLoader.getAsset("match_effect") { assetMsg ->
                if (assetMsg != null) {
                    AsyncTaskUtil.executeIOIntensiveTask {
                        val zipFile = File(assetMsg.localPath)
                        OtherUtils.unzipFile(
                            zipFile,
                            effectDir.absolutePath
                        )
                        withMainDispatcher {
                            playBgEffect(canPlayHDEffect)
                        }
                    }
                }
            }
        }
    }

    private fun randomWantMic() {
        RetrofitManager.getService(BaseApiService::class.java)?.let { api ->
            val params = mapOf("room_type" to "party")
            api.randomInRoom(params)?.let { request ->
                RetrofitManager.performRequest(request, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        noParty = true
                        close()
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        // The data is parsed as a JSON string. If parsing fails or redirect_link
                        // is missing, url ends up empty and the request counts as a failure.
                        val url = t.data?.let {
                            runCatching {
                                JSONObject(it).optString("redirect_link")
                            }.getOrDefault("")
                        }
                        if (!url.isNullOrEmpty()) {
                            // The flag is added with "&", so it joins the redirect link as one
                            // more query parameter.
                            toRoomUrl = url + "&want_mic=1"
                            // If the bar has already finished, this answer came last, so it opens
                            // the room now. Otherwise the animation end will do it.
                            if (!showAnim) {
                                toRoom()
                            }
                        } else {
                            noParty = true
                            close()
                        }
                    }
                }, true, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
        }
    }

    private fun toRoom() {
        if (bindingValue == null) return
        if (toRoomUrl.isNotEmpty()) {
            context?.let {
                PRhRouteAction.launchUrl(it, toRoomUrl)
            }
            // The dialog closes two seconds after the room is launched, not right away.
            binding.root.postDelayed(
                {
                    dismissAllowingStateLoss()
                }, 2 * 1000
            )
        } else {
            // An empty link at this point means the server has not answered yet or has failed.
            // close() acts only in the failure case.
            close()
        }
    }

    override fun onDestroyView() {
        // Cancelling stops update frames from writing to the binding after the view is destroyed.
        if (valueAnimator?.isRunning == true) {
            valueAnimator?.cancel()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playRandomAnim()
        mockProgress()
        binding.tvRandom.text = TranslateResource.getStringResources("join_call_party_title")
        binding.tvRandomDec.text = TranslateResource.getStringResources("join_call_party_tips")
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setDialogHeight(): Int {
        // The status bar height is added so the dialog also covers that area. This goes with the
        // system-bar background flag set in onStart().
        return ScreenUtil.getScreenHeight() + ScreenUtil.getStatusBarHeight()
    }

    companion object {

        fun showRandomParty(manager: FragmentManager) {
            val dialog = RandomPartyDialog()
            dialog.show(manager, "RandomPartyDialog")
        }
    }

}
