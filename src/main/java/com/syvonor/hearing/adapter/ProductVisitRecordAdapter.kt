/*
 * Lists visited products as a mix of date title rows and product rows, chosen by each item's
 * `isTitle` flag through `getItemViewType` and `getItemLayoutId`. One `isEdit` flag switches
 * between browsing and selecting. When it is false, check icons are shown and row clicks go to
 * `ProductVisitRecordActivity.changeSelect`. When it is true, the icons are hidden and product
 * clicks open `ProductDetailActivity`. Click handlers cast the holder's context to
 * `ProductVisitRecordActivity`, so the adapter only works inside that screen.
 */
package com.syvonor.hearing.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.syvonor.commonlibrary.dialog.formatTimeDisplayGreen
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.ui.home.fragment.products.ProductDetailActivity
import com.syvonor.hearing.ui.home.fragment.products.ProductVisitRecordActivity

import uni.UNIBC9BF5E.R

class ProductVisitRecordAdapter :
    BaseRecyclerAdapter<Product>() {

    /**
     * True means browse mode with check icons hidden. Selection mode is the false state.
     */
    private var isEdit = true


    fun changeEdit(state: Boolean) {
        isEdit = state
        // A full rebind is needed because icon visibility is read from `isEdit` only at bind time.
        // The click listeners read it when clicked.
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


    private fun bindNorMalView(holder: CommonHolder, data: Product) {
        val stateView = holder.getImage(R.id.img_state)
        // The icon appears only in selection mode, that is, when `isEdit` is false.
        stateView.visibility = if (!isEdit) View.VISIBLE else View.GONE
        changeStateView(data.isSelect, stateView)
        (holder.getView(R.id.constraint_root) as ConstraintLayout).setOnGlobalSingleClickListener {
            if (!isEdit) {
                (holder.context as ProductVisitRecordActivity).changeSelect(data, holder.adapterPosition)
            } else {
                // Passes `modelId` and `spuId` as the bundle keys for the detail screen.
                val bundle = bundleOf(
                    "modelId" to data.modelId, "spuId" to data.spuId,
                )
                ActivityUtils.startActivity(bundle, ProductDetailActivity::class.java)
            }
        }
        // The three parts are joined with single spaces and missing parts become empty. For
        // example, brand "A", a null series and level "L" give "A  L".
        var spuName = (data.brandName ?: "") +" "+ (data.seriesName ?: "") +" "+ (data.levelName ?: "")
        holder.getText(R.id.tv_spuName).text = spuName
        holder.getText(R.id.tv_catalogName).text = data.modelName ?: ""
        holder.getText(R.id.tv_series).text = data.catalogName ?: ""
        // A null price shows an empty text instead of the yen sign alone.
        holder.getText(R.id.tv_price).text = data.price?.let { "￥$it" } ?: ""
        data.spuDefaultImg?.let { url ->
            Glide.with(holder.context).load(url).into(holder.getImage(R.id.iv))
        }
        // `adapterPosition` is read at click time, so it reflects the row's current position even
        // if items moved after binding.
        holder.getView<View>(R.id.btn_delete).setOnGlobalSingleClickListener{
            (holder.context as ProductVisitRecordActivity).showDelDialog(holder.adapterPosition)
        }
    }

    private fun changeStateView(isSelect: Boolean, image: ImageView) {
        if (isSelect) {
            image.setImageResource(R.drawable.ico_right_rect_select)
        } else {
            image.setImageResource(R.drawable.ico_right_rect_unselect)
        }
    }


    private fun bindTitleView(holder: CommonHolder, data: Product) {
        // Swiping is disabled so a title row cannot reveal the delete button.
        data.titleName?.let { holder.getText(R.id.tx_tip).text = it.formatTimeDisplayGreen() }
        (holder.getView(R.id.swipeLayout) as SwipeLayout).setSwipeEnabled(false)
        (holder.getView<View>(R.id.constraint_root)).setOnGlobalSingleClickListener {
            // In browse mode a click on a title row does nothing.
            if (!isEdit) {
                (holder.context as ProductVisitRecordActivity).changeSelect(data, holder.adapterPosition)
            }
        }
        val stateView = holder.getImage(R.id.img_state)
        stateView.visibility = if (isEdit) View.GONE else View.VISIBLE
        changeStateView(data.isSelect, stateView)
    }


    //区分title与内容
    override fun getItemViewType(position: Int): Int {
        // 0 marks a title row and 1 a product row, and `getItemLayoutId` maps these same two
        // values to layouts.
        return if (getItem(position).isTitle) 0 else 1
    }


    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_product_visit_record_title
        } else {
            R.layout.item_product_brands_right
        }
    }
}
