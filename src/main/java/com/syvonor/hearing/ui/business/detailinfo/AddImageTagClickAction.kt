/*
 * Click handler that opens the image preview screen with only this photo's path, starting at index
 * 0.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.view.View
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.ui.ImagePreviewActivity

class AddImageTagClickAction(private val data: PhotoManagerBean) : (View) -> Unit {

    override fun invoke(view: View) {
        ImagePreviewActivity.start(arrayListOf(data.photoPath), 0)
    }

}
