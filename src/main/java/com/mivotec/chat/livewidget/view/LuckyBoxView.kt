/*
 * Shows one lucky box in a live room. initData drops expired boxes, picks the one that starts
 * first and shows its avatar, and shows a count badge when more than one box remains. A start
 * timer drives onTick, which shows the remaining time before the start and a looping shake after
 * it. A second timer re-runs initData with the stored list when the box expires, so the next box
 * takes over. Both timers and the animator are cancelled on detach or when the room stops being
 * live.
 */
package com.mivotec.chat.livewidget.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.mivotec.chat.livewidget.databinding.LuckyBoxViewBinding
import com.mivotec.chat.livewidget.dialog.LuckyBoxDialogFragment
import com.mivotec.chat.livewidget.model.Status
import com.belviria.common.extension.onClick
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.model.LuckyBox

class LuckyBoxView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveView(context, attributeSet, defStyle) {

  private val binding = LuckyBoxViewBinding.inflate(LayoutInflater.from(context), this, true)

  private var roomId = ""

  /**
   * Last list passed to initData after filtering and sorting; the expire timer feeds it back into
   * initData, which filters it again.
   */
  private var luckyBoxes: List<LuckyBox> = mutableListOf()

  /**
   * Box currently shown; the click handler opens the dialog only when this is set.
   */
  private var luckyBox: LuckyBox? = null

  private var timeCount: OtherUtils.TimeCount? = null

  private var objectAnimator: ObjectAnimator? = null

  private var expireTimeCount: OtherUtils.TimeCount? = null

  init {
    binding.tvTime.typeface = FontsUtil.dDINExpBold
    binding.tvNumber.typeface = FontsUtil.dDINExpBold
    onClick {
      luckyBox?.let {
        LuckyBoxDialogFragment.newInstance(roomId).showContext(context)
      }
    }
  }

  @SuppressLint("SetTextI18n")
  private fun countDown(timeMillis: Long) {
    // Shows the started state at once until the timer's first tick replaces it; the old timer is
    // cancelled first so two timers never update the same views.
    onTick(0)
    timeCount?.cancel()
    timeCount = OtherUtils.TimeCount(timeMillis, 1000, { millisUntilFinished ->
      onTick(millisUntilFinished)
    }, {
      onTick(0)
    })
    timeCount?.start()
  }

  @SuppressLint("SetTextI18n")
  private fun expireCountDown(timeMillis: Long) {
    expireTimeCount?.cancel()
    expireTimeCount = OtherUtils.TimeCount(
      timeMillis,
      1000,
      { millisUntilFinished ->
        if (millisUntilFinished / 1000 <= 0) {
          if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))) {
            initData(luckyBoxes, roomId)
          }
        }
      },
      {
        if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))) {
          initData(luckyBoxes, roomId)
        }
      })
    expireTimeCount?.start()
  }

  @SuppressLint("SetTextI18n")
  private fun onTick(millisUntilFinished: Long) {
    if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))) {
      // Whole seconds decide the state: 1500 ms gives 1 and shows the countdown, while 999 ms
      // gives 0 and starts shaking.
      if (millisUntilFinished / 1000 > 0) {
        objectAnimator?.let {
          it.cancel()
          binding.clLuckyBox.scaleX = 1f
          binding.clLuckyBox.scaleY = 1f
          binding.clLuckyBox.rotation = 0f
          objectAnimator = null
        }
        binding.tvTime.visibility = VISIBLE
        binding.tvTime.text = DateFormatUtil.calculateCountdown(millisUntilFinished)
      } else {
        binding.tvTime.text = "00:00"
        binding.tvTime.visibility = GONE
        // Any running shake is cancelled and reset before a new one starts, so repeated zero ticks
        // never stack animators.
        objectAnimator?.let {
          it.cancel()
          binding.clLuckyBox.scaleX = 1f
          binding.clLuckyBox.scaleY = 1f
          binding.clLuckyBox.rotation = 0f
          objectAnimator = null
        }
        objectAnimator = OtherUtils.startShakeByPropertyAnim(
          binding.clLuckyBox, 0.9f, 1.1f, 10f, 1000, true
        )
        objectAnimator?.start()
      }
    }
  }

  fun initData(luckyBoxes: List<LuckyBox>, roomId: String) {
    this.roomId = roomId
    // expireAt and startAt are multiplied by 1000, so they are treated as seconds; sorting by
    // startAt puts the earliest start at index 0.
    val luckyBoxList = luckyBoxes.filter {
      DateFormatUtil.remainingTimeMillis(it.expireAt * 1000) > 0
    }.sortedBy { it.startAt }
    // The badge shows only for two or more boxes, e.g. three unexpired boxes show 3.
    if (luckyBoxList.size > 1) {
      binding.tvNumber.visibility = VISIBLE
      binding.tvNumber.text = "${luckyBoxList.size}"
    } else {
      binding.tvNumber.visibility = GONE
    }
    this.luckyBoxes = luckyBoxList
    if (luckyBoxList.isNotEmpty()) {
      binding.clLuckyBox.visibility = VISIBLE
      luckyBoxList[0].let {
        luckyBox = it
        ImageLoader.displayImage(
          context, it.avatar, binding.ivAvatar
        )
        countDown(DateFormatUtil.remainingTimeMillis(it.startAt * 1000))
        expireCountDown(DateFormatUtil.remainingTimeMillis(it.expireAt * 1000))
      }
    } else {
      binding.clLuckyBox.visibility = GONE
    }

  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    timeCount?.cancel()
    timeCount = null
    expireTimeCount?.cancel()
    expireTimeCount = null
    objectAnimator?.let {
      it.cancel()
      // Scale and rotation are restored because cancelling the animator leaves the box at its last
      // animated values.
      binding.clLuckyBox.scaleX = 1f
      binding.clLuckyBox.scaleY = 1f
      binding.clLuckyBox.rotation = 0f
      objectAnimator = null
    }
  }

  override fun onLiveStateChange(status: Status) {
    // Only a non-live status stops the timers; nothing here restarts them, so a later initData
    // call is needed.
    if (!isLiveIng(status)) {
      timeCount?.cancel()
      timeCount = null
      expireTimeCount?.cancel()
      expireTimeCount = null
      objectAnimator?.let {
        it.cancel()
        binding.clLuckyBox.scaleX = 1f
        binding.clLuckyBox.scaleY = 1f
        binding.clLuckyBox.rotation = 0f
        objectAnimator = null
      }
    }
  }
}
