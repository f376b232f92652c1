/*
 * Converts between stored codes and the Chinese display labels of a hearing app: counts, sex,
 * yes/no, age bands, better ear, onset time, loss cause, symptoms, product catalog and follow
 * state. Most fields come as a pair: an Int? extension that turns a code into a label, and a
 * String? extension that trims a label and maps it back to a code. Unmatched input, including
 * null, falls to a fixed default on both sides. A fixed topic list is exposed through a getter.
 * Static wrappers at the end expose the same conversions as plain functions.
 */
package com.syvonor.hearing.util

import android.content.Context

/**
 * Null and "" both yield defaultStr, so "" with "N/A" gives "N/A", while " " is kept as it is.
 */
fun String?.orDefault(defaultStr: String): String? {
    return if (this.isNullOrEmpty()) defaultStr else this
}

/**
 * Only "2", "3" and "4" are matched; null, "1" and any other text get the level-one label.
 */
fun String?.certificateLevelToLevelName(): String {
    return when (this) {
        "2" -> "二级验配师"
        "3" -> "三级验配师"
        "4" -> "四级验配师"
        else -> "一级验配师"
    }
}

/**
 * Null and 0 both give "0", and other values, negatives included, pass through, so -3 gives "-3";
 * the collection and thumb versions below work the same way.
 */
fun Int?.getCommentString(): String {
    return if (this == null || this == 0) "0" else this.toString()
}

fun Int?.getCollectionString(): String {
    return if (this == null || this == 0) "0" else this.toString()
}

fun Int?.getThumbString(): String {
    return if (this == null || this == 0) "0" else this.toString()
}

/**
 * Null flags count as false, and the two flags pick one of four labels: isFollowed alone gives
 * "回关", neither gives "关注", both give "互相关注", and isFollow alone gives "已关注".
 */
fun getAttentionTextString(isFollow: Boolean? = false, isFollowed: Boolean? = false): String {
    if (isFollow == false || isFollow == null) {
        if (isFollowed == true) {
            return "回关";
        }
        return "关注";
    } else {
        if (isFollowed == true) {
            return "互相关注";
        }

        return "已关注";
    }


}

/**
 * Only codes 1, 5, 6 and 7 are named; every other code, 2 to 4 included, gets the last label.
 */
fun Int.getCatalogName(): String {
    return when (this) {
        1 -> "定制机"
        5 -> "耳背机"
        6 -> "骨传导机"
        7 -> "RIC"
        else -> "盒式机"
    }
}

/**
 * The ranges are contiguous with inclusive ends, so 40 falls in the 26..40 band and 41 in the next
 * one; anything above 80 takes the last label.
 */
fun getHearingDamageLevel(db: Int): String {
    return when {
        (db >= Int.MIN_VALUE && db < 26) -> "细微损伤或无损伤"
        (db in 26..40) -> "轻度损伤"
        (db in 41..60) -> "中度损伤"
        (db in 61..80) -> "重度损伤"
        else -> "极重度损伤"
    }
}

/**
 * Only 1 maps to "男"; the reverse getSexId sends "男" to 1 and anything else to 2, so a stored 0
 * reads back as 2.
 */
fun Int?.getSex(): String {
    return if (this == null || this != 1) "女" else "男"
}

fun String?.getSexId(): Int {
    return when (this?.trim()) {
        "男" -> 1
        "女" -> 2
        else -> 2
    }
}

/**
 * Same shape as getSex: only 1 gives "是", and getYesOrNoId returns 2 for "否" or any unknown text.
 */
fun Int?.getYesOrNo(): String {
    return if (this == null || this != 1) "否" else "是"
}

fun String?.getYesOrNoId(): Int {
    return when (this?.trim()) {
        "是" -> 1
        "否" -> 2
        else -> 2
    }
}

/**
 * 1 gives "0-8", 2 gives "9-14", and null or anything else gives "15岁及以上"; getAgeStyleId maps
 * these three back to 1, 2 and 3.
 */
fun Int?.getAgeStype(): String {
    return if (this == null || this != 1) {
        if (this == null || this != 2) "15岁及以上" else "9-14"
    } else "0-8"
}


/**
 * A separate eight-band scale unrelated to getAgeStype; codes outside 1..8, null included, get the
 * unknown-range label.
 */
fun Int?.getAgeStyle1(): String {
    return when (this) {
        1 -> "1 - 14"
        2 -> "15 - 24"
        3 -> "25 - 34"
        4 -> "35 - 44"
        5 -> "45 - 54"
        6 -> "55 - 64"
        7 -> "65 - 74"
        8 -> "75以上"
        else -> "未知年龄范围"
    }

}

/**
 * Both "9-14" and "9-18" map to 2, while "18岁及以上" and any unknown text map to 0.
 */
fun String?.getAgeStyleId(): Int {
    return when (this?.trim()) {
        "0-8" -> 1
        "9-14" -> 2
        "9-18" -> 2
        "15岁及以上" -> 3
        "18岁及以上" -> 0
        else -> 0
    }
}

fun String?.getBetterEarId(): Int {
    return when (this?.trim()) {
        "左" -> 1
        "右" -> 2
        "都一样" -> 3
        else -> 3
    }
}

/**
 * 1 gives left, 2 gives right, and anything else gives "都一样"; these labels are the ones
 * getBetterEarId accepts.
 */
fun Int?.getBetterEarName(): String {
    return if (this == null || this != 1) {
        if (this == null || this != 2) "都一样" else "右"
    } else "左"

}

/**
 * Same choice as getBetterEarName, but left and right carry the "耳" suffix, which getBetterEarId
 * does not match, so those two come back as 3.
 */
fun Int?.getBetterEarName2(): String {
    return if (this == null || this != 1) {
        if (this == null || this != 2) "都一样" else "右耳"
    } else "左耳"

}


/**
 * The else branch covers null, 0 and 5 or more; getHearingReduceTimeId maps that label to 0, so a
 * stored 0 round-trips.
 */
fun Int?.getHearingReduceTime(): String {
    return when (this) {
        1 -> "72小时内"
        2 -> "3个月内"
        3 -> "3个月-1年内"
        4 -> "1-3年内"
        else -> "3年以上"
    }
}

fun String?.getHearingReduceTimeId(): Int {
    return when (this?.trim()) {
        "72小时内" -> 1
        "3个月内" -> 2
        "3个月-1年内" -> 3
        "1-3年内" -> 4
        "3年以上" -> 0
        else -> 0
    }
}

/**
 * As with the onset time, null and 0 share the "其他" label and map back to 0.
 */
fun Int?.getHearingLossCause(): String {
    return when (this) {
        1 -> "年龄"
        2 -> "遗传"
        3 -> "药物"
        4 -> "噪音暴露"
        else -> "其他"
    }
}

fun String?.getHearingLossCauseId(): Int {
    return when (this?.trim()) {
        "年龄" -> 1
        "遗传" -> 2
        "药物" -> 3
        "噪音暴露" -> 4
        "其他" -> 0
        else -> 0
    }
}

fun String?.getSymptoms(): String {
    // a missing value or "9" means none of the listed symptoms apply
    val nothingState = this == null || this.indexOf("9") != -1

    return "" + (if (!nothingState && this?.indexOf("3") != -1) "" else "未存在") + "明显的先天性或外伤性外耳畸形\n" +

            (if (!nothingState && this?.indexOf("4") != -1) "" else "未存在") + "近3个月内听力损失突然或迅速加重\n" +
            (if (!nothingState && this?.indexOf("5") != -1) "" else "未存在") + "近3个月内有急性中耳溢液史\n" +
            (if (!nothingState && this?.indexOf("6") != -1) "" else "未存在") + "近3个月内有眩晕、耳痛\n" +
            (if (!nothingState && this?.indexOf("7") != -1) "" else "未存在") + "近3个月内突然性耳聋\n" +
            (if (!nothingState && this?.indexOf("8") != -1) "" else "未存在") + "近3个月内耳部手术史\n"
}

/**
 * Always returns false; the context is not read.
 */
fun Context.isDebug(): Boolean {
    return false
}

/**
 * Unlike getSymptoms, only the present symptoms are listed. A null receiver makes the outer test
 * false, so null, or any text containing "9", returns "无". For "4,8" the result is the two
 * matching lines joined by a newline, with the final newline trimmed.
 */
fun String?.getSymptoms2(): String {
    val sp = StringBuilder()
    if (this?.indexOf("9") == -1) {
        if (this == null || this.indexOf("3") != -1) {
            sp.append("明显的先天性或外伤性外耳畸形\n")
        }
        if (this == null || this.indexOf("4") != -1) {
            sp.append("近3个月内听力损失突然或迅速加重\n")
        }
        if (this == null || this.indexOf("5") != -1) {
            sp.append("近3个月内有急性中耳溢液史\n")
        }
        if (this == null || this.indexOf("6") != -1) {
            sp.append("近3个月内有眩晕、耳痛\n")
        }
        if (this == null || this.indexOf("7") != -1) {
            sp.append("近3个月内突然性耳聋\n")
        }
        if (this == null || this.indexOf("8") != -1) {
            sp.append("近3个月内耳部手术史\n")
        }
    }
    return if (sp.isNotEmpty()) {
        sp.trim().toString()
    } else "无"
}

/**
 * Takes one trimmed label at a time; null or any unmatched text gives 9, the code both symptom
 * formatters treat as "none".
 */
fun String?.getSymptomsID(): Int {
    return when (this?.trim()) {
        "明显的先天性或外伤性外耳畸形" -> 3
        "近3个月内听力损失突然或迅速加重" -> 4
        "近3个月内有急性中耳溢液史" -> 5
        "近3个月内有眩晕、耳痛" -> 6
        "近3个月内突然性耳聋" -> 7
        "近3个月内耳部手术史" -> 8
        else -> 9
    }
}

/**
 * The first ten entries carry a second key and a tagline, and the last eight pass null and an
 * empty string in those places; all eighteen numeric values are distinct.
 */
private val topicList: List<Topic> = listOf(
    Topic("摄影圈", "qz_uxq sheying", "qz_sheying", 37, "分享感动的一瞬间"),
    Topic("书友圈", "qz uxg shuyou", "qz shuyou", 38, "倾听记录更多故事"),
    Topic("棋友圈", "qz_uxq_qiyou", "qz_qiyou", 39, "文化智力竞技项目"),
    Topic("美食圈", "qz_uxq_meishi", "qz meishi", 40, "品尝地方特色佳肴"),
    Topic("旅游圈", "qz_uxq_lvyou", "qz lvyou", 41, "看遍世界每一个角落"),
    Topic("生活圈", "qz_uxq shenghuo", "qz_shenghuo", 42, "记录生活的点点滴滴"),
    Topic("我们的年代", "qz_uxq_niandai", "qz_niandai", 43, "总有些回忆触动你"),
    Topic("戏剧圈", "qz_uxq_xiju", "qz xiju", 44, "赏析中华传统文化"),
    Topic("养生圈", "qz uxg yangsheng", "qz yangsheng", 45, "规律作息 强健体质"),
    Topic("时尚装扮", "qz_uxg_shishang", "qz_shishang", 46, "元素简约至上"),


    Topic("首页banner", "gz banner home", null, 35, ""),
    Topic("产品banner", "gz banner audiophone", null, 36, ""),
    Topic("听友圈banner", "qz banner tyq", null, 31, ""),
    Topic("听友问答", "qz wenda", null, 33, ""),
    Topic("听觉护理", "qz huli", null, 30, ""),
    Topic("听广场", "qz tgc", null, 34, ""),
    Topic("产品短评", "qz cpdp", null, 29, ""),
    Topic("心灵物语", "qz xlwy", null, 48, ""),
)

/**
 * Returns the same read-only list instance on every call.
 */
fun getTopicList(): List<Topic> = topicList

/**
 * Empty, blank and non-numeric pieces are dropped, and so are numbers too large for Int, since
 * toIntOrNull returns null for them; duplicates collapse, so "1, 2,,x,2" gives {1, 2}.
 */
fun String?.toIntSet(): MutableSet<Int> {
    if (this == null) return mutableSetOf()

    return split(",")
        .map { it.trim() }
        .filter { it.isNotEmpty() && it.toIntOrNull() != null }
        .map { it.toInt() }
        .toMutableSet()
}

// Static forms of the extensions above, as the callers write them (DataExpendsKt.x(value)).
@JvmName("orDefaultOf") fun orDefault(s: String?, defaultStr: String) = s.orDefault(defaultStr)
/**
 * The JvmName is needed because each wrapper would otherwise compile to the same JVM signature as
 * its extension; the extension's receiver becomes the first parameter.
 */
@JvmName("certificateLevelToLevelNameOf") fun certificateLevelToLevelName(level: String?) = level.certificateLevelToLevelName()
@JvmName("getCommentStringOf") fun getCommentString(num: Int?) = num.getCommentString()
@JvmName("getCollectionStringOf") fun getCollectionString(num: Int?) = num.getCollectionString()
@JvmName("getThumbStringOf") fun getThumbString(num: Int?) = num.getThumbString()
@JvmName("getSexOf") fun getSex(id: Int?) = id.getSex()
@JvmName("getSexIdOf") fun getSexId(text: String?) = text.getSexId()
@JvmName("getYesOrNoOf") fun getYesOrNo(id: Int?) = id.getYesOrNo()
@JvmName("getYesOrNoIdOf") fun getYesOrNoId(text: String?) = text.getYesOrNoId()
@JvmName("getAgeStypeOf") fun getAgeStype(id: Int?) = id.getAgeStype()
@JvmName("getAgeStyleIdOf") fun getAgeStyleId(text: String?) = text.getAgeStyleId()
@JvmName("getBetterEarIdOf") fun getBetterEarId(text: String?) = text.getBetterEarId()
@JvmName("getBetterEarNameOf") fun getBetterEarName(id: Int?) = id.getBetterEarName()
@JvmName("getBetterEarName2Of") fun getBetterEarName2(id: Int?) = id.getBetterEarName2()
@JvmName("getHearingReduceTimeOf") fun getHearingReduceTime(id: Int?) = id.getHearingReduceTime()
@JvmName("getHearingReduceTimeIdOf") fun getHearingReduceTimeId(text: String?) = text.getHearingReduceTimeId()
@JvmName("getHearingLossCauseOf") fun getHearingLossCause(id: Int?) = id.getHearingLossCause()
@JvmName("getHearingLossCauseIdOf") fun getHearingLossCauseId(text: String?) = text.getHearingLossCauseId()
@JvmName("getSymptoms2Of") fun getSymptoms2(text: String?) = text.getSymptoms2()
@JvmName("getSymptomsIDOf") fun getSymptomsID(text: String?) = text.getSymptomsID()
@JvmName("toIntSetOf") fun toIntSet(text: String?) = text.toIntSet()
@JvmName("isDebugOf") fun isDebug(context: Context) = context.isDebug()
