/*
 * Shows a list of activities near the user's saved location and lets the user open their
 * participation history from the title bar. The saved latitude, longitude and UID are read from
 * MMKV. The adapter gets the coordinates, and the presenter sends them with the UID in a
 * SaveDraftsRequest. Its success callback either fills the adapter or shows the server message.
 * Any RegisterApplyEvent posted on EventBus triggers the same fetch again. Registration with
 * EventBus and the presenter starts in initView and ends in onDestroy.
 */
package com.syvonor.hearing.ui.heargroup.enjoy_circle

import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.adapter.ActivityListAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.RegisterApplyEvent
import com.syvonor.hearing.presenter.GetActivityStatusListPresenter
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.GetActivityStatusListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.ActivityListBinding

class ActivityListActivity : BaseNewActivity<ActivityListBinding>(),
    GetActivityStatusListPresenter.Callback {
    companion object {
        fun startActivityListActivity() {
            ActivityUtils.startActivity(ActivityListActivity::class.java)
        }
    }

    private var mAdapter: ActivityListAdapter? = null
    private val mGetActivityStatusListPresenter = GetActivityStatusListPresenter()
    /**
     * Parsed while the activity is being constructed, so a missing or non-numeric stored UID makes
     * toInt throw before any screen appears.
     */
    private val uid = MMKV.defaultMMKV().getString("UID", "")!!.toInt()

    /**
     * The notNull delegates throw if read before initView assigns them, so the adapter and
     * loadData must only run after the assignments below.
     */
    private var myLon by Delegates.notNull<Double>()
    private var myLat by Delegates.notNull<Double>()

    override fun getViewBinding(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        EventBus.getDefault().register(this)

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                PartInHistoryActivity.startPartInHistoryActivity()
            }
        })

        myLat = MMKV.defaultMMKV().getString("latitude", "39.9042")!!.toDouble()
        myLon = MMKV.defaultMMKV().getString("longitude", "116.4074")!!.toDouble()
        binding.txAddress.text = MMKV.defaultMMKV().getString("LocationName", "")

        binding.recyclerView.apply {
            mAdapter = ActivityListAdapter(this@ActivityListActivity, myLon, myLat)
            // The cast assumes the layout gives the RecyclerView a LinearLayoutManager; any other
            // manager causes a ClassCastException. Items are spaced 4dp apart.
            RecyclerViewUtil.addSpace(this, layoutManager as LinearLayoutManager, dpToPx(this@ActivityListActivity, 4))
            adapter = mAdapter
        }
        initData()
    }

    private fun initData() {
        // The view is bound before the first request so the success callback has a target.
        mGetActivityStatusListPresenter.bindView(this)
        loadData()
    }

    private fun loadData() {
        mGetActivityStatusListPresenter.getActivityStatusList(
            SaveDraftsRequest(
                latitude = myLat.toString(), longitude = myLon.toString(), uid = uid
            )
        )
    }

    override fun onGetActivityStatusListSuccess(data: BaseNewResponse<List<GetActivityStatusListResponse>>) {
        // Either of the two OK codes counts as success. Any other code leaves the current list
        // untouched and only shows the message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mAdapter?.setNewData(data.data)
        } else ToastUtils.showShort(data.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RefreshRegisterApplyEvent(event: RegisterApplyEvent) {
        loadData()
    }

    override fun onDestroy() {
        // Unbinding and unregistering before super stops late presenter callbacks or events from
        // reaching a destroyed activity.
        mGetActivityStatusListPresenter.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
