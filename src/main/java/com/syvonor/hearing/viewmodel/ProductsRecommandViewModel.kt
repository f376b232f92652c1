/*
 * Holds three lists of brand groups, one each for both ears, the left ear and the right ear (ear
 * codes 0, 1 and 2), plus a list of items chosen for comparison. Each group pairs a brand name
 * with its recommended products. Removing a group from one ear also removes the group with the
 * same brand name from the other two ears. Toggling an item's selectState copies that state to
 * every item with the same spuId in the other two ears. Updates go out through postValue, while
 * lookups read each LiveData's current value.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.response.GetSpuRecommendResponse

class ProductsRecommandViewModel : BaseViewModel() {

    /**
     * A new selection is refused while this count is 9 or more.
     */
    var selectCount = 0

    // 右耳数据
    private val _rightDataPairs = MutableLiveData<List<Pair<String, List<GetSpuRecommendResponse>>>>()
    /**
     * The renamed JVM getter avoids a clash with getRightDataPairs(), which has the same
     * signature. The left-ear and double-ear getters below are renamed for the same reason.
     */
    @get:JvmName("rightDataPairsValue")
    val rightDataPairs: LiveData<List<Pair<String, List<GetSpuRecommendResponse>>>> = _rightDataPairs
    fun getRightDataPairs() = rightDataPairs

    // 左耳数据
    private val _leftDataPairs = MutableLiveData<List<Pair<String, List<GetSpuRecommendResponse>>>>()
    @get:JvmName("leftDataPairsValue")
    val leftDataPairs: LiveData<List<Pair<String, List<GetSpuRecommendResponse>>>> = _leftDataPairs
    fun getLeftDataPairs() = leftDataPairs

    // 双耳数据
    private val _doubleEarData = MutableLiveData<List<Pair<String, List<GetSpuRecommendResponse>>>>()
    @get:JvmName("doubleEarDataValue")
    val doubleEarData: LiveData<List<Pair<String, List<GetSpuRecommendResponse>>>> = _doubleEarData
    fun getDoubleEarData() = doubleEarData



    // 已选数据
    private val _selectEarDatas = MutableLiveData<List<SaveCompareList>>()
    val selectEarDatas: LiveData<List<SaveCompareList>> = _selectEarDatas

    // 更新右耳数据
    fun updateRightEarData(data: List<Pair<String, List<GetSpuRecommendResponse>>>) {
        _rightDataPairs.postValue(data)
    }

    // 更新左耳数据
    fun updateLeftEarData(data: List<Pair<String, List<GetSpuRecommendResponse>>>) {
        _leftDataPairs.postValue(data)
    }


    // 更新双耳数据
    fun updateDoubleEarData(data: List<Pair<String, List<GetSpuRecommendResponse>>>) {
        _doubleEarData.postValue(data)
    }

    //更新已选数据
    fun updateSelectEarDatas(data: List<SaveCompareList>) {
        _selectEarDatas.postValue(data)
    }

    // 移除指定数据
    fun removeData(ear: Int, brand: String, position: Int) {
        // Removes the group at position from the chosen ear's list in place, but only when the
        // current value is a MutableList. It then re-posts that same list and removes groups named
        // brand from the other two ears. Unknown ear codes do nothing.
        when (ear) {
            0 -> { // 双耳数据操作
                (_doubleEarData.value as? MutableList)?.removeAt(position)//_doubleEarData.value as? 表示将 _doubleEarData.value 尝试转换为 MutableList。如果转换成功，则返回转换后的列表；如果转换失败，则返回 null
                //?.removeAt(position) 表示对转换成功后的列表进行删除操作，并且只有在列表不为空的情况下才执行删除操作
                _doubleEarData.postValue(_doubleEarData.value)
                //如果双耳删除，则左耳和右耳数据也要删除
                removeLeftData(brand)
                removeRightData(brand)

            }
            1 -> { // 左耳数据操作
                (_leftDataPairs.value as? MutableList)?.removeAt(position)
                _leftDataPairs.postValue(_leftDataPairs.value)
                //左耳删除双耳和右耳也要删除
                removeDoubleData(brand)
                removeRightData(brand)


            }
            2 -> { // 右耳数据操作
                (_rightDataPairs.value as? MutableList)?.removeAt(position)
                _rightDataPairs.postValue(_rightDataPairs.value)
                //右耳删除双耳和左耳也要删除
                removeLeftData(brand)
                removeDoubleData(brand)

            }
        }
    }


    /**
     * 选择/取消选择并同步数据
     * @param earType 当前操作的耳朵类型 0双耳，1左耳，2右耳
     * @param brandName 品牌名称
     * @param position 品牌位置
     * @param itemIndex 品牌列表中的位置
     * @param isSelected 是否选中
     */
    fun selectDataAndSync(earType: Int, brandName: String, position: Int, itemIndex: Int, isSelected: Boolean) {
        // 检查选择数量限制
        if (isSelected && selectCount >= 9) {
            ToastUtils.showShort("进支持选择10个产品进行对比")
            return
        }

        // 更新当前耳朵的数据
        val selectedSpuId = updateCurrentList(earType, brandName, position, itemIndex, isSelected)
            ?: return

        // 同步其他相关列表
        syncOtherLists(earType, selectedSpuId, isSelected)
    }


    /**
     * 更新指定耳朵类型的数据列表
     * @return 返回被修改项的spuId 如果修改失败，则返回 null
     */
    private fun updateCurrentList(
        earType: Int, // 当前操作的耳朵类型
        brandName: String, // 品牌名称
        position: Int, // 品牌位置
        itemIndex: Int, // 品牌列表中的位置
        isSelected: Boolean // 是否选中
    ): String? {
        return when (earType) {
            0 -> updateList(_doubleEarData, brandName, position, itemIndex, isSelected) // 更新双耳数据
            1 -> updateList(_leftDataPairs, brandName, position, itemIndex, isSelected) // 更新左耳数据
            2 -> updateList(_rightDataPairs, brandName, position, itemIndex, isSelected) // 更新右耳数据
            else -> null
        }
    }


    /**
     * 通用列表更新方法
     * @return 返回被修改项的spuId 如果修改失败，则返回 null
     */
    private fun updateList(
        liveData: MutableLiveData<List<Pair<String, List<GetSpuRecommendResponse>>>>, // 数据列表
        brandName: String, // 品牌名称
        position: Int, // 品牌位置
        itemIndex: Int, // 品牌列表中的位置
        isSelected: Boolean // 是否选中
    ): String? {
        // Works on a copy, so a stored list that is not mutable can still be updated. The posted
        // replacement is a MutableList.
        val currentList = liveData.value.orEmpty().toMutableList() // 获取当前数据列表





        // 检查边界条件
        if (position >= currentList.size) return null
        val (brand, items) = currentList[position] // 获取品牌名称和品牌列表
        // The brand at position must equal brandName. With [("A",[x,y]),("B",[z])] and position 1,
        // brandName "A" returns null, while brandName "B" with itemIndex 0 marks z and returns z's
        // spuId as a string.
        if (brand != brandName) return null
        val mutableItems = items.toMutableList() // 将品牌列表转换为可变列表
        if (itemIndex >= mutableItems.size) return null


        // 记录被修改项的spuId
        val modifiedSpuId = mutableItems[itemIndex].spuId.toString() // 记录被修改项的spuId
        // 更新选择状态
        mutableItems[itemIndex] =
            mutableItems[itemIndex].copy(selectState = isSelected) // 修改选择状态
        // 更新数据列表   currentList 是双层集合   如Map(("爱科",listof(1,2,3)),("唯听",listof(3,4,5))
        currentList[position] = brand to mutableItems // 更新品牌列表
        liveData.postValue(currentList) // 发布更新后的数据列表
        return modifiedSpuId

    }

    /**
     * 同步其他相关列表
     */
    private fun syncOtherLists(
        currentEar: Int, // 当前操作的耳朵类型
        modifiedSpuId: String, // 被修改项的spuId
        isSelected: Boolean // 是否选中
    ) {
        // Picks the lists of the other two ears. An unknown ear code syncs nothing.
        val relatedLists = when (currentEar) {
            2 -> listOf(_doubleEarData, _leftDataPairs) // 右耳同步双耳和左耳数据
            1 -> listOf(_doubleEarData, _rightDataPairs) // 左耳同步双耳和右耳数据
            0 -> listOf(_leftDataPairs, _rightDataPairs) // 双耳同步左耳和右耳数据
            else -> emptyList()
        }

        relatedLists.forEach { liveData ->
            val newList = liveData.value.orEmpty().toMutableList()
            var changed = false
            // Matching is by spuId string across all brand groups, so an item listed under several
            // brands is updated in each group.
            val newPairs = newList.map { (brand, items) ->
                val newItems = items.map { item ->
                    if (item.spuId.toString() == modifiedSpuId) {
                        // 避免重复更新已经是目标状态的项
                        if (item.selectState != isSelected) {
                            changed = true
                            item.copy(selectState = isSelected)
                        } else {
                            item
                        }
                    } else {
                        item
                    }
                }
                brand to newItems
            }

            // 只有当有项的选择状态被修改时才进行更新
            if (changed) {
                liveData.postValue(newPairs.toMutableList())
            }
        }
    }


    /**
     * 同步移除方法 同时删除某方出现的左耳，右耳，双耳都一致
     */
    private fun removeDoubleData(brand: String) {
        // Removes only the first group whose name equals brand, and only when the stored list is a
        // MutableList. The same instance is then re-posted.
        _doubleEarData.value?.let { pairs ->
            pairs.find { it.first == brand }?.let { pair ->
                (_doubleEarData.value as? MutableList)?.remove(pair)
                _doubleEarData.postValue(_doubleEarData.value)
            }
        }
    }


    /**
     * 同步移除方法  同时删除某方出现的左耳，右耳，双耳都一致
     */
    private fun removeRightData(brand: String) {
        _rightDataPairs.value?.let { pairs ->

            pairs.find { it.first == brand }?.let { pair ->
                (_rightDataPairs.value as? MutableList)?.remove(pair)
                _rightDataPairs.postValue(_rightDataPairs.value)
            }
        }
    }

    /**
     * 同步移除方法 同时删除某方出现的左耳，右耳，双耳都一致
     */
    private fun removeLeftData(brand: String) {
        _leftDataPairs.value?.let { pairs ->
            pairs.find { it.first == brand }?.let { pair ->
                (_leftDataPairs.value as? MutableList)?.remove(pair)
                _leftDataPairs.postValue(_leftDataPairs.value)
            }
        }
    }

}
