/*
 * An abstract activity base that wraps each subclass's content in an app-bar layout with a title,
 * a back button and an optional extra button on the right. onCreate inflates the bar binding and
 * installs its root through the superclass setContentView. After that, the overridden
 * setContentView and addContentView variants place subclass views inside the binding's content
 * container instead of replacing the window content. Title changes are copied into the bar's title
 * view. Because binding is lateinit, calling any of these before onCreate throws.
 */
package com.renmeza.Rhythm.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.mivotec.common.databinding.CommonActivityAppBarRefactorBinding
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.onClick
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.R

abstract class PRhAppBarForContactsActivity : RootActivity() {
    /**
     * The params are ignored, because addContentView always sizes content to match_parent.
     */
    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        setContentView(view)
    }

    override fun setContentView(view: View?) {
        // Clearing first makes setContentView replace the earlier content, while addContentView
        // only appends to it.
        binding.contentLayout.removeAllViews()
        addContentView(view, null)
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        // Null views are dropped without any error.
        if (view == null) {
            return
        }
        binding.contentLayout.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
    //===========================content部分===START====================================
    val defaultContentView: FrameLayout?
        get() = binding.contentLayout
    //===========================content部分===END=======================================

    //===========================view部分===START====================================
    private lateinit var binding: CommonActivityAppBarRefactorBinding
    private val onClickListener = View.OnClickListener{
        when(it.id){
            R.id.backButton->{
                onBackPressed()
            }
        }
    }

    private fun initView(){
        (binding.activityTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtil.statusBarHeight
        binding.backButton.setOnClickListener(onClickListener)
        PressEffectUtil.addPressEffect(binding.backButton)
    }

    fun setTitleView(textView: (TextView)->Unit){
        textView(binding.activityTitle)
    }

    fun hideBack(){
        binding.backButton.visibility = View.GONE
    }

    fun showBack(){
        binding.backButton.visibility = View.VISIBLE
    }
    //===========================view部分===END=======================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonActivityAppBarRefactorBinding.inflate(layoutInflater)
        // This must call super. The overridden setContentView would try to put the bar root into
        // its own content container.
        super.setContentView(binding.root)
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        initView()
    }

    override fun setTitle(titleId: Int) {
        // Resolves the string and routes it through the CharSequence overload, so the bar title
        // updates as well.
        setTitle(getString(titleId))
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        binding.activityTitle.text = title
    }

    fun setExtraButton(resId: Int, clickListener: (View) -> Unit){
        val imageView = ImageView(this)
        // Gives the icon a fixed 40x44 dp touch area, and the CENTER scale type draws it without
        // scaling.
        val layoutParams = ConstraintLayout.LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(44))
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.setImageResource(resId)
        imageView.onClick{
            clickListener(it)
        }
        // Only one extra view is kept, so each call replaces the previous button or a layout set
        // by setExtraButtonLayout.
        binding.extraButtonLayout.removeAllViews()
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        binding.extraButtonLayout.addView(imageView, layoutParams)
    }

    open fun setExtraButtonLayout(view: View){
        binding.extraButtonLayout.removeAllViews()
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        binding.extraButtonLayout.addView(view, layoutParams)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent discards the XML root's layout params, so the view is sized
        // match_parent.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addPressEffect call in initView.
        PressEffectUtil.removePressEffect(binding.backButton)
    }

    fun setViewBinding(viewBinding: ViewBinding){
        // Unlike setContentView, this does not clear existing content, so repeated calls stack
        // views.
        binding.contentLayout.addView(viewBinding.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * Also hides the back button, and showBack can restore it on its own.
     */
    fun hideTitle() {
        binding.activityTitle.visibility = View.GONE
        binding.backButton.visibility = View.GONE
    }
}
