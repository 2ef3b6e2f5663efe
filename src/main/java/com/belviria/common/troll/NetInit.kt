/*
 * Single entry point that prepares the network stack from the Application: header injection first,
 * then the shared OkHttp client, then the Retrofit singletons, in that order.
 */
package com.belviria.common.troll

import android.app.Application
import com.belviria.common.troll.service.OkHttpClientSingletonService
import com.belviria.common.troll.singleton.RetrofitSingleton
import com.belviria.common.troll.util.HeaderInjectHelper

object NetInit {
    /** 
     * 初始化设置
     *@param context application context
     */
    fun init(context: Application) {
        HeaderInjectHelper.init(context)
        OkHttpClientSingletonService.init()
        RetrofitSingleton.init()
    }
}
