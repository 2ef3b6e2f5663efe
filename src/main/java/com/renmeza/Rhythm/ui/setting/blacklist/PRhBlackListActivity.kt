/*
 * Hosts PRhBlackListFragment under a translated blacklist title, and to() starts this screen from
 * any Context.
 */
package com.renmeza.Rhythm.ui.setting.blacklist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belviria.common.base.AppBarActivity
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

/**
 * 黑名单页面
 */
class PRhBlackListActivity : AppBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = TranslateResource.getStringResources(R.string.blacklist)
        setFragment(PRhBlackListFragment())
    }

    companion object {
        fun to(context: Context) {
            // The intent carries no extras, because the fragment loads its list on its own.
            context.startActivity(Intent(context, PRhBlackListActivity::class.java))
        }
    }
}
