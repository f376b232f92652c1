/*
 * ViewModel for a listening-practice screen. It fetches listening activities, check-in status and
 * the app version through presenters that are created and bound on first use, and posts each
 * result to its LiveData; a non-success code shows a toast instead. It also uploads bitmaps
 * concurrently: each call counts the upload, compresses the image on the IO dispatcher, then
 * passes it to the upload presenter on the main thread. Presenter callbacks end in
 * handleUploadResult, which records URLs by index and signals completion when the count returns to
 * zero. onCleared unbinds every presenter that was created.
 */
package com.syvonor.hearing.viewmodel.hearpratice

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetAppVersionPresenter
import com.syvonor.hearing.presenter.GetCheckInStatusPresenter
import com.syvonor.hearing.presenter.QueryListeningActivityPresenter
import com.syvonor.hearing.presenter.UploadByIndexPresenter
import com.syvonor.hearing.response.ApiAppVersion
import com.syvonor.hearing.response.GetCheckInStatusResponse
import com.syvonor.hearing.response.QueryListeningActivityResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.viewmodel.BooleanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import kotlin.Lazy
import kotlin.lazy

/**
 * 听力练习Activity ViewModel
 */
class HearPracticeActivityViewModel :
    BaseViewModel(),
    QueryListeningActivityPresenter.Callback,
    GetCheckInStatusPresenter.Callback,
    GetAppVersionPresenter.Callback,
    UploadByIndexPresenter.Callback {

    // LiveData
    val getQueryListeningActivityData = MutableLiveData<List<QueryListeningActivityResponse>>()
    val getCheckInStatusData = MutableLiveData<GetCheckInStatusResponse>()
    val getVersionData = MutableLiveData<ApiAppVersion>()

    // Presenters
    private var mQueryListeningActivityPresenter: QueryListeningActivityPresenter? = null
    private var mGetCheckInStatusPresenter: GetCheckInStatusPresenter? = null
    private var mGetAppVersionPresenter: GetAppVersionPresenter? = null

    // 并发上传 logic
    private val presenterDelegate: Lazy<UploadByIndexPresenter> = lazy { UploadByIndexPresenter().apply { bindView(this@HearPracticeActivityViewModel) } }
    private val mUploadByIndexPresenter by presenterDelegate

    // 存储结果：Key = Index (0, 1, 2...), Value = URL
    val uploadedUrlsMap = mutableMapOf<Int, String>()
    /**
     * Uploads in flight. It is incremented in executeUploadBitmap and decremented in
     * handleUploadResult, both holding this instance's lock.
     */
    private var uploadingCount = 0 // 计数器
    val uploadData = MutableLiveData<BooleanData?>()




    /**
     * The presenter is built and bound on the first call, then reused by later calls.
     */
    fun queryListeningActivity() {
        if (mQueryListeningActivityPresenter == null) {
            mQueryListeningActivityPresenter = QueryListeningActivityPresenter().apply { bindView(this@HearPracticeActivityViewModel) }
        }
        mQueryListeningActivityPresenter?.queryListeningActivity()
    }

    override fun onQueryListeningActivitySuccess(data: BaseNewResponse<List<QueryListeningActivityResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // postValue is used, so the callback may arrive on any thread.
            getQueryListeningActivityData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getCheckInStatus(uid: String, queryDate: String) {
        if (mGetCheckInStatusPresenter == null) {
            mGetCheckInStatusPresenter = GetCheckInStatusPresenter().apply { bindView(this@HearPracticeActivityViewModel) }
        }
        // The request body is JSON holding queryDate and uid.
        mGetCheckInStatusPresenter?.getCheckInStatus(
            JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson(
                    "queryDate", queryDate,
                    "uid", uid
                )
            )
        )
    }

    override fun onGetCheckInStatusSuccess(data: BaseNewResponse<GetCheckInStatusResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getCheckInStatusData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getVersion() {
        if (mGetAppVersionPresenter == null) {
            mGetAppVersionPresenter = GetAppVersionPresenter().apply { bindView(this@HearPracticeActivityViewModel) }
        }
        mGetAppVersionPresenter?.getVersion()
    }

    override fun onGetVersionSuccess(data: BaseNewResponse<ApiAppVersion>) {
        // The version check accepts only HTTP_STATUS_OK, while the other two queries compare
        // against HTTP_STATUS_200.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            getVersionData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 并发上传入口
     */
    fun upload(bitmap: Bitmap, index: Int) {

        executeUploadBitmap(bitmap, index)
    }

    /**
     * 将 Bitmap 压缩为 JPEG 并上传
     */
    private fun executeUploadBitmap(bitmap: Bitmap, absoluteIndex: Int) {
        // Counting happens before the coroutine starts. If an earlier upload finished before this
        // job was counted, the count could reach zero early.
        synchronized(this) { uploadingCount++ }

        viewModelScope.launch(Dispatchers.IO) {
            val imagePart: MultipartBody.Part? = try {
                // 1. Bitmap 转 Byte数组
                val stream = ByteArrayOutputStream()
                // 压缩图片质量：90 (品质)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                // The whole JPEG is held in memory at quality 90 before it is wrapped as a request
                // body.
                val byteArray = stream.toByteArray()
                stream.close()

                // 2. 构造 Multipart
                val requestBody = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
                // The form field is "Image", and the file name carries the current time in
                // milliseconds.
                MultipartBody.Part.createFormData(
                    "Image",
                    "img_${System.currentTimeMillis()}.jpg",
                    requestBody
                )
            } catch (e: Exception) {
                Log.e(TAG, "Bitmap conversion failed: ${e.message}")
                // A null part still goes through handleUploadResult, so the counter is decremented
                // even when compression fails.
                null
            }

            // 3. 回到主线程发起网络请求
            withContext(Dispatchers.Main) {
                if (imagePart != null) {
                    // The presenter is always called from the main thread, whichever dispatcher
                    // did the compression.
                    mUploadByIndexPresenter.upload(imagePart, absoluteIndex)
                } else {
                    handleUploadResult(absoluteIndex, null)
                }
            }
        }
    }

    /**
     * This locks the same monitor as synchronized(this), so the decrement and the map write cannot
     * interleave with a new increment.
     */
    @Synchronized
    private fun handleUploadResult(index: Int, serverUrl: String?) {
        uploadingCount--

        if (serverUrl != null) {
            uploadedUrlsMap[index] = serverUrl
            android.util.Log.d(TAG, "上传成功: Index $index -> $serverUrl")
        } else {
            android.util.Log.e(TAG, "上传失败: Index $index")
        }

        // Example: three uploads start with the count at 3. Two succeed and one fails, so the
        // count reaches 0, true is posted, and the map holds two entries. True is posted even when
        // some uploads failed.
        if (uploadingCount == 0) {
            android.util.Log.d(TAG, "所有上传任务已结束")
            uploadData.postValue(BooleanData(true))
        }
    }

    override fun onUploadSuccess(data: BaseResponse, index: Int) {
        // Both success codes are accepted. The result is turned into a string used as the URL, and
        // a null result counts as a failure.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            handleUploadResult(index, data.result?.toString())
        } else {
            // Server errors show a toast and still release the counter through the failure path.
            Toaster.show(data.msg)
            handleUploadResult(index, null)
        }
    }

    override fun onUploadFail(errorMsg: String, index: Int) {
        android.util.Log.e(TAG, "Presenter Fail: $errorMsg")
        // A transport failure is treated like a server failure: nothing is stored and the counter
        // is decremented.
        handleUploadResult(index, null)
    }


    override fun onCleared() {
        mQueryListeningActivityPresenter?.unBindView()
        mGetCheckInStatusPresenter?.unBindView()
        mGetAppVersionPresenter?.unBindView()
        // Checking isInitialized first avoids creating a presenter only to unbind it.
        if (presenterDelegate.isInitialized()) {
            mUploadByIndexPresenter.unBindView()
        }
        super.onCleared()
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }
}
