/*
 * Shows a centered, non-cancelable dialog for a PK kill notice whose entity arrives through the
 * fragment arguments. newInstance serializes the entity into those arguments, and onViewCreated
 * reads it back to fill the title and highlighted body. It then picks one of two layouts from
 * role_type: role 1 gets confirm and cancel buttons, where confirm calls
 * viewModel.livePkExecution; every other role gets a single acknowledge button with a countdown
 * that closes the dialog by itself. The countdownTimer field is shared state, cleared when the
 * user acknowledges, when the count ends and in onDestroyView.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.FragmentPkBeheadedBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.PkKillNoticeEntity

class PkBeheadedDialogFragment : BaseBindingDialogFragment<FragmentPkBeheadedBinding>() {
    private val viewModel by viewModels<LiveViewViewModel>()
    private var pkKillNoticeEntity: PkKillNoticeEntity? = null
    private var countDownTimer: CountDownTimer? = null
    override fun initView() {
        binding.tvNext.text = TranslateResource.getStringResources("pk_kill_playerb_tipbutton1")
        binding.tvCancel.text = TranslateResource.getStringResources("pk_kill_playerb_tipbutton2")
        binding.tvNext.onClick {
            // Both lambdas passed to livePkExecution dismiss the dialog, so it closes whichever
            // callback the view model calls.
            viewModel.livePkExecution({
                dismissAllowingStateLoss()
            }, {
                dismissAllowingStateLoss()
            })
        }
        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.tvIKnow.onClick {
            // Stops the timer before dismissing, so no tick runs against this closing dialog.
            countDownTimer?.cancel()
            countDownTimer = null
            dismissAllowingStateLoss()
        }
    }

    /**
     * Cancels the timer before the view goes away, so onTick and onFinish cannot write to the
     * binding of a destroyed view.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.arguments?.let {
            // Expects the entity that newInstance stored under this key; the non-null cast fails
            // if arguments exist without it.
            pkKillNoticeEntity = it.getSerializable("pkKillNoticeEntity") as PkKillNoticeEntity
        }
        pkKillNoticeEntity?.let { pkKillNoticeEntity ->
            binding.tvBeheadedTitle.setText(TranslateResource.getStringResources(pkKillNoticeEntity.title_key))
            val tempText = TranslateResource.getStringResources(pkKillNoticeEntity.message_body_key)
            // The custom text is passed in to be highlighted inside the translated body; its
            // colour is gray_3 when custom is null or empty, otherwise room_msg_gift.
            binding.tvBeheadedContent.text = CustomTextUtil(tempText).getSpannableString(
                binding.tvBeheadedContent.context, if (pkKillNoticeEntity.custom.isNullOrEmpty()) ColorRes2.gray_3
                else ColorRes2.room_msg_gift,
                tempText, pkKillNoticeEntity.custom
            )
            // Role 1 gets the choice to execute or cancel; any other value only sees a warning
            // with a timed acknowledge button.
            if (pkKillNoticeEntity.role_type == 1) {
                binding.ivBeheadedIcon.setImageResource(DrawableResources.ic_beheaded_confirm)
                binding.tvNext.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvIKnow.visibility = View.GONE
            } else {
                binding.ivBeheadedIcon.setImageResource(DrawableResources.ic_beheaded_warn)
                binding.tvNext.visibility = View.GONE
                binding.tvCancel.visibility = View.GONE
                binding.tvIKnow.visibility = View.VISIBLE
                countDownTimer?.cancel()
                // A missing or non-positive countdown falls back to 10 seconds, so countdown 0
                // gives the label "...(10)s" and a 10000 ms timer.
                val time = if (pkKillNoticeEntity.countdown <= 0) 10 else pkKillNoticeEntity.countdown
                binding.tvIKnow.text = TranslateResource.getStringResources("pk_setting_bar_updatebutton") + "(${time})s"
                // Runs for time seconds in milliseconds and ticks once per second.
                countDownTimer = object : CountDownTimer(time * 1000L, 1000) {
                    override fun onFinish() {
                        // Skips UI updates once the fragment is detached.
                        if (!isDetached) {
                            binding.tvIKnow.text = TranslateResource.getStringResources("pk_setting_bar_updatebutton")
                            countDownTimer?.cancel()
                            countDownTimer = null
                            dismissAllowingStateLoss()
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        if (!isDetached) {
                            // Integer division truncates, so 9600 ms left shows 9; with under 1000
                            // ms left it yields 0, and the else branch dismisses without waiting
                            // for onFinish.
                            val time = millisUntilFinished / 1000
                            if (time > 0) {
                                binding.tvIKnow.text =
                                    TranslateResource.getStringResources("pk_setting_bar_updatebutton") + "(${time})s"
                            } else {
                                binding.tvIKnow.text =
                                    TranslateResource.getStringResources("pk_setting_bar_updatebutton")
                                countDownTimer?.cancel()
                                countDownTimer = null
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
                countDownTimer?.start()
            }
        }
    }

    override fun setDialogWidth(): Int {
        // Leaves 96 dp of total horizontal margin; on a 1080 px screen at density 3 that is 1080 -
        // 288 = 792 px.
        return ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(96)
    }

    /**
     * Together with setCancelable returning false, neither an outside touch nor back closes the
     * dialog, so it ends only through a button or the countdown.
     */
    override fun touchOutCancel(): Boolean {
        return false
    }

    override fun getBackgroundTransparency(): Float {
        return 0.3f
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setCancelable(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(pkKillNoticeEntity: PkKillNoticeEntity) =
            PkBeheadedDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("pkKillNoticeEntity", pkKillNoticeEntity)
                }
            }
    }
}
