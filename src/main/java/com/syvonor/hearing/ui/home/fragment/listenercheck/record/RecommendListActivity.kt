/*
 * Shows a list of recommendation records that another screen has already left in
 * ProfessionalRecord1Activity.recommendDatas, with edit, select-all and delete support. initView
 * must run in this order: create the adapter, wire the clicks, parse the data, then observe the
 * LiveData. RecommandRecordViewModel holds the edit state, the select-all flag, the list and the
 * IDs waiting to be deleted. Each item's isSelect flag in the adapter is the selection itself.
 * Deletion goes through ProductCompareRecordViewModel, and a successful delete rewrites dataList,
 * which refreshes the adapter.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.RecommendRecordAdapter
import com.syvonor.hearing.adapter.RecommendRecordInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.ProfessionalTestAfter1Activity
import com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.recommand.ProductsRecommandActivity
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.syvonor.hearing.viewmodel.ProductCompareRecordViewModel
import com.syvonor.hearing.viewmodel.RecommandRecordViewModel
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityRecommendListBinding

class RecommendListActivity : BaseNewActivity<ActivityRecommendListBinding>() {

    private val viewModel: RecommandRecordViewModel by viewModels()
    private val removeViewModel: ProductCompareRecordViewModel by viewModels()
    var mRecommendRecordAdapter: RecommendRecordAdapter? = null
    /**
     * Read from the launch extras in initData; used to open product recommendations and the
     * after-test screen.
     */
    private var hearingArchivesId: String? = null
    /**
     * Guards removeCompareRecord so the delete-result observer is attached only once, however many
     * deletions run.
     */
    private var removeViewModelState = false

    override fun getViewBinding(): ActivityRecommendListBinding {
        return ActivityRecommendListBinding.inflate(layoutInflater)
    }

    override fun initView() {

        setViewMarginTopBarStatue(binding.bar)
        mRecommendRecordAdapter = RecommendRecordAdapter().apply {
            setClickGoToProductsRecommand {
                ProductsRecommandActivity.startProductsRecommandActivity(
                    it,
                    hearingArchivesId = hearingArchivesId ?: ""
                )
            }
            setMInterface(object : RecommendRecordInterface {
                override fun selectClick() {
                    // Stays false when the adapter has no data list, so the icon is set to
                    // unselected.
                    var isSelectAllState = false
                    mRecommendRecordAdapter?.data?.let { data ->
                        // an empty list counts as fully selected
                        isSelectAllState = true
                        data.forEach {
                            // The return exits selectClick itself, not just the loop. For example,
                            // with three items and one unselected, the icon shows unselected and
                            // the view model flag is left unchanged.
                            if (!it.isSelect) {
                                changeAllSelectState(false)
                                return
                            }
                        }
                    }
                    // Setting the flag to true fires the isSelectAllState observer, which marks
                    // every item selected and redraws the list.
                    if (isSelectAllState && viewModel.isSelectAllState.value != true) {
                        viewModel.isSelectAllState.value = true
                    }
                    changeAllSelectState(isSelectAllState)
                }

            })
        }
        binding.recyclerView.adapter = mRecommendRecordAdapter
        initClick()
        initData()
        observeData()
    }


    private fun observeData() {
        viewModel.removeCompareRecordData.observe(this) {
            it.state
        }

        viewModel.editState.observe(this) {
            mRecommendRecordAdapter!!.changeEdit(it)
            // INVISIBLE keeps the OK button's space in the layout while editing. The right title
            // switches between the done and edit labels.
            binding.mbtnOk.visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.completeLayout.visibility = if (it) View.VISIBLE else View.GONE
            binding.bar.setRightTitle(if (it) "完成" else "编辑")
        }

        // Every new list, including the filtered one posted after a delete, replaces the adapter
        // data.
        viewModel.dataList.observe(this) {
            mRecommendRecordAdapter!!.setNewData(it)
        }

        // Pushes the flag onto every item's isSelect and redraws the whole list, so select-all and
        // clear-all both go through here.
        viewModel.isSelectAllState.observe(this) {
            changeAllSelectState(it)
            mRecommendRecordAdapter!!.data.forEach { data ->
                data.isSelect = it
            }
            mRecommendRecordAdapter!!.notifyDataSetChanged()
        }

    }

    private fun changeAllSelectState(state: Boolean) {
        if (state) {
            val drawable = getEndDrawable(this, R.drawable.ico_right_rect_select, 16f)
            binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
        } else {
            val drawable = getEndDrawable(this, R.drawable.ico_right_rect_unselect, 16f)
            binding.txAllSelect.setCompoundDrawables(drawable, null, null, null)
        }
    }

    private fun initData() {
        // Throws if the activity was started without extras. Throws too if recommendDatas was not
        // set before this screen opened.
        val extras = intent.extras!!
        // parse Data to need data
        viewModel.parseData(ProfessionalRecord1Activity.recommendDatas!!)
        hearingArchivesId = extras.getString("hearingArchivesId")
    }

    private fun initClick() = binding.run {
        mbtnOk.setOnGlobalSingleClickListener {
            // Opens the after-test screen only when an archives ID exists, but always closes this
            // screen.
            hearingArchivesId?.let {
                ProfessionalTestAfter1Activity.startProfessionalTestAfter1Activity(audiogramId = it)
            }
            finish()
        }
        bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                viewModel.changEditState()
            }

        })
        txAllSelect.setOnGlobalSingleClickListener {
            // postValue delivers the toggled flag later on the main thread. The !! requires the
            // flag to already hold a value.
            viewModel.isSelectAllState.postValue(viewModel.isSelectAllState.value!!.not())
        }
        mbtnDel.setOnGlobalSingleClickListener {
            // Only three cases matter: none, one, or more than one selected. Two selected gives
            // isMore = true and the plural dialog title.
            var selectCount = 0
            mRecommendRecordAdapter!!.data.forEach {
                if (it.isSelect) selectCount++
                if (selectCount > 1) return@forEach
            }
            if (selectCount == 0) return@setOnGlobalSingleClickListener showBottomToastShort("请选择你要删除的记录")

            showDelDialog(isMore = selectCount > 1)
        }
    }

    /**
     * With no ID, collects the IDs of all selected non-title items. With an ID, deletes just that
     * record. In both cases the IDs are mirrored into removeSelectListTmp.
     */
    fun removeCompareRecord(spuRecommendId: String? = null) {
        val ids = arrayListOf<String>()
        if (spuRecommendId == null) {
            viewModel.removeSelectListTmp.clear()
            mRecommendRecordAdapter!!.data.forEach { item ->
                if (!item.isTitle && item.isSelect) {
                    item.spuRecommendId?.let {
                        ids.add(it)
                        viewModel.removeSelectListTmp.add(it)
                    }
                }
            }
        } else {
            ids.add(spuRecommendId)
            viewModel.removeSelectListTmp.add(spuRecommendId)
        }

        removeViewModel.removeSpuRecommendByIds(ids)
        if (!removeViewModelState) {
            removeViewModelState = true
            removeViewModel.removeSpuRecommendByIdsData.observe(this) { bean ->
                if (bean.state) {
                    // On success, keeps every item whose isSelect is false, not just items outside
                    // the deleted IDs, and clears the pending IDs.
                    val dataList = mRecommendRecordAdapter?.data?.filter {
                        !it.isSelect
                    } ?: emptyList()
                    viewModel.dataList.postValue(dataList.toMutableList())
                    viewModel.removeSelectListTmp.clear()

                }
            }
        }

    }

    /**
     * A null adapterPosition means a bulk delete of the selection. Otherwise the item at that
     * position is deleted by its spuRecommendId.
     */
    fun showDelDialog(
        adapterPosition: Int? = null,
        isMore: Boolean = false
    ) {
        MaterialConfirmationDialog.Builder(this)
            .setTitle("是否要删除${if (isMore) "这些" else "此"}记录？")
            .setNegativeButton("取消") {}
            .setPositiveButton("确定") {
                if (adapterPosition == null) removeCompareRecord()
                else removeCompareRecord(mRecommendRecordAdapter!!.getItem(adapterPosition).spuRecommendId)
            }
            .setCancelableOutside(true)
            .build().showDialog(this)
    }

    companion object {
        /**
         * Supplies the hearingArchivesId extra that initData reads back, alongside a type value of
         * 1.
         */
        fun startRecommendListActivity(hearingArchivesId: String? = null) {
            ActivityUtils.startActivity(
                bundleOf(
                    "type" to 1,
                    "hearingArchivesId" to hearingArchivesId
                ), RecommendListActivity::class.java
            )
        }
    }
}
