/*
 * Fills the text with a linear gradient whose size comes from the stored string, measured with the
 * current paint on each draw.
 */
package com.syvonor.hearing.util.text

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.annotation.ColorInt

class LinearGradientSpan(@ColorInt private val startColor: Int, @ColorInt private val endColor: Int, private val text: String) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        val textWidth = tp.measureText(text)
        // The gradient runs from startColor at (width, textSize) to endColor at the origin. A 200
        // px string at 40 px size puts startColor at (200, 40), and CLAMP holds the colors past
        // both ends.
        tp.shader = LinearGradient(textWidth, tp.textSize, 0f, 0f, intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
    }
}
