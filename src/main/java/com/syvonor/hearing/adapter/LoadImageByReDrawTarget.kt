/*
 * Glide target tied to one ImageView and the post detail adapter; it reads the adapter's
 * mExpandableListView and TAG.
 */
package com.syvonor.hearing.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Sets the loaded image and re-lays out the list so the row takes the image's size.
 */
internal class LoadImageByReDrawTarget(
    private val imageView: ImageView,
    private val adapter: HearGroupPostDetailExpendAdapter
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        // With no list view attached, only a debug line is logged, and the image still shows
        // without a relayout.
        if (adapter.mExpandableListView == null) {
            Log.d(adapter.TAG, "mExpandableListView=null")
        }
        adapter.mExpandableListView?.requestLayout()
    }

    /**
     * Nothing is removed from the view when Glide clears the resource.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
