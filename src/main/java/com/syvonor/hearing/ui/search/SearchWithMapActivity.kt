/*
 * Lets the user type a place keyword, runs an asynchronous AMap POI search for it and lists the
 * hits. Tapping a hit returns to MainActivity and passes the chosen place on through EventBus.
 * Each edit builds a fresh query in searchPoi, and the shared listener turns the results into
 * HistoryAndLocationBean rows in beans for the adapter. initData must run before any typing,
 * because searchPoi reuses the mSearch it creates.
 */
package com.syvonor.hearing.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.MainActivity
import com.syvonor.hearing.adapter.SearchWithMapAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.event.MapEvent
import com.syvonor.hearing.response.HistoryAndLocationBean
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySearchWithMapBinding

class SearchWithMapActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchWithMapBinding
    /**
     * Holds the rows on screen. Only the search listener fills it, and clearing the box empties
     * it. Item clicks index into it by position, so it must match what the adapter shows.
     */
    private val beans: MutableList<HistoryAndLocationBean> = arrayListOf()
    private val adapter = SearchWithMapAdapter()
    /**
     * Created once in initData. Every search replaces its query, so all requests go through this
     * one object and its listener.
     */
    private lateinit var mSearch: PoiSearch
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchWithMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets

        }
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the search box each time the screen comes back to the front.
        binding.etSearch.requestFocus()
    }

    private fun initData() {
        val cityCode = MMKV.defaultMMKV().getString("cityCode", "")
//搜索关键字，可选
        val query = PoiSearch.Query("", "", cityCode)
//每页个数，可选
        query.pageSize = 50
//第几页，可选
        query.pageNum = 1
        mSearch = PoiSearch(this, query)
        mSearch.setOnPoiSearchListener(poiSearchListener)
        binding.recycler.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.recycler.setAdapter(adapter)
        binding.back.setOnGlobalSingleClickListener {
            finish()
        }
        binding.ivClear.setOnGlobalSingleClickListener {
            binding.etSearch.setText("")
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text clears the list instead of searching. Otherwise
                // the untrimmed text is sent, so it still equals the box contents when the
                // listener compares them.
                if (s.toString().trim().isNotEmpty()) {
                    searchPoi(s.toString())
                    adapter.setLightWord(s.toString())
                } else {
                    beans.clear()
                    adapter.setNewData(beans)
                }
            }
        })
        adapter.setOnItemClickListener { base, view, position ->
            Constant.setMapIntent(true)
            val intent = Intent(this, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ActivityUtils.startActivity(intent)
            EventBus.getDefault().post(MapEvent(beans[position]))
            finish()
        }
    }


    private val poiSearchListener: PoiSearch.OnPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
            // A response whose keyword no longer matches the search box is dropped.
            if (poiResult != null && poiResult.query?.queryString != binding.etSearch.text.toString()) return
            // 1000 is the success code of the AMap search service
            if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                val pois = poiResult.pois
                beans.clear()
                for (item in pois) {
                    val bean = HistoryAndLocationBean()
                    bean.name = item.title
                    // center is stored as longitude, then latitude: for example, longitude 116.4
                    // and latitude 39.9 give 116.4,39.9.
                    bean.center = item.getLatLonPoint()
                        .longitude.toString() + "," + item.getLatLonPoint()
                        .latitude
                    Log.d("SearchWithMapActivity", "bean.center:" + bean.center)
                    bean.typeDes = item.typeDes
                    // The parts run from province down to business area and are joined with no
                    // separator.
                    bean.address = item.provinceName + item.cityName + item.adName + item.businessArea
                    beans.add(bean)
                }
                adapter.setNewData(beans)
            } else {
                ToastUtils.showLong("定位失败")
            }
        }

        override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {
            Log.e("myLog", "ddd")
        }
    }

    private fun searchPoi(keyword: String) {
        val cityCode = MMKV.defaultMMKV().getString("cityCode", "")
        val currentQuery = PoiSearch.Query(keyword, "", cityCode)
        currentQuery.pageSize = 50 // 设置每页最多返回多少条poiitem
        currentQuery.pageNum = 1 //设置查询页码
        // The city code only biases the search, so results from other cities are allowed.
        currentQuery.cityLimit = false
        mSearch.query = currentQuery
        mSearch.searchPOIAsyn()
    }

}
