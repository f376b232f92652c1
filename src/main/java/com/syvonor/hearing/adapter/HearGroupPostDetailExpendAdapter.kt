/*
 * Backs an expandable list for a post's detail page: group 0 is a header built from a post or a
 * store review, the groups after it are top-level comments, and an optional last group is a
 * no-more-data footer. Each comment group's children are its replies. The group and child lists
 * are kept as passed in and read by position on every call, so childData must be indexed the same
 * way as groupData. getGroupType picks one of five layouts, and getGroupView inflates a view
 * binding or reuses one through a holder stored in the view tag. Each holder binds its data and
 * wires clicks to listener objects that call back into adapterInterface. Binding the header
 * records authorId, which comment and reply rows later compare against to show the author badge
 * and to choose the long-press mode.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.bean.NoMoreData
import com.syvonor.hearing.response.DiscussData
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.GetStoreEvaluateResponse
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.response.TechnicianEvaluate
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.RichTextPlusUtils
import com.syvonor.hearing.util.RichTextPlusUtilsListener
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.WebViewUtils
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize
import com.syvonor.hearing.util.text.RichTextPlusUtilsNoHtml
import com.syvonor.hearing.view.text.ClickableSpanTextView
import com.tencent.mmkv.MMKV
import com.zyyoona7.popup.EasyPopup
import com.zyyoona7.popup.YGravity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemCommentDetailBinding
import uni.UNIBC9BF5E.databinding.ItemCommentDetailChildBinding
import uni.UNIBC9BF5E.databinding.ItemHearCareArticalDetailTopBinding
import uni.UNIBC9BF5E.databinding.ItemHearGroupPostDetailTopBinding
import uni.UNIBC9BF5E.databinding.ItemStoreCommentDetailTopBinding
import uni.UNIBC9BF5E.databinding.PopMessageCopyDelBinding
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding

/**
 * from selects the header layout: 0 or 1 is the group-post header, 2 the article header, 3 the
 * store-review header, and any other value falls back to the group-post header. discussList holds
 * the topics that clickTopic searches by title.
 */
class HearGroupPostDetailExpendAdapter(
    private val mContext: Context,
    private var groupData: MutableList<CommentListParentBean>,
    private var childData: MutableList<MutableList<CommentListParentBean>>,
    val adapterInterface: HearGroupPostDetailExpendAdapterInterface,
    private val from: Int = 0,
    var discussList: MutableList<DiscussData>? = null
) : BaseExpandableListAdapter() {

    val TAG = "HearGroupPostDetailExpendAdapter"

    //普通评论条目类型
    private val TYPE_NORMAL = 1

    //没有更多数据条目类型
    private val TYPE_NOMORE = 2

    //顶部条目类型(小组贴)
    private var TYPE_TOP = 0

    //顶部条目类型(热听、首页）
    private val TYPE_ARTICAL_TOP = 3

    //顶部条目类型(干听，店铺评论）
    private val TYPE_STORE_COMMENT_TOP = 4

    //是否为作者
    var misAuthor: Boolean = false
    @JvmField var hasMoreData = true
    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }
    //匿名发布
    @JvmField var anonymousRelease = false
    fun setAnonymousRelease(anonymousRelease: Boolean) {
        this.anonymousRelease = anonymousRelease
    }

    /**
     * Holds the popup most recently built by showCopyPop; each call replaces it with a new one.
     */
    private var copyPop: EasyPopup? = null

    /**
     * Filled on first use by getUserInfo and reused by every later header bind.
     */
    private var myUserInfo: UserInfoResponse? = null

    /**
     * Read once from the default MMKV store under key UID when the adapter is constructed, so
     * later changes in storage are not seen here.
     */
    private var userId: String = MMKV.defaultMMKV().getString("UID", "")!!

    /**
     * Written by whichever header holder binds; stays null until group 0 is bound, and then no
     * commenter's uid string can equal it, so no author badge shows.
     */
    private var authorId: String? = null

    /**
     * Captured from the parent on the first getGroupView call in which the parent is an
     * ExpandableListView, and never reset afterwards.
     */
    var mExpandableListView: ExpandableListView? = null

    /**
     * The count includes the header at position 0 and any trailing NoMoreData footer, because both
     * live in groupData.
     */
    override fun getGroupCount(): Int {
        return groupData.size
    }

    /**
     * Unlike getChild, this has no range check and throws for a position outside groupData.
     */
    override fun getGroup(groupPosition: Int): CommentListParentBean {
        return groupData[groupPosition]
    }

    // 获取指定父项下的子项数量
    override fun getChildrenCount(groupPosition: Int): Int {
        // Groups whose index is past the end of childData report zero children instead of
        // throwing.
        return if (groupPosition >= 0 && groupPosition < childData.size) {
            childData[groupPosition].size
        } else 0
    }

    /**
     * Returns null for any out-of-range position, so callers that cast the result, such as
     * getChildView, rely on being given valid positions.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): CommentListParentBean? {
        if (groupPosition >= 0 && groupPosition < childData.size) {
            val childList = childData[groupPosition]
            if (childPosition >= 0 && childPosition < childList.size) {
                return childList[childPosition]; // 返回指定位置的子项
            }
        }
        return null; // 如果位置无效，则返回null
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Ids are plain positions, and child ids repeat across groups, so they shift whenever the
     * lists change; returning false tells the list not to depend on them.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    //多布局类型数量（ExpandableListView 多布局需要重写）
    override fun getGroupTypeCount(): Int {
        // Must cover every value getGroupType returns, 0 through 4, because the list uses the type
        // as an index into its recycle pools.
        return 5
    }

    //获取多布局类型
    override fun getGroupType(groupPosition: Int): Int {
        // Example: with from = 3 and five groups whose last item is NoMoreData, position 0 gives
        // 4, positions 1 to 3 give 1, and position 4 gives 2. Only the last position is tested for
        // NoMoreData; any other position after 0 is treated as a normal comment.
        return if (groupPosition == 0) when (from) {
            0, 1 -> {
                TYPE_TOP
            }

            2 -> {
                TYPE_ARTICAL_TOP
            }

            3 -> {
                TYPE_STORE_COMMENT_TOP
            }

            else -> {
                TYPE_TOP
            }
        }
        else if (groupPosition == groupData.size - 1) {
            if (groupData[groupPosition] is NoMoreData) {
                //注入noMore
                TYPE_NOMORE
            } else {
                //注入普通item布局
                TYPE_NORMAL
            }
        } else {
            //注入普通item布局
            TYPE_NORMAL
        }
    }

    /**
     * 获取父项视图
     *
     * @param groupPosition 父项的位置
     * @param isExpanded    父项是否展开
     * @param convertView   复用视图
     * @param parent        父项的容器
     * @return 父项视图
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        if (mExpandableListView == null && parent is ExpandableListView) { // 获取 ExpandableListView
            mExpandableListView = parent
        }

        // convertView comes from the recycle pool of the same type, so the header branches cast
        // its tag directly. The normal and footer branches also re-inflate when the tag holds some
        // other holder type.
        val viewType = getGroupType(groupPosition)
        var view = convertView

        //顶部布局 店铺评论
        if (viewType == TYPE_STORE_COMMENT_TOP) {
            val holder: StoreCommentTopViewHolder

            if (view == null) {
                val layout = ItemStoreCommentDetailTopBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
                view = layout.root
                holder = StoreCommentTopViewHolder(layout)
                view.tag = holder
            } else {
                holder = view.tag as StoreCommentTopViewHolder
            }

            // When from is 3, group 0 must hold a GetStoreEvaluateResponse, or this cast throws
            // ClassCastException.
            val topData = getGroup(groupPosition) as GetStoreEvaluateResponse
            holder.bindView(topData, groupPosition)
        } else if (viewType == TYPE_ARTICAL_TOP) {
            val holder: ArticalTopViewHolder

            if (view == null) {
                val layout = ItemHearCareArticalDetailTopBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
                view = layout.root
                holder = ArticalTopViewHolder(layout)
                view.tag = holder
            } else {
                holder = view.tag as ArticalTopViewHolder
            }

            // When from is 2, group 0 must be a PostDetailResponse.
            val topData = getGroup(groupPosition) as PostDetailResponse
            holder.bindView(topData, groupPosition)
        } else if (viewType == TYPE_TOP) {
            val holder: TopViewHolder

            if (view == null) {
                val layout = ItemHearGroupPostDetailTopBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
                view = layout.root
                holder = TopViewHolder(layout)
                view.tag = holder
            } else {
                holder = view.tag as TopViewHolder
            }

            // For from 0, 1 or any unhandled value, group 0 must be a PostDetailResponse.
            val topData = getGroup(groupPosition) as PostDetailResponse
            holder.bindView(topData, groupPosition)
        } else if (viewType == TYPE_NORMAL) {
            //普通评论条目布局
            val holder: NormalViewHolder
            if (view == null || view.tag !is NormalViewHolder) {
                val layout = ItemCommentDetailBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
                view = layout.root
                holder = NormalViewHolder(layout)
                view.tag = holder
            } else {
                holder = view.tag as NormalViewHolder
            }
            // Every group between the header and the footer must be a GetCommentListBean.
            val normalData = getGroup(groupPosition) as GetCommentListBean
            holder.bindView(normalData, groupPosition)
        } else if (viewType == TYPE_NOMORE) {
            //noMore视图
            val holder: NoMoreViewHolder
            if (view == null || view.tag !is NoMoreViewHolder) {
                val layout = ViewNoMoreBinding.inflate(LayoutInflater.from(mContext))
                view = layout.root
                holder = NoMoreViewHolder(layout)
                view.tag = holder
            } else {
                holder = view.tag as NoMoreViewHolder
            }
            // The footer layout is static, so binding it changes nothing.
            holder.bindView()
        }
        // view is assigned in every branch, because getGroupType only returns the five handled
        // types.
        return view!!
    }

    /**
     * 获取子项视图
     *
     * @param groupPosition 父项的位置
     * @param childPosition 子项的位置
     * @param isLastChild   子项是否是最后一个
     * @param convertView   复用视图
     * @param parent        父项的容器
     * @return 子项视图
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ChildHolderView
        var view = convertView

        // Every child row uses the same layout, so a reused view's tag is always a
        // ChildHolderView.
        if (view == null) {
            val layout = ItemCommentDetailChildBinding.inflate(LayoutInflater.from(mContext))
            view = layout.root
            holder = ChildHolderView(layout)
            view.tag = holder
        } else {
            holder = view.tag as ChildHolderView
        }

        // The cast throws when getChild returns null or a non-comment item, so each child entry
        // must be a GetCommentListBean.
        val child = getChild(groupPosition, childPosition) as GetCommentListBean
        holder.bindView(child, groupPosition, childPosition)
        return view!!
    }

    // 是否可以选中
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning true lets taps on reply rows reach the list's child-click handling.
        return true
    }

    //小组父条目
    inner class TopViewHolder(val itemView: ItemHearGroupPostDetailTopBinding) {
        /**
         * Sets authorId from the post's uid before comment rows compare against it. The avatar
         * shown is taken from getUserInfo, which is the cached current user's info, not from
         * topData.
         */
        fun bindView(topData: PostDetailResponse, groupPosition: Int) {
            authorId = topData.uid.toString()
            val userInfo = getUserInfo()
            if (userInfo.result.avatar != null) {
                Glide.with(mContext).load(userInfo.result.avatar)
                    .into(itemView.imgSelf)
            }
            itemView.txContent.text = topData.content ?: ""
            // The plain text set just above is visible straight away. The same content is then
            // passed to handleRichText, together with a TopRichTextListener that holds this
            // adapter, the post and this holder.
            RichTextPlusUtilsNoHtml.handleRichText(
                mContext,
                itemView.txContent,
                topData.content ?: "",
                TopRichTextListener(this@HearGroupPostDetailExpendAdapter, topData, this, topData)
            )
            // With exactly one media item, the single image view is loaded through
            // loadImageByReDraw. Two or more fill the first grid slots and hide the rest; for
            // example, 4 items show grid children 0 to 3 and hide 4 to 8. An empty list hides both
            // views.
            if (topData.media != null) {
                if (topData.media!!.size == 1) {
                    itemView.conMutil.visibility = View.GONE
                    itemView.imgSinglePicture.visibility = View.VISIBLE
                    loadImageByReDraw(
                        topData.media!![0],
                        itemView.imgSinglePicture
                    )
                } else if (topData.media!!.size > 1) {
                    itemView.imgSinglePicture.visibility = View.GONE
                    itemView.conMutil.visibility = View.VISIBLE
                    // The loop indexes nine children of conMutil, so that layout must contain at
                    // least nine ImageView children.
                    for (i in 0 until 9) {
                        if (i >= topData.media!!.size) {
                            itemView.conMutil.getChildAt(i).visibility = View.GONE
                        } else {
                            loadImage(
                                i,
                                topData.media!!,
                                itemView.conMutil.getChildAt(i) as ImageView
                            )
                        }
                    }
                } else {
                    itemView.imgSinglePicture.visibility = View.GONE
                    itemView.conMutil.visibility = View.GONE
                }
            }

            // A null createTime shows an empty time rather than a formatted one.
            itemView.txTime.text =
                if (topData.createTime != null) formatDisplayTime(topData.createTime!!) else ""
            itemView.txAddress.text = topData.address ?: ""
            itemView.txCommentNum2.text = "共${topData.commentCount}条评论"
            // Tapping the input stub is handled by TopInputClick, which receives this adapter and
            // the post.
            setOnGlobalSingleClickListener(itemView.txInput2, onClick = TopInputClick(this@HearGroupPostDetailExpendAdapter, topData))
            // misAuthor must be set before this binds; changing it later only affects the delete
            // button after the header is bound again.
            if (misAuthor) {
                itemView.imgDel.visibility = View.VISIBLE
                //删除
                setOnGlobalSingleClickListener(itemView.imgDel, onClick = PostDelClickListener(this@HearGroupPostDetailExpendAdapter))
            } else {
                itemView.imgDel.visibility = View.GONE
            }
        }
    }

    //热听首页适配器
    inner class ArticalTopViewHolder(private val itemView: ItemHearCareArticalDetailTopBinding) {
        fun bindView(topData: PostDetailResponse, groupPosition: Int) {
            // The article header also records authorId, so author badges work the same way on this
            // page type.
            authorId = topData.uid.toString()
            // A null title leaves the view's current text unchanged.
            topData.title?.let { itemView.txTitle.text = it }
            // A null readCount is shown as 0.
            val readCount = topData.readCount ?: 0
            itemView.txAddress.text = topData.address ?: ""
            itemView.txReadNum.text = "阅读${readCount}"

            val userInfo = getUserInfo()
            if (userInfo.result.avatar != null) {
                Glide.with(mContext).load(userInfo.result.avatar)
                    .into(itemView.imgSelf)
            }
            // The WebView is configured and then loaded with HTML generated from the content on
            // every bind, so each rebind of the header reloads the page.
            WebViewUtils.setupRichTextWebView(itemView.webContent, mContext)
            itemView.webContent.loadDataWithBaseURL(
                "https://your-base-url.com", // 可替换为实际的基础URL
                WebViewUtils.generateRichTextHtml(topData.content ?: ""), // 转换内容
                "text/html",
                "UTF-8",
                null
            )
            itemView.txTime.text =
                if (topData.createTime != null) formatDisplayTime(topData.createTime!!) else ""
            itemView.txCommentNum2.text = "共${topData.commentCount}条评论"
            setOnGlobalSingleClickListener(itemView.txInput2, onClick = ArticalTopInputClick(this@HearGroupPostDetailExpendAdapter, topData))
            if (misAuthor) {
                itemView.imgDel.visibility = View.VISIBLE
                //删除
                setOnGlobalSingleClickListener(itemView.imgDel, onClick = ArticalTopDeleteClick(this@HearGroupPostDetailExpendAdapter))
            } else {
                itemView.imgDel.visibility = View.GONE
            }
        }
    }

    //干听店铺适配器
    inner class StoreCommentTopViewHolder(val itemView: ItemStoreCommentDetailTopBinding) {
        fun bindView(topData: GetStoreEvaluateResponse, groupPosition: Int) {
            // The store review's uid is assigned as it is, with no toString conversion as in the
            // post headers.
            authorId = topData.uid
            val userInfo = getUserInfo()
            if (userInfo.result.avatar != null) {
                Glide.with(mContext).load(userInfo.result.avatar)
                    .into(itemView.imgSelf)
            }
            // Store reviews use RichTextPlusUtils, not the NoHtml variant used by the group-post
            // header, with a StoreCommentTopRichTextListener.
            RichTextPlusUtils.handleRichText(
                mContext,
                itemView.txContent,
                topData.content ?: "",
                StoreCommentTopRichTextListener(this@HearGroupPostDetailExpendAdapter, this, topData)
            )
            // Only the first technician evaluation is shown, and a null or empty list hides the
            // groupFit block. Example: a totalScore of 4 sets the rating to 4.0 and the text to
            // "4.0".
            val technicianEvaluates: List<TechnicianEvaluate>? =
                topData.technicianEvaluates
            if (technicianEvaluates != null) {
                if (technicianEvaluates.size > 0) {
                    itemView.groupFit.visibility = View.VISIBLE
                    itemView.ratingBar3.rating = technicianEvaluates[0].totalScore.toFloat()
                    itemView.txScore3.text =
                        technicianEvaluates[0].totalScore.toFloat().toString()
                } else {
                    itemView.groupFit.visibility = View.GONE
                }
            } else {
                itemView.groupFit.visibility = View.GONE
            }

            // A null overall totalScore shows as a rating of 0 and the text "0.0".
            itemView.ratingBar.rating = topData.totalScore?.toFloat() ?: 0f
            itemView.txScore.text = (topData.totalScore?.toFloat() ?: 0f).toString()
            // A null address leaves the view's current text unchanged.
            topData.address?.let {
                itemView.txAddress.text = it
            }
            if (misAuthor) {
                itemView.imgDel.visibility = View.VISIBLE
                //删除
                setOnGlobalSingleClickListener(itemView.imgDel, onClick = StoreCommentTopDeleteClick(this@HearGroupPostDetailExpendAdapter))
            } else {
                itemView.imgDel.visibility = View.GONE
            }
            // mediaList follows the same one, many or empty layout rules as the group-post media
            // above.
            if (topData.mediaList != null) {
                if (topData.mediaList!!.size == 1) {
                    itemView.conMutil.visibility = View.GONE
                    itemView.imgSinglePicture.visibility = View.VISIBLE
                    loadImageByReDraw(
                        topData.mediaList!![0],
                        itemView.imgSinglePicture
                    )
                } else if (topData.mediaList!!.size > 1) {
                    itemView.imgSinglePicture.visibility = View.GONE
                    itemView.conMutil.visibility = View.VISIBLE
                    for (i in 0 until 9) {
                        if (i >= topData.mediaList!!.size) {
                            itemView.conMutil.getChildAt(i).visibility = View.GONE
                        } else {
                            loadImage(
                                i,
                                topData.mediaList!!,
                                itemView.conMutil.getChildAt(i) as ImageView
                            )
                        }
                    }
                } else {
                    itemView.imgSinglePicture.visibility = View.GONE
                    itemView.conMutil.visibility = View.GONE
                }
            }

            itemView.txTime.text =
                if (topData.createTime != null) formatDisplayTime(topData.createTime!!) else ""
            setOnGlobalSingleClickListener(itemView.txInput2, onClick = StoreCommentTopInputClick(this@HearGroupPostDetailExpendAdapter, topData))
        }
    }

    //评回复适配器
    inner class NormalViewHolder(private val itemView: ItemCommentDetailBinding) {
        /**
         * The author badge shows only when posting is not anonymous and the commenter's uid string
         * equals authorId.
         */
        fun bindView(data: GetCommentListBean, groupPosition: Int) {
            data.userInfo?.let {
                if (!anonymousRelease && it.uid.toString() == authorId) {
                    itemView.txAuthor.visibility = View.VISIBLE
                } else {
                    itemView.txAuthor.visibility = View.GONE
                }
                if (it.avatar != null) {
                    Glide.with(mContext).load(it.avatar)
                        .into(itemView.imgIcon)
                } else {
                    // clear cancels any load still pending for a recycled row, so it cannot
                    // overwrite the default avatar set next.
                    Glide.with(mContext).clear(itemView.imgIcon)
                    itemView.imgIcon.setImageResource(R.mipmap.ic_default_avatar)
                }
                // 设置点击事件
                setOnGlobalSingleClickListener(itemView.imgIcon, onClick = NormalHolderFriendClick(it))
            }
            itemView.txName.text = data.userInfo?.username ?: ""

            // Taps on the like icon go to NormalHolderThumbClick2 with the comment and its group
            // position, so the handler can find the row again.
            setOnGlobalSingleClickListener(itemView.lottieAnimationView, onClick = NormalHolderThumbClick2(this@HearGroupPostDetailExpendAdapter, data, groupPosition))
            // A null isThumbs counts as not liked.
            if (data.isThumbs==true) {
                itemView.lottieAnimationView.setImageResource(R.drawable.ico_love)
            } else {
                itemView.lottieAnimationView.setImageResource(R.drawable.ico_love_no)
            }
            // A null or zero like count shows "0"; any other count shows its string, for example
            // 12 becomes "12".
            val likeNum =
                if (data.thumbs != null) if (data.thumbs == 0) "0" else data.thumbs.toString() else "0"
            setOnGlobalSingleClickListener(itemView.txLoveNum, onClick = NormalHolderThumbClick3(this@HearGroupPostDetailExpendAdapter, data, groupPosition))
            itemView.txLoveNum.text = likeNum
            // A transparent highlight stops a colored flash when clickable text in the row is
            // pressed.
            itemView.txContent.highlightColor = Color.TRANSPARENT
            // The row text is built as content, then two spaces and the formatted time, then two
            // spaces and the reply label. The time and the reply label are set to 11dp, each in
            // its own gray.
            val spannableBuilder = SpannableStringBuilder()
            val time = "  " + (data.createTime?.let { formatDisplayTime(it) } ?: "")
            val spannableTime = SpannableString(time).withSize(
                MachineUtils.dpToPx(11),
                true
            )
            spannableTime.withColor(
                R.color.color_ffb4b4b4
            )
            val reply = "  回复"
            val spannableReply = SpannableString(
                reply
            )
            spannableReply.withColor(
                R.color.color_ff6a6869
            )
            spannableReply.withSize(
                MachineUtils.dpToPx(11),
                true
            )
            spannableBuilder.append(data.content)
                .append(spannableTime)
                .append(spannableReply)
            itemView.txContent.text = spannableBuilder
            // Long-press mode: 1 when the comment belongs to the current user; otherwise 2 if the
            // current user is the post author, else 0. For example, the author long-pressing
            // someone else's comment gets 2. Returning true consumes the long press, so the row's
            // tap handler does not also fire.
            itemView.rootMain.setOnLongClickListener {
                adapterInterface.onLongClickComment(
                    if (userId == authorId) if (data.userInfo?.uid.toString() == userId) 1 else 2 else if (data.userInfo?.uid.toString() == userId) 1 else 0,
                    data,
                    groupPosition
                )

                true
            }
            // A plain tap on the row goes to NormalHolderReplyClick with the comment and its group
            // position.
            setOnGlobalSingleClickListener(itemView.rootMain, onClick = NormalHolderReplyClick(this@HearGroupPostDetailExpendAdapter, data, groupPosition))
        }
    }

    private inner class NoMoreViewHolder(private val itemView: ViewNoMoreBinding) {
        /**
         * The footer has no data to bind.
         */
        fun bindView() {}
    }

    //子条回复适配器
    inner class ChildHolderView(private val itemView: ItemCommentDetailChildBinding) {
        /**
         * Assigning the margin-adjusted params back to the view, not only mutating them, makes the
         * view request a new layout.
         */
        fun bindView(data: GetCommentListBean, groupPosition: Int, childPosition: Int) {
            // 设置子条目的上边距：childPosition 为 0 时 20dp，否则 8dp
            itemView.conChildDetail.layoutParams =
                (itemView.conChildDetail.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin =
                        if (childPosition == 0) MachineUtils.dpToPx(20) else MachineUtils.dpToPx(8)
                }

            // 获取当前 data 的用户信息
            data.userInfo?.let {
                // 非匿名且为作者时显示作者标识，否则隐藏
                itemView.txAuthor.visibility =
                    if (anonymousRelease.not() && it.uid.toString() == authorId) View.VISIBLE else View.GONE

                // 加载并设置用户头像
                if (it.avatar != null) {
                    Glide.with(mContext).load(it.avatar).into(itemView.imgIconChild)
                } else {
                    Glide.with(mContext).clear(itemView.imgIconChild)
                    itemView.imgIconChild.setImageResource(R.mipmap.ic_default_avatar)
                }

                // 设置点击事件
                setOnGlobalSingleClickListener(itemView.imgIconChild, onClick = ChildHolderFriendClick(it))
            }

            // 设置子条目的用户名称。
            itemView.txNameChild.text = data.userInfo?.username ?: ""

            //点赞
            if (data.isThumbs == true) {
                itemView.lottieAnimationViewChild.setImageResource(R.drawable.ico_love)
            } else {
                itemView.lottieAnimationViewChild.setImageResource(R.drawable.ico_love_no)
            }
            // 设置子条目的点赞按钮点击事件。
            setOnGlobalSingleClickListener(itemView.lottieAnimationViewChild, onClick = ChildHolderThumbClick3(this@HearGroupPostDetailExpendAdapter, data, groupPosition))

            // Uses the same rule as comment rows: a null or zero count shows "0".
            val likeNum =
                if (data.thumbs != null) if (data.thumbs == 0) "0" else data.thumbs.toString() else "0"
            // 设置子条目的点赞数量
            itemView.txLoveNumChild.text = likeNum
            // 设置子条目的点赞数量点击事件。
            setOnGlobalSingleClickListener(itemView.txLoveNumChild, onClick = ChildHolderThumbClick4(this@HearGroupPostDetailExpendAdapter, data, groupPosition))

            itemView.txContentChild.highlightColor = Color.TRANSPARENT

            val spannableBuilder = SpannableStringBuilder()
            // The reply prefix followed by the target user's gray name is added only from the
            // second reply in a group onward. A null toUser or username adds nothing.
            if (childPosition > 0)
                data.toUser?.username?.let {
                    spannableBuilder.append("回复").append(
                        SpannableString(
                            it.toString()
                        ).withColor(
                            R.color.color_ffb4b4b4
                        )
                    )
                }
            // The time and reply label are styled the same way as in comment rows, here by
            // chaining withSize and withColor.
            val time = "  " + (data.createTime?.let { formatDisplayTime(it) } ?: "")
            val spannableTime = SpannableString(time).withSize(
                MachineUtils.dpToPx(11),
                true
            ).withColor(
                R.color.color_ffb4b4b4
            )
            val reply = "  回复"
            val spannableReply = SpannableString(
                reply
            ).withColor(
                R.color.color_ff6a6869
            ).withSize(
                MachineUtils.dpToPx(11),
                true
            )
            // The final text order is prefix, content, time, then the reply label.
            spannableBuilder.append(data.content).append(spannableTime).append(spannableReply)
            itemView.txContentChild.text = spannableBuilder

            // Same modes as comment rows, except that the author check here uses misAuthor instead
            // of comparing userId with authorId.
            itemView.rootMain.setOnLongClickListener {
                adapterInterface.onLongClickComment(
                    if (misAuthor) if (data.userInfo?.uid.toString() == userId) 1 else 2 else if (data.userInfo?.uid.toString() == userId) 1 else 0,
                    data,
                    groupPosition
                )
                true
            }
            // A plain tap on a reply goes to ChildHolderReplyClick with the reply and its group
            // position.
            setOnGlobalSingleClickListener(itemView.rootMain, onClick = ChildHolderReplyClick(this@HearGroupPostDetailExpendAdapter, data, groupPosition))

            // Expand footer: the replies left are the parent's childrenCount minus the replies
            // already loaded, capped at 6, and the footer shows only under the last loaded reply.
            // Example: 15 total with 3 loaded gives 12, capped to 6; 5 total with 3 loaded shows
            // 2. A null childrenCount gives 0.
            val parentData = groupData[groupPosition]
            val childSize = this@HearGroupPostDetailExpendAdapter.childData[groupPosition].size
            if (parentData is GetCommentListBean) {
                var remainingReplies = parentData.childrenCount?.minus(childSize) ?: 0
                if (remainingReplies > 6) {
                    remainingReplies = 6
                }
                // 显示加载更多按钮
                if (remainingReplies > 0 && childPosition == childSize - 1) {
                    itemView.viewMore.tx.text = "展开${remainingReplies}条回复"
                    // The load-more handler gets the reply, its group and its child position, so
                    // it can tell which group to extend.
                    setOnGlobalSingleClickListener(itemView.viewMore.con, onClick = ChildHolderLoadMoreClick(this@HearGroupPostDetailExpendAdapter, data, groupPosition, childPosition))
                    itemView.viewMore.con.visibility = View.VISIBLE
                } else {
                    itemView.viewMore.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Asks UserInfoManager once and caches the answer; the !! throws if that call returned null.
     */
    private fun getUserInfo(): UserInfoResponse {
        if (myUserInfo == null) {
            myUserInfo = UserInfoManager.getUserInfo()
        }
        return myUserInfo!!
    }

    /**
     * 复制弹窗
     */
    fun showCopyPop(clickableSpanTextView: ClickableSpanTextView, content: String) {
        // Builds a new popup on every call, 73dp wide with a 0.4 dim, and replaces copyPop. The
        // layout's delete action is hidden below, so only copy is offered.
        copyPop = EasyPopup.create()
            .setContentView(
                mContext,
                R.layout.pop_message_copy_del
            )
            .setWidth(MachineUtils.dpToPx(73))
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setDimValue(0.4f)
            .apply()

        val binding = PopMessageCopyDelBinding.bind(copyPop!!.contentView)
        // Copy puts the content on the clipboard, shows a short toast and closes the popup.
        setOnGlobalSingleClickListener(binding.txCopy) {
            //复制文案到粘贴板
            ClipboardUtil.setClipboard(mContext, content)
            ToastUtils.showShort("已复制到剪切板")
            copyPop!!.dismiss()
        }
        binding.txDel.visibility = View.GONE

        // The gray background set after showing is cleared on dismiss, however the popup closes.
        copyPop!!.setOnDismissListener {
            clickableSpanTextView.setBackgroundColor(mContext.getColor(cn.ralvefen.commonlibrary.R.color.transparent))
        }
        // Anchored above the text view with zero offsets.
        copyPop!!.showAtAnchorView(
            clickableSpanTextView,
            YGravity.ABOVE,
            0,
            0,
            0
        )
        clickableSpanTextView.setBackgroundColor(mContext.getColor(R.color.color_FFF4F4F4))

    }

    /**
     * 加载图片
     */
    private fun loadImage(position: Int, imgPath: List<String>, imageView: ImageView) {
        // The tap handler receives the whole path list and this index, not just the one path.
        Glide.with(mContext).load(imgPath[position]).into(imageView)
        setOnGlobalSingleClickListener(imageView, onClick = LoadImageClickListener(imgPath, position))
    }

    private fun loadImageByReDraw(imgPath: String, imageView: ImageView) {
        // Loads into a LoadImageByReDrawTarget that holds the view and this adapter; the tap
        // handler receives only the single path.
        Glide.with(mContext).load(imgPath).into(LoadImageByReDrawTarget(imageView, this))
        setOnGlobalSingleClickListener(imageView, onClick = LoadImageByReDrawClickListener(imgPath))
    }

    /**
     * Stops at the first discussion whose title equals topic. If that discussion has an id,
     * onTopicClick gets the id and its toInt value; a null id shows a topic-error toast. No match,
     * or a null discussList, does nothing.
     */
    private fun clickTopic(topic: String?) {
        discussList?.forEach {
            if (topic == it.title) {
                it.id?.let { id -> adapterInterface.onTopicClick(id, id.toInt()) }
                    ?: ToastUtils.showShort("该话题异常")
                return
            }
        }
    }
}
