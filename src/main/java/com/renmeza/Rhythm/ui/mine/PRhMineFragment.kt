/*
 * Drives the signed-in user's own profile page. It fills the header, VIP strip, wallet figures and
 * contact counts from the user view model, and builds the grid sections from the system skin
 * configuration. Each resume calls lazyInit, which asks the view model for the banner (first call
 * only), the VIP expiry reminder and the profile data, and also refreshes the skin. The results
 * come back through the LiveData observers and the UI event flow registered in dataObserve.
 * contactsList is shared state: skin entries set which contact tabs show, profile data sets their
 * counts, and translations set their titles. The same list goes to the contacts screen on every
 * tab click.
 */
package com.renmeza.Rhythm.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.im.open.IMHelper
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseActivity
import com.belviria.common.base.PageMappingManager
import com.belviria.common.base.RootActivity
import com.belviria.common.base.event.UiEvent
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.handle.ProxyTaskHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource.getStringResources
import com.belviria.common.utils.ad.LocalImageHolderView
import com.belviria.common.utils.asNullable
import com.belviria.common.utils.toIntFix
import com.bigkoo.convenientbanner.ConvenientBanner
import com.model.AdvertiseBannerBean
import com.model.MeFragmentDataBean
import com.model.PopListData2
import com.model.SystemSkinModel.Pages.Mime
import com.model.SystemSkinModel.TopBar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentMineBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhBaseShareDialogFragment
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.contacts.PRhContactsActivity
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsTitlePairVO
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.mine.adapter.PRhMeH5ListAdapter
import com.renmeza.Rhythm.ui.mine.adapter.PRhMyRewardListAdapter
import com.renmeza.Rhythm.ui.mine.editprofile.NewFeatFlagViewModel
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.editprofile.shareViewModels
import com.renmeza.Rhythm.ui.mine.listener.DebouncedItemClickListener
import com.renmeza.Rhythm.ui.mine.viewmodel.PRhUserViewModel
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.PRhSetSayHelloActivity
import com.renmeza.Rhythm.ui.recharge.PRhRechargeActivity
import com.renmeza.im.base.extension.setOnClickListerWithEffect
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment
import java.net.URLEncoder
import kotlin.math.min
import kotlinx.coroutines.launch

class PRhMineFragment : PRhBaseViewBindingFragment<FragmentMineBinding>(), View.OnClickListener {
    /**
     * VIP level minus one, taken from the latest profile data, and 0 before any data arrives. It
     * is passed to VipGuardActivity.toVip. For example, level "3" stores 2, a null level stores 0
     * and level "0" stores -1.
     */
    internal var vipType = 0
    internal val viewModel by viewModels<PRhUserViewModel>()
    /**
     * Filled once after layout in initView. It is the divisor that turns scroll distance into the
     * fade ratio of the hidden top bar.
     */
    private var nickNameHeight = 0f

    /**
     * Latest scroll ratio. It is not clamped, so it grows past 1 once scrollY exceeds the nickname
     * height, and that value goes straight to the views' alpha.
     */
    private var alpha = 0f

    /**
     * Link of the skin's "withdraw" entry, written by drawButton and opened by the matching click
     * branch. It stays empty until a skin with that action arrives.
     */
    private var withdrawLink = ""

    /**
     * Adapter of the H5 grid, kept so setUserInfoData can push the unreceived task count into it.
     * It is null until the skin yields at least one shown non-reward entry.
     */
    private var adapter: PRhMeH5ListAdapter? = null
    /**
     * Shared view model looked up under this key. Its flag only toggles the new-feature marker.
     */
    private val newFeatFlagViewModel: NewFeatFlagViewModel by shareViewModels("NewFeatFlagViewModel")

    /**
     * Settings grid adapter, replaced on every setSettingLayout run. The salary observer reads
     * this field, so it always updates the newest adapter.
     */
    private var bottomAdapter : PRhMeH5ListAdapter? = null

    /**
     * Makes the banner request happen once per fragment instance, although lazyInit runs on every
     * resume.
     */
    private var isFirstLoad = true

    /**
     * Limits the greeting setup dialog to one showing per fragment instance, however often the pop
     * list reports it.
     */
    private var hasNotShowSetHelloDialog = true

    /**
     * setSettingLayout runs on every skin emission, so this flag keeps the salary observer from
     * being registered more than once.
     */
    private var isSalaryObserved = false

    /**
     * Routes these views to onClick. The coin and points items use the variant with a press
     * effect.
     */
    override fun initListener() {
        binding.ivAvatar.setOnClickListener(this)
        binding.layoutProfileDetail.setOnClickListener(this)
        binding.layoutMutualFriend.setOnClickListener(this)
        binding.layoutFav.setOnClickListener(this)
        binding.layoutFollow.setOnClickListener(this)
        binding.layoutGreeting.setOnClickListener(this)
        binding.layoutVisitor.setOnClickListener(this)
        binding.ivVipBackground.setOnClickListener(this)
        binding.tvVipActivate.setOnClickListener(this)
        binding.tvVipDescribeContent.setOnClickListener(this)
        binding.viewCoinItem.setOnClickListerWithEffect(this)
        binding.viewPointsItem.setOnClickListerWithEffect(this)
        binding.tvCoinItemExchange.setOnClickListener(this)
        binding.tvPointsItemRecharge.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view id. Each branch covers one or more ids.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.abu, R.id.alo -> {
                val intent = Intent(context, PRhHomepageActivity::class.java)
                // Passes the user's own id, so the homepage opens on their own profile.
                intent.putExtra("uid", PreferenceManager.instance.getUserId())
                startActivity(intent)
            }
            R.id.iv_vip_background, R.id.tv_vip_activate, R.id.tv_vip_describe_content -> {
                VipGuardActivity.toVip(context, vipType)
            }
            R.id.layout_fav -> {
                context?.let {
                    // contactsList goes along, so the contacts screen gets the titles, visibility
                    // flags and counts gathered on this page.
                    PRhContactsActivity.jump(it, PRhContactsEnum.Fav, contactsList)
                }
            }
            R.id.layout_follow -> {
                context?.let {
                    PRhContactsActivity.jump(it, PRhContactsEnum.Fans, contactsList)
                }
            }
            R.id.layout_mutual_friend -> {
                context?.let {
                    PRhContactsActivity.jump(it, PRhContactsEnum.MutualFollow, contactsList)
                }
            }
            R.id.layout_visitor -> {
                // 点击后，隐藏小红点
                setVisitor("0")
                context?.let {
                    PRhContactsActivity.jump(it, PRhContactsEnum.Visitor, contactsList)
                }
            }
            R.id.br7, R.id.c84 -> {
                H5.goldDetails()
            }
            R.id.br8 -> {
                // Opens recharge with gold coin detail enabled, and tags the source as the main
                // entry.
                startActivity(
                    Intent(activity, PRhRechargeActivity::class.java)
                        .putExtra("isVisibleGoldCoinDetail", true)
                        .putExtra("from", CreateInType.MAIN.value)
                )
            }
            R.id.bus -> {
                // Copies the user's own id, not the nice number.
                PRhCommonUtil.copyToClipboard(requireContext(), PreferenceManager.instance.getUserId().toString())
                ToastUtils.showToast(getStringResources("copy_success"))
            }
            R.id.by9, R.id.c8a -> {
                H5.integralDetails()
            }
            R.id.by_ -> {
                // Opens whatever link drawButton last stored.
                H5.url(withdrawLink)
            }
        }
    }

    override fun initView() {
        // Gives the view model a provider built on this fragment before any data is requested.
        viewModel.initProvider(UserApiProvider(this))
        binding.run {
            viewStatusBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The spacer takes the system status bar height, so the faded bar covers exactly
                // the status bar area.
                height = ScreenUtil.getStatusBarHeight()
            }

            // ID
            tvIdLabel.text = if (OtherUtils.isRtl()) " :ID" else "ID: "
            // Written immediately. setUserInfoData writes it again when the user has no nice
            // number.
            tvId.text = PreferenceManager.instance.getUserId().toString()


            tvMutualFriendCount.typeface = FontsUtil.getDDINExpRegular()
            tvFavCount.typeface = FontsUtil.getDDINExpRegular()
            tvFollowCount.typeface = FontsUtil.getDDINExpRegular()
            tvGreetingCount.typeface = FontsUtil.getDDINExpRegular()
            tvVisitorCount.typeface = FontsUtil.getDDINExpRegular()

            tvMutualFriend.text = getStringResources("multipk_type_friend")
            tvFav.text = getStringResources("fav")
            tvFans.text = getStringResources("fans")
            tvGreeting.text = getStringResources("close_friend")
            tvVisitor.text = getStringResources("guest")

            // Titles must be in contactsList before any tab click passes the list on.
            setupContactsListTitleWhenRequestedTranslation()

            //钱包
            tvCoinItemCoinCount.typeface = FontsUtil.getDDINExpBold()
            tvPointsItemPointsCount.typeface = FontsUtil.getDDINExpBold()
            tvCoinItemExchange.text = getStringResources("recharge")
            tvPointsItemRecharge.text = getStringResources("withdraw")

            //动画
            tvNickname.post {
                // post runs after layout, so measuredHeight holds the real height rather than 0.
                nickNameHeight = tvNickname.measuredHeight.toFloat()
            }
            layoutMineContainerView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // 修改透明度
                alpha = scrollY / nickNameHeight
                viewHiddenTabbarBg.alpha = alpha
                tvHiddenTabbarNickname.alpha = alpha
                ivMineTopBackground.alpha = 1 - alpha

                // tab颜色变化
                viewStatusBar.alpha = alpha

                // At the top of the scroll (scrollY 0) the ratio is 0 and the hidden bar is
                // removed from view.
                layoutHiddenTabbar.isVisible = alpha != 0f

                // 切换statusBar字体颜色
                if (activity is BaseActivity) {
                    // Status bar icons turn dark as soon as any scroll happens and light again at
                    // the top. This applies only when the host is a BaseActivity.
                    val activity = (activity as? BaseActivity)
                    activity?.setStatusBarIconAndTextStyle(if (alpha > 0f) RootActivity.StatusBarIconAndTextStyle.DARK else RootActivity.StatusBarIconAndTextStyle.LIGHT)
                }
            })
        }
        PressEffectUtil.addPressEffect(
            binding.tvVipDescribeContent,
            binding.viewCoinItem,
            binding.viewPointsItem
        )


    }

    /**
     * Runs on every onResume. The banner is requested only the first time, while the VIP reminder
     * and profile data are requested each time.
     */
    override fun lazyInit() {
        if (isFirstLoad){
            // The flag is passed while still true, before it is cleared on the next line.
            viewModel.getAdvertiseBanner(isFirstLoad)
            isFirstLoad = false
        }
        // 检查vip到期
        viewModel.vipExpirationReminder()

        // 获取个人信息
        viewModel.getMeFragmentUserInfoData()
    }

    /**
     * All LiveData here is observed with the fragment itself as owner. The event flow is collected
     * in lifecycleScope.
     */
    override fun dataObserve() {
        newFeatFlagViewModel.showNewFeatLivedata.observe(this) {
            binding.tvNewFeat.isVisible = it
        }
        val uiEvent = viewModel.uiEvent
        lifecycleScope.launch {
            // Only SystemCheckInfoFinishMe is handled; it reloads user info through the manager.
            // Every other event is ignored.
            uiEvent.collect {
                when (it) {
                    // 检查信息完成
                    is UiEvent.SystemCheckInfoFinishMe -> {
                        PRhUserInfoManager.getUserInfo("")
                    }
                    else -> {}
                }
            }
        }
        viewModel.userInfo.observe(this) {
            // Any loading indicator stays up until profile data arrives here, and the local user
            // info is refreshed after the view is filled.
            setUserInfoData(it)
            PopLoading.hide()
            //更新本地用户信息
            PRhUserInfoManager.refreshUserInfo()
        }
        viewModel.bannerList.observe(this) {
            initAvatarBanner(it)
        }

        SystemSkinHelper.systemSkinModeLiveData.observe(this) {
            it?.run {
                // Each skin emission rebuilds every grid section and the withdraw button. A null
                // model is skipped.
                initMimeList(it.pages.mime)
                drawButton(it.pages.mime)
            }
        }
        viewModel.vipExpirationReminderEntity.observe(this) {
            // The strip is hidden first and shown only when isShow is 1. The close button hides it
            // only until the next emission.
            binding.layoutVipExpire.root.visibility = View.GONE
            if (it.isShow == 1){
                binding.layoutVipExpire.root.visibility = View.VISIBLE
                binding.layoutVipExpire.tvVipMsg.text = it.msg
                binding.layoutVipExpire.tvRenewVip.visibility = View.VISIBLE
                binding.layoutVipExpire.tvRenewVip.text = getStringResources("renew")
                binding.layoutVipExpire.tvRenewVip.onClick {
                    VipGuardActivity.toVip(context, vipType)
                }
                binding.layoutVipExpire.ivVipClose.onClick {
                    binding.layoutVipExpire.root.visibility = View.GONE
                }
            }else{
                binding.layoutVipExpire.root.visibility = View.GONE
            }
        }
        // Any emission hides the strip, whatever its value.
        viewModel.dontReminderMeVip.observe(this){
            binding.layoutVipExpire.root.visibility = View.GONE
        }
        viewModel.popListDataModel.observe(this) {
            if (it.isNotEmpty()) {
                // Only the first entry counts. For a list [SetGreet, FinishData], only the
                // greeting dialog can appear.
                val dialog = it.first()
                if ("FinishData" == dialog.name){
                    if (dialog.isShow == 1) {
                        // Unlike SetGreet, this has no once guard, so it shows on every emission
                        // with isShow 1.
                        showAmendProfileDialog(dialog)

                    }
                }

                if ("SetGreet" == dialog.name) {
                    if (dialog.isShow == 1 && hasNotShowSetHelloDialog) {
                        hasNotShowSetHelloDialog = false
                        showSetHelloDialog()
                    }
                }

            }

        }
    }


    /**
     * Button text and message come from the pop list entry, and the button opens profile editing.
     * Nothing shows when the fragment has no context.
     */
    private fun showAmendProfileDialog(data: PopListData2.Data) {
        context?.let {
            AlertDialog.Builder(it)
                .setButtonText(data.button)
                .setMessage(data.text)
                .setButtonTextColor(Color.parseColor("#FF5259F7"))
                .setCancelable(true)
                .setListener { data1, data2 ->
                    if (data1 == AlertDialog.ACTION_BUTTON_CLICKED) {
                        startActivity(Intent(context, PRhEditProfileActivity::class.java))

                    }
                }
                .build()
                .show()
        }
    }

    /**
     * Skipped when the host is finishing. The dialog cannot be cancelled, so the user must pick a
     * button, and the positive one opens the greeting setup screen.
     */
    private fun showSetHelloDialog() {
        activity?.let { hostActivity ->
            if (!hostActivity.isFinishing) {
                SelectDialog.Builder(hostActivity)
                    .setTitle(getStringResources("tips_title"))
                    .setMessage(getStringResources("setting_greet"))
                    .setCancelable(false)
                    .setNegativeButtonText(getStringResources("cancel"))
                    .setPositiveButtonText(getStringResources("go_to_setting"))
                    .setListener { data1, data2 ->
                        if (data1 == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            PRhSetSayHelloActivity.open(hostActivity)
                        }
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Only the "withdraw" entry is handled. The return inside the match ends the whole scan, so
     * later entries with the same name are ignored.
     */
    private fun drawButton(mime: Mime?) {
        if (mime == null || mime.list.isNullOrEmpty()) return
        mime.list!!.forEach { topBar ->
            when (topBar.name) {
                // 提币
                "withdraw" ->{
                    if (topBar.is_show == 1){
                        binding.tvPointsItemRecharge.visibility = View.VISIBLE
                        topBar.style?.let {
                            binding.tvPointsItemRecharge.text = it.icon_label
                        }
                        topBar.action?.let {
                            withdrawLink = it.params.link
                        }
                    }else{
                        // INVISIBLE keeps the button's space, so the wallet row layout does not
                        // shift.
                        binding.tvPointsItemRecharge.visibility = View.INVISIBLE
                    }
                    return
                }
            }
        }
    }

    /**
     * Null image URLs are dropped before the pages are built. When none remain, the container is
     * hidden, but the banner still gets one fixed placeholder entry, so setPages never receives an
     * empty list.
     */
    private fun initAvatarBanner(localImages: List<AdvertiseBannerBean>) {
        val imgList = ArrayList<String>()
        val list = localImages.map { it.img_url }.filterNotNull().toMutableList()

        if (list.isNullOrEmpty()) {
            binding.layoutInviteRegisterBannerContainer.visibility = View.GONE
            imgList.add("homepage-default-image")
        } else {
            binding.layoutInviteRegisterBannerContainer.visibility = View.VISIBLE
            imgList.addAll(list)
        }
        binding.vpInviteRegisterBanner.setPages(
            {
                // Each page is 80% of the screen width by 56 dp. On a 1080 px wide screen that
                // gives 864 px.
                LocalImageHolderView((ScreenUtil.getScreenWidth() * 0.8).toInt(),ScreenUtil.dp2px(56))
            }, imgList
        )
            .setPageIndicator(intArrayOf(R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused))
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener(object :DebouncedItemClickListener(1500){
                override fun onSingleClick(position: Int) {
                    // The share link is fetched first, because invite banners need it before their
                    // action can be launched.
                    PRhBaseShareDialogFragment.getLink(
                        context,
                        null){link->
                        val actionUrl = localImages.filter { it.img_url != null }.getOrNull(position)?.action_url
                        if (actionUrl != null) {
                            activity?.let { safeActivity ->
                                if (actionUrl.contains("invite")) {
                                    // Invite actions get the encoded "&invite_url=<link>"
                                    // appended. Other actions launch unchanged.
                                    PRhRouteAction.launchUrl(
                                        safeActivity,
                                        actionUrl + URLEncoder.encode("&invite_url=$link")
                                    )
                                } else
                                    PRhRouteAction.launchUrl(safeActivity, actionUrl)
                            }
                        }
                    }


                }
            })
        // 多张图片时自动轮播
        val indicator = binding.vpInviteRegisterBanner.findViewById<View>(R.id.aqg)
        // With several pages, the indicator is raised 18 dp, touch is restored and auto-turning
        // every 5000 ms starts with looping. The isTurning check avoids restarting a timer that is
        // already running when the list is emitted again.
        if (imgList.size > 1) {
            val params = indicator.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, ScreenUtil.dp2px(18))
            indicator.layoutParams = params
            binding.vpInviteRegisterBanner.viewPager.setOnTouchListener(null)
            if (binding.vpInviteRegisterBanner.isTurning.not()) {
                binding.vpInviteRegisterBanner.startTurning(5000)
                binding.vpInviteRegisterBanner.setCanLoop(true)
            }
        } else {
            indicator.visibility = View.GONE
            binding.vpInviteRegisterBanner.stopTurning()
            binding.vpInviteRegisterBanner.setCanLoop(false)
            // With one page, the indicator is hidden and MOVE events are consumed, so the page
            // cannot be swiped. Taps still pass through.
            binding.vpInviteRegisterBanner.viewPager.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_MOVE
            }

        }
    }




    @SuppressLint("NotifyDataSetChanged")
    private fun initMimeList(mime: Mime?) {
        if (mime == null) return
        setFansAndVisitor(mime)
        setRewardAndGamesLayout(mime.horizontal_list)
        setProxyBuLayout(mime)
        setSettingLayout(mime)

    }

    /**
     * Each list1 entry is matched by name to one of the five keys, and unknown names are ignored.
     * Tabs with no entry keep their earlier visibility and their earlier flag in contactsList.
     */
    private fun setFansAndVisitor(mime: Mime) {
        if (mime.list1.isNullOrEmpty().not()) {
            mime.list1?.forEach { topBar ->
                when(topBar.name){
                    // 粉丝
                    KEY_FOLLOW_COUNT -> {
                        showTopBar(KEY_FOLLOW_COUNT, binding.layoutFollow, tvFans = binding.tvFans, topBar = topBar)
                    }
                    // 最近访客
                    KEY_VIEW_COUNT -> {
                        showTopBar(KEY_VIEW_COUNT, binding.layoutVisitor, tvFans = binding.tvVisitor, topBar = topBar)
                    }
                    // 密友
                    KEY_FRIEND_COUNT -> {
                        showTopBar(KEY_FRIEND_COUNT, binding.layoutGreeting, tvFans = binding.tvGreeting, topBar = topBar)
                    }
                    // 互相关注
                    KEY_MUTUAL_FOLLOW_COUNT -> {
                        showTopBar(KEY_MUTUAL_FOLLOW_COUNT, binding.layoutMutualFriend, tvFans = binding.tvMutualFriend, topBar = topBar)
                    }
                    //收藏
                    KEY_FAV_COUNT -> {
                        showTopBar(KEY_FAV_COUNT, binding.layoutFav, tvFans = binding.tvFav, topBar = topBar)
                    }

                }

            }

        }
    }

    /*
    * 代理，设置，反馈等
    * */

    private fun setProxyBuLayout(mime: Mime) {
        // Only entries with is_show 1 are kept, in their original order, in a four-column grid. A
        // new adapter is built on every call.
        val list = arrayListOf<TopBar>()
        binding.rvOtherSettings.layoutManager = GridLayoutManager(activity, 4)

        mime.list5?.forEach { topBar ->
            if (topBar.is_show == 1  ) {
                list.add(topBar)
            }
        }
        if (list.isEmpty()) {
            binding.rvOtherSettings.visibility = View.GONE
        } else {
            binding.rvOtherSettings.visibility = View.VISIBLE
            val adapter = PRhMeH5ListAdapter(list)
            binding.rvOtherSettings.adapter = adapter
        }
    }

    /**
     * Shown entries are split by membership in PRhSystemElementConstants. For [a in the set, b not
     * in it], a goes to the reward grid and b to the H5 grid. A null or empty list returns early
     * and leaves both grids as they were.
     */
    private fun setRewardAndGamesLayout(list2: List<TopBar>?) {
        if (list2.isNullOrEmpty()) return
        val listData = list2.filter { it.is_show == 1 }.groupBy {
            PRhSystemElementConstants.contains(it.name)
        }

        val true_Part: List<TopBar>? = listData[true]
        val false_Part: List<TopBar>? = listData[false]
        // The reward grid is only ever made visible here. When its part is empty it keeps whatever
        // visibility it had.
        if (!true_Part.isNullOrEmpty()) {
            binding.rewardListContainer.visibility = View.VISIBLE
            binding.rewardListContainer.layoutManager = GridLayoutManager(activity,4)
            binding.rewardListContainer.adapter = PRhMyRewardListAdapter(true_Part)
        }

        if (!false_Part.isNullOrEmpty()){
            binding.rvH5ItemContainer.visibility = View.VISIBLE
            binding.rvH5ItemContainer.layoutManager = GridLayoutManager(activity,4)
            // Stored in the field so that profile data can update its unreceived task count.
            adapter = PRhMeH5ListAdapter(false_Part)
            binding.rvH5ItemContainer.adapter = adapter
        }else{
            binding.rvH5ItemContainer.visibility = View.GONE
        }


    }

    private fun setSettingLayout(mime: Mime) {
        // A null list4 yields an empty adapter, but the grid is still made visible.
        val topBarList = mime.list4?.filter { it.is_show == 1 }
        binding.bottomRecycler.visibility = View.VISIBLE
        binding.bottomRecycler.layoutManager = GridLayoutManager(activity, 4)
        bottomAdapter = PRhMeH5ListAdapter(topBarList ?: emptyList()).also { newAdapter ->
            newAdapter.salaryUnread = ProxyTaskHelper.salaryUnreadCnt.value ?: 0
        }
        binding.bottomRecycler.adapter = bottomAdapter
        // The observer's owner is the activity, so it lives as long as the activity. The flag
        // keeps repeated skin emissions from adding more observers.
        activity?.takeIf { !isSalaryObserved }?.apply {
            isSalaryObserved = true
            ProxyTaskHelper.salaryUnreadCnt.observe(this) {
                bottomAdapter?.apply {
                    // The item is redrawn only when the count changed and a "salary_proxy" item
                    // exists. A position of -1 means the item is absent.
                    val position = queryTheTaskPosition("salary_proxy")
                    val oldCount = this.salaryUnread
                    if (oldCount != it) {
                        if (position != -1) {
                            this.salaryUnread = it
                            this.notifyItemChanged(position)
                        }
                    }
                }
            }
        }


    }


    /**
     * Every call in this file passes only the key, the view, tvFans and the entry, so the icon and
     * icon-label parts have nothing to act on. The entry's visibility is also recorded in
     * contactsList for the contacts screen.
     */
    private fun showTopBar(keyName: String, v: View, iv: ImageView?=null, tvFans: TextView, tvlabel:TextView? =null, topBar: TopBar) {

        v.visibility = if (topBar.is_show == 1) View.VISIBLE else View.GONE
        // KEY_FRIEND_COUNT has no entry in contactsList, so for that key nothing is recorded.
        setupContactsList(keyName, topBar.is_show == 1)
        if (topBar.style != null) {

            tvFans.text = topBar.style!!.label
            if (iv != null) {
                context?.let {
                    ImageLoader.displayImage(it, topBar.style!!.icon, iv, 168, 168, false)
                }
            }

        }
        if (topBar.style?.icon_label.isNullOrEmpty()){
            tvlabel?.text = ""
            tvlabel?.visibility = View.GONE
        }else{
            tvlabel?.text = topBar.style?.icon_label
            tvlabel?.visibility = View.VISIBLE
        }


        // The view's listener is replaced only for "click" actions. Otherwise the fragment's own
        // onClick, set in initListener, stays in place.
        if (topBar.action != null && topBar.action!!.action_type == "click") {
            PressEffectUtil.addPressEffect(v)
            v.setOnClickListener {
                // 跳转H5
                if (topBar.name == "guild_manage") {
                    // Appends the system conversation's unread count. For example, "page?a=1"
                    // becomes "page?a=1&unread=3", and "page" becomes "page?unread=3".
                    IMHelper.getConversationUnread(IMHelper.getSystemMessageTargetId()) {
                        val link = topBar.action!!.params.link
                        H5.url(link + (if (link.contains("?")) "&unread=" else "?unread=") + it)
                    }
                } else {
                    H5.url(topBar.action!!.params.link)
                    if (topBar.name == "salary_proxy"){
                    }
                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setTicketNum(ticketNum: Int) {
        if (binding.bottomRecycler.adapter != null && binding.bottomRecycler.adapter is PRhMeH5ListAdapter) {
            (binding.bottomRecycler.adapter as PRhMeH5ListAdapter).let {
                val position = it.queryTheTaskPosition("feedback")
                val oldCount = it.customServiceUnread
                if (oldCount != ticketNum) {
                    if (position != -1) {
                        it.customServiceUnread = ticketNum
                        it.notifyItemChanged(position)
                    }
                }
            }

        }
    }


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setUserInfoData(meBean: MeFragmentDataBean) {
        // 防止界面销毁后，调用数据导致的异常
        if (activity == null || requireActivity().isFinishing ) {
            return
        }
        val isMineFragment = activity is PRhMainActivity
        // Pushes the unreceived task count into the H5 grid and redraws it fully. This does
        // nothing while that adapter is still null.
        adapter?.unreceivedTask = meBean.unreceivedTask
        adapter?.notifyDataSetChanged()
        setTicketNum(meBean.ticketNum)

        PreferenceManager.instance.setUserNickName(meBean.nickname ?: "")
        // Uses the first filename in avatarList, then avatar, then an empty string.
        PreferenceManager.instance.setUserAvatar(meBean.avatarList?.firstOrNull()?.filename ?: meBean.avatar.asNullable() ?: "")
        PreferenceManager.instance.setUserLiveLevel(meBean.liveLevel.toIntFix())
        PreferenceManager.instance.setUserWealthLevel(meBean.wealthLevel.toIntFix())

        context?.let {
            ImageLoader.displayImage(
                it,
                PreferenceManager.instance.getUserAvatar(),
                binding.ivAvatar,
                false,
                168,
                168,
                false
            )
        }

        OtherUtils.loadAvatarFrame(
            meBean.avatarFrame,
            binding.ivAvatarFrame,
            binding.pvAvatarFrame,
            binding.viewAvatarStroke
        )

        if (meBean.coinSeller == 0) {
            binding.ivCoinSeller.visibility = View.GONE
        } else {
            binding.ivCoinSeller.visibility = View.VISIBLE
            // Levels 1 to 3 have their own images. Any other level uses the level 1 image.
            binding.ivCoinSeller.setImageResource(getCoinSellerImageResource(meBean.coinSellerLevel))
        }
        if (meBean.group == "police") {
            binding.ivAdmin.visibility = View.VISIBLE
        } else {
            binding.ivAdmin.visibility = View.GONE
        }

        binding.ivAvatarBan.visibility = View.GONE
        binding.ivAvatar.visibility = View.VISIBLE

        binding.tvNickname.text = meBean.nickname

        if (activity != null) {
            meBean.vipData?.let {
                vipType = (it.level?.toInt() ?: 1) - 1
                // A null or "0" level counts as non-member: it shows the join texts and a static
                // icon, and the icon opens VIP without a type. Members get renew texts and an
                // animated icon.
                if (it.level == null || it.level == "0") {
                    binding.tvVipActivate.text = getStringResources("open")
                    binding.tvVipDescribeContent.text = getStringResources("join_vip")
                    ImageLoader.displayImage(binding.ivVipIcon.context, ImageRes.getVipLevel(it.level), binding.ivVipIcon)
                    binding.ivVipIcon.visibility = View.VISIBLE
                    binding.ivVipIcon.onClick {
                        VipGuardActivity.toVip(context)
                    }




                } else {
                    binding.tvVipActivate.text = getStringResources("renew")
                    binding.tvVipDescribeContent.text = getStringResources("open_vip_ok")
                    ImageLoader.displayAnimatedWebp(binding.ivVipIcon.context, ImageRes.getVipLevel(it.level), binding.ivVipIcon)

                    binding.ivVipIcon.visibility = View.VISIBLE

                    binding.ivVipIcon.onClick {
                        VipGuardActivity.toVip(context, vipType)
                    }
                }


            }
        }
        binding.tvHiddenTabbarNickname.text = meBean.nickname

        // 年龄和性别
        binding.layoutGenderAgeIcon.setGenderAge(meBean.gender, meBean.age.toString(), 1)


        // 等级
        val wealthLevel = meBean.wealthLevel
        binding.ivSdvLiveLevel.visibility = View.VISIBLE
        // The level is clamped to the last image. With 20 images, level 25 shows index 19.
        binding.ivSdvLiveLevel.setImageResource(ImageRes.imageLiveLevelRes[meBean.liveLevel.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)])
        // Same clamp for wealth, written with min.
        binding.ivIvSdvWealthLevel.setImageResource(
            ImageRes.imageWealthRes[min(
                wealthLevel.toInt(),
                ImageRes.imageWealthRes.size - 1
            )]
        )

        // Without a nice number, the plain id row shows and copies the user id. Otherwise the nice
        // number shows, styled by level: above 1 it gets the premium background and mask.
        if (meBean.nice_number.isNullOrEmpty()){
            binding.llIdContainerLayout.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE

            //用户id
            binding.tvId.text = PreferenceManager.instance.getUserId().toString()
            binding.tvId.onClick {
                context?.let {
                    OtherUtils.copyToClipboard(it, PreferenceManager.instance.getUserId().toString())
                    ToastUtils.showToast(getStringResources("copy_success"))
                }
            }
        }else{
            binding.llIdContainerLayout.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE

            if (meBean.niceIdLevel > 1){
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_ssr)
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.VISIBLE
                ImageLoader.displayImage(binding.viewNiceNumber.ivNiceNumberMask.context,
                    R.drawable.ic_nice_number_mask,
                    binding.viewNiceNumber.ivNiceNumberMask)
            }else{
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.GONE
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_sr)
            }


            binding.viewNiceNumber.tvNiceNumber.text = "ID ${meBean.nice_number}"
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.VISIBLE
            binding.viewNiceNumber.root.onClick {
                context?.let {
                    OtherUtils.copyToClipboard(it, meBean.nice_number)
                    ToastUtils.showToast(getStringResources("copy_success"))

                }
            }
        }

        binding.tvMutualFriendCount.text = meBean.mutualFollowCount
        binding.tvFavCount.text = meBean.favCount
        binding.tvFollowCount.text = meBean.followCount
        // The new follower badge shows only for a count above 0. Null or 0 hides it.
        val count = meBean.newFollowCount?.toInt()
        if (count != null && count > 0){
            binding.ivFollowRed.visibility = View.VISIBLE
            binding.ivFollowRed.typeface = FontsUtil.getDDINExpBold()
            binding.ivFollowRed.text = count.toString()
        }else{
            binding.ivFollowRed.visibility = View.GONE
        }
        // The visitor count is updated only when the profile carries one. Otherwise the last value
        // stays.
        meBean.viewNew?.let {
            it.count?.let {count->
                setVisitor(count)
            }

        }

        // Copies the counts into contactsList, so the contacts screen opens with the same numbers
        // shown here.
        setupContactsList(meBean)

        // Both wallet figures go through the same number formatter.
        binding.tvCoinItemCoinCount.text = OtherUtils.format3Num(meBean.coins)
        binding.tvPointsItemPointsCount.text = OtherUtils.format3Num(meBean.money)
    }



    /**
     * "0" clears the red dot. Any other string is shown as is with the dot visible; for example,
     * "5" shows 5 with the dot.
     */
    private fun setVisitor(count:String ){
        val isEnable = count == "0"
        binding.tvVisitorCount.text =  if (isEnable.not()) count else "0"
        binding.ivVisitorRed.visibility = if (isEnable) View.GONE else View.VISIBLE
    }

    /**
     * Unknown levels fall back to the level 1 image.
     */
    private fun getCoinSellerImageResource(coinSellerLevel: Int): Int {
        return when (coinSellerLevel) {
            1 -> R.drawable.ic_coin_seller_1
            2 -> R.drawable.ic_coin_seller_2
            3 -> R.drawable.ic_coin_seller_3
            else -> R.drawable.ic_coin_seller_1
        }
    }

    /**
     * Each resume marks the page key, reloads the data and refreshes the skin. Users with gender 2
     * also get the pop list check, and the H5 grid is redrawn so adapter-side counts show.
     */
    override fun onResume() {
        super.onResume()
        PageMappingManager.setStringPageKey("mine")
        lazyInit()
        SystemSkinHelper.getSystemSkin()

        if (PreferenceManager.instance.getUserGender() == 2) {
            checkUserInfo()
        }
        if(binding.rvH5ItemContainer.adapter != null) {
            binding.rvH5ItemContainer.adapter!!.notifyDataSetChanged()
        }


    }

    private fun checkUserInfo() {
        // Results arrive through popListDataModel and are handled in dataObserve.
        viewModel.popList("user_center")
    }

    /**
     * These keys must equal both the skin entry names and the uniName values in contactsList,
     * because both lookups match on them.
     */
    companion object {
        const val KEY_FOLLOW_COUNT = "follow_count"
        const val KEY_VIEW_COUNT = "view_count"
        const val KEY_FRIEND_COUNT = "close_friend_count"

        const val KEY_MUTUAL_FOLLOW_COUNT = "multipk_type_friend"
        const val KEY_FAV_COUNT = "fav_count"

    }

    /**
     * Four tabs in fixed order; the close friend key is absent. Created once, then changed in
     * place by visibility, title and count updates.
     */
    private val contactsList: ArrayList<PRhContactsTitlePairVO> by lazy {
        arrayListOf(PRhContactsTitlePairVO(KEY_MUTUAL_FOLLOW_COUNT, false, "", 0),
            PRhContactsTitlePairVO(KEY_FAV_COUNT,false,"", 0),
            PRhContactsTitlePairVO(KEY_FOLLOW_COUNT,false,"", 0),
            PRhContactsTitlePairVO(KEY_VIEW_COUNT,false,"", 0)
        )
    }

    /**
     * Unknown names find nothing, and the call then does nothing.
     */
    private fun setupContactsList(uniName: String, isShow: Boolean) {
        val contactsTabPair = contactsList.find { it.uniName == uniName }
        contactsTabPair?.isShow = isShow
    }

    /**
     * Titles use the same string keys as the tab labels in initView, so the contacts screen
     * matches this page.
     */
    private fun setupContactsListTitleWhenRequestedTranslation() {
        contactsList.forEach { model ->
            when (model.uniName) {
                KEY_MUTUAL_FOLLOW_COUNT -> {
                    model.title  = getStringResources("multipk_type_friend")
                }
                KEY_VIEW_COUNT -> {
                    model.title  = getStringResources("guest")
                }

                KEY_FAV_COUNT -> {
                    model.title  = getStringResources("fav")
                }

                KEY_FOLLOW_COUNT -> {
                    model.title  = getStringResources("fans")
                }

            }

        }
    }
    /**
     * Counts are parsed from the profile strings. The visitor count changes only when the profile
     * carries one; otherwise the earlier count stays.
     */
    private fun setupContactsList(meBean: MeFragmentDataBean
) {
        contactsList.forEach { model ->
            when (model.uniName) {
                KEY_MUTUAL_FOLLOW_COUNT -> {
                    model.count   = meBean.mutualFollowCount.toInt()
                }
                            //收藏
                KEY_FAV_COUNT    -> {
                    model.count   = meBean.favCount.toInt()
                }
                KEY_FOLLOW_COUNT -> {
                    model.count = meBean.followCount.toInt()
                }

                KEY_VIEW_COUNT -> {
                    meBean.viewNew?.count?.let {count->
                        model.count = count.toInt()
                    }
                }

            }

        }
    }

}
