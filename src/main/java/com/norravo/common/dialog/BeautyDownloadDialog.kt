/*
 * Shows download progress for beauty material from integer percentages posted on the LiveDataBus
 * key "beauty_download_progress". Each value goes through AsyncTaskUtil on the host activity,
 * which updates the percentage label, the bar and the label's position. A value of 100 reports
 * success through callback and closes the dialog. A value of -1 opens a non-cancelable
 * SelectDialog whose dismiss reports failure and closes, while its positive button calls
 * reDownload.
 */
package com.norravo.common.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.common.databinding.DialogBeautyDownloadBinding

class BeautyDownloadDialog : BaseBindingDialogFragment<DialogBeautyDownloadBinding>() {

    /**
     * Called with true once progress reaches 100, or with false when the user gives up in the
     * error dialog; it runs before the dismiss.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = TranslateResource.getStringResources("beauty_material_download")
        binding.progressText.typeface = FontsUtil.getDDINExpBold()
        val data = LiveDataBus.get().with("beauty_download_progress", Int::class.java)
        // The fragment is the lifecycle owner, so updates stop once this dialog is destroyed.
        data.observe(this) { progress ->
            AsyncTaskUtil.executeMainIntensiveTask(activity as AppCompatActivity){
                // The value is handled in a posted task, so the view may already be gone by then;
                // stop here instead of touching the binding.
                if (bindingValue == null) return@executeMainIntensiveTask
                // A progress of -1 signals a failed download
                if (progress != null && progress == -1){
                    showErrorDialog()
                    return@executeMainIntensiveTask
                }
                binding.progressText.text = "$progress%"
                // Animated setProgress exists only from API 26; older devices set the value
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.progressBar.setProgress(progress!!, true)
                } else {
                    binding.progressBar.progress = progress!!
                }
                val width = binding.progressBar.width
                if (width > 0) {
                    // Keeps the label in line with the bar's fill: a 500 px bar at 40 gives 500 /
                    // 100f * 40 = 200 px. This is skipped while the bar is still unmeasured (width
                    // 0).
                    binding.progressText.translationX = width / 100f * progress!!
                }

                if (progress == 100) {
                    callback?.invoke(true)
                    // Dismisses only while still attached; the state-loss variant still works
                    // after the activity has saved its state.
                    if (isAdded){
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * This dialog stays open, so its observer keeps handling any progress posted after this
     * request.
     */
    private fun reDownload() {
        AssetsPreLoader.getAsset("douyin_beauty")
    }


    private fun showErrorDialog() {
        activity?.let {
            SelectDialog.Builder(it)
                .setMessage(TranslateResource.getStringResources("beauty_material_download_failed"))
                .setPositiveButtonText(TranslateResource.getStringResources("re_download"))
                .setCancelable(false)
                .setListener { id, checked ->
                    // -1 gives up and closes the dialog, 0 retries the download
                    when (id) {
                        SelectDialog.ACTION_DISMISS -> {
                            callback?.invoke(false)
                            if (isAdded){
                                dismissAllowingStateLoss()
                            }
                        }
                        SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED -> reDownload()
                    }
                }.build().show()
        }
    }

    /**
     * The empty body means a back press triggers nothing from this dialog.
     */
    override fun onKeyBack() {

    }

    companion object {
        @JvmStatic
        fun newInstance() = BeautyDownloadDialog()
    }
}
