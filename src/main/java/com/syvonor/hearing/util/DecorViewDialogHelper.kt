/*
 * Shows a custom view as an in-window dialog by wrapping it in a full-screen mask FrameLayout and
 * adding that to the activity's android.R.id.content, so no separate Dialog window is created. Two
 * maps keyed by the custom view link each shown view to an optional dismiss callback and, when
 * keyboard adjustment is requested, to its global layout listener. removeDialog detaches both of
 * these along with the views. The keyboard state fields belong to the object, so every dialog
 * shown through it shares them. setOnDismissListener can be called before or after
 * showCustomDialog, because the callback is only read at removal.
 */
package com.syvonor.hearing.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener

object DecorViewDialogHelper {
    // 管理监听器的map
    private val dismissListeners = mutableMapOf<View, () -> Unit>()
    private val layoutListeners = mutableMapOf<View, ViewTreeObserver.OnGlobalLayoutListener>()
    /**
     * Last keyboard state seen by any layout listener; because it lives on the object, all dialogs
     * share it, and the listener changes the margin only when this state differs.
     */
    private var keyboardVisible = false
    private var keyboardHeight = 0
    private var onKeyboardVisibleChanged: ((Boolean, Int) -> Unit)? = null

    fun showCustomDialog(
        activity: Activity,
        customView: View,
        maskColor: Int = Color.parseColor("#80000000"), // 默认半透明黑色
        cancelable: Boolean = true,
        needAdjustForKeyboard: Boolean = false
    ) {
        // 如果customView已经有父视图，先移除
        if (customView.parent != null) {
            // A view that is still attached is treated as shown before: its parent is the old mask
            // and the grandparent is the content frame. The old listener and the old mask are
            // removed before a new mask is built.
            val parent = customView.parent as? ViewGroup
            val grandParent = parent?.parent as? ViewGroup
            layoutListeners.remove(customView)?.let {
                grandParent?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
            grandParent?.removeView(parent)
            parent?.removeView(customView)
        }

        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)

        // 创建全屏容器
        val container = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(maskColor) // 设置遮罩颜色
        }

        // Taps reach this listener only on mask area not covered by the content view; when
        // cancelable is false they do nothing.
        container.setOnGlobalSingleClickListener(onClick = {
            if (cancelable) {
                removeDialog(activity, customView)
            }
        })
        // 对话框内容的布局参数
        val contentLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Reset explicitly because the keyboard listener later mutates this same params object and
        // reassigns it.
        contentLayoutParams.bottomMargin = 0

        if (needAdjustForKeyboard) {
            // 监听键盘变化，键盘弹出时用底部边距抬高内容
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                contentView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = contentView.rootView.height
                val keypadHeight = screenHeight - rect.bottom
                // The keyboard counts as shown when the strip below the visible frame is larger
                // than a quarter of the root height. For example, with root 2400 px and frame
                // bottom 1500, 900 > 600, so the content gets a 900 px bottom margin. A 120 px
                // navigation bar alone (bottom 2280) stays under the threshold.
                val isVisible = keypadHeight > screenHeight * 0.25

                // The margin is also reapplied when the keyboard stays open but changes height;
                // all other layout passes leave the params untouched.
                if (isVisible != keyboardVisible || (isVisible && keypadHeight != keyboardHeight)) {
                    keyboardVisible = isVisible
                    keyboardHeight = keypadHeight
                    contentLayoutParams.bottomMargin = if (isVisible) keypadHeight else 0
                    customView.layoutParams = contentLayoutParams
                }
            }
            // Registered on the content frame's observer, which removeDialog later reaches as the
            // mask container's parent.
            contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            layoutListeners[customView] = layoutListener
        }


        container.addView(customView, contentLayoutParams)
        // The mask is added last, so it draws above everything already in the content frame.
        contentView.addView(container)
    }

    // 设置dismiss监听器
    fun setOnDismissListener(activity: Activity, customView: View, listener: () -> Unit) {
        dismissListeners[customView] = listener
    }

    /**
     * If the view is not attached, container and parentView are null, and only the keyboard
     * hiding, flag clearing and callback steps take effect.
     */
    fun removeDialog(activity: Activity, customView: View) {
        // Read before the views are removed but invoked only after, so the callback runs once the
        // dialog is already gone.
        val listener = dismissListeners[customView]
        hideKeyboard(activity)

        // 1. 获取遮罩容器
        val container = customView.parent as? ViewGroup
        // 2. 获取容器的父布局
        val parentView = container?.parent as? ViewGroup

        // 3. 移除布局监听器（仅当存在时）
        layoutListeners[customView]?.let {
            parentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            layoutListeners.remove(customView)
        }

        parentView?.removeView(container)
        container?.removeView(customView)

        // 4. 清理窗口标志并触发回调
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        listener?.invoke()

        dismissListeners.remove(customView)

        // 在布局变化后触发重绘
        parentView?.let { parent ->
            parent.post {
                // Requests a relayout and shifts the content frame slightly, undoing the shift 10
                // ms later, so the area under the removed mask is redrawn.
                parent.requestLayout()
                parent.invalidate()
                // 强制重绘
                parent.translationX = 0.01f
                parent.postDelayed({
                    parent.translationX = 0f
                }, 10)
            }
        }
    }

    fun changeCancleState(state: Boolean, activity: Activity, customView: View) {
        // Returns without effect when the view is not attached. Otherwise it replaces the mask's
        // click listener, so outside taps dismiss only when state is true, overriding the
        // cancelable value given to showCustomDialog.
        val container = customView.parent as? ViewGroup ?: return
        container.setOnGlobalSingleClickListener(onClick = {
            if (state) removeDialog(activity, customView)
        })
    }

    private fun getNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    @SuppressLint("ServiceCast")
    fun hideKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide the keyboard from.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun Int.dp(activity: Activity): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            activity.resources.displayMetrics
        ).toInt()
    }
}
