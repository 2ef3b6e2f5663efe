package com.renmeza.im.base.viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.renmeza.im.base.PRhBaseNewActivity
import java.lang.reflect.ParameterizedType

/**
 * Activity whose content is the ViewBinding named by its first type argument, inflated through
 * the binding's static inflate(LayoutInflater).
 */
abstract class PRhBaseViewBindingActivity<V : ViewBinding> : PRhBaseNewActivity() {

    val binding: V by lazy(LazyThreadSafetyMode.NONE) {
        val bindingClass = typeArgument<V>(this, 0)
        @Suppress("UNCHECKED_CAST")
        bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as V
    }

    override fun getLayoutView(): View = binding.root
}

/**
 * The index-th type argument of the nearest parameterized superclass of owner's class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(owner: Any, index: Int): Class<T> {
    var cls: Class<*>? = owner.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType && type.actualTypeArguments.size > index) {
            val arg = type.actualTypeArguments[index]
            if (arg is Class<*>) return arg as Class<T>
        }
        cls = cls.superclass
    }
    throw IllegalArgumentException("::type argument $index was not found::")
}
