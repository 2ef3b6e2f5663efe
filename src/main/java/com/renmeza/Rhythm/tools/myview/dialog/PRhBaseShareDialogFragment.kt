/*
 * Provides a base bottom dialog fragment that subclasses use to send a link or text out of the
 * app: through the clipboard, the system chooser, the Facebook share dialog, or an intent pinned
 * to one app's package. Each share path first checks that the fragment still has an activity and
 * is attached, then launches its target and dismisses the fragment, so a subclass only supplies
 * the UI and the link. The Facebook path keeps a CallbackManager in a field, and onActivityResult
 * must pass results to it for the share callbacks to run. The companion builds invite links
 * asynchronously and hands the result to a callback only on success.
 */
package com.renmeza.Rhythm.tools.myview.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.TranslateResource
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.renmeza.Rhythm.R

/**
 * 分享UI model
 */
abstract class PRhBaseShareDialogFragment @JvmOverloads constructor(//是否展示本页面
    var isShowPage: Boolean = false
) :
    BaseDialogFragment() {

    /**
     * When isShowPage is false the dialog gets zero width, and setDialogHeight gives zero height
     * too, so the fragment can run the share calls below without showing any UI.
     */
    override fun setDialogWidth(): Int {
        return if (isShowPage) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            0
        }
    }

    override fun setDialogHeight(): Int {
        return if (isShowPage) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            0
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.h5
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun isBottomShow(): Boolean {
        return true;
    }

    /**
     * Created by showFaceBookShare on its first use and reused after that; it stays null until
     * then, so onActivityResult forwards nothing before a Facebook share.
     */
    protected var callbackManager: CallbackManager? = null


    /**
     * Writes text, then reads the clipboard back, and only toasts and dismisses when the read
     * value equals text; if the write did not take effect, the dialog stays open with no message.
     */
    protected fun copy(text: String) {
        copyToClipboard(text)
        val clipContentStr = getClipData()
        clipContentStr?.let {
            if (it == text) {
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.copy_success))
                dismiss()
            }
        }
    }

    /**
     * 复制链接到剪切板
     */
    fun copyToClipboard(text: String?) {
        // Empty or null text leaves the current clipboard untouched.
        if (TextUtils.isEmpty(text)) {
            return
        }
        // Without an activity the cast yields null and the safe call skips the write, so the
        // method returns without error.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("Label", text)
        clipboard?.setPrimaryClip(clipData)
    }

    /**
     * 获取剪切板内容
     */
    fun getClipData(): String? {
        // Returns null when there is no context or no clip, when the clip has no items, or when
        // the first item has no text, as with a URI-only item.
        context ?: return null
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val primaryClip = clipboard?.primaryClip
        if (primaryClip == null || primaryClip.itemCount <= 0) {
            return null
        }
        // Only the first item of the clip is read; any further items are ignored.
        val content = primaryClip.getItemAt(0).text ?: return null
        return content.toString()
    }


    /**
     * Opens the system chooser with shareContent as plain text and shareTitle as the chooser
     * title; a missing activity or a detached fragment makes it a no-op that keeps the dialog
     * open, and any exception is only printed.
     */
    protected fun shareSystemContent(shareTitle: String, shareContent: String) {
        try {
            if (activity == null) {
                return
            }
            if (isDetached) {
                return
            }
            val share = Intent(Intent.ACTION_SEND)
            share.setType("text/plain")
            share.putExtra(Intent.EXTRA_TEXT, shareContent)
            startActivity(Intent.createChooser(share, shareTitle))
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * True only when the package has a launch intent, so an installed app without a launcher
     * entry, or a missing context, gives false.
     */
    fun isAppInstallled(packageName: String): Boolean {
        return context?.packageManager?.getLaunchIntentForPackage(packageName) != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This forwarding is what lets the Facebook share dialog's result reach the callback
        // registered in showFaceBookShare.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

    }

    fun showFaceBookShare(cLinkContent: String) {
        try {
            //          facebook  share分享
            when {
                // When the share dialog cannot show link content, the fragment is dismissed
                // without sharing.
                ShareDialog.canShow(ShareLinkContent::class.java) -> {
                    if (activity == null) {
                        return
                    }
                    if (isDetached) {
                        return
                    }
                    val content = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(cLinkContent)).build()
                    val shareDialog = ShareDialog(this)
                    // A single manager is kept across calls, so repeated shares register on the
                    // same instance that onActivityResult feeds.
                    if (callbackManager == null) {
                        callbackManager = CallbackManager.Factory.create()
                    }
                    // Every outcome hides the loading pop and dismisses the fragment; only an
                    // error is also written to the crash log.
                    shareDialog.registerCallback(callbackManager!!,
                        object : FacebookCallback<Sharer.Result> {
                            override fun onCancel() {
                                ToastUtils.showToast("share cancel")
                                PopLoading.hide()
                                dismiss()
                            }

                            override fun onError(exception: FacebookException) {
                                ToastUtils.showToast("share fail")
                                CrashStatusLogHelper.writerLog("facebook分享-PRhBaseShareDialogFragment-showFaceBookShare-registerCallback"+exception.message)

                                PopLoading.hide()
                                dismiss()
                            }

                            override fun onSuccess(result: Sharer.Result) {
                                PopLoading.hide()
                                dismiss()
                            }
                        })
                    shareDialog.show(content)
                    // The loading pop is shown after the share dialog is launched and is hidden
                    // only by one of the three callbacks above.
                    PopLoading.show(activity)
                }

                else -> {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            // An exception while building or showing the share is logged and closes the fragment.
            CrashStatusLogHelper.writerLog("facebook分享-PRhBaseShareDialogFragment-showFaceBookShare-try"+e.message)

            dismiss()
        }
    }

    fun showLineShare(cLinkContent: String) {
        shareByIntent(LINE_PACKAGE, cLinkContent, "Line")

    }

    fun showWhatsAppShare(cLinkContent: String) {
        shareByIntent(WHATSAPP_PACKAGE, cLinkContent, "WhatsApp")

    }

    fun showMessagerShare(cLinkContent: String) {
        shareByIntent(MESSAGER_PACKAGE, cLinkContent, "Messager")
    }


    /**
     * pageName holds a package name. setPackage limits the send to that one app, so when it is not
     * installed startActivity throws and the catch shows a "not installed" toast naming appName;
     * for example, showLineShare passes LINE_PACKAGE and "Line". The dialog is dismissed on both
     * success and failure.
     */
    fun shareByIntent(pageName: String, cLinkContent: String, appName: String) {
        try {
            if (activity == null) {
                return
            }
            if (isDetached) {
                return
            }
            val intent = Intent();
            intent.action = Intent.ACTION_SEND;
            intent.putExtra(Intent.EXTRA_TEXT, cLinkContent);
            intent.type = "text/plain";
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(pageName);
            startActivity(intent)
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("not installed $appName")
            dismiss()
        }
    }


    companion object {
        /**
         * The three constants are package names that the show*Share methods pass to shareByIntent.
         */
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val MESSAGER_PACKAGE = "com.facebook.orca"
        const val LINE_PACKAGE = "jp.naver.line.android"
        /**
         * @param whatsappChannel 渠道编号
         */
        fun getLink(context : Context?,whatsappChannel: String?, successCallback:(String)->Unit) {
            // Delegates to the four-argument overload with a null imgId, so the link carries no
            // imgId parameter.
            getLink(context,whatsappChannel, null,successCallback)

        }
        /**
         * @param whatsappChannel 渠道编号
         */
        fun getLiveLink(context : Context?,whatsappChannel: String?, roomId:String, successCallback:(String)->Unit) {
            // Builds an invite link that opens a live room. The channel, when given, is set on the
            // builder and also added as a "channel" parameter. The referrer name and both referrer
            // ids come from the stored user.
            val generateInviteUrl = ShareInviteHelper.generateInviteUrl(context)
            if (whatsappChannel!=null){
                generateInviteUrl.setChannel(whatsappChannel)
            }
            generateInviteUrl.setReferrerName(PreferenceManager.getInstance().getUserNickName())
            generateInviteUrl.setReferrerCustomerId(PreferenceManager.getInstance().getUserId().toString())
            generateInviteUrl.setReferrerUID(PreferenceManager.getInstance().getUserId().toString())
            if (roomId.isNotBlank()){
                generateInviteUrl.setDeeplinkPath("mimi://live/room?uid=$roomId")
                generateInviteUrl.addParameter("af_dp","mimi://live/room?uid=$roomId")
            }
            if (whatsappChannel!=null){
                generateInviteUrl.addParameter("channel",whatsappChannel)
            }
            // Generation is asynchronous. successCallback runs only from onResponse, through
            // AsyncTaskUtil, and an error response is only logged, so the caller gets no callback
            // when generation fails.
            generateInviteUrl.generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
                override fun onResponse(s: String) {
                    AsyncTaskUtil.executeMainIntensiveTask {
                        successCallback.invoke(s)
                    }
                    LoggUtil.logDebug("Invite getLiveLink", s)
                }

                override fun onResponseError(s: String) {
                    LoggUtil.logError(s)
                }
            })

        }
        /**
         * @param whatsappChannel 渠道编号
         */
        fun getLink(context : Context?,whatsappChannel: String?, imgId:String?, successCallback:(String)->Unit) {
            // Builds the same kind of link as getLiveLink but with no deep link. It also adds the
            // user id as "userId", and adds imgId when it is not null. Exceptions while building
            // the request are printed and swallowed.
            try {
                val generateInviteUrl = ShareInviteHelper.generateInviteUrl(context)
                if (whatsappChannel!=null){
                    generateInviteUrl.setChannel(whatsappChannel)
                }

                generateInviteUrl.setReferrerName(PreferenceManager.getInstance().getUserNickName())
                generateInviteUrl.setReferrerCustomerId(PreferenceManager.getInstance().getUserId().toString())
                generateInviteUrl.setReferrerUID(PreferenceManager.getInstance().getUserId().toString())
                generateInviteUrl.addParameter("userId", PreferenceManager.getInstance().getUserId().toString())
                if (whatsappChannel!=null){
                    generateInviteUrl.addParameter("channel",whatsappChannel)
                }
                if (imgId != null) {
                    generateInviteUrl.addParameter("imgId", imgId)
                }
                generateInviteUrl.generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
                    override fun onResponse(s: String) {
                        AsyncTaskUtil.executeMainIntensiveTask {
                            successCallback.invoke(s)
                        }
                        LoggUtil.logDebug("Invite Link", s)
                    }

                    override fun onResponseError(s: String) {
                        LoggUtil.logError(s)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
