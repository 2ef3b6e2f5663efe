package com.model

/**
 * One page of a theme event's video list, as the list screens receive it: the videos of that
 * page and its number (page 1 replaces the list, later pages append).
 */
class ThemeEventListBean(list: List<*>, val page: Int) {
    @Suppress("UNCHECKED_CAST")
    val list: List<ThemeVideoListBean> = list as List<ThemeVideoListBean>
}
