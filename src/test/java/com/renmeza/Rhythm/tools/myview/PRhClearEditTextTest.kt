package com.renmeza.Rhythm.tools.myview

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The clear button shows only with focus and text, and a tap on it empties the field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PRhClearEditTextTest {
    @Test
    fun clearButtonEmptiesTheField() {
        val edit = PRhClearEditText(RuntimeEnvironment.getApplication())
        edit.layout(0, 0, 600, 100)
        assertNull(edit.compoundDrawablesRelative[2])
        edit.requestFocus()
        edit.setText("Mia")
        val icon = edit.compoundDrawablesRelative[2]
        assertNotNull(icon)
        val now = SystemClock.uptimeMillis()
        val x = 600f - edit.paddingEnd - icon!!.bounds.width() / 2f
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50f, 0))
        assertEquals("", edit.text.toString())
        assertNull(edit.compoundDrawablesRelative[2])
    }
}
