package com.mivotec.chat.refactor.module.live

import com.belviria.common.troll.BaseResponse
import com.mivotec.chat.refactor.module.live.viewModel.LivePkQuitSubscriber
import com.mivotec.chat.refactor.module.live.viewModel.RoomNextSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The room's answer handlers hand the answer to their caller's callback (which shares its name
 * with the subscriber's own onNext) instead of calling themselves again.
 */
class RoomSubscribersTest {

    @Test
    fun nextRoomHandsOnlyTheDataToTheSwipe() {
        var got: Any? = "unset"
        val answer = BaseResponse<Any?>().apply { data = mapOf("id" to "42") }
        RoomNextSubscriber({ got = it }, {}).onNext(answer)
        assertEquals(mapOf("id" to "42"), got)
    }

    @Test
    fun quittingAPkHandsTheWholeAnswerToTheCaller() {
        var got: Any? = null
        val answer = BaseResponse<String>()
        LivePkQuitSubscriber({ got = it }, {}).onNext(answer)
        assertSame(answer, got)
    }
}
