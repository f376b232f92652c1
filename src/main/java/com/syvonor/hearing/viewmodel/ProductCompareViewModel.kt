/*
 * Tracks a selection of product ids in StateFlows, alongside a filtered product list loaded
 * through a lazily created presenter. Every mutator copies the current list, changes the copy and
 * assigns it back only when something changed. updateState then refreshes the count, so
 * selectedItems and selectedCount stay in step. The filter callback posts the list only for
 * accepted status codes.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetFilterSpuListPresenter
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.response.FiterateDetail
import com.syvonor.hearing.response.FiterateResponse

import com.syvonor.hearing.util.HttpStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductCompareViewModel : BaseViewModel(),
    GetFilterSpuListPresenter.Callback {

    val getFilterSpuListData = MutableLiveData<List<FiterateDetail>>()

    /**
     * The list is replaced rather than mutated in place, so collectors receive a new instance
     * after each change.
     */
    private val _selectedItems = MutableStateFlow(ArrayList<String>())
    val selectedItems: StateFlow<ArrayList<String>> = _selectedItems

    // 选中项数量
    private val _selectedCount = MutableStateFlow(0)
    val selectedCount: StateFlow<Int> = _selectedCount

    // 添加单个项
    fun addItem(productId: String) {
        if (!_selectedItems.value.contains(productId)) {
            _selectedItems.value = ArrayList(_selectedItems.value).apply { add(productId) }
            updateState()
        }
    }

    // 批量添加项
    fun addItems(productIds: List<String>) {
        val newItems = ArrayList(_selectedItems.value)
        // Only ids already selected are filtered out, so repeats inside productIds are all added.
        // For example, [a] plus [b, b] gives [a, b, b].
        val itemsToAdd = productIds.filter { !newItems.contains(it) }
        if (itemsToAdd.isNotEmpty()) {
            newItems.addAll(itemsToAdd)
            _selectedItems.value = newItems
            updateState()
        }
    }

    // 移除单个项
    fun removeItem(productId: String) {
        val newItems = ArrayList(_selectedItems.value)
        // remove drops only the first match and returns false when the id is absent, in which case
        // nothing is emitted.
        if (newItems.remove(productId)) {
            _selectedItems.value = newItems
            updateState()
        }
    }

    // 批量移除项
    fun removeItems(productIds: List<String>) {
        val newItems = ArrayList(_selectedItems.value)
        // removeAll drops every occurrence of each given id. If none matched, the state stays as
        // it is.
        if (newItems.removeAll(productIds)) {
            _selectedItems.value = newItems
            updateState()
        }
    }

    // 清空所有选中项
    fun clearAll() {
        if (_selectedItems.value.isNotEmpty()) {
            _selectedItems.value = ArrayList()
            updateState()
        }
    }

    // 获取当前选中项数量
    @JvmName("getSelectedCountValue")
    fun getSelectedCount(): Int {
        // The @JvmName avoids a JVM clash with the getter that the selectedCount property already
        // generates under this name.
        return _selectedCount.value
    }

    // 更新状态（触发UI更新）
    private fun updateState() {
        _selectedItems.value = ArrayList(_selectedItems.value)
        // The count is the list size after the change, for example 2 after adding a and b.
        _selectedCount.value = _selectedItems.value.size
    }


    private var mGetFilterSpuListPresenter: GetFilterSpuListPresenter? = null
    fun getFilterSpuList(
        request: GetFilterSpuListRequest
    ) {
        if (mGetFilterSpuListPresenter == null) {
            mGetFilterSpuListPresenter = GetFilterSpuListPresenter()
            mGetFilterSpuListPresenter!!.bindView(this)
        }
        mGetFilterSpuListPresenter?.getFilterSpuList(
            request
        )
    }

    override fun onGetFilterSpuListSuccess(data: FiterateResponse) {
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            // A null data field becomes an empty list, so observers always receive a non-null
            // list.
            getFilterSpuListData.postValue(data.data ?: emptyList())
        }
    }

    override fun onCleared() {
        mGetFilterSpuListPresenter?.unBindView()
        super.onCleared()
    }

}
