package com.mivotec.im

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.resources.ViewIds
import com.mivotec.im.databinding.IncludeChatSearchEmptyBinding
import com.mivotec.im.databinding.ItemRemindMessageBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** IM layouts inflate through their bindings, which find each view through app.resources.ViewIds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme))

    @Test
    fun remindMessageItem() {
        val b = ItemRemindMessageBinding.inflate(inflater)
        assertSame(b.ivTag, b.root.findViewById(ViewIds.ivTag))
        assertSame(b.ivWatermark, b.root.findViewById(ViewIds.iv_watermark))
    }

    @Test
    fun searchEmptyBindsItsRoot() {
        val b = IncludeChatSearchEmptyBinding.inflate(inflater)
        assertSame(b.root, b.emptyLayout)
        assertSame(b.emptyTitle, b.root.findViewById(ViewIds.emptyTitle))
    }
}
