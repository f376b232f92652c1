/*
 * Holds a message, a code, optional integer data and a string result, and exposes its code through
 * CodeHolder.
 */
package com.syvonor.hearing.response.baseresponse

import com.syvonor.hearing.response.CodeHolder

/**
 * code overrides the CodeHolder property, so callers can read it through that interface.
 */
data class BaseResponse(val msg: String? = "", override val code: Int = 0, val data: Int? = 0, val result: String? = "") :
    CodeHolder
