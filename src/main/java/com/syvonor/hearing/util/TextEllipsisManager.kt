/*
 * Measures a post's content with a StaticLayout built from the TextView's paint, spacing and
 * padding. It records in data.isOverMaxLines whether the text runs past five lines and returns
 * either the full text or a shortened copy ending in an ellipsis.
 */
package com.syvonor.hearing.util

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView
import com.syvonor.hearing.response.HotPostListDetail

object TextEllipsisManager {

    private const val MAX_LINES = 5

    fun processText(
        textView: TextView,
        data: HotPostListDetail,
        maxWidth: Int
    ): String {
        val originalText = data.content
        // Null or empty content returns an empty string and leaves isOverMaxLines unchanged.
        if (originalText.isNullOrEmpty()) return ""
        val paint = textView.paint
        val textSize = textView.textSize
        // A zero or negative width falls back to a 500 px layout width.
        val effectiveMaxWidth = if (maxWidth <= 0) 500f else maxWidth
        val textPaint = TextPaint(paint).apply {
            this.textSize = textSize
            this.typeface = textView.typeface
            isAntiAlias = true
        }

        val layout = StaticLayout.Builder.obtain(
            originalText,
            0,
            originalText.length,
            textPaint,
            effectiveMaxWidth.toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setMaxLines(MAX_LINES)
            .build()

        return if (layout.lineCount > MAX_LINES) {
            data.isOverMaxLines = true
            val fiveLineEnd = layout.getLineEnd(MAX_LINES - 1)
            // getLineEnd(4) is the offset just past the fifth line. Three characters are dropped
            // to make room for the dots, so an end of 120 keeps 117 characters plus "...". An end
            // of 3 or less keeps everything.
            val truncatedText = originalText.substring(0, if (fiveLineEnd > 3) fiveLineEnd - 3 else fiveLineEnd)
            "$truncatedText..."
        } else {
            data.isOverMaxLines = false
            originalText
        }
    }
}
