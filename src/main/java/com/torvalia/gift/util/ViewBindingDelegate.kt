/*
 * Creates a ViewBinding by reflection from the first generic type argument of the owning Activity
 * or Fragment's superclass, then calls that class's static inflate method. Activities inflate and
 * set the content view in one step. Fragments inflate when their view is created and, if
 * auto-destroy is on, drop the binding after the view lifecycle is destroyed. The binding property
 * throws when no binding exists, while bindingNullable returns null instead.
 */
package com.torvalia.gift.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

//IViewBinding子类，用于activity中或者fragment
class ViewBindingDelegate<V : ViewBinding> : IViewBinding<V> {

    private var _binding: V? = null
    private var isFragmentCreated = false
    private val handler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
    /**
     * Only the owner's direct superclass is inspected, and every reflection or cast failure turns
     * into the same IllegalArgumentException.
     */
    private fun getVBClass(owner: Any): Class<V> {
        try {
            val genericSuperclass = owner::class.java.genericSuperclass
            return if (genericSuperclass is ParameterizedType) {
                genericSuperclass.actualTypeArguments[0] as Class<V>
            } else {
                throw IllegalArgumentException("::ViewBinding was not found::")
            }
        } catch (e: Exception) {
            throw IllegalArgumentException("::ViewBinding was not found::")
        }

    }

    //创建binding，并执行activity.setContentView
    override fun Activity.createViewBinding() {
        val bindingClass = getVBClass(this)
        _binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as V
        setContentView(binding.root)
    }

    //autoDestroy为false时不自动销毁binding
    override fun Fragment.createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        autoDestroy: Boolean
    ): View {

        isFragmentCreated = true
        // With autoDestroy false, a binding kept from an earlier view is reused instead of
        // inflating a new one.
        if (_binding == null || autoDestroy) {
            val bindingClass = getVBClass(this)
            _binding = bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
                .invoke(null, inflater, container, false) as V
            if (autoDestroy) {
                viewLifecycleOwner.lifecycle.addObserver(object :
                    DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        this@createViewBinding.viewLifecycleOwner.lifecycle.removeObserver(this)
                        val destroyed = _binding
                        // Clearing is posted to the main thread and happens only if no newer
                        // binding has replaced this one, so a quickly recreated view keeps its own
                        // binding.
                        handler.post {
                            if (_binding === destroyed) _binding = null
                        }

                    }
                })
            }
        }
        return binding.root
    }

    override val binding: V
        get() {
            return _binding
                ?: throw IllegalArgumentException("::Fragment binding not created yet or has been destroyed,isFragmentCreated=$isFragmentCreated::")
        }

    override val bindingNullable: V?
        get() = _binding


}
