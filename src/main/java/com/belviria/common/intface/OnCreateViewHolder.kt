package com.belviria.common.intface

import android.view.ViewGroup
import com.belviria.common.base.BaseRecyclerViewHolder

interface OnCreateViewHolder<T> {
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T>
}
