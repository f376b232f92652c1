/*
 * Keeps an EditText's content within a total length, a per-topic length and a topic count, and
 * colours '#' topics as the user types. The constructor attaches a TextWatcher. On each change,
 * the watcher either truncates the text to maxLength or runs the topic-length and topic-count
 * checks, then recolours. Each correction calls setText, which re-enters the watcher, so
 * isProcessing is set around that call and makes the nested callbacks return at once.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils

import uni.UNIBC9BF5E.R

/**
 * 话题和文字类的帮助类
 */
class TopicEditTextHelper(
    private val editText: EditText,
    private val maxLength: Int = 1500,
    private val maxTopicLength: Int = 30,
    private val maxTopicCount: Int = 10,
    private val context: Context
) {
    private val TOPIC_PREFIX = '#'
    private val TOPIC_END_TRIGGER = ' '
    private val TOPIC_COLOR = context.getColor(R.color.color_ff476bad)
    /**
     * This flag is true only while this class rewrites the text. Both safeProcessTopics and
     * onTextChanged skip their work while it is set.
     */
    private var isProcessing = false

    init {
        setupTextWatcher()
    }

    fun safeProcessTopics() {
        if (!isProcessing) {
            processTopics()
        }
    }

    private fun setupTextWatcher() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Returning here ignores the callback fired by this class's own setText, which
                // stops corrections from recursing.
                if (isProcessing) return

                // 长度检查
                if (s?.length ?: 0 > maxLength) {
                    // Truncation keeps the first maxLength characters and places the cursor right
                    // after them.
                    val truncatedText = s?.subSequence(0, maxLength)
                    isProcessing = true
                    editText.setText(truncatedText)
                    editText.setSelection(maxLength)
                    Toast.makeText(context, "文本不能超过${maxLength}个字", Toast.LENGTH_SHORT).show()
                    isProcessing = false
                } else {
                    // Both checks receive the same s from this callback, and their Boolean results
                    // are not used.
                    checkAndHandleTopicLength(s)
                    checkAndHandleTopicCount(s)
                }

                // Recolouring runs after any correction and reads the EditText's current content
                // rather than s.
                processTopics()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Here any '#' starts a topic, even in the middle of a word, and the topic runs to the next
     * space or the end. With maxTopicLength 30, "#" plus 35 letters then " x" gives topicStart 1,
     * topicEnd 36 and validLength 31. The result is "#" plus 30 letters and " x", with the cursor
     * at 31.
     */
    private fun checkAndHandleTopicLength(s: CharSequence?): Boolean {
        if (s == null) return false
        var i = 0
        while (i < s.length) {
            if (s[i] == TOPIC_PREFIX) {
                val topicStart = i + 1
                var topicEnd = topicStart
                while (topicEnd < s.length && s[topicEnd] != TOPIC_END_TRIGGER) {
                    topicEnd++
                }

                val topicLength = topicEnd - topicStart
                if (topicLength > maxTopicLength) {
                    val validLength = topicStart + maxTopicLength
                    val finalText = if (validLength < s.length) {
                        s.subSequence(0, validLength).toString() +
                                s.subSequence(topicEnd, s.length).toString()
                    } else {
                        s.subSequence(0, validLength)
                    }

                    isProcessing = true
                    editText.setText(finalText)
                    editText.setSelection(validLength)
                    ToastUtils.showShort("话题最多只可以输入${maxTopicLength}个字符")
                    isProcessing = false
                    return true
                }
                // Jumping to topicEnd skips the topic body, so a '#' inside it does not start a
                // new topic.
                i = topicEnd
            } else {
                i++
            }
        }
        return false
    }

    private fun checkAndHandleTopicCount(s: CharSequence?): Boolean {
        if (s == null) return false

        val topicCount = countTopics(s)
        if (topicCount > maxTopicCount) {
            val validText = truncateExcessTopics(s)
            isProcessing = true
            editText.setText(validText)
            editText.setSelection(validText.length)
            ToastUtils.showShort("最多只能添加${maxTopicCount}个话题")
            isProcessing = false
            return true
        }
        return false
    }

    /**
     * Only a '#' at the start or right after a space is counted, but any '#' still skips to the
     * end of its word. For example, "a#b #c" counts as one topic.
     */
    private fun countTopics(s: CharSequence): Int {
        var count = 0
        var i = 0
        while (i < s.length) {
            if (s[i] == TOPIC_PREFIX) {
                if (i == 0 || s[i - 1] == TOPIC_END_TRIGGER) {
                    count++
                }
                i++
                while (i < s.length && s[i] != TOPIC_END_TRIGGER) {
                    i++
                }
            } else {
                i++
            }
        }
        return count
    }

    /**
     * Keeps the text and the first maxTopicCount topics; each later topic goes with the space after
     * it. With max 2, "#a #b #c" becomes "#a #b " and "#a #b #c x" becomes "#a #b x".
     */
    private fun truncateExcessTopics(s: CharSequence): CharSequence {
        var count = maxTopicCount
        val sb = StringBuilder()
        var i = 0
        while (i < s.length && count > 0) {
            if (s[i] == TOPIC_PREFIX) {
                var j = i + 1
                while (j < s.length && s[j] != TOPIC_END_TRIGGER) {
                    j++
                }
                sb.append(s.subSequence(i, j))
                // A mid-word '#' is copied but does not use up any of the remaining count.
                if (i == 0 || s[i - 1] == TOPIC_END_TRIGGER) {
                    count--
                }
                i = j
            } else {
                sb.append(s[i])
                i++
            }
        }
        // 添加剩余文本，超出的话题连同其后的空格去掉
        while (i < s.length) {
            if (s[i] == TOPIC_PREFIX && (i == 0 || s[i - 1] == TOPIC_END_TRIGGER)) {
                while (i < s.length && s[i] != TOPIC_END_TRIGGER) {
                    i++
                }
                // This also skips the space after a dropped topic. At the end of the text it only
                // moves i past the length, which ends the loop.
                i++
            } else {
                sb.append(s[i])
                i++
            }
        }
        return sb.toString()
    }

    private fun processTopics() {
        val editable = editText.text ?: return
        val content = editable.toString()

        // Spans are updated in place and other span types are kept. Only ForegroundColorSpan is
        // cleared, so colours are rebuilt from scratch.
        val spannableBuilder = editable

        // 清除已有的ForegroundColorSpan
        val existingSpans = spannableBuilder.getSpans(0, editable.length, ForegroundColorSpan::class.java)
        // This removes every ForegroundColorSpan in the text, including any that this class did
        // not set.
        existingSpans.forEach { span ->
            spannableBuilder.removeSpan(span)
        }

        // 查找所有话题
        val topicRegex = "#([^#\\s]+)(\\s|$)".toRegex()
        // A match needs one or more characters that are neither '#' nor whitespace, ended by
        // whitespace or the end of the text. The span includes that trailing whitespace, so "#abc
        // def" colours 0..5. Unlike countTopics, a '#' after a non-space, as in "a#b ", is
        // coloured too.
        topicRegex.findAll(content).forEach { matchResult ->
            val start = matchResult.range.first
            val end = matchResult.range.last + 1

            spannableBuilder.setSpan(
                ForegroundColorSpan(TOPIC_COLOR),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }

    fun getCurrentLength(): Int {
        return editText.text?.length ?: 0
    }

    fun isAtMaxLength(): Boolean {
        return getCurrentLength() >= maxLength
    }

    fun getCurrentTopicCount(): Int {
        return countTopics(editText.text ?: "")
    }

    fun isAtMaxTopicCount(): Boolean {
        return getCurrentTopicCount() >= maxTopicCount
    }
}
