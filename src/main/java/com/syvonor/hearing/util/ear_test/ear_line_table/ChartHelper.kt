/*
 * Drives an MPAndroidChart line chart of dB per frequency: x positions are indices into listData,
 * labelled with each frequency, and y is dB on an inverted axis from -10 to 120. setupChart must
 * run first because it clears any data, and each add call then appends one data set. With dragging
 * enabled, vertical finger moves rewrite the nearest point's dB in steps of 5.
 * calculateSnapThreshold measures half the pixel gap between neighbouring x positions once layout
 * is done.
 */
package com.syvonor.hearing.util.ear_test.ear_line_table

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.request.HearingImgValue
import kotlin.math.abs
import kotlin.math.roundToInt
import uni.UNIBC9BF5E.R

class ChartHelper(
        private val context: Context,
        private val chart: LineChart,
        private val listData: List<HearingFrequency>
) {

    // ==================== 配置参数 ====================
    /** Y轴范围：-10到120 dB */
    private val minValue = -10f
    private val maxValue = 120f

    /**
     * Turns an axis position into a frequency label via listData; clamping keeps stray positions
     * in range, e.g. 7.9 with six frequencies becomes index 5. listData must be non-empty, since
     * the range 0..-1 makes coerceIn throw.
     */
    private val labelFormatter =
            object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val index = value.toInt().coerceIn(0, listData.size - 1)
                    val currentHz = listData[index].hz

                    Log.d(TAG, "index:${index} listData[index].hz:${listData[index].hz}")

                    // 125–750 Hz show raw numbers, higher ones use k; any unlisted frequency is
                    // labelled "1k".
                    return when (currentHz) {
                        HearingFrequency.HZ_125.hz,
                        HearingFrequency.HZ_250.hz,
                        HearingFrequency.HZ_500.hz,
                        HearingFrequency.HZ_750.hz -> currentHz.toString()
                        HearingFrequency.HZ_1000.hz -> "1k"
                        HearingFrequency.HZ_1500.hz -> "1.5k"
                        HearingFrequency.HZ_2000.hz -> "2k"
                        HearingFrequency.HZ_3000.hz -> "3k"
                        HearingFrequency.HZ_4000.hz -> "4k"
                        HearingFrequency.HZ_6000.hz -> "6k"
                        HearingFrequency.HZ_8000.hz -> "8k"
                        else -> "1k"
                    }
                }
            }
    /**
     * Mirrors the last setDragEnabled argument and is read only there.
     */
    private var isDragEnabled = true
    /**
     * Half the pixel distance between adjacent x positions, written by calculateSnapThreshold,
     * with 5 until that runs.
     */
    private var snapThreshold = 5f

    /**
     * Initialised after labelFormatter, which is fine because getAxisLabel reads it only when the
     * chart draws, after construction.
     */
    private val TAG = "ChartHelper"

    /** 初始化或重置折线图 */
    fun setupChart() {
        // Clearing drops any data sets added earlier, so lines must be added after this call.
        chart.clear()

        // 基本配置
        chart.setTouchEnabled(true)
        // The chart's own drag is switched on here; a later setDragEnabled call overrides it.
        chart.setDragEnabled(true)
        // With zoom off, the axis ranges set below stay the visible window, so touch-to-value
        // conversion depends only on layout.
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false

        // XAxis 配置
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.valueFormatter = labelFormatter
        xAxis.axisMinimum = 0f
        // One unit per frequency, e.g. six frequencies give x from 0 to 5.
        xAxis.axisMaximum = listData.size - 1f
        // Forcing the count puts exactly one label on each data position.
        xAxis.setLabelCount(listData.size, true)
        xAxis.setAvoidFirstLastClipping(true)

        // YAxis 配置
        val yAxis = chart.axisLeft
        yAxis.axisMinimum = minValue
        yAxis.axisMaximum = maxValue
        // Labels never fall closer together than 5 dB.
        yAxis.granularity = 5f
        yAxis.setLabelCount(14, false) // 从-10到120，间隔10应该有14个标签
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.isInverted = true // 反转Y轴，使上方为低分贝，下方为高分贝
        chart.axisRight.isEnabled = false
    }

    /**
     * 添加单条右侧折线并应用自定义icon
     * @param entries 数据点列表
     * @param lineWidthT 折线宽度
     */
    fun addRightLineWithDrawable(entries: List<HearingImgValue>, lineWidthT: Float = 2f) {
        val set1 = LineDataSet(entries, "")
        set1.color = context.getColor(R.color.color_FFFD2D56) // 设置折线颜色
        set1.lineWidth = lineWidthT
        set1.setDrawValues(false) // 禁用值显示
        set1.mode = LineDataSet.Mode.LINEAR // 直线模式

        // 为每个数据点设置自定义icon
        entries.forEach {
            // testMethod 2 picks the triangle icon and anything else the circle; the icon is
            // stored on the entry objects themselves.
            it.icon =
                    if (it.testMethod == 2) {
                        AppCompatResources.getDrawable(context, R.drawable.ico_triganle_red)
                    } else {
                        AppCompatResources.getDrawable(context, R.drawable.ico_circle_red)
                    }
        }

        // Appended after any existing sets, so its index equals the number of sets added before
        // it.
        updateChart(set1)
    }

    /**
     * 添加单条左侧折线并应用自定义icon
     * @param entries 数据点列表
     * @param lineWidthT 折线宽度
     */
    fun addLeftLineWithDrawable(entries: List<HearingImgValue>, lineWidthT: Float = 2f) {
        val set1 = LineDataSet(entries, "")
        set1.color = context.getColor(R.color.color_FF097BF8) // 设置折线颜色
        set1.lineWidth = lineWidthT
        set1.setDrawValues(false) // 禁用值显示
        set1.mode = LineDataSet.Mode.LINEAR // 直线模式

        // 为每个数据点设置自定义icon
        entries.forEach {
            // testMethod 2 picks the blue rectangle and any other value the other icon.
            it.icon =
                    if (it.testMethod == 2) {
                        AppCompatResources.getDrawable(context, R.drawable.ico_rectangle_blue)
                    } else {
                        AppCompatResources.getDrawable(context, R.drawable.ico_close1)
                    }
        }

        updateChart(set1)
    }

    /** 更新图表数据 */
    fun updateChart(newDataSet: LineDataSet) {
        // The first call creates and attaches the LineData; later calls reuse it, so sets keep
        // their order of addition, e.g. left then right gives indices 0 and 1.
        val lineData = chart.data ?: LineData().also { chart.data = it }
        lineData.addDataSet(newDataSet)
        chart.invalidate()
    }

    /** 设置是否允许拖动数据点调整 */
    fun setDragEnabled(enabled: Boolean) {
        isDragEnabled = enabled
        chart.setTouchEnabled(true)
        chart.isDragEnabled = enabled
        // Highlights are not drawn on tap or drag; getHighlightByTouchPoint below still finds the
        // nearest point without them.
        chart.setHighlightPerDragEnabled(false)
        chart.setHighlightPerTapEnabled(false)

        if (isDragEnabled) {
            // Consuming ACTION_MOVE keeps the chart from panning during an edit; other actions
            // return false, so the chart's own handling still sees them, including the down event
            // it needs to keep receiving moves.
            chart.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val h: Highlight? = chart.getHighlightByTouchPoint(event.x, event.y)
                        // Only the touch y is used, so a dragged point moves vertically and keeps
                        // its frequency.
                        if (h != null) updateEntryValue(h, event.y)
                        true
                    }
                    else -> false
                }
            }
        } else {
            // Without the listener, touches go back to the chart's default handling.
            chart.setOnTouchListener(null)
        }
    }

    /** 更新拖动时的数据点值 */
    private fun updateEntryValue(h: Highlight, screenY: Float) {
        val dataSet = chart.lineData.getDataSetByIndex(h.dataSetIndex) as ILineDataSet
        // Finds the entry at the highlighted x, preferring the one closest to the highlighted y.
        val entry = dataSet.getEntryForXValue(h.x, h.y)
        // Throws ClassCastException if the set holds entries of another type; the add methods here
        // always supply HearingImgValue.
        val imgEntry = entry as HearingImgValue
        // Converts the pixel y to a dB value through the left axis, which already accounts for the
        // inverted axis; the x argument is ignored.
        val vals = chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(0f, screenY)

        // 限制在Y轴范围内并四舍五入到最近的5
        val newDb = vals.y.coerceIn(minValue.toDouble(), maxValue.toDouble())
        // Rounds to the nearest multiple of 5, e.g. 37.4 gives 7.48, rounded to 7, so 35, and -7.6
        // gives -1.52, rounded to -2, so -10.
        val snappedToFives = (newDb.toFloat() / 5).roundToInt() * 5f
        imgEntry.y = snappedToFives
        // Keeps the entry's integer dB in step with its plotted y.
        imgEntry.decibelLevel = snappedToFives.toInt()

        if (h.dataSetIndex == 0) {
            Log.d(TAG, "newDb=$newDb" + " frequency=${imgEntry.frequency}")
        }

        // Recomputes the data's min and max so drawing uses the new values.
        chart.lineData.notifyDataChanged()
        chart.invalidate()
    }

    /** 计算吸附阈值 */
    fun calculateSnapThreshold() {
        // Deferred to the next layout pass so the chart has a size and a valid pixel transform.
        chart.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself makes each call measure only once; each call adds its
                        // own listener.
                        chart.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // 数据点不足或 chartWidth 为 0 时使用默认值
                        if (listData.size < 2 || chart.width == 0) {
                            snapThreshold = 5f // 默认值
                            return
                        }

                        val p0 = chart.getPixelForValues(0f, 0f, chart.axisLeft.axisDependency)
                        val p1 = chart.getPixelForValues(1f, 0f, chart.axisLeft.axisDependency)
                        // Half the gap between x positions 0 and 1, e.g. points 100 px apart give
                        // 50.
                        snapThreshold = (abs(p1.x - p0.x) / 2f).toFloat()
                        Log.d(TAG, "Valid snapThreshold=$snapThreshold, chartWidth=${chart.width}")
                    }
                }
        )
    }
}
