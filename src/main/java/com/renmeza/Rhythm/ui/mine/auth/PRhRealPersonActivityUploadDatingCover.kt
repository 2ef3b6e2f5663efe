/*
 * Waits 500 ms, then runs the activity's initData through AsyncTaskUtil.executeMainIntensiveTask.
 */
package com.renmeza.Rhythm.ui.mine.auth

import com.belviria.common.utils.AsyncTaskUtil
import kotlinx.coroutines.delay

suspend fun PRhRealPersonActivity.uploadDatingCover() {
        delay(500)
        AsyncTaskUtil.executeMainIntensiveTask(this) {
            this.initData()
        }
    }
