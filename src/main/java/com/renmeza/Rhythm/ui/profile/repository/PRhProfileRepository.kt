/*
 * Process-wide singleton that gives profile screens network calls as Flows. blockCreate wraps a
 * callback-style provider request in requestFlow, turning its success and failure callbacks into
 * emitted results. Both API providers are built lazily on first use.
 */
package com.renmeza.Rhythm.ui.profile.repository

import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.provider.UserApiProvider
import com.torvalia.gift.network.NetworkResult
import com.renmeza.im.base.extension.requestFlow
import com.renmeza.im.base.extension.sendFailure
import com.renmeza.im.base.extension.sendSuccess

import kotlinx.coroutines.flow.Flow

class PRhProfileRepository private constructor() {
    private val userApiProvider: UserApiProvider by lazy {
        UserApiProvider(null)
    }
    private val indexDynamicApiProvider: IndexDynamicApiProvider by lazy {
        IndexDynamicApiProvider(null)
    }

    companion object {
        @Volatile
        private var instance: PRhProfileRepository? = null

        fun getInstance(): PRhProfileRepository {
            // With @Volatile, the outer check skips locking once the instance exists. The inner
            // check stops two threads that both passed the outer check from each building an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: PRhProfileRepository().also { instance = it }
            }
        }
    }

    fun blockCreate(isblock: Boolean, toUid: Int): Flow<NetworkResult<String>> {
        return requestFlow {
            // toUid is sent as a string under the "uid" key, and isblock is passed through
            // unchanged.
            indexDynamicApiProvider.blackCreate(isblock, mutableMapOf(Pair("uid", "$toUid")), {
                sendSuccess(it)
            }, {
                sendFailure(it)
            })
        }
    }

    fun addFav(): Unit {
        TODO("Not yet implemented")
    }

    fun getUserInfoJson(): Unit {
        TODO("Not yet implemented")
    }

    fun setLiveNotice(): Unit {
        TODO("Not yet implemented")
    }
}
