/*
 * Shows the message tab. On each resume and on each UpdateUnreadEvent, two presenters fetch the
 * unread counts and the conversation list. The counts fill three badge buttons and a sticky
 * MessageUnReadCountEvent that carries the total. The list replaces the adapter's data. A tap on a
 * row opens either the system notice list or a chat built from that row's fields.
 */
package com.syvonor.hearing.ui.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.MessageFragmentAdapter
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.event.MessageUnReadCountEvent
import com.syvonor.hearing.presenter.GetFriendListPresenter
import com.syvonor.hearing.presenter.GetMessageNumPresenter
import com.syvonor.hearing.response.GetFriendListResponse
import com.syvonor.hearing.response.GetMessageNumResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.message.websocket.event.UpdateUnreadEvent
import com.syvonor.hearing.util.HttpStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.FragmentMessageBinding

/**
 * 消息 tab: 点赞、新增关注、评论三个入口和会话列表, 未读数显示在入口和底部 tab 上
 */
class MessageFragment : BaseNewFragment<FragmentMessageBinding>(), GetFriendListPresenter.Callback,
    GetMessageNumPresenter.Callback {

    /**
     * Both presenters report back to this fragment through their Callback interfaces, bound in
     * onViewCreated.
     */
    private val mGetFriendListPresenter = GetFriendListPresenter()
    private val mGetMessageNumPresenter = GetMessageNumPresenter()
    /**
     * Created in onViewCreated, so onGetFriendListSuccess and row clicks rely on that having run.
     */
    private lateinit var mAdapter: MessageFragmentAdapter

    override fun getViewBinding() = FragmentMessageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mGetFriendListPresenter.bindView(this)
        mGetMessageNumPresenter.bindView(this)
        // 点赞 / 新增关注 / 评论, ThumbActivity 的 type 0 / 1 / 2
        binding.icon1.setOnGlobalSingleClickListener { ThumbActivity.startThumbActivity(0) }
        binding.icon2.setOnGlobalSingleClickListener { ThumbActivity.startThumbActivity(1) }
        binding.icon3.setOnGlobalSingleClickListener { ThumbActivity.startThumbActivity(2) }
        mAdapter = MessageFragmentAdapter(requireContext())
        mAdapter.setOnItemClickListener { adapter, _, position -> openChat(adapter.getItem(position)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so counts read on other screens show when the user comes back.
        load()
    }

    private fun load() {
        mGetMessageNumPresenter.getMessageNum()
        mGetFriendListPresenter.getFriendList()
    }

    /** 系统通知 (type 5) 打开通知列表, 其余打开会话 */
    private fun openChat(item: GetFriendListResponse) {
        // Type 5 marks system notices; only type 3 rows copy storeId into the bean.
        if (item.type == 5) {
            MessageSystemActivity.startMessageSystemActivity()
            return
        }
        // friend_id must be present and numeric for every row that is not a system notice. Missing
        // strings become "", and a missing type becomes 0.
        MessageActivity.startMessageActivity(
            MessageActivityBean(
                item.friend_id!!.toInt(),
                item.session_id ?: "",
                friendIcon = item.avatar ?: "",
                friendName = item.notation ?: "",
                type = item.type ?: 0
            ).also {
                if (item.type == 3) {
                    it.storeId = item.storeId
                }
            }
        )
    }

    /** 收到新消息时刷新列表和未读数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUnread(event: UpdateUnreadEvent) {
        // Runs the same reload as onResume.
        load()
    }

    override fun onGetFriendListSuccess(data: BaseNewResponse<List<GetFriendListResponse>>) {
        // Codes 0 and 200 replace the whole list; any other code shows the message and leaves the
        // list as it was.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mAdapter.setNewData(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onGetMessageNumSuccess(data: BaseResultResponse<GetMessageNumResponse>) {
        // A null result leaves the badges and the total from the last post unchanged.
        val num = data.result ?: return
        showNum(binding.mbtnMessageNum1, num.thumbCount)
        showNum(binding.mbtnMessageNum2, num.follow)
        showNum(binding.mbtnMessageNum3, num.comment)
        // Posted sticky, so a subscriber that registers later still gets the latest total.
        EventBus.getDefault().postSticky(MessageUnReadCountEvent(num.allCount))
    }

    /**
     * A count of 0 or less hides the badge, and anything above 99 is capped: 7 shows "7" and 150
     * shows "99+".
     */
    private fun showNum(btn: MaterialButton, count: Int) {
        btn.visibility = if (count > 0) View.VISIBLE else View.GONE
        btn.text = if (count > 99) "99+" else count.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
    }
}
