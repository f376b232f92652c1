package com.syvonor.hearing.store

import android.view.View
import android.widget.EditText
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.rows
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNIBC9BF5E.R

/** J5: search stores, brands, series, products and articles, with the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @get:Rule
    val signedIn = SignedIn()

    @Before
    fun setUp() {
        mmkv().putString("History_Search_All", "")
    }

    private fun search(activity: SearchActivity, text: String) {
        activity.findViewById<EditText>(R.id.et_search).setText(text)
        tap(activity.findViewById(R.id.tv_search))
    }

    @Test
    fun searchShowsTheStoreSectionAndKeepsTheKeyword() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "静听")
        waitFor("the store section") { rows(activity, R.id.recycler_store) > 0 }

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
        val sent = writes("POST /api/product/brand/getHomePageInfo").size
        search(activity, "")
        search(activity, "助听器")
        // a word inside one already kept is not kept again
        search(activity, "听器")
        waitFor("both searches") { writes("POST /api/product/brand/getHomePageInfo").size == sent + 2 }
        assertEquals(1, Regex("\"name\"").findAll(mmkv().getString("History_Search_All", "")!!).count())

        tap(activity.findViewById(R.id.delete))
        assertEquals("", mmkv().getString("History_Search_All", null))
        assertEquals(0, rows(activity, R.id.recycler))
    }
}
