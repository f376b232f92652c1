package com.syvonor.hearing.request

/**
 * 门店申请入驻
 * @param
 *  @businessLicenseImage 营业执照照片
 *  @doorHeaderImage 门头照片
 *  @innerImage 店内环境照片
 *  @soundproofRoomImage 隔音间照片
 *  @testingEquipmentImage 检测设备照片
 *  @consultingRoomImage 咨询室照片
 *  @other1 其他1
 *  @other2 其他2
 *  @other3 其他3
 *  @businessPlace String 经营地址
 *  @buildDate String 成立日期
 *  @unifiedSocialCreditCode 纳税人识别号
 *  @licenseValidityPeriodEnd 营业期限结束时间
 *  @licenseValidityPeriodStart 营业期限开始时间
 *  @licenseValidityPeriodType 营业期限类型
 *  @contactName 负责人名字
 *  @contactPhone 负责人电话
 *  @storeTag 门店标签
 *  @businessBrand 合作品牌
 *  @openingHour 营业时间
 */
data class ModifyStoreEntranceRequest(
    val id: String? = null,
    val uid: String? = null,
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
    val storeTag: String? = null,
    val businessBrand: String? = null,
)
