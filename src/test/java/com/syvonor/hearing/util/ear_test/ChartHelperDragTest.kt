/*
 * Under Robolectric, builds a real LineChart laid out at 1000×1300 px. ChartHelper sets the chart
 * up and adds the left-ear line of HearingImgValue points, where x is the frequency's index. The
 * test then sends ACTION_MOVE events at pixels converted from chart values. It asserts that the
 * dragged point's decibelLevel and y snap to the nearest 5 dB, stay within -10..120, and leave
 * other points alone. It also asserts that dragging before any line exists adds no data.
 */
package com.syvonor.hearing.util.ear_test

import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.bean.formatFrequency
import com.syvonor.hearing.request.HearingImgValue
import com.syvonor.hearing.util.ear_test.ear_line_table.ChartHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering a paper audiogram by dragging each frequency's point to its level on the chart. */
@RunWith(RobolectricTestRunner::class)
class ChartHelperDragTest {

    /**
     * A frequency's position in this list is the x of its point on the chart.
     */
    private val frequencies = listOf(HearingFrequency.HZ_250, HearingFrequency.HZ_500, HearingFrequency.HZ_1000, HearingFrequency.HZ_2000)

    /**
     * Converts a value to pixels through the chart's left axis. The result therefore depends on
     * the axis range setupChart set and on the chart being laid out.
     */
    private fun dragTo(chart: LineChart, index: Int, db: Float) {
        val p = chart.getPixelForValues(index.toFloat(), db, YAxis.AxisDependency.LEFT)
        // Only a MOVE event is sent, with no DOWN before it; recycle returns the event to the
        // pool.
        val move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p.x.toFloat(), p.y.toFloat(), 0)
        chart.dispatchTouchEvent(move)
        move.recycle()
    }

    @Test
    fun theMarkerNames1500HzApartFrom1000Hz() {
        assertEquals(listOf("1k", "1.5k", "8k"), listOf(1000, 1500, 8000).map { it.formatFrequency() })
    }

    @Test
    fun aDraggedPointTakesTheLevelRoundedToFiveDbWithinTheChart() {
        val chart = LineChart(ApplicationProvider.getApplicationContext())
        // Measure and layout give the chart a size; without them the value-to-pixel conversion has
        // no area to map onto.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 1300)
        val left = frequencies.mapIndexed { i, f ->
            HearingImgValue(testMethod = 1, frequency = f.hz.toString(), decibelLevel = 0).apply { x = i.toFloat() }
        }
        ChartHelper(chart.context, chart, frequencies).apply {
            setupChart()
            addLeftLineWithDrawable(left)
            setDragEnabled(true)
        }

        // 37.4 dB is nearer 35 than 40, so it snaps down. 38 dB, past the midpoint 37.5, snaps up
        // to 40.
        dragTo(chart, 2, 37.4f)
        assertEquals(35, left[2].decibelLevel)
        // The drawn y is updated together with decibelLevel, so the line and the stored level
        // agree.
        assertEquals(35f, left[2].y)
        dragTo(chart, 2, 38f)
        assertEquals(40, left[2].decibelLevel)
        // the other frequencies keep their level
        assertEquals(0, left[1].decibelLevel)
        // the chart runs from -10 to 120 dB
        dragTo(chart, 0, 140f)
        // 140 is above the axis top and is clamped to 120; -30 below is clamped to -10.
        assertEquals(120, left[0].decibelLevel)
        dragTo(chart, 3, -30f)
        assertEquals(-10, left[3].decibelLevel)
    }

    @Test
    fun aDragBeforeTheLinesAreAddedChangesNothing() {
        val chart = LineChart(ApplicationProvider.getApplicationContext())
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 1300)
        ChartHelper(chart.context, chart, frequencies).apply {
            setupChart()
            setDragEnabled(true)
        }
        dragTo(chart, 1, 30f)
        // With no line added, the drag finds no data and the chart stays empty.
        assertEquals(null, chart.data)
    }
}
