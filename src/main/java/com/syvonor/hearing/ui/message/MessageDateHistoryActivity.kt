/*
 * Shows a chat session's history grouped by month and lets the user reopen the conversation at a
 * chosen day. The companion starter puts a MessageActivityBean into the extras under "bean".
 * initView wires the back button, registers the observer, then reads that bean and asks the view
 * model for the session's history dates. Each chatDateList emission refills the shared data list,
 * creates the adapter on the first emission only, and scrolls to the last month. Tapping a day
 * starts MessageActivity with this bean, type 1 and the selected day.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.adapter.MessageDateHistoryAdapter
import com.syvonor.hearing.adapter.MessageDateHistoryInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.MonthData
import com.syvonor.hearing.view.calendar.CustomCalendarView
import com.syvonor.hearing.viewmodel.MessageInfoViewModel
import uni.UNIBC9BF5E.databinding.ActivityMessageDateHistoryBinding

/**
 * 按日期回溯 聊天记录
 */
class MessageDateHistoryActivity : BaseNewActivity<ActivityMessageDateHistoryBinding>() {
    private val model: MessageInfoViewModel by viewModels()
    private var mAdapter: MessageDateHistoryAdapter? = null
    private lateinit var sessionId: String
    /**
     * Handed to the adapter by reference, so it is refilled in place rather than reassigned.
     */
    private val data: MutableList<MonthData> = mutableListOf()
    /**
     * Set only in initData; the tap callback reads it, so it must be set before any month is
     * shown.
     */
    lateinit var bean: MessageActivityBean

    companion object {
        fun startMessageDateHistoryActivity(bean: MessageActivityBean) {// 启动页面
            ActivityUtils.startActivity(
                bundleOf("bean" to bean),
                MessageDateHistoryActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityMessageDateHistoryBinding {
        return ActivityMessageDateHistoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initClick()
        // Registered before initData issues the request.
        addObserve()
        initData()
    }

    private fun addObserve() {
        model.chatDateList.observe(this) {
            // The adapter and item spacing are created once; later emissions reuse them.
            if (mAdapter == null) {
                mAdapter = MessageDateHistoryAdapter(
                    data,
                    object : MessageDateHistoryInterface {
                        override fun onSelectClick(selectedDay: CustomCalendarView.CalendarDay) {
                            MessageActivity.startMessageActivity(
                                bean,
                                type = 1,
                                selectedDay = selectedDay
                            )
                        }
                    })
                binding.recyclerView.run {
                    RecyclerViewUtil.addSpace(
                        this,
                        layoutManager as LinearLayoutManager,
                        dpToPx(this@MessageDateHistoryActivity, 20)
                    )
                    adapter = mAdapter
                }
            }
            // Each emission replaces the earlier months, so repeated emissions do not duplicate
            // them.
            data.clear()
            data.addAll(it)
            mAdapter!!.notifyDataSetChanged()
            // Posted so the scroll runs after the RecyclerView lays out the new items.
            binding.recyclerView.post {
                if (data.isNotEmpty()) {
                    // With 5 months the target is position 4, the last item.
                    binding.recyclerView.scrollToPosition(data.size - 1)
                }
            }
        }
    }

    private fun initData() {
        // Without extras sessionId is never assigned, and reading it below throws.
        intent.extras?.run {
            bean = getSerializable("bean") as MessageActivityBean
            sessionId = bean.sessionId
        }
        model.getHistoryTimeByUid(sessionId)
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

        })
    }
}
