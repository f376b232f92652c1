/*
 * Handles taps inside a store evaluation's rich text. An image opens a one-item preview at index
 * 0. A topic is resolved against the adapter's discussList and sent to the callback. A long press
 * offers the evaluation text for copying.
 */
package com.syvonor.hearing.adapter

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.response.GetStoreEvaluateResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.util.RichTextPlusUtilsListener

class StoreCommentTopRichTextListener(
    private val outer: HearGroupPostDetailExpendAdapter,
    private val holder: HearGroupPostDetailExpendAdapter.StoreCommentTopViewHolder,
    private val evaluate: GetStoreEvaluateResponse,
) : RichTextPlusUtilsListener {

    override fun onImageClick(imageUrl: String) {
        ImagePreviewActivity.start(arrayListOf(imageUrl), 0)
    }

    override fun onTopicClick(topic: String) {
        Log.d(outer.TAG, "onTopicClick:点击了话题：$topic")

        // Only the first title match is used. With no match nothing happens, and a match with a
        // null id shows a toast instead.
        outer.discussList?.firstOrNull { topic == it.title }?.let {
            it.id?.let { id ->
                outer.adapterInterface.onTopicClick(it.title!!, id.toInt())
            } ?: let {
                ToastUtils.showShort("该话题异常")
            }
        }
    }

    override fun onLongClick() {
        // A null content is offered as an empty string.
        outer.showCopyPop(
            holder.itemView.txContent,
            evaluate.content ?: ""
        )
    }

    override fun onNormalClick() {
    }
}
