/*
 * Integer states for a wave view, with INIT set to -1. The source-only IntDef lets lint flag any
 * Int outside these five constants.
 */
package com.syvonor.hearing.view.waveview

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    State.IDLE,
    State.DANCE,
    State.STOP,
    State.FILLING,
    State.INIT
)
@Retention(AnnotationRetention.SOURCE)
annotation class State {
    companion object {
        const val INIT = -1 // 初始状态
        const val IDLE = 0 // 空闲状态
        const val DANCE = 1 // 跳动状态
        const val STOP = 2 // 停止状态
        const val FILLING = 3 // 填充状态
    }
}
