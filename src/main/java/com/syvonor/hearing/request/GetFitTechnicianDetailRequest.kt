/*
 * Wraps one nullable Long id that has no default value.
 */
package com.syvonor.hearing.request

data class GetFitTechnicianDetailRequest(
    val id: Long?
)
