/*
 * Shows the appeals of one store. The store id arrives in the launch extras, the view model
 * fetches that store's appeals, and the observed list fills the adapter. initView sets up spacing
 * and the adapter, registers the observer, then reads storeId and requests the data. Tapping a row
 * opens NegativeReviewsActivity for that appeal.
 */
package com.syvonor.hearing.ui.store

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.adapter.AppealListAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.itemdecoration.FirstTopSpacingItemDecoration
import com.syvonor.hearing.itemdecoration.LastItemBottomMarginDecoration
import com.syvonor.hearing.viewmodel.NegativeReviewsViewModel
import uni.UNIBC9BF5E.databinding.ActivityAppealListBinding

class AppealListActivity : BaseNewActivity<ActivityAppealListBinding>() {
    private lateinit var storeId: String
    private var mAdapter: AppealListAdapter? = null
    private val model: NegativeReviewsViewModel by viewModels()

    companion object {
        // Starts the screen with storeId as its only extra, which initData later requires to be
        // present.
        fun startAppealListActivity(storeId: String) {
            bundleOf(
                "storeId" to storeId
            ).apply {
                ActivityUtils.startActivity(
                    this, AppealListActivity::class.java
                )
            }
        }
    }

    override fun getViewBinding(): ActivityAppealListBinding {
        return ActivityAppealListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initClick()
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(
            FirstTopSpacingItemDecoration(
                dpToPx(
                    this,
                    16
                )
            )
        )
        recyclerView.addItemDecoration(
            LastItemBottomMarginDecoration(
                dpToPx(this, 16)
            )
        )
        // The cast requires the layout to have already given the RecyclerView a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        RecyclerViewUtil.addSpace(recyclerView, layoutManager, dpToPx(this, 15))
        // The callback reads storeId only when a row is tapped, and initData has set it by then.
        // The appeal's id must be non-null at that point.
        mAdapter = AppealListAdapter { appealsResponse, position ->
            NegativeReviewsActivity.startNegativeReviewsActivity(
                storeId,
                appealsResponse.evaluateId.toString(),
                1,
                appealsResponse.id!!,
                appealsResponse.auditStatus
            )
        }
        recyclerView.adapter = mAdapter

        addObserves()
        initData()
    }

    private fun addObserves() {
        model.appeals.observe(this) {
            // Each emitted list replaces the adapter contents with a mutable copy. The emission
            // must not be null.
            mAdapter?.setNewInstance(it!!.toMutableList())

        }
    }

    private fun initData() {
        // Both the extras bundle and its storeId entry must exist, as startAppealListActivity
        // provides. Otherwise this line throws.
        storeId = intent.extras!!.getString("storeId")!!
        model.getAppealsByStoreId(storeId)
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }
}
