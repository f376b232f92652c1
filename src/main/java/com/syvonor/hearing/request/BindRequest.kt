/*
 * Carries a single required, non-null mobile number string.
 */
package com.syvonor.hearing.request

data class BindRequest(val mobile:String)
