/*
 * Remembers which activity popups the user dismissed, storing a JSON array of id, status and
 * expiry in MMKV under a single key. Each public method reads the whole list, changes it and
 * writes it back. setActivityDismissed adds a record valid for seven days, shouldShowPopup answers
 * from the list and drops stale entries, and syncAndCleanup prunes ids the server no longer lists.
 * A popup stays hidden only while an unexpired record with the same id and status exists.
 */
package com.syvonor.hearing.util

import com.syvonor.hearing.bean.ActivityPopupRecord
import com.tencent.mmkv.MMKV

import org.json.JSONArray
import org.json.JSONObject

object HearPracticeActivityManager {

    // 存储弹窗记录列表（JSON 数组）的 Key
    private const val KEY_LAST_ACTIVITY = "key_last_activity"
    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * 同步本地记录与服务端数据
     * @param serverIds 当前服务端所有有效的活动ID集合
     */
    fun syncAndCleanup(serverIds: List<Int>) {
        // An empty server list deletes all records instead of filtering them.
        if (serverIds.isEmpty()) {
            mmkv.removeValueForKey(KEY_LAST_ACTIVITY)
            return
        }
        val records = getAllRecords()
        val currentTime = System.currentTimeMillis()

        // 核心逻辑：只保留 1.记录里的ID 在 2.服务端列表里 且 3.没过期的记录
        val syncedList = records.filter { record ->
            // 检查ID是否存在于服务端列表
            val isServerValid = serverIds.contains(record.id)
            // 检查时间未过期
            val isTimeValid = record.expireTime > currentTime

            isServerValid && isTimeValid
        }

        // Writes back only when at least one record was dropped.
        if (syncedList.size != records.size) {
            saveAllRecords(syncedList)
        }
    }

    /**
     * 判断是否应该弹出活动页
     */
    fun shouldShowPopup(activityId: Int, currentStatus: String): Boolean {
        val list = getAllRecords().toMutableList()
        val currentTime = System.currentTimeMillis()

        val index = list.indexOfFirst { it.id == activityId }

        // No record means it was never dismissed or was already cleaned up, so the popup shows.
        if (index == -1) return true

        val record = list[index]

        // 规则1: 状态变更 -> 清除记录，重新弹出
        if (record.status != currentStatus) {
            list.removeAt(index)
            saveAllRecords(list)
            return true
        }

        // 规则2: 已过期 -> 清除并弹出
        if (currentTime > record.expireTime) {
            list.removeAt(index)
            saveAllRecords(list)
            return true
        }

        // Same status and not yet expired, so the popup stays hidden.
        return false
    }

    /**
     * 记录用户已读
     */
    fun setActivityDismissed(activityId: Int, status: String) {
        val list = getAllRecords().toMutableList()
        val currentTime = System.currentTimeMillis()
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms added to the current time.
        val expireTime = currentTime + (7 * 24 * 60 * 60 * 1000L) // 7天

        // 1. 先移除同ID的旧记录（防止重复）
        list.removeAll { it.id == activityId }

        // 2. 加入新记录
        list.add(ActivityPopupRecord(activityId, status, expireTime))

        // 3. 顺便清理一下这个列表，只保留未过期的记录
        val cleanList = list.filter { it.expireTime > currentTime }

        // The new record always passes the filter because its expiry is in the future, while older
        // expired records are dropped in the same write.
        saveAllRecords(cleanList)
    }

    fun removeActivityRecord(activityId: Int) {
        val list = getAllRecords().toMutableList()
        val isRemoved = list.removeAll { it.id == activityId }
        if (isRemoved) {
            saveAllRecords(list)
        }
    }

    // --- 内部工具：JSON 序列化与反序列化 ---

    private fun getAllRecords(): List<ActivityPopupRecord> {
        // A missing key yields "[]" and an empty list. A missing "status" becomes "" through
        // optString. A missing or malformed id or expireTime throws, which ends parsing and
        // returns only the records read before it.
        val jsonStr = mmkv.decodeString(KEY_LAST_ACTIVITY, "[]") ?: "[]"
        val list = mutableListOf<ActivityPopupRecord>()
        try {
            val array = JSONArray(jsonStr)
            for (i in 0 until array.length()) {
                val recordJson = array.getJSONObject(i)
                list.add(
                    ActivityPopupRecord(
                        id = recordJson.getInt("id"),
                        status = recordJson.optString("status"),
                        expireTime = recordJson.getLong("expireTime")
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    private fun saveAllRecords(list: List<ActivityPopupRecord>) {
        val array = JSONArray()
        list.forEach { record ->
            val recordJson = JSONObject()
            recordJson.put("id", record.id)
            recordJson.put("status", record.status)
            recordJson.put("expireTime", record.expireTime)
            array.put(recordJson)
        }
        // Replaces the whole stored array with the given list.
        mmkv.encode(KEY_LAST_ACTIVITY, array.toString())
    }
}
