package com.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** MVP rows of a multi-PK result: a ranked giver keeps its id, follow state and team colour. */
class RawMultiPkMvpBeanTest {
    @Test
    fun rankedGiverBecomesADataRow() {
        val row = RawMultiPkMvpBean.Rank(id = 42, rank = 1, nickname = "Mia", is_fav = 1).transToBean(2, "7")
        assertEquals(MultiPkMvpItemType.TYPE_DATA, row.type)
        assertEquals("42", row.id)
        assertEquals("7", row.parentId)
        assertTrue(row.followStatus)
        assertEquals(2, row.color)
    }

    @Test
    fun headerAndPlaceholderRowsAreNotFollowed() {
        val header = RawMultiPkMvpBean(uid = 9, nickname = "Host").transToBean()
        assertEquals(MultiPkMvpItemType.TYPE_HEADER, header.type)
        assertEquals("9", header.id)
        assertFalse(header.followStatus)
        assertEquals(MultiPkMvpItemType.TYPE_NO_DATA, RawMultiPkMvpBean.EmptyRank().transToBean().type)
    }
}
