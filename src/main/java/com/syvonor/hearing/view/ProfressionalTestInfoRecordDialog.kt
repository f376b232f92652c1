/*
 * Shows the signed-in user's hearing sync records in a bottom dialog and lets the user delete,
 * edit or pick one to import. On creation the dialog registers with EventBus and asks
 * GetHearingSyncListPresenter for the list, keyed by the id stored under "UID" in MMKV. The
 * success callback fills the adapter with at most the first ten records. A
 * ReGetHearingSyncListEvent repeats that request. Deletes go through a second presenter that is
 * created on first use, and the row is removed locally once the server confirms. The next button
 * posts the selected record as InputGetHearingSyncListResponseEvent and closes; both presenters
 * and the EventBus registration are released when the dialog leaves the window.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil

import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProfressionalTestInfoRecordAdapter
import com.syvonor.hearing.event.InputGetHearingSyncListResponseEvent
import com.syvonor.hearing.event.ReGetHearingSyncListEvent
import com.syvonor.hearing.itemdecoration.LastItemBottomMarginDecoration
import com.syvonor.hearing.presenter.DeleteHearingSyncByInitialValuationIdsPresenter
import com.syvonor.hearing.presenter.GetHearingSyncListPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogProfessionalTestBeforeInfoRecordBinding

/**
 * @description 档案信息管理
 */
class ProfressionalTestInfoRecordDialog(
    private val context: Context,
    private val selectTwoList: List<String> = emptyList()
) : Dialog(context),
    GetHearingSyncListPresenter.Callback,
    DeleteHearingSyncByInitialValuationIdsPresenter.Callback {
    /**
     * Valid only after onCreate inflates it, which happens before any request is sent, so
     * callbacks can use it.
     */
    private lateinit var binding: DialogProfessionalTestBeforeInfoRecordBinding
    private var mProfressionalTestInfoRecordAdapter: ProfressionalTestInfoRecordAdapter? = null
    private var mGetHearingSyncListPresenter: GetHearingSyncListPresenter? = null

    /**
     * Row index of the record whose delete request was last sent; the delete success callback
     * removes that row.
     */
    private var currentDelPosition: Int? = null
    private var mDeleteArchiveByAudiogramIdPresenter: DeleteHearingSyncByInitialValuationIdsPresenter? = null
    private var userId: String? = null

    /**
     * Row index of the record opened for editing, consumed by the next successful list load.
     */
    private var currentEditPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogStyleUtils.setupBottomRoundDialog(this@ProfressionalTestInfoRecordDialog,
            R.drawable.dialog_bg49, cancelable = false, canceledOnTouchOutside = true)
        binding =
            DialogProfessionalTestBeforeInfoRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDetachedFromWindow, so reload events reach the
        // dialog only between those two points.
        EventBus.getDefault().register(this)
        initData()
        initView()
    }
    /**
     * Runs on an EventBus background thread and only repeats the list request, reusing the
     * presenter and user id set up on the first load.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
     fun refreshDaata(event: ReGetHearingSyncListEvent) {
         initData()
    }
    private fun initData() {
        // The presenter and user id are created once, on the first load, so userId is always
        // assigned before the first request and reused on every reload.
        if (mGetHearingSyncListPresenter == null) {
            mGetHearingSyncListPresenter = GetHearingSyncListPresenter()
            mGetHearingSyncListPresenter!!.bindView(this)
            userId = MMKV.defaultMMKV().getString("UID", "")
        }
        mGetHearingSyncListPresenter!!.getHearingSyncList(BaseRequest(userId!!))
    }

    private fun initView() {
        // The first lambda receives a row position and record id for deletion; the second receives
        // a row position and record for editing.
        mProfressionalTestInfoRecordAdapter = ProfressionalTestInfoRecordAdapter(context,                     { position, id ->
            if (mDeleteArchiveByAudiogramIdPresenter == null) {
                mDeleteArchiveByAudiogramIdPresenter = DeleteHearingSyncByInitialValuationIdsPresenter()
                mDeleteArchiveByAudiogramIdPresenter!!.bindView(this)
            }
            currentDelPosition = position
            mDeleteArchiveByAudiogramIdPresenter!!.deleteHearingSyncByInitialValuationIds(
                id
            )
        },
            { position, item ->
                currentEditPosition= position
                // The stored position lets the next list load scroll back to the edited row.
                ProfressionalTestRecordEditDialog(context,item).show()
            })
        binding.recyclerView.addItemDecoration(
            LastItemBottomMarginDecoration(
               binding.recyclerView.resources.getDimensionPixelSize(
                    cn.garnotia.commonsize.R.dimen.normal_336dp
                )
            )
        )
        binding.recyclerView.adapter = mProfressionalTestInfoRecordAdapter
        // The cast fails unless the RecyclerView already has a LinearLayoutManager, because this
        // code never sets one.
        RecyclerViewUtil.addSpace(
            binding.recyclerView, binding.recyclerView.layoutManager as LinearLayoutManager,
            context.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_39dp)
        )
        initClick()
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                dismiss()
            }

            override fun onRightClick(titleBar: TitleBar) {

            }

        })
        // With nothing selected, a toast asks the user to choose a record and the dialog stays
        // open.
        binding.mbtnNext.setOnGlobalSingleClickListener {
            if (mProfressionalTestInfoRecordAdapter!!.currentSelectPosition == null){
                ToastUtils.showShort("请选择要导入的档案")
                return@setOnGlobalSingleClickListener
            }
            mProfressionalTestInfoRecordAdapter?.apply {
                // The chosen record goes to subscribers of InputGetHearingSyncListResponseEvent
                // before the dialog closes.
                var select = getItem(currentSelectPosition!!) as GetHearingSyncListResponse
                EventBus.getDefault().post(InputGetHearingSyncListResponseEvent(select))
                dismiss()
            }
        }
    }

    override fun onGetHearingSyncListSuccess(data: BaseNewResponse<List<GetHearingSyncListResponse>>) {
        // Either HttpStatus code counts as success; any other code only shows the server message
        // and leaves the list as it was.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Only the first ten records are shown; for example, a response of 15 records displays
            // indices 0 to 9.
            mProfressionalTestInfoRecordAdapter!!.setNewData(
                data.data.take(10)
            )
            // The scroll happens once after an edit, because the position is cleared here and
            // later loads keep the scroll where it is.
            if (currentEditPosition!= null){
                binding.recyclerView.smoothScrollToPosition(currentEditPosition!!)
                currentEditPosition = null
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Kotlin requires these overrides because both callback interfaces declare these members; each
     * one just delegates to the GetHearingSyncListPresenter.Callback version.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super<GetHearingSyncListPresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<GetHearingSyncListPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<GetHearingSyncListPresenter.Callback>.onRequestFinish(presenter, request)
    }

    override fun onDetachedFromWindow() {
        mGetHearingSyncListPresenter?.unBindView()
        // Uses a safe call because the delete presenter is null when no delete was ever requested.
        mDeleteArchiveByAudiogramIdPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun onDeleteHearingSyncByInitialValuationIdsSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            // When no position was recorded, the toast still shows but no row is removed.
            currentDelPosition?.let {
                mProfressionalTestInfoRecordAdapter!!.apply {
                    // Removes the item from the adapter's own list and then calls
                    // notifyItemRemoved, so only that row is updated and the list is not reloaded.
                    this.data.removeAt(it)
                    // The selection follows its record: gone with it, one row up below it.
                    currentSelectPosition = currentSelectPosition?.let { s -> if (s == it) null else if (s > it) s - 1 else s }
                    notifyItemRemoved(it)
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
}
