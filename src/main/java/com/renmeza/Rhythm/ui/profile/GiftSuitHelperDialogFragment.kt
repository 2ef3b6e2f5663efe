/*
 * Shows an image, loaded from a url, in a dialog that takes half the screen height and the screen
 * width minus 44dp. The dialog closes from its close button or from a touch outside it. The
 * companion show builds the dialog with the url and shows it under a fixed tag.
 */
package com.renmeza.Rhythm.ui.profile

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.databinding.DialogGiftSuitHelperBinding

class GiftSuitHelperDialogFragment() :
    BaseBindingDialogFragment<DialogGiftSuitHelperBinding>() {

    /**
     * The url goes into the arguments, so a dialog the system recreates loads the same image.
     */
    constructor(url: String) : this() {
        arguments = bundleOf("url" to url)
    }

    /**
     * Read from the arguments on each access; if the "url" key is absent the image gets an empty
     * string, and requireArguments throws when no arguments were set at all.
     */
    val url: String get() = requireArguments().getString("url", "")

    override fun initView() {
        ImageLoader.displayImage(binding.ivGiftSuitTips.context,url,binding.ivGiftSuitTips,0,0)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun setDialogHeight(): Int {
        return ScreenUtil.getScreenHeight()/2
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(44)
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    companion object{
        public fun show(manager: FragmentManager,url: String) {
            val dialog = GiftSuitHelperDialogFragment(url)
            // The fixed tag means every dialog shown this way uses the same tag in the manager.
            dialog.show(manager, "GiftSuitHelperDialogFragment")
        }
    }
}
