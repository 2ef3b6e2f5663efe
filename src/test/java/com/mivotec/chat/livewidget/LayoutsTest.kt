package com.mivotec.chat.livewidget

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.mivotec.chat.livewidget.databinding.ItemSelectSexBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Live widget layouts inflate through their bindings, which find each view by its holder id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme))

    @Test
    fun selectSexItem() {
        val b = ItemSelectSexBinding.inflate(inflater)
        assertSame(b.ivSex, b.root.findViewById(ViewIds.iv_sex))
    }
}
