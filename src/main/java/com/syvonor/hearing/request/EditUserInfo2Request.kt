/*
 * Holds one mutable gender value typed as a String, unlike EditUserInfoRequest's Int.
 */
package com.syvonor.hearing.request

data class EditUserInfo2Request (
    var gender: String
        )
