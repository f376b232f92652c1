/*
 * Carries one store's record from a response body: audit fields, store name, several image
 * strings, license and credit-code details, contact details, opening hours and status. Every
 * property is nullable and defaults to null, so an instance can be built with any subset of values
 * and absent ones simply stay null.
 */
package com.syvonor.hearing.response

/**
 * As a data class, equality, hashCode and copy cover every property, including the audit fields
 * such as createTime and updateBy.
 */
data class StoreImage(
    val createBy: String? = null,
    val createTime: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val remark: String? = null,
    val id: Long? = null,
    val uid: Long? = null,
    val storeName: String? = null,
    val businessLicenseImage: String? = null,
    val doorHeaderImage: String? = null,
    val innerImage: String? = null,
    val soundproofRoomImage: String? = null,
    val testingEquipmentImage: String? = null,
    val consultingRoomImage: String? = null,
    val other1: String? = null,
    val other2: String? = null,
    val other3: String? = null,
    val businessPlace: String? = null,
    val buildDate: String? = null,
    val unifiedSocialCreditCode: String? = null,
    val licenseValidityPeriodType: Int? = null,
    val licenseValidityPeriodStart: String? = null,
    val licenseValidityPeriodEnd: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val openingHour: String? = null,
    val status: Int? = null,
    val storeId: Long? = null
)
