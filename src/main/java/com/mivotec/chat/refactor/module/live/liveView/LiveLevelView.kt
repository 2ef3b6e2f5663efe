/*
 * Shows the anchor's live level icon, a progress bar toward the next level and the income total,
 * seeded from LiveRoomManager.roomInInfo and then refreshed from incoming gift messages.
 * onLiveStateChange decides visibility: off-live hides it, the anchor always sees it, and other
 * viewers see it only when the room's showIncome flag is 1. In the visible cases it registers for
 * gift messages and runs initView; otherwise it unregisters. handleCustomMsg then updates the same
 * three widgets through the shared update methods.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.LayoutLiveLevelBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.torvalia.rtc.toIntFix
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.GiftChatEntity
import com.model.ReceiveData

class LiveLevelView @JvmOverloads constructor(
    cxt: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {

    private val binding = LayoutLiveLevelBinding.inflate(LayoutInflater.from(cxt),this)

    init {
        binding.textViewJifenAudience.typeface = FontsUtil.dDINExpBold
    }

    private fun initView(){
        // When there is no room info, the widgets are left showing whatever they showed before.
        LiveRoomManager.roomInInfo?.let {
            updateLevelIcon(it.liveLevel)
            updateMoney(it.income)
            updateLiveLevel(it.liveLevel,it.liveLevelPercent)
        }
        binding.root.onClick {
            // The tap opens the contribution rank only when the configured cName is "mimi";
            // otherwise the click does nothing.
            if (CommonApp.configProvider?.cName=="mimi"){
                H5.roomContributeRank()
            }
        }
    }

    private fun updateLevelIcon(level:String){
        // Levels past the last entry use the last icon, so a level larger than the table never
        // indexes out of range.
        binding.ivAnchorLevel.setImageResource(ImageRes.imageLiveLevelRes[level.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size-1)])
    }

    private fun updateLiveLevel(level:String,liveLevelPercent:String?){
        if (liveLevelPercent.isNullOrEmpty())return
        // A percent string that is not a number throws NumberFormatException here; a null or empty
        // one returns early and leaves the bar unchanged.
        val levelPercent = liveLevelPercent.toDouble()
        val levelNum = level.toIntFix()
        // Levels are grouped in bands of five, each with its own drawable pair; above 85 percent
        // the fully rounded variant is used, otherwise the left-rounded one. Example: level 12 at
        // 90 percent takes bg_progress_all_radius_10_14, and any level of 35 or more falls to the
        // 35_39 pair.
        if (levelNum<5){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_0_4 else DrawableIds.bg_progress_left_radius_0_4)
        }else if (levelNum<10){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_5_9 else DrawableIds.bg_progress_left_radius_5_9)
        }else if (levelNum<15){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_10_14 else DrawableIds.bg_progress_left_radius_10_14)
        }else if (levelNum<20){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_15_19 else DrawableIds.bg_progress_left_radius_15_19)
        }else if (levelNum<25){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_20_24 else DrawableIds.bg_progress_left_radius_20_24)
        }else if (levelNum<30){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_25_29 else DrawableIds.bg_progress_left_radius_25_29)
        }else if (levelNum<35){
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_30_34 else DrawableIds.bg_progress_left_radius_30_34)
        }else{
            binding.roomLiveLevelProgress.progressDrawable = ContextCompat.getDrawable(context,if (levelPercent>85) DrawableIds.bg_progress_all_radius_35_39 else DrawableIds.bg_progress_left_radius_35_39)
        }
        // The fraction is dropped, so 85.9 percent shows as 85.
        binding.roomLiveLevelProgress.progress = levelPercent.toInt()
    }

    private fun updateMoney(money:String?){
        binding.textViewJifenAudience.text = OtherUtils.format3Num(OtherUtils.formatBigNum(money))
    }

    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        when(type){
            "gift" -> {
                // Only gifts whose recipient uid equals LiveRoomManager.roomId are applied.
                if (data.to?.uid == LiveRoomManager.roomId){
                    val giftEntity = GiftChatEntity(CommonChatEntity.UIType.VIDEO,data.to?.room_id ?: "",msg)
                    val currentLevel = LiveRoomManager.roomInInfo?.liveLevel?.toIntFix() ?: 0
                    // The display moves only when the gift's level is at least the level from room
                    // info. That reference is not updated here, so it stays at the entry level for
                    // the whole session.
                    if (currentLevel <= giftEntity.giftLog?.toUserLiveLevel ?: 0){
                        updateLiveLevel(giftEntity.giftLog?.toUserLiveLevel.toString(), giftEntity.giftLog?.toUserLiveLevelPercent)
                        updateLevelIcon(giftEntity.giftLog?.toUserLiveLevel.toString())
                        // Income is replaced only when the gift carries a non-empty value.
                        data.extraModel?.coinModel?.to?.income?.let {
                            if (it.isNotEmpty()){
                                updateMoney(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun listenerMessageType(): ArrayList<String> {
        return arrayListOf("gift")
    }

    override fun onLiveStateChange(status: Status) {
        visibility = if (!isLiveIng(status)) GONE else {
            //主播本人可以一直看到自己的等级
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())){
                registerMessageType()
                initView()
                VISIBLE
            }else{
                //如果有对主播等级公开，则可以所有人监听等级变化
                if (LiveRoomManager.roomInInfo?.showIncome==1){
                    registerMessageType()
                    initView()
                    VISIBLE
                }else {
                    unRegisterMessageType()
                    GONE
                }
            }
        }
    }

}
