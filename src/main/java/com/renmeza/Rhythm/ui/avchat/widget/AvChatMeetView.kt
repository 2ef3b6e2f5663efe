/*
 * Shows one user's card in a video-chat match list and turns taps into a call, a text chat, a
 * live-room visit, a follow or the profile page. setData stores an AvChatUserBean in
 * speedDatingInfo and binds every view from it, and every click handler and UI helper reads that
 * field at the moment it runs. setUserStatus pushes later status and follow changes for the same
 * uid, and can move a shared live preview player into this card. Attaching to the window starts
 * the animations and re-derives the call icon, and detaching calls stop().
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.bgTint
import com.belviria.common.extension.setVisible
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.google.android.flexbox.FlexboxLayout
import com.model.InterestTagBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.databinding.LayoutAvChatMeetViewBinding
import com.renmeza.Rhythm.liveLevelIcon
import com.renmeza.Rhythm.ui.avchat.adapter.AvChatHonorTagAdapter
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.ui.widget.LiveRemotePreviewPlayerMiMi

class AvChatMeetView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set by setData and only read here by the attach/detach log lines.
     */
    var position = 0
    /**
     * The two-argument ViewBinding inflate adds the layout's views straight into this
     * ConstraintLayout, so binding.root refers to this card.
     */
    val binding = LayoutAvChatMeetViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until setData runs; avCall, isShowChat and isShowLiveRoomUI all return early or false
     * while it is null.
     */
    private var speedDatingInfo: AvChatUserBean? = null
    /**
     * Lazy, so the lifecycle owner is looked up from the context only when the first follow
     * request is sent.
     */
    private val favProvider: MessageApiProvider by lazy {
        MessageApiProvider(
            binding.root.context.getLifecycleOwner()
        )
    }

    /**
     * Handlers are wired once and read speedDatingInfo when tapped, so rebinding the same view
     * with setData needs no re-wiring.
     */
    init {
        // Placeholder colour until setData loads dating_cover into the same view.
        binding.cover.setImageResource(com.renmeza.Rhythm.R.color.load_bg)

        binding.mcscView.clickEvent {
            avCall()
        }
        binding.roundAngleFrameLayout.clickEvent {
            jumpToLiveRoom()
        }
        binding.ivFav.clickEvent {
            //关注
            binding.ivFav.setVisible(false)
            // The button is hidden before the request; doFav's failure callback makes it visible
            // again.
            doFav(speedDatingInfo!!.uid)
        }
        // A tap anywhere else on the card opens the profile page; without bound data the uid extra
        // is null.
        binding.root.clickEvent {
            //进入用户详情
            val intent = Intent(it.context, PRhHomepageActivity::class.java)
            intent.putExtra("uid", speedDatingInfo?.uid)
            it.context.startActivity(intent)
        }
    }

    /**
     * Checks run in a fixed order: no data, then status 5, then isShowChat (opens text chat
     * instead of calling), then same gender as the current user (toast), then a call already
     * running. Example: status 5 returns before the chat check, even when the genders would open a
     * chat.
     */
    private fun avCall() {
        val data = speedDatingInfo ?: return
        if (data.user_status == 5) {
            return
        }
        if (isShowChat()) {
            ChatActivity.toChat(binding.root.context, data.uid.toString())
            return
        }
        if (data.gender == PreferenceManager.getInstance().userGender) {
            ToastUtils.showToast(TranslateResource.getStringResources("can_not_chat"))
            return
        }
        if (AvChatCallWindow.checkCalling()) return
        // The calling icon is set before the call starts, so the card shows it at once;
        // setCallPhoneUI later re-derives it from AvChatCallWindow.
        showCallingIconUI()
        AvChatCallWindow.call(data.uid, data.avatar, false, CreateInType.DATING.value)
    }

    /**
     * Sends the followed uid as the "fuid" string parameter; success only toasts, failure restores
     * the follow button.
     */
    private fun doFav(id: Int) {
        val params = mutableMapOf<String, String>(
            "fuid" to "$id"
        )
        favProvider.addFav(params, {
            ToastUtils.showToast(TranslateResource.getStringResources("vichat_following_live"))
        }, { binding.ivFav.setVisible(true) })

    }

    /**
     * True only when the current user's gender is 2 and the card's gender is 1; in that case the
     * call button opens a chat and the call-count tags are hidden.
     */
    private fun isShowChat(): Boolean {
        if (speedDatingInfo == null) {
            return false
        }
        return PreferenceManager.getInstance().userGender == 2 &&
                speedDatingInfo!!.gender == 1
    }

    /**
     * All four must hold: data is bound, the card is not the current user, the bean's
     * isShowLiveRoom flag is set, and LiveRoomManager does not report that uid's room as joined.
     */
    private fun isShowLiveRoomUI(): Boolean {
        if (speedDatingInfo == null) {
            return false
        }
        val uid = PreferenceManager.getInstance().userId
        return uid != speedDatingInfo!!.uid && speedDatingInfo!!.isShowLiveRoom && !LiveRoomManager.inRoom(
            speedDatingInfo!!.uid.toString()
        )
    }

    /**
     * A null room_server is passed as an empty string; nothing happens when CommonApp.liveBridge
     * is null.
     */
    private fun jumpToLiveRoom() {
        CommonApp.liveBridge?.watchLive(
            binding.root.context, speedDatingInfo!!.uid.toString(), speedDatingInfo!!.room_server ?: ""
        )
    }

    /**
     * Icon order: chat icon when isShowChat, else a static default for status 5, else the animated
     * free icon when free_cards is above 0, else the animated default. A null free_cards counts as
     * 0.
     */
    private fun setCallPhoneNormalUI() {
        if (isShowChat()) {
            ImageLoader.displayAnimatedWebp(
                binding.root.context,
                com.renmeza.Rhythm.R.drawable.icon_avchat_msg,
                binding.ivCallPhone
            )
        } else {
            if (speedDatingInfo?.user_status == 5)
                binding.ivCallPhone.setImageResource(com.renmeza.Rhythm.R.drawable.ic_av_chat_call_default_phone)
            else {
                if ((speedDatingInfo?.free_cards ?: 0) > 0)
                    ImageLoader.displayAnimatedWebp(
                        binding.root.context,
                        com.renmeza.Rhythm.R.drawable.ic_av_chat_call_free_phone,
                        binding.ivCallPhone
                    )
                else
                    ImageLoader.displayAnimatedWebp(
                        binding.root.context,
                        com.renmeza.Rhythm.R.drawable.ic_av_chat_call_default_phone,
                        binding.ivCallPhone
                    )
            }
        }
    }

    /**
     * A call registered for this uid takes priority over the normal icon; with no data the lookup
     * key is the string "null".
     */
    private fun setCallPhoneUI() {
        if (AvChatCallWindow.getCallUser(speedDatingInfo?.uid.toString()) != null) {
            showCallingIconUI()
        } else {
            setCallPhoneNormalUI()
        }
    }

    /**
     * Example: online with freeCount 2 shows the free-card tag, hides the count text, uses the
     * free button shape and sets roundView's style to true. With freeCount 0 the count tag shows
     * only when history_chat_times says so.
     */
    private fun setDefaultCallUI(freeCount: Int) {
        setCallPhoneUI()
        if (isShowChat()) {
            binding.tvCellCount.setVisible(false)
            binding.ivCoverTag.setVisible(false)
            binding.roundView.setVisible(false)
            return
        }
        val isOffline = speedDatingInfo?.user_status == 5
        binding.roundView.setVisible(!isOffline)
        if (isOffline) {
            // Status 5 greys the button and hides roundView, leaving the tag views as the previous
            // bind left them.
            binding.mcscView.bgTint("#cccccc")
        } else {
            // An offline bind greyed the button; an online one (or a reused card) clears that.
            binding.mcscView.backgroundTintList = null
            if (freeCount > 0) {
                binding.ivCoverTag.setVisible(true)
                binding.tvCellCount.setVisible(false)
                binding.ivCoverTag.setImageResource(com.renmeza.Rhythm.R.drawable.ic_av_chat_call_free_card)
                binding.mcscView.setImageResource(com.renmeza.Rhythm.R.drawable.shape_av_chat_call_free_button)
                binding.roundView.setStyle(true)
            } else {
                binding.mcscView.setImageResource(com.renmeza.Rhythm.R.drawable.shape_av_chat_call_button)
                binding.ivCoverTag.setImageResource(com.renmeza.Rhythm.R.drawable.icon_avchat_number)
                val show = speedDatingInfo?.history_chat_times ?: 0 > 0
                binding.tvCellCount.setVisible(show)
                binding.ivCoverTag.setVisible(show)
                binding.roundView.setStyle(false)
            }
        }
    }

    /**
     * When the live-room UI applies, the loading animation and preview frame are shown, and the
     * follow button only while is_fav is not "1".
     */
    private fun setLiveRoomUI() {
        speedDatingInfo?.apply {
            if (isShowLiveRoomUI()) {
                binding.ivPreViewLoading.visibility = View.VISIBLE
                ImageLoader.displayAnimatedWebp(
                    binding.root.context,
                    com.renmeza.Rhythm.R.drawable.ic_av_chat_find_loading,
                    binding.ivPreViewLoading
                )
                binding.ivFav.setVisible(this.is_fav != "1")
                binding.roundAngleFrameLayout.setVisible(true)
            } else {
                binding.ivFav.setVisible(false)
                binding.ivPreViewLoading.visibility = View.GONE
                binding.roundAngleFrameLayout.setVisible(false)
            }
        }
    }

    /**
     * Only the first two tags are shown; removeAllViews first, so rebinding a reused card does not
     * stack old tags. A null or empty list hides the row.
     */
    private fun setupInterestTag(tagList: List<InterestTagBean.Tag>?) {
        if (tagList != null && tagList.isNotEmpty()) {
            binding.flexboxUserInterestTagContent.visibility = View.VISIBLE
            binding.flexboxUserInterestTagContent.removeAllViews()
            tagList.take(2).forEach { data ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_user_interest_tag_avchat, null)
                val mTvContent = view.findViewById<TextView>(R.id.bux)
                mTvContent.text = data.nameTrans
                val mIvICon = view.findViewById<ImageView>(R.id.ag8)
                ImageLoader.displayImage(context, data.categoryIcon, mIvICon)
                val layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 4.getDp(), 8.getDp(), 0)  // 设置 margin
                view.layoutParams = layoutParams
                binding.flexboxUserInterestTagContent.addView(view)
            }
        } else {
            binding.flexboxUserInterestTagContent.visibility = View.GONE
        }
    }

    private fun showCallingIconUI() {
        ImageLoader.displayAnimatedWebp(
            binding.root.context,
            com.renmeza.Rhythm.R.drawable.ic_av_chat_call_ing_phone,
            binding.ivCallPhone
        )
    }

    private fun startAnimation() {
        binding.roundView.startAnimation()
        binding.onlineStateView.startWaveViewAnimation()
    }

    /**
     * Clears the animated drawable as well as hiding the view, so the loading animation is
     * released rather than kept running off-screen.
     */
    fun hideLoading() {
        binding.ivPreViewLoading.setImageDrawable(null)
        binding.ivPreViewLoading.visibility = View.GONE
    }

    /**
     * The call state may have changed while the view was off the window, so the icon is re-derived
     * on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e("AvChatMeetView", "onAttachedToWindow:position:$position")
        startAnimation()
        setCallPhoneUI()
    }

    /**
     * Detaching hides the preview frame through stop(), so the preview is only shown again after a
     * later setUserStatus.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e("AvChatMeetView", "onDetachedFromWindow:position:$position")
        stop()
    }

    /**
     * Starts with the live preview frame and follow button hidden; setUserStatus reveals them once
     * a status update for this uid arrives.
     */
    fun setData(position: Int, data: AvChatUserBean) {
        this.position = position
        speedDatingInfo = data
        data?.let {
            binding.roundAngleFrameLayout.setVisible(false)
            binding.ivFav.setVisible(false)
            binding.tvChannel.visibility = View.GONE

            binding.ivLiveLevel.liveLevelIcon(it.live_level)
            binding.tvCellCount.text = it.history_chat_times.toString()

            binding.tvAvChatPrice.text = it.getFormatVideoPrice()
            binding.tvAvChatPrice.setTypeface(FontsUtil.getDDINExpBold())

            binding.tvAvChatPriceUnit.text = it.getFormatVideoPriceUnit()
            binding.tvAvChatPriceUnit.setTypeface(FontsUtil.getDDINExpBold())


            // Lets the tag drawable flip in right-to-left layouts.
            binding.ivCoverTag.drawable.isAutoMirrored = true

            setDefaultCallUI(it.free_cards)

            ImageLoader.displayImage(
                binding.root.context,
                it.dating_cover,
                binding.cover,
                false,
                ScreenUtil.screenWidth,
                ScreenUtil.screenHeight
            )
            binding.nickname.text = it.nickname
            binding.genderAgeView.setGenderAge(it.gender.toString(), it.age.toString(), 1)
            binding.countryFlag.text = OtherUtils.getCountryFlagEmoji(it.country_number)
            binding.onlineStateView.setState(it.user_status)
            // The ring animation is stopped on every bind; attach or start() restarts it.
            binding.roundView.stopAnimation()
            binding.tagHonor.adapter =
                AvChatHonorTagAdapter(this@AvChatMeetView.speedDatingInfo?.honor_tags ?: ArrayList())
            setupInterestTag(it.tag_list)
            // The living-status entry uses the same conditions as the preview frame and also opens
            // the live room on tap.
            if (isShowLiveRoomUI()) {
                binding.llLivingStatus.apply {
                    visibility = View.VISIBLE
                    clickEvent { jumpToLiveRoom() }
                }
                ImageLoader.displayImage(
                    getContext(), R.drawable.anim_enter_living_room_icon,
                    binding.ivLivingStatusIcon
                )
                binding.tvLivingStatusText.text = TranslateResource.getStringResources("enter_live_room")
            } else {
                binding.llLivingStatus.visibility = View.GONE
            }
        }
    }

    /**
     * Updates for any other uid are ignored. Example: status 1 to 5 stores the new value first, so
     * setDefaultCallUI sees it and greys the button; 1 to 2 only updates the status view.
     */
    fun setUserStatus(
        roomPreView: LiveRemotePreviewPlayerMiMi,
        uid: Int, userStatus: Int, isFav: String?
    ) {
        speedDatingInfo?.let {
            if (uid == it.uid) {
                if (it.user_status != userStatus) {
                    if (it.user_status == 5 || userStatus == 5) {
                        it.user_status = userStatus
                        setDefaultCallUI(it.free_cards)
                    }
                }
                it.user_status = userStatus
                binding.onlineStateView.setState(userStatus)

                // A null or empty isFav keeps the stored follow state.
                if (isFav?.isNotEmpty() == true) {
                    it.is_fav = isFav
                    binding.ivFav.setVisible(isFav != "1")
                }

                setLiveRoomUI()

                if (isShowLiveRoomUI()) {
                    // The preview player is shared between cards; a View can only have one parent,
                    // so it is removed from its current parent before being added here.
                    if (roomPreView.parent != binding.roundAngleFrameLayout) {
                        binding.roundAngleFrameLayout.setVisible(true)
                        if (roomPreView.parent != null) {
                            (roomPreView.parent as ViewGroup).removeView(roomPreView)
                        }
                        binding.roundAngleFrameLayout.addView(roomPreView)
                    }
                    // Runs on every matching update while the live-room UI applies, even when the
                    // player was already in this frame.
                    roomPreView.sdkRoomIn(uid.toString(), it.dating_cover)
                }
            }
        }
    }

    /**
     * Public counterpart of startAnimation for callers that control playback without reattaching
     * the view.
     */
    fun start() {
        binding.roundView.startAnimation()
        binding.onlineStateView.startWaveViewAnimation()
    }

    /**
     * The preview frame and follow button are hidden only while the live-room UI would show; the
     * animations are stopped in every case.
     */
    fun stop() {
        if (isShowLiveRoomUI()) {
            binding.ivFav.setVisible(false)
            binding.roundAngleFrameLayout.setVisible(false)
        }
        binding.roundView.stopAnimation()
        binding.onlineStateView.stopWaveViewAnimation()
    }

    /**
     * Lets outside code refresh the call icon after a call starts or ends without rebinding the
     * card.
     */
    fun updateCallStatus() {
        setCallPhoneUI()
    }
}
