/*
 * Shows a pop-up built from a PopDialogModel passed in through the fragment arguments: an image,
 * an optional action button, and a close icon. onViewCreated copies the model and msgId from the
 * arguments into fields, then sizes and loads the image and styles the button from the model.
 * setBtnBg, setBtnTextColor and popNotify read those fields, so they only have their data after
 * onViewCreated has filled them. Both the button and the close icon report the user's choice
 * through popNotify and then dismiss the dialog.
 */
package com.belviria.common.pop

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.mivotec.common.databinding.FragemntDialogImageBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.model.PopDialogModel

/**
 * 功能：单独展示图片的弹框
 *
 */
class ImageDialogFragment : BaseBindingDialogFragment<FragemntDialogImageBinding>() {
    /**
     * Filled from the arguments in onViewCreated and stays null until then; when it is null, no
     * image or button setup happens.
     */
    private var popDialogModel: PopDialogModel? = null

    /**
     * Sent as msg_id by popNotify; a missing value is sent as an empty string.
     */
    private var msgId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(popDialogModel: PopDialogModel, msgId: String = "") =
            ImageDialogFragment().apply {
                // The keys written here must match the ones read back in onViewCreated.
                arguments = Bundle().apply {
                    putSerializable("popDialogModel", popDialogModel)
                    putString("msgId", msgId)
                }
            }
    }

    override fun initView() {
    }

    override fun getBackgroundTransparency(): Float =
        0.4f


    override fun setCancelable(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Undoes the press effect that is attached at the end of onViewCreated.
        PressEffectUtil.removePressEffect(binding.tvAction)
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            popDialogModel = it.getSerializable("popDialogModel") as PopDialogModel?
            msgId = it.getString("msgId")
        }

        popDialogModel?.let {
            if (bindingValue != null) {
                // When the model gives both sizes, the view is sized before the image loads: a
                // width of 300 becomes getDp(100), and integer division means 301 also gives 100.
                if (it.width != 0 && it.height != 0) {
                    val layoutParams = binding.ivAction.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = getDp(it.width / 3 * 1)
                    layoutParams.height = getDp(it.height / 3 * 1)
                    binding.ivAction.layoutParams = layoutParams
                    ImageLoader.displayImage(
                        binding.ivAction.context,
                        TranslateResource.getStringResources(it.popPicture),
                        binding.ivAction,
                        isRound = false
                    )
                } else {
                    // Without model sizes, the view takes a third of the drawable's intrinsic size
                    // once the load callback delivers it; the callback checks the drawable and the
                    // binding again before touching views.
                    ImageLoader.loadImage(
                        binding.ivAction.context,
                        TranslateResource.getStringResources(it.popPicture)
                    ) { drawable ->
                        if (drawable != null && bindingValue != null) {
                            binding.ivAction.setImageDrawable(drawable)
                            binding.ivAction.layoutParams.width = getDp(drawable.intrinsicWidth / 3)
                            binding.ivAction.layoutParams.height =
                                getDp(drawable.intrinsicHeight / 3)
                        }
                    }
                }
                // The button is only shown when the label is non-empty; otherwise it is hidden
                // below.
                if (it.popLable.isNotEmpty()) {
                    setBtnBg()
                    setBtnTextColor()
                    // A zero margin leaves the layout's own bottom margin unchanged.
                    if (it.buttonMarginBottom != 0) {
                        binding.tvAction.layoutParams =
                            (binding.tvAction.layoutParams as ConstraintLayout.LayoutParams).apply {
                                bottomMargin = getDp(it.buttonMarginBottom)
                            }
                    }
                    binding.tvAction.visibility = View.VISIBLE
                    binding.tvAction.text = TranslateResource.getStringResources(it.popLable)
                    // With a location, the click routes there and reports action "1", but only
                    // when context is non-null; without a location it reports "0".
                    binding.tvAction.onClick { _ ->
                        if (it.location.isNotEmpty()) {
                            context?.let { context ->
                                CommonApp.iBridgeListener?.routeUrl(context, it.location)
                                popNotify(it.key, "1")
                            }
                        } else {
                            //无点击处理
                            popNotify(it.key, "0")
                        }
                        // The isAdded check stops a detached fragment from being dismissed.
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                } else {
                    binding.tvAction.visibility = View.GONE
                }
                // The close icon always reports "0" before dismissing.
                binding.ivCancel.onClick { _ ->
                    popNotify(it.key, "0")
                    dismiss()
                }
            }
        }
        // This runs even when the model is null or the button is hidden.
        PressEffectUtil.addPressEffect(binding.tvAction)
    }

    /**
     * Sends the key, action and msgId as one map; if getService returns null, no request is made.
     */
    private fun popNotify(key: String, action: String) {
        val service = RetrofitManager.getService(BaseApiService::class.java)
            ?.popNotify(
                mapOf(
                    "key" to key,
                    "action" to action,
                    "msg_id" to (msgId ?: "")
                )
            )

        service?.let {
            RetrofitManager.performRequest<BaseResponse<String>>(
                it,
                true,
                context?.getLifecycleOwner(),
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * 按钮背景
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun setBtnBg() {
        // A background image takes precedence, and buttonColor is only used when buttonBg is null
        // or empty.
        if (popDialogModel?.buttonBg.isNullOrEmpty().not() && context != null) {
            ImageLoader.loadImage(context!!, popDialogModel?.buttonBg!!) {
                if (it != null && bindingValue != null) {
                    // The image condition is checked again inside the callback before the drawable
                    // is applied.
                    if (popDialogModel?.buttonBg.isNullOrEmpty().not() && context != null)
                        binding.tvAction.background = it
                }
            }
        } else if (popDialogModel?.buttonColor.isNullOrEmpty().not()) {
            binding.tvAction.background =
                GradientDrawable().apply {
                    // Color.parseColor throws on a string it cannot parse; a corner radius of
                    // getDp(100) rounds the ends of a normal-height button.
                    setColor(Color.parseColor(popDialogModel?.buttonColor))
                    cornerRadius = getDp(100).toFloat()
                }
        }
    }

    /**
     * 按钮文案颜色
     */
    private fun setBtnTextColor() {
        // Without a textColor, the layout's text color stays.
        if (popDialogModel?.textColor.isNullOrEmpty().not()) {
            binding.tvAction.setTextColor(Color.parseColor(popDialogModel?.textColor))
        }
    }
}
