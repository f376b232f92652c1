/*
 * Shows three relationship lists (mutual follows, following and fans) as tabs over one paged
 * RecyclerView, and lets the user message, follow or unfollow people from the rows. The selected
 * tab picks one of three list presenters. Each presenter is sent a FollowListRequest built from
 * the current page and the UID stored in MMKV, and results come back through onDataSuccess, which
 * replaces or extends the shared userList that the inner adapter renders. Tab changes and
 * pull-to-refresh reset the page to 1, and load-more advances it. Row buttons go through
 * handleButtonClick: a follow updates the row at once, while an unfollow needs a confirmation
 * dialog and, on success, reloads the tab from page 1.
 */
package com.syvonor.hearing.ui.my.friend

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.AddFollowPresenter
import com.syvonor.hearing.presenter.CancelFollowPresenter
import com.syvonor.hearing.presenter.FansListPresenter
import com.syvonor.hearing.presenter.FollowEachOtherListPresenter
import com.syvonor.hearing.presenter.FollowListPresenter
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.response.GetSearchUserListResponse
import com.syvonor.hearing.response.UserData
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityFollowListBinding

class FollowActivity : BaseActivity(),FollowListPresenter.Callback,
    FansListPresenter.Callback,
    FollowEachOtherListPresenter.Callback,
    AddFollowPresenter.Callback,
    CancelFollowPresenter.Callback
    {
    // One-based page number for the next list request. It is shared by all three tabs, so every
    // tab switch, refresh and successful unfollow sets it back to 1.
    private var currentPage:Int = 1
    private var followListPresenter = FollowListPresenter()
    private var fansListPresenter = FansListPresenter()
    private var followEachOtherListPresenter = FollowEachOtherListPresenter()
    private lateinit var userAdapter: UserAdapter
    // The same list instance is handed to UserAdapter, so clearing or adding here changes what the
    // adapter shows once it is notified.
    private val userList = mutableListOf<UserData>()
    // Besides choosing which presenter loads, this value is read by the adapter on every bind, so
    // rows take the button style of the tab showing at bind time.
    private var currentTabPosition = 0 // 记录当前Tab位置
    private val model: MessageViewModel by viewModels()
    // Created lazily on the first follow click, so it can still be null in onDestroy.
    private var mAddFollowPresenter: AddFollowPresenter? = null
    private var mCancelFollowPresenter: CancelFollowPresenter? = null
    // Built once on first use and reused afterwards; only its listener is replaced for each
    // unfollow.
    private var mCancelFollowDialog: DialogConfirmationNewView? = null
    // Adapter position of the row waiting for unfollow confirmation. onCancelFollowSuccess reads
    // it to mark that row as not followed.
    private var currentPosition = 0
    private lateinit var  binding: ActivityFollowListBinding

    // 点击index   初始显示Tab  0 互相关注 1关注 2粉丝
    private var index : Int = 0
    // Read once in onCreate. The three loaders dereference it with !!, so a missing "UID" entry
    // makes the first load throw.
    private var uid : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityFollowListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        uid = MMKV.defaultMMKV().getString("UID", null)
        // Falls back to 0, the mutual-follow tab, when the intent carries no "index" extra.
        index = intent.getIntExtra("index", 0)
        currentTabPosition = index
        initViews()
        setupTabLayout()
        setupUserList()
        setupRefreshLayout()
        // The list presenters are bound before the first load so that their callbacks can reach
        // this activity.
        followListPresenter.bindView(this)
        followEachOtherListPresenter.bindView(this)
        fansListPresenter.bindView(this)
        // An explicit load is needed because setupTabLayout selects the initial tab before it
        // attaches its listener, so that selection starts no request.
        loadDataByTabPosition(index)

    }

    private fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        // 设置RecyclerView
        userAdapter = UserAdapter(userList).also {
            binding.userRecyclerView.adapter = it
        }
        binding.userRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupTabLayout() {
       // 设置初始选中的Tab
        binding.tabLayout.getTabAt(index)?.let { tab ->
            tab.select()
        }


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentTabPosition = it.position
                    // Resetting the page and clearing the no-more-data flag makes the new tab
                    // start from its first page with load-more working again, even if the previous
                    // tab had reached its end.
                    currentPage = 1
                    binding.smartRefreshLayout.setNoMoreData(false)
                    loadDataByTabPosition(currentTabPosition)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupUserList() {
        userAdapter = UserAdapter(userList).also {
            binding.userRecyclerView.adapter = it
        }
        binding.userRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request is sent. onDataSuccess then appends to
                // the list instead of clearing it, because the page is no longer 1.
                currentPage++
                loadDataByTabPosition(currentTabPosition)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                loadDataByTabPosition(currentTabPosition)
            }
        })
    }

    private fun loadDataByTabPosition(position: Int) {
        // Positions other than 0, 1 and 2 match no branch, and nothing is loaded.
        when (position) {
            // 初始显示Tab  0 互相关注 1关注 2粉丝
            0 -> loadMutualFollows()
            1 -> loadFollowing()
            2 -> loadFollowers()
        }
    }

    private fun loadMutualFollows() {
        followEachOtherListPresenter.getFollowList(FollowListRequest(currentPage, uid!!))
    }

    private fun loadFollowing() {
        followListPresenter.getFollowList(FollowListRequest(currentPage, uid!!))

    }

    private fun loadFollowers() {
        fansListPresenter.getFollowList(FollowListRequest(currentPage, uid!!))

    }




    // Finishes both refresh indicators, then replaces the list on page 1 or appends to it on later
    // pages. The title and rows are applied to whichever tab is current when the response arrives.
    override fun onDataSuccess(
        type: Int,
        data: GetSearchUserListResponse
    ) {
        // 重置刷新状态
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        if (currentPage == 1) {
            userList.clear()
        }
        updateSectionTitle(currentTabPosition, data.result.total)
        val newData = data.result.data
        if (newData != null) {
            userList.addAll(newData)
            userAdapter.notifyDataSetChanged()
        }
        // A short page marks the end of the list. For example, with per_page 20, a page of 13
        // users (or none) sets no-more-data, while a full page of 20 leaves load-more on.
        if (data?.result?.data.isNullOrEmpty() || data.result.data.size < data.result.per_page) {
            binding.smartRefreshLayout.setNoMoreData(true)
        }
    }

    // Formats the heading with the server total. For example, tab 1 with a total of 5 gives "我的关注
    // (5)", and an unknown tab gives an empty title.
    private fun updateSectionTitle(tabPosition: Int, total: Int) {
            val title = when (tabPosition) {
            0 -> "互相关注 (${total})"
            1 -> "我的关注 (${total})"
            2 -> "我的粉丝 (${total})"
            else -> ""
        }

        binding.sectionTitle.text = title
    }

    override fun onDestroy() {
        super.onDestroy()
        // The add and cancel presenters are only created after a button click, hence the safe
        // calls on them.
        followListPresenter.unBindView()
        followEachOtherListPresenter.unBindView()
        fansListPresenter.unBindView()
        mAddFollowPresenter?.unBindView()
        mCancelFollowPresenter?.unBindView()
    }
    // Declared inner so that rows can read the activity's currentTabPosition, model and lazily
    // created presenters.
    inner class UserAdapter(private val users: MutableList<UserData>) :
        RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_friend, parent, false)
            return UserViewHolder(view)
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            val user = users[position]
            holder.bind(user, currentTabPosition)
            // Tapping anywhere on the row opens the detail screen for that user's uid, separately
            // from the follow button.
            holder.itemView.setOnClickListener {
                FriendDetailActivity.startFriendDetailActivity(user.uid.toString())
            }
        }

        override fun getItemCount() = users.size

        inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val avatar: QMUIRadiusImageView = itemView.findViewById(R.id.user_avatar)
            private val name: TextView = itemView.findViewById(R.id.userName)
            private val intro: TextView = itemView.findViewById(R.id.userIntro)
            private val followButton: QMUIRoundButton = itemView.findViewById(R.id.followButton)
            private var currentUser: UserData? = null // 保存当前绑定的用户数据
            private var currentPosition = RecyclerView.NO_POSITION

            fun bind(user: UserData, tabPosition: Int) {
                this.currentUser = user
                currentPosition = position


                // 加载头像
                user.avatar?.let { url ->
                    Glide.with(itemView.context)
                        .load(url)
                        .into(avatar)
                }

                name.text = user.username
                intro.text = user.intro

                updateFollowButton(user.hasFollow, tabPosition)


                followButton.setOnClickListener {
                    // Inside the lambda, position is the holder's own property and is read when
                    // the click happens, so it reflects the row's position at that moment rather
                    // than at bind time.
                    handleButtonClick(user, tabPosition, position)
                }
            }

            private fun handleButtonClick(user: UserData, tabPosition: Int, position: Int) {
                // The request is built up front but only the follow branch uses it. The unfollow
                // path builds its own request from the id inside the dialog.
                val request = GetFitTechnicianDetailRequest(user.uid.toLong())
                when (tabPosition) {
                    0 -> {
                        // 发私信
                        model.sendMessage(user.uid.toString(), null, user.type)
                    }
                    1, 2 -> {
                        when (user.hasFollow) {
                            0 -> { // 未关注状态
                                if (mAddFollowPresenter == null) {
                                    mAddFollowPresenter = AddFollowPresenter().apply {
                                        bindView(this@FollowActivity)
                                    }
                                }
                                // Uses !! because the lines just above create and bind the
                                // presenter when it is null.
                                mAddFollowPresenter!!.addFollow(request)

                                // The row is switched to followed (2) and redrawn without waiting
                                // for the server. onAddFollowSuccess only shows a toast.
                                user.hasFollow = 2
                                updateFollowButton(user.hasFollow, tabPosition)
                            }
                            1,2 -> { // 已关注/互相关注状态
                                if (mCancelFollowPresenter == null) {
                                    mCancelFollowPresenter = CancelFollowPresenter().apply {
                                        bindView(this@FollowActivity)
                                    }
                                }
                                // The position is stored on the activity rather than the holder
                                // because the result arrives later, in onCancelFollowSuccess,
                                // after the dialog is confirmed.
                                this@FollowActivity.currentPosition  = position
                                // Must run after mCancelFollowPresenter is created, because the
                                // dialog's OK handler calls it with !!.
                                showDelCommentDialog(user.uid.toLong())
                            }
                        }
                    }
                }
            }

            private fun updateFollowButton(hasFollow: Int, tabPosition: Int) {
                // The accent colour comes from resources and the gray is fixed. They are computed
                // again on every bind.
                val accentColor = ContextCompat.getColor(this@FollowActivity, R.color.color_ffff9840)
                val gray_color = Color.parseColor("#A6A6A6")

                when (tabPosition) {
                    0 -> { // 互相关注Tab
                        followButton.text = "发私信"
                        followButton.setTextColor(accentColor)
                        followButton.setStrokeColors(ColorStateList.valueOf(accentColor))
                    }
                    // On the following tab, 1 shows the mutual label and 2 shows the plain
                    // followed label, matching the value 2 that a new follow sets.
                    1 -> { // 我的关注Tab
                        when (hasFollow) {
                            1 -> {
                                followButton.text = "互相关注"
                                followButton.setTextColor(accentColor)
                                followButton.setStrokeColors(ColorStateList.valueOf(accentColor))
                            }
                            2 -> {
                                followButton.text = "已关注"
                                followButton.setTextColor(accentColor)
                                followButton.setStrokeColors(ColorStateList.valueOf(accentColor))
                            }

                        }
                    }
                    2 -> { // 我的粉丝Tab
                        when (hasFollow) {
                            // On the fans tab, both 1 and 2 show the mutual label in gray, and any
                            // other value offers "回关" in the accent colour.
                            1,2 -> {
                                //已关注/互相关注, 要显示为互相关注
                                followButton.text = "互相关注"
                                followButton.setTextColor(gray_color)
                                followButton.setStrokeColors(ColorStateList.valueOf(gray_color))
                            }
                            else -> {
                                followButton.text = "回关"
                                followButton.setTextColor(accentColor)
                                followButton.setStrokeColors(ColorStateList.valueOf(accentColor))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Updates one row in place. The range check skips stale positions; for example, with 10
         * users, position 10 or -1 changes nothing.
         */
        fun updateItemFollowStatus(position: Int, newHasFollow: Int) {
            // 检查 position 是否有效
            if (position >= 0 && position < users.size) {
                // 更新数据
                users[position].hasFollow = newHasFollow

                // 通知 RecyclerView 当前 item 发生变化
                notifyItemChanged(position)
            }
        }
    }

    // The dialog is reused, but its listener is replaced on every call, so OK always cancels the
    // id passed most recently.
    fun showDelCommentDialog(id:Long) {
        if (mCancelFollowDialog == null) {
            mCancelFollowDialog =
                DialogConfirmationNewView(
                    this,
                    null,
                    DialogConfirmationNewViewBean("",null,"不再关注该用户？")
                )
        }
        mCancelFollowDialog!!.mInterface =
            object :
                DialogConfirmationNewViewInterface {
                override fun onOkClick() {
                    // The dialog is removed before the request is sent, so it closes whether or
                    // not the unfollow succeeds.
                    DecorViewDialogHelper.removeDialog(
                        this@FollowActivity,
                        mCancelFollowDialog!!
                    )
                    mCancelFollowPresenter!!.cancelFollow(GetFitTechnicianDetailRequest(id))


                }

                override fun onCancleClick() {
                    DecorViewDialogHelper.removeDialog(
                        this@FollowActivity,
                        mCancelFollowDialog!!
                    )
                }
            }
        DecorViewDialogHelper.showCustomDialog(this,mCancelFollowDialog!!)

    }

    // The row was already switched to followed when the button was clicked, so this success
    // handler only shows a toast.
    override fun onAddFollowSuccess(data: BaseResultResponse<String>) {
        ToastUtils.showShort("关注成功")
    }

    // Marks the row at the stored position as not followed (0), then reloads the tab that is
    // showing from page 1.
    override fun onCancelFollowSuccess(data: BaseResultResponse<String>) {
        ToastUtils.showShort("取关成功")
        userAdapter.updateItemFollowStatus(currentPosition,0)
        currentPage = 1
        // Clears the end-of-list flag so that load-more works again after the reload replaces the
        // list.
        binding.smartRefreshLayout.setNoMoreData(false)
        loadDataByTabPosition(currentTabPosition)
    }

}
