/*
 * Kotlin extensions for ViewPager2 that register page-change callbacks from lambdas and bind
 * fragment-backed adapters. Each listener helper builds an OnPageChangeCallback, registers it on
 * the pager and returns it, so the caller holds the handle that unregisterOnPageChangeCallback
 * needs. The bindAdapter overloads lock swiping and size the inner RecyclerView's view cache to
 * the page count. fragment() looks up the current page's fragment through the tag that
 * FragmentStateAdapter assigns to it.
 */
package com.renmeza.im.base.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Each omitted callback defaults to a no-op, so callers pass only the events they need, by name.
 */
fun ViewPager2.addOnPageChangeListener(
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
    onPageSelected: (position: Int) -> Unit = {},
    onPageScrollStateChanged: (state: Int) -> Unit = {},
) = object : ViewPager2.OnPageChangeCallback() {
    // Forwards to the lambda parameter of the same name.
    override fun onPageSelected(position: Int) = onPageSelected(position)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        onPageScrolled(position, positionOffset, positionOffsetPixels)

    override fun onPageScrollStateChanged(state: Int) = onPageScrollStateChanged(state)
}.also { registerOnPageChangeCallback(it) }

/**
 * Like doSelected and doStateChanged below, this forwards one event and ignores the other two.
 */
fun ViewPager2.doScrolled(action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            action(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = Unit
        override fun onPageScrollStateChanged(state: Int) = Unit
    }.also { registerOnPageChangeCallback(it) }

fun ViewPager2.doSelected(action: (position: Int) -> Unit) =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = action(position)
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageScrollStateChanged(state: Int) = Unit
    }.also { registerOnPageChangeCallback(it) }

fun ViewPager2.doStateChanged(action: (state: Int) -> Unit) =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) = action(state)

        override fun onPageSelected(position: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    }.also { registerOnPageChangeCallback(it) }

/**
 * FragmentStateAdapter tags each fragment "f" followed by its item id, and with the default ids
 * equal to positions, page 2 maps to "f2". Returns null when no fragment has that tag or it is not
 * a T, and the reified T is what lets the cast check the type.
 */
inline fun <reified T> ViewPager2.fragment(activity: FragmentActivity): T? =
    activity.supportFragmentManager.findFragmentByTag("f${adapter?.getItemId(currentItem)}") as? T

/**
 * Pages are built lazily by action from the item at the same index. The cast below relies on
 * ViewPager2's first child being its internal RecyclerView and throws otherwise.
 */
fun <T> ViewPager2.bindAdapter(activity: FragmentActivity, data: List<T>, action: (T) -> Fragment) {
    // 禁止页面手动滚动
    isUserInputEnabled = false
    // 缓存所有页面，避免页面被销毁
    (getChildAt(0) as RecyclerView).setItemViewCacheSize(data.size)

    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = data.size
        override fun createFragment(position: Int): Fragment {
            return action(data[position])
        }
    }
}

/**
 * Works like the list overload, but pages are keyed only by position, so count sets both the page
 * total and the cache size.
 */
fun ViewPager2.bindAdapter(activity: FragmentActivity, count: Int, action: (position: Int) -> Fragment) {
    // 禁止页面手动滚动
    isUserInputEnabled = false
    // 缓存所有页面，避免页面被销毁
    (getChildAt(0) as RecyclerView).setItemViewCacheSize(count)

    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = count
        override fun createFragment(position: Int): Fragment {
            return action(position)
        }
    }
}
