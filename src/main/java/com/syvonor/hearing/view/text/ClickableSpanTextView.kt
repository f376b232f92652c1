/*
 * Makes a text view claim a touch gesture only when it starts on a clickable span, and leaves all
 * other gestures to the parent, for example a scrolling list. On the down event it hit-tests the
 * point against the text layout and stores the result in a flag. That flag decides how move, up
 * and cancel events are handled, and up or cancel clears it. setExpanded switches between
 * unlimited lines and a stored collapsed line count.
 */
package com.syvonor.hearing.view.text

import android.content.Context
import android.text.Layout
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatTextView

class ClickableSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isExpanded = false
    private var startX = 0f
    private var startY = 0f
    private var isScrolling = false
    /**
     * Holds the hit-test result from the last down event and stays set until up or cancel.
     */
    private var isClickableSpanTouched = false
    
    // 存储maxLines值（默认3行）
    private var maxLinesWhenCollapsed = 3
    
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    init {
        // 确保文本视图可以正常处理焦点
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Expanded uses Integer.MAX_VALUE, so the text is never cut off; collapsed goes back to the
     * stored count, which is 3.
     */
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        // 根据展开状态设置maxLines
        maxLines = if (expanded) Integer.MAX_VALUE else maxLinesWhenCollapsed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                isScrolling = false
                isClickableSpanTouched = isPointInClickableSpan(event.x, event.y)
                
                // 如果点击在ClickableSpan上，阻止父视图拦截touch事件
                if (isClickableSpanTouched) {
                    // This stops ancestors from taking over the gesture, so the span still
                    // receives its up event.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.onTouchEvent(event)
                }
                
                // 如果不是点击在ClickableSpan上，让父视图处理
                parent.requestDisallowInterceptTouchEvent(false)
                // Returning false on down means this view gets no more events from this gesture.
                return false
            }
            
            MotionEvent.ACTION_MOVE -> {
                if (isClickableSpanTouched) {
                    // 如果点击在ClickableSpan上，正常处理touch事件
                    return super.onTouchEvent(event)
                }
                
                // 不点击在ClickableSpan上时，让父视图处理滑动
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
            
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isScrolling = false
                // The && short-circuits, so the base handler sees up or cancel only when the down
                // hit a span.
                val handled = isClickableSpanTouched && super.onTouchEvent(event)
                isClickableSpanTouched = false
                return handled
            }
        }
        
        return super.onTouchEvent(event)
    }

    private fun isPointInClickableSpan(x: Float, y: Float): Boolean {
        if (text !is Spanned) return false
        
        val layout = layout ?: return false
        
        // 确保layout已经被计算
        if (layout.lineCount == 0) return false
        
        // 转换触摸坐标到文本布局坐标
        val textX = (x - totalPaddingLeft + scrollX).toInt()
        // This and the line above remove padding and add scroll; for example, x=50 with left
        // padding 16 and no scroll gives 34.
        val textY = (y - totalPaddingTop + scrollY).toInt()
        
        // 检查坐标是否在有效范围内
        val line = layout.getLineForVertical(textY).coerceIn(0, layout.lineCount - 1)
        
        val lineWidth = layout.getLineWidth(line)
        // A touch to the right of the line's text is rejected, because getOffsetForHorizontal
        // would snap it to the last character.
        if (textX > lineWidth) return false
        
        // 查找点击位置处的ClickableSpan
        val offset = layout.getOffsetForHorizontal(line, textX.toFloat())
        
        val spanned = text as Spanned
        // The zero-length query returns every clickable span at that character offset.
        val spans = spanned.getSpans(offset, offset, ClickableSpan::class.java)
        return spans.isNotEmpty()
    }
}
