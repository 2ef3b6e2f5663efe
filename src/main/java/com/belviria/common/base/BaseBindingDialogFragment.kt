package com.belviria.common.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belviria.common.utils.ViewBindingUtil

/**
 * 用泛型里的 ViewBinding 作为布局的弹窗
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment() {

    private var _binding: VB? = null

    /**
     * onCreateView 之前和 onDestroy 之后抛异常，这两种情况用 [bindingValue]
     */
    val binding: VB get() = _binding!!

    val bindingValue: VB? get() = _binding

    override fun getRootView(): View {
        if (_binding == null) {
            _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
