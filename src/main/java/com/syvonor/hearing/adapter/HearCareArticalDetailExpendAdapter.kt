/*
 * Adapts a post-detail screen to an ExpandableListView. Group 0 is the post itself (a
 * PostDetailResponse). The following groups are top-level comments (GetCommentListBean), and a
 * trailing NoMoreData group can act as an end footer. Each group's children are reply comments.
 * Group and child views are inflated through view bindings, and their holders are cached in
 * view.tag for reuse. The holders forward every user action to adapterInterface. authorId is
 * written when the post header binds and then read by comment rows to show the author badge, so
 * badges only match once group 0 has been bound. misAuthor is set from outside and controls the
 * delete icon and the long-click menu type.
 */
package com.syvonor.hearing.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.bean.NoMoreData
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize
import com.tencent.mmkv.MMKV

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemCommentDetailBinding
import uni.UNIBC9BF5E.databinding.ItemCommentDetailChildBinding
import uni.UNIBC9BF5E.databinding.ItemHearCareArticalDetailTopBinding
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding

/**
 * groupData and childData are parallel lists: childData[i] holds the replies of groupData[i], so
 * both must have the same size.
 */
class HearCareArticalDetailExpendAdapter(
    private val context: Context,
    private var groupData: List<CommentListParentBean>,
    private var childData: List<MutableList<CommentListParentBean>>,
    val adapterInterface: HearCareArticalDetailExpendAdapterInterface
) : BaseExpandableListAdapter() {

    private var TYPE_TOP = 0
    private val TYPE_NORMAL = 1
    private val TYPE_NOMORE = 2
    private val TAG = "HearGroupPostDetailExpendAdapter"
    /**
     * Read once when the adapter is built; it is compared with comment uids to decide whether a
     * long-pressed comment belongs to the current user.
     */
    private var userId: String = MMKV.defaultMMKV().getString("UID", "")!!
    /**
     * When true, the post header shows the delete icon and long-click types become 1 or 2 instead
     * of 0 or 1.
     */
    var misAuthor: Boolean = false
    /**
     * Stays null until the top holder binds, so comment rows bound before that never show the
     * author badge.
     */
    private var authorId: String? = null

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroup(groupPosition: Int): CommentListParentBean {
        return groupData[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groupData.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): CommentListParentBean {
        return childData[groupPosition][childPosition]
    }

    /**
     * Ids are plain positions and hasStableIds is false, so ids carry no identity across data
     * changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childData[groupPosition].size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Position 0 is always treated as the post header. The last position becomes the footer type
     * only when its item is NoMoreData. For example, with 5 groups whose last item is NoMoreData,
     * the types are 0,1,1,1,2.
     */
    override fun getGroupType(groupPosition: Int): Int {
        if (groupPosition == 0) {
            return TYPE_TOP
        } else if (groupPosition == groupData.size - 1) {
            if (groupData[groupPosition] is NoMoreData) {
                return TYPE_NOMORE
            } else {
                return TYPE_NORMAL
            }
        } else {
            return TYPE_NORMAL
        }
    }

    /**
     * Must match the three type constants, so that the list only hands back a convertView produced
     * for the same group type.
     */
    override fun getGroupTypeCount(): Int {
        return 3
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private var myUserInfo: UserInfoResponse? = null
    /**
     * Cached on first use; later binds reuse this object for the header avatar, even if
     * UserInfoManager's data changes afterwards.
     */
    private fun getUserInfo(): UserInfoResponse {
        if (myUserInfo == null) {
            myUserInfo = UserInfoManager.getUserInfo()
        }
        return myUserInfo!!
    }

    /**
     * Loads one entry of the list, and a tap opens the preview with the whole list starting at
     * that index.
     */
    private fun loadImage(position: Int, imgPath: List<String>, imageView: ImageView) {
        Glide.with(context).load(imgPath[position])
            .into(imageView)

        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(imgPath, position)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // The view for each type is built by its own branch; the list's per-type recycling is what
        // lets the top branch cast view.tag directly.
        val type = getGroupType(groupPosition)
        //文章第一条显示
        if (type == TYPE_TOP) {

            val binding: ItemHearCareArticalDetailTopBinding
            val holder: ArticalTopViewHolder
            var view: View? = convertView

            // A fresh view gets a new holder stored in its tag; a recycled view reuses the holder
            // stored there.
            if (view == null) {
                binding = ItemHearCareArticalDetailTopBinding.inflate(
                    LayoutInflater.from(
                        parent?.context
                    )
                )
                view = binding.root
                holder = ArticalTopViewHolder(binding)
                view.tag = holder

            } else {
                holder = view.tag as ArticalTopViewHolder
            }

            // The cast assumes groupData[0] is the post response whenever getGroupType returns the
            // top type.
            val topData = getGroup(groupPosition) as PostDetailResponse

            holder.bindView(topData, groupPosition)
            return view
        }
        //类型评论
        else if (type == TYPE_NORMAL) {
            val binding: ItemCommentDetailBinding
            val holder: NormalViewHolder
            var view: View? = null
            // Checks the tag type before reusing, so a convertView holding another holder is
            // replaced by a fresh inflation.
            if (convertView != null && convertView.tag is NormalViewHolder) {
                holder = convertView.tag as NormalViewHolder
                view = convertView
            } else {
                binding = ItemCommentDetailBinding.inflate(LayoutInflater.from(parent?.context))
                view = binding.root
                holder = NormalViewHolder(binding)
                view.tag = holder
            }

            val data = getGroup(groupPosition) as GetCommentListBean
            holder.bindView(data, groupPosition)
            return view
        }
        //已经加载完毕 类型
        else if (type == TYPE_NOMORE) {
            // The footer has no holder and is inflated again on each call, ignoring convertView.
            val binding = ViewNoMoreBinding.inflate(LayoutInflater.from(parent?.context))
            return binding.root
        } else {
            return convertView!!
        }
    }

    inner class ArticalTopViewHolder(private val itemView: ItemHearCareArticalDetailTopBinding) {
        @SuppressLint("ClickableViewAccessibility")
        fun bindView(topData: PostDetailResponse, groupPosition: Int) {
            // Saved in the adapter so NormalViewHolder and ChildHolderView can compare commenter
            // uids against the post author.
            authorId = topData.uid.toString()
            topData.title?.let {
                itemView.txTitle.text = it
            }
            // readCount is shown as an integer and falls back to 0 when absent.
            itemView.txReadNum.text = "阅读" + (topData.readCount?.toInt() ?: 0)


            // The avatar here is the signed-in user's own, taken from the cached user info, not
            // the post author's.
            getUserInfo().result.let { result ->
                result.avatar?.let {
                    Glide.with(context)
                        .load(it).into(itemView.imgSelf)
                }

            }


            // The post body is HTML and is rendered in a WebView; the base URL is what relative
            // links and resources in that HTML resolve against.
            itemView.webContent.loadDataWithBaseURL(
                "https://your-base-url.com",  // 设置基础URL（绝对路径）
                "${topData.content}",  // 传入HTML内容
                "text/html",  // 设置内容类型
                "UTF-8",  // 设置编码方式
                null  // 可以传null
            )

            // With one image, the single image view is used. With more than one, up to nine grid
            // children of conMutil are filled and the rest hidden. For example, 4 images fill
            // children 0–3 and hide 4–8. An empty list hides both views.
            topData.media?.let {
                val singleImg = itemView.imgSinglePicture
                val mutilImg = itemView.conMutil
                if (it.size == 1) {
                    loadImage(0, it, singleImg)

                    mutilImg.visibility = View.GONE
                    singleImg.visibility = View.VISIBLE
                } else if (it.size > 1) {
                    singleImg.visibility = View.GONE
                    mutilImg.visibility = View.VISIBLE

                    // Only nine grid slots exist, so any images past the ninth are not shown.
                    for (i in 0..<9) {
                        if (i >= it.size) {
                            itemView.conMutil.getChildAt(i).visibility = View.GONE
                        } else {
                            val imgChild = itemView.conMutil.getChildAt(i) as ImageView
                            loadImage(i, it, imgChild)
                        }
                    }
                } else {
                    singleImg.visibility = View.GONE
                    mutilImg.visibility = View.GONE
                }
            }

            itemView.txTime.text = topData.createTime?.formatDisplayTime()?:""
            itemView.txAddress.text = topData.address ?: ""
            itemView.txCommentNum2.text = "共" + topData.commentCount + "条评论"

            // Tapping the input area passes the whole post to the host, so it can open a comment
            // input for it.
            itemView.txInput2.setOnGlobalSingleClickListener {
                adapterInterface.onInputClick(topData)
            }


            // The delete icon is shown and wired only when misAuthor is true; otherwise it is
            // hidden, so a recycled header does not keep a stale icon.
            if (misAuthor) {
                itemView.imgDel.apply {
                    visibility = View.VISIBLE
                    setOnGlobalSingleClickListener {
                        adapterInterface.onPostDelClick()
                    }
                }

            } else {
                itemView.imgDel.visibility = View.GONE
            }
        }

    }


    inner class NormalViewHolder(private val itemView: ItemCommentDetailBinding) {

        @SuppressLint("ClickableViewAccessibility")
        fun bindView(data: GetCommentListBean, groupPosition: Int) {
            // Shows the "author" badge only when the commenter's uid string equals authorId, which
            // is set by the header bind.
            data?.let {
                it.userInfo?.let { userInfo ->
                    itemView.txAuthor.visibility = if (userInfo.uid.toString() == authorId) View.VISIBLE else View.GONE

                    userInfo.avatar?.let {
                        Glide.with(context)
                            .load(it)
                            .into(itemView.imgIcon)
                    }

                }
                itemView.txName.text = it.userInfo?.username ?: ""

                // The heart icon reflects isThumbs, and a tap hands the comment to the host to
                // toggle the like; the icon changes only when the list is rebound.
                itemView.lottieAnimationView.apply {
                    if (it.isThumbs == true) {
                        setImageResource(R.drawable.ico_love)
                    } else {
                        setImageResource(R.drawable.ico_love_no)
                    }

                    setOnGlobalSingleClickListener {
                        data?.let { paras ->
                            adapterInterface.onThumbClick(paras)
                        }
                    }
                }

                // Shows the like count as text, using "0" when thumbs is null or converts to 0.
                itemView.txLoveNum.text = if (it.thumbs != null) {
                    if (it.thumbs?.toInt() != 0) {
                        "${it.thumbs}"
                    } else {
                        "0"
                    }
                } else {
                    "0"
                }


                // LinkMovementMethod is what lets the ClickableSpan below receive taps. The
                // transparent highlight removes the colored flash on tap.
                itemView.txContent.movementMethod = LinkMovementMethod.getInstance()
                itemView.txContent.highlightColor = Color.TRANSPARENT

                // The text is built as comment content, then the time in small grey text, then a
                // clickable reply label.
                val spanBuilder = SpannableStringBuilder()

                val mainText = data.content
                val styledText = withColor(
                    (withSize(
                        SpannableString("  " + (data.createTime?.formatDisplayTime()?:"")),
                        MachineUtils.dpToPx(11),
                        true
                    )), R.color.color_ffb4b4b4
                )
                spanBuilder.append(mainText).append(styledText)


                // Only the reply label reacts to taps. It reports the comment and its group
                // position to the host and is drawn grey without an underline.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        adapterInterface.onReplayClick(data, groupPosition)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FF6A6869")
                        ds.isUnderlineText = false
                    }
                }

                // The span covers the whole label including its two leading spaces, so the spaces
                // are also tappable.
                val replayTrueText = SpannableString("  回复")
                replayTrueText.setSpan(
                    clickableSpan,
                    0,
                    replayTrueText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                withSize(replayTrueText, MachineUtils.dpToPx(11), true)

                spanBuilder.append(replayTrueText)
                itemView.txContent.setText(spanBuilder)


                // Long-click type: for the post author, own comments give 1 and others give 2; for
                // other users, others' comments give 0 and own comments give 1. For example, a
                // non-author long-pressing their own comment sends 1.
                itemView.rootMain.setOnLongClickListener {
                    val clickType = if (misAuthor) {
                        if (data.userInfo?.uid.toString() == userId) {
                            1
                        } else {
                            2
                        }
                    } else {
                        if (data.userInfo?.uid.toString() != userId) {
                            0
                        } else {
                            1
                        }
                    }
                    adapterInterface.onLongClickComment(
                        clickType,
                        data
                    )
                    return@setOnLongClickListener true
                }
            }


        }

    }

    inner class ChildHolderView(private val itemView: ItemCommentDetailChildBinding) {

        @SuppressLint("ClickableViewAccessibility")
        fun bindView(data: GetCommentListBean, groupPosition: Int, childPosition: Int) {

            // The first reply gets a 20dp top margin to separate it from the parent comment; later
            // replies get 8dp.
            val rootParams = itemView.conChildDetail.layoutParams as ConstraintLayout.LayoutParams
            rootParams.topMargin = if (childPosition == 0) MachineUtils.dpToPx(20) else MachineUtils.dpToPx(8)
            itemView.conChildDetail.layoutParams = rootParams

            data?.let {
                it.userInfo?.let { userInfo ->
                    itemView.txAuthor.visibility = if (userInfo.uid.toString() == authorId) View.VISIBLE else View.GONE
                    userInfo.avatar?.let {
                        Glide.with(context)
                            .load(it)
                            .into(itemView.imgIconChild)
                    }
                }
                itemView.txNameChild.text = it.userInfo?.username ?: ""

                itemView.lottieAnimationViewChild.apply {
                    if (it.isThumbs == true) {
                        setImageResource(R.drawable.ico_love)
                    } else {
                        setImageResource(R.drawable.ico_love_no)
                    }

                    setOnGlobalSingleClickListener {
                        data?.let { paras ->
                            adapterInterface.onThumbClick(paras)
                        }
                    }
                }

                itemView.txLoveNumChild.text = if (it.thumbs != null) {
                    if (it.thumbs?.toInt() != 0) {
                        "${it.thumbs}"
                    } else {
                        "0"
                    }
                } else {
                    "0"
                }


                itemView.txContentChild.movementMethod =
                    LinkMovementMethod.getInstance()
                itemView.txContentChild.highlightColor = Color.TRANSPARENT


                val spanBuilder = SpannableStringBuilder()
                // From the second reply on, the text starts with a reply prefix and the target
                // user's name in grey. This is skipped when toUser or its username is null.
                if (childPosition > 0) {
                    data.toUser?.username?.let {
                        spanBuilder.append("回复")
                        spanBuilder.append(
                            withColor(
                                SpannableString(it),
                                R.color.color_ffb4b4b4
                            )
                        )
                    }
                }
                val mainText = data.content
                spanBuilder.append(mainText)
                val styledText = withColor(
                    (withSize(
                        SpannableString("  " + (data.createTime?.formatDisplayTime()?:"")),
                        MachineUtils.dpToPx(11),
                        true
                    )), R.color.color_ffb4b4b4
                )
                spanBuilder.append(styledText)


                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        adapterInterface.onReplayClick(data, groupPosition)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FF6A6869")
                        ds.isUnderlineText = false
                    }
                }

                val replayTrueText = SpannableString("  回复")
                replayTrueText.setSpan(
                    clickableSpan,
                    0,
                    replayTrueText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                withSize(replayTrueText, MachineUtils.dpToPx(11), true)
                spanBuilder.append(replayTrueText)
                itemView.txContentChild.setText(spanBuilder)


                itemView.rootMain.setOnLongClickListener {
                    val clickType = if (misAuthor) {
                        if (data.userInfo?.uid.toString() == userId) {
                            1
                        } else {
                            2
                        }
                    } else {
                        if (data.userInfo?.uid.toString() != userId) {
                            0
                        } else {
                            1
                        }
                    }

                    adapterInterface.onLongClickComment(
                        clickType,
                        data
                    )
                    return@setOnLongClickListener true
                }
            }

            //显示加载更多评论
            val group = groupData[groupPosition]
            // The number of replies already loaded for this group is compared with the parent's
            // childrenCount to decide on the expand row.
            val selfChildDataSize = childData[groupPosition].size
            if ((group is GetCommentListBean)) {
                // Remaining replies, capped at 6 per expansion. For example, a childrenCount of 10
                // with 2 loaded gives 8, which is shown as 6.
                var num = (group.childrenCount?.toInt() ?: 0) - selfChildDataSize
                if (num > 6) {
                    num = 6
                }

                // The expand row appears only under the last loaded reply and only while replies
                // remain; every other child hides it, so recycled views do not keep it.
                if (num > 0 && childPosition == selfChildDataSize - 1) {
                    itemView.viewMore.tx.text = "展开${num}条回复"
                    itemView.viewMore.root.apply {
                        visibility = View.VISIBLE
                        setOnGlobalSingleClickListener {
                            adapterInterface.onLoadMoreChildComment(
                                data,
                                groupPosition,
                                childPosition
                            )
                        }
                    }
                } else {
                    itemView.viewMore.root.visibility = View.GONE
                }

            }

        }

    }


    private class NoMoreViewHolder()


    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view: View? = convertView
        val binding: ItemCommentDetailChildBinding
        val holder: ChildHolderView

        /**
         * No child view types are declared, so any non-null convertView is assumed to carry a
         * ChildHolderView tag.
         */
        if (convertView == null) {
            binding = ItemCommentDetailChildBinding.inflate(LayoutInflater.from(parent?.context))
            view = binding.root
            holder = ChildHolderView(binding)

            view.tag = holder

        } else {
            holder = convertView.tag as ChildHolderView
        }

        /**
         * Every child is cast to GetCommentListBean, so childData must hold only that type.
         */
        val data = getChild(groupPosition, childPosition) as GetCommentListBean

        holder.bindView(data, groupPosition, childPosition)
        return view!!
    }


}
