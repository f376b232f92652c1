/*
 * Checks the app's list adapter base through a small subclass that shows each string in a one-line
 * text row. One test drives the data methods alone and records the change notices each sends. The
 * other binds the adapter into a RecyclerView inside a Robolectric activity, lays it out at a
 * phone's size, then reads and taps the rows.
 */
package com.syvonor.hearing.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The list base of the app's screens: data replaced, appended, shown and tapped.
 */
@RunWith(RobolectricTestRunner::class)
class BaseRecyclerAdapterTest {

    /**
     * Binds each item's string into the platform's single-line row, so a row's text is its item
     * and nothing else.
     */
    private class NamesAdapter : BaseRecyclerAdapter<String>() {
        override fun getItemLayoutId(viewType: Int) = android.R.layout.simple_list_item_1
        override fun onBindViewHolder(holder: CommonHolder, position: Int) {
            holder.getText(android.R.id.text1).text = getItem(position)
        }
    }

    /**
     * The list makes no child views until it is measured and laid out, so without these steps
     * getChildAt would return null. The 1080 by 1920 size is enough for all three rows.
     */
    private fun showIn(adapter: NamesAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun newDataReplacesAndAddedDataAppends() {
        val adapter = NamesAdapter()
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events.add("changed") }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events.add("inserted $positionStart") }
        })
        adapter.setNewData(listOf("a", "b"))
        adapter.setNewData(listOf("c"))
        adapter.addData("d")
        adapter.appendData(listOf("e", "f"))
        adapter.appendData(null)
        assertEquals(listOf("c", "d", "e", "f"), adapter.data)
        assertEquals(4, adapter.itemCount)
        // setNewData sends one whole-list change per call. addData inserts at the old size: one
        // item ("c"), so position 1. appendData inserts its whole list as one event at position 2.
        // appendData(null) sends nothing and changes nothing.
        assertEquals(listOf("changed", "changed", "inserted 1", "inserted 2"), events)
        adapter.setNewData(null)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun rowsShowTheirItemAndReportTheTappedPosition() {
        val adapter = NamesAdapter()
        adapter.setNewData(listOf("左耳", "右耳", "双耳"))
        val tapped = mutableListOf<String>()
        adapter.setOnItemClickListener { a, _, position -> tapped.add(a.getItem(position)) }
        val list = showIn(adapter)
        // The list starts unscrolled, so child order is adapter order and child 1 is item 1.
        assertEquals("右耳", (list.getChildAt(1) as TextView).text.toString())
        list.getChildAt(2).performClick()
        assertEquals(listOf("双耳"), tapped)
    }
}
