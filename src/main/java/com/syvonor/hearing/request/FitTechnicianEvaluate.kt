/*
 * Ties a required Long id to three optional scores; any score left out stays null.
 */
package com.syvonor.hearing.request

data class FitTechnicianEvaluate(
    val fitTechnicianId:Long,
    val totalScore:Int? = null,
    val serviceScore:Int? = null,
    val professionScore:Int? = null,
)
