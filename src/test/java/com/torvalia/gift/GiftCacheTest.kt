package com.torvalia.gift

import android.app.Application
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.bean.response.GiftTabBean.TabBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift picker remembers its tab, bag choice and scroll position between openings; sorts cycle per tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCacheTest {
    private fun tabs(withBag: Boolean) = GiftTabWrapper(
        if (withBag) TabBean("Bag", "room_gift_bag", emptyList()) else null,
        arrayListOf(TabBean("Hot", "hot", emptyList()), TabBean("Lucky", "lucky", emptyList())),
        listOf("Hot", "Lucky"), ""
    )

    @After
    fun clear() = GiftCache.clearCache()

    @Test
    fun bagChoiceAndPositionsAreRememberedOnceAndDroppedWithoutABagTab() {
        GiftCache.initCache(tabs(withBag = true))
        GiftCache.updateTabPosition(1, selectBag = true)
        assertTrue(GiftCache.getSelectBag())
        assertEquals(0, GiftCache.getTabPosition())
        GiftCache.updateGiftPosition(sPosition = 7, bPosition = -3)
        assertEquals(0, GiftCache.getGiftPosition())

        GiftCache.updateTabPosition(1, selectBag = false)
        GiftCache.updateGiftPosition(sPosition = 7, bPosition = 2)
        assertEquals(7, GiftCache.getGiftPosition())
        assertEquals(0, GiftCache.getGiftPosition())

        GiftCache.updateTabPosition(0, selectBag = true)
        GiftCache.initCache(tabs(withBag = false))
        assertFalse(GiftCache.getSelectBag())
    }

    @Test
    fun sortCyclesThroughThreeStatesAndShowsOnlyOnTheCurrentTab() {
        val tabs = tabs(withBag = true)
        val unsorted = tabs.sortIcon()
        tabs.nextBagSort()
        assertEquals(1, tabs.getBagSort())
        assertNotEquals(unsorted, tabs.sortIcon())
        tabs.nextBagSort()
        tabs.nextBagSort()
        assertEquals(0, tabs.getBagSort())

        tabs.nextStoreSort(0)
        assertEquals(1, tabs.getStoreSort(0))
        assertEquals(0, tabs.getStoreSort(1))
        assertEquals(0, tabs.sortIcon(position = 0, index = 1))
        assertNotEquals(0, tabs.sortIcon(position = 0, index = 0))
        assertEquals(0, tabs.getStoreSort(5))
    }
}
