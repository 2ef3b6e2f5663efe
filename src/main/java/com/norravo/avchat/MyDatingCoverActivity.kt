/*
 * Shows the user's dating cover and lets them pick, crop and upload a new one. onCreate fills the
 * static hint texts, then getCoverStatus asks the server for the cover's check state. It routes
 * that state to one of four view-state methods (no cover, under review, failed, approved), and
 * each one sets the same group of views. An upload goes from the image picker to a file upload,
 * then to a server update call, then to the review state, and may then show a dialog. Each request
 * is given this activity and Lifecycle.Event.ON_DESTROY.
 */
package com.norravo.avchat

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.base.AppBarActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.model.TRTCSDKConfig
import com.norravo.avchat.api.service.DatingListApiService
import com.norravo.avchat.databinding.ActivityDatingCoverBinding
import java.io.File

/**
 * 封面上传
 */
class MyDatingCoverActivity : AppBarActivity() {
    /**
     * Assigned in onCreate before any view-state method can run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDatingCoverBinding

    /**
     * 审核失败状态
     */
    private fun datingCoverFail(data: TRTCSDKConfig.Data?) {
        // The !! throws on null, but getCoverStatus only calls this with non-null data. This shows
        // toCheckDatingCoverLatest, not datingCover, at 300x400 dp converted to pixels.
        ImageLoader.displayImage(this, data!!.toCheckDatingCoverLatest, binding.coverImage, ScreenUtil.dp2px(300), ScreenUtil.dp2px(400), false)
        binding.bottomShape.visibility = View.VISIBLE
        binding.addImage.visibility = View.GONE
        binding.tvUploadCover.visibility = View.GONE
        binding.tvVichatMatchCardPage.visibility = View.GONE
        binding.ivCoverState.visibility = View.VISIBLE
        binding.ivCoverState.setImageResource(R.drawable.icon_cuowu)
        binding.tvReUpload.visibility = View.VISIBLE
        binding.tvReUpload.text = TranslateResource.getStringResources("re_upload")
        // Re-upload runs the same picker and upload flow as tapping the cover image.
        binding.tvReUpload.onClick { uploadDatingCover() }
        binding.coverState.visibility = View.GONE
        //防止点击
        binding.coverImage.isClickable = false
        binding.coverImage.isEnabled = false
    }

    /**
     * 没有上传封面
     */
    private fun datingCoverNoUpload() {
        // Resource id 0 clears any cover shown by an earlier state, so moving back to this state
        // leaves no old image behind.
        binding.coverImage.setImageResource(0)
        binding.bottomShape.visibility = View.GONE
        binding.addImage.visibility = View.VISIBLE
        binding.ivCoverState.visibility = View.GONE
        binding.tvReUpload.visibility = View.GONE
        // The go-live area is shown only by the review and approved states.
        binding.flGoLive.visibility = View.GONE
        binding.tvUploadCover.visibility = View.VISIBLE
        binding.tvVichatMatchCardPage.visibility = View.VISIBLE
        binding.coverState.visibility = View.GONE
        //放开点击
        binding.coverImage.isClickable = true
        binding.coverImage.isEnabled = true

    }

    /**
     * 提交审核中
     */
    fun datingCoverReview(datingCover: String?) {
        // Called for server state "1" and also right after a successful upload with the new image
        // value, so the view changes without fetching the status again.
        ImageLoader.displayImage(this, datingCover, binding.coverImage, ScreenUtil.dp2px(300), ScreenUtil.dp2px(400), false)
        binding.bottomShape.visibility = View.VISIBLE
        binding.addImage.visibility = View.GONE
        binding.tvUploadCover.visibility = View.GONE
        binding.tvVichatMatchCardPage.visibility = View.GONE
        binding.ivCoverState.visibility = View.GONE
        binding.ivCoverState.visibility = View.VISIBLE
        binding.ivCoverState.setImageResource(R.drawable.icon_zhengque)
        binding.tvReUpload.visibility = View.VISIBLE
        binding.tvReUpload.text = TranslateResource.getStringResources("vichat_editorial_cover")
        binding.tvReUpload.onClick { uploadDatingCover() }
        binding.flGoLive.visibility = View.VISIBLE
        binding.tvGoLive.onClick {
            // A second tap under the "startLive" key within the 2000 ms window is ignored; if
            // liveBridge is null, nothing happens.
            if (!OtherUtils.isFastDoubleClick(2000, "startLive")) {
                CommonApp.liveBridge?.starAndCheckToLive(this) {}
            }
        }
        binding.coverState.visibility = View.GONE
        //防止点击
        binding.coverImage.isClickable = false
        binding.coverImage.isEnabled = false
    }

    /**
     * 审核成功
     */
    private fun datingCoverSuccess(datingCover: String?) {
        // After the last line runs, the views end up set exactly as datingCoverReview leaves them.
        ImageLoader.displayImage(this, datingCover, binding.coverImage, ScreenUtil.dp2px(300), ScreenUtil.dp2px(400), false)
        binding.bottomShape.visibility = View.VISIBLE
        binding.addImage.visibility = View.GONE
        binding.tvUploadCover.visibility = View.GONE
        binding.tvVichatMatchCardPage.visibility = View.GONE
        binding.ivCoverState.visibility = View.VISIBLE
        binding.ivCoverState.setImageResource(R.drawable.icon_zhengque)
        binding.tvReUpload.visibility = View.VISIBLE
        binding.tvReUpload.text = TranslateResource.getStringResources("vichat_editorial_cover")
        binding.tvReUpload.onClick { uploadDatingCover() }
        binding.flGoLive.visibility = View.VISIBLE
        binding.tvGoLive.onClick {
            if (!OtherUtils.isFastDoubleClick(2000, "startLive")) {
                CommonApp.liveBridge?.starAndCheckToLive(this) {}
            }
        }
        binding.coverState.visibility = View.GONE
        //防止点击
        binding.coverImage.isClickable = false
        binding.coverImage.isEnabled = false
    }

    /**
     * 获取sdk信息
     */
    private fun getCoverStatus() {
        // If getService returns null, the ?. chain sends no request and the views keep the
        // defaults set in onCreate.
        RetrofitManager.getService(DatingListApiService::class.java)?.datingStartInfo()?.let {
            RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                override fun onNextEvent(t: Any) {
                    // Both this cast and the cast of data to TRTCSDKConfig.Data throw
                    // ClassCastException if the response has another shape.
                    val baseResult = t as BaseResponse<*>

                    if (baseResult.data != null) {
                        val data = baseResult.data as TRTCSDKConfig.Data

                        data.let {
                            // The state is compared as a string: for example, "2" goes to
                            // datingCoverFail. Any other value, null included, matches no branch
                            // and changes nothing.
                            when (it.datingCoverCheckState) {
                                "0" -> {//没有上传封面
                                    datingCoverNoUpload()
                                }
                                "1" -> {//提交审核中
                                    datingCoverReview(data.datingCover)
                                }
                                "2" -> {//审核失败状态
                                    datingCoverFail(data)
                                }
                                "3" -> {//审核成功
                                    datingCoverSuccess(data.datingCover)
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, true, this, Lifecycle.Event.ON_DESTROY)
        }
    }

    private fun uploadDatingCover() {
        // The picker allows one image, compresses it and crops it at a fixed 9:16 ratio with
        // free-style crop turned off; the selection arrives as a path string.
        ImagePickUtils().with(this).showCapture(false).compress(true).type(1)
            .setFreeStyleCropEnabled(false).maxSelect(1).isCrop(true, 9f, 16f).singleSelect { localMedia ->
                val file = File(localMedia)
                // The local file is deleted before the result is checked, so this happens on
                // success and on failure alike. A null or empty result ends the flow silently.
                UploadFileUtil.newUploadTask().addFile(file).start { it ->
                    file.delete()
                    if (it != null && it.data.isNotEmpty()) {
                        // The first returned entry is cast to String and used twice: as the value
                        // sent to the server and as the image shown in the review state.
                        val data: String = it.data[0] as String
                        RetrofitManager.getService(DatingListApiService::class.java)?.let {
                            // The same value goes under both "dating_cover" and "value", with
                            // "key" naming the field. A null service stops the chain, so no update
                            // is sent.
                            mapOf(
                                "dating_cover" to data, "key" to "dating_cover", "value" to data
                            ).let {
                                it1 -> it.updateDaingCover(it1)
                            }
                        }?.let {
                            RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                                override fun onNextEvent(t: Any) {
                                    t as BaseResponse<*>
                                    PopLoading.hide()
                                    // The review state is applied only after the server accepts
                                    // the update, not right after the file upload.
                                    datingCoverReview(data)
                                    // The extra defaults to false, so the dialog appears only when
                                    // the launching intent set it to true. The dialog's callback
                                    // opens AVChatNewActivity.
                                    if (intent.getBooleanExtra("showDialog", false)) {
                                        StartOrderDialog.show(supportFragmentManager) {
                                            AVChatNewActivity.start(this@MyDatingCoverActivity)
                                        }
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    // The loading popup is hidden on failure too, but the views
                                    // keep whatever state they had before.
                                    PopLoading.hide()
                                }
                            }, true, this, Lifecycle.Event.ON_DESTROY)
                        }
                    }
                }
            }
    }

    /**
     * The binding must be inflated and set as content before any view is touched. getCoverStatus
     * runs last, so its server state replaces the defaults set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDatingCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(TranslateResource.getStringResources("vichat_quick_match"))
        binding.datingCoverHint.visibility = View.GONE
        binding.tvUploadCover.visibility = View.VISIBLE
        binding.tvCoverHintTitle.visibility = View.VISIBLE
        binding.tvVichatMatchCardPage.visibility = View.VISIBLE
        binding.tvUnqualifiedCover.visibility = View.VISIBLE

        binding.tvUploadCover.text = TranslateResource.getStringResources("add_cover")
        val vichatYourself = TranslateResource.getStringResources("vichat_myself")
        val title = TranslateResource.getStringResources("vichat_clear_photo_yourself", vichatYourself)
        val ssb = SpannableStringBuilder(title)
        // The highlighted word is found with indexOf after formatting. For example, in "Upload a
        // clear photo of yourself" the word "yourself" starts at 24, so characters 24 to 32 turn
        // #FF3167. If the translation lacks the exact word, the index is -1 and no color is
        // applied.
        val index = title.indexOf(vichatYourself)
        if (index > -1) {
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3167")),
                index,
                index + vichatYourself.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCoverHintTitle.text = ssb
        binding.tvVichatMatchCardPage.text = TranslateResource.getStringResources("vichat_match_card_page")
        binding.tvUnqualifiedCover.text = TranslateResource.getStringResources("vichat_no_compliant")
        binding.ivCoverState.visibility = View.GONE
        binding.tvReUpload.visibility = View.GONE
        binding.flGoLive.visibility = View.GONE
        // This tap only works while the cover is enabled: datingCoverNoUpload enables it, and the
        // other three state methods disable it.
        binding.coverImage.onClick { uploadDatingCover() }
        getCoverStatus()
    }
}
