/*
 * Shows an update prompt for a SoftVersion and sends the user either straight to the download URL
 * or to the Play Store. show() copies the version fields into private state, displays the dialog
 * and then builds the view from that state, so initView depends on show having filled the fields.
 * In forced mode the dialog cannot be dismissed by the user.
 */
package com.renmeza.Rhythm.ui.version

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.belviria.common.ToastUtils
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.model.SoftVersion
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogVersionBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.im.base.extension.clickEvent
import java.io.File

class PRhVersionHintDialog(val activity: Activity) : AppCompatDialog(activity, 0) {

    private val binding = DialogVersionBinding.inflate(layoutInflater)

    private var tips = ""
    private var fileName = ""
    private var versionName = ""
    private var isForce = false

    init {
        setWindowAttributes(DialogStyle.STYLE_NORMAL_DIALOG)
        setContentView(binding.root)
    }

    private fun clickUpdate() {
        // A URL ending in "apk" is opened directly with any app that can view it. Any other URL
        // goes to the store.
        if (fileName.endsWith("apk")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fileName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            toAppStore()
        }
    }

    private fun initView() {
        binding.tvTitle.setTypeface(FontsUtil.getDDINExpBold(), Typeface.ITALIC)
        binding.tvTitle.text = TranslateResource.getStringResources("find_new_version")

        binding.btCancel.text = TranslateResource.getStringResources(R.string.cancel)
        binding.btUpdate.text = TranslateResource.getStringResources(R.string.update_now)

        binding.versionDescLayout.visibility = View.VISIBLE
        binding.versionName.text = versionName
        // Turns literal backslash-n sequences from the server text into real line breaks.
        binding.tips.text = tips.replace("\\n", "\n")

        binding.btCancel.visibility = if (isForce) View.GONE else View.VISIBLE
        // Blocks back-press and outside-tap dismissal, so a forced update leaves only the update
        // button.
        setCancelable(!isForce)

        // 删除旧安装包
        val apkFile = File(PRhCommonUtil.getApkCachePath() + versionName + ".apk")
        if (apkFile.exists()) {
            apkFile.delete()
        }

        binding.btCancel.clickEvent {
            dismiss()
        }
        binding.btUpdate.clickEvent {
            clickUpdate()
        }
    }

    private fun toAppStore() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Limits the intent to the Play Store app, so resolveActivity fails when it is not
            // installed.
            setPackage("com.android.vending") //应用商店包名
        }
        intent.data = Uri.parse(fileName)
        if (intent.resolveActivity(context.packageManager) != null) { //可以接收
            context.startActivity(intent)
        } else {
            // Only these two URL patterns get a hint. Any other unresolvable URL fails silently.
            if (fileName.contains("play.google.com")) {
                ToastUtils.showToast("Please download google play store first.")
            } else if (fileName.contains("huawei")) {
                ToastUtils.showToast("Please download Huawei App Mark first.")
            }
        }
    }

    fun show(softVersion: SoftVersion, isForce: Boolean) {
        this.tips = softVersion.intro ?: ""
        this.fileName = softVersion.filename ?: ""
        this.versionName = softVersion.name ?: ""
        this.isForce = isForce
        // Fields must be set before this, and initView runs after the dialog is shown.
        show()
        initView()
    }
}
