/*
 * Extends PRhStartActivity so that an intent carrying a data URI is handed to PRhRouteAction as a
 * string and the activity then finishes. Intents without data leave the inherited start flow
 * untouched.
 */
package com.renmeza.Rhythm.ui.start

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.renmeza.Rhythm.tools.router.PRhRouteAction

@SuppressLint("CustomSplashScreen")
class ShareLinkSplashActivity : PRhStartActivity() {

    /**
     * 处理分享链接路由
     */
    private fun router(mIntent: Intent?) {
        val uri = mIntent?.data

        uri?.let {
            PRhRouteAction.launchUrl(this@ShareLinkSplashActivity, it.toString())
            finish()
        }
    }

    /**
     * 启动页
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance routes new intents too, except those whose from extra is notify.
        if (intent.getStringExtra("from") == "notify") {
            //消息通知进来的
        } else {
            //跳转其他界面进来的
            router(intent)
        }
    }
}
