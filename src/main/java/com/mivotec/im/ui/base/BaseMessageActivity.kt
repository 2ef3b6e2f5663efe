/*
 * Hosts a subclass's contentView either full screen or, when CommonApp.liveBridge reports a live
 * activity on top, inside a panel styled as a dialog. onCreate picks the mode once and stores it
 * in isFullScreen, which every later step reads. In panel mode a global layout listener runs
 * setAutoHeight on each layout pass. That call grows the panel by the height the keyboard covers
 * and shrinks it back afterwards, using isShowingKeyboard so each change is applied once. The
 * listener is added in onCreate and removed in onDestroy, both only in panel mode.
 */
package com.mivotec.im.ui.base

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ThemeResources
import com.mivotec.im.databinding.ActivityMessageBaseBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseActivity
import com.belviria.common.utils.ScreenUtil
import listener.ChatEventListener

abstract class BaseMessageActivity : BaseActivity() {

    private val binding by lazy { ActivityMessageBaseBinding.inflate(layoutInflater) }

    private val rootView: View?
        get() {
            return window?.decorView?.rootView
        }

    private var isFullScreen = true

    private fun removeOnGlobalLayoutListener() {
        if (isFullScreen) return
        rootView?.run {
            this.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    private fun addOnGlobalLayoutListener() {
        if (isFullScreen) return
        rootView?.run {
            this.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    /**
     * Recomputed on each read as half the screen height plus the status bar, e.g. 2400 / 2 + 60 =
     * 1260 px.
     */
    private val dialogHeight: Int
        get() {
            return ScreenUtil.screenHeight / 2 + ScreenUtil.statusBarHeight
        }

    private var isShowingKeyboard = false

    /**
     * 分析根布局与可见区域的偏差，估算偏差大于屏幕的20%，默认是键盘弹起了
     */
    private fun setAutoHeight() {
        // Example: a root 2000 px tall with a visible frame from 0 to 1200 gives hiddenHeight 800,
        // which is above the 400 px threshold, so the panel becomes 1260 + 800 = 2060 px; only a
        // change into or out of the keyboard state touches the layout params.
        rootView?.run {
            val rootViewHeight = this.height
            val rect = Rect()
            this.getWindowVisibleDisplayFrame(rect)
            val bottom = rect.bottom
            val top = rect.top
            val height = bottom - top
            val hiddenHeight = rootViewHeight - height
            if (hiddenHeight > rootViewHeight * 0.2) {
                if (!isShowingKeyboard) {
                    isShowingKeyboard = true
                    binding.dialogViewParent.run {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = dialogHeight + hiddenHeight
                        this.layoutParams = layoutParams
                    }
                }
            } else {
                if (isShowingKeyboard) {
                    isShowingKeyboard = false
                    binding.dialogViewParent.run {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = dialogHeight
                        // When the keyboard closes and the subclass implements ChatEventListener,
                        // it is asked to scroll to the bottom after 400 ms, which gives the
                        // shrunken panel time to lay out.
                        if (this@BaseMessageActivity is ChatEventListener) {
                            val activity=this@BaseMessageActivity
                            this.postDelayed({
                                (activity as ChatEventListener).scrollToBttom()
                            }, 400)
                        }
                        this.layoutParams = layoutParams
                    }
                }
            }

        }
    }

    /**
     * Kept as one lazy instance so that removeOnGlobalLayoutListener removes the same object that
     * was added.
     */
    private val onGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            setAutoHeight()
        }
    }

    fun topInLiveActivity(): Boolean {
        return !isFullScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null bridge counts as not being in a live activity, which gives full-screen mode; the
        // theme is set before super.onCreate so the window is created with it.
        isFullScreen = !(CommonApp.liveBridge?.topInLiveActivity() ?: false)
        if (isFullScreen) {
            setTheme(ThemeResources.AppTheme)
        } else {
            setTheme(ThemeResources.DialogActivityTheme)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!isFullScreen) {
            val height = dialogHeight
            val width = ScreenUtil.screenWidth
            binding.dialogViewParent.visibility = View.VISIBLE
            val viewParent = binding.dialogViewParent
            val layoutParams = viewParent.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = height
            layoutParams.width = width * 1
            binding.dialogViewParent.addView(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            viewParent.layoutParams = layoutParams
            // Tapping outside the panel closes the activity; the empty listener on the panel
            // consumes taps inside it so they do not reach the root.
            binding.root.setOnClickListener {
                finish()
            }
            binding.dialogViewParent.setOnClickListener {
            }
            addOnGlobalLayoutListener()
        } else {
            binding.root.addView(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    abstract val contentView: View

    override fun onDestroy() {
        super.onDestroy()
        removeOnGlobalLayoutListener()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
    }
}
