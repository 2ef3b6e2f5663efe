package com.mivotec.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivotec.im.api.ApiErrorResponse
import com.mivotec.im.api.ApiResponse
import com.mivotec.im.api.ApiSuccessResponse
import com.mivotec.im.api.JSONObjectResponse
import com.mivotec.im.repository.NetworkBoundResource
import com.mivotec.im.util.TimeUtil
import com.mivotec.im.vo.Resource
import com.mivotec.im.vo.Status
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** How the chat screen's profile request (UserRepository.getChatInfo) turns replies into states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImResourceTest {

    private fun resource(reply: ApiResponse<String>): LiveData<Resource<String>> {
        val db = MutableLiveData("cached")
        return object : NetworkBoundResource<String, String>() {
            override fun shouldFetch(data: String?) = true
            override fun loadFromDb(): LiveData<String> = db
            override fun createCall(): LiveData<ApiResponse<String>> = MutableLiveData(reply)
            override fun saveCallResult(item: String) {
                db.value = item
            }
        }.asLiveData()
    }

    private fun last(live: LiveData<Resource<String>>): Resource<String> {
        var value: Resource<String>? = null
        live.observeForever { value = it }
        ShadowLooper.idleMainLooper()
        return value!!
    }

    @Test
    fun aGoodReplyIsSavedAndShown() {
        val json = JSONObject("""{"nickname":"Ann"}""")
        val state = last(resource(ApiResponse.create(JSONObjectResponse.create(json, "Ann"))))
        assertEquals(Status.SUCCESS, state.status)
        assertEquals("Ann", state.data)
    }

    @Test
    fun anErrorReplyKeepsTheCachedValueAndTellsWhy() {
        val json = JSONObject("""{"status":"error","err_code":"user_block","err_msg":"blocked"}""")
        val reply = ApiResponse.create(JSONObjectResponse.create(json, "ignored"))
        assertTrue(reply is ApiErrorResponse)
        val state = last(resource(reply))
        assertEquals(Status.ERROR, state.status)
        assertEquals("blocked", state.message)
        assertEquals("cached", state.data)
    }

    @Test
    fun aFailedRequestIsAnError() {
        val state = last(resource(ApiResponse.create(RuntimeException("timeout"))))
        assertEquals(Status.ERROR, state.status)
        assertEquals("timeout", state.message)
        assertTrue(ApiResponse.create(JSONObjectResponse.create(JSONObject("{}"), "x")) is ApiSuccessResponse)
    }

    @Test
    fun chatTimesShowOnlyWhatDiffersFromNow() {
        val now = Calendar.getInstance()
        val today = now.clone() as Calendar
        today.set(Calendar.HOUR_OF_DAY, 0); today.set(Calendar.MINUTE, 5)
        assertEquals("00:05", TimeUtil.getChatTimeStrMill(today.timeInMillis))
        val lastYear = now.clone() as Calendar
        lastYear.set(2020, Calendar.MARCH, 4, 9, 7)
        assertEquals("2020-03-04 09:07", TimeUtil.getChatTimeStrMill(lastYear.timeInMillis))
    }
}
