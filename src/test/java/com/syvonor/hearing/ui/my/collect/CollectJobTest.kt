/*
 * Drives the collections screen against the test backend. It waits for the list, checks a year
 * heading and a collected quote, and un-collects that quote with its button. It then checks both
 * the posted body and the count shown in place. Last, it taps a post row and checks the detail
 * intent that was started. The signed-in profile comes from SignedInScreens, so the cancel request
 * carries uid 10001.
 */
package com.syvonor.hearing.ui.my.collect

import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.ui.my.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uni.UNIBC9BF5E.R

/** My collections, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectJobTest : SignedInScreens() {

    // a quote is un-collected in place (its count drops by one); a post shows its picture and opens its detail
    @Test
    fun collectedQuoteIsRemovedAndAPostOpens() {
        val a = start(CollectActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows 0, 1 and 2 are read below, so at least three items must have arrived; while the
        // adapter is still null the count reads as 0.
        waitUntil("the collections") { (list.adapter?.itemCount ?: 0) >= 3 }
        assertEquals("2025", text(row(list, 0), R.id.tv_year))
        val quote = row(list, 1)
        assertEquals("3", text(quote, R.id.tx_collect_num))

        click(quote.findViewById(R.id.btn_collect))
        waitUntil("the removal") { toastText() == "取消收藏成功" }
        assertEquals("{\"uid\":\"10001\",\"id\":1801,\"type\":2}", posts("/app/postStore/cancelCollection").single())
        assertEquals("2", text(row(list, 1), R.id.tx_collect_num))

        assertEquals(1, row(list, 2).findViewById<RecyclerView>(R.id.rv_images).childCount)
        click(row(list, 2))
        val detail = started()
        assertEquals(HearGroupPostDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(901, detail.getIntExtra("id", 0))
    }
}
