package com.renmeza.Rhythm

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.res.DrawableIds
import com.renmeza.Rhythm.databinding.EmptyViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource pipeline as the app uses it: a ViewBinding inflates its layout, a holder's literal id finds its drawable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun bindingInflatesItsLayout() {
        val binding = EmptyViewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        assertSame(binding.ivEmpty, binding.root.findViewById(R.id.ae5))
        assertSame(binding.tvEmpty, binding.root.findViewById(R.id.bsw))
    }

    @Test
    fun holderLiteralIdFindsItsDrawable() {
        assertEquals("com.renmeza.Rhythm:drawable/splash_bg2", app.resources.getResourceName(DrawableIds.splash_bg2))
        assertNotNull(ContextCompat.getDrawable(app, DrawableIds.splash_bg2))
    }
}
