/*
 * Loads province and city data from the address.json asset with Gson when the picker is
 * constructed. On show, it offers the data as a linked two-column wheel picker and returns the
 * chosen province name and city string through onAddressSelected. If loading fails, the list is
 * left empty and show only displays a toast.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.syvonor.hearing.bean.AddressData
import com.syvonor.hearing.bean.Province
import com.syvonor.hearing.util.AssetUtils
import uni.UNIBC9BF5E.R

class AddressPicker(
    private val context: Context,
    private val onAddressSelected: (province: String, city: String) -> Unit
) {

    /**
     * Both branches of initData assign this during init, so it is set before show can read it.
     */
    private lateinit var provinceList: List<Province>

    init {
        initData()
    }

    private fun initData() {
        try {
            val jsonString = AssetUtils.readAssetsFile(context, "address.json")
            val addressData = Gson().fromJson(jsonString, AddressData::class.java)
            provinceList = addressData.provinces
        } catch (e: Exception) {
            e.printStackTrace()
            provinceList = emptyList()
        }
    }

    /**
     * 显示地址选择器
     * @param defaultProvince 默认选中的省份名称
     * @param defaultCity 默认选中的城市名称
     */
    fun show(defaultProvince: String = "", defaultCity: String = "") {
        if (provinceList.isEmpty()) {
            Toast.makeText(context, "地址数据加载失败", Toast.LENGTH_SHORT).show()
            return
        }

        // options1 indexes provinceList and options2 indexes that province's cities, so the two
        // lists must stay index-aligned; the third and fourth arguments are ignored because there
        // is no third column.
        val picker = OptionsPickerBuilder(context) { options1, options2, _, _ ->
            val selectedProvince = provinceList[options1]
            val selectedCity = selectedProvince.cities[options2]
            onAddressSelected(selectedProvince.name, selectedCity)
        }
            .setSubmitColor(ContextCompat.getColor(context, R.color.color_FF3377F4))   // 确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(context, R.color.gray_99))   // 取消按钮文字颜色
            .setDividerColor(0xFFD5D5D5.toInt())             // 分割线颜色
            .setOutSideColor(Color.WHITE)                 // 背景颜色（非选中区域）
            .setSubmitText("确定")
            .setCancelText("取消")
            .setContentTextSize(16)
            .setItemVisibleCount(5)
            .setOutSideCancelable(true)
            .build<String>()

        // 设置数据
        val options1Items = provinceList.map { it.name }
        // Each province's city list sits at the same index as its name in options1Items; null
        // means there is no third column.
        val options2Items = provinceList.map { it.cities }
        picker.setPicker(options1Items, options2Items, null)

        // 设置默认选中
        val (defaultProvinceIndex, defaultCityIndex) = findDefaultPositions(defaultProvince, defaultCity)
        // The third index is 0 because no third column exists.
        picker.setSelectOptions(defaultProvinceIndex, defaultCityIndex, 0)

        picker.show()
    }

    /**
     * 查找默认省份和城市的索引
     */
    private fun findDefaultPositions(province: String, city: String): Pair<Int, Int> {
        // An empty province skips the lookups, so any city passed alongside it is ignored.
        if (province.isEmpty()) return Pair(0, 0)

        // A name that is not found gives -1, which coerceAtLeast turns into 0, so the first
        // province is selected.
        val provinceIndex = provinceList.indexOfFirst { it.name == province }.coerceAtLeast(0)
        // The city is searched only within the chosen province; a missing city gives -1 and then
        // 0. For example, an unknown province with any city usually ends at (0, 0).
        val cityIndex = provinceList[provinceIndex].cities.indexOf(city).coerceAtLeast(0)
        return Pair(provinceIndex, cityIndex)
    }
}
