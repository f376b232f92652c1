/*
 * Shows a user's hearing records one day at a time in a RecyclerView. The view model's date list
 * decides which day is shown, and that day's record list fills a mutable list shared with the
 * adapter. The arrows and the date-picker dialog move currentPosition through the date list and
 * request that day's records. The records observer then refills the list and starts background
 * audio preloading. Rename and delete go through dialogs that save a row position or record id
 * before calling the view model; the status observers use that saved state when a result of 1 or 2
 * arrives, then reset the status to 0.
 */
package com.syvonor.hearing.ui.hearhelper

import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.KeyBoardUtils
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.adapter.HearRecordAdapter
import com.syvonor.hearing.adapter.HearRecordAdapterInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.response.GetHearingRecordListResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.view.dialog.DialogCommentInput
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.view.dialog.DialogHearDateSelect
import com.syvonor.hearing.view.dialog.DialogHearDateSelectInterface
import com.syvonor.hearing.viewmodel.VoiceToTextViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.ActivityHearRecordBinding

class HearRecordActivity : BaseNewActivity<ActivityHearRecordBinding>() {
    private val model: VoiceToTextViewModel by viewModels()

    /**
     * This is the same list instance handed to the adapter, so observers change it in place and
     * then notify the adapter instead of supplying a new list.
     */
    private val datas: MutableList<GetHearingRecordListResponse> = mutableListOf()
    /**
     * Holds one entry of the date list, or is empty when the date list is empty.
     */
    private var currentSelectDate: String = ""
    private lateinit var mAdapter: HearRecordAdapter

    var mDialogCommnetInputBinding: DialogCommentInput? = null

    private var mDelDialog: DialogConfirmationNewView? = null

    private var mDialogHearDateSelect: DialogHearDateSelect? = null

    /**
     * Set to -1 when the date list is empty, which makes both arrow checks fail.
     */
    private var currentPosition = 0 //当前选中的日期在日期里表的位置

    /**
     * Cleared to -1 after a rename result of 1 or 2; the success branch locates the row by
     * renameRecordId, not by this position.
     */
    private var currEditPositoin: Int = -1
    /**
     * The title sent with the latest rename request, applied to the list only when status 1
     * arrives.
     */
    var newEditTitleString: String = ""
    private var renameRecordId: String? = null

    /**
     * Adapter position captured when delete is clicked; removeAt uses it once the delete succeeds.
     */
    private var currDelPositoin: Int = -1

    override fun getViewBinding(): ActivityHearRecordBinding {
        return ActivityHearRecordBinding.inflate(layoutInflater)
    }

    /**
     * The adapter must exist before the observers are registered and data is requested, because
     * the records observer calls mAdapter.notifyDataSetChanged.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.imgBack)
        initClick()
        initRecyclerView()
        MyApplication.instance.audioPlayer.setValidationContext(this)
        addObserves()
        getData()
    }

    private fun initClick() {
        binding.imgLeft.setOnGlobalSingleClickListener { _ ->
            if (currentPosition > 0) {
                currentPosition -= 1
                // With three dates and currentPosition 2, a click moves to index 1 and loads that
                // date; at index 0 a toast is shown instead.
                currentSelectDate = model.getRecordDateByUidData.value!![currentPosition]
                binding.txTime.text = CurrentTimeUtil.convertDateToString2(currentSelectDate)
                model.getHearingRecordList(currentSelectDate)
            } else {
                ToastUtils.showShort("没有更多数据了")
            }
        }

        binding.imgRight.setOnGlobalSingleClickListener { _ ->
            if (currentPosition < model.getRecordDateByUidData.value!!.size - 1) {
                currentPosition += 1
                currentSelectDate = model.getRecordDateByUidData.value!![currentPosition]
                binding.txTime.text = CurrentTimeUtil.convertDateToString2(currentSelectDate)
                model.getHearingRecordList(currentSelectDate)
            } else {
                ToastUtils.showShort("没有更多数据了")
            }
        }

        binding.txTime.setOnGlobalSingleClickListener {
            showDialogHearDateSelect()
        }

        binding.imgBack.setOnGlobalSingleClickListener {
            finish()
        }

    }

    private fun addObserves() {
        // 观察录音列表数据
        model.getHearingRecordListData.observe(this) { recordList ->
            datas.clear()
            datas.addAll(recordList)

            // 预加载所有有效的音频URL
            val audioUrls = recordList
                .filter { !it.recordFileUrl.isNullOrEmpty() }
                .map { it.recordFileUrl!! }
            if (audioUrls.isNotEmpty()) {
                // Preloading runs on the Default dispatcher in lifecycleScope, so it stays off the
                // main thread and is cancelled when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Default) {
                    MyApplication.instance.audioPlayer.preloadAudiosWithValidation(
                        audioUrls = audioUrls,
                        context = this@HearRecordActivity,
                        onProgress = { current, total, progress ->
                            // 预加载进度回调
                            Log.d("Preload", "预加载进度: $current/$progress (总共${total}个URL)")
                        },
                        onValidationProgress = { current, total, url, result ->
                            // 验证进度回调
                            Log.d("Preload", "验证进度: $current/$total, 当前: $url, 结果: ${result.message}")
                            if (!result.isValid) {
                                Log.w("Preload", "URL验证失败: $url, 原因: ${result.message}")
                            }
                        },
                        onAllPrepared = {
                            Log.d("Preload", "所有有效音频预加载完成")
                        },
                        onValidationComplete = { validUrls ->
                            Log.d("Preload", "验证完成，有效URL: ${validUrls.size}/${audioUrls.size}")
                        }
                    )
                }
            }


            // Called after every refill, so the whole list is redrawn even when only one URL
            // changed.
            mAdapter.notifyDataSetChanged()
        }

        // 观察日期列表数据
        model.getRecordDateByUidData.observe(this) { dateList ->
            if (dateList.size > 0) {
                // The last date is chosen as the starting day. For example, with dates [a, b, c]
                // this loads c and sets currentPosition to 2.
                model.getHearingRecordList(dateList.last())
                currentSelectDate = dateList.last()
                binding.txTime.text =
                    CurrentTimeUtil.convertDateToString2(currentSelectDate)
                currentPosition = dateList.size - 1
            } else {
                ToastUtils.showShort("暂无记录")
                currentPosition = -1
                currentSelectDate = ""
                binding.txTime.text = CurrentTimeUtil.getCurrentDateChinese()
            }
        }

        // 观察修改录音名称数据
        model.updateHearingRecorsNameData.observe(this) { status ->
            when (status) {
                1 -> {
                    // The response only carries a status code, so the title saved when the request
                    // was sent is applied to the row whose record id matches, if it is still shown.
                    val renamedIndex = datas.indexOfFirst { it.translationRecordId.toString() == renameRecordId }
                    if (renamedIndex >= 0) {
                        mAdapter.getItem(renamedIndex).recordTitle = newEditTitleString
                        mAdapter.notifyItemChanged(renamedIndex)
                    }
                    ToastUtils.showShort("修改成功")
                    currEditPositoin = -1
                    // Resetting to 0 stops this branch from running again when LiveData redelivers
                    // its last value to an observer, for example after recreation.
                    model.updateHearingRecorsNameData.postValue(0)
                }

                // On failure the title in the list is left as it was; only the edit position is
                // cleared.
                2 -> {
                    currEditPositoin = -1
                    model.updateHearingRecorsNameData.postValue(0)
                }
            }
        }

        // 观察删除录音数据
        model.removeHearingRecordData.observe(this) { status ->
            when (status) {
                1 -> {
                    // The position comes from the delete click, so it points to the right row only
                    // if the list was not refilled in between.
                    mAdapter.removeAt(currDelPositoin)
                    ToastUtils.showShort("删除成功")
                    currDelPositoin = -1
                    model.removeHearingRecordData.postValue(0)
                }

                2 -> {
                    currDelPositoin = -1
                    // Posting 0 here also keeps a redelivered failure status from being handled
                    // twice.
                    model.removeHearingRecordData.postValue(0)
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter reads and removes from datas directly, so its contents and the activity's
        // list stay the same object.
        mAdapter = HearRecordAdapter(datas, object : HearRecordAdapterInterface {
            override fun onEditClick(
                item: GetHearingRecordListResponse,
                bindingAdapterPosition: Int
            ) {
                // The position of the row being edited is kept.
                currEditPositoin = bindingAdapterPosition
                showDialogCommnetInputBinding(item)
                // The dialog field is non-null here because showDialogCommnetInputBinding has just
                // created or reused it.
                KeyBoardUtils.getInstant().openKeybord(mDialogCommnetInputBinding!!.editTextView, this@HearRecordActivity)
            }

            override fun onDelClick(
                item: GetHearingRecordListResponse,
                bindingAdapterPosition: Int
            ) {
                currDelPositoin = bindingAdapterPosition
                showDelDialog(item)
            }
        })

        val recyclerView = binding.recyclerView
        // The cast assumes the layout gives the RecyclerView a LinearLayoutManager; 11 dp is
        // converted to pixels for the gap between rows.
        RecyclerViewUtil.addSpace(
            recyclerView,
            (recyclerView.layoutManager as LinearLayoutManager),
            dpToPx(this@HearRecordActivity, 11)
        )
        recyclerView.adapter = mAdapter
    }

    private fun getData() {
        model.getRecordDateByUid()
    }

    private fun showDialogHearDateSelect() {
        // When the view model has no grouped dates yet, a toast is shown and no dialog opens.
        val mDates = model.dates ?: run {
            ToastUtils.showShort("暂无数据")
            return
        }

        // Picks the first month group whose yearMonth is a prefix of the selected date; the result
        // is -1 when none matches.
        val defaultIndicator = mDates.indexOfFirst {
            currentSelectDate.startsWith(it.yearMonth)
        }

        val modelWeakReference = WeakReference(model)
        val select = DialogHearDateSelect(
            this@HearRecordActivity, mDates, modelWeakReference,
            object : DialogHearDateSelectInterface {
                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(this@HearRecordActivity, mDialogHearDateSelect!!)
                }

                override fun selectDate(dateString: String) {
                    // Syncing currentPosition with the chosen date lets the arrows continue from
                    // it; it becomes -1 if the date is not in the list.
                    currentPosition =
                        model.getRecordDateByUidData.value!!.indexOfFirst { it == dateString }
                    currentSelectDate = dateString
                    binding.txTime.text =
                        CurrentTimeUtil.convertDateToString2(currentSelectDate)
                    model.getHearingRecordList(dateString)
                    DecorViewDialogHelper.removeDialog(this@HearRecordActivity, mDialogHearDateSelect!!)
                }
            }
        )

        // Stored before the dialog is shown, because both callbacks remove it through this field
        // with !!.
        mDialogHearDateSelect = select
        select.setCurrentIndex(defaultIndicator)

        DecorViewDialogHelper.showCustomDialog(
            this@HearRecordActivity,
            select
        )

    }

    private fun showDialogCommnetInputBinding(item: GetHearingRecordListResponse) {
        // One input dialog is created and then reused for every later edit.
        if (mDialogCommnetInputBinding == null)
            mDialogCommnetInputBinding = DialogCommentInput(this@HearRecordActivity, 1)
        val dialog = mDialogCommnetInputBinding!!

        dialog.run {
            editTextView.run {
                hint = "请输入新的文件名"
                setText(item.recordTitle)
                requestFocus()
            }
            // Reassigned on each call so the handler captures the item being edited; an unchanged
            // title only shows a toast and leaves the dialog open.
            onSendClickBtn = { newTitle ->
                if (newTitle != item.recordTitle) {
                    newEditTitleString = newTitle
                    // The id is saved so the success observer can find the row by id when the
                    // response arrives.
                    renameRecordId = item.translationRecordId.toString()
                    model.updateHearingRecorsName(
                        item.translationRecordId.toString(),
                        newTitle
                    )
                    // The dialog closes as soon as the request is sent; the list changes only in
                    // the status observer.
                    DecorViewDialogHelper.removeDialog(this@HearRecordActivity, mDialogCommnetInputBinding!!)
                } else
                    ToastUtils.showShort("名称不变，无需修改")
            }
        }

        DecorViewDialogHelper.showCustomDialog(
            this@HearRecordActivity,
            dialog
        )
    }

    private fun showDelDialog(item: GetHearingRecordListResponse) {
        // The message names the record, so the dialog is rebuilt for each item
        mDelDialog = DialogConfirmationNewView(
            this@HearRecordActivity,
            bean = DialogConfirmationNewViewBean(
                title = "提示",
                content = "确定要删除 ${item.recordTitle} 记录吗"
            )
        )

        mDelDialog!!.run {
            // A fresh callback is set for each dialog, so OK deletes the record it was built for.
            mInterface = object : DialogConfirmationNewViewInterface {
                override fun onCancleClick() {
                    DecorViewDialogHelper.removeDialog(this@HearRecordActivity, mDelDialog!!)
                }

                override fun onOkClick() {
                    // The dialog closes right after the request; the row is removed only when the
                    // observer sees status 1.
                    model.removeHearingRecord(
                        item.translationRecordId.toString()
                    )
                    DecorViewDialogHelper.removeDialog(this@HearRecordActivity, mDelDialog!!)
                }
            }
        }

        DecorViewDialogHelper.showCustomDialog(
            this@HearRecordActivity,
            mDelDialog!!
        )
    }

    companion object {
        /**
         * Starts the screen with no extras; the first day shown comes from the date list observer.
         */
        fun startHearRecordActivity() {
            ActivityUtils.startActivity(HearRecordActivity::class.java)
        }
    }

}
