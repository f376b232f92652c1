/*
 * Holds a list of Long ids; the type allows an empty list.
 */
package com.syvonor.hearing.request

data class DeleteFitTechnicianRequest(
    val data: List<Long>
)
