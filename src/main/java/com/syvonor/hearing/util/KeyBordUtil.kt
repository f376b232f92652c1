/*
 * Reports soft-keyboard show and hide by watching the activity window's visible display height on
 * each global layout pass. The first pass stores a baseline height. Each later change of more than
 * 200 in either direction is reported to the listener as a show or hide with the size of the
 * change, and becomes the new baseline.
 */
package com.syvonor.hearing.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

class KeyBordUtil(activity: Activity) {

    companion object {
        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            // The instance is not returned, but it stays alive because the layout listener added
            // in init captures it and remains attached to the decor view.
            KeyBordUtil(activity).onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private val rootView: View
    /**
     * Zero means no baseline yet, so the first layout pass only records a height and reports
     * nothing.
     */
    private var rootViewVisibleHeight = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight: Int = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // A visible height change of more than 200 px is treated as the soft keyboard showing or hiding
            if (rootViewVisibleHeight - visibleHeight> 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }
}
