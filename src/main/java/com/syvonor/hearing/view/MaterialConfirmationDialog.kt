/*
 * Builds a confirmation dialog fragment from options gathered by its nested Builder. Builder
 * setters store texts, optional button actions, content style and cancel rules, and build() copies
 * them into a new fragment. showDialog then picks a fragment manager from the context and shows
 * the fragment under one fixed tag. onCreateDialog reads the copied fields to fill the inflated
 * layout and sets each button to run its action and then dismiss.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonor.commonlibrary.dialog.pxTodp
import com.syvonor.commonlibrary.dialog.setRadioCorner
import uni.UNIBC9BF5E.R

/**
 * Shown through the Builder only; build() copies every option into these fields after
 * construction. Recreated by the framework (rotation, process restore) it has only the defaults,
 * so it closes itself.
 */
class MaterialConfirmationDialog : DialogFragment() {
    private val TAG = "MaterialConfirmationDialog"
    private var title: String = ""
    private var content: String = ""
    private var negativeButtonText: String = ""
    private var positiveButtonText: String = ""
    private var cancelableOutside: Boolean = true
    private var cancelable: Boolean = true
    private var negativeAction: (() -> Unit)? = null
    private var positiveAction: (() -> Unit)? = null
    private var isShowTvContent: Boolean = false
    private var isShowNativeBtn: Boolean = true
    private var contentSizeRes: Int = 0
    private var contentColorRes: Int = 0
    private var dialogMargin: Int = 0
    private var contentGravity = Gravity.CENTER

    /**
     * Builds the AlertDialog around the custom layout instead of the AlertDialog's own title and
     * buttons, so every text, visibility and style comes from the fields that build() filled.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored copy has lost its texts and actions, so it closes.
        if (savedInstanceState != null) dismiss()
        val builder = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialogTheme)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_confirmation, null)

        val clDialog = view.findViewById<View>(R.id.dialog_main)
        // The rounded corners come from a dimen resource id passed to setRadioCorner on the
        // layout's main container.
        clDialog.setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_45dp)

        view.findViewById<TextView>(R.id.tvTitle).text = title
        val tvContent = view.findViewById<TextView>(R.id.tvContent).apply {
            isVisible = isShowTvContent
            // Zero means no size resource was set, so the normal_28sp dimen is used; otherwise the
            // given dimen resource is read in pixels.
            val contentSize = if (contentSizeRes == 0)
                resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_28sp)
            else
                resources.getDimensionPixelSize(contentSizeRes)
            // Zero keeps the layout's own text color. An unknown or wrong resource id is caught
            // and logged, and the text keeps its existing color.
            if (contentColorRes != 0) {
                try {
                    setTextColor(ContextCompat.getColor(context, contentColorRes))
                } catch (e: Exception) {
                    Log.e(TAG, "content text color 设置错误: ${e.message}")
                }
            }
            gravity = contentGravity
            // The pixel size is passed through pxTodp before it is set as the text size.
            textSize = pxTodp(context, contentSize).toFloat()
            text = content
        }

        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        // The divider is hidden together with the negative button, so setNativeGone() leaves only
        // the positive button.
        btnNegative.isVisible = isShowNativeBtn
        val dividerVertical = view.findViewById<View>(R.id.dividerVertical)
        dividerVertical.isVisible = isShowNativeBtn

        val btnPositive = view.findViewById<Button>(R.id.btnPositive)

        btnNegative.text = negativeButtonText
        btnPositive.text = positiveButtonText

        // The action runs before dismiss, and a button with no action still closes the dialog.
        btnNegative.setOnClickListener {
            Log.d(TAG, "btnNegative")
            negativeAction?.invoke()
            this.dismiss()
        }
        btnPositive.setOnClickListener {
            Log.d(TAG, "btnPositive")
            positiveAction?.invoke()
            this.dismiss()
        }
        val dialog = builder.setView(view).create()
        dialog.setCancelable(cancelable)
        // With cancelable false, this listener also consumes the back key. It returns true for
        // every back event and false for other keys, so other keys go on as usual.
        if (!cancelable) {
            dialog.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK // 等同于 KEY_BACK
            }
        }
        // After setCancelable(false) on the Builder this is false, unless
        // setCancelableOutside(true) was called later.
        dialog.setCanceledOnTouchOutside(cancelableOutside)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 记录屏幕宽度的 75% 及屏幕宽度
        val screenWidth = resources.displayMetrics.widthPixels
        // For example, a 1080 px wide screen gives 810.
        val dialogWidth = (screenWidth * 0.75).toInt()
        Log.d(
            TAG,
            "Window width set to: $dialogWidth\n${resources.displayMetrics.widthPixels}"
        )
        return dialog
    }

    /**
     * 使用 supportFragmentManager 或 parentFragmentManager 显示 DialogFragment
     */
    fun showDialog(context: Context) {
        // A context that is not a FragmentActivity, such as an application context, throws
        // IllegalStateException and nothing is shown.
        val manager = when (context) {
            is FragmentActivity -> context.supportFragmentManager
            is Fragment -> context.parentFragmentManager
            else -> throw IllegalStateException("Context must be FragmentActivity or Fragment")
        }
        // Every instance is shown under the same tag.
        show(manager, "confirmation_dialog")
    }

    /**
     * Starts with empty title and content, the 取消/确定 button texts, the dialog cancelable both by
     * back and by outside touch, and the content hidden.
     */
    class Builder(private val context: Context) {
        private var title: String = ""
        private var content: String = ""
        private var negativeButtonText: String = "取消"
        private var positiveButtonText: String = "确定"
        private var cancelableOutside: Boolean = true
        private var cancelable: Boolean = true
        private var negativeAction: (() -> Unit)? = null
        private var positiveAction: (() -> Unit)? = null
        private var isHowTvContent: Boolean = false
        private var isShowNativeBtn: Boolean = true
        private var contentSize: Int = 0
        private var contentColor: Int = 0
        private var dialogMargin: Int = 0
        private var contentGravity = Gravity.CENTER

        fun setTitle(title: String) = apply {
            this.title = title
        }

        /**
         * content 对齐方式
         */
        fun setContentGravity(gravity: Int) = apply {
            this.contentGravity = gravity
        }

        /**
         * 自定义 content 文字大小（dimen 资源）
         */
        fun setContentSize(sizeRes: Int) = apply {
            this.contentSize = sizeRes
        }

        /**
         * content 颜色
         */
        fun setContentColor(colorRes: Int) = apply {
            this.contentColor = colorRes
        }

        /**
         * The action is optional. Passing none still gives a button that only dismisses.
         */
        fun setNegativeButton(text: String, action: (() -> Unit)? = null) = apply {
            this.negativeButtonText = text
            this.negativeAction = action
        }

        fun setPositiveButton(text: String, action: (() -> Unit)? = null) = apply {
            this.positiveButtonText = text
            this.positiveAction = action
        }

        /**
         * Calling this is the only way to make the content view visible. Without it the content
         * stays hidden, even if a size or color was set.
         */
        fun setContent(text: String) = apply {
            content = text
            isHowTvContent = true
        }

        /**
         * 隐藏取消按钮及分隔线
         */
        fun setNativeGone() = apply {
            isShowNativeBtn = false
        }

        /**
         * This stores the given value as it is. Called after setCancelable(false), it can switch
         * outside-touch cancelling back on.
         */
        fun setCancelableOutside(cancelable: Boolean) = apply {
            if (!cancelable) {
                this.cancelableOutside = false
            } else
                this.cancelableOutside = cancelable
        }

        /**
         * Passing false also turns off outside-touch cancelling, so a later setCancelableOutside
         * call must come after this one to change it.
         */
        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
            if (!cancelable) {
                this.cancelableOutside = false
            }
        }

        /**
         * 设置 dialog 的外边框
         */
        fun setDialogMargin(margin: Int) = apply {
            this.dialogMargin = margin
        }

        /**
         * Each call makes a new fragment with its own copy of the values, so Builder changes after
         * build() don't reach a dialog that is already built. The action lambdas are shared by
         * reference.
         */
        fun build(): MaterialConfirmationDialog {
            val dialog = MaterialConfirmationDialog()
            dialog.title = title
            dialog.content = content
            dialog.negativeButtonText = negativeButtonText
            dialog.positiveButtonText = positiveButtonText
            dialog.cancelableOutside = cancelableOutside
            dialog.cancelable = cancelable
            dialog.negativeAction = negativeAction
            dialog.positiveAction = positiveAction
            dialog.isShowTvContent = isHowTvContent
            dialog.isShowNativeBtn = isShowNativeBtn
            dialog.contentSizeRes = contentSize
            dialog.contentColorRes = contentColor
            dialog.dialogMargin = dialogMargin
            dialog.contentGravity = contentGravity
            return dialog
        }
    }
}
