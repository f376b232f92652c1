/*
 * Runs the Home tab's store lists with a place written to storage before the screen starts, and
 * runs the city picker that hands a place back. The home fragment is hosted in a bare
 * BaseActivity. The tests wait for the list adapters to fill, then check the request bodies
 * recorded for a path through writes. Each entry found for the store-list path contains that
 * request's body.
 */
package com.syvonor.hearing.store

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvonor.hearing.base.BaseActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.adapter.StoreAdapter
import com.syvonor.hearing.response.HistoryAndLocationBean
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.ui.home.fragment.HomeFragment
import com.syvonor.hearing.ui.search.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uni.UNIBC9BF5E.R

/** Stores near the stored or picked place on the Home tab, online and offline lists. */
@RunWith(RobolectricTestRunner::class)
class HomeStoresJobTest {

    @get:Rule
    val signedIn = SignedIn()

    @Before
    fun setUp() {
        // no location device here: the place the app stored stands in for a fix
        mmkv().putString("LocationName", "西湖文化广场")
        // This latitude must appear in the first store request; that is how the test sees the
        // stored place was used.
        mmkv().putString("latitude", "30.2741")
        mmkv().putString("longitude", "120.1551")
    }

    /**
     * commitNow attaches the fragment at once, so its views can be found through the activity as
     * soon as home returns.
     */
    private fun home(): Pair<BaseActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * One less than the adapter's count, because the list ends with a footer row; with no adapter
     * yet, the 1 gives 0 rows.
     */
    private fun storeRows(activity: Activity, id: Int) =
        (activity.findViewById<RecyclerView>(id).adapter?.itemCount ?: 1) - 1

    @Test
    fun storedPlaceListsItsStoresAndOfflineListSwitches() {
        val (activity, fragment) = home()
        waitFor("the online stores") { storeRows(activity, R.id.recycler) > 0 }
        assertEquals("西湖文化广场", activity.findViewById<TextView>(R.id.title).text.toString())
        // The first list requested is type 1, the online one; the switch further down must bring a
        // type 2 request.
        val first = writes("POST /api/store/getStoreListByPage").last()
        assertTrue(first, first.contains("\"type\":\"1\"") && first.contains("30.2741"))

        // 距离最近: the stores of both types near the place, nearest first (by number: 2.6 km before 10.4 km)
        tap(activity.findViewById(R.id.select_connect))
        val nearest = activity.findViewById<RecyclerView>(R.id.recycler).adapter as StoreAdapter
        waitFor("the nearest stores") { nearest.itemCount > 2 }
        // each store once (type 1 and type 2 have two each), and the list's footer
        assertEquals(5, nearest.itemCount)
        // Every row but the footer. Each distance is parsed as a Double, so 2.6 sorts before 10.4;
        // a string sort would put "10.4" first.
        val distances = (0 until nearest.itemCount - 1).map { nearest.getItem(it).distance.toDouble() }
        assertEquals(distances.sorted(), distances)
        assertEquals("聆悦助听器（文三路店）", nearest.getItem(0).storeName)

        tap(activity.findViewById(R.id.select_more))
        // Counts the requests made so far, so drop below keeps only those caused by the switch.
        val sent = writes("POST /api/store/getStoreListByPage").size
        // mCirclePop is the popup that the select_more tap opened; rbt2 in it picks the offline
        // list.
        tap(fragment.mCirclePop!!.findViewById(R.id.rbt2))
        assertEquals("线下更近", activity.findViewById<TextView>(R.id.tx_select_content).text.toString())
        // The switch changes which of the two refresh layouts is visible; it does not refill the
        // online list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.smartRefreshLayout2).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.smartRefreshLayout).visibility)
        waitFor("the offline stores") { storeRows(activity, R.id.recycler2) > 0 }
        assertTrue(writes("POST /api/store/getStoreListByPage").drop(sent).any { it.contains("\"type\":\"2\"") })
    }

    @Test
    fun pickedCityComesBackToTheHomeTab() {
        // The picker is started on its own; the test checks only the result it sets and that it
        // finishes.
        val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        waitFor("the hot cities") { (activity.findViewById<RecyclerView>(R.id.recycler_hot).adapter?.itemCount ?: 0) > 0 }
        val hot = activity.findViewById<RecyclerView>(R.id.recycler_hot)
        // The adapter can hold items before the list has laid out the first row, so the test also
        // waits for its view holder.
        waitFor("the first hot city laid out") { hot.findViewHolderForAdapterPosition(0) != null }
        tap(hot.findViewHolderForAdapterPosition(0)!!.itemView)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked city comes back as a Serializable HistoryAndLocationBean under result_key;
        // the first hot city is 北京市.
        assertEquals("北京市", (result.getSerializableExtra("result_key") as HistoryAndLocationBean).name)
        assertTrue(activity.isFinishing)
    }
}
