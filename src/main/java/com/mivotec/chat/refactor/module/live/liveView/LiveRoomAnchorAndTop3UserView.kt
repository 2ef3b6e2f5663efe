/*
 * Shows the live room's header strip: the anchor's avatar and nickname, a follow button or fans
 * entry, a paged horizontal audience list with an online count, a ward-star or daily check-in
 * badge, and a "back to previous room" chip. onLiveStateChange is the entry point: when the stream
 * is live and LiveRoomManager.roomInInfo matches the room, it runs initView and then initData.
 * Audience rows arrive through scroll-to-end page requests and through pushed "room_user_list"
 * messages. These two paths share page, isLoading, scrollTime and refreshTime, so a pushed refresh
 * waits until 5 s after the last scroll and the last refresh, and is skipped while a page loads.
 * Follow state is kept in step by addFans, the "fav"/"unFav" broadcasts and setFans, and
 * LiveRoomManager holds the room id and room info that every method reads.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.dialog.AudienceListDialogFragment
import com.mivotec.chat.livewidget.dialog.FansDialogFragment
import com.mivotec.chat.livewidget.dialog.StartLiveTipsDialogFragment
import com.mivotec.chat.livewidget.dialog.WardListDialog
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.databinding.LayoutLiveroomAnchorTop3Binding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.adapter.AudienceAdapter
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.model.ReceiveData
import com.model.RoomInBean
import com.model.RoomUserListBean
import com.model.UserInfo
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 观众列表+日常签到/守护星+主播头像
 */
class LiveRoomAnchorAndTop3UserView @JvmOverloads constructor(
    cxt: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) :
    BaseLiveView(cxt, attributeSet, defStyle) {
    
    /**
     * Inflated with this view as the parent, so the layout's views sit inside this view; it is
     * also public as a field and through getBinding.
     */
    @JvmField val binding: LayoutLiveroomAnchorTop3Binding =
        LayoutLiveroomAnchorTop3Binding.inflate(LayoutInflater.from(cxt), this)
    
    
    // 5 秒钟刷新间隔
    private val TIME_REFRESH_SCROLL_INTERVAL = 5 * 1000
    
    /**
     * Created on the first ward tap and reused after that; it is dropped in onDetachedFromWindow.
     */
    private var wardListDialog: WardListDialog? = null
    
    //观众列表 的人数
    private var tvTab0Text = TranslateResource.getStringResources("online_audience")
    /**
     * The 1-based audience page. loadUserList advances it on load-more and rolls it back when the
     * page comes back empty, and a pushed list sets it to 1; setUserList clears the adapter only
     * while it is 1.
     */
    private var page = 1
    
    //在/离线列表刷新时间
    private var refreshTime = 0L
    /**
     * Stamped on every onScrolled callback; isRefreshUserList holds pushed list refreshes back
     * until 5000 ms after this time.
     */
    private var scrollTime = 0L
    
    //观众列表适配器
    private var userListAdapter: AudienceAdapter? = null
    
    /**
     * Set by the scroll listener before a load-more request and cleared in both the success and
     * error callbacks; while it is true, further load-more calls and pushed list refreshes are
     * blocked.
     */
    private var isLoading = false
    
    /**
     * Registered as the fold callback while the view is attached. It sizes the list from the
     * adapter's current rows: with more than 2 users the width is 75/360 of foldWidth (foldWidth
     * 720 gives 150 px), otherwise it wraps its content. setUserList sizes the same case with a
     * factor of 90/360.
     */
    private val foldListener: () -> Unit = {
        val userList = userListAdapter?.getUserList()
        if (userList != null && userList.size > 2) {
            val params = binding.listViewAudience.layoutParams
            params.width =
                (ScreenUtil.foldWidth / 360f * 75f).toInt()//根据屏幕宽度变化，防止折叠时布局显示不全
            binding.listViewAudience.layoutParams = params
        } else {
            val params = binding.listViewAudience.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.listViewAudience.layoutParams = params
        }
        
    }
    
    /**
     * Follows the anchor by posting addFav with the room id as the target and the room, tagged as
     * created in a room. On success it switches to the fans entry, stores isFav "1" in the room
     * info, broadcasts "fav" and then shows StartLiveTipsDialogFragment. The request is bound to
     * the context's lifecycle owner up to ON_DESTROY.
     */
    private fun addFans() {
        val hashMap = mutableMapOf<String, String>().apply {
            this["fuid"] = LiveRoomManager.roomId
            this["roomid"] = LiveRoomManager.roomId
            this["created_in"] = CreateInType.ROOM.value
            this["created_in_id"] = LiveRoomManager.roomId
        }
        RetrofitManager.getService(BaseApiService::class.java)?.addFav(
            hashMap
        )?.run {
            RetrofitManager.performRequest(
                this, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        setFans("1")
                        LiveRoomManager.roomInInfo?.isFav = "1"
                        context?.let {
                            // setPackage limits the broadcast to this app; handleOnReceive below
                            // handles this same action and uid by applying the same follow state.
                            val intent = Intent("fav")
                            intent.putExtra("uid", LiveRoomManager.roomId)
                            intent.setPackage(it.packageName)
                            it.sendBroadcast(intent)
                        }
                        
                        
                        StartLiveTipsDialogFragment.newInstance(LiveRoomManager.roomId)
                            .showContext(context = this@LiveRoomAnchorAndTop3UserView.context)
                        
                    }
                    
                    // Only calls the base handler, so a failed follow leaves the button and the
                    // isFav value as they were.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true, context?.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY
            )
        }
        
    }
    
    
    /**
     * 返回上一个房间，控制显示隐藏
     */
    private fun hideBackRoomView(isShow: Boolean) {
        // Visibility changes only while the view is attached; a NullPointerException here is
        // caught and printed rather than passed on to the caller.
        try {
            if (isAttachedToWindow) {
                binding.llBackRoom.visibility = if (isShow) View.VISIBLE else View.GONE
                AVChatStatusLogHelper.writerLog("上一个房间 isShow: ${isShow}")
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        
    }
    
    /**
     * 初始化主播信息、观众列表和签到/守护星
     */
    private fun initData() {
        // The badge is chosen first; wardOrdailySignin checks roomInInfo itself, so it runs even
        // when the block below is skipped.
        wardOrdailySignin()
        LiveRoomManager.roomInInfo?.run {
            // With false, page is not advanced, so this requests the current value of page.
            loadUserList(false)
            
            //头像
            ImageLoader.displayImage(
                binding.imageViewHeader.context, avatar, binding.imageViewHeader, 168, 168, false
            )
            
            //昵称
            binding.textViewNickname.text = nickname
            // isFav comes from the room info; setFans also keeps the follow button hidden when the
            // viewer is the anchor.
            setFans(isFav)
            
            //把关注按钮传给 LiveActivity
            OtherUtils.appCompatActivityValid(context) { it ->
                if (it is LiveActivity) {
                    // The follow button is handed over only when the context is a LiveActivity.
                    it.followTarget(binding.buttonFav)
                }
            }
            
        }
    }
    
    
    /**
     * Wires up the list, the click handlers, the check-in observer and the back-room chip.
     * onLiveStateChange calls it before initData, which relies on the userListAdapter created
     * here.
     */
    private fun initView() {
        binding.tvOnlineCount.typeface = FontsUtil.dDINExpBold
        binding.listViewAudience.setHasFixedSize(true)
        //水平布局
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listViewAudience.layoutManager = manager
        binding.listViewAudience.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A load-more fires on any scroll-state change when the last visible row is the
                // last item. For example, with 50 items and last visible position 49, 49+1 == 50
                // requests the next page. An empty list gives -1+1 == 0, which also matches, but
                // loadUserList then does not advance page.
                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                val adapter = binding.listViewAudience.adapter
                val itemCount = adapter?.itemCount ?: 0
                if (lastVisibleItemPosition + 1 == itemCount) {
                    if (!isLoading) {
                        isLoading = true
                        loadUserList(true)
                    }
                }
            }
            
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll callback moves this stamp forward, which postpones pushed
                // refreshes.
                scrollTime = System.currentTimeMillis()
            }
        })
        
        userListAdapter = AudienceAdapter()
        binding.listViewAudience.adapter = userListAdapter
        
        //关注主播
        binding.buttonFav.onClick(1200L) {
            addFans()
        }
        // Shows the fans entry until initData applies the real isFav value from the room info.
        setFans("1")
        // When a UI provider is set, its icon replaces the follow button's image.
        if (CommonApp.uiProvider != null) {
            binding.buttonFav.setImageResource(CommonApp.uiProvider!!.liveFavRes)
        }
        
        //主播头像
        binding.imageViewHeader.onClick(1200L) {
            OtherUtils.appCompatActivityValid(context) { it ->
                //点击后显示主播资料弹窗
                CommonApp.liveBridge?.showUserCard(
                    context as AppCompatActivity, LiveRoomManager.roomId
                )
            }
        }
        
        //守护印象  点击时 出现列表
        binding.ivWard.onClick(1200L) {
            OtherUtils.appCompatActivityValid(context) {
                (wardListDialog ?: WardListDialog(context).setOnDismissListener { }).also {
                    wardListDialog = it
                }?.show(
                    LiveRoomManager.roomId, context as AppCompatActivity
                )
            }
        }
        //观众列表
        binding.ivAudience.onClick(1200L) {
            AudienceListDialogFragment.newInstance().showContext(context)
        }
        //粉丝列表，点击弹出
        binding.fans.onClick(1200L) {
            FansDialogFragment.newInstance(LiveRoomManager.roomId).showContext(context)
        }
        // Each pushed check-in state is written into the room info's dailySignin, and the badge is
        // then redrawn, so a value of 1 switches it to the animated icon.
        context?.let {
            it.getLifecycleOwner()?.let {
                CommonApp.todayCheckedLiveData.observe(it) { todayChecked ->
                    LiveRoomManager.roomInInfo?.dailySignin?.let {
                        it.todayChecked = todayChecked
                    }
                    wardOrdailySignin()
                }
            }
        }
        setBackRoomView()
        
    }
    
    /**
     * 获取房间观众列表
     */
    private fun loadUserList(isLoadMore: Boolean) {
        // Records whether this call incremented page, so an empty result can undo exactly that
        // step. A load-more on an empty adapter keeps page as it is.
        var pageAdvanced = false
        if (isLoadMore) {
            if ((binding.listViewAudience.adapter?.itemCount ?: 0) > 0) {
                page += 1
                pageAdvanced = true
            }
        }
        
        // All parameters are strings, and the page size is fixed at 50.
        val hashMap = mapOf("id" to LiveRoomManager.roomId, "pageSize" to "50", "page" to "$page")
        RetrofitManager.getService(BaseApiService::class.java)?.roomUserList(
            hashMap
        )?.run {
            RetrofitManager.performRequest(
                this,
                object : NetSubscriber<BaseResponse<RoomUserListBean.Data.SubData>>() {
                    override fun onNextEvent(t: BaseResponse<RoomUserListBean.Data.SubData>) {
                        // isLoading is cleared before the null check, so a response with no data
                        // still ends the loading state without changing the count or the list.
                        isLoading = false
                        val dataBean = t.data
                        dataBean?.let {
                            
                            // The count is shown after a colon, and the same count goes into the
                            // tab title as the translated label followed by "(12)", which is
                            // posted to LiveActivity's controller.
                            binding.tvOnlineCount.text = ":${it.count}"
                            tvTab0Text = "${TranslateResource.getStringResources("online_audience")}(${it.count})"
                            (context as? LiveActivity)?.liveController?.tvTab0TextLiveData?.postValue(
                                tvTab0Text
                            )
                            //装换数据
                            if (!it.list.isNullOrEmpty()) {
                                refreshTime = System.currentTimeMillis()
                                // Moving refreshTime forward makes isRefreshUserList skip pushed
                                // lists for the next 5 s.
                                setUserList(it.list)
                                
                            } else {
                                // Undoes the increment after an empty page, so the next scroll to
                                // the end asks for the same page again: page 2 becomes 3, the
                                // result is empty, and page goes back to 2.
                                if (pageAdvanced) page -= 1
                            }
                        }
                    }
                    
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isLoading = false
                    }
                
                }, true, context?.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY
            )
        }
        
    }
    
    /**
     * The chip shows only when backRoomId is non-empty. It posts true to backRoomStateLiveData,
     * starts LiveRoomManager's delayed hide and loads the previous room's avatar. A tap hides the
     * chip, opens the stored room through LiveActivity.watchLive, logs the jump and then clears
     * the back-room data; the id is read before that clear.
     */
    private fun setBackRoomView() {
        //返回上一个房间 隐藏显示
        //赋值显示上一个房间头像，延时隐藏
        if (LiveRoomManager.backRoomId.isNotEmpty()) {
            binding.llBackRoom.visibility = View.VISIBLE
            LiveRoomManager.liveDataController?.backRoomStateLiveData?.postValue(true)
            AVChatStatusLogHelper.writerLog("显示返回上一个房间", enter = 1)
            LiveRoomManager.delayHideBackRoom()
            ImageLoader.displayImage(
                context, LiveRoomManager.backRoomAvatar, binding.ivBackAvatar
            )
            binding.llBackRoom.onClick {
                hideBackRoomView(false)
                val backRoomId = LiveRoomManager.backRoomId
                LiveActivity.watchLive(context, backRoomId)
                AVChatStatusLogHelper.writerLog("返回上一个房间 ${backRoomId}")
                LiveRoomManager.clearBackRoomData()
            }
            
            if (context is LiveActivity && context != null) {
                // Bound to the activity's lifecycle; every later value posted to
                // backRoomStateLiveData shows or hides the chip through hideBackRoomView.
                LiveRoomManager.liveDataController?.backRoomStateLiveData?.observe((context as LiveActivity)) {
                    hideBackRoomView(it)
                }
            }
        } else {
            binding.llBackRoom.visibility = View.GONE
        }
        
        
    }
    
    
    /**
     * The follow button shows only when isFav is not "1" and the viewer is not the anchor; a null
     * or "0" value shows it. In the user's own room the fans entry always shows.
     */
    private fun setFans(isFav: String?) {
        
        // The room id is compared as a string with the user id, which treats it as the anchor's
        // uid.
        if ((isFav == "1") || PreferenceManager.getInstance().getUserId().toString() == LiveRoomManager.roomId
        ) {
            
            binding.buttonFav.visibility = View.GONE
            binding.fans.visibility = View.VISIBLE
        } else {
            binding.buttonFav.visibility = View.VISIBLE
            
            binding.fans.visibility = View.GONE
        }
        
    }
    
    /**
     * Page 1 replaces the rows and later pages are appended. The anchor's own entry is dropped by
     * uid. Width depends only on this batch after the anchor is removed: more than 2 users gives
     * 90/360 of foldWidth (1080 gives 270 px), otherwise the list wraps. A null list leaves the
     * rows as they were, apart from the page-1 clear.
     */
    private fun setUserList(list: ArrayList<RoomUserListBean.Data.SubData.User>?) {
        if (page == 1) userListAdapter?.clear()
        val anchorUser = list?.find {
            it.uid == LiveRoomManager.roomId
        }
        // find returns the first match and remove drops that one element, so at most one anchor
        // entry is removed per batch.
        anchorUser?.let { list?.remove(anchorUser) }
        
        
        if (list != null) {
            if (list.size > 2) {
                val params = binding.listViewAudience.layoutParams
                params.width = (ScreenUtil.foldWidth / 360f * 90f).toInt()//根据屏幕宽度变化，防止折叠时布局显示不全
                binding.listViewAudience.layoutParams = params
            } else {
                val params = binding.listViewAudience.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.listViewAudience.layoutParams = params
            }
            userListAdapter?.addAll(list)
        }
        
    }
    
    /**
     * Shows the ward badge instead of the check-in badge. The ward star object is kept in the
     * avatar's tag, and the room_ward_star handler updates that same tag; a null wardStar clears
     * the tag and hides the avatar.
     */
    private fun ward(roomInInfo: RoomInBean) {
        binding.ivWard.visibility = View.VISIBLE
        binding.ivDailySignin.visibility = View.GONE
        
        if (roomInInfo.wardStar == null) {
            binding.ivWardAvatar.tag = null
            binding.ivWardAvatar.visibility = View.GONE
        } else {
            
            binding.ivWardAvatar.tag = roomInInfo.wardStar
            binding.ivWardAvatar.visibility = View.VISIBLE
            ImageLoader.displayImage(
                binding.ivWardAvatar,
                roomInInfo.wardStar?.avatar ?: "",
                binding.ivWardAvatar,
                168,
                168,
                false
            )
            
        }
    }
    
    /**
     * Viewers who are not the anchor get the check-in badge only when the channel name equals one
     * specific value and the room info carries dailySignin; every other case falls back to ward.
     * Nothing happens when roomInInfo is null.
     */
    private fun wardOrdailySignin() {
        
        LiveRoomManager.roomInInfo?.let {
            
            //主播显示守护星  其他人显示签到标签
            if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().getUserId().toString())) {
                //指定渠道 且有签到时
                val dailySignin = if (CommonApp.configProvider?.getCName() == "mimi") it.dailySignin else null
                if (dailySignin != null) {
                    binding.ivWard.visibility = View.GONE
                    binding.ivDailySignin.visibility = View.VISIBLE
                    
                    // A todayChecked of 1 plays the animated WebP once (loop count 1); any other
                    // value shows the static icon.
                    if (dailySignin.todayChecked == 1) {
                        ImageLoader.loadAnimatedWebp(context, dailySignin.icon) { drawable ->
                            if (drawable != null) {
                                binding.ivDailySignin.setImageDrawable(drawable)
                                drawable.setLoopCount(1)
                                drawable.start()
                            }
                            
                        }
                    } else {
                        ImageLoader.displayImage(
                            binding.ivDailySignin, dailySignin.icon, binding.ivDailySignin
                        )
                    }
                    
                    // A tap routes to the action URL, adding height_rate=60 with "&" unless the
                    // URL already contains it; for example "x?a=1" becomes "x?a=1&height_rate=60".
                    binding.ivDailySignin.onClick {
                        var url = dailySignin.action
                        
                        if (!url.contains("height_rate")) {
                            url += "&height_rate=60"
                        }
                        
                        CommonApp.iBridgeListener?.routeUrl(context, url)
                    }
                } else {
                    ward(it)
                }
                
            } else {
                ward(it)
            }
            
            
        }
        
    }
    
    
    /**
     * Blanks the avatar, nickname and count, shows the follow button (or the fans entry for the
     * anchor), hides the ward avatar and empties the adapter. page and the two timestamps keep
     * their values.
     */
    fun clearData() {
        binding.imageViewHeader.setImageDrawable(null)
        binding.textViewNickname.text = ""
        binding.tvOnlineCount.text = ""
        setFans("0")
        binding.ivWardAvatar.tag = null
        binding.ivWardAvatar.visibility = View.GONE
        userListAdapter?.clear()
    }
    
    
    fun getBinding(): LayoutLiveroomAnchorTop3Binding {
        return binding
    }
    
    
    @SuppressLint("SetTextI18n")
    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        // msg must be JSON with a "data" object, or this throws. optString turns a nested object
        // or array into JSON text, which JSONTokener parses back. An empty array or a plain value
        // gives null, and the rank and ward branches then do nothing; without an inner "data" key,
        // the outer object is used.
        val dataObj = JSONObject(msg).getJSONObject("data")
        //内层 data 可能是对象或数组，数组时取第一个
        val jsonObj: JSONObject? = if (dataObj.has("data")) {
            when (val value = JSONTokener(dataObj.optString("data")).nextValue()) {
                is JSONObject -> value
                is JSONArray -> if (value.length() > 0) value.getJSONObject(0) else null
                else -> null
            }
        } else dataObj
        
        when (type) {
            "room_user_list" -> {
                
                // The count is always updated from the whole parsed message; the list itself
                // changes only when isRefreshUserList allows it.
                val fromJSON = JSONUtil.fromJSON(msg, RoomUserListBean::class.java)
                launchWithMainDispatcher {
                    
                    //处理收到在/离 线用户列表信息
                    binding.tvOnlineCount.text = ":${fromJSON.data.data.count}"
                    tvTab0Text = "${TranslateResource.getStringResources("online_audience")}(${fromJSON.data.data.count})"
                    (context as? LiveActivity)?.liveController?.tvTab0TextLiveData?.postValue(
                        tvTab0Text
                    )
                    //满足刷新间隔时才刷新列表
                    if (isRefreshUserList()) {
                        // This stamp starts a new 5 s window before the next push can replace the
                        // list.
                        refreshTime = System.currentTimeMillis()
                        
                        // Setting page to 1 before setUserList makes it clear the adapter and
                        // replace the rows instead of appending.
                        page = 1
                        setUserList(fromJSON.data.data.list)
                        
                        //把列表数据传给 LiveController
                        (context as? LiveActivity)?.liveController?.roomUserListLiveData?.postValue(
                            fromJSON.data.data
                        )
                        
                        // setUserList has run with page 1, so the next scroll to the end requests
                        // page 2.
                        page = 1
                    }
                    
                }
                
                
            }
            
            "room_rank_top" -> {
                // Acts only on messages for the current room with usable inner data. The rank list
                // is posted as a new ArrayList to the controller's userListLiveData, and this
                // view's own widgets are not touched.
                if (data.to?.room_id == LiveRoomManager.roomId && jsonObj != null) {
                    //处理收到排行榜用户列表
                    
                    val userList = JSONUtil.fromJSONArray(
                        jsonObj.getJSONArray("list"), RoomUserListBean.Data.SubData.User::class.java
                    )
                    
                    (context as? LiveActivity)?.liveController?.userListLiveData?.postValue(ArrayList(userList))
                    
                    
                }
                
            }
            "room_ward_star" -> {
                
                //处理收到， 房间守护星 变化
                if (data.to?.room_id == LiveRoomManager.roomId && jsonObj != null) {
                    // When ward_star is present, the avatar is shown and tagged with it; when it
                    // is absent, the tag is cleared and the avatar hidden, as in ward().
                    if (jsonObj.has("ward_star")) {
                        val userInfo = JSONUtil.fromJSON(
                            jsonObj.getJSONObject("ward_star"), UserInfo::class.java
                        )
                        //取到守护星
                        binding.ivWardAvatar.visibility = View.VISIBLE
                        binding.ivWardAvatar.tag = userInfo
                        
                        ImageLoader.displayImage(
                            context, userInfo.avatar, binding.ivWardAvatar, 168, 168, false
                        )
                    } else {
                        binding.ivWardAvatar.tag = null
                        binding.ivWardAvatar.visibility = View.GONE
                    }
                }
            }
        }
    }
    
    /**
     * Only broadcasts for the current room's uid count. The room info's isFav is updated too, so a
     * later initData gives the same result.
     */
    override fun handleOnReceive(context: Context, intent: Intent) {
        super.handleOnReceive(context, intent)
        when (intent.action) {
            //----------关注和取关
            "fav" -> {
                if (intent.getStringExtra("uid") == LiveRoomManager.roomId) {
                    LiveRoomManager.roomInInfo?.isFav = "1"
                    setFans("1")
                }
            }
            "unFav" -> {
                if (intent.getStringExtra("uid") == LiveRoomManager.roomId) {
                    LiveRoomManager.roomInInfo?.isFav = "0"
                    setFans("0")
                }
            }
        }
    }
    
    override fun listenerMessageType(): ArrayList<String> {
        
        // These are the three type strings that handleCustomMsg's when branches on; any other type
        // falls through with no effect.
        return arrayListOf("room_user_list", "room_rank_top", "room_ward_star")
    }
    
    
    /**
     * 是否刷新列表
     */
    private fun isRefreshUserList(): Boolean {
        
        // All three must hold: no load-more in flight, and more than 5000 ms since the last scroll
        // and since the last list refresh. For example, with refreshTime at 10000 and a push at
        // 13000, 3000 is not over 5000, so only the count updates.
        return !isLoading && System.currentTimeMillis() - scrollTime > TIME_REFRESH_SCROLL_INTERVAL && System.currentTimeMillis() - refreshTime > TIME_REFRESH_SCROLL_INTERVAL
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The press effect and the fold callback added here are removed as a pair in
        // onDetachedFromWindow.
        PressEffectUtil.addPressEffect(binding.buttonFav, binding.ivAudience)
        ActivityList.registerOnFoldCallback(foldListener)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the adapter reference dropped, later setUserList and clearData calls skip the
        // adapter, and foldListener sees no list, so it picks wrap content; the RecyclerView still
        // holds its adapter.
        wardListDialog = null
        userListAdapter = null
        PressEffectUtil.removePressEffect(binding.buttonFav, binding.ivAudience)
        ActivityList.unRegisterOnFoldCallback(foldListener)
    }
    
    override fun onLiveStateChange(status: Status) {
        // The view shows and initializes only when the status is live and the room info id equals
        // the room id or the user's own id. Otherwise it hides and logs that the mismatched data
        // was discarded; a status that is not live only hides it.
        if (isLiveIng(status)) {
            if (LiveRoomManager.roomInInfo?.id == LiveRoomManager.roomId || LiveRoomManager.roomInInfo?.id == PreferenceManager.getInstance().getUserId()
                    .toString()
            ) {
                visibility = View.VISIBLE
                initView()
                initData()
            } else {
                visibility = View.GONE
                AVChatStatusLogHelper.writerLog(
                    " 当前roomInInfo${LiveRoomManager.roomInInfo?.id} 和当前房间号${LiveRoomManager.roomId}不一致，丢弃不处理！"
                )
            }
            
            
        } else {
            visibility = View.GONE
        }
    }
    
    
}
