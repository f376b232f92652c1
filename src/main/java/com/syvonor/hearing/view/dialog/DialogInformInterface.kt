package com.syvonor.hearing.view.dialog

/**
 * 举报
 */
interface DialogInformInterface {

    /**
     * 举报成功点击
     */
    fun onInformSuccessClick()

    /**
     * 选择了举报原因
     */
    fun onReasonSelected(reason: String)
}
