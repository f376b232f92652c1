/*
 * Loads the dates on which a chat session has history, arranges them into a continuous run of
 * month buckets, and deletes either one message or the whole session. Each request method lazily
 * creates its presenter, binds this ViewModel as the callback and sends the call. The presenter
 * answers through the matching on...Success method, which checks the response code and then posts
 * to LiveData, shows a toast, or posts an EventBus event.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.bean.MonthData
import com.syvonor.hearing.event.ClearChatEvent
import com.syvonor.hearing.presenter.ClearChatPresenter
import com.syvonor.hearing.presenter.GetHistoryTimeByUidPresenter
import com.syvonor.hearing.presenter.RemoveChatPresenter
import com.syvonor.hearing.response.GetHistoryTimeByUidResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class MessageInfoViewModel : BaseViewModel(), GetHistoryTimeByUidPresenter.Callback,
    RemoveChatPresenter.Callback, ClearChatPresenter.Callback {

    private var mGetHistoryTimeByUidPresenter: GetHistoryTimeByUidPresenter? = null
    private var mRemoveChatPresenter: RemoveChatPresenter? = null
    private var mClearChatPresenter: ClearChatPresenter? = null

    /**
     * Holds one MonthData per month from the earliest to the latest history date, including months
     * that have no dates.
     */
    val chatDateList = MutableLiveData<List<MonthData>>()
    fun getHistoryTimeByUid(sessionId: String) {
        if (mGetHistoryTimeByUidPresenter == null) {
            mGetHistoryTimeByUidPresenter = GetHistoryTimeByUidPresenter()
            mGetHistoryTimeByUidPresenter!!.bindView(this)
        }
        mGetHistoryTimeByUidPresenter!!.getHistoryTimeByUid(sessionId)
    }

    override fun onGetHistoryTimeByUidSuccess(data: GetHistoryTimeByUidResponse) {
        // Either of two codes counts as success; any other code shows the server's msg and posts
        // nothing.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // An empty date list posts nothing, so observers keep their previous value.
            if (data.data.size > 0) {
                // Sorting compares the strings, which matches time order only while every date has
                // the same zero-padded layout.
                var dataList = data.data.sortedBy {
                    it
                }
                // The first and last dates bound the range: for ["2023-11-08", "2024-02-01"] this
                // gives 2023-11, 2023-12, 2024-01 and 2024-02.
                var monthList = generateMonthsBetween(dataList.first(), dataList.last())
                groupDatesByMonth(dataList, monthList)

                chatDateList.postValue(monthList)

            }

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Needs both lists in ascending order. Hands each run of dates containing a month's yyyy-MM
     * text to that month, and startIndex marks where the next month resumes. For [2024-01-05,
     * 2024-01-20, 2024-03-02], January takes two and stops at index 2, February breaks at once
     * with none, and March takes the last.
     */
    private fun groupDatesByMonth(dates: List<String>, months: List<MonthData>) {
        var startIndex = 0
        for (month in months) {
            month.dates!!.clear()
            for (i in startIndex until dates.size) {
                if (dates[i].contains(month.yearMonth)) {
                    month.dates.add(dates[i])
                } else {
                    startIndex = i
                    break
                }
            }
        }
    }


    /**
     * 生成从开始日期到结束日期之间的所有月份
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 从开始日期到结束日期之间的所有月份列表
     */
    fun generateMonthsBetween(startDate: String, endDate: String): List<MonthData> {
        val months: MutableList<MonthData> = ArrayList()
        // Parsing with yyyy-MM reads only the leading year and month of a longer date such as
        // 2024-01-05. The Calendar then sits on the first of that month, so adding one month never
        // skips a month.
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        try {
            val start = Calendar.getInstance()
            start.time = sdf.parse(startDate)!!
            val end = Calendar.getInstance()
            end.time = sdf.parse(endDate)!!
            // The end month is included, since the loop runs until start passes end.
            while (!start.after(end)) {
                val year = start[Calendar.YEAR]
                val month = start[Calendar.MONTH] + 1 // 月份从0开始，需要加1

                val formattedMonth = String.format(
                    Locale.getDefault(),
                    "%04d-%02d",
                    year,
                    month
                ) // 格式化月份为 yyyy-MM

                val monthData = MonthData(formattedMonth)
                months.add(monthData)

                // 移动到下一个月份
                start.add(Calendar.MONTH, 1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return months
    }


    val removeChatData = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * This class never sets it. onRemoveChatSuccess reports whatever the caller stored here before
     * calling removeChat, or -1 otherwise.
     */
    var delPosition: Int = -1


    fun removeChat(sessionId: String, messageId: Int) {
        if (mRemoveChatPresenter == null) {
            mRemoveChatPresenter = RemoveChatPresenter()
            mRemoveChatPresenter!!.bindView(this)
        }
        var jsonString = JsonUtils.toJson(
            "sessionId", sessionId,
            "id", messageId
        )

        var requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonString)
        mRemoveChatPresenter!!.removeChat(requestBody)
    }

    override fun onRemoveChatSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("已删除")
            // The first value is always true here; a failure posts nothing.
            removeChatData.postValue(Pair(true, delPosition))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun clearChat(sessionId: String) {
        if (mClearChatPresenter == null) {
            mClearChatPresenter = ClearChatPresenter()
            mClearChatPresenter!!.bindView(this)
        }
        var jsonString = JsonUtils.toJson("sessionId", sessionId)
        var requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonString)
        mClearChatPresenter!!.clearChat(requestBody)
    }

    override fun onClearChatSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("已清除所有聊天记录")
            // The cleared state is announced through EventBus rather than LiveData, so any
            // registered subscriber receives ClearChatEvent.
            EventBus.getDefault().post(ClearChatEvent())
        } else {
            ToastUtils.showShort(data.msg)
        }
    }


    /**
     * Detaches the history and remove presenters before the ViewModel goes away.
     */
    override fun onCleared() {
        mGetHistoryTimeByUidPresenter?.unBindView()
        mRemoveChatPresenter?.unBindView()
        super.onCleared()
    }
}
