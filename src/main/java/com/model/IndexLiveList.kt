/*
 * Carries one page of live-room entries plus a background path and switch flag.
 */
package com.model

data class IndexLiveList(
    val list : ArrayList<LiveList2Model.LiveList2Bean> = ArrayList(),
    val fresh : ArrayList<LiveList2Model.LiveList2Bean> = ArrayList(),
    val backgroud_path : String? = null,
    val ask_global_switch : Int = -1) {
    var isRefresh : Boolean = false
    var pageSize : Int = 0

    /**
     * Returns this same instance; body fields are ignored by equals and copy.
     */
    fun setExtraParams(isRefresh : Boolean, pageSize : Int) : IndexLiveList {
        this.isRefresh = isRefresh
        this.pageSize = pageSize
        return this
    }
}
