package com.syvonor.hearing.ui.home.fragment.listenercheck

import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.ScreenJobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uni.UNIBC9BF5E.R

/**
 * The questionnaire's import list on a backend of its own, since it deletes the kept record that HearingTestJobsTest edits.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportRecordDeleteJobTest : ScreenJobTest() {

    // a record deleted from the questionnaire's import list leaves the list
    @Test
    fun recordDeletedFromTheImportListLeavesIt() {
        click(start(ProfessionalTestingBefore1Activity::class.java).findViewById(R.id.tx_input))
        val records = ShadowDialog.getLatestDialog()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the records") { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount
        // the first record, picked, is deleted
        click(row(list, 0))
        click(row(list, 0).findViewById(R.id.img_del_clikc))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        waitUntil("the deletion") { toastText() == "删除成功" }
        assertEquals(before - 1, list.adapter!!.itemCount)
        // and is picked no more
        click(records.findViewById(R.id.mbtn_next))
        assertEquals("请选择要导入的档案", toastText())
    }
}
