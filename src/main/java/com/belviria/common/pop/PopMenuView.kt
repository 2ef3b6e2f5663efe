/*
 * Builds a bottom-anchored Dialog that lists text rows separated by thin divider lines, with an
 * optional cancel row at the end. Callers take the shared instance from getInstance, which resets
 * the styling fields. They chain setters and addMenu calls to queue MenuItem entries in menuArr,
 * then call show to build rows from that list. Each addMenu overload fills one more argument from
 * the instance's current defaults and ends in the seven-argument version. When the host Activity
 * is still alive, dismissing the dialog clears the list and drops both the dialog and the
 * singleton, so the next getInstance starts fresh.
 */
package com.belviria.common.pop

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.ColorRes2
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ThemeResources
import app.res.ViewIds
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

public class PopMenuView {

    /**
     * Color values here and in the other color fields are resource ids, resolved through
     * resources.getColor when the rows are built.
     */
    private var textColor: Int = ColorRes2.black
    private var bgColor = ColorRes2.white
    private var lineColor = ColorRes2.gray_9
    /**
     * Height in pixels of the divider drawn under a row; the default 1 gives a one-pixel line.
     */
    private var layoutmargin = 1
    /**
     * Passed to TextView.setTextSize, which treats the number as scaled pixels.
     */
    private var textSize = 16
    /**
     * Row height in pixels; getInstance replaces this 48dp value with 56dp.
     */
    private var itemHeight = ScreenUtil.dp2px(48)
    private var gravity = Gravity.CENTER
    // 实现 OnDismissListener 接口的实例
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * When true, show appends a cancel row to the end of the list before building the rows.
     */
    private var hasCancelItem = false

    /**
     * One queued row. Its style fields copy the enclosing instance's current values at
     * construction, so setters called later do not change rows already added.
     */
    inner class MenuItem {
        var name: String? = null
        var event: View.OnClickListener? = null
        /**
         * No shown path sets this, so it stays 0 and show leaves the row background untouched.
         */
        var bg_color: Int = 0
        var lyoutMargin = 1
        var text_color = textColor
        var text_Size = textSize
        var itemHeight = this@PopMenuView.itemHeight
        var gravity = this@PopMenuView.gravity

    }

    companion object {
        private var _instance: PopMenuView? = null

        /**
         * Creates the shared instance on first use and resets the styling fields to fixed defaults
         * on every call, so setter values do not carry over between menus. The queued items, the
         * cancel flag and the dismiss listener are not reset here.
         */
        fun getInstance(): PopMenuView {
            if (PopMenuView._instance == null) {
                PopMenuView._instance = PopMenuView()
            }
            PopMenuView._instance!!.textColor = ColorRes2.black
            PopMenuView._instance!!.bgColor = ColorRes2.white
            PopMenuView._instance!!.lineColor = ColorRes2.gray_f7
            PopMenuView._instance!!.layoutmargin = 1
            PopMenuView._instance!!.textSize = 16
            PopMenuView._instance!!.itemHeight = ScreenUtil.dp2px(56)
            PopMenuView._instance!!.gravity = Gravity.CENTER
            return PopMenuView._instance!!
        }
    }

    /**
     * The listener is called from the dialog's own dismiss handler installed in show, after the
     * internal cleanup.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): PopMenuView {
        this.onDismissListener = listener
        return this
    }

    /**
     * 关闭窗体
     */
    public fun close() {
        // The dialog's context is unwrapped one level to reach the host Activity. Nothing is
        // dismissed if the dialog is not showing, or if that Activity is finishing or destroyed.
        if (win != null && win!!.isShowing) {
            if ((win!!.context as ContextWrapper).baseContext is Activity) {
                val act = (win!!.context as ContextWrapper).baseContext as Activity
                if (!act.isFinishing && !act.isDestroyed) {
                    this.menuArr?.clear()
                    win!!.dismiss()
                    win = null
                    // Clearing the singleton makes the next getInstance build a new instance with
                    // an empty queue.
                    PopMenuView._instance = null
                }
            }
        }
    }

    /**
     * Queues a row with an 8dp divider height and gray_3 text through the four-argument addMenu.
     * Its listener does nothing because the row's click handler in show already calls close.
     */
    public fun addCancelItem(context: Context?) {
        // clicking any item already closes the menu
        addMenu(
            ScreenUtil.dp2px(8), ColorRes2.gray_3, TranslateResource.getStringResources("cancel")
        ) { }
    }

    /**
     * 初始化PopMenuView
     */
    public fun init() {
        // Discards an earlier dialog whose Activity is not finishing, so the next show builds new
        // rows, then empties the queue in any case.
        if (this.win != null) {
            if ((this.win!!.context as ContextWrapper).baseContext is Activity && !((this.win!!.context as ContextWrapper).baseContext as Activity).isFinishing) {
                this.win!!.dismiss()
                this.win = null
                this.menuArr!!.clear()
            }
        }
        if (this.menuArr != null && this.menuArr!!.size > 0) {
            this.menuArr!!.clear()
        }
    }

    /**
     * 设置背景色
     *
     * @param bgColor - 颜色值
     */
    public fun setBgColor(bgColor: Int): PopMenuView {
        this.bgColor = bgColor
        return this
    }

    public fun setHasCancelItem(hasCancelItem: Boolean): PopMenuView {
        this.hasCancelItem = hasCancelItem
        return this
    }

    /**
     * 设置分割线颜色
     *
     * @param lineColor - 颜色值
     */
    public fun setLineColor(lineColor: Int): PopMenuView {
        this.lineColor = lineColor
        return this
    }

    /**
     * 设置字体颜色
     *
     * @param textColor - 颜色值
     */
    public fun setTextColor(textColor: Int): PopMenuView {
        this.textColor = textColor
        return this
    }

    /**
     * Each shorter overload fills its first missing argument from the matching field and
     * delegates, so unset style values fall back to the instance's current defaults.
     */
    public fun addMenu(menuName: String?, clickListener: View.OnClickListener?): PopMenuView {
        return addMenu(this.textColor, menuName, clickListener)
    }

    public fun addMenu(textColor: Int, menuName: String?, clickListener: View.OnClickListener?): PopMenuView {
        return addMenu(this.layoutmargin, textColor, menuName, clickListener)
    }

    public fun addMenu(
        layoutmargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PopMenuView {
        return addMenu(this.textSize, layoutmargin, textColor, menuName, clickListener)
    }

    public fun addMenu(
        textSize: Int,
        layoutmargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PopMenuView {
        return addMenu(this.itemHeight, textSize, layoutmargin, textColor, menuName, clickListener)
    }

    public fun addMenu(
        itemHeight: Int,
        textSize: Int,
        layoutmargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PopMenuView {
        return addMenu(this.gravity, itemHeight, textSize, layoutmargin, textColor, menuName, clickListener)
    }

    public fun addMenu(
        gravity: Int,
        itemHeight: Int,
        textSize: Int,
        layoutmargin: Int,
        textColor: Int,
        menuName: String?,
        clickListener: View.OnClickListener?
    ): PopMenuView {
        // When the dialog's context is a live Activity, the existing dialog and queued items are
        // discarded before the new item is added.
        if (this.win != null) {
            if (this.win!!.context is Activity && !(this.win!!.context as Activity).isFinishing) {
                this.win!!.dismiss()
                this.win = null
                this.menuArr!!.clear()
            }
        }
        // Items with a null name or listener are silently skipped, which keeps item.event non-null
        // for the click handler in show.
        if (menuName != null && clickListener != null) {
            val item = MenuItem()
            item.name = menuName
            item.event = clickListener
            item.lyoutMargin = layoutmargin
            // A textColor of 0 keeps the color the MenuItem copied from the instance.
            if (textColor != 0) {
                item.text_color = textColor
            }
            item.text_Size = textSize
            item.itemHeight = itemHeight
            item.gravity = gravity
            this.menuArr!!.add(item)
        }
        return this
    }

    /**
     * Never reassigned, so it is always non-null despite its type; rows render in insertion order.
     */
    private val menuArr: ArrayList<MenuItem>? = java.util.ArrayList<MenuItem>()
    /**
     * Set by show and cleared by close, init, addMenu and the dismiss handler.
     */
    private var win: Dialog? = null

    /**
     * 显示窗口
     */
    public fun show(context: Context?) {
        if (context == null) return
        if (context is FragmentActivity) {
            if (context.isFinishing) return
        }

        // A dialog is built only when none exists or it belongs to another context. Otherwise the
        // existing dialog is shown again with its earlier rows, ignoring items queued since.
        if (this.win == null || (this.win!!.context as ContextWrapper).baseContext != context) {
            this.win = Dialog(context, ThemeResources.PopMenu)
            this.win!!.setContentView(LayoutIds.customview_popmenu_view)
            val window = this.win!!.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                window.attributes = params
                window.setWindowAnimations(ThemeResources.beautyDialogAnim)
            }
            val contentView = this.win!!.findViewById<LinearLayout>(ViewIds.relative_invite)
            contentView.setBackgroundResource(DrawableIds.shape_pop_menu_bg)
            val background = contentView.background
            (background as GradientDrawable).setColor(context.resources.getColor(this.bgColor))
            if (hasCancelItem) {
                // This runs only when a new dialog is built, so the cancel row is added once per
                // dialog and lands at the end of the list.
                addCancelItem(context)
            }
            // i counts rows from 1, so i == size marks the last row and i < size marks every row
            // before it.
            var i = 0
            for (item in this.menuArr!!) {
                i = i + 1
                val lineParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    item.itemHeight
                )
                val txtView = TextView(context)
                txtView.setLayoutParams(lineParams)
                txtView.setGravity(item.gravity)
                txtView.setText(item.name)
                txtView.setTextSize(item.text_Size.toFloat())
                txtView.setTextColor(context.resources.getColor(item.text_color))
                if (item.bg_color != 0) {
                    txtView.setBackgroundColor(context.resources.getColor(item.bg_color))
                }
                // close runs first and may clear menuArr, but the closure holds its own item, so
                // the listener still fires.
                txtView.setOnClickListener {
                    close()
                    item.event!!.onClick(it)
                }
                // The last row gets an extra divider of its own lyoutMargin height above it. With
                // rows A, B and cancel, the layout is A, 1px line, B, 1px line, 8dp line, cancel.
                if (hasCancelItem && i == menuArr.size) {
                    val lyoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        item.lyoutMargin
                    )
                    val line = View(context)
                    line.setLayoutParams(lyoutParams)
                    line.setBackgroundColor(context.resources.getColor(this.lineColor))
                    contentView.addView(line)
                }
                contentView.addView(txtView)
                // Every row except the last gets a divider below it, using that row's lyoutMargin
                // height.
                if (i < this.menuArr.size) {
                    val lyoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        item.lyoutMargin
                    )
                    val line = View(context)
                    line.setLayoutParams(lyoutParams)
                    line.setBackgroundColor(context.resources.getColor(this.lineColor))
                    contentView.addView(line)
                }
            }
        }
        // Installed on every show call, replacing the previous handler. Cleanup runs only for a
        // live Activity context, but the caller's listener is called in all cases.
        this.win!!.setOnDismissListener { dialogInterface ->
            if (context is Activity) {
                if (!context.isFinishing) {
                    menuArr?.clear()
                    if (this@PopMenuView.win != null) {
                        this@PopMenuView.win = null
                    }
                    PopMenuView._instance = null
                }
            }
            if (this@PopMenuView.onDismissListener != null) this@PopMenuView.onDismissListener!!.onDismiss(
                dialogInterface
            )
        }
        // A dialog built for a non-Activity context is never shown here.
        if (context is Activity) {
            if (!this.win!!.isShowing) {
                if (!context.isFinishing && !context.isDestroyed) {
                    this.win!!.show()
                }
            }
        }
    }
}
