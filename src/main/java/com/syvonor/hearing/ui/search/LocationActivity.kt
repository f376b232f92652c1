/*
 * Lets the user pick a place from three sources: a four-column grid of popular places, an A–Z list
 * grouped under sticky letter headers, and the device's own position found through AMap location.
 * Both lists are requested from HotPresenter and LocationPresenter as soon as the screen starts.
 * Each presenter reports back through the callbacks below, which fill `beans` and
 * `letterPositions`. Picking a popular place sends it back as the activity result, while a
 * successful position fix only updates the label, saves the position to MMKV and posts a MapEvent.
 * Presenters are bound in initData and unbound in onDestroy.
 */
package com.syvonor.hearing.ui.search

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.adapter.ContactsAdapter
import com.syvonor.hearing.adapter.SearchHistoryAdapter
import com.syvonor.hearing.adapter.StickyHeaderDecoration
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.Contact
import com.syvonor.hearing.event.MapEvent
import com.syvonor.hearing.presenter.HotPresenter
import com.syvonor.hearing.presenter.LocationPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.HistoryAndLocationBean
import com.syvonor.hearing.response.HotResponse
import com.syvonor.hearing.response.LocationResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.isActive

import org.greenrobot.eventbus.EventBus

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityLocationBinding

/**
 * Acts as the callback view for both presenters, so onFail, onRequestBegin and onRequestFinish
 * handle events from either request without telling them apart.
 */
class LocationActivity : BaseNewActivity<ActivityLocationBinding>(), HotPresenter.Callback,
    LocationPresenter.Callback {

    /**
     * Adapter for the popular-places grid, fed from `beans` in onHotSuccess.
     */
    private val adapter = SearchHistoryAdapter()
    /**
     * Backing list for the popular grid. The click handler looks up `beans[position]`, so this
     * list must stay in the same order as the rows the adapter shows.
     */
    private val beans = mutableListOf<HistoryAndLocationBean>()
    private val hotPresenter = HotPresenter()
    private val locationPresenter = LocationPresenter()
    override fun getViewBinding(): ActivityLocationBinding {
        return ActivityLocationBinding.inflate(layoutInflater)
    }

    /**
     * Binds both presenters before firing their requests so the responses have a view to call back
     * into. Both requests are sent with an empty BaseRequest body.
     */
    private fun initData() {
        hotPresenter.bindView(this)
        locationPresenter.bindView(this)
        hotPresenter.getHot(BaseRequest(""))
        locationPresenter.getLocation(BaseRequest(""))
        // An "address" extra, if present, seeds the label. Without the extra, the label keeps its
        // layout text and `address` stays empty.
        intent.extras?.let {
            address = it.getString("address", "")
            binding.tvCurrent.text = "当前选择：$address"
        }
    }

    /**
     * Starts locating at once if LOCATION_PERMISSIONS are already granted; otherwise asks for them
     * with a description shown. A full grant also starts locating.
     */
    private fun requestLocationPermission() {
        // Returns without doing anything whenever `isActive` reports false.
        if (!isActive) return
        if (XXPermissions.isGrantedPermissions(this, Constant.LOCATION_PERMISSIONS)) {
            initGaoDe()
            return
        }
        XXPermissions.with(this)
            .permissions(Constant.LOCATION_PERMISSIONS)
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    Log.d(TAG, "权限全部授予")
                    initGaoDe()
                } else {
                    // 检查是否有“永久拒绝”的权限
                    for (permission in deniedList) {
                        // A single permanently denied permission is enough to show the
                        // go-to-settings dialog, and the loop stops there. If every denial is
                        // ordinary, only a log line results and no location is started.
                        if (XXPermissions.isDoNotAskAgainPermission(
                                this,
                                permission
                            )
                        ) {
                            Log.d(TAG, "检测到永久拒绝，弹出去设置对话框")
                            showGoToSetDialog(1)
                            return@request // 结束回调
                        }
                    }
                    // 如果只是普通拒绝（没勾选不再提示）
                    Log.d(TAG, "用户普通拒绝")
                }
            }
    }

    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    private lateinit var lAdapter: ContactsAdapter
    // 高德定位
    private var mLocationUtil: LocationUtil? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var sideBar: LinearLayout
    private lateinit var tvLetterHint: TextView

    /**
     * Calls initData before setupRecyclerView, but onLocationSuccess uses `lAdapter`, which is
     * assigned only in setupRecyclerView. The location response must therefore arrive after this
     * method returns.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.back)
        initData()
        binding.recyclerHot.setLayoutManager(GridLayoutManager(this, 4))
        binding.recyclerHot.adapter = adapter
        // Returns the tapped popular place under "result_key" with RESULT_OK and closes the
        // screen.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("result_key", beans[position])
            setResult(Activity.RESULT_OK, intent) // 设置返回结果
            finish() // 关闭页面
        }
        // These three views are looked up by id rather than through the binding, so the inflated
        // layout must contain them.
        recyclerView = findViewById(R.id.recyclerView)
        sideBar = findViewById(R.id.sideBar)
        tvLetterHint = findViewById(R.id.tvLetterHint)
        binding.back.setOnGlobalSingleClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.tvReLocation.setOnGlobalSingleClickListener {
            // Locates directly only if every permission in location_Fine_Permission is granted.
            // Otherwise it hands off to requestLocationPermission, which checks
            // LOCATION_PERMISSIONS again before prompting.
            val allGranted = Constant.location_Fine_Permission.all {
                ContextCompat.checkSelfPermission(
                    this, it
                ) == PackageManager.PERMISSION_GRANTED
            }
            Log.d(TAG, "getGaoGe: allGranted:${allGranted}")
            if (allGranted) {
                initGaoDe()
            } else {
                requestLocationPermission()
            }
        }
        // Opens the map search screen without requesting a result, so nothing chosen there comes
        // back through this activity's result.
        binding.etSearch.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(
                bundleOf(), SearchWithMapActivity::class.java
            )
        }
        // Returns RESULT_OK with an empty Intent and no "result_key", unlike a grid tap.
        binding.tvCurrent.setOnGlobalSingleClickListener {
            setResult(Activity.RESULT_OK, Intent()) // 设置返回结果
            finish() // 关闭页面
        }
        setupRecyclerView()
        setupSideBar()

    }

    // 定义高德定位库回调
    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            // On success, `address` takes the fix's POI name. A failed fix only logs its code and
            // info, leaving `address` and the label unchanged.
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) { // 定位成功
                // 获取定位点的 POI 名称作为地址
                address = location.poiName
                binding.tvCurrent.text = "当前选择：$address"
                Log.d("AMapLocationListener", "location===${location.toString()}")
                // Latitude, longitude and city code are stored as strings in the default MMKV
                // instance, alongside the city name and POI name.
                MMKV.defaultMMKV().putString("latitude", location.latitude.toString())
                MMKV.defaultMMKV().putString("longitude", location.longitude.toString())
                MMKV.defaultMMKV().putString("cityCode", location.cityCode.toString())
                MMKV.defaultMMKV().putString("cityName", location.city)
                MMKV.defaultMMKV().putString("LocationName", location.poiName)
                // 定位到后先关闭定位
                mLocationUtil?.stopLocation()
                // The fix is broadcast on EventBus as a MapEvent. The activity neither sets a
                // result nor finishes here.
                val bean = HistoryAndLocationBean()
                bean.name = address
                // Longitude comes first: a fix at longitude 116.4 and latitude 39.9 gives
                // "116.4,39.9".
                bean.center = "${location.longitude.toString()},${location.latitude.toString()}"
                EventBus.getDefault().post(MapEvent(bean))
            } else {
                // 定位失败处理
                Log.e(
                    "AMapLocationListener",
                    "定位失败: ${location.errorCode}${location.errorInfo}"
                )
            }
        }
        // Runs for a null location, a failure and a success alike, so it closes the loading dialog
        // that initGaoDe opened.
        dismissLoadingDialog()
    }
    /**
     * Name of the current place: set from the "address" extra or from a fix's POI name, and shown
     * in tvCurrent.
     */
    var address = ""

    /**
     * Shows the loading dialog first, since the listener dismisses it once a callback arrives.
     */
    private fun initGaoDe() {
        showLoadingDialog("定位中...")
        if (mLocationUtil == null) {
            mLocationUtil = LocationUtil()
        }
        mLocationUtil!!.getAddress(this, locationListener)
    }

    /**
     * Shows the description dialog over the decor view while fine and coarse location are
     * requested. The same dialog instance is reused across calls.
     */
    private fun getLocationPermission() {
        if (mDialogPermissionDescription == null) mDialogPermissionDescription =
            DialogPermissionDescription(this, 0)
        DecorViewDialogHelper.showCustomDialog(
            this, mDialogPermissionDescription!!
        )
        // 申请定位权限，成功后开始定位
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>
                ) {
                    val allGranted = deniedList.isEmpty()
                    // The description dialog is removed before checking the outcome, so it
                    // disappears whether the request was granted or denied.
                    DecorViewDialogHelper.removeDialog(
                        this@LocationActivity, mDialogPermissionDescription!!
                    )
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")
                    showLoadingDialog("定位中...")
                    if (mLocationUtil == null) {
                        mLocationUtil = LocationUtil()
                    }
                    mLocationUtil!!.getAddress(this@LocationActivity, locationListener)
                }
            })
    }

    /**
     * StickyHeaderDecoration is given the same adapter, presumably to draw headers from the Char
     * entries that onLocationSuccess puts in the list.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        lAdapter = ContactsAdapter(this)
        recyclerView.adapter = lAdapter
        recyclerView.addItemDecoration(StickyHeaderDecoration(lAdapter))


    }

    /**
     * Maps each header letter to its position in the list. It is filled by onLocationSuccess and
     * read by the side bar's touch handler.
     */
    private val letterPositions = mutableMapOf<Char, Int>()

    /**
     * Fills the side bar with 26 letter views, 'A' to 'Z', using grey 8sp text and 1dp of vertical
     * padding.
     */
    private fun setupSideBar() {
        val letters = mutableListOf<Char>()
        letters.addAll('A'..'Z')
        for (letter in letters) {
            val tv = TextView(this)
            tv.text = letter.toString()
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.parseColor("#9E9E9E"))
            tv.setPadding(
                0, dpToPx(tv.context, 1), 0, dpToPx(tv.context, 1)
            )
            tv.textSize = 8F
            sideBar.addView(tv)
        }
        // Touch position picks a letter by splitting the bar's height into 26 equal bands,
        // regardless of each letter view's actual size.
        sideBar.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    val y = event.y
                    // With a bar 520px tall, a touch at y=130 gives 130/520×26 = 6.5, which
                    // becomes index 6, letter 'G'. A touch above the bar is clamped to 'A' and one
                    // below it to 'Z'.
                    val index = (y / sideBar.height * letters.size).toInt()
                        .coerceIn(0, letters.size - 1)
                    val selectedLetter = letters[index]

                    // 更新提示字母
                    tvLetterHint.text = selectedLetter.toString()
                    tvLetterHint.visibility = View.VISIBLE

                    // 滚动到对应位置
                    letterPositions[selectedLetter]?.let { position ->
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // Offset 0 places the letter's header row at the top. A letter with no
                        // entry in `letterPositions` still shows the hint but does not scroll.
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }

                    // Returning true for down and move keeps the rest of the gesture coming to
                    // this listener. Actions other than down, move and up return false and leave
                    // the hint as it is.
                    true
                }

                MotionEvent.ACTION_UP -> {
                    tvLetterHint.visibility = View.GONE
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Only a 200 code with non-null data replaces `beans`; any other response leaves the grid as
     * it was.
     */
    override fun onHotSuccess(data: HotResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() && data.data != null) {
            beans.clear()
            for (hot in data.data) {
                val bean = HistoryAndLocationBean()
                bean.name = hot.name
                bean.center = hot.center
                beans.add(bean)
            }
            adapter.setNewData(beans)
        }
    }

    /**
     * Merges the per-letter groups from the response into one flat list of headers and rows for
     * `lAdapter`. A non-200 or empty response submits an empty list.
     */
    override fun onLocationSuccess(data: LocationResponse) {
        val contacts = mutableListOf<Contact>()
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() && data.data != null) {
            // Each entry needs a non-empty `firstLetter1`, because its first character becomes the
            // contact's grouping letter.
            data.data.a.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.b.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.c.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.d.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.e.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.f.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.g.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.h.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.j.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.k.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.l.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.m.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.n.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.o.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.p.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.q.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.r.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.s.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.t.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.w.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.x.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.y.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
            data.data.z.forEach { contacts.add(Contact("", it.name, firstLetter = it.firstLetter1[0], center = it.center)) }
        }
        // Sorting by name before grouping keeps each group's members in name order, because
        // groupBy preserves the order it encounters them in.
        contacts.sortBy { it.name }

        // 分组并构建数据列表
        val groups = contacts.groupBy {
            // The name must be non-empty. Names starting with any Unicode letter, CJK included,
            // group under their uppercased `firstLetter`; all other names go under '#', which
            // sorts before 'A' in the sorted map.
            if (it.name[0].isLetter()) it.firstLetter.uppercaseChar() else '#'
        }.toSortedMap()

        // Each group contributes its letter as a header item followed by its contacts. With A
        // holding 2 entries and B holding 3, the list is [A, a1, a2, B, b1, b2, b3], recording A→0
        // and B→3.
        val submitList = mutableListOf<Any>()
        groups.forEach { (letter, list) ->
            submitList.add(letter)  // 添加分组标题
            submitList.addAll(list)    // 添加分组成员
            letterPositions[letter] = submitList.indexOf(letter) // 记录字母对应位置
        }
        lAdapter.submitList(submitList)

    }

    /**
     * Failures from either presenter surface only as a long toast of the message.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
            ToastUtils.showLong(msg)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    /**
     * Back reports RESULT_CANCELED with an empty Intent.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Stops any running location request and unbinds both presenters that were bound in initData
     * before the activity is torn down.
     */
    override fun onDestroy() {
        mLocationUtil?.stopLocation()
        locationPresenter.unBindView()
        hotPresenter.unBindView()
        super.onDestroy()
    }
}
