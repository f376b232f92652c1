/*
 * Shows groups of recommended products, one row per Pair: first is the group title and second is
 * its products. Each row builds one child view per product inside a LinearLayoutCompat. A tap on
 * the end icon reports the title and row position to onDelete. A tap on a product reports its
 * brand name, row position, index in the group and the flipped select state to onSelectCallBack,
 * and leaves it to the caller to change the data. updateData then diffs the old list against the
 * new one by title and per-product selectState, replaces the list contents and dispatches the
 * changes to this adapter.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetSpuRecommendResponse
import com.syvonor.hearing.util.getCatalogName

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemProductBrandsRightNoSwipeBinding

/**
 * 双耳选择的适配器
 */
class DoubleEarAdapter(
    private val context: Context,
    private val onDelete: (String, Int) -> Unit,
    internal val onSelectCallBack: (String, Int, Int, Boolean) -> Unit,
) : BaseRecyclerAdapter<Pair<String, List<GetSpuRecommendResponse>>>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_product_recommand
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        holder.getText(R.id.tx_title).text = item.first
        holder.getView<View>(R.id.end_img_click).run {
            // The title is kept in the view tag, so a click reports the title from this view's
            // latest binding.
            setTag(R.id.index, item.first)
            setOnGlobalSingleClickListener {
                // adapterPosition is read at click time, so it reflects moves made after binding.
                onDelete.invoke(it.getTag(R.id.index) as String, holder.adapterPosition)
            }
        }
        holder.getView<View>(R.id.linear).also { linear ->
            (linear as LinearLayoutCompat).removeAllViews()

            item.second.forEachIndexed { index, res ->
                linear.addView(ItemProductBrandsRightNoSwipeBinding.inflate(LayoutInflater.from(holder.context)).run {
                    // For example, brandName "A", seriesName "B" and levelName "C" give "A B C"; a
                    // null part prints as "null".
                    tvSpuName.text = "${res.brandName} ${res.seriesName} ${res.levelName}"
                    tvCatalogName.text = res.modelName
                    tvSeries.text = res.catalogId?.getCatalogName()
                    tvPrice.text = "\uffe5${res.price}"
                    Glide.with(holder.context).load(res.spuImage).into(iv)
                    imgState.run {
                        visibility = View.VISIBLE
                        // The checkbox image mirrors selectState and changes only when the row is
                        // bound again.
                        setImageResource(if (res.selectState) R.drawable.ico_right_rect_select else R.drawable.ico_right_rect_unselect)
                    }
                    constraintRoot.run {
                        setTag(R.id.index, index)
                        setOnGlobalSingleClickListener {
                            // A product with a null brandName ignores taps, because no callback is
                            // made.
                            res.brandName?.let { brandName ->
                                onSelectCallBack(
                                    brandName,
                                    holder.adapterPosition,
                                    it.getTag(R.id.index) as Int,
                                    res.selectState.not()
                                )
                            }
                        }
                    }
                    root
                })
            }
        }
    }

    // 实现DiffUtil的回调接口
    private val diffCallback = object : DiffUtil.ItemCallback<Pair<String, List<GetSpuRecommendResponse>>>() {
        // A group's identity is its title alone.
        override fun areItemsTheSame(oldItem: Pair<String, List<GetSpuRecommendResponse>>, newItem: Pair<String, List<GetSpuRecommendResponse>>): Boolean {
            return oldItem.first == newItem.first
        }

        // Contents match only when the groups have the same size and title and every product pair
        // at the same index has equal selectState; price, image and names are not compared.
        override fun areContentsTheSame(oldItem: Pair<String, List<GetSpuRecommendResponse>>, newItem: Pair<String, List<GetSpuRecommendResponse>>): Boolean {
            // 检查第二个列表的大小是否相同
            if (oldItem.second.size != newItem.second.size) {
                return false
            }
            // 检查标题是否相同
            if (oldItem.first != newItem.first) {
                return false
            }
            // 检查第二个列表的每个元素的选中状态是否相同
            oldItem.second.zip(newItem.second).forEach { (oldRes, newRes) ->
                if (oldRes.selectState != newRes.selectState) {
                    return false
                }
            }
            return true
        }


        // Lists the indices whose selectState differs, or returns null when none differ. For
        // example, old states [true,false,false] and new [true,true,false] give [1]. An old index
        // past the end of the new list compares against null and counts as changed.
        override fun getChangePayload(
            old: Pair<String, List<GetSpuRecommendResponse>>,
            new: Pair<String, List<GetSpuRecommendResponse>>
        ): Any? {
            val changedIndices = mutableListOf<Int>()
            old.second.forEachIndexed { index, oldRes ->
                if (oldRes.selectState != new.second.getOrNull(index)?.selectState) {
                    changedIndices.add(index)
                }
            }
            return if (changedIndices.isNotEmpty()) changedIndices else null
        }
    }

    // 更新数据的方法
    fun updateData(newData: List<Pair<String, List<GetSpuRecommendResponse>>>) {
        // The diff runs while data still holds the old list, which is why clear and addAll come
        // after it.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = data.size
            override fun getNewListSize(): Int = newData.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition].first == newData[newItemPosition].first
            }


            // Titles are not rechecked here, because DiffUtil asks for contents only for pairs
            // whose titles already matched in areItemsTheSame.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = data[oldItemPosition]
                val newItem = newData[newItemPosition]
                if (oldItem.second.size != newItem.second.size) {
                    return false
                }
                oldItem.second.zip(newItem.second).forEach { (oldRes, newRes) ->
                    if (oldRes.selectState != newRes.selectState) {
                        return false
                    }
                }
                return true
            }

            // The payload is the list of changed product indices, computed by diffCallback.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return diffCallback.getChangePayload(data[oldItemPosition], newData[newItemPosition])
            }
        })
        data.clear()
        data.addAll(newData)
        // Dispatching after the swap means any rebind it triggers reads the new data.
        diffResult.dispatchUpdatesTo(this)
    }
}
