/*
 * Lays out the multi-anchor PK and multi-anchor connection screens of a live room. It keeps a pool
 * of remote preview views in the activity's container and six anchor info overlays inside
 * multiPkView, and gives each anchor a MultiPKLocation cell on a split grid. The switch methods
 * walk LiveRoomManager.multiPKEntity: the room owner's entry goes to setOrUpdateRoomHostLayout and
 * every other anchor to addPKView, while resetPKViewLocation and removeAnchor handle later
 * changes. Locations depend on myAnchorIndex and teamOrder, so toLocateHostIndexAndTeam must run
 * before the switches. A volume listener drives the speaking indicators.
 */
package com.mivotec.chat.refactor.module.live

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKLocation
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.view.pk.LiveMultiPKView
import com.mivotec.chat.livewidget.view.pk.PkMultiAnchorInfoView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.module.live.liveView.PkMultiRemotePreview
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.getDp
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.IRTCEventHandler
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.toIntFix
import com.model.MultiPKEntity
import com.model.MultiPKUser
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds no preview views until getMultiPkLayout runs. Every lookup by uid or by free slot scans
 * pkViews, so an anchor beyond the views created there gets no preview.
 */
class LiveMultiPkController(
    private val activity: LiveActivity,
    val liveController: LiveController,
    private val container: ConstraintLayout
) {
    /**
     * 多人pk主播视图
     */
    var pkViews = ArrayList<PkMultiRemotePreview>()
    val AGORA_SOUND_LEVEL = 28
    /**
     * The binding of this view supplies the six anchor info overlays. While it is null, overlay
     * lookups return null and every overlay update is skipped.
     */
    var multiPkView: LiveMultiPKView? = null
    /**
     * The same lambda instance must be kept so removeHostAudioListener can unregister it. It is
     * null whenever no listener has been built.
     */
    private var audioListener: ((ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit)? = null
    /** Volume samples counted per anchor uid while the multi-PK runs. */
    private val multiPKVoiceCountMap = HashMap<String, Int>()

    /**
     * 是不是需要重新布局
     */
    var resetLayout = false

    /**
     * 房主在多人pk中的位置
     */
    var hostLocation: MultiPKLocation? = null


    /**
     * Returns the info overlay that sits over a location, placing it on first use or when
     * needLayout is true. Several locations share one overlay: LEFT, LEFT_DOWN and LEFT_DOWN_LEFT
     * all use anchorInfoL2, and RIGHT, RIGHT_DOWN and the fallback branch all use anchorInfoR3. So
     * only one location of each group can show its info at a time.
     */
    private fun getAnchorInfoViewByLocation(
        location: MultiPKLocation,
        needLayout: Boolean
    ): PkMultiAnchorInfoView? {
        // Returns null when the multi-PK view or its binding is absent, so the callers' ?.apply
        // blocks do nothing.
        val multiPKView = multiPkView?.binding ?: return null
        return when (location) {
            MultiPKLocation.LEFT -> {
                multiPKView.anchorInfoL2.apply {
                    //如果不需要重新布局，并且控件已经显示了，那就直接返回
                    if (!needLayout && firstLoaded) return this
                    // firstLoaded records that this overlay has been placed once. Later calls with
                    // needLayout false return it with its current size and constraints unchanged.
                    firstLoaded = true
                    visibility = View.VISIBLE
                    // This is the full-height left cell, half the folded screen width wide. 0 is
                    // ConstraintLayout's parent id, so the overlay is pinned to the parent's start
                    // and top.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        width = ScreenUtil.foldWidth / 2
                        startToStart = 0
                        topToTop = 0
                        marginStart = ScreenUtil.marginFold
                    }
                    pkRemoteNickname.visibility = View.GONE
                    // The full-height and upper-left cells hide the follow button and nickname.
                    // getHostLocation returns only these two cells, and they are where the room
                    // owner's overlay is placed.
                    showIsFav(false)
                }
            }
            MultiPKLocation.LEFT_UPPER -> {
                multiPKView.anchorInfoL1.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Upper-row and lower-row cells each take half of multiPKWindowHeight. For
                        // example, a window height of 800 gives 400 per row.
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 2
                        startToStart = 0
                        topToTop = 0
                        marginStart = ScreenUtil.marginFold
                    }
                    showIsFav(false)
                    pkRemoteNickname.visibility = View.GONE
                }
            }
            MultiPKLocation.LEFT_DOWN -> {
                multiPKView.anchorInfoL2.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    // Lower-left cells pass the location to showIsFav, unlike the upper-left
                    // cells, which hide the button.
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.VISIBLE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 2
                        startToStart = 0
                        marginStart = ScreenUtil.marginFold
                        // The lower row starts at the horizontal centre guide, so its top edge
                        // meets the bottom of the upper row.
                        topToTop = ViewIds.pkCenterHLine
                    }
                }
            }
            MultiPKLocation.LEFT_DOWN_LEFT -> {
                multiPKView.anchorInfoL2.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.GONE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        // Quarter width: the lower-left half is split into two cells. The outer
                        // one uses anchorInfoL2 and the inner one, LEFT_DOWN_RIGHT, uses
                        // anchorInfoL3.
                        width = ScreenUtil.foldWidth / 4
                        startToStart = 0
                        topToTop = ViewIds.pkCenterHLine
                        marginStart = ScreenUtil.marginFold
                    }
                }
            }
            MultiPKLocation.LEFT_DOWN_RIGHT -> {
                multiPKView.anchorInfoL3.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.GONE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 4
                        // Starts at the pkCenterLLine guide rather than the parent edge, so it
                        // needs no start margin.
                        startToStart = ViewIds.pkCenterLLine
                        topToTop = ViewIds.pkCenterHLine
                    }
                }
            }
            MultiPKLocation.RIGHT -> {
                multiPKView.anchorInfoR3.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.VISIBLE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Full-height right cell, pinned to the parent end with a mirrored end
                        // margin.
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        width = ScreenUtil.foldWidth / 2
                        endToEnd = 0
                        topToTop = 0
                        marginEnd = ScreenUtil.marginFold
                    }
                }
            }
            MultiPKLocation.RIGHT_UPPER -> {
                multiPKView.anchorInfoR1.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.VISIBLE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 2
                        endToEnd = 0
                        topToTop = 0
                        marginEnd = ScreenUtil.marginFold
                    }
                }
            }
            MultiPKLocation.RIGHT_DOWN -> {
                multiPKView.anchorInfoR3.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.VISIBLE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 2
                        endToEnd = 0
                        topToTop = ViewIds.pkCenterHLine
                        marginEnd = ScreenUtil.marginFold
                    }
                }
            }
            MultiPKLocation.RIGHT_DOWN_LEFT -> {
                multiPKView.anchorInfoR2.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.GONE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 4
                        // Ends at the pkCenterRLine guide, which puts this quarter cell to the
                        // inner side of the RIGHT_DOWN_RIGHT cell.
                        endToEnd = ViewIds.pkCenterRLine
                        topToTop = ViewIds.pkCenterHLine
                    }
                }
            }
            else -> {
                // Fallback branch, taken for RIGHT_DOWN_RIGHT and for any location not listed
                // above. It gives the outer quarter of the lower-right half and shares
                // anchorInfoR3 with RIGHT and RIGHT_DOWN.
                multiPKView.anchorInfoR3.apply {
                    if (!needLayout && firstLoaded) return this
                    firstLoaded = true
                    visibility = View.VISIBLE
                    showIsFav(true, location)
                    pkRemoteNickname.visibility = View.GONE
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = LiveRoomManager.multiPKWindowHeight / 2
                        width = ScreenUtil.foldWidth / 4
                        endToEnd = 0
                        topToTop = ViewIds.pkCenterHLine
                        marginEnd = ScreenUtil.marginFold
                    }
                }
            }
        }
    }

    /**
     * 创建5个远端预览视图并返回对应的多人PK布局
     */
    fun getMultiPkLayout(): ArrayList<IAVChatService.MultiPKLayout> {
        // The list is filled once. Later calls return the same previews and layouts, so the five
        // views are created only on the first call.
        if (multiPKLayout.isNotEmpty()) return multiPKLayout
        for (i in 0 until 5) {
            PkMultiRemotePreview(activity).apply {
                pkViews.add(this)
                // Each preview root is inserted at index 0 of the container, behind the views
                // already there. addPKView then lifts the previews it shows by raising their
                // elevation.
                container.addView(pkRemoteLayout, 0)
                // Each layout entry pairs a preview surface with previewPKUserId 0. Entry i of
                // this list and entry i of pkViews refer to the same preview.
                multiPKLayout.add(IAVChatService.MultiPKLayout().apply {
                    pkPreviewLayout = pkRemotePreview
                    previewPKUserId = 0
                })
            }
        }
        return multiPKLayout
    }

    /**
     * Initialised with the other properties when the controller is built, so it is empty until
     * getMultiPkLayout first runs.
     */
    private val multiPKLayout = ArrayList<IAVChatService.MultiPKLayout>()

    /**
     * 房主在主播列表中的次序
     */
    var myAnchorIndex = -1

    /**
     * 隐藏所有的PK流
     */
    fun hidePkPreview() {
        // Each preview is hidden and dropped back to elevation 0. The overlay at the preview's
        // recorded location is reset without relayout before the preview itself is reset.
        pkViews.forEach {
            it.pkRemoteLayout.visibility = View.GONE
            it.pkRemoteLayout.elevation = 0f
            it.location?.let { location ->
                getAnchorInfoViewByLocation(location, false)?.reset()
            }
            it.reset()
        }
        // After the previews, the multi-PK view is destroyed and hidden. hostLocation and
        // myAnchorIndex return to their empty values, so the next session relocates the owner, and
        // a null hostLocation forces a host relayout.
        multiPkView?.destroy()
        hostLocation = null
        multiPkView?.visibility = View.GONE
        myAnchorIndex = -1
    }

    /**
     * Only writes log entries: one for every call, and a second one when a preview is bound to
     * userId. The loop stops at the first match.
     */
    fun onRemotePreviewSuccess(userId: Int) {
        AVChatStatusLogHelper.writerLog("onRemotePreviewSuccess：multiPKController", 1)
        for (index in pkViews){
            if (index.multiPKUser?.id == userId){
                AVChatStatusLogHelper.writerLog("多人 pk 隐藏 $userId 封面", 1)
                break
            }
        }
    }

    /**
     * 查询用户关注状态
     */
    private fun queryFavStatus(uid: Int, result: (Boolean) -> Unit) {
        // A cached answer is delivered synchronously. Otherwise the answer arrives in the
        // getUserInfo callback, and a null response neither calls result nor fills the cache.
        val status = liveController.favInfoCache[uid]
        if (status != null) {
            result(status)
            return
        }
        activity.viewModel.getUserInfo(uid.toString(), "is_fav", {
            it?.let {
                // An is_fav value of 1 counts as followed. result runs before the value is cached,
                // so the screen updates first and later lookups hit the cache.
                val b = JSONObject(it).getInt("is_fav") == 1
                result(b)
                liveController.favInfoCache[uid] = b
            }
        }, activity)
    }

    /**
     * 多人pk模式：主动加入一个主播
     *
     * @param mode 0 连麦模式，1 我方PK，其他 敌方PK
     * @param totalCount 同一边的主播数
     */
    fun addPKView(mode: Int, orderNo: Int, totalCount: Int, pkUser: MultiPKUser) {
        // mode follows getLocation. orderNo is the anchor's index in a list that also holds the
        // room owner's entry, and the location functions use myAnchorIndex to account for that
        // entry.
        val location = getLocation(mode, orderNo, totalCount)
        AVChatStatusLogHelper.writerLog("addPKView 新加入一个主播：mode:$mode index:$orderNo total:$totalCount location:${location}", 1)
        // Reuses the preview already bound to this uid, or else takes the first free one. When
        // none is left, the whole apply block is skipped, so the anchor gets no view, channel or
        // preview.
        val newPkViewByUid = getNewPkViewByUid(pkUser.id)
        newPkViewByUid?.apply {
            this.multiPKUser = pkUser
            // Moves the preview to its cell and records the location on it. removeAnchor,
            // hidePkPreview and resetLocation read that location later.
            resetPKViewLayoutParams(this, location)
            pkRemoteLayout.visibility = View.VISIBLE

            setAnchorBgCover(location, this.pkRemotePreviewRoomCover)
            // Raised to 1dp so the shown preview draws above container children at elevation 0.
            // hidePkPreview sets it back to 0.
            pkRemoteLayout.elevation = 1f.getDp()
            // needLayout is true so the overlay for this cell is placed again even if it was
            // positioned before, because the cell may now hold a different anchor.
            getAnchorInfoViewByLocation(location, true)?.apply {
                uid = pkUser.id.toString()
                // Connection mode shows the not-started score icon. In PK the icon follows the
                // side: every LEFT location gets the left icon and every other location gets the
                // right one.
                if (mode == 0) {
                    pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_nostart)
                } else {
                    when (location) {
                        MultiPKLocation.LEFT,
                        MultiPKLocation.LEFT_UPPER,
                        MultiPKLocation.LEFT_DOWN_LEFT,
                        MultiPKLocation.LEFT_DOWN_RIGHT,
                        MultiPKLocation.LEFT_DOWN ->
                            pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_left)
                        else -> pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_right)
                    }
                }
                pkRemoteNickname.text = pkUser.nickname
                pkRemoteMoney.text = OtherUtils.format3Num(pkUser.score)
                // A followed anchor's follow button is hidden. Otherwise it is shown together with
                // the location and uid it acts on.
                queryFavStatus(pkUser.id, {
                    if (it) showIsFav(false)
                    else showIsFav(true, location, pkUser.id.toString())
                })
                // A uid counts as muted when its string form is a key of LiveRoomManager.volumeMap
                // (see isMuted).
                setIsMuted(isMuted(pkUser.id))
                setIsHost(pkUser.isHost == 1)
                //如果远端不在麦上，要设置他的状态为闭麦状态
                if (!liveController.isRemoteMicEnabled(pkUser.id)) {
                    setMicOff(true)
                }
            }
            if (!pkUser.giftPic.isNullOrEmpty()) {
                showGiftAnimation(pkUser.giftPic!!)
            }
            // Hides the eye overlay that showMultiPKHostVideo shows when an anchor's video is
            // turned off.
            pkRemotePreviewEye.visibility = View.GONE
            AVChatStatusLogHelper.writerLog("多人PK 显示 addPKView 封面 ${pkUser.id}", 1)
            // Joins the anchor's extra channel first. The preview is then started through post, so
            // it runs after this call returns, once the layout changes queued above have had a
            // chance to apply.
            LiveRoomManager.joinAnotherChannel(pkUser.id)
            pkRemoteLayout.post {
                liveController.liveService?.startMultiPKPreview(pkUser.id, this.pkRemotePreview)
            }
        }
    }

    /**
     * 移除一个主播
     */
    fun removeAnchor(
        pkUser: MultiPKUser
    ) {
        //如果是自己离开，不处理
        if (pkUser.id == LiveRoomManager.roomId.toIntFix()) return

        AVChatStatusLogHelper.writerLog("removeAnchor:${pkUser.id}", 1)
        // Resets the overlay at the preview's recorded location and then the preview itself. An
        // unknown uid skips this step, but all the cleanup below still runs.
        getPkViewByUid(pkUser.id)?.let {
            it.location?.let { location ->
                getAnchorInfoViewByLocation(location, false)?.reset()
            }
            it.reset()
        }
        // The per-anchor video and audio shield entries are keyed by the uid string. They are
        // dropped here so they do not carry over to a later join by the same anchor.
        LiveRoomManager.shieldMultiPkHostVideo.remove(pkUser.id.toString())
        LiveRoomManager.shieldMultiPkHostAudio.remove(pkUser.id.toString())
        // Stops the preview and leaves the extra channel, whose id is the anchor's uid as a
        // string, mirroring joinAnotherChannel in addPKView.
        liveController.liveService?.stopMultiPKPreview(pkUser.id)
        RTCProvider.rtcProvider?.leaveChannelEx(pkUser.id.toString())
        liveController.remoteMicStateListLiveData.apply {
            // Builds a new map without this uid instead of editing the current one, then posts it
            // so that observers receive a new instance. A null current value results in an empty
            // map being posted.
            val temp = ConcurrentHashMap<Int, Boolean>()
            value?.forEach {
                val key = it.key
                if (pkUser.id != key) temp[key] = it.value
            }
            postValue(temp)
        }
    }

    /**
     * Unregisters and clears the listener, so the next addHostAudioListener builds a new one. Does
     * nothing when no listener is set.
     */
    fun removeHostAudioListener() {
        audioListener?.let {
            LiveRoomManager.liveRoomService?.removeAudioVolumeIndicationListener(it)
            audioListener = null
        }
    }

    /**
     * 定位自己房间主播的位置
     */
    fun toLocateHostIndexAndTeam(multiPKEntity: MultiPKEntity) {
        // Types 1 and 2 carry one flat users list, and the index of the room owner's entry becomes
        // myAnchorIndex. Other types split anchors into t1 and t2, and finding the owner also sets
        // teamOrder to 1 or 2.
        if (multiPKEntity.type == 2 || multiPKEntity.type == 1) {
            val location = multiPKEntity.users?.indexOfFirst {
                it.id == LiveRoomManager.roomId.toIntFix()
            } ?: -1
            if (location != -1) {
                myAnchorIndex = location
                return
            }
        } else {
            multiPKEntity.t1?.users?.let { ourUsers ->
                var location = ourUsers.indexOfFirst {
                    it.id == LiveRoomManager.roomId.toIntFix()
                }
                if (location != -1) {
                    LiveRoomManager.teamOrder = 1
                    myAnchorIndex = location
                    return
                }
                location = multiPKEntity.t2?.users?.indexOfFirst {
                    it.id == LiveRoomManager.roomId.toIntFix()
                } ?: -1
                if (location != -1) {
                    LiveRoomManager.teamOrder = 2
                    myAnchorIndex = location
                    return
                }
            }
        }
        // Reached only when the owner was not located. In that case myAnchorIndex and teamOrder
        // keep their previous values and the entity is logged as JSON.
        AVChatStatusLogHelper.writerLog("定位不到房主了! ${JSONUtil.toJSON(multiPKEntity)}", 1)
    }

    fun resetPKViewLocation(mode: Int, orderNo: Int, totalCount: Int, pkUser: MultiPKUser) {
        // The room owner is matched by comparing the uid string with roomId and is laid out
        // through the host path. Other anchors are repositioned only if they already own a
        // preview, so this path never allocates one.
        if (pkUser.id.toString() == LiveRoomManager.roomId) {
            setOrUpdateRoomHostLayout(
                mode, totalCount, pkUser.score, pkUser.isHost == 1
            )
        } else {
            val location = getLocation(mode, orderNo, totalCount)
            getPkViewByUid(pkUser.id)?.let {
                resetLocation(mode, it, location, pkUser)
                if (!pkUser.giftPic.isNullOrEmpty()) {
                    it.showGiftAnimation(pkUser.giftPic!!)
                }
            }
        }
    }

    /**
     * When show is true, the eye overlay is hidden and the preview restarted; when false, the eye
     * overlay is shown and the preview stopped. A uid with no bound preview changes nothing.
     */
    fun showMultiPKHostVideo(uid: String, show: Boolean) {
        if (show) {
            getPkViewByUid(uid.toIntFix())?.let {
                it.pkRemotePreviewEye.visibility = View.GONE
                LiveRoomManager.liveRoomService?.startMultiPKPreview(uid.toIntFix(), it.pkRemotePreview)
            }
        } else {
            getPkViewByUid(uid.toIntFix())?.let {
                it.pkRemotePreviewEye.visibility = View.VISIBLE
                LiveRoomManager.liveRoomService?.stopMultiPKPreview(uid.toIntFix())
            }
        }
    }

    /**
     * 设置房主的宽、高，位置
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setOrUpdateRoomHostLayout(
        type: Int,
        count: Int,
        score: String,
        host: Boolean
    ) {
        // getHostLocation is called on the controller held by LiveRoomManager.liveDataController,
        // not on this instance. If that chain is null, the method returns before changing
        // anything.
        val newLocation =
            LiveRoomManager.liveDataController?.multiPKController?.getHostLocation(type, count) ?: return
        val oldLocation = hostLocation
        //如果当前的位置和之前的位置相同，不需要对主播页面进行重新布局
        val resetLayout = oldLocation != newLocation || this.resetLayout
        if (resetLayout) {
            AVChatStatusLogHelper.writerLog(" 更新房主位置和信息： mode:$type totalCount:$count , location:$newLocation currentlocation:{$oldLocation}", 1)
            // When the current user is on mic, the local video layout is moved. Otherwise the
            // owner's video is remote and remoteLayout is moved.
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                //如果在麦上，调整自己的视频布局
                liveController.localLayout.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).let {
                        layoutParams = getLayoutParams(it, newLocation)
                    }
                }
                // Outside CDN mode the room service is configured with 1 for a small grid and 2
                // otherwise. For example, a connection with 3 anchors gives 1, while a PK with 2
                // anchors on our side gives 2.
                if (!RTCProvider.isCDN()) {
                    val isZero = if (type == 0) {
                        count <= 3
                    } else {
                        count <= 1
                    }
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.let { service ->
                        service.rtcConfig(if (isZero) 1 else 2, LiveRoomManager.roomId)
                    }
                }
            } else {
                //布局远端房主的视图
                liveController.remoteLayout.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).let {
                        layoutParams = getLayoutParams(it, newLocation)
                    }
                }
            }
            //如果和之前的不一样，要把之前的在屏幕显示的信息移出屏幕
            hostLocation?.let {
                // Resets the overlay at the old cell only if it still shows the owner, so an
                // anchor that has already taken that cell keeps its info.
                getAnchorInfoViewByLocation(it, false)?.apply {
                    if (uid == LiveRoomManager.roomId) reset()
                }
            }
            hostLocation = newLocation
        }
        // The owner's overlay is placed again only on relayout. In PK the score icon is always the
        // left one, because getHostLocation returns only LEFT or LEFT_UPPER.
        getAnchorInfoViewByLocation(newLocation, resetLayout)?.apply {
            visibility = View.VISIBLE
            uid = LiveRoomManager.roomId
            pkRemoteMoney.text = OtherUtils.format3Num(score)
            if (type == 0) {
                pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_nostart)
            } else {
                pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_left)
            }
            pkRemoteNickname.visibility = View.GONE
            showIsFav(false)
            // On touch down, a viewer who is not the room owner reports a click with position 0,
            // the owner's id and the owner's avatar (empty when unknown). Returning false leaves
            // the touch event unconsumed.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && LiveRoomManager.roomId != PreferenceManager.getInstance().userId.toString())
                    CommonApp.liveBridge?.pkViewClickMark(
                        context,
                        0,
                        LiveRoomManager.roomId.toIntFix(),
                        LiveRoomManager.roomInInfo?.avatar ?: ""
                    )
                false
            }
            setIsHost(host)
            // When the viewer is the owner and their mic is off, the overlay shows mic off.
            // Otherwise, and only on relayout, the owner's remote mic state is checked, and the
            // host mic-off icon is shown when the mic is disabled.
            if (liveController.myMicOffLiveData.value == true && PreferenceManager.getInstance().userId.toString() == LiveRoomManager.roomId)
                setMicOff(true)
            else if (resetLayout) {
                uid?.let { _uid ->
                    val isOn = liveController.isRemoteMicEnabled(_uid.toIntFix())
                    if (!isOn) liveController.getHostBimaiIcon(false)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 监听多人PK中各主播的音量
     */
    fun addHostAudioListener() {
        // Builds the listener only when none exists and the multi-PK status is not IDLE. The
        // registration at the end runs whenever a listener exists, including on repeated calls.
        if (audioListener == null) {
            if (LiveRoomManager.liveDataController?.multiPKStatusLiveData?.value != MultiPKStatus.IDLE) {
                audioListener = { speakers: ArrayList<IRTCEventHandler.AudioVolumeInfo>?, totalVolume: Int ->
                    if (LiveRoomManager.liveDataController?.multiPKStatusLiveData?.value != MultiPKStatus.IDLE) {
                        speakers?.run {
                            // The work moves to MainScope, which runs on the main dispatcher, so
                            // the count map and the overlays are touched on the main thread.
                            MainScope().launch(block = {
                                //采样次数
                                multiPKVoiceCountMap.run {
                                    // Each callback adds one sample per listed speaker uid. For
                                    // example, a uid listed in 21 callbacks reaches a count of 21.
                                    speakers.forEach {
                                        val index = it.uid.toString()
                                        /*增加音量累积值*/
                                        set(index, getOrElse(index) { 0 } + 1)
                                    }

                                    //主播跟自己的音频STATS同步
                                    getAnchorInfoViewByUid(LiveRoomManager.roomId)?.apply {
                                        // Keeps the owner's mic state in step. If the mic is on or
                                        // the owner's audio is shielded, false is posted;
                                        // otherwise the service is muted and true is posted. This
                                        // only runs while some overlay shows the owner.
                                        if (!LiveRoomManager.micOff || LiveRoomManager.shieldMultiPkHostAudio.get(LiveRoomManager.roomId) == true)
                                            liveController.myMicOffLiveData.postValue(false)
                                        else {
                                            liveController.liveService?.mute(true)
                                            liveController.myMicOffLiveData.postValue(true)
                                        }
                                    }

                                    speakers.forEach {
                                        val index = it.uid.toString()
                                        /*监测音量累积值是否符合要求*/
                                        val volume =
                                            if (get(index) ?: 0 > 20) it.volume * 20 else it.volume
                                        //主播同步音量
                                        getAnchorInfoViewByUid(index)?.run {
                                            when {
                                                volume > 25 -> setIsSpeaking(true)
                                                volume > 17 -> setIsSpeaking(true)
                                                volume > 8 -> setIsSpeaking(true)
                                                volume > 0 -> setIsSpeaking(true)
                                                else -> setIsSpeaking(false)
                                            }
                                        }

                                        /*音量累积值大于20时，重置其他的*/
                                        if ((this[index] ?: 0) > 20) {
                                            this.forEach { item ->
                                                getAnchorInfoViewByUid(item.key)?.run {
                                                    set(item.key, 0)
                                                    setIsSpeaking(false)
                                                }
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }

        // Registers the current listener with the room service. A second call with an existing
        // listener registers the same instance again.
        audioListener?.run {
            LiveRoomManager.liveRoomService?.addAudioVolumeIndicationListener(this)
        }
    }

    /**
     * Checks the six overlays in a fixed order and returns the first whose uid matches. Returns
     * null when none matches or when there is no multi-PK view.
     */
    fun getAnchorInfoViewByUid(uid: String): PkMultiAnchorInfoView? {
        return multiPkView?.binding?.run {
            when {
                anchorInfoL1.uid == uid -> anchorInfoL1
                anchorInfoL2.uid == uid -> anchorInfoL2
                anchorInfoL3.uid == uid -> anchorInfoL3
                anchorInfoR1.uid == uid -> anchorInfoR1
                anchorInfoR2.uid == uid -> anchorInfoR2
                anchorInfoR3.uid == uid -> anchorInfoR3
                else -> null
            }
        }
    }

    fun isMuted(uid: Int): Boolean {
        // Only the presence of the uid string as a key decides this; the stored value is not read.
        return LiveRoomManager.volumeMap.containsKey(uid.toString())
    }

    /**
     * 连麦获取主播的位置
     *
     * @param count: 获取同一边的主播个数
     */
    private fun getHostLocation(type: Int, count: Int): MultiPKLocation {
        // In connection mode the owner moves to the upper-left half once more than 3 anchors are
        // present; in PK this happens once our side has more than 1. Otherwise the owner takes the
        // full-height left cell. For example, a 4-anchor connection gives LEFT_UPPER and a
        // 3-anchor one gives LEFT.
        return when (type) {
            0 ->
                if (count > 3) MultiPKLocation.LEFT_UPPER else MultiPKLocation.LEFT
            1 ->
                if (count > 1) MultiPKLocation.LEFT_UPPER else MultiPKLocation.LEFT
            else -> MultiPKLocation.LEFT
        }
    }

    /**
     * 获取即将加入主播的位置
     *
     * @param type 0 连麦模式，1 我方PK，其他 敌方PK
     * @param index 添加进来的主播的先后顺序，第几个
     * @param total 加入主播之后，同一边的主播个数
     */
    private fun getLocation(type: Int, index: Int, total: Int): MultiPKLocation {
        // Dispatches on mode: 0 goes to the connection grid, 1 to our team's left side, and any
        // other value to the opponents' right side.
        return when (type) {
            0 -> getConnectionLocation(
                index,
                total
            )
            1 -> getOurPKLocation(index, total)
            else -> getEnemyPKLocation(index, total)
        }
    }

    /**
     * 获取多人连麦的连麦嘉宾的位置
     */
    private fun getConnectionLocation(index: Int, total: Int): MultiPKLocation {
        // Maps a guest's index in the full users list (owner included) to a cell for total
        // anchors. The owner always takes slot 0, so a guest listed before the owner moves one
        // slot later, while a guest after the owner uses its index as its slot. With total 4,
        // slots 1 to 3 are RIGHT_UPPER, LEFT_DOWN and RIGHT_DOWN. With total 6, slots 1 to 5 are
        // RIGHT_UPPER, LEFT_DOWN_LEFT, LEFT_DOWN_RIGHT, RIGHT_DOWN_LEFT and RIGHT_DOWN_RIGHT.
        return when (index) {
            0 -> {
                if (total == 2) MultiPKLocation.RIGHT else MultiPKLocation.RIGHT_UPPER
            }
            1 -> {
                // A myAnchorIndex below 1 (owner at 0, or -1 when not located) means this guest
                // keeps slot 1. Otherwise it moves to slot 2, which is RIGHT_DOWN for 3 anchors.
                if (myAnchorIndex < 1) {
                    if (total == 2) MultiPKLocation.RIGHT else MultiPKLocation.RIGHT_UPPER
                } else if (total == 3) MultiPKLocation.RIGHT_DOWN
                else if (total < 6) MultiPKLocation.LEFT_DOWN else MultiPKLocation.LEFT_DOWN_LEFT
            }
            // Example: with the owner at index 3 of 5, index 2 moves to slot 3 and gets
            // RIGHT_DOWN_LEFT. With the owner at 0, it stays at slot 2 and gets LEFT_DOWN.
            2 -> if (myAnchorIndex < 2) {
                if (total == 3) {
                    MultiPKLocation.RIGHT_DOWN
                } else if (total < 6) {
                    MultiPKLocation.LEFT_DOWN
                } else {
                    MultiPKLocation.LEFT_DOWN_LEFT
                }
            } else if (total == 4) {
                MultiPKLocation.RIGHT_DOWN
            } else if (total != 5) {
                MultiPKLocation.LEFT_DOWN_RIGHT
            } else {
                MultiPKLocation.RIGHT_DOWN_LEFT
            }
            // Slot 3 is RIGHT_DOWN for 4 anchors, RIGHT_DOWN_LEFT for 5 and LEFT_DOWN_RIGHT for 6.
            // Slot 4 is RIGHT_DOWN_RIGHT for 5 and RIGHT_DOWN_LEFT for 6.
            3 -> {
                if (myAnchorIndex < 3) {
                    if (total == 4) {
                        MultiPKLocation.RIGHT_DOWN
                    } else if (total != 5) {
                        MultiPKLocation.LEFT_DOWN_RIGHT
                    } else {
                        MultiPKLocation.RIGHT_DOWN_LEFT
                    }
                } else {
                    if (total == 5) {
                        MultiPKLocation.RIGHT_DOWN_RIGHT
                    } else {
                        MultiPKLocation.RIGHT_DOWN_LEFT
                    }
                }
            }
            // For index 4, an owner listed before it keeps the guest at slot 4. An owner at index
            // 4 or later moves it to slot 5, which is RIGHT_DOWN_RIGHT. Indices above 4 also get
            // RIGHT_DOWN_RIGHT.
            4 -> if (myAnchorIndex < 4) {
                if (total == 5) {
                    MultiPKLocation.RIGHT_DOWN_RIGHT
                } else {
                    MultiPKLocation.RIGHT_DOWN_LEFT
                }
            } else MultiPKLocation.RIGHT_DOWN_RIGHT
            else -> MultiPKLocation.RIGHT_DOWN_RIGHT
        }
    }

    /**
     * 获取多人PK中我方队友的位置
     */
    private fun getOurPKLocation(index: Int, total: Int): MultiPKLocation {
        // Teammates fill the lower-left half below the owner, who holds the upper-left cell, with
        // the same before-owner shift. For example, with 3 on our side and the owner at 0, index 1
        // gets LEFT_DOWN_LEFT and index 2 gets LEFT_DOWN_RIGHT. With 2 on our side, the only
        // teammate gets the whole LEFT_DOWN half. Indices from 3 up get LEFT.
        return when (index) {
            0 -> {
                if (total == 2) MultiPKLocation.LEFT_DOWN else MultiPKLocation.LEFT_DOWN_LEFT
            }
            1 -> {
                if (myAnchorIndex == 0) {
                    if (total == 2) MultiPKLocation.LEFT_DOWN else MultiPKLocation.LEFT_DOWN_LEFT
                } else MultiPKLocation.LEFT_DOWN_RIGHT
            }
            2 -> MultiPKLocation.LEFT_DOWN_RIGHT
            else -> MultiPKLocation.LEFT
        }
    }

    /**
     * Opponents have no owner entry, so the index maps straight to a cell. Index 1 takes the lower
     * half, or its outer-left quarter when total is above 2, and index 2 takes the lower-right
     * quarter. Index 0 and indices from 3 up get the full RIGHT column when total is 1, and
     * RIGHT_UPPER otherwise.
     */
    private fun getEnemyPKLocation(index: Int, total: Int): MultiPKLocation {
        return when (index) {
            1 -> {
                if (total == 2) MultiPKLocation.RIGHT_DOWN else MultiPKLocation.RIGHT_DOWN_LEFT
            }
            2 -> {
                MultiPKLocation.RIGHT_DOWN_RIGHT
            }
            else -> {
                if (total == 1) MultiPKLocation.RIGHT else MultiPKLocation.RIGHT_UPPER
            }
        }
    }

    /**
     * Linear scan for the preview whose bound user has this id. Returns null when no preview
     * matches.
     */
    private fun getPkViewByUid(uid: Int): PkMultiRemotePreview? {
        return pkViews.firstOrNull {
            it.multiPKUser?.id == uid
        }
    }

    private fun getNewPkViewByUid(uid: Int): PkMultiRemotePreview? {
        // An existing binding wins, so a repeated add reuses the same preview. Only when there is
        // none is a preview with no user taken.
        return getPkViewByUid(uid) ?: pkViews.firstOrNull {
            if (it.multiPKUser?.id == null) {
                AVChatStatusLogHelper.writerLog("为主播:${uid} 分配新的视频视图")
                return@firstOrNull true
            }
            return@firstOrNull false
        } ?: return null.apply {
            AVChatStatusLogHelper.writerLog("为主播:${uid} 分配视频视图失败")
        }
    }

    /**
     * Rewrites the given params in place for the cell and returns the same object. 0 is
     * ConstraintLayout's parent id and -1 its unset value, so each branch pins one side and clears
     * the constraints an earlier cell may have left. For example, with foldWidth 1080, marginFold
     * 0, window height 800, window top margin 100 and status bar 60, LEFT_DOWN_RIGHT gets a
     * 270x400 cell with start margin 270 and top margin 560.
     */
    private fun getLayoutParams(
        layoutParams: ConstraintLayout.LayoutParams,
        location: MultiPKLocation
    ): ConstraintLayout.LayoutParams {
        when (location) {
            MultiPKLocation.LEFT -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 2
                    height = LiveRoomManager.multiPKWindowHeight
                    startToStart = 0
                    topToTop = 0
                    endToEnd = -1
                    bottomToBottom = -1
                    marginStart = ScreenUtil.marginFold
                    marginEnd = -1
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight
                }
            }
            MultiPKLocation.LEFT_UPPER -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 2
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    startToStart = 0
                    topToTop = 0
                    endToEnd = -1
                    bottomToBottom = -1
                    marginStart = ScreenUtil.marginFold
                    marginEnd = -1
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight
                }
            }
            MultiPKLocation.LEFT_DOWN -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 2
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    startToStart = 0
                    topToTop = 0
                    endToEnd = -1
                    bottomToBottom = -1
                    marginStart = ScreenUtil.marginFold
                    marginEnd = -1
                    // Lower-row cells add half the window height to the top margin, which puts
                    // them directly under the upper row.
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight + LiveRoomManager.multiPKWindowHeight / 2
                }
            }
            MultiPKLocation.LEFT_DOWN_LEFT -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 4
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    startToStart = 0
                    topToTop = 0
                    endToEnd = -1
                    bottomToBottom = -1
                    marginStart = ScreenUtil.marginFold
                    marginEnd = -1
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight + LiveRoomManager.multiPKWindowHeight / 2
                }
            }
            MultiPKLocation.LEFT_DOWN_RIGHT -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 4
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    startToStart = 0
                    topToTop = 0
                    endToEnd = -1
                    bottomToBottom = -1
                    // The inner lower-left quarter is offset from the outer one by a quarter of
                    // the folded width.
                    marginStart = ScreenUtil.marginFold + ScreenUtil.foldWidth / 4
                    marginEnd = -1
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight + LiveRoomManager.multiPKWindowHeight / 2
                }
            }
            // Right-side cells clear startToStart and pin endToEnd instead, mirroring the
            // left-side cells with end margins.
            MultiPKLocation.RIGHT -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 2
                    height = LiveRoomManager.multiPKWindowHeight
                    topToTop = 0
                    endToEnd = 0
                    bottomToBottom = -1
                    startToStart = -1
                    marginStart = -1
                    marginEnd = ScreenUtil.marginFold
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight
                }
            }
            MultiPKLocation.RIGHT_UPPER -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 2
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = -1
                    startToStart = -1
                    marginStart = -1
                    marginEnd = ScreenUtil.marginFold
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight
                }
            }
            MultiPKLocation.RIGHT_DOWN -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 2
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = -1
                    startToStart = -1
                    marginStart = -1
                    marginEnd = ScreenUtil.marginFold
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight + LiveRoomManager.multiPKWindowHeight / 2
                }
            }
            MultiPKLocation.RIGHT_DOWN_LEFT -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 4
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = -1
                    startToStart = -1
                    marginStart = -1
                    // The inner lower-right quarter is offset by a quarter width from the end
                    // edge, next to RIGHT_DOWN_RIGHT.
                    marginEnd = ScreenUtil.marginFold + ScreenUtil.foldWidth / 4
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight + LiveRoomManager.multiPKWindowHeight / 2
                }
            }
            MultiPKLocation.RIGHT_DOWN_RIGHT -> {
                layoutParams.apply {
                    width = ScreenUtil.foldWidth / 4
                    height = LiveRoomManager.multiPKWindowHeight / 2
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = -1
                    startToStart = -1
                    marginStart = -1
                    marginEnd = ScreenUtil.marginFold
                    topMargin =
                        LiveRoomManager.pkMultiWindowMarginTop + ScreenUtil.statusBarHeight + LiveRoomManager.multiPKWindowHeight / 2
                }
            }
        }
        return layoutParams
    }

    /**
     * Moves an already bound preview to a new location and refreshes its overlay. Layout work is
     * skipped when the cell is unchanged and the field does not force it. User, score, mute,
     * follow and host state are refreshed on every call.
     */
    private fun resetLocation(type: Int, pkRemoteView: PkMultiRemotePreview, location: MultiPKLocation, multiPKUser: MultiPKUser) {
        //如果位置相同，就不用再次进行布局了
        val resetLayout = pkRemoteView.location != location || this.resetLayout
        if (resetLayout) {
            // Clears the old cell's overlay only while it still shows this user, so an anchor that
            // has already moved into that cell is not wiped.
            pkRemoteView.location?.let { old ->
                getAnchorInfoViewByLocation(old, false)?.apply {
                    if (uid == multiPKUser.id.toString()) reset()
                }
            }
            resetPKViewLayoutParams(pkRemoteView, location)
        }
        pkRemoteView.multiPKUser = multiPKUser
        getAnchorInfoViewByLocation(location, resetLayout)?.apply {
            visibility = View.VISIBLE
            uid = multiPKUser.id.toString()
            if (type == 0) {
                pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_nostart)
            } else {
                when (location) {
                    MultiPKLocation.LEFT,
                    MultiPKLocation.LEFT_UPPER,
                    MultiPKLocation.LEFT_DOWN_LEFT,
                    MultiPKLocation.LEFT_DOWN_RIGHT,
                    MultiPKLocation.LEFT_DOWN ->
                        pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_left)
                    else -> pkRemoteIconMoney.setImageResource(DrawableIds.ic_pk_score_right)
                }
            }
            pkRemoteNickname.text = pkRemoteView.multiPKUser?.nickname ?: ""
            pkRemoteMoney.text = OtherUtils.format3Num(multiPKUser.score)
            pkRemoteView.multiPKUser?.id?.let { id ->
                //先判断是否被禁音
                setIsMuted(isMuted(id))
                // The room owner gets no follow button and no nickname. Other anchors have their
                // follow state looked up, from the cache or remotely.
                if (id.toString() != LiveRoomManager.roomId) {
                    //再判断是否关注
                    queryFavStatus(id, {
                        if (it) showIsFav(false)
                        else showIsFav(true, location, id.toString())
                    })
                } else {
                    showIsFav(false)
                    pkRemoteNickname.visibility = View.GONE
                }
            }
            setIsHost(multiPKUser.isHost == 1)
            //如果是新的位置
            if (resetLayout) {
                // The mic state is re-read only on relayout. Otherwise the overlay keeps the mic
                // state it already shows.
                uid?.let {
                    setMicOff(!liveController.isRemoteMicEnabled(it.toIntFix()))
                }
            }
        }
    }

    /**
     * Applies the cell's params to the preview root and stores the location on the preview. The
     * second apply has the params as its receiver, but it only writes the view's location.
     */
    private fun resetPKViewLayoutParams(pkRemoteView: PkMultiRemotePreview, location: MultiPKLocation) {
        (pkRemoteView.pkRemoteLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            pkRemoteView.pkRemoteLayout.layoutParams = getLayoutParams(
                this,
                location
            )
        }.apply {
            pkRemoteView.location = location
        }
    }

    private fun setAnchorBgCover(location: MultiPKLocation, pkRemotePreviewRoomCover: ImageView) {
        // Picks the cover by cell size: bg_3pk_1 for the full-height LEFT and RIGHT cells,
        // bg_3pk_2 for half-width half-height cells, and bg_3pk_3 for the quarter cells and any
        // other location.
        when (location) {
            MultiPKLocation.LEFT,
            MultiPKLocation.RIGHT -> {
                pkRemotePreviewRoomCover.setImageResource(
                    DrawableIds.bg_3pk_1
                )
            }
            MultiPKLocation.LEFT_DOWN,
            MultiPKLocation.LEFT_UPPER,
            MultiPKLocation.RIGHT_UPPER,
            MultiPKLocation.RIGHT_DOWN -> {
                pkRemotePreviewRoomCover.setImageResource(
                    DrawableIds.bg_3pk_2
                )
            }
            else -> {
                pkRemotePreviewRoomCover.setImageResource(
                    DrawableIds.bg_3pk_3
                )
            }
        }
    }


    /**
     * 发起多人pk的时候，进行界面切换
     */
    fun switchMultiPkMode() {
        // Needs the multiPKEntity and a teamOrder set by toLocateHostIndexAndTeam. teamOrder
        // decides whether t1 or t2 is our side, and any value other than 1 treats t2 as ours.
        if (LiveRoomManager.multiPKEntity == null) return
        val ourCount =
            if (LiveRoomManager.teamOrder == 1) LiveRoomManager.multiPKEntity?.t1?.users?.size ?: 0 else LiveRoomManager.multiPKEntity?.t2?.users?.size ?: 0
        val enermyCount =
            if (LiveRoomManager.teamOrder == 1) LiveRoomManager.multiPKEntity?.t2?.users?.size ?: 0 else LiveRoomManager.multiPKEntity?.t1?.users?.size ?: 0

        //RTC 类型切换中且自己在麦上时，不处理
        if (RTCProvider.transitionRTCType != RTCProvider.rtcType && LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) return


        AVChatStatusLogHelper.writerLog(
            "PK switchMultiPkMode 切换多人PK模式 ${RTCProvider.rtcType}" +
                    "  roomId:" + LiveRoomManager.roomId + " our count:" + ourCount + " enermy count:" + enermyCount, 1
        )

        //1,别的界面需要处理
        //当前是1V1pk
        if (liveController.pkStatusLiveData.value != PKStatus.IDLE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是1V1 PKView，先隐藏PKView", 1)
            // Ends any running 1v1 PK and hides a party view first, so the multi-PK grid does not
            // share the screen with them.
            LiveRoomManager.pkComplete(null, false)
        }
        //当前是PartyView
        if (liveController.liveModeLiveData.value != LiveMode.LIVE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是PartyView，先隐藏PartyView", 1)
            activity.getPartyView()?.visibility = View.GONE
        }
        //1 我方
        val ourList = if (LiveRoomManager.teamOrder == 1) LiveRoomManager.multiPKEntity?.t1?.users else LiveRoomManager.multiPKEntity?.t2?.users
        // The owner's entry goes to the host path with type 1 and our side's count. Each teammate
        // goes to addPKView with its list index, and getOurPKLocation uses myAnchorIndex to skip
        // past the owner's slot.
        ourList?.forEachIndexed { index, multiPKUser ->
            if (multiPKUser.id == LiveRoomManager.roomId.toIntFix())
                setOrUpdateRoomHostLayout(
                    1,
                    ourCount,
                    multiPKUser.score,
                    multiPKUser.isHost == 1
                )
            else addPKView(1, index, ourCount, multiPKUser)
        }
        //2 敌方
        val enermyList = if (LiveRoomManager.teamOrder == 1) LiveRoomManager.multiPKEntity?.t2?.users else LiveRoomManager.multiPKEntity?.t1?.users
        // Opponents are added with mode 2 and their own side's count; no owner entry is matched in
        // this list.
        enermyList?.forEachIndexed { index, multiPKUser ->
            addPKView(
                2,
                index,
                enermyCount,
                multiPKUser
            )
        }

        //更新远端主播的开麦和闭麦的状态
        LiveRoomManager.liveDataController?.updateRemoteMicState()
    }

    /**
     * 从无到有的多人连麦模式界面添加
     */
    fun switchConnectionMode() {
        // Follows the same steps as switchMultiPkMode, but for connection mode: one flat users
        // list and type 0.
        if (LiveRoomManager.multiPKEntity == null) return
        // count includes the owner and is also the total passed to getConnectionLocation. For
        // example, a 4-user list yields the 2x2 grid with the owner at LEFT_UPPER.
        val count = LiveRoomManager.multiPKEntity?.users?.size ?: 0

        //RTC 类型切换中且自己在麦上时，不处理
        if (RTCProvider.transitionRTCType != RTCProvider.rtcType && LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) return

        AVChatStatusLogHelper.writerLog(
            "PK switchConnectionMode 切换多人连麦模式 ${RTCProvider.rtcType} count:$count", 1
        )

        //1,别的界面需要处理
        //当前是1V1pk
        if (liveController.pkStatusLiveData.value != PKStatus.IDLE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是1V1 PKView，先隐藏PKView", 1)
            LiveRoomManager.pkComplete(null, false)
        }
        //当前是PartyView
        if (liveController.liveModeLiveData.value != LiveMode.LIVE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是PartyView，先隐藏PartyView", 1)
            activity.getPartyView()?.visibility = View.GONE
        }

        //1 自己
        LiveRoomManager.multiPKEntity?.users?.forEachIndexed { index, multiPKUser ->
            if (multiPKUser.id == LiveRoomManager.roomId.toIntFix())
                setOrUpdateRoomHostLayout(
                    0,
                    count,
                    multiPKUser.score,
                    multiPKUser.isHost == 1
                )
            else addPKView(
                0,
                index,
                LiveRoomManager.multiPKEntity?.users?.size ?: 0,
                multiPKUser
            )
        }

        //更新远端主播的开麦和闭麦的状态
        LiveRoomManager.liveDataController?.updateRemoteMicState()
    }
}
