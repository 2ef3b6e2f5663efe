/*
 * Shows a full-height dialog where the user draws over a gift image and sends the drawing to a
 * recipient, priced per drawn unit. show() puts the recipient uid and the gift into the arguments,
 * and initView reads them back and loads the gift image into the canvas. initObserve fills the
 * template list from the view model. The canvas reports its count through the draw listener into
 * setNumber, which updates the totals and stops drawing at the gift's paint limit. sendDoodleGift
 * checks the count, uid and gift id before passing the points to the view model.
 */
package com.torvalia.gift.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.databinding.GiftDialogDoodleBinding
import com.torvalia.gift.ui.adapter.DoodleGiftAdapter
import com.torvalia.gift.ui.viewmodel.DoodleViewModel
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.widget.doodle.GiftDoodleView
import kotlinx.coroutines.launch

class DoodleGiftDialog : BaseGiftFragmentDialog<GiftDialogDoodleBinding>() {

    private val viewModel by viewModels<DoodleViewModel>()

    private val adapter = DoodleGiftAdapter()

    /**
     * Upper limit of drawn units, taken from the gift's paint field; it stays 0 when no gift
     * argument is present.
     */
    private var mMaxNumber = 0

    private var mPrice = 0

    private var mNumber = 0

    /**
     * Blocks a second template replay while one is running. It is cleared by the replay callback
     * or by setNumber once the limit is reached.
     */
    private var isDrawing = false

    private var uid = ""

    private var giftId = ""

    companion object {

        private const val GIFT = "gift"

        private const val TO_UID = "to_uid"

        /**
         * The arguments are attached before show, so initView can read them once the dialog's view
         * exists.
         */
        fun show(any: Any, uid: String, gift: GiftStoreBean) {
            DoodleGiftDialog().apply {
                arguments = bundleOf(
                    TO_UID to uid,
                    GIFT to gift
                )
            }.show(any)
        }
    }

    override fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun dimAmount(): Float {
        return 0.3f
    }

    /**
     * Replays the tapped template's doodles on the canvas. Sending stays disabled until the
     * completion callback runs.
     */
    private fun drawPre(position: Int) {
        if (!isDrawing) {
            isDrawing = true
            binding.tvSend.isEnabled = false
            binding.tipsView.isVisible = false
            binding.doodleView.setDefaultPath(adapter.data[position].doodles) {
                isDrawing = false
                binding.tvSend.isEnabled = true
            }
        }
    }

    private fun loadGiftImage(path: String) {
        GiftProvider.bridge.run {
            binding.tvTips.text = translate("draw_gift_in_the_screen")
            displayAnimWebp(this@DoodleGiftDialog, R.drawable.gift_anim_doodle_hint, binding.ivTipAnim)
            // The loader may return null; in that case the gift image and the canvas bitmap are
            // left unset.
            loadImage(this@DoodleGiftDialog, path) {
                it?.let {
                    binding.ivGift.setImageDrawable(it)
                    binding.doodleView.setBitmap(it.toBitmap())
                }
            }
        }
    }

    override fun initView() {
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        uid = arguments?.getString(TO_UID) ?: ""
        arguments?.getParcelable<GiftStoreBean>(GIFT)?.apply {
            giftId = id
            mPrice = price.toInt()
            mMaxNumber = this.paint
            loadGiftImage(filename)
        }
        binding.tvSend.text = GiftProvider.bridge.translate("send_gift")
        binding.recyclerView.adapter = adapter
        // Sets the count and price labels and the drawing state. With mMaxNumber still 0,
        // setCanDraw receives false.
        setNumber(0)
    }

    override fun initListener() {
        binding.ivClose.clickEvent {
            dismiss()
        }

        binding.ivDelete.clickEvent {
            binding.doodleView.reset()
        }

        binding.ivBack.clickEvent {
            binding.doodleView.back()
        }

        binding.tvSend.clickEvent {
            sendDoodleGift()
        }

        adapter.setOnItemClickListener { _, _, position ->
            drawPre(position)
        }

        binding.doodleView.setOnDrawListener(object : GiftDoodleView.OnDrawListener {
            override fun onDraw(hasDraw: Boolean) {
                // When nothing is drawn, undo and clear turn grey and stop taking clicks.
                binding.ivBack.setColorFilter(if (hasDraw) Color.WHITE else Color.GRAY)
                binding.ivDelete.setColorFilter(if (hasDraw) Color.WHITE else Color.GRAY)
                binding.ivBack.isClickable = hasDraw
                binding.ivDelete.isClickable = hasDraw
            }

            override fun onDraw(number: Int) {
                setNumber(number)
                // The hint reappears once the count drops back below 1.
                binding.tipsView.isVisible = number < 1
            }
        })
    }

    override fun initObserve() {
        val doodleList = viewModel.doodleList
        // Collection runs in the view lifecycle scope, so it stops when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            doodleList.collect {
                adapter.setList(it)
            }
        }
    }

    private fun sendDoodleGift() {
        // At least 10 units are required; with 9 the toast shows and nothing is sent.
        if (mNumber < 10) {
            GiftProvider.bridge.toast("min_gift_number", true)
            return
        }
        if (uid.isEmpty()) {
            GiftProvider.bridge.toast("toast_choose_gift_recipient", true)
            return
        }
        if (giftId.isEmpty()) {
            return
        }
        viewModel.sendDoodleGift(uid, giftId, mNumber, binding.doodleView.listPoint)
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun setNumber(number: Int) {
        mNumber = number
        binding.tvNumber.text = number.toString()
        binding.tvNumberMax.text = "/$mMaxNumber"
        // Drawing stays allowed only below the limit: with a limit of 50, a count of 49 keeps it
        // on and 50 turns it off.
        binding.doodleView.setCanDraw(number < mMaxNumber)
        // Cost is count times unit price, e.g. 12 units at 5 gives 60.
        binding.tvCoin.text = (mNumber * mPrice).toString()
        if (number == mMaxNumber) {
            GiftProvider.bridge.run {
                // When isFastClick(1000) returns true, the limit toast and the end-of-drawing
                // steps are skipped.
                if (!isFastClick(1000)) {
                    toast("max_number_of_graffiti", true)
                    isDrawing = false
                    binding.doodleView.pathDrawEnd()
                    binding.tvSend.isEnabled = true
                }
            }
        }
    }

}
