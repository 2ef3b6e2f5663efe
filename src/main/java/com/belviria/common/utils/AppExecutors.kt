package com.belviria.common.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 *
 * Global executor pools for the whole application.
 *
 *
 * Grouping tasks like this avoids the effects of task starvation (e.g. disk reads don't wait behind
 * webservice requests).
 */
object AppExecutors {
    /**
     * 单线程
     */
    private val diskIO: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * 4个线程的线程池
     */
    private val networkIO: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * Creates threads on demand and reuses idle ones, so it has no fixed bound.
     */
    private val workThread = Executors.newCachedThreadPool()
    private val mainThread = MainThreadExecutor()
    /**
     * A single thread, so disk tasks run one at a time in the order they were submitted.
     */
    fun diskIO(): ExecutorService {
        return diskIO
    }

    fun networkIO(): ExecutorService {
        return networkIO
    }

    fun workThread(): ExecutorService {
        return workThread
    }

    fun mainThread(): MainThreadExecutor {
        return mainThread
    }

    class MainThreadExecutor() : Executor {
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Always posts, even from the main thread, so the command runs on a later loop pass and
         * never inline.
         */
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }

        /**
         * time is a delay in milliseconds.
         */
        fun executeDelay(time: Long, command: Runnable) {
            mainThreadHandler.postDelayed(command, time)
        }
    }
}
