/*
 * Drives the search screens under Robolectric against the test backend while signed in, and checks
 * both the requests sent and the views shown. Each case types a keyword into et_search and taps
 * tv_search, then waitFor runs the main looper until the reply has filled the lists. Search
 * history is kept in MMKV under History_Search_All, or History_Search2 on the screen for one type.
 * setUp empties the general history before every case, so words kept by one case cannot change
 * another case's count.
 */
package com.syvonor.hearing.store

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.rows
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import androidx.test.core.app.ApplicationProvider
import com.syvonor.hearing.ui.search.SearchActivity
import com.syvonor.hearing.ui.search.SearchItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNIBC9BF5E.R

/** Search stores, brands, series, products and articles, with the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    /**
     * The rule signs in before each case and makes io-scheduler work run on the calling thread, so
     * replies are delivered through the main looper that tap and waitFor idle.
     */
    @get:Rule
    val signedIn = SignedIn()

    @Before
    fun setUp() {
        // Emptying the history before each case makes the name count in
        // historyKeepsNewWordsOnlyAndIsCleared start from zero.
        mmkv().putString("History_Search_All", "")
    }

    /**
     * Sets the text and then taps, as a user would; tap also idles the main looper once.
     */
    private fun search(activity: SearchActivity, text: String) {
        activity.findViewById<EditText>(R.id.et_search).setText(text)
        tap(activity.findViewById(R.id.tv_search))
    }

    @Test
    fun searchShowsTheStoreSectionAndKeepsTheKeyword() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "静听")
        // recycler_store is filled only after the reply is handled, so a row count above zero
        // shows that the search finished.
        waitFor("the store section") { rows(activity, R.id.recycler_store) > 0 }

        // last() reads the newest request to this path, so requests recorded by earlier cases do
        // not matter.
        assertTrue(writes("POST /api/product/brand/getHomePageInfo").last().contains("静听"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_content).visibility)
        // the sample answer has one store and one product, no articles
        assertEquals(1, rows(activity, R.id.recycler_store))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_articles).visibility)
        assertTrue(mmkv().getString("History_Search_All", "")!!.contains("静听"))
    }

    @Test
    fun historyKeepsNewWordsOnlyAndIsCleared() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The backend keeps the writes of earlier cases, so the count is taken first and the wait
        // below looks only at this case's new requests.
        val sent = writes("POST /api/product/brand/getHomePageInfo").size
        // An empty keyword sends no request, so the wait below expects exactly two more requests,
        // from the two non-empty words.
        search(activity, "")
        search(activity, "助听器")
        // a word inside one already kept is not kept again
        search(activity, "听器")
        waitFor("both searches") { writes("POST /api/product/brand/getHomePageInfo").size == sent + 2 }
        // Counting "name" keys in the stored JSON text counts the kept entries: one, because the
        // second word lies inside the first.
        assertEquals(1, Regex("\"name\"").findAll(mmkv().getString("History_Search_All", "")!!).count())

        tap(activity.findViewById(R.id.delete))
        // With null as the default, an empty string shows that the key is still there but holds
        // nothing.
        assertEquals("", mmkv().getString("History_Search_All", null))
        assertEquals(0, rows(activity, R.id.recycler))
    }

    // back from a type's results shows its history, the word just searched in it
    @Test
    fun backFromTypeResultsShowsItsHistory() {
        // This type's history has its own key and is emptied here, so the single row checked below
        // comes from this search.
        mmkv().putString("History_Search2", "")
        // queryType selects which kind of result this screen searches.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchItemActivity::class.java).putExtra("queryType", 2)
        val activity = Robolectric.buildActivity(SearchItemActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_search).setText("静听")
        tap(activity.findViewById(R.id.tv_search))
        waitFor("the results") { activity.findViewById<View>(R.id.ll_content).visibility == View.VISIBLE }

        // Back does not close the screen here: it swaps the results for cl_content, which holds
        // the history list.
        tap(activity.findViewById(R.id.back))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_content).visibility)
        assertEquals(1, rows(activity, R.id.recycler))
    }
}
