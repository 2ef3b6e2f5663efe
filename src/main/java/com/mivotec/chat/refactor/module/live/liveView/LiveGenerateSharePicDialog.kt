/*
 * Shows a full-screen card with the host's live stats, profile and an invitation QR code, and lets
 * the user save that card as an image. Stats come from fragment arguments set by newInstance,
 * profile fields from LiveRoomManager's current room info, and the QR code is drawn once the
 * invite link arrives. Saving draws picRoot into a bitmap, asks for the storage permission, writes
 * the file on an IO coroutine, then closes the dialog. A loading pop covers both the link request
 * and the file write and is hidden on each outcome.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.mivotec.chat.refactor.StringIds
import com.mivotec.chat.refactor.databinding.LayoutGenerateLivePicBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.viewModel.InviteViewModel
import com.model.Detail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveGenerateSharePicDialog : BaseBindingDialogFragment<LayoutGenerateLivePicBinding>() {

    /**
     * Created by viewModels(), so it is scoped to this fragment and kept across configuration
     * changes while the fragment lives.
     */
    private val inviteViewModel: InviteViewModel by viewModels()




    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.liveDuration.text = TranslateResource.getStringResources(StringIds.live_duration)
        binding.todayLiveDuration.text = TranslateResource.getStringResources(StringIds.live_duration_today)
        binding.viewersNumber.text = TranslateResource.getStringResources(StringIds.number_of_audiences)
        binding.tvEarnPoints.text = TranslateResource.getStringResources(StringIds.earn_points)
        binding.newFav.text = TranslateResource.getStringResources(StringIds.new_followers)
        binding.partyDuration.text = TranslateResource.getStringResources("party_duration_today")
        // The label is the translated tip, a colon, then the stored user id; with user id 42 it
        // ends in ":42".
        binding.tvInvitation.text = TranslateResource.getStringResources("invite_id_tips") +":"+PreferenceManager.instance.userId
        binding.tvSavePic.text = TranslateResource.getStringResources("binance_save_picture")
        binding.tvSavePicCancel.text = TranslateResource.getStringResources("cancel")
        binding.tvSavePic.onClick {
            savePic()
        }
        binding.tvSavePicCancel.onClick {
            dismissAllowingStateLoss()
        }
        // requireArguments throws when no arguments were set, so the dialog must be built through
        // newInstance. A key that is absent or holds a non-String value makes getString return
        // null, and setText(null) leaves that field blank.
        val stats = requireArguments()
        binding.tvLiveDuration.text = stats.getString("thisLiveTime")
        binding.tvTodayLiveDuration.text = stats.getString("todayLiveTime")
        binding.tvViewersNumber.text = stats.getString("userNumbers")
        binding.tvPartyDuration.text = stats.getString("todayPartyTime")
        binding.tvIntegral.text = stats.getString("points")
        binding.tvNewFav.text = stats.getString("follows")
        // Both calls run after the view exists; getInviteUrl needs viewLifecycleOwner, which is
        // only available once the view is created.
        loadData()
        getInviteUrl()
    }

    /**
     * Width and height both MATCH_PARENT, so the dialog fills the window.
     */
    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun getInviteUrl() {
        PopLoading.setText(TranslateResource.getStringResources(StringIds.pop_loading)).show(context)
        // Collected in the view's lifecycle scope, so it stops with this dialog's view and a recreated
        // dialog's request does not reach the old one. Each emission hides the loading pop. The payload
        // must be JSON with a non-empty "link"; otherwise an error toast is shown and the dialog
        // closes.
        inviteViewModel.getInviteUrl().onEach {
            PopLoading.hide()
            val jsonObj = JSONObject(it)
            if (jsonObj.has("link")) {
                val shareUrl: String = jsonObj.getString("link")
                if (shareUrl.isNotEmpty()) {
                    ImageTools.displayQRCode(binding.ivInvitationCode, shareUrl)
                } else {
                    ToastUtils.showToast(TranslateResource.getStringResources(StringIds.request_error))
                    dismissAllowingStateLoss()
                }
            } else {
                ToastUtils.showToast(TranslateResource.getStringResources(StringIds.request_error))
                dismissAllowingStateLoss()

            }
        }.catch {
            // A failed request, or a payload that is not JSON, ends here: the same toast, and the
            // dialog closes.
            PopLoading.hide()
            ToastUtils.showToast(TranslateResource.getStringResources(StringIds.request_error))
            dismissAllowingStateLoss()
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

    }





    /**
     * The file name is the current time in milliseconds plus ".png", so two saves at different
     * moments never share a name. Only IllegalArgumentException is caught, and it gets the generic
     * request-error toast.
     */
    private fun saveImageToLocal(context: Context, bitmap: Bitmap) {
        PopLoading.setText(TranslateResource.getStringResources(StringIds.pop_loading)).show(context)
        viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                if (bitmap != null) {
                    if (ImageTools.saveBitmap(bitmap, System.currentTimeMillis().toString() + ".png", context)) {
                        ToastUtils.showToast(TranslateResource.getStringResources("save_success"))
                    } else {
                        ToastUtils.showToast(TranslateResource.getStringResources(StringIds.save_qr_img_failed))
                    }
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                ToastUtils.showToast(TranslateResource.getStringResources(StringIds.request_error))
            }
            // Recycling releases the pixel memory once the write attempt is over, so the bitmap
            // must not be drawn or saved after this point.
            bitmap.recycle()
            // Hiding the pop and dismissing touch views and fragment state, so they are switched
            // to the main thread. They run whether the save succeeded or failed.
            viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main){
                PopLoading.hide()
                dismissAllowingStateLoss()
            }

        }

    }

    private fun loadData() {
        // When no room info is available, the nickname, avatar, flag and gender/age views keep
        // their layout defaults.
        val roomInfo = LiveRoomManager.getRoomInInfo()
        roomInfo?.let {
            binding.tvNickname.text = it.nickname
            binding.tvNickNameBottom.text = it.nickname

            // The avatar is requested at 168 by 168.
            ImageLoader.displayImage(binding.ivAvatar, it.avatar, binding.ivAvatar, 168, 168)

            val flagEmoji = OtherUtils.getCountryFlagEmoji(it.countryNumber)
            binding.tvCountryFlag.text = flagEmoji

            binding.genderAgeView.setGenderAge(it.gender, it.age.toString(), 1)

        }
    }


    private fun savePic() {
        // The capture happens before the permission prompt, so the image shows the card as it
        // looked when the user tapped save.
        val bitmap = screenshotView(binding.picRoot)
        if (bitmap != null) {
            // If the fragment is already detached, context is null and the method returns without
            // asking for permission or saving.
            val context: Context = context ?: return

            PermissionUtil.requestPermissions(TranslateResource.getStringResources("external_storage_permission_hint"), ActivityPermissionRequest.SAVE_PIC) { res ->
                if (res) saveImageToLocal(context, bitmap)
            }
        }
    }

    private fun screenshotView(view: ViewGroup): Bitmap {
        // RGB_565 stores 16 bits per pixel with no alpha, so transparent areas come out opaque; a
        // 1080 by 1920 view takes 1080 × 1920 × 2 = 4,147,200 bytes. Before layout the width or
        // height is 0, and createBitmap throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val bitmapCanvas = Canvas(bitmap)
        // draw renders the view and all its children onto the bitmap-backed canvas, giving exactly
        // what picRoot currently displays.
        view.draw(bitmapCanvas)
        return bitmap
    }

    /**
     * The stats go into the fragment arguments, so a dialog the system recreates shows them again.
     */
    companion object{
        @JvmStatic
        fun newInstance(item: Detail):LiveGenerateSharePicDialog{
            return LiveGenerateSharePicDialog().apply {
                // These keys must match the getString calls in initView; a renamed key there would
                // show a blank field.
                arguments = bundleOf(
                    "thisLiveTime" to item.thisLiveTime,
                    "todayLiveTime" to item.todayLiveTime,
                    "userNumbers" to item.userNumbers,
                    "todayPartyTime" to item.todayPartyTime,
                    "points" to item.points,
                    "follows" to item.follows
                )
            }
        }
    }

}
