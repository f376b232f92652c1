/*
 * Lists the filter choices (charging modes, functions, brands and categories), each nullable and
 * null by default.
 */
package com.syvonor.hearing.response

data class GetConditionGroupDetail(
    val chargingMode: List<String>?=null,
    val functions: List<String>?=null,
    val brandList: List<Brand>?=null,
    val categories: List<Category>?=null
)
