/*
 * Shows a withdraw-success dialog built from the recharge-success layout. The amount is formatted
 * into a string resource and colored in place, and the confirm button runs the optional callback
 * and then dismisses. The window width is set once the dialog appears, and the dialog is already
 * showing when show returns it.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogRechargeSuccessBinding

/**
 * 提现成功弹窗帮助类
 */
class WithdrawSuccessDialogHelper(private val context: Context) {

    fun show(
        amount: String = "0.3",
        onConfirm: (() -> Unit)? = null
    ): AlertDialog {
        val binding = DialogRechargeSuccessBinding.inflate(LayoutInflater.from(context))

        // The amount is inserted unchanged, and the coloring step below relies on it appearing
        // verbatim in the result.
        val fullText = context.getString(R.string.withdraw_success_message, amount)
        val spannableString = SpannableStringBuilder(fullText)

        // 找到金额的位置并设置颜色
        val amountIndex = fullText.indexOf(amount)
        // indexOf colors only the first match; if the amount is not found, the text is shown with
        // no color.
        if (amountIndex >= 0) {
            // 使用 coloor_ffff5733 作为金额颜色
            val amountColor = ContextCompat.getColor(context, R.color.coloor_ffff5733)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the amount from
            // taking the color.
            spannableString.setSpan(
                ForegroundColorSpan(amountColor),
                amountIndex,
                amountIndex + amount.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置文案
        binding.tvTitle.text = spannableString

        val dialog = AlertDialog.Builder(context, R.style.CustomDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        // 设置按钮点击事件（使用 setOnGlobalSingleClickListener 防止快速连续点击）
        binding.btnConfirm.setOnGlobalSingleClickListener {
            // onConfirm runs before dismiss, so a callback that throws leaves the dialog open.
            onConfirm?.invoke()
            dialog.dismiss()
        }

        // 设置 Dialog 宽度（屏幕宽度减去两边各 52dp）
        dialog.setOnShowListener {
            val window = dialog.window
            if (window != null) {
                val displayMetrics = context.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                // 52dp 两边，共 104dp
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    104f, // 52 + 52
                    displayMetrics
                ).toInt()
                // Example: at density 3.0 the margin is 312px, so a 1080px-wide screen gives a
                // 768px-wide dialog.
                val width = screenWidth - margin

                val layoutParams = WindowManager.LayoutParams().apply {
                    // copyFrom keeps the window's existing attributes; only width, height and
                    // gravity are overridden.
                    copyFrom(window.attributes)
                    this.width = width
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
                window.attributes = layoutParams
            }
        }

        // Together with setCancelable(false), neither back nor an outside tap closes the dialog,
        // so the button is the only way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }
}
