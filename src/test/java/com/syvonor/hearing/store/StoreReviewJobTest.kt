/*
 * Exercises the review form for store 501 and the request it sends. Publish stays disabled while
 * the store is rated and a tag and a technician are picked but the technician is unrated. It turns
 * on after the technician's rating and the text are given. The tag and technician lists come from
 * backend replies, so each case first waits for their row counts. tapRow waits for a bound view
 * holder before tapping, and the second case replaces the technician data to check that only one
 * can be picked.
 */
package com.syvonor.hearing.store

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.syvonor.hearing.adapter.StoreCommentFitAdapter
import com.syvonor.hearing.response.Technician
import com.syvonor.hearing.store.StoreTestSupport.mmkv
import com.syvonor.hearing.store.StoreTestSupport.rows
import com.syvonor.hearing.store.StoreTestSupport.tap
import com.syvonor.hearing.store.StoreTestSupport.waitFor
import com.syvonor.hearing.store.StoreTestSupport.writes
import com.syvonor.hearing.ui.store.StorePublishCommentActivity
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNIBC9BF5E.R

/** A checked-in user rates the store and its technician, picks a tag and publishes. */
@RunWith(RobolectricTestRunner::class)
class StoreReviewJobTest {

    @get:Rule
    val signedIn = SignedIn()

    /**
     * A row can be tapped only after it is laid out and bound, so the wait polls for its view
     * holder; the tap goes to the row's tx view.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        waitFor("row $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.tx))
    }

    @Test
    fun ratedReviewIsPublishedOnlyWhenComplete() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StorePublishCommentActivity::class.java)
            .putExtra("storeId", "501").putExtra("storeName", "静听助听器验配中心（西湖店）").putExtra("storeLogo", "")
        val activity = Robolectric.buildActivity(StorePublishCommentActivity::class.java, intent).setup().get()
        waitFor("tags and technicians") {
            // The sample replies hold three tags and one technician, and both lists must be filled
            // before the button state means anything.
            rows(activity, R.id.recyclerView_tags) == 3 && rows(activity, R.id.recyclerView_fit) == 1
        }
        val publish = activity.findViewById<View>(R.id.mbtn_publish)
        // Disabled at first, before any rating, tag or technician is given.
        assertFalse(publish.isEnabled)

        // Setting rating directly skips touch handling on the bar.
        activity.findViewById<MaterialRatingBar>(R.id.ratingBar).rating = 5f
        tapRow(activity.findViewById(R.id.recyclerView_tags), 0)
        tapRow(activity.findViewById(R.id.recyclerView_fit), 0)
        // the technician still has no stars
        assertFalse(publish.isEnabled)

        activity.findViewById<MaterialRatingBar>(R.id.ratingBar3).rating = 4f
        activity.findViewById<EditText>(R.id.ed_content).append("验配师很耐心。")
        // Polled, because the button state is updated by listeners that run on the main looper.
        waitFor("publish enabled") { publish.isEnabled }
        // Counted first, so the wait reacts only to this publish.
        val before = writes("POST /app/store/evaluate").size
        tap(publish)
        waitFor("the review") { writes("POST /app/store/evaluate").size > before }
        val sent = writes("POST /app/store/evaluate").last()
        // storeId is sent as a JSON string while fitTechnicianId is sent as a number, which is why
        // only one of them is quoted.
        assertTrue(sent, sent.contains("\"storeId\":\"501\"") && sent.contains("\"fitTechnicianId\":601"))
    }

    // a store with two technicians: picking the second one unpicks the first
    @Test
    fun pickingAnotherTechnicianUnpicksTheFirst() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StorePublishCommentActivity::class.java)
            .putExtra("storeId", "501").putExtra("storeName", "静听助听器验配中心（西湖店）").putExtra("storeLogo", "")
        val activity = Robolectric.buildActivity(StorePublishCommentActivity::class.java, intent).setup().get()
        // Waits for the reply's single technician first, so that reply cannot overwrite the data
        // set below.
        waitFor("the technicians") { rows(activity, R.id.recyclerView_fit) == 1 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_fit)
        val fit = list.adapter as StoreCommentFitAdapter
        // Two technicians parsed from JSON replace the adapter's list; only id and name are set on
        // each.
        fit.setNewData(Gson().fromJson("""[{"id":601,"fitTechnicianName":"王验配师"},{"id":602,"fitTechnicianName":"赵验配师"}]""", Array<Technician>::class.java).toList())
        tapRow(list, 0)
        tapRow(list, 1)
        // After both taps only 602 is selected, so the adapter keeps a single pick; the ids
        // compare as Long.
        assertEquals(listOf(602L), fit.getSelectItems().map { (it as Technician).id })
    }
}
