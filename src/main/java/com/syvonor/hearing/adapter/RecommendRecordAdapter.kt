/*
 * Shows saved recommendation records as a list that mixes date header rows and record rows, chosen
 * by each item's isTitle flag. Record rows list up to three product entries, a selection icon
 * shown only in edit mode, and open and delete actions. Tapping the icon flips the item's own
 * isSelect field and then notifies mInterface. Opening goes through clickGoToProductsRecommand,
 * and deleting goes through the hosting activity.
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
import com.syvonor.hearing.response.GetRecommendInfoResponse
import com.syvonor.hearing.response.GetSpuRecommendResponse
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareRecordActivity
import com.syvonor.hearing.util.getCatalogName
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemProductBrandsRightBinding
import uni.UNIBC9BF5E.databinding.ItemRecommendListMoreBinding

class RecommendRecordAdapter : BaseRecyclerAdapter<GetRecommendInfoResponse>() {
    /**
     * Controls whether the selection icon shows on record rows; it starts true and is changed
     * through changeEdit.
     */
    private var isEdit = true
    @JvmField var mInterface: RecommendRecordInterface? = null
    fun setMInterface(mInterface: RecommendRecordInterface?) {
        this.mInterface = mInterface
    }

    fun changeEdit(state: Boolean) {
        isEdit = state
        // Rebinds every row so that bindNorMalView applies the new icon visibility.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val data = getItem(position)
        if (data.isTitle) {
            bindTitleView(holder, data)
        } else {
            bindNorMalView(holder, data)
        }
    }

    private fun bindNorMalView(holder: CommonHolder, data: GetRecommendInfoResponse) {
        holder.getImage(R.id.img_select_state).apply {
            visibility = if (isEdit) View.VISIBLE else View.GONE
            changeStateView(data.isSelect, this)
            setOnGlobalSingleClickListener {
                // Changes the data item itself, so the selection survives rebinding;
                // notifyItemChanged then redraws the icon through changeStateView before the
                // listener is told.
                data.isSelect = !data.isSelect
                notifyItemChanged(holder.adapterPosition)
                mInterface?.selectClick()
            }
        }
        val linearLayoutCompat = holder.getView(R.id.linearLayout) as LinearLayoutCompat
        // Rows are recycled, so the old product views must be cleared first, or they would pile up
        // across binds.
        linearLayoutCompat.removeAllViews()
        // At most three entries are shown, and a null list adds nothing. Five entries give three
        // rows plus the more row below; two entries give just those two.
        data.spuRecommendDesc?.take(3)?.apply {
            forEach {
                linearLayoutCompat.addView(addChildView(linearLayoutCompat, it))
            }
        }
        // Append a "more" row when the list has more than two entries
        if ((data.spuRecommendDesc?.size ?: 0) > 2) {
            addoreView(linearLayoutCompat)
        }

        // A tap anywhere in the product list passes spuRecommendId as a string; nothing happens if
        // no callback is set.
        linearLayoutCompat.setOnGlobalSingleClickListener {
            clickGoToProductsRecommand?.invoke(data.spuRecommendId.toString())
        }
        // Requires the holder's context to be ProductCompareRecordActivity, which gets the row's
        // current adapter position for its delete dialog.
        holder.getView<View>(R.id.btn_delete).setOnGlobalSingleClickListener {
            (holder.context as ProductCompareRecordActivity).showDelDialog(holder.adapterPosition)
        }
    }

    private fun addoreView(linearLayoutCompat: LinearLayoutCompat){
        ItemRecommendListMoreBinding.inflate(LayoutInflater.from(linearLayoutCompat.context)).apply {
            linearLayoutCompat.addView(root)
        }
    }

    private fun addChildView(
        linearLayoutCompat: LinearLayoutCompat,
        detailData: GetSpuRecommendResponse
    ): View {
        // Joins brand, series and level with spaces, shows the catalog name or empty text when
        // catalogId is null, and prefixes the price with a yuan sign. The return inside apply
        // exits the function with the inflated root.
        ItemProductBrandsRightBinding.inflate(LayoutInflater.from(linearLayoutCompat.context))
            .apply {
                tvSpuName.text =
                    detailData.brandName + " " + detailData.seriesName + " " + detailData.levelName
                tvCatalogName.text = detailData.modelName
                tvSeries.text = detailData.catalogId?.getCatalogName() ?: ""
                tvPrice.text = "￥${detailData.price}"
                Glide.with(linearLayoutCompat.context).load(detailData.spuImage).into(iv)
                swipeLayout.isSwipeEnabled = false
                return root
            }
    }

    private fun changeStateView(isSelect: Boolean, imageView: ImageView) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.ico_right_rect_select)
        } else {
            imageView.setImageResource(R.drawable.ico_right_rect_unselect)
        }
    }

    /**
     * Receives the spuRecommendId of a tapped record; set through setClickGoToProductsRecommand.
     */
    @JvmField var clickGoToProductsRecommand: ((String) -> Unit)? = null
    fun setClickGoToProductsRecommand(clickGoToProductsRecommand: ((String) -> Unit)?) {
        this.clickGoToProductsRecommand = clickGoToProductsRecommand
    }

    private fun bindTitleView(holder: CommonHolder, data: GetRecommendInfoResponse) {
        // formatTimeDisplayGreen runs on createTime as receiver; with no time the label is
        // cleared.
        (holder.getText(R.id.tx_tip)).text = data.createTime?.formatTimeDisplayGreen() ?: ""
        // Header rows can't be swiped.
        holder.getView<View>(R.id.swipeLayout).apply {
            val swipeLayout = this as SwipeLayout
            swipeLayout.isSwipeEnabled = false
        }
    }

    /**
     * Type 0 marks header rows and 1 record rows; getItemLayoutId maps these to the tip and record
     * layouts, so the two methods must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = getItem(position)
        if (bean.isTitle) {
            return 0
        }
        return 1
    }


    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_product_compare_tip
        } else {
            R.layout.item_product_compare_record_normal
        }
    }
}
