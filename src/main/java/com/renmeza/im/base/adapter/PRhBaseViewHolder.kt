/*
 * View holder that caches findViewById results by id in a SparseArray, so repeated lookups during
 * binding skip the tree search.
 */
package com.renmeza.im.base.adapter

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class PRhBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views: SparseArray<View> by lazy { SparseArray<View>() }

    fun <T : View> getView(@IdRes id: Int, classType: Class<T>): T? {
        var childView = views[id]
        if (childView == null) {
            childView = itemView.findViewById(id)
            views.put(id, childView)
        }
        // cast throws ClassCastException if the view is not of classType; a missing id yields
        // null, which the setText methods dereference with !!, so they throw.
        return classType.cast(childView)
    }

    fun setText(id: Int, value: CharSequence) {
        getView(id, TextView::class.java)!!.text = value
    }

    fun setText(id: Int, resId: Int) {
        getView(id, TextView::class.java)!!.setText(resId)
    }
}
