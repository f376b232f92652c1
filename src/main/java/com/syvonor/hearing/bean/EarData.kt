/*
 * Chart entry holding a hearing frequency, dB level, mask flag and optional ear side.
 */
package com.syvonor.hearing.bean

import com.github.mikephil.charting.data.Entry

class EarData(
    val frequency: HearingFrequency,
    var db: Int,
    var isMask: Boolean = false,
    var isLeftEar: Boolean? = null
) : Entry() {

    /**
     * Also carries over x, y and data, which the constructor leaves at Entry defaults.
     */
    override fun copy(): EarData {
        val copied = EarData(frequency, db, isMask, isLeftEar)
        copied.x = x
        copied.y = y
        copied.data = data
        return copied
    }
}
