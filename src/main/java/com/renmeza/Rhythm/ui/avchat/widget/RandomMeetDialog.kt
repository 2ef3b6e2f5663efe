/*
 * Dialog shown while a random match runs. It loops the avatars carried in its RandomMeetBean and
 * fetches the user's random-match settings to fill the description and confirm button. On confirm
 * it dismisses itself and starts a call to the bean's user. The companion keeps at most one
 * instance: the reference is set before show and cleared in onDestroyView, so further show calls
 * are ignored until then. The avatar loop runs only between onStart and onStop.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.api.entity.MateChatSettingBean
import com.renmeza.Rhythm.api.entity.RandomMeetBean
import com.renmeza.Rhythm.databinding.DialogRandomMeetBinding
import com.renmeza.Rhythm.ui.avchat.AvChatRepository
import com.renmeza.Rhythm.ui.avchat.view.AvChatBottomView
import kotlinx.coroutines.launch

/**
 *   随机匹配中Dialog
 */
class RandomMeetDialog(val data: RandomMeetBean) :
    BaseBindingDialogFragment<DialogRandomMeetBinding>() {

    companion object {
        private var instance: RandomMeetDialog? = null

        fun show(manager: FragmentManager, data: RandomMeetBean) {
            if (instance == null) {
                instance = RandomMeetDialog(data)
                instance?.show(manager, "RandowMeetDialog")
            }
        }
    }

    /**
     * No-argument constructor for the fragment framework, which recreates fragments without
     * arguments; a recreated dialog gets an empty RandomMeetBean.
     */
    constructor() : this(RandomMeetBean())

    private val repository by lazy { AvChatRepository() }

    /**
     * 获取随机设置
     */
    private fun requestRandomSetting() {
        // The flow is collected inside lifecycleScope, so collection ends with the dialog's
        // lifecycle; only success results are handled and any other result is ignored.
        val flow = repository.getRandomMateSetting()
        lifecycleScope.launch {
            flow.collect {
                when (it) {
                    is NetworkResult.SuccessResult<*> -> {
                        // A null or wrongly typed payload throws inside runCatching, through the
                        // cast or the !!, and is only logged, leaving the default text and button
                        // untouched.
                        runCatching {
                            val data = it.data as MateChatSettingBean?
                            if (data!!.freeCount > 0) {
                                // freeCount 1 uses the singular string and 3 gives the counted
                                // string with 3, while 0 or less keeps the no-card text from
                                // initView.
                                if (data.freeCount == 1) {
                                    binding.tvDesc.setText(TranslateResource.getStringResources("random_match_pop_card_1"))
                                } else {
                                    binding.tvDesc.setText(TranslateResource.getStringResources("random_match_pop_card", data.freeCount))
                                }

                            }
                            //根据设置更新确认按钮状态
                            binding.btnConfirm.setState(data, AvChatBottomView.Companion.StyleType.DIALOG)
                        }.onFailure { e ->
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun initView() {
        //翻译固定字符
        binding.tvTitle.setText(TranslateResource.getStringResources("vichat_randrom_matching"))
        binding.tvDesc.setText(TranslateResource.getStringResources("random_match_pop_nocard"))
        /**
         * 设置头像列表数据
         */
        binding.vpLoopAvatar.setAvatarList(data.data.avatars)
        // Dismisses first, then places the call only when the uid is positive; otherwise confirm
        // just closes the dialog.
        binding.btnConfirm.doAction {
            dismiss()
            if (data.data.user.uid > 0) {
                AvChatCallWindow.call(
                    data.data.user.uid,
                    data.data.user.avatar,
                    true, CreateInType.RANDOM_BTN.value
                ) {
                    //回调结果为false时上传随机匹配事件
                    if (!it) {
                        repository.uploadRandomEvent()
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        instance = null
    }

    override fun onStart() {
        super.onStart()
        // The null check on bindingValue keeps these lifecycle calls from touching the binding
        // when no view is attached.
        if (bindingValue != null) {
            binding.vpLoopAvatar.startLoop()
        }
    }


    override fun onStop() {
        super.onStop()
        if (bindingValue != null) {
            binding.vpLoopAvatar.stopLoop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestRandomSetting()
    }

    /**
     * Fixed size of 288 by 296 dp, converted to pixels; touches outside the dialog cancel it.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(296)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.dp2px(288)
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
