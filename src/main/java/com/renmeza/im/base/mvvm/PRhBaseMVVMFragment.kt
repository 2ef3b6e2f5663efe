package com.renmeza.im.base.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belviria.common.base.BaseViewModel
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding + ViewModel 的 Fragment 基类。
 * 第一个类型参数是 ViewBinding(由 PRhBaseViewBindingFragment 创建)，第二个是 ViewModel，
 * 子类要直接继承本类；ViewModel 的 ui 事件(loading、toast)由本类处理。
 */
abstract class PRhBaseMVVMFragment<V : ViewBinding, VM : BaseViewModel> : PRhBaseViewBindingFragment<V>() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        ViewModelProvider(this)[vmClass]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { registerUiEvent(it) }
        }
    }
}
