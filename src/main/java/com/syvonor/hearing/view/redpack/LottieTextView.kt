/*
 * Shows a looping Lottie animation under a caption and lets the user drag it within its parent,
 * snapping to the nearer side on release. onTouchEvent handles the whole gesture: the down event
 * records the start point, moves become translation once the finger passes the touch slop, and the
 * up event either becomes a click or calls moveToEdge. The isDragging flag separates a tap from a
 * drag and is cleared on each down, up and cancel.
 */
package com.syvonor.hearing.view.redpack

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.text.withSize

import kotlin.math.abs

import uni.UNIBC9BF5E.databinding.ViewLottieTextBinding

class LottieTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = "LottieTextView"
    // 使用 ViewBinding
    val binding: ViewLottieTextBinding = ViewLottieTextBinding.inflate(LayoutInflater.from(context), this)
    // 引用绑定的组件
    private val lottieView: LottieAnimationView = binding.lottieView
    private val textView: TextView = binding.textView

    // 拖拽相关变量
    private var isDragging = false
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Children are non-clickable so none of them takes the down event, which then falls through to
     * this view; the view itself must be clickable to keep receiving the rest of the gesture.
     */
    init {
        // 1. 确保根 View 自己不吃掉事件（因为我们要接管）
        binding.root.isClickable = false
        binding.root.isFocusable = false

        // 2. 自身可点（但不一定自己处理，主要是为了获取触摸事件）
        isClickable = true
        isFocusable = true
        lottieView.isClickable = false
        lottieView.isFocusable = false
        textView.isClickable = false
        textView.isFocusable = false

        setup("hear_practice/red_pack/red_pack.json","hear_practice/red_pack/images/")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        val rawY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancelling the view's animator stops any snap still running, so a new drag
                // starts from where the view is now.
                isDragging = false
                downX = rawX
                downY = rawY
                lastX = rawX
                lastY = rawY
                // 停止动画
                animate().cancel()
                return true // 关键：DOWN 必须返回 true 以便接收后续 MOVE/UP
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas come from the previous move, but the slop test uses the distance from the
                // down point; since lastX and lastY advance on every move, movement before the
                // move that crosses the slop is never applied.
                val dx = rawX - lastX
                val dy = rawY - lastY

                // 判定拖拽起手
                if (!isDragging && (abs(rawX - downX) > touchSlop || abs(rawY - downY) > touchSlop)) {
                    isDragging = true
                }

                if (isDragging) {
                    translationX += dx
                    translationY += dy
                }
                lastX = rawX
                lastY = rawY
                super.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // >>> 判定点击：必须不是拖拽 <<<
                if (!isDragging) {
                    // A cancel that was not a drag produces no click.
                    if (event.action == MotionEvent.ACTION_UP) performClick()
                } else {
                    moveToEdge()
                }
                isDragging = false
                super.onTouchEvent(event)
                return true
            }
        }

        super.onTouchEvent(event)
        return true
    }
    override fun performClick(): Boolean {
        Log.d(TAG, "performClick: 触发点击")
        return super.performClick()
    }
    /**
     * Only x is animated, so the vertical drop point is kept. Example: a parent 1080 px wide and a
     * view 200 px wide at x 500 give a centre of 600, which is past 540, so the view slides to x
     * 880. Returns without moving when the parent is not a View.
     */
    private fun moveToEdge() {
        val parentView = parent as? View ?: return
        val parentWidth = parentView.width
        val viewWidth = width

        val centerX = x + viewWidth / 2
        val targetX = if (centerX < parentWidth / 2) {
            0f // 吸附左边
        } else {
            (parentWidth - viewWidth).toFloat() // 吸附右边
        }

        animate()
            .x(targetX)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Zero shows a fixed prompt. Any other value, negatives included, shows the amount with a size
     * chosen by range: 5000 gets 10, 50000 gets 9 and 100000 gets 8, each converted by
     * MachineUtils.dpToPx.
     */
    fun setGoldCoin(gold:Int){
        if (gold == 0){
            binding.textView.text = "闯关赚钱"
        }else{
            val largeStr = "领${gold}听币"
            val spanPack = SpannableStringBuilder()
            val size = if (gold < 22222) {
                10 // 大字号
            } else if (gold < 99999) {
                9 // 默认字号
            } else {
                8 // 中字号
            }
            spanPack.append(SpannableString(largeStr).withSize(MachineUtils.dpToPx(size), true))
            // 放到textView中
            binding.textView.text = spanPack
        }
    }


    /**
     * Can be called again to swap the animation; the new one loops forever.
     */
    fun setup(lottieAssetPath:String, imageFolder:String){
        lottieView.setImageAssetsFolder(imageFolder)
        lottieView.setAnimation(lottieAssetPath)
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.playAnimation()
    }
}
