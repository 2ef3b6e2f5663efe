/*
 * Runs blocks on coroutine dispatchers through GlobalScope, so launched jobs are not tied to any
 * lifecycle and callers cannot cancel them. networkIO and workThread both use Dispatchers.Default,
 * and only networkIO accepts a suspending block.
 */
package com.mivotec.im.open.util

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppThreadUtil {


    /**
     * 主线程
     */
    fun mainThread(block: () -> Unit) {
        // On the main thread already, the block runs at once and synchronously.
        if (Looper.getMainLooper().thread==Thread.currentThread()) {
            block()
        }else{
            GlobalScope.launch (Dispatchers.Main){
                block()
            }
        }
    }

    /**
     * 磁盘IO
     */
    fun diskIO(block: () -> Unit) {
        GlobalScope.launch (Dispatchers.IO){
            block()
        }
    }

    /**
     * 网络IO
     */
    fun networkIO(block: suspend () -> Unit) {
        GlobalScope.launch (Dispatchers.Default){
            block()
        }
    }


    fun workThread(block: () -> Unit) {
        GlobalScope.launch (Dispatchers.Default){
            block()
        }
    }
}
