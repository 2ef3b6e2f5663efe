/*
 * A dialog that previews a prop and, when confirmed, asks the server to make it the default, then
 * closes on success. newInstance puts the image URL, the optional PAG file, the type and the prop
 * id into the arguments. onViewCreated reads them back and uses the type to choose the preview
 * view and label, while initView wires up the cancel and confirm buttons. setting() shows a
 * loading pop, sends the request and hides the pop on either result. The binding is lateinit and
 * is assigned in getRootView, so getRootView must run before initView or onViewCreated touches it.
 */
package com.belviria.common.widget.prop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.mivotec.common.databinding.DialogNewPropUseBinding
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import org.libpag.PAGFile

/**
 * 新道具启用弹窗
 */
class NewPropUseDialog : BaseDialogFragment() {
    /**
     * These fields are filled from the arguments in onViewCreated, and each stays empty when its
     * argument is missing.
     */
    private var imageUrl: String = ""
    private var image_pag: String = ""
    private var type: String = ""
    private var propId: String = ""
    private lateinit var binding: DialogNewPropUseBinding

    override fun getRootView(): View = DialogNewPropUseBinding.inflate(layoutInflater).run {
        binding = this
        root
    }

    override fun setDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.apply {

            tvCancel.text = TranslateResource.getStringResources("cancel")
            tvConfirm.text = TranslateResource.getStringResources("ok")

            tvCancel.onClick {
                // The isAdded check skips dismissing a fragment that is no longer attached, and
                // the state-loss variant avoids the exception that a plain dismiss throws after
                // state is saved.
                if (isAdded)
                    dismissAllowingStateLoss()
            }

            tvConfirm.onClick {
                setting()
            }

        }
    }

    private fun setting() {
        PopLoading.show(context)
        // The same body goes to either endpoint: the prop id, with set fixed to "1".
        val map = HashMap<String, String>().apply {
            put("id", propId)
            put("set", "1")
        }
        // Only the exact type "limo" uses the limo endpoint; every other value, including "1" and
        // "2", uses the props endpoint.
        if (type == "limo") {
            // Because of the safe calls, nothing is sent when getService or the endpoint returns
            // null.
            RetrofitManager.getService(BaseApiService::class.java)
                ?.limoSetDefault(map)
                ?.let {
                    // Both callbacks hide the loading pop, so it closes whether the request
                    // succeeds or fails.
                    RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            PopLoading.hide()
                            ToastUtils.showToast("failed")
                        }

                        override fun onNextEvent(t: BaseResponse<String>) {
                            PopLoading.hide()
                            ToastUtils.showToast("success")
                            // The response can arrive after the dialog has been removed, so
                            // dismissing is guarded here as well.
                            if (isAdded)
                                dismissAllowingStateLoss()
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY)
                }

        } else {
            RetrofitManager.getService(BaseApiService::class.java)
                ?.propsSetDefault(map)
                ?.let {
                    RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            PopLoading.hide()
                            ToastUtils.showToast("failed")
                        }

                        override fun onNextEvent(t: BaseResponse<String>) {
                            PopLoading.hide()
                            ToastUtils.showToast("success")
                            if (isAdded)
                                dismissAllowingStateLoss()
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY)
                }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null from getString, such as a PAG path that was passed as null, becomes an empty
        // string.
        arguments?.let {
            imageUrl = it.getString("imageUrl") ?: ""
            image_pag = it.getString("image_pag") ?: ""
            type = it.getString("type") ?: ""
            propId = it.getString("propId") ?: ""
        }

        binding.apply {
            val imageView: AppCompatImageView
            val str: String

            // The type chooses one of three preview views and a label key. For example, "2" shows
            // ivPartyTheme with "party_theme", and any other value, including "limo", falls
            // through to ivComingAnimation with "entry_effects".
            if (type == "1") {//头像框
                // The avatar-frame preview also draws the user's own avatar, taken from
                // preferences, underneath the frame.
                context?.let {
                    ImageLoader.displayAnimatedWebp(it, PreferenceManager.getInstance().userAvatar, ivAvatar, false)
                }
                ivAvatar.isVisible = true
                ivAvatarFrame.isVisible = true
                ivPartyTheme.isVisible = false
                ivComingAnimation.isVisible = false
                str = "avatar_frame"
                imageView = ivAvatarFrame
            } else if (type == "2") {//派对主题
                ivAvatar.isVisible = false
                ivAvatarFrame.isVisible = false
                ivPartyTheme.isVisible = true
                ivComingAnimation.isVisible = false
                str = "party_theme"
                imageView = ivPartyTheme
            } else {//入场动画
                ivAvatar.isVisible = false
                ivAvatarFrame.isVisible = false
                ivPartyTheme.isVisible = false
                ivComingAnimation.isVisible = true
                str = "entry_effects"
                imageView = ivComingAnimation

            }

            // The translated "usee_now" pattern is filled with the translated name of the prop
            // kind chosen above.
            tvMessage.text = String.format(TranslateResource.getStringResources("usee_now"), TranslateResource.getStringResources(str))

            context?.let {
                // Only avatar frames can use PAG. When image_pag is set, imageUrl is never loaded,
                // and the PAG view replaces the image only after the file loads and exists on
                // disk.
                if (type == "1") {
                    if (image_pag.isNotEmpty()) {
                        OtherUtils.loadFile(this@NewPropUseDialog, image_pag) { success, file ->
                            if (success && file != null && file.exists()) {
                                imageView.visibility = View.GONE
                                pvAvatarFrame.visibility = View.VISIBLE
                                val composition = PAGFile.Load(file.absolutePath)
                                pvAvatarFrame.setComposition(composition)
                                pvAvatarFrame.setProgress(0.0)
                                pvAvatarFrame.setRepeatCount(-1)
                                pvAvatarFrame.play()
                            }
                        }
                    } else {
                        imageView.visibility = View.VISIBLE
                        pvAvatarFrame.visibility = View.GONE
                        ImageLoader.displayImage(it, imageUrl, imageView, true, 168, 168, false)
                    }

                } else {
                    imageView.visibility = View.VISIBLE
                    pvAvatarFrame.visibility = View.GONE
                    ImageLoader.displayImage(it, imageUrl, imageView, true, 168, 168, false)
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(imageUrl: String, image_pag: String? = null, type: String, propId: String): NewPropUseDialog {
            return NewPropUseDialog().apply {
                val args = Bundle()
                with(args) {
                    putString("imageUrl", imageUrl)
                    putString("image_pag", image_pag)
                    putString("type", type)
                    putString("propId", propId)
                }
                arguments = args
            }
        }
    }
}
