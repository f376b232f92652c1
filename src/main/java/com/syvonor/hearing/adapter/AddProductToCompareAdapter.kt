/*
 * Binds Product rows for a comparison screen, each showing a selection icon, product details and a
 * swipe-out delete button. The flag that drives the selection icon depends on isEdit, which
 * changeEdit switches before rebinding every row. Taps on the icon pass the Product to mInterface,
 * and taps on the details pass its current list position. The delete button opens a confirmation
 * dialog whose confirm action calls deleteItem on the hosting ProductCompareActivity.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareActivity
import com.syvonor.hearing.view.MaterialConfirmationDialog
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemProductCompareBinding

class AddProductToCompareAdapter(datas: MutableList<Product>) :
    BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_compare, datas) {
    /**
     * Taps on the icon and the details are dropped while this is null, so the host has to assign
     * it for them to do anything.
     */
    var mInterface: AddProductToCompareInterface? = null
    /**
     * Every row is rebound because switching modes changes which flag each icon reads.
     */
    fun changeEdit(state: Boolean) {
        isEdit = state
        notifyDataSetChanged()
    }

    /**
     * Starts true, so icons first reflect isSelect; false makes them reflect isSelectDelete.
     */
    private var isEdit: Boolean = true

    override fun convert(
        holder: BaseViewHolder,
        item: Product
    ) {
        bindNormalView(holder, item)

    }

    private fun bindNormalView(holder: BaseViewHolder, d: Product) {
        // Listeners are reassigned on every bind, so a recycled view always reports the item it
        // currently shows.
        val bind = ItemProductCompareBinding.bind(holder.itemView)
        bind.imgState.apply {
            if (isEdit) {
                changeStateView(d.isSelect, this)
            } else {
                changeStateView(d.isSelectDelete, this)
            }
        }
        bind.imgStateClick.setOnGlobalSingleClickListener{
            mInterface?.itemClick(d)
        }
        bind.detail.apply {
            tvSpuName.text = d.spuName
            Glide.with(context).load(d.spuDefaultImg).into(iv)//图片
            tvCatalogName.text = d.catalogName
            tvSeries.text = d.seriesName//系列
            tvPrice.text = "￥${ d.price}"
            constraint.setOnGlobalSingleClickListener{
               // The position is looked up when the tap happens, so it reflects removals made
               // after binding.
               mInterface?.itemJumpToDetailClick(getItemPosition(d))
            }
            // PullOut slides the hidden delete button in next to the content as the row is swiped.
            swipeLayout.showMode=SwipeLayout.ShowMode.PullOut
        }

        bind.btnDelete.setOnGlobalSingleClickListener{
            // The position is fixed when the button is tapped, and the dialog later uses that
            // value.
            showDialog(context,getItemPosition(d))
        }


    }

    private fun showDialog(
        context: Context,
        adapterPosition: Int
    ) {
        // The confirm handler casts the context to ProductCompareActivity, so this adapter needs
        // that activity as its context; the cancel handler is empty, and tapping outside the
        // dialog is allowed to close it.
        MaterialConfirmationDialog.Builder(context)
            .setTitle("是否要删除此产品？")
            .setNegativeButton("取消") {

            }
            .setPositiveButton(
                "确定"
            ) {
                (context as ProductCompareActivity).deleteItem(adapterPosition)
            }
            .setCancelableOutside(true)
            .build().showDialog(context)
    }


    private fun changeStateView(isSelect: Boolean, imageView: ImageView) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.ico_right_rect_select)
        } else {
            imageView.setImageResource(R.drawable.ico_right_rect_unselect)
        }
    }


}
