package com.noober.background.drawable

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The BackgroundLibrary stand-in the app's buttons and badges are painted with: the chain really builds the drawable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawableCreatorTest {
    @Test
    fun gradientChainBuildsGradientDrawable() {
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(12)
            .setGradientAngle(-90)
            .setGradientColor(Color.RED, Color.BLUE)
            .build() as GradientDrawable
        assertEquals(12f, drawable.cornerRadius, 0f)
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), drawable.colors)
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, drawable.orientation)
    }

    @Test
    fun perCornerRadiiFollowTheLibraryOrder() {
        val drawable = DrawableCreator.Builder().setSolidColor(Color.WHITE)
            .setCornersRadius(1f, 2f, 3f, 4f).build() as GradientDrawable
        // bottom-left, bottom-right, top-left, top-right -> tl, tr, br, bl pairs
        assertArrayEquals(floatArrayOf(3f, 3f, 4f, 4f, 2f, 2f, 1f, 1f), drawable.cornerRadii, 0f)
    }
}
