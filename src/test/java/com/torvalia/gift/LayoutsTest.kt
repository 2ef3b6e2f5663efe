package com.torvalia.gift

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.torvalia.gift.databinding.GiftDialogLuckyHistoryBinding
import com.torvalia.gift.databinding.GiftLayoutMultiSceneBinding
import com.torvalia.gift.databinding.GiftLayoutSceneDoodleBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Gift layouts inflate through their bindings; a stub inflates its layout into the given parent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renmeza.Rhythm.R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun luckyHistoryDialog() {
        val b = GiftDialogLuckyHistoryBinding.inflate(inflater)
        assertSame(b.ivClose, b.root.findViewById(R.id.ivClose))
        assertSame(b.recyclerView, b.root.findViewById(R.id.recyclerView))
    }

    @Test
    fun doodleSceneStubInflatesItsLayout() {
        val parent = FrameLayout(context)
        val b = GiftLayoutMultiSceneBinding.inflate(inflater, parent)
        val scene = GiftLayoutSceneDoodleBinding.bind(b.viewStubDoodle.inflate())
        assertSame(parent, scene.root.parent)
    }
}
