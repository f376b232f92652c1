/*
 * Lists discussion topics followed by one extra "add topic" row at the end. getItemCount adds one
 * to the data size, getItemViewType gives the last position type 1, and getItemLayoutId picks the
 * add layout for that type. onBindViewHolder uses the same last-position test to wire the add
 * callback, while other rows show "#title" and report taps through onSelectClick. With empty data
 * the list holds only the add row.
 */
package com.syvonor.hearing.adapter

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetDiscussListResponse
import uni.UNIBC9BF5E.R

class HearSquarePublishPostTopicAdapter(
    private val onSelectClick: (GetDiscussListResponse) -> Unit,
    private val onAddClick: () -> Unit,
): BaseRecyclerAdapter<GetDiscussListResponse>() {
    override fun getItemViewType(position: Int): Int {
        return if(position == itemCount - 1){
            1
        }else {
            0
        }
    }

    // 末尾多出一项“添加话题”
    override fun getItemCount(): Int = getData().size + 1

    override fun getItemLayoutId(viewType: Int): Int {
        return if(viewType == 1){
            R.layout.item_publish_topic_add
        }else{
            R.layout.item_publish_topic
        }
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        // This test must match getItemViewType, so that the add layout is the row that gets the
        // add listener.
        if(position == itemCount - 1){
            holder.getText(R.id.tx) .setOnGlobalSingleClickListener{
                onAddClick()
            }
        }else{
            getItem(position).let { item ->
                holder.getText(R.id.tx).apply {
                    // A null title shows empty text and clears the click listener, so a recycled
                    // row cannot fire an earlier item's selection.
                    item.title?.let { title ->
                        setText("#${title}")
                        setOnGlobalSingleClickListener {
                            onSelectClick(item)
                        }
                    } ?: run {
                        setText("")
                        setOnClickListener(null)
                    }
                }
            }
        }

    }
}
