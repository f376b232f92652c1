/*
 * Binds collected products into one shared row layout, and the isEdit flag switches each row
 * between browsing and selecting. convert always fills the common fields first. It then attaches a
 * row click whose meaning depends on isEdit: open the product detail screen, or flip the item's
 * isSelect flag, report it to mInterface and redraw the row. Deletion and selection changes are
 * handed to the ProductCollectInterface listener, so the adapter itself never removes items.
 */
package com.syvonor.hearing.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.SpuItem
import com.syvonor.hearing.ui.home.fragment.products.ProductDetailActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemProductBrandsRightBinding

class ProductCollectAdapter(datas: MutableList<SpuItem>):
    BaseQuickAdapter<SpuItem, BaseViewHolder>(R.layout.item_product_brands_right, datas) {
    /**
     * Read on each bind, so after changing it the owner must refresh the rows before the new mode
     * shows.
     */
    var isEdit = false
    var mInterface :ProductCollectInterface? =null
    override fun convert(holder: BaseViewHolder, item: SpuItem) {
        val binding = ItemProductBrandsRightBinding.bind(holder.itemView)
        bindCommonView(holder,item,binding)
        if (isEdit){
            bindEditView(holder,item,binding)
        }else{
            bindNormalView(holder,item,binding)
        }
    }

    private fun bindNormalView(holder: BaseViewHolder, item: SpuItem, binding: ItemProductBrandsRightBinding) {
        binding.imgState.visibility = View.GONE
        binding.constraintRoot.setOnGlobalSingleClickListener {
            // Both modelId and spuId must be non-null here; the forced unwrap makes a missing one
            // throw when the row is tapped.
            ProductDetailActivity.startProductDetailActivity(item.modelId!!.toInt(),item.spuId!!.toLong())
        }
    }

    private fun bindEditView(holder: BaseViewHolder, item: SpuItem, binding: ItemProductBrandsRightBinding) {
        binding.imgState.visibility = View.VISIBLE
        binding.constraintRoot.setOnGlobalSingleClickListener {
            item.isSelect = !item.isSelect
            mInterface?.changeSelect(item.isSelect)
            // Redraws at the current adapter position, so only this row rebinds and its select
            // icon flips.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    //修改商品选中状态
    private fun changeStateView(isSelect: Boolean, imageView: ImageView) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.ico_right_rect_select)
        } else {
            imageView.setImageResource(R.drawable.ico_right_rect_unselect)
        }
    }

    private fun bindCommonView(holder: BaseViewHolder, item: SpuItem, binding: ItemProductBrandsRightBinding) {
        //图标
        item.spuImage?.let {
            Glide.with(binding.iv.context).load(it).into(binding.iv)
        }
        //品牌
        val spuName = "${item.brandName} ${item.seriesName} ${item.levelName}"
        binding.tvSpuName.text = spuName
        // The composed name is stored back on the item; e.g. brand A, series B, level C gives "A B
        // C", and any null part prints as "null".
        item.spuName =  spuName
        //名称
        binding.tvCatalogName.text = item.modelName?:""
        //系列
        binding.tvSeries.text = item.categoryName?:""
        //价格
        binding.tvPrice.text = "￥${item.price}"

        // Runs in both modes, so the icon already matches isSelect before bindEditView makes it
        // visible.
        changeStateView(item.isSelect, binding.imgState)
        //删除
        binding.btnDelete.setOnGlobalSingleClickListener {
            // The listener gets the position at tap time and decides how to remove the item.
            mInterface?.delSpu(item,holder.bindingAdapterPosition)
        }
    }
}
