/*
 * Builds a popup card that points at a target view. It takes its title from the plate at the given
 * index, tints the card, the arrow and the button text with the part's theme colour, and sends a
 * button tap to goToPractice. The view starts invisible. After layout, it measures where the
 * target sits relative to itself, rewrites its constraints so the arrow lines up above or below
 * the target, and then fades in.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.Part
import uni.UNIBC9BF5E.databinding.DialogHearPracticeReviewBinding

class DialogHearPracticeReview @JvmOverloads constructor(
    mContext: Context,
    private val dataIndex: Int,
    private val data: Part,
    private val targetView: View,
    private val mInterface: DialogHearPracticeStartInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {
    private val binding: DialogHearPracticeReviewBinding

    init {
        // Inflating with this as the parent attaches the layout's children directly to this
        // ConstraintLayout, so the ConstraintSet cloned from this later contains imgTriangle and
        // conContent.
        binding = DialogHearPracticeReviewBinding.inflate(LayoutInflater.from(context), this)

        // Stays transparent until alignLayoutToTarget has placed the arrow and card, so the card
        // is never visible at its XML position.
        alpha = 0f

        // dataIndex is used directly as a zero-based index into plates, and a value out of range
        // throws here.
        val plate = data.plates[dataIndex]
        binding.txTop.text = plate.name

        // parseColor throws if themeColor is not a colour string it can parse.
        val themeColor = Color.parseColor(data.themeColor)
        binding.conContent.setBackgroundColor(themeColor)
        binding.imgTriangle.imageTintList = ColorStateList.valueOf(themeColor)

        binding.conContent.setOnGlobalSingleClickListener {
            // 消费点击事件，不做处理
        }
        binding.btn.setTextColor(themeColor)
        binding.btn.setOnGlobalSingleClickListener {
            mInterface.goToPractice()
        }

        alignLayoutToTarget()
    }

    private fun alignLayoutToTarget() {
        // The posted block runs after layout, when view sizes and on-screen positions have been
        // measured.
        post { // 确保 View 已经测量完毕

            // 1. 获取目标 View (View A) 在屏幕上的绝对坐标 (相对于屏幕左上角)
            val targetLocation = IntArray(2)
            targetView.getLocationOnScreen(targetLocation)

            // 2. 获取我们自己这个容器 (View B) 在屏幕上的绝对坐标
            val containerLocation = IntArray(2)
            this.getLocationOnScreen(containerLocation)

            val screenHeight = resources.displayMetrics.heightPixels
            val targetY = targetLocation[1]
            val targetHeight = targetView.height
            val targetWidth = targetView.width
            // 3. 核心数学计算：获取 View A 相对于 View B 实际内容区域的偏移量
            val xOffset = targetLocation[0] - containerLocation[0]
            val yOffset = targetLocation[1] - containerLocation[1]

            fun dp2px(value: Int): Int =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

            // The negative margin makes the card overlap the arrow by 2dp, so no seam shows
            // between them.
            val marginPx = dp2px(-2)
            val contentOffsetPx = dp2px(70)
            val triangleWidth = binding.imgTriangle.width
            val triangleHeight = binding.imgTriangle.height

            val set = ConstraintSet()
            set.clone(this as ConstraintLayout)

            // Drops the vertical anchors from the XML so only the constraints set below decide
            // vertical placement.
            set.clear(binding.imgTriangle.id, ConstraintSet.TOP)
            set.clear(binding.conContent.id, ConstraintSet.TOP)
            // The popup opens upward when the target's top lies below two thirds of the screen
            // height, using integer maths: with heightPixels 2400 the cut is 1600, so targetY 1700
            // opens upward and 1500 opens downward.
            set.clear(binding.conContent.id, ConstraintSet.BOTTOM)

            // 4. 判断方向并动态设置约束
            if (targetY > screenHeight * 2 / 3) {
                // 目标在屏幕下部，向上弹出
                set.setRotation(binding.imgTriangle.id, 180f)

                // Centres the arrow on the target: xOffset 280, target width 100 and arrow width
                // 40 give 280 + 50 - 20 = 310.
                val triangleStart = xOffset + (targetWidth / 2) - triangleWidth / 2

                set.run {
                    connect(binding.imgTriangle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    setMargin(binding.imgTriangle.id, ConstraintSet.START, triangleStart)
                    // The arrow's bottom sits 70dp above the target's top edge.
                    setMargin(binding.imgTriangle.id, ConstraintSet.TOP, yOffset - contentOffsetPx - triangleHeight)

                    // The card hangs above the arrow, so it grows upward from the point of the
                    // arrow.
                    connect(binding.conContent.id, ConstraintSet.BOTTOM, binding.imgTriangle.id, ConstraintSet.TOP)
                    setMargin(binding.conContent.id, ConstraintSet.BOTTOM, marginPx)
                }
            } else {
                // 目标在屏幕上部，向下弹出
                binding.imgTriangle.rotation = 0f

                // 计算目标内容中心点在容器内的 X 左边距
                val triangleStart = xOffset + (targetWidth / 2) - triangleWidth / 2

                set.run {
                    connect(binding.imgTriangle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    setMargin(binding.imgTriangle.id, ConstraintSet.START, triangleStart)
                    // In this branch the arrow's top sits on the target's bottom edge.
                    setMargin(binding.imgTriangle.id, ConstraintSet.TOP, yOffset + targetHeight)

                    // The card hangs below the arrow.
                    connect(binding.conContent.id, ConstraintSet.TOP, binding.imgTriangle.id, ConstraintSet.BOTTOM)
                    setMargin(binding.conContent.id, ConstraintSet.TOP, marginPx)
                }
            }

            // The 180° rotation stored in the set for the upward case takes effect only here.
            set.applyTo(this as ConstraintLayout)
            // Fades in over 150ms once the popup has been positioned.
            animate().alpha(1f).setDuration(150).start()
        }
    }
}
