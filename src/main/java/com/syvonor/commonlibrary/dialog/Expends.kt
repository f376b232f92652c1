/*
 * Top-level extensions with matching @JvmName wrappers for Java callers, covering dp/px
 * conversion, phone masking, city-name extraction, rounded outlines, scaled and tinted drawables,
 * GradientDrawable recoloring, compact count labels, timestamp formatting, focus and keyboard
 * clearing, view snapshots and debounced clicks. Each wrapper only forwards to its extension, so
 * behavior lives in one place. The string time helpers parse with SimpleDateFormat in the default
 * locale and fall back to the input or null on failure. Click debouncing goes through
 * GlobalSingleClickListener, whose shared timestamp ties every such listener together.
 */
package com.syvonor.commonlibrary.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.DrawableCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Multiplies by screen density and truncates toward zero, e.g. 10 dp at density 2.75 gives 27.5
 * and returns 27.
 */
fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
}

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

/**
 * Inverse of dpToPx, also truncating, so a round trip can lose a unit: 27 px at density 2.75 gives
 * 9.8 and returns 9.
 */
fun Context.pxTodp(px: Int): Int {
    return (px / resources.displayMetrics.density).toInt()
}

@JvmName("pxTodpOf")
fun pxTodp(context: Context, px: Int): Int = context.pxTodp(px)

fun String.maskPhone(
    start: Int = 3,
    hideCount: Int = 4,
    maskChar: Char = '*'
): String {
    // Returns the string unchanged when it is shorter than start + hideCount or holds anything but
    // ASCII digits, which includes the empty string.
    if (length < start + hideCount || !matches(Regex("^\\d+$"))) {
        return this
    }

    // Replaces exactly hideCount characters from start, e.g. "12345678901" with the defaults
    // becomes "123****8901".
    val endIndex = start + hideCount
    return replaceRange(start, endIndex, maskChar.toString().repeat(hideCount))
}

fun String.extractCityNameAdvanced(): String? {
    // Only the first 8 characters are searched, so a city whose prefix runs past that limit is not
    // found.
    val trimmed = if (this.length > 8) this.substring(0, 8) else this
    // Patterns are tried in order, each capturing a CJK segment ending in the city suffix either
    // at the start or after one of the listed prefixes; the first capture that passes
    // isValidCityName is returned, otherwise null.
    val patterns = listOf(
        Regex("^([\\u4e00-\\u9fa5]{1,4}市)"),
        Regex("^[\\u4e00-\\u9fa5]{1,3}省([\\u4e00-\\u9fa5]{1,4}市)"),
        Regex("^[\\u4e00-\\u9fa5]{1,3}省[\\u4e00-\\u9fa5]+(?:州|地区|盟)([\\u4e00-\\u9fa5]{1,4}市)"),
        Regex("^[\\u4e00-\\u9fa5]+自治区([\\u4e00-\\u9fa5]{1,4}市)"),
        Regex("^[\\u4e00-\\u9fa5]+自治区[\\u4e00-\\u9fa5]+(?:州|地区)([\\u4e00-\\u9fa5]{1,4}市)")
    )

    for (pattern in patterns) {
        val match = pattern.find(trimmed)
        match?.groupValues?.getOrNull(1)?.let { candidate ->
            if (isValidCityName(candidate)) {
                return candidate
            }
        }
    }
    return null
}
/**
 * Rejects two fixed generic words that end in the suffix and keeps lengths 2 to 5, suffix
 * included.
 */
private fun isValidCityName(name: String): Boolean {
    return name.endsWith("市") &&
            name != "城市" &&
            name != "都市" &&
            name.length in 2..5 // 含'市'在内共2到5个字
}

/**
 * 对View设置圆角,传入px
 */
fun View.setRadioCorner(pixel:Float) {
    // Clipping to the outline is what rounds the drawn content; without it the outline only shapes
    // shadows.
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        // The view's current size is read each time the outline is queried, with 0 used when the
        // view is null.
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, pixel)
        }
    }
}

@JvmName("setRadioCornerOf")
fun setRadioCorner(view: View, pixel: Float) = view.setRadioCorner(pixel)
/**
 * 对View设置圆角,传入dimen
 */
fun View.setRadioCorner(dimenRes:Int) {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The dimension is resolved to pixels on every outline query rather than once.
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0,context.resources.getDimension(dimenRes))
        }
    }
}

@JvmName("setRadioCornerOf")
fun setRadioCorner(view: View, dimenRes: Int) = view.setRadioCorner(dimenRes)

fun getEndDrawable(
    context: Context,
    drawableRes: Int,
    targetSizeDp: Float = 10f,
    color: Int? = null
): Drawable? {
    // Returns null when the resource cannot be loaded.
    val drawable = AppCompatResources.getDrawable(context, drawableRes)
        ?: return null

    val metrics = context.resources.displayMetrics
    // Converts the target size from dp to whole pixels.
    val targetSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        targetSizeDp,
        metrics
    ).toInt()

    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    // Scales so the longer side equals the target: a 24x12 drawable with a 10 dp target at density
    // 2 gets scale 20/24 and bounds 20x10.
    val scale = targetSize.toFloat() / maxOf(width, height)

    drawable.setBounds(
        0, 0,
        (width * scale).toInt(),
        (height * scale).toInt()
    )

    // color is a color resource id, resolved through context.getColor.
    if(color != null){
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, context.getColor(color))
    }

    return drawable
}

/**
 * The non-null assertion throws NullPointerException when the base function returns null, so this
 * form suits resources known to load.
 */
@JvmName("getEndDrawableOf")
fun Context.getEndDrawable(drawableRes: Int, targetSizeDp: Float = 10f, endTint: Int? = null): Drawable =
    getEndDrawable(this, drawableRes, targetSizeDp, endTint)!!


/**
 * All three arguments are resource ids resolved here; the background is mutated first so the
 * changes do not reach other views sharing its drawable state, and a null or non-GradientDrawable
 * background is left as is while invalidate still runs.
 */
fun View.updateStrokeColor(
    @ColorRes strokeColorInt: Int,
    @DimenRes strokeWidthInt: Int,
    @ColorRes color: Int
) {
    // 直接获取 View 的背景
    background?.mutate()?.let { drawable ->
        // 确保是 GradientDrawable 并可修改
        if (drawable is GradientDrawable) {
            // 更新描边
            drawable.setStroke(
                resources.getDimensionPixelSize(strokeWidthInt),
                ContextCompat.getColor(context, strokeColorInt)
            )
            // 更新背景色（自动触发刷新）
            drawable.setColor(
                ContextCompat.getColor(context, color)
            )
        }
    }
    // 强制 View 重绘
    invalidate()
}

@JvmName("updateStrokeColorOf")
fun updateStrokeColor(view: View, @ColorRes strokeColorRes: Int, @DimenRes strokeWidthRes: Int, @ColorRes solidColorRes: Int) =
    view.updateStrokeColor(strokeColorRes, strokeWidthRes, solidColorRes)


/**
 * From ten thousand up, values get one decimal in units of ten thousand or hundred million with a
 * trailing .0 dropped: 123_456 gives "12.3万", while 100_000 formats as "10.0万", loses ".0万" and
 * becomes "10万".
 */
fun Long.getCountString(): String {
    return when {
        this >= 100_000_000 -> {
            "%.1f亿".format(this / 100_000_000.0).removeSuffix(".0亿").let {
                // Restores the unit that removeSuffix stripped in the whole-number case.
                if (it.endsWith("亿")) it else it + "亿"
            }
        }

        this >= 10_000 -> {
            "%.1f万".format(this / 10_000.0).removeSuffix(".0万").let {
                if (it.endsWith("万")) it else it + "万"
            }
        }

        else -> this.toString()
    }
}

@JvmName("getCountStringOf")
fun getCountString(count: Long): String = count.getCountString()

/**
 * Shows month, day and time when the parsed year is the current year, otherwise the year too; a
 * ParseException is printed to stdout and the input is returned.
 */
fun String.formatTimeDisplayGreen(sourcePattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        val sdf = SimpleDateFormat(sourcePattern, Locale.getDefault())
        val date = sdf.parse(this)
        // The current year must be read before calendar.time is overwritten with the parsed date.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val outputSdf = if (year == currentYear) {
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        }
        outputSdf.format(date)
    } catch (e: ParseException) {
        println("时间格式化失败: $this, pattern: $sourcePattern, error: ${e.message}")
        this
    }
}

fun String.isValidTime(sourcePattern: String = "yyyy-MM-dd HH:mm:ss"): Boolean {
    return try {
        SimpleDateFormat(sourcePattern, Locale.getDefault()).parse(this)
        true
    } catch (e: ParseException) {
        false
    }
}

/**
 * Returns the parsed year, or null on ParseException.
 */
fun String.getYearFromTime(sourcePattern: String = "yyyy-MM-dd HH:mm:ss"): Int? {
    return try {
        val sdf = SimpleDateFormat(sourcePattern, Locale.getDefault())
        val date = sdf.parse(this)
        val calendar = Calendar.getInstance().apply { time = date }
        calendar.get(Calendar.YEAR)
    } catch (e: ParseException) {
        null
    }
}



/**
 * String类型的扩展函数
 * 将String类型转换为显示友好的时间格式
 */
fun String.formatDisplayTime(): String {
    // Expects minute precision with no seconds; any exception, not only parse errors, returns the
    // input unchanged.
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = sdf.parse(this)
        date?.formatDisplayTime() ?: this
    } catch (e: Exception) {
        this // 转换失败返回原始格式
    }
}

@JvmName("formatDisplayTimeOf")
fun formatDisplayTime(time: String): String = time.formatDisplayTime()

/**
 * Date类型的扩展函数
 * 将Date类型转换为显示友好的时间格式
 */
fun Date.formatDisplayTime(): String {
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply { time = this@formatDisplayTime }
    // Difference in milliseconds; a target in the future makes it negative, so it lands in the
    // first branch.
    val diff = now.timeInMillis - target.timeInMillis

    return when {
        diff < 60_000 -> "刚刚"                      // <1分钟
        // Integer division floors, e.g. a diff of 5_400_000 ms is 90 minutes, so it falls through
        // and reports 1 in the hour branch.
        diff / 60_000 < 60 -> "${diff / 60_000}分钟前" // 1-59分钟前
        diff / 3_600_000 < 24 -> "${diff / 3_600_000}小时前" // 1-23小时前
        // Past 24 hours only the calendar year decides whether the year is printed.
        now.get(Calendar.YEAR) == target.get(Calendar.YEAR) ->
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(this) // 同年不显示年份
        else ->
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(this) // 不同年
    }
}

/**
 * Clears whichever view holds focus under the decor view, then hides the soft keyboard using that
 * decor view's window token.
 */
fun Activity.clearFocusFromRoot() {
    val rootView = window.decorView
    rootView.findFocus()?.clearFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
}
/**
 * Needs a laid-out view, since a zero width or height makes createBitmap throw
 * IllegalArgumentException; pixels the view leaves transparent show the gray fill.
 */
fun getTransparentBitmap(view: View): Bitmap {
    val width = view.width
    val height = view.height
    // 使用 ARGB_8888 配置支持透明
    val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // 将位图背景填充为浅灰色
    canvas.drawColor(Color.parseColor("#ececec"))
    // 绘制视图内容到位图
    view.draw(canvas)
    return bitmap
}

@JvmName("getTransparentBitmapOf")
fun View.getTransparentBitmap(): Bitmap = getTransparentBitmap(this)

// 扩展函数 - 简化调用
fun View.setOnGlobalSingleClickListener(
    interval: Long = GlobalSingleClickListener.intervalTime,
     onClick: (View) -> Unit
) {
    // The default interval is read from the companion at this call, so later changes to
    // intervalTime do not reach listeners already set.
    setOnClickListener(GlobalSingleClickListener(interval, onClick))
}

@JvmName("setOnGlobalSingleClickListenerOf")
fun setOnGlobalSingleClickListener(
    view: View,
    interval: Long = GlobalSingleClickListener.intervalTime,
    onClick: (View) -> Unit
) = view.setOnGlobalSingleClickListener(interval, onClick)
