/*
 * Carries a required page number; unlike CollectionAllRequest, it has no default.
 */
package com.syvonor.hearing.request

data class EvaluationRequest(
    val page:Int
)
