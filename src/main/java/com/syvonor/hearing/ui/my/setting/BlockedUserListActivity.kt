/*
 * Lists the blocked users and lets the user unblock them one at a time. onCreate binds two
 * presenters, builds the top bar and the RecyclerView, and then asks BlockedUserPresenter for the
 * list. The reply arrives in onSuccess, which refills the shared userList and either shows the
 * empty state or updates the adapter. Unblocking goes from a confirm dialog to
 * RemoveBlockUserPresenter. A successful reply reloads the whole list rather than removing the row
 * locally.
 */
package com.syvonor.hearing.ui.my.setting

import android.app.AlertDialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.BlockedUserAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.EmptyStateType
import com.syvonor.hearing.http.EmptyStateManager
import com.syvonor.hearing.presenter.BlockedUserPresenter
import com.syvonor.hearing.presenter.RemoveBlockUserPresenter
import com.syvonor.hearing.request.BlockUserRequest
import com.syvonor.hearing.response.BlockedUserResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityBlockedListBinding

/**
 * 黑名单列表页面
 */
class BlockedUserListActivity : BaseActivity(), BlockedUserPresenter.Callback,
    RemoveBlockUserPresenter.Callback {

    private lateinit var binding: ActivityBlockedListBinding
    private lateinit var adapter: BlockedUserAdapter
    /**
     * The adapter is built around this same list instance, and onSuccess refills it in place.
     */
    private val userList = mutableListOf<BlockedUserResponse>()
    private val presenter = BlockedUserPresenter()
    private val removeBlockUserPresenter = RemoveBlockUserPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both presenters are bound before initData sends a request, so their callbacks reach this
        // activity. onDestroy unbinds them.
        presenter.bindView(this)
        removeBlockUserPresenter.bindView(this)
        initTopBar()
        setupRecyclerView()
        // This runs last because onSuccess needs both binding and adapter to be initialised.
        initData()
    }

    /**
     * 初始化黑名单列表数据
     */
    private fun initData() {
        presenter.getBlocked()
    }

    /**
     * 初始化顶部toolbar
     */
    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("黑名单管理")
    }

    /**
     * 配置RecyclerView及Adapter
     */
    private fun setupRecyclerView() {
        adapter = BlockedUserAdapter(userList)
        binding.userRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@BlockedUserListActivity)
            adapter = this@BlockedUserListActivity.adapter
        }

        // 设置解除拉黑监听
        adapter.setOnUnblockListener { user ->
            showUnblockConfirmDialog(user)
        }

        // Tapping a row opens the friend detail screen for that user's uid, passed as text.
        adapter.setOnItemClickListener { user ->
            FriendDetailActivity.startFriendDetailActivity(user.uid.toString())
        }
    }

    /**
     * 显示解除拉黑确认对话框
     */
    private fun showUnblockConfirmDialog(user: BlockedUserResponse) {
        // A null username falls back to a generic label in the dialog text.
        val username = user.username ?: "该用户"

        AlertDialog.Builder(this)
            .setTitle("确认解除拉黑")
            .setMessage("确定要将 $username 移出黑名单吗？")
            .setPositiveButton("确定") { dialog, _ ->
                unblockUser(user)
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * 解除拉黑
     */
    private fun unblockUser(user: BlockedUserResponse) {
        // 调用实际的解除拉黑 API
        user.uid?.let { removeBlockUserPresenter.removeBlockUser(BlockUserRequest(0, it)) } ?: run {
            // With a null uid no request is sent, and only this message is shown.
            ToastUtils.showShort("用户ID无效")
        }
    }

    override fun onSuccess(data: BaseResultResponse<List<BlockedUserResponse>>) {
        // Only the OK code replaces the list. On any other code the current rows stay and the
        // server message is shown.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // Clearing first means a null result leaves the list empty, which then shows the empty
            // state.
            userList.clear()
            data.result?.let { userList.addAll(it) }

            // In the empty case the adapter is not told to update, and only the empty-state view
            // is placed over linearContent.
            if (userList.isEmpty()) {
                EmptyStateManager.getInstance()
                    .showEmptyState(binding.linearContent, EmptyStateType.DATA_EMPTY)
            } else {
                EmptyStateManager.getInstance()
                    .hideEmptyState(binding.linearContent)
                adapter.updateData(userList)
            }
        } else {
            // A failure with a null msg shows nothing.
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
        removeBlockUserPresenter.unBindView()
    }

    override fun onRemoveBlockUserSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort("已移除黑名单")
            // This refetches the full list so it matches the server. A non-OK reply is ignored
            // without feedback.
            initData()
        }
    }
}
