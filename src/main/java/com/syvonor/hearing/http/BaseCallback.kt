/*
 * Request lifecycle callback whose three hooks all default to no-ops, so implementers override
 * only the ones they need.
 */
package com.syvonor.hearing.http

/**
 * 请求回调
 */
interface BaseCallback {
    fun onRequestBegin(
        presenter: Any?,
        request: Any?
    ) {
    }

    fun onFail(
        presenter: Any?,
        msg: String?,
        request: Any?
    ) {
    }
    fun onRequestFinish(presenter: Any?, request: Any?){
    }
}
