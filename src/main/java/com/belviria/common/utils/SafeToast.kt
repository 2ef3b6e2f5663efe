package com.belviria.common.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.widget.Toast

/**
 * Toast 在 Android 7.1 上页面已销毁时会抛 BadTokenException 导致崩溃，这里吞掉这个异常
 */
class SafeToast(context: Context) : Toast(context) {

    init {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            hookHandler()
        }
    }

    private fun hookHandler() {
        try {
            val tnField = Toast::class.java.getDeclaredField("mTN")
            tnField.isAccessible = true
            val tn = tnField.get(this) ?: return
            val handlerField = tn.javaClass.getDeclaredField("mHandler")
            handlerField.isAccessible = true
            val handler = handlerField.get(tn) as? Handler ?: return
            handlerField.set(tn, SafeHandler(handler))
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }

    private class SafeHandler(private val impl: Handler) : Handler(impl.looper) {
        override fun dispatchMessage(msg: Message) {
            try {
                super.dispatchMessage(msg)
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }
        }

        override fun handleMessage(msg: Message) {
            impl.handleMessage(msg)
        }
    }
}
