/*
 * Shows a bottom dialog that lists the wards of the user given by uid. The first ward is featured
 * in a header and the rest appear in a paged RecyclerView. show(uid, activity) stores the activity
 * and calls initData, which resets paging and calls getDataFromServer; for a uid other than the
 * current user's, it also calls getWardInfoFromServer to decide whether the buy button shows.
 * Pull-to-refresh reloads page 1 and the adapter's load-more fetches the next page, with each
 * successful response advancing pageIndex. wardList keeps every loaded ward including the header
 * one, while the adapter holds all but the first.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.AttrResources
import app.res.ThemeResources
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.dialog.WardListDialog.WardList.WardListBean
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.json.JSONObject

// Falls back to an AppCompat dialog theme when the context's theme lacks the AppCompat attributes
class WardListDialog(context: Context) :
    AppCompatDialog(
        if (context.theme != null && context.theme.obtainStyledAttributes(AttrResources.AppCompatTheme).let { val has = it.hasValue(0); it.recycle(); has }) context
        else ContextThemeWrapper(context, ThemeResources.Theme_AppCompat_Dialog),
        ThemeResources.dialog
    ) {
    // Set by show(uid, activity) and cleared in dismiss; the click listener needs it to open a
    // user's home page, so clicks do nothing while it is null.
    private var activity: AppCompatActivity? = null
    // Called from dismiss after the dialog closes; it defaults to a no-op so dismiss can always
    // call it.
    private var onDismissListener: () -> Unit = {}
    // Every ward loaded so far, including the first one shown in the header. Its size is compared
    // against ward_count to detect the last page.
    private val wardList = arrayListOf<WardListBean>()
    private val wardListAdapter = WardListAdapter()
    // Shared by the header avatar and every list row; both store their WardListBean in the view
    // tag, which is how the clicked ward's id is found here.
    private val onItemClickListener = View.OnClickListener { v ->
        if (v.tag is WardListBean) {
            activity?.let {
                CommonApp.iBridgeListener?.showUserHomePage(
                    it, (v.tag as WardListBean).id, "", ""
                )
            }
        }
    }
    // Compared with the uid passed to initData to decide whether the buy-ward status is requested.
    private val myUid = PreferenceManager.instance.userId.toString()
    // Target user whose wards are listed; it is empty until initData runs, and it is used for the
    // list request, the status request and the buy button.
    private var uid = ""
    // Next page to request, starting at 1. It is reset to 1 on refresh and in initData, and
    // incremented only after a successful response, so a failed load-more retries the same page.
    private var pageIndex = 1

    // Looked up without a non-null assertion, unlike the other views, so every use goes through a
    // safe call.
    private val vTopBg: View?
    private val ivGuardAvatarFrame: ImageView
    private val ivGuardAvatar: ImageView
    private val tvEmptySeat: TextView
    private val clFirstWardUser: ConstraintLayout
    private val tvNickname: TextView
    private val tvTitle: TextView
    private val ivVipLevel: ImageView
    private val ivWealthLevel: ImageView
    private val tvFansGroupName: TextView
    private val refreshLayout: SwipeRefreshLayout
    private val wardListView: RecyclerView
    private val buyWardButton: TextView

    init {
        // Window attributes are applied before the content view is set. The width is then forced
        // to full screen width and the dim behind the dialog is removed.
        setWindowAttributes(DialogStyle.STYLE_BOTTOM_DIALOG)
        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.setDimAmount(0f)
        setContentView(LayoutIds.dialog_ward_list)
        vTopBg = findViewById(ViewIds.v_top_bg)
        ivGuardAvatarFrame = findViewById<ImageView>(ViewIds.iv_guard_avatar_frame)!!
        ivGuardAvatar = findViewById<ImageView>(ViewIds.iv_guard_avatar)!!
        tvEmptySeat = findViewById<TextView>(ViewIds.tv_empty_seat)!!
        clFirstWardUser = findViewById<ConstraintLayout>(ViewIds.cl_first_ward_user)!!
        tvNickname = findViewById<TextView>(ViewIds.nickname)!!
        tvTitle = findViewById<TextView>(ViewIds.tv_title)!!
        ivVipLevel = findViewById<ImageView>(ViewIds.vipLevel)!!
        ivWealthLevel = findViewById<ImageView>(ViewIds.wealthLevel)!!
        tvFansGroupName = findViewById<TextView>(ViewIds.fansGroupName)!!
        refreshLayout = findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!
        // The spinner cycles through these four colours while a refresh is running.
        refreshLayout.setColorSchemeColors(
            -0x2b3a4, -0x56c0, Color.CYAN, Color.BLUE
        )
        wardListView = findViewById<RecyclerView>(ViewIds.recyclerView)!!
        buyWardButton = findViewById<TextView>(ViewIds.buyWardButton)!!
        // Opens the guard screen for uid at three quarters of the screen height (a 2400 px screen
        // gives 1800 px), then closes this dialog.
        buyWardButton.setOnClickListener {
            CommonApp.iBridgeListener?.toGuard(
                context,
                ScreenUtil.getScreenHeight() * 3 / 4,
                uid,
            )
            dismiss()
        }
        // A refresh restarts at page 1 and turns off load-more so that a page-2 request cannot run
        // alongside it; the response or error handler turns it back on.
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            wardListAdapter.loadMoreModule.isEnableLoadMore = false
            getDataFromServer()
        }
        // Fires when the list scrolls to its end and requests the page currently held in
        // pageIndex.
        wardListAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataFromServer()
        }
        wardListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        wardListView.adapter = wardListAdapter
        tvEmptySeat.text = TranslateResource.getStringResources("empty_seat")
        tvTitle.text = TranslateResource.getStringResources("alternate_member")
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun getDataFromServer() {
        // Asks for both the ward count and the current page of wards; uid fills both created_in
        // and uid. If the service cannot be obtained, the method returns without a request and the
        // refresh state is left unchanged.
        val map: MutableMap<String, String> = mutableMapOf()
        map["infos"] = "ward_count|ward_list"
        map["created_in"] = uid
        map["created_in_id"] = ""
        map["type"] = ""
        map["uid"] = uid
        map["page"] = pageIndex.toString()
        val call =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.getUserInfoJson(map) ?: return
        RetrofitManager.performRequest(call, object : NetSubscriber<Any>() {
            override fun onNextEvent(t: Any) {
                val response = t as BaseResponse<String>
                // Load-more is turned back on and the spinner is stopped as soon as any response
                // arrives, even one whose data is null.
                wardListAdapter.loadMoreModule.isEnableLoadMore = true
                refreshLayout.isRefreshing = false
                val data = response.data
                if (data != null) {
                    // The local wardList shadows the field, so the field is reached through
                    // this@WardListDialog.
                    val wardList = JSONUtil.fromJSON(data, WardList::class.java)
                    // On page 1 the loaded list is cleared, and the adapter gets the whole page
                    // minus index 0, because that ward is shown in the header instead of as a row.
                    if (pageIndex == 1) {
                        this@WardListDialog.wardList.clear()
                        wardListAdapter.setList(wardList.ward_list)
                        wardListAdapter.removeAt(0)
                    } else {
                        wardListAdapter.addData(wardList.ward_list)
                    }
                    this@WardListDialog.wardList.addAll(wardList.ward_list)
                    // Paging ends when every counted ward is loaded or the page holds fewer than
                    // 20. For example, with ward_count 25, page 1 returns 20 (20 != 25, not under
                    // 20) so more is allowed; page 2 returns 5, bringing the total to 25, so
                    // loading ends.
                    if (this@WardListDialog.wardList.size == wardList.ward_count || wardList.ward_list.size < 20) {
                        wardListAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        wardListAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // The header is filled only from the first page; later pages only append rows.
                    if (pageIndex == 1) {
                        if (this@WardListDialog.wardList.isNotEmpty()) {
                            tvEmptySeat.visibility = View.GONE
                            clFirstWardUser.visibility = View.VISIBLE
                            // The first ward of page 1 fills the header, and its tag and the click
                            // listener make the avatar open that user's page.
                            val myWardInfo = wardList.ward_list[0]
                            ImageLoader.displayImage(
                                ivGuardAvatar, myWardInfo.avatar, ivGuardAvatar
                            )
                            ivGuardAvatar.tag = myWardInfo
                            ivGuardAvatar.setOnClickListener(onItemClickListener)
                            tvNickname.text = myWardInfo.nickname
                            // The wealth level is clamped to the last image index, so a level of
                            // 50 with 30 images shows image 29.
                            ivWealthLevel.setImageResource(
                                ImageRes.imageWealthRes[Math.min(
                                    myWardInfo.wealth_level, ImageRes.imageWealthRes.size - 1
                                )]
                            )
                            // The fans club badge shows only when fans_club_level is present and
                            // positive; it is nullable in WardDataBean.
                            if (myWardInfo.ward_data.fans_club_level != null && myWardInfo.ward_data.fans_club_level!! > 0) {
                                tvFansGroupName.setBackgroundResource(
                                    ImageRes.getFransGroupLevel(
                                        myWardInfo.ward_data.fans_club_level!!
                                    )
                                )
                                tvFansGroupName.text = myWardInfo.ward_data.fans_club_name
                                tvFansGroupName.visibility = View.VISIBLE
                            } else {
                                tvFansGroupName.visibility = View.GONE
                            }
                            // The VIP badge needs vip_data present and a level that is non-blank
                            // and not "0"; otherwise it is hidden.
                            if (myWardInfo.vip_data != null && myWardInfo.vip_data!!.level != null && myWardInfo.vip_data!!.level!!.isNotBlank() && myWardInfo.vip_data!!.level != "0") {
                                ivVipLevel.visibility = View.VISIBLE
                                ImageLoader.displayAnimatedWebp(
                                    ivVipLevel,
                                    ImageRes.getVipLevel14DP(myWardInfo.vip_data!!.level!!),
                                    ivVipLevel
                                )
                            } else {
                                ivVipLevel.visibility = View.GONE
                            }
                            // Ward levels 1, 2 and 3 each get their own animated avatar frame. Any
                            // other level, including zero or below, gets the same frame as the
                            // empty header. The top background is set to the same drawable in
                            // every branch.
                            if (myWardInfo.ward_data.level > 0) {
                                when (myWardInfo.ward_data.level) {
                                    1 -> {
                                        vTopBg?.setBackgroundResource(DrawableResources.bg_wushouhu)
                                        ImageLoader.displayAnimatedWebp(
                                            ivGuardAvatarFrame,
                                            "uploads/07e223cddb496b9cdcd4caa9c4c4ed431662032965.webp",
                                            ivGuardAvatarFrame
                                        )
                                    }

                                    2 -> {
                                        vTopBg?.setBackgroundResource(DrawableResources.bg_wushouhu)
                                        ImageLoader.displayAnimatedWebp(
                                            ivGuardAvatarFrame,
                                            "uploads/47da49f2888de53221578e9476b17d021662033001.webp",
                                            ivGuardAvatarFrame
                                        )
                                    }

                                    3 -> {
                                        vTopBg?.setBackgroundResource(DrawableResources.bg_wushouhu)
                                        ImageLoader.displayAnimatedWebp(
                                            ivGuardAvatarFrame,
                                            "uploads/4ee9e604d0f1289572546b9167af0f611662033028.webp",
                                            ivGuardAvatarFrame
                                        )
                                    }

                                    else -> {
                                        vTopBg?.setBackgroundResource(DrawableResources.bg_wushouhu)
                                        ImageLoader.displayAnimatedWebp(
                                            ivGuardAvatarFrame,
                                            "uploads/ece62e1be3b83eafe7d0c3ff9627d1541662033048.webp",
                                            ivGuardAvatarFrame
                                        )
                                    }
                                }
                            } else {
                                vTopBg?.setBackgroundResource(DrawableResources.bg_wushouhu)
                                ImageLoader.displayAnimatedWebp(
                                    ivGuardAvatarFrame,
                                    "uploads/ece62e1be3b83eafe7d0c3ff9627d1541662033048.webp",
                                    ivGuardAvatarFrame
                                )
                            }
                        } else {
                            // No wards: the header falls back to the default frame, the avatar
                            // image is cleared, and the empty-seat text replaces the user block.
                            vTopBg?.setBackgroundResource(DrawableResources.bg_wushouhu)
                            ImageLoader.displayAnimatedWebp(
                                ivGuardAvatarFrame,
                                "uploads/ece62e1be3b83eafe7d0c3ff9627d1541662033048.webp",
                                ivGuardAvatarFrame
                            )
                            ivGuardAvatar.setImageBitmap(null)
                            tvEmptySeat.visibility = View.VISIBLE
                            clFirstWardUser.visibility = View.GONE
                        }
                    }
                }
                // This runs after any successful response, so the next load-more asks for the
                // following page.
                pageIndex++
            }

            // On failure the spinner stops, and load-more is re-enabled and marked failed so the
            // user can retry; pageIndex is unchanged, so the retry asks for the same page.
            override fun onError(e: Throwable) {
                super.onError(e)
                refreshLayout.isRefreshing = false
                wardListAdapter.loadMoreModule.isEnableLoadMore = true
                wardListAdapter.loadMoreModule.loadMoreFail()
            }
        }, true, null, Lifecycle.Event.ON_DESTROY)
    }

    // Fetches whether the buy-ward button should show for uid. The button text is always replaced
    // with the response's text, and a non-empty status hides the button.
    private fun getWardInfoFromServer() {
        val params: MutableMap<String, String> = mutableMapOf()
        params["uid"] = uid
        RetrofitManager.performRequest(
            RetrofitManager.getService(BaseApiService::class.java)
                ?.wardStatus(params) ?: return, object : NetSubscriber<Any>() {
                override fun onNextEvent(t: Any) {
                    val response: BaseResponse<String> = t as BaseResponse<String>
                    val data = response.data
                    if (data != null) {
                        val jsonObject = JSONObject(data)
                        val status = jsonObject.optString("status") ?: ""
                        val text = jsonObject.optString("text") ?: ""
                        buyWardButton.text = text
                        if (status.isNotEmpty()) {
                            buyWardButton.visibility = View.GONE
                        } else {
                            buyWardButton.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY
        )
    }

    // The close and cleanup are passed to OtherUtils.appCompatActivityValid with the stored
    // activity, so whether they run depends on that check. Inside, the callback runs after the
    // dialog closes and the activity reference is then dropped.
    override fun dismiss() {
        OtherUtils.appCompatActivityValid(activity) {
            super.dismiss()
            onDismissListener()
            activity = null
        }
    }

    // Hides the buy button until the status request answers, then starts a fresh page-1 load with
    // the spinner showing and load-more disabled until the response arrives.
    fun initData(uid: String) {
        this.uid = uid
        // 判断和自己的关系
        buyWardButton.visibility = View.GONE
        if (myUid != uid) {
            // 是别人
            getWardInfoFromServer()
        }
        pageIndex = 1
        wardListAdapter.loadMoreModule.isEnableLoadMore = false
        refreshLayout.isRefreshing = true
        getDataFromServer()
    }

    // Returns the dialog itself so the call can be chained before show.
    fun setOnDismissListener(listener: () -> Unit): WardListDialog {
        this.onDismissListener = listener
        return this
    }

    // The no-argument show does nothing; the dialog is displayed only through show(uid, activity),
    // which also supplies the data it needs.
    @Deprecated("")
    override fun show() {
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun show(uid: String, activity: AppCompatActivity) {
        // The dialog is shown and the activity is stored before initData runs, so the click
        // listener has an activity once the data arrives.
        OtherUtils.appCompatActivityValid(activity) {
            super.show()
            this@WardListDialog.activity = activity
            initData(uid)
        }
    }

    // Binds the rows after the header ward and provides load-more through LoadMoreModule.
    private inner class WardListAdapter : BaseQuickAdapter<WardListBean, BaseViewHolder>(
        LayoutIds.fans_group_member_ward_list_item
    ), LoadMoreModule {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: WardListBean) {
            val ivAvatar = holder.getView<ImageView>(ViewIds.avatar)
            val tvNickname = holder.getView<TextView>(ViewIds.nickname)
            val ivRankImg = holder.getView<ImageView>(ViewIds.rankImg)
            val tvRankText = holder.getView<TextView>(ViewIds.rankText)
            val ivVipLevel = holder.getView<ImageView>(ViewIds.vipLevel)
            val ivWealthLevel = holder.getView<ImageView>(ViewIds.wealthLevel)
            val tvFansGroupName = holder.getView<TextView>(ViewIds.fansGroupName)
            val ivMask = holder.getView<ImageView>(ViewIds.ivMask)
            ImageLoader.displayImage(ivAvatar, item.avatar, ivAvatar)
            tvNickname.text = item.nickname
            ivRankImg.setImageBitmap(null)
            tvRankText.visibility = View.GONE
            tvRankText.typeface = FontsUtil.dDINExpBold
            // Adapter position 0 holds the second ward overall, because the first is in the
            // header, so the rank is the position plus 2: the row at position 3 reads 5.
            tvRankText.text = (holder.layoutPosition + 2).toString()
            // The wealth image is clamped the same way as in the header: the level is capped at
            // the last index of ImageRes.imageWealthRes.
            ivWealthLevel.setImageResource(
                ImageRes.imageWealthRes[Math.min(
                    item.wealth_level, ImageRes.imageWealthRes.size - 1
                )]
            )
            if (item.ward_data.fans_club_level != null && item.ward_data.fans_club_level!! > 0) {
                tvFansGroupName.setBackgroundResource(ImageRes.getFransGroupLevel(item.ward_data.fans_club_level!!))
                tvFansGroupName.text = item.ward_data.fans_club_name
                tvFansGroupName.visibility = View.VISIBLE
            } else {
                tvFansGroupName.visibility = View.GONE
            }
            // The tag is what the shared click listener reads to find the ward's id.
            holder.itemView.tag = item
            tvRankText.typeface = FontsUtil.dDINExpBold
            holder.itemView.setOnClickListener(onItemClickListener)
            // Only ward levels 1 to 3 have a mask frame; any other level hides the mask. Each
            // branch sets visibility, so a recycled row never keeps an old frame.
            if (item.ward_data.level > 0) {
                ivMask.visibility = View.VISIBLE
                when (item.ward_data.level) {
                    1 -> {
                        ivMask.setImageResource(DrawableResources.ic_big_frame_ward_level_1)
                    }

                    2 -> {
                        ivMask.setImageResource(DrawableResources.ic_big_frame_ward_level_2)
                    }

                    3 -> {
                        ivMask.setImageResource(DrawableResources.ic_big_frame_ward_level_3)
                    }

                    else -> {
                        ivMask.visibility = View.GONE
                    }
                }
            } else {
                ivMask.visibility = View.GONE
            }
            // Same VIP rule as the header: the badge needs a non-null, non-blank level other than
            // "0".
            if (item.vip_data != null && item.vip_data!!.level != null && item.vip_data!!.level!!.isNotBlank() && item.vip_data!!.level != "0") {
                ivVipLevel.visibility = View.VISIBLE
                ImageLoader.displayAnimatedWebp(ivVipLevel, ImageRes.getVipLevel14DP(item.vip_data!!.level!!), ivVipLevel)
            } else {
                ivVipLevel.visibility = View.GONE
            }
        }
    }

    // Parsed by JSONUtil from the response data string. ward_count is the total used to stop
    // paging, and ward_list is one page of wards.
    data class WardList(
        val ward_count: Int, val status: String, val ward_list: ArrayList<WardListBean>
    ) {
        /**
         * vip_data and fans_club_level are nullable, which is why both the header and the rows
         * check them before showing a badge.
         */
        data class WardListBean(
            val id: String,
            val nickname: String,
            val avatar: String,
            val sign: String,
            val wealth_level: Int,
            val vip_data: VipDataBean?,
            val ward_data: WardDataBean,
            val gender: String,
            val country_number: String,
            val age: Int
        ) {
            data class WardDataBean(
                val level: Int,
                val name: String,
                val fans_club_level: Int?,
                val fans_club_name: String,
                val signin: Int
            )
            data class VipDataBean(
                val level: String?
            )
        }
    }
}
