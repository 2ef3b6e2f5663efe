package com.renmeza.Rhythm

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.renmeza.Rhythm.databinding.ActivityAccostTemplateBinding
import com.renmeza.Rhythm.databinding.ActivityDebugBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** App layouts inflate through their bindings, including obfuscated ids and an included title bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun debugScreenUsesObfuscatedIds() {
        val b = ActivityDebugBinding.inflate(inflater)
        assertSame(b.btLanguage, b.root.findViewById(R.id.h3))
        assertSame(b.btLogout, b.root.findViewById(R.id.h4))
    }

    @Test
    fun includedTitleBarBinds() {
        val b = ActivityAccostTemplateBinding.inflate(inflater)
        assertSame(b.titleBar.root, b.root.findViewById(R.id.title_bar))
        assertSame(b.titleBar.tvTitle, b.titleBar.root.findViewById(R.id.c2d))
    }
}
