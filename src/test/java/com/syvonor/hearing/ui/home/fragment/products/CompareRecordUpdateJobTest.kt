/*
 * Drives the product comparison screens under Robolectric and checks what they send or show after
 * a change. The first test opens the add-to-compare screen in update mode with two products
 * already in comparison 901, searches, taps the second result's tick and reads the update request
 * body. The second seeds ProfessionalRecord1Activity.compareDatas with two comparisons, deletes
 * one from the record list and inspects the row that moves into its place. Each step waits on an
 * adapter count or a recorded request before asserting.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.response.CompareDetailVoList
import com.syvonor.hearing.response.GetCompareRecordListResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uni.UNIBC9BF5E.R

/**
 * Product comparison on a backend of its own, since it changes the saved comparison that ProductJobsTest reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompareRecordUpdateJobTest : ScreenJobTest() {

    // a product unticked on 添加产品对比 is taken out of the saved comparison
    @Test
    fun anUntickedProductLeavesTheComparison() {
        val a = start(AddProductToCompareActivity::class.java,
            bundleOf("isUpdate" to true, "datas" to arrayListOf(801, 802), "spuCompareId" to "901"))
        a.findViewById<View>(R.id.layout_top).findViewById<TextView>(R.id.ed_search).text = "声悦"
        click(a.findViewById<View>(R.id.layout_top).findViewById(R.id.tx_search))
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the search result") { (list.adapter?.itemCount ?: 0) >= 2 }
        // The body is later expected to hold only "802" of the two starting ids, so this tap on
        // row 1 must untick the other product.
        click(row(list, 1).findViewById(R.id.img_state_click))
        click(a.findViewById(R.id.mbtn_add))
        waitUntil("the update") { posts("/api/product/compare/record/update").isNotEmpty() }
        val sent = posts("/api/product/compare/record/update").single()
        // The body itself is the failure message, so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("[\"802\"]"))
    }

    // a deleted comparison's products don't stay under the comparison whose row takes its place
    @Test
    fun aDeletedComparisonLeavesNoProductsBehind() {
        // Set on the static field before the screen starts, so it is in place when the screen is
        // created; 903 has one product, 904 has a null detail list.
        ProfessionalRecord1Activity.compareDatas = listOf(
            GetCompareRecordListResponse("903", "2026-03-03 10:00:00", listOf(CompareDetailVoList(spuName = "声悦 S1 耳背式助听器", modelName = "S1"))),
            GetCompareRecordListResponse("904", "2026-03-02 10:00:00", null))
        val a = start(ProductCompareRecordActivity::class.java, bundleOf("type" to 2))
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Two comparisons give four rows, two per comparison; row 1 is the first comparison's
        // second row, which carries its delete button.
        waitUntil("the records") { list.adapter?.itemCount == 4 }
        click(row(list, 1).findViewById(R.id.btn_delete))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        waitUntil("the deletion") { list.adapter?.itemCount == 2 }
        // After the deletion row 1 belongs to 904, whose detail list is null, so it must have no
        // children; one child would mean 903's product was left in the reused row.
        assertEquals(0, row(list, 1).findViewById<ViewGroup>(R.id.linearLayout).childCount)
    }
}
