/*
 * Feeds an ExpandableListView with a two-level comment thread. Each entry of groupData is a
 * top-level comment shown as a group row, and childData holds, at the same index, the replies
 * shown under it. The constructor copies each GetCommentListBean's children into childData, and
 * each mutator that inserts, appends or clears keeps the two lists aligned by index before calling
 * notifyDataSetChanged. A NoMoreData entry in groupData is drawn as a footer row instead of a
 * comment. The last reply row of a group shows a load-more button when the server's childrenCount
 * exceeds the replies held, unless hideLoadMoreButton has recorded zero for that group in
 * remainingCountMap. Taps and long presses are forwarded to CommentAdapterInterface, with the
 * dialog type chosen from the ids passed to setUserInfo.
 */
package com.syvonor.hearing.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.bean.NoMoreData
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.ui.hearhelper.heart.CommentAdapterInterface
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemCommentDetailBinding
import uni.UNIBC9BF5E.databinding.ItemCommentDetailChildBinding
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding

/**
 * Takes groupData by reference and edits it in place, so the caller's list changes along with the
 * adapter's.
 */
class CommentExpandableAdapter(
    private val mContext: Context,
    private val groupData: MutableList<CommentListParentBean>,
    val adapterInterface: CommentAdapterInterface
) : BaseExpandableListAdapter() {

    /**
     * Holds one inner list of replies per groupData index; every insert into groupData inserts
     * here at the same index so positions stay matched.
     */
    private val childData = mutableListOf<MutableList<CommentListParentBean>>()

    private var TYPE_NORMAL = 0
    private val TYPE_NOMORE = 1
    private var userId = ""
    private var authorId: String? = null
    private var anonymousRelease = false
    private var misAuthor = false


    private val TAG = "CommentExpandableAdapter"




    /**
     * When reply rows are bound, only the value 0 is read, as a flag set by hideLoadMoreButton
     * that forces the load-more button off; any other stored count is recomputed from
     * childrenCount at bind time.
     */
    private val remainingCountMap = mutableMapOf<Int, Int>() // groupPosition to remaining count

    /**
     * Set from the first ExpandableListView that asks for a group row.
     */
    private var mExpandableListView: ExpandableListView?=null

    init {
        initializeChildData()
    }

    /**
     * Rebuilds childData from scratch with one list per group: a GetCommentListBean contributes a
     * copy of its children, any other entry such as NoMoreData gets an empty list, and each
     * comment's currentCommentCount is set to the number copied.
     */
    private fun initializeChildData() {
        childData.clear()
        groupData.forEach { parent ->
            val children = (parent as? GetCommentListBean)?.children?.map { it as CommentListParentBean }?.toMutableList() ?: mutableListOf()
            childData.add(children)

            // 关键：设置当前加载数量
            (parent as? GetCommentListBean)?.currentCommentCount = children.size
        }
        Log.d(TAG, "初始化子数据完成，groupData: ${groupData.size}, childData: ${childData.size}")
    }




    /*******************数据更新方法 - 确保同步******************/

    fun updateData(newGroupData: MutableList<CommentListParentBean>, newChildData: MutableList<MutableList<CommentListParentBean>>) {
        Log.d(TAG, "updateData called with groupData: ${newGroupData.size}, childData: ${newChildData.size}")

        // Clears before adding so the adapter holds exactly the new lists; clearing
        // remainingCountMap also lifts any button hidden by hideLoadMoreButton.
        groupData.clear()
        childData.clear()
        remainingCountMap.clear()

        groupData.addAll(newGroupData)
        childData.addAll(newChildData)

        // ✅ 添加数据验证
        validateDataConsistency()

        notifyDataSetChanged()

        Log.d(TAG, "数据更新完成，groupData: ${groupData.size}, childData: ${childData.size}")
    }


    // 发表新评论（添加到顶部）
    fun addCommentToTop(comment: CommentListParentBean) {
        // Inserting at index 0 in both lists shifts every existing group down by one, which keeps
        // groupData and childData aligned.
        groupData.add(0, comment)
        val children = (comment as? GetCommentListBean)?.children?.map { it as CommentListParentBean }?.toMutableList() ?: mutableListOf()
        childData.add(0, children)
        notifyDataSetChanged()
        Log.d(TAG, "添加新评论到顶部，当前总数: ${groupData.size}")
    }

    // 添加评论到指定位置
    fun addCommentAtPosition(position: Int, comment: CommentListParentBean) {
        // A position equal to groupData.size appends; anything outside 0..size is ignored without
        // notice.
        if (position < 0 || position > groupData.size) return
        groupData.add(position, comment)
        val children = (comment as? GetCommentListBean)?.children?.map { it as CommentListParentBean }?.toMutableList() ?: mutableListOf()
        childData.add(position, children)
        notifyDataSetChanged()
        Log.d(TAG, "添加评论到位置 $position，当前总数: ${groupData.size}")
    }

    fun addChildComment(groupPosition: Int, childComment: CommentListParentBean) {
        if (groupPosition >= 0 && groupPosition < childData.size) {
            // After appending, currentCommentCount and the remaining count are refreshed from the
            // new reply total; a position outside childData is ignored.
            childData[groupPosition].add(childComment)
            (groupData[groupPosition] as? GetCommentListBean)?.currentCommentCount = childData[groupPosition].size
            updateRemainingCountForGroup(groupPosition)
            notifyDataSetChanged()
            Log.d(TAG, "添加子评论到组 $groupPosition，当前子评论数: ${childData[groupPosition].size}")
        }
    }

    fun addMoreChildComments(groupPosition: Int, newChildComments: List<CommentListParentBean>) {
        if (groupPosition >= 0 && groupPosition < childData.size) {
            // ✅ 过滤掉重复的评论（基于ID）
            val existingIds = childData[groupPosition].mapNotNull {
                (it as? GetCommentListBean)?.id
            }.toSet()

            // Keeps only replies with a non-null id not already in the group. Example: held ids
            // {a, b} and incoming [b, c, a reply without id] give [c]. existingIds is built before
            // filtering, so two incoming replies sharing a new id both pass.
            val uniqueChildren = newChildComments.filter {
                val id = (it as? GetCommentListBean)?.id
                id != null && id !in existingIds
            }

            // Nothing is notified when every incoming reply was filtered out.
            if (uniqueChildren.isNotEmpty()) {
                childData[groupPosition].addAll(uniqueChildren)
                (groupData[groupPosition] as? GetCommentListBean)?.currentCommentCount = childData[groupPosition].size
                updateRemainingCountForGroup(groupPosition)
                notifyDataSetChanged()
                Log.d(TAG, "添加唯一子评论到组 $groupPosition，新增: ${uniqueChildren.size}，总数: ${childData[groupPosition].size}")
            } else {
                Log.d(TAG, "没有新的唯一子评论可添加")
            }
        }
    }

    // 更新点赞状态
    fun updateThumbStatus(commentId: String, isThumb: Boolean, thumbCount: Int) {
        // 从组数据中查找
        for (i in groupData.indices) {
            // Top-level comments are searched first, and the first id match is updated before
            // returning, so replies are scanned only when no group matches.
            val bean = groupData[i] as? GetCommentListBean
            if (bean?.id == commentId) {
                bean.isThumbs = isThumb
                bean.thumbs = thumbCount
                notifyDataSetChanged()
                Log.d(TAG, "更新点赞状态: commentId=$commentId, isThumb=$isThumb, thumbCount=$thumbCount")
                return
            }
        }

        // 从子评论中查找
        for (i in childData.indices) {
            // Scans replies group by group in order; when nothing matches anywhere, only a warning
            // is logged.
            for (j in childData[i].indices) {
                val bean = childData[i][j] as? GetCommentListBean
                if (bean?.id == commentId) {
                    bean.isThumbs = isThumb
                    bean.thumbs = thumbCount
                    notifyDataSetChanged()
                    Log.d(TAG, "更新子评论点赞状态: commentId=$commentId, isThumb=$isThumb, thumbCount=$thumbCount")
                    return
                }
            }
        }

        Log.w(TAG, "未找到评论: $commentId")
    }

    /**
     * These values are read during binding and this method does not notify, so rows already bound
     * keep the old state until the next notifyDataSetChanged.
     */
    fun setUserInfo(currentUserId: String, postAuthorId: String?, isAuthor: Boolean) {
        this.userId = currentUserId
        this.authorId = postAuthorId
        this.misAuthor = isAuthor
        Log.d(TAG, "设置用户信息: userId=$currentUserId, authorId=$postAuthorId, isAuthor=$isAuthor")
    }

    fun setAnonymousRelease(anonymous: Boolean) {
        this.anonymousRelease = anonymous
        Log.d(TAG, "设置匿名状态: $anonymous")
    }




    /**
     * Writing 0 makes the reply binder hide the button for this group whatever childrenCount says,
     * until updateData clears the map or updateRemainingCountForGroup overwrites or removes the
     * entry.
     */
    fun hideLoadMoreButton(groupPosition: Int) {
        remainingCountMap[groupPosition] = 0
        notifyDataSetChanged()
        Log.d(TAG, "隐藏组 $groupPosition 的加载更多按钮")
    }

    /**
     * Empties the group's replies but keeps the group and its inner list, so positions stay
     * aligned; the stored remaining count then equals the full childrenCount.
     */
    fun clearChildComments(groupPosition: Int) {
        if (groupPosition >= 0 && groupPosition < childData.size) {
            childData[groupPosition].clear()
            (groupData[groupPosition] as? GetCommentListBean)?.currentCommentCount = 0
            updateRemainingCountForGroup(groupPosition)
            notifyDataSetChanged()
            Log.d(TAG, "清除组 $groupPosition 的子评论数据")
        }
    }

    override fun getGroupCount(): Int = groupData.size

    /**
     * Out-of-range positions report 0 children instead of throwing.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition >= 0 && groupPosition < childData.size) {
            return childData[groupPosition].size
        }
        return 0
    }

    override fun getGroup(groupPosition: Int): Any = groupData[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = childData[groupPosition][childPosition]

    /**
     * Ids are positions and hasStableIds is false, so inserting a comment changes the id of every
     * group after it.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        Log.d(TAG, "getGroupView called for position $groupPosition")
        if (mExpandableListView == null && parent is ExpandableListView) {
            mExpandableListView = parent
        }
        var view: View? = convertView
        // The view type decides which layout a recycled convertView must hold; the tag checks
        // below also reject a view whose holder is of the other type.
        when (getGroupType(groupPosition)) {
            TYPE_NORMAL -> {
                // Reuses the holder stored in the recycled view's tag, otherwise inflates a new
                // row and stores its holder as the tag.
                val holder = if (view?.tag is NormalViewHolder) {
                    view.tag as NormalViewHolder
                } else {
                    val viewBinding =
                        ItemCommentDetailBinding.inflate(LayoutInflater.from(mContext))
                    view = viewBinding.root
                    NormalViewHolder(viewBinding).apply { view.tag = this }
                }
                holder.bindView(getGroup(groupPosition) as GetCommentListBean, groupPosition)
            }

            TYPE_NOMORE -> {
                val holder =
                    if (view?.tag is NoMoreViewHolder) {
                        view.tag as NoMoreViewHolder
                    } else {
                        val viewBinding =
                            ViewNoMoreBinding.inflate(LayoutInflater.from(mContext))
                        view = viewBinding.root
                        NoMoreViewHolder(viewBinding).apply { view.tag = this }
                    }
                holder.bindView()
            }
        }
        // Both branches assign view, so the non-null assertion holds for the two types
        // getGroupType returns.
        return view!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        Log.d(TAG, "getChildView called for group $groupPosition, child $childPosition")
        var view: View? = convertView
        // Reply rows have a single layout, so any recycled child view tagged with a
        // ChildHolderView is reused as is.
        val holder = if (view?.tag is ChildHolderView) {
            view.tag as ChildHolderView
        } else {
            val viewBinding =
                ItemCommentDetailChildBinding.inflate(LayoutInflater.from(mContext))
            view = viewBinding.root
            ChildHolderView(viewBinding).apply { view.tag = this }
        }
        holder.bindView(getChild(groupPosition, childPosition) as GetCommentListBean, groupPosition, childPosition)
        return view!!
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * NoMoreData entries get the footer layout; every other entry is bound as a GetCommentListBean
     * and must be one, or the cast in getGroupView throws.
     */
    override fun getGroupType(groupPosition: Int): Int {
        return when (groupData[groupPosition]) {
            is NoMoreData -> TYPE_NOMORE
            else -> TYPE_NORMAL
        }
    }

    /**
     * Must match the number of distinct values getGroupType returns, since the list keeps its
     * recycled views apart by type.
     */
    override fun getGroupTypeCount(): Int = 2

    /**
     * Binds one top-level comment row and forwards its clicks to adapterInterface.
     */
    inner class NormalViewHolder(private val binding: ItemCommentDetailBinding) {
        /**
         * The author badge shows only when the post is not anonymous and the commenter's uid,
         * turned into a string, equals authorId.
         */
        fun bindView(data: GetCommentListBean, groupPosition: Int) {
            // 设置用户信息
            data.userInfo?.let { userInfo ->
                binding.txAuthor.visibility = if (anonymousRelease || userInfo.uid.toString() != authorId) View.GONE else View.VISIBLE
                // With no avatar URL, any pending Glide request on the image view is cleared
                // before the default image is set, so a load started for a recycled row cannot
                // replace it later.
                userInfo.avatar?.let {
                    Glide
                        .with(mContext)
                        .load(it)
                        .into(binding.imgIcon)
                } ?: run {
                    Glide.with(mContext).clear(binding.imgIcon)
                    binding.imgIcon.setImageResource(R.mipmap.ic_default_avatar)
                }
                binding.imgIcon.setOnGlobalSingleClickListener {
                    FriendDetailActivity.startFriendDetailActivity(userInfo.uid.toString(), true)
                }
            }
            // Set outside the userInfo block, so a comment without userInfo shows an empty name
            // rather than the one left on a recycled row.
            binding.txName.text = data.userInfo?.username ?: ""

            // 点赞状态
            binding.lottieAnimationView.also {
                // Heart icon and count both forward to onThumbClick without changing the row;
                // within this adapter, updateThumbStatus is what edits the bean and notifies.
                it.setImageResource(if (data.isThumbs == true) R.drawable.ico_love else R.drawable.ico_love_no)
                it.setOnGlobalSingleClickListener { adapterInterface.onThumbClick(data) }
            }
            binding.txLoveNum.apply {
                text = data.thumbs.toString()
                setOnGlobalSingleClickListener { adapterInterface.onThumbClick(data) }
            }

            // 评论内容
            binding.txContent.highlightColor = Color.TRANSPARENT
            // Joins content, the formatted time in grey at 11 dp, and a reply label into one text;
            // a missing createTime leaves just the two leading spaces.
            SpannableStringBuilder().apply {
                append(data.content)

                val time = data.createTime?.let { formatDisplayTime(it) } ?: ""
                append(
                    SpannableString("  $time").withSize(
                        MachineUtils.dpToPx(11), true
                    ).withColor(R.color.color_ffb4b4b4)
                )
                append(
                    SpannableString("  回复").apply {
                        withColor(R.color.color_ff6a6869)
                        withSize(MachineUtils.dpToPx(11), true)
                    }
                )

            }.let {
                binding.txContent.text = it
            }

            // Returning true consumes the long press.
            binding.rootMain.setOnLongClickListener {
                val type = determineDialogType(data)
                adapterInterface.onLongClickComment(type, data, groupPosition)
                true
            }


            binding.rootMain.setOnGlobalSingleClickListener {
                adapterInterface.onReplayClick(data, groupPosition)
            }
        }

        /**
         * 确定显示的对话框类型
         */
        private fun determineDialogType(data: GetCommentListBean): Int {
            // Returns 1 for the viewer's own comment, 2 when the viewer is the post author and the
            // comment is someone else's, and 0 otherwise; with userInfo null the compared uid is
            // the text "null".
            val isCommentAuthor = data.userInfo?.uid.toString() == userId

            return if (misAuthor) {
                if (isCommentAuthor) 1 else 2 // 作者：自己的评论 / 别人的评论
            } else {
                if (isCommentAuthor) 1 else 0 // 普通用户：自己的评论 / 别人的评论
            }
        }
    }

    /**
     * Binds one reply row; the row for the last reply held in a group also carries the load-more
     * control.
     */
    inner class ChildHolderView(private val binding: ItemCommentDetailChildBinding) {
        @SuppressLint("SetTextI18n")
        fun bindView(data: GetCommentListBean, groupPosition: Int, childPosition: Int) {
            Log.d(TAG, "绑定Child数据: id=${data.id}, content=${data.content}, childPosition=$childPosition")

            // 设置第一个子评论的顶部边距
            (binding.conChildDetail.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The first reply sits 20 dp below its parent and later ones 8 dp; reassigning
                // layoutParams makes the view apply the changed margin.
                topMargin = if (childPosition == 0) MachineUtils.dpToPx(20) else MachineUtils.dpToPx(8)
                binding.conChildDetail.layoutParams = this
            }

            // 设置用户信息
            binding.txNameChild.text = ""
            // The name was blanked just above so a reply without userInfo does not keep a recycled
            // name; a reply whose user has no username shows the fallback label instead.
            data.userInfo?.let { userInfo ->
                binding.txAuthor.visibility = if (anonymousRelease || userInfo.uid.toString() != authorId) View.GONE else View.VISIBLE
                userInfo.avatar?.let {
                    Glide
                        .with(mContext)
                        .load(it)
                        .into(binding.imgIconChild)
                } ?: run {
                    Glide.with(mContext).clear(binding.imgIconChild)
                    binding.imgIconChild.setImageResource(R.mipmap.ic_default_avatar)
                }
                binding.txNameChild.text = userInfo.username ?: "用户"

                binding.imgIconChild.setOnGlobalSingleClickListener {
                    FriendDetailActivity.startFriendDetailActivity(
                        userInfo.uid.toString(),
                        true
                    )
                }
            }

            // 设置点赞状态
            binding.lottieAnimationViewChild.apply {
                setImageResource(
                    if (data.isThumbs == true) R.drawable.ico_love else R.drawable.ico_love_no
                )
                setOnGlobalSingleClickListener { adapterInterface.onThumbClick(data) }
            }
            binding.txLoveNumChild.apply {
                text = data.thumbs.toString()
                setOnGlobalSingleClickListener { adapterInterface.onThumbClick(data) }
            }

            // 设置评论内容
            binding.txContentChild.highlightColor = Color.TRANSPARENT
            SpannableStringBuilder().apply {
                // When the reply targets another user, the text starts with a reply prefix and
                // that user's name in grey.
                data.toUser?.username?.let { toUserName ->
                    append("回复")
                        .append(SpannableString(toUserName).withColor(R.color.color_ffb4b4b4))
                        .append(" ")
                }

                append(data.content ?: "")

                val time = data.createTime?.let { formatDisplayTime(it) } ?: ""
                append(
                    SpannableString("  $time").withSize(
                        MachineUtils.dpToPx(11), true
                    ).withColor(R.color.color_ffb4b4b4)
                )

                append(
                    SpannableString("  回复").apply {
                        withColor(R.color.color_ff6a6869)
                        withSize(MachineUtils.dpToPx(11), true)
                    }
                )

            }.let {
                binding.txContentChild.apply {
                    text = it
                }
            }

            // 设置长按事件
            binding.rootMain.setOnLongClickListener {
                val type = determineDialogType(data)
                adapterInterface.onLongClickComment(type, data, groupPosition)
                true
            }


            binding.rootMain.setOnGlobalSingleClickListener {
                adapterInterface.onReplayClick(data, groupPosition)
            }

            // Button visibility is decided on every bind from the group's childrenCount and the
            // replies held, not from a stored count.
            val children = childData[groupPosition]
            val totalChildren = (groupData[groupPosition] as? GetCommentListBean)?.childrenCount ?: 0
            val currentChildren = children.size
            // Example: childrenCount 15 with 3 replies held gives remaining 12, unless
            // hideLoadMoreButton stored 0, which gives 0. Holding more replies than childrenCount
            // makes remaining negative, which hides the button.
            val remaining = if (remainingCountMap[groupPosition] == 0) 0 else totalChildren - currentChildren
            val isLastChild = childPosition == children.size - 1



            Log.d(
                "Adapter",
                "加载更多判断 - 组: $groupPosition, 位置: $childPosition, " +
                        "总数: $totalChildren, 当前: $currentChildren, " +
                        "剩余: $remaining, 是否最后一项: ${childPosition == children.size - 1}"
            )

            if (remaining > 0 && isLastChild) {
                // 显示还剩余的数量，最多显示6条
                val showNum = if (remaining > 6) 6 else remaining
                binding.viewMore.tx.text = "展开${showNum}条回复"
                binding.viewMore.root.visibility = View.VISIBLE
                binding.viewMore.root.setOnGlobalSingleClickListener {
                    Log.d("Adapter", "点击加载更多，子评论ID: ${data.id}, 组: $groupPosition, 剩余: ${remaining} 条")
                    // Passes the bound reply, which is the last one held for the group, together
                    // with its group and child positions.
                    adapterInterface.onLoadMoreChildComment(data, groupPosition, childPosition)
                }
            } else {
                binding.viewMore.root.visibility = View.GONE
            }

        }

        /**
         * 确定显示的对话框类型
         */
        private fun determineDialogType(data: GetCommentListBean): Int {
            val isCommentAuthor = data.userInfo?.uid.toString() == userId

            return if (misAuthor) {
                if (isCommentAuthor) 1 else 2 // 作者：自己的评论 / 别人的评论
            } else {
                if (isCommentAuthor) 1 else 0 // 普通用户：自己的评论 / 别人的评论
            }
        }

    }

    /**
     * 没有更多数据的视图持有者
     */
    private inner class NoMoreViewHolder(private val binding: ViewNoMoreBinding) {
        /**
         * Footer row for a NoMoreData group; its text is fixed.
         */
        fun bindView() {
            binding.tx.text = "没有更多评论了"
            Log.d(TAG, "显示没有更多数据")
        }
    }


    /**
     * Adds one for each groupData entry plus its server-side childrenCount, whether or not those
     * replies are loaded. Example: groups with childrenCount 3 and 0 give 1+3 + 1+0 = 5.
     */
    fun getServerTotalCommentCount(): Int {
        var count = 0
        groupData.forEach { parent ->
            val children = (parent as? GetCommentListBean)?.childrenCount ?: 0
            count += 1 + children
        }

        Log.d(TAG, "服务器端预估总数: $count")

        return count
    }

    /**
     * 验证数据一致性
     */
    private fun validateDataConsistency() {
        // Only logs a warning per mismatched group and changes nothing; since childrenCount is the
        // server total, any group whose replies are only partly loaded is reported as well.
        for (i in groupData.indices) {
            val parent = groupData[i] as? GetCommentListBean
            val actualChildren = if (i < childData.size) childData[i].size else 0
            val expectedChildren = parent?.childrenCount ?: 0
            if (actualChildren != expectedChildren) {
                Log.w(TAG, "数据不一致: 组$i, 实际子评论: $actualChildren, 期望: $expectedChildren")
            }
        }
    }


    /**
     * 更新单个组的剩余数量
     */
    private fun updateRemainingCountForGroup(groupPosition: Int) {
        val parent = groupData[groupPosition] as? GetCommentListBean
        val currentActualCount = getChildrenCount(groupPosition)
        val totalChildrenCount = parent?.childrenCount ?: 0
        // Example: childrenCount 10 with 4 loaded stores 6; 10 of 10, or more loaded than the
        // total, removes the key, which also drops a 0 written by hideLoadMoreButton.
        val remaining = totalChildrenCount - currentActualCount

        if (remaining > 0) {
            remainingCountMap[groupPosition] = remaining
        } else {
            remainingCountMap.remove(groupPosition)
        }
    }

    /**
     * 获取实际存在的评论总数
     */
    fun getActualCommentCount(): Int {
        // Unlike getServerTotalCommentCount, this counts only replies actually held, so unloaded
        // replies are left out; a group without a childData entry adds only itself.
        var count = 0
        for (i in groupData.indices) {
            count += 1 // 父评论
            if (i < childData.size) {
                count += childData[i].size
            }
        }
        return count
    }


}
