/*
 * Shows the signed-in user's feedback history as a single list. onCreate reads the UID from MMKV,
 * binds the presenter, builds the list and then requests the data. onDataSuccess fills the adapter
 * or shows a toast. With no stored UID the screen closes at once, and the presenter is unbound in
 * onDestroy.
 */
package com.syvonor.hearing.ui.my.feedback

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.FeedbackListAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.GetFeedListPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.FeedbackListResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityFeedbackHistoryBinding

class FeedBackListActivity : BaseActivity(), GetFeedListPresenter.Callback {
    private lateinit var binding: ActivityFeedbackHistoryBinding
    private val getFeedListPresenter = GetFeedListPresenter()
    private lateinit var adapter: FeedbackListAdapter
    /**
     * Stays null when MMKV holds no UID, and loadData then closes the screen.
     */
    private var uid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        uid = MMKV.defaultMMKV().getString("UID", null)
        // Bound before loadData so the presenter has a view to call back.
        getFeedListPresenter.bindView(this)
        initViews()
        setupTopBar()
        loadData()
    }

    private fun initViews() {
        adapter = FeedbackListAdapter(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FeedBackListActivity)
            adapter = this@FeedBackListActivity.adapter
        }
    }

    private fun setupTopBar() {
        binding.topbar
            .addLeftImageButton(
                R.mipmap.ic_back,
                R.id.bar_left
            )
            .setOnClickListener { finish() }
        binding.topbar.setTitle("反馈历史")
    }

    private fun loadData() {
        // A null uid finishes the activity instead of sending a request.
        uid?.let {
            val request = BaseRequest(it)
            getFeedListPresenter.getList(request)
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        getFeedListPresenter.unBindView()
    }

    override fun onDataSuccess(data: FeedbackListResponse) {
        // Either of two HttpStatus codes counts as success. An empty result only shows a toast and
        // leaves the adapter unchanged.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            if (data.rows.isNotEmpty()) {
                adapter.updateData(data.rows)
            } else {
                ToastUtils.showShort("暂无反馈记录")
            }
        } else {
            // Falls back to a fixed message when the server returns no msg.
            ToastUtils.showShort(data.msg ?: "获取反馈列表失败")
        }
    }
}
