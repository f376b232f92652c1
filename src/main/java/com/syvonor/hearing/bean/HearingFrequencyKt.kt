@file:JvmName("HearingFrequencyKt")

package com.syvonor.hearing.bean

fun Int.formatFrequency(): String {
    return if (this < 1000) {
        "$this"
    } else {
        // Whole thousands use integer division: 8000 gives "8k", and 1500 gives "1.5k".
        val kValue: Any = if (this % 1000 == 0) this / 1000 else this / 1000.0
        "${kValue}k"
    }
}
