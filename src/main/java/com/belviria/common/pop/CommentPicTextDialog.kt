/*
 * Shows a promotional pop-up whose body is either translated text or a remote picture, with an
 * action button and a close icon, configured from a serialized PopDialogModel. newInstance puts
 * the model and message id into the fragment arguments, and onViewCreated reads them back before
 * filling any view, so the model is null until then. Every way out of the dialog (action, close,
 * back key) reports the model key through popNotify, with action "1" only when a route was opened
 * and "0" otherwise.
 */
package com.belviria.common.pop

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import com.mivotec.common.databinding.DialogGuideBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.utils.lifecycleOwner
import com.model.PopDialogModel

class CommentPicTextDialog(
) : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(popDialogModel: PopDialogModel, msgId: String = ""): CommentPicTextDialog {
            return CommentPicTextDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("popDialogModel", popDialogModel)
                    putString("msgId", msgId)
                }
            }
        }
    }

    private var popDialogModel: PopDialogModel? = null
    private var msgId: String? = null

    /**
     * Posts key, action and msg_id, sending an empty msg_id when none was read, and binds the
     * request to the context's lifecycle owner with ON_DESTROY as the end event.
     */
    private fun popNotify(key: String, action: String) {
        with(RetrofitManager) {
            getService(BaseApiService::class.java)?.popNotify(
                mapOf(
                    "key" to key,
                    "action" to action,
                    "msg_id" to (msgId ?: "")
                )
            )?.performRequest(
                true,
                this@CommentPicTextDialog.context?.lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Assigned in getRootView; onViewCreated and onDestroyView read it, so they must run after the
     * view is inflated.
     */
    private lateinit var binding: DialogGuideBinding

    private fun setBtnBg(popDialogModel: PopDialogModel) {
        // A background image takes priority over buttonColor; the colour branch also runs when an
        // image URL is set but the fragment has no context.
        if (!popDialogModel.buttonBg.isNullOrEmpty() && context != null) {
            ImageLoader.loadImage(
                requireContext(),
                popDialogModel.buttonBg!!
            ) { drawable ->
                if (drawable != null) {
                    // Set asynchronously, so a failed load leaves the layout's default background.
                    binding.tvAction.background = drawable
                }
            }
        } else {
            if (!popDialogModel.buttonColor.isNullOrEmpty()) {
                val drawable = GradientDrawable().apply {
                    // buttonColor must be a string Color.parseColor accepts, such as "#FF8800", or
                    // parseColor throws.
                    setColor(Color.parseColor(popDialogModel.buttonColor))
                    // A 100dp radius rounds the ends fully for any button shorter than 200dp.
                    cornerRadius = 100.dp.toFloat()
                }
                binding.tvAction.background = drawable
            }
        }
    }

    private fun setBtnTextColor(popDialogModel: PopDialogModel) {
        if (!popDialogModel.textColor.isNullOrEmpty()) {
            binding.tvAction.setTextColor(Color.parseColor(popDialogModel.textColor))
        }
    }

    override fun getRootView(): View {
        binding = DialogGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

    }

    override fun onDestroyView() {
        // Removes the effect added at the end of onViewCreated before the view is torn down.
        PressEffectUtil.removePressEffect(binding.tvAction)
        super.onDestroyView()
    }

    override fun onKeyBack() {
        super.onKeyBack()
        popDialogModel?.let {
            // Pressing back counts as a dismissal, so it reports "0" like the close icon.
            popNotify(it.key, "0")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { it ->
            popDialogModel = it.getSerializable("popDialogModel") as PopDialogModel?
            msgId = it.getString("msgId")
        }
        popDialogModel?.apply {
            // Lets long descriptions scroll inside the message view instead of being clipped.
            binding.tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
            // type "1" shows the text message, type "2" shows the picture
            if (type == "1") {
                binding.tvMessage.visibility = View.VISIBLE
                binding.ivAction.visibility = View.GONE
                binding.tvMessage.text =
                    TranslateResource.getStringResources(this.descKey)
            } else if (type == "2") {
                binding.ivAction.visibility = View.VISIBLE
                binding.tvMessage.visibility = View.GONE
                if (context != null) {
                    ImageLoader.loadImage(
                        context!!,
                        TranslateResource.getStringResources(this.popPicture)
                    ) {
                        if (it != null) {
                            binding.ivAction.setImageDrawable(it)
                            // The image is shown at a third of its pixel size in dp, e.g. an
                            // 900x300 image gives a 300x100 dp view.
                            binding.ivAction.layoutParams.width = (it.intrinsicWidth / 3).dp
                            binding.ivAction.layoutParams.height = (it.intrinsicHeight / 3).dp
                        }
                    }
                }
            }
            binding.tvAction.text =
                TranslateResource.getStringResources(this.popLable)

            binding.tvAction.onClick {
                // With a location the action "1" is reported only if a context exists; with no
                // context nothing is reported, but the dialog still closes.
                if (location.isNotEmpty()) {
                    context?.let {
                        CommonApp.iBridgeListener?.routeUrl(it, location)
                        popNotify(this.key, "1")
                    }
                } else {
                    popNotify(this.key, "0")
                }
                // The isAdded guard skips dismissal when the fragment is no longer attached to its
                // host.
                if (isAdded) dismissAllowingStateLoss()
            }

            binding.ivCancel.onClick {
                popNotify(this.key, "0")
                if (isAdded) dismissAllowingStateLoss()
            }
            setBtnBg(this)
            setBtnTextColor(this)
            PressEffectUtil.addPressEffect(binding.tvAction)
        }
    }
}
