/*
 * Lets the user pick a friend or mutual follow to receive the ShareRequest passed in the launch
 * extras. On start it binds the presenters, then asks for the friend list. A successful reply
 * fills the top list with a labelled block of friends, then asks for the mutual-follow list, whose
 * reply appends a second labelled block. Typing in the search box filters those loaded rows into a
 * separate list. A tap on either list passes the chosen id to MessageViewModel.sendMessage. An
 * EventBus event or the title bar's back button closes the screen.
 */
package com.syvonor.hearing.ui.heargroup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.HearGroupFriendTopAdapter
import com.syvonor.hearing.adapter.HearGroupFriendTopAdapterBeanInterface
import com.syvonor.hearing.adapter.HearGroupFriendTopAdapterInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.CloseHearGroupFriendActivityEvent
import com.syvonor.hearing.presenter.GetEachOtherListPresenter
import com.syvonor.hearing.presenter.GetEachOtherPresenter
import com.syvonor.hearing.presenter.GetFriendListPresenter
import com.syvonor.hearing.presenter.GetSortMyFollowPresenter
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetEachOtherListResponse
import com.syvonor.hearing.response.GetFriendListResponse
import com.syvonor.hearing.response.GetSortMyFollowResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.tencent.mmkv.MMKV
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.ActivityHearGroupFriendBinding

/**
 * Acts as the callback for four presenters; each is bound in initView and unbound in onDestroy.
 */
class HearGroupFriendActivity :
    BaseNewActivity<ActivityHearGroupFriendBinding>(),
    GetFriendListPresenter.Callback,
    GetEachOtherPresenter.Callback,
    GetSortMyFollowPresenter.Callback,
    GetEachOtherListPresenter.Callback {

    /**
     * Set from the "bean" extra in initData; it must be set before any row tap, because
     * shareContentToFriend reads it.
     */
    private lateinit var bean: ShareRequest
    private var isPosterShareMode: Boolean = false
    /**
     * Backs recyclerViewTop and is also the source that searchContent filters.
     */
    private var mHearGroupFriendRecentlyAdapter: HearGroupFriendTopAdapter? = null
    /**
     * Backs recyclerViewSearch; it is filled only by searchContent.
     */
    private var mSearchAdapter: HearGroupFriendTopAdapter? = null
    private var posterFile: File? = null

    private val mGetFriendListPresenter = GetFriendListPresenter()
    private val mGetEachOtherPresenter = GetEachOtherPresenter()
    private val mGetSortMyFollowPresenter = GetSortMyFollowPresenter()
    private val mGetEachOtherListPresenter = GetEachOtherListPresenter()

    private var mPage: Int = 1
    /**
     * Read from the default MMKV store as soon as the activity object is created; the !! throws if
     * getString returns null.
     */
    private var mUid = MMKV.defaultMMKV().getString("UID", "")!!

    /**
     * Defaults to 1, overwritten by the "from" extra in initData and forwarded to the view model.
     */
    private var from: Int = 1

    override fun getViewBinding(): ActivityHearGroupFriendBinding {
        return ActivityHearGroupFriendBinding.inflate(layoutInflater)
    }

    /**
     * The adapters are set up before initData, because initData starts the request whose callback
     * writes into mHearGroupFriendRecentlyAdapter.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initTopBar()
        mGetFriendListPresenter.bindView(this)
        mGetEachOtherPresenter.bindView(this)
        mGetSortMyFollowPresenter.bindView(this)
        mGetEachOtherListPresenter.bindView(this)
        initRecentlyRecyclerView()
        initSmartRefreshLayout()
        initEdSearch()
        initData()
    }

    private fun initEdSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty box swaps back to the top list without filtering; any text shows the search
            // list and refilters on every change.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.recyclerViewSearch.visibility = View.GONE
                    binding.recyclerViewTop.visibility = View.VISIBLE
                } else {
                    binding.recyclerViewSearch.visibility = View.VISIBLE
                    binding.recyclerViewTop.visibility = View.GONE
                    searchContent()
                }
            }
        })
    }

    /**
     * Matches friends by their notation and mutual follows by their username with a case-sensitive
     * substring test. Rows whose isTitle is set are skipped.
     */
    private fun searchContent() {
        val content = binding.etSearch.text.toString()
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
        } else {
            val result = mutableListOf<HearGroupFriendTopAdapterBeanInterface>()
            mHearGroupFriendRecentlyAdapter!!.data.forEach {
                if (!it.isTitle) {
                    when (it) {
                        is GetFriendListResponse -> {
                            if (!it.notation.isNullOrEmpty() && it.notation.contains(content)) {
                                // commentId serves as a shared key, so that a friend and a mutual
                                // follow can be compared when duplicates are removed below.
                                it.commentId = it.friend_id ?: ""
                                result.add(it)
                            }
                        }
                        is GetEachOtherListResponse -> {
                            if (!it.username.isNullOrEmpty() && it.username.contains(content)) {
                                it.commentId = it.uid.toString()
                                result.add(it)
                            }
                        }
                    }
                }
            }
            // distinctBy keeps the first row for each key, and friends come first in the source.
            // Example: friend_id "42" and uid 42 both match, both get key "42", and only the
            // friend row is shown.
            val resultFilter = result.distinctBy { it.commentId }
            result.clear()
            result.addAll(resultFilter)
            // Replaces the whole search list, so an earlier query's results never remain.
            mSearchAdapter!!.setNewData(result)
        }
    }

    private fun initRecentlyRecyclerView() {
        //Search
        mSearchAdapter = HearGroupFriendTopAdapter(object : HearGroupFriendTopAdapterInterface {
            // Friend rows start a send only when type is non-null; mutual-follow rows below have
            // no such check.
            override fun oniItemClick(tData: GetFriendListResponse) {
                tData.type?.let {
                    sendMessageToFriend(
                        tData.friend_id.toString(),
                        tData.notation
                    )
                }
            }
            override fun oniItemClick(tData: GetEachOtherListResponse) {
                sendMessageToFriend(
                    tData.uid.toString(),
                    tData.username
                )
            }
        })
        binding.recyclerViewSearch.adapter = mSearchAdapter
        //Recent
        mHearGroupFriendRecentlyAdapter =
            HearGroupFriendTopAdapter(object : HearGroupFriendTopAdapterInterface {
                // Same handlers as the search adapter, so a tap behaves the same in both lists.
                override fun oniItemClick(tData: GetFriendListResponse) {
                    tData.type?.let {
                        sendMessageToFriend(
                            tData.friend_id.toString(),
                            tData.notation
                        )
                    }
                }
                override fun oniItemClick(tData: GetEachOtherListResponse) {
                    sendMessageToFriend(
                        tData.uid.toString(),
                        tData.username
                    )
                }
            })
        binding.recyclerViewTop.adapter = mHearGroupFriendRecentlyAdapter
    }

    private fun initSmartRefreshLayout() {

    }

    private fun initData() {
        // Both extras are read with !!, so starting the activity without extras throws;
        // startHearGroupFriendActivity always supplies both keys.
        bean = intent.extras!!.getSerializable("bean") as ShareRequest
        from = intent.extras!!.getInt("from")
        model.from = from
        // Starts the request chain: the friend-list callback triggers the mutual-follow request.
        mGetFriendListPresenter.getFriendList()
    }

    /**
     * The title argument is accepted but not forwarded; only the id reaches the view model.
     */
    private fun sendMessageToFriend(
        conversionId: String,
        conversionTitle: String?,
    ) {
        shareContentToFriend(conversionId, conversionTitle)
    }

    private fun shareContentToFriend(
        conversionId: String,
        conversionTitle: String?,
    ) {
        // Sends the stored ShareRequest to the given conversation id, with a fixed third argument
        // of 1.
        model.sendMessage(conversionId, bean, 1)
    }

    override fun onGetFriendListSuccess(data: BaseNewResponse<List<GetFriendListResponse>>) {
        // Either of two HttpStatus codes counts as success; any other code shows the server's msg
        // as a toast and skips the mutual-follow request.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // setNewData resets the list to a single placeholder entry that carries the "最近聊天"
            // label, with all other fields null or default. This clears rows from any earlier load
            // before new ones are appended.
            mHearGroupFriendRecentlyAdapter!!.setNewData(
                listOf(
                    GetFriendListResponse(
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        "",
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        null,
                        "最近聊天"
                    )
                )
            )
            // Drops entries whose type is 5, then keeps at most ten. Example: 15 remaining entries
            // leave entries 0 to 9, because subList's end index is exclusive.
            val tempList = data.data.filter { bean ->
                bean.type != 5
            }.toMutableList()
            val tempItemList = if (tempList.size > 10) {
                tempList.subList(0, 10)
            } else {
                tempList
            }
            mHearGroupFriendRecentlyAdapter!!.appendData(
                tempItemList
            )
            // Requested only after the friend block is in place, so the mutual-follow block is
            // always appended after it.
            mGetEachOtherListPresenter.getEachOtherList()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onGetEachOtherListSuccess(data: BaseResultResponse<MutableList<GetEachOtherListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Appends a second placeholder labelled "互相关注" and then the mutual follows whose type
            // is not 5, with no count limit.
            mHearGroupFriendRecentlyAdapter!!.appendData(
                listOf(
                    GetFriendListResponse(
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        "",
                        null,
                        null,
                        null,
                        null,
                        false,
                        true,
                        null,
                        "互相关注"
                    )
                )
            )
            mHearGroupFriendRecentlyAdapter!!.appendData(
                data.result.filter { bean ->
                    bean.type != 5
                }
            )
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onGetSortMyFollowSuccess(data: BaseResultResponse<GetSortMyFollowResponse>) {
        // A success code is ignored here; only a failure is reported, through a toast of msg.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onGetEachOtherSuccess(data: BaseResponse) {
        // Handled like the sort-follow callback: nothing happens on success, and msg is shown on
        // failure.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun initTopBar() {
        // Adjusts the bar's top margin through the base class; the left button simply closes the
        // screen.
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    /**
     * Runs on the main thread, so any poster of this event can close the screen from any thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeHearGroupFriendActivityEvent(event: CloseHearGroupFriendActivityEvent) {
        finish()
    }

    /**
     * Presenters are unbound before super.onDestroy, so a late reply does not call back into a
     * destroyed activity.
     */
    override fun onDestroy() {
        mGetFriendListPresenter.unBindView()
        mGetEachOtherPresenter.unBindView()
        mGetSortMyFollowPresenter.unBindView()
        mGetEachOtherListPresenter.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Lazily created by viewModels(); it is first touched in initData, after the activity has been
     * created.
     */
    private val model: MessageViewModel by viewModels()

    companion object {
        // Puts the share payload and source flag into the extras under the keys that initData
        // reads, with from defaulting to 1.
        fun startHearGroupFriendActivity(shareBean: ShareRequest, from: Int = 1) {
            ActivityUtils.startActivity(
                bundleOf(
                    "bean" to shareBean,
                    "from" to from
                ),
                HearGroupFriendActivity::class.java
            )
        }
    }

}
