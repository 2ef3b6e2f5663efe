package com.torvalia.gift.base

import android.view.LayoutInflater
import android.view.View

/** The inflater of the view's context. */
val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** [inflater] for the callers that use the getter form. */
@JvmName("inflaterOf")
fun View.getInflater(): LayoutInflater = inflater

/** [inflater] of [view]. */
@JvmName("inflaterFor")
fun getInflater(view: View): LayoutInflater = view.inflater
