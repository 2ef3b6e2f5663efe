/*
 * Shows a multi-team PK result in a full-width dialog. show() serializes the MultiPKEntity into
 * the arguments, and onViewCreated reads it back and passes it to setupDialog, which fills the
 * badges, scores, progress bar and up to three avatars per side. getBothSidesTeam picks the
 * viewer's team from the bridge's teamOrder(), so the start side is always the viewer's side. A
 * companion flag blocks a second show() until resetShowStatus() clears it on OK, back, timeout or
 * destroy. A five-second auto-dismiss timer runs only when inAnchor reports false for the current
 * user.
 */
package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentManager
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragmentPkResultDialogV2Binding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.MultiPKEntity
import com.model.MultiPKTeam

class PKResultDialogFragment : BaseBindingDialogFragment<FragmentPkResultDialogV2Binding>() {
    /**
     * Five seconds with one-second ticks. It is created once per fragment, so onStart cancels it
     * before starting it again.
     */
    private var timeCount = TimeCount(5000, 1000)
    private var multiPKEntity: MultiPKEntity? = null
    /**
     * Runs only from the OK button, and only when the current user is the anchor.
     */
    private var resultDismissCallback: (() -> Unit)? = null
    override fun initView() {
        binding.tvStartScore.typeface = FontsUtil.dDINExpBold
        binding.tvEndScore.typeface = FontsUtil.dDINExpBold
        binding.btnOk.setOnClickListener {
            // Cancelling first stops onFinish from dismissing a second time. The reset lets the
            // next result dialog show.
            timeCount.cancel()
            resetShowStatus()
            // With no bridge the call yields null, which counts as not the anchor.
            if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true) {
                resultDismissCallback?.invoke()
            }
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val PARAM = "pkInfo"
        /**
         * Shared by every instance. It stays true from a successful show() until one of the reset
         * paths clears it.
         */
        private var toCheckIfDialogShown = false
        fun show(
            entity: MultiPKEntity,
            fragmentManager: FragmentManager,
            resultDismissCallback:() -> Unit
        ) {
            // While the flag is set, further results are dropped silently rather than stacked.
            if (!toCheckIfDialogShown) {
                PKResultDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(PARAM, entity)
                    }
                    this.resultDismissCallback = resultDismissCallback
                }.also {
                    if (it.dialog?.isShowing == true) return@also
                    it.show(fragmentManager, PKResultDialogFragment::class.java.simpleName)
                    toCheckIfDialogShown = true
                }
            }
        }

    }

    fun resetShowStatus() {
        toCheckIfDialogShown = false
    }

    private fun setupDialog(multiPKEntity: MultiPKEntity) {
        // 0:平局  1:开始侧胜利  2:结束侧胜利
        val matchResult = when (multiPKEntity.result) {
            0 -> 0
            // Result 1 belongs to team order 1. For example, result 1 with teamOrder 1 gives 1
            // (viewer wins), while result 1 with teamOrder 2 gives 2. Unknown results fall into 2
            // and show the viewer's side as losing.
            1 -> if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 1) 1 else 2
            2 -> if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 2) 1 else 2
            else -> 2
        }
        setupWinBadge(matchResult)
        // The first team is the viewer's team. It uses the same teamOrder rule as the mapping
        // above, so badges and scores stay on the same sides.
        val (mineTeam, otherSideTeam) = getBothSidesTeam(multiPKEntity)
        val mineTeamPoints = mineTeam?.score ?: 0
        val otherSideTeamPoints = otherSideTeam?.score ?: 0
        val totalPoints = mineTeamPoints + otherSideTeamPoints
        // Integer truncation applies. For example, 2 of 3 points gives 66, and 30 against 70 gives
        // 30. With no points on either side the bar sits at 50.
        val myTeamPercent = if (totalPoints != 0) {
            (mineTeamPoints * 100.0 / totalPoints).toInt()
        } else {
            50
        }
        val mineWinner = mineTeam?.users ?: emptyList()
        val otherSideLoser = otherSideTeam?.users ?: emptyList()
        binding.apply {
            tvStartScore.text = OtherUtils.format3Num(mineTeamPoints)
            tvEndScore.text = OtherUtils.format3Num(otherSideTeamPoints)
            progressBar.progress = myTeamPercent.coerceIn(5, 95) // 进度限制在5到95之间
            btnOk.text = TranslateResource.getStringResources("ok")
        }
        val winnerViews = listOf(
            binding.pkResultWin01,
            binding.pkResultWin02,
            binding.pkResultWin03
        )
        val loserViews = listOf(
            binding.pkResultLose01,
            binding.pkResultLose02,
            binding.pkResultLose03
        )
        // zip stops at the shorter list. At most three members are shown, and any view without a
        // member keeps its layout visibility.
        winnerViews.zip(mineWinner).forEach { pair ->
            pair.first.apply {
                visibility = View.VISIBLE
                setData(
                    pair.second.avatar,
                    pair.second.nickname,
                    pair.second.score,
                    true
                )
            }
        }
        // The quit notice shows when no opposing member has escape other than 1. That covers the
        // case where all of them escaped, and also an empty team.
        otherSideLoser.firstOrNull {
            it.escape != 1
        } ?: run {
            binding.tvEscape.apply {
                visibility = View.VISIBLE
                text = TranslateResource.getStringResources("multipk_result_onesidequit")
            }
        }
        loserViews.zip(otherSideLoser).forEach { pair ->
            pair.first.apply {
                visibility = View.VISIBLE
                setData(
                    pair.second.avatar,
                    pair.second.nickname,
                    pair.second.score,
                    false
                )
            }
        }

    }


    /**
     * Only teamOrder 1 makes t1 the viewer's team. Any other value, including null, makes t2 the
     * viewer's team.
     */
    private fun getBothSidesTeam(multiPKEntity: MultiPKEntity): Pair<MultiPKTeam?, MultiPKTeam?> {
        val order = LiveWidgetApp.liveWidgetBridge?.teamOrder()
        return if (order == 1) {
            multiPKEntity.t1 to multiPKEntity.t2
        } else {
            multiPKEntity.t2 to multiPKEntity.t1
        }
    }

    /**
     * Values outside 0 to 2 leave both images unchanged. setupDialog only passes 0 to 2.
     */
    private fun setupWinBadge(matchResult: Int) {
        with(binding) {
            when (matchResult) {
                0 -> {
                    ivPkResultStart.setImageResource(DrawableResources.ic_pk_result_draw)
                    ivPkResultEnd.setImageResource(DrawableResources.ic_pk_result_draw)
                }
                1 -> {
                    ivPkResultStart.setImageResource(DrawableResources.ic_pk_result_win)
                    ivPkResultEnd.setImageResource(DrawableResources.ic_pk_result_lose)
                }
                2 -> {
                    ivPkResultStart.setImageResource(DrawableResources.ic_pk_result_lose)
                    ivPkResultEnd.setImageResource(DrawableResources.ic_pk_result_win)
                }
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.UniversalDialogAnimationStyle
    }

    /**
     * A destroyed dialog must neither keep blocking show() nor leave the timer running to call
     * onFinish.
     */
    override fun onDestroy() {
        resetShowStatus()
        timeCount.cancel()
        super.onDestroy()
    }

    /**
     * Back dismissal bypasses the OK button, so the flag is cleared here as well.
     */
    override fun onKeyBack() {
        resetShowStatus()
        super.onKeyBack()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() { // 计时完毕时触发
            // Skips the dismiss if the fragment is no longer attached when the timer ends.
            if (isAdded) {
                resetShowStatus()
                dismissAllowingStateLoss()
            }
        }

        override fun onTick(millisUntilFinished: Long) { // 计时过程中不做处理
        }
    }

    override fun onStart() {
        super.onStart()
        timeCount.cancel()
        // Cancelling first means each start gives a fresh five seconds. Only an explicit false
        // starts the timer, so with no bridge the dialog waits for the user.
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == false) {
            timeCount.start()
        }
    }

    override fun setDialogWidth() = ScreenUtil.getScreenWidth()

    override fun setDialogHeight() = 320.getDp()

    override fun touchOutCancel(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A safe cast: a missing or wrongly typed argument leaves the dialog unfilled instead
            // of crashing.
            multiPKEntity = it.getSerializable(PARAM) as? MultiPKEntity
        }
        multiPKEntity?.let {
            setupDialog(it)
        }
    }
}
