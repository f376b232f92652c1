/*
 * Singleton View action whose body is empty, so invoking it has no effect.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.view.View
import kotlin.jvm.internal.Lambda

internal object ChangeBtnStateViewAction : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {}
}
