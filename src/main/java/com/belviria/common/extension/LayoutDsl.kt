package com.belviria.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.abs

/**
 * 代码里搭布局用的常量和 id：字符串 id 转成稳定的 int id，"parent" 对应 ConstraintLayout 的父布局
 */
const val gone = View.GONE

const val visible = View.VISIBLE

const val parent_id = "parent"

const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT

fun getGone(): Int = View.GONE

fun getVisible(): Int = View.VISIBLE

fun String.toLayoutId(): Int = if (this == parent_id) ConstraintSet.PARENT_ID else abs(hashCode())

/**
 * 按字符串 id 找子 View
 */
fun <T : View> find(view: View, id: String): T? = view.findViewById(id.toLayoutId())
