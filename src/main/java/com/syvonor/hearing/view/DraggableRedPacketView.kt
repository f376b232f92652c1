/*
 * A floating frame holding a looping Lottie animation with a caption. The user can drag it
 * sideways along its parent, and it snaps to the nearer side on release. The touch listener keeps
 * raw coordinates across events. Each move shifts x by the raw change, clamped to the parent
 * width, while y stays fixed. On release the view animates to an edge, and a touch that moved less
 * than touch slop is treated as a click.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvonor.hearing.util.LottieAnimationViewUtil

class DraggableRedPacketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val lottieAnimationView: LottieAnimationView
    private val textView: TextView

    /**
     * Raw screen coordinates of the previous event. Each move adds only the change since then to
     * view.x.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Raw coordinates at touch down, compared on release to tell a tap from a drag.
     */
    private var startX = 0f
    private var startY = 0f
    private var viewX = 0f
    private var viewY = 0f

    // 拖动开始/结束回调
    var onDragStart: (() -> Unit)? = null
    var onDragEnd: (() -> Unit)? = null

    init {
        // 创建Lottie动画
        lottieAnimationView = LottieAnimationView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
            }
        }

        // 创建文字显示
        textView = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                // Given in raw pixels, unlike the frame size below, which is converted from dp.
                topMargin = 300
            }
        }

        setupView()
        setupTouchListener()
    }

    private fun setupView() {
        // 加载红包动画
        LottieAnimationViewUtil.loadAnimationFromRaw(lottieAnimationView, "lottile_animals/redpacket.json")
        lottieAnimationView.playAnimation()
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        
        // 设置文字
        textView.text = "待领取"
        textView.gravity = Gravity.CENTER
        textView.setTextColor(0xFF5D4037.toInt())
        textView.setPadding(32, 16, 32, 16)
        
        // 添加子视图
        addView(lottieAnimationView)
        addView(textView)
        
        // 设置整体布局
        layoutParams = LayoutParams(
            dpToPx(120),
            dpToPx(180)
        )
    }

    private fun setupTouchListener() {
        setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    startX = event.rawX
                    startY = event.rawY
                    
                    // 记录当前View的位置
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    viewX = location[0].toFloat()
                    viewY = location[1].toFloat()
                    // Returning true consumes the down, which is what delivers the later move and
                    // up events to this listener.
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - lastX

                    // 计算新位置
                    var newX = view.x + deltaX
                    // y is written back unchanged, so dragging never moves the view vertically.
                    val newY = view.y

                    // 限制只能在左右移动，不能上下移动
                    val parentView = parent as ViewGroup
                    // Keeps the whole view inside the parent. For example, a 1080-wide parent and
                    // a 240-wide view limit x to 0 through 840.
                    newX = newX.coerceIn(0f, parentView.width - view.width.toFloat())

                    view.x = newX
                    view.y = newY

                    lastX = event.rawX
                    lastY = event.rawY
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val currentX = view.x

                    // 松手后停靠到左侧或右侧边缘
                    val parentWidth = (parent as ViewGroup).width
                    // Compares the view's left edge, not its centre, with half the parent width,
                    // using integer halving. With a 1080 parent, x 539 snaps to 0 and x 540 snaps
                    // to 840 for a 240-wide view.
                    val targetX = if (currentX < parentWidth / 2) {
                        0f
                    } else {
                        parentWidth - view.width.toFloat()
                    }
                    view.animate()
                        .x(targetX)
                        .setDuration(300)
                        .start()
                    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                    // Both axes are measured from the down point, so a drag that ends near where
                    // it started also counts as a click. The click fires while the snap animation
                    // runs.
                    if (Math.abs(event.rawX - startX) < touchSlop && Math.abs(event.rawY - startY) < touchSlop) view.performClick()
                    true
                }

                else -> false
            }
        }
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero. For example, 120 dp at density 2.75 gives 330.
        return (dp * resources.displayMetrics.density).toInt()
    }
}
