/*
 * Shows the live room's hour-rank text on a rounded, tinted badge that opens the hour-rank web
 * page when tapped. The rank comes from LiveRoomManager's hourRankLiveData. The observer is tied
 * to the hosting activity's lifecycle when the view enters a window and is removed when it leaves.
 * onLiveStateChange rebuilds and shows the badge only while the room is live.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.LayoutLiveRankBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.activity.webview.H5
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.noober.background.drawable.DrawableCreator

class LiveHourRankView @JvmOverloads constructor(
    cxt: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {

    private val binding = LayoutLiveRankBinding.inflate(LayoutInflater.from(cxt), this, true)

    /**
     * Empty strings are ignored, so an empty emission leaves the last shown rank in place.
     */
    private val observer = Observer<String> {
        if (it.length > 0) {
            updateRank(it)
        }
    }

    private fun updateRank(rank: String){
        binding.rankContent.text = rank
    }

    fun initView() {
        binding.clItem.background = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(12))
            .setSolidColor(Color.parseColor("#66DE491B")).build()
        binding.llMimiRank.visibility = GONE
        binding.rankIcon.visibility = VISIBLE
        binding.rankIcon.setImageResource(DrawableIds.ic_hour)
        binding.rankContent.typeface = FontsUtil.dDINExpBold
        // Clears any rank left from an earlier live session; the text stays empty until the
        // observer receives a non-empty value.
        updateRank("")
        onClick {
            H5.hourRank()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the context does not resolve to an AppCompatActivity, nothing is observed and the
        // rank is never filled in.
        val activity = OtherUtils.findContextTargetActivity(context) as? AppCompatActivity
        activity?.let {
            LiveRoomManager.liveDataController?.hourRankLiveData?.observe(activity, observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveRoomManager.liveDataController?.hourRankLiveData?.removeObserver(observer)
    }

    override fun onLiveStateChange(status: Status) {
        if (isLiveIng(status)){
            initView()
            visibility = VISIBLE
        }else visibility = GONE
    }
}
