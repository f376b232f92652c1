package com.syvonor.hearing.adapter

import android.content.Context
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import uni.UNIBC9BF5E.R

/**
 * Base of the search result sections (DetailStoreAdapter and its siblings): the rows of one section,
 * followed by a "more" row (view_more) while setHasMore(true), whose tap goes to the
 * MoreClickInterface.
 */
abstract class DetailMoreAdapter<T>(protected val context: Context) : BaseRecyclerAdapter<T>() {
    private var hasMore = false
    private var moreClickInterface: MoreClickInterface? = null

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    fun setMoreClickInterface(moreClickInterface: MoreClickInterface) {
        this.moreClickInterface = moreClickInterface
    }

    abstract fun getRowLayoutId(): Int

    abstract fun bindRow(holder: CommonHolder, item: T)

    override fun getItemCount(): Int = mData.size + if (hasMore) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < mData.size) 0 else 1

    override fun getItemLayoutId(viewType: Int): Int =
        if (viewType == 0) getRowLayoutId() else R.layout.view_more

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            bindRow(holder, getItem(position))
        } else {
            holder.itemView.setOnGlobalSingleClickListener { moreClickInterface?.moreClick() }
        }
    }
}
