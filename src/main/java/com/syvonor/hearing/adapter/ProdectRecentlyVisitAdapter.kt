/*
 * Shows a list of products mixed with title rows. Each product row has a selection icon, product
 * details, a click area that opens the product, and a swipe-out delete button behind a
 * confirmation dialog. isTitle picks both the layout and the binding method for a row. Clicks go
 * out through mInterface with the position read at click time, while a confirmed delete goes
 * straight to the hosting ProductCompareActivity. The isEdit flag decides which selection field
 * the icon shows.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareActivity
import com.syvonor.hearing.view.MaterialConfirmationDialog
import uni.UNIBC9BF5E.R

class ProdectRecentlyVisitAdapter : BaseRecyclerAdapter<Product>() {
    /**
     * When true the icon follows isSelect, and when false it follows isSelectDelete.
     */
    private var isEdit: Boolean = true
    var mInterface: ProdectRecentlyVisitInterface? = null

    /**
     * Rebinds every row, so all icons switch to the other selection field at once.
     */
    fun changeEdit(state: Boolean) {
        this.isEdit = state
        notifyDataSetChanged()
    }


    /**
     * Title rows get type 1 and products get type 0, and getItemLayoutId maps these to the tip
     * layout and the product layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isTitle) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val d = getItem(position)!!
        if (d.isTitle) {
            bindTitleView(holder, position, d)
        } else {
            bindNormalView(holder, position, d)
        }
    }

    private fun bindNormalView(holder: CommonHolder, position: Int, d: Product) {
        val imageView = holder.getImage(R.id.img_state)
        if (isEdit) {
            changeStateView(d.isSelect, imageView)
        } else {
            changeStateView(d.isSelectDelete, imageView)
        }
        imageView.setOnGlobalSingleClickListener {
            // The position is read at click time, so it stays correct after rows are added or
            // removed without a rebind.
            mInterface?.itemClick(holder.bindingAdapterPosition)
        }
        // 处理 spuName 去掉 modelName
        val spuName = d.spuName
        val modelName = d.modelName
        // Every occurrence of modelName is removed, and trim drops only leading and trailing
        // spaces: spuName "Brand Series M5" with modelName "M5" becomes "Brand Series". If either
        // is null or empty, spuName is shown as it is, or empty text when it is null.
        val title = if (!spuName.isNullOrEmpty() && !modelName.isNullOrEmpty()) {
            spuName.replace(modelName, "").trim()
        } else {
            spuName ?: ""
        }
        holder.getText(R.id.tv_spuName).text = title
        Glide.with(holder.context).load(d.spuDefaultImg).into(holder.getImage(R.id.iv))
        holder.getText(R.id.tv_catalogName).text = d.modelName
        holder.getText(R.id.tv_series).text = d.catalogName
        holder.getText(R.id.tv_price).text = "￥${d.price}"


        val contentView = holder.getView<View>(R.id.constraint)

        contentView.setOnGlobalSingleClickListener {
            mInterface?.itemJumpToDetailClick(holder.bindingAdapterPosition)
        }

        val swipeLayout = holder.getView<SwipeLayout>(R.id.swipeLayout)
        //拉出模式
        swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        //绑定底层view
        val mainView: ConstraintLayout = holder.getView(R.id.main)
        val btnDelete: View = mainView.findViewById(R.id.btn_delete)
        btnDelete.setOnGlobalSingleClickListener {
            // The position is taken when delete is tapped, not when the dialog is confirmed.
            showDialog(holder.context, holder.absoluteAdapterPosition)
        }
    }

    /**
     * Confirming casts the context to ProductCompareActivity, so this adapter must be shown inside
     * that activity or the cast throws.
     */
    private fun showDialog(context: Context, position: Int) {
        MaterialConfirmationDialog.Builder(context)
            .setTitle("是否要删除此产品？")
            .setNegativeButton("取消") {
            }
            .setPositiveButton("确定") {
                (context as ProductCompareActivity).deleteItem(position)
            }
            .setCancelableOutside(true)
            .build()
            .showDialog(context)
    }

    private fun changeStateView(isSelect: Boolean, img_state: ImageView) {
        if (isSelect) {
            //选中
            img_state.setImageResource(R.drawable.ico_right_rect_select)
        } else {
            img_state.setImageResource(R.drawable.ico_right_rect_unselect)
        }
    }

    /**
     * 标题
     */
    private fun bindTitleView(
        holder: BaseRecyclerAdapter.CommonHolder,
        position: Int,
        d: Product
    ) {
        // With a null titleName the text view is cleared, so a recycled holder shows no earlier title.
        if (d.titleName != null) {
            holder.getText(R.id.tx_tip).text = d.titleName
        } else {
            holder.getText(R.id.tx_tip).text = ""
        }
        // Shows progress as num over allNumm, e.g. 2 and 5 give "2/5".
        holder.getText(R.id.tx_num).text = "${d.num}/${d.allNumm}"
        val swipeLayout = holder.getView<SwipeLayout>(R.id.swipeLayout)
        // Title rows cannot be swiped out. RecyclerView pools holders by view type, so these
        // holders are not reused for product rows.
        swipeLayout.setSwipeEnabled(false)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_product_compare
        } else {
            R.layout.item_product_compare_tip
        }
    }
}
