/*
 * Shows a rounded daily-rank badge in the live room, kept in sync with a shared rank LiveData. The
 * view subscribes to that LiveData while attached to the window and unsubscribes when detached. It
 * is visible only while the live state counts as live. Each switch to that state rebuilds its
 * styling and resets the rank text, which later non-empty LiveData values then fill in.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.LayoutLiveRankBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.noober.background.drawable.DrawableCreator

class LiveDayRankView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {
    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child.
     */
    private val binding: LayoutLiveRankBinding =
        LayoutLiveRankBinding.inflate(LayoutInflater.from(cxt), this, true)

    /**
     * Empty values are ignored, so only initView can clear the rank text.
     */
    private val observer = Observer<String> {
        if (it.isNotEmpty()) {
            updateRank(it)
        }
    }

    private fun updateRank(rank: String) {
        binding.rankContent.text = rank
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The hosting activity is the lifecycle owner. When the context does not resolve to an
        // AppCompatActivity, no updates arrive.
        val activity = OtherUtils.findContextTargetActivity(context)
        if (activity is AppCompatActivity) {
            LiveRoomManager.liveDataController?.liveRankLiveData?.observe(activity, observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the same observer instance keeps a re-attached view from being registered
        // twice.
        LiveRoomManager.liveDataController?.liveRankLiveData?.removeObserver(observer)
    }

    override fun onLiveStateChange(status: Status) {
        if (isLiveIng(status)) {
            // initView runs on every switch to the live state, so the background and click
            // listener are set again each time.
            initView()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun initView() {
        val itemBg = DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(12).toFloat())
            .setSolidColor(Color.parseColor("#66BC1C4E"))
            .build()
        binding.clItem.background = itemBg

        // Only the configured "mimi" variant shows the named rank block; every other variant shows
        // the live icon instead.
        if (CommonApp.getConfigProvider()?.cName == "mimi") {
            binding.llMimiRank.visibility = View.VISIBLE
            binding.rankIcon.visibility = View.GONE
            setRankName(TranslateResource.getStringResources("city_queen"))
        } else {
            binding.llMimiRank.visibility = View.GONE
            binding.rankIcon.visibility = View.VISIBLE
            binding.rankIcon.setImageResource(DrawableIds.ic_live)
        }
        binding.rankContent.typeface = FontsUtil.dDINExpBold

        // Clears any rank left over from a previous session until the LiveData delivers a new
        // non-empty value.
        updateRank("")
        this.onClick { H5.rankDay() }
    }

    fun setRankName(rankName: String) {
        binding.tvRankName.text = rankName
    }
}
