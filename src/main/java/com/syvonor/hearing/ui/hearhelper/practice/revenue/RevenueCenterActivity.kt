/*
 * Shows the user's listening-coin and cash balances, lets them pick a withdrawal tier from a
 * three-column grid, and runs the withdrawal to Alipay. On create, the balance is fetched, and
 * updateUI fills the labels and tiers and sets the button state. A valid click asks
 * GetAliBindInfoPresenter for the binding. Code 200 starts Alipay authorization, whose code is
 * bound and then withdrawn. Code 300 goes straight to the withdrawal. selectedAmount is the shared
 * state all these steps read, and the success dialog refetches the balance.
 */
package com.syvonor.hearing.ui.hearhelper.practice.revenue

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.AlipayApi
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.aliauth.AlipayAuthProcessor
import com.syvonor.hearing.aliauth.AlipayAuthResult
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.BindAlipayPresenter
import com.syvonor.hearing.presenter.GetAliBindInfoPresenter
import com.syvonor.hearing.presenter.GetBalancePresenter
import com.syvonor.hearing.presenter.WithdrawPresenter
import com.syvonor.hearing.request.BindAlipayRequest
import com.syvonor.hearing.response.AliBindInfoResponse
import com.syvonor.hearing.response.BalanceData
import com.syvonor.hearing.response.BalanceResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.hearhelper.practice.revenue.adapter.WithdrawAmountAdapter
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.GridSpacingItemDecoration
import com.syvonor.hearing.view.RuleDialogHelper
import com.syvonor.hearing.view.WithdrawSuccessDialogHelper
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityRevenueCenterBinding

class RevenueCenterActivity : BaseActivity(), GetBalancePresenter.Callback,
    GetAliBindInfoPresenter.Callback, BindAlipayPresenter.Callback, WithdrawPresenter.Callback {

    companion object {
        /**
         * Passes an empty bundle, because the screen loads its own balance in onCreate.
         */
        fun startRevenueCenter() {
            ActivityUtils.startActivity(bundleOf(), RevenueCenterActivity::class.java)
        }
    }

    private lateinit var binding: ActivityRevenueCenterBinding
    private lateinit var withdrawAmountAdapter: WithdrawAmountAdapter
    private lateinit var authProcessor: AlipayAuthProcessor

    /**
     * Amount of the tier chosen in the grid, where 0 means none chosen. The button logic, the
     * click guard and withdraw all read it.
     */
    private var selectedAmount: Int? = 0
    private var mBindAliPresenter: BindAlipayPresenter? = null
    private var mGetBindInfoPresenter: GetAliBindInfoPresenter? = null
    private var mWithdrawPresenter:WithdrawPresenter?=null

    /**
     * Created eagerly, unlike the other presenters, because onCreate requests the balance at once
     * and the record rows read its cached response.
     */
    private var mPresenter = GetBalancePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRevenueCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AlipayApi.registerApp(this,"YOUR_ALIPAY_APP_ID")
        initView()
        initAuthProcessor()

        // The adapter must exist before getBalance is requested, because updateUI writes into it
        // when the balance arrives.
        initAdapter()
        initListener()

        // The view is bound before the request so the result callback has a target.
        mPresenter.bindView(this)
        mPresenter.getBalance(UserInfoManager.getUserId().toString())
    }

    private fun initView() {
        binding.topbar.setTitle("我的收益")
            .paint.isFakeBoldText = true;
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnGlobalSingleClickListener {
                onBackPressed()
            }
        binding.topbar.addRightTextButton("规则", R.id.bar_right).setOnGlobalSingleClickListener {
            RuleDialogHelper(this)
                .show(1) {
                }
        }
        binding.rlCoinRecord.setOnGlobalSingleClickListener {
            // Opens the coin record, type 1, with balances from the cached response. Before any
            // response arrives, it passes "0" and "0.00".
            RevenueRecordActivity.startRevenueRecord(
                1,
                (mPresenter.getCachedResponse()?.data?.listeningCoinBalance ?: 0).toString(),
                String.format("%.2f", mPresenter.getCachedResponse()?.data?.cashBalance ?: 0.0)
            )
        }
        binding.rlCashRecord.setOnGlobalSingleClickListener {
            // Same as the coin record but with type 2, the cash record.
            RevenueRecordActivity.startRevenueRecord(
                2,
                (mPresenter.getCachedResponse()?.data?.listeningCoinBalance ?: 0).toString(),
                String.format("%.2f", mPresenter.getCachedResponse()?.data?.cashBalance ?: 0.0)
            )
        }
        binding.btnAlipay.setOnGlobalSingleClickListener {
            // Only ever sets the flag, never clears it. The withdraw click checks this flag as
            // proof that a method was chosen.
            binding.ivSelected.isSelected = true
        }
    }

    private fun initAdapter() {
        withdrawAmountAdapter = WithdrawAmountAdapter()

        val gridLayoutManager = GridLayoutManager(this, 3)

        binding.rvRechargePrice.layoutManager = gridLayoutManager
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_8)
        binding.rvRechargePrice.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing,
                true
            )
        )
        binding.rvRechargePrice.isNestedScrollingEnabled = false
        binding.rvRechargePrice.adapter = withdrawAmountAdapter
        // Stores the tapped tier's amount and re-evaluates the button against the cached balance.
        withdrawAmountAdapter.setOnItemClickListener { withdrawAmount, _ ->
            selectedAmount = withdrawAmount.amount
            updateWithdrawButton()
        }
    }

    private fun initAuthProcessor() {
        // Wires the auth outcomes. Success continues to binding, while an error or a cancel only
        // shows a toast.
        authProcessor = AlipayAuthProcessor(this)
            .onSuccess { authResult ->
                handleAuthSuccess(authResult)
            }
            .onError { errorMsg ->
                handleAuthError(errorMsg)
            }
            .onCancel {
                handleAuthCancel()
            }
    }

    override fun onGetBalanceSuccess(data: BalanceResponse) {
        updateUI(data)
    }

    private fun updateUI(response: BalanceResponse) {
        // Views change only on code 200. Any other code shows the server message, or a fallback
        // when that message is null.
        if (response.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val data = response.data

            // 更新听币收益
            binding.rlCoinRecord.findViewById<TextView>(R.id.tv_title)?.text = "听币收益（个）"

            // 更新听币收益余额
            val tvIncomeCoin = binding.rlCoinRecord.getChildAt(1) as? TextView
            tvIncomeCoin?.text = data.listeningCoinBalance.toString()

            // 更新现金收益
            binding.rlCashRecord.findViewById<TextView>(R.id.tv_title1)?.text = "现金收益（元）"

            // 更新现金收益余额
            val tvCashIncome = binding.rlCashRecord.getChildAt(1) as? TextView
            // Cash is shown with two decimals, for example 12.5 becomes "12.50".
            tvCashIncome?.text = String.format("%.2f", data.cashBalance)

            // 更新提现档位
            withdrawAmountAdapter.setData(data.withdrawAmounts)
            withdrawAmountAdapter.notifyItemChanged(0)

            // 更新提现按钮
            updateWithdrawButton(data)
        } else {
            showToast(response.msg ?: "获取数据失败")
        }
    }

    private fun updateWithdrawButton(data: BalanceData? = null) {
        // Tier clicks pass no data, so the cached response is used. If neither exists, nothing
        // changes.
        val balanceData = data ?: mPresenter.getCachedResponse()?.data
        balanceData?.let {
            // Example with cashBalance 10.0. Picking 5 meets all three checks, so the button is
            // clickable. Picking 20 fails the sufficiency check and lands in the "below tier"
            // branch. Picking nothing (0) leads to the last branch. With a balance of 1.5,
            // isCasheEnough is false, so the second branch is taken whatever the selection.
            val isAmountAboveMinimumAmount = selectedAmount!! >= 2
            val isBalanceSufficient = selectedAmount!! <= it.cashBalance
            val isCasheEnough = it.cashBalance > 2

            // Resets the shared state before a branch sets its own visibility and text.
            binding.btnNoRecharge.visibility = View.GONE
            binding.btnRecharge.text = "立即提现"

            if (isCasheEnough && isAmountAboveMinimumAmount && isBalanceSufficient) {
                // 满足条件，显示可点击按钮样式
                binding.btnRecharge.visibility = View.VISIBLE
                binding.btnNoRecharge.visibility = View.GONE
                binding.btnRecharge.alpha = 1f
                binding.btnRecharge.setOnGlobalSingleClickListener {
                    // Guard against clicks while no tier is chosen.
                    if (selectedAmount == 0) {
                        showToast("请选择提现金额")
                        return@setOnGlobalSingleClickListener
                    }
                    // Alipay must be selected before the binding query runs. The presenter is
                    // created lazily and reused, and its answer arrives in onSuccess.
                    if (binding.ivSelected.isSelected) {
                        selectedAmount?.let { amount ->
                            if (mGetBindInfoPresenter == null) {
                                mGetBindInfoPresenter = GetAliBindInfoPresenter().apply {
                                    bindView(this@RevenueCenterActivity)
                                }
                            }

                            mGetBindInfoPresenter?.getBindInfo("ALIPAY")
                        }
                    } else {
                        showToast("请选择提现方式")
                    }
                }
            } else if (!isCasheEnough || selectedAmount != 0) {
                //余额不足 或 已选档位时显示提示文字
                binding.btnRecharge.visibility = View.GONE
                binding.btnNoRecharge.visibility = View.VISIBLE
                binding.btnNoRecharge.text = "余额低于提现档位"
                binding.btnNoRecharge.setOnGlobalSingleClickListener {
                    showToast("余额低于提现档位")
                }
            } else {
                binding.btnRecharge.visibility = View.GONE
                binding.btnNoRecharge.visibility = View.VISIBLE
                binding.btnNoRecharge.text = "立即提现"
                binding.btnNoRecharge.setOnGlobalSingleClickListener {
                    showToast("请先选择提现金额")
                }
            }


        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShort(message)
    }


    private fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // authProcessor is always initialized in onCreate. The other presenters are nullable
        // because they exist only once their step has run.
        authProcessor.destroy()
        mPresenter.unBindView()
        mGetBindInfoPresenter?.unBindView()
        mBindAliPresenter?.unBindView()
        mWithdrawPresenter?.unBindView()
    }

    override fun onSuccess(data: AliBindInfoResponse) {
        // Code 200 passes the returned data as a string into Alipay authorization, which then
        // binds and withdraws. Code 300 skips authorization and withdraws directly. Any other code
        // ends the flow silently.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            authProcessor.execute(data.data.toString(), true)
        }else if(data.code == 300){
            withdraw()
        }
    }

    private fun withdraw() {
        // Created on the first withdrawal and reused on later ones.
        if (mWithdrawPresenter == null) {
            mWithdrawPresenter = WithdrawPresenter()
            mWithdrawPresenter?.bindView(this)
        }
        // Sends the chosen tier as a string, for example 5 becomes "5".
        mWithdrawPresenter?.withdraw(selectedAmount.toString())
    }

    private fun handleAuthSuccess(authResult: AlipayAuthResult) {
        // 获取授权码
        val authCode = authResult.authCode
        // A missing auth code stops the flow with a toast, so no bind or withdrawal happens.
        if (authCode != null) {
            if (mBindAliPresenter == null) {
                mBindAliPresenter = BindAlipayPresenter().apply {
                    bindView(this@RevenueCenterActivity)
                }
            }
            // The user id is sent with a "uid:" prefix, together with the auth code from Alipay.
            mBindAliPresenter?.bind(BindAlipayRequest("uid:"+UserInfoManager.getUserId(), authCode))
        } else {
            showToast("授权码获取失败")
        }
    }

    private fun handleAuthError(errorMsg: String) {
        showToast(errorMsg)
    }

    private fun handleAuthCancel() {
        showToast("用户取消授权")
    }

    override fun onBindSuccess(data: BaseResponse) {
        // Only a successful bind goes on to the withdrawal. Other codes end the flow without a
        // message.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            withdraw()
        }
    }

    override fun onWithdrawSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Shows the withdrawn amount. The dialog callback refetches the balance, so the
            // labels, tiers and button reflect the new cash balance.
            WithdrawSuccessDialogHelper(this)
                .show(selectedAmount.toString()) {
                    mPresenter.getBalance(UserInfoManager.getUserId().toString())
                }
        }
    }


}
