/*
 * Screen that shows and changes the per-minute video call price. onCreate inflates the binding,
 * then initView wires the back and price rows and fetches the current price. The fetched data is
 * kept in a field, so a tap on the price row can open a bottom picker over its price list. A
 * picked value that differs from the current one is sent to the server. On success it is posted to
 * AVChatManager's live data and the screen fetches the price again.
 */
package com.renmeza.Rhythm.ui.setting

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.BaseResponseMode
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.FeeModel
import com.renmeza.Rhythm.api.provider.FeeSettingApiProvider
import com.renmeza.Rhythm.databinding.ActivityFeeSettingBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhBottomDialog
import com.norravo.avchat.AVChatManager

class PRhFeeSettingActivity : RootActivity() {
    private lateinit var binding: ActivityFeeSettingBinding
    private val apiProvider: FeeSettingApiProvider by lazy {
        FeeSettingApiProvider(this)
    }

    /**
     * Null until the first fetch returns, so taps on the price row before then do nothing.
     */
    private var data: FeeModel.Data? = null
    private fun clickVideoPriceSetting() {
        data?.run {
            showDialog(jia_arr.toMutableList(),jia)
        }
    }

    private fun initData() {
        apiProvider.getVideoPrice(
            { result ->
                data = result
                result?.run {
                    // Shown as the raw price followed by the localized per-minute unit text.
                    binding.jiaView.text = jia+""+TranslateResource.getStringResources("unit_per_min")
                    binding.textView.text = text
                }

            }
        )
    }

    private fun initView() {
        binding.topLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtil.statusBarHeight
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.videoPriceSetting.onClick {
            clickVideoPriceSetting()
        }
        initData()
    }

    internal fun setVideoChatJia(price: String) {
        // On success the new price goes out through postValue, which can be called from any
        // thread, and is then fetched again so the shown price matches the server.
        apiProvider.setVideoPrice(
            price,
            onResultCallback = {
                AVChatManager.videoChatJiaLiveData.postValue(price)
                initData()
            }
        )
    }

    private fun showDialog(list: MutableList<String>, content: String) {
        // indexOf gives -1 when the current price is not in the list.
        val defaultShowIndex = list.indexOf(content)
        val dialog = PRhBottomDialog(
            this,
            R.style.h5,
            list,
            content,
            defaultShowIndex,
            TranslateResource.getStringResources(R.string.choose_video_price)
        )
        dialog.setOnDialogClickListener(object : PRhBottomDialog.IOnDialogClickListener {
            override fun onSaveListener(item: String?) {
                dialog.dismiss()
                item?.run {
                    // Picking the price that is already set skips the network call.
                    if (content != item) {
                        setVideoChatJia(item)
                    }
                }
            }

        })
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView, which reads it.
        binding = ActivityFeeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        initView()
    }

    /**
     * Response shape holding the price choices, the current price and a description text.
     */
    data class Model(val data: Data):BaseResponseMode(){
        data class Data(
            val jia_arr: MutableList<String>,
            val jia: String,
            val text: String
        )
    }
}
