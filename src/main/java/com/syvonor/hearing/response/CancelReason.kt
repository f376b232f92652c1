/*
 * Cancellation reason option; isSelected is a var defaulting to false, so it can change.
 */
package com.syvonor.hearing.response

data class CancelReason(val reason: String, var isSelected: Boolean = false)
