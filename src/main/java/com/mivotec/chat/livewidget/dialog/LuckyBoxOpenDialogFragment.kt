/*
 * Opens a lucky box on the server as soon as the dialog's view exists, then shows either a win or
 * a no-win result, each with a PAG animation. newInstance stores the box id and room id as
 * arguments, and onViewCreated copies them into fields before calling luckyBoxOpen, so the request
 * always uses them. The view-model reply is parsed as JSON. A removal flag is broadcast on the
 * "luckyBox" LiveDataBus channel, and loadFileResult plays the chosen asset. An ApiException with
 * a message takes the no-win layout.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.databinding.FragemntDialogLuckyBoxOpenBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.extension.onClick
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.model.LuckyBox
import org.json.JSONObject
import org.libpag.PAGFile
import java.io.File

class LuckyBoxOpenDialogFragment :
    BaseBindingDialogFragment<FragemntDialogLuckyBoxOpenBinding>() {

    private val viewModel: LiveViewViewModel by viewModels()

    /**
     * Both ids stay empty strings until onViewCreated reads them from the arguments.
     */
    private var roomId: String = ""
    private var id = ""

    companion object {
        @JvmStatic
        fun newInstance(id: String, roomId: String): LuckyBoxOpenDialogFragment {
            val fragment = LuckyBoxOpenDialogFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onViewCreated.
            bundle.putString("id", id)
            bundle.putString("roomId", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * 播放动画
     */
    private fun loadFileResult(fileUrl: String) {
        // The callback can arrive after the view is destroyed, so playback happens only when the
        // file exists and bindingValue is still non-null.
        OtherUtils.loadFile(viewLifecycleOwner, fileUrl) { success: Boolean, file: File? ->
            if (success && file != null && file.exists()) {
                if (bindingValue != null) {
                    binding.pvResult.composition = PAGFile.Load(file.absolutePath)
                    // Rewinds to the start and plays the animation a single time.
                    binding.pvResult.progress = 0.0
                    binding.pvResult.setRepeatCount(1)
                    binding.pvResult.play()
                }
            }
        }
    }

    /**
     * 开锦囊
     */
    private fun luckyBoxOpen() {
        viewModel.luckyBoxOpen(id, roomId, {
            // The reply data is expected to be a JSON string. Null data or invalid JSON leaves the
            // dialog unchanged.
            val data = it.data as String?
            if (data != null && bindingValue != null && JSONUtil.isJSONObjectValid(data)) {
                val obj = JSONObject(data)
                val coins = obj.optInt("coins")
                val message = obj.optString("message")
                // This local id shadows the field, so the id posted on the bus comes from the
                // response and not from the arguments.
                val id = obj.optString("id")
                val remove = obj.optInt("remove")
                // When remove is 1, a LuckyBox carrying that id is posted on the "luckyBox"
                // channel for its observers.
                if (remove == 1) {
                    LiveDataBus.get().with("luckyBox").postValue(
                        LuckyBox(id, remove = remove)
                    )
                }
                // optInt returns 0 for a missing key, so a reply without coins, or with coins of
                // 0, takes the no-win branch.
                if (coins > 0) {
                    loadFileResult("assets/pag/lucky_box_winning.pag")

                    //中奖
                    binding.tvAdd.visibility = View.VISIBLE
                    binding.ivBonus.visibility = View.VISIBLE
                    binding.tvBonus.visibility = View.VISIBLE
                    binding.tvCongratulationsOnWinning.visibility = View.VISIBLE
                    binding.tvResult.visibility = View.GONE
                    binding.tvCongratulationsOnWinning.text = message
                    binding.tvBonus.setTypeface(FontsUtil.dDINExpBold)
                    // The bonus text is the coin count passed through OtherUtils.format3Num, drawn
                    // in the bold DIN font.
                    binding.tvBonus.text = OtherUtils.format3Num(coins)
                } else {
                    loadFileResult("assets/pag/lucky_box_not_winning.pag")

                    //未中奖
                    binding.tvAdd.visibility = View.GONE
                    binding.ivBonus.visibility = View.GONE
                    binding.tvBonus.visibility = View.GONE
                    binding.tvCongratulationsOnWinning.visibility = View.GONE
                    binding.tvResult.visibility = View.VISIBLE
                    binding.tvResult.text = message
                }
            }

        }, {
            // Only an ApiException with a non-empty errorMsg changes the view. Any other failure
            // leaves the dialog as it was.
            val errorMsg = (it as? ApiException)?.errorMsg
            if (!TextUtils.isEmpty(errorMsg)) {
                loadFileResult("assets/pag/lucky_box_not_winning.pag")

                //未中奖
                binding.tvAdd.visibility = View.GONE
                binding.ivBonus.visibility = View.GONE
                binding.tvBonus.visibility = View.GONE
                binding.tvCongratulationsOnWinning.visibility = View.GONE
                binding.tvResult.visibility = View.VISIBLE
                binding.tvResult.text = errorMsg
            }
        }, viewLifecycleOwner)
    }


    override fun initView() {


        binding.ivClose.onClick {
            // The isAdded guard avoids dismissing a fragment that is no longer attached.
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before luckyBoxOpen runs. A missing key falls back to an
        // empty string.
        val arguments = arguments
        if (null != arguments) {
            id = arguments.getString("id") ?: ""
            roomId = arguments.getString("roomId") ?: ""
        }
        luckyBoxOpen()
    }


    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun touchOutCancel(): Boolean {
        // Taps outside do not close the dialog, so the close button is the only way out.
        return false
    }

}
