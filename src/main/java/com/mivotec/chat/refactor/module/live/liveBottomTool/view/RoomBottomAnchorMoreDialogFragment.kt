/*
 * Shows the live-room anchor's "more tools" bottom sheet as a four-column grid and carries out
 * whichever tool is tapped. onViewCreated asks the view model for the toolbox config, keeps it in
 * tools and fills the adapter, while initView sizes the grid, registers a click listener that
 * branches on each BoxItem's type string, and observes several live-data sources to keep the
 * camera/beauty/mirror entries and red dots current. Most actions read and flip shared flags on
 * LiveRoomManager (micOff, mute, videoCall, openLocalVideo), swap the tapped cell's icon, and then
 * close the sheet. Toggle-style entries (camera, mirror, sound, video call, screen recording)
 * leave the sheet open so the new icon stays visible.
 */
package com.mivotec.chat.refactor.module.live.liveBottomTool.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.mivotec.chat.livewidget.dialog.FansDialogFragment
import com.mivotec.chat.livewidget.dialog.RoomAdminListDialogFragment
import com.mivotec.chat.livewidget.dialog.RoomStickerListDialogFragment
import com.mivotec.chat.livewidget.dialog.WardListDialog
import com.mivotec.chat.livewidget.dialog.share.room.LiveShareDialogFragment
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.StringIds
import com.mivotec.chat.refactor.StyleResources
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.databinding.FragmentDialogRoomBottomAnchorMoreBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.liveBottomTool.adapter.SectionQuickAdapter
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.BoxItem
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBean
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.Tools
import com.mivotec.chat.refactor.module.live.viewModel.RoomBottomAnchorMoreViewModel
import com.mivotec.chat.refactor.module.live.viewModel.RtcVoiceViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.RTCHandle

import java.net.URLEncoder

/**
 * 主播底部更多的dialog
 */
class RoomBottomAnchorMoreDialogFragment :
    BaseBindingDialogFragment<FragmentDialogRoomBottomAnchorMoreBinding>() {

    /**
     * Scoped to this fragment, so toolbox, screen-recording and end-talk requests are made through
     * a view model that lives only as long as the sheet.
     */
    private val viewModel: RoomBottomAnchorMoreViewModel by viewModels()
    /**
     * Scoped to the host activity, so the voice list preloaded in onViewCreated is shared with the
     * activity and outlives this dialog.
     */
    private val viewModelRtcVoice: RtcVoiceViewModel by activityViewModels()

    /**
     * Latest toolbox config from the view model. The video observer reads camera, beauty and
     * mirror from it, and the screen-recording branch reads and updates screenRecording. It stays
     * null until the liveToolbox callback runs, so earlier uses through tools?. do nothing.
     */
    var tools: Tools? = null
    /**
     * Filled from the PARAM argument in onViewCreated.
     */
    var uid: String? = null


    companion object {
        /**
         * Bundle key that newInstance writes the uid under and onViewCreated reads it back from.
         */
        private const val PARAM = "uid";

        @JvmStatic
        fun newInstance(uid: String): RoomBottomAnchorMoreDialogFragment {
            // The uid is passed through fragment arguments rather than a constructor so that it
            // survives the fragment being recreated by the fragment manager.
            val fragment = RoomBottomAnchorMoreDialogFragment()
            val args = Bundle()
            args.putString(PARAM, uid)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built lazily on first access with a section-header layout and an item layout. The same
     * instance is shared by the list setup, the click listener and every observer below.
     */
    private val myAdapter: SectionQuickAdapter by lazy {
        SectionQuickAdapter(
            LayoutIds.item_room_bottom_tool_head, LayoutIds.item_room_bottom_tool
        )
    }

    /**
     * Wires the grid and all listeners. The observers use the fragment itself as lifecycle owner,
     * so they stay active for the fragment's life and not just the view's.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        (context as? LiveActivity)?.liveController?.openLocalVideoLiveData?.observe(this) {
            // The observer can fire while no view binding exists, so it returns early instead of
            // touching the adapter.
            if (bindingValue == null) return@observe
            if (it) {
                tools?.apply {
                    // Finds the first "video" entry, because the camera, beauty and mirror entries
                    // are inserted in the slots right after it.
                    var videoIndex = -1
                    run {
                        for ((index, it) in myAdapter.data.withIndex()) {
                            if (it.any is BoxItem && (it.any as BoxItem).type == "video") {
                                videoIndex = index
                                break
                            }
                        }
                    }
                    // Without a video entry there is no anchor position, so nothing is inserted.
                    if (videoIndex == -1) {
                        return@apply
                    } else {
                        camera?.run {
                            // Inserts camera only when the config shows it and the slot after
                            // video is not already camera, so repeated true emissions add no
                            // duplicates. With video at index 5, camera goes to 6, then beauty to
                            // 7 and mirror to 8. coerceAtMost clamps the index to the list size,
                            // so video near the end appends instead of throwing.
                            if (this.isShow == 1 && (myAdapter.data.getOrNull(videoIndex + 1)?.any as? BoxItem)?.type != "camera") {
                                camera?.resImg = DrawableIds.ic_room_bottom_camera
                                myAdapter.addData((videoIndex + 1).coerceAtMost(myAdapter.data.size), ToolBean(false, camera))
                            }
                        }
                        beauty?.run {
                            // Beauty needs RTCHandle.enableEffect as well. If it is skipped,
                            // mirror still checks and targets videoIndex + 3, clamped to the size.
                            if (this.isShow == 1 && RTCHandle.enableEffect && (myAdapter.data.getOrNull(videoIndex + 2)?.any as? BoxItem)?.type != "beauty") {
                                beauty?.resImg = DrawableIds.ic_room_bottom_beauty
                                myAdapter.addData((videoIndex + 2).coerceAtMost(myAdapter.data.size), ToolBean(false, beauty))
                            }
                        }
                        mirror?.run {
                            if (this.isShow == 1 && (myAdapter.data.getOrNull(videoIndex + 3)?.any as? BoxItem)?.type != "mirror") {
                                mirror?.resImg = DrawableIds.ic_room_bottom_mirror
                                myAdapter.addData((videoIndex + 3).coerceAtMost(myAdapter.data.size), ToolBean(false, mirror))
                            }
                        }
                    }
                }
            } else {
                // 关闭视频时移除摄像头、美颜、镜像入口
                val iterator = myAdapter.data.iterator()
                // Removing through the iterator lets entries be dropped while walking the
                // adapter's own list. Every camera, beauty and mirror entry is taken out when
                // local video turns off.
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.any is BoxItem && (item.any as BoxItem).run {
                            type == "camera" || type == "beauty" || type == "mirror"
                        }) {
                        iterator.remove()
                        myAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        val recyclerViewParam = binding.recyclerView.layoutParams
        // Caps the grid at two thirds of the screen height. The division runs before the
        // multiplication, so a 2400 px screen gives 800 * 2 = 1600 and a 2401 px screen also gives
        // 1600.
        val newParam = if (recyclerViewParam is ConstraintLayout.LayoutParams) {
            recyclerViewParam.matchConstraintMaxHeight = ScreenUtil.getScreenHeight() / 3 * 2
            recyclerViewParam
        } else {
            // When the current params are not constraint params, new ones are built that copy
            // width and height, with 0 standing in for a missing value, and the same cap is
            // applied.
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams(
                    binding.recyclerView.layoutParams?.width ?: 0,
                    binding.recyclerView.layoutParams?.height ?: 0
                )
            ).apply { matchConstraintMaxHeight = ScreenUtil.getScreenHeight() / 3 * 2 }
        }
        binding.recyclerView.layoutParams = newParam
        binding.recyclerView.apply {
            // Four columns per row. How headers span rows is left to the adapter.
            layoutManager = GridLayoutManager(this@RoomBottomAnchorMoreDialogFragment.context, 4)
            adapter = myAdapter
        }

        myAdapter.setOnItemClickListener { _, view, position ->
            if (OtherUtils.isFastDoubleClick(1000, "room_bottom_item_click")) return@setOnItemClickListener
            val bean = myAdapter.data[position] as ToolBean

            // Only entries whose payload is a BoxItem react to taps; any other entry is ignored.
            if (bean.any is BoxItem) {
                val boxItem = bean.any as BoxItem

                // Filled only by the "report" branch and the fallback branch. The action field
                // wins over url, and an empty result means nothing is routed.
                var url = ""

                when (boxItem.type) {
                    "video" -> {
                        // Video needs the START_VIDEO permission. clickSwitchVideo runs only when
                        // it is granted, and a denial leaves the sheet open.
                        PermissionUtil.requestPermissions(
                            TranslateResource.getStringResources(StringIds.start_speed_dating_permission_denied_hint),
                            ActivityPermissionRequest.START_VIDEO
                        ) { granted ->
                            if (granted) {
                                clickSwitchVideo(view)
                            }
                        }
                    }
                    "beauty" -> {
                        (context as LiveActivity)?.liveController?.getBeautySettingDialog()?.let {
                            // Shows the beauty dialog held by the live controller; when there is
                            // none, a log line is written instead. The sheet closes either way.
                            it.show()
                        } ?: let {
                            CrashStatusLogHelper.writerLog("美颜窗口为空");
                        }

                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }

                    }
                    "sticker" -> {
                        // The sticker list is shown on the activity handed to this block, and the
                        // sheet closes only inside the block.
                        OtherUtils.appCompatActivityValid(activity) {
                            RoomStickerListDialogFragment.newInstance().showContext(it)
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    "background" -> {
                        H5.myPartyTheme()
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "share" -> {
                        context?.apply {
                            LiveShareDialogFragment.to(
                                this,
                                true,
                                -1,
                                LiveRoomManager.roomId
                            )
                        }
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "pk" -> {
                        // Despite its name, pkStatus holds the room view whose pkOnClick starts
                        // the PK flow.
                        val pkStatus =
                            (context as? LiveActivity)?.liveActionFragment?.binding?.liveRoomView
                        val liveActivity = (activity as? LiveActivity)
                        val status = liveActivity?.liveController?.pkStatusLiveData?.value
                        // PK cannot start while the room is in any of the four PK or punishment
                        // states. In that case a toast is shown and the sheet stays open.
                        if (!(status == PKStatus.PK || status == PKStatus.PUNISH || status == PKStatus.PK_SINGLE || status == PKStatus.PUNISH_SINGLE)) {
                            pkStatus?.pkOnClick()
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        } else {
                            ToastUtils.showToast(TranslateResource.getStringResources("livegongju_pk"))
                        }
                    }
                    "vichat_phone_up" -> {
                        // Asks the server for the opposite of the current videoCall flag. A null
                        // call sends nothing.
                        val call = viewModel.configLiveAcceptVideo(!LiveRoomManager.videoCall)
                        if (call != null) {
                            with(RetrofitManager) {
                                performRequest(call,
                                    object : NetSubscriber<BaseResponse<String>>() {
                                        override fun onNextEvent(t: BaseResponse<String>) {
                                            // The flag and icon flip only after the server
                                            // confirms, so a failed request leaves both unchanged.
                                            // The request is bound to the ON_DESTROY lifecycle
                                            // event.
                                            if (LiveRoomManager.videoCall) {
                                                LiveRoomManager.videoCall = false
                                                view.findViewById<ImageView>(ViewIds.ivItem)
                                                    .setImageResource(DrawableIds.ic_room_bottom_video_call_off)
                                            } else {
                                                LiveRoomManager.videoCall = true
                                                view.findViewById<ImageView>(ViewIds.ivItem)
                                                    .setImageResource(DrawableIds.ic_room_bottom_video_call_on)
                                            }
                                        }
                                    },
                                    true,
                                    null,
                                    Lifecycle.Event.ON_DESTROY
                                )
                            }
                        }
                    }
                    "reward" -> {
                        H5.taskHalf()
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "microphone" -> {
                        // A user in the anchor seat skips the check. Anyone else whose seat item
                        // has mute equal to 1 gets a toast, and the whole click returns without
                        // toggling the mic.
                        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().getUserId()
                                .toString())
                        ) {

                        } else {
                            LiveRoomManager.seatListDataItem?.run {
                                if (Integer.parseInt(this.mute) == 1) {
                                    ToastUtils.showToast(
                                        TranslateResource.getStringResources("toast_you_have_ban_microphone")
                                    )
                                    return@setOnItemClickListener
                                }
                            }
                        }
                        // Flips the mic in the room service, the LiveRoomManager flag and the cell
                        // icon, then posts the new state to myMicOffLiveData so other views
                        // follow.
                        if (LiveRoomManager.micOff) {
                            AVChatStatusLogHelper.writerLog("点击菜单 开启麦克风")
                            LiveRoomManager.liveRoomService?.micOff(false)
                            LiveRoomManager.micOff = false
                            view.findViewById<ImageView>(ViewIds.ivItem)
                                .setImageResource(DrawableIds.ic_microphone_on_tool)

                            (context as? LiveActivity)?.apply {
                                this.liveController?.myMicOffLiveData?.postValue(false)
                            }
                        } else {
                            AVChatStatusLogHelper.writerLog("点击菜单 关闭麦克风")
                            LiveRoomManager.liveRoomService?.micOff(true)
                            LiveRoomManager.micOff = true
                            view.findViewById<ImageView>(ViewIds.ivItem)
                                .setImageResource(DrawableIds.ic_microphone_off_tool)

                            (context as? LiveActivity)?.apply {
                                this.liveController?.myMicOffLiveData?.postValue(true)
                            }
                        }
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "down_mic" -> {
                        // handleLocalSeat is raised for the length of the endTalk request and
                        // cleared in its callback whatever the result. upMic is cleared before the
                        // result is known.
                        LiveRoomManager.handleLocalSeat = true
                        LiveRoomManager.upMic = false
                        viewModel.endTalk(PreferenceManager.getInstance().getUserId().toString(),
                            activity) { result, _ ->
                            LiveRoomManager.handleLocalSeat = false
                            // Only a successful end-talk returns the room to LIVE, leaves the mic
                            // in the service, clears the local seat item and closes the sheet. On
                            // failure the sheet stays open.
                            if (result) {
                                (activity as? LiveActivity)?.apply {
                                    this.liveController?.liveStatusLiveData?.postValue(Status.LIVE)
                                }
                                LiveRoomManager.liveRoomService?.downMic()
                                LiveRoomManager.seatListDataItem = null
                                if (isAdded) {
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                    "admin" -> {
                        OtherUtils.appCompatActivityValid(activity) {
                            RoomAdminListDialogFragment.newInstance().showContext(it)
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    "message" -> {
                        (context as LiveActivity).liveActionFragment?.binding?.liveRoomView?.clickPrivateLetter()
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "vip" -> {
                        // Opens the VIP page with a height of three quarters of the screen, so a
                        // 2400 px screen gives 1800.
                        CommonApp.iBridgeListener?.toVip(
                            context,
                            0,
                            ScreenUtil.getScreenHeight() * 3 / 4
                        )
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "report" -> {
                        // Same choice as the fallback branch: the action field first, then url.
                        if (boxItem.action.isNotEmpty()) {
                            url = boxItem.action;
                        } else if (boxItem.url.isNotEmpty()) {
                            url = boxItem.url;
                        }
                        if (url.isNotEmpty()) {
                            context?.apply {
                                val roomId = CommonApp.liveBridge?.roomId
                                // The whole suffix is URL-encoded before it is appended, so & and
                                // = become %26 and %3D. A roomId of 123 adds
                                // "%26created_in_id%3D123", and a null roomId adds the text
                                // "null".
                                CommonApp.iBridgeListener?.routeUrl(
                                    this,
                                    url + URLEncoder.encode("&created_in_id=${roomId}", "UTF-8")
                                )
                            }
                        }
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "fans_club" -> {
                        OtherUtils.appCompatActivityValid(activity) {
                            FansDialogFragment.newInstance(LiveRoomManager.roomId)
                                .showContext(it)
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    "camera" -> {
                        // 1.2s之内不重复点击
                        if (OtherUtils.isFastDoubleClick(1200)) {
                            return@setOnItemClickListener
                        }

                        // Camera and mirror switches act on the room service directly and do not
                        // close the sheet.
                        LiveRoomManager.liveRoomService?.switchCamera()
                    }
                    "mirror" -> {
                        LiveRoomManager.liveRoomService?.switchMirror()
                    }
                    "guard" -> {
                        OtherUtils.appCompatActivityValid(activity) {
                            WardListDialog(it).show(LiveRoomManager.roomId, it)
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    "sound" -> {
                        // Flips the mute flag in the room service, LiveRoomManager and the cell
                        // icon, and logs each direction. The sheet stays open.
                        if (LiveRoomManager.mute) {
                            AVChatStatusLogHelper.writerLog("点击 开启声音")
                            LiveRoomManager.liveRoomService?.mute(false)
                            LiveRoomManager.mute = false
                            view.findViewById<ImageView>(ViewIds.ivItem)
                                .setImageResource(DrawableIds.ic_room_bottom_sound_on)
                        } else {
                            AVChatStatusLogHelper.writerLog("点击 关闭声音")
                            LiveRoomManager.liveRoomService?.mute(true)
                            LiveRoomManager.mute = true
                            view.findViewById<ImageView>(ViewIds.ivItem)
                                .setImageResource(DrawableIds.ic_room_bottom_sound_off)
                        }
                    }
                    "store" -> {
                        H5.superStoreDialog(LiveRoomManager.roomId)
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "screen_recording" -> {
                        tools?.screenRecording?.run {
                            // Any status other than 1 turns recording on without asking. Turning
                            // it off (status 1 to 0) needs the user to confirm first.
                            if (status != 1) {
                                viewModel.setScreenRecording(1, viewLifecycleOwner,
                                    { resultCode ->
                                        reFreshScreenRecordingStatus(1)
                                        myAdapter.notifyItemChanged(position)
                                    })
                            } else {
                                context?.apply {
                                    SelectDialog.Builder(this)
                                        .setMessage(TranslateResource.getStringResources("allow_screen_recording_prompt"))
                                        .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                                        .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                                        .setListener { button, _ ->
                                            if (button == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                                viewModel.setScreenRecording(0,
                                                    viewLifecycleOwner,
                                                    { resultCode ->
                                                        reFreshScreenRecordingStatus(0)
                                                        myAdapter.notifyItemChanged(position)
                                                    })
                                            }
                                        }.build().show()
                                }
                            }
                        }
                    }
                    "noise_suppress" -> {
                        // An empty preference means echo cancellation, noise suppression and gain
                        // control are on. Turning them off needs confirmation and stores "1",
                        // while turning them back on clears the preference without asking.
                        if (PreferenceManager.getInstance()
                                .getString("noise_suppress_open").isEmpty()
                        ) {
                            (context as? AppCompatActivity)?.apply {
                                SelectDialog.Builder(this)
                                    .setMessage(TranslateResource.getStringResources("liveset_audio_doublecheck"))
                                    .setNegativeButtonText(TranslateResource.getStringResources("multipk_quit_pkingcancel"))
                                    .setPositiveButtonText(TranslateResource.getStringResources("multipk_quit_pkingconfirm"))
                                    .setListener { button, _ ->
                                        if (button == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                            PreferenceManager.getInstance()
                                                .putString("noise_suppress_open", "1")
                                            view.findViewById<ImageView>(ViewIds.ivItem)
                                                .setImageResource(DrawableIds.ic_room_bottom_noise_reduction_off)
                                            LiveRoomManager.apply {
                                                // The three setParameters calls turn off echo
                                                // cancellation, noise suppression and automatic
                                                // gain, in the same order they are re-enabled below.
                                                liveRoomService?.setParameters(
                                                    "{\"che.audio.aec.enable\":false}"
                                                )
                                                liveRoomService?.setParameters(
                                                    "{\"che.audio.ans.enable\":false}"
                                                )
                                                liveRoomService?.setParameters(
                                                    "{\"che.audio.agc.enable\":false}"
                                                )
                                            }
                                            ToastUtils.showToast(TranslateResource.getStringResources("h5_customer_state_4"))
                                        }
                                    }.build().show()
                            }

                        } else {
                            PreferenceManager.getInstance().putString("noise_suppress_open", "")
                            view.findViewById<ImageView>(ViewIds.ivItem)
                                .setImageResource(DrawableIds.ic_room_bottom_noise_reduction_on)
                            LiveRoomManager.apply {
                                liveRoomService?.setParameters(
                                    "{\"che.audio.aec.enable\":true}"
                                )//  回声消除
                                liveRoomService?.setParameters(
                                    "{\"che.audio.ans.enable\":true}"
                                )//噪音抑制
                                liveRoomService?.setParameters(
                                    "{\"che.audio.agc.enable\":true}"
                                )//自动增益
                            }
                            ToastUtils.showToast(TranslateResource.getStringResources("has_open"))
                        }
                        // Runs right after the confirmation dialog is shown, so the sheet closes
                        // whether or not the user confirms.
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    "animation_setting" -> {
                        // Stores "1" under the red-dot key the first time this entry is tapped;
                        // later taps leave it as it is.
                        if (PreferenceManager.getInstance()
                                .getString("animation_setting_red_dot").isEmpty()
                        ) {
                            PreferenceManager.getInstance()
                                .putString("animation_setting_red_dot", "1")
                        }
                        OtherUtils.appCompatActivityValid(activity) {
                            SetNotificationEffectDialogFragment.newInstance()
                                .showContext(it)
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                    "create_an_atmosphere" -> {
                        (context as LiveActivity).liveActionFragment?.binding?.liveRoomView?.clickAtmosphere()
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                    else -> {
                        // Unmatched types route to their action, or else their url, and always
                        // close the sheet, even when there is nothing to route.
                        if (boxItem.action.isNotEmpty()) {
                            url = boxItem.action;
                        } else if (boxItem.url.isNotEmpty()) {
                            url = boxItem.url;
                        }
                        if (url.isNotEmpty()) {
                            context?.apply {
                                CommonApp.iBridgeListener?.routeUrl(
                                    this,
                                    url
                                )
                            }
                        }
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }

        // The first unread refresh is delayed 100 ms after setup. Later refreshes come from the
        // two message events below.
        binding.root.postDelayed({
            updateMsgUnread()
        }, 100)


        // 监听消息处理
        LiveDataBus.get().with("message_receive", MsgEvent::class.java).observe(this) {
            updateMsgUnread()
        }
        // 监听消息处理
        LiveDataBus.get().with("message_change", MsgEvent::class.java).observe(this) {
            updateMsgUnread()
        }

        (context as? LiveActivity)?.liveController?.taskStatusLiveData?.observe(this) {
            // 是否显示红点

            if (it!!.undraw > 0 && it.uid.equals(
                    PreferenceManager.getInstance().getUserId().toString()
                )
            ) {
                // The reward red dot shows only when undraw is positive and the status belongs to
                // the current user; any other status hides it.
                myAdapter.updateRewardRedDot(true)
            } else {
                myAdapter.updateRewardRedDot(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the uid passed to newInstance, if any.
        arguments?.let {
            uid = it.getString(PARAM)
        }
        // Each toolbox result replaces tools and the whole adapter list. A null result sets tools
        // to null and hands null to getToolList.
        viewModel.liveToolbox {
            tools = it?.tools
            val toolList = viewModel.getToolList(it)
            myAdapter.setList(toolList)
        }
        // Preloads the voice list with this fragment as lifecycle owner.
        viewModelRtcVoice.preloadVoiceList(this)
    }

    /**
     * Toggles local video. An anchor must first confirm in a dialog whose message depends on
     * whether video is on, while anyone else toggles at once. Both paths target the opposite of
     * openLocalVideo and fall back to seat 0 when there is no seat item.
     */
    private fun clickSwitchVideo(view: View) {
        OtherUtils.appCompatActivityValid(activity) {
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().getUserId().toString())) {
                SelectDialog.Builder(it)
                    .setTitle(TranslateResource.getStringResources(StringIds.tips_title))
                    .setMessage(
                        TranslateResource.getStringResources(
                         if (LiveRoomManager.openLocalVideo) "party_host_close_video_tips" else "party_host_open_video_tips"
                        )
                    )
                    .setNegativeButtonText(TranslateResource.getStringResources(StringIds.cancel))
                    .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                    .setListener { button, _ ->
                        if (button == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            val open = !LiveRoomManager.openLocalVideo
                            val i = LiveRoomManager.seatListDataItem?.seat ?: 0
                            OtherUtils.appCompatActivityValid(activity) {
                                if (it is LiveActivity) {
                                    // Opening waits for setVideoState to report success before
                                    // switching the stream and icon, so a failed open changes
                                    // nothing locally.
                                    it.viewModel.setVideoState(open, i, {
                                        // 打开成功
                                        if (open && it) {
                                            switchVideo(true, view)
                                        }
                                    }, activity)
                                }
                            }
                            // Closing switches local video off at once, without waiting for
                            // setVideoState to report back.
                            if (!open) {
                                switchVideo(false, view)
                            }
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }.build().show()
            } else {
                val open = !LiveRoomManager.openLocalVideo
                val i = LiveRoomManager.seatListDataItem?.seat ?: 0
                if (it is LiveActivity) {
                    it.viewModel.setVideoState(open, i, {
                        // 打开成功
                        if (open && it) {
                            switchVideo(true, view)
                        }
                    }, activity)
                }
                // Same order as in the anchor path: closing happens at once, opening waits for the
                // callback, and the sheet closes right away in both cases.
                if (!open) {
                    switchVideo(false, view)
                }
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     *点击录屏 设置录屏状态成功 弹toast
     * @param status 录屏状态
     */
    private fun reFreshScreenRecordingStatus(status: Int) {
        // Stores the new status in tools, picks the matching icon for when the cell is redrawn,
        // and shows a toast: "has_open" for 1 and "h5_customer_state_4" otherwise.
        tools?.apply {
            screenRecording?.run {
                this.status = status
                if (status == 1) {
                    screenRecording?.resImg = DrawableIds.ic_room_luping_on
                    ToastUtils.showToast(TranslateResource.getStringResources("has_open"))
                } else {
                    screenRecording?.resImg = DrawableIds.ic_room_luping_off
                    ToastUtils.showToast(TranslateResource.getStringResources("h5_customer_state_4"))
                }
            }
        }
    }

    private fun switchVideo(isOpen: Boolean, v: View) {
        // Switches the local stream first. In party rooms it also writes "1" or "0" to the seat's
        // video field and redraws that seat.
        LiveRoomManager.liveRoomService?.switchLocalVideo(isOpen)
        if (LiveRoomManager.isPartyRoom) {
            LiveRoomManager.seatListDataItem?.video = if (isOpen) "1" else "0"
            LiveRoomManager.liveDataController?.getSeatViewBinding()?.switchMicVideo(LiveRoomManager.seatListDataItem)
        }
        if (!isOpen) {
            v.findViewById<ImageView>(ViewIds.ivItem)
                .setImageResource(DrawableIds.ic_room_bottom_video_off)
        } else {
            v.findViewById<ImageView>(ViewIds.ivItem)
                .setImageResource(DrawableIds.ic_room_bottom_video_on)
        }
        // The global flag is updated before it is posted, so observers of openLocalVideoLiveData
        // read the new value.
        LiveRoomManager.openLocalVideo = isOpen
        LiveRoomManager.liveDataController?.openLocalVideoLiveData?.postValue(
            LiveRoomManager.openLocalVideo
        )
        // Outside party rooms the seat view is not used, so the user's own video tile is shown or
        // hidden instead.
        if (!LiveRoomManager.isPartyRoom) {
            if (isOpen) {
                // 显示自己视频头像
                LiveRoomManager.liveDataController?.showUpMicVideo()
            } else {
                // 隐藏自己视频头像
                LiveRoomManager.liveDataController?.hideUpMicVideo()
            }
        }
    }

    private fun updateMsgUnread() {
        // Any positive unread count lights the message entry's red dot, and zero clears it.
        CommonApp.imBridge?.getTotalUnread {
            myAdapter.updateRedDot(it > 0)
        }
    }

    /**
     * The remaining overrides make the sheet a full-width, bottom-anchored dialog with the common
     * bottom style and animation, a 0.1 background transparency value, and cancel on an outside
     * tap.
     */
    override fun getAnimationStyle(): Int {
        return StyleResources.CommonBottomDialogAnim
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setTheme(): Int {
        return StyleResources.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
