/*
 * The publish button's three states: show my video by id, join, or hide both.
 */
package com.renmeza.Rhythm.ui.themeevent

sealed class PublishBtnState {
    //我的作品可用
    data class EnableShowMyVideo(val myVideoId: Int) : PublishBtnState()

    //加入作品可用
    data object EnableShowJoinIn : PublishBtnState()

    //都不显示
    data object Disable : PublishBtnState()
}
