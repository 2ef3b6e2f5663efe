/*
 * Interest-tag screen states: not yet requested, loading, loaded display items, or a failure with
 * its cause.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

/**
 * 编辑资料-页面状态机
 */
sealed class PRhInterestTagState {
    object Initial : PRhInterestTagState()
    object Loading : PRhInterestTagState()
    data class Success(val data: List<InterestTagShowBean>) : PRhInterestTagState()
    data class Error(val exception: Throwable) : PRhInterestTagState()
}
