/*
 * Keeps the signed-in user's profile and a set of viewed IDs in the default MMKV store. The
 * profile is stored as Gson JSON under one key. Each getter parses it afresh, and each update
 * reads it, changes fields on result, and writes the whole object back, doing nothing when no
 * profile is saved. Viewed IDs are kept as one comma-separated string that the set operations
 * parse, change and join again. Being logged in means only that a parseable profile is stored.
 */
package com.syvonor.hearing.util

import android.util.Log
import com.google.gson.Gson
import com.syvonor.hearing.response.UserInfoResponse
import com.tencent.mmkv.MMKV

object UserInfoManager {
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_VIEWED_IDS = "viewed_ids"
    /**
     * The object is created on first access, so MMKV must already be initialized before any member
     * here is touched.
     */
    private val mmkv = MMKV.defaultMMKV()
    private val gson = Gson()

    // Property forms of the getters below, as the callers read them.
    @get:JvmName("userInfoValue") val userInfo get() = getUserInfo()
    /**
     * Without the JvmName renames each property getter would compile to the same JVM signature as
     * the function it calls, such as getViewedIds(), and the two would clash.
     */
    @get:JvmName("viewedIdsValue") val viewedIds get() = getViewedIds()
    @get:JvmName("userIdValue") val userId get() = getUserId()
    @get:JvmName("mobileValue") val mobile get() = getMobile()
    @get:JvmName("mobileInvisibleValue") val mobileInvisible get() = getMobileInvisible()
    @get:JvmName("identifyCodeValue") val identifyCode get() = getIdentifyCode()
    @get:JvmName("realNameVerificationStatusValue") val realNameVerificationStatus get() = getRealNameVerificationStatus()

    fun saveUserInfo(userInfo: UserInfoResponse) {
        // Overwrites the whole stored profile; partial updates go through the update methods
        // below.
        mmkv.putString(KEY_USER_INFO, gson.toJson(userInfo))
        Log.d("个人信息util", "用户信息已保存")
    }

    fun getUserInfo(): UserInfoResponse? {
        val json = mmkv.getString(KEY_USER_INFO, null)
        // A missing or empty value gives null; malformed JSON is not caught here and the Gson
        // error reaches the caller.
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, UserInfoResponse::class.java)
        } else {
            null
        }
    }

    // 保存已浏览的ID列表
    fun saveViewedIds(viewedIds: String) {
        // Blank input, including whitespace only, is stored as an empty string, which
        // getViewedIdsSet reads as an empty set.
        if (viewedIds.isBlank()) {
            // 确保保存空字符串而不是null
            mmkv.putString(KEY_VIEWED_IDS, "")
            Log.d("UserInfoManager", "清空已浏览ID")
        } else {
            mmkv.putString(KEY_VIEWED_IDS, viewedIds)
            // The logged count is the number of comma-separated pieces, duplicates included.
            Log.d("UserInfoManager", "保存已浏览ID: $viewedIds, 数量: ${viewedIds.split(",").size}")
        }
    }

    // 获取已浏览的ID列表
    fun getViewedIds(): String {
        // The elvis operator turns a null from MMKV into an empty string, so callers never get
        // null.
        return mmkv.getString(KEY_VIEWED_IDS, "") ?: ""
    }

    // 从已浏览ID字符串获取Set集合
    fun getViewedIdsSet(): Set<Int> {
        val viewedIdsStr = getViewedIds()
        if (viewedIdsStr.isBlank()) {
            return emptySet()
        }

        return try {
            // Pieces that do not parse are dropped and duplicates collapse; " 3, x,3,5" becomes
            // {3, 5}.
            viewedIdsStr.split(",")
                .map { it.trim() }
                .mapNotNull { it.toIntOrNull() }
                .toSet()
        } catch (e: Exception) {
            Log.e("UserInfoManager", "解析已浏览ID失败: ${e.message}")
            emptySet()
        }
    }

    // 添加单个ID到已浏览集合
    fun addViewedId(id: Int) {
        val viewedIds = getViewedIdsSet().toMutableSet()
        // Only an ID that is new makes add return true, so repeating an ID costs no write.
        if (viewedIds.add(id)) {
            val viewedIdsStr = viewedIds.joinToString(",")
            saveViewedIds(viewedIdsStr)
            Log.d("UserInfoManager", "添加已浏览ID: $id, 当前数量: ${viewedIds.size}")
        }
    }

    // 批量添加ID到已浏览集合
    fun addViewedIds(ids: Collection<Int>) {
        if (ids.isEmpty()) return

        val viewedIds = getViewedIdsSet().toMutableSet()
        val originalSize = viewedIds.size
        viewedIds.addAll(ids)

        // A larger size after addAll means at least one ID was new; if all were present already,
        // nothing is written.
        if (viewedIds.size > originalSize) {
            val viewedIdsStr = viewedIds.joinToString(",")
            saveViewedIds(viewedIdsStr)
            Log.d("UserInfoManager", "批量添加已浏览ID: ${ids.joinToString()}, 当前数量: ${viewedIds.size}")
        }
    }

    // 检查ID是否已浏览
    fun isIdViewed(id: Int): Boolean {
        return getViewedIdsSet().contains(id)
    }

    // 清空已浏览ID集合
    fun clearViewedIds() {
        // 直接从MMKV中删除对应的键
        mmkv.remove(KEY_VIEWED_IDS)
        Log.d("UserInfoManager", "清空已浏览ID集合")
    }

    // 更新用户头像
    fun updateAvatar(avatarUrl: String) {
        // Every update follows this read-modify-write shape and is silently skipped when no
        // profile is stored.
        getUserInfo()?.let { userInfo ->
            userInfo.result.avatar = avatarUrl
            saveUserInfo(userInfo)
        }
    }

    // 更新用户生日
    fun updateBirthday(birthday: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.birthday = birthday
            saveUserInfo(userInfo)
        }
    }

    // 更新用户地区
    fun updateRegion(province: String, city: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.province = province
            userInfo.result.city = city
            saveUserInfo(userInfo)
        }
    }

    // 更新用户昵称
    fun updateNickname(nickname: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.username = nickname
            saveUserInfo(userInfo)
        }
    }

    fun updateGender(gender: Int) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.gender = gender
            saveUserInfo(userInfo)
        }
    }

    // 更新用户简介
    fun updateIntroduction(intro: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.intro = intro
            saveUserInfo(userInfo)
        }
    }

    // 更新用户手机号
    fun updateMobile(mobile: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.mobile = mobile
            saveUserInfo(userInfo)
        }
    }

    // 更新实名认证信息
    fun updateRealNameVerification(realName: String, idCardNumber: String, verified: Int) {
        // All three verification fields change together and are saved in a single write.
        getUserInfo()?.let { userInfo ->
            userInfo.result.realName = realName
            userInfo.result.idCardNumber = idCardNumber
            userInfo.result.realNameVerified = verified
            saveUserInfo(userInfo)
        }
    }

    // 获取用户ID
    fun getUserId(): String? {
        return getUserInfo()?.result?.uid
    }

    fun getStoreId(): Int? {
        return getUserInfo()?.result?.storeId
    }

    // 获取用户头像
    fun getAvatar(): String? {
        return getUserInfo()?.result?.avatar
    }

    fun getMobile(): String? {
        return getUserInfo()?.result?.mobile
    }

    // 获取用户城市
    fun getCity(): String? {
        return getUserInfo()?.result?.city
    }

    // 获取用户省份
    fun getProvince(): String? {
        return getUserInfo()?.result?.province
    }

    // 获取用户隐藏手机号码
    fun getMobileInvisible(): String {
        // When no mobile is stored, toString yields "null", which has 4 characters and comes back
        // unchanged.
        return hideMiddleFourDigits(getUserInfo()?.result?.mobile.toString())
    }

    // 隐藏手机号中间4位
    fun hideMiddleFourDigits(phoneNumber: String): String {
        // Only exactly 11 characters are masked: "12345678901" becomes "123****8901"; any other
        // length is returned as is.
        if (phoneNumber.length == 11) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7)
        }
        return phoneNumber // 如果长度不是 11，返回原始字符串
    }

    // 获取用户生日
    fun getBirthday(): String? {
        return getUserInfo()?.result?.birthday
    }

    // 获取用户地区
    fun getRegion(): Pair<String?, String?> {
        // Without a stored profile both parts of the pair are null.
        return getUserInfo()?.result?.let {
            Pair(it.province, it.city)
        } ?: Pair(null, null)
    }

    // 获取用户昵称
    fun getNickname(): String? {
        return getUserInfo()?.result?.username
    }

    // 获取用户验证码
    fun getIdentifyCode(): String? {
        return getUserInfo()?.result?.identifyCode
    }

    // 获取用户简介
    fun getIntroduction(): String? {
        return getUserInfo()?.result?.intro
    }

    // 获取实名认证状态
    fun getRealNameVerificationStatus(): Int? {
        return getUserInfo()?.result?.realNameVerified
    }

    fun isWechatBound(): Boolean {
        // The comparison with "null" is needed because getWechatId calls toString on a nullable
        // value, which turns a missing ID into that four-letter string.
        return getWechatId() != "null" && getWechatId().isNotEmpty()
    }

    // 获取微信ID
    fun getWechatId(): String {
        return getUserInfo()?.result?.wechatId.toString()
    }

    // 设置微信ID
    fun setWechatId(wechatId: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.wechatId = wechatId
            saveUserInfo(userInfo)
        }
    }
    /**
     * Same rule as isWechatBound: a missing ID reads as "null" through toString.
     */
    fun isAppleBound(): Boolean {
        return getAppleId() != "null" && getAppleId().isNotEmpty()
    }

    // 获取AppleID
    fun getAppleId(): String {
        return getUserInfo()?.result?.appleId.toString()
    }

    // 设置AppleID
    fun setAppleId(appleId: String) {
        getUserInfo()?.let { userInfo ->
            userInfo.result.appleId = appleId
            saveUserInfo(userInfo)
        }
    }

    // 清除用户信息
    fun clearUserInfo() {
        mmkv.remove(KEY_USER_INFO)
        // Viewed IDs survive this call; only the profile and the separate "UID" key are removed.
        mmkv.remove("UID")
    }

    // 判断用户是否已登录
    fun isLoggedIn(): Boolean {
        // True only when the stored profile JSON exists and parses to a non-null object.
        return getUserInfo() != null
    }
}
