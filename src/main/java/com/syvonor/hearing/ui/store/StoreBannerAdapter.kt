/*
 * Banner adapter that loads each banner URL with Glide into the holder's image with rounded
 * corners, and makes a tap open the whole banner list in the previewer at that banner.
 */
package com.syvonor.hearing.ui.store

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class StoreBannerAdapter(private val banners:List<BannerBean>) : BannerImageAdapter<BannerBean>(banners) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data.url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
            .into(holder.imageView)
        // The listener is set again on each bind, so a recycled holder always carries its current
        // item's position.
        holder.imageView.setOnGlobalSingleClickListener(onClick = PreviewBannerAction(banners,position))
    }
}
