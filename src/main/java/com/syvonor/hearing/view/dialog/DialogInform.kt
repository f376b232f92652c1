/*
 * Lists report reasons fetched by a presenter at construction and acts on the reason the user
 * picks. With type 1 the confirm button submits a report through a second presenter, created
 * lazily; its success closes the dialog and opens the feedback activity. Other types hand the
 * reason straight back through the interface. Detaching unbinds both presenters.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.DialogInformAdapter
import com.syvonor.hearing.presenter.AddReportPresenter
import com.syvonor.hearing.presenter.GetReportReasonPresenter
import com.syvonor.hearing.request.AddReportRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.HearGroupInformBackActivity
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.databinding.DialogInformBinding

/**
 * 举报
 */
class DialogInform @JvmOverloads constructor(
    context: Context,
    private val linkId: String,
    private val content: String,
    private val mInterface: DialogInformInterface,
    private val cateId: Int = 1,
    private val type: Int = 1, // 不为 1 为 选择原因弹窗
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), GetReportReasonPresenter.Callback,
    AddReportPresenter.Callback {
    /**
     * Inflated with no parent, so the root keeps no layout params from its XML; init adds it to
     * this view and sets them.
     */
    private val binding: DialogInformBinding = DialogInformBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until the first confirm with type 1, so only the report path creates and binds
     * it; the safe call on detach relies on this.
     */
    private var mAddReportPresenter: AddReportPresenter? = null
    private val mGetReportReasonPresenter = GetReportReasonPresenter()
    private lateinit var mAdapter: DialogInformAdapter

    init {
        this.addView(binding.root)
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = lp
        initView()
    }

    private fun initView() {
        initData()
        binding.recyclerView.adapter = DialogInformAdapter().also {
            mAdapter = it
        }
        binding.imgClose.setOnGlobalSingleClickListener {
            mInterface.onInformSuccessClick()
        }
        binding.mbtn.setOnGlobalSingleClickListener {
            val selectedData = mAdapter.getSelectedData()
            // A null or empty selection only shows the prompt toast; no request is sent and
            // nothing closes.
            if (selectedData.isNullOrEmpty()) {
                ToastUtils.showShort("请选择举报原因")
                return@setOnGlobalSingleClickListener
            }
            if (type == 1) {
                if (mAddReportPresenter == null) {
                    mAddReportPresenter = AddReportPresenter()
                    mAddReportPresenter!!.bindView(this)
                }
                mAddReportPresenter!!.addReport(
                    AddReportRequest(
                        selectedData,
                        linkId,
                        emptyList(),
                        content,
                        cateId
                    )
                )
            } else {
                // Order: the caller gets the reason first, then the selection is reset, then the
                // close callback runs; no server call is made for this type.
                mInterface.onReasonSelected(selectedData)
                mAdapter.clearSelection()
                mInterface.onInformSuccessClick()
            }
        }
    }

    private fun initData() {
        mGetReportReasonPresenter.bindView(this)
        mGetReportReasonPresenter.getReportReason()
    }

    override fun onGetReportReasonSuccess(data: BaseResultResponse<List<String>>) {
        // Either of the two HttpStatus codes counts as success and replaces the list with result;
        // any other code shows the server message and leaves the list as it was.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mAdapter.setNewData(data.result)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDetachedFromWindow() {
        mGetReportReasonPresenter.unBindView()
        mAddReportPresenter?.unBindView()
        super.onDetachedFromWindow()
    }


    override fun onAddReportSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // On success the selection is cleared before the caller is told to close, then the
            // feedback activity starts; on failure the dialog stays open and keeps its selection.
            mAdapter.clearSelection()
            mInterface.onInformSuccessClick()
            ActivityUtils.startActivity(HearGroupInformBackActivity::class.java)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
}
