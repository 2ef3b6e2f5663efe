/*
 * Shows a half-screen bottom dialog with the details of one gift on a gift wall, built from a
 * GiftDetailBean and the wall owner's uid passed in the fragment arguments. show() packs both
 * values into the arguments bundle, and onViewCreated reads them back through initParams. It then
 * wires the back and action buttons and fills the owner avatar, name, count and button text
 * according to whether the gift can be occupied and who holds it. The action button opens a
 * confirm-purchase dialog in the child fragment manager, and a gift success reported back through
 * SendGiftSuccessCallback is passed on to the parent fragment before this dialog closes.
 */
package com.mivotec.chat.modules.homepage

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.gone
import com.belviria.common.extension.visible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.model.GiftDetailBean
import com.model.ReceiveData
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogGiftwallPurchaseDetailBinding

import jp.wasabeef.glide.transformations.BlurTransformation

class GiftWallPurchaseDialogFragment: BaseBindingDialogFragment<DialogGiftwallPurchaseDetailBinding>(), SendGiftSuccessCallback {
    companion object {
        const val DATA = "data"
        const val FROM_UID = "from_uid"

        /**
         * Puts data and fromUid in the arguments bundle rather than in fields, so initParams can
         * read them again after the framework recreates the fragment.
         */
        fun show(
            manager: FragmentManager,
            fromUid: String,
            data: GiftDetailBean
        ) {
            val dialogFragment = GiftWallPurchaseDialogFragment()
            val args = Bundle()
            args.putParcelable(DATA, data)
            args.putString(FROM_UID, fromUid)
            dialogFragment.arguments = args
            dialogFragment.show(manager, "GiftWallPurchaseDialogFragment")
        }
    }

    /**
     * Both fields stay null until initParams runs in onViewCreated, and every later use goes
     * through ?.run, so a missing argument skips the matching setup instead of crashing.
     */
    private var data: GiftDetailBean? = null
    private var fromUid: String? = null

    override fun getAnimationStyle(): Int {
        return R.style.hm
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    /**
     * Half of the screen height, paired with the full width from setDialogWidth.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.getScreenHeight() / 2
    }

    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun blurImage(iv: ImageView, filename: String) {
        Glide.with(requireContext())
            .load(ImageLoader.getOSSUrl(filename, 168, 168, ""))
            .apply(
                RequestOptions.bitmapTransform(
                    BlurTransformation(
                        12, 2
                    )
                )
            )
            .into(iv)
    }

    /**
     * Hides the avatar, name, count and decoration views, and only the branch for gifts that
     * cannot be occupied calls it.
     */
    private fun goneOccupier() {
        binding.userAvatar.visibility = gone
        binding.userName.visibility = gone
        binding.userNumber.visibility = gone
        binding.userAvatarDecoration.visibility = gone
    }

    private fun initParams() {
        arguments?.let {
            data = it.getParcelable(DATA)
            fromUid = it.getString(FROM_UID)
        }
    }

    /**
     * Undoes the press effect added in setupClickEvent, and it runs even when fromUid was null and
     * setupClickEvent never did.
     */
    override fun onDestroyView() {
        PressEffectUtil.removePressEffect(binding.sureAccessGroup)
        super.onDestroyView()
    }

    /**
     * A saturation of 0 turns every colour into its grey level and leaves alpha as it is.
     */
    private fun makeGrey(iv: ImageView) {
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        val cmf = ColorMatrixColorFilter(cm)
        iv.colorFilter = cmf
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the null checks on fromUid and data below depend on the
        // arguments having been read.
        initParams()
        binding.tvTips.text = TranslateResource.getStringResources("gift_wall_details")
        // Without a fromUid, the action button gets no click listener and no press effect.
        fromUid?.run {
            setupClickEvent(this)
        }
        binding.backArrow.setOnClickListener {
            dismiss()
        }
        // Inside run, the receiver is the bean, so gift, occupier, needCoins and needNumber are
        // its properties.
        data?.run {
            ImageLoader.displayImage(
                requireContext(),
                gift.filename,
                binding.giftImage,
                168,
                168
            )
            binding.giftName.text = gift.name
            binding.giftPrice.typeface = FontsUtil.dDINExpBold
            binding.giftPrice.text = OtherUtils.format3Num(gift.prize)
            // When occupiable is 1, the occupier layout is used; any other value hides it along
            // with the centre background and shows the radiant text on a blue button.
            if (gift.occupiable == 1) {
                // A null occupier matches neither this check nor the current-user check, because
                // null == 0 is false. It therefore lands in the other-owner branch with an empty
                // avatar URL and a count of 0.
                if (occupier?.uid == 0) {
                    // 礼物无主
                    binding.userAvatar.setImageResource(R.drawable.icon_giftwall_detail_occupier_null)
                    binding.userAvatarDecoration.text = TranslateResource.getStringResources("gift_wall_people")
                    binding.userName.text = TranslateResource.getStringResources("gift_wall_wait")
                    binding.userNumber.text = TranslateResource.getStringResources("gift_wall_shot")
                    binding.sureAccessGroup.setBackgroundResource(R.drawable.shape_bg_giftwall_sure_access_btn_red)
                    binding.sureAccessText.text = TranslateResource.getStringResources("gift_wall_atonce")
                } else {
                    // 有主
                    if (occupier?.uid == PreferenceManager.getInstance().userId) {
                        // 当前用户是gift主
                        ImageLoader.displayImage(
                            requireContext(),
                            occupier?.avatar ?: "",
                            binding.userAvatar,
                            168,
                            168
                        )
                        binding.userAvatarDecoration.text = TranslateResource.getStringResources("gift_wall_people")
                        binding.userName.text = occupier?.nickname
                        val builder = SpannableStringBuilder()
                        val text =
                            TranslateResource.getStringResources("gift_wall_gift", occupier?.number ?: 0)
                        builder.clear()
                        builder.append(text)
                        // Colours only the first match of the number's digits. With a number of
                        // 12, start is the index of the first "12" in the translated text and end
                        // is start + 2, so those two characters turn orange.
                        val start = text.indexOf((occupier?.number ?: 0).toString(), 0, false)
                        val end = start + (occupier?.number ?: 0).toString().length
                        builder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF8F00")),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.userNumber.text = builder
                        binding.sureAccessGroup.setBackgroundResource(R.drawable.shape_bg_giftwall_sure_access_btn_red)
                        binding.sureAccessText.text =
                            TranslateResource.getStringResources("gift_wall_atonce")
                    } else {
                        // 当前用户不是gift主
                        if (occupier?.closed == 1) {
                            binding.userAvatar.setImageResource(R.drawable.icon_closed_user_avatar)
                            binding.sureAccessCoins.visibility = visible
                            binding.sureAccessCoins.typeface = FontsUtil.dDINExpBold
                            binding.sureAccessCoins.text = OtherUtils.format3Num(needCoins)
                            binding.userName.text = TranslateResource.getStringResources("gift_wall_die")
                        } else {
                            ImageLoader.displayImage(
                                requireContext(),
                                occupier?.avatar ?: "",
                                binding.userAvatar,
                                168,
                                168
                            )
                            binding.userName.text = occupier?.nickname
                        }
                        binding.userAvatarDecoration.text = TranslateResource.getStringResources("gift_wall_people")
                        // In both other-owner cases, the button turns blue and the count uses the
                        // same first-match orange span as the owner branch.
                        binding.sureAccessGroup.setBackgroundResource(R.drawable.shape_bg_giftwall_sure_access_btn_blue)
                        val text =
                            TranslateResource.getStringResources("gift_wall_gift", occupier?.number ?: 0)
                        val builder = SpannableStringBuilder()
                        builder.clear()
                        builder.append(text)
                        val start = text.indexOf((occupier?.number ?: 0).toString(), 0, false)
                        val end = start + (occupier?.number ?: 0).toString().length
                        builder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF8F00")),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.userNumber.typeface = FontsUtil.dDINExpBold
                        binding.userNumber.text = builder
                        // The same span rule applies to the send text: the first occurrence of
                        // needNumber's digits turns yellow, so a needNumber of 3 colours the first
                        // "3".
                        val atonceText = TranslateResource.getStringResources("gift_wall_send", needNumber)
                        val builderTwo = SpannableStringBuilder()
                        builderTwo.clear()
                        builderTwo.append(atonceText)
                        val startTwo = atonceText.indexOf(needNumber.toString(), 0, false)
                        val endTwo = startTwo + needNumber.toString().length
                        builderTwo.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFDF00")),
                            startTwo,
                            endTwo,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.sureAccessText.text = builderTwo
                        binding.userNumber.typeface = FontsUtil.dDINExpBold
                    }
                }
            } else {
                // 礼物不必占领
                goneOccupier()
                binding.giftwallDetailCenterBackground.visibility = gone
                binding.sureAccessGroup.setBackgroundResource(R.drawable.shape_bg_giftwall_sure_access_btn_blue)
                binding.sureAccessText.text = TranslateResource.getStringResources("gift_wall_radiant")
            }
            // Compares the current user id, as a string, with the fragment's fromUid; the labelled
            // this is needed because run changed the receiver. When the viewer owns the wall, the
            // action button is hidden whatever branch set it up above, and a gift whose number is
            // 0 is drawn in grey.
            if (PreferenceManager.getInstance().userId.toString() == this@GiftWallPurchaseDialogFragment.fromUid) {
                binding.sureAccessGroup.visibility = gone
                if (this.gift.number == 0) {
                    makeGrey(binding.giftImage)
                }
            }
        }
    }

    /**
     * Shown in childFragmentManager, so this fragment becomes the confirm dialog's parentFragment.
     */
    private fun openConfirmPurchaseDialog(fromUid: String, data: GiftDetailBean) {
        GiftWallConfirmPurchaseDialogFragment.show(childFragmentManager, fromUid, data)
    }

    private fun setupClickEvent(fromUid: String) {
        // The listener reads data when it is clicked, not at the moment the listener is set.
        binding.sureAccessGroup.setOnClickListener {
            data?.run {
                openConfirmPurchaseDialog(fromUid, this)
            }
        }
        // Paired with removePressEffect in onDestroyView.
        PressEffectUtil.addPressEffect(binding.sureAccessGroup)
    }

    /**
     * Passes the result up only if the parent fragment implements SendGiftSuccessCallback, then
     * closes this dialog whether or not it did.
     */
    override fun giftSuccessCallback(receiveData: ReceiveData) {
        val parent = parentFragment
        (parent as? SendGiftSuccessCallback)?.giftSuccessCallback(receiveData)
        dismiss()
    }
}
