/*
 * Click handler that opens the image preview over the whole list, starting at the given position.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.ui.ImagePreviewActivity

internal class LoadImageClickListener(private val imgPath: List<String>, private val position: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        ImagePreviewActivity.start(imgPath, position)
    }

}
