/*
 * Shows the user's drafts as a paged list with pull-to-refresh and load-more. Each page is
 * requested through the list presenter and comes back in onDataSuccess, which replaces the list
 * for page 1 and appends for later pages. Editing opens one of two editors for a result, and the
 * returned extras decide whether the draft is dropped locally and deleted on the server, or the
 * list reloads. Deletion runs through a delete presenter that is created lazily, with the pending
 * id and position kept in fields until onDelete answers. DraftAdapter draws each draft with a
 * coloured topic badge and up to three images through ImageAdapter.
 */
package com.syvonor.hearing.ui.my.draft

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.DeleteDraftByIdPresenter
import com.syvonor.hearing.presenter.DraftListPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.FollowListRequest
import com.syvonor.hearing.response.DraftsItem
import com.syvonor.hearing.response.DraftsListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import com.syvonor.hearing.ui.hearhelper.heart.CreateCoCreationActivity
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityMyDraftBinding

/**
 * Serves as the callback for both presenters: the list presenter is bound in initViews, and the
 * delete presenter is bound only when the first delete happens.
 */
class DraftActivity : BaseActivity(), DraftListPresenter.Callback, DeleteDraftByIdPresenter.Callback {

    private lateinit var binding: ActivityMyDraftBinding
    /**
     * Assigned in setupRecyclerView, which onCreate runs before loadData, so it exists before any
     * list response arrives.
     */
    private lateinit var adapter: DraftAdapter
    private val draftListPresenter = DraftListPresenter()
    
    /**
     * Stays null until performDeleteDraft runs for the first time; after that the same instance is
     * reused for every delete.
     */
    private var deleteDraftByIdPresenter: DeleteDraftByIdPresenter? = null
    /**
     * Holds the id of the delete in flight so onDelete can find the item by id; it is cleared
     * after every response.
     */
    private var currentDeleteDraftId: String? = null
    /**
     * A value of -1 means no user-started delete is pending. Post-publish deletes leave it at -1,
     * so onDelete does not remove that item a second time.
     */
    private var currentDeletePosition: Int = -1

    /**
     * The page number starts at 1. onDataSuccess reads it to decide whether to replace the list or
     * append to it, so it must be set before loadData is called.
     */
    private var currentPage = 1
    
    companion object {
        /**
         * Shared by both editors; onActivityResult acts only on results carrying this code.
         */
        private const val REQUEST_CODE_EDIT_DRAFT = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initViews binds the list presenter and setupRecyclerView creates the adapter, and both
        // must happen before loadData sends the first request.
        initViews()
        setupTopBar()
        setupRecyclerView()
        setupRefreshLayout()
        loadData()
    }

    private fun initViews() {
        draftListPresenter.bindView(this)
    }

    private fun setupTopBar() {
        binding.topbar.run {
            addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
                finish()
            }
            setTitle("我的草稿")
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DraftAdapter(mutableListOf())
        adapter.setOnDraftActionListener(object : DraftAdapter.OnDraftActionListener {
            override fun onEditDraft(draftItem: DraftsItem) {
                // Only the exact topic 共创心灵物语 opens the co-creation editor, and every other topic
                // opens the post publisher. Both are started for a result so onActivityResult can
                // react to publish or save.
                if (draftItem.topicName.equals("共创心灵物语")) {
                    CreateCoCreationActivity.startActivity(this@DraftActivity, draftItem, REQUEST_CODE_EDIT_DRAFT)
                } else {
                    HearSquarePublishPostActivity.startHearSquarePublishPostActivity(this@DraftActivity, draftItem, REQUEST_CODE_EDIT_DRAFT)
                }
            }

            // A delete always goes through a confirmation dialog first; the position is the one
            // captured when the row was bound.
            override fun onDeleteDraft(draftId: String, position: Int) {
                showDeleteConfirmDialog(draftId, position)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    private fun setupRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes onDataSuccess replace the list instead of appending to
                // it.
                currentPage = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, so onDataSuccess sees a page above 1
                // and appends.
                currentPage++
                loadData()
            }
        })
    }

    private fun loadData() {
        // The !! assumes a UID is stored in MMKV; with none, loadData throws a
        // NullPointerException.
        val request = FollowListRequest(
            currentPage,
            MMKV.defaultMMKV().getString("UID", null)!!
        )
        draftListPresenter.getDraftList(request)
    }

    override fun onDataSuccess(data: DraftsListResponse) {
        // One callback serves both gestures, so both finishers are called and only the active one
        // has any effect.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()

        if (currentPage == 1) {
            adapter.updateData(data.page.list)
        } else {
            adapter.addData(data.page.list)
        }

        // 检查是否还有更多数据
        if (data.page.list.isEmpty() || data.page.list.size < data.page.pageSize) {
            // A short or empty page marks the end: with pageSize 10, a page of 7 items stops
            // load-more.
            binding.smartRefreshLayout.setNoMoreData(true)
        }

        // The empty view appears only when page 1 is empty. An empty later page keeps the items
        // already shown.
        showEmptyView(data.page.list.isEmpty() && currentPage == 1)
    }

    private fun showEmptyView(show: Boolean) {
        binding.linearEmpty.root.visibility = if (show) View.VISIBLE else View.GONE
        // The empty view and the list are always toggled in opposite directions, so exactly one is
        // visible.
        binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showDeleteConfirmDialog(draftId: String, position: Int) {
        // Only the positive button deletes; the negative button's null listener just dismisses the
        // dialog.
        AlertDialog.Builder(this)
            .setTitle("确认删除")
            .setMessage("确定要删除这个草稿吗？")
            .setPositiveButton("删除") { _, _ ->
                performDeleteDraft(draftId, position)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * The default of -1 marks a delete that was not started from a row; see
     * deleteDraftAfterPublish.
     */
    private fun performDeleteDraft(draftId: String, position: Int = -1) {
        currentDeletePosition = position
        currentDeleteDraftId = draftId
        // Created and bound once, then reused for every later delete.
        if (deleteDraftByIdPresenter == null) {
            deleteDraftByIdPresenter = DeleteDraftByIdPresenter().apply { bindView(this@DraftActivity) }
        }
        
        val request = BaseRequest(draftId)
        deleteDraftByIdPresenter?.deleteDraft(request)
    }

    /**
     * Passes no position, so currentDeletePosition stays -1 and onDelete skips removal. The row
     * has already been removed in onActivityResult.
     */
    private fun deleteDraftAfterPublish(draftId: String) {
        performDeleteDraft(draftId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Cancelled editors, other request codes and results without an Intent are ignored.
        if (requestCode == REQUEST_CODE_EDIT_DRAFT && resultCode == RESULT_OK && data != null) {
            val draftId = data.getStringExtra("draft_id")
            val isPublished = data.getBooleanExtra("is_published", false)
            val isSaved = data.getBooleanExtra("is_saved", false)
            
            // A published draft is removed from the list at once and then deleted on the server. A
            // saved draft triggers a reload from page 1 instead.
            if (isPublished && !draftId.isNullOrEmpty()) {
                adapter.removeDraftById(draftId)
                // Removing the draft from the adapter when its id is absent does nothing, and the
                // server delete still runs.
                deleteDraftAfterPublish(draftId)
                ToastUtils.showShort("草稿已发布成功")
            } else if (isSaved && !draftId.isNullOrEmpty()) {
                ToastUtils.showShort("草稿已保存")
                // The reload starts from page 1 so the saved draft's changes replace the current
                // list.
                currentPage = 1
                loadData()
            }
        }
    }

    override fun onDelete(data: BaseResponse) {
        // Success is either of two HttpStatus codes. Any other code shows the server message and
        // clears the pending delete.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除失败: ${data.msg}")
            currentDeletePosition = -1
            currentDeleteDraftId = null
            return
        }

        // The row is found by id, not by the stored position, so earlier removals that shifted
        // positions do not remove the wrong row.
        if (currentDeletePosition != -1 && currentDeleteDraftId != null) {
            adapter.removeDraftById(currentDeleteDraftId!!)
            currentDeletePosition = -1
            currentDeleteDraftId = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        draftListPresenter.unBindView()
        // The safe call covers the case where no delete ever ran, so the delete presenter was
        // never created.
        deleteDraftByIdPresenter?.unBindView()
    }

    /**
     * 草稿列表适配器
     */
    class DraftAdapter(
        private val draftList: MutableList<DraftsItem>
    ) : RecyclerView.Adapter<DraftAdapter.DraftViewHolder>() {

        /**
         * Clicks made before a listener is set are silently ignored.
         */
        private var onDraftActionListener: OnDraftActionListener? = null

        interface OnDraftActionListener {
            fun onEditDraft(draftItem: DraftsItem)
            fun onDeleteDraft(draftId: String, position: Int)
        }

        fun setOnDraftActionListener(listener: OnDraftActionListener) {
            this.onDraftActionListener = listener
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DraftViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_draft, parent, false)
            return DraftViewHolder(view)
        }

        override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
            val draftItem = draftList[position]
            holder.dateText.text = draftItem.createTime
            holder.contentText.text = draftItem.content

            // The label shortens 共创心灵物语 to 心灵物语, but the badge style is still chosen from the full
            // topic name.
            holder.topicNameText.text = if (draftItem.topicName == "共创心灵物语") "心灵物语" else draftItem.topicName
            setTopicNameStyle(holder.topicNameLinear, holder.topicNameText, draftItem.topicName)

            // The image grid is hidden when there is no media; an empty ImageAdapter is still
            // attached.
            holder.imageRecyclerView.visibility = if (draftItem.media.isEmpty()) View.GONE else View.VISIBLE
            // At most three images are shown; for example, five media URLs show the first three as
            // a subList view.
            val imagesToShow = if (draftItem.media.size > 3) {
                draftItem.media.subList(0, 3)
            } else {
                draftItem.media
            }
            val imageAdapter = ImageAdapter(imagesToShow)
            // A new adapter and a three-column grid are set on every bind, so up to three images
            // fill a single row.
            holder.imageRecyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
            holder.imageRecyclerView.adapter = imageAdapter

            holder.deleteButton.setOnClickListener {
                // Passes draftsId, which the activity later uses to remove the row by id.
                onDraftActionListener?.onDeleteDraft(draftItem.draftsId, position)
            }

            holder.editButton.setOnClickListener {
                onDraftActionListener?.onEditDraft(draftItem)
            }
        }

        /**
         * Picks badge colours by exact topic name; any unlisted topic, or null, gets the grey
         * default.
         */
        private fun setTopicNameStyle(linear: QMUILinearLayout, textView: TextView, topicName: String?) {
            when (topicName) {
                "共创心灵物语" -> {
                    linear.setBackgroundColor(Color.parseColor("#FFEDF8"))
                    textView.setTextColor(Color.parseColor("#F556B3"))
                }
                "听广场" -> {
                    linear.setBackgroundColor(Color.parseColor("#FFF8F2"))
                    textView.setTextColor(Color.parseColor("#FF9840"))
                }
                "产品短评" -> {
                    linear.setBackgroundColor(Color.parseColor("#F7F7FF"))
                    textView.setTextColor(Color.parseColor("#916AD9"))
                }
                "听友精评" -> {
                    linear.setBackgroundColor(Color.parseColor("#F2FFF7"))
                    textView.setTextColor(Color.parseColor("#00BAAD"))
                }
                "听友问答" -> {
                    linear.setBackgroundColor(Color.parseColor("#F5F5FC"))
                    textView.setTextColor(Color.parseColor("#3270B8"))
                }
                else -> {
                    linear.setBackgroundColor(Color.parseColor("#F5F5F5"))
                    textView.setTextColor(Color.parseColor("#333333"))
                }
            }
            // Padding is set in dp, so at density 2.0 it becomes 32px horizontally and 16px
            // vertically.
            val horizontalPadding = 16.dpToPx(textView.context)
            val verticalPadding  = 8.dpToPx(textView.context)
            textView.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding)
            textView.textSize = 12f
        }

        fun removeDraftById(draftId: String) {
            // Removes only the first draft with a matching id; if none matches, nothing changes.
            val index = draftList.indexOfFirst { it.draftsId == draftId }
            if (index != -1) {
                draftList.removeAt(index)
                notifyItemRemoved(index)
            }
        }

        override fun getItemCount(): Int = draftList.size

        fun updateData(newData: List<DraftsItem>) {
            draftList.clear()
            draftList.addAll(newData)
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged()
        }

        fun addData(newData: List<DraftsItem>) {
            val startPosition = draftList.size
            draftList.addAll(newData)
            // Notifies only the new range: 10 existing items plus 5 new ones notifies positions 10
            // to 14.
            notifyItemRangeInserted(startPosition, newData.size)
        }

        /**
         * Looks up each row's views once per holder, so binds reuse them.
         */
        inner class DraftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dateText: TextView = itemView.findViewById(R.id.dateText)
            val contentText: TextView = itemView.findViewById(R.id.contentText)
            val topicNameText: TextView = itemView.findViewById(R.id.topicNameText)
            val topicNameLinear: QMUILinearLayout = itemView.findViewById(R.id.topicNameLinear)
            val imageRecyclerView: RecyclerView = itemView.findViewById(R.id.imageRecyclerView)
            val deleteButton: TextView = itemView.findViewById(R.id.deleteButton)
            val editButton: TextView = itemView.findViewById(R.id.editButton)
        }
    }

    class ImageAdapter(private val imageUrls: List<String>) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_draft_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Each URL is loaded asynchronously by Glide into its own cell.
            Glide.with(holder.itemView.context)
                .load(imageUrls[position])
                .into(holder.imageView)
            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        override fun getItemCount(): Int = imageUrls.size

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.draftImage)
        }
    }
}

// DP转PX扩展函数
fun Int.dpToPx(context: Context): Int {
    // Multiplies by screen density and truncates: 3dp at density 1.5 gives 4.5, which becomes 4px.
    return (this * context.resources.displayMetrics.density).toInt()
}
