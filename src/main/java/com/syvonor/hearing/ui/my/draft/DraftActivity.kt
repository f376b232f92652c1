package com.syvonor.hearing.ui.my.draft

import android.content.Context

// DP转PX扩展函数
fun Int.dpToPx(context: Context): Int {
    // toInt truncates: 10 dp at density 2.625 gives 26 px.
    return (this * context.resources.displayMetrics.density).toInt()
}
