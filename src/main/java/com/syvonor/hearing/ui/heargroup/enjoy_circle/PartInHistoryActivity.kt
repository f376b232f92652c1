/*
 * Lists the activities the user has taken part in. ActivityListActivity opens it from its title
 * bar's right button. initView builds the adapter and then calls initData, which binds the
 * presenter and requests the history with no parameters. The success callback fills the list only
 * when the response is OK and has data. onDestroy unbinds the presenter.
 */
package com.syvonor.hearing.ui.heargroup.enjoy_circle

import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.adapter.GetPartInHistoryAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.GetActivityHistoryPresenter
import com.syvonor.hearing.response.GetActivityListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.databinding.ActivityPartInHistoryBinding

class PartInHistoryActivity : BaseNewActivity<ActivityPartInHistoryBinding>(),
    GetActivityHistoryPresenter.Callback {
    companion object {
        fun startPartInHistoryActivity() {
            ActivityUtils.startActivity(PartInHistoryActivity::class.java)
        }
    }

    /**
     * This lateinit is assigned in initView before initData starts the request, so the callback
     * never sees it uninitialised.
     */
    private lateinit var mAdapter: GetPartInHistoryAdapter
    private val mGetActivityHistoryPresenter = GetActivityHistoryPresenter()

    override fun getViewBinding(): ActivityPartInHistoryBinding {
        return ActivityPartInHistoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        binding.recyclerView.apply {
            mAdapter = GetPartInHistoryAdapter(this@PartInHistoryActivity)
            // Assumes the layout supplies a LinearLayoutManager, otherwise the cast throws. Rows
            // are spaced 4dp apart.
            RecyclerViewUtil.addSpace(this, layoutManager as LinearLayoutManager, dpToPx(this@PartInHistoryActivity, 4))
            adapter = mAdapter
        }
        initData()
    }

    private fun initData() {
        mGetActivityHistoryPresenter.bindView(this)
        // Binding comes first so the presenter can deliver the result to this activity.
        mGetActivityHistoryPresenter.getActivityHistory()
    }

    override fun onGetActivityHistorySuccess(data: BaseNewResponse<List<GetActivityListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // A null or empty list keeps whatever the adapter already shows, which is empty on
            // first load, instead of clearing it.
            if (data.data != null && data.data.isNotEmpty()) {
                mAdapter.setNewData(data.data)
            }
        } else ToastUtils.showShort(data.msg)
    }

    override fun onDestroy() {
        // Unbinding before super keeps a late response from touching a destroyed activity.
        mGetActivityHistoryPresenter.unBindView()
        super.onDestroy()
    }
}
