package com.renmeza.Rhythm.ui.mine.vip.guard

import com.renmeza.Rhythm.ui.mine.vip.guard.vm.BiDirectionalMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The granted guard level (from ward/create) is read back to its tier; each level names one tier
 * and each tier one level, also after a tier is re-priced to another level.
 */
class GuardLevelMapTest {

    @Test
    fun levelReadsBackToOneTier() {
        val map = BiDirectionalMap<String, Int>().apply {
            put("SLIVER", 1)
            put("GOLD", 2)
            put("CHAMPION", 3)
        }
        assertEquals("CHAMPION", map.getKey(3))
        assertEquals(2, map["GOLD"])
        assertNull(map.getKey(7))

        map.put("GOLD", 3)
        assertEquals("GOLD", map.getKey(3))
        assertNull(map["CHAMPION"])
        assertNull(map.getKey(2))
    }
}
