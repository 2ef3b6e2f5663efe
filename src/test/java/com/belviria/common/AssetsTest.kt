package com.belviria.common

import android.app.Application
import android.graphics.Typeface
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The assets the code opens by name are packaged: the fonts FontsUtil and the gift views load, the emoji list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetsTest {
    private val assets = RuntimeEnvironment.getApplication().assets

    @Test
    fun fontsLoad() {
        listOf("fonts/DDINExpBold.otf", "fonts/DDINExp.otf", "fonts/futura_condensed_extrabold.ttf", "fonts/CenturyGothicBold.ttf",
            "fonts/DINCondensedBold.woff.ttf", "fonts/Montserrat-BlackItalic.ttf", "lkfontnew.ttf")
            .forEach { assertNotNull(it, Typeface.createFromAsset(assets, it)) }
    }

    @Test
    fun emojiListParses() {
        val list = JSONObject(assets.open("emoji_list.json").bufferedReader().readText()).optJSONArray("emoji_list")
        assertTrue(list!!.length() > 0)
    }
}
