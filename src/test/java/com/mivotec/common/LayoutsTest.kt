package com.mivotec.common

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.res.ViewIds
import com.mivotec.common.databinding.DefaultErrorLayoutBinding
import com.mivotec.common.databinding.DialogUniversalBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Common layouts inflate through their bindings, which find each view through app.res.ViewIds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme))

    @Test
    fun universalDialog() {
        val b = DialogUniversalBinding.inflate(inflater)
        assertSame(b.alertImg, b.root.findViewById(ViewIds.alertImg))
        assertSame(b.alertLayout, b.root.findViewById(ViewIds.alertLayout))
    }

    @Test
    fun errorLayout() {
        val b = DefaultErrorLayoutBinding.inflate(inflater)
        assertSame(b.btnErrorRetry, b.root.findViewById(ViewIds.btnErrorRetry))
    }
}
