/*
 * Shows recently visited products grouped under title rows and lets the user switch into a
 * selection mode to pick and delete records. initView builds the adapter, wires the clicks and
 * registers the observers, then asks the view model to load the list. The view model holds the
 * edit flag, the select-all state and the list as LiveData. The selection flags live on the
 * Product items themselves and are read back from the adapter when deleting or when recomputing
 * select-all.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.view.View
import androidx.activity.viewModels
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProductVisitRecordAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.syvonor.hearing.viewmodel.ProductVisitRecordViewModel
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductVisitRecordBinding

class ProductVisitRecordActivity: BaseNewActivity<ActivityProductVisitRecordBinding>()  {

    /**
     * Assigned in initView before observe runs, and every observer and click handler reads it, so
     * nothing may use it earlier.
     */
    lateinit var mProductVisitRecordAdapter: ProductVisitRecordAdapter
    private val viewModel: ProductVisitRecordViewModel by viewModels()

    override fun getViewBinding() = ActivityProductVisitRecordBinding.inflate(layoutInflater)


    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        mProductVisitRecordAdapter = ProductVisitRecordAdapter()
        binding.recyclerView.adapter = mProductVisitRecordAdapter
        initClick()
        observe()
        initData()
    }

    private fun initData() {
        viewModel.getRecentlyVisit()
    }

    private fun observe() {
        // When isEdit is true, the right title reads 编辑 and the tip shows, while select-all and
        // delete are hidden. When it is false, the reverse holds.
        viewModel.isEdit.observe(this) { isEdit ->
            binding.bar.setRightTitle(if (isEdit) "编辑" else "保存")
            mProductVisitRecordAdapter.changeEdit(isEdit)
            binding.txTxTip.visibility = if (isEdit) View.VISIBLE else View.GONE
            binding.txAllSelect.visibility = if (!isEdit) View.VISIBLE else View.GONE
            binding.mbtnDel.visibility = if (isEdit) View.GONE else View.VISIBLE
        }

        // The pair carries the select-all flag and whether to push it into every row. With notify
        // false only the icon changes, which changeSelect relies on because it has already set the
        // row flags itself.
        viewModel.isSelectAllState.observe(this) { (allSelect, notify) ->
            changeAllSelectState(allSelect)
            if (notify) {
                mProductVisitRecordAdapter.data.forEach { it.isSelect = allSelect }
                mProductVisitRecordAdapter.notifyDataSetChanged()
            }
        }

        viewModel.recenVisityList.observe(this) { recenVisityList ->
            System.out.println("recenVisityList 数据刷新")
            // A null list leaves the adapter's current data in place.
            if (recenVisityList != null)
                mProductVisitRecordAdapter.setNewData(recenVisityList)
        }
    }

    private fun changeAllSelectState(state: Boolean){
        if(state){
           // The selected or unselected icon is placed in the left compound-drawable slot of the
           // select-all text.
           val drawable = getEndDrawable(this, R.drawable.ico_right_rect_select,16.0f)
            binding.txAllSelect.setCompoundDrawables(drawable,null,null,null)
        }else{
            val drawable = getEndDrawable(this, R.drawable.ico_right_rect_unselect,16.0f)
            binding.txAllSelect.setCompoundDrawables(drawable,null,null,null)
        }
    }


    private fun initClick() {

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // The !! requires isEdit to already hold a value. postValue applies the flip later
                // on the main thread, and the isEdit observer then updates the bar, adapter and
                // buttons.
                viewModel.isEdit.postValue(!viewModel.isEdit.value!!)
            }

        })

        binding.txAllSelect.setOnGlobalSingleClickListener {
            viewModel.setSelectAll()
        }

        binding.mbtnDel.setOnGlobalSingleClickListener {
            // Title rows carry isSelect too, so they are counted. For example, a group title plus
            // its single child gives 2, so isMore is true and the plural title is shown.
            val selectLength = mProductVisitRecordAdapter.data.count { it.isSelect }
            if (selectLength == 0){
                showBottomToastShort("请选择你要删除的记录")
                return@setOnGlobalSingleClickListener
            }

            showDelDialog(isMore = selectLength > 1)
        }

    }

    fun showDelDialog(adapterPosition: Int?=null,isMore:Boolean =false) {

        MaterialConfirmationDialog.Builder(this)
            .setTitle("是否要删除${ if (isMore) "这些" else "此" }产品？")
            .setNegativeButton("取消") {

            }
            .setPositiveButton("确定") {
                // Without a position, remove all selected records
                adapterPosition?.also {
                    // also returns its non-null receiver, so the elvis branch, which removes every
                    // selected record, runs only when no position was passed.
                    viewModel.removeVisitRecord(mProductVisitRecordAdapter.getItem(adapterPosition))
                }?:viewModel.removeVisitRecord()
            }
            .setCancelableOutside(true)
            .build()
            .showDialog(this)
    }


    fun changeSelect(product: Product, adapterPosition: Int) {
        product.isSelect = !product.isSelect
        // Toggling a title copies its new flag to all its children and refreshes the whole list.
        if (product.isTitle){
            product.child?.forEach { it.isSelect = product.isSelect }
            mProductVisitRecordAdapter.notifyDataSetChanged()
        }else{
                // Find the group title above this item and sync its selection with its children
                for (i in (adapterPosition-1).downTo(0)) {
                    val item = mProductVisitRecordAdapter.getItem(i)
                    // A title counts as selected only when every child is. For example, selecting
                    // the last unselected child turns it on, and unselecting any child turns it
                    // off. A null child list gives false. If no title lies above the row, no row
                    // is refreshed.
                    if (item.isTitle) {
                        item.isSelect = item.child?.all { it.isSelect } ?: false
                        mProductVisitRecordAdapter.notifyItemChanged(i)
                        mProductVisitRecordAdapter.notifyItemChanged(adapterPosition)
                        break
                    }
                }
        }
        // Recomputed over all rows, titles included, and pushed without rewriting the row flags.
        viewModel.updateSelectAllStateSilently(mProductVisitRecordAdapter.data.all { it.isSelect })
    }


}
