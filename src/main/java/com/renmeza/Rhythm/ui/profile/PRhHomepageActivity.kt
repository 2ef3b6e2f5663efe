/*
 * Shows a user's profile screen for the uid carried by the launching Intent: avatar banner header,
 * base info, badges, live or party room status, follow, chat and video-call actions, and a pager
 * of profile, dynamic and moment tabs. onCreate inflates the binding, initView looks up and wires
 * the views, dataObserve subscribes to UserInformationViewModel, and parseIntent resolves the uid
 * and triggers the load. Each Success state is stored in `data` and pushed through bindData, which
 * fans out to the setup methods. Click handlers and network callbacks read `data` and update its
 * flags (isFav, live_notice, is_black) in place, often reloading afterwards. Touch events outside
 * child views stretch the square header, which springs back on release, and a floating menu on the
 * plus button opens post-publishing screens.
 */
package com.renmeza.Rhythm.ui.profile

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import banner.BannerHolderCreator
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ActionHeartBeat
import com.belviria.common.utils.ColorTintUtil
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.lifecycleOwner
import com.belviria.common.utils.toIntFix
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bumptech.glide.Glide
import com.model.Attrs
import com.model.AvatarsItem
import com.model.ChatMsgUserTag
import com.model.HomePageBean
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityHomepage2Binding
import com.renmeza.Rhythm.tools.myview.HomePageVideoChatButton
import com.renmeza.Rhythm.tools.myview.PRhAutoFitHeightViewPager
import com.renmeza.Rhythm.tools.myview.PRhAvatarBannerHolderView
import com.renmeza.Rhythm.tools.myview.PRhCustomGradientTextView
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView
import com.renmeza.Rhythm.tools.myview.PRhGradientTranslateAnimationView
import com.renmeza.Rhythm.tools.myview.PRhOnlineStateView
import com.renmeza.Rhythm.tools.myview.VideoChatButtonStatus
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonBottomSheetDialog
import com.renmeza.Rhythm.tools.myview.floatactionmenu.PRhFloatingActionMenu
import com.renmeza.Rhythm.tools.myview.floatactionmenu.PRhSubActionButton
import com.renmeza.Rhythm.tools.util.AccostHelper
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindow
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicActivity
import com.renmeza.Rhythm.ui.mine.editprofile.NewFeatFlagViewModel
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.editprofile.shareViewModels
import com.renmeza.Rhythm.ui.profile.model.PRhTag
import com.renmeza.Rhythm.ui.profile.viewmodel.HomePageUiState
import com.renmeza.Rhythm.ui.profile.viewmodel.UserInformationViewModel
import com.renmeza.im.ui.widget.LiveRemotePreviewType
import org.json.JSONObject
import org.libpag.PAGFile
import java.net.URLEncoder
import kotlin.math.abs
import kotlin.math.min

/**
 * Also acts as the click listener for the more, edit, banner, room-state, accost, follow and
 * video-call views registered in initView and setupControlLayout.
 */
class PRhHomepageActivity : BaseActivity(), View.OnClickListener {
    /**
     * Public and lateinit, assigned in onCreate before initView, so any read before setContentView
     * throws.
     */
    lateinit var binding: ActivityHomepage2Binding
    /**
     * Square avatar banner whose layout height is the stretchable header height used by the touch
     * and spring-back logic.
     */
    private lateinit var bgView: ConvenientBanner<AvatarsItem>
    /**
     * Set only in parseIntent, as the int extra turned to text or the string extra; every request
     * and broadcast in this class sends this value.
     */
    private lateinit var uid: String
    private var floatingActionMenu: PRhFloatingActionMenu? = null
    /**
     * Screen width in pixels, set by setBackgroundLayoutParams; it is both the smallest header
     * height and the height the header springs back to.
     */
    private var baseHeight = 0
    /**
     * Null until the first Success state; many methods dereference it with !!, so they must only
     * run after a load.
     */
    private var data: HomePageBean? = null

    /**
     * Computed in parseIntent by comparing uid with the stored user id; it switches the edit,
     * more, plus and follow buttons and the own-page branches in onActivityResult.
     */
    private var isMyHomepage = false

    private lateinit var contentLayout: View
    private lateinit var roomStatusLayout: PRhGradientTranslateAnimationView
    private lateinit var vBottomMontmorilloniteLayer: View

    private lateinit var llRoomState: LinearLayout
    private lateinit var ivRoomState: ImageView
    private lateinit var userStatusView: PRhOnlineStateView
    private lateinit var roomState: PRhCustomGradientTextView
    private lateinit var hitOn: ConstraintLayout
    private lateinit var ivAccostIcon: ImageView
    private lateinit var textAccost: TextView
    private lateinit var backButton: ImageView
    private lateinit var moreButton: ImageView
    private lateinit var editButton: ImageView
    private lateinit var ivNewFeatRed: ImageView
    private lateinit var vipTitle: ImageView
    /**
     * Number of qualifying ACTION_MOVE events since the last ACTION_DOWN; stretching starts only
     * after four of them.
     */
    private var pullCount = 0
    /**
     * Platform paging slop in pixels, read in onCreate; vertical drags shorter than this never
     * stretch the header.
     */
    private var scaledPagingTouchSlop = 0
    /**
     * Y of the previous move, so each move stretches by the delta since the last one rather than
     * since the down event.
     */
    private var prevY = 0f
    private var downX = 0f
    private var downY = 0f
    private lateinit var titleLine: View
    private lateinit var actionBarLayout: View
    private lateinit var scrollView: NestedScrollView
    private lateinit var videoChatButton: HomePageVideoChatButton
    private var favButton: ImageView? = null
    /**
     * Scroll fraction between 0 and 1 written by the scroll listener in initView.
     */
    private var alpha = 0f
    private lateinit var disableTouchMaskView: View
    private var dynamicApiProvider: IndexDynamicApiProvider? = null
    /**
     * Set on Success and on the EMPTY_DATA error; onResume only refreshes the follow state once
     * this is true.
     */
    private var isLoaded = false
    /**
     * Report context read from the Intent; a non-empty value switches showMoreMenu to the feedback
     * report URL.
     */
    private var createInStr: String? = null
    private var createInId: String? = null
    private val argbEvaluator = ArgbEvaluator()
    val viewModel: UserInformationViewModel by viewModels()
    /**
     * The title bar goes from transparent to opaque over this many pixels of scroll, 44dp
     * converted once at construction.
     */
    private val slidingDistance = ScreenUtil.dp2px(44).toFloat()

    lateinit var bottomViewPager: PRhAutoFitHeightViewPager
    /**
     * One lazily created instance, so initViewPager can remove and re-add it on each reload
     * without registering it twice.
     */
    private val bottomPageChangeListener: BottomPageChangeListener by lazy { BottomPageChangeListener() }
    private val vpTitleList: MutableList<String> = ArrayList()
    private val vpFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Fragments are lazy singletons reused across reloads; initViewPager updates their argument
     * bundles instead of creating new fragments.
     */
    private val homePagePeopleFragment: PRhHomePagePeopleFragment by lazy { PRhHomePagePeopleFragment() }
    private val homePageDynamicFragment: PRhHomePageDynamicFragment by lazy { PRhHomePageDynamicFragment() }
    private val spontaneousMomentsFragment: PRhSpontaneousMomentsParentFragment by lazy { PRhSpontaneousMomentsParentFragment() }
    /**
     * Shared under the key "NewFeatFlagViewModel"; its LiveData drives the new-feature red dot in
     * dataObserve.
     */
    private val newFeatFlagViewModel: NewFeatFlagViewModel by shareViewModels<NewFeatFlagViewModel>("NewFeatFlagViewModel")
    val apiProvider: UserApiProvider by lazy { UserApiProvider(this) }
    private val accostHelper: AccostHelper by lazy { AccostHelper(lifecycleOwner) }
    /**
     * Cleared and refilled by OtherUtils.userTag on each bind.
     */
    private val userTagList: MutableList<ChatMsgUserTag> = ArrayList()

    /**
     * Live-room check: user_status 3 or 7, regardless of room server.
     */
    private val isInLiveRoom: (user: UserInfo) -> Boolean = {
        it.user_status == 3 || it.user_status == 7
    }
    /**
     * Party-room check: user_status 6 or 8 and only when room_server is "agora"; with any other
     * server the room preview stays hidden.
     */
    private val isInPartyRoom: (user: UserInfo) -> Boolean = {
        (it.user_status == 6 || it.user_status == 8) &&
                it.room_server == "agora"
    }

    /**
     * The order matters: custom_status_bar is cleared before super.onCreate, the binding exists
     * before initView, dataObserve subscribes before parseIntent starts the first request, and the
     * visibility lines run after parseIntent has set isMyHomepage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        custom_status_bar = false
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)
        scaledPagingTouchSlop = ViewConfiguration.get(this).scaledPagingTouchSlop
        // The layout draws under the status bar; initView sizes the R.id.bey view to the status
        // bar height to make room for it.
        mainView?.fitsSystemWindows = false
        setWindowAttributes()
        updateStatusBarIconStyle(false)

        binding = ActivityHomepage2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        hideStatusBar()
        dataObserve()

        val intent = intent
        parseIntent(intent)

        moreButton.visibility = if (isMyHomepage) View.GONE else View.VISIBLE
        editButton.visibility = if (isMyHomepage) View.VISIBLE else View.GONE
        binding.plus.visibility = if (isMyHomepage) View.VISIBLE else View.GONE

        // Runs even when the plus button is hidden, so floatingActionMenu is built on every page,
        // 100 ms after creation.
        binding.plus.postDelayed({
            showActionButton()
        }, 100)
    }

    /**
     * Only drops the menu reference; the menu object is not closed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 销毁
        if (floatingActionMenu != null) {
            floatingActionMenu = null
        }
    }

    /**
     * Looks up every lateinit view field, so it must run before parseIntent, bindData or any touch
     * handling reads them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val stateView = findViewById<View>(R.id.bey)
        val layoutParams = stateView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = ScreenUtil.getStatusBarHeight()
        stateView.layoutParams = layoutParams
        disableTouchMaskView = findViewById(R.id.s5)
        scrollView = findViewById(R.id.b78)
        backButton = findViewById(R.id.ew)
        backButton.setOnClickListener { onBackPressed() }
        moreButton = findViewById(R.id.au2)
        moreButton.setOnClickListener(this)
        editButton = findViewById(R.id.t7)
        editButton.setOnClickListener(this)
        ivNewFeatRed = findViewById(R.id.ahc)
        titleLine = findViewById(R.id.be9)
        actionBarLayout = findViewById(R.id.bf)
        bgView = findViewById(R.id.fo)
        bgView.setOnClickListener(this)
        contentLayout = findViewById(R.id.ps)
        vBottomMontmorilloniteLayer = findViewById(R.id.c4p)
        roomStatusLayout = findViewById(R.id.b5b)
        // Three fixed ARGB ints for the animated gradient behind the room status.
        roomStatusLayout.setColors(
            intArrayOf(
                -2144546315,
                -2135598337,
                -2130750799
            )
        )
        roomStatusLayout.setRadius(0f)
        roomStatusLayout.setDuration(3600)
        // Vertical fade from full at one end to none at the other over the gradient's length.
        roomStatusLayout.setFading(
            PRhGradientTranslateAnimationView.Orientation.VERTICAL,
            floatArrayOf(1f, 0f),
            floatArrayOf(0f, 1f)
        )

        llRoomState = binding.llRoomState
        ivRoomState = binding.ivRoomState
        userStatusView = binding.userStatusView
        userStatusView.setTextSize(12f)
        roomState = binding.roomState
        llRoomState.setOnClickListener(this)
        ivAccostIcon = findViewById(R.id.abg)
        hitOn = findViewById(R.id.a2w)
        hitOn.setOnClickListener(this)
        favButton = findViewById(R.id.ws)
        favButton?.setOnClickListener(this)
        vipTitle = findViewById(R.id.bea)
        videoChatButton = findViewById(R.id.c6u)
        bottomViewPager = findViewById(R.id.ge)
        // Called here so that baseHeight is known before the first touch event or bind.
        setBackgroundLayoutParams()
        textAccost = findViewById(R.id.bd3)

        findViewById<TextView>(R.id.wu).run {
            text = TranslateResource.getStringResources("fav")
        }
        findViewById<TextView>(R.id.wh).run {
            text = TranslateResource.getStringResources("fans")
        }
        findViewById<TextView>(R.id.bd9).run {
            text = TranslateResource.getStringResources("chat_video")
        }

        binding.llTitleUser.visibility = View.GONE
        // alpha = min(scrollY, d) / d with d = slidingDistance. Example with d = 132 px: scrollY
        // 66 gives 0.5 and scrollY 300 gives 1.0. The title user row shows only at exactly 1.0,
        // that is once scrollY reaches d.
        scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            alpha = min(scrollY, slidingDistance.toInt()) / slidingDistance
            if (alpha == 1.0f) {
                binding.llTitleUser.visibility = View.VISIBLE
            } else {
                binding.llTitleUser.visibility = View.GONE
            }

            // 根据scrollY的变化改变titleLine的颜色
            titleLine.setBackgroundColor(argbEvaluator.evaluate(alpha, 0, 0x0F000000) as Int)
            // The bar fades from fully transparent white (0x00ffffff) to opaque white (-0x1 is
            // 0xFFFFFFFF) as alpha grows.
            actionBarLayout.setBackgroundColor(argbEvaluator.evaluate(alpha, 0x00ffffff, -0x1) as Int)
            // Past halfway the bar is mostly white, so back, more and edit icons switch to dark
            // variants and the status bar gets dark icons; below halfway the light variants come
            // back.
            if (alpha > 0.5f) {
                backButton.setImageResource(R.drawable.icon_back_hei)
                moreButton.setImageResource(R.drawable.icon_gengduo)
                editButton.setColorFilter(Color.parseColor("#666666"))
                updateStatusBarIconStyle(true)
            } else {
                backButton.setImageResource(R.drawable.icon_back_bai)
                moreButton.setImageResource(R.drawable.icon_gengduo_white)
                editButton.colorFilter = null
                updateStatusBarIconStyle(false)
            }
        }

        // favButton was assigned a few lines above, so the !! here relies on R.id.ws existing in
        // the layout.
        PressEffectUtil.addPressEffect(
            hitOn,
            videoChatButton,
            favButton!!
        )

        // Opens the room shown in the preview; it does nothing before data loads, when the user is
        // missing or when no live bridge is registered.
        binding.previewLayout.onClick {
            val newData = data
            if (newData == null) return@onClick
            val user = newData.user ?: return@onClick
            val liveBridge = CommonApp.liveBridge ?: return@onClick
            val inRoom = user.in_room
            val room_server = data?.user?.room_server ?: ""
            liveBridge.watchLive(this, inRoom, room_server)
        }
    }

    /**
     * Rebuilds the bottom tabs from a loaded bean. Pages are profile, then dynamic only when
     * dynamic_count > 0, then moments, each receiving its logical index as "position". Example:
     * dynamic_count 0 gives profile 0 and moments 1; dynamic_count 5 gives profile 0, dynamic 1
     * titled with "(5)", and moments 2.
     */
    private fun initViewPager(homePageBean: HomePageBean) {
        vpTitleList.clear()
        vpFragmentList.clear()

        val user = homePageBean.user
        vpTitleList.add(TranslateResource.getStringResources("user_date"))
        // The fragment is a reused singleton, so an existing argument bundle is updated in place
        // rather than replaced.
        val arguments = homePagePeopleFragment.arguments
        if (arguments == null) {
            val bundle = Bundle()
            bundle.putSerializable("userInfoData", user)
            if (homePageBean.giftHallInfo != null) {
                bundle.putParcelable("giftHallInfo", homePageBean.giftHallInfo)
            }
            bundle.putInt("position", 0)
            homePagePeopleFragment.arguments = bundle
        } else {
            arguments.putSerializable("userInfoData", user)
            if (homePageBean.giftHallInfo != null) {
                arguments.putParcelable("giftHallInfo", homePageBean.giftHallInfo)
            }
            arguments.putInt("position", 0)
        }
        vpFragmentList.add(homePagePeopleFragment)

        // Logical index of the moments page: 1 without a dynamic tab, 2 with one.
        var position = 1
        if (homePageBean.dynamic_count > 0) {
            vpTitleList.add("${TranslateResource.getStringResources("dynamic_news")}(${homePageBean.dynamic_count})")
            val arguments = homePageDynamicFragment.arguments
            if (arguments == null) {
                val bundle = Bundle()
                bundle.putString("uid", user.uid)
                bundle.putInt("position", 1)
                homePageDynamicFragment.arguments = bundle
            } else {
                arguments.putString("uid", user.uid)
                arguments.putInt("position", 1)
            }
            vpFragmentList.add(homePageDynamicFragment)
            position++
        }

        vpTitleList.add(TranslateResource.getStringResources("my_moment"))
        val arguments1 = spontaneousMomentsFragment.arguments
        if (arguments1 == null) {
            val bundle = Bundle()
            bundle.putString("uid", user.uid)
            bundle.putInt("position", position)
            spontaneousMomentsFragment.arguments = bundle
        } else {
            arguments1.putString("uid", user.uid)
            arguments1.putInt("position", position)
        }
        vpFragmentList.add(spontaneousMomentsFragment)

        // 如果是rtl，倒序
        val isRtl = OtherUtils.isRtl
        if (isRtl) {
            // In RTL the fragment and title lists are reversed so the first logical page sits at
            // the last index.
            vpFragmentList.reverse()
            vpTitleList.reverse()
        }
        if (vpFragmentList.isNotEmpty()) {
            // A fresh adapter per reload; with getItemPosition returning POSITION_NONE the pager
            // treats every page as changed.
            bottomViewPager.adapter = BottomViewPagerAdapter(supportFragmentManager, vpFragmentList)
            bottomViewPager.removeOnPageChangeListener(bottomPageChangeListener)
            bottomViewPager.addOnPageChangeListener(bottomPageChangeListener)
            binding.slidingTabLayout.setTextsize(14f)
            binding.slidingTabLayout.setViewPager(bottomViewPager)
            binding.slidingTabLayout.notifyDataSetChanged()
            // The pager is first set to another item and then to the target, so the last
            // assignment is always a real page change, even when the pager already sat on the
            // target. In RTL the target is the last index, which holds the first logical page
            // after the reversal.
            if (isRtl) {
                bottomViewPager.currentItem = 0
                bottomViewPager.currentItem = vpTitleList.size - 1
            } else {
                bottomViewPager.currentItem = 1
                bottomViewPager.currentItem = 0
            }

            val currentItem = if (isRtl) {
                // The RTL index is mirrored against the page count to get the logical page. For
                // example, with 3 pages the current item 2 maps to 0.
                vpFragmentList.size - 1 - bottomViewPager.currentItem
            } else {
                bottomViewPager.currentItem
            }
            // Measuring is delayed by 300 ms and uses the logical index, which the height
            // bookkeeping appears to expect, as in BottomPageChangeListener.
            bottomViewPager.postDelayed({
                bottomViewPager.updateHeight(currentItem)
            }, 300)
        }
    }

    /**
     * getItem and getCount use the list handed in, while titles come from vpTitleList; both lists
     * are reversed together in RTL, so index i of each refers to the same page.
     */
    private inner class BottomViewPagerAdapter(
        fm: FragmentManager,
        private val fragmentList: List<Fragment>
    ) : FragmentPagerAdapter(
        fm
    ) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return vpTitleList[position]
        }

        /**
         * Returning POSITION_NONE makes the pager drop and re-add every page whenever the data set
         * changes.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    /**
     * Only the settle event matters. When scrolling becomes idle, the physical index is mirrored
     * in RTL (3 pages, item 0 maps to logical 2) and the pager height is updated only if that
     * logical page differs from currentPosition.
     */
    private inner class BottomPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {}
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                val currentItem = if (OtherUtils.isRtl) {
                    (bottomViewPager.adapter?.count ?: 0) - 1 - bottomViewPager.currentItem
                } else {
                    bottomViewPager.currentItem
                }
                if (currentItem != bottomViewPager.currentPosition) {
                    bottomViewPager.updateHeight(currentItem)
                }
            }
        }
    }


    /**
     * Replaces the whole systemUiVisibility value, keeping layout under the status bar and adding
     * LIGHT_STATUS_BAR (dark icons) only in dark mode. Below API 23 nothing changes.
     */
    private fun updateStatusBarIconStyle(darkMode: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkMode) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     * Edit-profile results always reload, whatever the result code; photo results reload only on
     * the own page; skill-game results need both the own page and RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            TO_EDIT_INFO_ACTIVITY_REQUEST_CODE -> {
                getDataFromServer()
            }

            TO_EDIT_LABEL -> {
                if (isMyHomepage) {
                    // A missing Intent or a list of another type throws inside the try, and the
                    // label save is then skipped after the stack trace is printed.
                    try {
                        val labelList =
                            data!!.getSerializableExtra("label") as ArrayList<PRhTag>?
                        saveLabelData(labelList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            TO_PHOTOS_OR_VIDEOS_ACTIVITY_REQUEST_CODE -> if (isMyHomepage) {
                getDataFromServer()
            }

            TO_SKILL_GAME_ACTIVITY_REQUEST_CODE -> {
                if (!isMyHomepage || resultCode != RESULT_OK) {
                    return
                }
                getDataFromServer()
            }
        }
    }

    /**
     * Joins tag names with commas and no trailing comma, for example [a, b, c] becomes "a,b,c". A
     * null or empty list sends an empty string. userSet reloads the page when the server accepts
     * it.
     */
    private fun saveLabelData(labelList: ArrayList<PRhTag>?) {
        var labels = ""
        if (labelList != null && labelList.isNotEmpty()) {
            val labelBuilder = StringBuilder()
            for (i in labelList.indices) {
                val label = labelList[i]
                labelBuilder.append(label.name)
                    .append(if (i == labelList.size - 1) "" else ",")
            }
            labels = labelBuilder.toString()
        }
        userSet("tag", labels)
    }

    /**
     * Without card attrs both the card image and its PAG background are hidden.
     */
    private fun homepageCardStyle(userInfo: UserInfo) {
        val attrs = userInfo.homepageCard?.attrs
        if (attrs != null) {
            userCardBackground(attrs)
            userCardBgPag(attrs)
        } else {
            binding.ivImgUsercard.visibility = View.GONE
            binding.pvImageBgUsercard.visibility = View.GONE
        }
    }

    private fun userCardBackground(attrs: Attrs) {
        if (!attrs.background.isNullOrEmpty()) {
            binding.ivImgUsercard.visibility = View.VISIBLE
            ImageLoader.displayImage(this, attrs.background ?: "", binding.ivImgUsercard, false)
        } else {
            binding.ivImgUsercard.visibility = View.GONE
        }
    }

    /**
     * Picks the RTL or LTR PAG file, downloads it, and only plays it once the activity is still
     * usable when the download finishes; a failed or missing file leaves the view visible but
     * without a composition.
     */
    private fun userCardBgPag(attrs: Attrs) {
        val url: String? = if (OtherUtils.isRtl) {
            attrs.imageBgPagRtl
        } else {
            attrs.imageBgPag
        }
        if (!url.isNullOrEmpty()) {
            binding.pvImageBgUsercard.visibility = View.VISIBLE
            OtherUtils.loadFile(this, url) { success, file ->
                if (success && file != null && file.exists()) {
                    OtherUtils.appCompatActivityValid(this) {
                        binding.pvImageBgUsercard.setScaleMode(0)
                        binding.pvImageBgUsercard.setComposition(PAGFile.Load(file.absolutePath))
                        binding.pvImageBgUsercard.setProgress(0.0)
                        binding.pvImageBgUsercard.setRepeatCount(-1)
                        binding.pvImageBgUsercard.play()
                    }
                }
            }
        } else {
            binding.pvImageBgUsercard.visibility = View.GONE
        }
    }

    /**
     * Created on first use and kept for the life of the activity.
     */
    private fun getDynamicApiProvider(): IndexDynamicApiProvider {
        if (dynamicApiProvider == null) {
            dynamicApiProvider = IndexDynamicApiProvider(this)
        }
        return dynamicApiProvider!!
    }

    /**
     * apiCall runs only on the positive button; cancelling or dismissing does nothing.
     */
    private fun showConfirmationDialog(nickname: String, apiCall: () -> Unit) {
        SelectDialog.Builder(this)
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("make_sure_to_blacklist_button"))
            .setTitle(TranslateResource.getStringResources("make_sure_to_blacklist_title", nickname))
            .setMessage(TranslateResource.getStringResources("make_sure_to_blacklist_content"))
            .setCancelable(true)
            .setListener { which, _ ->
                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) { // 确认按钮
                    apiCall()
                }
            }
            .build()
            .show()
    }

    /**
     * Adding to the blacklist asks for confirmation first, removing runs at once. On success the
     * local flag is updated and data reloaded, a toast is shown and an in-package broadcast
     * "setAsBlack" or "unSetAsBlack" carries the uid. A failure only hides the loading popup.
     */
    private fun black(nickname: String, isAddBlack: Boolean) {
        val params = mapOf("uid" to uid)
        val apiCall: () -> Unit = {
            showLoading()
            getDynamicApiProvider().blackCreate(
                isAddBlack,
                params,
                { _ ->
                    updateUserBlackStatus(isAddBlack)
                    showToastMessage(isAddBlack)
                    sendBroadcast(isAddBlack, uid)

                    hideLoading()
                },
                { _ ->
                    hideLoading()
                }
            )
        }

        if (isAddBlack) {
            showConfirmationDialog(nickname, apiCall)
        } else {
            apiCall()
        }
    }

    /**
     * Sends the opposite of the current setting: notice 1 sends "0", anything else sends "1". On
     * success live_notice is flipped with 1 - x, so 0 becomes 1 and 1 becomes 0; showMoreMenu
     * reads it to choose the on or off label.
     */
    private fun broadcastReminderOffOn(notice: Int) {
        PopLoading.setText(TranslateResource.getStringResources("handling")).show(this)
        val params: MutableMap<String, String> = LinkedHashMap()
        params["live_notice"] = if (notice == 1) "0" else "1"
        params["fuid"] = uid
        RetrofitManager.performRequest(
            RetrofitManager.getService(BaseApiService::class.java)!!.setLiveNotice(params),
            object : NetSubscriber<BaseResponse<String>>() {
                public override fun onNextEvent(stringBaseResponse: BaseResponse<String>) {
                    data!!.live_notice = 1 - data!!.live_notice
                    ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                    PopLoading.hide()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    PopLoading.hide()
                }
            }, true, this, Lifecycle.Event.ON_DESTROY, false
        )
    }

    /**
     * On success marks the user as followed, hides the follow button and sends the in-package
     * "fav" broadcast with the uid.
     */
    private fun fav() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["fuid"] = uid
        PopLoading.setText(TranslateResource.getStringResources("handling")).show(this)
        RetrofitManager.performRequest(
            RetrofitManager.getService(BaseApiService::class.java)!!.addFav(params),
            object : NetSubscriber<BaseResponse<String>>() {
                public override fun onNextEvent(stringBaseResponse: BaseResponse<String>) {
                    data!!.user.isFav = "1"
                    favButton?.visibility = View.GONE
                    ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                    PopLoading.hide()
                    val intent = Intent("fav").setPackage(this@PRhHomepageActivity.packageName)
                    intent.putExtra("uid", uid)
                    sendBroadcast(intent)
                }

                override fun onError(e: Throwable) {
                    PopLoading.hide()
                }
            }, true, this, Lifecycle.Event.ON_DESTROY, false
        )
    }

    /**
     * Mirror of fav: on success isFav becomes "0", the follow button reappears and an in-package
     * "unFav" broadcast carries the uid.
     */
    private fun favDelete() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["fuid"] = uid
        PopLoading.setText(TranslateResource.getStringResources("handling")).show(this)
        RetrofitManager.performRequest(
            RetrofitManager.getService(BaseApiService::class.java)!!.favDelete(params),
            object : NetSubscriber<BaseResponse<String>>() {
                public override fun onNextEvent(stringBaseResponse: BaseResponse<String>) {
                    data!!.user.isFav = "0"
                    favButton!!.visibility = View.VISIBLE
                    favButton!!.setImageResource(R.drawable.icon_follow)
                    ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                    PopLoading.hide()
                    val intent = Intent("unFav").setPackage(packageName)
                    intent.putExtra("uid", uid)
                    sendBroadcast(intent)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    PopLoading.hide()
                }
            }, true, this, Lifecycle.Event.ON_DESTROY, false
        )
    }

    /**
     * Only starts the request; results arrive as states through the collector registered in
     * dataObserve.
     */
    private fun getDataFromServer() {
        viewModel.getUserInfo(uid)
    }

    private fun dataObserve() {
        // Loading shows the popup. Success stores the bean before binding it, since bindData
        // helpers read `data`. EMPTY_DATA shows a toast and finishes, OPERATION_FAILED leaves the
        // screen as it is, and any other error finishes the activity.
        collectWhenCreated(viewModel.homePageUiState) { state ->
            when (state) {
                HomePageUiState.Initial -> {}
                HomePageUiState.Loading -> {
                    PopLoading.show(this@PRhHomepageActivity)
                }

                is HomePageUiState.Success -> {
                    PopLoading.hide()
                    isLoaded = true
                    data = state.data
                    bindData(state.data)
                }

                is HomePageUiState.Error -> {
                    PopLoading.hide()
                    when (state.errorType) {
                        HomePageUiState.Error.Companion.ErrorType.EMPTY_DATA -> {
                            isLoaded = true
                            ToastUtils.showToast(TranslateResource.getStringResources("live_network_erro"))
                            finish()
                        }

                        HomePageUiState.Error.Companion.ErrorType.OPERATION_FAILED -> {
                            TranslateResource.getStringResources("live_network_erro")
                        }

                        else -> {
                            TranslateResource.getStringResources("live_network_erro")
                            finish()
                        }
                    }
                }
            }
        }

        newFeatFlagViewModel.showNewFeatLivedata.observe(this) {
            binding.ivNewFeatRed.isVisible = it
        }

        // Call state published on the bus sets the video button to CALLING or IDLE and always
        // hides a loading popup.
        LiveDataBus.get().with("avChatCall", Boolean::class.java).observe(
            this
        ) { isCall: Boolean ->
            videoChatButton.setupStatus(if (isCall) VideoChatButtonStatus.CALLING else VideoChatButtonStatus.IDLE)
            PopLoading.hide(this)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindData(homePageBean: HomePageBean?) {
        if (homePageBean == null) return
        homePageBean.user?.let { userInfo ->
            // 切换视图可见性
            val blackList = userInfo.is_black == 1 || userInfo.in_black == 1
            changeViewPagerVisibility(!blackList, userInfo)
            changeWardStarVisibility(!blackList)
            changeUserVisibility(!blackList)
            changeLastUpdatedLayoutVisibilty(!blackList)
            changeControlLayoutVisibility(!blackList)

            // 设置数据
            if (!blackList) {
                handleDailySignin(userInfo)
                homepageCardStyle(userInfo)
                setupGuardLayout(userInfo)
                initViewPager(homePageBean)
                setupControlLayout(userInfo)
                setupLivingStreamStatus()
                showLastUpdatedIfOffline(userInfo)
            }

            // 设置基本信息布局
            setupBaseInfoLayout(userInfo)

            // 处理用户标签
            handleUserTags(userInfo)

            // 设置警察和金币卖家布局
            setupPoliceAndCoinSellerLayout(userInfo)

            // 设置搭讪布局
            setupAccostLayout()

            // 设置背景布局
            setBackgroundLayoutParams()
            loadBacgroundLayout()
            // The super-party view gets a callback that reloads the whole page.
            binding.clSuperParty.update(userInfo.superParty) { getDataFromServer() }
        }
    }

    /**
     * When hidden, the hint text depends on direction: is_black == 1 uses one message, otherwise
     * in_black was the cause and the other message is used; both take the nickname.
     */
    private fun changeViewPagerVisibility(visible: Boolean, userInfo: UserInfo) {
        if (visible) {
            binding.slidingTabLayout.visibility = View.VISIBLE
            binding.bottomViewPager.visibility = View.VISIBLE
            binding.blackLayout.visibility = View.GONE
        } else {
            binding.slidingTabLayout.visibility = View.GONE
            binding.bottomViewPager.visibility = View.GONE
            binding.blackLayout.visibility = View.VISIBLE

            binding.blacklayoutHint.text = if (userInfo.is_black == 1) {
                TranslateResource.getStringResources("user_blacklisted_for_profile", userInfo.nickname.toString())
            } else {
                TranslateResource.getStringResources("user_been_blacklisted_for_profile", userInfo.nickname.toString())
            }
        }
    }

    private fun changeWardStarVisibility(visible: Boolean) {
        listOf(binding.ivGuardAvatar, binding.ivGuardAvatarFrame).forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * For non-blacklisted users these views are made visible here, then setupLivingStreamStatus
     * and showLastUpdatedIfOffline narrow them down by status.
     */
    private fun changeUserVisibility(visible: Boolean) {
        listOf(
            binding.llRoomState,
            binding.roomStatusLayout,
            binding.userStatusView,
            binding.vBottomMontmorilloniteLayer
        ).forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun changeLastUpdatedLayoutVisibilty(visible: Boolean) {
        binding.userStatusView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun changeControlLayoutVisibility(visible: Boolean) {
        listOf(
            binding.controlLayout, binding.favButton
        ).forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Room preview and status labels are updated only when the system skin reports
     * pages.live.is_show == 1; otherwise the visibility set by changeUserVisibility stays.
     */
    private fun setupLivingStreamStatus() {
        if (SystemSkinHelper.getSystemSkin() != null && SystemSkinHelper.getSystemSkin()?.pages?.live != null && SystemSkinHelper.getSystemSkin()?.pages?.live?.is_show == 1) {
            loadRoomStream()
            showLivingStream()
        }
    }

    /**
     * A ward_star with uid "0" is handled like no guard and clears the image; the frame click
     * opens the ward list for this uid unless the activity is finishing.
     */
    private fun setupGuardLayout(userInfo: UserInfo) {
        if (userInfo.ward_star != null && userInfo.ward_star!!.uid != "0") {
            ImageLoader.displayImage(binding.ivGuardAvatar.context, userInfo.ward_star!!.avatar, binding.ivGuardAvatar)
        } else {
            binding.ivGuardAvatar.setImageBitmap(null)
        }

        binding.ivGuardAvatarFrame.setOnClickListener {
            if (!isFinishing) {
                CommonApp.liveBridge?.showWardListDialog(this, uid)
            }
        }
    }

    /**
     * On the own page share and follow are hidden. For others, isFav is read as an integer and any
     * non-zero value hides the follow button. The video button shows only when the bridge's switch
     * is on, and starts as CALLING if the call window already holds this uid.
     */
    private fun setupControlLayout(userInfo: UserInfo) {
        val shareLayout = findViewById<View>(R.id.pz)
        if (isMyHomepage) {
            shareLayout.visibility = View.GONE
            favButton!!.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(userInfo.isFav) && Integer.parseInt(userInfo.isFav) != 0) {
                favButton!!.visibility = View.GONE
            } else {
                favButton!!.visibility = View.VISIBLE
                favButton!!.setImageResource(R.drawable.icon_follow)
            }

            val avChatBridge = CommonApp.avChatBridge!!
            if (avChatBridge.videoChatSwitch()) {
                videoChatButton.visibility = View.VISIBLE
                videoChatButton.setOnClickListener(this)
                val callUser = AvChatCallWindow.getCallUser(userInfo.uid)
                if (callUser != null) {
                    videoChatButton.setupStatus(VideoChatButtonStatus.CALLING, userInfo)
                } else {
                    videoChatButton.setupStatus(VideoChatButtonStatus.IDLE, userInfo)
                }
            } else {
                videoChatButton.visibility = View.GONE
            }

            shareLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Police badge for group "police"; coin-seller badge only when both coinSeller and
     * coinSellerLevel are non-zero.
     */
    private fun setupPoliceAndCoinSellerLayout(userInfo: UserInfo) {
        val coinSeller = findViewById<ImageView>(R.id.iv_coin_seller)
        val policeWorkers = findViewById<ImageView>(R.id.aid)

        // 警察信息累
        if ("police" == userInfo.group) {
            policeWorkers.visibility = View.VISIBLE
        } else {
            policeWorkers.visibility = View.GONE
        }

        if (userInfo.coinSeller != 0 && userInfo.coinSellerLevel != 0) {
            coinSeller.visibility = View.VISIBLE
            coinSeller.setImageResource(getCoinSellerImageResource(userInfo.coinSellerLevel))
        } else {
            coinSeller.visibility = View.GONE
        }

        // Spacing before the country flag: with no badges the flag gets 4dp; with only the coin
        // badge the coin gets 4dp and the flag 0; with the police badge both get 4dp.
        if (policeWorkers.visibility == View.GONE) {
            if (coinSeller.visibility == View.GONE) {
                val countryFlagParams =
                    binding.baseInfo.tvCountryFlag.layoutParams as ConstraintLayout.LayoutParams
                countryFlagParams.marginStart = ScreenUtil.dp2px(4)
                binding.baseInfo.tvCountryFlag.layoutParams = countryFlagParams
            } else {
                val coinSellerParams = coinSeller.layoutParams as ConstraintLayout.LayoutParams
                coinSellerParams.marginStart = ScreenUtil.dp2px(4)
                coinSeller.layoutParams = coinSellerParams

                val countryFlagParams =
                    binding.baseInfo.tvCountryFlag.layoutParams as ConstraintLayout.LayoutParams
                countryFlagParams.marginStart = 0
                binding.baseInfo.tvCountryFlag.layoutParams = countryFlagParams
            }
        } else {
            val coinSellerParams = coinSeller.layoutParams as ConstraintLayout.LayoutParams
            coinSellerParams.marginStart = ScreenUtil.dp2px(4)
            coinSeller.layoutParams = coinSellerParams

            val countryFlagParams = binding.baseInfo.tvCountryFlag.layoutParams as ConstraintLayout.LayoutParams
            countryFlagParams.marginStart = ScreenUtil.dp2px(4)
            binding.baseInfo.tvCountryFlag.layoutParams = countryFlagParams
        }
    }

    /**
     * Shown when chat_accost_state is "1" or "2". setSayHelloShow clears any running icon
     * animation first, then a new one from R.anim.a1 is attached and started; when hidden, a
     * running one is cancelled.
     */
    private fun setupAccostLayout() {
        val showSayHello = isAccost()
        if (showSayHello) {
            hitOn.visibility = View.VISIBLE
            // 设置搭讪显示
            setSayHelloShow()
            val accostAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.a1)
            ivAccostIcon.setAnimation(accostAnimation)
            ivAccostIcon.animation.start()
        } else {
            hitOn.visibility = View.GONE
            if (ivAccostIcon.animation != null) {
                ivAccostIcon.animation.cancel()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupBaseInfoLayout(userInfo: UserInfo) {
        binding.tvTitleNickName.text = userInfo.nickname

        binding.titleVipLevel.visibility = View.GONE
        val level = userInfo.vipData?.level
        // A VIP icon loads only for a non-blank level other than "0"; otherwise titleVipLevel
        // stays hidden from the line above.
        if (!level.isNullOrBlank() && level != "0") {
            ImageLoader.displayAnimatedWebp(binding.titleVipLevel.context, ImageRes.getVipLevel20DP(level), binding.titleVipLevel)
        }

        ImageLoader.displayImage(binding.ivAvatar.context, userInfo.avatar, binding.ivAvatar, false, 168, 168, false)

        OtherUtils.loadAvatarFrame(userInfo.avatarFrame, binding.ivAvatarFrame, binding.pvAvatarFrame, binding.vAvatarStroke, true)

        if (userInfo.globalCountryIcon == 0) {
            binding.ivGlobalCountryIcon.visibility = View.GONE
        } else {
            binding.ivGlobalCountryIcon.visibility = View.VISIBLE
            binding.ivGlobalCountryIcon.onClick {
                ToastUtils.showToast(TranslateResource.getStringResources("profile_g"))
            }
        }

        // Without a nice number the plain "id:<uid>" is shown and tapping copies the uid;
        // otherwise the nice-number view shows "ID <number>" and tapping copies that number.
        if (userInfo.nice_number.isNullOrEmpty()) {
            binding.userId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            binding.userId.text = "id:${userInfo.uid}"
            binding.userId.onClick {
                OtherUtils.copyToClipboard(it.context, userInfo.uid)
                ToastUtils.showToast(TranslateResource.getStringResources("copy_success"))
            }
        } else {
            binding.userId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE

            // Levels above 1 get the ssr background plus the mask image; level 1 and below get the
            // sr background with no mask.
            if (userInfo.niceIdLevel > 1) {
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_ssr)
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.VISIBLE
                ImageLoader.displayImage(binding.viewNiceNumber.ivNiceNumberMask.context, R.drawable.ic_nice_number_mask, binding.viewNiceNumber.ivNiceNumberMask)
            } else {
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.GONE
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_sr)
            }

            binding.viewNiceNumber.tvNiceNumber.text = "ID ${userInfo.nice_number}"
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.VISIBLE

            binding.viewNiceNumber.root.onClick {
                OtherUtils.copyToClipboard(it.context, userInfo.nice_number)
                ToastUtils.showToast(it.context.getString(R.string.copy_success))
            }
        }

        val ivGender = findViewById<PRhGenderAgeView>(R.id.a0e)
        ivGender.setGenderAge(userInfo.gender.toString(), userInfo.age.toString(), 1)

        val vcRecord = findViewById<TextView>(R.id.c47)
        vcRecord.visibility = View.GONE

        val favCount = findViewById<TextView>(R.id.wt)
        favCount.text = userInfo.fav_count
        favCount.typeface = FontsUtil.dDINExpBold

        val fansCount = findViewById<TextView>(R.id.wg)
        fansCount.text = userInfo.follow_count
        fansCount.typeface = FontsUtil.dDINExpBold

        binding.baseInfo.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(userInfo.country_number)
        if (userInfo.is_face_auth == 1) {
            binding.baseInfo.ivRealPerson.visibility = View.VISIBLE
        } else {
            binding.baseInfo.ivRealPerson.visibility = View.GONE
        }

        // Relies on mimiCity being a non-null String; an empty value hides the R.id.aom row.
        val newApiName = userInfo.mimiCity
        if (newApiName.isNotEmpty()) {
            findViewById<View>(R.id.aom).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bqy).text = newApiName
        } else {
            findViewById<View>(R.id.aom).visibility = View.GONE
        }
    }


    /**
     * The list is cleared before OtherUtils.userTag fills it, so tags from an earlier bind do not
     * pile up.
     */
    private fun handleUserTags(userInfo: UserInfo) {
        userTagList.clear()
        OtherUtils.userTag(userInfo, userTagList, binding.tvNicknameAndTag, this)
    }

    private fun handleDailySignin(userInfo: UserInfo) {
        val app = CommonApp
        // The daily check-in icon appears only for one configured app name and only when the user
        // has dailySignin data; every other case hides it.
        if (app.configProvider?.cName == "mimi") {
            val dailySignin = userInfo.dailySignin
            if (dailySignin != null) {
                binding.ivDailySignin.visibility = View.VISIBLE

                // The checked flag is posted to app-wide LiveData on each bind.
                app.todayCheckedLiveData.postValue(dailySignin.todayChecked)
                // A checked day plays the animated icon once; an unchecked day shows it as a plain
                // image.
                if (dailySignin.todayChecked == 1) {
                    ImageLoader.loadAnimatedWebp(this, dailySignin.icon) { webpDrawable ->
                        if (webpDrawable != null) {
                            binding.ivDailySignin.setImageDrawable(webpDrawable)
                            webpDrawable.setLoopCount(1)
                            webpDrawable.start()
                        }
                    }
                } else {
                    ImageLoader.displayImage(binding.ivDailySignin, dailySignin.icon, binding.ivDailySignin)
                }

                binding.ivDailySignin.onClick {
                    // When the action lacks "room_id", "&room_id=<uid>" is appended URL-encoded,
                    // so uid 123 adds "%26room_id%3D123"; an action already containing "room_id"
                    // is routed unchanged.
                    if (!dailySignin.action.contains("room_id")) {
                        val action = dailySignin.action + URLEncoder.encode("&room_id=$uid", "UTF-8")
                        CommonApp.iBridgeListener?.routeUrl(this, action)
                    } else {
                        CommonApp.iBridgeListener?.routeUrl(this, dailySignin.action)
                    }
                }
            } else {
                binding.ivDailySignin.visibility = View.GONE
            }
        } else {
            binding.ivDailySignin.visibility = View.GONE
        }
    }

    /**
     * Returns at once while data is null. Builds banner pages: a single item from the main avatar
     * when avatars is null or empty, otherwise the avatars list. On the own page the first item's
     * isPass is false only when avatar_status is "fail".
     */
    private fun loadBacgroundLayout() {
        val user = data?.user ?: return
        val mutableAvatarsList: MutableList<AvatarsItem> = ArrayList()
        if (user.avatars.isNullOrEmpty()) {
            val avatarsItem = AvatarsItem()
            avatarsItem.filename = user.avatar
            mutableAvatarsList.add(avatarsItem)
        }

        if (user.avatars?.isNotEmpty() == true) {
            mutableAvatarsList.addAll(user.avatars ?: listOf())
        }

        if (isMyHomepage && user.avatar_status != null) {
            mutableAvatarsList[0].isPass = user.avatar_status!!.status != "fail"
        }

        val attacher = initIndicator(mutableAvatarsList)
        initAvatarBanner(mutableAvatarsList, attacher)
    }

    /**
     * True only for chat_accost_state "1" or "2"; data must be loaded.
     */
    private fun isAccost(): Boolean {
        val showSayHello = data!!.user.chat_accost_state == "1" || data!!.user.chat_accost_state == "2"
        return showSayHello
    }

    /**
     * 设置搭讪显示信息
     * 根据用户搭讪状态和是否可以打招呼，更新图标和文本
     */
    private fun setSayHelloShow() {
        ivAccostIcon.clearAnimation()
        if (data != null) {
            // 检查用户是否允许搭讪并且当前可以打招呼
            if (data!!.user.is_accost == 0 && PreferenceManager.getInstance()
                    .getCanSayHello(data!!.user.uid)
            ) {
                // 设置搭讪图标为聊天图标2
                ivAccostIcon.setImageResource(R.drawable.icon_accost_chat2)
                // 设置文本为“say_hello”
                textAccost.text = TranslateResource.getStringResources("say_hello")
            } else {
                // 设置搭讪图标为新消息聊天图标
                ivAccostIcon.setImageResource(R.drawable.icon_hompage_chat)
                // 设置文本为“news_msg”
                textAccost.text = TranslateResource.getStringResources("news_msg")
            }
        } else {
            // 设置搭讪图标为新消息聊天图标
            ivAccostIcon.setImageResource(R.drawable.icon_hompage_chat)
            // 设置文本为“news_msg”
            textAccost.text = TranslateResource.getStringResources("news_msg")
        }
    }

    /**
     * 获取开场白内容，然后发送招呼
     * 调用 AccostHelper 的 sayHello 方法，传入用户信息和回调函数
     */
    private fun getAccostContentThenSend() {
        // Once the greeting is sent this uid is marked as unable to say hello, so the next tap on
        // the accost button opens the chat instead.
        accostHelper.sayHello(
            data!!.user.gender.toIntFix(),
            data!!.user.uid,
            data!!.user.nickname,
            data!!.user.avatar,
            ""
        ) {
            // 设置不能再打招呼的状态
            PreferenceManager.getInstance().setCanSayHello(false, data!!.user.uid)
            // 更新搭讪图标和文本
            ivAccostIcon.setImageResource(R.drawable.icon_hompage_chat)
            textAccost.text = TranslateResource.getStringResources("news_msg")
        }

    }

    /**
     * Levels 1 to 3 map to their own icon; any other level falls back to the level 1 icon.
     */
    private fun getCoinSellerImageResource(coinSellerLevel: Int): Int {
        return when (coinSellerLevel) {
            1 -> R.drawable.ic_coin_seller_1
            2 -> R.drawable.ic_coin_seller_2
            3 -> R.drawable.ic_coin_seller_3
            else -> R.drawable.ic_coin_seller_1  // Default image
        }
    }

    private fun showLoading() {
        PopLoading.setText(getString(R.string.handling)).show(this)
    }

    private fun hideLoading() {
        PopLoading.hide()
    }

    /**
     * Adding uses the add-success string, removal the generic process-success string.
     */
    private fun showToastMessage(isAddBlack: Boolean) {
        val message = if (isAddBlack) R.string.add_success else R.string.close_account_process_success
        ToastUtils.showToast(resources.getString(message))
    }

    /**
     * The broadcast is limited to this app's package and carries the affected uid.
     */
    private fun sendBroadcast(isAddBlack: Boolean, userId: String) {
        val action = if (isAddBlack) "setAsBlack" else "unSetAsBlack"
        val intent = Intent(action).apply { putExtra("uid", userId) }
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * The local flag is set first so the menu reads the new state at once; the reload then
     * replaces data with the server's version.
     */
    private fun updateUserBlackStatus(isAddBlack: Boolean) {
        data!!.user.is_black = if (isAddBlack) 1 else 0
        getDataFromServer()  // Refresh data
    }

    /**
     * The int extra is tried first and the string extra only when it yields 0. Example: int 1001
     * gives "1001"; only a string "1001" also gives "1001". An empty or "0" uid shows a parameter
     * error and goes back without loading.
     */
    private fun parseIntent(intent: Intent) {
        var nuid = 0
        try {
            nuid = intent.getIntExtra("uid", 0)
        } catch (ignored: Exception) {
        }
        uid = if (nuid != 0) {
            nuid.toString()
        } else {
            intent.getStringExtra("uid") ?: ""
        }

        createInStr = intent.getStringExtra("created_in")

        createInId = intent.getStringExtra("created_in_id")

        // Read before isMyHomepage is updated below; loadBacgroundLayout returns at once unless
        // data is already loaded.
        if (!TextUtils.isEmpty(intent.getStringExtra("dating_cover")) && !isMyHomepage) {
            loadBacgroundLayout()
        }

        if (uid.isEmpty() || uid == "0") {
            ToastUtils.showToast(TranslateResource.getStringResources("parameter_error"))
            onBackPressed()
        } else {
            // Compared as text, so the stored id is converted to a String first.
            isMyHomepage = uid == PreferenceManager.getInstance().userId.toString()
            if (isMyHomepage) {
                favButton?.visibility = View.GONE
            }
            getDataFromServer()
        }
    }


    /**
     * Sends one key/value profile setting; success reloads the page, failure is ignored.
     */
    private fun userSet(key: String, value: String) {
        val params = mutableMapOf("key" to key, "value" to value)
        apiProvider.userSet(params, {
            getDataFromServer()
        }, {})
    }

    /**
     * Only for user_status 1: the room status views are hidden and the status view shows offline
     * with time passed since lastOnlineAt, which must parse as a Long. It runs after
     * setupLivingStreamStatus in bindData, so it has the last word for that status.
     */
    private fun showLastUpdatedIfOffline(userInfo: UserInfo) {
        if (data!!.user.user_status != 1) return
        val lastOnlineAt = userInfo.lastOnlineAt
        val time = DateFormatUtil.getTimePassed(lastOnlineAt.toLong())
        llRoomState.visibility = View.GONE
        roomStatusLayout.visibility = View.GONE
        userStatusView.visibility = View.VISIBLE
        userStatusView.setState(PRhOnlineStateView.OnlineState.OFF_LINE, true, time)
    }

    override fun onClick(v: View?) {
        // Every branch expects data to be loaded; the a2w and ws branches check for it, the others
        // rely on the views only being clickable after a bind.
        when (v?.id) {
            // Status 4 starts a video call when the bridge switch is on; statuses 7 to 10 open the
            // room in in_room; any other status opens the room keyed by this page's uid.
            R.id.aps -> if (data != null) {
                when (data!!.user.user_status) {
                    4 -> {
                        val avChatBridge = CommonApp.avChatBridge
                        if (avChatBridge != null && avChatBridge.videoChatSwitch()) {
                            videoChatCall()
                        }
                    }
                    7, 8, 9, 10 -> toRoom(
                        data!!.user.in_room
                    )
                    else -> toRoom(uid)
                }
            }
            R.id.au2 -> {
                showMoreMenu()
            }
            R.id.t7 -> {
                val intent = Intent(this@PRhHomepageActivity, PRhEditProfileActivity::class.java)
                startActivityForResult(intent, TO_EDIT_INFO_ACTIVITY_REQUEST_CODE)
            }
            R.id.a2w -> {
                // Taps within 200 ms of the previous one are dropped. A greeting is sent while
                // allowed; afterwards the tap opens the chat.
                if (data == null || OtherUtils.isFastDoubleClick(200)) return
                if (data!!.user.is_accost == 0 && PreferenceManager.getInstance()
                        .getCanSayHello(data!!.user.uid)
                ) {
                    // 发招呼
                    getAccostContentThenSend()
                    return
                }

                val imBridge = CommonApp.imBridge
                imBridge?.toChat(this@PRhHomepageActivity, data!!.user.uid)
            }

            // Not followed follows; already followed opens the fans-group dialog, provided a live
            // bridge is registered.
            R.id.ws -> {
                data ?: return
                if (data!!.user.isFav != "1") {
                    fav()
                } else {
                    // 已关注，显示粉丝群
                    val liveBridge = CommonApp.liveBridge ?: return
                    liveBridge.showFansGroupDialog(this@PRhHomepageActivity, uid) {
                    }
                }
            }
            R.id.c6u -> videoChatCall()
        }
    }

    /**
     * The return inside the let blocks leaves videoChatCall itself, so a matching gender shows a
     * toast and no call starts. A button already in CALLING also ignores the tap. uid must parse
     * as an Int for the call.
     */
    private fun videoChatCall() {
        data?.user?.let { userInfo ->
            // 检查主播性别与当前用户性别是否相同
            userInfo.gender?.toIntFix()?.let { anchorGender ->
                val currentUserGender = PreferenceManager.getInstance().userGender
                if (currentUserGender == anchorGender) {
                    ToastUtils.showToast(TranslateResource.getStringResources("can_not_chat"))
                    return
                }
            }
        }

        if (videoChatButton.buttonStatus == VideoChatButtonStatus.CALLING) return

        videoChatButton.setupStatus(VideoChatButtonStatus.CALLING, data?.user!!)
        AvChatCallWindow.call(uid.toInt(), data?.user?.avatar ?: "", false, CreateInType.HOME_PAGE.value)

    }

    /**
     * When the own page's in_room equals its own uid the activity simply finishes; a null or empty
     * room id does nothing.
     */
    private fun toRoom(uid: String?) {
        if (isMyHomepage && data!!.user.uid == data!!.user.in_room) {
            finish()
            return
        }
        if (uid.isNullOrEmpty()) {
            return
        }
        val liveBridge = CommonApp.liveBridge
        liveBridge?.watchLive(this, uid, data?.user?.room_server ?: "")
    }

    /**
     * Menu ids: 2 toggles live notice and 3 unfollows, both only when followed; 4 adds or removes
     * the blacklist and 5 reports, always present.
     */
    private fun showMoreMenu() {
        if (data == null || data!!.user == null) return
        val builder =
            PRhCommonBottomSheetDialog.Builder(this)
        if (data!!.user.isFav == "1") {
            // 关注状态
            // 开启直播通知
            if (data!!.live_notice == 0) {
                builder.addItem(
                    2,
                    TranslateResource.getStringResources("turn_on_broadcast_reminder")
                )
            } else {
                builder.addItem(
                    2,
                    TranslateResource.getStringResources("turn_off_broadcast_reminder")
                )
            }

            builder.addItem(3, TranslateResource.getStringResources("user_unfollow"))
        }
        // 拉黑
        builder.addItem(
            4,
            if (data!!.user.is_black == 0) TranslateResource.getStringResources(
                "blacklist_add"
            ) else TranslateResource.getStringResources(
                "blacklist_delete"
            )
        )
        builder.addItem(5, TranslateResource.getStringResources("jubao"))
            .setOnItemClickListener { position ->
                when (position) {
                    2 ->                                 // 开启直播间通知
                        broadcastReminderOffOn(data!!.live_notice)

                    3 -> {
                        // 取消关注
                        favDelete()
                    }

                    4 -> {
                        black(
                            data!!.user.nickname.toString(),
                            data!!.user.is_black == 0
                        )
                    }

                    5 -> {
                        // 举报
                        var isFeedBack = false
                        // With a non-empty created_in the report adds room context: sub_type_id 31
                        // for the voice type, otherwise 30, plus created_in_id. Without it only
                        // uid and report type are sent.
                        if (!TextUtils.isEmpty(createInStr)) {
                            isFeedBack = true
                        }
                        if (isFeedBack) {
                            val isVoice = createInStr == CreateInType.VOICE.value
                            val subType = if (isVoice) "31" else "30"
                            val url = "type=report&report_uid=$uid&report_type=homepage&sub_type_id=$subType&created_in_from=room&created_in=dating&created_in_id=$createInId"
                            H5.feedback(url)
                        } else {
                            val url = "type=report&report_uid=$uid&report_type=homepage"
                            H5.feedback(url)
                        }
                    }
                }
            }
            .build()
            .show()
    }

    /**
     * The header is a square as wide as the screen, and that width becomes baseHeight.
     */
    private fun setBackgroundLayoutParams() {
        val layoutParams = bgView.layoutParams as ConstraintLayout.LayoutParams
        val width = resources.displayMetrics.widthPixels
        layoutParams.width = width
        layoutParams.height = width
        baseHeight = width
        bgView.layoutParams = layoutParams
        setAnimatorViewsViewHeight(layoutParams.height)
    }

    /**
     * Sets the banner height and scales its pager by height / baseHeight; with baseHeight 1080 and
     * height 1296 the scale is 1.2. The content layout's height follows the banner.
     */
    private fun setAnimatorViewsViewHeight(height: Int) {
        var layoutParams = bgView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height
        bgView.layoutParams = layoutParams
        val scale = height / baseHeight.toFloat()
        bgView.viewPager.scaleX = scale
        bgView.viewPager.scaleY = scale
        layoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = bgView.layoutParams.height
        contentLayout.layoutParams = layoutParams
    }

    /**
     * One holder view is shared by the creator lambda for every page, with center-crop scaling.
     */
    private fun initAvatarBanner(
        mutableAvatarsList: List<AvatarsItem>,
        pageChangeListener: ViewPager.OnPageChangeListener? = null
    ) {
        val localImageHolderView = PRhAvatarBannerHolderView()
        localImageHolderView.scaleType = ImageView.ScaleType.CENTER_CROP
        val holderCreator = BannerHolderCreator { localImageHolderView }
        bgView.setPages(
            holderCreator,
            mutableAvatarsList
        ).setOnPageChangeListener(pageChangeListener)
    }

    /**
     * More than one image starts auto-turning every 5000 ms with looping, if not already turning.
     * One image hides the indicator, stops turning and consumes ACTION_MOVE on the pager so it
     * cannot be swiped. The returned listener moves the indicator to the selected page.
     */
    private fun initIndicator(mutableAvatarsList: List<AvatarsItem>): ViewPager.OnPageChangeListener {
        val roundDashIndicator = binding.dashIndicator
        roundDashIndicator.setSize(mutableAvatarsList.size)
        if (mutableAvatarsList.size > 1) {
            if (!bgView.isTurning) {
                bgView.startTurning(5_000)
                bgView.setCanLoop(true)
            }
        } else {
            roundDashIndicator.visibility = View.GONE
            bgView.stopTurning()
            bgView.setCanLoop(false)
            bgView.viewPager.setOnTouchListener { v: View?, event: MotionEvent ->
                // 只有一张图的时候不滑动
                event.action == MotionEvent.ACTION_MOVE
            }
        }
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                roundDashIndicator.setSelectIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
    }


    /**
     * Shows the status views, then looks up a colour, icon and string key by user_status. Text is
     * set for every mapped status, but the icon and gradient colours only for 9 and 10. Statuses
     * 2, 4 and 5 set the online, waiting and busy states.
     */
    private fun showLivingStream() {
        val userStatus = data!!.user.user_status
        updateVisibilityBasedOnStatus(userStatus)
        val argsUrl = mapOf<Int, Triple<IntArray, Int, String>>(
            Pair(
                3,
                Triple(
                    intArrayOf(Color.parseColor("#E6AA46FC"), Color.parseColor("#E66D65FF")),
                    R.drawable.icon_home_live_ing,
                    "liveing"
                )
            ),
            Pair(
                7,
                Triple(
                    intArrayOf(Color.parseColor("#E6AA46FC"), Color.parseColor("#E66D65FF")),
                    R.drawable.icon_home_live_ing,
                    "liveing"
                )
            ),
            Pair(
                6,
                Triple(
                    intArrayOf(Color.parseColor("#E6FD770F"), Color.parseColor("#E6FD770F")),
                    R.drawable.icon_home_party_ing,
                    "party"
                )
            ),
            Pair(
                8,
                Triple(
                    intArrayOf(Color.parseColor("#E6FD770F"), Color.parseColor("#E6FD770F")),
                    R.drawable.icon_home_party_ing,
                    "party"
                )
            ),
            Pair(
                9,
                Triple(
                    intArrayOf(Color.parseColor("#E6AA46FC"), Color.parseColor("#E66D65FF")),
                    R.drawable.icon_home_live_ing,
                    "watching_live"
                )
            ),
            Pair(
                10,
                Triple(
                    intArrayOf(Color.parseColor("#E6FD770F"), Color.parseColor("#E6FD770F")),
                    R.drawable.icon_home_party_ing,
                    "view_party"
                )
            )
        )
        argsUrl[userStatus]?.let { config ->
            roomState.text = TranslateResource.getStringResources(config.third)
            if (listOf(9, 10).contains(userStatus)) {
                setImageViewSize(config.second, ivRoomState)
                roomState.setColors(config.first)
            }
        }
        when (userStatus) {
            2 -> userStatusView.setState(PRhOnlineStateView.OnlineState.ON_LINE, true)
            4 -> userStatusView.setState(PRhOnlineStateView.OnlineState.WAITING, true)
            5 -> userStatusView.setState(PRhOnlineStateView.OnlineState.BUSY, true)
        }
    }

    /**
     * userStatusView shows for 2, 4, 5, 9 and 10; the room-state row only for 9 and 10; the bottom
     * layer only for 1. The gradient layout is always hidden here.
     */
    private fun updateVisibilityBasedOnStatus(userStatus: Int) {
        val userStatusVisibility = if (listOf(9, 10, 4, 5, 2).contains(userStatus)) View.VISIBLE else View.GONE
        val roomStateVisibility = if (listOf(9, 10).contains(userStatus)) View.VISIBLE else View.GONE
        val bottomLayerVisibility = if (userStatus == 1) View.VISIBLE else View.GONE
        llRoomState.visibility = roomStateVisibility
        roomStatusLayout.visibility = View.GONE
        userStatusView.visibility = userStatusVisibility
        vBottomMontmorilloniteLayer.visibility = bottomLayerVisibility
    }

    /**
     * Scales a 33x45dp box by density bucket: 1 at 480 dpi or more, two thirds at 320 to 479, one
     * half at 240 to 319, one third below. Glide loads the drawable at exactly that pixel size.
     */
    private fun setImageViewSize(darwableInt: Int, imageView: ImageView) {
        val density = imageView.context.resources.displayMetrics.densityDpi
        var s = 1f
        if (density >= 480) {
            s = 1.0f
        } else if (320 <= density && density < 480) {
            s = 0.6666667f
        } else if (240 <= density && density < 320) {
            s = 0.5f
        } else {
            s = 0.33333334f
        }
        val layoutParams = imageView.layoutParams
        layoutParams.width = (s * ScreenUtil.dp2px(33)).toInt()
        layoutParams.height = (s * ScreenUtil.dp2px(45)).toInt()
        imageView.layoutParams = layoutParams
        Glide.with(this).load(darwableInt).dontAnimate().override(layoutParams.width, layoutParams.height).into(imageView)
    }

    /**
     * Two sub buttons on an arc around the plus button, starting at 180 and ending at 240 degrees,
     * or 300 to 10 in RTL, with a 106dp radius. Tapping the backdrop or either sub button closes
     * the menu; the sub buttons then open the publish screen, the second with type "video".
     */
    private fun showActionButton() {
        binding.actionButtonFullBg.setOnClickListener {
            floatingActionMenu!!.close(true)
        }
        val icons = intArrayOf(R.drawable.ic_dynamic_menu_camera, R.drawable.ic_dynamic_menu_video)
        val titles = arrayOf(
            TranslateResource.getStringResources("publish_news"),
            TranslateResource.getStringResources("little_video")
        )
        val addIcon = ImageView(this)
        val videoIcon = ImageView(this)
        val tvRoom = TextView(this)
        val tvLive = TextView(this)
        addIcon.setImageResource(icons[0])
        videoIcon.setImageResource(icons[1])
        tvRoom.text = titles[0]
        tvRoom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tvRoom.setTextColor(Color.WHITE)
        tvLive.text = titles[1]
        tvLive.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tvLive.setTextColor(Color.WHITE)
        val dynamicAdd = PRhSubActionButton.Builder(this).setContentView(addIcon).build()
        dynamicAdd.backgroundTintList = ColorTintUtil.getColorTintFromColor(0x00FFFFFF)
        val dynamicVideo = PRhSubActionButton.Builder(this).setContentView(videoIcon).build()
        dynamicVideo.backgroundTintList = ColorTintUtil.getColorTintFromColor(0x00FFFFFF)
        // 按钮宽度至少48dp，文字更长时按文字宽度
        val addWidth = tvRoom.paint.measureText(titles[0]).toInt().coerceAtLeast(ScreenUtil.dp2px(48))
        val videoWidth = tvLive.paint.measureText(titles[1]).toInt().coerceAtLeast(ScreenUtil.dp2px(48))
        floatingActionMenu = PRhFloatingActionMenu.Builder(this)
            .setRadius(ScreenUtil.dp2px(106))
            .setStartAngle(if (OtherUtils.isRtl) 300 else 180)
            .setEndAngle(if (OtherUtils.isRtl) 10 else 240)
            .addSubActionView(dynamicAdd, addWidth, ScreenUtil.dp2px(48))
            .addSubActionView(dynamicVideo, videoWidth, ScreenUtil.dp2px(48))
            .attachTo(binding.plus)
            .build()
        dynamicAdd.setOnClickListener {
            floatingActionMenu?.close(true)
            startActivity(Intent(this, PRhAddDynamicActivity::class.java))
        }
        dynamicVideo.setOnClickListener {
            floatingActionMenu?.close(true)
            startActivity(Intent(this, PRhAddDynamicActivity::class.java).putExtra("type", "video"))
        }
        floatingActionMenu?.setStateChangeListener(object : PRhFloatingActionMenu.MenuStateChangeListener {
            override fun onMenuOpened(menu: PRhFloatingActionMenu?) {
                binding.plus.setImageResource(R.drawable.ic_dynamic_menu_close)
                binding.actionButtonFullBg.alpha = 0f
                binding.actionButtonFullBg.visibility = View.VISIBLE
                binding.actionButtonFullBg.animate().alpha(1f)
                    .withEndAction { binding.actionButtonFullBg.visibility = View.VISIBLE }
                    .start()
                // Opening grows each sub button to 70dp and attaches its label; the video label is
                // removed first so it is never attached twice.
                val addParams = dynamicAdd.layoutParams
                addParams.height = ScreenUtil.dp2px(70f)
                dynamicAdd.layoutParams = addParams
                dynamicAdd.setTextView(tvRoom, null)
                dynamicVideo.removeView(tvLive)
                val videoParams = dynamicVideo.layoutParams
                videoParams.height = ScreenUtil.dp2px(70f)
                dynamicVideo.layoutParams = videoParams
                dynamicVideo.setTextView(tvLive, null)
            }

            // Closing removes both labels, shrinks the buttons back to 48dp, fades the backdrop
            // out and then hides it, and restores the plus icon.
            override fun onMenuClosed(menu: PRhFloatingActionMenu?) {
                dynamicAdd.removeView(tvRoom)
                val addParams = dynamicAdd.layoutParams
                addParams.height = ScreenUtil.dp2px(48f)
                dynamicAdd.layoutParams = addParams
                dynamicVideo.removeView(tvLive)
                val videoParams = dynamicVideo.layoutParams
                videoParams.height = ScreenUtil.dp2px(48f)
                dynamicVideo.layoutParams = videoParams
                binding.actionButtonFullBg.alpha = 1f
                binding.actionButtonFullBg.animate().alpha(0f)
                    .withEndAction { binding.actionButtonFullBg.visibility = View.GONE }
                    .start()
                binding.plus.setImageResource(R.drawable.ic_add_dynamic)
            }
        })
    }

    /**
     * Gets only touches that no child view consumed. ACTION_DOWN resets the pull counter and
     * anchors; moves stretch the header; up or cancel springs it back.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                pullCount = 0
                prevY = ev.y
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x - downX
                val y = ev.y - downY
                // Stretches only when the scroll view is at the top, the drag is mostly vertical
                // and it has passed the paging slop.
                if (scrollView.scrollY == 0 && abs(y) >= abs(x) && abs(y) >= scaledPagingTouchSlop) {
                    // 前几次移动不拉伸，避免误触
                    if (pullCount < 4) {
                        pullCount++
                    } else {
                        // Height grows by 0.4 of each move's delta and is kept between baseHeight
                        // and 1.4 times it. With baseHeight 1080, a 50 px drag adds 20 px, and the
                        // cap is 1512.
                        val height = (bgView.layoutParams.height + (ev.y - prevY) * 0.4f).toInt()
                        setAnimatorViewsViewHeight(height.coerceIn(baseHeight, (baseHeight * 1.4).toInt()))
                    }
                }
                prevY = ev.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Animates back over 200 ms with deceleration; the mask view blocks touches until
                // the animation reaches baseHeight.
                if (bgView.layoutParams.height != baseHeight) {
                    // 松手后回弹到原高度
                    disableTouchMaskView.visibility = View.VISIBLE
                    val animator = ValueAnimator.ofInt(bgView.layoutParams.height, baseHeight)
                    animator.duration = 200
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener {
                        val value = animator.animatedValue as Int
                        setAnimatorViewsViewHeight(value)
                        if (value == baseHeight) {
                            disableTouchMaskView.visibility = View.GONE
                        }
                    }
                    animator.start()
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Forwards a fragment view and its page position to the bottom pager.
     */
    fun setViewPosition(view: View, position: Int) {
        bottomViewPager.setViewPosition(view, position)
    }

    /**
     * Resumes the room preview when the user is in a live or party room, refreshes the follow
     * state for other users' pages once loaded, and reports the homepage and uid to the heartbeat.
     */
    override fun onResume() {
        super.onResume()
        data?.user?.let {
            if (showRoomStream(it)) {
                binding.previewLayout.onResume(data!!.user.in_room, data?.user?.roomCover)
            }
        }
        if (isLoaded && !isMyHomepage) {
            requestUserInfoJson()
        }

        // 刷新心跳上报
        ActionHeartBeat.refreshCreateIn(CreateInType.HOME_PAGE.value, uid)
    }

    /**
     * Pauses the room preview only while it is on screen.
     */
    override fun onPause() {
        super.onPause()
        if (binding.previewLayout != null && binding.previewLayout.isShown) {
            binding.previewLayout.onPause()
        }
    }

    /**
     * Hides the preview when LiveRoomManager already reports this room as joined. Otherwise, for
     * live or party users the cover is fetched first and the preview is set up as LIVE for
     * statuses 3 and 7 or as PARTY for 6 and 8.
     */
    private fun loadRoomStream() {
        data?.user?.let { user ->
            val inRoom = user.in_room
            if (LiveRoomManager.inRoom(inRoom)) {
                binding.previewLayout.visibility = View.GONE
                return
            }
            if (showRoomStream(user)) {
                getRoomCover(inRoom) {
                    binding.previewLayout.visibility = View.VISIBLE

                    val previewType = if (isInLiveRoom(user)) {
                        LiveRemotePreviewType.LIVE
                    } else {
                        LiveRemotePreviewType.PARTY
                    }

                    binding.previewLayout.setup(previewType, inRoom, it)
                }
            } else {
                binding.previewLayout.visibility = View.GONE
            }

        }
    }

    /**
     * Calls success in every case: the server's room_cover when present, otherwise the cover
     * already in data, or an empty string.
     */
    private fun getRoomCover(roomUid: String, success: (String) -> Unit) {
        val infoMaps = HashMap<String, String>()
        infoMaps["uid"] = roomUid
        infoMaps["infos"] = "room_cover"
        apiProvider.getUserInfoByInfos(infoMaps, { response ->
            success(
                JSONObject(response).optString("room_cover", data?.user?.roomCover ?: "")
            )
        }, { _ ->
            success(data?.user?.roomCover ?: "")
        })
    }

    private fun showRoomStream(user: UserInfo): Boolean {
        return isInLiveRoom(user) || isInPartyRoom(user)
    }

    /**
     * Asks only for is_fav. A parsed response updates data's isFav; the follow button then shows
     * only when neither blacklist flag is set and isFav is "0".
     */
    private fun requestUserInfoJson() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["uid"] = uid
        params["created_in"] = "homepage"
        params["infos"] = "is_fav"
        RetrofitManager.performRequest(
            RetrofitManager.getService(BaseApiService::class.java)!!.getUserInfoJson(params),
            object : NetSubscriber<BaseResponse<String>>() {
                public override fun onNextEvent(stringBaseResponse: BaseResponse<String>) {
                    val responseData = stringBaseResponse.data
                    val userInfo = if (!responseData.isNullOrEmpty()) {
                        JSONUtil.fromJSON(responseData, UserInfo::class.java)
                    } else {
                        null
                    }
                    if (favButton != null) {
                        if (userInfo != null) {
                            data!!.user.isFav = userInfo.isFav
                        }
                        if (data!!.user.is_black == 0 && data!!.user.in_black == 0 && data!!.user.isFav == "0") {
                            favButton!!.visibility = View.VISIBLE
                            favButton!!.setImageResource(R.drawable.icon_follow)
                        } else {
                            favButton!!.visibility = View.GONE
                        }
                    }
                }
            }, true, this, Lifecycle.Event.ON_DESTROY, false
        )
    }

    /**
     * Intents whose "from" extra is "notify" are ignored; any other new Intent re-reads the uid
     * and reloads the page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if ("notify" == intent.getStringExtra("from")) {
            return
        }
        parseIntent(intent)
    }

    companion object {
        /**
         * Starts the page with an int uid extra, which parseIntent reads first; a null context
         * does nothing.
         */
        fun toHomepage(context: Context?, uid: Int) {
            context?.startActivity(
                Intent(context, PRhHomepageActivity::class.java).putExtra(
                    "uid",
                    uid
                )
            )
        }

        /**
         * Request codes matched in onActivityResult; TO_EDIT_INFO_ACTIVITY_REQUEST_CODE is used by
         * the edit button in onClick.
         */
        private const val TO_EDIT_INFO_ACTIVITY_REQUEST_CODE = 16
        private const val TO_EDIT_LABEL = 20
        private const val TO_PHOTOS_OR_VIDEOS_ACTIVITY_REQUEST_CODE = 18
        private const val TO_SKILL_GAME_ACTIVITY_REQUEST_CODE = 19
    }
}
