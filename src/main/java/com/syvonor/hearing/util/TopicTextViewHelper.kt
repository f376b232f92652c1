/*
 * Turns a plain string into styled, tappable text in which each "#word" followed by whitespace or
 * the end of the text is colored without underline, and decides itself what a tap or long press
 * means. handleTopicText finds the topic matches once and uses that list twice: to place the
 * coloring spans and, inside TopicTouchListener, to resolve taps, so both always agree on the same
 * ranges. The listener follows one gesture at a time. ACTION_DOWN resets state and schedules the
 * long press, a move past the touch slop cancels it, and ACTION_UP maps the touch point to a
 * character offset to choose between a topic click and a normal click.
 */
package com.syvonor.hearing.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * 话题文本处理工具类
 */
object TopicTextViewHelper {
    private const val TAG = "TopicTextViewHelper"
    
    /**
     * 处理话题文本
     * @param textView 要处理的TextView
     * @param originalText 原始文本
     * @param topicColor 话题颜色
     * @param onTopicClick 话题点击回调
     * @param onNormalClick 普通点击回调
     * @param onLongClick 长按回调
     */
    fun handleTopicText(
        textView: TextView,
        originalText: String,
        topicColor: Int = Color.parseColor("#FF476BAD"),
        onTopicClick: (topic: String, start: Int) -> Unit,
        onNormalClick: () -> Unit,
        onLongClick: () -> Unit
    ) {
        // 设置话题ClickableSpan
        val topicRegex = "#([^#\\s]+)(\\s|$)".toRegex()
        val spannable = SpannableString(originalText)
        // The regex needs a '#', then one or more characters that are neither '#' nor whitespace,
        // then one whitespace character or the end of the text, and the trailing whitespace is
        // part of the match; in "hi #music now" the match is "#music " at offsets 3..9.
        val topicMatches = topicRegex.findAll(originalText).toList()
        
        topicMatches.forEach { matchResult ->
            val spanStart = matchResult.range.first
            // range.last is inclusive, so adding 1 gives the exclusive end setSpan expects; for
            // the example above the span covers 3 until 10.
            val spanEnd = matchResult.range.last + 1
            spannable.setSpan(TouchableSpan(topicColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background LinkMovementMethod would paint behind a
        // pressed span.
        textView.highlightColor = Color.TRANSPARENT

        // 设置事件优先级处理
        textView.setOnTouchListener(TopicTouchListener(
            textView = textView,
            originalText = originalText,
            topicMatches = topicMatches,
            onTopicClick = onTopicClick,
            onNormalClick = onNormalClick,
            onLongClick = onLongClick
        ))
    }
    
    /**
     * 自定义颜色、无下划线的ClickableSpan，避免默认的点击行为
     */
    private class TouchableSpan(private val topicColor: Int) : ClickableSpan() {
        /**
         * Left empty because taps are resolved by TopicTouchListener from the match list, not by
         * the span.
         */
        override fun onClick(widget: View) {
            // 空实现，避免默认行为
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the link color and turns underlining on, so both must be overridden
            // after it.
            super.updateDrawState(ds)
            ds.color = topicColor
            ds.isUnderlineText = false
        }
    }
    
    /**
     * 触摸事件监听器
     */
    private class TopicTouchListener(
        private val textView: TextView,
        private val originalText: String,
        private val topicMatches: List<MatchResult>,
        private val onTopicClick: (topic: String, start: Int) -> Unit,
        private val onNormalClick: () -> Unit,
        private val onLongClick: () -> Unit
    ) : View.OnTouchListener {
        
        /**
         * Coordinates of the last ACTION_DOWN, compared on each move against touchSlop.
         */
        private var downX = 0f
        private var downY = 0f
        /**
         * Once set, stays true until the next ACTION_DOWN and suppresses the click at ACTION_UP.
         */
        private var hasMoved = false
        /**
         * Set by the runnable so that ACTION_UP after a long press does not also fire a click.
         */
        private var isLongPressTriggered = false
        private val longPressThreshold = ViewConfiguration.getLongPressTimeout().toLong() // 系统长按时间阈值
        private val touchSlop = ViewConfiguration.get(textView.context).scaledTouchSlop

        /**
         * Posted on the TextView's handler at ACTION_DOWN; it only runs if a move past the slop,
         * ACTION_UP or ACTION_CANCEL has not removed it first.
         */
        private val longPressRunnable = Runnable {
            isLongPressTriggered = true
            Log.d(TAG, "onLongClick triggered")
            onLongClick.invoke()
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isLongPressTriggered = false
                    hasMoved = false
                    downX = event.x
                    downY = event.y
                    // 启动长按检测
                    textView.postDelayed(longPressRunnable, longPressThreshold)
                    
                    // 禁止父View拦截，并消费事件以确保能收到完整的事件序列
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    // Returning true for ACTION_DOWN is what delivers the later MOVE and UP events
                    // to this listener; it also keeps the view's own onTouchEvent, and so the
                    // movement method, from handling this event.
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!hasMoved) {
                        // 检查是否移动超过阈值
                        val moveX = Math.abs(event.x - downX)
                        val moveY = Math.abs(event.y - downY)
                        // Each axis is checked on its own against the slop in pixels, so a
                        // diagonal drag counts only once one component exceeds it.
                        if (moveX > touchSlop || moveY > touchSlop) {
                            hasMoved = true
                            // 移动了就取消长按
                            textView.removeCallbacks(longPressRunnable)
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // 取消长按检测
                    textView.removeCallbacks(longPressRunnable)
                    
                    // A click is reported only when no long press fired and the finger stayed
                    // within the slop.
                    if (!isLongPressTriggered && !hasMoved) {
                        val touchedTopic = getTouchedTopicInfo(event.x, event.y)
                        if (touchedTopic != null) {
                            // 点击了话题区域
                            Log.d(TAG, "onTopicClick ${touchedTopic.topic}")
                            onTopicClick(touchedTopic.topic, touchedTopic.start)
                        } else {
                            // 点击了非话题区域
                            Log.d(TAG, "onNormalClick")
                            onNormalClick.invoke()
                        }
                    }
                    
                    // 恢复父View接收事件
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                
                MotionEvent.ACTION_CANCEL -> {
                    // 取消长按检测
                    textView.removeCallbacks(longPressRunnable)
                    isLongPressTriggered = false
                    
                    // 恢复父View接收事件
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // ACTION_MOVE and ACTION_CANCEL reach this line and report the event as not consumed.
            return false
        }
        
        /**
         * 获取触摸位置的话题信息
         */
        private fun getTouchedTopicInfo(x: Float, y: Float): TopicInfo? {
            // Before the view is laid out there is no layout, so a tap then counts as a normal
            // click.
            val layout = textView.layout ?: return null
            val totalOffset = textView.paddingLeft
            val totalOffsetVertical = textView.paddingTop
            // Padding is subtracted to turn view coordinates into the layout's coordinate space.
            val actualX = x - totalOffset
            val actualY = y - totalOffsetVertical
            val line = layout.getLineForVertical(actualY.toInt())
            if (line < 0 || line >= layout.lineCount) return null
            val offset = layout.getOffsetForHorizontal(line, actualX)
            // An offset equal to the text length (touch past the last character) is treated as
            // outside every topic.
            if (offset < 0 || offset >= originalText.length) return null

            // 遍历话题匹配结果，判断 offset 是否在某个话题的范围内
            for (matchResult in topicMatches) {
                val start = matchResult.range.first
                val end = matchResult.range.last + 1
                // The range is half-open but includes the trailing whitespace, so tapping the
                // space right after a topic still selects it.
                if (offset in start until end) {
                    // The substring skips the '#' and trim drops the trailing whitespace; for
                    // "#music " at 3..9 this gives topic "music" and start 4.
                    return TopicInfo(
                        topic = originalText.substring(start + 1, end).trim(),
                        start = start + 1
                    )
                }
            }
            return null
        }
        
        /**
         * 话题信息数据类
         */
        private data class TopicInfo(
            val topic: String,
            val start: Int
        )
    }
}
