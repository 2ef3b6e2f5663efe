package com.renmeza.Rhythm.ui

import android.app.Activity
import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belviria.CommonApp
import com.renmeza.Rhythm.tools.myview.PRhSlideSwitchCardLayoutV2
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
 * breathing avatar, the card stack's tap.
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

    @Test
    fun aSidewaysDragOnTheCardStackIsNoTapButATapIs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonApp.application = activity.application
        var taps = 0
        val stack = PRhSlideSwitchCardLayoutV2(activity)
        stack.setCards(object : PRhSlideSwitchCardLayoutV2.Card {
            override fun getCardView() = View(activity)
            override fun onSoonActive() {}
            override fun onActive() {}
            override fun onInactive() {}
            override fun onSoonInActive(percent: Float, toLeftSlide: Boolean, handScroll: Boolean) {}
            override fun onClick() { taps++ }
            override fun call() {}
            override fun canAction() = true
        })
        activity.setContentView(stack)
        fun finger(action: Int, x: Float) = stack.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300f, 0))
        finger(MotionEvent.ACTION_DOWN, 300f); finger(MotionEvent.ACTION_MOVE, 100f); finger(MotionEvent.ACTION_UP, 100f)
        assertEquals(0, taps)
        finger(MotionEvent.ACTION_DOWN, 300f); finger(MotionEvent.ACTION_UP, 300f)
        assertEquals(1, taps)
    }
}
