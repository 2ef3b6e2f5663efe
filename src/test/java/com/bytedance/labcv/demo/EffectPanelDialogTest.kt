package com.bytedance.labcv.demo

import android.app.Application
import android.os.Looper
import android.util.SparseArray
import android.view.ContextThemeWrapper
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The beauty panel of live and 1v1 calls: it works on the caller's saved beauty settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EffectPanelDialogTest {

    @Test
    fun openingReplaysSavedIntensitiesAndClosingHandsTheSettingsBack() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // 65792 = beauty category (1 << 16) row 1, which has an intensity slider.
        val saved = SparseArray<ComposerNode>().apply { put(65792, ComposerNode(65792, "beauty_node", "smooth", 0.6f)) }
        val intensities = mutableListOf<Pair<String, Float>>()
        var nodes: Array<String>? = null
        var handedBack: SparseArray<ComposerNode>? = null

        val dialog = EffectPanelDialog(
            context,
            updateComposeNodesCallBack = { nodes = it },
            updateComposeNodeIntensityCallBack = { intensities += it.key to it.value },
            effectValue = saved,
            updateEffectValueCallBack = { handedBack = it },
            isRtl = false
        )
        assertEquals(listOf("smooth" to 0.6f), intensities)
        assertArrayEquals(arrayOf("beauty_node"), nodes)

        dialog.show()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(saved, handedBack)
    }
}
