package com.syvonor.hearing.util.to_bitmp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * 分享图: renders a view that is not on screen into a bitmap.
 */
object ShareBitmapUtils {

    /**
     * An unlaid view is first measured at the screen width and its own height, then drawn.
     */
    fun createBitmapFromView(view: View): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val screenWidth = view.resources.displayMetrics.widthPixels
            view.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
