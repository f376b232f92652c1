/*
 * Shows a pointer bubble anchored to targetView. The init block fills in the text, wires up the
 * clicks and leaves the view invisible. alignLayoutToTarget then waits for layout, measures both
 * views on screen and rebuilds the constraints so the triangle points at the target from above or
 * below. Only after those constraints are applied does the view fade in, so it is never seen at
 * its unpositioned spot. Pressing the button hands control back through mInterface.goToPractice.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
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
import com.syvonor.hearing.util.text.withBold
import uni.UNIBC9BF5E.databinding.DialogHearPracticeWhiteBinding

class DialogHearPracticeWhite @JvmOverloads constructor(
    mContext: Context,
    private val data: Part? = null,
    private val isBox: Boolean = false,
    private val dataIndex: Int = 0,
    private val targetView: View,
    private val mInterface: DialogHearPracticeStartInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {

    //ViewBinding
    private val binding = DialogHearPracticeWhiteBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts fully transparent; the posted positioning step raises alpha to 1 once the
        // constraints are in place.
        alpha = 0f

        binding.txTop.text = SpannableStringBuilder().apply {
            // Non-box mode shows the plate name in bold above a second line of plain text; box
            // mode shows a single bold line.
            if (!isBox) {
                // A null data or plates list yields an empty name; with a non-null list, dataIndex
                // must be a valid index into it.
                append(SpannableString(data?.plates?.get(dataIndex)?.name.orEmpty()).withBold(true))
                append("\n")
                append(SpannableString("完成以上全部等级才可以解锁哦！"))
            } else {
                append(SpannableString("继续努力学习，就能打开这个宝箱啦！").withBold(true))
            }
        }

        // A do-nothing click handler makes the bubble consume taps instead of letting them reach
        // views beneath it.
        binding.conContent.setOnGlobalSingleClickListener { }

        binding.btn.setOnGlobalSingleClickListener { mInterface.goToPractice() }

        alignLayoutToTarget()
    }

    /** 精准定位：三角形从上定位，气泡跟随在后面 */
    private fun alignLayoutToTarget() {
        // Posted so it runs after layout, when getLocationOnScreen and the view sizes return real
        // values rather than zero.
        post {
            val targetLocation = IntArray(2)
            targetView.getLocationOnScreen(targetLocation)

            val selfLocation = IntArray(2)
            getLocationOnScreen(selfLocation)

            val screenHeight = resources.displayMetrics.heightPixels
            val targetY = targetLocation[1]
            val targetHeight = targetView.height
            val targetWidth = targetView.width

            // ✅ 三角形与目标坐标的偏移
            val offsetX = targetLocation[0] - selfLocation[0]
            // These offsets turn the target's screen position into this layout's own coordinates,
            // which is what margins measured from the parent need.
            val offsetY = targetLocation[1] - selfLocation[1]

            // dp 转 px
            val dp2px = { dp: Int ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    resources.displayMetrics
                ).toInt()
            }

            // ✅ dp 间距
            val bubbleGapDp = -4            // 气泡与三角形的间距
            val triangleGapDp = 70          // 三角形与目标控件间距
            val bubbleGapPx = dp2px(bubbleGapDp)
            val triangleGapPx = dp2px(triangleGapDp)

            val triangleWidth = binding.imgTriangle.width
            val triangleHeight = binding.imgTriangle.height

            val set = ConstraintSet()
            set.clone(this)

            // 清除旧约束
            set.clear(binding.imgTriangle.id, ConstraintSet.TOP)
            set.clear(binding.conContent.id, ConstraintSet.TOP)
            set.clear(binding.conContent.id, ConstraintSet.BOTTOM)

            // The threshold uses integer math: with screenHeight 2400 it is 1600, so a target at y
            // 1700 gets the bubble above it and one at 1500 gets it below.
            if (targetY > (screenHeight * 2 / 3)) {
                // ===================== 目标在屏幕下方 1/3 → 显示在上方 =====================

                // ✅ 旋转三角形 180°（向下指）
                set.setRotation(binding.imgTriangle.id, 180f)

                // ✅ 三角形X轴对齐目标中心
                val triangleXOffset = offsetX + targetWidth / 2 - triangleWidth / 2
                // Centers the triangle on the target: offsetX 100, target width 200 and triangle
                // width 40 give a start margin of 100 + 100 - 20 = 180.
                set.connect(binding.imgTriangle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.setMargin(binding.imgTriangle.id, ConstraintSet.START, triangleXOffset)

                // ✅ 三角形位于目标上方（目标Y - 三角高度 - 间距）
                val triangleYOffset = offsetY - triangleGapPx - triangleHeight
                // At density 3 the 70dp gap is 210px, so offsetY 1700 with a triangle height of 30
                // gives a top margin of 1700 - 210 - 30 = 1460, leaving the triangle's bottom
                // 210px above the target.
                set.setMargin(binding.imgTriangle.id, ConstraintSet.TOP, triangleYOffset)

                // ✅ 气泡在三角形上方
                set.connect(binding.conContent.id, ConstraintSet.BOTTOM, binding.imgTriangle.id, ConstraintSet.TOP)
                // The bubble's bottom is chained to the triangle's top, so the content extends
                // upward from the pointer.
                set.setMargin(binding.conContent.id, ConstraintSet.BOTTOM, bubbleGapPx)
            } else {
                // ===================== 否则 → 显示在下方 =====================

                // ✅ 三角形正向（向上）
                binding.imgTriangle.rotation = 0f

                // ✅ 三角形X轴对齐目标中心
                val triangleXOffset = offsetX + targetWidth / 2 - triangleWidth / 2
                set.connect(binding.imgTriangle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.setMargin(binding.imgTriangle.id, ConstraintSet.START, triangleXOffset)

                // ✅ 三角形位于目标下方
                val triangleYOffset = offsetY + targetHeight
                // Below the target the 70dp gap is not used; the triangle's top sits right at the
                // target's bottom edge.
                set.setMargin(binding.imgTriangle.id, ConstraintSet.TOP, triangleYOffset)

                // ✅ 气泡在三角形下方
                set.connect(binding.conContent.id, ConstraintSet.TOP, binding.imgTriangle.id, ConstraintSet.BOTTOM)
                // The same bubble gap as the upper case, now measured from the triangle's bottom
                // to the bubble's top.
                set.setMargin(binding.conContent.id, ConstraintSet.TOP, bubbleGapPx)
            }

            // Replaces the layout's constraints with the cloned set plus the edits made above.
            set.applyTo(this)

            // The 150 ms fade-in starts only after the new constraints are applied.
            animate()
                .alpha(1f)
                .setDuration(150)
                .start()
        }
    }


}
