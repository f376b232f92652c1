/*
 * Holds one technician's total, service and profession scores; its id may be null.
 */
package com.syvonor.hearing.response

data class TechnicianEvaluate(
    val fitTechnicianId: String?,
    val totalScore: Int,
    val serviceScore: Int,
    val professionScore: Int
)
