/*
 * Wraps a required, non-null list of strings; an empty list is still accepted.
 */
package com.syvonor.hearing.request

data class RemoveVisitRecordRequest(
    val list: List<String>
)
