/*
 * Supplies the popup for MPAndroidChart highlights and fills its single TextView from the
 * highlighted entry. A CandleEntry shows its high value. A HearingImgValue shows which ear, the
 * frequency and the dB level. Any other entry leaves the previous text in place, and getOffset
 * places the popup centred above the touched point.
 */
package com.syvonor.hearing.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.syvonor.hearing.bean.formatFrequency
import com.syvonor.hearing.request.HearingImgValue
import uni.UNIBC9BF5E.R

@SuppressLint("ViewConstructor")
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val tvContent: TextView = findViewById(R.id.txCopy) // 显示坐标值的 TextView

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            if (e is CandleEntry) {
                // 显示 CandleEntry 的 high 值
                tvContent.text = Utils.formatNumber(e.high, 0, true)
                Log.d("MyMarkerView", "CandleEntry - X: ${e.x}, Y: ${e.high}, DataSetIndex: ${highlight?.dataSetIndex ?: -1}")
            } else {
                // 普通 Entry 数据
                val earType = when (highlight?.dataSetIndex) {
                    0 -> "左耳"
                    1 -> "右耳"
                    else -> "左耳"
                }

                // 检查 Entry 是否是 HearingImgValue 类型
                if (e is HearingImgValue) {
                    Log.d("MyMarkerView", "$earType - X: ${e.x}, Y: ${e.y}, 频率: ${e.frequency}Hz, 分贝: ${e.decibelLevel}dB, 测试方法: ${e.testMethod}, DataSetIndex: ${highlight?.dataSetIndex ?: -1}")
                    // 显示耳别、频率和分贝
                     tvContent.text = "$earType ${e.frequency.toInt().formatFrequency()} Hz\n ${e.decibelLevel} dBHL"
                } else {
                    // A plain Entry only gets logged, and the marker keeps whatever text it showed
                    // before.
                    Log.d("MyMarkerView", "$earType - X: ${e.x}, Y: ${e.y}, DataSetIndex: ${highlight?.dataSetIndex ?: -1}")
                }
            }
        }
        // The superclass call comes after the text is set, so the marker is measured and laid out
        // with the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting by half the width left and the full height up puts the popup centred above the
        // point, e.g. a 120 x 60 marker is offset by (-60, -60).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
