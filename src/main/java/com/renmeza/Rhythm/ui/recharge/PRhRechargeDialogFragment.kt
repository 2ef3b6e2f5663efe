/*
 * Shows a recharge dialog anchored to the bottom of the screen, with a coin balance, a rotating
 * line of recent payments and one payment page chosen from the server's answer. onCreateView runs
 * initView, which binds the views and starts the balance and recent-payment requests. It then asks
 * for the pay mode, and the answer builds the header style and the single pager page through
 * initPager. A main-thread handler cycles the recent-payment text every three seconds until
 * onDestroy clears it. show() attaches the dialog under a fixed tag, and onStart sizes the window
 * once the dialog exists.
 */
package com.renmeza.Rhythm.ui.recharge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.activity.webview.WebRechargeFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashReportHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.provider.RechargeApiProvider
import com.renmeza.Rhythm.tools.myview.PRhAutoVerticalScrollTextView
import com.renmeza.Rhythm.tools.myview.PRhNoScrollViewPager
import com.renmeza.Rhythm.ui.login.PRhSelectCountryActivity
import com.renmeza.Rhythm.ui.mine.model.CoinsInfo
import com.solrorel.vshow.channellibrary.ChannelLibrary

import org.json.JSONException
import org.json.JSONObject

class PRhRechargeDialogFragment : AppCompatDialogFragment, View.OnClickListener {
    /**
     * 界面元素
     */
    private lateinit var viewPagerVipRecharge: PRhNoScrollViewPager
    private lateinit var rechargeTabView: TextView
    private lateinit var llGetCoin: LinearLayout
    private lateinit var rechargeOtherTabView: TextView
    private lateinit var tvGetCoin: TextView
    private lateinit var indicatorView: View
    private lateinit var closeBtn: ImageView
    private lateinit var titleView: TextView
    private lateinit var tvCurrentGold: TextView
    private lateinit var tvCoin: TextView
    private lateinit var tv_noti: PRhAutoVerticalScrollTextView
    private lateinit var constraintLayout: ConstraintLayout

    /**
     * Width of the first tab, measured after layout; the page listener multiplies it to slide the
     * indicator, and while it is still 0 the indicator stays put.
     */
    private var tabSize = 0
    /**
     * Set only when a web page is chosen; activity results from both the launcher and
     * onActivityResult are forwarded to it.
     */
    var webFragment: WebRechargeFragment? = null


    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Running tick counter used modulo the list size; with 3 entries and number 4 the shown entry
     * is index 1.
     */
    private var number: Long = 0
    private var created_in = ""
    private var lastPayList: List<String>? = null     //跑马灯数据
    /**
     * Each tick first drops any queued tick, so a second sendEmptyMessage from a later
     * getLastPayList restarts the cycle instead of running two loops side by side.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_WHAT_SHOW_RECHARGE_INFO -> try {
                    removeMessages(MESSAGE_WHAT_SHOW_RECHARGE_INFO)
                    tv_noti.next()
                    // With a null or empty list the loop still advances and reschedules, leaving
                    // the text unchanged.
                    if (lastPayList != null && lastPayList!!.size != 0) {
                        tv_noti.setText(Html.fromHtml("•" + lastPayList!![(number % lastPayList!!.size).toInt()]))
                    }
                    number++
                    sendEmptyMessageDelayed(MESSAGE_WHAT_SHOW_RECHARGE_INFO, 3000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Created on first use, so the provider is built only once a request is actually made.
     */
    private val rechargeApiProvider by lazy {
        RechargeApiProvider(this)
    }
    private var pagerPosition: Int = 1
    /**
     * Only set when the constructor receives an AppCompatActivity; while it is null, show() does
     * nothing and setWindowAttributes returns early.
     */
    private var activity: AppCompatActivity? = null

    constructor(context: Context?, createIn: String) {
        created_in = createIn
        if (context is AppCompatActivity){
            activity = context
        }
    }

    /**
     * The fragment framework recreates fragments through this empty constructor; such an instance
     * has no activity and an empty created_in.
     */
    constructor()

    /**
     * Called on every close path: the close button, dialog cancel and the web page's close
     * callback.
     */
    private fun closeAVChat() {
        CommonApp.avChatBridge?.endAvChat(activity)
    }

    private fun getLastPayList() {
        // The result is kept in a field, and the handler reads it on each tick.
        rechargeApiProvider.getLastPayList({ lastPayList ->
            // The response can arrive after the dialog is gone; the loop must not start again then.
            if (!isAdded) return@getLastPayList
            this.lastPayList = lastPayList
            handler.sendEmptyMessage(MESSAGE_WHAT_SHOW_RECHARGE_INFO)
        })
    }

    /**
     * The same formatted balance goes to both the large coin view and the header balance view.
     */
    private fun getMyCoin() {
        rechargeApiProvider.getMyCoinsInfo({ coinsInfo: CoinsInfo ->
            // 当前账户余额可能会超大，所以需要动态设置字体大小
            if (coinsInfo.coins > 100000000) {
                tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
            } else {
                tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
            }
            tvCoin.setText(OtherUtils.format3Num(coinsInfo.coins))
            tvCurrentGold.setText(OtherUtils.format3Num(coinsInfo.coins))
        })
    }

    /**
     * Must run before any other method touches the lateinit views; some IDs come from other
     * modules' R classes.
     */
    private fun inflateLayoutElement(inflate: View) {

        closeBtn = inflate.findViewById(R.id.ok)
        closeBtn.setOnClickListener(this)
        constraintLayout = inflate.findViewById(R.id.ce)
        // 标题
        titleView = inflate.findViewById<TextView>(com.torvalia.rtc.R.id.tvTitle)
        titleView.text = TranslateResource.getStringResources("recharge_amount")
        viewPagerVipRecharge = inflate.findViewById(R.id.c8n)
        //金币明细
        inflate.findViewById<View>(R.id.bii).setOnClickListener { H5.goldDetails() }

        rechargeTabView = inflate.findViewById(R.id.b23)
        llGetCoin = inflate.findViewById(R.id.any)
        rechargeOtherTabView = inflate.findViewById(R.id.b22)
        tvGetCoin = inflate.findViewById(R.id.bjd)
        tv_noti = inflate.findViewById(R.id.au8)
        tvCurrentGold = inflate.findViewById(R.id.bi9)

        tvCoin = inflate.findViewById(com.norravo.avchat.R.id.tvCoin)

        // Posted so the width is read after the first layout pass; measuredWidth is 0 before that.
        rechargeTabView.post { tabSize = rechargeTabView.measuredWidth }

        // Each tab jumps to its page by index; ViewPager clamps an index beyond the adapter's
        // count to the last page.
        rechargeTabView.setOnClickListener { viewPagerVipRecharge.setCurrentItem(0, true) }
        rechargeOtherTabView.setOnClickListener { viewPagerVipRecharge.setCurrentItem(1, true) }
        llGetCoin.setOnClickListener { viewPagerVipRecharge.setCurrentItem(2, true) }
        // Size is given in pixels from a dp conversion, so it follows the screen density rather
        // than the user's font scale.
        rechargeTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dp2px(18).toFloat())
        rechargeTabView.paint.setFakeBoldText(true)

        indicatorView = inflate.findViewById<View>(com.norravo.avchat.R.id.indicator)
        val gradient = GradientDrawable()
        gradient.setColor(Color.parseColor("#333333"))
        gradient.setCornerRadius(100f)
        indicatorView.background = gradient

    }

    private fun initPager(payType: String) {
        // Called from a network callback, which can return after the dialog is gone; then views
        // and childFragmentManager must not be used.
        if (!isAdded) return
        setupLayoutElement(payType)
        setupFragmentList(payType)
    }

    private fun initView(inflate: View) {
        inflateLayoutElement(inflate)
        // The listener is attached before any adapter exists, so the first page selection already
        // updates the tab styles.
        viewPagerVipRecharge.addOnPageChangeListener(MyPageChangeListener())
        initData()
        requestPayType()
        dialog?.setOnCancelListener{
            closeAVChat()
        }
        // Registered during onCreateView, which is before the fragment reaches STARTED, as the
        // result API requires.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (webFragment != null) {
                webFragment!!.activityResult(result)
            }
        }
    }

    /**
     * 获取用户的支付方式信息
     */
    private fun requestPayType() {
        // The loading popup is hidden in both the success and the failure callbacks.
        PopLoading.show(activity)
        rechargeApiProvider.getRechargeMode({ s ->
            PopLoading.hide()

            try {
                val obj = JSONObject(s)
                // optString yields an empty string for a missing key, so a missing and an empty
                // pay_url_mini both lead to the native or channel page.
                if (TextUtils.isEmpty(obj.optString("pay_url_mini"))) {
                    val payTypeUrl = ""
                    initPager(payTypeUrl)
                } else {
                    val payTypeUrl = obj.optString("pay_url_mini")
                    initPager(payTypeUrl)

                }

                // Both URLs are stored after the pager is built, so other screens can open the
                // full and half-height web top-up pages.
                PreferenceManager.getInstance().webTopUp = obj.optString("pay_url")
                PreferenceManager.getInstance().webTopUpHalf = obj.optString("pay_url_mini")
            } catch (e: JSONException) {
                e.printStackTrace()
                // A malformed response falls back to the same path as an empty URL.
                initPager("")
            }
        }, {
            PopLoading.hide()
            initPager("")
        })
    }

    /**
     * 设置window属性
     */
    private fun setWindowAttributes() {
        // Skipped for instances made by the empty constructor, leaving the default dialog window.
        if (activity == null) return

        val window = dialog!!.window!!
        window.setDimAmount(0.4f)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is the screen height minus 250dp; on a 2000px screen where 250dp is 750px the
        // dialog is 1250px tall.
        layoutParams.height = ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(250)
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setWindowAnimations(R.style.iw)
    }

    /**
     * Builds exactly one page: a web page for a non-empty URL, a web page with the argument
     * "channel" when the channel name ends in "google", else the native coins page.
     */
    private fun setupFragmentList(payType: String) {
        val fragmentList: MutableList<Fragment> = ArrayList()

        if (!TextUtils.isEmpty(payType)) {
            webFragment = WebRechargeFragment()
            val bundle = Bundle()
            bundle.putString("url", payType)
            bundle.putString("created_in", created_in)
            webFragment!!.setArguments(bundle)
            // The web page closes the dialog itself, since setupLayoutElement hides the close
            // button in that mode.
            webFragment!!.closeCallback = {
                this.dismiss()
                closeAVChat()
            }
            fragmentList.add(webFragment!!)
        } else if (ChannelLibrary.getCName().endsWith("google")) {
            webFragment = WebRechargeFragment()
            val bundle1 = Bundle()
            bundle1.putString("url", "channel")
            bundle1.putString("created_in", created_in)
            webFragment!!.arguments = bundle1
            webFragment!!.closeCallback = {
                this.dismiss()
                closeAVChat()
            }
            fragmentList.add(webFragment!!)
        } else {
            val rechargeCoinsFragment = PRhRechargeCoinsFragment.newInstance(created_in, true)
            // After a native payment succeeds, balance and recent-payment text are fetched again.
            rechargeCoinsFragment.setPaySuccessCallBack { this.initData() }
            fragmentList.add(rechargeCoinsFragment)
        }

        if (fragmentList.isNotEmpty()) {
            // childFragmentManager nests the page fragments in this dialog's lifecycle, so they go
            // away with it.
            val adapter = MyFragmentPageAdapter(childFragmentManager, fragmentList)
            viewPagerVipRecharge.adapter = adapter
            // Posted so the reset to page 0 runs after the adapter is attached.
            viewPagerVipRecharge.post { viewPagerVipRecharge.currentItem = 0 }
        }
    }

    private fun setupLayoutElement(payType: String) {
        // Web mode hides the title, close button and header balance; native mode shows them in a
        // dark or light style, using the same channel test as setupFragmentList.
        if (!TextUtils.isEmpty(payType)) {
            titleView.visibility = View.GONE
            closeBtn.visibility = View.GONE
            tvCurrentGold.visibility = View.GONE
            constraintLayout.setBackgroundColor(Color.parseColor("#111822"))
        } else {
            titleView.visibility = View.VISIBLE
            closeBtn.visibility = View.VISIBLE
            tvCurrentGold.visibility = View.VISIBLE
            if (ChannelLibrary.getCName().endsWith("google")) {
                constraintLayout.setBackgroundColor(Color.parseColor("#111822"))
                titleView.setBackgroundColor(Color.parseColor("#111822"))
                titleView.setTextColor(Color.parseColor("#FFFFFF"))
                tvCurrentGold.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                constraintLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                titleView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                titleView.setTextColor(Color.parseColor("#000000"))
                tvCurrentGold.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    /**
     * The country picker's result returns through activityResultLauncher to webFragment; before
     * initView the launcher is null and the call does nothing.
     */
    fun activityResult() {
        activityResultLauncher?.launch(Intent(activity, PRhSelectCountryActivity::class.java))
    }

    /**
     * Public so it can be called again after a payment; each call triggers both requests anew.
     */
    fun initData() {
        getMyCoin()
        getLastPayList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (webFragment != null) {
            webFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ok -> {
                this.dismiss()
                closeAVChat()
            }

            else -> {
            }
        }
    }

    /**
     * All setup, including the network requests, starts from here, so a recreated view repeats it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.layout_recharge_dialog_fragment, container, false)
        initView(inflate)
        return inflate
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the recent-payment loop; the isAdded check in getLastPayList keeps a late response
        // from restarting it.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is started, so it is sized here rather than in
        // onCreateView.
        setWindowAttributes()
    }

    fun setPagerPosition(position: Int) {
        this.pagerPosition = position
    }

    fun show() {
        // A null activity passes this check, but the null-safe transaction below then does
        // nothing.
        if (activity != null && activity!!.isDestroyed) {
            return
        }

        // Returns when a dialog of this type is already registered under the tag, so only one is
        // shown at a time.
        if (activity?.getSupportFragmentManager()?.findFragmentByTag("RechargeDialogFragment") != null) {
            val fragment =
                activity?.getSupportFragmentManager()?.findFragmentByTag("RechargeDialogFragment")
            if (fragment as PRhRechargeDialogFragment? != null) {
                return
            }
        }

        if (!isAdded) {
            // commitNow attaches the dialog synchronously and also works after the activity's
            // state is saved; any failure is reported rather than thrown.
            try {
                activity?.getSupportFragmentManager()?.beginTransaction()
                    ?.add(this, "RechargeDialogFragment")
                    ?.commitNowAllowingStateLoss()
            } catch (t: Throwable) {
                CrashReportHelper.report(t, CrashReportHelper.CrashLevel.ERROR, 1)
                t.printStackTrace()
            }
        }
    }

    /**
     * Holds the fixed page list built in setupFragmentList.
     */
    private inner class MyFragmentPageAdapter(
        fm: FragmentManager,
        private val fragmentList: MutableList<Fragment>
    ) :
        FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList.get(position)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the adapter is
            // notified of a change.
            return PagerAdapter.POSITION_NONE
        }
    }

    inner class MyPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The indicator slides with the scroll: with tabSize 200, position 1 and offset 0.5 it
            // moves to 300px.
            indicatorView.translationX = (tabSize * position + tabSize * positionOffset)
        }

        /**
         * Only the selected tab is bold; any position of 2 or more bolds the get-coin label.
         */
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    rechargeTabView.setTypeface(Typeface.DEFAULT_BOLD)
                    rechargeOtherTabView.setTypeface(Typeface.DEFAULT)
                    tvGetCoin.setTypeface(Typeface.DEFAULT)
                }

                1 -> {
                    rechargeOtherTabView.setTypeface(Typeface.DEFAULT_BOLD)
                    rechargeTabView.setTypeface(Typeface.DEFAULT)
                    tvGetCoin.setTypeface(Typeface.DEFAULT)
                }

                else -> {
                    rechargeOtherTabView.setTypeface(Typeface.DEFAULT)
                    rechargeTabView.setTypeface(Typeface.DEFAULT)
                    tvGetCoin.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Holds the message code that drives the recent-payment loop in the handler.
     */
    companion object {
        /**
         * 用来显示支付信息
         */
        private const val MESSAGE_WHAT_SHOW_RECHARGE_INFO = 199
    }
}
