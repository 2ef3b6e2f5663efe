/*
 * Queues tasks and runs them in order, one each time the calling thread's looper goes idle.
 */
package com.renmeza.Rhythm.config.start

import android.os.Looper
import android.os.MessageQueue

import java.util.LinkedList

/**
 * 任务启动器，按照添加的顺序一个1个启动
 */
class DelayInitDispatcher {
    private val delayTask = LinkedList<Runnable>()
    fun addTask(task:Runnable):DelayInitDispatcher{
        delayTask.add(task)
        return this
    }

    private val delayIdleHandler = MessageQueue.IdleHandler {
        val task = delayTask.poll()
        task?.run()
        // Returning true keeps the handler registered; once the list empties, it is removed.
        delayTask.isNotEmpty()
    }

    fun start(){

        Looper.myQueue().addIdleHandler(delayIdleHandler)
    }
}
