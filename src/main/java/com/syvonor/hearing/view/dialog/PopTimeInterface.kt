/*
 * Callback for a chosen time range; both strings default to null.
 */
package com.syvonor.hearing.view.dialog

interface PopTimeInterface {

    fun onSelectClick(endTime: String? = null, startTime: String? = null)

}
