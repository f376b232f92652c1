/*
 * Shows comparison records as one flat list that mixes date title rows with record rows, and each
 * item's isTitle flag picks its layout. getItemViewType maps titles to 0 and records to 1,
 * getItemLayoutId turns that into a layout, and onBindViewHolder sends the row to the matching
 * binder. Record rows list up to three compared products inline, add a "more" row when there are
 * extra, and show a select icon in edit mode. Selecting, deleting and opening a record are passed
 * to the ProductCompareRecordInterface given at construction.
 */
package com.syvonor.hearing.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.syvonor.commonlibrary.dialog.formatTimeDisplayGreen
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.CompareDetailVoList
import com.syvonor.hearing.response.GetCompareRecordListResponse
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemProductBrandsRightBinding
import uni.UNIBC9BF5E.databinding.ItemRecommendListMoreBinding

class ProductCompareRecordAdapter(private val mInterface: ProductCompareRecordInterface) :
    BaseRecyclerAdapter<GetCompareRecordListResponse>() {

    /**
     * Starts in edit mode, so select icons show until changeEdit(false) is called.
     */
    private var isEdit = true

    /**
     * Clears every record's selection on any mode change, then rebinds all rows so icon visibility
     * and state match the new mode.
     */
    fun changeEdit(state: Boolean) {
        isEdit = state
        getData()?.let {
            for (record in it){
                record.isSelect =false
            }
        }
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        if (item.isTitle) {
            bindTitleView(holder, item)
        } else {
            bindNorMalView(holder, item)
        }
    }


    private fun bindNorMalView(holder: CommonHolder, data: GetCompareRecordListResponse) {
        // The record layout must contain this view; if it is missing, the forced unwrap throws.
        val imgSelectState = holder.getImage(R.id.img_select_state)!!
        imgSelectState.visibility = if (isEdit) View.VISIBLE else View.GONE
        changeStateView(data.isSelect, imgSelectState)
        imgSelectState.setOnGlobalSingleClickListener {
            data.isSelect = !data.isSelect
            notifyItemChanged(holder.adapterPosition)
            mInterface.selectClick()
        }
        val linearLayout = holder.getView(R.id.linearLayout) as LinearLayoutCompat
        // Rows are recycled, so old children must be removed before this record's products are
        // added, or they would pile up.
        linearLayout.removeAllViews()
        // At most three products are shown; e.g. a record of five shows three children followed by
        // the "more" row added below.
        var listSub = data.spuCompareDetailVoList?.take(3)
        listSub?.let {
            listSub.forEach {detailData->
                linearLayout.addView(addChildView(linearLayout,detailData))
            }

        }

        // Compares the full list size, not the trimmed one; an empty or null list adds nothing.
        if ((data.spuCompareDetailVoList?.size ?: 0) > 3) {
            val binding = ItemRecommendListMoreBinding.inflate(LayoutInflater.from(linearLayout.context))
            linearLayout.addView(binding.root)
        }

        linearLayout.setOnGlobalSingleClickListener {
            mInterface.itemClick(data)
        }

        //删除
        holder.getView<View>(R.id.btn_delete).setOnGlobalSingleClickListener {
            // Passes the position at tap time, so earlier inserts or removals do not point the
            // listener at the wrong row.
            mInterface.delClick(holder.bindingAdapterPosition)
        }
    }

    private fun addChildView(linearLayout: LinearLayoutCompat, detailData: CompareDetailVoList): View {
        val binding = ItemProductBrandsRightBinding.inflate(LayoutInflater.from(linearLayout.context))
        // Removes the model name from the product name so it is not shown twice; e.g. "X Y M1"
        // with model "M1" becomes "X Y".
        val trimmedSpuName = if (!detailData.spuName.isNullOrEmpty() && !detailData.modelName.isNullOrEmpty()) {
            // 如果 spuName 和 modelName 都不为空，使用 replace 然后 trim
            detailData.spuName!!.replace(detailData.modelName!!, "").trim()
        } else {
            // 如果任一为空，则直接使用 spuName，或空字符串
            detailData.spuName ?: ""
        }
        binding.tvSpuName.text = trimmedSpuName
        binding.tvCatalogName.text = detailData.modelName
        binding.tvSeries.text = detailData.categoryName
        binding.tvPrice.text = detailData.price
        Glide.with(linearLayout.context).load(detailData.spuImage).into(binding.iv)
        // Inline children reuse the swipeable product layout, so swiping is turned off to keep
        // them static.
        binding.swipeLayout.setSwipeEnabled(false)
        return binding.root
    }


    private fun changeStateView(isSelect: Boolean, imageView: ImageView) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.ico_right_rect_select)
        } else {
            imageView.setImageResource(R.drawable.ico_right_rect_unselect)
        }
    }

    private fun bindTitleView(holder: CommonHolder, data: GetCompareRecordListResponse) {
        data.spuCompareDate?.let {
            holder.getText(R.id.tx_tip).text = it.formatTimeDisplayGreen()
        }
        val swipeLayout = holder.getView(R.id.swipeLayout) as SwipeLayout
        // Title rows cannot be swiped.
        swipeLayout.setSwipeEnabled(false)
    }

    /**
     * View type 0 comes only from title items; every other type gets the record layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_product_compare_tip
        } else {
            R.layout.item_product_compare_record_normal
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isTitle) {
            0
        } else {
            1
        }
    }
}
