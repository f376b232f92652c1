/*
 * Wraps a single store identifier, kept as a String rather than a number.
 */
package com.syvonor.hearing.request

data class CertificateListRequest (
    val storeId:String
    )
