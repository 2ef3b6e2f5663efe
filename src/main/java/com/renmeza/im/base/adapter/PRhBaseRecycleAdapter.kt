/*
 * Adapter that inflates one layout for every view type, stores the parent's context on the adapter
 * and attaches click listeners to each new holder.
 */
package com.renmeza.im.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class PRhBaseRecycleAdapter<T>(private var layoutRes: Int) :
    PRhAbstractRecycleAdapter<T, PRhBaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PRhBaseViewHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        val holder = PRhBaseViewHolder(view)
        injectListener(holder)
        return holder
    }
}
