/*
 * Gson-mapped response envelope whose status field reads the JSON key "status" or "code", exposes
 * it as CodeHolder.code, and counts as successful for either of two HttpStatus codes.
 */
package com.syvonor.hearing.http

import com.google.gson.annotations.SerializedName
import com.syvonor.hearing.response.CodeHolder
import com.syvonor.hearing.util.HttpStatus

data class HttpResponse<T>(
    @SerializedName(value = "status", alternate = ["code"])
    val status : Int,

    val msg: String?,

    val data: T
) : CodeHolder
{
    override val code: Int
        get() = status

    fun success(): Boolean {
        return status == HttpStatus.HTTP_STATUS_OK.getCode() || status == HttpStatus.HTTP_STATUS_200.getCode()
    }
}
