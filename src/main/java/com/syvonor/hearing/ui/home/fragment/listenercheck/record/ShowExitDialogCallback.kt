/*
 * A shared no-argument callback whose invoke has no effect.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

object ShowExitDialogCallback : Function0<Unit> {
    // Intentionally does nothing
    override fun invoke() {}
}
