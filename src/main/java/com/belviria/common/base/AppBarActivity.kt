/*
 * Builds an activity whose layout is an app bar (title, back button, optional extra button) around
 * a content area that subclasses fill. onCreate inflates the bar binding and hands its root to the
 * superclass. After that, every setContentView variant is redirected into binding.contentLayout
 * instead of replacing the window content. Subclasses must not touch the bar or call
 * setContentView before super.onCreate, because binding is lateinit and would throw
 * UninitializedPropertyAccessException.
 */
package com.belviria.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import app.res.ViewIds

import com.mivotec.common.databinding.CommonActivityAppBarRefactorBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil

abstract class AppBarActivity: RootActivity() {
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            ViewIds.backButton -> onBackPressed()
        }
    }

    private lateinit var binding: CommonActivityAppBarRefactorBinding

    private fun initView() {
        (binding.activityTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtil.getStatusBarHeight()
        binding.backButton.setOnClickListener(onClickListener)
        PressEffectUtil.addPressEffect(binding.backButton)
    }

    /**
     * Appends rather than replaces, and ignores the given params: each view is stretched to
     * MATCH_PARENT inside the content area.
     */
    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        view?.let {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.contentLayout.addView(it, layoutParams)
        }
    }

    fun getDefaultContentView(): FrameLayout? {
        return binding.contentLayout
    }

    fun hideBack() {
        binding.backButton.visibility = View.GONE
    }

    fun hideTitle() {
        // Also hides the back button; showBack can bring it back on its own.
        binding.activityTitle.visibility = View.GONE
        binding.backButton.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonActivityAppBarRefactorBinding.inflate(layoutInflater)
        // Calls the superclass version directly, because this class's override would try to put
        // the bar root inside its own contentLayout.
        super.setContentView(binding.root)
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        PressEffectUtil.removePressEffect(binding.backButton)
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false))
    }

    /**
     * Builds a centered 40x44 dp icon, replaces whatever extra view was there, and pins the icon
     * to the end, top and bottom of extraButtonLayout.
     */
    fun setExtraButton(resId: Int, clickListener: (View) -> Unit) {
        val view = ImageView(this)
        val params = ConstraintLayout.LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(44))
        view.layoutParams = params
        view.scaleType = ImageView.ScaleType.CENTER
        view.setImageResource(resId)
        view.onClick { clickListener(it) }
        binding.extraButtonLayout.removeAllViews()
        params.endToEnd = ConstraintSet.PARENT_ID
        params.topToTop = ConstraintSet.PARENT_ID
        params.bottomToBottom = ConstraintSet.PARENT_ID
        binding.extraButtonLayout.addView(view, params)
    }

    open fun setExtraButtonLayout(view: View){
        binding.extraButtonLayout.removeAllViews()
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        params.endToEnd = ConstraintSet.PARENT_ID
        params.topToTop = ConstraintSet.PARENT_ID
        params.bottomToBottom = ConstraintSet.PARENT_ID
        binding.extraButtonLayout.addView(view,params)
    }

    override fun setFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().replace(ViewIds.contentLayout, fragment).commit()
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        binding.activityTitle.text = title
    }

    override fun setTitle(titleId: Int) {
        // Routes through setTitle(CharSequence) so the bar text is updated along with the window
        // title.
        setTitle(getString(titleId))
    }

    fun showBack() {
        binding.backButton.visibility = View.VISIBLE
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // The params are dropped; layout always comes from addContentView.
        setContentView(view)
    }

    override fun setContentView(view: View?) {
        // Clearing first makes repeated calls replace the content, since addContentView alone
        // would stack views.
        binding.contentLayout.removeAllViews()
        addContentView(view, null)
    }


}
