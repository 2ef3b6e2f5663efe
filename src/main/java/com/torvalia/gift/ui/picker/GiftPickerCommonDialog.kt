package com.torvalia.gift.ui.picker

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.callback.OnGiftSelectListener
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.ui.GiftBagFragment
import com.torvalia.gift.ui.GiftListFragment
import com.torvalia.gift.ui.adapter.GiftNumberAdapter
import com.torvalia.gift.ui.viewmodel.GiftViewModel
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.commitAddOnce
import com.torvalia.gift.util.getDp
import com.torvalia.gift.util.getScHeight
import com.torvalia.gift.util.setDrawableEnd
import com.torvalia.gift.util.toIntFix
import com.torvalia.gift.util.toJson
import com.torvalia.gift.util.FlowBus
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 礼物选择面板通用版
 */
abstract class GiftPickerCommonDialog<T : ViewBinding>() : BaseGiftFragmentDialog<T>(),
    OnGiftSelectListener {

    /**
     * BAG and STORE are the only values passed to switchFragment, which checks only for BAG, so
     * any other string acts as STORE.
     */
    companion object {
        private const val BAG = "bag"
        private const val STORE = "store"
    }
    /**
     * Read from the "panel" argument in initView (empty if absent), then passed to getGiftTabs and
     * to every GiftListFragment page.
     */
    private var panel = ""//面板类型
    /**
     * Set by the userLayout callback, which joins the selected ids with commas; empty means no
     * recipient, and a value without a comma is treated as one recipient in checkCanGive.
     */
    protected var users = ""//赠送目标用户（逗号分隔）
    /**
     * Replaced on every giftSelect call; null, or an id of "-1", makes checkCanGive refuse to
     * send.
     */
    protected var gift: GiftItemWrapper? = null//当前选择的礼物
    private val numberAdapter = GiftNumberAdapter()//数量选择
    protected val viewModel: GiftViewModel by viewModels()
    /**
     * Read from the number adapter on each access, so it always gives the number chosen at that
     * moment.
     */
    protected val giftNumber: Int
        get() = numberAdapter.getNumber()

    abstract val commonBinding: GiftPickerCommonBinding
    abstract fun demandGift(gift: GiftItemWrapper)
    abstract fun sendSuccess(bean: GiveGiftResultBean)
    abstract fun sendGift(gift: GiftItemWrapper)
    abstract fun handleUser(user: GiftUserBean)
    /**
     * Created on first use without locking; onDismiss reads its position, so the fragment gets
     * created there even if the bag was never opened.
     */
    protected val bagFragment by lazy(LazyThreadSafetyMode.NONE) { GiftBagFragment() }//礼物包页

    /**
     * Finds the current pager page by the tag "f" plus its adapter item id; gives null when there
     * is no fragment manager, no adapter, or the page is not a GiftListFragment.
     */
    private fun getStoreFragment() : GiftListFragment? {
        return commonBinding.viewPager.let {
            val fm = it.fm
            fm?.findFragmentByTag("f${it.vp.adapter?.getItemId(it.currentItem)}") as? GiftListFragment
        }
    }

    /**
     * Lucky-box gifts skip every other check and fail only when roomId equals userId; other gifts
     * go through the nulls, the fly-screen value, then the ordered recipient and price checks, and
     * only the price check can return true.
     */
    internal fun checkCanGive() : Boolean {
        val gift = gift
        if (gift?.store?.luckyBoxEntry == 1) {
            if(GiftProvider.bridge.roomId == GiftProvider.bridge.userId){
                GiftProvider.bridge.toast("cannot_yourself", true)
                return false
            }
            return true
        }
        if (gift == null || "-1" == gift.id) {
            GiftProvider.bridge.toast("send_gift_select_limit", true)
        } else if (gift.bagFlyScreenCheck() == -1) {
            // A bag gift whose number converts to 0 or below has none left to give.
            if (gift.bag != null && gift.bag?.number.toIntFix() <= 0) {
                GiftProvider.bridge.toast("giftpackage_zero", true)
            } else if (users.isEmpty()) {
                GiftProvider.bridge.toast("toast_choose_gift_recipient", true)
            }else if(users == GiftProvider.bridge.userId){
                GiftProvider.bridge.toast("cannot_yourself", true)
            } else if (!users.contains(",") && GiftManager.inLive && GiftProvider.bridge.fansTicketId == gift.id
                && GiftProvider.bridge.roomId!=users) {
                GiftProvider.bridge.toast("vote_only_delivered_room", true)
            } else {
                val showPrice = gift.store?.showPrice
                // A gift with no showPrice needs no balance check; otherwise the bridge decides
                // from the price.
                return showPrice == null || GiftProvider.bridge.checkUserPrice(showPrice)
            }
        } else {
            // Any fly-screen value other than -1 comes here and is passed on to
            // showFlyScreenButton when in a live.
            if (GiftManager.inLive) {
                GiftProvider.bridge.showFlyScreenButton(gift.bagFlyScreenCheck(), true)
            } else {
                GiftProvider.bridge.toast("toast_only_in_room", true)
            }
        }
        return false
    }

    override fun dialogHeight(): Int {
        // Takes 85% of the screen height, truncated; e.g. 2000 px gives 1700.
        return (getScHeight() * 0.85F).toInt()
    }

    override fun dialogTheme(): Int {
        return R.style.Theme_Dialog_Gift_Picker
    }

    override fun initView() {
        panel = arguments?.getString("panel") ?: ""
        val toUid = arguments?.getLong("uid") ?: 0L
        val toAvatar = arguments?.getString("avatar") ?: ""
        commonBinding.numberRv.adapter = numberAdapter
        // The callback gets the selected ids; e.g. [12, 34] becomes "12,34" and also updates the
        // scene layout.
        commonBinding.userLayout.initUser(this, toUid, toAvatar) {
            users = TextUtils.join(",", it)
            commonBinding.sceneLayout.updateUser(it)
        }
        GiftCache.getTab()?.let { giftSort ->
            commonBinding.ivSort.setImageResource(giftSort.sortIcon())
        }
    }

    override fun initObserve() {
        val userCoins = viewModel.userCoins
        // Launched in the view lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            userCoins.collect {
                handleUser(it)
            }
        }
        viewModel.getGiftTabs(panel).observe(viewLifecycleOwner, ::handleTabs)
        viewModel.sendResult.observe(viewLifecycleOwner, ::handleSendResult)
        // On a "key_evolve" event the send button is redrawn from the gift selected at that
        // moment.
        FlowBus.register(viewLifecycleOwner, "key_evolve") {
            commonBinding.sendLayout.updateGift(gift?.single, gift?.icon)
        }
    }

    internal fun handleSendResult(result: NetworkResult<GiveGiftResultBean?>) {
        if(result is NetworkResult.SuccessResult){
            try {
                // A null data value throws here; it is caught with any error from sendSuccess and
                // only logged.
                sendSuccess(result.data!!)
            } catch (e: Throwable) {
                e.printStackTrace()
                GiftProvider.bridge.writerLog("request Error: $e")
            }
        }
        if(result is NetworkResult.FailedResult){
            // The throwable is turned into JSON, its "jsonString" field parsed again, and "code"
            // read; any parse failure gives "-1", so only a real "400" resets the send button.
            val code = try{JSONObject(JSONObject(result.throwable.toJson()).optString("jsonString")).optString("code")}catch (t: Throwable){"-1"}
            if(code == "400"){//复位赠送按钮状态
                commonBinding.sendLayout.stopSend()
            }
        }
    }

    internal fun handleTabs(bean: GiftTabWrapper) {
        //显示礼物包
        commonBinding.bagView.visibility = if(bean.bagTab == null) View.GONE else View.VISIBLE
        if(bean.bagTab != null) {
            // The red dot follows the bag list: visible while it has items, hidden when it is
            // empty.
            val bagList = viewModel.getBagList(bean.bagTab)
            viewLifecycleOwner.lifecycleScope.launch {
                bagList.collect {
                    commonBinding.pointView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        GiftProvider.bridge.writerLog(">>>>>>> 礼物Tab渲染...")
        commonBinding.viewPager.vp.offscreenPageLimit = 1
        // Cache size equals the title count, so every tab page is kept alive.
        commonBinding.viewPager.setCacheSize(bean.titles.size)//设置缓存
        // Page index maps straight to storeTabs, so storeTabs must be at least as long as titles.
        commonBinding.viewPager.bindSlidingAdapter(this, bean.titles) {
            GiftListFragment.newInstance(panel, bean.storeTabs[it])
        }
        commonBinding.tabLayout.setViewPager(commonBinding.viewPager, GiftCache.getSelectBag())//跳转位置
        // Restores the last place: the bag if it was last selected, else the saved tab position.
        if(GiftCache.getSelectBag()){
            switchFragment(BAG)
        }else {
            commonBinding.tabLayout.setCurrentTab(GiftCache.getTabPosition())
        }
    }

    private fun switchFragment(type: String) {
        fun selectBag() {
            // Attaches bagFragment to bagContainerView via commitAddOnce, then calls its
            // tabSwitchSelect.
            commitAddOnce(R.id.bagContainerView) { bagFragment }.apply {
                this.tabSwitchSelect()
            }
        }

        fun selectStore() {
            //刷新显示tab
            binding.root.post {
                val fragment: GiftListFragment? = getStoreFragment()
                fragment?.tabSwitchSelect()
            }
        }
        commonBinding.ivBag.isSelected = type == BAG
        commonBinding.ivSort.visibility = if (type == BAG) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the pager laid out while the bag covers it.
        commonBinding.viewPager.visibility = if (type == BAG) View.INVISIBLE else View.VISIBLE
        commonBinding.bagContainerView.visibility = if (type == BAG) View.VISIBLE else View.GONE
        if(type == BAG) {
            commonBinding.tabLayout.uncheckTab()
            selectBag()
        } else {
            selectStore()
        }
        // Saves the pager index with the bag flag; handleTabs reads both back next time.
        GiftCache.updateTabPosition(commonBinding.viewPager.currentItem, type == BAG)
    }

    override fun initListener() {
        binding.root.clickEvent {//外层关闭点击，通用
            dismiss()//底部背景
        }
        commonBinding.viewPager.doSelected {
            // While the tab layout is unchecked (bag showing), page changes do not switch back to
            // the store.
            if (!commonBinding.tabLayout.isUncheckTab) {
                switchFragment(STORE)
            }
        }
        commonBinding.bagView.clickEvent {
            // The first click opens the bag; later clicks cycle the bag sort and re-sort the bag
            // list.
            if (!commonBinding.ivBag.isSelected) {//当前未选中bag->选中
                switchFragment(BAG)
            } else {//当前选中bag
                GiftCache.getTab()?.let {//更新排序
                    it.nextBagSort()
                    commonBinding.ivSort.setImageResource(it.sortIcon())
                    bagFragment.clickSort()
                }
            }
        }
        commonBinding.tabLayout.setOnTabReselectListener { tabPosition, isBagSelect ->
            if (isBagSelect) {
                switchFragment(STORE)
            } else {
                if ( tabPosition == 0) {
                    GiftCache.getTab()?.let {//更新排序
                        it.nextStoreSort(tabPosition)
                        commonBinding.tabLayout.setDrawableEnd(tabPosition, it.sortIcon(tabPosition))
                        getStoreFragment()?.clickSort(tabPosition)
                    }
                }
            }
        }
        commonBinding.tabLayout.setOnTabUpdateListener { view, p, height ->
            if(height == 0) {
                view.compoundDrawablePadding = 2.getDp()
                view.setDrawableEnd(GiftCache.getTab()?.sortIcon(p, height))
            }
        }
        // checkCanGive runs first; false resets the send button, true sends the current gift if
        // one is set.
        commonBinding.sendLayout.doSendAction(this::checkCanGive, callback = {
            if (it) {
                gift?.let {
                    sendGift(it)
                }
            }else {
                commonBinding.sendLayout.stopSend()
            }
        })
        commonBinding.tvDemand.clickEvent {
            gift?.let {
                demandGift(it)
            }
        }
    }

    /**
     * 注意 同步礼物切换到bag/store中
     */
    override fun needInitSelect(host: Fragment): Boolean {
        // With the bag last selected, only a host without a tag does the initial selection;
        // otherwise only the host whose tag equals the pager's fTag.
        return if (GiftCache.getSelectBag()) {
            host.tag == null
        }else {
            host.tag == commonBinding.viewPager.fTag
        }
    }

    override fun giftSelect(gift: GiftItemWrapper?) {
        // A null gift clears the scene, intro and send views and hides the demand button.
        this.gift = gift
        commonBinding.sceneLayout.updateGift(gift)
        commonBinding.introView.updateGift(gift)
        commonBinding.tvDemand.show(gift?.bag != null)
        commonBinding.sendLayout.updateGift(gift?.single, gift?.icon)
        //有可选数量时显示数量区
        if (!gift?.numbers.isNullOrEmpty()) {
            // Numbers and the batch flag go to the adapter; when empty, the number area is made
            // INVISIBLE so its space stays.
            numberAdapter.setList(gift?.numbers, gift?.store?.isBatchSend)
            commonBinding.numberLayout.visibility = View.VISIBLE
        } else {
            commonBinding.numberLayout.visibility = View.INVISIBLE
        }
    }

    override fun canShowHall(): Boolean {
        // True only when the recipient string equals the room id exactly.
        return users == GiftProvider.bridge.roomId
    }

    override fun dimAmount(): Float {
        return 0.0F
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Saves both list positions on dismiss; the store position is null when no page fragment
        // is found.
        GiftCache.updateGiftPosition(getStoreFragment()?.getPosition(), bagFragment.getPosition())
    }

    fun showAwardInfo(money: Long, type: Int) {
        commonBinding.tvAward.setAward(money, type)
    }
}
