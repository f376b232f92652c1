/*
 * Models a hearing assessment questionnaire as a serializable set of nullable answers and offers
 * two independent operations on it. checkNullFields gathers the names of unset answers and, when
 * any exist, shows them with every current value in a short bottom toast and a debug log.
 * changeToGetHearingSyncListResponse builds a new GetHearingSyncListResponse from the answers,
 * parsing the age range and sex strings into integers and copying the rest unchanged. Neither
 * method modifies this object, so they can be called in any order.
 */
package com.syvonor.hearing.request

import android.util.Log
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.response.GetHearingSyncListResponse
import java.io.Serializable

/**
 * Every field defaults to null, so a partly filled instance can be built; checkNullFields reports
 * which answers are still unset.
 */
data class AddValuationRequest(
    var ageRange: String? = null,
    var ageGroup: String? = null,
    var sex: String? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var hearingLossCause: Int? = null,
    var isIll: Int? = null,
    var isInNoisy: Int? = null,
    var hearingReduceTime: Int? = null,
    var symptoms: String? = null,
    var isTinnitus: Int? = null,
    var betterEar: Int? = null,
) : Serializable {
    /**
     * Reports rather than throws, so the caller carries on whether or not answers are missing.
     */
    fun checkNullFields() {
        // Names are added in declaration order, e.g. if only sex and betterEar are null the
        // message lists "sex, betterEar".
        val nullFields = mutableListOf<String>()

        if (ageRange == null) nullFields.add("ageRange")
        if (ageGroup == null) nullFields.add("ageGroup")
        if (sex == null) nullFields.add("sex")
        if (userId == null) nullFields.add("userId")
        if (nickName == null) nullFields.add("nickName")
        if (hearingLossCause == null) nullFields.add("hearingLossCause")
        if (isIll == null) nullFields.add("isIll")
        if (isInNoisy == null) nullFields.add("isInNoisy")
        if (hearingReduceTime == null) nullFields.add("hearingReduceTime")
        if (symptoms == null) nullFields.add("symptoms")
        if (isTinnitus == null) nullFields.add("isTinnitus")
        if (betterEar == null) nullFields.add("betterEar")

        // When all twelve fields are set, nothing is shown or logged.
        if (nullFields.isNotEmpty()) {
            val msg = """
                存在空字段: ${nullFields.joinToString(", ")}
                完整数据:
                ageRange: $ageRange
                ageGroup: $ageGroup
                sex: $sex
                userId: $userId
                nickName: $nickName
                hearingLossCause: $hearingLossCause
                isIll: $isIll
                isInNoisy: $isInNoisy
                hearingReduceTime: $hearingReduceTime
                symptoms: $symptoms
                isTinnitus: $isTinnitus
                betterEar: $betterEar
            """.trimIndent()

            // The same text goes to a short bottom toast and to the debug log under the tag
            // AddValuationRequest.
            showBottomToastShort(msg)
            Log.d("AddValuationRequest", "checkNullFields: $msg")
        }
    }

    /**
     * 将当前 [AddValuationRequest] 实例转换为 [GetHearingSyncListResponse] 对象。
     *
     * [GetHearingSyncListResponse] 中未在此请求里体现的字段保持其默认值。
     *
     * @return 根据此请求数据构造的 [GetHearingSyncListResponse] 对象。
     */
    fun changeToGetHearingSyncListResponse(): GetHearingSyncListResponse {
        // 以全部默认值初始化一个 GetHearingSyncListResponse 对象。
        val response = GetHearingSyncListResponse()

        // 将字符串格式的 ageRange 转换为整数，并赋值给 ageGroup。
        response.ageGroup = ageRange?.toInt()
        // A string such as "1" becomes 1 and null stays null, but a non-numeric string throws
        // NumberFormatException, as with ageRange above.
        response.sex = sex?.toInt()
        // The remaining fields are copied across unchanged.
        response.userId = this.userId
        response.nickName = this.nickName
        response.hearingReduceTime = this.hearingReduceTime
        response.hearingLossCause = this.hearingLossCause
        response.isIll = this.isIll
        response.isInNoisy = this.isInNoisy
        response.symptoms = this.symptoms
        response.isTinnitus = this.isTinnitus
        response.betterEar = this.betterEar

        return response
    }
}
