/*
 * Holds fixed color lists and constants, plus helpers that judge whether a color is light, pick
 * black or white text for a background, and compute the contrast ratio of two colors. isColorLight
 * weights the raw channel values, while the contrast ratio first linearizes each channel with the
 * sRGB curve, so the two measures can disagree about the same color.
 */
package com.syvonor.hearing.util

import android.graphics.Color

/**
 * 状态栏颜色工具类
 * 里面包含了根据不同需求的色值方便调用
 */
object StatusBarColorUtil {

    // 推荐的深色模式颜色（用于浅色背景页面）
    val DARK_COLORS = listOf(
        Color.BLACK,               // 纯黑色
        Color.parseColor("#1A1A1A"), // 深灰
        Color.parseColor("#2D2D2D"), // 中灰
        Color.parseColor("#333333"), // 浅灰
        Color.parseColor("#1976D2"), // 品牌蓝
        Color.parseColor("#388E3C"), // 品牌绿
        Color.parseColor("#7B1FA2")  // 品牌紫
    )

    // 推荐的浅色模式颜色（用于深色背景页面）
    val LIGHT_COLORS = listOf(
        Color.WHITE,               // 纯白色
        Color.parseColor("#F5F5F5"), // 浅灰
        Color.parseColor("#FAFAFA"), // 灰白
        Color.parseColor("#FFEB3B"), // 品牌黄
        Color.parseColor("#4CAF50"), // 成功绿
        Color.parseColor("#2196F3")  // 信息蓝
    )

    // 预定义常用颜色常量，方便引用
    const val COLOR_BLACK = Color.BLACK
    const val COLOR_WHITE = Color.WHITE
    const val COLOR_TRANSPARENT = Color.TRANSPARENT


    /**
     * 获取推荐的文本颜色（根据背景色自动判断明暗模式）
     * @param backgroundColor 背景色
     * @return 应该使用的文本颜色（黑色或白色）
     */
    fun getRecommendedTextColor(backgroundColor: Int): Int {
        return if (isColorLight(backgroundColor)) COLOR_BLACK else COLOR_WHITE
    }

    /**
     * 判断指定的颜色是不是浅色系
     * @param color 颜色值
     * @return 如果颜色是浅色则返回 true，否则返回 false
     */
    fun isColorLight(color: Int): Boolean {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // 计算相对亮度
        val luminance = (0.2126 * red + 0.7152 * green + 0.0722 * blue) / 255.0
        // Channels are not linearized, and the weights sum to 1, so luminance runs from 0 to 1.
        // Mid gray (128,128,128) gives about 0.50 and counts as dark, so getRecommendedTextColor
        // returns white; pure red gives 0.21.
        return luminance > 0.6
    }

    /**
     * 计算对比度（用于可访问性检查）
     * @param color1 颜色1
     * @param color2 颜色2
     * @return 对比度值
     */
    fun calculateContrastRatio(color1: Int, color2: Int): Double {
        val l1 = calculateRelativeLuminance(color1)
        val l2 = calculateRelativeLuminance(color2)
        // Taking the max and min makes argument order irrelevant. The result runs from 1 for equal
        // colors to 21 for black against white: (1 + 0.05) / (0 + 0.05).
        return (maxOf(l1, l2) + 0.05) / (minOf(l1, l2) + 0.05)
    }

    private fun calculateRelativeLuminance(color: Int): Double {
        val red = Color.red(color) / 255.0
        val green = Color.green(color) / 255.0
        val blue = Color.blue(color) / 255.0

        val rLinear = if (red <= 0.03928) red / 12.92 else Math.pow((red + 0.055) / 1.055, 2.4)
        val gLinear = if (green <= 0.03928) green / 12.92 else Math.pow((green + 0.055) / 1.055, 2.4)
        val bLinear = if (blue <= 0.03928) blue / 12.92 else Math.pow((blue + 0.055) / 1.055, 2.4)
        return 0.2126 * rLinear + 0.7152 * gLinear + 0.0722 * bLinear
    }
}
