/*
 * Shows the coin and cash balances passed in by the launcher, plus a list of records under two
 * tabs, coin and cash. currentType decides which presenter loadData calls and which cached list
 * fills the single RecordAdapter. Each success callback caches its own list whatever tab is
 * showing, but it only fills the adapter and toggles the empty view while its own tab is selected.
 * Switching tabs shows the cached list at once and asks again only when that list is empty.
 */
package com.syvonor.hearing.ui.hearhelper.practice.revenue

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.GetCashRecordPresenter
import com.syvonor.hearing.presenter.GetCoinRecordPresenter
import com.syvonor.hearing.response.CoinRecord
import com.syvonor.hearing.response.RecordResponse
import com.syvonor.hearing.ui.hearhelper.practice.revenue.adapter.RecordAdapter
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.RuleDialogHelper
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityRevenueRecordBinding

class RevenueRecordActivity : BaseActivity(), GetCashRecordPresenter.Callback,
    GetCoinRecordPresenter.Callback {

    /**
     * Both callback interfaces declare this member, so Kotlin requires an override that names one
     * parent. Failures from either presenter go to the cash callback's default.
     */
    override fun onFail(errorCode: Any?, message: String?, extra: Any?) {
        super<GetCashRecordPresenter.Callback>.onFail(errorCode, message, extra)
    }

    /**
     * This uses the same parent as onFail, so begin events from both presenters go to the cash
     * callback's default.
     */
    override fun onRequestBegin(request: Any?, tag: Any?) {
        super<GetCashRecordPresenter.Callback>.onRequestBegin(request, tag)
    }

    override fun onRequestFinish(request: Any?, tag: Any?) {
        super<GetCashRecordPresenter.Callback>.onRequestFinish(request, tag)
    }

    private lateinit var binding: ActivityRevenueRecordBinding
    private var mAdapter: RecordAdapter? = null
    private val mCashRecordPresenter = GetCashRecordPresenter()
    private val mCoinRecordPresenter = GetCoinRecordPresenter()

    // 保存两次请求的数据
    private var coinRecordList: List<CoinRecord> = emptyList()
    private var cashRecordList: List<CoinRecord> = emptyList()
    /**
     * Every check in the class compares with 1, so any other value behaves as the cash tab. For
     * example, a from extra of 3 opens the cash tab.
     */
    private var currentType: Int = 1 // 1: 听币记录, 2: 现金记录

    private val COLOR_SELECTED = "#FFFF9840"
    private val COLOR_UNSELECTED = "#FF858585"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRevenueRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mCashRecordPresenter.bindView(this)
        mCoinRecordPresenter.bindView(this)

        // A missing extra gives 1, the coin tab. startRevenueRecord(2, ...) opens on the cash tab.
        currentType = intent.getIntExtra("from", 1)
        val coin = intent.getStringExtra("coin") ?: "0"
        val cash = intent.getStringExtra("cash") ?: "0"

        initTopBar()
        initViews(coin, cash)
        initAdapter()
        initListener()

        updateUI()
        // Only the launch tab's list is fetched here. The other list stays empty until its tab is
        // tapped, and then switchRecordType requests it.
        loadData()
    }

    private fun initViews(coin: String, cash: String) {
        binding.tvCoin.text = coin
        binding.tvCash.text = cash

        if (currentType == 1) {
            binding.tvCoinRecord.setTextColor(Color.parseColor(COLOR_SELECTED))
            binding.tvCashRecord.setTextColor(Color.parseColor(COLOR_UNSELECTED))
        } else {
            binding.tvCashRecord.setTextColor(Color.parseColor(COLOR_SELECTED))
            binding.tvCoinRecord.setTextColor(Color.parseColor(COLOR_UNSELECTED))
        }

        binding.rvRecord.layoutManager = LinearLayoutManager(this)
    }

    private fun initAdapter() {
        // The adapter is built once with the launch type. Later tab switches only replace its rows
        // through setData.
        mAdapter = RecordAdapter(currentType)
        binding.rvRecord.adapter = mAdapter
    }

    private fun initListener() {
        // 听币记录 Tab
        binding.tvCoinRecord.setOnGlobalSingleClickListener {
            // Tapping the tab that is already selected does nothing, so it neither recolors nor
            // refetches.
            if (currentType != 1) {
                currentType = 1
                updateUI()
                switchRecordType()
            }
        }

        // 现金记录 Tab
        binding.tvCashRecord.setOnGlobalSingleClickListener {
            if (currentType != 2) {
                currentType = 2
                updateUI()
                switchRecordType()
            }
        }
    }

    private fun updateUI() {
        if (currentType == 1) {
            binding.tvCoinRecord.setTextColor(Color.parseColor(COLOR_SELECTED))
            binding.tvCashRecord.setTextColor(Color.parseColor(COLOR_UNSELECTED))
        } else {
            binding.tvCashRecord.setTextColor(Color.parseColor(COLOR_SELECTED))
            binding.tvCoinRecord.setTextColor(Color.parseColor(COLOR_UNSELECTED))
        }
    }

    /**
     * Shows the cached list at once. If the list is empty, whether never fetched or returned
     * empty, the empty view appears and a request goes out. So a tab with no records is requested
     * again on every switch to it.
     */
    private fun switchRecordType() {
        // 直接从缓存中获取对应类型的数据
        val targetList = if (currentType == 1) coinRecordList else cashRecordList
        mAdapter?.setData(targetList)

        updateEmptyViewVisibility(targetList.isEmpty())
        // 数据请求（只在数据为空时）
        if (targetList.isEmpty()) {
            loadData()
        }
    }

    /**
     * The user id is sent as a string. The coin result comes back in onGetRecordSuccess and the
     * cash result in onGetCashRecordSuccess.
     */
    private fun loadData() {
        showLoading()
        val userId = UserInfoManager.getUserId().toString()

        if (currentType == 1) {
            mCoinRecordPresenter.getCoinRecord(userId)
        } else {
            mCashRecordPresenter.getCashRecord(userId)
        }
    }
    private fun hideLoading() {
    }

    private fun showLoading() {
    }


    private fun initTopBar() {
        binding.topbar.setTitle("收益记录").paint.isFakeBoldText = true
        val backBtn = binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
        backBtn.setOnGlobalSingleClickListener {
            onBackPressed()
        }
        val rightBtn = binding.topbar.addRightTextButton("说明", R.id.bar_right)
        rightBtn.setOnGlobalSingleClickListener {
            RuleDialogHelper(this).show( type = 2,
                {})
        }

    }

    /**
     * Coin result. On 200 it is cached even if the cash tab is now showing, so a later switch back
     * shows it without a request. Any other code keeps the old cache.
     */
    override fun onGetRecordSuccess(data: RecordResponse) {
        hideLoading()
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            coinRecordList = data.data
            Log.d("Record", "听币数量" + data.data.size)
            if (currentType == 1) {
                mAdapter?.setData(data.data)
                updateEmptyViewVisibility(data.data.isEmpty())
            }
        } else {
            showToast(data.msg)
        }
    }
    /**
     * Keeps exactly one of the empty view and the list visible.
     */
    private fun updateEmptyViewVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.visibility = View.VISIBLE
            binding.rvRecord.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.rvRecord.visibility = View.VISIBLE
        }
    }

    private fun showToast(message: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mCashRecordPresenter.unBindView()
        mCoinRecordPresenter.unBindView()
    }

    /**
     * Cash result, mirroring the coin callback. On 200 it is always cached, but it is shown only
     * while the cash tab is selected.
     */
    override fun onGetCashRecordSuccess(data: RecordResponse) {
        hideLoading()
        Log.d("Record", "现金数量" + data.data.size)
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            cashRecordList = data.data
            if (currentType != 1) {
                mAdapter?.setData(data.data)
                updateEmptyViewVisibility(data.data.isEmpty())
            }
        } else {
            showToast(data.msg)
        }
    }

    companion object {
        /**
         * onCreate reads these extras back: from picks the first tab, and coin and cash fill the
         * balance labels.
         */
        fun startRevenueRecord(from: Int, coin: String, cash: String) {
            ActivityUtils.startActivity(bundleOf("from" to from,"coin" to coin,"cash" to cash),RevenueRecordActivity::class.java)
        }

    }
}
