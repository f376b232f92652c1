/*
 * Holds the fields of one activity registration in a data class, so instances compare and copy by
 * value.
 */
package com.syvonor.hearing.request

/**
 * Every property is nullable and defaults to null, so callers may pass only the named fields they
 * have.
 */
data class RegisterActivityRequest(
    val activityId: Int?=null,
    val activityName: String?=null,
    val activityRegistrationId: Int?=null,
    val age: Int?=null,
    val basicDiseaseInformation: String?=null,
    val createTime: String?=null,
    val emergencyContactName: String?=null,
    val emergencyContactPhone: String?=null,
    val name: String?=null,
    val phoneNumber: String?=null,
    val roleActivityParticipants: Int?=null,
    val sex: Int?=null,
    val signLanguageCommunication: Int?=null,
    val status: Int?=null,
    val uid: Int?=null,
    val updateTime: String?=null,
    val writeOffQrCodeUrl: String?=null,
    val writeOffStatus: Int?=null
)
