/*
 * Provides the setup screen a host sees before going live: it inflates its layout only when
 * LiveActivity is heading to a broadcast, and it wires the cover, share target, live or party
 * mode, seat count, media type, title, room type and game. On attach it loads the cover, the push
 * video config, the last start info and a default sticker. The last start info then triggers the
 * room type and game lists. Tapping start validates the form, posts the start request, and parses
 * the room server from the reply. It then joins the SDK room, and roomInSuccuss finishes the
 * switch to LIVE. State is shared with LiveRoomManager (openLocalVideo, prepareRoomType,
 * roomGameId, videoCall) and through the LiveMode and Status values posted on
 * CommonApp.liveBridge.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.dialog.SwitchLiveThemeDialog
import com.mivotec.chat.livewidget.dialog.share.room.LiveShareDialogFragment
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.databinding.LayoutLivePrepareBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.adapter.GameTypeAdapter
import com.mivotec.chat.refactor.module.live.adapter.LivingTypeAdapter
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.belviria.common.utils.lifecycleOwner
import com.belviria.common.utils.spannable.addLocalImage
import com.belviria.common.utils.spannable.addText
import com.belviria.common.widget.NoDoubleClickListener
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.model.AnchorIconsItem
import com.model.GameListEntity
import com.model.RoomLastEntity
import com.model.UserInfo
import com.norravo.common.effect.EffectStickerHandler
import java.io.File
import org.json.JSONObject

/**
 * The suppressed lint warnings cover the whole-list notifyDataSetChanged calls on the game adapter
 * and the plain getDrawable call used for the agreement checkbox icon.
 */
@SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
class LivePrepareView @JvmOverloads constructor(
    cxt: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BaseLiveView(cxt, attributeSet, defStyle) {

    /**
     * Set from the server's room_cover in refreshRoomCover, or set to true after a successful
     * upload; both the start button and onStartLive refuse to go live while it is false.
     */
    private var hasCover = false
    /**
     * -1 means no share target is picked; otherwise it holds the checkbox index plus one in
     * shareViews order, so Facebook is 1 and Line is 4. It is handed to the share dialog after
     * going live.
     */
    private var shareType = -1
    /**
     * Room type id; -1 until the type adapter reports a pick or the last start's roomTag restores
     * it. Start is refused while it is -1, and it is sent as room_tag.
     */
    private var liveType = -1
    /**
     * Sent as party_mode; it also decides whether the camera is on and whether the 16-seat option
     * is offered. It is restored from the last start's partyMode.
     */
    private var partyMediaModel = 0 //0 视频 1语音
    /**
     * Compared against the literals "4", "6", "9" and "16" in partyRoomUI and showParty16View. The
     * seat_count actually sent is derived from the posted LiveMode, not from this string.
     */
    private var partySeatCount = "4" //默认四人
    /**
     * Game id to preselect once the game list arrives; an empty string means nothing to preselect.
     */
    private var mGameId = ""
    /**
     * Adapter whose lastPosition is the selected row; row 0 is the placeholder that getGameList
     * inserts to mean no game.
     */
    private val gameAdapter by lazy { GameTypeAdapter() }

    /**
     * Only inflated when the context is a LiveActivity with isToLive set; otherwise it stays
     * uninitialized, and the attach and detach hooks check for that before touching it.
     */
    private lateinit var binding: LayoutLivePrepareBinding

    /**
     * The cast runs at construction even when init skips inflation, so this view can only be
     * created with a LiveActivity as its context.
     */
    private val viewModel: LiveRoomViewModel = (context as LiveActivity).viewModel

    init {
        // Outside a go-live LiveActivity nothing is inflated or wired, and the view stays empty.
        if (cxt is LiveActivity && cxt.isToLive) {
            Log.d("liveRoom", "LivePrepareView init")
            binding = LayoutLivePrepareBinding.inflate(LayoutInflater.from(cxt), this)
            // The beauty entry is hidden when the RTC layer reports effects disabled.
            if (!RTCHandle.getEnableEffect()) {
                binding.actionBeforeLiveBeauty.visibility = GONE
            }

            // onStartLive disables this button while the start request is in flight and re-enables
            // it on error. The mode listeners below return early while it is disabled, so the mode
            // cannot change mid-request.
            binding.actionBeforeLiveStart.isEnabled = true

            binding.actionBeforeLiveStart.text = TranslateResource.getStringResources("go_live")
            binding.tvCenterShareTitle.text = TranslateResource.getStringResources("share_to")

            binding.liveNameTitleEd.hint = TranslateResource.getStringResources("input_content")
            binding.checkboxAgreement.text =
                TranslateResource.getStringResources("start_live_agreement")
            binding.tvAgreement.text =
                TranslateResource.getStringResources("lannevex_host_agreement") //主播协议

            binding.switchCamera.onClick {
                LiveRoomManager.liveRoomService?.switchCamera()
            }

            // A pending cover link stored in preferences takes priority: it is routed once and
            // cleared, so the next tap opens the image picker.
            binding.coverLayout.onClick {
                var link = PreferenceManager.getInstance().setLiveCoverLink
                if (link != null && link.isNotEmpty()) {
                    CommonApp.iBridgeListener?.routeUrl(getContext(), link)
                    PreferenceManager.getInstance().setLiveCoverLink = ""
                } else {
                    uploadDatingCover()
                }
            }

            // The order of this list fixes the shareType numbers 1 to 4.
            val shareViews = listOf(
                binding.rgShareFacebook,
                binding.rgShareMessager,
                binding.rgShareWhatsApp,
                binding.rgShareLine
            )
            // Makes the four share boxes behave as a single choice that can also be cleared.
            clearCheckClick(shareViews)

            //美颜
            binding.actionBeforeLiveBeauty.onClick {
                (getContext() as LiveActivity).liveController?.getBeautySettingDialog()?.show()
            }

            //主题
            binding.actionBeforeLiveSkin.onClick {
                // The theme list is fetched on every tap. The dialog is shown only if the context
                // resolves to a usable AppCompatActivity.
                viewModel.getPageTheme { list ->
                    OtherUtils.appCompatActivityValid(context) {
                        SwitchLiveThemeDialog.to(list, it.supportFragmentManager)
                    }
                }
            }

            // The listener is debounced with a 1000 ms window, so a double tap cannot start two
            // requests.
            binding.actionBeforeLiveStart.setOnClickListener(object : NoDoubleClickListener(1000) {
                override fun onNoDoubleClick(v: View) {
                    // The checks run in a fixed order: agreement, then cover, then room type. The
                    // first one that fails shows its own toast and nothing is sent.
                    if (binding.checkboxAgreement.isChecked) {
                        if (hasCover) {
                            if (liveType != -1) {
                                //走开播流程
                                LiveRoomManager.reStart()
                                CommonApp.liveBridge?.postLiveStatusValue(Status.BEFORE_LIVE)
                                LiveStatusLogHelper.writerLog("beforeStartLive准备开始直播")
                                // The host's destination room is keyed by the host's own user id.
                                LiveRoomManager.destRoomId = (PreferenceManager.getInstance().userId).toString()
                                // The loading popup is hidden either in the success callback below
                                // or in onStartLive's error handler.
                                PopLoading.show(v)
                                LiveRoomManager.destRoomId = (PreferenceManager.getInstance().userId).toString()
                                onStartLive { roomServer ->
                                    PopLoading.hide()
                                    // The server picked by the backend is recorded on RTCProvider
                                    // before the SDK room is joined with it.
                                    RTCProvider.serviceRtcType = roomServer
                                    AppsFlyerUtils.addEvent(
                                        "af_start_live",
                                        hashMapOf("roomServer" to roomServer)
                                    )

                                    // Analytics event: live_type is "派对" for a party room and "直播"
                                    // otherwise, and live_title is "有" when the title field has
                                    // text and "无" when it is empty.
                                    AppsFlyerUtils.addEvent(
                                        "prelivepage_live_click",
                                        hashMapOf(
                                            "live_type" to (if (LiveRoomManager.isPartyRoom) "派对" else "直播"),
                                            "live_label" to liveType,
                                            "live_title" to if (binding.liveNameTitleEd.text.toString().isNotEmpty()) "有" else "无"
                                        )
                                    )

                                    AVChatStatusLogHelper.writerLog("主播开播，roomServer：" + roomServer, 1)
                                    (context as? LiveActivity)?.liveController?.sdkRoomIn(
                                        "",
                                        roomServer,
                                        ""
                                    ) {
                                        // roomInSuccuss runs only from the SDK room-in callback,
                                        // so status, CDN push and sharing wait until the room is
                                        // joined.
                                        roomInSuccuss()
                                    }
                                }
                            } else {
                                ToastUtils.showToast(TranslateResource.getStringResources("select_type")) //请选择类型
                            }
                        } else {//上传封面提示
                            ToastUtils.showToast(TranslateResource.getStringResources("please_upload_photo"))
                            // Reposting BEFORE_LIVE keeps this view visible through
                            // onLiveStateChange.
                            CommonApp.liveBridge?.postLiveStatusValue(Status.BEFORE_LIVE)
                        }
                    } else {
                        ToastUtils.showToast(TranslateResource.getStringResources("protocol_lannevex")) //请先阅读并同意主播开播协议
                    }
                }
            })

            binding.tvAgreement.onClick { H5.agreementGirl() }

            binding.rbtnLive.text = TranslateResource.getStringResources("status_living") //直播
            binding.rbtnParty.text = TranslateResource.getStringResources("party") //派对
            binding.tvGameSelect.text =
                TranslateResource.getStringResources("live_game_choose") //游戏选择
            binding.rbtnPartyMediaVideo.text = TranslateResource.getStringResources("text_video") //视频
            binding.rbtnPartyMediaAudio.text = TranslateResource.getStringResources("voice") //语音

            // Switching between live and party is ignored while a start request has the button
            // disabled.
            binding.rgLiveMode.setOnCheckedChangeListener { group, checkedId ->
                if (!binding.actionBeforeLiveStart.isEnabled) return@setOnCheckedChangeListener
                // Live mode hides both party groups and turns the camera on only if it is off, so
                // an already open camera is not toggled again. It also posts LiveMode.LIVE, which
                // onStartLive later maps to seat_count 9.
                if (checkedId == ViewIds.rbtn_live) {//直播点击选项
                    binding.rgPartyMode.visibility = GONE
                    binding.rgPartyMediaMode.visibility = GONE
                    if (!LiveRoomManager.openLocalVideo) {
                        LiveRoomManager.liveRoomService?.switchLocalVideo(true)
                        LiveRoomManager.openLocalVideo = true
                    }
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.LIVE)
                    binding.actionBeforeLiveStart.text =
                        TranslateResource.getStringResources("go_live")
                } else if (checkedId == ViewIds.rbtn_party) {//派对点击选项
                    // partyRoomUI rebuilds the party controls from partyMediaModel and
                    // partySeatCount, so earlier party choices come back.
                    partyRoomUI()
                    binding.actionBeforeLiveStart.text =
                        TranslateResource.getStringResources("held_party")
                }
            }

            // The posted LiveMode, not partySeatCount, is what onStartLive reads for seat_count.
            binding.rgPartyMode.setOnCheckedChangeListener { group, checkedId ->
                if (!binding.actionBeforeLiveStart.isEnabled) return@setOnCheckedChangeListener
                //派对类型选项
                if (checkedId == ViewIds.rbtn_party_person_4) {
                    partySeatCount = "4"
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_4)
                } else if (checkedId == ViewIds.rbtn_party_person_6) {
                    partySeatCount = "6"
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_6)
                } else if (checkedId == ViewIds.rbtn_party_person_9) {
                    partySeatCount = "9"
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_9)
                } else if (checkedId == ViewIds.rbtnPartyPerson16) {
                    partySeatCount = "16"
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_16)
                }
            }

            // The backgrounds and check icon come from the UI provider's resource ids. If there is
            // no provider, the layout defaults stay.
            CommonApp.uiProvider?.run {
                //派对视频选中了
                binding.rbtnPartyMediaVideo.setBackgroundResource(livePartyVideoBgRes)
                binding.rbtnPartyMediaAudio.setBackgroundResource(livePartyAudioBgRes)
                //开始直播
                binding.actionBeforeLiveStart.setBackgroundResource(liveStarLiveBtnRes)

                var check =
                    context.getDrawable(liveCheckRes)?.apply {
                        // setCompoundDrawablesRelative does not size the drawable itself, so
                        // bounds are set to its intrinsic minimum size first; without this the
                        // icon would not show.
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                binding.checkboxAgreement.setCompoundDrawablesRelative(check, null, null, null)
            }

            //派对视频语音选择
            binding.rgPartyMediaMode.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == ViewIds.rbtn_party_media_video) {
                    partyMediaModel = 0
                    showParty16View(false)
                } else if (checkedId == ViewIds.rbtn_party_media_audio) {
                    partyMediaModel = 1
                    showParty16View(true)
                }
                LiveRoomManager.liveRoomService?.switchLocalVideo(0 == partyMediaModel)
                LiveRoomManager.openLocalVideo = 0 == partyMediaModel
            }

            //默认是直播模式
            LiveRoomManager.openLocalVideo = 0 == partyMediaModel
            // All mode groups start hidden; the mode selector appears only if the server allows
            // parties for this user.
            binding.rgLiveMode.visibility = View.GONE
            binding.rgPartyMode.visibility = View.GONE
            binding.rgPartyMediaMode.visibility = View.GONE
            // Live is posted as the initial mode, so a start without touching the mode selector
            // goes out as a live room.
            CommonApp.liveBridge?.postLiveModeValue(LiveMode.LIVE)
            // The mode selector is shown only when isShowParty is exactly 1. A null result leaves
            // it hidden as set above, and an error hides it.
            viewModel.isShowParty((PreferenceManager.getInstance().userId).toString(), {
                it?.let {
                    if (it.isShowParty == 1) {
                        binding.rgLiveMode.visibility = View.VISIBLE
                    } else {
                        binding.rgLiveMode.visibility = View.GONE
                    }
                }
            }, {
                binding.rgLiveMode.visibility = View.GONE
            }, context.lifecycleOwner)

            binding.liveNameTitleEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val editStart: Int
                        val editEnd: Int
                        var mTextCopy: String =
                            binding.liveNameTitleEd.text.toString()
                        /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                        if (mTextCopy.toByteArray(charset("GB2312")).size > 16) {
                            editStart = binding.liveNameTitleEd.selectionStart
                            editEnd = binding.liveNameTitleEd.selectionEnd
                            if (editStart > 0 && editEnd > 0) {
                                // Deletes from the character before the cursor to the end of the
                                // selection. Changing the Editable inside afterTextChanged fires
                                // this watcher again, so deletion repeats while the text is still
                                // over 16 bytes and the cursor is not at 0. Example: typing a
                                // ninth Chinese character at the end (18 bytes) removes that
                                // character, leaving 16 bytes.
                                s?.delete(editStart - 1, editEnd)
                                ToastUtils.showToast(TranslateResource.getStringResources("cannt_more")) //超出最大字数
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            binding.ryGame.layoutManager =
                LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.ryGame.adapter = gameAdapter //游戏列表
            // A tap only moves the selection and redraws every row; the chosen game is read from
            // lastPosition when the start request is built.
            gameAdapter.setOnItemClickListener { adapter, view, position ->
                gameAdapter.lastPosition = position
                gameAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The click handler unchecks every other box. If the tapped box itself ended up unchecked,
     * shareType goes back to -1. The checked-change listener records shareType only when a box
     * turns on, so boxes being cleared by another tap do not touch it.
     */
    private fun clearCheckClick(shareViews: List<CheckBox>) {
        shareViews.forEachIndexed { index, checkBox ->
            checkBox.onClick {
                for (cBox in shareViews) {
                    if (cBox != checkBox) {
                        cBox.isChecked = false
                    } else {
                        if (!checkBox.isChecked) {
                            shareType = -1
                        }
                    }
                }
            }
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    shareType = index + 1
                }
            }
        }
    }

    /**
     * Sends with_dating as "1" or "0". The UI already shows the new choice, so success does
     * nothing. On error the toggle, LiveRoomManager.videoCall and the bridge's video-chat switch
     * are all set back to the opposite of accept.
     */
    internal fun configLiveAcceptVideo(accept: Boolean) {
        var params = mutableMapOf<String, String>()
        params["with_dating"] = if (accept) "1" else "0"
        RetrofitManager.getService(BaseApiService::class.java)?.liveConfig(params)?.run {
            RetrofitManager.performRequest(
                this, object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.tbtnVideoChatState.isChecked = !accept
                        LiveRoomManager.videoCall = !accept

                        CommonApp.avChatBridge?.setVideoChatSwitch(!accept)
                    }

                    override fun onNextEvent(t: Any) {

                    }
                }, true, context?.lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Runs after initLiveType, so a liveType restored from the last start is marked selected in
     * the new list. Each pick in the adapter writes the item id back into liveType.
     */
    private fun getLiveType() {
        viewModel.getLiveType(context?.lifecycleOwner) { livingTypeList ->
            livingTypeList?.run {
                //如果有原有场景则选中
                if (liveType != -1) {
                    for (type in livingTypeList) {
                        if (liveType == type.id) {
                            type.isSelected = true
                        }
                    }
                }

                binding.liveTypeRecycler.layoutManager =
                    LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.liveTypeRecycler.adapter = LivingTypeAdapter(livingTypeList) {
                    liveType = it.id
                }

                // 类型条目间距
                binding.liveTypeRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Adds an 8 dp gap to the right of every type item.
                        outRect.right = ScreenUtil.dp2px(8)
                    }
                })
            }

        }
    }

    /**
     * Reads msg.data.data.room_server from the start response; for example,
     * {"msg":{"data":{"data":{"room_server":"x"}}}} yields "x". A null string, a missing object
     * along the path or a parse error falls back to RTCProvider.RTC_AGORA. If the innermost object
     * exists but has no room_server, optString yields an empty string, which is returned as is.
     */
    internal fun getRoomServer(json: String?): String {
        try {
            json?.let {
                return JSONObject(it).optJSONObject("msg")?.optJSONObject("data")
                    ?.optJSONObject("data")?.optString("room_server") ?: RTCProvider.RTC_AGORA
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return RTCProvider.RTC_AGORA
    }

    /**
     * Compares the server's frame rate, bitrate and dimensions with
     * LiveRoomManager.videoPushConfig. Only when one of them differs are all three written and
     * rtcConfig re-applied: with 1 when a PK opponent host exists and 0 otherwise, for the room
     * keyed by the user id. Errors are ignored and the current config stays.
     */
    private fun getRoomVideoConfig() {
        val activity = OtherUtils.scanForActivity(getContext())
        viewModel.getRoomVideoConfig({
            AVChatStatusLogHelper.writerLog("服务端下发直播配置：" + "分辨率=${it.liveVideoConfig?.videoDimensions}, 码率=${it.liveVideoConfig?.bitrate}, 帧率=${it.liveVideoConfig?.frameRate}")
            //配置直播流的分辨率，帧率，码率
            it.liveVideoConfig?.run {
                val config = LiveRoomManager.videoPushConfig

                if (config.frameRate != frameRate || config.bitrate != bitrate || config.videoDimensions != videoDimensions) {
                    config.frameRate = frameRate
                    config.bitrate = bitrate
                    config.videoDimensions = videoDimensions
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(
                        if (RTCHandle.getRtcLiveBridge()?.pkEnemyHost() != null) 1 else 0,
                        (PreferenceManager.getInstance().userId).toString()
                    )
                }
            }
        }, {

        }, activity?.lifecycleOwner)
    }

    /**
     * 填充数据
     */
    private fun initData() {
        //初始化主播信息
        refreshRoomCover()
        //初始化直播配置
        getRoomVideoConfig()
        //初始化类型
        initLiveType()
        //初始默认贴纸
        setDefaultSticker()
    }

    /**
     * Fetches the last start's settings. Whether that succeeds or fails, the room type and game
     * lists are loaded afterwards, so a restored liveType or mGameId is already set when those
     * lists decide their selection.
     */
    private fun initLiveType() {
        RetrofitManager.getService(BaseApiService::class.java)?.startLast()?.run {
            RetrofitManager.performRequest(
                this, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getLiveType()
                        getGameList()

                    }

                    override fun onNextEvent(t: Any) {
                        (t as BaseResponse<RoomLastEntity>).data?.run {
                            // Restores the type, title, party settings and game id before
                            // getLiveType and getGameList run below.
                            liveTypeRoomUI(this)
                            setBannerAnchorIcons(anchorIcons)
                            //判断视频聊天是否可以展示
                            videoChatState(withDating)
                        }

                        getLiveType()
                        getGameList()
                    }
                }, true, context?.lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * Row 0 is an empty GameListEntity meaning no game, so the server's item at index i sits at
     * row i + 1. Example: if mGameId matches the server item at index 2, lastPosition is set to 2
     * and then moved to row 3. If no id matches, lastPosition keeps its previous value.
     */
    private fun getGameList() {
        viewModel.getGameList({
            var mLastPosition = -1
            if (mGameId.isNotEmpty()) {
                it.forEachIndexed { index, gameListEntity ->
                    if (mGameId == gameListEntity.id) {
                        mLastPosition = index
                        gameAdapter.lastPosition = mLastPosition
                    }
                }
            }
            val gameListEntities = arrayListOf<GameListEntity>()
            gameListEntities.add(GameListEntity())
            gameListEntities.addAll(it)
            gameAdapter.setList(gameListEntities)
            // This applies the one-row shift for the placeholder, and only when a match was found.
            if (mLastPosition != -1 && gameAdapter.lastPosition + 1 < gameListEntities.size) {
                gameAdapter.lastPosition = gameAdapter.lastPosition + 1
            }
            gameAdapter.notifyDataSetChanged()
            // The list is scrolled only when the selection is past row 5.
            if (gameAdapter.lastPosition > 5) {
                binding.ryGame.scrollToPosition(gameAdapter.lastPosition)
            }
        }, owner = context?.lifecycleOwner)
    }

    /**
     * If the selection changes, checking the live button runs the rgLiveMode listener at once,
     * which hides the party groups, turns the camera on if needed and posts LIVE. The flag is then
     * set to true either way.
     */
    private fun liveRoomUI() {
        binding.rbtnLive.isChecked = true
        LiveRoomManager.openLocalVideo = true
    }

    private fun liveTypeRoomUI(result: RoomLastEntity?) {
        result?.let {
            // roomTag is parsed as an integer room type id and stored only when the tag is not
            // empty.
            if (result.roomTag.isNotEmpty()) {
                liveType = result.roomTag.toInt()
            }

            if (result.title.isNotEmpty()) {
                binding.liveNameTitleEd.setText(result.title)
            }

            // These are assigned before partyRoomUI runs below, because that method reads both
            // fields.
            partyMediaModel = result.partyMode
            partySeatCount = result.seatCount

            //判断离上次开播的模式

            if (LiveRoomManager.prepareRoomType == "party") {
                partyRoomUI()
            } else if (LiveRoomManager.prepareRoomType == "live") {
                liveRoomUI()
            } else {
                if (it.type == "party") {
                    partyRoomUI()
                } else {
                    liveRoomUI()
                }
            }
            //判断是否已经选择了游戏
            if (LiveRoomManager.roomGameId.isNotEmpty()) {
                mGameId = LiveRoomManager.roomGameId
                LiveRoomManager.roomGameId = ""
            } else if (it.gameId.isNotEmpty()) {
                mGameId = it.gameId
            }
        }
    }

    /**
     * Posts the start request. On success it passes the parsed room server to success and leaves
     * the start button disabled. On error it hides the loading popup and re-enables the button. No
     * lifecycle owner is passed, so the reply is not tied to this view's lifecycle.
     */
    private fun onStartLive(success: ((String) -> Unit)) {
        //未上传封面不让他开始直播
        if (!hasCover) {
            ToastUtils.showToast(TranslateResource.getStringResources("please_upload_photo"))
            CommonApp.liveBridge?.postLiveStatusValue(Status.BEFORE_LIVE)
            return
        }

        // The button is disabled here; this also freezes the mode listeners until the request
        // fails.
        binding.actionBeforeLiveStart.isEnabled = false

        LiveRoomManager.liveRoomService?.run {
            (this as? RTCRoomService)?.rtcConfig(0, LiveRoomManager.getRoomId())
        }

        var roomType = if (LiveRoomManager.isPartyRoom) "party" else "live"
        // Seat count comes from the last LiveMode posted on the bridge. LIVE, or no bridge at all,
        // falls to the default of 9. For example, a live-mode start sends seat_count "9", and
        // PARTY_PERSON_6 sends "6".
        var seatCount = when (CommonApp.liveBridge?.liveMode()) {
            LiveMode.PARTY_PERSON_4 -> 4
            LiveMode.PARTY_PERSON_6 -> 6
            LiveMode.PARTY_PERSON_9 -> 9
            LiveMode.PARTY_PERSON_16 -> 16
            else -> 9
        }

        val liveTitle = binding.liveNameTitleEd.text.toString()
        val params = mutableMapOf(
            "video" to "1",
            "room_type" to roomType,
            "room_tag" to liveType.toString(),
            "seat_count" to seatCount.toString(), "party_mode" to partyMediaModel.toString()
        )
        // The title is sent only when it is not blank, so whitespace-only input is left out.
        if (!liveTitle.isBlank()) params["title"] = liveTitle

        // The placeholder row 0 is never sent. Example: with lastPosition 3 and 5 rows, game_id is
        // the id of row 3.
        if (gameAdapter.lastPosition != 0 && gameAdapter.data.size > gameAdapter.lastPosition) {
            params["game_id"] = gameAdapter.getItem(gameAdapter.lastPosition).id
        }

        AVChatStatusLogHelper.writerLog("开播，roomType: " + roomType + " seatCount: " + seatCount + " ", 1)
        RetrofitManager.getService(BaseApiService::class.java)?.startLive(params)?.run {
            RetrofitManager.performRequest(
                this, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        PopLoading.hide()
                        binding.actionBeforeLiveStart.isEnabled = true
                    }

                    override fun onNextEvent(t: Any) {
                        // The response data is a JSON string; getRoomServer extracts the RTC
                        // server from it.
                        val result = (t as BaseResponse<String>).data
                        success.invoke(getRoomServer(result))
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * If the selection changes, checking rbtnParty fires the rgLiveMode listener, which calls this
     * method once more; on that pass the button is already checked, so no further event follows.
     */
    private fun partyRoomUI() {
        binding.rbtnParty.isChecked = true
        binding.rgPartyMode.visibility = View.VISIBLE
        binding.rgPartyMediaMode.visibility = View.VISIBLE

        // The camera is toggled only when its current state differs from what the media mode
        // needs: open for video (0) and closed for voice (1).
        if (LiveRoomManager.openLocalVideo != (0 == partyMediaModel)) { //如果当前是打开摄像头的，partyMediaModel=0，所以应该展开，
            LiveRoomManager.liveRoomService?.switchLocalVideo(0 == partyMediaModel)
            LiveRoomManager.openLocalVideo = 0 == partyMediaModel
        }
        // Checking a media button also fires the rgPartyMediaMode listener, which applies the same
        // camera and 16-seat rules.
        if (partyMediaModel == 0) {
            binding.rbtnPartyMediaVideo.isChecked = true
            showParty16View(false)
        } else {
            binding.rbtnPartyMediaAudio.isChecked = true
            showParty16View(true)
        }
        // A value other than the four known counts leaves the seat buttons and the posted mode
        // unchanged.
        if (partySeatCount.isNotEmpty()) {
            when (partySeatCount) {
                "4" -> {
                    binding.rbtnPartyPerson4.isChecked = true
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_4)
                }
                "6" -> {
                    binding.rbtnPartyPerson6.isChecked = true
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_6)
                }
                "9" -> {
                    binding.rbtnPartyPerson9.isChecked = true
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_9)
                }
                "16" -> {
                    binding.rbtnPartyPerson16.isChecked = true
                    CommonApp.liveBridge?.postLiveModeValue(LiveMode.PARTY_PERSON_16)
                }
            }
        }
    }

    /**
     * Asks for room_cover only, with the other keys sent empty. Runs on each attach and whenever a
     * LiveActivity resumes, so a cover changed elsewhere shows up here. A failure leaves hasCover
     * and the image as they were.
     */
    private fun refreshRoomCover() {
        val params = mutableMapOf(
            "infos" to "room_cover",
            "created_in" to "",
            "created_in_id" to "",
            "type" to "",
            "uid" to "",
            "page" to "",
            "fan_club_id" to ""
        )
        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfo(params)?.run {
            RetrofitManager.performRequest(this, object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: Any) {
                    val result = t as BaseResponse<UserInfo>
                    val activity = (context as? LiveActivity)
                    // The reply is dropped if the hosting LiveActivity is gone or no longer valid.
                    if (activity == null || !OtherUtils.assertValidRequest(activity)) return

                    result.data?.run {
                        // An empty room_cover counts as no cover and shows the upload placeholder.
                        hasCover = roomCover.isNotEmpty()
                        if (hasCover) {
                            binding.uploadCoverHint.text =
                                TranslateResource.getStringResources("change_cover")
                            binding.liveCover.scaleType = ImageView.ScaleType.CENTER_CROP
                            ImageLoader.displayImage(
                                this@LivePrepareView,
                                roomCover,
                                binding.liveCover,
                                binding.liveCover.width,
                                binding.liveCover.height,
                                false
                            )
                        } else {
                            binding.liveCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            binding.liveCover.setImageResource(DrawableIds.ic_upload_cover_camera)
                            binding.uploadCoverHint.text =
                                TranslateResource.getStringResources("add_cover")
                        }
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Runs after the SDK room join, and in this order: marks the prepare tips as seen, clears
     * prepareRoomType, and broadcasts heartBeatChanged with the room id. It then starts the CDN
     * push when a push URL exists and posts LIVE, which hides this view. Finally it syncs video
     * chat and opens the share dialog.
     */
    private fun roomInSuccuss() {
        val response = PreferenceManager.getInstance()

        if (response.livePrepareTips == 0) {
            response.livePrepareTips = 1
        }
        // Clearing the override means the next setup screen follows the server's last room type
        // again.
        LiveRoomManager.prepareRoomType = ""
        var value = Intent("heartBeatChanged").putExtra("room_id", LiveRoomManager.getRoomId())
        MsgCenter.sendIntent(value)

        val roomInfo = LiveRoomManager.getRoomInInfo()
        if(!roomInfo?.pushStreamUrl.isNullOrEmpty()){
            LiveRoomManager.liveRoomService?.startPublishCDNStream(roomInfo?.pushStreamUrl ?:"")
        }

        //修改状态
        CommonApp.liveBridge?.postLiveStatusValue(Status.LIVE)
        LiveStatusLogHelper.writerLog("开播成功 start-live")
        (context as? LiveActivity)?.hideFragments()

        // Only when the configured client name matches this literal is video calling switched on
        // and the current accept-video choice sent to the server.
        if (CommonApp.configProvider?.cName == "mimi") {
            LiveRoomManager.videoCall = true
            configLiveAcceptVideo(CommonApp.avChatBridge?.videoChatSwitch() ?: false)
        }

        //开播分享
        shareStartBroadcast()
    }

    /**
     * Only two icon slots exist. Both are hidden first, so a shorter or null list leaves the
     * unused slots hidden, and entries past the second are ignored.
     */
    private fun setBannerAnchorIcons(anchorIcons: List<AnchorIconsItem>?) {
        binding.ivAnchorIcons0.visibility = View.GONE
        binding.ivAnchorIcons1.visibility = View.GONE
        anchorIcons?.forEachIndexed { index, item ->
            if (index == 0) {
                binding.ivAnchorIcons0.visibility = View.VISIBLE
                ImageLoader.displayImage(binding.ivAnchorIcons0.context, item.icon, binding.ivAnchorIcons0)
                binding.ivAnchorIcons0.onClick { CommonApp.iBridgeListener?.routeUrl(binding.ivAnchorIcons0.context, item.link) }
            } else if (index == 1) {
                binding.ivAnchorIcons1.visibility = View.VISIBLE
                ImageLoader.displayImage(binding.ivAnchorIcons1.context, item.icon, binding.ivAnchorIcons1)
                binding.ivAnchorIcons1.onClick { CommonApp.iBridgeListener?.routeUrl(binding.ivAnchorIcons1.context, item.link) }
            }
        }
    }

    /**
     * 设置默认贴纸效果
     */
    private fun setDefaultSticker() {
        // A default sticker is applied only when neither the RTC layer nor the global setting
        // already holds one. The first list item with is_default == 1 is used. Its path is stored
        // globally before the download finishes, and items without a file are skipped.
        val effectSticker = RTCHandle.getEffectSticker()
        if (effectSticker.isNullOrEmpty() && CommonApp.getGlobalEffectSticker().isEmpty()) {
            val effectStickerHandler = EffectStickerHandler()
            effectStickerHandler.getStickerList {
                val defaultStickers = it?.filter { it.is_default == 1 }?.firstOrNull()
                defaultStickers?.let {
                    if (!it.file.isNullOrEmpty()) {
                        CommonApp.setGlobalEffectSticker("${effectStickerHandler.stickersParent}/${it.name}")
                        setSticker(defaultStickers, effectStickerHandler)//设置下载
                    }
                }
            }
        }
    }

    /**
     * Once the download succeeds, the sticker path is applied only if the bridge's room service is
     * an RTCRoomService. A failed download is only logged.
     */
    private fun setSticker(defaultStickers: EffectStickerBean, handler: EffectStickerHandler) {
        handler.downloadSticker(defaultStickers) {
            if (it) {
                LoggUtil.logDebug("贴纸下载成功 " + defaultStickers.title)
                ((CommonApp.liveBridge?.liveRoomService as? IAVChatService) as? RTCRoomService)?.onStickerSelect(
                    "${handler.stickersParent}/${defaultStickers.name}"
                )
            } else {
                LoggUtil.logDebug("贴纸下载失败 " + defaultStickers.title)
            }
        }
    }

    private fun shareStartBroadcast() {
        // Nothing is shared unless one of the share boxes was left checked. The dialog needs the
        // context to resolve to an AppCompatActivity.
        if (shareType != -1) {
            OtherUtils.findContextTargetActivity(context)?.run {
                (this as? AppCompatActivity)?.let {
                    LiveShareDialogFragment.to(
                        it,
                        false,
                        shareType,
                        (PreferenceManager.getInstance().userId).toString()
                    )
                }
            }
        }
    }

    /**
     * 控制16人模式选项的可见性
     */
    private fun showParty16View(show: Boolean) {
        // isShown is checked before each visibility change, so the view is written only when it
        // actually changes.
        if (show) {
            if (!binding.rbtnPartyPerson16.isShown) {
                binding.rbtnPartyPerson16.visibility = View.VISIBLE
            }
        } else {
            // Before the 16-seat option is hidden, a selected 16 is moved to 4. That check fires
            // the seat listener, which updates partySeatCount and the posted mode.
            if (partySeatCount == "16") binding.rbtnPartyPerson4.isChecked = true
            if (binding.rbtnPartyPerson16.isShown) {
                binding.rbtnPartyPerson16.visibility = View.GONE
            }
        }
    }

    /**
     * Opens a single-image picker with compression, a fixed 1:1 crop and no camera capture. The
     * picked file is uploaded and the local copy is deleted whatever the result. An empty upload
     * result stops here. Otherwise the returned URL is saved as room_cover, and on success
     * hasCover becomes true and the new image is shown.
     */
    private fun uploadDatingCover() {
        val imagePick = ImagePickUtils()
        imagePick.with(context as FragmentActivity)
            .showCapture(false)
            .compress(true)
            .type(1)
            .maxSelect(1)
            .isCrop(true, 1f, 1f).setFreeStyleCropEnabled(false).singleSelect {
                val file = File(it)
                UploadFileUtil.newUploadTask().addFile(file).start {
                    file.delete()
                    if (it == null || it.data.isEmpty()) {
                        PopLoading.hide()
                        return@start
                    }
                    // Only the first returned URL is used.
                    val imageUrl = it.data[0] as String
                    val params = mapOf(
                        "room_cover" to imageUrl,
                        "key" to "room_cover",
                        "value" to imageUrl
                    )
                    RetrofitManager.getService(BaseApiService::class.java)?.updateUserInfo(params)
                        ?.let {
                            RetrofitManager.performRequest(
                                it,
                                object : NetSubscriber<Any>() {
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        PopLoading.hide()
                                    }

                                    override fun onNextEvent(t: Any) {
                                        PopLoading.hide()
                                        hasCover = true
                                        binding.uploadCoverHint.text =
                                            TranslateResource.getStringResources("change_cover")
                                        binding.liveCover.scaleType = ImageView.ScaleType.CENTER_CROP
                                        ImageLoader.displayImage(
                                            this@LivePrepareView,
                                            imageUrl,
                                            binding.liveCover,
                                            binding.liveCover.width,
                                            binding.liveCover.height,
                                            false
                                        )
                                    }
                                },
                                true,
                                null,
                                Lifecycle.Event.ON_DESTROY
                            )
                        }
                }
            }
    }

    /**
     * 获取视频聊天的状态
     */
    private fun videoChatState(withDating: Int) {

        // The panel appears only when the configured client name matches and the stored gender is
        // not 1. The price text is then fetched, and if that fails the panel is hidden again.
        if (CommonApp.configProvider?.cName == "mimi" && PreferenceManager.getInstance().userGender != 1) {
            binding.clVideoChat.visibility = View.VISIBLE
            //展示视频聊天状态
            val params = mapOf("infos" to Apis.getApiUserInfo("video_chat_jia_text"))
            RetrofitManager.getService(BaseApiService::class.java)?.getUserInfo(params)?.run {
                RetrofitManager.performRequest(this, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.clVideoChat.visibility = View.GONE
                    }

                    override fun onNextEvent(t: Any) {
                        (t as BaseResponse<UserInfo>).data?.run {
                            // The toggle is on only for exactly 1, while videoCall is true for any
                            // positive value; for example, 2 leaves the toggle off but videoCall
                            // true.
                            binding.tbtnVideoChatState.isChecked = withDating == 1
                            LiveRoomManager.videoCall = withDating > 0
                            binding.tvVideoChat.text =
                                TranslateResource.getStringResources("vichat_phone_up")
                            binding.tvVichatName.text =
                                TranslateResource.getStringResources("vichat_num")
                            binding.tvVichatNum.typeface = FontsUtil.dDINExpBold
                            binding.tvVichatNum.text = buildSpannedString {
                                addLocalImage(
                                    DrawableIds.ic_gold_coins,
                                    ScreenUtil.dp2px(2)
                                )
                                addText(videoChatJiaText ?: "")
                            }
                            binding.tvVichatNum.onClick { }
                            // Each tap on the toggle sends the new state at once;
                            // configLiveAcceptVideo reverts the state if the request fails.
                            binding.tbtnVideoChatState.onClick {
                                configLiveAcceptVideo(it.isChecked)
                            }
                        }
                    }
                }, true, context?.lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
        } else {
            binding.clVideoChat.visibility = View.GONE
        }

    }

    override fun onLiveStateChange(status: Status) {
        // The view is visible only in BEFORE_LIVE, so posting LIVE after a successful start hides
        // it.
        setVisibility(if (status == Status.BEFORE_LIVE) View.VISIBLE else View.GONE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the layout was never inflated there is nothing to load or decorate.
        if (!::binding.isInitialized) return
        // All preparation data is requested again on every attach.
        initData()
        // Refreshes the cover each time a LiveActivity resumes, for example after leaving the app
        // to change it.
        ActivityList.registerActivityResumeCallback {
            if (it is LiveActivity) {
                refreshRoomCover()
            }
        }

        if (::binding.isInitialized) {
            PressEffectUtil.addPressEffect(
                binding.switchCamera,
                binding.actionBeforeLiveBeauty,
                binding.actionBeforeLiveStart,
                binding.coverLayout,
                binding.tvAgreement
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::binding.isInitialized) {
            // Removes the press effects from the same five views that onAttachedToWindow
            // decorated.
            PressEffectUtil.removePressEffect(
                binding.switchCamera,
                binding.actionBeforeLiveBeauty,
                binding.actionBeforeLiveStart,
                binding.coverLayout,
                binding.tvAgreement
            )
        }
    }
}
