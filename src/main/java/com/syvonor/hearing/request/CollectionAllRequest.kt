/*
 * Carries a single page number that falls back to 1 when omitted.
 */
package com.syvonor.hearing.request

data class CollectionAllRequest (
    val page:Int = 1
        )
