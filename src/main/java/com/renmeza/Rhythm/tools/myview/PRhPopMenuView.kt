/*
 * Builds and shows a bottom-anchored dialog that lists text menu rows, reached through the shared
 * instance from getInstance. Callers chain addMenu calls, which fill unset options from the
 * current defaults and queue MenuItem entries in menuArr, and then call show. show builds the
 * dialog once, creates one TextView per item with divider views between rows, and appends a cancel
 * row if requested. Clicking a row, calling close, or dismissing the dialog clears menuArr and
 * drops the dialog and the shared instance, so the next getInstance starts empty.
 */
package com.renmeza.Rhythm.tools.myview

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

/**
 * 底部菜单列表
 */
class PRhPopMenuView {
    /**
     * One queued row; its defaults are copied from the outer view's fields when the item is
     * created, so later setter calls do not change items already added.
     */
    inner class MenuItem {
        var itemHeight = this@PRhPopMenuView.itemHeight
        var gravity = this@PRhPopMenuView.gravity
        var text_Size = this@PRhPopMenuView.textSize
        var name: String? = null
        var event: View.OnClickListener? = null
        /**
         * Zero means the row keeps the dialog background; any other value is a color resource id.
         */
        var bg_color = 0

        var text_color = this@PRhPopMenuView.textColor
        /**
         * Height in pixels of the divider drawn below this row, or above it when it is the cancel
         * row.
         */
        var lyoutMargin = 1
    }

    /**
     * Defaults for new rows; getInstance puts these same values back on every call.
     */
    private var itemHeight = ScreenUtil.dp2px(56)
    private var gravity = Gravity.CENTER

    private var textColor = R.color.black
    private var textSize = 16
    private var lineColor = R.color.black9
    private var bgColor = R.color.white
    private var layoutmargin = 1

    fun setBgColor(bgcolor: Int): PRhPopMenuView {
        bgColor = bgcolor
        return this
    }

    fun setLineColor(color: Int): PRhPopMenuView {
        lineColor = color
        return this
    }

    fun setTextColor(color: Int): PRhPopMenuView {
        textColor = color
        return this
    }

    /**
     * Rows in display order; it is cleared on close, on dismiss, or when a row is added while an
     * old dialog still exists.
     */
    private val menuArr: ArrayList<MenuItem>? = ArrayList()
    /**
     * Non-null once show has built the dialog; later show calls reuse it without rebuilding the
     * rows.
     */
    private var win: Dialog? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?): PRhPopMenuView {
        onDismissListener = dismissListener
        return this
    }

    fun addMenu(
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PRhPopMenuView {
        // Each shorter overload passes the current default for one more option to the next one, so
        // addMenu("Share", l) ends up as addMenu(gravity, itemHeight, textSize, layoutmargin,
        // textColor, "Share", l).
        return addMenu(textColor, menuName, clickListener)
    }

    fun addMenu(
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PRhPopMenuView {
        return addMenu(layoutmargin, textColor, menuName, clickListener)
    }

    /**
     * 设置分割线粗细
     */
    fun addMenu(
        linemargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PRhPopMenuView {
        return addMenu(textSize, linemargin, textColor, menuName, clickListener)
    }

    /**
     * 设置菜单文字大小
     */
    fun addMenu(
        textSize: Int,
        linemargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PRhPopMenuView {
        return addMenu(itemHeight, textSize, linemargin, textColor, menuName, clickListener)
    }

    /**
     * 设置菜单高度
     */
    fun addMenu(
        menuHeight: Int,
        textSize: Int,
        linemargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PRhPopMenuView {
        return addMenu(gravity, menuHeight, textSize, linemargin, textColor, menuName, clickListener)
    }

    /**
     * 设置菜单对齐方式
     */
    fun addMenu(
        align: Int,
        menuHeight: Int,
        textSize: Int,
        linemargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PRhPopMenuView {
        // If a dialog from an earlier show still exists and its Activity is alive, it is dismissed
        // and the old rows are dropped, so the new item starts a fresh menu.
        if (win != null) {
            val context: Context? = win?.getContext()
            if (context is Activity && !context.isFinishing) {
                win?.dismiss()
                win = null
                menuArr!!.clear()
            }
        }
        // An item with no name or no listener is silently skipped and the builder is still
        // returned.
        if (menuName != null && clickListener != null) {
            val item = MenuItem()
            item.name = menuName
            item.event = clickListener
            item.lyoutMargin = linemargin
            // A text color of 0 keeps the default that MenuItem copied from the view.
            if (textColor != 0) {
                item.text_color = textColor
            }
            item.text_Size = textSize
            item.itemHeight = menuHeight
            item.gravity = align
            menuArr!!.add(item)
        }
        return this
    }

    fun setHasCancelItem(cancelItem: Boolean): PRhPopMenuView {
        hasCancelItem = cancelItem
        return this
    }

    private var hasCancelItem = false
    /**
     * The context argument is not used; the cancel row gets an 8dp divider above it, gray text and
     * a no-op listener, so tapping it only closes the dialog through show's click wrapper.
     */
    fun addCancelItem(context: Context?) {
        addMenu(
            ScreenUtil.dp2px(8),
            R.color.gray_3,
            TranslateResource.getStringResources(R.string.cancel),
            View.OnClickListener {})
    }

    /**
     * 弹窗弹出的时候添加了弹出动画
     */
    fun show(context: Context?) {
        if (win == null) {
            // The context is force-unwrapped here, so a null context throws when no dialog exists
            // yet.
            win = Dialog(context!!, R.style.kd)
            win?.setContentView(R.layout.customview_popmenu_view)
            val window: Window? = win?.getWindow()
            if (window != null) {
                val wlp = window.attributes
                wlp.width = LayoutParams.MATCH_PARENT
                wlp.height = LayoutParams.WRAP_CONTENT
                wlp.gravity = Gravity.BOTTOM
                window.attributes = wlp

                //添加动画
                window.setWindowAnimations(R.style.a5b)
            }
            val menuView: LinearLayout? = win?.findViewById<LinearLayout>(R.id.b2p)
            menuView?.setBackgroundResource(R.drawable.shape_pop_menu_bg)
            val bgDrawable: Drawable? = menuView?.getBackground()
            (bgDrawable as GradientDrawable).setColor(context.getResources().getColor(bgColor))
            // The cancel row is appended only while the dialog is built, so it always ends up last
            // in menuArr.
            if (hasCancelItem) {
                addCancelItem(context)
            }

            var count = 0
            for (item2 in menuArr!!) {
                count++

                //计算菜单的实际高度
                val lp = LinearLayout.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    item2.itemHeight
                )
                //生成菜单对象
                val menu = TextView(context)
                menu.setLayoutParams(lp)
                menu.gravity = item2.gravity
                menu.text = item2.name
                // The one-argument setTextSize takes the size in sp.
                menu.setTextSize(item2.text_Size.toFloat())
                menu.setTextColor(context.getResources().getColor(item2.text_color))
                if (item2.bg_color != 0) {
                    menu.setBackgroundColor(context.getResources().getColor(item2.bg_color))
                }
                // The dialog is closed before the item's listener runs, so the listener sees
                // menuArr already cleared and the shared instance reset.
                menu.setOnClickListener { v: View? ->
                    // 关闭弹窗后执行事件
                    close(context)
                    item2.event!!.onClick(v)
                }
                //取消按钮上方加一条分割线
                if (hasCancelItem && count == menuArr?.size) {
                    val splitLineLayoutCancel = LinearLayout.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        item2.lyoutMargin
                    )
                    val splitLineCancel = View(context)
                    splitLineCancel.setLayoutParams(splitLineLayoutCancel)
                    splitLineCancel.setBackgroundColor(context.getResources().getColor(lineColor))
                    menuView?.addView(splitLineCancel)
                }
                menuView?.addView(menu)
                //菜单之间加一条分割线
                if (count < menuArr!!.size) {
                    val splitLineLayout = LinearLayout.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        item2.lyoutMargin
                    )
                    val splitLine = View(context)
                    splitLine.setLayoutParams(splitLineLayout)
                    splitLine.setBackgroundColor(context.getResources().getColor(lineColor))
                    menuView?.addView(splitLine)
                }
            }
        }
        // The listener is set again on every show call; for a live Activity it resets the same
        // state as close and then forwards to any listener the caller set.
        win!!.setOnDismissListener(DialogInterface.OnDismissListener setOnDismissListener@{ di: DialogInterface? ->
            if (context is Activity && !context.isFinishing) {
                menuArr?.clear()
                if (win != null) {
                    win = null
                }
                _instance = null
            }

            if (onDismissListener != null) {
                onDismissListener!!.onDismiss(di)
            }
        })
        if (context == null) {
            return
        }
        //当前指定context满足条件的时候才将win显示出来。
        if (context is Activity) {
            // The dialog is shown only for an Activity that is neither finishing nor destroyed and
            // only if the dialog is not already showing; for other context types show does nothing
            // visible.
            if (!win!!.isShowing && !context.isDestroyed && !context.isFinishing) {
                win!!.show()
            }
        }
    }

    /**
     * Resets state only for a live Activity context; for any other context nothing is cleared, and
     * any exception is printed instead of thrown.
     */
    fun close(context: Context?) {
        try {
            if (context is Activity && !context.isFinishing) {
                menuArr?.clear()
                if (win != null && win!!.isShowing) {
                    win!!.dismiss()
                    win = null
                }
                _instance = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var _instance: PRhPopMenuView? = null
        /**
         * Creates the shared instance on first use and then puts all style defaults back on each
         * call, so style setters must be called after getInstance. Queued rows, hasCancelItem and
         * the dismiss listener are not reset.
         */
        fun getInstance(): PRhPopMenuView? {
            _instance ?: run {
                _instance = PRhPopMenuView()
            }
            _instance!!.textColor = (R.color.black)
            _instance!!.bgColor = (R.color.white)
            _instance!!.lineColor = (R.color.black9)
            _instance!!.layoutmargin = (1)
            _instance!!.textSize = (16)
            _instance!!.itemHeight = (ScreenUtil.dp2px(56))
            _instance!!.gravity = (Gravity.CENTER)
            return _instance
        }
    }
}
