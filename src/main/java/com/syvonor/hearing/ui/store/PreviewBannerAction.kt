/*
 * Click action that opens the image previewer over all banner URLs, starting at the clicked
 * banner.
 */
package com.syvonor.hearing.ui.store

import android.view.View
import com.syvonor.hearing.bean.BannerBean
import com.syvonor.hearing.ui.ImagePreviewActivity

class PreviewBannerAction(private val banners: List<BannerBean>,private val position: Int):(View)->Unit {
    override fun invoke(view: View) {
        // The mapped list keeps banner order, so position still points at the clicked image.
        ImagePreviewActivity.start(banners.map { banner -> banner.url }, position)
    }

}
