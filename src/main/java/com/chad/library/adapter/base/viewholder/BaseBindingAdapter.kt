/*
 * Lets BaseQuickAdapter subclasses build item views from a ViewBinding type instead of a layout
 * id, which is why 0 is passed up. onCreateDefViewHolder inflates the binding and wraps its root
 * and the binding in a VBViewHolder.
 */
package com.chad.library.adapter.base.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapter<VB : ViewBinding, T>(
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // The binding class is the first type argument; call its static inflate method reflectively
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val inflate =
            (type as Class<*>).getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return VBViewHolder(inflate.root, inflate as VB)
    }

}
