/*
 * Loads the user's recently visited products, flattens them into one list of title rows and
 * product rows, and deletes visit records one at a time or in batches. getRecentlyVisit and
 * removeVisitRecord each create and bind their own presenter on first use, and the presenter's
 * success callbacks post to recenVisityList. Deletion reads the list's current value, so the list
 * must have been loaded first. currentProduct tells onRemoveVisitRecordSuccess which deletion path
 * ran.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetRecentlyVisitPresenter
import com.syvonor.hearing.presenter.RemoveVisitRecordPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetRecentlyVisitResponse
import com.syvonor.hearing.response.Product
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV

class ProductVisitRecordViewModel : BaseViewModel(), GetRecentlyVisitPresenter.Callback,
    RemoveVisitRecordPresenter.Callback {

    private var mGetRecentlyVisitPresenter: GetRecentlyVisitPresenter? = null
    private var userId: String? = null
    /**
     * The JVM getter is renamed so it does not clash with the explicit getRecenVisityList(), which
     * has the same JVM signature.
     */
    @get:JvmName("recenVisityListValue")
    val recenVisityList = MutableLiveData<ArrayList<Product>>()
    fun getRecenVisityList() = recenVisityList
    val isEdit = MutableLiveData<Boolean>(true) // 初始状态为true
    /**
     * Set by removeVisitRecord to the single product being deleted, or to null for a batch delete,
     * and read when the deletion succeeds.
     */
    private var currentProduct: Product? = null

    // first 为全选状态，second 表示是否由用户点击触发
    private val _isSelectAllState = MutableLiveData<Pair<Boolean, Boolean>>(false to false)
    val isSelectAllState: LiveData<Pair<Boolean, Boolean>> = _isSelectAllState.distinctUntilChanged()

    /**
     * Flips the selected flag and marks the change as user-triggered. From (false,false) it emits
     * (true,true), and a second call emits (false,true).
     */
    fun setSelectAll() {
        val currentValue = _isSelectAllState.value?.first ?: false
        _isSelectAllState.value = !currentValue to true
    }

    // 用于静默更新全选按钮的状态
    fun updateSelectAllStateSilently(newValue: Boolean) {
        // 只有当新值与当前值不同时才更新
        if (_isSelectAllState.value?.first != newValue) {
            _isSelectAllState.value = newValue to false
        }
    }

    /**
     * The presenter and the UID read from MMKV (default "") are set up only on the first call.
     * Later calls reuse both.
     */
    fun getRecentlyVisit() {
        if (mGetRecentlyVisitPresenter == null) {
            mGetRecentlyVisitPresenter = GetRecentlyVisitPresenter()
            mGetRecentlyVisitPresenter!!.bindView(this)
            userId = MMKV.defaultMMKV().getString("UID", "")
        }
        mGetRecentlyVisitPresenter!!.getRecentlyVisit(BaseRequest(userId!!))

    }

    override fun onGetRecentlyVisitSuccess(data: GetRecentlyVisitResponse) {
        // Either of the two HttpStatus codes counts as success. Any other code shows the server
        // message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val products = arrayListOf<Product>()
            // Each element is a map from a title to its products. Every entry becomes a title row
            // carrying its products as child, followed by those products. For example, {"A" to
            // [p1,p2]} yields [title A, p1, p2].
            data.data?.forEach {
                it.forEach {
                    products.add(Product(isTitle = true, titleName = it.key, child = it.value))
                    products.addAll(it.value)
                }
            }

            recenVisityList.postValue(products)
        } else {
                    ToastUtils.showShort(data.msg)
                }

    }


    fun removeVisitRecord(item: Product? = null) {
        val idsToRemove = arrayListOf<String>() // 用于收集所有需要删除的 ID

        // A non-null item deletes only that product. Null deletes every selected non-title row,
        // and an empty id list is still sent if nothing is selected.
        if (item != null) {
            // 处理单个删除的情况
            currentProduct = item
            idsToRemove.add(item.id.toString())
        } else {
            // 如果 item 为 null，则处理批量删除
            currentProduct = null
            recenVisityList.value!!.forEach {
                // 确保只删除被选中的项目
                if (!it.isTitle && it.isSelect == true) {
                    idsToRemove.add(it.id.toString())
                }
            }
        }

        // 如果 Presenter 实例尚未创建，则创建并绑定
        if (mRemoveVisitRecordPresenter == null) {
            mRemoveVisitRecordPresenter = RemoveVisitRecordPresenter()
            mRemoveVisitRecordPresenter!!.bindView(this)
        }

        // 将收集好的 ID 列表传递给 Presenter
        mRemoveVisitRecordPresenter!!.removeVisitRecord(idsToRemove)
    }

    private var mRemoveVisitRecordPresenter: RemoveVisitRecordPresenter? = null

    /**
     * Unbinds both presenters so their callbacks no longer reach this ViewModel once it is
     * cleared.
     */
    override fun onCleared() {
        mGetRecentlyVisitPresenter?.unBindView()
        mRemoveVisitRecordPresenter?.unBindView()
        super.onCleared()
    }

    override fun onRemoveVisitRecordSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            // A single deletion removes the stored product from the same list instance and
            // re-posts it. A batch deletion posts a new list without the rows whose isSelect is
            // true.
            if (currentProduct != null) {
                recenVisityList.value!!.remove(currentProduct!!)
                recenVisityList.postValue(recenVisityList.value!!)
            } else {
                val updatedList = recenVisityList.value!!.filterNot { it.isSelect }
                recenVisityList.postValue(ArrayList(updatedList))
                // 删除后重置全选按钮状态
                updateSelectAllStateSilently(false)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Failure and request begin/finish callbacks from either bound presenter arrive here and are
     * passed to the GetRecentlyVisitPresenter.Callback implementation.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super<GetRecentlyVisitPresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<GetRecentlyVisitPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<GetRecentlyVisitPresenter.Callback>.onRequestFinish(presenter, request)
    }
}
