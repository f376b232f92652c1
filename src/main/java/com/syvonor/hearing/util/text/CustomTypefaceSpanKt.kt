/*
 * Builder-style helpers for SpannableString. Each helper sets one span over the whole text and
 * returns the same instance, so calls can be chained. Weights go through getTypeface, which loads
 * bundled font files. Colors and sizes come from the given context's resources, or from the
 * application context when it is null. The JvmName wrappers at the end expose the same helpers as
 * static calls that take the text as the first argument.
 */
@file:JvmName("CustomTypefaceSpanKt")

package com.syvonor.hearing.util.text

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

import com.syvonor.hearing.MyApplication

import uni.UNIBC9BF5E.R

/**
 * Weights 300, 400, 500, 700 and 900 map to matching fonts, and any other value, such as 600,
 * falls back to 400. The !! throws if a font fails to load.
 */
fun getTypeface(fontWeight: Int): Typeface {
    return when (fontWeight) {
        300 -> {
            ResourcesCompat.getFont(MyApplication.appContext, R.font.hansans_300_light)!!
        }
        400 -> {
            ResourcesCompat.getFont(MyApplication.appContext, R.font.hansans_400_regular)!!
        }
        500 -> {
            ResourcesCompat.getFont(MyApplication.appContext, R.font.hansans_500_medium)!!
        }
        700 -> {
            ResourcesCompat.getFont(MyApplication.appContext, R.font.hansans_700_bold)!!
        }
        900 -> {
            ResourcesCompat.getFont(MyApplication.appContext, R.font.hansans_900_heavy)!!
        }
        else -> {
            ResourcesCompat.getFont(MyApplication.appContext, R.font.hansans_400_regular)!!
        }
    }
}

/** 设置SpannableString前景色 */
fun SpannableString.withColor(context: Context? = null, @ColorRes colorRes: Int) : SpannableString {
    // Both branches pass a null theme to getColor and differ only in which context's resources
    // they use.
    if (context == null) {
        this.setSpan(
            ForegroundColorSpan(
                MyApplication.appContext.resources.getColor(
                    colorRes,
                    null
                )
            ), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    } else {
        this.setSpan(
            ForegroundColorSpan(
                context.resources.getColor(
                    colorRes,
                    null
                )
            ), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    return this
}

/**
 * A call with a single Int argument resolves to this overload, because the other overload's first
 * parameter is a Context.
 */
fun SpannableString.withColor(@ColorRes colorRes: Int) : SpannableString {
    this.setSpan(
        ForegroundColorSpan(
            MyApplication.appContext.resources.getColor(
                colorRes,
                null
            )
        ), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/** 设置SpannableString字体大小 */
fun SpannableString.withSize(@DimenRes spRes: Int, isPx: Boolean = false) : SpannableString {
    // With isPx true, spRes is used as a raw pixel size rather than a resource id, so withSize(36,
    // true) sets 36 px. Otherwise the dimension resource is converted to whole pixels.
    val size = if (isPx) spRes else MyApplication.appContext.resources.getDimensionPixelSize(spRes)
    // All spans here use SPAN_EXCLUSIVE_EXCLUSIVE over 0..length, so text inserted later at either
    // end is not styled.
    this.setSpan(
        AbsoluteSizeSpan(size), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableString.withSize(context: Context? = null, @DimenRes spRes: Int) : SpannableString {
    if (context == null) {
        this.setSpan(
            AbsoluteSizeSpan(
                MyApplication.appContext.resources.getDimensionPixelSize(spRes)
            ), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    } else {
        this.setSpan(
            AbsoluteSizeSpan(
                context.resources.getDimensionPixelSize(spRes)
            ), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    return this
}

/** 设置SpannableString粗体/常规 */
fun SpannableString.withBold(isBold: Boolean = true) : SpannableString {
    // Bold sets a weight-700 font span and non-bold a weight-400 one, rather than a bold style
    // flag.
    return this.withType( if (isBold) 700 else 400 )
}

/**设置SpannableString渐变色*/
fun SpannableString.withGradient(@ColorInt startColor: Int, @ColorInt endColor: Int) : SpannableString {
    // The gradient span keeps the string as it is now and measures its width on each draw.
    this.setSpan(LinearGradientSpan(startColor, endColor, this.toString()), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** 设置SpannableString字体 */
fun SpannableString.withType(fontWeight: Int) : SpannableString {
    val typeface = getTypeface(fontWeight)
    // Each call adds another typeface span over the same range; earlier spans are not removed.
    this.setSpan(CustomTypefaceSpan(typeface), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

// The same styles in the static call form some callers use: withType(text, 700).
@JvmName("withTypeOf")
fun withType(text: SpannableString, fontWeight: Int): SpannableString = text.withType(fontWeight)

@JvmName("withBoldOf")
fun withBold(text: SpannableString, isBold: Boolean = true): SpannableString = text.withBold(isBold)

@JvmName("withColorOf")
fun withColor(text: SpannableString, @ColorRes colorRes: Int): SpannableString = text.withColor(colorRes)

/**
 * Both functions here are named withColorOf on the JVM but stay distinct because their parameter
 * lists differ.
 */
@JvmName("withColorOf")
fun withColor(text: SpannableString, context: Context?, @ColorRes colorRes: Int): SpannableString =
    text.withColor(context, colorRes)

@JvmName("withSizeOf")
fun withSize(text: SpannableString, @DimenRes spRes: Int, isPx: Boolean = false): SpannableString =
    text.withSize(spRes, isPx)

@JvmName("withSizeOf")
fun withSize(text: SpannableString, context: Context?, @DimenRes spRes: Int): SpannableString =
    text.withSize(context, spRes)
