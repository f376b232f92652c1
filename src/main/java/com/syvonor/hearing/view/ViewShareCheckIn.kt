/*
 * A custom view that shows a check-in day number in outlined text.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.dpToPx
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ViewShareCheckInBinding

class ViewShareCheckIn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0 ) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate adds the layout's views directly into this view as their parent.
     */
    private val binding: ViewShareCheckInBinding =
        ViewShareCheckInBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Restyles the text on every call: stroke colour, a 5dp stroke converted to pixels, and fill
     * colour. It then shows the number in decimal, so 7 displays as "7".
     */
    fun setDay(day: Int) {
        val tv = binding.strokeTextView
        tv.setStrokeColor(tv.context.getColor(R.color.color_FFFFDCD1))  //描边
        //描边宽度
        tv.setStrokeWidth(
            dpToPx(
                tv.context, 5
            )
        )
        tv.setTextColor(tv.context.getColor(R.color.color_FFFF9233))
        tv.text = day.toString()
    }

}
