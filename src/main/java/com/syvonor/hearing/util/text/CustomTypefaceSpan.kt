/*
 * Applies one fixed typeface to the span's text in both measuring and drawing, so line widths are
 * computed with the same font that is painted.
 */
package com.syvonor.hearing.util.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        applyCustomTypeface(paint, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint, typeface)
    }

    private fun applyCustomTypeface(paint: Paint, typeface: Typeface) {
        paint.typeface = typeface
    }
}
