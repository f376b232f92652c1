/*
 * Draws, on one Canvas, a progress ring with a red-packet icon and a coin count, an optional pill
 * button below the ring, and a one-shot Lottie overlay. updateCoins and addCoins drive a single
 * ValueAnimator that fills the ring while counting from startCoins to targetCoins, and they start
 * the overlay when the amount rises. The animator's end listener snaps the count to the target,
 * empties the ring and rewinds the overlay. The height depends on isButtonVisible. Touches drag
 * the view and snap it to a side, or count as a click if they stay within the touch slop.
 */
package com.syvonor.hearing.view.redpack

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.graphics.toColorInt

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

import kotlin.math.abs
import kotlin.math.max

import uni.UNIBC9BF5E.R

class RedPacketFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // --- Lottie 相关 ---
    private val lottieDrawable = LottieDrawable()

    // 缩放比例
    private val lottieScale = 1.0f

    // --- 尺寸规则 ---
    // 图标尺寸
    private val iconWidthPx = dp2px(34f)
    private val iconHeightPx = dp2px(46f)

    // 进度条
    private var progressWidth = dp2px(3f)
    private var textSizePx = dp2px(11f)

    // 按钮相关尺寸
    private val btnMarginTop = dp2px(6f)
    private val btnCornerRadius = dp2px(78f)
    private val btnTextSize = sp2px(14f)

    // 按钮上下内边距
    private val btnVerticalPadding = dp2px(6f)

    // --- 状态 ---
    private var currentProgress = 0f
    private var currentCoins = 0
    private var redPacketBitmap: Bitmap? = null
    private var isButtonVisible = false
    private val buttonText = "待领取"

    // --- 画笔 ---
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 默认使用 DEFAULT_BOLD
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val btnBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val btnTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressRectF = RectF()
    private val btnRectF = RectF()

    /**
     * init runs before the properties declared further down (coinAnimator, startCoins, targetCoins
     * and the drag fields) are initialised, so nothing called from here may read them.
     */
    init {
        // 初始化画笔
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = progressWidth

        textPaint.color = Color.YELLOW
        textPaint.textSize = textSizePx
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.DEFAULT_BOLD

        btnBgPaint.color = "#FFD08A".toColorInt()
        btnBgPaint.style = Paint.Style.FILL

        btnTextPaint.color = "#FFFFCD69".toColorInt()
        btnTextPaint.textSize = btnTextSize
        btnTextPaint.textAlign = Paint.Align.CENTER
        btnTextPaint.typeface = Typeface.DEFAULT

        // 加载资源
        loadScaledBitmap()
        initLottie()
    }

    /**
     * The composition loads asynchronously. Until its listener runs, the drawable has no
     * composition and updateCoins skips starting it. Once loaded, the overlay plays one pass per
     * start. The four named layers, and everything under them through "**", have their opacity
     * forced to 0, so only the remaining layers show.
     */
    private fun initLottie() {
        val composition = LottieCompositionFactory.fromAsset(context, "hear_practice/red_package.json")
        composition.addListener { comp ->
            lottieDrawable.composition = comp
            lottieDrawable.repeatCount = 0

            // 隐藏这些图层
            val keyPaths = listOf("形状图层 1", "预合成 4", "待领取.png", "bg 2")
            for (keyPathName in keyPaths) {
                lottieDrawable.addValueCallback(
                    KeyPath(keyPathName, "**"),
                    LottieProperty.OPACITY
                ) { 0 }
            }
        }

        // 简单 callback 用于触发重绘
        lottieDrawable.callback = object : Drawable.Callback {
            // The drawable is not attached to the view as a background, so this callback is what
            // turns its frame updates into invalidate() calls; scheduling is ignored.
            override fun invalidateDrawable(who: Drawable) { invalidate() }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
    }

    /**
     * Renders the mipmap at its intrinsic size, then scales it once to iconWidthPx by
     * iconHeightPx, so onDraw only blits and the icon does not follow the view's size. If the
     * drawable is missing, the bitmap stays null and onDraw skips both the icon and the count.
     */
    private fun loadScaledBitmap() {
        val drawable = ContextCompat.getDrawable(context, R.mipmap.red_pack1)
        if (drawable != null) {
            val bitmap = createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            redPacketBitmap = bitmap.scale(iconWidthPx.toInt(), iconHeightPx.toInt())
        }
    }

    /**
     * Width is the spec's size whatever the mode. The top area is a square of that width, since
     * lottieScale is 1, and a visible button adds its block below it. Example: width 300 with a 60
     * px button block measures 300 by 360; with the button hidden, 300 by 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val lottieHeight = widthSize * lottieScale

        // 默认高度为圆的高度
        var totalHeight = lottieHeight
        if (isButtonVisible) {
            // 计算按钮需要占多少空间
            val fm = btnTextPaint.fontMetrics
            // Uses the same sum as drawBottomButton (margin, full font height, padding on both
            // sides), so the measured height fits the drawn button exactly.
            val textHeight = fm.bottom - fm.top
            val btnBlockHeight = btnMarginTop + textHeight + (btnVerticalPadding * 2)
            totalHeight = max(totalHeight, widthSize + btnBlockHeight)
        }

        setMeasuredDimension((widthSize * lottieScale).toInt(), totalHeight.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // With lottieScale 1, drawSize equals w and diff is 0. The rect is inset by half the
        // stroke so the stroke stays inside the square: width 300 and stroke 6 give 3 to 297 on
        // both axes.
        val drawSize = w / lottieScale
        val padding = progressWidth / 2f

        // 配合居中显示，计算进度条的绘制矩形 (Left, Top, Right, Bottom)
        // 水平居中：left = (总宽 - 圆宽)/2 + 内边距
        // 垂直居中：top = 内边距 (因为是在上半部分的区域内居中，类似 padding)
        val diff = (w - drawSize) / 2
        progressRectF.set(
            diff + padding,  // Left
            padding,         // Top
            diff + drawSize - padding, // Right
            drawSize - padding // Bottom
        )

        // The overlay covers the square only, never the button area.
        val lottieHeight = (drawSize * lottieScale).toInt()
        // Lottie 位置保持全宽铺满
        lottieDrawable.bounds = Rect(0, 0, w, lottieHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        // 圆心 Y 只依据宽度（width）计算，即顶部正方形区域的中心，
        // 这样圆不随按钮显示/隐藏而移动。
        val cy = width / 2f
        // Matches progressRectF, so the background circle and the arc overlap exactly.
        val radius = (width - progressWidth) / 2f

        // 1. 绘制背景圈
        progressPaint.color = "#1A888888".toColorInt()
        canvas.drawCircle(cx, cy, radius, progressPaint)

        // 2. 绘制进度圈
        progressPaint.color = "#FFB243".toColorInt()
        // The arc starts at -90°, the top, and runs clockwise: progress 25 gives a 90° arc.
        val sweepAngle = (currentProgress / 100f) * 360f
        canvas.drawArc(progressRectF, -90f, sweepAngle, false, progressPaint)

        // 3. 绘制图标 (基于 cy 居中)
        redPacketBitmap?.let { bmp ->
            val bmpX = cx - bmp.width / 2f
            val bmpY = cy - bmp.height / 2f // 图标也基于圆心居中
            canvas.drawBitmap(bmp, bmpX, bmpY, iconPaint)

            // 4. 绘制数字
            // 这里的 offset 是相对于图标底部的
            val textOffset = dp2px(6f)
            val textY = bmpY + bmp.height - textOffset
            canvas.drawText(currentCoins.toString(), cx, textY, textPaint)
        }

        // 5. 绘制 Lottie
        if (lottieDrawable.isRunning) {
            // The overlay is drawn only while playing; once the coin animation ends and stops it,
            // the overlay disappears.
            lottieDrawable.draw(canvas)
        }

        // 6. 绘制按钮
        if (isButtonVisible) {
            drawBottomButton(canvas)
        }
    }

    private fun drawBottomButton(canvas: Canvas) {
        val fm = btnTextPaint.fontMetrics
        val textHeight = fm.bottom - fm.top

        // 按钮起始Y (圆形区域底部)
        val rectTop = width + btnMarginTop
        val rectLeft = 0f
        val rectRight = width.toFloat()
        // 紧凑包裹文字，上下各加 padding
        val rectBottom = rectTop + textHeight + (btnVerticalPadding * 2)

        btnRectF.set(rectLeft, rectTop, rectRight, rectBottom)
        canvas.drawRoundRect(btnRectF, btnCornerRadius, btnCornerRadius, btnBgPaint)

        // 垂直居中
        val baseline = btnRectF.centerY() - (fm.bottom + fm.top) / 2f
        // This places the middle of the font box on the rectangle's centre line. For example, top
        // -30 and bottom 8 put the baseline 11 px below the centre.
        canvas.drawText(buttonText, btnRectF.centerX(), baseline, btnTextPaint)
    }

    /**
     * requestLayout is needed because onMeasure adds the button's height; an unchanged value
     * returns early without relayout.
     */
    fun setButtonVisible(visible: Boolean) {
        if (isButtonVisible == visible) return
        isButtonVisible = visible
        requestLayout()
        invalidate()
    }

    // 外部调用：增量加钱
    fun addCoins(amount: Int, duration: Long = 1000) {
        // While an animation runs, the amount is added to targetCoins rather than to the value on
        // screen, so increments are not lost: target 150 with 120 showing, plus 20, gives
        // updateCoins(170). Zero or negative amounts are ignored.
        if (amount > 0) updateCoins((if (coinAnimator?.isRunning == true) targetCoins else currentCoins) + amount, duration)
    }

    /**
     * During an animation this is the intermediate value being shown, not the final target.
     */
    fun getCoin():Int{
        return currentCoins
    }

    // 外部调用：直接赋值全量金额
    fun updateCoins(newAmount: Int, duration: Long = 1000) {
        // 1. 触发 Lottie 动画（在开始加钱前触发）
        // 如果新金额大于当前金额，才播放动画；如果是减钱或者初始化设置不播放
        coinAnimator?.cancel()
        // Cancelling a running animator also fires its onAnimationEnd. That has already set
        // currentCoins to the previous target and stopped the overlay before this check, so the
        // overlay replays only when the new amount exceeds that previous target.
        if (newAmount > currentCoins) {
            if (lottieDrawable.composition != null) {
                // 直接设为 0 进度并开始播放
                lottieDrawable.progress = 0f
                lottieDrawable.start()
            }
        }

        // 2. 处理数字动画
        startCoins = currentCoins
        targetCoins = newAmount

        coinAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                currentProgress = value * 100f
                // Linear and truncated toward zero: going from 100 to 200, a value of 0.5 shows
                // 150 with the ring half full.
                currentCoins = (startCoins + (targetCoins - startCoins) * value).toInt()
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This also runs on cancel, so an interrupted animation still jumps straight
                    // to its target.
                    currentCoins = targetCoins
                    currentProgress = 0f

                    // 3. 数字动画结束后，停止 Lottie 并重置回 0
                    // 把 Progress 置为 0，这样下次 start() 时能从头播
                    lottieDrawable.stop()
                    lottieDrawable.progress = 0f
                    invalidate()
                }
            })
            start()
        }
    }

    private var coinAnimator: ValueAnimator? = null
    private var startCoins = 0
    private var targetCoins = 0

    private fun dp2px(dp: Float) = dp * context.resources.displayMetrics.density
    private fun sp2px(sp: Float) = sp * context.resources.displayMetrics.scaledDensity

    // ----拖拽代码----
    private var downX = 0f
    private var downY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var isDragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val edgeMargin = dp2px(10f)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                downX = rawX
                downY = rawY
                lastRawX = rawX
                lastRawY = rawY

                // 停掉正在运行的吸附动画
                animate().cancel()

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = rawX - lastRawX
                val dy = rawY - lastRawY

                // lastRawX and lastRawY advance only while dragging, so the move that crosses the
                // slop applies the whole offset since the down event and the view catches up with
                // the finger.
                if (!isDragging) {
                    val totalDx = abs(rawX - downX)
                    val totalDy = abs(rawY - downY)
                    if (totalDx > touchSlop || totalDy > touchSlop) {
                        isDragging = true
                    }
                }

                if (isDragging) {
                    translationX += dx
                    translationY += dy
                    lastRawX = rawX
                    lastRawY = rawY
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // isDragging is left set here; the next ACTION_DOWN clears it. A cancel without a
                // drag does nothing.
                if (isDragging) {
                    stickyToEdge() // 执行吸附
                } else if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        // super.onTouchEvent is never called, so the default pressed state and long-click handling
        // do not apply; clicks come only from performClick on a tap.
        return true
    }

    /**
     * Picks a side by comparing the view's centre with the parent's midpoint, but stops edgeMargin
     * short of that side. Example: parent 1080, view 200 and margin 30 px give x 30 or x 850.
     */
    private fun stickyToEdge() {
        val parentView = parent as? View ?: return  // 找不到父布局就不处理
        val parentWidth = parentView.width
        val viewWidth = width
        val centerX = x + viewWidth / 2f

        // 左右吸附
        val targetX = if (centerX < parentWidth / 2f) {
            edgeMargin
        } else {
            parentWidth.toFloat() - viewWidth - edgeMargin
        }

        animate()
            .x(targetX)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun performClick(): Boolean {
        // 如果你在外面设置 setOnClickListener，就会走到这里
        return super.performClick()
    }
    /**
     * Sets the count without animating or playing the overlay. The cancel comes first so that a
     * running animator cannot overwrite currentCoins on a later frame or on its end callback.
     */
    fun setInitialCoins(amount: Int){
        coinAnimator?.cancel()
        currentCoins = amount
        currentProgress = 0f
        invalidate()
    }
}
