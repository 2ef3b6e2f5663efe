/*
 * Renders a chat card for a private dynamic post: a preview image plus either a lock overlay with
 * the unlock price or, once unlocked, a photo counter or video badge. Callers pass a Dynamic,
 * which convert turns into a PrivateDynamicShareInfo, or pass the share info directly to setData,
 * which stores it and rebinds views and click handlers. Tapping the cover opens a dialog whose
 * choice at index 0 runs doUnlock. A successful unlock clears the lock, re-renders, posts the id
 * on the LiveDataBus, rewrites the IM message extra when uiMessage is set and caches the unlock.
 */
package com.mivotec.im.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.mivotec.im.R
import com.mivotec.im.databinding.LayoutDynamicPrivateViewBinding
import com.mivotec.im.open.IMHelper
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.draggable.library.ImagePreviewUtils
import com.model.Dynamic
import com.model.Photo
import com.model.PrivateDynamicShareInfo
import com.model.UIMessage

import org.json.JSONObject

class PrivateDynamicView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = LayoutDynamicPrivateViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last item given to setData; doUnlock returns early while it is still null.
     */
    private var dynamic: PrivateDynamicShareInfo? = null

    private fun doUnlock() {
        // The id from this captured item is used both for the request and for the unlock cache
        // entry.
        val current = dynamic ?: return
        val params = mutableMapOf<String, String>()
        params["dynamic_id"] = current.dynamic_id.toString()
        PopLoading.show(context)
        RetrofitManager.getService(BaseApiService::class.java)
            ?.unlockPrivateDynamic(params)
            ?.let { request ->
                RetrofitManager.performRequest(request, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        PopLoading.hide()
                        current.let {
                            // Clearing the flag before setData makes the re-render take the
                            // unlocked branch and drop the overlay.
                            it.is_lock = false
                            val stillShown = dynamic === current
                            if (stillShown) setData(it)
                            LiveDataBus.get().with("dynamic_private_unlock_event").value = it.dynamic_id
                            // 更新本地消息的Extra数据
                            if (stillShown) updateLocalMessage()
                            // 将解锁状态存入本地缓存
                            DynamicPrivateManager.saveUnlockCache(current.dynamic_id)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The lock state is left untouched on failure, so the cover still opens
                        // the unlock dialog.
                        super.onError(e)
                        PopLoading.hide()
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Only filenames are passed to the preview; photos with a null filename are skipped, and the
     * preview opens at the first entry.
     */
    private fun jumpToPreviewImage(images: ArrayList<Photo>) {
        val imageList = ArrayList<String>()
        for (image in images){
            image.filename?.let{
                imageList.add(it)
            }
        }
        ImagePreviewUtils.getPreview().previewMulti(context, null, imageList, 0)
    }
    
    private fun jumpToPreviewVideo(dynamic: PrivateDynamicShareInfo) {
        CommonApp.iBridgeListener?.toDynamicDetail(context, dynamic.dynamic_id.toString())
    }

    fun setData(dynamic: Dynamic) {
        setData(convert(dynamic))
    }

    @SuppressLint("SetTextI18n")
    fun setData(dynamic: PrivateDynamicShareInfo) {
        this.dynamic = dynamic
        // The kind is decided only by photo_list: an empty photo list is treated as a video even
        // if video_list is empty too.
        val isPhoto = dynamic.photo_list.isNotEmpty()
        var imageUrl: String = ""
        // first() throws on an empty list; the catch keeps imageUrl as the empty string, so the
        // loader gets no URL.
        try {
            imageUrl = if (isPhoto)
                dynamic.photo_list.first().filename ?: ""
            else
                dynamic.video_list.first().cover
        } catch (e: Exception) {

        }
        ImageLoader.displayImage(context, imageUrl, binding.ivPhoto)
        val config = DynamicPrivateManager.dynamicPrivateConfig
        // Stays 0 when unlocked; the cover click below captures this value for the dialog text.
        var price = 0
        if (dynamic.is_lock) {
            if (isPhoto) {
                price = config?.photo?.coin ?: 0
                binding.tvLockDesc.text = TranslateResource.getStringResources("smdt_unlock_photos", price)
                binding.tvPhotoCount.setVisible()
                // The card shows only the first photo, so the counter is always "1/n", e.g. three
                // photos give "1/3".
                binding.tvPhotoCount.text = "1/" + dynamic.photo_list.size
            } else {
                price = config?.video?.coin ?: 0
                binding.tvLockDesc.text = TranslateResource.getStringResources("smdt_unlock_video", price)
                binding.tvPhotoCount.setGone()
            }
            binding.ivKey.setVisible()
            binding.ivCover.setVisible()
            binding.tvLockDesc.setBackgroundResource(R.drawable.shape_dynamic_private_desc_bg)
            binding.ivVideoState.setGone()
            binding.tvLockDesc.setVisible()

        } else {
            binding.ivKey.setGone()
            binding.ivCover.setGone()
            binding.tvPhotoCount.setGone()
            // When unlocked, tvLockDesc is reused as the photo counter with the counter background
            // instead of the lock text.
            binding.tvLockDesc.setBackgroundResource(R.drawable.shape_dynamic_private_photo_count_bg)
            if (isPhoto) {
                binding.tvLockDesc.setVisible()
                binding.tvLockDesc.text = "1/" + dynamic.photo_list.size
                binding.ivVideoState.setGone()
            } else {
                binding.tvLockDesc.setGone()
                binding.ivVideoState.setVisible()
            }
        }
        // Listeners are reassigned on every setData so they capture the current item, kind and
        // price.
        binding.ivCover.onClick {
            showUnlockDialog(price.toString())
        }
        binding.ivPhoto.onClick {
            if (isPhoto) jumpToPreviewImage(dynamic.photo_list)
            else jumpToPreviewVideo(dynamic)
        }

    }

    /**
     * Message backing this card; only when it is set does a successful unlock rewrite its stored
     * extra.
     */
    var uiMessage: UIMessage? = null


    private fun showUnlockDialog(price: String) {
        SelectDialog.Builder(context)
            .setTitle(TranslateResource.getStringResources("smdt_private_news"))
            .setMessage(TranslateResource.getStringResources("smdt_unlock_text", price))
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("news_payment"))
            .setListener { index, _ ->
                if (index == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    doUnlock()
                }
            }
            .build().show()
    }

    private fun updateLocalMessage() {
        if (uiMessage != null) {
            val conversation = uiMessage?.message ?: return
            val jsonObject = JSONObject()
            jsonObject.put("is_lock", false)
            // The extra is replaced by a JSON object holding only is_lock set to false.
            IMHelper.updateMessageExtra(conversation.messageId, jsonObject.toString())
        }
    }

    companion object {
        fun convert(dynamic: Dynamic): PrivateDynamicShareInfo {
            val shareInfo = PrivateDynamicShareInfo()
            shareInfo.dynamic_id = dynamic.id
            shareInfo.photo_list = dynamic.photo_list
            shareInfo.video_list = dynamic.video_list
            // Locked only when private_time is 0 and the viewer is not the author, so a user's own
            // post is never locked.
            shareInfo.is_lock = dynamic.private_time == 0L && PreferenceManager.getInstance().userId != dynamic.uid
            shareInfo.uid = dynamic.created_by_user.uid
            shareInfo.avatar = dynamic.created_by_user.avatar
            val config = DynamicPrivateManager.dynamicPrivateConfig
            // With no config, calling toString on the null coin yields the text "null".
            shareInfo.photo_price = config?.photo?.coin.toString()
            shareInfo.video_price = config?.video?.coin.toString()
            return shareInfo
        }
    }
}
