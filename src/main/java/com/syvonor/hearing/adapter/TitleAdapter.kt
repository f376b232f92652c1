/*
 * Binds the rows of a product comparison title column: an item flagged isFirstTitle gets a header
 * layout and every other item gets a product row. The header sends its add tap to the constructor
 * callback and its base-state toggle to mInterface. Product rows send pin, delete and open-detail
 * taps to mInterface, along with the row's current position. The adapter only renders the flags
 * isTitleDing and isFirstTitleShoBase and never changes them itself, so the receiver must update
 * the item and rebind the row for a new state to appear.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail

import uni.UNIBC9BF5E.R

class TitleAdapter(
    private val addClick: () -> Unit
) : BaseRecyclerAdapter<GetSpuCompareDeatilDetail>() {

    /**
     * These are the view type values. isFirstTitle, not position, picks the type, so a header
     * could sit at any index.
     */
    var First = 0
        private set
    val Normal = 1

    /**
     * When this is unset, every tap except the header's add button is ignored.
     */
    var mInterface: TitleInterface? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isFirstTitle) {
            First
        } else {
            Normal
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == First) {
            R.layout.table_title_first
        } else {
            R.layout.table_item_title

        }

    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        if (item.isFirstTitle) {
            binFirstView(holder, item)
        } else {
            bindNormalView(holder, item)
        }
    }

    private fun bindNormalView(holder: CommonHolder, data: GetSpuCompareDeatilDetail) {
        val tx_title_left = holder.getText(R.id.tx_left)
        // A pinned row (isTitleDing true) gets the highlight text colour, background tint and a
        // tinted pin icon. Both false and null fall back to the grey style with an untinted icon.
        if (data.isTitleDing == true) {
            tx_title_left.setTextColor(tx_title_left.context.getColor(R.color.color_ffff854d))
            tx_title_left.setBackgroundTintList(ColorStateList.valueOf(tx_title_left.context.getColor(R.color.color_fdf4e9)))

            tx_title_left.setCompoundDrawables(getEndDrawable(tx_title_left.context,R.drawable.ico_ding_un,color = R.color.color_ffff854d),null,null,null)
        } else {
            tx_title_left.setTextColor(tx_title_left.context.getColor(R.color.color_ff676a71))
            tx_title_left.setBackgroundTintList(ColorStateList.valueOf(tx_title_left.context.getColor(R.color.color_fff4f3f8)))

            tx_title_left.setCompoundDrawables(getEndDrawable(tx_title_left.context,R.drawable.ico_ding_un),null,null,null)
        }

        // bindingAdapterPosition is read at tap time, so the index stays correct after rows above
        // it move. It is -1 (RecyclerView.NO_POSITION) if the row has been removed in the
        // meantime.
        tx_title_left.setOnGlobalSingleClickListener {
            mInterface?.changeDingState(
                holder.bindingAdapterPosition, data
            )
        }

        val img = holder.getImage(R.id.img_del)
        // The item is stored as a tag on every bind, so the delete listener reads whichever item
        // is currently bound to this recycled view.
        img.setTag(R.id.txTag1, data)
        img.setOnGlobalSingleClickListener {
            val data = it.getTag(R.id.txTag1) as GetSpuCompareDeatilDetail
            mInterface?.del(
                holder.bindingAdapterPosition, data
            )
        }
        holder.getText(R.id.tx_title).text = data.spuName ?: ""
        holder.getText(R.id.tx_price).text = "指导价：￥${data.price}"
        val root = holder.getView<View>(R.id.conRoot)
        root.setOnGlobalSingleClickListener {
            mInterface?.goToProductDetail(data)
        }
    }

    private fun binFirstView(holder: CommonHolder, data: GetSpuCompareDeatilDetail) {
        val tx_add = holder.getText(R.id.tx_add)
        tx_add.setOnGlobalSingleClickListener {
            addClick()
        }

        val tx_state = holder.getText(R.id.tx_base_state)
        tx_state.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            if (data.isFirstTitleShoBase == true) {
                ContextCompat.getDrawable(holder.context, R.drawable.ico_state_yes)
            } else {
                ContextCompat.getDrawable(holder.context, R.drawable.ico_state_no)
            },
        )
        tx_state.setOnGlobalSingleClickListener {
            mInterface?.changeStateShowBase()
        }
    }
}
