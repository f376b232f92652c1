/*
 * Reads an application-info record cached in MMKV's default instance as a JSON string under the
 * key "ApplyInfo" and rebuilds it with Gson. A missing key yields null, and any exception from
 * storage or parsing is printed and also yields null.
 */
package com.syvonor.hearing.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.hearing.response.ApplyInfoResponse
import com.tencent.mmkv.MMKV

class DataCacheUtils {
    /**
     * Generic form of the same lookup; reified T lets the TypeToken capture the concrete type at
     * each inlined call site.
     */
    private inline fun <reified T> getResponse(keyString: String): T?{
        return try {
            val mmkv = MMKV.defaultMMKV()
            val jsonStr = mmkv.getString(keyString, null)
            return if (jsonStr != null) {
                val gson = Gson()
                gson.fromJson(jsonStr, object : TypeToken<T>() {}.type)
            } else {
                null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * 获取申请信息
     */
    fun getApplyInfo(): ApplyInfoResponse? {
        return try {
            val mmkv = MMKV.defaultMMKV()
            val jsonStr = mmkv.getString("ApplyInfo", null)
            return if (jsonStr != null) {
                val gson = Gson()
                gson.fromJson(jsonStr, object : TypeToken<ApplyInfoResponse>() {}.type)
            } else {
                null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
