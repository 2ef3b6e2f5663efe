package com.norravo.common

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.norravo.common.databinding.ContentHallelujahBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Room message layouts inflate through their bindings, which find each view through ViewIdResources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme))

    @Test
    fun hallelujahContent() {
        val b = ContentHallelujahBinding.inflate(inflater)
        assertSame(b.ivGoldCoin, b.root.findViewById(ViewIdResources.iv_gold_coin))
        assertSame(b.tvGoldCoin, b.root.findViewById(ViewIdResources.tv_gold_coin))
    }
}
