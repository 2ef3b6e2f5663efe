package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.ChatMsgUserTag
import com.model.UserInfo

class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {
    /**
     * This is compared with the current room id to hide the live entry, and passed to the
     * contribution list.
     */
    private var uidUserCard: String? = null
    private var adminUserCard = false
    private var isShutUp = false
    private var source = 0
    private val userTagList: MutableList<ChatMsgUserTag> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(uid: String, source: Int = 0, groupId: String? = null): UserCardDialogFragment {
            val fragment = UserCardDialogFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            bundle.putInt("source", source)
            bundle.putString("group_id", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(userInfo: UserInfo) {
        // Returning here keeps every step below from running once the view binding is gone.
        if (bindingValue == null) {
            return
        }
        // The call-phone icon and its divider are hidden only outside the "mimi" config.
        if (CommonApp.configProvider?.getCName() == "mimi") {
            // On the viewer's own card none of the video chat branches run, so the button keeps
            // its layout visibility.
            if (!TextUtils.equals(userInfo.uid, PreferenceManager.getInstance().getUserId().toString())) {
                if (CommonApp.avChatBridge?.videoChatSwitch() == true) {
                    // For the anchor of the current room, the video chat button stays hidden
                    // unless the room sets showDatingCallButton to 1.
                    if (LiveWidgetApp.liveWidgetBridge?.inAnchor(userInfo.uid) == true
                        && LiveWidgetApp.liveWidgetBridge?.getRoomInInfo()?.showDatingCallButton != 1
                    ) {
                        binding.videoChatButton.visibility = View.GONE
                    } else {
                        binding.videoChatButton.visibility = View.VISIBLE
                        if (userInfo.videoChatJiaText.isEmpty()) {
                            binding.textVideoChatPrice.visibility = View.GONE
                        } else {
                            binding.textVideoChatPrice.visibility = View.VISIBLE
                            val builder = SpannableStringBuilder(userInfo.videoChatJiaText)
                            // The span covers the four characters of "/min". For "50/min" the
                            // index is 2 and the colour covers 2..6. Text without "/min" keeps the
                            // plain colour.
                            val index = userInfo.videoChatJiaText.indexOf("/min")
                            if (index > -1) {
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            binding.textVideoChatPrice.context,
                                            ColorRes2.color_video_price
                                        )
                                    ),
                                    index,
                                    index + 4,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            binding.textVideoChatPrice.typeface = FontsUtil.getDDINExpBold()
                            binding.textVideoChatPrice.text = builder
                            binding.videoChatButton.onClick {
                                CommonApp.avChatBridge?.startVideoChat(userInfo.uid)
                            }
                        }
                    }
                } else {
                    binding.videoChatButton.visibility = View.GONE
                }
            }
        } else {
            binding.ivCallPhone.visibility = View.GONE
            binding.vLineCallPhone.visibility = View.GONE
        }
        binding.ivReport.onClick {
            ReportDialogFragment.newInstance(userInfo.uid)
                .show(childFragmentManager, "ReportDialogFragment")
        }
        // The list is cleared before userTag refills it, so repeated loads do not stack tags.
        userTagList.clear()
        OtherUtils.userTag(userInfo, userTagList, binding.tvNicknameAndTag, context)
        homepageCardStyle(userInfo)
        setupJoinAgentText(userInfo.joinAgentLink == 1, userInfo.uid)
        // A globalCountryIcon of 0 hides the icon. Any other value shows it with a tap that opens
        // the tip dialog.
        if (userInfo.globalCountryIcon == 0) {
            binding.ivGlobalCountryIcon.visibility = View.GONE
        } else {
            binding.ivGlobalCountryIcon.visibility = View.VISIBLE
            binding.ivGlobalCountryIcon.onClick {
                GlobalCountryTipDialog(it.context).show()
            }
        }
        // A coinSeller of 0 hides the badge. Otherwise coinSellerLevel picks the image.
        if (userInfo.coinSeller == 0) {
            binding.ivCoinSeller.visibility = View.GONE
        } else {
            binding.ivCoinSeller.visibility = View.VISIBLE
            binding.ivCoinSeller.setImageResource(getCoinSellerImageResource(userInfo.coinSellerLevel))
        }
        if (userInfo.group == "police") {
            binding.ivPolice.visibility = View.VISIBLE
        } else {
            binding.ivPolice.visibility = View.GONE
        }
        // The fans-group tag shows only when clubPick exists and pick is 1. It then takes its
        // background from clubLevel and its text from clubName.
        if (userInfo.clubPick != null && userInfo.clubPick!!.pick == 1) {
            binding.tvFansGroup.visibility = View.VISIBLE
            binding.tvFansGroup.setBackgroundResource(ImageRes.getFransGroupLevel(userInfo.clubPick!!.clubLevel))
            binding.tvFansGroup.text = userInfo.clubPick!!.clubName
        } else {
            binding.tvFansGroup.visibility = View.GONE
        }
        // Any positive is_admin counts as admin for the contribution list flag and the fans-club
        // dialogs. The badge below needs exactly 1, so is_admin 2 grants admin actions without
        // showing the badge.
        adminUserCard = userInfo.is_admin > 0
        if (userInfo.is_admin == 1) {
            binding.ivAdmin.visibility = View.VISIBLE
        } else {
            binding.ivAdmin.visibility = View.GONE
        }
        // The order of these checks matters. An empty in_room hides the entry. An in_room of "0"
        // hides it only when isInLive is not 1, so a live user with in_room "0" still reaches the
        // later branches. The entry is also hidden when the card's uid or in_room matches the
        // current room id. Only the final branch shows it and preloads the channel.
        if (userInfo.in_room.isEmpty()) {
            binding.llLive.visibility = View.GONE
        } else if (userInfo.isInLive != 1 && userInfo.in_room == "0") {
            binding.llLive.visibility = View.GONE
        } else if (uidUserCard == LiveWidgetApp.liveWidgetBridge?.getRoomId() || userInfo.in_room == LiveWidgetApp.liveWidgetBridge?.getRoomId()) {
            binding.llLive.visibility = View.GONE
        } else {
            binding.llLive.visibility = View.VISIBLE
            CommonApp.liveBridge?.preloadChannel(userInfo.in_room, userInfo.in_room_server)
            if (userInfo.isInLive == 1) {
                binding.tvLive.text = TranslateResource.getStringResources("view_stream")
                val colors = intArrayOf(
                    Color.parseColor("#FF439A"),
                    Color.parseColor("#FF6D47")
                )
                binding.tvLive.setColors(colors)
                binding.ivRightArrow.setImageResource(DrawableResources.ic_right_arrow_red)
                // The arrow is turned 180 degrees in right-to-left layouts so it points along the
                // reading direction.
                binding.ivRightArrow.rotation =
                    if (OtherUtils.isRtl()) 180f else 0f
                binding.llLive.setBackgroundResource(DrawableResources.bg_golive_red)
            } else {
                binding.tvLive.text = TranslateResource.getStringResources("to_join_in")
                val colors = intArrayOf(
                    Color.parseColor("#AA46FC"),
                    Color.parseColor("#6D65FF")
                )
                binding.tvLive.setColors(colors)
                binding.ivRightArrow.setImageResource(DrawableResources.ic_right_arrow_blue)
                binding.ivRightArrow.rotation =
                    if (OtherUtils.isRtl()) 180f else 0f
                binding.llLive.setBackgroundResource(DrawableResources.bg_golive)
            }
        }
        // Follow is offered only on other users' cards, and only when isFav is not "1".
        if (!TextUtils.equals(userInfo.uid, PreferenceManager.getInstance().getUserId().toString())
            && userInfo.isFav != "1"
        ) {
            binding.ivFollow.visibility = View.VISIBLE
            binding.vLineFollow.visibility = View.VISIBLE
        } else {
            binding.ivFollow.visibility = View.GONE
            binding.vLineFollow.visibility = View.GONE
        }
        ImageLoader.displayImage(this, userInfo.avatar, binding.ivAvatar, 168, 168, false)
        OtherUtils.loadAvatarFrame(
            userInfo.avatarFrame, binding.ivAvatarFrame, binding.pvAvatarFrame, binding.ivStroke
        )
        binding.genderAndAge.setGenderAge(userInfo.gender, userInfo.age.toString(), 1)
        binding.tvCountryFlag.text =
            OtherUtils.getCountryFlagEmoji(userInfo.country_number)
        idOrNiceNumber(userInfo)
        // A ward_star uid of "0" is treated the same as no guard. The avatar is cleared, and a tap
        // opens create instead of createOnlyFans.
        if (userInfo.ward_star != null && userInfo.ward_star!!.uid != "0") {
            ImageLoader.displayImage(this, userInfo.ward_star!!.avatar, binding.ivGuardAvatar)
        } else {
            binding.ivGuardAvatar.setImageBitmap(null)
        }
        binding.ivGuardAvatarFrame.onClick(1200L) {
            if (userInfo.ward_star != null && userInfo.ward_star!!.uid != "0") {
                AnchorCenterDialogFragment.createOnlyFans(requireActivity(), userInfo.uid, source)
            } else {
                AnchorCenterDialogFragment.create(requireActivity(), userInfo.uid, source)
            }
        }
        // width scaled from a 360-wide design
        binding.ivXindiantu.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, a 1080 px wide screen gives 1080 / 360 * 100 = 300 px. toInt truncates
            // any fraction.
            width = (ScreenUtil.getScreenWidth() / 360f * 100f).toInt()
        }
        setWealthProgress(userInfo.wealth_progress)
        setLivingProgress(userInfo.live_progress)
        setLuckyProgress(userInfo.luckyProgress)
        val list = userInfo.contributor?.list
        //贡献榜
        binding.tvContributionNameMimi.text =
            TranslateResource.getStringResources("contribution_rank")
        binding.clContributionMimi.onClick {
            ContributionListDialogFragment.create(
                requireActivity(), uidUserCard, if (adminUserCard) 1 else 0
            )
        }
        // Slots fill from the front: list[0] goes to rank 1 and so on. Entries past the third are
        // ignored, and empty slots get the default avatar. For example, a two-item list puts the
        // default avatar in rank 3.
        if (list != null && !list.isEmpty()) {
            if (list.size > 2) {
                ImageLoader.displayImage(this, list[2].avatar, binding.ivContributionAvatarRank3Mimi)
                ImageLoader.displayImage(this, list[1].avatar, binding.ivContributionAvatarRank2Mimi)
                ImageLoader.displayImage(this, list[0].avatar, binding.ivContributionAvatarRank1Mimi)
            } else if (list.size > 1) {
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivContributionAvatarRank3Mimi
                )
                ImageLoader.displayImage(this, list[1].avatar, binding.ivContributionAvatarRank2Mimi)
                ImageLoader.displayImage(this, list[0].avatar, binding.ivContributionAvatarRank1Mimi)
            } else if (!list.isEmpty()) {
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivContributionAvatarRank3Mimi
                )
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivContributionAvatarRank2Mimi
                )
                ImageLoader.displayImage(this, list[0].avatar, binding.ivContributionAvatarRank1Mimi)
            }
        } else {
            ImageLoader.displayImage(
                this,
                DrawableResources.ic_avatar_default,
                binding.ivContributionAvatarRank3Mimi
            )
            ImageLoader.displayImage(
                this,
                DrawableResources.ic_avatar_default,
                binding.ivContributionAvatarRank2Mimi
            )
            ImageLoader.displayImage(
                this,
                DrawableResources.ic_avatar_default,
                binding.ivContributionAvatarRank1Mimi
            )
        }

        //粉丝团
        val fansEntity = userInfo.fans
        // When fans is null, no fans-club text, avatars or click handlers are set in either row.
        if (fansEntity != null) {
            binding.ivFansMore.rotation =
                if (OtherUtils.isRtl()) 180f else 0f
            binding.tvFansGroupName.text =
                TranslateResource.getStringResources("fans_club")
            binding.tvFansGroupNumberName.text = TranslateResource.getStringResources(
                "number_of_members"
            ) + ":"
            binding.tvFansGroupNumberValue.typeface = FontsUtil.getDDINExpBold()
            binding.tvFansGroupNumberValue.text = OtherUtils.format3Num(fansEntity.count)
            val avatars = fansEntity.avatars
            // In this row a null or empty avatar list leaves all three slots as they were. With
            // fewer than three avatars the unused slots are cleared to no image, not to the
            // default avatar.
            if (avatars != null) {
                if (avatars.size > 2) {
                    ImageLoader.displayImage(this, avatars[2], binding.ivFansRank3)
                    ImageLoader.displayImage(this, avatars[1], binding.ivFansRank2)
                    ImageLoader.displayImage(this, avatars[0], binding.ivFansRank1)
                } else if (avatars.size > 1) {
                    binding.ivFansRank3.setImageBitmap(null)
                    ImageLoader.displayImage(this, avatars[1], binding.ivFansRank2)
                    ImageLoader.displayImage(this, avatars[0], binding.ivFansRank1)
                } else if (!avatars.isEmpty()) {
                    binding.ivFansRank3.setImageBitmap(null)
                    binding.ivFansRank2.setImageBitmap(null)
                    ImageLoader.displayImage(this, avatars[0], binding.ivFansRank1)
                }
            }
            binding.clFanGroup.onClick(1200L) {
                if (adminUserCard || userInfo.is_admin > 0) {
                    FansClubChatDialogFragment.create(requireActivity(), userInfo.uid)
                } else {
                    FansClubmatesDialog(requireActivity(), userInfo.uid).show()
                }
            }

            binding.tvFansGroupNameMimi.text =
                TranslateResource.getStringResources("fans_club")
            binding.clFanGroupMimi.onClick(1200L) {
                if (adminUserCard || userInfo.is_admin > 0) {
                    FansClubChatDialogFragment.create(requireActivity(), userInfo.uid)
                } else {
                    FansClubmatesDialog(requireActivity(), userInfo.uid).show()
                }
            }
            val avatars2 = fansEntity.avatars
            // In the Mimi row a null list resets all slots to the default avatar. A non-null empty
            // list matches no branch and leaves the slots unchanged.
            if (avatars2 != null) {
                if (avatars2.size > 2) {
                    ImageLoader.displayImage(this, avatars2[2], binding.ivFansRank3Mimi)
                    ImageLoader.displayImage(this, avatars2[1], binding.ivFansRank2Mimi)
                    ImageLoader.displayImage(this, avatars2[0], binding.ivFansRank1Mimi)
                } else if (avatars2.size > 1) {
                    ImageLoader.displayImage(
                        this,
                        DrawableResources.ic_avatar_default,
                        binding.ivFansRank3Mimi
                    )
                    ImageLoader.displayImage(this, avatars2[1], binding.ivFansRank2Mimi)
                    ImageLoader.displayImage(this, avatars2[0], binding.ivFansRank1Mimi)
                } else if (!avatars2.isEmpty()) {
                    ImageLoader.displayImage(
                        this,
                        DrawableResources.ic_avatar_default,
                        binding.ivFansRank3Mimi
                    )
                    ImageLoader.displayImage(
                        this,
                        DrawableResources.ic_avatar_default,
                        binding.ivFansRank2Mimi
                    )
                    ImageLoader.displayImage(this, avatars2[0], binding.ivFansRank1Mimi)
                }
            } else {
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivFansRank3Mimi
                )
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivFansRank2Mimi
                )
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivFansRank1Mimi
                )
            }
        }
        // If the card user is an anchor, the more button is hidden when the viewer is also an
        // anchor. Otherwise it is shown when userInfo.is_police is 1 or the room is a party room.
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(userInfo.uid) == true) {
            if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().getUserId().toString()) == true) {
                binding.vUserCardMore.visibility = View.GONE
                binding.ivUserCardMore.visibility = View.GONE
            } else if (userInfo.is_police == 1) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else if (LiveWidgetApp.liveWidgetBridge?.isPartyRoom() == true) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else {
                binding.vUserCardMore.visibility = View.GONE
                binding.ivUserCardMore.visibility = View.GONE
            }
        } else {
            // If the card user is not an anchor, an anchor viewer sees the more button unless
            // source is 1. Otherwise it follows is_police, and failing that an async admin lookup.
            if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().getUserId().toString()) == true
                && source != 1
            ) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else if (userInfo.is_police == 1) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else {
                // The callback is tied to viewLifecycleOwner so it stops updating once the view
                // goes. A null result hides the button, the same as false.
                getViewModel().isAdmin(
                    PreferenceManager.getInstance().getUserId().toString(),
                    { isAdmin ->
                        val visibility = if (isAdmin == true) View.VISIBLE else View.GONE
                        binding.vUserCardMore.visibility = visibility
                        binding.ivUserCardMore.visibility = visibility
                    },
                    viewLifecycleOwner
                )
            }
        }
        // isShutUp is true only for banStatus "1" and selects the icon. The button shows only when
        // isCanBan is "1".
        isShutUp = userInfo.banStatus == "1"
        binding.ivMuteChat.setImageResource(
            if (isShutUp) DrawableResources.ic_chat_mute_off else DrawableResources
                .ic_chat_mute_on
        )
        binding.ivMuteChat.visibility =
            if (userInfo.isCanBan == "1") View.VISIBLE else View.GONE
        // The first lambda opens the medal wall for this user. The second closes this card.
        binding.giftMedalView.showData(
            userInfo.giftHallInfo,
            userInfo.medals_count,
            userInfo.medals,
            { MedalWallDialogFragment.create(requireActivity(), userInfo.uid) },
            { dismiss() })
        //城市
        if (userInfo.mimiCity.isNotEmpty()) {
            binding.llCity.visibility = View.VISIBLE
            binding.tvCity.text = userInfo.mimiCity
        } else {
            binding.llCity.visibility = View.GONE
        }
    }
}
