@file:JvmName("HearingFrequencyKt")

package com.syvonor.hearing.bean

fun Int.formatFrequency(): String {
    return if (this < 1000) {
        "$this"
    } else {
        // Integer division drops the remainder: 8000 gives "8k", and 1500 gives "1k".
        val kValue = this / 1000
        "${kValue}k"
    }
}
