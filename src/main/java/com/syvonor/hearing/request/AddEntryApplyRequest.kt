package com.syvonor.hearing.request

/**
 * No field has a default, so licenseValidityPeriodEnd must be supplied even when
 * licenseValidityPeriodType is 0.
 */
data class AddEntryApplyRequest(
    val id :String,
    val uid : String,
    val storeName : String,//门店名称
    val businessLicenseImage : String,//营业执照照片
    val businessPlace : String,//经营地点
    val buildDate :  String,//成立时间
    val unifiedSocialCreditCode : String,//统一社会信用代码
    val licenseValidityPeriodType : Int,//营业执照类型 0长期有效 1限期
    val licenseValidityPeriodStart : String ,//营业执照有效开始时间
    val licenseValidityPeriodEnd : String ,//营业执照有效结束时间
    val contactName : String,//联系人姓名
    val contactPhone : String,//联系人电话
    val code :String//验证码

)
