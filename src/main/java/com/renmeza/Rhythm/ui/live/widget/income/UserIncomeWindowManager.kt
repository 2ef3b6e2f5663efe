/*
 * Shows a floating income window over the current activity or removes it, holding one window
 * reference at a time. Callers set currentUserIncome first; handleShowOrDismiss then either shows
 * the window on the top activity or dismisses it. checkShow runs the filter before building a new
 * window, and draw coordinates are shared state kept here.
 */
package com.renmeza.Rhythm.ui.live.widget.income

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.belviria.common.activity.webview.MyWebTransparentActivity
import com.belviria.common.base.ActivityList
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.model.SystemSkinModel
import com.renmeza.Rhythm.api.entity.UserIncome
import com.renmeza.Rhythm.ui.login.PRhPerfectInfoActivity
import com.renmeza.Rhythm.ui.start.PRhStartActivity

object UserIncomeWindowManager {
    private var userIncomeWindow: UserIncomeWindow? = null
    /**
     * Starts at -1 and lives in the manager, so it survives dismiss() dropping the window.
     */
    var drawX = -1
    var drawY = -1

    var currentUserIncome: UserIncome? = null
    /**
     * Returns true when the window must not appear; checks run in order and the first match wins.
     */
    private fun isFilter(context: Activity): Boolean {
        //  过滤大多数界面
        if (context !is FragmentActivity) {
            return true
        }
        //  无用户直接不显示
        if (PreferenceManager.getInstance().userId <= 0) {
            return true
        }
        if (currentUserIncome == null || !currentUserIncome!!.isShowFloatWindow()) {
            return true
        }
        if (context is PRhStartActivity) {
            return true
        }
        if (context is PRhPerfectInfoActivity) {
            return true
        }

        val topShowingUrl = ActivityList.getTopShowingUrl()
        // With no URL on top there is no page to exclude, so the window is allowed.
        if (topShowingUrl.isNullOrEmpty()) {
            return false
        }
        //  提现中心，收益明细不显示
        if (topShowingUrl.contains("/withdraw")) {
            return true
        }

        if (topShowingUrl.contains("/integral_details")) {
            return true
        }

        //  金币明细的链接不显示
        if (topShowingUrl ==
            (SystemSkinHelper.getSystemSkinModeLiveData().value as? SystemSkinModel)?.pages?.gold_details?.main?.action?.params?.link) {
            return true
        }

        if (context is MyWebTransparentActivity) {
            return true
        }
        return false
    }

    fun checkShow(context: Activity) {
        if (isFilter(context)) {
            return
        }
        // Dismissing and nulling first makes the null check below always build a new window bound
        // to this activity.
        dismiss()
        if (userIncomeWindow == null) {
            userIncomeWindow = UserIncomeWindow(context as FragmentActivity)
        }
        userIncomeWindow?.show()
    }

    fun dismiss() {
        userIncomeWindow?.dismiss()
        userIncomeWindow = null
    }

    fun handleShowOrDismiss() {
        if (currentUserIncome != null && currentUserIncome!!.isShowFloatWindow()) {
            // Returning here avoids rebuilding a window that is already visible.
            if (userIncomeWindow != null && userIncomeWindow!!.isShowing()) {
                return
            }
            val activity = ActivityList.getTopActivity()
            activity?.let {
                checkShow(it)
            }
        } else {
            UserIncomeWindowManager.dismiss()
        }
    }

    fun refreshData() {
        // Does nothing when no window exists.
        userIncomeWindow?.getData()
    }
}
