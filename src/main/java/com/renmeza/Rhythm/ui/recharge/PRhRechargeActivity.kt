/*
 * Shows a recharge screen with the coin balance, a rotating ticker of recent payments and a pager
 * that holds the payment page. onCreate binds the views in initView, then initData reads the
 * intent extras and starts three RechargeApiProvider requests. The pay-mode reply decides what
 * initPager builds: a WebRechargeFragment for a returned pay_url, or a native
 * PRhRechargeCoinsFragment. A main-looper handler rotates the ticker every 3 seconds until
 * onDestroy clears it. onActivityResult forwards request code 4 to the web fragment and turns any
 * other result into a success or failure toast.
 */
package com.renmeza.Rhythm.ui.recharge

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.activity.webview.WebRechargeFragment
import com.belviria.common.base.BaseActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PayLogHandle
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.provider.RechargeApiProvider
import com.renmeza.Rhythm.tools.myview.PRhAutoVerticalScrollTextView
import com.renmeza.Rhythm.tools.myview.PRhNoScrollViewPager
import com.solrorel.vshow.channellibrary.ChannelLibrary
import org.json.JSONException
import org.json.JSONObject

/**
 *@name:充值界面
 */
class PRhRechargeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Source tag taken from the "from" extra and passed to the coins fragment; it is empty when
     * the extra is absent.
     */
    private var created_in: String? = ""
    /**
     * Page to select once the adapter is set; any value other than 0 or 1 falls back to page 0.
     */
    private var pagerPosition = 0
    private var isVisibleGoldCoinDetail = false
    private var vip_level: String? = ""
    private lateinit var rechargeTabView: TextView
    private var indicatorView: View? = null
    /**
     * Width of one tab in pixels; onPageScrolled multiplies it by the page position to place the
     * indicator.
     */
    private val tabSize: Int = ScreenUtil.dp2px(122)
    private lateinit var viewPagerVipRecharge: PRhNoScrollViewPager
    private val rechargeApiProvider by lazy {
        RechargeApiProvider(this)
    }
    private lateinit var tv_noti: PRhAutoVerticalScrollTextView
    /**
     * Running index into lastPayList, taken modulo the list size, so it never goes out of range
     * however far it counts.
     */
    private var number = 0L
    /**
     * Stays null until the recent-payment request answers, and the ticker only sets text once the
     * list is non-empty.
     */
    private var lastPayList: List<String>? = null
    private lateinit var tvCoin: TextView
    /**
     * Kept as a field so onActivityResult can pass request code 4 on to the web page.
     */
    var webFragment : WebRechargeFragment? = null

    /**
     * Nullable so onDestroy can drop it; every other caller uses handler?. so no message is sent
     * after destroy.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_WHAT_SHOW_RECHARGE_INFO -> try {
                    // Clears any pending tick first, so repeated sendEmptyMessage calls (initData
                    // runs again after a payment) still leave only one 3-second loop.
                    removeMessages(MESSAGE_WHAT_SHOW_RECHARGE_INFO)
                    tv_noti.next()
                    lastPayList?.let {
                        if (it.isNotEmpty()) {
                            // Example: with 3 entries and number = 4, index 4 % 3 = 1 shows the
                            // second entry.
                            tv_noti.setText(
                                Html.fromHtml("•" + it[(number % it.size).toInt()])
                            )
                        }
                    }
                    // Advances even when the list is empty, so rotation resumes at an offset once
                    // entries arrive.
                    number++
                    sendEmptyMessageDelayed(MESSAGE_WHAT_SHOW_RECHARGE_INFO, 3000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(PayLogHandle)
        setContentView(R.layout.activity_recharge)
        hideStatusBar()
        // initView must run before initData because the request callbacks use the lateinit views
        // tvCoin, tv_noti and viewPagerVipRecharge.
        initView()

        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the rotation loop so no queued tick touches views after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * A non-empty payType is a web pay URL: the header, back button and balance block are hidden
     * and the web page fills a white screen. An empty payType shows them, with a dark theme on
     * channels whose name ends in "google" and a light theme on the others.
     */
    private fun initPager(payType: String?){
        val rootView = findViewById<ConstraintLayout>(R.id.ce)
        val title = findViewById<TextView>(R.id.tvTitle)
        val backBtn = findViewById<ImageView>(R.id.ev)
        val lastContent = findViewById<ConstraintLayout>(R.id.l3)
        val statusBarPaddings = findViewById<View>(R.id.bey)
        if (!TextUtils.isEmpty(payType)){
            statusBarPaddings.visibility = View.GONE
            title.visibility = View.GONE
            backBtn.visibility = View.GONE
            lastContent.visibility = View.GONE
            rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }else{
            statusBarPaddings.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            backBtn.visibility = View.VISIBLE
            lastContent.visibility = View.VISIBLE
            if (ChannelLibrary.getCName().endsWith("google")) {
                rootView.setBackgroundColor(Color.parseColor("#111822"))
                title.setBackgroundColor(Color.parseColor("#111822"))
                title.setTextColor(Color.parseColor("#FFFFFF"))
                backBtn.setImageResource(R.drawable.icon_back_white)
            }else{
                rootView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                title.setBackgroundColor(Color.parseColor("#FFFFFF"))
                title.setTextColor(Color.parseColor("#000000"))
                backBtn.setImageResource(R.drawable.icon_back_black)
            }
        }
        val fragments = arrayListOf<Fragment>()
        if (!TextUtils.isEmpty(payType)){
            // Without a WebView only a toast appears, the list stays empty and the pager gets no
            // adapter.
            if (CommonApp.webViewInstalled){
                webFragment = WebRechargeFragment().apply {
                    this.arguments = Bundle().apply {
                        this.putString("url", payType)
                    }
                }
                fragments.add(webFragment!!)
            }else{
                ToastUtils.showToast(TranslateResource.getStringResources("no_install_webview"))
            }
        }else if (ChannelLibrary.getCName().endsWith("google")){
            if (!TextUtils.isEmpty(payType)){
                webFragment = WebRechargeFragment().apply {
                    this.arguments = Bundle().apply {
                        this.putString("url", "channel")
                    }
                }
                fragments.add(webFragment!!)
            }else{
                ToastUtils.showToast(TranslateResource.getStringResources("no_install_webview"))
            }
        }else {
            val coinsFragment = PRhRechargeCoinsFragment.newInstance(
                created_in, false, getIntent().getBooleanExtra("fast_recharge_dialog", false), isVisibleGoldCoinDetail
            )
            // After a payment, initData runs again, which refreshes the balance and the ticker and
            // rebuilds this pager.
            coinsFragment.setPaySuccessCallBack { initData() }
            fragments.add(coinsFragment)
        }
        // The adapter is only set when at least one page exists.
        if (fragments.isNotEmpty()){
            val adapter = MyFragmentPageAdapter(supportFragmentManager, fragments)
            viewPagerVipRecharge.setAdapter(adapter)
            // Selection is posted so it runs after the adapter has been laid out.
            viewPagerVipRecharge.post {
                when (pagerPosition) {
                    0 -> viewPagerVipRecharge.setCurrentItem(0)
                    1 -> viewPagerVipRecharge.setCurrentItem(1, false)
                    else -> viewPagerVipRecharge.setCurrentItem(0)
                }
            }
        }
    }

    private fun initView() {

        val statusBarView = findViewById<View>(R.id.bey)
        // Sizes the status-bar spacer to the real status-bar height so the content starts below
        // it.
        val params = statusBarView.layoutParams as ConstraintLayout.LayoutParams
        params.height = ScreenUtil.statusBarHeight
        statusBarView.layoutParams = params
        viewPagerVipRecharge = findViewById(R.id.c8n)
        rechargeTabView = findViewById(R.id.b23)
        rechargeTabView.setOnClickListener {
            viewPagerVipRecharge.setCurrentItem(0, true)
        }
        rechargeTabView.let {
            // Size is given in pixels (18dp converted) together with a fake-bold paint for the
            // selected look.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtil.dp2px(18).toFloat())
            it.paint.setFakeBoldText(true)
        }

        indicatorView = findViewById(R.id.a4v)
        tv_noti = findViewById(R.id.au8)
        tvCoin = findViewById(R.id.bhh)
        findViewById<View>(R.id.bii).setOnClickListener { H5.goldDetails() }

        indicatorView?.let {
            // White fill with a large corner radius draws the indicator as a rounded pill.
            val drawable = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 100f
            }
            it.background = drawable
        }

        findViewById<View>(R.id.ev).setOnClickListener(this)
        findViewById<View>(R.id.bes).setOnClickListener(this)
        viewPagerVipRecharge.addOnPageChangeListener(MyPageChangeListener())

        findViewById<TextView>(R.id.bii).text = TranslateResource.getStringResources("jinbi_detail")
        findViewById<TextView>(R.id.bnp).text = TranslateResource.getStringResources("residual_gold")
    }

    inner class MyPageChangeListener : ViewPager.OnPageChangeListener {
        private val mSelectTextSize: Int = ScreenUtil.dp2px(16)
        private val mNormalTextSize: Int = ScreenUtil.dp2px(14)

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (indicatorView != null) {
                // Example: at position 0 with offset 0.5 the indicator sits half a tab along, 61dp
                // converted to pixels.
                val mIndicatorMargin = tabSize * position + tabSize * positionOffset
                indicatorView!!.translationX = mIndicatorMargin
            }
        }

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                rechargeTabView.setTypeface(Typeface.DEFAULT_BOLD)
                rechargeTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize.toFloat())
            } else {
                rechargeTabView.setTypeface(Typeface.DEFAULT)
                rechargeTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize.toFloat())
            }
        }
    }

    private inner class MyFragmentPageAdapter(
        fm: FragmentManager,
        private val fragmentList: List<Fragment>
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = fragmentList.size
        override fun getItem(position: Int): Fragment = fragmentList[position]
        /**
         * POSITION_NONE makes the pager recreate its pages whenever the adapter reports a data
         * change instead of reusing the old ones.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    private fun requestLastPayList() {
        rechargeApiProvider.getLastPayList {
            lastPayList = it
            // Starts the ticker; running it more than once is harmless because the handler removes
            // the pending tick before it reschedules.
            handler?.sendEmptyMessage(MESSAGE_WHAT_SHOW_RECHARGE_INFO)
        }
    }

    private fun requestMyCoin() {
        rechargeApiProvider.getMyCoinsInfo {
            // Balances above 100,000,000 get 26dip text instead of 30dip so the longer formatted
            // number fits.
            if (it.coins >100000000){
                tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26f);
            }else {
                tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30f);
            }
            tvCoin.text = OtherUtils.format3Num(it.coins)
        }
    }

    private fun requestPayType(){
        // The loading popup is hidden in both the success and the failure callback, and also in
        // onPause.
        PopLoading.show(this)
        rechargeApiProvider.getRechargeMode({
            PopLoading.hide()
            try {
                val json = JSONObject(it)
                // optString returns "" for a missing key, so a reply without pay_url takes the
                // native coins path.
                initPager(json.optString("pay_url"))
                PreferenceManager.instance.webTopUp = json.optString("pay_url")
                PreferenceManager.instance.webTopUpHalf = json.optString("pay_url_mini")
            }catch (ex : JSONException){
                // A reply that cannot be parsed falls back to the native page, the same as a
                // failed request.
                initPager("")
            }
        },{
            PopLoading.hide()
            initPager("")
        })
    }

    /**
     * Public so the coins fragment's pay-success callback can re-run it; it reads the intent
     * extras again each time before starting the three requests.
     */
    fun initData() {
        created_in = if (intent.getStringExtra("from") != null) {
            intent.getStringExtra("from")
        } else {
            ""
        }

        pagerPosition = intent.getIntExtra("pagerPosition", 0)
        isVisibleGoldCoinDetail =
            intent.getBooleanExtra("isVisibleGoldCoinDetail", false)
        vip_level = intent.getStringExtra("vip_level")
        requestMyCoin()
        requestLastPayList()
        requestPayType()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 4 belongs to the web page, so it is passed on and the toast handling is
        // skipped.
        if (requestCode == 4) {
            webFragment?.onActivityResult(requestCode, resultCode, data)
            return
        }

        // With no result data no toast is shown.
        if (data == null) return;
        val payCode = data.getExtras()!!.getString("resultCode");
        // Only a "resultCode" of "success", in any case, counts as paid; empty or other values
        // show the unpaid message.
        if (!TextUtils.isEmpty(payCode) && payCode.equals("success", ignoreCase = true)) {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.pay_success), Toast.LENGTH_LONG)
        } else {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.unpay), Toast.LENGTH_LONG)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ev -> finish()
            // ev closes the screen and bes opens customer service.
            R.id.bes -> H5.customer(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading popup so it does not stay over the next screen when this one leaves
        // the foreground.
        PopLoading.hide()
    }

    companion object {
        /**
         * Message id for the ticker; it is used both to schedule ticks and to remove pending ones.
         */
        private const val MESSAGE_WHAT_SHOW_RECHARGE_INFO = 199
    }
}
