/*
 * A confirmation dialog for buying a gift from a gift wall entry. show packs the GiftDetailBean
 * and the uid into the arguments, and onViewCreated reads them back. It then works out the
 * quantity and total coins, fills the layout for the current reading direction, and wires the OK
 * button to the view model's sendGiftInGiftWall. The view model's sendGiftResult LiveData drives
 * the loading pop-up. On success it closes the dialog and notifies the parent fragment.
 */
package com.mivotec.chat.modules.homepage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.gone
import com.belviria.common.extension.visible
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.model.GiftDetailBean
import com.renmeza.Rhythm.databinding.DialogGiftwallConfirmPurchaseDetailBinding

class GiftWallConfirmPurchaseDialogFragment : BaseBindingDialogFragment<DialogGiftwallConfirmPurchaseDetailBinding>() {

    /**
     * initParams fills this from the arguments; a null value is sent as an empty string when OK is
     * pressed.
     */
    private var fromUid: String? = null
    private var data: GiftDetailBean? = null

    private val viewModel: GiftWallListViewModel by viewModels()

    /**
     * The observer is tied to viewLifecycleOwner, so result states stop arriving once the dialog's
     * view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getLifecycleOwner(requireActivity())?.apply {
            viewModel.sendGiftResult.observe(viewLifecycleOwner) { handleSendGiftResult(it) }
        }
        initParams()
        // If no GiftDetailBean was passed, the layout stays empty and the OK button gets no
        // listener.
        data?.let { itemData ->
            binding.giftImage.context.let {
                ImageLoader.displayImage(
                    it,
                    itemData.gift.filename,
                    binding.giftImage,
                    168,
                    168
                )
            }
            // A needNumber of 0 is treated as one gift, so the count shown and sent is never 0.
            val num = if (itemData.needNumber == 0) {
                1
            } else {
                itemData.needNumber
            }

            // A non-zero needCoins overrides the computed price. For example, prize 50 with
            // needNumber 0 gives num 1 and allPrice 50, and with needNumber 3 gives 150.
            val allPrice = if (itemData.needCoins == 0) {
                itemData.gift.prize * num
            } else {
                itemData.needCoins
            }

            // Only one of the two count labels and its container is visible, chosen by layout
            // direction; both use the same "x<num>" text.
            if (OtherUtils.isRtl()) {
                binding.tvNumberRtl.visibility = visible
                binding.tvNumberRtlContainer.visibility = visible
                binding.tvNumber.visibility = gone
                binding.tvNumberContainer.visibility = gone
                binding.tvNumberRtl.text = "x$num"
                binding.tvNumberRtl.typeface = FontsUtil.dDINExpBold
            } else {
                binding.tvNumber.visibility = visible
                binding.tvNumberContainer.visibility = visible
                binding.tvNumber.text = "x$num"
                binding.tvNumberRtl.visibility = gone
                binding.tvNumberRtlContainer.visibility = gone
                binding.tvNumber.typeface = FontsUtil.dDINExpBold
            }

            binding.giftName.text = itemData.gift.name
            binding.sureAccess.text = TranslateResource.getStringResources("ok")
            binding.giftPrice.typeface = FontsUtil.dDINExpBold
            binding.giftPrice.text = OtherUtils.format3Num(allPrice)

            // The click reads data again instead of using itemData, sends the quantity above as a
            // string, and passes an empty string as the last argument.
            binding.llSureAccess.setOnClickListener {
                data?.let { current ->
                    viewModel.sendGiftInGiftWall(
                        current.gift.id.toString(),
                        fromUid ?: "",
                        num.toString(),
                        "",
                    )
                }
            }
        }
    }

    public override fun initView() {
    }

    /**
     * This must run before data or fromUid is used; its keys match the ones written by show.
     */
    private fun initParams() {
        data = arguments?.getParcelable(DATA)
        fromUid = arguments?.getString(FROM_UID)
    }

    companion object {
        const val DATA = "data"
        const val FROM_UID = "fromUid"

        /**
         * This is how the dialog gets the arguments onViewCreated expects; the fragment tag is the
         * class name.
         */
        fun show(manager: FragmentManager, fromUid: String, data: GiftDetailBean) {
            val dialog = GiftWallConfirmPurchaseDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(DATA, data)
            bundle.putString(FROM_UID, fromUid)
            dialog.arguments = bundle
            dialog.show(manager, "GiftWallConfirmPurchaseDialogFragment")
        }
    }


    /**
     * Height and width are both the screen width minus 44 dp, which gives a square dialog.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(44)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(44)
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    /**
     * Failure only hides the loading pop-up and leaves the dialog open. Success hides it,
     * dismisses the dialog, and calls the parent fragment only if it implements
     * SendGiftSuccessCallback. It then shows the toast text from the response.
     */
    private fun handleSendGiftResult(giftWallSendGiftStatus: GiftWallSendGiftStatus) {
        when (giftWallSendGiftStatus) {
            is GiftWallSendGiftStatus.Loading -> {
                PopLoading.show(context)
            }

            is GiftWallSendGiftStatus.Failure -> {
                PopLoading.hide()
            }

            is GiftWallSendGiftStatus.Success -> {
                PopLoading.hide()
                dismiss()
                (parentFragment as? SendGiftSuccessCallback)?.giftSuccessCallback(giftWallSendGiftStatus.receiveData)
                ToastUtils.showToast(giftWallSendGiftStatus.receiveData.toast)
            }
        }
    }
}
