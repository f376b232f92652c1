/*
 * Configures a Dialog as a sheet anchored to the bottom of the screen with a rounded background,
 * optional enter and exit animation, a dim amount and cancel behaviour. Three variants share the
 * same steps. The first sizes the height to content at full width. The second fixes the height at
 * 90% of the screen height. The third sets the width to 90% of the screen width and adds a bottom
 * gap given in dp.
 */
package com.syvonor.commonlibrary.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

object DialogStyleUtils {

    /**
     * Call this before the dialog's content view is set, because requestWindowFeature fails once
     * content has been added.
     */
    fun setupBottomRoundDialog(
        dialog: Dialog,
        @DrawableRes cornerBgResId: Int,
        dimAmount: Float = 0.5f,
        @StyleRes animationResId: Int = 0,
        canceledOnTouchOutside: Boolean = false,
        cancelable: Boolean = false
    ) {
        dialog.apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setCancelable(cancelable)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // When the dialog has no window yet, the window setup is skipped silently.
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // Zero means no animation, so the window keeps its default animations.
            if (animationResId != 0) {
                setWindowAnimations(animationResId)
            }

            // The window background is cleared first, and the corner drawable is then applied to
            // the decor view. The decor view ends up showing the rounded drawable with nothing
            // behind its corners.
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setBackgroundResource(cornerBgResId)

            // Edits the window's current attributes and then assigns them back, because the window
            // applies attribute changes only when they are set.
            attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                this.dimAmount = dimAmount
            }?.let {
                attributes = it
            }
        }
    }

    /**
     * 底部 Dialog 样式一（高度为屏幕的 90%）
     */
    fun setupBottomRoundDialog09(
        dialog: Dialog,
        @DrawableRes cornerBgResId: Int,
        dimAmount: Float = 0.5f,
        @StyleRes animationResId: Int = 0,
        canceledOnTouchOutside: Boolean = false,
        cancelable: Boolean = false
    ) {
        dialog.apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setCancelable(cancelable)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            if (animationResId != 0) {
                setWindowAnimations(animationResId)
            }

            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setBackgroundResource(cornerBgResId)

            attributes?.apply {
                // The height is 90% of the display height, truncated. For example, 2000px gives
                // 1800px.
                height = (context.resources.displayMetrics.heightPixels * 0.9).toInt()
                width = WindowManager.LayoutParams.MATCH_PARENT
                this.dimAmount = dimAmount
            }?.let {
                attributes = it
            }
        }
    }

    /**
     * 底部 Dialog 样式二（宽度为屏幕的 90%，底部留出间距）
     */
    fun setupBottomRoundDialogWidth09(
        dialog: Dialog,
        @DrawableRes cornerBgResId: Int,
        dimAmount: Float = 0.5f,
        @StyleRes animationResId: Int = 0,
        canceledOnTouchOutside: Boolean = false,
        cancelable: Boolean = false,
        bottomMarginDp: Int =16
    ) {
        dialog.apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setCancelable(cancelable)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        dialog.window?.apply {
            // Converts dp to pixels and truncates. For example, 16dp at density 3.0 gives 48px of
            // bottom padding.
            val bottomPadding = (bottomMarginDp * context.resources.displayMetrics.density).toInt()
            decorView.setPadding(0, 0, 0, bottomPadding)

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            if (animationResId != 0) {
                setWindowAnimations(animationResId)
            }

            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setBackgroundResource(cornerBgResId)

            attributes?.apply {
                // The width is 90% of the display width, truncated. For example, 1080px gives
                // 972px. This overrides the MATCH_PARENT width set by setLayout above, while the
                // height stays WRAP_CONTENT.
                width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                this.dimAmount = dimAmount
            }?.let {
                attributes = it
            }
        }
    }

}
