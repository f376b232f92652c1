/*
 * Requests a withdrawal of the given amount and reports the response to the bound view.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

/**
 * 提现到支付宝
 */
class WithdrawPresenter : BasePresenter<WithdrawPresenter.Callback>() {

    fun withdraw(amount: String) {
        // The channel argument is the fixed string ALIPAY, so only the amount varies. The amount
        // string is sent unparsed and is also the key for begin, finish and failure; for example,
        // "50" comes back as "50".
        netExecute.execute(apiDeviceService().withdraw("ALIPAY", amount), object :
            NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, amount)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, amount)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, amount)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onWithdrawSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onWithdrawSuccess(data: BaseResponse)
    }
}
