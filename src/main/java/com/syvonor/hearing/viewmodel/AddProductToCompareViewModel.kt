/*
 * Backs a screen that searches products, saves a chosen set for comparison, updates a comparison
 * record, files product error reports, adds comments and posts, and loads filter lists. Each
 * public action lazily creates its presenter, binds this view model as the callback target and
 * sends the request. The matching success callback checks the response code, then either posts to
 * a LiveData for the UI to observe or shows the server's message as a toast. selectedItems is
 * filled by the caller and read by saveCompareList, and onCleared unbinds every presenter that was
 * created.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.AddCommentPresenter
import com.syvonor.hearing.presenter.AddCommentResponse
import com.syvonor.hearing.presenter.AddPostPresenter
import com.syvonor.hearing.presenter.AddProductErrorCorrectionPresenter
import com.syvonor.hearing.presenter.GetFilterSpuListPresenter
import com.syvonor.hearing.presenter.SaveCompareListPresenter
import com.syvonor.hearing.presenter.SearchPresenter
import com.syvonor.hearing.presenter.UpdateCompareRecordPresenter
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.request.SearchRequest
import com.syvonor.hearing.request.UpdateCompareRecordRequest
import com.syvonor.hearing.response.FiterateDetail
import com.syvonor.hearing.response.FiterateResponse
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.SearchResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.tencent.mmkv.MMKV

/**
 * Implementing every presenter's Callback lets this one object receive all results, while the
 * shared onFail, onRequestBegin and onRequestFinish overrides serve all presenters at once.
 */
class AddProductToCompareViewModel : BaseViewModel(),SearchPresenter.Callback,
    SaveCompareListPresenter.Callback,AddProductErrorCorrectionPresenter.Callback,UpdateCompareRecordPresenter.Callback,
    AddCommentPresenter.Callback,AddPostPresenter.Callback,GetFilterSpuListPresenter.Callback {
    /**
     * Each presenter stays null until its action is first called, and it is bound only then.
     */
    private var mSearchPresenter: SearchPresenter? = null
    private var mSaveCompareListPresenter: SaveCompareListPresenter? = null
    private var mAddProductErrorCorrectionPresenter:AddProductErrorCorrectionPresenter? = null
    private var mUpdateCompareRecordPresenter:UpdateCompareRecordPresenter? = null
    private var mAddCommentPresenter :AddCommentPresenter? = null
    private var mAddPostPresenter :AddPostPresenter? = null
    private var mGetFilterSpuListPresenter :GetFilterSpuListPresenter? = null

    /**
     * Both coordinates are assigned only inside search, on its first call, and read by every
     * search after that.
     */
    private lateinit var latitude: String
    private lateinit var longitude: String
    /**
     * Holds the latest search results, already mapped to Product.
     */
    val mData = MutableLiveData<ArrayList<Product>>()
    /**
     * A plain list rather than LiveData, so changes are not observed; saveCompareList sends one
     * entry per element.
     */
    val selectedItems = ArrayList<Product>()
    /**
     * Becomes true only after the compare list was saved with a success code.
     */
    val isFinish = MutableLiveData(false)
    val addProductErrorCorrectionData = MutableLiveData<BooleanData>()
    val addCommentData = MutableLiveData<BooleanData>()
    val addPostData = MutableLiveData<BooleanData>()
    val updateCompareRecordData = MutableLiveData<BooleanData>()
    val getFilterSpuListData = MutableLiveData<List<FiterateDetail>>()
    /**
     * Posted whenever any presenter reports that a request finished, so the UI can hide its
     * loading indicator.
     */
    val closeLoading = MutableLiveData<BooleanData>()


    /**
     * Failures from every bound presenter arrive here and go to SearchPresenter.Callback's
     * implementation, whichever presenter sent them.
     */
    override fun onFail(presenter: Any?, message: String?, request: Any?) {
        super<SearchPresenter.Callback>.onFail(presenter, message, request)
    }

    /**
     * Like onFail, request starts from all presenters go to SearchPresenter.Callback's
     * implementation.
     */
    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<SearchPresenter.Callback>.onRequestBegin(presenter, request)
    }

    fun selectAllItem() {

    }

    fun search(text: String) {
        // The coordinates are read from MMKV once, when the presenter is first created, falling
        // back to fixed defaults if none are stored. Values stored later are not picked up by this
        // view model.
        if (mSearchPresenter == null) {
            mSearchPresenter = SearchPresenter()
            mSearchPresenter?.bindView(this)
            latitude = MMKV.defaultMMKV().getString("latitude", "39.9042")!!
            longitude = MMKV.defaultMMKV().getString("longitude", "116.4074")!!
        }

        mSearchPresenter?.search(
            SearchRequest(
                keyword = text,
                queryType = 5,
                latitude = latitude,
                longitude = longitude
            )
        )
    }

    fun saveCompareList() {
        if(mSaveCompareListPresenter == null) {
            mSaveCompareListPresenter = SaveCompareListPresenter()
            mSaveCompareListPresenter?.bindView(this)
        }
        // The uid is read on each call. Every selected product needs a non-null modelId and spuId,
        // otherwise !! throws NullPointerException before anything is sent. An empty selection
        // sends an empty list.
        val uid = MMKV.defaultMMKV().getString("UID","")
        val list = ArrayList<SaveCompareList>()
        selectedItems.forEach { product ->
            list.add(
                SaveCompareList(uid!!, product.modelId!!.toString(), product.spuId!!.toString())
            )
        }
        mSaveCompareListPresenter?.saveCompareList(list)
    }
    fun updateCompareRecord(spuCompareId: String,spuIds:List<String>) {
        if(mUpdateCompareRecordPresenter == null) {
            mUpdateCompareRecordPresenter = UpdateCompareRecordPresenter()
            mUpdateCompareRecordPresenter?.bindView(this)
        }
        mUpdateCompareRecordPresenter?.updateCompareRecord(UpdateCompareRecordRequest(spuIds = spuIds,spuCompareId = spuCompareId))
    }
    override fun onUpdateCompareRecordSuccess(data: BaseNewResponse<List<GetSpuCompareDeatilDetail>>) {
        // Either of the two HttpStatus success codes counts as success; any other code shows the
        // server message instead.
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            updateCompareRecordData.postValue(BooleanData(true))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * The search hit's id fills both id and spuId of Product, and price is converted with toInt,
     * which drops any fractional part.
     */
    override fun onSearchSuccess(data: SearchResponse) {
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val list = ArrayList<Product>()
           list.addAll(data.data.spuInfoVos.map { bean ->
                Product(
                    id = bean.id.toLong(),
                    spuId = bean.id.toLong(),
                    modelId = bean.modelId.toLong(),
                    spuName = bean.spuName,
                    spuDefaultImg = bean.imgUrl,
                    price = bean.price.toInt(),
                    catalogName = bean.catalogName,
                    brandName = bean.brandName,
                    seriesName = bean.seriesName,
                    levelName = bean.levelName,
                    modelName = bean.modelName
                )
            })
            // postValue works from a background thread; if several lists are posted before the
            // main thread runs, observers receive only the last one.
            mData.postValue(list)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Both branches post the same value, so every finished request, from any presenter, signals
     * closeLoading.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        if(presenter is AddPostPresenter) {
            closeLoading.postValue(BooleanData(true))
        } else {
            closeLoading.postValue(BooleanData(true))
        }
    }

    override fun onSaveCompareListSuccess(data: BaseResponse) {
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Lets the screen close once the selection has been stored.
            isFinish.postValue(true)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun addProductErrorCorrection(contactInformation: String? = null,errorMessage: String,spuId: String,uid: String) {
        if(mAddProductErrorCorrectionPresenter == null) {
            mAddProductErrorCorrectionPresenter = AddProductErrorCorrectionPresenter()
            mAddProductErrorCorrectionPresenter?.bindView(this)
        }
        // contactInformation is left out of the JSON when null instead of being sent as null,
        // while errorMessage, spuId and uid are always present. Gson serialises the map into the
        // JSON request body, for example {"errorMessage":"...","spuId":"12","uid":"7"}.
        val map = HashMap<String,String>()
        if(contactInformation!=null) {
            map["contactInformation"] = contactInformation;
        }
        map["errorMessage"] = errorMessage
        map["spuId"] = spuId
        map["uid"] = uid
        mAddProductErrorCorrectionPresenter?.addProductErrorCorrection(JsonUtils.generateJsonContentTypeRequestBody(Gson().toJson(map)))
    }

    override fun onAddProductErrorCorrectionSuccess(data: BaseResponse) {
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Only success is posted; on failure the LiveData keeps its previous value and the
            // toast is the only feedback.
            addProductErrorCorrectionData.postValue(BooleanData(true))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun addComment(request: AddCommentRequest) {
        if(mAddCommentPresenter == null) {
            mAddCommentPresenter = AddCommentPresenter()
            mAddCommentPresenter?.bindView(this)
        }
        mAddCommentPresenter?.addComment(request)
    }

    override fun onAddCommentSuccess(data: AddCommentResponse) {
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Same pattern as the other callbacks: true on success, otherwise the server message
            // as a toast.
            addCommentData.postValue(BooleanData(true))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun addPost(param: SaveDraftsRequest) {
        if(mAddPostPresenter == null) {
            mAddPostPresenter = AddPostPresenter()
            mAddPostPresenter?.bindView(this)
        }
        mAddPostPresenter?.addPost(param)
    }

    override fun onAddPostSuccess(data: BaseResponse) {
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The LiveData is posted before the toast, so observers and the user both learn of
            // success.
            addPostData.postValue(BooleanData(true))
            ToastUtils.showShort("发帖成功")
        } else {

            ToastUtils.showShort(data.msg)
        }
    }

    fun getFilterSpuList(request:GetFilterSpuListRequest) {
        if(mGetFilterSpuListPresenter == null) {
            mGetFilterSpuListPresenter = GetFilterSpuListPresenter()
            mGetFilterSpuListPresenter?.bindView(this)
        }
        mGetFilterSpuListPresenter?.getFilterSpuList(request)
    }

    override fun onGetFilterSpuListSuccess(data: FiterateResponse) {
        if(data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The filter list from the response is passed on unchanged.
            getFilterSpuListData.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Presenters that were never created are null and skipped by the safe calls. Unbinding stops
     * callbacks from reaching this view model after it is cleared.
     */
    override fun onCleared() {
        mSearchPresenter?.unBindView()
        mSaveCompareListPresenter?.unBindView()
        mUpdateCompareRecordPresenter?.unBindView()
        mGetFilterSpuListPresenter?.unBindView()
        mAddCommentPresenter?.unBindView()
        mAddPostPresenter?.unBindView()
        mAddProductErrorCorrectionPresenter?.unBindView()
        super.onCleared()
    }


}
