/*
 * Base activity that prepares the restored Bundle, sets the subclass's layout view, and then runs
 * initView, initViewModel and initListener in that order. It runs them directly, or, when
 * Apis.apiHost equals one fixed host string, logs and runs them only inside the checkApi callback.
 */
package com.renmeza.im.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.belviria.common.base.RootActivity
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.CrashStatusLogHelper

abstract class PRhBaseNewActivity : RootActivity() {

    protected var context: Context = this

    /**
     * 二次把关Bundle
     */
    private fun intercept(context: Context?, savedInstanceState: Bundle?) {
        // On Android P only, assigns this activity's class loader to the restored Bundle and to
        // every nested Bundle under the androidx saved-state key, so their contents are
        // unparcelled with it; any Throwable is printed and swallowed so creation continues.
        try {
            if (savedInstanceState == null) return
            if (context != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                savedInstanceState.classLoader = context.javaClass.classLoader
                val newState: Bundle? =
                    savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                newState?.keySet()?.forEach {
                    if (newState.get(it) is Bundle) {
                        (newState.get(it) as Bundle).classLoader = context.javaClass.classLoader
                    }
                }
            }
        } catch (e: Throwable) {
           e.printStackTrace()
        }

    }

    override fun finish() {
        hideSoftInput()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which reads the same Bundle.
        intercept(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutView())
        if (Apis.apiHost == "https://www.google.com/") {
            CrashStatusLogHelper.writerLog("没走启动页 onCreate", 1)
            checkApi {
                initView()
                initViewModel()
                initListener()
            }
        } else {
            initView()
            initViewModel()
            initListener()
        }
    }

    abstract fun getLayoutView(): View

    open fun initView() {}

    open fun initViewModel() {}
    open fun initListener() {}

    /**
     * The default body never calls callback, so on the fixed host the three init steps run only if
     * a subclass overrides this.
     */
    open fun checkApi(callback: () -> Unit) {}
}
