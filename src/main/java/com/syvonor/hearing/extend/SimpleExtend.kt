/*
 * Top-level toast helpers built on the ToastUtils default maker, with each call setting gravity
 * and duration before showing the message.
 */
package com.syvonor.hearing.extend

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

fun showCenterToastLong(msg: String) {
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(msg )
}

fun showCenterToastShort(msg: String) {
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(msg )
}

/**
 * The bottom variants pass a y offset of 200, which keeps the toast above the bottom edge.
 */
fun showBottomToastShort(msg: String) {
    ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 200).setDurationIsLong(false).show(msg )
}

fun showBottomToastLong(msg: String) {
    ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 200).setDurationIsLong(true).show(msg )
}
