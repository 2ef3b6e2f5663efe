/*
 * Shows a bottom-anchored dialog listing users who have asked to join the live room's mic, lets
 * the host accept or refuse each one or open their profile, and exposes two room-level toggles.
 * Calling show() stores the activity and view model, syncs both toggles from
 * CommonApp.liveBridge.roomInfo, then requests the list through viewModel.getTalkUserList. Every
 * list result, whether fetched, refreshed or returned after accept or refuse, goes through
 * updateMicList, which replaces want_talk_list and redraws the adapter. The adapter reads
 * want_talk_list directly by position. Toggle clicks call the view model and also write the
 * matching roomInfo field at once.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.AttrResources
import app.res.ThemeResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.GenderAgeView
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.TalkUser
import com.model.TalkUserList

/**
 * The context's theme is checked for the first attribute of AttrResources.AppCompatTheme; if it is
 * missing, or there is no theme, the context is wrapped with Theme_AppCompat_Dialog so the dialog
 * gets an AppCompat theme. The TypedArray is recycled before the result is returned.
 */
class CurrentConnectMicListDialog(context: Context) : AppCompatDialog(
    /* context = */ if (context.theme == null || !context.theme.obtainStyledAttributes(AttrResources.AppCompatTheme)
            .let { val has = it.hasValue(0); it.recycle(); has }
    ) {
        ContextThemeWrapper(
            context,
            ThemeResources.Theme_AppCompat_Dialog
        )
    } else {
        context
    },
    /* themeResId = */ ThemeResources.dialog,
) {

    private var refreshLayout: SwipeRefreshLayout? = null
    private var adminRecyclerView: LoadMoreRecyclerView? = null
    // A single adapter instance bound to want_talk_list; it must be notified whenever that list
    // changes.
    private val connectMicListAdapter = ConnectMicListAdapter()
    // Backing data for the adapter; only updateMicList clears and refills it.
    private val want_talk_list: MutableList<TalkUser> = mutableListOf()

    // Set in show() and cleared in onDetachedFromWindow; click handlers do nothing while it is
    // null.
    private var activity: AppCompatActivity? = null
    private var viewModel: LiveViewViewModel? = null

    private var tv_switch_mic: TextView? = null
    private var tbtn_switch_mic: ToggleButton? = null
    private var tv_connectSeatRequire: TextView? = null
    private var tbtn_connectSeatRequire: ToggleButton? = null

    // Runs during construction, so the views and listeners exist before show() touches the
    // toggles.
    init {
        init()
    }

    private fun init() {
        // The content view must be set before initView looks up views, or every findViewById would
        // return null.
        setContentView(LayoutIds.dialog_current_connect_mic_list)
        setWindowAttributes()
        initView()
    }

    private fun initView() {
        findViewById<TextView>(ViewIds.tv_title)!!.text =
            TranslateResource.getStringResources("current_mic_list")
        tv_switch_mic = findViewById<TextView>(ViewIds.tv_switch_mic)
        tbtn_switch_mic = findViewById<ToggleButton>(ViewIds.tbtn_switch_mic)
        // Checked means the mic link is closed, the inverse of roomTalkState; show() sets
        // isChecked = roomTalkState != 1 to match.
        tbtn_switch_mic?.setOnClickListener {
            if (activity == null) return@setOnClickListener
            if (CommonApp.liveBridge == null) return@setOnClickListener
            if (CommonApp.liveBridge!!.roomInfo == null) return@setOnClickListener
            // Example: the host checks the toggle, so setMicState(false) is sent and roomTalkState
            // becomes 0; unchecking sends true and stores 1.
            if (tbtn_switch_mic!!.isChecked) {
                activity?.let { activity ->
                    viewModel?.let {
                        if (it != null) {
                            it.setMicState(false, activity)
                        }
                    }
                }
                // Local room state is updated right away, without waiting for the view model call
                // to finish.
                CommonApp.liveBridge!!.roomInfo!!.roomTalkState = 0
            } else {
                activity?.let { activity ->
                    viewModel?.let {
                        if (it != null) {
                            it.setMicState(true, activity)
                        }
                    }
                }
                CommonApp.liveBridge!!.roomInfo!!.roomTalkState = 1
            }
        }
        tv_switch_mic?.text = TranslateResource.getStringResources("close_mic_link")

        tv_connectSeatRequire = findViewById<TextView>(ViewIds.tv_connectSeatRequire)
        tbtn_connectSeatRequire = findViewById<ToggleButton>(ViewIds.tbtn_connectSeatRequire)
        tv_connectSeatRequire?.text =
            TranslateResource.getStringResources("mic_join_fansrequire");
        // Checked means fansClubTalkRequired is 1; show() restores it from the same field.
        tbtn_connectSeatRequire?.setOnClickListener {
            if (activity == null) return@setOnClickListener
            if (CommonApp.liveBridge == null) return@setOnClickListener
            if (CommonApp.liveBridge!!.roomInfo == null) return@setOnClickListener
            if (tbtn_connectSeatRequire!!.isChecked) {
                activity?.let { activity ->
                    viewModel?.let {
                        if (it != null) {
                            it.switchFansClubTalk(1, activity)
                        }
                    }
                }
                // Written locally after the request is sent, so the next show() reflects it even
                // before the server responds.
                CommonApp.liveBridge!!.roomInfo!!.fansClubTalkRequired = 1;
                ToastUtils.showToast(TranslateResource.getStringResources("has_open"));
            } else {
                activity?.let { activity ->
                    viewModel?.let {
                        if (it != null) {
                            it.switchFansClubTalk(0, activity)
                        }
                    }
                }
                CommonApp.liveBridge!!.roomInfo!!.fansClubTalkRequired = 0;
                ToastUtils.showToast(TranslateResource.getStringResources("yhfwxt_ygb"));
            }
        }

        refreshLayout = findViewById(ViewIds.refreshLayout)
        // The two hex values are opaque ARGB colours converted to Int for the spinner.
        refreshLayout?.setColorSchemeColors(0xFFFD4C5C.toInt(), 0xFFFFA940.toInt(), Color.CYAN, Color.BLUE)
        adminRecyclerView = findViewById(ViewIds.recyclerView)

        // The spinner is stopped at once; the list is rebuilt from the cached talkUserListLiveData
        // value, and no new request is made.
        refreshLayout?.setOnRefreshListener {
            refreshLayout?.isRefreshing = false
            if (CommonApp.liveBridge != null && CommonApp.liveBridge!!.talkUserListLiveData != null) {
                updateMicList(CommonApp.liveBridge!!.talkUserListLiveData!!.value)
            }
        }

        adminRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adminRecyclerView?.adapter = connectMicListAdapter
    }

    // Sets no dim, a transparent background, full width, content height and bottom gravity, so the
    // dialog sits as a sheet over the live view.
    private fun setWindowAttributes() {
        val window = window!!
        window.let {
            it.setDimAmount(0f)
            it.setBackgroundDrawable(ColorDrawable(0x00000000));
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(StyleIds.JifenTaskDialog)
        }
    }

    // Replaces the whole list rather than appending: a null list or null wantTalkUserListData
    // leaves it empty.
    @SuppressLint("NotifyDataSetChanged")
    private fun updateMicList(talkUserList: TalkUserList?) {
        // The status is set to no more data, so the recycler treats the list as complete.
        adminRecyclerView?.setStatus(LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA)
        this.want_talk_list.clear()
        talkUserList?.wantTalkUserListData?.let {
            this.want_talk_list?.addAll(it)
        }
        this.connectMicListAdapter.notifyDataSetChanged()
        // Also ends any refresh and load-more indicators, whichever path triggered the update.
        refreshLayout?.isRefreshing = false
        adminRecyclerView?.loadingComplete()
    }

    // References are dropped on detach so the dialog does not keep the activity or view model
    // after it leaves the window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.activity = null
        this.viewModel = null
    }

    // All work happens inside the OtherUtils.appCompatActivityValid callback.
    fun show(activity: AppCompatActivity?, viewModel: LiveViewViewModel?) {
        activity.let {
            OtherUtils.appCompatActivityValid(it) {
                // The dialog is shown before the toggles are synced; if roomInfo is null the
                // toggles keep their previous state.
                super.show()
                this.activity = activity
                if (activity != null && CommonApp.liveBridge != null && CommonApp.liveBridge!!.roomInfo != null) {
                    // Example: roomTalkState 1 leaves the switch unchecked (link open); 0 checks
                    // it.
                    tbtn_switch_mic!!.isChecked = CommonApp.liveBridge!!.roomInfo!!.roomTalkState != 1
                    tbtn_connectSeatRequire!!.isChecked =
                        CommonApp.liveBridge!!.roomInfo!!.fansClubTalkRequired == 1
                }
                this.viewModel = viewModel
                if (activity != null && viewModel != null) {
                    // The list is fetched only when both activity and view model are given and
                    // roomId is non-empty; a null result leaves the current list unchanged.
                    if (CommonApp.liveBridge != null && CommonApp.liveBridge!!.roomId.isNotEmpty()) {
                        viewModel.getTalkUserList(CommonApp.liveBridge?.roomId ?: "", activity) {
                            it?.let {
                                updateMicList(it)
                            }
                        }
                    }
                }
            }
        }
    }

    // Inner class so it can read want_talk_list, activity and viewModel from the dialog.
    inner class ConnectMicListAdapter : RecyclerView.Adapter<ConnectMicListViewHolder>() {
        private val inflater = LayoutInflater.from(context)
        override fun getItemCount() = want_talk_list.size

        override fun onBindViewHolder(holder: ConnectMicListViewHolder, position: Int) {
            val user = want_talk_list[position]
            ImageLoader.displayImage(
                holder.avatarView,
                user.avatar,
                holder.avatarView,
                168,
                168,
                false
            )
            holder.nicknameView.text = user.nickname
            // A VIP level of "0" counts as no VIP, and the image is cleared so a recycled holder
            // does not keep another user's badge.
            if (user.vipData != null && !TextUtils.equals("0", user.vipData!!.level)) {
                ImageLoader.displayAnimatedWebp(
                    holder.vipLevelView.context,
                    ImageRes.getVipLevel(user.vipData!!.level),
                    holder.vipLevelView
                )
            } else {
                holder.vipLevelView.setImageBitmap(null)
            }
            holder.genderAgeView.setGenderAge(user.gender, user.age.toString(), 1)
            // The level is clamped to the last drawable; for example, with 50 entries a liveLevel
            // of 72 shows index 49.
            holder.liveLevel.setImageResource(
                ImageRes.imageLiveLevelRes[user.liveLevel.coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
            )
            holder.wealthLevelView.setImageResource(
                ImageRes.imageWealthRes[user.wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)]
            )
            // Fan-group views are always hidden in this list.
            holder.fansGroupLevelView.visibility = View.GONE
            holder.fansGroupNameView.visibility = View.GONE
            holder.signView.text = user.sign
            // Each clickable view carries its TalkUser as a tag, because the shared click handler
            // finds the user only through the tag.
            holder.itemView.tag = user
            holder.tv_accept.text = TranslateResource.getStringResources("accept")
            holder.tv_refuse.text = TranslateResource.getStringResources("refuse")
            holder.tv_accept.tag = user
            holder.tv_refuse.tag = user
            // All three views use the same handler, which tells them apart by view id.
            holder.tv_accept.onClick(1000L, ::onItemClickListener)
            holder.tv_refuse.onClick(1000L, ::onItemClickListener)
            holder.itemView.onClick(1000L, ::onItemClickListener)
        }

        /**
         * The accept and refuse ids call the view model; any other id, in practice the item root,
         * opens the user's home page.
         */
        private fun onItemClickListener(v: View) {
            when (v.id) {
                ViewIds.tv_accept -> {
                    val user = v.tag as TalkUser
                    // The fourth component of TalkUser serves as the uid sent to startTalk.
                    val uid = user.component4()

                    activity?.let { activity ->
                        viewModel?.let { viewModel ->
                            viewModel.startTalk(
                                uid.toString(),
                                0,
                                0,
                                {
                                    it?.let {
                                        updateMicList(it)
                                    }
                                    // This runs after the callback whether or not a new list
                                    // arrived, so with a null result the dialog closes only if the
                                    // old list was already empty.
                                    if (want_talk_list.size == 0) {
                                        this@CurrentConnectMicListDialog.dismiss()
                                    }

                                },
                                activity
                            )
                        }
                    }
                }

                // Works like accept, but calls refuseTalk; the dialog is dismissed once no
                // requests remain.
                ViewIds.tv_refuse -> {
                    val user = v.tag as TalkUser
                    val uid = user.component4()

                    activity?.let { activity ->
                        viewModel?.let { viewModel ->
                            viewModel.refuseTalk(uid.toString(), activity, {
                                it?.let {
                                    updateMicList(it)
                                }

                                if (want_talk_list.size == 0) {
                                    this@CurrentConnectMicListDialog.dismiss()
                                }

                            })
                        }
                    }

                }

                else -> {
                    val user = v.tag as TalkUser
                    // The eighth component of TalkUser is passed as the user id for the profile
                    // page.
                    val userId = user.component8()
                    CommonApp.iBridgeListener!!.showUserHomePage(
                        activity!!,
                        userId,
                        "",
                        ""
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectMicListViewHolder {
            // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
            return ConnectMicListViewHolder(inflater.inflate(LayoutIds.item_connect_mic_list, parent, false))
        }
    }

    // Looks up each row view once so binding does not repeat findViewById calls.
    inner class ConnectMicListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView: ImageView = itemView.findViewById(ViewIds.iv_avatar)
        var nicknameView: TextView = itemView.findViewById(ViewIds.nickname)
        var vipLevelView: ImageView = itemView.findViewById(ViewIds.vipLevel)
        var genderAgeView = itemView.findViewById<GenderAgeView>(ViewIds.genderAndAge)
        var liveLevel: ImageView = itemView.findViewById(ViewIds.liveLevel)
        var wealthLevelView: ImageView = itemView.findViewById(ViewIds.wealthLevel)
        var signView: TextView = itemView.findViewById(ViewIds.tv_sign)
        var fansGroupLevelView: ImageView = itemView.findViewById(ViewIds.fansGroupLevel)
        var fansGroupNameView: TextView = itemView.findViewById(ViewIds.fansGroupName)
        var tv_accept: TextView = itemView.findViewById(ViewIds.tv_accept)
        var tv_refuse: TextView = itemView.findViewById(ViewIds.tv_refuse)
    }
}
