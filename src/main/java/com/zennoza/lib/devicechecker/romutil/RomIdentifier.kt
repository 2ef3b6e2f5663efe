package com.zennoza.lib.devicechecker.romutil

import android.os.Build
import com.zennoza.lib.devicechecker.romutil.checker.Checker
import com.zennoza.lib.devicechecker.romutil.checker.HiOsChecker
import com.zennoza.lib.devicechecker.romutil.checker.OneUIChecker
import com.zennoza.lib.devicechecker.romutil.checker.XOsChecker
import com.zennoza.lib.devicechecker.romutil.util.RomProperties

object RomIdentifier {

    private val checkers: List<Checker> = listOf(XOsChecker(), HiOsChecker(), OneUIChecker())

    /**
     * The first ROM whose checker matches the build properties, or null for any other ROM.
     */
    fun getRom(): RomEnum? {
        val properties = RomProperties()
        return checkers.firstOrNull { it.checkBuildProp(properties) }?.rom
    }

    /**
     * Tamper check: true when a recognised ROM runs on a device whose manufacturer never ships it
     * (XOS and HiOS are Transsion's, OneUI is Samsung's). Unrecognised ROMs are not judged.
     */
    fun checkMatchRomAndManufacturer(): Boolean {
        val rom = getRom() ?: return false
        val manufacturer = Build.MANUFACTURER.lowercase()
        val makers = when (rom) {
            RomEnum.XOS, RomEnum.HiOS -> listOf("infinix", "tecno", "itel", "transsion")
            RomEnum.OneUI -> listOf("samsung")
        }
        return makers.none { manufacturer.contains(it) }
    }
}
