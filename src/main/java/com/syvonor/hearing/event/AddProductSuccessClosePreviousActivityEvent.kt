/*
 * Holds one Boolean, state, as this event's only payload.
 */
package com.syvonor.hearing.event

data class AddProductSuccessClosePreviousActivityEvent(
    val state :Boolean
)
