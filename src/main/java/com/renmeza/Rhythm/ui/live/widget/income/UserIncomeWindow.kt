/*
 * Shows a draggable floating income badge as an application-level window over a FragmentActivity,
 * and fills it from the income cached in UserIncomeWindowManager.currentUserIncome. show calls
 * initView, which inflates the binding, adds its root through createWindow, shows placeholders and
 * then starts getData to refresh that cache. Tapping the badge reloads income under a loading
 * pop-up and opens the detail dialog. Each drag writes the position to
 * UserIncomeWindowManager.drawX and drawY, so a recreated badge reopens where it was left. dismiss
 * closes the dialog and removes the view while isShowing reports that the root still has a parent.
 */
package com.renmeza.Rhythm.ui.live.widget.income

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belviria.common.utils.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.api.entity.UserIncome
import com.renmeza.Rhythm.databinding.LayoutUserIncomeWindowBinding
import com.renmeza.Rhythm.ui.avchat.AvChatRepository
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The activity provides the window service, the inflater and the lifecycleScope, so income
 * collection is cancelled when the activity is destroyed.
 */
class UserIncomeWindow(private val context: FragmentActivity) {
    private val repository  by lazy{ AvChatRepository() }
    /**
     * Created on the first tap, reused by later taps and cleared by dismiss.
     */
    private var userIncomeDetailDialog:UserIncomeDetailDialog?=null
    private fun createWindow(rootView: View) {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // FLAG_NOT_FOCUSABLE leaves input focus with the activity underneath, and
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, though dragging
        // clamps it back inside.
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSPARENT
        )
        // Replaces the TRANSPARENT format passed to the constructor.
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.START or Gravity.TOP
        // A value of -1 in either coordinate means no saved position, so the default corner is
        // used.
        if (UserIncomeWindowManager.drawX != -1 && UserIncomeWindowManager.drawY != -1) {
            layoutParams.x = UserIncomeWindowManager.drawX
            layoutParams.y = UserIncomeWindowManager.drawY
        } else {
            // Default placement is getDp(90) + getDp(20) above the vertical middle, e.g. on a 2000
            // px screen y = 1000 − getDp(90) − getDp(20).
            layoutParams.y = ScreenUtil.getScreenHeight() / 2 - getDp(90) - getDp(20)
            if (OtherUtils.isRtl()) {
                layoutParams.x = getDp(6)
            } else {
                // With a 1080 px wide screen this gives x = 1080 − getDp(70) − getDp(6), a 6 dp
                // gap from the right edge for a badge about 70 dp wide.
                layoutParams.x = ScreenUtil.getScreenWidth() - getDp(70) - getDp(6)
            }
        }
        setTouchEvent(rootView, layoutParams, windowManager)
        // The guard keeps an already attached root from being added a second time.
        if (!rootView.isAttachedToWindow) windowManager.addView(rootView, layoutParams)
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchEvent(
        rootView: View,
        layoutParams: WindowManager.LayoutParams,
        windowManager: WindowManager
    ) {
        // These values are captured by the listener below, so each created window tracks its own
        // drag.
        var lastX = 0
        var lastY = 0
        // Position of the initial press, used to tell a drag from a click
        var initDownX = 0
        var initDownY = 0
        rootView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                        initDownX = lastX
                        initDownY = lastY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val nlastX = event.rawX
                        val nlastY = event.rawY
                        // Raw coordinates are screen-based, so they stay steady while the window
                        // moves, and each move adds only the change since the previous event.
                        val dX = nlastX - lastX
                        val dY = nlastY - lastY
                        layoutParams.x = layoutParams.x + dX.toInt()
                        layoutParams.y = layoutParams.y + dY.toInt()
                        // 限制不可超出屏幕高度
                        val maxHeight: Int = ScreenUtil.getScreenHeight() - rootView.getMeasuredHeight()
                        val maxWidth: Int = ScreenUtil.getScreenWidth() - rootView.getMeasuredWidth()
                        if (layoutParams.x < 0) {
                            layoutParams.x = 0
                        }
                        if (layoutParams.x > maxWidth) {
                            layoutParams.x = maxWidth
                        }
                        if (layoutParams.y < 0) {
                            layoutParams.y = 0
                        }
                        if (layoutParams.y > maxHeight) {
                            layoutParams.y = maxHeight
                        }
                        windowManager.updateViewLayout(rootView, layoutParams)
                        lastX = nlastX.toInt()
                        lastY = nlastY.toInt()
                        // Saved on every move, so a later createWindow reopens at the last dragged
                        // spot.
                        UserIncomeWindowManager.drawX = layoutParams.x
                        UserIncomeWindowManager.drawY = layoutParams.y
                    }
                    MotionEvent.ACTION_UP -> {
                        val upX = event.rawX - initDownX
                        val upY = event.rawY - initDownY
                        // A drag of more than 5 px is consumed here, so no click fires. Down at
                        // (100,100) and up at (104,103) still counts as a tap; up at (110,100)
                        // does not.
                        if (abs(upX) > 5f || abs(upY) > 5f) {
                            return true
                        }
                    }
                }
                // Returning false lets the view's own touch handling run, which is what delivers
                // the onClick set in initView.
                return false
            }
        })
    }
    @SuppressLint("SetTextI18n")
    internal fun setValue() {
        // Does nothing before anything is cached, and a null money or dollar leaves that text
        // unchanged.
        UserIncomeWindowManager.currentUserIncome?.let { userIncome ->
            userIncome.money?.let {
                binding?.tvIncomeCoin?.setText(it)
            }
            userIncome.dollar?.let {
                // E.g. a dollar value of "1.2" is shown as "≈$1.2".
                binding?.tvIncomeDollar?.setText("≈$"+it)
            }
        }
    }

    private fun showAvChatIncomeDetailDialog() {
        if(userIncomeDetailDialog == null){
            userIncomeDetailDialog = UserIncomeDetailDialog()
        }
        // The loading pop-up is hidden once a success or failed result arrives.
        PopLoading.show(context)
        val income = repository.getIncome()
        context.lifecycleScope.launch {
            income.collect {
                if (it is NetworkResult.SuccessResult) {
                    // A failed cast or dialog error is printed and written through
                    // GiftProvider.bridge.
                    runCatching {
                        val userIncome = it.data as UserIncome
                        PopLoading.hide()
                        UserIncomeWindowManager.currentUserIncome = userIncome
                        setValue()
                        // E.g. money "120" and dollar "1.2" give the dialog text "120≈$1.2".
                        userIncomeDetailDialog?.show(context,"${userIncome.money}"+"≈$"+"${userIncome.dollar}")
                        // Once the cache is refreshed, the manager decides whether the badge
                        // stays.
                        UserIncomeWindowManager.handleShowOrDismiss()
                    }.onFailure {
                        it.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: ${it}")
                    }
                }
                if (it is NetworkResult.FailedResult) {
                    it.throwable
                    PopLoading.hide()
                }
            }
        }
    }
    /**
     * Set by initView and kept after dismiss, so isShowing depends on the root's parent rather
     * than on this field being null.
     */
    private var binding: LayoutUserIncomeWindowBinding?=null
    /**
     * The detail dialog is closed and dropped first, even when the badge itself is no longer
     * showing.
     */
    fun dismiss(){
        try {
            userIncomeDetailDialog?.dialog?.let {
                if (it.isShowing){
                    userIncomeDetailDialog?.dismiss()
                }
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        userIncomeDetailDialog = null
        if(!isShowing())return
        try {
            val manager: ViewManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Exceptions from removeView are printed rather than thrown.
            binding?.root?.let { manager.removeView(it) }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * Follows the same path as a tap but shows no loading pop-up and no dialog.
     */
    fun getData(){
        val income = repository.getIncome()
        context.lifecycleScope.launch {
            income.collect {
                if (it is NetworkResult.SuccessResult) {
                    runCatching {
                        val userIncome = it.data as UserIncome
                        UserIncomeWindowManager.currentUserIncome = userIncome
                        setValue()
                        UserIncomeWindowManager.handleShowOrDismiss()
                    }.onFailure {
                        it.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: ${it}")
                    }
                }
            }
        }
    }
    fun initView() {
        // Removes a badge that is still showing before inflating a new one, so two badges never
        // stack.
        if(isShowing()){
            dismiss()
            binding = null
        }
        binding =LayoutUserIncomeWindowBinding.inflate(LayoutInflater.from(context))
        val inflate = binding!!
        // The window is added before the texts are set, so placeholders show until setValue and
        // getData fill them in.
        createWindow(inflate.root)
        inflate.tvIncomeCoin.setText("--")
        inflate.tvIncomeCoin.setTypeface(
            FontsUtil.dDINExpBold
        )
        inflate.tvIncomeDollar.setTypeface(
            FontsUtil.dDINExpRegular
        )
        inflate.tvIncomeDollar.setText("--")
        inflate.root.onClick {
            showAvChatIncomeDetailDialog()
        }
        // Shows the cached income at once, and getData then replaces it with fresh data.
        setValue()
        getData()
    }
    fun isShowing(): Boolean {
        // Showing from addView on (the window manager is its parent at once; it is attached only
        // at the next frame) until removeView; false when nothing has been inflated yet.
        return binding?.root?.parent != null
    }
    fun show() {
        // Exceptions from inflating or adding the window are printed and swallowed.
        try {
            initView()
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }
}
