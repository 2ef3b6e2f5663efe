/*
 * Loads a fixed set of typefaces from the app's assets once, when the object is first accessed,
 * and exposes them as properties, getter methods and a lookup by name. The D-DIN Exp aliases all
 * return the same two loaded instances, and @JvmName gives each getter its own JVM name so the
 * aliases don't clash.
 */
package com.belviria.common.utils

import android.graphics.Typeface
import com.belviria.CommonApp
import java.util.Locale

object FontsUtil {
    /**
     * Typeface.createFromAsset throws when the asset is missing, so one missing font makes
     * initialization of the whole object fail.
     */
    @get:JvmName("dDINExpBoldValue")
    val dDINExpBold: Typeface =
        Typeface.createFromAsset(CommonApp.application.assets, "fonts/DDINExpBold.otf");
    @get:JvmName("dDINExpRegularValue")
    val dDINExpRegular: Typeface =
        Typeface.createFromAsset(CommonApp.application.assets, "fonts/DDINExp.otf");
    /**
     * Without this JvmName, the default getter of DDINExpBold would be getDDINExpBold and would
     * clash with the explicit function of that name below.
     */
    @get:JvmName("DDINExpBoldValue")
    val DDINExpBold: Typeface get() = dDINExpBold
    @get:JvmName("ddinExpBoldValue")
    val ddinExpBold: Typeface get() = dDINExpBold
    @get:JvmName("DDINExpRegularValue")
    val DDINExpRegular: Typeface get() = dDINExpRegular
    fun getDDINExpBold(): Typeface = dDINExpBold
    fun getDDINExpRegular(): Typeface = dDINExpRegular

    val futuraBold: Typeface =
        Typeface.createFromAsset(
            CommonApp.application.assets,
            "fonts/futura_condensed_extrabold.ttf"
        ); //  Futura
    fun getCenturyGothicBold(): Typeface = centuryGothicBold
    /**
     * The explicit getCenturyGothicBold function above takes the default getter name, so the
     * property's getter is renamed to avoid a JVM signature clash.
     */
    @get:JvmName("centuryGothicBold")
    val centuryGothicBold: Typeface =
        Typeface.createFromAsset(CommonApp.application.assets, "fonts/CenturyGothicBold.ttf");


    @get:JvmName("getDINCondensedBoldWoff")
    val dinCondensedBoldWof: Typeface? =
        Typeface.createFromAsset(
            CommonApp.application.assets,
            "fonts/DINCondensedBold.woff.ttf"
        ); //  DIN Condensed Bold

    val montserrat_BlackItalic: Typeface? =
        Typeface.createFromAsset(
            CommonApp.application.assets,
            "fonts/Montserrat-BlackItalic.ttf"
        ); //  Montserrat Black Italic

    /**
     * Names are lowercased with Locale.ROOT, so matching ignores case in any device locale;
     * "DDINExpBold" and "ddinexpbold" return the same face, and any name not listed returns null.
     */
    fun get(name: String): Typeface? {
        return when (name.lowercase(Locale.ROOT)) {
            "ddinexp" -> dDINExpRegular
            "d-din exp" -> dDINExpRegular
            "d-dinexp" -> dDINExpRegular
            "ddinexpbold" -> dDINExpBold

            "centurygothicbold" -> centuryGothicBold
            "century-gothic-regular" -> dDINExpRegular
            "century-gothic-bold" -> dDINExpBold
            "futura-condensed-extra-bold" -> futuraBold

            "dinexp-bold" -> dDINExpBold

            "dincondensedbold.woff" -> dinCondensedBoldWof
            "montserrat-blackitalic" -> montserrat_BlackItalic
            else -> null
        }
    }


}
