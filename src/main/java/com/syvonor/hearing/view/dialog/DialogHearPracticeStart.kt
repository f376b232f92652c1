/*
 * Builds a popup card anchored to a target view for the part's current plate. The title shows the
 * plate name and a smaller unit-progress tag, and gold and experience rewards are shown as "+n".
 * Everything is tinted with the theme colour, and a button tap calls goToPractice. The popup
 * starts transparent, and a posted layout step measures the target relative to the popup,
 * re-anchors the arrow and card above or below it, then fades the popup in.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.Part
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.text.withSize
import uni.UNIBC9BF5E.databinding.DialogHearPracticeStartBinding

class DialogHearPracticeStart @JvmOverloads constructor(
    mContext: Context,
    private val data: Part,
    private val targetView: View,
    private val mInterface: DialogHearPracticeStartInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {
    private val binding: DialogHearPracticeStartBinding

    init {
        // Passing this as the parent makes the layout's children direct children of this
        // ConstraintLayout, which the ConstraintSet cloned later depends on.
        binding = DialogHearPracticeStartBinding.inflate(LayoutInflater.from(context), this)

        // Hidden until positioned, so the card never flashes at its XML place.
        alpha = 0f

        // currPlate is treated as one-based: currPlate 1 reads plates[0], and currPlate 0 throws.
        val plate = data.plates[data.currPlate - 1]
        binding.txTop.text = SpannableStringBuilder().apply {
            append(SpannableString(plate.name))
            append("  ")
            // The unit number is learnNum + 1, so learnNum 2 with totalNum 10 shows 3 of 10. The
            // tag text is resized to 15dp, converted to pixels.
            append(SpannableString("第${plate.learnNum + 1}/${plate.totalNum}单元").withSize(MachineUtils.dpToPx(15), true))
        }

        // With totalCoin 20, the text reads "+20".
        binding.txGoldValue.text = "+${plate.totalCoin}"
        binding.txExpValue.text = "+${plate.totalExp}"

        // The parsed colour is shared by the card background, the arrow tint and the button text.
        // A string parseColor rejects throws here.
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
        // Runs after layout, so the widths, heights and screen coordinates used below are already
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

            // A negative margin overlaps the card and arrow by 2dp.
            val marginPx = dp2px(-2)
            val contentOffsetPx = dp2px(70)
            val triangleWidth = binding.imgTriangle.width
            val triangleHeight = binding.imgTriangle.height

            val set = ConstraintSet()
            set.clone(this as ConstraintLayout)

            // Clears the XML vertical anchors so the constraints chosen below are the only ones
            // that apply.
            set.clear(binding.imgTriangle.id, ConstraintSet.TOP)
            set.clear(binding.conContent.id, ConstraintSet.TOP)
            // With heightPixels 2400 the integer cut is 1600: a targetY above that opens the popup
            // upward, and any other value opens it downward.
            set.clear(binding.conContent.id, ConstraintSet.BOTTOM)

            // 4. 判断方向并动态设置约束
            if (targetY > screenHeight * 2 / 3) {
                // 目标在屏幕下部，向上弹出
                set.setRotation(binding.imgTriangle.id, 180f)

                // Centres the arrow on the target: with xOffset 280, target width 100 and arrow
                // width 40, the start margin is 310.
                val triangleStart = xOffset + (targetWidth / 2) - triangleWidth / 2

                set.run {
                    connect(binding.imgTriangle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    setMargin(binding.imgTriangle.id, ConstraintSet.START, triangleStart)
                    // The arrow's bottom ends up 70dp above the target's top. With yOffset 800,
                    // arrow height 30 and 70dp equal to 210px, the top margin is 560.
                    setMargin(binding.imgTriangle.id, ConstraintSet.TOP, yOffset - contentOffsetPx - triangleHeight)

                    // The card sits above the arrow, tied to the arrow's top.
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
                    // The arrow's top starts at the target's bottom edge: yOffset 800 plus height
                    // 60 gives 860.
                    setMargin(binding.imgTriangle.id, ConstraintSet.TOP, yOffset + targetHeight)

                    // The card sits below the arrow.
                    connect(binding.conContent.id, ConstraintSet.TOP, binding.imgTriangle.id, ConstraintSet.BOTTOM)
                    setMargin(binding.conContent.id, ConstraintSet.TOP, marginPx)
                }
            }

            // The stored 180° rotation for the upward case is applied here, along with all the
            // margins.
            set.applyTo(this as ConstraintLayout)
            // Fades in over 150ms.
            animate().alpha(1f).setDuration(150).start()
        }
    }
}
