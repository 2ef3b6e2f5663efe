/*
 * Shows a small "latest login" arrow above the login button that matches the mode last saved in
 * preferences. Companion-level state holds a weak reference to the current activity and one cached
 * ArrowView, so popLastTimeLoginWidget must run first to record the activity before updateTextView
 * can move anything. Placement runs from the stored mode to a target view; that view's on-screen
 * position and the arrow's measured size give FrameLayout margins inside the activity's content
 * view. Text set before the arrow exists is deferred by a flag, and dispose drops both the
 * activity and the arrow.
 */
package com.renmeza.Rhythm.tools.myview.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.then
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.ui.login.helper.AnimViewHelper
import java.lang.ref.WeakReference

class PopupHelper {
    companion object {
        /**
         * Weak, so the static companion does not keep a finished activity alive; every lookup goes
         * through get() and handles null.
         */
        private var activityReference: WeakReference<Activity>? = null
        private fun getContentView(): ViewGroup? {
            return activityReference?.get()?.findViewById(android.R.id.content)
        }

        private var mArrowView: ArrowView? = null
        /**
         * Set when updateTextView runs before any ArrowView exists and cleared the next time the
         * arrow is shown; the deferred text applied then is the translated "latest_login" string,
         * not the string first passed.
         */
        private var shouldUpdateTextViewLater: Boolean = false

        /**
         * Callers measure the arrow first, because measuredWidth and measuredHeight are read here.
         * Both callers reach this only with a non-null view, so the v!! below does not throw on
         * their paths.
         */
        private fun getLayoutParams(v: View?, arrowView: ArrowView): FrameLayout.LayoutParams {
            val currentLoginMode = getLastTimeLoginMode()
            //相对于父控件的右边边缘距离
            val maxWith = ScreenUtil.getScreenWidth()
            val location = IntArray(2)
            v!!.getLocationOnScreen(location)

            val toRightLimit = OtherUtils.isRtl().then(
                maxWith - location[0] - v.width
            ) ?: (location[0] + v.width)

            // On the LTR fallback branches, with a 1080px screen and a target at x=100 that is
            // 200px wide, toRightLimit is 300; the default case gives startDistance 780 - 21dp, so
            // marginStart = 300 + 21dp - arrowWidth and the arrow's end edge sits 21dp past the
            // target's right edge, while GOOGLE gives 780 + 8dp and puts that edge 8dp inside it.
            var startDistance = when (currentLoginMode) {
                LoginMode.GOOGLE ->
                    //Google的箭头需要往左边偏移
                    OtherUtils.isRtl().then(
                        toRightLimit - ScreenUtil.dp2px(8)
                    ) ?: (maxWith - toRightLimit + ScreenUtil.dp2px(8))

                else ->
                    //默认箭头默认要移动的距离
                    OtherUtils.isRtl().then(
                        location[0] - v.width + ScreenUtil.dp2px(21)
                    ) ?: (maxWith - toRightLimit - ScreenUtil.dp2px(21))
            }

            // topMargin puts the arrow's bottom 2dp below the target's top so it overlaps the
            // button slightly; both margins are screen coordinates used as offsets within the
            // content view.
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            //距离屏幕顶部
            lp.topMargin = location[1] - arrowView.measuredHeight + ScreenUtil.dp2px(2)
            //继续计算左右拿到Margin
            lp.marginStart = maxWith - arrowView.measuredWidth - startDistance


            return lp
        }

        /**
         * NOSET or any other value yields null, which makes both callers return without showing or
         * moving the arrow.
         */
        private fun getTargetView(lastTimeLoginMode: Int, rootActivity: Activity): View? {
            return when (lastTimeLoginMode) {
                LoginMode.GOOGLE -> rootActivity.findViewById(R.id.a1f)
                LoginMode.FACEBOOK -> rootActivity.findViewById<View>(R.id.wd)
                LoginMode.PHONE -> rootActivity.findViewById(R.id.ahu)
                LoginMode.ACCOUNT -> rootActivity.findViewById<View>(R.id.abh)
                LoginMode.EMAIL -> rootActivity.findViewById<View>(R.id.ae4)
                else -> null
            }
        }

        /**
         * Reuses the one cached arrow across calls; a new one is built from the target's context
         * only on first use or after dispose.
         */
        private fun initialTextView(it: View): ArrowView {
            return mArrowView ?: ArrowView(it.context).also {
                mArrowView = it
            }
        }

        private fun popLastTimeLogin(v: View?) {
            //在Activity实例仍然存在时才开始
            val activity = activityReference?.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            //弱引用目标控件
            val vRef = WeakReference(v).get() ?: return
            //检查根布局
            val contentParent = getContentView() ?: return
            initialTextView(vRef).apply {
                if (shouldUpdateTextViewLater) {
                    setTextView(TranslateResource.getStringResources("latest_login"))
                    shouldUpdateTextViewLater = false
                }
            }.apply {
                            // measure(0,0) passes UNSPECIFIED specs, so the arrow reports its
                            // wrap-content size for getLayoutParams.
                            measure(0,0)

                val lp = getLayoutParams(v, this)
                    // The cached arrow may still be attached to this or an earlier content view,
                    // and addView throws if the child already has a parent, so it is detached
                    // first.
                    if (contentParent.indexOfChild(this) >= 0) {
                        contentParent.removeView(this)
                    }
                    if (parent != null) {
                        (parent as ViewGroup).removeView(this)
                    }

                contentParent.addView(this, lp)
            }
        }
        fun dispose(){
            activityReference?.clear()
            activityReference=null
            mArrowView=null
        }

        /**
         * Any stored value outside the five real modes reads as NOSET.
         */
        fun getLastTimeLoginMode(): Int {
            val mode = when (PreferenceManager.getInstance().lastTimeLoginMode) {
                LoginMode.GOOGLE -> LoginMode.GOOGLE
                LoginMode.FACEBOOK -> LoginMode.FACEBOOK
                LoginMode.PHONE -> LoginMode.PHONE
                LoginMode.ACCOUNT -> LoginMode.ACCOUNT
                LoginMode.EMAIL -> LoginMode.EMAIL
                else -> LoginMode.NOSET
            }
            return mode;
        }

        fun hideView() {
            mArrowView?.visibility = View.GONE
            AnimViewHelper.fadeOut(mArrowView, 200, true)
        }

        /**
         * Each call replaces the stored activity; a null activity leaves nothing to look up, so
         * nothing is shown.
         */
        @MainThread
        fun popLastTimeLoginWidget(activity:Activity?) {
            activityReference=WeakReference(activity)

            activityReference?.get()?.let {
                val currentMode = getLastTimeLoginMode()
                val target = getTargetView(currentMode,it)
                popLastTimeLogin(target)
            }
        }


        /**
         * Matches case-sensitive substrings in this order, so a type containing both "google" and
         * "email" saves GOOGLE; an unmatched type maps to NOSET and leaves the stored mode
         * unchanged.
         */
        fun saveLastTimeLoginMode(type: String) {
            saveLastTimeLoginMode(
                when {
                    type.contains("google") -> LoginMode.GOOGLE
                    type.contains("facebook") -> LoginMode.FACEBOOK

                    type.contains("phone") -> LoginMode.PHONE
                    type.contains("userid") -> LoginMode.ACCOUNT
                    type.contains("email") -> LoginMode.EMAIL
                    else -> LoginMode.NOSET
                }


            )
        }

        private fun saveLastTimeLoginMode(
            @LoginMode lastTimeLoginMode: Int
        ) {
            if (lastTimeLoginMode == LoginMode.NOSET) {
                return
            }
            PreferenceManager.getInstance().lastTimeLoginMode = lastTimeLoginMode
        }

        fun showView() {
            mArrowView?.visibility = View.VISIBLE
            AnimViewHelper.fadeIn(mArrowView, 200, true)
        }

        /**
         * apply returns its non-null receiver, so the run block fires only when no arrow exists
         * yet. The returns inside are non-local and leave updateTextView entirely when the content
         * view or target is missing, after the text has already been set.
         */
        fun updateTextView(str: String) {
            mArrowView?.apply {
                setTextView(str)
                // New text changes the arrow's width, and marginStart subtracts that width, so the
                // arrow is measured again before the layout params are rebuilt.
                measure(0,0)
                val parent = getContentView() ?: return
                activityReference?.get()?.let {activity->
                        val target = getTargetView(getLastTimeLoginMode(), activity) ?: return
                        parent.updateViewLayout(
                            mArrowView,
                            getLayoutParams(target, this)
                        )

                }


            } ?: run {
                shouldUpdateTextViewLater = true
            }
        }
    }
}
