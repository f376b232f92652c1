/*
 * Applies spans to TextView and EditText content: a fixed colour on the first or last character, a
 * fixed colour on the first character of a hint, or tappable coloured keywords. Each method builds
 * a fresh SpannableString from a plain string, adds its spans and assigns the result back. Spans
 * already on the view's text are not carried over.
 */
package com.syvonor.hearing.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import uni.UNIBC9BF5E.R

object TextViewUtil {

    /**
     * 设置第一个字的颜色
     * @param tx TextView
     * @param textString 为空时使用 tx 当前的文字
     */
    fun setTextViewFirstRed(tx: TextView, textString: String? = null) {
        // A null argument falls back to the view's current text as a plain string. Empty text
        // returns early, so the 0..1 span range below always fits.
        val fullText: String = textString ?: tx.text.toString()
        if (fullText.isEmpty()) return
        val spannableString = SpannableString(fullText)
        // 为第一个字设置颜色
        spannableString.setSpan(
            ForegroundColorSpan(tx.context.resources.getColor(R.color.color_FF5733)),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tx.text = spannableString
    }

    /**
     * For every keyword, each non-overlapping occurrence gets its own ClickableSpan that runs that
     * keyword's action. For example, with "Terms" in "Terms and Terms", the spans cover 0..5 and
     * 10..15.
     */
    fun addMultipleClicksToText(textView: TextView, clickMap: Map<String, () -> Unit>) {
        val fullText = textView.text.toString()
        val spannableString = SpannableString(fullText)
        
        clickMap.forEach { (keyword, action) ->
            var startIndex = 0
            while (startIndex < fullText.length) {
                val index = fullText.indexOf(keyword, startIndex)
                if (index == -1) break
                
                val endIndex = index + keyword.length
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            action.invoke()
                        }
                        
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The draw state overrides the text colour and drops the default link
                            // underline.
                            ds.color = ContextCompat.getColor(textView.context, R.color.color_ffff9840)
                            ds.isUnderlineText = false
                        }
                    },
                    index,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                
                // Resuming the search after the match keeps occurrences of the same keyword from
                // overlapping.
                startIndex = endIndex
            }
        }

        // The spans respond to taps only once the LinkMovementMethod below is set. The transparent
        // highlight colour hides the background shown while a span is pressed.
        textView.text = spannableString

        // 使TextView可点击
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = ContextCompat.getColor(textView.context, android.R.color.transparent)
    }

    /**
     * 设置最后一个字的颜色
     * @param tx TextView
     * @param textString 为空时使用 tx 当前的文字
     */
    fun setTextViewLastRed(tx: TextView, textString: String? = null) {
        // This uses the same fallback and empty check as above. The span covers length-1..length,
        // so for "Name*" only "*" is coloured.
        val fullText = textString ?: tx.text.toString()
        if (fullText.isEmpty()) return
        val spannableString = SpannableString(fullText)
        // 为最后一个字设置颜色
        spannableString.setSpan(
            ForegroundColorSpan(tx.context.resources.getColor(R.color.color_FF5733)),
            fullText.length - 1,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tx.text = spannableString
    }

    /**
     * 设置hint第一个字的颜色
     * @param tx EditText
     * @param textString 为空时使用 tx 当前的文字
     */
    fun setEditTextHintFirstRed(tx: EditText, textString: String? = null) {
        // A null argument falls back to the EditText's typed content, not its existing hint. The
        // result replaces the hint, and the typed text itself is left unchanged.
        val fullText: String = textString ?: tx.text.toString()
        if (fullText.isEmpty()) return
        val spannableString = SpannableString(fullText)
        // 为第一个字设置颜色
        spannableString.setSpan(
            ForegroundColorSpan(tx.context.resources.getColor(R.color.color_FF5733)),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tx.hint = spannableString
    }

}
