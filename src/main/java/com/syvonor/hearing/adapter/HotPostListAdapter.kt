/*
 * Binds a feed of posts (HotPostListDetail) into a RecyclerView and forwards every user action to
 * a HotPostListInterface callback. Each post row shows a review label, author avatar and name,
 * text with expand/collapse and tappable topics, one aspect-fitted image or a grid of fixed cells,
 * the viewer's own avatar, animated like/star icons and counters. Extra footer rows are chosen in
 * getItemViewType: a "no more" row when noMoreData is set, otherwise an "all comments" link at the
 * last position for adapterType 4 or 5. Per-post display state (isExpanded, collapsedText,
 * isOverMaxLines, animation flags) is stored on the data objects, so it survives view recycling.
 * The settings fields are read only at bind time, so changing them affects rows bound afterwards.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.HotPostListDetail
import com.syvonor.hearing.response.ImageGlideBean
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.ui.home.fragment.products.ProductAllCommentActivity
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.TextEllipsisManager
import com.syvonor.hearing.util.TopicTextViewHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.getCollectionString
import com.syvonor.hearing.util.getCommentString
import com.syvonor.hearing.util.getThumbString
import com.syvonor.hearing.view.CircleImageView
import com.syvonor.hearing.view.CustomNestedScrollView
import com.syvonor.hearing.view.text.ClickableSpanTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.zyyoona7.popup.EasyPopup
import com.zyyoona7.popup.YGravity

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.PopMessageCopyDelBinding

/**
 * Adapter for post lists. Rows are built by the base adapter from getItemLayoutId, and binding is
 * routed by view type. Click handlers pass the post id and the position recorded at bind time to
 * mHotPostListInterface.
 */
class HotPostListAdapter(private val mContext: Context, val mHotPostListInterface: HotPostListInterface) :
    BaseRecyclerAdapter<HotPostListDetail>() {
    /**
     * Product id used only by the "all comments" row to open the full comment list for that
     * product.
     */
    @JvmField var spuId = 0
    fun setSpuId(spuId: Int) {
        this.spuId = spuId
    }

    private val maxSize = MachineUtils.dpToPx(162) // 最大尺寸
    private val minSize = MachineUtils.dpToPx(50)   // 最小尺寸

    private val singleImageMaxWidth = MachineUtils.dpToPx(200)
    private val singleImageMaxHeight = MachineUtils.dpToPx(300)
    /**
     * Current user's profile. It is fetched from UserInfoManager on the first post bind and then
     * kept for the adapter's lifetime, so later profile changes do not show here.
     */
    private var mUserInfoResponse: UserInfoResponse? = null

    /**
     * Holds the most recently created copy popup. Each call to showCopyPop replaces it with a new
     * one.
     */
    private var copyPop: EasyPopup? = null

    /**
     * When true, getItemCount adds one row after the data, and getItemViewType turns that last
     * position into the "no more content" footer.
     */
    var noMoreData = false

    /**
     * 1->普通帖子列表-评论详情，2->普通帖子列表-帖子详情
     * 3->我的话题，4->我的收藏 5->我的留言板
     * 普通帖子列表包含 话题详情 1V1咨询帖子 我的发布
     */
    @JvmField var adapterType = 0
    fun setAdapterType(type: Int) {
        this.adapterType = type
    }

    /**
     * 美体项目评论的状态
     * spuStatus 0 审核中
     * spuStatus 1 审核拒绝
     * spuStatus 2 审核通过
     */
    @JvmField var isBeauityComment = false
    fun setBeauityComment(isBeauityComment: Boolean) {
        this.isBeauityComment = isBeauityComment
    }
    private val TAG = "HotPostListAdapter"
    private var imgMap = HashMap<String, ImageGlideBean>()
    /**
     * Remembers which URL each single-image view was last asked to show. Weak keys let views that
     * are no longer referenced drop out, and the Glide listener uses this map to ignore results
     * meant for a view that has since been rebound.
     */
    private val singleImageUrls = java.util.WeakHashMap<ImageView, String>()

    /**
     * 添加数据（托底）
     */
    fun changeNoMoreData(state: Boolean) {
        // Same state again means the footer is already present or absent, so notifying a second
        // time would insert or remove a row that does not exist.
        if (noMoreData == state) {
            return
        }
        noMoreData = state
        // The footer's index is data.size, because getItemCount returns data.size + 1 while the
        // flag is on.
        if (state) notifyItemInserted(data.size)
        else notifyItemRemoved(data.size)
    }

    /**
     * Loads the entry at the given index of the list into the view without a fade. Callers pass a
     * one-element list with index 0.
     */
    private fun showIconImage(position: Int, imgPath: List<String>, mIvImg: ImageView) {
        Glide.with(mContext)
            .load(imgPath[position])
            .dontAnimate()// 禁用 Glide 的动画效果,禁用动画后图片不再渐显，直接显示图片。
            .into(mIvImg)
    }


    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // Type 1 is the no-more footer, which needs no binding. Type 2 is the all-comments link.
        // Type 0 is a normal post.
        when (getItemViewType(position)) {
            1->{bindNoMoreView()}
            2 -> {
                bindAllCommentView(holder)
            }

            0 -> {
                binNormalView(holder, position)
            }
        }
    }

    /**
     * 列表末尾“查看所有评论”布局
     */
    private fun bindAllCommentView(holder: CommonHolder) {
        val tx = holder.getText(R.id.tx)
        // getItemViewType only returns type 2 for adapterType 4 or 5, so this extra top and bottom
        // padding applies whenever the row is shown.
        if (adapterType == 5 || adapterType == 4) {
            tx.setPadding(0, dpToPx(tx.context, 9), 0, dpToPx(tx.context, 20))
        }
        tx.setOnGlobalSingleClickListener {
            ProductAllCommentActivity.startProductAllCommentActivity(adapterType, spuId)
        }
    }

    private fun binNormalView(
        holder: CommonHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The bound position is stored on the row view so the comment, love and star click
        // handlers can report it to the interface. The tag falls back to -1 if it is missing.
        holder.itemView.setTag(position)

        val txLabel = holder.getText(R.id.tx_label)
        // The review label appears only in beauty-comment mode. spuStatus 0 shows "under review,
        // visible only to author" in orange on light orange. Status 2 shows "not featured, visible
        // only to author" in blue on light grey. Any other value, including null, hides the label.
        if (isBeauityComment) {
            txLabel.visibility = View.VISIBLE
            when (item.spuStatus) {
                0 -> {
                    txLabel.text = "审核中，仅作者可见"
                    txLabel.setTextColor(txLabel.context.getColor(R.color.color_ffff9840))
                    txLabel.setBackgroundTintList(
                        ColorStateList.valueOf(
                            txLabel.context.getColor(
                                R.color.color_FFFFF5E6
                            )
                        )
                    )
                }

                2 -> {
                    txLabel.text = "未精选·仅作者可见"
                    txLabel.setTextColor(txLabel.context.getColor(R.color.color_FF187FF5))
                    txLabel.setBackgroundTintList(
                        ColorStateList.valueOf(
                            txLabel.context.getColor(
                                R.color.color_FFF7F7F7
                            )
                        )
                    )
                }

                else -> {
                    txLabel.visibility = View.GONE
                }
            }
        } else {
            txLabel.visibility = View.GONE
        }
        //用户头像
        val imgIcon = holder.getView(R.id.img_icon) as CircleImageView
        val userInfo = item.userInfo
        // The avatar is tappable only when the author and their avatar URL are present. Tapping
        // opens that user's profile by uid.
        if (userInfo != null && userInfo.avatar != null) {
            Glide.with(mContext).load(userInfo.avatar).dontAnimate().into(imgIcon)
            imgIcon.setOnGlobalSingleClickListener {
                // 跳转他人主页
                Log.d(TAG, "uid=${item.userInfo.uid}")
                FriendDetailActivity.startFriendDetailActivity(item.userInfo.uid.toString())
            }
        } else {
            // Clearing the Glide request stops an earlier load on this recycled view from
            // overwriting the default avatar.
            Glide.with(mContext).clear(imgIcon)
            imgIcon.setImageResource(R.mipmap.ic_default_avatar)
            imgIcon.setOnClickListener(null)
            imgIcon.isClickable = false
        }
        //用户昵称
        holder.getText(R.id.tx_nickName).text = item?.userInfo?.username ?: ""
        //发布时间
        holder.getText(R.id.tx_time).text = item?.createTime?.let {
            formatDisplayTime(it)
        } ?: ""
        //定位
        holder.getText(R.id.tx_address).text = item?.address ?: ""

        //展开/收起按钮
        val txToggel = holder.getText(R.id.tx_toggel)
        //帖子内容布局
        val clickableSpanTextView =
            holder.getView(R.id.tx_content) as ClickableSpanTextView
        val itemString = item?.content
        // Null or empty content hides both the text and the expand/collapse toggle, so a recycled
        // row does not keep the previous post's text.
        if (itemString.isNullOrEmpty()) {
            clickableSpanTextView.visibility = View.GONE
            txToggel.visibility = View.GONE
        } else {
            clickableSpanTextView.visibility = View.VISIBLE
            txToggel.visibility = View.VISIBLE
            // 1. 获取文本内容，设置最大宽度
            if (item.isOverMaxLines == null) {
                // Runs once per post: the collapsed text is computed against the screen width
                // minus 36dp and cached on the item. If isOverMaxLines is still null afterwards,
                // neither branch below rebinds the text.
                val maxWidth =
                    clickableSpanTextView.resources.displayMetrics.widthPixels - MachineUtils.dpToPx(36)
                item.collapsedText = TextEllipsisManager.processText(
                    clickableSpanTextView,
                    item, maxWidth
                )
            }

            // 1. 先判断是否超过默认行数
            if (item.isOverMaxLines == true) {

                // The toggle label names the action a tap will perform: "收起" (collapse) while
                // expanded, "展开" (expand) while collapsed.
                val collapsedText: String
                // Expanded posts render the full content, so a tapped topic is complete and can be
                // looked up directly.
                if (item.isExpanded) {
                    collapsedText = "收起"
                    TopicTextViewHelper.handleTopicText(
                        clickableSpanTextView,
                        item.content ?: "",
                        0,
                        { topic, position ->
                            Log.d(TAG, "点击了" + topic)
                            clickTopic(topic, item)
                        },
                        { item.id?.let { it ->
                            mHotPostListInterface.oniItemClick(it, item.discussList.orEmpty())
                        } },
                        { showCopyPop(clickableSpanTextView, item.content ?: "") }
                    )
                } else {
                    // Collapsed posts render the cached collapsedText. A topic near the cut point
                    // may be partial, so the tap handler rebuilds it from the full content,
                    // starting at the reported position.
                    collapsedText = "展开"
                    TopicTextViewHelper.handleTopicText(
                        clickableSpanTextView,
                        item.collapsedText ?: "",
                        0,
                        { topic, position ->
                            val findTopicStr = findFirstStrWithSpace(item.content, position, topic)
                            // 折叠文本中的话题可能被截断，从原文中取到下一个空格前的完整话题
                            if (findTopicStr != null) {
                                clickTopic(findTopicStr, item)
                            } else {
                                // Reached when the tapped text cannot be found in the full content
                                // at or after that position, or when the position is outside the
                                // content.
                                ToastUtils.showShort("话题数据异常，请尝试展开点击话题")
                            }
                            Log.d(TAG, "点击了" + topic)
                        },
                        { item.id?.let { it ->
                            mHotPostListInterface.oniItemClick(it, item.discussList.orEmpty())
                        } },
                        { showCopyPop(clickableSpanTextView, item.content ?: "") }
                    )
                }
                txToggel.visibility = View.VISIBLE

                txToggel.text = collapsedText
                // 设置展开/收起文字的点击事件
                txToggel.setOnGlobalSingleClickListener {
                    // Flipping the flag on the item and rebinding only this row makes the other
                    // branch run on the next bind, so the text and the toggle label swap together.
                    item.isExpanded = !item.isExpanded
                    // 使用 notifyItemChanged 而不是 notifyDataSetChanged
                    notifyItemChanged(holder.adapterPosition)
                    // 强制RecyclerView重新测量和布局
                    holder.itemView.post {
                        // Posted so it runs after the rebind. Cached decoration offsets are
                        // dropped and a second posted layout pass lets the changed row height
                        // settle in the list.
                        val parent = holder.itemView.parent as? RecyclerView
                        parent?.apply {
                            // 清除所有ItemDecoration的缓存
                            invalidateItemDecorations()
                            // 触发重新测量
                            post { requestLayout() }
                        }
                    }
                }

            } else if (item.isOverMaxLines == false) {
                TopicTextViewHelper.handleTopicText(
                    clickableSpanTextView,
                    item.content ?: "",
                    0,
                    { topic, _ ->
                        Log.d(TAG, "点击了" + topic)
                        clickTopic(topic, item)
                    },
                    { item.id?.let { it ->
                        mHotPostListInterface.oniItemClick(it, item.discussList.orEmpty())
                    } },
                    { showCopyPop(clickableSpanTextView, item.content ?: "") }
                )
                txToggel.visibility = View.GONE
            }
        }

        val media = item.media
        // A post with exactly one media URL uses the aspect-fitted single image view. Any other
        // non-null list uses the grid. Null media hides both views.
        if (media != null) {
            // The grid is hidden and the single image shown explicitly, because a recycled row may
            // have been a grid post before.
            if (media.size == 1) {// 设置单图显示
                val imageUrl = media[0]
                val imgSingle = holder.getImage(R.id.img_single_picture)
                showSingleImage(imageUrl, imgSingle)
                val rvMulti = holder.getView<View>(R.id.rv_multi_images)
                rvMulti.visibility = View.GONE
                val imgSinglePicture =
                    holder.getImage(R.id.img_single_picture)
                imgSinglePicture.visibility = View.VISIBLE
            } else {
                // The grid is rebuilt for this post's list, and the single image view is hidden
                // for the same recycling reason.
                val rvMulti = holder.getView(R.id.rv_multi_images) as RecyclerView
                showMultiImagesWithRecyclerView(media, rvMulti)
                val img =
                    holder.getImage(R.id.img_single_picture)
                img.visibility = View.GONE
                val rvMultiImages =
                    holder.getView<View>(R.id.rv_multi_images)
                rvMultiImages.visibility = View.VISIBLE
            }
        } else {
            val img = holder.getImage(R.id.img_single_picture)
                img.visibility = View.GONE
            val rvMultiImages =
                holder.getView<View>(R.id.rv_multi_images)
            rvMultiImages.visibility = View.GONE
        }

        val imgIconSelf = holder.getView(R.id.img_icon_self) as CircleImageView
        // The same current-user avatar is shown in every post row, next to the comment input.
        if(mUserInfoResponse==null) mUserInfoResponse = UserInfoManager.getUserInfo()
        mUserInfoResponse?.result?.avatar?.let {
            showIconImage(0, arrayListOf(it), imgIconSelf)
        }
        val imgLove = holder.getView(R.id.img_love) as LottieAnimationView
        // isCollection drives the love icon. When isReadyPlayLoveAnim is also true, the heart
        // animation plays once; its completion clears the flag and sets the static icon, so later
        // rebinds skip the animation.
        if(item.isCollection==true){
            if(item.isReadyPlayLoveAnim==true){
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(imgLove,"lottile_animals/love_post.json"){
                    item.isReadyPlayLoveAnim = false
                    imgLove.setImageResource(R.drawable.ico_love)
                }
            }else{
                imgLove.setImageResource(R.drawable.ico_love)
            }

        }else{
            imgLove.setImageResource(R.drawable.ico_love_no)
        }

        val imgCollect = holder.getView(R.id.img_collect) as LottieAnimationView
        // isThumb drives the star icon, using the same one-shot animation pattern with
        // isReadyPlayCollectAnim.
        if(item.isThumb==true){
            if(item.isReadyPlayCollectAnim==true){
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(imgCollect,"lottile_animals/collect_post.json"){
                    item.isReadyPlayCollectAnim = false
                    imgCollect.setImageResource(R.drawable.ico_star)
                }
            }else{
                imgCollect.setImageResource(R.drawable.ico_star)
            }
        }else{
            imgCollect.setImageResource(R.drawable.ico_star_no)
        }

        // The count fields are formatted by the util helpers: storeUpCount goes to the star text,
        // collectionCount to the love text, commentCount to the comment text.
        val collStr = getCollectionString(item.storeUpCount)
        val loveStr = getThumbString(item.collectionCount)
        val commendStr = getCommentString(item.commentCount)

        holder.getText(R.id.tx_comment_num).text = commendStr
        holder.getText(R.id.tx_love_num).text = loveStr
        holder.getText(R.id.tx_collect_num).text = collStr

        //框点击语音评论
        holder.getText(R.id.tx_input).setOnGlobalSingleClickListener {

            // Posts without an id ignore taps on the comment box. Otherwise the id and the bound
            // position go to onCommentClick.
            item.id?.let { id ->
                val tagPosition = (holder.itemView.getTag() as? Int) ?: -1
                mHotPostListInterface.onCommentClick(id, tagPosition)
            }
        }

        //点击帖子详情
        holder.getView<View>(R.id.root).setOnGlobalSingleClickListener {
            item.id?.let { id ->
                mHotPostListInterface.oniItemClick(id, item.discussList.orEmpty())
            }
        }

        //点击爱心（收藏全部内容/美体项目）
        holder.getView<View>(R.id.cLove).setOnGlobalSingleClickListener {
            // The state passed on is the requested one: a post that is currently loved sends
            // false, one that is not sends true. The item itself is not changed here; the callback
            // receives the request.
            val isCollection = item.isCollection == true

            item.id?.let { id ->
                val tagPosition = (holder.itemView.getTag() as? Int) ?: -1
                // Reports the toggle together with the bound position, so the caller can update
                // this row.
                mHotPostListInterface.onLoveClick(!isCollection, id, tagPosition)
            }
        }
        //点击星星（仅收藏）
        holder.getView<View>(R.id.cCollect).setOnGlobalSingleClickListener {
            val isTHumb = item.isThumb==true
            item.id?.let { id ->
                val tagPosition = (holder.itemView.getTag() as? Int) ?: -1
                mHotPostListInterface.onCollectClick(!isTHumb, id, tagPosition)
            }
        }

    }

    private fun handleNestedScroll(nestedScrollView: androidx.core.widget.NestedScrollView) {
        val canScrollDown = nestedScrollView.canScrollVertically(1)
        val canScrollUp = nestedScrollView.canScrollVertically(-1)

        val shouldIntercept = when {
            // 情况1：可以向下滚动
            canScrollDown && nestedScrollView.scrollY > 0 -> true
            // 情况2：可以向上滚动
            canScrollUp && nestedScrollView.scrollY < (nestedScrollView.getChildAt(0)?.height
                ?: 0) -> true
            // 情况3：在边界，允许父容器接管
            else -> false
        }

        nestedScrollView.parent.requestDisallowInterceptTouchEvent(shouldIntercept)
    }

    private fun handleScrollConflict(
        nestedScrollView:  CustomNestedScrollView,
        event: MotionEvent
    ) {
        // 1. 获取当前滚动状态
        val canScrollDown = nestedScrollView.canScrollVertically(1)
        val canScrollUp = nestedScrollView.canScrollVertically(-1)

        // 2. 在特定边界情况下的处理
        when {
            // 内部上下都无法滚动，将事件交给外层
            !canScrollDown && !canScrollUp -> {
                nestedScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }

            // 已到边界且继续向该方向滑动，将事件交给外层
            (!canScrollDown && (event.y - nestedScrollView.scrollY) < 0) ||
                    (!canScrollUp && (event.y - nestedScrollView.scrollY) > 0) -> {
                nestedScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }

            else -> {
                nestedScrollView.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    /**
     * Uses two passes: a preload fetches the full image only to read its intrinsic size, then the
     * view is resized and the image is loaded again at exactly that size.
     */
    private fun showSingleImage(imageUrl: String, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Records the latest URL for this view before the async preload starts, so the listener
        // can tell whether its result still applies.
        singleImageUrls[imageView] = imageUrl

        // 使用 Glide 加载图片并获取原始尺寸
        Glide.with(mContext)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 获取图片原始尺寸
                    if (singleImageUrls[imageView] != imageUrl) return true
                    // A null drawable skips resizing and the second load.
                    resource?.let {
                        val originalWidth = it.intrinsicWidth
                        val originalHeight = it.intrinsicHeight
                        // 计算调整后的尺寸
                        val (targetWidth, targetHeight) = calculateSingleImageSize(
                            originalWidth,
                            originalHeight
                        )
                        // 更新 ImageView 的布局参数
                        setSingleImageSize(imageView, targetWidth, targetHeight)
                        // 重新加载图片，应用新的尺寸
                        loadSingleImage(imageUrl, imageView, targetWidth, targetHeight)
                    }
                    // Returning true marks the result as handled, so the preload target receives
                    // nothing further. The visible load is the separate request made just above.
                    return true
                }

                // Returning false lets Glide's default failure handling run. The view keeps
                // whatever size and image it already had.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败，保持默认尺寸
                    return false
                }
            })
            .preload()  // 预加载以获取原始尺寸

        // Tapping the single image opens the previewer with a one-item list at index 0.
        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(arrayListOf(imageUrl), 0)
        }
    }

    /**
     * Rebuilds the grid on every bind: layout manager, spacing decoration and a fresh
     * MultiImageAdapter. The grid is sized to hold every cell at 94dp, so it never scrolls.
     */
    private fun showMultiImagesWithRecyclerView(
        imageList: List<String>,
        recyclerView: RecyclerView
    ) {

        // 设置布局管理器
        val spanCount = when (imageList.size) {
            1 -> 1  // 单张显示一列
            2 -> 2// 两张显示两列
            4 -> 2// 四张显示2x2
            else -> 3// 其余显示三列
        }

        // Column count by image count: 2 or 4 images use 2 columns (1x2 or 2x2), and 3, 5 or more
        // use 3 columns. For 5 images that gives 3 columns and 2 rows.
        recyclerView.layoutManager = GridLayoutManager(mContext, spanCount)

        val spacingPx = dpToPx(mContext, 3) // 将 3dp 转换为像素值

// 添加新的 ItemDecoration
        while (recyclerView.itemDecorationCount > 0) {
            // Removes decorations left from earlier binds of this recycled view, so spacing does
            // not stack up with each rebind.
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(
            FixedGridSpacingItemDecoration(spanCount, spacingPx)
        )

        // 图片适配器，点击进入预览
        val adapter =
            MultiImageAdapter(mContext, imageList) {
                // 处理点击事件
                ImagePreviewActivity.start(imageList, it)
            }
        // The click callback receives the tapped cell's position, and the previewer opens on that
        // image of the same list.
        recyclerView.adapter = adapter

        // 每张图片的固定尺寸
        val itemSize =  dpToPx(mContext, 94) // 94dp

        // 计算行数
        val rows = Math.ceil(imageList.size.toDouble() / spanCount).toInt()
        // 计算总宽度和总高度

        val layoutParams = recyclerView.layoutParams.apply {
            // For 5 images with 3 columns: rows = ceil(5 / 3) = 2, height = 2 cells plus 1 gap,
            // width = 3 cells plus 2 gaps. For 2 images: 1 row, width = 2 cells plus 1 gap.
            height = itemSize * rows + spacingPx * (rows - 1)
            width = itemSize * spanCount + spacingPx * (spanCount - 1)
        }
        recyclerView.layoutParams = layoutParams
        // Nested scrolling and overscroll are turned off, so the grid behaves like a fixed block
        // inside the scrolling post list.
        recyclerView.isNestedScrollingEnabled = false// 禁用内部滚动
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // A posted layout request makes the new layout params and adapter take effect after the
        // current pass.
        recyclerView.post {
            recyclerView.requestLayout()
        }


    }

    /**
     * Fits the image inside a box of 200dp by 300dp, keeping its aspect ratio; images smaller than
     * the box keep their own size. If the limits came to 600 and 900 px, a 1200x800 image (ratio
     * 1.5) becomes 600x400. A 400x2000 image (ratio 0.2) keeps width 400, then is capped to height
     * 900 with width 180.
     */
    private fun calculateSingleImageSize(
        originalWidth: Int,
        originalHeight: Int
    ): Pair<Int, Int> {
        // An unknown or zero size cannot give a ratio, so the full box is used. This also avoids
        // dividing by zero.
        if (originalWidth <= 0 || originalHeight <= 0) {
            return Pair(singleImageMaxWidth, singleImageMaxHeight)
        }

        val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
        var targetWidth = originalWidth
        var targetHeight = originalHeight

        // 如果图片太宽，按宽度约束
        if (targetWidth > singleImageMaxWidth) {
            // Width is capped first, and height follows from the ratio.
            targetWidth = singleImageMaxWidth
            targetHeight = (singleImageMaxWidth / aspectRatio).toInt()
        }

        // 如果调整宽度后还是太高，则按高度约束
        if (targetHeight > singleImageMaxHeight) {
            // The height cap is checked after the width step, so the result satisfies both limits.
            targetHeight = singleImageMaxHeight
            targetWidth = (singleImageMaxHeight * aspectRatio).toInt()
        }

        return Pair(targetWidth, targetHeight)
    }

    /**
     * Reassigning the layout params, rather than only mutating them, makes the view request a new
     * layout with the new size.
     */
    private fun setSingleImageSize(imageView: ImageView, width: Int, height: Int) {
        val layoutParams = imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams
    }

    /**
     * The override makes Glide decode the image at the view's computed size instead of its full
     * resolution.
     */
    private fun loadSingleImage(imageUrl: String, imageView: ImageView, width: Int, height: Int) {
        Glide.with(mContext)
            .load(imageUrl)
            .override(width, height)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * 显示长按消息删除/复制弹窗
     */
    private fun showCopyPop(clickableSpanTextView: ClickableSpanTextView, content: String) {

        // Creates a new popup each time it is called: 73dp wide, wrapping its height, with the
        // screen behind dimmed to 0.4.
        copyPop = EasyPopup.create()
            .setContentView(mContext, R.layout.pop_message_copy_del)
            .setWidth(MachineUtils.dpToPx(73))
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            //背景变暗的程度
            .setDimValue(0.4f)
            .apply()

        val binding = PopMessageCopyDelBinding.bind(copyPop?.getContentView()!!)
        val delTx = binding.txDel
        // The shared layout also has a delete action. Only copy is offered for post text.
        delTx.visibility = View.GONE

        // 设置弹窗消失时的监听器
        copyPop?.setOnDismissListener {
            // The text view is highlighted while the popup is open, and the dismiss listener
            // restores a transparent background however the popup closes.
            clickableSpanTextView.setBackgroundColor(mContext.getColor(cn.ralvefen.commonlibrary.R.color.transparent)) // 恢复背景颜色
        }
        // 相对anchorView特定位置显示弹窗
        copyPop?.showAtAnchorView(clickableSpanTextView, YGravity.ABOVE, 0, 0, 0)
        // 当弹窗显示时修改父布局背景
        clickableSpanTextView.setBackgroundColor(mContext.getColor(R.color.color_FFF4F4F4)) // 修改背景颜色
        val txCopy = binding.txCopy
        // Copies the full post content, not the collapsed text, then confirms with a toast and
        // closes the popup.
        txCopy.setOnGlobalSingleClickListener {
            ClipboardUtil.setClipboard(mContext, content)
            ToastUtils.showShort("已复制到剪切板")
            copyPop!!.dismiss()
        }

    }

    /**
     * 从startIndex下标开始，查找targetStr，并截取到其后第一个空格前的字符串
     * @param dataContent 源字符串
     * @param startIndex  start下标（startIndex >= 0, startIndex < dataContent.length）
     * @param targetStr  目标字符串
     */
    private fun findFirstStrWithSpace(dataContent: String?, startIndex: Int, targetStr: String): String? {
        // Example: content "Hi #travel2024 fun", startIndex 0, target "#trav". The target is found
        // at 3, and the first space after index 8 is at 14, so the result is "#travel2024".
        if (dataContent.isNullOrEmpty() || startIndex < 0 || startIndex >= dataContent!!.length) {
            return null
        }
        // 从 startIndex 开始查找第一个包含 targetStr 的位置
        val targetIndex = dataContent.indexOf(targetStr, startIndex)
        if (targetIndex == -1) {
            return null // 未找到目标字符串
        }
        // 从目标字符串之后查找第一个空格
        val spaceIndex = dataContent.indexOf(' ', targetIndex + targetStr.length)

        // 截取结果：优先返回到空格前的字符串，若无空格则返回到字符串末尾
        return if (spaceIndex == -1) {
            // With no space after the match, the topic runs to the end of the content.
            dataContent.substring(targetIndex) // 无空格，取到字符串末尾
        } else {
            dataContent.substring(targetIndex, spaceIndex) // 取到空格前一个位置
        }

    }

    /**
     * Resolves a tapped topic by exact title match in the post's discussList. A null list or no
     * match does nothing. A match without an id shows a toast instead of calling onTopicClick.
     */
    private fun clickTopic(topic: String, data: HotPostListDetail) {
        data.discussList?.let { discussDataList ->
            val findTopic = discussDataList?.firstOrNull { it.title == topic } ?: return
            val topicId = findTopic.id

            topicId?.let {
                mHotPostListInterface.onTopicClick(
                    it,
                    title = findTopic.title.orEmpty()
                )
            } ?: ToastUtils.showShort("该话题异常")
        }
    }


    /**
     * The no-more footer takes precedence. While it is shown, the all-comments row type is never
     * returned.
     */
    override fun getItemViewType(position: Int): Int {
        if (noMoreData) {
            // 最后一个位置显示无更多内容
            if (position == itemCount - 1) {
                return 1
            }
        } else {
            //我的收藏-美体项目 & 我的留言板增加查看所有评论
            if ((adapterType == 4||adapterType == 5) && position == itemCount - 1) {
                // For my-collections (4) and my-message-board (5), the last position renders the
                // "view all comments" link.
                return 2
            }
        }
        return 0
    }


    /**
     * With the footer shown, the count is one more than the data. Otherwise the base adapter
     * decides the count.
     */
    override fun getItemCount(): Int {
        // 如果没有更多内容，需要加1个item显示"无更多内容"
        return if (noMoreData) {
            data.size + 1
        } else {
            super.getItemCount()
        }
    }

    private fun bindNoMoreView() {
    }

    /**
     * View types map to layouts: 1 is the no-more row, 2 is the all-comments row, and everything
     * else is a post.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.view_no_more
            2 -> R.layout.item_more
            else -> R.layout.item_post
        }
    }

    // 自定义的固定列数间距装饰器
    class FixedGridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Horizontal gaps are split between neighbours: the first column has no left offset and
         * the last column no right offset. Every cell gets the full spacing below it. With 3
         * columns and spacing 9 px, the middle column gets 4 px on each side, because spacing / 2
         * uses integer division.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position < 0) return

            val column = position % spanCount

            outRect.left = if (column == 0) 0 else spacing / 2
            outRect.right = if (column == spanCount - 1) 0 else spacing / 2
            outRect.top = 0
            outRect.bottom = spacing
        }
    }

    class PreciseGridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position < 0) return

            val column = position % spanCount  // 当前列

            // 设置默认值（防止某些项未被覆盖的问题）
            outRect.set(0, 0, 0, 0)

            // 关键：让最后一列的子项完全没有右边距
            if (column == spanCount - 1) {
                outRect.right = 0
            } else {
                // 其他列正常设置间距
                outRect.right = spacing
            }

            // 垂直间距全部保留
            outRect.bottom = spacing
        }
    }

    /**
     * Grid adapter for one post's images. Cells are fixed at 94dp square whatever the screen size,
     * matching the size showMultiImagesWithRecyclerView assumes when it sizes the grid.
     */
    class MultiImageAdapter(
        private val context: Context,
        private val imageUrls: List<String>,
        private val onImageClick: (Int) -> Unit
    ) : RecyclerView.Adapter<MultiImageAdapter.MultiImageViewHolder>() {

        // 固定尺寸，不随屏幕变化
        private val fixedItemSize by lazy { dpToPx(context, 94) }

        /**
         * The inflated view's layout params are replaced with the fixed square size, so the cell
         * size does not depend on the layout file.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiImageViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_multi_image, parent, false)
            // 强制设置固定尺寸
            view.layoutParams = ViewGroup.LayoutParams(fixedItemSize, fixedItemSize)
            return MultiImageViewHolder(view, fixedItemSize)
        }

        override fun onBindViewHolder(holder: MultiImageViewHolder, position: Int) {
            val imageUrl = imageUrls[position]
            holder.bind(imageUrl, position)
        }

        override fun getItemCount(): Int = imageUrls.size

        inner class MultiImageViewHolder(
            itemView: View,
            private val itemSize: Int
        ) : RecyclerView.ViewHolder(itemView) {
            private val imageView: QMUIRadiusImageView =
                itemView.findViewById(R.id.iv_image)

            /**
             * Size, crop mode and click listener are set once per holder here, not on every bind.
             */
            init {
                // 设置图片尺寸
                imageView.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP  // 居中裁剪

                // 添加点击事件
                itemView.setOnClickListener {
                    // The position is read at tap time and ignored when the holder is no longer
                    // attached to a position.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onImageClick(position)
                    }
                }
            }

            /**
             * The image is decoded at the cell size and center-cropped without animation, so every
             * cell fills its square the same way.
             */
            fun bind(imageUrl: String, position: Int) {
                Glide.with(context)
                    .load(imageUrl)
                    .override(itemSize, itemSize)  // 强制图片以固定尺寸加载
                    .centerCrop()  // 居中裁剪
                    .dontAnimate()  // 避免动画影响布局
                    .into(imageView)
            }
        }
    }
}
