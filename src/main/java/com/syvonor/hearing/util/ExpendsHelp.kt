/*
 * Extension and top-level helpers for views and strings: an even Flexbox gap for a RecyclerView, a
 * logo layout rendered off-screen into a Bitmap, text normalization for loose comparison, and
 * rating-format checks. The @JvmName wrappers expose the string helpers to Java as plain static
 * functions.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxItemDecoration
import com.qmuiteam.qmui.util.QMUIDrawableHelper

import uni.UNIBC9BF5E.databinding.ViewLogoBinding

fun RecyclerView.addFlexSpace(space: Int){
    val decoration = FlexboxItemDecoration(this.context)
    //设置分隔线方向 既水平分割线又垂直分割线
    decoration.setOrientation(FlexboxItemDecoration.HORIZONTAL or FlexboxItemDecoration.VERTICAL)
    // A GradientDrawable with no color draws nothing, so its space by space size only adds an
    // empty gap between items in both directions.
    val decorationDrawable = GradientDrawable()
    decorationDrawable.setSize(space, space)
    decoration.setDrawable(decorationDrawable)
    this.addItemDecoration(decoration)
}

fun getLogoBitmap(context: Context): Bitmap {
    val binding = ViewLogoBinding.inflate(LayoutInflater.from(context))
    // The inflated view is never attached to a window, so it is measured and laid out by hand as
    // an exact 300 dp square before being drawn. A null bitmap makes the final !! throw.
    val specSize = MachineUtils.dpToPx(300)
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.EXACTLY)
    )
    binding.root.layout(0, 0, specSize, specSize)

    val bitmap = QMUIDrawableHelper.createBitmapFromView(binding.root)
    bitmap?.let {
        binding.root.setImageBitmap(bitmap)
    }

    return bitmap!!
}

val Context.logoBitmap: Bitmap
    /**
     * Inflates and renders a new bitmap on every access.
     */
    @JvmName("logoBitmapOf") get() = getLogoBitmap(this)

fun String.clean(): String {
    // Example: " Hello, World! " becomes "helloworld". The full-width space is removed separately
    // because \s does not match it by default.
    val withoutSpaces = this.trim()
        .replace(Regex("\\s+"), "")
        .replace("　", "") // 处理全角空格

    return withoutSpaces
        .replace(Regex("[\\p{P}]+"), "")
        .lowercase()
}

@JvmName("cleanOf")
fun clean(text: String): String = text.clean()

fun String?.toNormalPinyin(): String {
    return if (this != null) {
        PinyinConverter.convert(this)
    } else {
        ""
    }
}

@JvmName("toNormalPinyinOf")
fun toNormalPinyin(text: String?): String = text.toNormalPinyin()

/**
 * 判断是否为数字评级 (整数)
 */
fun String.isNumericRating(): Boolean {
    // An optional leading minus followed by at least one digit: "-3" and "42" match, while "3.5"
    // and "" do not.
    return this.matches("-?\\d+".toRegex())
}

/**
 * 判断是否为字母评级 (A-E)
 */
fun String.isLetterRating(): Boolean {
    return this.matches(Regex("[A-E]"))
}
