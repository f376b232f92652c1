/*
 * Click handler that opens the image preview showing only this one image.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.ui.ImagePreviewActivity

internal class LoadImageByReDrawClickListener(private val imgPath: String) : (View) -> Unit {
    override fun invoke(it: View) {
        ImagePreviewActivity.start(listOf(imgPath), 0)
    }

}
