/*
 * Draws a row of evenly spaced dots joined by line segments, with a label under each dot, and lets
 * the user pick a dot by touching near it. Attributes read in init set the count, colors, sizes
 * and labels. onSizeChanged then turns the view width into stepPositions, which drawing and touch
 * handling both index, so those positions must exist before either runs. Touches go through
 * handleTouch to setCurrentStep, which redraws and calls the listener only when the step actually
 * changes. Dots up to and including currentStep, and the segments before it, use completedColor;
 * the rest use uncompletedColor.
 */
package com.syvonor.hearing.view.custom_progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import uni.UNIBC9BF5E.R

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 步数总数
    private var stepCount = 5
    
    // 当前进度步数
    private var currentStep = 0
    
    // 步数文本数组
    private var stepTexts = emptyArray<String>()
    
    // 进度条颜色
    private var completedColor = Color.parseColor("#FFFF854D")
    private var uncompletedColor = Color.parseColor("#FFE8E8E8")

    // 步数圆点半径
    private var stepRadius = dpToPx(5.5f)
    
    // 进度条高度
    private var lineHeight = dpToPx(5f)
    
    // 文本大小
    private var textSize = spToPx(12f)
    
    // 文本颜色
    private var textColor = Color.parseColor("#FFB5B5B3")
    
    // 触摸容差范围
    private var touchSlop = dpToPx(16f)
    
    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    // 计算得到的步数位置
    private val stepPositions = mutableListOf<Float>()
    /**
     * Pixel gap between neighbouring dot centres, set by calculateStepPositions; drawing and touch
     * code read stepPositions instead.
     */
    private var stepWidth = 0f

    // 步数变化监听器
    private var onStepChangeListener: OnStepChangeListener? = null

    /**
     * 步数变化监听器接口
     */
    interface OnStepChangeListener {
        fun onStepChanged(step: Int)
    }

    /**
     * Any attribute not given in XML falls back to the field's current value, which is already in
     * px. The TypedArray is recycled once all values are read.
     */
    init {
        // 初始化自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StepProgressView)
            stepCount = typedArray.getInt(R.styleable.StepProgressView_stepCount, 5)
            currentStep = typedArray.getInt(R.styleable.StepProgressView_currentStep, 0)
            completedColor = typedArray.getColor(R.styleable.StepProgressView_completedColor, completedColor)
            uncompletedColor = typedArray.getColor(R.styleable.StepProgressView_uncompletedColor, uncompletedColor)
            stepRadius = typedArray.getDimension(R.styleable.StepProgressView_stepRadius, stepRadius)
            lineHeight = typedArray.getDimension(R.styleable.StepProgressView_lineHeight, lineHeight)
            textSize = typedArray.getDimension(R.styleable.StepProgressView_textSize, textSize)
            textColor = typedArray.getColor(R.styleable.StepProgressView_textColor, textColor)
            touchSlop = typedArray.getDimension(R.styleable.StepProgressView_touchSlop, touchSlop)
            
            // 步数文本资源
            val textArrayId = typedArray.getResourceId(R.styleable.StepProgressView_stepTexts, 0)
            // A zero id means the attribute is absent. stepTexts then stays empty, so
            // generateDefaultTexts fills it below.
            if (textArrayId != 0) {
                stepTexts = resources.getStringArray(textArrayId)
            }
            typedArray.recycle()
        }
        
        // 设置画笔
        setupPaints()
        
        // 生成默认文本（如果没有设置）
        generateDefaultTexts()
    }

    private fun setupPaints() {
        textPaint.apply {
            // Qualified with the view, because inside apply the bare name would refer to the
            // Paint's own textSize and color.
            textSize = this@StepProgressView.textSize
            color = this@StepProgressView.textColor
            textAlign = Paint.Align.CENTER
        }
    }
    
    private fun generateDefaultTexts() {
        // 如果步数文本为空，生成默认的倍速文本
        if (stepTexts.isEmpty()) {
            // Runs only when no labels were supplied, so labels from XML or setStepTexts are kept.
            // Indexes 0 to 4 get speed labels; index 5 and above get their 1-based number, e.g.
            // "6" for index 5.
            stepTexts = Array(stepCount) { index ->
                when (index) {
                    0 -> "0.5X"
                    1 -> "1.0X"
                    2 -> "1.5X"
                    3 -> "2.0X"
                    4 -> "3.0X"
                    else -> "${index + 1}"
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateStepPositions()
    }

    private fun calculateStepPositions() {
        stepPositions.clear()
        val usableWidth = width - paddingStart - paddingEnd
        // For example, width 400 with padding 20 on each side and stepCount 5 gives usable 360 and
        // stepWidth 90, so the dots sit at 20, 110, 200, 290 and 380.
        stepWidth = usableWidth.toFloat() / (stepCount - 1)
        
        // 计算所有步数的x坐标
        for (i in 0 until stepCount) {
            val x = paddingStart + i * stepWidth
            stepPositions.add(x)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        drawConnectingLines(canvas)
        drawSteps(canvas)
        drawStepTexts(canvas)
    }

    private fun drawConnectingLines(canvas: Canvas) {
        // The dot row sits stepRadius above the vertical centre to leave room for labels below.
        // drawSteps uses the same centreY, so the lines pass through the dot centres.
        val centerY = height / 2f - stepRadius
        
        // 绘制连接线
        for (i in 0 until stepCount - 1) {
            val startX = stepPositions[i]
            val endX = stepPositions[i + 1]
            
            paint.apply {
                // Segment i joins dot i to dot i+1. With currentStep 2, segments 0 and 1 are
                // completed and segments 2 and 3 are not.
                color = if (i < currentStep) completedColor else uncompletedColor
                strokeWidth = lineHeight
            }
            
            canvas.drawLine(startX, centerY, endX, centerY, paint)
        }
    }

    private fun drawSteps(canvas: Canvas) {
        val centerY = height / 2f - stepRadius
        
        for (i in 0 until stepCount) {
            val x = stepPositions[i]
            
            // 绘制圆点 - 与触摸检测使用相同的坐标
            paint.apply {
                // Uses <= so the current step's own dot is filled as completed, unlike the segment
                // after it.
                color = if (i <= currentStep) completedColor else uncompletedColor
                style = Paint.Style.FILL
            }
            canvas.drawCircle(x, centerY, stepRadius, paint)
            
            // 绘制圆点边框
            paint.apply {
                color = if (i <= currentStep) completedColor else uncompletedColor
                style = Paint.Style.STROKE
                // The 2dp stroke is centred on the same radius, so half of it lies outside the
                // fill and each dot looks slightly larger than stepRadius.
                strokeWidth = dpToPx(2f)
            }
            canvas.drawCircle(x, centerY, stepRadius, paint)
        }
    }

    private fun drawStepTexts(canvas: Canvas) {
        // The baseline sits one textSize below the bottom of the dot row (height/2), putting the
        // labels under the dots.
        val textBaseline = height / 2f + stepRadius + textSize
        
        for (i in 0 until stepCount) {
            // Skips indexes past the array length, so a short stepTexts leaves the later dots
            // unlabeled instead of throwing.
            if (i < stepTexts.size) {
                val x = stepPositions[i]
                canvas.drawText(stepTexts[i], x, textBaseline, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on DOWN makes the later MOVE and UP events come to this view, so
            // dragging changes the step as the finger passes each dot.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                handleTouch(event.x)
                return true
            }
            MotionEvent.ACTION_UP -> {
                handleTouch(event.x)
                // Calling performClick on UP runs click listeners and accessibility handling for
                // the gesture.
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // Keeps the base click handling and always reports the click as handled.
        super.performClick()
        return true
    }

    private fun handleTouch(touchX: Float) {
        var closestStep = -1
        var minDistance = Float.MAX_VALUE
        
        // 寻找最近的步数位置
        for (i in 0 until stepCount) {
            val distance = kotlin.math.abs(touchX - stepPositions[i])
            // A dot counts only if the touch is within touchSlop of it, and the nearest qualifying
            // dot wins. With dots at 20 and 110 and a touchSlop of 32px, x 130 picks step 1; x 160
            // is 50 and 140 away from them, so the step stays the same.
            if (distance < minDistance && distance < touchSlop) {
                minDistance = distance
                closestStep = i
            }
        }
        
        // 如果找到有效的步数，并且与当前步数不同，则更新
        if (closestStep != -1 && closestStep != currentStep) {
            // Passes notify true so that changes made by the user reach the listener.
            setCurrentStep(closestStep, true)
        }
    }

    // --- 公共方法 ---

    /**
     * 设置步数总数
     */
    fun setStepCount(count: Int) {
        // Labels are regenerated only if stepTexts is empty, and positions are recomputed from the
        // current width.
        this.stepCount = count
        // 重新生成默认文本
        generateDefaultTexts()
        calculateStepPositions()
        invalidate()
    }

    /**
     * 设置当前步数
     */
    fun setCurrentStep(step: Int, notify: Boolean = false) {
        // Out-of-range or unchanged values are ignored. With stepCount 5, step 5 or -1 changes
        // nothing, and neither redraws nor notifies.
        if (step in 0 until stepCount && step != currentStep) {
            currentStep = step
            invalidate()
            
            // 通知监听器
            if (notify) {
                onStepChangeListener?.onStepChanged(step)
            }
        }
    }

    /**
     * 获取当前步数
     */
    fun getCurrentStep(): Int {
        return currentStep
    }

    /**
     * 设置步数文本
     */
    fun setStepTexts(texts: Array<String>) {
        // Replaces the labels without touching stepCount or positions; any extra entries beyond
        // stepCount are never drawn.
        this.stepTexts = texts
        invalidate()
    }

    /**
     * 设置步数变化监听器
     */
    fun setOnStepChangeListener(listener: OnStepChangeListener) {
        this.onStepChangeListener = listener
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * sp转px
     */
    private fun spToPx(sp: Float): Float {
        // scaledDensity includes the user's font scale setting, so text sizes follow it while
        // dpToPx sizes do not.
        return sp * resources.displayMetrics.scaledDensity
    }
}
