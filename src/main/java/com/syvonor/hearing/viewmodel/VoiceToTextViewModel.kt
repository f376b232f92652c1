/*
 * Backs a voice-to-text screen by sending record requests through presenters and exposing their
 * results as LiveData. Each public request method creates its presenter on first use, binds this
 * ViewModel as the callback, builds the request and hands it over. The matching success callback
 * checks the response code and posts either the payload or a 1/2 status flag, or toasts the server
 * message. The sorted record dates from getRecordDateByUid feed getDates, which builds one
 * MonthData per calendar month and fills each with its dates. onCleared unbinds every presenter
 * that was created.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.bean.MonthData
import com.syvonor.hearing.presenter.AddHearingRecordPresenter
import com.syvonor.hearing.presenter.GetHearingRecordListPresenter
import com.syvonor.hearing.presenter.GetHearingRecordPresenter
import com.syvonor.hearing.presenter.GetRecordDateByUidPresenter
import com.syvonor.hearing.presenter.RemoveHearingRecordPresenter
import com.syvonor.hearing.presenter.UpdateHearingRecorsNamePresenter
import com.syvonor.hearing.presenter.UploadAudioPresenter
import com.syvonor.hearing.response.GetHearingRecordListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VoiceToTextViewModel : BaseViewModel(), UploadAudioPresenter.Callback, AddHearingRecordPresenter.Callback,
    GetRecordDateByUidPresenter.Callback, GetHearingRecordListPresenter.Callback, GetHearingRecordPresenter.Callback,
    RemoveHearingRecordPresenter.Callback,UpdateHearingRecorsNamePresenter.Callback{

    private var mUploadAudioPresenter: UploadAudioPresenter? = null
    val uploadAudioData = MutableLiveData<BaseResponse>()

    private var mAddHearingRecordPresenter: AddHearingRecordPresenter? = null
    val addHearingRecordData = MutableLiveData<Int>()

    private var mGetRecordDateByUidPresenter: GetRecordDateByUidPresenter? = null
    val getRecordDateByUidData = MutableLiveData<List<String>>()

    private var mGetHearingRecordListPresenter: GetHearingRecordListPresenter? = null
    val getHearingRecordListData = MutableLiveData<List<GetHearingRecordListResponse>>()

    private var mGetHearingRecordPresenter: GetHearingRecordPresenter? = null
    val getHearingRecordData = MutableLiveData<GetHearingRecordListResponse>()

    private var mRemoveHearingRecordPresenter: RemoveHearingRecordPresenter? = null
    val removeHearingRecordData = MutableLiveData<Int>()

    private var mUpdateHearingRecorsNamePresenter: UpdateHearingRecorsNamePresenter? = null
    val updateHearingRecorsNameData = MutableLiveData<Int>()
    /**
     * Recomputed from getRecordDateByUidData on every read, so each access builds fresh MonthData
     * objects. The JvmName keeps this getter from clashing on the JVM with the declared getDates()
     * method.
     */
    @get:JvmName("datesValue") val dates get() = getDates()
    /**
     * 将有识别记录的日期按月份分组，没有日期时返回 null
     */
    fun getDates(): List<MonthData>? {
        // Reads the value held right now. Because the dates arrive through postValue, a read made
        // before the posted update runs on the main thread still sees the older list or null.
        val list = getRecordDateByUidData.value

        if (list.isNullOrEmpty())
            return null
        else {
            list.let {
                // first and last are the earliest and latest days only because
                // onGetRecordDateByUidSuccess sorts the list. Example: [2025-07-03, 2025-07-20,
                // 2025-09-10] gives months 2025-07, 2025-08 and 2025-09, with two dates under
                // July, none under August and one under September.
                val startDate = it.first()
                val endDate = it.last()
                // This list shadows the date list; groupDatesByMonth fills it in place, and it is
                // what gets returned.
                val list = generateMonthsBetween(startDate, endDate)
                groupDatesByMonth(it, list)
                return list
            }
        }
    }

    /**
     * 将指定日期列表按月份归类到对应的 MonthData 对象中。
     *
     * @param dateList 包含 'YYYY-MM-DD' 格式日期的列表
     * @param monthList 由 `generateMonthsBetween` 函数生成的、按时间排序的 MonthData 对象列表
     *
     * @note
     * 该函数会直接修改 `monthList` 中 MonthData 对象内部的日期列表。
     * 它依赖于 `dateList` 和 `monthList` 均已按时间顺序排序的约定，以获得最佳性能。
     */
    private fun groupDatesByMonth(dateList: List<String>, monthList: List<MonthData>) {
        var lastIndex = 0 // 记录上一个月份处理到的日期索引，实现增量处理

        // A month with no dates, such as August in the example above, stops on its first check
        // without moving lastIndex, so the next month starts from the same date. Once every date
        // is consumed the inner loop ends without a break and lastIndex stays behind. Any later
        // month then breaks at once on an earlier month's date, so it stays empty.
        monthList.forEachIndexed { monthIndex, monthData ->
            // 1. 清空当前月份对象的日期列表，确保数据最新，并方便重新填充
            monthData.dates!!.clear()

            // 2. 从上一次处理结束的位置开始遍历
            for (i in lastIndex until dateList.size) {
                // 获取当前日期字符串
                val date = dateList[i]

                // The match is a substring test of the yyyy-MM key from generateMonthsBetween
                // against the full date text, so 2025-07 matches 2025-07-03. Duplicate dates are
                // each added.
                val yearMonth = monthData.yearMonth
                // 3. 判断日期是否包含当前月份的 "YYYY-MM"
                if (date.contains(yearMonth)) {
                    // 4. 如果日期属于当前月份，则添加
                    monthData.dates.add(date)
                } else {
                    // 5. 一旦遇到不属于当前月份的日期：
                    //    a. 记录当前索引 i，作为下一个月份处理的起始点。
                    //    b. 立即退出内层循环，因为已知日期列表是有序的，后续日期必然不属于任何更早的月份。
                    lastIndex = i
                    break // 跳出 for 循环，处理下一个月
                }
            }
        }
    }

    /**
     * 根据给定的起始日期和结束日期，生成一个包含这段时间内所有月份的 MonthData 对象列表。
     *
     * @param startDate 起始日期，格式必须为 'YYYY-MM-DD'。
     * @param endDate 结束日期，格式必须为 'YYYY-MM-DD'。
     * @return 一个 List<MonthData>，包含从起始月到结束月的每个月的 MonthData 对象。
     */
    fun generateMonthsBetween(startDate: String, endDate: String): List<MonthData> {
        // 1. 初始化一个空的列表，用于存放结果
        val resultMonthDataList = mutableListOf<MonthData>()
        // 2. 创建一个 SimpleDateFormat 对象，用于解析 'YYYY-MM-DD' 格式的日期字符串
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // If either string fails to parse, the exception is caught before any month is added. An
        // empty list is then returned, and getDates passes it on as a non-null empty result.
        try {
            // 3. 创建一个 Calendar 对象，并设置为起始日期
            val startCal = Calendar.getInstance()
            startCal.time = dateFormat.parse(startDate)!! // 使用 !! 简化，安全调用由 try-catch 块保证

            // 4. 创建一个 Calendar 对象，并设置为结束日期
            val endCal = Calendar.getInstance()
            endCal.time = dateFormat.parse(endDate)!!

            // 5. 将两个 Calendar 对象的日期都重置为当月的第一天，这是关键！
            //    这样做可以确保我们的循环总是以“月”为单位前进，避免因日期号数不同造成干扰。
            //    例如，从 2025-08-15 到 2025-09-01，如果不重置，可能会少算一个月。
            startCal.set(Calendar.DAY_OF_MONTH, 1)
            // If the end month is earlier than the start month, the while condition is false at
            // once and the list stays empty.
            endCal.set(Calendar.DAY_OF_MONTH, 1)

            // 6. 使用 while 循环，从起始月份开始，直到结束月份为止
            //    循环条件是：startCal 的时间不在 endCal 之后
            while (!startCal.after(endCal)) {
                // 7. 在循环内部，获取当前 Calendar 对象所代表的年份和月份
                //    Calendar.MONTH 是从 0 开始的，所以需要 +1
                val year = startCal.get(Calendar.YEAR)
                // Calendar counts January as month 0, hence the +1. The format that follows uses
                // Locale.US, so the digits stay ASCII and the key can match the date strings; for
                // example, year 2025 and month 9 give 2025-09.
                val month = startCal.get(Calendar.MONTH) + 1

                // 8. 格式化创建 yearMonth，确保月份是两位数 (例如 "09")
                val yearMonth = String.format(Locale.US, "%04d-%02d", year, month)

                // 9. 创建新的 MonthData 对象并添加到结果列表中
                resultMonthDataList.add(MonthData(yearMonth))

                // 10. 将 startCal 向后推一个月，为下一次循环做准备
                startCal.add(Calendar.MONTH, 1)
            }
        } catch (e: Exception) {
            // 如果日期字符串格式不正确或解析失败，打印错误堆栈
            e.printStackTrace()
        }

        // 11. 返回包含所有月份的最终列表
        return resultMonthDataList
    }


    /**
     * 调用接口
     */
    fun uploadAudio(file:File){
        // The presenter is made and bound only on the first upload, so later calls reuse it and
        // their results keep arriving in onUploadAudioSuccess.
        if (mUploadAudioPresenter == null) {
            mUploadAudioPresenter = UploadAudioPresenter()
            mUploadAudioPresenter?.bindView(this)
        }

        val audioFile = prepareFilePart(file)
        mUploadAudioPresenter?.uploadAudio(audioFile)
    }

    /** 上传音频接口返回 */
    override fun onUploadAudioSuccess(data: BaseResponse) {
        // postValue lets this callback run on any thread. The response is passed through without a
        // code check, unlike the other success callbacks.
        this.uploadAudioData.postValue(data)
    }

    /**
     * 创建MultipartBody.Part实例。
     */
    fun prepareFilePart(file:File): MultipartBody.Part {

        // The body is read from the file itself with the audio/m4a media type; toMediaTypeOrNull
        // yields null rather than throwing if the type text cannot be parsed.
        val requestFile = RequestBody.create("audio/m4a".toMediaTypeOrNull(), file)
        // The part is sent under the form field name audio, with the local file name as its
        // filename.
        return MultipartBody.Part.createFormData("audio", file.name, requestFile)
    }

    /**
     * The user info is fetched once, on the first request that needs it, and that same object is
     * reused for the life of this ViewModel.
     */
    private val userInfo by lazy { UserInfoManager.getUserInfo() }

    fun addHearingRecord(recordTitle:String,recordContent:String,convertedDate:String,recordFileUrl:String,duration:String){
        if (mAddHearingRecordPresenter == null) {
            mAddHearingRecordPresenter =  AddHearingRecordPresenter()
            mAddHearingRecordPresenter?.bindView(this)
        }
        // uid and username come from the cached user info and are null when no user info is
        // present.
        val jsonBody = JsonUtils.toJson(
            "uid", userInfo?.result?.uid,
            "username", userInfo?.result?.username,
            "recordTitle", recordTitle,
            "recordContent", recordContent,
            "convertedDate", convertedDate,
            "recordFileUrl", recordFileUrl,//记录文件地址
            "duration", duration,//音频时长
        )
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonBody)
        mAddHearingRecordPresenter?.addHearingRecord(requestBody)
    }

    override fun onAddHearingRecordSuccess(data: BaseResponse) {
        // A response counts as success when its code equals either of the two HttpStatus codes;
        // any other code is treated as a failure.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()||data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            // Observers read 1 as success and 2 as failure, the same flags the remove and rename
            // results use.
            addHearingRecordData.postValue(1)
        } else {
            ToastUtils.showShort(data.msg)
            addHearingRecordData.postValue(2)
        }
    }

    /**
     * 获取有识别记录的日期
     */
    fun getRecordDateByUid(){
        if (mGetRecordDateByUidPresenter == null) {
            mGetRecordDateByUidPresenter =  GetRecordDateByUidPresenter()
            mGetRecordDateByUidPresenter?.bindView(this)
        }
        // With no uid available, no request is sent, so getRecordDateByUidData keeps its previous
        // value.
        userInfo?.result?.uid?.let {
            mGetRecordDateByUidPresenter?.getRecordDateByUid(it)
        }
    }

    override fun onGetRecordDateByUidSuccess(data: BaseNewResponse<List<String>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()||data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            // Dates in zero-padded yyyy-MM-dd form sort the same as text and by time, which
            // getDates and groupDatesByMonth depend on.
            getRecordDateByUidData.postValue(data.data.sortedBy {
                it
            })
        } else {
            // On failure nothing is posted, so the previous date list stays in place.
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 获取识别记录列表
     */
    fun getHearingRecordList(convertedDate:String){
        if (mGetHearingRecordListPresenter == null) {
            mGetHearingRecordListPresenter =  GetHearingRecordListPresenter()
            mGetHearingRecordListPresenter?.bindView(this)
        }

        val jsonBody = JsonUtils.toJson(
            "uid", userInfo?.result?.uid,
            "convertedDate", convertedDate
        )
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonBody)

        // The request is sent even when uid is null, unlike getRecordDateByUid.
        mGetHearingRecordListPresenter?.getHearingRecordList(requestBody)

    }

    override fun onGetHearingRecordListSuccess(data: BaseNewResponse<List<GetHearingRecordListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()||data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            // An empty result is posted too, so observers replace the previously shown list.
            getHearingRecordListData.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 获取识别记录详情
     */
    fun getHearingRecord(translationRecordId:String){
        if (mGetHearingRecordPresenter == null) {
            mGetHearingRecordPresenter =  GetHearingRecordPresenter()
            mGetHearingRecordPresenter?.bindView(this)
        }

        mGetHearingRecordPresenter?.getHearingRecord(translationRecordId)

    }

    override fun onGetHearingRecordSuccess(data: BaseNewResponse<GetHearingRecordListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()||data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            getHearingRecordData.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 删除记录
     */
    fun removeHearingRecord(translationRecordId:String){
        if (mRemoveHearingRecordPresenter == null) {
            mRemoveHearingRecordPresenter =  RemoveHearingRecordPresenter()
            mRemoveHearingRecordPresenter?.bindView(this)
        }

        // The id is passed to the presenter directly with no JSON body, as in getHearingRecord.
        mRemoveHearingRecordPresenter?.removeHearingRecord(translationRecordId)

    }

    override fun onRemoveHearingRecordSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()||data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            removeHearingRecordData.postValue(1)
        } else {
            ToastUtils.showShort(data.msg)
            // The flag is posted together with the toast, so observers learn of every failed
            // removal.
            removeHearingRecordData.postValue(2)

        }
    }

    /**
     * 更新记录名称
     */
    fun updateHearingRecorsName(translationRecordId:String,recordTitle:String){
        if (mUpdateHearingRecorsNamePresenter == null) {
            mUpdateHearingRecorsNamePresenter =  UpdateHearingRecorsNamePresenter()
            mUpdateHearingRecorsNamePresenter?.bindView(this)
        }


        // Only the record id and the new title are sent; the uid is not part of this body.
        val jsonBody = JsonUtils.toJson(
            "translationRecordId", translationRecordId,
            "recordTitle", recordTitle
        )
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonBody)

        mUpdateHearingRecorsNamePresenter?.updateHearingRecorsName(requestBody)

    }

    override fun onUpdateHearingRecorsNameSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()||data.code ==HttpStatus.HTTP_STATUS_200.getCode()) {
            updateHearingRecorsNameData.postValue(1)
        } else {
            ToastUtils.showShort(data.msg)
            updateHearingRecorsNameData.postValue(2)

        }
    }

    /**
     * 清除响应相关的presenter
     */
    override fun onCleared() {
        // Each bound presenter is unbound before super.onCleared. Presenters that were never
        // created are null and are skipped by the safe call.
        mUploadAudioPresenter?.unBindView()
        mAddHearingRecordPresenter?.unBindView()
        mGetRecordDateByUidPresenter?.unBindView()
        mGetHearingRecordListPresenter?.unBindView()
        mRemoveHearingRecordPresenter?.unBindView()
        mGetHearingRecordPresenter?.unBindView()
        mUpdateHearingRecorsNamePresenter?.unBindView()
        super.onCleared()
    }

    /**
     * Failures from every presenter end here. Add, remove and rename failures post 2, and no toast is shown.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        // Presenters are matched by identity against the held instances. Upload, date, list and
        // detail failures match no branch, so their LiveData receive no update.
        when {
            // A null presenter is ignored outright.
            presenter == null -> Unit
            presenter === mAddHearingRecordPresenter -> addHearingRecordData.postValue(2)
            presenter === mRemoveHearingRecordPresenter -> removeHearingRecordData.postValue(2)
            presenter === mUpdateHearingRecorsNamePresenter -> updateHearingRecorsNameData.postValue(2)
        }
    }


}
