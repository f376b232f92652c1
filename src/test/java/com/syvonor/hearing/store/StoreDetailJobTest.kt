/*
 * Opens store detail screens for sample store ids and checks the name from the detail reply, the
 * collect and cancel requests, the review list and the gate before writing a review. open builds
 * the certified detail screen and plain builds the plain one. Both wait until tv_name has text,
 * because that marks the detail reply as applied. Collect checks look for the store id in the
 * recorded request bodies. The cancel case uses store 503 so that no other case's collect can
 * affect its starting state.
 */
package com.syvonor.hearing.store

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syvonor.hearing.layOut
import com.syvonor.hearing.store.StoreTestSupport.lastToast
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.next
import com.syvonor.hearing.store.StoreTestSupport.rows
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.ui.my.collect.CollectActivity
import com.syvonor.hearing.ui.store.StoreDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uni.UNIBC9BF5E.R

/** View and collect a store (then listed in my collections), read its review; the check-in gate before a review. */
@RunWith(RobolectricTestRunner::class)
class StoreDetailJobTest {

    @get:Rule
    val signedIn = SignedIn()

    /**
     * The storeId extra tells the screen which store to load; tv_name starts empty, so text in it
     * is the ready signal.
     */
    private fun open(storeId: String): StoreDetailCertifiedActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoreDetailCertifiedActivity::class.java)
            .putExtra("storeId", storeId)
        val activity = Robolectric.buildActivity(StoreDetailCertifiedActivity::class.java, intent).setup().get()
        waitFor("the store detail") { activity.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        return activity
    }

    @Test
    fun storeShowsItsDetailAndIsCollected() {
        val activity = open("501")
        assertEquals("静听助听器验配中心（西湖店）", activity.findViewById<TextView>(R.id.tv_name).text.toString())

        // The count is taken before the tap, so the wait below reacts only to the request made by
        // this tap.
        val before = writes("POST /app/postStore/addCollection").size
        tap(activity.findViewById(R.id.collect))
        waitFor("the collect request") { writes("POST /app/postStore/addCollection").size > before }
        // The request body carries the id of the store that was collected.
        assertTrue(writes("POST /app/postStore/addCollection").last().contains("501"))

        // my collections then list it first, in this year's group (which has no header row)
        val collections = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        waitFor("the collections") { rows(collections, R.id.recyclerView) > 1 }
        // A layout pass is needed before findViewHolderForAdapterPosition, which returns null for
        // positions not yet bound.
        layOut(collections.window.decorView)
        // Position 0 is the store itself, because this year's group has no header row ahead of it.
        val first = collections.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("静听助听器验配中心（西湖店）", first.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /**
     * Builds the plain detail screen and waits for the same ready signal as open.
     */
    private fun plain(storeId: String): StoreDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoreDetailActivity::class.java).putExtra("storeId", storeId)
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup().get()
        waitFor("the store detail") { activity.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        return activity
    }

    // a store already collected opens with its star set, so a tap cancels (a store no other case collects)
    @Test
    fun collectedStoreOpensCollectedAndATapCancels() {
        // The first visit collects 503, so the second visit finds it already collected.
        tap(plain("503").findViewById(R.id.collect))
        // any with the store id matches this store's request even when other requests to the same
        // path were recorded.
        waitFor("the collect request") { writes("POST /app/postStore/addCollection").any { it.contains("503") } }
        val again = plain("503")
        // isCollect is set from the second visit's reply, so it is polled rather than read at
        // once.
        waitFor("the collected star") { again.isCollect }
        tap(again.findViewById(R.id.collect))
        waitFor("the cancel request") { writes("POST /app/postStore/cancelCollection").any { it.contains("503") } }
    }

    // a store of the map (opened by its POI id) stays open when its star is tapped
    @Test
    fun mapStoreStarTapKeepsTheScreen() {
        // The id is not numeric, as a map POI id is not.
        val activity = plain("B0FFH2K3LM")
        tap(activity.findViewById(R.id.collect))
        assertFalse(activity.isFinishing)
    }

    // a review of the store opens its own page
    @Test
    fun reviewOpensItsPage() {
        val activity = open("501")
        waitFor("the reviews") { rows(activity, R.id.recyclerView_comment) > 0 }
        // Lays out the comment list so its first row has a view holder to tap.
        layOut(activity.window.decorView)
        tap(activity.findViewById<RecyclerView>(R.id.recyclerView_comment).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.root))
        // next builds the screen that the tap started, because Robolectric records the start
        // without building it.
        val page = next()
        // The layout pass runs inside the condition so each poll sees the views as the reply
        // arrives; tx_content may be missing at first, hence the safe call.
        waitFor("the review") { layOut(page.window.decorView); page.findViewById<TextView>(R.id.tx_content)?.text.toString() == "验配师很耐心，测听做得很细。" }
    }

    // with no user id stored the store still opens
    @Test
    fun storeOpensWithNoStoredUserId() {
        // Overwrites the UID that the rule stored with an empty string before the screen opens.
        mmkv().putString("UID", "")
        assertEquals("静听助听器验配中心（西湖店）", open("501").findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun reviewNeedsACheckInFirst() {
        val activity = open("501")
        // tx_input is the way in to writing a review; without a check-in at the store, the tap
        // only shows a toast.
        tap(activity.findViewById(R.id.tx_input))
        assertEquals("请先到店打卡", lastToast())
        // No screen was started, so the review page did not open.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
