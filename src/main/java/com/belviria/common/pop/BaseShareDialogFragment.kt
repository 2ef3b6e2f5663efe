/*
 * Lets a bottom-sheet dialog hand a link to a chosen share channel, and offers helpers that build
 * invite links through AppsFlyer. share() sends each channel down its own path: the Facebook SDK
 * dialog, an ACTION_SEND intent aimed at one package, the system chooser, or a clipboard copy. For
 * Instagram, a watermarked image is saved first, then sent, and the link is copied. Most paths
 * dismiss the dialog once the handoff succeeds or fails. The Facebook path keeps a lazily created
 * CallbackManager that onActivityResult feeds, and shows PopLoading until a callback or
 * onDestroyView hides it.
 */
package com.belviria.common.pop

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.constants.ShareChannel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.ShareInviteHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.solrorel.vshow.channellibrary.ChannelLibrary
import app.res.DrawableIds
import app.res.ThemeResources
import java.io.File

/**
 * isShowPage picks the dialog size: WRAP_CONTENT height and MATCH_PARENT width when true, 0 for
 * both when false. How 0 is applied is up to BaseDialogFragment.
 */
abstract class BaseShareDialogFragment(var isShowPage : Boolean = false) : BaseDialogFragment() {

    /**
     * Null until the first Facebook share, then reused. onActivityResult forwards to it only when
     * it is non-null.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Writes the text, then reads the clipboard back through clipData. The toast and dismissal
     * happen only if the read-back equals text, so a null or different read leaves the dialog open
     * with no feedback. An empty toastString falls back to the translated "copy_success".
     */
    protected fun copy(text: String, toastString: String = "") {
        OtherUtils.copyToClipboard(activity, text)
        val data = clipData
        if (data == text) {
            if (toastString.isEmpty()) {
                ToastUtils.showToast(TranslateResource.getStringResources("copy_success"))
            } else {
                ToastUtils.showToast(toastString)
            }
            // The isAdded guard skips dismissing a fragment that is no longer attached. The
            // state-loss variant avoids failing after the host has saved its state.
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    override fun isBottomShow(): Boolean {
        return true
    }
    override fun getAnimationStyle(): Int {
        return ThemeResources.BottomDialog
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    /**
     * Returns 0 rather than a LayoutParams constant when isShowPage is false; the same holds for
     * the width below.
     */
    override fun setDialogHeight(): Int {
        return if (isShowPage) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }
    override fun setDialogWidth(): Int {
        return if (isShowPage) ViewGroup.LayoutParams.MATCH_PARENT else 0
    }
    /**
     * Returns null when there is no context, no clipboard service, an empty clip, or a first item
     * without text. Only item 0 is read.
     */
    val clipData: String?
        get() {
            if (context == null) return null
            val mClipboardManager =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (mClipboardManager != null) {
                val clip = mClipboardManager.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    val item = clip.getItemAt(0)
                    val text = item.text
                    return text?.toString()
                }
            }
            return null
        }

    /**
     * Routes results from the fragment-based Facebook ShareDialog to the callback registered in
     * showFaceBookShare.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hides the loading indicator that the Facebook flow may have left showing, so it does not
     * outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PopLoading.hide()
    }

    /**
     * createdFrom matters only for INSTAGRAM, where it picks the image source. COPY uses the
     * default toast, and SYSTEM titles the chooser with ChannelLibrary.getCName().
     */
    fun share(
        channel: ShareChannel,
        link: String,
        createdFrom: String
    ) {
        when (channel) {
            ShareChannel.FACEBOOK -> showFaceBookShare(link)
            ShareChannel.MESSAGER -> showMessagerShare(link)
            ShareChannel.WHATSAPP -> showWhatsAppShare(link)
            ShareChannel.LINE -> showLineShare(link)
            ShareChannel.INSTAGRAM -> {
                // Asynchronous: the share runs only when the watermark save yields a non-null
                // path. Otherwise nothing happens and the dialog stays open.
                createWaterMask(createdFrom) { path -> showInstagramShare(path, link) }
            }
            ShareChannel.SYSTEM -> shareSystemContent(ChannelLibrary.getCName(), link)
            ShareChannel.COPY -> copy(link)
        }
    }

    /**
     * 根据包名分享内容
     *
     * @param pageName
     * @param cLinkContent
     * @param appName      用于未安装提示
     */
    fun shareByIntent(pageName: String, cLinkContent: String, appName: String) {
        // Returning early because there is no activity or the fragment is detached leaves the
        // dialog open with no toast. Any exception from startActivity, such as the target package
        // being absent, leads to the "not installed" toast and a dismissal.
        try {
            if(activity == null){
                return
            }
            if(isDetached()){
                return
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, cLinkContent)
            intent.type = "text/plain"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // setPackage limits resolution to that single app, so no chooser appears.
            intent.setPackage(pageName)
            startActivity(intent)
            if (isAdded) dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("not installed $appName")
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    /**
     * 分享图片到指定地址
     */
    fun shareImageByIntent(imagePath: String, pageName: String, appName: String) {
        // Same guards as shareByIntent. A missing file also returns silently without dismissing.
        try {
            if(activity == null){
                return
            }
            if(isDetached()){
                return
            }
            val file = File(imagePath)
            if (!file.exists()) return
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            intent.putExtra(
                Intent.EXTRA_STREAM,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                    requireContext(),
                    CommonApp.getApplication().getPackageName() + ".fileprovider",
                    file
                ) else Uri.fromFile(file)
            )
            intent.setPackage(pageName)
            // The chooser wraps an intent already limited to pageName, so it offers only that
            // package.
            startActivity(
                Intent.createChooser(
                    intent,
                    TranslateResource.getStringResources("share_to")
                )
            )
            if (isAdded) dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("not installed $appName")
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    /**
     * For "room", the room cover is watermarked and keyed by the room id. If the live bridge or
     * its roomInfo is null, callback is never called. Any other createdFrom uses the app logo
     * keyed by the current user id.
     */
    private fun createWaterMask(createdFrom: String, callback: (String) -> Unit) {
        //在直播间，将图片换成房间封面
        if (createdFrom.equals("room")) {
            CommonApp.getLiveBridge()?.let{
                it.roomInfo?.let {roomInfo ->
                    ImageTools.saveWaterMaskImg(
                            context,
                            roomInfo.roomCover,
                            DrawableIds.water_mask_img,
                            roomInfo.id
                    ) { path: String? -> path?.let{callback(it)} }
                }
            }
        } else {
            ImageTools.saveWaterMaskImg(
                    context,
                    DrawableIds.ic_logo,
                    DrawableIds.water_mask_img,
                    PreferenceManager.getInstance().getUserId().toString()
            ) { path: String? -> path?.let{callback(it)} }
        }
    }

    /**
     * 分享文章到系统分享
     */
    protected fun shareSystemContent(shareTitle: String, shareContent: String) {
        // Unlike the package-targeted shares, a failure here is only printed: no toast, and the
        // dialog stays open.
        try {
            if(activity == null){
                return
            }
            if(isDetached()){
                return
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
            startActivity(Intent.createChooser(shareIntent, shareTitle))
            if (isAdded) dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * facebook分享文章
     */
    fun showFaceBookShare(cLinkContent: String) {
        // When the SDK cannot show a link share, the dialog is dismissed without a message.
        // Exceptions are logged and also dismiss.
        try {
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                if(activity == null){
                    return
                }
                if(isDetached()){
                    return
                }
                val content = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(cLinkContent))
                        .build()
                // The ShareDialog is built on this fragment so its result comes back through
                // onActivityResult.
                val shareDialog = ShareDialog(this)
                if (callbackManager == null) {
                    callbackManager = CallbackManager.Factory.create()
                }
                // The !! holds because callbackManager was assigned just above. A callback is
                // registered on each new ShareDialog, and every branch hides PopLoading and
                // dismisses.
                shareDialog.registerCallback(callbackManager!!, object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(result: Sharer.Result) {
                        PopLoading.hide()
                        if (isAdded) dismissAllowingStateLoss()
                    }

                    override fun onCancel() {
                        ToastUtils.showToast("share cancel")
                        PopLoading.hide()
                        if (isAdded) dismissAllowingStateLoss()
                    }

                    override fun onError(error: FacebookException) {
                        ToastUtils.showToast("share fail")
                        CrashStatusLogHelper.writerLog("facebook分享-BaseShareDialogFragment-showFaceBookShare-registerCallback" + error.message)
                        PopLoading.hide()
                        if (isAdded) dismissAllowingStateLoss()
                    }
                })
                shareDialog.show(content)
                // The loading indicator is shown after the SDK dialog is launched. If show throws,
                // the catch runs and the indicator is never shown.
                PopLoading.show(activity)
            } else {
                if (isAdded) dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog("facebook分享-BaseShareDialogFragment-showFaceBookShare-try" + e.message)
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    /**
     * Instagram分享图片
     */
    fun showInstagramShare(imagePath: String, cLinkContent: String) {
        // Checks that Instagram is installed before sharing. copy runs even if shareImageByIntent
        // returned early, so the link still lands on the clipboard with the "ins_share" toast.
        // Both calls may dismiss, each behind isAdded.
        if (OtherUtils.checkApkExist(CommonApp.getApplication(), INSTAGRAM_PACKAGE)) {
            shareImageByIntent(imagePath, INSTAGRAM_PACKAGE, "Instagram")
            copy(cLinkContent, TranslateResource.getStringResources("ins_share"))
        } else {
            ToastUtils.showToast("not installed Instagram")
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    /**
     * Line分享文章
     */
    fun showLineShare(cLinkContent: String) {
        // appName is used only in the "not installed" toast.
        shareByIntent(LINE_PACKAGE, cLinkContent, "Line")
    }

    /**
     * Messager分享文章
     */
    fun showMessagerShare(cLinkContent: String) {
        shareByIntent(MESSAGER_PACKAGE, cLinkContent, "Messager")
    }

    /**
     * WhatsApp分享文章
     */
    fun showWhatsAppShare(cLinkContent: String) {
        shareByIntent(WHATSAPP_PACKAGE, cLinkContent, "WhatsApp")
    }

    /**
     * Package ids used both with setPackage and for the Instagram install check.
     */
    companion object {
        const val MESSAGER_PACKAGE = "com.facebook.orca"
        const val LINE_PACKAGE = "jp.naver.line.android"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"

        /**
         * Convenience overload that adds no imgId parameter.
         */
        fun getLink(context: Context?, channel: String?, successCallback: (String) -> Unit) {
            getLink(context, channel, null, successCallback)
        }

        fun getLiveLink(
            context: Context?,
            channel: String?,
            roomId: String,
            successCallback: (String) -> Unit
        ) {
            // The referrer name, customer id and UID come from PreferenceManager, and the id is
            // written to both fields. This method has no try/catch, unlike the four-argument
            // getLink.
            val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
            if (channel != null) {
                linkGenerator.setChannel(channel)
            }
            linkGenerator.setReferrerName(PreferenceManager.getInstance().getUserNickName())
            linkGenerator.setReferrerCustomerId(PreferenceManager.getInstance().getUserId().toString())
            linkGenerator.setReferrerUID(PreferenceManager.getInstance().getUserId().toString())
            if (!roomId.isBlank()){
                linkGenerator.setDeeplinkPath("exampleapp://live/room?uid=$roomId")
                linkGenerator.addParameter("af_dp", "exampleapp://live/room?uid=$roomId")
            }
            linkGenerator.generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
                override fun onResponse(s: String) {
                    // The generated link goes to successCallback through
                    // AsyncTaskUtil.executeMainIntensiveTask. On error the callback is never
                    // called, so callers get no completion signal.
                    AsyncTaskUtil.executeMainIntensiveTask { successCallback(s) }
                    LoggUtil.logDebug(s, "Invite getLiveLink")
                }

                override fun onResponseError(s: String) {
                    CrashStatusLogHelper.writerLog("生成邀请链接错误，$s", 1)
                }
            })
        }

        fun getLink(
            context: Context?,
            channel: String?,
            imgId: String?,
            successCallback: (String) -> Unit
        ) {
            // userId is always added as a custom parameter, and imgId only when it is non-null.
            // Exceptions are printed, and successCallback is not invoked.
            try {
                val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
                if (channel != null) {
                    linkGenerator.setChannel(channel)
                }
                linkGenerator.setReferrerName(PreferenceManager.getInstance().getUserNickName())
                linkGenerator.setReferrerCustomerId(PreferenceManager.getInstance().getUserId()
                    .toString())
                linkGenerator.setReferrerUID(PreferenceManager.getInstance().getUserId().toString())
                linkGenerator.addParameter(
                    "userId",
                    PreferenceManager.getInstance().getUserId().toString()
                )
                if (imgId != null) {
                    linkGenerator.addParameter("imgId", imgId)
                }
                linkGenerator.generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
                    override fun onResponse(s: String) {
                        AsyncTaskUtil.executeMainIntensiveTask { successCallback(s) }
                        LoggUtil.logDebug(s, "Invite Link")
                    }

                    // Only logged; successCallback is never called on failure.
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
