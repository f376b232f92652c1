/*
 * Runs a speech transcription that can last longer than one recognizer session. It stops and
 * restarts the wrapped MSCRealTimeTranscription every 55 seconds, or after 30 seconds with no
 * callback, and passes the last 20 characters of text to each new session as context. Final
 * results are appended to textSegments, and each partial result replaces currentSegmentText.
 * getFullText joins the two into the text the listener sees. Two one-second loops run on the main
 * looper: one enforces maxDuration and reports progress, and the other triggers session restarts.
 * startLongTimeTranscription must run first to set the listener, reset state and start both loops;
 * stopLongTimeTranscription cancels them.
 */
package com.syvonor.hearing.util.xunfei_speech

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * The same recognizer and the same internalListener are reused for every session of a run; only
 * startListening and stopListening are called again at each restart.
 */
class ContextAwareTranscriptionManager(
    private val speechRecognizer: MSCRealTimeTranscription
) {

    private val TAG = "ContextAwareManager"

    // 文本段落列表，每个段落是完整的识别结果
    private val textSegments = mutableListOf<TextSegment>()

    // 当前正在识别的段落
    private val currentSegmentText = StringBuilder()

    // 上文上下文（用于重启后保持连贯性）
    private var previousContext: String = ""


    // 状态管理
    private var isLongTimeMode = false
    /**
     * Set to true by restartSessionWithContext and cleared after the delayed restart, so a second
     * trigger within the 300 ms gap is ignored. It is cleared in that block only while
     * isLongTimeMode is still true; otherwise resetState clears it at the next start.
     */
    private var isWaitingRestart = false
    /**
     * Refreshed by every listener callback, including volume changes. shouldForceRestart measures
     * silence from it, and 0 disables that check.
     */
    private var lastResultTime: Long = 0

    // 回调接口
    private var longTimeListener: LongTimeListener? = null

    // 内部监听器
    private var internalListener: MSCRealTimeTranscription.TranscriptionListener? = null

    // 时间监控
    private var startTime = 0L
    /**
     * A value of 0 means no limit. The timer loop then never stops the run and reports a remaining
     * time of 0.
     */
    private var maxDuration = 60_000L // 默认1分钟
    /**
     * Hosts the duration loop and the one-second error retries; stopTimeMonitoring clears every
     * message queued on this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 会话重启控制
    private var sessionStartTime = 0L
    /**
     * A session is restarted once its age reaches 55000 ms, and isNearRestartTime starts duplicate
     * cleanup at 45000 ms.
     */
    private val sessionDuration = 55000L // 55秒重启一次
    private var restartRunnable: Runnable? = null
    /**
     * A separate Handler on the same looper, so that stopSessionRestartMonitoring removes only the
     * restart loop and the pending 300 ms restart, not the duration loop's messages.
     */
    private var sessionRestartHandler = Handler(Looper.getMainLooper())

    // 讯飞参数控制
    private val contextWindowSize = 20 // 上文保留的固定长度
    /**
     * Read only by extractOverlapText, which takes overlapLength * 2 characters: the default 3
     * gives 6.
     */
    private var overlapLength = 3      // 重叠文本长度（用于保持连贯性）

    /**
     * 设置重叠词数
     */
    fun setOverlapWordCount(wordCount: Int) {
        // Zero and negative counts become 1.
        this.overlapLength = wordCount.coerceAtLeast(1)
        Log.d(TAG, "设置重叠词数: $overlapLength")
    }

    /**
     * 设置转写时长（分钟）
     */
    fun setTranscriptionDuration(minutes: Int) {
        // For example, 3 minutes gives 180000 ms. Zero or a negative value gives 0, which means no
        // limit.
        val newDuration = if (minutes > 0) (minutes * 60_000).toLong() else 0L
        Log.d(TAG, "设置转写时长: $minutes 分钟 (${if (isLongTimeMode) "运行时" else "启动前"})")

        // While running, the new limit takes effect at the next one-second tick. If it is already
        // exceeded (for example, 90 s elapsed and 1 minute set), the run stops now and timeOver
        // gets the final text.
        if (isLongTimeMode && startTime > 0) {
            // 运行中修改时长
            val currentDuration = System.currentTimeMillis() - startTime
            maxDuration = newDuration
            if (newDuration > 0 && currentDuration >= newDuration) {
                Log.d(TAG, "新设置的时长小于已用时间，立即停止")
                val finalText = stopLongTimeTranscription()
                longTimeListener?.timeOver(finalText)
            }
        } else {
            // 启动前设置时长
            maxDuration = newDuration
        }
    }

    /**
     * 手动设置上文内容
     */
    fun setPreviousContext(context: String) {
        // 只保留最后N个字符作为上文
        previousContext = context.takeLast(contextWindowSize)
        // Sent to the recognizer at once, and sent again by startNewSessionWithContext at each
        // restart.
        speechRecognizer.setReStartPreviousText(previousContext)
        Log.d(TAG, "手动设置上文内容: $previousContext")

        longTimeListener?.onContextUpdated(previousContext)
    }

    /**
     * 开始长时间转写
     */
    fun startLongTimeTranscription(listener: LongTimeListener): Boolean {
        // A second start is refused without replacing the current listener.
        if (isLongTimeMode) {
            Log.w(TAG, "长时间转写已在运行中")
            return false
        }

        // resetState does not clear previousContext, so context set before the start carries into
        // the first session.
        this.longTimeListener = listener
        isLongTimeMode = true

        // 重置状态
        resetState()

        // 创建内部监听器
        internalListener = createInternalListener()

        // 开始语音识别
        val success =speechRecognizer.startListening(internalListener)

        // Timestamps are set only after a successful start, so the first tick of each monitor sees
        // an elapsed time near 0.
        if (success) {
            startTime = System.currentTimeMillis()
            sessionStartTime = startTime
            lastResultTime = startTime

            // 启动监控
            startTimeMonitoring()
            startSessionRestartMonitoring()

            Log.d("VoiceRepeatLog", "长时间转写开始，当前上文: '$previousContext'")
        } else {
            // The flag is rolled back so that a later call can try again.
            isLongTimeMode = false
            listener.onError("启动语音识别失败")
        }

        return success
    }

    /**
     * 停止长时间转写
     */
    fun stopLongTimeTranscription(): String {
        // When not running, this returns the current text without notifying the listener.
        if (!isLongTimeMode) return getFullText()

        // Clearing the flag first makes the next run of either loop return, and keeps
        // onTranscriptionError from scheduling a retry.
        isLongTimeMode = false

        // 停止监控
        stopTimeMonitoring()
        stopSessionRestartMonitoring()

        // 停止语音识别
        speechRecognizer.stopListening()

        // Includes the unfinished partial text. Segments are kept, so the text stays readable
        // after the stop until clearAllText or the next start.
        val finalText = getFullText()

        Log.d("VoiceRepeatLog", "长时间转写停止，总段落数: ${textSegments.size}")

        // On the timeout path this fires before timeOver, so a listener gets both calls.
        longTimeListener?.onTranscriptionCompleted(finalText)

        return finalText
    }

    /**
     * 获取完整文本（拼接所有分段）
     */
    fun getFullText(): String {
        // Segments are joined with no separator.
        val fullText = StringBuilder()
        // 前面所有已经写入的段落
        for (segment in textSegments) {
            fullText.append(segment.text)
        }
        Log.d("VoiceRepeatLog", "前面已撰写段落内容：$fullText")

        // 读取正在转写的段落
        val unfinishedText = currentSegmentText.toString().trim()
        Log.d("VoiceRepeatLog", "当前正在转写的段落:$unfinishedText")
        // The partial text is trimmed first. With segments "run" and partial "run through",
        // startsWith matches and only " through" is added, giving "run through". A partial "fast"
        // gives "runfast".
        if (unfinishedText.isNotEmpty()) {
            if (fullText.isNotEmpty()) {
                val fullStr = fullText.toString()
                // 新段落是老段落从头开始的"重复扩展"(如：{run} 变成 {run through})
                if (unfinishedText.startsWith(fullStr)) {
                    // 我们只提取新增加的部分！
                    val newAddition = unfinishedText.substring(fullStr.length)
                    fullText.append(newAddition)
                    Log.d("VoiceRepeatLog", "检测到包含关系，只添加新增内容: $newAddition")
                }
                // 常规正常情况，顺向累加
                else {
                    fullText.append(unfinishedText)
                }
            } else {
                fullText.append(unfinishedText)
            }
        }

        Log.d("VoiceRepeatLog", "添加当前之后的内容：$fullText")

        return fullText.toString()
    }

    /**
     * 相似度计算（用于重复检测）
     */
    private fun isDuplicateContent(existingText: String, newText: String): Boolean {
        // Both texts need at least 10 characters. The last 15 characters of the existing text and
        // the first 15 of the new text are compared as character sets, so character order does not
        // count.
        if (newText.length < 10 || existingText.length < 10) return false

        // 检查新文本的前部分是否与已有文本的后部分重复
        val overlapCheckLength = 15
        val existingEnd = existingText.takeLast(overlapCheckLength)
        val newStart = newText.take(overlapCheckLength)

        val similarity = calculateSimilarity(existingEnd, newStart)
        return similarity > 0.8 // 80%相似度阈值
    }

    /**
     * 获取转写统计信息
     */
    fun getTranscriptionStats(): TranscriptionStats {
        // The fields are, in order: segment count, full text length, raw buffer length, elapsed
        // ms, remaining ms and context length. Before any start, elapsed is 0 and remaining equals
        // maxDuration; with no limit, remaining is 0.
        return TranscriptionStats(
            textSegments.size,
            getFullText().length,
            currentSegmentText.length,
            if (startTime > 0) System.currentTimeMillis() - startTime else 0L,
            if (maxDuration > 0) maxDuration - (if (startTime > 0) System.currentTimeMillis() - startTime else 0L) else 0L,
            previousContext.length
        )
    }

    /**
     * 清空所有文本
     */
    fun clearAllText() {
        // Only local state is cleared; the recognizer keeps whatever context was last sent to it.
        textSegments.clear()
        currentSegmentText.clear()
        previousContext = ""
        Log.d(TAG, "已清空所有转写内容和上文")
    }

    /**
     * 是否在长时间模式中
     */
    fun isInLongTimeMode(): Boolean = isLongTimeMode

    /**
     * 获取当前上文
     */
    fun getCurrentContext(): String = previousContext

    // ========== 私有方法 ==========

    private fun resetState() {
        // previousContext is kept on purpose here, which is what lets setPreviousContext seed a
        // new run.
        textSegments.clear()
        currentSegmentText.clear()
        isWaitingRestart = false
        lastResultTime = 0
        sessionStartTime = 0
        startTime = 0
    }

    /**
     * Built once per start and reused for every restarted session of that run.
     */
    private fun createInternalListener(): MSCRealTimeTranscription.TranscriptionListener {
        return object : MSCRealTimeTranscription.TranscriptionListener {
            override fun onTranscriptionStart() {
                Log.d("VoiceRepeatLog", "语音识别会话开始")
            }

            override fun onTranscriptionResult(result: ProcessedResult) {
                lastResultTime = System.currentTimeMillis()

                // 1. 接收数据到达，首先处理一下数据
                Log.d("VoiceRepeatLog", "result=$result")
                // Duplicate cleanup can change the text only in the last 10 seconds of a session.
                val text = processRecognitionResult(result.displayText)

                if (text.isNotEmpty()) {
                    // A final result becomes a new segment. A partial result is treated as the
                    // whole current hypothesis, so the buffer is overwritten.
                    if(result.isFinal){
                        Log.d("VoiceRepeatLog", "Final 保存数据，并清空当前数据")
                        textSegments.add(TextSegment(text))
                        currentSegmentText.clear()  // 段落结束，清空缓冲区
                    }else{
                        // 非最终结果：替换当前段落的文本（不是追加！）
                        currentSegmentText.clear()
                        currentSegmentText.append(text)
                    }

                    // 展示给用户的内容
                    val fullText = getFullText()
                    Log.d("VoiceRepeatLog", "展示给用户的最终内容：$fullText")

                    // 通知 UI
                    longTimeListener?.onTranscriptionResult(
                        fullText,
                        text
                    )

                    Log.d(TAG, "处理后的识别结果: $text")
                }
            }

            override fun onTranscriptionError(errorMsg: String) {
                Log.e(TAG, "识别错误: $errorMsg")
                longTimeListener?.onError(errorMsg)

                // The retry runs on mainHandler after 1 s. restartSessionWithContext drops it if
                // the run has stopped or a restart is already pending.
                if (isLongTimeMode) {
                    mainHandler.postDelayed({
                        restartSessionWithContext()
                    }, 1000) // 延迟1秒后尝试重启
                }
            }

            /**
             * Because volume events also refresh lastResultTime, the 30 s forced restart fires
             * only when no callback at all arrives for 30 s.
             */
            override fun onVolumeChanged(volume: Int) {
                // 音量变化时的回调
                // 更新最后结果时间，避免因静音检测而重启
                lastResultTime = System.currentTimeMillis()

                // 可以在这里添加音量指示器
            }

            override fun onSpeechBegin() {
                // 语音开始时的回调
                // 更新最后结果时间
                lastResultTime = System.currentTimeMillis()

                // 可以在这里添加"正在说话"的UI状态
            }

            override fun onSpeechEnd() {
                // 语音结束时的回调
                lastResultTime = System.currentTimeMillis()

                // 可以在这里添加"说话结束"的UI状态
            }
        }
    }

    /**
     * 处理识别结果，避免重复
     */
    private fun processRecognitionResult(result: String): String {
        var processedText = result

        // 1. 检查是否在重启前的重复内容
        if (isNearRestartTime() && hasDuplication(processedText)) {
            Log.w(TAG, "检测到重启前的重复内容，进行清理")
            processedText = removeDuplicationBeforeRestart(processedText)
        }

        // 2. 新会话开始时，记录上文与新内容
        if (currentSegmentText.isEmpty() && previousContext.isNotEmpty()) {
            Log.d(TAG, "新会话开始，上文: '${previousContext.take(10)}...', " +
                    "新内容: '${processedText.take(10)}...'")
        }

        return processedText
    }

    /**
     * 检查是否接近重启时间
     */
    private fun isNearRestartTime(): Boolean {
        // A value of 0 means no session has started yet.
        if (sessionStartTime == 0L) return false
        val currentSessionTime = System.currentTimeMillis() - sessionStartTime
        return currentSessionTime >= sessionDuration - 10000 // 距离重启还有10秒
    }

    /**
     * 检查是否重复
     */
    private fun hasDuplication(newText: String): Boolean {
        // Texts under 10 characters are never treated as duplicates.
        if (newText.length < 10) return false

        val existingFullText = getFullText()
        if (existingFullText.isEmpty()) return false

        // 检查新文本是否与现有文本末尾重复
        val checkLength = 20
        val existingEnd = existingFullText.takeLast(checkLength)
        if (existingEnd.length < 5) return false

        // 检查新文本前缀是否与现有文本末尾相似
        val newStart = newText.take(checkLength - 5)
        // newStart holds at most 15 characters, so contains can match only when the full text is
        // 15 characters or fewer. Longer texts depend on the 0.7 similarity test.
        return newStart.contains(existingEnd) || calculateSimilarity(newStart, existingEnd) > 0.7
    }

    /**
     * 计算相似度
     */
    private fun calculateSimilarity(text1: String, text2: String): Double {
        // Jaccard index over distinct characters. "abcd" against "cdef" shares {c,d} out of 6
        // characters, giving about 0.33.
        if (text1.isEmpty() || text2.isEmpty()) return 0.0

        // 简单的Jaccard相似度
        val set1 = text1.toSet()
        val set2 = text2.toSet()

        val intersection = set1.intersect(set2).size
        val union = set1.union(set2).size

        return if (union == 0) 0.0 else intersection.toDouble() / union
    }

    /**
     * 重启前移除重复
     */
    private fun removeDuplicationBeforeRestart(newText: String): String {
        // 检查新文本开头是否与当前全文结尾重复
        val fullText = getFullText()
        // With no earlier text there is nothing to cut.
        if (fullText.isEmpty()) return newText

        val endCheckLength = 15
        val fullTextEnd = fullText.takeLast(endCheckLength)

        // 查找最长重复前缀
        var result = newText
        // Suffixes of the last 15 characters are tried from longest to shortest, down to 5, and
        // the first one that prefixes the new text is cut. If the full text ends in "lo world" and
        // the new text is "lo world again", the result is " again".
        for (i in endCheckLength downTo 5) {
            if (fullTextEnd.length >= i) {
                val prefix = fullTextEnd.takeLast(i)
                if (newText.startsWith(prefix)) {
                    result = newText.substring(i)
                    Log.d(TAG, "移除重复前缀: '$prefix'")
                    break
                }
            }
        }

        // If less than 3 characters would remain, for example when the new text is entirely
        // repeated, the original is kept.
        return if (result.length >= 3) result else newText
    }
    /**
     * 检查重复
     */
    private fun checkForDuplication(newText: String) {
        // 检查新文本是否与上文重复
        if (previousContext.isNotEmpty() && newText.length > 5) {
            // The result is only logged; the text is not changed.
            val contextEnd = previousContext.takeLast(10)
            if (newText.contains(contextEnd)) {
                Log.w(TAG, "检测到可能重复: 上文结尾 '$contextEnd' 出现在新文本中")
            }
        }
    }

    /**
     * 修正开头识别
     */
    private fun correctBeginningRecognition(newText: String): String {
        // 检查新文本是否包含上文重叠
        Log.d(TAG, "尝试修正开头识别，上文: '$previousContext', 新文本: '$newText'")

        // 方法1：移除新文本中可能包含的上文重叠
        val correctedFromOverlap = removeContextOverlap(newText)
        // Overlap removal runs first. The coherence test that follows only logs.
        if (correctedFromOverlap != newText) {
            Log.d(TAG, "修正开头识别: '$newText' -> '$correctedFromOverlap'")
            return correctedFromOverlap
        }

        // 方法2：检查新文本是否从合理位置开始
        if (!isContextCoherent(newText)) {
            Log.w(TAG, "检测到可能不连贯的识别: $newText")
            // 可以在这里添加修正逻辑，但暂时保持原样
        }

        return newText
    }

    /**
     * 检查文本连贯性
     */
    private fun isContextCoherent(newText: String): Boolean {
        // Checks are made in this order: a bad opening character returns false, a listed
        // connective returns true, and otherwise the first character must be a letter or digit.
        if (previousContext.isEmpty()) return true
        if (newText.length < 2) return true

        // 检查是否以标点或助词开头（可能是不合理的开头）
        val badStarts = listOf("。", "，", "的", "了", "着", "过")
        badStarts.forEach { start ->
            if (newText.startsWith(start)) return false
        }

        // 检查是否以常见连接词开头（可能是合理的继续）
        val goodStarts = listOf("然后", "接着", "而且", "另外", "同时", "因此", "所以", "但是", "然而")
        goodStarts.forEach { start ->
            if (newText.startsWith(start)) return true
        }

        // 检查首字符是否为字母或数字
        if (newText.length >= 2) {
            val firstChar = newText[0]
            // The length check above is always true at this point, since texts shorter than 2
            // returned earlier. A text starting with "!" returns false.
            if (!firstChar.isLetterOrDigit()) return false
        }

        return true
    }

    /**
     * 移除上下文重叠部分
     */
    private fun removeContextOverlap(newText: String): String {
        // findContextOverlap already returns either "" or at least 2 characters, so the length
        // test here adds nothing.
        if (previousContext.isEmpty()) return newText

        // 检查previousContext的结尾是否与newText的开头重叠
        val overlap = findContextOverlap(newText)

        return if (overlap.isNotEmpty() && overlap.length >= 2) {
            val corrected = newText.substring(overlap.length)
            Log.d(TAG, "移除上下文重叠: '$overlap' + '$corrected'")
            corrected
        } else {
            newText
        }
    }

    /**
     * 查找上下文重叠
     */
    private fun findContextOverlap(newText: String): String {
        // 查找previousContext结尾与newText开头的最长重叠（至少2个字符）
        val maxOverlapLength = minOf(previousContext.length, newText.length, 10)

        // The search runs from the longest candidate down. With context "abcdef" and new text
        // "defgh", the maximum is 5; "bcdef" and "cdef" fail, and "def" matches.
        for (i in maxOverlapLength downTo 2) {
            val contextEnd = previousContext.takeLast(i)
            val textStart = newText.take(i)

            if (contextEnd == textStart) {
                Log.d(TAG, "找到上下文重叠: '$contextEnd'")
                return contextEnd
            }
        }

        return ""
    }


    /**
     * 开始时间监控
     */
    private fun startTimeMonitoring() {
        // The first tick runs at once, then once per second while isLongTimeMode holds.
        mainHandler.post(object : Runnable {
            override fun run() {
                if (!isLongTimeMode) return

                val elapsedTime = System.currentTimeMillis() - startTime

                // 检查是否超时
                if (maxDuration > 0 && elapsedTime >= maxDuration) {
                    Log.d(TAG, "达到最大转写时长，自动停止")
                    // Stopping clears mainHandler, and the return keeps this runnable from posting
                    // itself again.
                    val finalText = stopLongTimeTranscription()
                    longTimeListener?.timeOver(finalText)
                    return
                }

                // 更新时间进度
                val remainingTime = if (maxDuration > 0) maxDuration - elapsedTime else 0L
                // The listener gets 0 remaining when there is no limit.
                longTimeListener?.onTimeProgress(remainingTime, maxDuration)

                // 继续监控
                if (isLongTimeMode) {
                    mainHandler.postDelayed(this, 1000)
                }
            }
        })
    }

    private fun stopTimeMonitoring() {
        // This also cancels any pending one-second error retry.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 开始会话重启监控
     */
    private fun startSessionRestartMonitoring() {
        // The loop checks the session age against sessionDuration, and checks for 30 s of silence
        // through shouldForceRestart.
        restartRunnable = object : Runnable {
            override fun run() {
                if (!isLongTimeMode) return

                val currentTime = System.currentTimeMillis()
                val sessionElapsed = currentTime - sessionStartTime

                // 检查是否需要重启
                if (sessionElapsed >= sessionDuration || shouldForceRestart()) {
                    restartSessionWithContext()
                }

                // 继续监控
                if (isLongTimeMode) {
                    sessionRestartHandler.postDelayed(this, 1000)
                }
            }
        }

        sessionRestartHandler.post(restartRunnable!!)
    }

    private fun stopSessionRestartMonitoring() {
        // This also cancels a queued 300 ms restart, so a stop during that gap leaves the
        // recognizer stopped.
        sessionRestartHandler.removeCallbacksAndMessages(null)
        restartRunnable = null
    }

    /**
     * 检查是否需要强制重启
     */
    private fun shouldForceRestart(): Boolean {
        // 检查长时间无结果（30秒）
        val timeSinceLastResult = System.currentTimeMillis() - lastResultTime
        // A value of 0, set by resetState, means no session is running, so no restart is forced.
        return lastResultTime > 0 && timeSinceLastResult > 30000
    }

    /**
     * 使用上下文重启会话
     */
    private fun restartSessionWithContext() {
        if (!isLongTimeMode || isWaitingRestart) return

        isWaitingRestart = true
        Log.d("VoiceRepeatLog", "开始重启会话...")

        // 1. 记录上文并清空当前段落
        val currentText = currentSegmentText.toString().trim()
        // The partial text is kept as a segment; its last 20 characters are also the context for
        // the next session, and the buffer is cleared.
        if (currentText.isNotEmpty()) {
            // 提取上文：使用currentText的末尾
            previousContext = currentText.takeLast(contextWindowSize)

            // The text becomes its own segment. A final result arriving later from the new session
            // is added as a further segment after it. With an empty buffer, the context from the
            // previous session is kept.
            saveCurrentSegment()
        }

        // 2. 停止当前会话
        speechRecognizer.stopListening()

        // 3. 延迟重新启动
        sessionRestartHandler.postDelayed({
            // Checked again because a stop may happen within the 300 ms delay.
            if (isLongTimeMode) {
                startNewSessionWithContext()
                isWaitingRestart = false

                // The segment count here already includes the segment saved before the stop.
                longTimeListener?.onSessionRestarted(
                    segmentCount = textSegments.size,
                    contextText = previousContext
                )

                Log.d(TAG, "重启完成，新会话开始")
            }
        }, 300) // 延迟300ms
    }

    /**
     * The text is split at length / 2. For example, 20 characters give two 10-character halves,
     * and the text counts as abnormal if their character-set similarity is above 0.6.
     */
    private fun isAbnormalContent(text: String): Boolean {
        // 检测重复模式
        if (text.length < 20) return false

        val half = text.length / 2
        val firstHalf = text.substring(0, half)
        val secondHalf = text.substring(half)

        val similarity = calculateSimilarity(firstHalf, secondHalf)
        return similarity > 0.6  // 前后60%相似度
    }

    private fun cleanAbnormalContent(text: String): String {
        // 清理重复内容
        if (text.length < 20) return text

        // For an odd length such as 21, the first half gets 10 characters and the second half 11.
        // Only the first half is returned.
        val half = text.length / 2
        val firstHalf = text.substring(0, half)
        val secondHalf = text.substring(half)

        if (calculateSimilarity(firstHalf, secondHalf) > 0.6) {
            Log.d(TAG, "清理重复内容，保留前半部分")
            return firstHalf
        }
        return text
    }

    /**
     * 启动新会话（带上下文）
     */
    private fun startNewSessionWithContext(): Boolean {
        // 初始化状态
        val currentTime = System.currentTimeMillis()
        // Resetting lastResultTime makes the 30 s silence check count from this session's start.
        lastResultTime = currentTime
        sessionStartTime = currentTime

        // 设置上文
        speechRecognizer.setReStartPreviousText(previousContext)

        // 启动识别
        return speechRecognizer.startListening(internalListener)
    }

    /**
     * 提取重叠文本
     */
    private fun extractOverlapText(): String {
        // Example: with overlapLength 3 and buffer "abcdefghij", the last 6 characters "efghij"
        // are returned. A shorter buffer is returned whole.
        val currentText = currentSegmentText.toString().trim()
        if (currentText.isEmpty()) return ""

        // 提取最后几个词作为重叠文本
        val overlapCharCount = minOf(overlapLength * 2, currentText.length)
        return if (currentText.length > overlapCharCount) {
            currentText.substring(currentText.length - overlapCharCount)
        } else {
            currentText
        }
    }

    /**
     * 保存当前段落
     */
    private fun saveCurrentSegment() {
        // The buffer is left unchanged when it holds only whitespace.
        val currentText = currentSegmentText.toString().trim()
        if (currentText.isNotEmpty()) {
            textSegments.add(TextSegment(currentText))
            Log.d(TAG, "保存段落 ${textSegments.size}: ${currentText.take(20)}...")

            // 清空当前段落
            currentSegmentText.clear()
        }
    }

    /**
     * 更新上文
     */
    private fun updatePreviousContext() {
        // 上文 = 完整文本的最后N个字符
        val fullText = getFullText()
        // The context is the last 20 characters of the stitched text, so it can span a segment
        // boundary.
        if (fullText.isNotEmpty()) {
            previousContext = fullText.takeLast(contextWindowSize)
            Log.d(TAG, "上文更新: ${previousContext.take(20)}...")

            // 通知上下文更新
            longTimeListener?.onContextUpdated(previousContext)
        }
    }

    /**
     * 移除重叠文本
     */
    private fun removeOverlapText(newText: String, overlapText: String): String {
        // The text is left unchanged when there is no overlap or the text is not longer than the
        // overlap.
        if (overlapText.isEmpty() || newText.length <= overlapText.length) {
            return newText
        }

        // 检查新文本是否以重叠文本开头
        return if (newText.startsWith(overlapText)) {
            newText.substring(overlapText.length)
        } else {
            // 尝试去除可能的轻微变化
            val commonPrefix = findCommonPrefix(newText, overlapText)
            // With overlap "abcd" and new text "abxyz", the common prefix "ab" is removed, leaving
            // "xyz". A single shared character is not removed.
            if (commonPrefix.length >= 2) {
                newText.substring(commonPrefix.length)
            } else {
                newText
            }
        }
    }

    /**
     * 查找公共前缀
     */
    private fun findCommonPrefix(text1: String, text2: String): String {
        // Returns the longest shared prefix; the result is empty when the first characters differ.
        val minLength = minOf(text1.length, text2.length)
        var i = 0
        while (i < minLength && text1[i] == text2[i]) {
            i++
        }
        return text1.substring(0, i)
    }

    /**
     * 获取显示文本（完整文本 + 正在识别的内容）
     */
    fun getDisplayText(): DisplayText {
        // The last flag is true only when the raw buffer is empty and at least one segment exists,
        // that is, when the latest result was final.
        val fullText = getFullText()
        val currentText = currentSegmentText.toString().trim()

        return DisplayText(
            fullText,
            currentText,
            textSegments.size,
            currentSegmentText.isEmpty() && textSegments.isNotEmpty()
        )
    }

    // ========== 接口定义 ==========

    interface LongTimeListener {
        /**
         * Called after each automatic restart, with the context passed to the new session.
         */
        fun onSessionRestarted(segmentCount: Int, contextText: String)
        fun onTranscriptionResult(fullText: String, currentSegment: String)
        fun onTranscriptionCompleted(finalText: String)
        fun onError(errorMsg: String)
        fun timeOver(finalText: String)
        fun onContextUpdated(context: String)
        /**
         * Called once per second. remainingTime is 0 when there is no limit.
         */
        fun onTimeProgress(remainingTime: Long, totalTime: Long)
    }
}
