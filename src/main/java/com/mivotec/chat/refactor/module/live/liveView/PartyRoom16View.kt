/*
 * Lays out and drives a sixteen-seat party room: index 0 is the host seat, indices 1–5 get the
 * larger "crown" styling and 6–15 the smaller default styling. The layout binding is inflated
 * lazily through checkViewBinding and inflateViewAsNeeded. updatePartyViewLayout then fills
 * seatViewArr from that binding and applies the per-seat sizes and seat numbers. The inherited
 * base class reaches each seat's widgets through the seat-indexed getters below. The order
 * matters: until a binding exists and updatePartyViewLayout has run, seatViewArr stays empty, so
 * every getter that indexes it throws.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.refactor.R
import com.mivotec.chat.refactor.databinding.LayoutPartyView16Binding
import com.mivotec.chat.refactor.databinding.LayoutSeatView16Binding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.intface.ILiveBridge
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.spannable.addImage
import com.belviria.common.utils.spannable.addText
import com.model.FacesItem
import com.model.TalkUser
import org.libpag.PAGView

class PartyRoom16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartyRoomBaseView(context, attrs, defStyleAttr) {

    /**
     * Stays null until inflateViewAsNeeded succeeds; every access goes through a safe call or
     * checkViewBinding for that reason.
     */
    private var binding: LayoutPartyView16Binding? = null

    /**
     * Position in this list is the seat index the base class passes to every getter;
     * updatePartyViewLayout replaces the whole list.
     */
    private var seatViewArr = arrayListOf<LayoutSeatView16Binding>()

    /**
     * Gives each non-host seat its number label, showing the list index itself, so seat 3 shows
     * "3". Seats 1–5 get 12sp text with a 6dp top margin, seats 6–15 get 8sp with 3dp.
     */
    private fun initSeatNo() {
        seatViewArr.forEachIndexed { i, view ->

            when (i) {
                // The host seat has no seat number; initView and initSeatView hide its label
                // instead.
                0 -> {
                }
                1,2,3,4,5->{
                    getSeatNoView(i)?.apply {
                        textSize = 12f
                        text = "$i"
                        typeface = FontsUtil.dDINExpBold
                        // This is a hard cast, so it needs the label to sit directly in a
                        // ConstraintLayout. The changed params are assigned back so that a layout
                        // pass is requested.
                        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = 6.getDp()
                        setLayoutParams(layoutParams)
                    }
                }
                else -> {
                    getSeatNoView(i)?.apply {
                        textSize = 8f
                        text = "$i"
                        typeface = FontsUtil.dDINExpBold
                        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = 3.getDp()
                        setLayoutParams(layoutParams)
                    }
                }
            }
        }
    }

    /**
     * Applies the size set for each seat: crownSeatUI for indices 1–5, defaultSeatUI for 6–15, and
     * the host seat keeps its inflated sizes.
     */
    private fun initSeatStyle() {
        seatViewArr.forEachIndexed { i, view ->
            when (i) {
                0 -> {
                }
                1, 2, 3, 4, 5 -> {
                    crownSeatUI(view)
                }
                else -> {
                    defaultSeatUI(view)
                }
            }
        }
    }



    /**
     * Puts every seat in its idle state. The host seat shows only its nickname and income; each
     * other seat shows only its number and the add-seat icon. Each root is tagged with its index
     * so a handler can recover the seat from the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initSeatView() {
        seatViewArr.forEachIndexed { i, view ->
            if (i == 0) {
                view.ivAnim.visibility = View.GONE
                view.ivAvatar.visibility = View.GONE
                view.ivFrame.visibility = View.GONE
                view.pvFrame.visibility = View.GONE
                view.ivStroke.visibility = View.GONE
                view.tvNickname.visibility = View.VISIBLE
                view.tvSeatNo.visibility = View.GONE
                view.tvPartyIncome.visibility = View.VISIBLE
                view.ivMicState.visibility = View.GONE
                view.ivAddSeat.visibility = View.GONE
                view.ivCloseSeat.visibility = View.GONE
            } else {
                view.ivAnim.visibility = View.GONE
                view.ivAvatar.visibility = View.GONE
                view.ivFrame.visibility = View.GONE
                view.pvFrame.visibility = View.GONE
                view.ivStroke.visibility = View.GONE
                view.tvNickname.visibility = View.GONE
                view.tvSeatNo.visibility = View.VISIBLE
                view.tvPartyIncome.visibility = View.GONE
                view.ivMicState.visibility = View.GONE
                view.ivAddSeat.visibility = View.VISIBLE
                view.ivCloseSeat.visibility = View.GONE
            }
            (view.root).tag = i
            (view.root).setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Runs only on ACTION_DOWN and does nothing when no bridge is registered.
                    // Returning false afterwards leaves the touch unconsumed, so the seat's own
                    // click handling still receives it.
                    val liveBridge: ILiveBridge? = CommonApp.liveBridge
                    liveBridge?.pkViewClickMark(getContext(), 2, 0, "", v)
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Undoes the press effect that inflateViewAsNeeded attaches to the rule layout, so the two
     * calls stay paired across attach and detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.partyRuleLayout?.let { PressEffectUtil.removePressEffect(it) }
    }

    /**
     * Once seats exist, labels the host seat with the room owner's nickname after a 12×12dp host
     * icon and hides that seat's number. It then sets the activity controller's masterVideo value
     * to 0 when the context is a LiveActivity.
     */
    override fun initView() {
        super.initView()
        if (getSeatViewArrSize() > 0) {
            LiveRoomManager.getRoomInInfo()?.let {
                val nickname = it.nickname
                val icon = R.drawable.ic_multi_pk_host
                setNickname(
                    nickname,
                    icon,
                    12.getDp(),
                    12.getDp(),
                    seatViewArr[0].tvNickname
                )
                hideSeatNo(seatViewArr[0].tvSeatNo)
            }
        }

        (context as? LiveActivity)?.liveController?.masterVideo?.value = 0
    }

    /**
     * Builds the nickname as one spannable: an optional inline image, then the text. An icon of 0
     * means text only. The marquee repeat limit of -1 makes the scroll repeat forever.
     */
    private fun setNickname(
        nickname: String,
        icon: Int,
        width: Int,
        height: Int,
        textView: TextView
    ) {
        // The builder is copied into an immutable SpannedString before being set on the view.
        val builder = SpannableStringBuilder()
        if (icon != 0) {
            builder.addImage(
                textView,
                icon,
                width,
                height,
                1.getDp()
            )
        }
        builder.addText(nickname)
        textView.text = SpannedString(builder)
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
    }

    private fun hideSeatNo(seatNoView: TextView?) {
        seatNoView?.visibility = View.GONE
    }

    private fun showSeatNo(seatNoView: TextView?) {
        seatNoView?.visibility = View.VISIBLE
    }

    /**
     * This getter and the ones below index seatViewArr directly, so a seat outside 0 until
     * getSeatViewArrSize() throws IndexOutOfBoundsException.
     */
    override fun getAddSeatView(seat: Int): ImageView {
        return seatViewArr[seat].ivAddSeat
    }

    override fun getAvatarView(seat: Int): ImageFilterView {
        return seatViewArr[seat].ivAvatar
    }

    override fun getStrokeView(seat: Int): ImageView {
        return seatViewArr[seat].ivStroke
    }

    override fun getBimaiView(seat: Int): ImageView {
        return seatViewArr[seat].ivBimai
    }

    override fun getCloseSeatView(seat: Int): ImageView {
        return seatViewArr[seat].ivCloseSeat
    }

    /**
     * This layout has no cover view, so callers always get null here.
     */
    override fun getCoverView(seat: Int): ImageView? {
        return null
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

    /**
     * Asking for the rule view can itself trigger inflation through checkViewBinding. It returns
     * null only when inflation is not allowed for the current context.
     */
    override fun getRuleView(): ConstraintLayout? {
        if (checkViewBinding()) {
            return binding?.partyRuleLayout
        }
        return null
    }

    override fun getSeatAnimView(seat: Int): ImageFilterView {
        return seatViewArr[seat].ivAnim
    }

    /**
     * Returns the live list rather than a copy, so a later updatePartyViewLayout swaps it out from
     * under any caller still holding the old one.
     */
    override fun getSeatArray(): java.util.ArrayList<out ViewBinding> {
        return seatViewArr
    }

    override fun getSeatNoView(seat: Int): TextView? {
        return seatViewArr[seat].tvSeatNo
    }

    override fun getSeatRootView(seat: Int): View {
        return seatViewArr[seat].root
    }

    override fun getSeatViewArrSize(): Int {
        return seatViewArr.size
    }

    /**
     * Unlike the getters, this checks the upper bound first, so a seat index at or past the end is
     * silently ignored.
     */
    override fun setMotion(seat: Int, faceItem: FacesItem) {
        if (getSeatViewArrSize() > seat) {
            seatViewArr[seat].seatMotionView.setMotion(faceItem)
        }
    }

    /**
     * Tries a lazy inflation on first use and reports whether a binding now exists. A false result
     * means OtherUtils.assertValidRequest rejected the context.
     */
    override fun checkViewBinding(): Boolean {
        if (binding == null) {
            inflateViewAsNeeded()
        }
        return binding != null
    }

    /**
     * Blanks only the host seat's avatar, stroke, frames and animation. The nickname and income
     * text set elsewhere are left as they are.
     */
    override fun anchorLeave() {
        seatViewArr[0].ivAvatar.setImageResource(0)
        seatViewArr[0].ivStroke.visibility = View.GONE
        seatViewArr[0].ivAvatar.visibility = View.GONE
        seatViewArr[0].ivFrame.visibility = View.GONE
        seatViewArr[0].pvFrame.visibility = View.GONE
        seatViewArr[0].ivAnim.visibility = View.GONE
    }

    /**
     * Resets all sixteen seats, the host seat included, after the base class clears its own state.
     * The seat number is shown again and the mic icon made visible. The add-seat and close icons
     * are hidden here, whereas initSeatView shows add-seat on non-host seats.
     */
    override fun clearLiveData() {
        super.clearLiveData()
        seatViewArr.forEach {
            it.ivStroke.visibility = View.GONE

            it.ivAvatar.visibility = View.GONE
            it.ivAvatar.setImageDrawable(null)
            it.ivAvatar.tag = null

            it.ivFrame.setImageBitmap(null)
            it.ivFrame.tag = null
            it.pvFrame.visibility = View.GONE
            // The PAG frame's repeat count is set to -1 before stop(), so the next animation
            // loaded into it starts out looping indefinitely.
            it.pvFrame.setRepeatCount(-1)
            it.pvFrame.stop()

            it.tvNickname.text = ""
            showSeatNo(it.tvSeatNo)

            it.tvPartyIncome.text = ""


            it.ivAnim.visibility = View.GONE
            // Cancels any animation still attached to the seat animation view; a seat without one
            // is skipped by the safe call.
            it.ivAnim.animation?.cancel()

            it.ivMicState.visibility = View.VISIBLE

            it.ivAddSeat.visibility = View.GONE
            it.ivCloseSeat.visibility = View.GONE
            it.ivMuteState.visibility = View.GONE
            it.ivBimai.visibility = View.GONE

            it.seatMotionView.clearData()
        }
    }

    /**
     * Puts the smaller empty-seat image on a seat's add icon, matching the one defaultSeatUI
     * installs.
     */
    override fun defaultSeatNUll(seat: Int) {
        seatViewArr[seat].ivAddSeat.setImageResource(R.drawable.ic_empty_seat)
    }

    /**
     * Puts the crown empty-seat image on a seat's add icon, matching the one crownSeatUI installs.
     */
    override fun crownSeatNUll(seat: Int) {
        seatViewArr[seat].ivAddSeat.setImageResource(R.drawable.ic_empty_seat_level_1)
    }

    /**
     * Resets every guest seat through the base class's resetSeat and leaves the host seat at index
     * 0 untouched.
     */
    override fun resetAllSeat() {
        seatViewArr.forEachIndexed { index, viewBinding ->
            if (index != 0) {
                resetSeat(index)
            }
        }
    }

    /**
     * Sizes the crown-seat widgets. The widths nest around the avatar: a 52dp avatar sits inside a
     * 54dp stroke (1dp ring), a 70dp animation and a 72dp frame, so the frame overhangs by
     * (72−52)/2 = 10dp on each side. Each block keeps the existing ConstraintLayout params, or
     * builds new ones when the view has another type.
     */
    private fun crownSeatUI(crownSeatView: LayoutSeatView16Binding) {
        //座位动画底部控制（Motion 和anim）
        crownSeatView.seatMotionView.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 60.getDp()
                height = 60.getDp()
            }
        }
        //用户头像
        crownSeatView.ivAvatar.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 52.getDp()
                height = 52.getDp()
            }
        }
        //头像遮罩背景
        crownSeatView.bg.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 52.getDp()
                height = 52.getDp()
            }
        }

        //禁麦-图标
        crownSeatView.ivMuteState.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 52.getDp()
                height = 52.getDp()
            }
        }
        //动画
        crownSeatView.ivAnim.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 70.getDp()
                height = 70.getDp()
            }
        }
        //头像边框
        crownSeatView.ivStroke.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 54.getDp()
                height = 54.getDp()
            }
        }
        //头像框
        crownSeatView.ivFrame.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 72.getDp()
                height = 72.getDp()
            }
        }

        //头像框PAG
        crownSeatView.pvFrame.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 72.getDp()
                height = 72.getDp()
            }
        }
        //添加座位图标
        crownSeatView.ivAddSeat.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 32.getDp()
                height = 32.getDp()
            }
        }
        //关闭座位图标
        crownSeatView.ivCloseSeat.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 32.getDp()
                height = 32.getDp()
            }
        }
        // Crown seats use their own empty-seat image, which crownSeatNUll restores later.
        crownSeatView.ivAddSeat.setImageResource(R.drawable.ic_empty_seat_level_1)


        crownSeatView.isGamingLayout.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 48.getDp()
                height = 12.getDp()
            }
        }
        crownSeatView.iconGame.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 12.getDp()
                height = 12.getDp()
            }
        }

        crownSeatView.tvPlaying.textSize=8f
    }

    /**
     * Sizes the default-seat widgets with the same nesting at a smaller scale: a 40dp avatar, 42dp
     * stroke, 58dp animation and 60dp frame, so again 10dp of frame per side. It also tightens the
     * nickname and income spacing and sets their text to 8sp. Unlike crownSeatUI, it adds a 32dp
     * bottom margin to the avatar background and sizes the mic and bimai icons.
     */
    private fun defaultSeatUI(defaultSeatView: LayoutSeatView16Binding) {
        //座位动画底部控制（Motion 和anim）
        defaultSeatView.seatMotionView.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 48.getDp()
                height = 48.getDp()
            }
        }

        //用户头像
        defaultSeatView.ivAvatar.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 40.getDp()
                height = 40.getDp()
            }
        }
        //头像遮罩背景
        defaultSeatView.bg.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 40.getDp()
                height = 40.getDp()
                bottomMargin = 32.getDp()
            }
        }

        //动画
        defaultSeatView.ivAnim.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 58.getDp()
                height = 58.getDp()
            }
        }
        //头像边框
        defaultSeatView.ivStroke.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 42.getDp()
                height = 42.getDp()
            }
        }
        //头像框
        defaultSeatView.ivFrame.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 60.getDp()
                height = 60.getDp()
            }
        }

        //头像框PAG
        defaultSeatView.pvFrame.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 60.getDp()
                height = 60.getDp()
            }
        }
        //添加座位图标
        defaultSeatView.ivAddSeat.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 24.getDp()
                height = 24.getDp()
            }
        }

        //禁麦-图标
        defaultSeatView.ivMuteState.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 40.getDp()
                height = 40.getDp()
            }
        }

        defaultSeatView.ivMicState.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 12.getDp()
                height = 12.getDp()
            }
        }
        defaultSeatView.ivBimai.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 12.getDp()
                height = 12.getDp()
            }
        }
        defaultSeatView.tvPartyIncome.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                topMargin = 1.getDp()
            }
        }
        defaultSeatView.tvNickname.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                topMargin = 5.getDp()
            }
        }
        // Puts a small coin drawable at the start of the income text, using the drawable's
        // intrinsic size.
        defaultSeatView.tvPartyIncome.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.icon_money_small_8,
            0,
            0,
            0
        )

        defaultSeatView.tvNickname.textSize = 8f
        defaultSeatView.tvPartyIncome.textSize = 8f

        defaultSeatView.ivAddSeat.setImageResource(R.drawable.ic_empty_seat)

        defaultSeatView.isGamingLayout.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 48.getDp()
                height = 12.getDp()
            }
        }

        defaultSeatView.iconGame.apply {
            layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams) ?: newConstraintLayoutParams(this)).apply {
                width = 12.getDp()
                height = 12.getDp()
            }
        }

        defaultSeatView.tvPlaying.textSize=8f
    }

    /**
     * Builds ConstraintLayout params from the view's current size when its params are of another type.
     */
    private fun newConstraintLayoutParams(view: View): ConstraintLayout.LayoutParams {
        // Copies only width and height into a plain ViewGroup.LayoutParams, using 0 where the view
        // has no params. Margins and constraints from the old params are not carried over.
        val source = ViewGroup.LayoutParams(view.layoutParams?.width ?: 0, view.layoutParams?.height ?: 0)
        // Reflection looks up the ConstraintLayout.LayoutParams constructor that takes exactly a
        // ViewGroup.LayoutParams, and setAccessible lets it be invoked even when it is not public.
        val constructor = ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor(source.javaClass)
        constructor.isAccessible = true
        return constructor.newInstance(source)
    }



    /**
     * 如果需要，加载布局的核心方法
     */
    private fun inflateViewAsNeeded() {
        // The null check stops a second inflation. Passing this as the root attaches the inflated
        // layout to this view, and initObserver runs only once a binding exists.
        if (binding == null && OtherUtils.assertValidRequest(context)) {
            binding = LayoutPartyView16Binding.inflate(LayoutInflater.from(context), this)
            initObserver()
            binding?.partyRuleLayout?.let { PressEffectUtil.addPressEffect(it) }
        }
    }

    /**
     * Puts a contribution-level badge before the nickname of the user the live data reports at
     * that seat. It stops early when there is no nickname, no level on the passed user, or a level
     * above 3.
     */
    override fun updateTalkUserSeatViewStyle(seat: Int, user: TalkUser?) {
        var seatItem = (context as? LiveActivity)?.liveController?.talkUserListLiveData?.value?.seatListData?.firstOrNull { it.seat == seat }
        seatItem?.user?.let {
            var name=it.nickname?:return
            var seatLeaderboardLevel=user?.seatLeaderboardLevel?:return
            if(seatLeaderboardLevel>3){
                return
            }
            // The index is capped at the table's last entry; for example, level 2 picks entry 2
            // when the table has at least three entries.
            var icon= ImageRes.imageContributeLevelRes[seatLeaderboardLevel.coerceAtMost(ImageRes.imageContributeLevelRes.size-1)]
            // Seats below 6, which includes the host and crown seats, get a 24×10dp badge; seats
            // 6–15 get 20×8dp.
            setNickname(name,icon,(if(seat<6) 24 else 20).getDp(),(if(seat<6) 10 else 8).getDp(),seatViewArr[seat].tvNickname)
            hideSeatNo(seatViewArr[seat].tvSeatNo)
        }
    }

    /**
     * Rebuilds the seat list from the current binding, then restyles and renumbers the seats. If
     * no binding exists yet, the list is left as it was and the styling loops run over it
     * unchanged.
     */
    override fun updatePartyViewLayout(liveMode: LiveMode) {
        binding?.run {
            // Index 0 holds flSeatTop1 and index 1 holds flSeatTop0; from index 2 on, the index
            // matches the view's number, so a maintainer must not assume name equals index.
            seatViewArr = arrayListOf(
                flSeatTop1,
                flSeatTop0,
                flSeatTop2,
                flSeatTop3,
                flSeatTop4,
                flSeatTop5,
                flSeatTop6,
                flSeatTop7,
                flSeatTop8,
                flSeatTop9,
                flSeatTop10,
                flSeatTop11,
                flSeatTop12,
                flSeatTop13,
                flSeatTop14,
                flSeatTop15,
            )
        }
        // Styling runs before numbering, and both walk the list that was just built, so neither
        // may run before this assignment.
        initSeatStyle()
        initSeatNo()
    }

    /**
     * This layout has no video container, and the Nothing? return type lets it only ever return
     * null.
     */
    override fun getVideoLayout(seat: Int): Nothing? {
        return null
    }

}
