/*
 * Hosts the say-hello settings screen: it sets the translated title and shows a
 * PRhSetSayHelloFragment inside the app bar activity. The open function starts it from any context
 * with a plain intent and no extras.
 */
package com.renmeza.Rhythm.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belviria.common.base.AppBarActivity
import com.belviria.common.utils.TranslateResource

class PRhSetSayHelloActivity : AppBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = TranslateResource.getStringResources("set_say_hello_title")
        setFragment(PRhSetSayHelloFragment())
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, PRhSetSayHelloActivity::class.java))
        }
    }
}
