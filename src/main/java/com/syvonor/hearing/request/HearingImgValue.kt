package com.syvonor.hearing.request

import com.github.mikephil.charting.data.Entry
import com.syvonor.hearing.bean.HearingFrequency
import java.io.Serializable

data class HearingImgValue(
    val testMethod: Int,
    val frequency: String,
    var decibelLevel: Int
) : Entry(), Serializable {
    init {
        // X轴取频率在HearingFrequency中的下标，找不到时为-1
        val frequencyInt = frequency.toIntOrNull() ?: 0
        val xValue = HearingFrequency.entries.indexOfFirst { it.hz == frequencyInt }
        x = xValue.toFloat()
        // y is set only at construction, so assigning decibelLevel later does not move the chart
        // point; use copy(), which reruns init.
        y = decibelLevel.toFloat()
    }

    // Entry's x and y are not serialized; rebuild so init sets them again.
    private fun readResolve(): Any = HearingImgValue(testMethod, frequency, decibelLevel)
}
