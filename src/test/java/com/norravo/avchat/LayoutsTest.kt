package com.norravo.avchat

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.norravo.avchat.databinding.ItemAvchatAutoReplyBinding
import com.norravo.avchat.databinding.LayoutAvchatTimePriceBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Call layouts inflate through their bindings, which find each view by its R.id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme))

    @Test
    fun autoReplyItem() {
        val b = ItemAvchatAutoReplyBinding.inflate(inflater)
        assertSame(b.auditState, b.root.findViewById(R.id.auditState))
        assertSame(b.checkbox, b.root.findViewById(R.id.checkbox))
    }

    @Test
    fun timePrice() {
        val b = LayoutAvchatTimePriceBinding.inflate(inflater)
        assertSame(b.ivRecharge, b.root.findViewById(R.id.ivRecharge))
    }
}
