/*
 * Gives fragments a view binding inflated from the generic VB type in onCreateView and kept until
 * onDestroy, so one binding outlives view recreation.
 */
package com.belviria.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.belviria.common.utils.ViewBindingUtil

abstract class BaseBindingFragment<VB : ViewBinding>: BaseFragment() {
    private var _binding: VB? = null
    /**
     * Throws before the first onCreateView and after onDestroy; bindingValue is the nullable
     * alternative.
     */
    val binding: VB get() = _binding!!
    val bindingValue: VB? get() = _binding
    private var isCreateView = false
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated only once, so a recreated view reuses the same root.
        if (_binding == null) {
            _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        }
        return bindingValue?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
