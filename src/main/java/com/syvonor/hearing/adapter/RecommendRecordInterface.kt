/*
 * Callback the adapter calls after a row's selection is toggled.
 */
package com.syvonor.hearing.adapter

interface RecommendRecordInterface {
    fun selectClick()
}
