package com.mivotec.chat.refactor

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.mivotec.chat.refactor.databinding.ActivityAppBarRefactorBinding
import com.mivotec.chat.refactor.databinding.ItemHourRankBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Live room layouts inflate through their bindings, which find each view by its holder id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme))

    @Test
    fun appBar() {
        val b = ActivityAppBarRefactorBinding.inflate(inflater)
        assertSame(b.activityTitle, b.root.findViewById(ViewIds.activityTitle))
        assertSame(b.backButton, b.root.findViewById(ViewIds.backButton))
    }

    @Test
    fun hourRankItem() {
        val b = ItemHourRankBinding.inflate(inflater)
        assertSame(b.ivAvatar, b.root.findViewById(ViewIds.iv_avatar))
    }
}
