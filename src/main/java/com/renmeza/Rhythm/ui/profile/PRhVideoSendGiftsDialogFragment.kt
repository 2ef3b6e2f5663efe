/*
 * Shows a bottom dialog where the viewer picks a gift from a three-column grid and sends it to the
 * author of a video post. newInstance stores the Dynamic in the arguments. onCreateView runs
 * initView to wire the grid, the send control, the close controls and a LiveData observer.
 * onViewCreated then reads the Dynamic back and loadData fetches the author's profile and the gift
 * list. A successful send either forwards the gift log as an IM message and closes, or refreshes
 * the vote tags and flies the gift icon to the avatar. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.AnimatorUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.spannable.ColorSpan
import com.belviria.common.utils.spannable.addText
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.torvalia.gift.GiftProvider
import com.model.ChatMsgUserTag
import com.model.Dynamic
import com.model.GiftList
import com.model.UserInfo
import com.model.VideoGiftEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoSendgiftsBinding
import com.renmeza.Rhythm.ui.dynamic.video.detail.PRhVideoDetailActivity
import com.renmeza.Rhythm.ui.profile.adapter.PRhVideoSendGiftsAdapter

import org.json.JSONObject

class PRhVideoSendGiftsDialogFragment : DialogFragment() {

    companion object {
        /**
         * Key under which newInstance stores the Dynamic and onViewCreated reads it back.
         */
        private const val DYNAMIC = "dynamic"

        @JvmStatic
        fun newInstance(dynamic: Dynamic) =
            PRhVideoSendGiftsDialogFragment().apply {
                // Passing the post through arguments rather than a field lets it be read again
                // when the fragment is recreated, which is why Dynamic goes in as Serializable.
                val bundle = Bundle()
                bundle.putSerializable(DYNAMIC, dynamic)
                arguments = bundle
            }
    }

    private var _binding: FragmentDialogVideoSendgiftsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can arrive late
     * must check _binding first, as setUserInfo does.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; until then every apiProvider?. call does nothing.
     */
    private var apiProvider: UserApiProvider? = null

    private var dynamic: Dynamic? = null

    /**
     * Reused for every profile load; setUserInfo clears it before OtherUtils.userTag fills it
     * again.
     */
    private val userTagList = mutableListOf<ChatMsgUserTag>()

    private val adapter by lazy { PRhVideoSendGiftsAdapter() }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.tvSendGiftTitle.text = TranslateResource.getStringResources("reward_guide_text")
        binding.rvGiftList.layoutManager = GridLayoutManager(context, 3)
        // Keeps a single spacing decoration; a second one would add its 8dp spacing again.
        if (binding.rvGiftList.itemDecorationCount == 0) {
            binding.rvGiftList.addItemDecoration(GridSpacingItemDecoration(ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), false))
        }
        binding.rvGiftList.adapter = adapter
        // Tapping a different cell moves the selected look from the old cell to the new one by
        // editing the bound views directly. Tapping the cell that is already selected does
        // nothing.
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.selectPosition != position) {
                // Returns null when the previously selected cell is not currently bound, for
                // example after scrolling off screen.
                val lastView =  adapter.getViewByPosition(adapter.selectPosition, R.id.n4)
                lastView?.let {
                    it.setBackgroundResource(R.drawable.bg_item_video_gift_normal)
                    it.findViewById<TextView>(R.id.bzx).visibility = View.GONE
                    it.findViewById<TextView>(R.id.btu).visibility = View.VISIBLE
                    val tvNum = it.findViewById<View>(R.id.af_)
                    val layoutParams = tvNum.layoutParams as ConstraintLayout.LayoutParams
                    // Restores the 10dp top margin that the selected state sets to 0 below.
                    layoutParams.topMargin = ScreenUtil.dp2px(10)
                    tvNum.layoutParams = layoutParams
                    PressEffectUtil.removePressEffect(it.findViewById(R.id.bzx))
                } ?: kotlin.run {
                    // The old cell cannot be restyled directly, so it is rebound instead. The
                    // rebind happens on a later layout pass, after selectPosition has already been
                    // moved below.
                    adapter.notifyItemChanged(adapter.selectPosition)
                }
                view.setBackgroundResource(R.drawable.bg_item_video_gift_select)
                view.findViewById<TextView>(R.id.bzx).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.btu).visibility = View.GONE
                val tvNum = view.findViewById<View>(R.id.af_)
                val layoutParams = tvNum.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
                tvNum.layoutParams = layoutParams
                PressEffectUtil.addPressEffect(view.findViewById(R.id.bzx))
                // Updated last so the lookups above still find the previous selection. Example:
                // with 0 selected, tapping 2 restyles cell 0 as normal, styles cell 2 as selected,
                // then sets selectPosition to 2.
                adapter.selectPosition = position
            }
        }
        // Only child clicks on the bzx view are handled; the gift is taken from the clicked
        // position, not from selectPosition.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.bzx -> {
                    // With no post loaded, the send is skipped entirely.
                    dynamic?.let { dynamic ->
                        GiftProvider.service.sendVideoGift(
                            scope = viewLifecycleOwner.lifecycle.coroutineScope,
                            videoId = dynamic.id.toString(),
                            uid = dynamic.uid.toString(),
                            giftId = item.id.toString(),
                            result = {
                                if (it.isEmpty()) return@sendVideoGift
                                val jsonObject = JSONObject(it)
                                if (jsonObject.has("gift_log")) {
                                    // Vote toasts appear only for gifts that add votes. canAddLike
                                    // is read from the item as it was before this send: 0 shows
                                    // the empty message, and any other value shows the obtained
                                    // message.
                                    if (item.addLike > 0) {
                                        if (item.canAddLike == 0) {
                                            ToastUtils.showToast(TranslateResource.getStringResources("activity_vote_empty"))
                                        } else {
                                            ToastUtils.showToast(TranslateResource.getStringResources("activity_vote_obtained"))
                                        }
                                    }
                                    // Posts this fragment's own Dynamic object, not data from the
                                    // response, so observers of videoDetailLiveData are told about
                                    // this post.
                                    PRhVideoDetailActivity.videoDetailLiveData.postValue(this@PRhVideoSendGiftsDialogFragment.dynamic)
                                    val giftLogJson: JSONObject = jsonObject.getJSONObject("gift_log")
                                    // The gift log is parsed only to decide which branch follows:
                                    // gifts with any video or pag effect are forwarded as a
                                    // message, and the rest play the local animation.
                                    val giftItem = JSONUtil.fromJSON(giftLogJson, GiftList.GiftItem::class.java)
                                    //显示房间礼物动效
                                    if (!giftItem.video_effect_540p.isNullOrEmpty() ||
                                        !giftItem.video_effect_1080p.isNullOrEmpty() ||
                                        !giftItem.pag_resource.isNullOrEmpty()) {
                                        // 显示特效
                                        // 礼物特效 发送消息
                                        CommonApp.imBridge?.sentGiftMessage(dynamic.uid.toString(), jsonObject.getString("gift_log"), 3)
                                        // 关闭弹窗
                                        if (isAdded) {
                                            // The response can arrive after the dialog has been
                                            // removed, so dismissal is guarded by isAdded.
                                            dismissAllowingStateLoss()
                                        }
                                    } else {
                                        // 直接飞到头像
                                        updateVoteTag(dynamic, item)
                                        // Without an activity the animation is skipped, but the
                                        // vote tags are still refreshed just above.
                                        if (activity != null) {
                                            // The animation starts from the bound icon in the
                                            // clicked cell; if that cell is not bound, nothing is
                                            // animated. Otherwise the icon scales by 0.5 over 500
                                            // ms toward the avatar.
                                            val startViewAni: ImageView? = adapter.getViewByPosition(position, R.id.af_) as ImageView?
                                            if (startViewAni != null) {
                                                AnimatorUtil.scaleAndTranslationAnimator(binding.root, item.icon, startViewAni, binding.ivAvatar, 0.5F, 500L)
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        // Both close controls dismiss the dialog the same way.
        binding.ivDialogClose.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        binding.vClose.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        binding.tvRewardRecipients.onClick {
            dynamic?.let {
                // Opens the supporter list only when OtherUtils.assertValidRequest accepts the
                // current activity.
                if (OtherUtils.assertValidRequest(activity)) {
                    activity?.let { activity ->
                        val fragment = PRhVideoGiveGiftListDialogFragment.newInstance(it)
                        val dialog: Dialog? = fragment.getDialog()
                        if (dialog == null || !dialog.isShowing) {
                            fragment.show(activity.supportFragmentManager, "videoSendGiftsDialogFragment")
                        }
                    }
                }
            }
        }
        // Copies the eight counter and like fields from an update for the same post id into the
        // held Dynamic. Updates for other posts, or any update while no post is loaded, are
        // ignored.
        PRhVideoDetailActivity.dynamicLiveData.observe(viewLifecycleOwner) {
            if (dynamic != null && dynamic?.id == it.id) {
                dynamic?.votes_count = it.votes_count
                dynamic?.is_c_vote = it.is_c_vote
                dynamic?.tip_count = it.tip_count
                dynamic?.tip_user_count = it.tip_user_count
                dynamic?.tip_total_amount = it.tip_total_amount
                dynamic?.share_count = it.share_count
                dynamic?.is_like = it.is_like
                dynamic?.like_count = it.like_count
                dynamic?.let { _dynamic ->
                    binding.tvRewardRecipients.text = SpannedString(SpannableStringBuilder().apply {
                        // Redraws the supporter count in #9463E9, while loadData first draws it in
                        // #FF3167.
                        addText(_dynamic.tip_user_count.toString(), ColorSpan("#9463E9"))
                        addText(TranslateResource.getStringResources("supporter"), ColorSpan("#999999"))
                    })
                }
            }
        }
    }

    /**
     * Draws the supporter count from the passed Dynamic, then starts two independent requests for
     * the author's profile and the gift list. Both error handlers are empty, so a failure leaves
     * those views unfilled.
     */
    private fun loadData() {
        dynamic?.let { dynamic ->
            binding.tvRewardRecipients.text = SpannedString(SpannableStringBuilder().apply {
                addText(dynamic.tip_user_count.toString(), ColorSpan("#FF3167"))
                addText(TranslateResource.getStringResources("supporter"), ColorSpan("#999999"))
            })
            apiProvider?.getUserInfo(dynamic.uid.toString(), onResultCallback = { userInfo ->
                setUserInfo(userInfo)
            }, onCallBackError = {

            })
            // Replaces the whole list; updateVoteTag later pairs its results with these positions
            // by index.
            apiProvider?.videoGiftList(videoId = dynamic.id.toString(), activityId = dynamic.activity_id.toString(), onResultCallback = {
                adapter.setList(it)
            }, onCallBackError = {

            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUserInfo(userInfo: UserInfo) {
        // The profile callback may arrive after onDestroyView has cleared the binding.
        if (_binding == null) return
        userTagList.clear()
        OtherUtils.userTag(userInfo, userTagList, binding.tvNicknameAndTag, context)
        // A value of 0 hides the icon; any other value shows it and makes a tap show the profile_g
        // text.
        if (userInfo.globalCountryIcon == 0) {
            binding.ivGlobalCountryIcon.visibility = View.GONE
        } else {
            binding.ivGlobalCountryIcon.visibility = View.VISIBLE
            binding.ivGlobalCountryIcon.onClick {
                ToastUtils.showToast(TranslateResource.getStringResources("profile_g"))
            }
        }
        //星钻客户不为空
        if (userInfo.coinSeller == 0) {
            binding.ivCoinSeller.visibility = View.GONE
        } else {
            binding.ivCoinSeller.visibility = View.VISIBLE
            // Reached only when coinSeller is nonzero; the level picks the badge image.
            binding.ivCoinSeller.setImageResource(getCoinSellerImageResource(userInfo.coinSellerLevel))
        }
        //设置警察标签
        if (userInfo.group == "police") {
            binding.ivPolice.visibility = View.VISIBLE
        } else {
            binding.ivPolice.visibility = View.GONE
        }
        //设置管理员标签
        binding.ivAdmin.visibility = if (userInfo.is_admin == 1) View.VISIBLE else View.GONE
        //头像
        ImageLoader.displayImage(binding.ivAvatar.context, userInfo.avatar, binding.ivAvatar, 168, 168, false)
        //头像框
        val avatarFrame = userInfo.avatarFrame
        OtherUtils.loadAvatarFrame(avatarFrame, binding.ivAvatarFrame, binding.pvAvatarFrame, binding.ivStroke)
        //性别和年龄
        binding.genderAndAge.setGenderAge(userInfo.gender, userInfo.age.toString(), 1)
        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(userInfo.country_number)
        // A null or empty nice_number shows the plain "id:" + uid text. Otherwise the nice number
        // is shown in DDIN bold, and tapping it copies the number to the clipboard.
        if (userInfo.nice_number.isNullOrEmpty()) {
            binding.tvId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            binding.tvId.text = "id:" + userInfo.uid
        } else {
            binding.tvId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
            binding.viewNiceNumber.tvNiceNumber.setTypeface(FontsUtil.getDDINExpBold())
            binding.viewNiceNumber.tvNiceNumber.text = userInfo.nice_number
            binding.viewNiceNumber.root.onClick {
                it.context?.let {
                    OtherUtils.copyToClipboard(it, userInfo.nice_number)
                    ToastUtils.showToast(it.getString(R.string.copy_success))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateVoteTag(dynamic: Dynamic?, item: VideoGiftEntity): Unit {
        // Refreshes only when the sent gift adds votes, could still add them before this send, and
        // a post is known.
        if (item.addLike > 0 && item.canAddLike > 0 && dynamic != null) {
            // Updates the existing items and bound views in place, pairing the i-th returned entry
            // with the i-th adapter item. This relies on the response being in the same order as
            // the shown list. Calling setList instead would rebind every cell.
            apiProvider?.videoGiftList(videoId = dynamic.id.toString(), activityId = dynamic.activity_id.toString(), onResultCallback = {
                it.forEachIndexed { index, videoGiftEntity ->
                    val gift = adapter.getItem(index)
                    gift.addLike = videoGiftEntity.addLike
                    gift.canAddLike = videoGiftEntity.canAddLike
                    // Cells that are not bound give null views, so the safe calls skip them; only
                    // their model fields change.
                    val tagView: LinearLayout? = adapter.getViewByPosition(index, R.id.aqf) as LinearLayout?
                    val valueView: TextView? = adapter.getViewByPosition(index, R.id.c35) as TextView?
                    val iconView: ImageView? = adapter.getViewByPosition(index, R.id.ako) as ImageView?
                    if (gift.addLike > 0) {
                        tagView?.visibility = View.VISIBLE
                        valueView?.typeface = FontsUtil.getDDINExpBold()
                        // Example: addLike 3 shows "+3". canAddLike then picks the active or the
                        // no-vote background and icon.
                        valueView?.text = "+" + gift.addLike
                        if (gift.canAddLike > 0) {
                            tagView?.setBackgroundResource(R.drawable.bg_vote_tag)
                            iconView?.setImageResource(R.drawable.ic_vote_12dp)
                        } else {
                            tagView?.setBackgroundResource(R.drawable.bg_vote_tag_no)
                            iconView?.setImageResource(R.drawable.ic_un_vote_12dp)
                        }
                    } else {
                        tagView?.visibility = View.GONE
                    }
                }
            }, onCallBackError = {

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the hc style with no title. isCancelable lets back press close the dialog.
        setStyle(STYLE_NO_TITLE, R.style.hc)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView runs here, before onViewCreated sets dynamic. It works because its listeners
        // read dynamic only when they fire.
        _binding = FragmentDialogVideoSendgiftsBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late callbacks can detect that the view is gone.
        _binding = null
    }

    /**
     * 保证宽度占满屏幕
     */
    override fun onStart() {
        // The window is adjusted on every start, after it exists: it sits at the bottom, spans the
        // full width, is dimmed by 0.1 and uses the hb animations.
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            dialog.setCanceledOnTouchOutside(true) //保证点击外部可消失
            if (window != null) {
                val activity: Activity? = activity
                // Window changes are skipped while the host activity is finishing or destroyed.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (activity.windowManager != null) {
                        val params = window.attributes
                        params.gravity = Gravity.BOTTOM
                        params.width = WindowManager.LayoutParams.MATCH_PARENT
                        window.setAttributes(params)
                        window.setDimAmount(0.1F)
                        window.setWindowAnimations(R.style.hb)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to the lifecycle owner obtained from the context.
        apiProvider = UserApiProvider(context?.getLifecycleOwner())
        arguments?.let {
            // If the arguments have no Dynamic, dynamic stays null and loadData does nothing.
            dynamic = it.getSerializable(DYNAMIC) as Dynamic?
        }
        loadData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes any fragment already registered under the same tag before showing, so repeated
        // calls do not stack dialogs.
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(existingFragment)
            transaction.commitAllowingStateLoss()
        }
        try {
            // super.show throws IllegalStateException once the manager has saved its state. Here
            // it is printed instead of crashing, and the dialog is simply not shown.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun getCoinSellerImageResource(coinSellerLevel: Int): Int {
        // Level 2 and level 3 have their own badges; every other value, including 1 and 0, falls
        // back to the level 1 badge.
        return when (coinSellerLevel) {
            2 -> {
                R.drawable.ic_coin_seller_2
            }

            3 -> {
                R.drawable.ic_coin_seller_3
            }

            else -> {
                R.drawable.ic_coin_seller_1
            }
        }
    }
}
