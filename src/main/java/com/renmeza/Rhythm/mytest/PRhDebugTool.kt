/*
 * Shows a floating button, labelled with the stored environment, over activities whose class names
 * contain MainActivity or LoginActivity. The lifecycle callbacks registered by start show the
 * float on resume and dismiss it on pause, and they share one builder holder and the binding
 * field. Tapping the float opens PRhDebugActivity, which calls back into switch or logoutJump.
 */
package com.renmeza.Rhythm.mytest

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.databinding.LayoutFloatDebugBinding
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.im.base.extension.clickEvent

import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

class PRhDebugTool private constructor() {
    private var binding: LayoutFloatDebugBinding?=null
    companion object {
        /**
         * Double-checked locking: because the field is volatile, the unlocked first check sees a
         * fully built instance, and the second check inside the lock stops two threads from each
         * creating one.
         */
        @Volatile
        private var sInstance: PRhDebugTool?=null

        @JvmStatic
        fun getInstance(): PRhDebugTool {
            if (sInstance == null)
                // 第1次判断是为了避免不必要的同步提供性能
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = PRhDebugTool()
                    }
                }
            return sInstance!!
        }
    }

    /**
     * Labels indexed by the stored environment value, so only 0, 1 and 2 are valid indexes.
     */
    private val txt = arrayOf("Dev","Pre","Release")
    /**
     * This is a substring match on the fully qualified class name, so a class such as
     * PRhMainActivity also qualifies.
     */
    private fun checkShowTarget(activity: Activity):Boolean{
        val acList = arrayListOf("MainActivity","LoginActivity")
        acList.forEach {
            if(activity.javaClass.name.contains(it)){
                return true
            }
        }
        return false
    }

    private fun openPage(){
        val intent = Intent(PRhApp.getInstance(),PRhDebugActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        PRhApp.getInstance().startActivity(intent)
    }
    private fun showFloatWindow(target:Ref.ObjectRef<EasyFloat.Builder?>,
                                tool:PRhDebugTool,
                                context: Context){
        // The builder and its layout callback are built only once, until a pause clears the
        // holder.
        if(target.element == null){
            target.element = EasyFloat.Builder(context).setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setLayout(R.layout.layout_float_debug){
                    tool.binding = LayoutFloatDebugBinding.bind(it)
                    tool.binding?.tvJump?.text = tool.txt[PreferenceManager.getInstance().getOnline()]
                    tool.binding?.root?.clickEvent {
                        tool.openPage()
                    }
                }
        }
        target.element?.show()
    }

    fun logoutJump(activity: Activity){
        PRhUserInfoManager.logout()
        activity.startActivity(Intent(activity, PRhLoginActivity::class.java))
        ActivityList.finishAllActivities()
    }
    fun start(){
        // A local holder shared by the resume and pause callbacks, so both see the same builder.
        val easyFloat = Ref.ObjectRef<EasyFloat.Builder?>()
        PRhApp.getInstance().registerActivityLifecycleCallbacks(object :Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                if(checkShowTarget(activity)){
                    showFloatWindow(easyFloat,this@PRhDebugTool,activity)
                }
            }

            // Clearing the holder and the binding makes the next resume build a fresh float and
            // bind its view again.
            override fun onActivityPaused(activity: Activity) {
                if(checkShowTarget(activity)){
                    EasyFloat.dismiss()
                    easyFloat.element = null
                    binding = null
                }
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    /**
     * The choice is saved before logging out, closing activities and exiting, so the next process
     * start reads the new value; an index outside 0..2 throws before anything is saved.
     */
    fun switch(i:Int){
        binding?.tvJump?.text = txt[i]
        PreferenceManager.getInstance().setOnline(i)
        PRhUserInfoManager.logout()
        ActivityList.finishAllActivities()
        exitProcess(0)
    }
}
