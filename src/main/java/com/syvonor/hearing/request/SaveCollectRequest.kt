/*
 * Pairs two required strings, spuId and uid, in one data class compared by value.
 */
package com.syvonor.hearing.request

data class SaveCollectRequest (val spuId: String,val uid: String)
