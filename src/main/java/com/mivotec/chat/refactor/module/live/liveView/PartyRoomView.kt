/*
 * Draws the seats of a multi-person party room in three grid layouts: 4, 6 or 9 seats, with seat 0
 * held by the host. The layout binding is inflated on first need, and every accessor hands the
 * base class a widget from seatViewArr by seat index. A mode observer registered on attach calls
 * updatePartyViewLayout, which swaps seatViewArr to the grid for that mode. It then calls initView
 * and updateSeats, so every seat call depends on a layout having been applied first. Seat styling
 * follows the room's superParty record when its isShow equals 1, and a plain numbered style
 * otherwise.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.PartyRoomViewBinding
import com.mivotec.chat.refactor.databinding.SeatViewBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.model.FacesItem
import com.model.SuperParty
import com.model.TalkUser
import com.noober.background.drawable.DrawableCreator
import org.libpag.PAGView

/**
 * 多人派对房
 * 0号麦位为房主，支持4/6/9人布局
 */
class PartyRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartyRoomBaseView(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily by inflateViewAsNeeded; it stays uninitialized if the context check fails,
     * so members that read it first go through checkViewBinding or the isInitialized test.
     */
    private lateinit var binding: PartyRoomViewBinding
    /**
     * Starts empty and is replaced only by updatePartyViewLayout for the 4, 6 or 9 modes. Until
     * then, any seat-indexed accessor here throws IndexOutOfBoundsException, and its size (4, 6 or
     * 9) is what the border and contribute lookups switch on.
     */
    private var seatViewArr = ArrayList<SeatViewBinding>()

    /**
     * Plain numbering: it hides all super-party number widgets, then shows the ivSeatNum1 image on
     * seat 0 and a 1-based text number on every other seat, so index 2 shows "3".
     */
    private fun defaultSeatStyle(index: Int, seatViewBinding: SeatViewBinding) {
        seatViewBinding.ivSuperPartySeatNumBg.visibility = View.GONE
        seatViewBinding.ivSuperPartySeatNum1.visibility = View.GONE
        seatViewBinding.tvSuperPartySeatNum.visibility = View.GONE
        if (index == 0) {
            seatViewBinding.ivSeatNum1.visibility = View.VISIBLE
            seatViewBinding.tvSeatNum.visibility = View.GONE
        } else {
            seatViewBinding.ivSeatNum1.visibility = View.GONE
            seatViewBinding.tvSeatNum.visibility = View.VISIBLE
            seatViewBinding.tvSeatNum.text = (index + 1).toString()
        }
    }

    /**
     * Unlike the field, this forces inflation first. It still returns an empty list when no party
     * layout has been applied.
     */
    private fun getSeatViewArr(): ArrayList<SeatViewBinding> {
        checkViewBinding()
        return seatViewArr
    }

    /**
     * Inflates at most once. When assertValidRequest rejects the context, only a log line is
     * written and binding stays unset, so a later checkViewBinding call will try again.
     */
    private fun inflateViewAsNeeded() {
        Log.d(
            "liveRoom",
            "BaseLiveView:" + PartyRoomView::class.java.simpleName + " inflateViewAsNeeded start"
        )
        if (!this::binding.isInitialized) {
            if (OtherUtils.assertValidRequest(context)) {
                // initObserver and the press effect both need the freshly inflated views, so they
                // run only on the branch that assigned binding.
                binding = PartyRoomViewBinding.inflate(LayoutInflater.from(context), this)

                initObserver()

                PressEffectUtil.addPressEffect(binding.partyRuleLayout)
                LiveStatusLogHelper.writerLog("liveRoom 装载party控件", 1)
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载party控件失败", 1)
            }
        }
        Log.d(
            "liveRoom",
            "BaseLiveView:" + PartyRoomView::class.java.simpleName + " inflateViewAsNeeded finish"
        )
    }

    /**
     * Picks the seat frame image from the contribute level. For levels 1 to 3, the index into
     * imageSeatContributeLevelRes is (level - 1) * 3 plus 1, 2 or 3 for a 4, 6 or 9 seat grid, so
     * level 2 in a 6-seat grid reads entry 5. Any other grid size reads entry 0.
     */
    private fun setSeatContributeBorderLine(
        ivBorderLine: ImageView,
        ivFansFlag: ImageView,
        user: TalkUser?,
        seatViewArrSize: Int
    ) {
        when(user?.seatLeaderboardLevel){
            1-> ivBorderLine.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    ImageRes.imageSeatContributeLevelRes[when(seatViewArrSize){
                        4 ->1
                        6 -> 2
                        9 -> 3
                        else -> 0
                    }]
                )
            )
            2->ivBorderLine.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    ImageRes.imageSeatContributeLevelRes[when(seatViewArrSize){
                        4 ->4
                        6 -> 5
                        9 -> 6
                        else -> 0
                    }]
                )
            )
            3->ivBorderLine.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    ImageRes.imageSeatContributeLevelRes[when(seatViewArrSize){
                        4 ->7
                        6 -> 8
                        9 -> 9
                        else -> 0
                    }]
                )
            )
            else->{
                // When a super party is showing, levels outside 1..3 leave the frame alone,
                // because superPartySeatStyle has already drawn it.
                if (LiveRoomManager.roomInInfo?.superParty?.isShow==1){
                    // 超级派对的边框由superPartySeatStyle设置
                }else {
                    // An empty seat or a user without fansPrivilege clears the frame and hides the
                    // fans flag, so the previous occupant's images do not stay behind.
                    if (user==null){
                        ivBorderLine.setImageResource(0)
                        ivFansFlag.isVisible=false
                        return
                    }
                    val superPartyTemplateEntity= user.fansPrivilege
                    if (superPartyTemplateEntity == null) {
                        ivBorderLine.setImageResource(0)
                        ivFansFlag.isVisible=false
                    } else {
                        // The fans-privilege frame image is chosen by grid size, just as the
                        // super-party border is in superPartySeatStyle.
                        val backgroundResources=when(seatViewArrSize){
                            4 ->superPartyTemplateEntity.borderIcon4
                            6 -> superPartyTemplateEntity.borderIcon6
                            9 -> superPartyTemplateEntity.borderIcon9
                            else -> ""
                        }
                        ImageLoader.displayImage(
                            context,
                            backgroundResources,
                            ivBorderLine
                        )
                        ivFansFlag.isVisible=true
                        ImageLoader.displayImage(
                            context,
                            superPartyTemplateEntity.fansFlag,
                            ivFansFlag
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies the contribute badge, the nickname offset and the frame for one seat. The frame step
     * runs last and always runs, even for an empty seat, so it can clear old images.
     */
    private fun setSeatViewContribute(
        ivBorderLine: ImageView,
        ivFansFlag: ImageView,
        ivLeaderboardLevel: ImageView,
        tvNickname: TextView,
        user: TalkUser?,
        seatViewArrSize: Int){
        if (user==null){
            ivLeaderboardLevel.isVisible=false
        }else{
            val level=user.seatLeaderboardLevel
            // coerceAtMost clamps levels above the table to its last entry, so a level of 7
            // against a 4-entry table uses entry 3. The badge is then shown only for levels 1..3
            // in a non-empty grid.
            ivLeaderboardLevel.setImageResource(ImageRes.imageContributeLevelRes.get(level.coerceAtMost(ImageRes.imageContributeLevelRes.size - 1)))
            ivLeaderboardLevel.isVisible=level in 1..3&&seatViewArrSize!=0
        }

        // Because && binds tighter than ||, the condition reads "no user, or a level other than 1,
        // 2 and 3". The nickname is pushed right by 34dp plus 2px only in the same 1..3 cases that
        // show the badge.
        val params=tvNickname.layoutParams as LinearLayout.LayoutParams
        params.marginStart=if (user == null||user.seatLeaderboardLevel!=1&&user.seatLeaderboardLevel!=2&&user.seatLeaderboardLevel!=3) 0 else (ScreenUtil.dp2px(34)+2)
        tvNickname.layoutParams=params
        setSeatContributeBorderLine(ivBorderLine,ivFansFlag,user,seatViewArrSize)
    }

    /**
     * 超级派对麦位样式
     */
    private fun superPartySeatStyle(
        superParty: SuperParty,
        index: Int,
        seatViewBinding: SeatViewBinding
    ) {
        // The background behind the seat number uses the RTL variant of the icon when the layout
        // is right-to-left.
        if (OtherUtils.isRtl) {
            ImageLoader.displayImage(
                seatViewBinding.ivSuperPartySeatNumBg,
                superParty.seatIconRtl,
                seatViewBinding.ivSuperPartySeatNumBg
            )
        } else {
            ImageLoader.displayImage(
                seatViewBinding.ivSuperPartySeatNumBg,
                superParty.seatIcon,
                seatViewBinding.ivSuperPartySeatNumBg
            )
        }
        ImageLoader.displayImage(
            seatViewBinding.ivSuperPartySeatNum1,
            superParty.ownerIcon,
            seatViewBinding.ivSuperPartySeatNum1
        )
        // The border is chosen by the current seatViewArr size rather than by a parameter. For any
        // size other than 4, 6 or 9 the border image is left as it was.
        when (seatViewArr.size) {
            4 -> {
                ImageLoader.displayImage(
                    seatViewBinding.ivBorderLine,
                    superParty.borderIcon4,
                    seatViewBinding.ivBorderLine
                )
            }
            6 -> {
                ImageLoader.displayImage(
                    seatViewBinding.ivBorderLine,
                    superParty.borderIcon6,
                    seatViewBinding.ivBorderLine
                )
            }
            9 -> {
                ImageLoader.displayImage(
                    seatViewBinding.ivBorderLine,
                    superParty.borderIcon9,
                    seatViewBinding.ivBorderLine
                )
            }
        }

        // Color.parseColor throws IllegalArgumentException for a malformed or null colour string,
        // so bad textColor or strokeColor data will stop the styling of this seat.
        seatViewBinding.tvSuperPartySeatNum.setTextColor(Color.parseColor(superParty.textColor))
        seatViewBinding.tvSuperPartySeatNum.setStrokeColor(
            Color.parseColor(superParty.strokeColor),
            1f
        )

        // Both plain-number widgets are hidden first, so the two styles never show together.
        seatViewBinding.ivSeatNum1.visibility = View.GONE
        seatViewBinding.tvSeatNum.visibility = View.GONE

        // Seat 0 shows the host icon over the number background. The other seats show their
        // 1-based index as text in the bold font, so index 5 reads "6".
        if (index == 0) {
            seatViewBinding.ivSuperPartySeatNumBg.visibility = View.VISIBLE
            seatViewBinding.ivSuperPartySeatNum1.visibility = View.VISIBLE
            seatViewBinding.tvSuperPartySeatNum.visibility = View.GONE
        } else {
            seatViewBinding.ivSuperPartySeatNumBg.visibility = View.VISIBLE
            seatViewBinding.ivSuperPartySeatNum1.visibility = View.GONE
            seatViewBinding.tvSuperPartySeatNum.visibility = View.VISIBLE
            seatViewBinding.tvSuperPartySeatNum.typeface = FontsUtil.dDINExpBold
            seatViewBinding.tvSuperPartySeatNum.text = (index + 1).toString()
        }
    }

    /**
     * The master-video value 1 becomes true for updateMasterSeat, and any other value becomes
     * false.
     */
    private val masterVideoObserver = Observer<Int> {
        updateMasterSeat(it == 1)
    }

    /**
     * Clears only the host seat's avatar, frames, cover and animation. The seat views themselves
     * are kept, and other seats are not touched.
     */
    override fun anchorLeave() {
        seatViewArr[0].ivAvatar.setImageResource(0)
        seatViewArr[0].vStroke.visibility = View.GONE
        seatViewArr[0].ivAvatar.visibility = View.GONE

        seatViewArr[0].ivFrame.visibility = View.GONE
        seatViewArr[0].pvFrame.visibility = View.GONE

        seatViewArr[0].ivCover.visibility = View.GONE
        seatViewArr[0].ivAnim.visibility = View.GONE
    }

    /**
     * Returns whether binding exists after one inflation attempt. Callers such as getRuleView and
     * the mode observer skip their work on false.
     */
    override fun checkViewBinding(): Boolean {
        if (!this::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return this::binding.isInitialized
    }

    /**
     * Puts every seat of the current grid back into its empty look: cover and mic icon visible,
     * everything else hidden or cleared, and the view tags nulled so a later avatar or frame load
     * does not match stale tags.
     */
    override fun clearLiveData() {
        super.clearLiveData()
        for (binding in seatViewArr) {
            binding.ivCover.visibility = View.VISIBLE
            binding.vStroke.visibility = View.GONE
            binding.ivAvatar.visibility = View.GONE
            binding.ivAvatar.setImageDrawable(null)
            binding.ivAvatar.tag = null
            binding.ivFrame.setImageBitmap(null)
            binding.ivFrame.tag = null
            binding.pvFrame.visibility = View.GONE
            // The PAG repeat count is set to -1 before stop so the next frame animation starts
            // from a known repeat setting.
            binding.pvFrame.setRepeatCount(-1)
            binding.pvFrame.stop()
            binding.tvNickname.text = ""
            binding.tvPartyIncome.text = ""
            binding.ivFansFlag.visibility = View.GONE
            binding.ivAnim.visibility = View.GONE
            binding.ivAnim.animation?.cancel()
            binding.tvSeatNum.visibility = View.GONE
            binding.ivSuperPartySeatNumBg.visibility = View.GONE
            binding.ivSuperPartySeatNum1.visibility = View.GONE
            binding.tvSuperPartySeatNum.visibility = View.GONE
            binding.ivSeatNum1.visibility = View.GONE
            binding.ivLeaderboardLevel.setImageBitmap(null)
            binding.ivBorderLine.setImageResource(0)
            binding.flVideo.removeAllViews()
            binding.ivMicState.visibility = View.VISIBLE
            binding.ivAddSeat.visibility = View.GONE
            binding.ivCloseSeat.visibility = View.GONE
            binding.ivMuteState.visibility = View.GONE
            binding.ivBimai.visibility = View.GONE
            binding.seatMotionView.clearData()
        }
    }

    /**
     * Marks an empty seat with the level-1 empty-seat icon and a gradient badge behind the seat
     * number. Only one corner is rounded by 6dp, and that corner is mirrored between RTL and LTR
     * layouts.
     */
    override fun crownSeatNUll(seat: Int) {
        seatViewArr[seat].ivAddSeat.setImageResource(DrawableIds.ic_empty_seat_level_1)
        val drawable = if (OtherUtils.isRtl) {
            DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(6).toFloat(), 0f, 0f, 0f)
            .setGradientAngle(180)
            .setGradientColor(Color.parseColor("#FFE84E"), Color.parseColor("#FF6E3B"))
            .build()
        } else {
            DrawableCreator.Builder()
                .setCornersRadius(0f, ScreenUtil.dp2px(6).toFloat(), 0f, 0f)
                .setGradientAngle(180)
                .setGradientColor(Color.parseColor("#FFE84E"), Color.parseColor("#FF6E3B"))
                .build()
        }
        seatViewArr[seat].tvSeatNum.background = drawable

    }

    /**
     * Same as crownSeatNUll, but with the ordinary empty-seat icon and a solid badge colour,
     * keeping the same RTL corner mirroring.
     */
    override fun defaultSeatNUll(seat: Int) {
        seatViewArr[seat].ivAddSeat.setImageResource(DrawableIds.ic_empty_seat)
        val drawable = if (OtherUtils.isRtl) {
            DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(6).toFloat(), 0f, 0f, 0f)
                .setSolidColor(Color.parseColor("#66000000"))
                .build()
        } else {
            DrawableCreator.Builder()
                .setCornersRadius(0f, ScreenUtil.dp2px(6).toFloat(), 0f, 0f)
                .setSolidColor(Color.parseColor("#66000000"))
                .build()
        }
        seatViewArr[seat].tvSeatNum.background = drawable
    }

    /**
     * This getter and the ones that follow index seatViewArr directly without a bounds check. The
     * seat must be below getSeatViewArrSize for the layout currently applied.
     */
    override fun getAddSeatView(seat: Int): ImageView {
        return seatViewArr[seat].ivAddSeat
    }

    override fun getAvatarView(seat: Int): ImageFilterView {
        return seatViewArr[seat].ivAvatar
    }

    override fun getBimaiView(seat: Int): ImageView {
        return seatViewArr[seat].ivBimai
    }

    override fun getCloseSeatView(seat: Int): ImageView {
        return seatViewArr[seat].ivCloseSeat
    }

    override fun getCoverView(seat: Int): ImageView {
        return seatViewArr[seat].ivCover
    }

    override fun getFramePAG(seat: Int): PAGView {
        return seatViewArr[seat].pvFrame
    }

    override fun getFrameView(seat: Int): ImageView {
        return seatViewArr[seat].ivFrame
    }

    override fun getGamingIcon(seat: Int): ImageView {
        return seatViewArr[seat].iconGame
    }

    override fun getGamingText(seat: Int): TextView {
        return seatViewArr[seat].tvPlaying
    }

    override fun getGamingView(seat: Int): View {
        return seatViewArr[seat].isGamingLayout
    }

    override fun getMicStateView(seat: Int): ImageView {
        return seatViewArr[seat].ivMicState
    }

    override fun getMuteStateView(seat: Int): ImageView {
        return seatViewArr[seat].ivMuteState
    }

    override fun getNickNameView(seat: Int): TextView {
        return seatViewArr[seat].tvNickname
    }

    override fun getPartyIncomeView(seat: Int): TextView {
        return seatViewArr[seat].tvPartyIncome
    }

    override fun getRuleView(): ConstraintLayout? {
        // This is the only accessor that copes with a missing binding, returning null when
        // inflation has not succeeded.
        return if (checkViewBinding()) binding.partyRuleLayout else null
    }

    override fun getSeatAnimView(seat: Int): ImageFilterView {
        return seatViewArr[seat].ivAnim
    }

    override fun getSeatArray(): ArrayList<out ViewBinding> {
        // Goes through getSeatViewArr, so asking for the array also triggers inflation.
        return getSeatViewArr()
    }

    override fun getSeatRootView(seat: Int): View {
        return seatViewArr[seat].root
    }

    /**
     * Reads the field without triggering inflation, and returns 0 before any party layout has been
     * applied.
     */
    override fun getSeatViewArrSize(): Int {
        return seatViewArr.size
    }

    override fun getStrokeView(seat: Int): View {
        return seatViewArr[seat].vStroke
    }

    override fun getVideoLayout(seat: Int): FrameLayout {
        return seatViewArr[seat].flVideo
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initSeatView() {
        // The live mode is read fresh for each seat from the activity's controller. It is null
        // when the context is not a LiveActivity, and a null mode falls into the alternating
        // branch.
        seatViewArr.forEachIndexed { index, binding ->
            val liveMode=(context as? LiveActivity)?.liveController?.liveModeLiveData?.value
            // In the 4-seat grid, seats 0 and 3 share one background and seats 1 and 2 the other.
            // In the other grids, even and odd indexes alternate, so seat 4 matches seat 0.
            binding.root.setBackgroundColor(
                if (liveMode==LiveMode.PARTY_PERSON_4){
                    if (index==0||index==3){
                        Color.parseColor("#1affffff")
                    }else{
                        Color.parseColor("#33ffffff")
                    }
                }else{
                    if (index%2==0) {
                        Color.parseColor("#33ffffff")
                    } else {
                        Color.parseColor("#1affffff")
                    }
                }
            )

            binding.ivFansFlag.visibility = View.GONE
            binding.ivCover.visibility = View.GONE
            binding.ivAnim.visibility = View.GONE
            binding.ivAvatar.visibility = View.GONE
            binding.ivFrame.visibility = View.GONE
            binding.pvFrame.visibility = View.GONE
            binding.vStroke.visibility = View.GONE
            binding.ivMicState.visibility = View.GONE
            binding.ivMicState.tag = null
            binding.ivCloseSeat.visibility = View.GONE
            binding.ivCover.tag = null
            binding.ivCover.setImageDrawable(null)
            binding.flVideo.removeAllViews()
            // Only the host seat shows its nickname and income at rest. The other seats start with
            // the add-seat icon and no nickname.
            when (index) {
                0 -> {//房主
                    binding.tvNickname.visibility = View.VISIBLE
                    binding.tvPartyIncome.visibility = View.VISIBLE
                    binding.ivAddSeat.visibility = View.GONE
                }
                else -> {//麦位
                    binding.tvNickname.visibility = View.GONE
                    binding.tvPartyIncome.visibility = View.GONE
                    binding.ivAddSeat.visibility = View.VISIBLE
                }
            }
            // The root's tag holds the seat index, so handlers that receive only the view can tell
            // which seat it is.
            binding.root.tag = index
            // Returning false leaves the touch unconsumed, so click handling still runs.
            // ACTION_DOWN only reports the press through liveBridge.
            binding.root.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    CommonApp.liveBridge?.pkViewClickMark(context, 2, 0, "",view)
                }
                false
            }
        }
        // Styling runs after the reset loop, so the number widgets it toggles are not overridden
        // by the loop.
        setSeatStyle()
    }

    /**
     * Observers are bound to the hosting AppCompatActivity as lifecycle owner, and only when the
     * context is also a LiveActivity with a controller. Otherwise nothing is observed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.also { lifecycleOwner ->
            (context as? LiveActivity)?.liveController?.also { liveController ->
                liveController.masterVideo?.observe(lifecycleOwner, masterVideoObserver)
                // The seats take the room's party layout (4, 6 or 9 seats), then the room's seat list again.
                liveController.liveModeLiveData.observe(lifecycleOwner) { mode ->
                    if (mode in listOf(LiveMode.PARTY_PERSON_4, LiveMode.PARTY_PERSON_6, LiveMode.PARTY_PERSON_9) && checkViewBinding()) {
                        // The order matters: updatePartyViewLayout replaces seatViewArr, initView
                        // then works on the new seats, and updateSeats fills them from the current
                        // talk-user list. Modes other than 4, 6 and 9 are ignored here.
                        updatePartyViewLayout(mode)
                        initView()
                        updateSeats(liveController.talkUserListLiveData.value)
                    }
                }
            }
        }
    }

    /**
     * removeObservers with the activity as owner removes every observer that activity has on
     * liveModeLiveData, not just the one added in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LiveActivity)?.also {
            it.liveController?.liveModeLiveData?.removeObservers(context as LiveActivity)
        }
        (context as? LiveActivity)?.also {
            it.liveController?.masterVideo?.removeObserver(masterVideoObserver)
        }
        // The press effect exists only if inflation succeeded, so it is removed under the same
        // condition.
        if (this::binding.isInitialized) {
            PressEffectUtil.removePressEffect(binding.partyRuleLayout)
        }

    }

    /**
     * Resets every guest seat and skips the host at index 0, so a 6-seat grid resets seats 1 to 5.
     */
    override fun resetAllSeat() {
        seatViewArr.indices.forEach {
            if (it != 0) {
                resetSeat(it)
            }
        }
    }

    /**
     * The video container's tag is parsed as a user id, and that id decides how the seat's video
     * is released before the base class resets the seat.
     */
    override fun resetSeat(seat: Int, close: String) {
        when (val uid = seatViewArr[seat].flVideo.tag?.toString()?.toIntOrNull() ?: null) {
            // A missing or non-numeric tag means no known stream, so the container is just
            // emptied. Exceptions from removeAllViews are swallowed so the base reset still runs.
            null -> {
                try {
                    seatViewArr[seat].flVideo.removeAllViews()
                } catch (e: Exception) {
                }
            }
            // The local user's seat turns off local video. If the user is on the mic,
            // handleLocalSeat is cleared before downMic, and the activity's status is posted back
            // to LIVE.
            PreferenceManager.getInstance().userId -> {//自己
                LiveRoomManager.liveRoomService?.switchLocalVideo(false)
                if (LiveRoomManager.onMic) {//自己已经上麦
                    LiveRoomManager.handleLocalSeat = false
                    LiveRoomManager.liveRoomService?.downMic()
                    if (context is LiveActivity) {
                        (context as? LiveActivity)?.liveController?.liveStatusLiveData?.postValue(
                            Status.LIVE
                        )
                    }
                }
                try {
                    seatViewArr[seat].flVideo.removeAllViews()
                } catch (e: Exception) {
                }
            }
            else -> {
                // For a remote user's seat, the service stops that uid's preview in this
                // container. Without a service, the container is only emptied.
                val liveRoomService = LiveRoomManager.liveRoomService
                if (liveRoomService != null) {
                    liveRoomService.stopRemotePreview(
                        uid,
                        seatViewArr[seat].flVideo
                    )
                } else {
                    try {
                        seatViewArr[seat].flVideo.removeAllViews()
                    } catch (e: Exception) {
                    }
                }
            }
        }
        super.resetSeat(seat, close)
    }

    override fun setMotion(seat: Int, faceItem: FacesItem) {
        // Seat indexes past the current grid are ignored rather than thrown on. Negative indexes
        // are not checked.
        if (getSeatViewArrSize() > seat) {
            seatViewArr[seat].seatMotionView.setMotion(faceItem)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setSeatStyle() {
        // The super-party lookup is repeated for each seat. A room whose superParty is missing or
        // has isShow other than 1 gets the default numbering.
        seatViewArr.forEachIndexed { index, binding ->
            val superParty = LiveRoomManager.roomInInfo?.superParty?.takeIf {
                it.isShow == 1
            }
            if (superParty != null) {
                superPartySeatStyle(superParty, index, binding)
            } else {
                defaultSeatStyle(index, binding)
            }
        }
    }

    /**
     * Reads binding directly, so the caller must have confirmed checkViewBinding first, as the
     * mode observer does. Each party mode sizes its grid to the fold width, shows only its own
     * container, and swaps seatViewArr to that grid's seat bindings.
     */
    override fun updatePartyViewLayout(liveMode: LiveMode) {
        val screenWidth = ScreenUtil.foldWidth
        when (liveMode) {
            LiveMode.PARTY_PERSON_4 -> {
                val partyPerson4Layout = binding.clPartyPerson4
                val params = partyPerson4Layout.layoutParams as ConstraintLayout.LayoutParams
                //取折叠屏宽度
                params.width = screenWidth
                partyPerson4Layout.layoutParams = params
                // Two columns in the 4-seat grid: a fold width of 1080px gives seats 540px wide.
                val seatW = screenWidth / 2
                //比较特殊，需要高度适配
                val screenHeight = ScreenUtil.screenHeight
                val standHeightPx = ScreenUtil.dp2px(640)  // 标准高度
                val baseHeightPx = ScreenUtil.dp2px(180)  // 基准麦位高度
                // Screens shorter than 640dp scale the seat height by 0.675 and truncate. At a
                // density of 3, the 180dp base is 540px, which becomes 364px.
                val seatHeightPx = if (screenHeight >= standHeightPx) {
                    baseHeightPx
                } else {
                    (baseHeightPx * 0.675).toInt()
                }
                val params0 = binding.flPerson4SeatPosition0.root.layoutParams as ConstraintLayout.LayoutParams
                params0.width = seatW
                params0.height = seatHeightPx
                binding.flPerson4SeatPosition0.root.layoutParams = params0
                val params1 = binding.flPerson4SeatPosition1.root.layoutParams as ConstraintLayout.LayoutParams
                params1.width = seatW
                params1.height = seatHeightPx
                binding.flPerson4SeatPosition1.root.layoutParams = params1
                val params2 = binding.flPerson4SeatPosition2.root.layoutParams as ConstraintLayout.LayoutParams
                params2.width = seatW
                params2.height = seatHeightPx
                binding.flPerson4SeatPosition2.root.layoutParams = params2
                val params3 = binding.flPerson4SeatPosition3.root.layoutParams as ConstraintLayout.LayoutParams
                params3.width = seatW
                params3.height = seatHeightPx
                binding.flPerson4SeatPosition3.root.layoutParams = params3

                binding.clPartyPerson4.visibility = View.VISIBLE
                binding.clPartyPerson6.visibility = View.GONE
                binding.clPartyPerson9.visibility = View.GONE
                seatViewArr = arrayListOf(
                    binding.flPerson4SeatPosition0,
                    binding.flPerson4SeatPosition1,
                    binding.flPerson4SeatPosition2,
                    binding.flPerson4SeatPosition3
                )
            }

            LiveMode.PARTY_PERSON_6 -> {
                val partyPerson6Layout = binding.clPartyPerson6
                val params = partyPerson6Layout.layoutParams as ConstraintLayout.LayoutParams
                //取折叠屏宽度
                params.width = screenWidth
                partyPerson6Layout.layoutParams = params
                // Three columns in the 6-seat grid: a fold width of 1080px gives seats 360px wide,
                // with a 160dp base height scaled the same way as the 4-seat grid.
                val seatW = screenWidth / 3
                //比较特殊，需要高度适配
                val screenHeight = ScreenUtil.screenHeight
                val standHeightPx = ScreenUtil.dp2px(640)  // 标准高度
                val baseHeightPx = ScreenUtil.dp2px(160)  // 基准麦位高度
                val seatHeightPx = if (screenHeight >= standHeightPx) {
                    baseHeightPx
                } else {
                    (baseHeightPx * 0.675).toInt()
                }
                val params0 = binding.flPerson6SeatPosition0.root.layoutParams as ConstraintLayout.LayoutParams
                params0.width = seatW
                params0.height = seatHeightPx
                binding.flPerson6SeatPosition0.root.layoutParams = params0
                val params1 = binding.flPerson6SeatPosition1.root.layoutParams as ConstraintLayout.LayoutParams
                params1.width = seatW
                params1.height = seatHeightPx
                binding.flPerson6SeatPosition1.root.layoutParams = params1
                val params2 = binding.flPerson6SeatPosition2.root.layoutParams as ConstraintLayout.LayoutParams
                params2.width = seatW
                params2.height = seatHeightPx
                binding.flPerson6SeatPosition2.root.layoutParams = params2
                val params3 = binding.flPerson6SeatPosition3.root.layoutParams as ConstraintLayout.LayoutParams
                params3.width = seatW
                params3.height = seatHeightPx
                binding.flPerson6SeatPosition3.root.layoutParams = params3
                val params4 = binding.flPerson6SeatPosition4.root.layoutParams as ConstraintLayout.LayoutParams
                params4.width = seatW
                params4.height = seatHeightPx
                binding.flPerson6SeatPosition4.root.layoutParams = params4
                val params5 = binding.flPerson6SeatPosition5.root.layoutParams as ConstraintLayout.LayoutParams
                params5.width = seatW
                params5.height = seatHeightPx
                binding.flPerson6SeatPosition5.root.layoutParams = params5

                binding.clPartyPerson4.visibility = View.GONE
                binding.clPartyPerson6.visibility = View.VISIBLE
                binding.clPartyPerson9.visibility = View.GONE
                seatViewArr = arrayListOf(
                    binding.flPerson6SeatPosition0,
                    binding.flPerson6SeatPosition1,
                    binding.flPerson6SeatPosition2,
                    binding.flPerson6SeatPosition3,
                    binding.flPerson6SeatPosition4,
                    binding.flPerson6SeatPosition5
                )
            }

            LiveMode.PARTY_PERSON_9 -> {
                val partyPerson9Layout = binding.clPartyPerson9
                val params = partyPerson9Layout.layoutParams as ConstraintLayout.LayoutParams
                //取折叠屏宽度
                params.width = screenWidth
                partyPerson9Layout.layoutParams = params
                // The 9-seat grid also uses three columns, with a smaller 120dp base height. At a
                // density of 3 on a short screen, that is 360px becoming 243px.
                val seatW = screenWidth / 3
                //比较特殊，需要高度适配
                val screenHeight = ScreenUtil.screenHeight
                val standHeightPx = ScreenUtil.dp2px(640)  // 标准高度
                val baseHeightPx = ScreenUtil.dp2px(120)  // 基准麦位高度
                val seatHeightPx = if (screenHeight >= standHeightPx) {
                    baseHeightPx
                } else {
                    (baseHeightPx * 0.675).toInt()
                }
                val params0 = binding.flPerson9SeatPosition0.root.layoutParams as ConstraintLayout.LayoutParams
                params0.width = seatW
                params0.height = seatHeightPx
                binding.flPerson9SeatPosition0.root.layoutParams = params0
                val params1 = binding.flPerson9SeatPosition1.root.layoutParams as ConstraintLayout.LayoutParams
                params1.width = seatW
                params1.height = seatHeightPx
                binding.flPerson9SeatPosition1.root.layoutParams = params1
                val params2 = binding.flPerson9SeatPosition2.root.layoutParams as ConstraintLayout.LayoutParams
                params2.width = seatW
                params2.height = seatHeightPx
                binding.flPerson9SeatPosition2.root.layoutParams = params2
                val params3 = binding.flPerson9SeatPosition3.root.layoutParams as ConstraintLayout.LayoutParams
                params3.width = seatW
                params3.height = seatHeightPx
                binding.flPerson9SeatPosition3.root.layoutParams = params3
                val params4 = binding.flPerson9SeatPosition4.root.layoutParams as ConstraintLayout.LayoutParams
                params4.width = seatW
                params4.height = seatHeightPx
                binding.flPerson9SeatPosition4.root.layoutParams = params4
                val params5 = binding.flPerson9SeatPosition5.root.layoutParams as ConstraintLayout.LayoutParams
                params5.width = seatW
                params5.height = seatHeightPx
                binding.flPerson9SeatPosition5.root.layoutParams = params5
                val params6 = binding.flPerson9SeatPosition6.root.layoutParams as ConstraintLayout.LayoutParams
                params6.width = seatW
                params6.height = seatHeightPx
                binding.flPerson9SeatPosition6.root.layoutParams = params6
                val params7 = binding.flPerson9SeatPosition7.root.layoutParams as ConstraintLayout.LayoutParams
                params7.width = seatW
                params7.height = seatHeightPx
                binding.flPerson9SeatPosition7.root.layoutParams = params7
                val params8 = binding.flPerson9SeatPosition8.root.layoutParams as ConstraintLayout.LayoutParams
                params8.width = seatW
                params8.height = seatHeightPx
                binding.flPerson9SeatPosition8.root.layoutParams = params8

                binding.clPartyPerson4.visibility = View.GONE
                binding.clPartyPerson6.visibility = View.GONE
                binding.clPartyPerson9.visibility = View.VISIBLE
                seatViewArr = arrayListOf(
                    binding.flPerson9SeatPosition0,
                    binding.flPerson9SeatPosition1,
                    binding.flPerson9SeatPosition2,
                    binding.flPerson9SeatPosition3,
                    binding.flPerson9SeatPosition4,
                    binding.flPerson9SeatPosition5,
                    binding.flPerson9SeatPosition6,
                    binding.flPerson9SeatPosition7,
                    binding.flPerson9SeatPosition8
                )
            }

            else -> {

                // Any other mode hides all three grids but leaves seatViewArr pointing at the last
                // grid applied.
                binding.clPartyPerson4.visibility = View.GONE
                binding.clPartyPerson6.visibility = View.GONE
                binding.clPartyPerson9.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the contribute style for one seat, passing the current grid size so the badge and
     * frame lookups match the grid on screen.
     */
    override fun updateTalkUserSeatViewStyle(seat: Int, user: TalkUser?) {
        val ivBorderLine = seatViewArr[seat].ivBorderLine
        val ivFansFlag = seatViewArr[seat].ivFansFlag
        val ivLeaderboardLevel = seatViewArr[seat].ivLeaderboardLevel
        val tvNickname = seatViewArr[seat].tvNickname
        setSeatViewContribute(ivBorderLine,ivFansFlag,ivLeaderboardLevel,tvNickname,user,getSeatViewArrSize())
    }
}
