/*
 * Paints the span's text with a vertical gradient from startColor at y 0 to endColor at y height,
 * in the coordinates the text is drawn in. CLAMP keeps endColor below height. Both x ends are 0,
 * so the color never changes horizontally.
 */
package com.syvonor.hearing.util.text

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.annotation.ColorInt

class LinearGradientForegroundSpan(@ColorInt private val startColor: Int, @ColorInt private val endColor: Int, private val height:Float) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.style = Paint.Style.FILL
        tp.shader = LinearGradient(
            0f, // x start
            0f, // y start
            0f, // x end
            height, // y end
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }
}
