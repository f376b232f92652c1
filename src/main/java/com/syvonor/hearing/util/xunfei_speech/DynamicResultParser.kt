/*
 * Turns each JSON recognition result into a ParsedResult, then merges it into a running transcript
 * keyed by its sn string. parseDynamicResult only reads the result's fields and ws/cw word arrays;
 * processDynamicCorrection is what changes the stored map, so each result needs both calls, in
 * arrival order. An "rpl" result first removes every stored sn in its rg range and then stores
 * itself, and an "apd" result stores itself. Any other pgs value returns its own text without
 * storing it. The transcript is the stored texts joined in numeric sn order, and an sn of "1"
 * clears the map first.
 */
package com.syvonor.hearing.util.xunfei_speech

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * 动态修正结果解析器
 */
class DynamicResultParser {

    // 存储所有会话的结果 (SN -> 结果数据)
    private val allResults = mutableMapOf<String, SessionData>()

    /**
     * Replace and append each build a fresh SessionData, so timestamp is the time that sn was last
     * stored.
     */
    data class SessionData(
        var text: String = "",
        var words: List<WordInfo> = emptyList(),
        var timestamp: Long = System.currentTimeMillis()
    )

    /**
     * Reads the JSON without touching allResults. Any exception, such as malformed JSON, returns a
     * ParsedResult that carries only error.
     */
    fun parseDynamicResult(resultString: String): ParsedResult {
        return try {
            val json = JSONObject(resultString)
            // A missing sn becomes "", which buildCompleteText sorts as 0 because toIntOrNull
            // fails.
            val currentSn = json.optString("sn", "")
            // ls marks the last result of the utterance; when it is absent, isLast is false.
            val isLast = json.optBoolean("ls", false)

            val pgs = json.optString("pgs", "")
            val rg = parseRange(json.optJSONArray("rg"))

            // Text and word details walk the same ws/cw arrays separately. Each catches its own
            // errors, so a bad entry truncates that output instead of failing the whole parse.
            val text = parseTextFromWords(json)
            val words = parseWordDetails(json)

            val resultType = determineResultType(pgs)

            ParsedResult(
                text = text,
                words = words,
                sn = currentSn,
                pgs = pgs,
                rg = rg,
                isLast = isLast,
                resultType = resultType
            )
        } catch (e: Exception) {
            Log.e("DynamicParser", "解析异常: ${e.message}")
            ParsedResult(error = e.message ?: "解析错误")
        }
    }

    // 解析替换范围 rg: [起始SN, 结束SN]
    private fun parseRange(rgArray: JSONArray?): IntRange? {
        // Example: [3, 5] gives 3..5, and [5, 3] gives an empty range, so handleReplace removes
        // nothing. [3] gives null, and so does a non-numeric element, because optInt falls back to
        // -1.
        var rg: IntRange? = null
        if (rgArray != null) {
            try {
                if (rgArray.length() >= 2) {
                    val start = rgArray.optInt(0, -1)
                    val end = rgArray.optInt(1, -1)
                    // A real value of -1 cannot be told apart from a missing one, so it also
                    // yields null.
                    if (start != -1 && end != -1) {
                        rg = start..end
                    }
                }
            } catch (e: Exception) {
            }
        }
        return rg
    }

    // 拼接文本
    private fun parseTextFromWords(jsonObject: JSONObject): String {
        // Appends every non-empty w in ws order with no separator. For example, ws entries holding
        // "你" and "好" give "你好". When one ws entry has several cw candidates, all of them are
        // appended.
        val textBuilder = StringBuilder()
        try {
            if (jsonObject.has("ws")) {
                val wsArray = jsonObject.optJSONArray("ws")
                if (wsArray != null) {
                    for (i in 0 until wsArray.length()) {
                        val wsObj = wsArray.getJSONObject(i)
                        if (wsObj.has("cw")) {
                            val cwArray = wsObj.optJSONArray("cw")
                            if (cwArray != null) {
                                for (j in 0 until cwArray.length()) {
                                    val cwObj = cwArray.getJSONObject(j)
                                    val word = cwObj.optString("w", "")
                                    if (word.isNotEmpty()) {
                                        textBuilder.append(word)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("DynamicParser", "解析文本异常: ${e.message}")
        }
        // trim removes only leading and trailing whitespace; spaces between words stay.
        return textBuilder.toString().trim()
    }

    // 处理单词/词组的时间戳和置信度
    private fun parseWordDetails(jsonObject: JSONObject): List<WordInfo> {
        // Builds one WordInfo per non-empty w. The id is bg_i_j, so bg 120 with the third ws and
        // first cw gives "120_2_0". order is the ws index, so candidates in the same ws share it.
        val wordList = mutableListOf<WordInfo>()
        try {
            if (jsonObject.has("ws")) {
                val wsArray = jsonObject.optJSONArray("ws")
                if (wsArray != null) {
                    for (i in 0 until wsArray.length()) {
                        val wsObject = wsArray.getJSONObject(i)
                        val begin = wsObject.optInt("bg", 0)  // 开始时间
                        if (wsObject.has("cw")) {
                            val cwArray = wsObject.optJSONArray("cw")
                            if (cwArray != null) {
                                for (j in 0 until cwArray.length()) {
                                    val cwObject = cwArray.getJSONObject(j)
                                    val word = cwObject.optString("w", "")
                                    // A missing sc becomes 0.0, which is stored as the string
                                    // "0.0".
                                    val score = cwObject.optDouble("sc", 0.0)
                                    if (word.isNotEmpty()) {
                                        wordList.add(
                                            WordInfo(
                                                word = word,
                                                confidence = score.toString(),
                                                id = "${begin}_${i}_${j}", // 时间戳
                                                order = i, // 词id
                                                bgTime = begin, // 开始时间
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("DynamicParser", "解析词信息异常: ${e.message}")
        }
        return wordList
    }

    /**
     * Only the exact strings "rpl" and "apd" choose replace or append; an empty or any other pgs
     * value is PARTIAL.
     */
    private fun determineResultType(pgs: String): ResultType {
        return when {
            pgs.isEmpty() -> ResultType.PARTIAL
            pgs == "rpl" -> ResultType.REPLACE
            pgs == "apd" -> ResultType.APPEND
            else -> ResultType.PARTIAL
        }
    }

    fun processDynamicCorrection(currentResult: ParsedResult): ProcessedResult {
        // 检测新会话开始
        if (currentResult.sn == "1") {
            // Clearing before the handling below means a result with sn "1" starts from an empty
            // transcript, even if it is a replace.
            Log.d("DynamicParser", "🆕 新会话开始，清空历史记录")
            clearHistory()
        }

        // 根据结果类型处理
        val newText = when (currentResult.resultType) {
            ResultType.REPLACE -> handleReplace(currentResult)
            ResultType.APPEND -> handleAppend(currentResult)
            // Unlike the other two branches, this one returns only this result's text and stores
            // nothing, so later transcripts will not contain it.
            ResultType.PARTIAL -> currentResult.text
        }

        return ProcessedResult(
            displayText = newText,
            isFinal = currentResult.isLast,
            sn = currentResult.sn,
            pgs = currentResult.pgs,
        )
    }

    /**
     * Example: with sn 1, 2 and 3 stored, an rpl result with sn 4 and rg [2, 3] removes 2 and 3,
     * stores 4, and returns the text of 1 followed by the text of 4.
     */
    private fun handleReplace(result: ParsedResult): String {
        Log.d("DynamicParser", "替换操作 SN:${result.sn} PGS:${result.pgs} RG:${result.rg}")

        // 删除被替换的范围
        result.rg?.let { range ->
            for (sn in range) {
                // Keys are strings, so the number is converted to match sn; a key written as "02"
                // would not match 2.
                allResults.remove(sn.toString())
                Log.d("DynamicParser", "删除被替换的SN: $sn")
            }
        }

        // 添加新结果
        allResults[result.sn] = SessionData(
            text = result.text,
            words = result.words
        )
        return buildCompleteText()
    }

    private fun handleAppend(result: ParsedResult): String {
        Log.d("DynamicParser", "追加操作 SN:${result.sn} PGS:${result.pgs}")

        // An entry with the same sn is overwritten, not duplicated.
        allResults[result.sn] = SessionData(
            text = result.text,
            words = result.words
        )
        return buildCompleteText()
    }

    private fun handlePartial(result: ParsedResult): String {
        allResults[result.sn] = SessionData(
            text = result.text,
            words = result.words
        )
        return buildCompleteText()
    }

    private fun handleFinal(result: ParsedResult): String {
        Log.d("VoiceRepeatLog", "最终结果 SN:${result.sn}")

        allResults[result.sn] = SessionData(
            text = result.text,
            words = result.words
        )

        val currentText = buildCompleteText()

        if (result.isLast) {
        }

        return currentText
    }

    private fun buildCompleteText(): String {
        // Sorting by numeric value puts "10" after "9", where a string sort would place it after
        // "1". Non-integer keys sort as 0, ahead of sn 1.
        return allResults.entries
            .sortedBy { it.key.toIntOrNull() ?: 0 }
            .joinToString("") { it.value.text }
    }

    fun clearHistory() {
        // After this, getCurrentText returns "" until a replace or append stores a new entry.
        allResults.clear()
        Log.d("DynamicParser", "清空所有结果记录")
    }

    fun getCurrentText(): String = buildCompleteText()

    fun getDebugInfo(): String {
        // Uses the same ordering as buildCompleteText, for example "SN列表: [1, 4], 总字符数: 6". The
        // count is the String length of the joined text.
        val sortedSessions = allResults.keys.sortedBy { it.toIntOrNull() ?: 0 }
        val sessionList = sortedSessions.joinToString(", ")
        val totalLength = getCurrentText().length
        return "SN列表: [$sessionList], 总字符数: $totalLength"
    }

    fun getDetailedDebugInfo(): String {
        val sb = StringBuilder()
        sb.append("=== 详细调试信息 ===\n")

        // Prints one line per stored sn in transcript order, then the joined text; it only reads
        // state.
        val sortedSessions = allResults.entries.sortedBy { it.key.toIntOrNull() ?: 0 }

        for ((sn, sessionData) in sortedSessions) {
            sb.append("SN:${sn} -> 文本:『${sessionData.text}』\n")
        }

        sb.append("完整文本: 『${getCurrentText()}』")
        return sb.toString()
    }
}
