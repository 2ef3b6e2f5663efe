package com.mivotec.chat.livewidget.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference

/**
 * The fragment that hosts the adapter's list, when there is one; image loads use it as their
 * lifecycle owner and fall back to a view otherwise. Null before the adapter is attached.
 */
val BaseQuickAdapter<*, *>.fragmentReference: WeakReference<Fragment>?
    get() = recyclerViewOrNull?.let { list ->
        runCatching { WeakReference(FragmentManager.findFragment<Fragment>(list)) }.getOrNull()
    }

/** The getter form some adapters call. */
@JvmName("fragmentReferenceOf")
fun BaseQuickAdapter<*, *>.getFragmentReference(): WeakReference<Fragment>? = fragmentReference
