/*
 * Binds a list of TagsBean into the item_store_comment_tags layout through view binding, showing
 * each tag and its count in a fixed orange style.
 */
package com.syvonor.hearing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemStoreCommentTagsBinding

class StoreTagsCountAdapter (datas:MutableList<TagsBean>):BaseQuickAdapter<TagsBean, BaseViewHolder>(R.layout.item_store_comment_tags,datas) {
    override fun convert(holder: BaseViewHolder, item: TagsBean) {
        // Binds to the already inflated item view on each convert rather than inflating again.
        val binding = ItemStoreCommentTagsBinding.bind(holder.itemView)
        binding.apply {
            binding.qllRoot.setBorderColor(context.getColor(R.color.color_ffff9840))
            tx.apply {
                setTextColor(context.getColor(R.color.color_ffff9840))
                // Tag and count are joined by one space, e.g. tag "Clean" and count 2 give "Clean
                // 2".
                text = item.tag + " "+ item.count
            }

        }
    }
}
