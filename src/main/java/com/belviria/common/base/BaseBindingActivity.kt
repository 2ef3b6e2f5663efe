/*
 * Adds a generic view binding to the app-bar activity: onCreate inflates VB, places its root in
 * the app-bar content area, then calls initView before initData.
 */
package com.belviria.common.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.belviria.common.utils.ViewBindingUtil

abstract class BaseBindingActivity<VB : ViewBinding> : AppBarActivity() {
    private var _binding: VB? = null
    /**
     * Throws until onCreate assigns it.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取泛型VB对应的ViewBinding类并生成实例
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    abstract fun initView()
    abstract fun initData()
}
