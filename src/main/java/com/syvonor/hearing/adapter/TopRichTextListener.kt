/*
 * Handles taps inside a post's rich text. An image opens a one-item preview at index 0. A topic is
 * looked up in topData's own discussList and sent to the callback. A long press offers the content
 * of detail for copying.
 */
package com.syvonor.hearing.adapter

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.util.text.RichTextPlusUtilsListener

class TopRichTextListener(
    private val outer: HearGroupPostDetailExpendAdapter,
    private val topData: PostDetailResponse,
    private val holder: HearGroupPostDetailExpendAdapter.TopViewHolder,
    private val detail: PostDetailResponse,
) : RichTextPlusUtilsListener {

    override fun onImageClick(imageUrl: String) {
        ImagePreviewActivity.start(arrayListOf(imageUrl), 0)
    }

    override fun onTopicClick(topic: String) {
        Log.d(outer.TAG, "onTopicClick:点击了话题：$topic")
        // The first topic whose title equals the tapped text wins. With no match nothing happens,
        // and a match with a null id shows a toast.
        topData.discussList?.firstOrNull { topic == it.title }?.let {
            it.id?.let { id ->
                outer.adapterInterface.onTopicClick(it.title.orEmpty(), id)
            } ?: let {
                ToastUtils.showShort("该话题异常")
            }
        }
    }

    override fun onLongClick() {
        // A null content is offered as an empty string.
        outer.showCopyPop(
            holder.itemView.txContent,
            detail.content ?: ""
        )
    }

    override fun onNormalClick() {
    }
}
