/*
 * Builds dialogs whose window shows a given view at its wrapped size on a transparent background.
 * showCustomDialog keeps its latest dialog in the shared alertDialog field. disMissDialog later
 * closes whatever that field holds, after a one-second delay and with a toast. showLoadingDialog
 * returns its dialog without storing it, so the caller has to dismiss that one.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils

class AppDialog {

    companion object {
        /**
         * Holds only the most recent custom dialog; showing another one overwrites the reference
         * without dismissing the earlier dialog.
         */
        var alertDialog: AlertDialog? = null
        fun showCustomDialog(
            context: Context,
            root: View,
            cancelable: Boolean = true,
            gravity: Int = Gravity.BOTTOM
        ): AlertDialog {
            alertDialog = AlertDialog.Builder(context).setCancelable(cancelable)
                .setOnDismissListener { if (alertDialog === it) alertDialog = null }
                .show()
            // The content is set after show(), which replaces the dialog's default layout in its
            // window.
            val window = alertDialog!!.window
            window?.apply {
                setContentView(root)

                //设置对话框对齐方式
                val layoutParams = attributes
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = layoutParams
                // With the default Gravity.BOTTOM, the dialog sits at the lower edge of the
                // screen.
                setGravity(gravity)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return alertDialog!!
        }

        fun disMissDialog() {
            // The block runs on the main thread one second later, whatever thread calls this. Any
            // custom dialog shown during that second is the one that gets closed.
            Handler(Looper.getMainLooper()).postDelayed({
                ToastUtils.showLong("成功")
                alertDialog?.dismiss()
                alertDialog = null
            }, 1000)
        }

        fun showLoadingDialog(context: Context, root: View): AlertDialog {
            val dialog = AlertDialog.Builder(context).setCancelable(true).show()
            val window = dialog.window
            window?.apply {
                setContentView(root)
                //设置对话框尺寸
                val layoutParams = attributes
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // horizontalMargin is a fraction of the screen width, so 0.1 means ten percent.
                layoutParams.horizontalMargin = 0.1f
                attributes = layoutParams
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return dialog
        }
    }
}
