package com.renmeza.Rhythm.ui

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renmeza.Rhythm.tools.myview.floatactionmenu.PRhFloatingActionMenu
import com.renmeza.Rhythm.tools.myview.floatactionmenu.PRhSubActionButton
import com.renmeza.Rhythm.ui.message.view.createBreathingAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dynamic-publish menu on a profile or topic page, the greeting dialog's
 * breathing avatar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRestWidgetsTest {

    @Test
    fun tappingThePlusButtonFansTheSubButtonsOutAndATapOnAButtonCanCloseIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val plus = ImageView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(plus, 100, 100) })
        val photo = PRhSubActionButton.Builder(activity).setContentView(ImageView(activity)).build()
        val video = PRhSubActionButton.Builder(activity).setContentView(ImageView(activity)).build()
        val menu = PRhFloatingActionMenu.Builder(activity)
            .setRadius(200).setStartAngle(180).setEndAngle(240)
            .addSubActionView(photo, 48, 48).addSubActionView(video, 48, 48)
            .attachTo(plus).build()
        val events = mutableListOf<String>()
        menu.setStateChangeListener(object : PRhFloatingActionMenu.MenuStateChangeListener {
            override fun onMenuOpened(menu: PRhFloatingActionMenu) { events += "open" }
            override fun onMenuClosed(menu: PRhFloatingActionMenu) { events += "close" }
        })

        plus.performClick()
        assertTrue(menu.isOpen)
        assertTrue(photo.parent != null && video.parent != null)

        menu.close(false)
        assertFalse(menu.isOpen)
        assertEquals(null, photo.parent)
        assertEquals(listOf("open", "close"), events)
    }

    @Test
    fun aLabelIsShownUnderTheIconOfASubButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val icon = ImageView(activity)
        val label = TextView(activity)
        val button = PRhSubActionButton.Builder(activity).setContentView(icon).build()
        button.setTextView(label, null)
        assertSame(icon, button.getChildAt(0))
        assertSame(label, button.getChildAt(1))
    }

    @Test
    fun theBreathingAnimationScalesBetweenOneAndTheMaximum() {
        val view = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        val animator = createBreathingAnimation(view, 2000, 1.1f)
        animator.setCurrentFraction(1f)
        assertEquals(1.1f, view.scaleX, 0.001f)
        assertEquals(1000L, animator.duration)
    }
}
