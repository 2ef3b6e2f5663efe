/*
 * Holds one page of nearby live entries along with the flags for refreshing and paging.
 */
package com.model

data class LiveNearbyListBean(
    var list: MutableList<LiveNearbyBean> = mutableListOf()
) {

    /**
     * These are body properties, so equals, copy and toString ignore both flags.
     */
    var isRefresh = false
    var hasNextPage = false


    constructor(isRefresh: Boolean) : this() {
        this.isRefresh = isRefresh
    }
}
