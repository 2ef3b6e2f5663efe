/*
 * Wraps each subclass's content view in a shared container that also holds an ErrorView, and
 * tracks one-shot flags for view setup and first-resume loading. onCreateView tries
 * createInternalView, falls back to inflating getLayoutId, and places the result in the
 * container's FrameLayout. onActivityCreated runs initView once per created view, and onResume
 * calls setPageMapping, then onLazyLoad only on the first resume of that view, then
 * innerLazyResume every time.
 */
package com.belviria.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.belviria.common.widget.ErrorView

import app.res.LayoutIds
import app.res.ViewIds

abstract class BaseFragment : Fragment() {
    /**
     * The unwrapped content view; it is cleared in onDetach, not in onDestroyView.
     */
    var layout: View? = null

    private lateinit var baseContentLayout: FrameLayout
    lateinit var errorView: ErrorView
    /**
     * Becomes true only through the base initView, so an override that skips super leaves it
     * false.
     */
    private var viewInitialized = false
    private var lazyLoaded = false
    /**
     * Returns null instead of throwing when the fragment is not attached to an activity.
     */
    fun getActivityOrNull(): FragmentActivity? = runCatching {requireActivity()}.getOrNull()
    open fun getTitle(): String = ""
    fun isLazyLoaded(): Boolean = lazyLoaded

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 检查视图是否已初始化
        if (!viewInitialized) {
            initView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both flags are reset so a re-created view runs initView and onLazyLoad again.
        lazyLoaded = false
        viewInitialized = false

        // 创建内部视图
        val builder = layoutInflater
        layout = createInternalView(builder, container)

        // 如果内部视图为空，使用默认布局ID
        if (layout == null) {
            val layoutId = getLayoutId()
            // A non-positive ID means no layout, so layout stays null and the wrapping below is
            // skipped.
            if (layoutId > 0) {
                layout = inflater.inflate(layoutId, container, false)
            }
        }

        // 确保布局不为空
        layout?.let { contentLayout ->
            // 创建基础内容容器
            val view = inflater.inflate(LayoutIds.base_content_container, null)
            // The content goes into the container's FrameLayout and the wrapper is what the
            // fragment returns; errorView is only assigned on this path.
            baseContentLayout = view.findViewById<FrameLayout>(ViewIds.baseContentContainer)
            errorView = view.findViewById<ErrorView>(ViewIds.errorView)
            baseContentLayout.addView(contentLayout)
            return view
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
        viewInitialized = false
    }

    override fun onDetach() {
        super.onDetach()
        // 清理 layout 引用
        layout?.let { layout = null }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        setPageMapping()
        // The flag limits onLazyLoad to once per created view, while innerLazyResume below runs on
        // every resume.
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
        innerLazyResume()
    }

    protected open fun setPageMapping() {}
    abstract fun getLayoutId(): Int
    open fun createInternalView(inflater: LayoutInflater, container: ViewGroup?): View? { return null }
    open fun innerLazyResume() {}
    open fun onLazyLoad() {}
    open fun initView() {
        viewInitialized = true
    }
}
