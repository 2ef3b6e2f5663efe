/*
 * Shows a bottom-anchored dialog with a three-column gift grid for one theme-event video, lets the
 * user send a gift to the user given by toUid, and shows that user's profile header. The arguments
 * bundle carries VideoSendGiftsDialogParams. onCreateView inflates the binding and creates
 * apiProvider, and onViewCreated then reads the params and calls loadData; loadData depends on
 * both, so that order matters. Tapping an item moves the selection highlight, and tapping its send
 * button calls sendGift. A reply containing gift_log is handled as either a simple gift (fly
 * animation and vote-tag refresh) or a complex gift (IM message, then dismiss), and the shared
 * view model is notified in both cases.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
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
import com.belviria.common.utils.isNotNull
import com.belviria.common.utils.spannable.ColorSpan
import com.belviria.common.utils.spannable.addText
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.ChatMsgUserTag
import com.model.GiftList
import com.model.UserInfo
import com.model.VideoGiftEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoSendgiftsBinding
import com.renmeza.Rhythm.ui.mine.editprofile.shareViewModels
import com.renmeza.Rhythm.ui.profile.adapter.PRhVideoSendGiftsAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import java.io.Serializable

class PRhThemeEventSendGiftsDialogFragment : DialogFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so it is non-null only while the view exists.
     */
    private var _binding: FragmentDialogVideoSendgiftsBinding? = null

    /**
     * Throws if read outside the view lifecycle. For this reason setUserInfo checks _binding
     * itself before touching any view.
     */
    private val binding: FragmentDialogVideoSendgiftsBinding
        get() = _binding!!

    /**
     * Created lazily once per fragment. The click listener below reads and writes its
     * selectPosition to track which grid cell is highlighted.
     */
    internal val adapter: PRhVideoSendGiftsAdapter by lazy { PRhVideoSendGiftsAdapter() }
    /**
     * Shared model obtained by a string key. sendGift notifies it with the video id and
     * IDENTITY_TAG after every gift_log reply.
     */
    private val shareViewModel: ThemeEventShareViewModel by shareViewModels("ThemeEventShareViewModel")
    /**
     * Null until onViewCreated reads it from the arguments. Every path that needs it returns early
     * or skips work when it is null.
     */
    private var params: VideoSendGiftsDialogParams? = null
    /**
     * Built in onCreateView with viewLifecycleOwner, so it exists before loadData runs from
     * onViewCreated.
     */
    private var apiProvider: UserApiProvider? = null

    companion object {
        // 参数Key
        private const val THEME_EVENT_SEND_GIFT_LIST_PARAMS = "THEME_EVENT_SEND_GIFT_LIST_PARAMS"
        /**
         * Sent as the source tag with notifyItemDataChanged so the update is marked as coming from
         * this dialog.
         */
        private const val IDENTITY_TAG = "ThemeEventSendGiftsDialogFragment"

        @JvmStatic
        fun newInstance(
            params: VideoSendGiftsDialogParams,
        ): PRhThemeEventSendGiftsDialogFragment {
            // Params travel in the arguments bundle rather than a constructor, because Fragment
            // arguments are kept when the system recreates the fragment.
            val fragment = PRhThemeEventSendGiftsDialogFragment()
            val bundle = Bundle()
            // Stored with putSerializable, which is why VideoSendGiftsDialogParams implements
            // Serializable.
            bundle.putSerializable(THEME_EVENT_SEND_GIFT_LIST_PARAMS, params)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(
            toUid: Int,
            videoId: Int,
            activityId: Int,
            tipUserCount: Int
        ): PRhThemeEventSendGiftsDialogFragment {
            // Convenience overload that packs the four ids into a params object and delegates to
            // the bundle-based factory.
            return newInstance(
                VideoSendGiftsDialogParams(
                    toUid, videoId, activityId, tipUserCount
                )
            )
        }
    }

    /*主题活动礼物列表弹框参数*/
    data class VideoSendGiftsDialogParams(
        val toUid: Int,
        val videoId: Int,
        val activityId: Int,
        val tipUserCount: Int
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title and applies the R.style.hc theme before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.hc)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogVideoSendgiftsBinding.inflate(inflater, container, false)
        val view = binding.root
        apiProvider = UserApiProvider(viewLifecycleOwner)
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Window attributes are set here because the dialog's window exists by onStart. Styling is
     * skipped when the activity is finishing or destroyed.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            dialog.setCanceledOnTouchOutside(true)
            val activity = activity
            if (window != null && activity != null && !activity.isDestroyed && !activity.isFinishing
                && activity.windowManager != null
            ) {
                val params = window.attributes
                // Pins the dialog to the bottom edge at full width, with a light 0.1 dim behind it
                // and the R.style.hb enter/exit animations.
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setDimAmount(0.1f)
                window.setWindowAnimations(R.style.hb)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // The safe cast means a missing or wrong-typed argument leaves params null, and
            // loadData then returns without loading anything.
            params = getSerializable(THEME_EVENT_SEND_GIFT_LIST_PARAMS) as? VideoSendGiftsDialogParams
        }
        // Needs binding and apiProvider, both of which onCreateView sets before this callback
        // runs.
        loadData()
    }

    /**
     * First removes any fragment already registered under the same tag, so a repeated show
     * replaces it instead of stacking a second dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val prev = manager.findFragmentByTag(tag)
        if (prev != null) {
            val ft = manager.beginTransaction()
            ft.remove(prev)
            ft.commitAllowingStateLoss()
        }
        // super.show commits a transaction that throws IllegalStateException after the host saved
        // its state. The exception is caught and printed, so in that case the dialog simply does
        // not appear.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.tvSendGiftTitle.text = TranslateResource.getStringResources("reward_guide_text")
        binding.rvGiftList.layoutManager = GridLayoutManager(context, 3)
        // The count check stops the 8dp grid spacing from being added twice to the same
        // RecyclerView.
        if (binding.rvGiftList.itemDecorationCount == 0) {
            binding.rvGiftList.addItemDecoration(
                GridSpacingItemDecoration(
                    ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), false
                )
            )
        }
        binding.rvGiftList.adapter = adapter
        adapter.run {
            // Moves the highlight from adapter.selectPosition to the tapped cell, and does nothing
            // if the same cell is tapped again. If the old cell's view is on screen, it is reset
            // in place; otherwise notifyItemChanged rebinds it. For example, with cell 0 selected
            // and cell 4 tapped, cell 0 gets the normal background, hides the send button, shows
            // its label and restores a 10dp tag margin. Cell 4 gets the selected background, a
            // visible send button with press effect, and a 0 tag margin.
            setOnItemClickListener { _, view, position ->
                if (selectPosition != position) {
                    getViewByPosition(selectPosition, R.id.n4)?.let {
                        it.setBackgroundResource(R.drawable.bg_item_video_gift_normal)
                        it.findViewById<TextView>(R.id.bzx).visibility = View.GONE
                        it.findViewById<TextView>(R.id.btu).visibility = View.VISIBLE
                        val addLikeTagView = it.findViewById<View>(R.id.af_)
                        val layoutParams =
                            addLikeTagView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = ScreenUtil.dp2px(10)
                        addLikeTagView.layoutParams = layoutParams

                        val tvSendView = it.findViewById<View>(R.id.bzx)
                        PressEffectUtil.removePressEffect(tvSendView)
                    } ?: notifyItemChanged(selectPosition)
                    view.setBackgroundResource(R.drawable.bg_item_video_gift_select)
                    view.findViewById<TextView>(R.id.bzx).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.btu).visibility = View.GONE
                    val addLikeTagView = view.findViewById<View>(R.id.af_)
                    val layoutParams =
                        addLikeTagView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 0
                    addLikeTagView.layoutParams = layoutParams

                    val tvSendView = view.findViewById<View>(R.id.bzx)
                    PressEffectUtil.addPressEffect(tvSendView)
                    selectPosition = position
                }
            }
            // Only taps on the send button (bzx) send a gift, and nothing is sent while params is
            // null.
            setOnItemChildClickListener { _, view, position ->
                val videoGiftEntity = getItem(position)
                if (view.id == R.id.bzx) {
                    params?.let { sendGift(it, videoGiftEntity, position) }
                }
            }
        }

        // Both the close icon and the vClose area dismiss the dialog. The isAdded check avoids
        // dismissing a fragment that is no longer attached.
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

        binding.tvRewardRecipients.run {
            // Opens the reward ranking dialog with the same four ids. It returns early without
            // params or an activity, or when OtherUtils rejects the activity.
            setOnClickListener {
                val paramsCopy = params
                val forceActivity = activity
                if (paramsCopy == null || forceActivity == null) return@setOnClickListener
                if (!OtherUtils.assertValidRequest(forceActivity)) return@setOnClickListener

                val dialog = PRhThemeEventRewardRankingListDialogFragment.newInstance(
                    paramsCopy.toUid,
                    paramsCopy.videoId,
                    paramsCopy.activityId,
                    paramsCopy.tipUserCount
                )
                if (dialog.dialog != null && dialog.dialog?.isShowing == true) return@setOnClickListener
                dialog.show(forceActivity.supportFragmentManager, "videoSendGiftsDialogFragment")
            }
        }
    }


    /**
     * Fills the supporter line, then starts two independent requests: user info, where errors are
     * ignored, and the gift list. The gift-list flow is collected in the fragment's
     * lifecycleScope.
     */
    private fun loadData() {
        val paramsCopy = params ?: return
        binding.apply {
            // Builds a two-colour label. With tipUserCount 12, the text is "12" in purple followed
            // by the translated supporter text in grey.
            tvRewardRecipients.text = buildSpannedString {
                addText(paramsCopy.tipUserCount.toString(), ColorSpan("#9463E9"))
                addText(TranslateResource.getStringResources("supporter"), ColorSpan("#999999"))
            }
        }
        apiProvider?.getUserInfo(
            paramsCopy.toUid.toString(),
            onResultCallback = { userInfo -> setUserInfo(userInfo) },
            onCallBackError = {})
        apiProvider?.videoGiftList(
            paramsCopy.videoId.toString(),
            paramsCopy.activityId.toString()
        )?.onEach {
            when (it) {
                is NetworkResult.SuccessResult -> {
                    // The unchecked cast to a gift list is inside try, so an unexpected payload is
                    // printed and written to the gift log instead of crashing.
                    try {
                        val giftList = it.data as MutableList<VideoGiftEntity>
                        adapter.setList(giftList)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                is NetworkResult.FailedResult -> {
                    it.throwable
                }
            }
        }?.launchIn(lifecycleScope)
    }

    @SuppressLint("SetTextI18n")
    private fun setUserInfo(userInfo: UserInfo) {
        // The user-info callback can arrive after onDestroyView. Returning here avoids touching a
        // null binding.
        if (_binding == null) return
        // Cleared first so tags from an earlier call are not appended a second time.
        userTagList.clear()
        OtherUtils.userTag(userInfo, userTagList, binding.tvNicknameAndTag, context)

        // Each badge is shown only for a non-zero or matching flag: the country icon, which shows
        // a toast when tapped, the coin seller, police group and is_admin == 1.
        if (userInfo.globalCountryIcon == 0) {
            binding.ivGlobalCountryIcon.visibility = View.GONE
        } else {
            binding.ivGlobalCountryIcon.visibility = View.VISIBLE
            binding.ivGlobalCountryIcon.onClick {
                ToastUtils.showToast(TranslateResource.getStringResources("profile_g"))
            }
        }
        if (userInfo.coinSeller == 0) {
            binding.ivCoinSeller.visibility = View.GONE
        } else {
            binding.ivCoinSeller.visibility = View.VISIBLE
            // Levels 1 to 3 map to their own icons, and any other level falls back to the level-1
            // icon.
            binding.ivCoinSeller.setImageResource(getCoinSellerImageResource(userInfo.coinSellerLevel))
        }
        if (userInfo.group == "police") {
            binding.ivPolice.visibility = View.VISIBLE
        } else {
            binding.ivPolice.visibility = View.GONE
        }
        if (userInfo.is_admin == 1) {
            binding.ivAdmin.visibility = View.VISIBLE
        } else {
            binding.ivAdmin.visibility = View.GONE
        }


        // Loads the avatar at 168 by 168, then the avatar frame into its image, frame view and
        // stroke views.
        ImageLoader.displayImage(
            binding.ivAvatar.context,
            userInfo.avatar,
            binding.ivAvatar,
            168,
            168,
            false
        )
        OtherUtils.loadAvatarFrame(
            userInfo.avatarFrame,
            binding.ivAvatarFrame,
            binding.pvAvatarFrame,
            binding.ivStroke
        )
        // The gender and age view is updated only when gender is set, so it otherwise keeps its
        // previous content.
        if (userInfo.gender.isNotNull()) {
            binding.genderAndAge.setGenderAge(userInfo.gender, userInfo.age.toString(), 1)
        }
        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(userInfo.country_number)

        // A non-empty nice_number replaces the plain id, uses the DDINExp bold font, and copies
        // itself to the clipboard with a toast when tapped. Otherwise the text shows "id:"
        // followed by uid.
        if (userInfo.nice_number?.isNotEmpty() == true) {
            binding.tvId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
            binding.viewNiceNumber.tvNiceNumber.typeface = FontsUtil.getDDINExpBold()
            binding.viewNiceNumber.tvNiceNumber.text = userInfo.nice_number
            binding.viewNiceNumber.root.onClick {
                OtherUtils.copyToClipboard(it.context, userInfo.nice_number)
                ToastUtils.showToast(it.context.getString(R.string.copy_success))
            }
        } else {
            binding.tvId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            binding.tvId.text = "id:${userInfo.uid}"
        }
    }

    /**
     * Fetches the gift list again and copies addLike and canAddLike into the adapter's items by
     * index, not by gift id. It then redraws the vote tag of each on-screen cell in place. For
     * cells that are off screen, getViewByPosition returns null and only the item fields change.
     */
    @SuppressLint("SetTextI18n")
    private fun updateVoteTag(
        params: VideoSendGiftsDialogParams,
        videoGiftEntity: VideoGiftEntity
    ) {
        apiProvider?.videoGiftList(
            params.videoId.toString(),
            params.activityId.toString()
        )?.onEach {
            when (it) {
                is NetworkResult.SuccessResult -> {
                    try {
                        val giftList = it.data as MutableList<VideoGiftEntity>
                        giftList.forEachIndexed { index, giftEntity ->
                            val adapterGiftEntity = adapter.getItem(index)
                            adapterGiftEntity.addLike = giftEntity.addLike
                            adapterGiftEntity.canAddLike = giftEntity.canAddLike
                            val addLikeTagView: LinearLayout? =
                                adapter.getViewByPosition(index, R.id.aqf) as LinearLayout?
                            val addLikeView: TextView? =
                                adapter.getViewByPosition(index, R.id.c35) as TextView?
                            val addLikeIconView: ImageView? =
                                adapter.getViewByPosition(index, R.id.ako) as ImageView?
                            if (adapterGiftEntity.addLike > 0) {
                                addLikeTagView?.visibility = View.VISIBLE
                                addLikeView?.typeface = FontsUtil.getDDINExpBold()
                                addLikeView?.text = "+${adapterGiftEntity.addLike}"
                                if (adapterGiftEntity.canAddLike > 0) {
                                    addLikeTagView?.setBackgroundResource(R.drawable.bg_vote_tag)
                                    addLikeIconView?.setImageResource(R.drawable.ic_vote_12dp)
                                } else {
                                    addLikeTagView?.setBackgroundResource(R.drawable.bg_vote_tag_no)
                                    addLikeIconView?.setImageResource(R.drawable.ic_un_vote_12dp)
                                }
                            } else {
                                addLikeTagView?.visibility = View.GONE
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                is NetworkResult.FailedResult -> {
                    it.throwable
                }
            }
        }?.launchIn(lifecycleScope)
    }

    /**
     * Sends the gift in the view lifecycle's coroutine scope. An empty reply is ignored, and only
     * a reply with a gift_log key is processed and then announced to the shared view model.
     */
    private fun sendGift(
        params: VideoSendGiftsDialogParams,
        videoGiftEntity: VideoGiftEntity,
        position: Int
    ) {
        GiftProvider.getService().sendVideoGift(
            viewLifecycleOwner.lifecycle.coroutineScope,
            videoId = params.videoId.toString(),
            uid = params.toUid.toString(),
            giftId = videoGiftEntity.id.toString()
        ) {
            if (it.isEmpty()) return@sendVideoGift
            val response = JSONObject(it)
            if (response.has("gift_log")) {
                handleGiftResponse(response, params, videoGiftEntity, position)
                shareViewModel.notifyItemDataChanged(params.videoId, IDENTITY_TAG)
            }
        }
    }

    /**
     * Shows the vote toast first when the gift carries votes, then parses gift_log. The !! throws
     * if parsing returns null.
     */
    private fun handleGiftResponse(
        response: JSONObject,
        params: VideoSendGiftsDialogParams,
        videoGiftEntity: VideoGiftEntity,
        position: Int
    ) {
        if (videoGiftEntity.addLike > 0) {
            handleLikeLogic(videoGiftEntity)
        }

        val giftItem = JSONUtil.fromJSON(
            response.getJSONObject("gift_log"),
            GiftList.GiftItem::class.java
        )!!

        // A gift with no video or PAG effect counts as simple and stays in the dialog. Any gift
        // with an effect counts as complex and goes through the IM bridge.
        when {
            isSimpleGift(giftItem) -> handleSimpleGift(params, videoGiftEntity, position)
            else -> handleComplexGift(params, response)
        }
    }

    /**
     * Reads canAddLike as it was before this send. A value of 0 shows the "vote empty" message,
     * and any other value shows "vote obtained".
     */
    private fun handleLikeLogic(videoGiftEntity: VideoGiftEntity) {
        if (videoGiftEntity.canAddLike == 0) {
            ToastUtils.showToast(TranslateResource.getStringResources("activity_vote_empty"))
        } else {
            ToastUtils.showToast(TranslateResource.getStringResources("activity_vote_obtained"))
        }
    }

    private fun handleSimpleGift(
        params: VideoSendGiftsDialogParams,
        videoGiftEntity: VideoGiftEntity,
        position: Int
    ) {
        // Vote tags are refetched only when the gift carries votes and can still add them. With
        // canAddLike 0 the tags keep their current state.
        if (videoGiftEntity.addLike > 0 && videoGiftEntity.canAddLike > 0) {
            updateVoteTag(params, videoGiftEntity)
        }
        // Animates the tapped cell's af_ image toward the avatar with the 0.5 and 500 arguments.
        // This is skipped when the fragment has no activity or the cell is off screen.
        if (activity != null) {
            adapter.getViewByPosition(position, R.id.af_)?.let {
                AnimatorUtil.scaleAndTranslationAnimator(
                    binding.root,
                    videoGiftEntity.icon,
                    it as ImageView,
                    binding.ivAvatar,
                    0.5f,
                    500
                )
            }
        }
    }

    /**
     * Passes the raw gift_log JSON string and the argument 3 to the IM bridge, then closes the
     * dialog. If imBridge is null, no message is sent but the dialog still closes.
     */
    private fun handleComplexGift(
        params: VideoSendGiftsDialogParams,
        jsonObject: JSONObject
    ) {
        CommonApp.imBridge?.sentGiftMessage(
            params.toUid.toString(),
            jsonObject.getString("gift_log"),
            3
        )
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun isSimpleGift(giftItem: GiftList.GiftItem): Boolean {
        // True only when the 540p video, 1080p video and PAG resource are all null or empty. For
        // example, a gift with just a 1080p video is complex.
        return (giftItem.video_effect_540p.isNullOrEmpty() && giftItem.video_effect_1080p.isNullOrEmpty() && giftItem.pag_resource.isNullOrEmpty())
    }

    @DrawableRes
    private fun getCoinSellerImageResource(coinSellerLevel: Int): Int {
        return when (coinSellerLevel) {
            1 -> R.drawable.ic_coin_seller_1
            2 -> R.drawable.ic_coin_seller_2
            3 -> R.drawable.ic_coin_seller_3
            else -> R.drawable.ic_coin_seller_1
        }
    }

    /**
     * Declared last but still initialised during construction. It is used only from setUserInfo,
     * which runs much later.
     */
    private val userTagList: MutableList<ChatMsgUserTag> = ArrayList()
}
