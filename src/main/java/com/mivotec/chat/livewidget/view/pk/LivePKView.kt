package com.mivotec.chat.livewidget.view.pk

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.LayoutLivePkBinding
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.getLifecycleOwner
import com.model.PkInfoEntity
import org.libpag.PAGFile

/**
 * 1V1 双屏PK 视图（PkFragment 的界面）：双方得分与进度条、结果、PK开始动画、双方麦克风状态。
 * 单屏PK（PK_SINGLE/PUNISH_SINGLE）由 LiveSinglePKView 显示。
 */
class LivePKView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {

    lateinit var binding: LayoutLivePkBinding

    /** The opponent anchor's mic-off badge; null before the view is inflated. */
    val ivEnemyMicState: ImageView?
        get() = if (this::binding.isInitialized) binding.ivEnemyMicState else null

    /** The own anchor's mic-off badge; null before the view is inflated. */
    val ivHostMicState: ImageView?
        get() = if (this::binding.isInitialized) binding.ivHostMicState else null

    init {
        checkViewBinding()
    }

    /**
     * Inflates once; while the activity is finishing nothing is inflated and callers do nothing.
     */
    private fun checkViewBinding(): Boolean {
        if (!this::binding.isInitialized && (context as? Activity)?.isFinishing != true) {
            binding = LayoutLivePkBinding.inflate(LayoutInflater.from(context), this)
            binding.pagStartAnimation.addListener(PkStarAnimationListener(this))
            resetResult()
            binding.pkProgressView.setLeftAndRightNum(0F, 0F)
        }
        return this::binding.isInitialized
    }

    private fun resetResult() {
        binding.ivMyResult.visibility = View.INVISIBLE
        binding.ivOtherResult.visibility = View.INVISIBLE
    }

    /**
     * The PK-start animation (resource/pk_animal/pk.pag); PkStarAnimationListener hides it when
     * it ends.
     */
    private fun playStartAnimation() {
        context.getLifecycleOwner()?.let { owner ->
            OtherUtils.loadFile(owner, "resource/pk_animal/pk.pag") { success, file ->
                if (success && file != null && file.exists() && checkViewBinding()) {
                    binding.pagStartAnimation.visibility = View.VISIBLE
                    binding.pagStartAnimation.composition = PAGFile.Load(file.absolutePath)
                    binding.pagStartAnimation.setRepeatCount(1)
                    binding.pagStartAnimation.play()
                }
            }
        }
    }

    override fun onLiveStateChange(status: Status) {
        if (status == Status.IDLE) visibility = View.GONE
    }

    /**
     * Shown for a two-screen PK and its punishment stage; entering the PK plays the start
     * animation.
     */
    override fun onPKStateChange(status: PKStatus) {
        if (status == PKStatus.PK || status == PKStatus.PUNISH) {
            if (!checkViewBinding()) return
            if (status == PKStatus.PK && visibility != View.VISIBLE) {
                resetResult()
                playStartAnimation()
            }
            visibility = View.VISIBLE
        } else {
            if (this::binding.isInitialized) {
                binding.pkProgressView.setDefaultValue()
                binding.tvMyScore.text = "0"
                binding.tvOtherScore.text = "0"
            }
            visibility = View.GONE
        }
    }

    /** Scores are shown truncated; the progress bar gets the raw values. */
    fun updatePk(pkInfoEntity: PkInfoEntity) {
        if (!checkViewBinding()) return
        val myScore = pkInfoEntity.info1.score.toFloat()
        val otherScore = pkInfoEntity.info2.score.toFloat()
        binding.tvMyScore.text = pkInfoEntity.info1.score.toDouble().toLong().toString()
        binding.tvOtherScore.text = pkInfoEntity.info2.score.toDouble().toLong().toString()
        binding.pkProgressView.setLeftAndRightNum(myScore, otherScore)
    }

    /**
     * The punishment stage: the winner (info1 is this room's anchor) gets the win badge, the
     * other side the lose badge; any other winner is a draw.
     */
    fun pkPunish(pkInfoEntity: PkInfoEntity) {
        if (!checkViewBinding()) return
        updatePk(pkInfoEntity)
        val (mine, other) = when (pkInfoEntity.winner) {
            pkInfoEntity.info1.user?.id -> DrawableResources.ic_win_pk to DrawableResources.ic_lose
            pkInfoEntity.info2.user?.id -> DrawableResources.ic_lose to DrawableResources.ic_win_pk
            else -> DrawableResources.ic_draw to DrawableResources.ic_draw
        }
        binding.ivMyResult.visibility = View.VISIBLE
        binding.ivOtherResult.visibility = View.VISIBLE
        ImageLoader.displayImage(context, mine, binding.ivMyResult)
        ImageLoader.displayImage(context, other, binding.ivOtherResult)
        LiveStatusLogHelper.writerLog("PK惩罚阶段，对方id：" + pkInfoEntity.info2.user?.id, 1)
    }

    /** Releases the animation; PkFragment calls it when the PK view goes away. */
    fun destroy() {
        if (this::binding.isInitialized) {
            binding.pagStartAnimation.stop()
            binding.pagStartAnimation.freeCache()
        }
    }
}
