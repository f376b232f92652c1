/*
 * Disables the activity's sync button whenever it is invoked; the BooleanData value, which may be
 * null, is not read.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import com.syvonor.hearing.viewmodel.BooleanData

private class SyncButtonDisabler(private val activity: ProfessionalRecord1Activity) :
    Function1<BooleanData?, Unit> {
    override fun invoke(it: BooleanData?) {
        activity.binding.mbtnSync.isEnabled = false
    }
}
