/*
 * Shows a post's detail header followed by its top-level and reply comments, with an optional "no
 * more" footer row, as a RecyclerView adapter. getItemViewType chooses each row's kind: the item
 * at index 0 becomes the header when it is a PostDetailResponse, other items are cast to
 * GetCommentListBean and split by pid, and the footer is an extra row counted only while
 * noMoreData is set. onBindViewHolder dispatches on that type, and both comment kinds share one
 * binder. Taps on topics, replies, input, deletion and "view more", as well as long presses, are
 * passed to DetailAdapterInterface rather than handled here.
 */
package com.syvonor.hearing.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.PostDetailResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.RichTextClickListener
import com.syvonor.hearing.util.RichTextUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.text.withSize
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R

class HearGroupPostDetailAdapter(
    private val context: Context,
    private val mDetailAdapterInterface: DetailAdapterInterface
) : BaseRecyclerAdapter<CommentListParentBean>() {

    private val TAG = "HearGroupPostDetailAdapter"
    /**
     * Read once from MMKV key "UID" when the adapter is built; the long-press handler compares it
     * with each comment author's uid as text.
     */
    private var userId = MMKV.defaultMMKV().getString("UID", "")!!

    /**
     * Shows the delete icon in the header and changes the tag sent on long press.
     */
    var isAuthor = false

    var noMoreData = false
    /**
     * Returns early when the state is unchanged, so the footer is never inserted or removed twice.
     * The flag is set before notifying, so the count already matches: with 5 items, turning it on
     * gives 6 rows and inserts at index 5.
     */
    fun changeNoMoreData(state: Boolean) {
        if (noMoreData == state) return
        noMoreData = state
        if (state) {
            notifyItemInserted(data.size)
        } else {
            notifyItemRemoved(data.size)
        }
    }

    /**
     * View type 4, the footer, has no branch, so it only shows its inflated layout.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val viewType = getItemViewType(position)
        run {
            when (viewType) {
                0 -> {
                    bindNormalView(holder, position)
                }

                1 -> {
                    bindChildView(holder, position)
                }

                2 -> {
                    // 顶部的通用部分
                    bindTopView(holder)
                }
            }
        }
    }

    // 顶部的通用部分
    @SuppressLint("SetTextI18n")
    private fun bindTopView(
        holder: CommonHolder
    ) {
        // Only reached for view type 2, which getItemViewType returns just when item 0 is a
        // PostDetailResponse, so the cast holds.
        val data = getItem(0) as PostDetailResponse
        RichTextUtils.handleRichText(
            context,
            holder.getText(R.id.tx_content),
            data.content ?: "",
            object : RichTextClickListener {
                override fun onImageClick(imageUrl: String) {
                    ImagePreviewActivity.start(arrayListOf(imageUrl), 0)
                }

                override fun onTopicClick(topic: String) {
                    Log.d(TAG, "onTopicClick:点击了话题：$$topic")
                    mDetailAdapterInterface.onTopicClick(topic)
                }
            }
        )

        val media = data.media
        if (media != null) {
            val imageView = holder.getImage(R.id.img_single_picture)
            // 多图使用的容器
            val mutilContainer = holder.getView(R.id.con_mutil) as ConstraintLayout
            if (media.size == 1) {
                // 显示单图
                loadImage(0, media, imageView)
                mutilContainer.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            } else if (media.size > 1) {
                // 显示多图
                imageView.visibility = View.GONE
                mutilContainer.visibility = View.VISIBLE
                // The multi-image container is expected to have nine ImageView children. Slots
                // past media.size are hidden, so 4 images fill children 0–3 and hide 4–8, and any
                // image past the ninth is not shown.
                for (i in 0..8) {
                    if (i >= media.size) {
                        (mutilContainer.getChildAt(i)).visibility = View.GONE
                    } else {
                        loadImage(i, media, mutilContainer.getChildAt(i) as ImageView)
                    }
                }
            } else {
                // 不显示图片
                imageView.visibility = View.GONE
                mutilContainer.visibility = View.GONE
            }
        }

        holder.getText(R.id.tx_time).text = data.createTime?.formatDisplayTime() ?: ""
        holder.getText(R.id.tx_address).text = data.address ?: ""
        // Renders as "共N条评论", the post's total comment count.
        holder.getText(R.id.tx_comment_num2).text = "共${data.commentCount}条评论"


        val userInfo = UserInfoManager.getUserInfo()
        // Loads the current user's avatar from UserInfoManager, next to the comment input, not the
        // post author's avatar.
        Glide.with(context).load(userInfo?.result?.avatar).into(holder.getImage(R.id.img_self))

        holder.getText(R.id.tx_input2).setOnGlobalSingleClickListener {
            mDetailAdapterInterface.onInputClick()
        }

        if (isAuthor) {
            val imageView = holder.getImage(R.id.img_del)
            imageView.visibility = View.VISIBLE
            imageView.setOnGlobalSingleClickListener {
                mDetailAdapterInterface.onPostDelClick()
            }
        } else {
            holder.getImage(R.id.img_del).visibility = View.GONE
        }
    }

    private fun bindChildView(holder: CommonHolder, position: Int) {
        val data = getItem(position) as GetCommentListBean
        bindNormalOrChildDetail(holder, data)
    }

    // 绑定一级评论
    @SuppressLint("SetTextI18n")
    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val data = getItem(position) as GetCommentListBean
        bindNormalOrChildDetail(holder, data)
    }

    // 通用部分 一级二级评论的展示
    @SuppressLint("SetTextI18n")
    private fun bindNormalOrChildDetail(holder: CommonHolder, data: GetCommentListBean) {
        // 头像
        data.userInfo?.let {
            val icon = it.avatar
            if (icon != null) {
                Glide.with(context).load(icon).into(holder.getView(R.id.img_icon) as ImageView)
            }
        }

        holder.getText(R.id.tx_name).text = data.userInfo?.username ?: ""

        // The content, a smaller grey time and a clickable "回复" link are joined into one spannable
        // for a single TextView.
        val replay = data.content
        val time = data.createTime?.formatDisplayTime() ?: ""
        val replayBuilder = SpannableStringBuilder().append(replay)
            .append(
                SpannableString("  $time").withSize(MachineUtils.dpToPx(11), true)
                    .withColor(R.color.color_ffb4b4b4)
            )
        val textView = holder.getText(R.id.tx_content)

        // 回复
        val spannableStringBuilder = SpannableString("  回复")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // holder.adapterPosition is read at click time, so the position stays current
                // after rows are inserted or removed above.
                mDetailAdapterInterface.onReplayClick(data, holder.adapterPosition)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Sets a fixed grey colour and removes the underline, so the link does not take
                // the default link style.
                ds.color = Color.parseColor("#FF6A6869")
                ds.isUnderlineText = false
            }
        }, 0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.withSize(MachineUtils.dpToPx(11), true)
        textView.text = replayBuilder.append(spannableStringBuilder)

        holder.itemView.setOnLongClickListener {
            // Tag 2 means the post author is pressing someone else's comment, 1 means the comment
            // is the user's own, and 0 means a non-author is pressing another user's comment. For
            // example, isAuthor true with uid 42 and userId "42" gives 1. A null uid becomes
            // "null" and counts as another user's comment.
            val tag = if (isAuthor) {
                if (data.userInfo?.uid.toString() != userId) {
                    2
                } else {
                    1
                }
            } else {
                if (data.userInfo?.uid.toString() != userId) {
                    0
                } else {
                    1
                }
            }
            mDetailAdapterInterface.onLongClickComment(tag, data)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }

        // lottie
        val lottieAnimationView =
            holder.getView(R.id.lottieAnimationView) as LottieAnimationView
        val isThumbs = data.isThumbs
        if (isThumbs == true) {
            lottieAnimationView.setImageResource(R.drawable.ico_love)
        } else {
            lottieAnimationView.setImageResource(R.drawable.ico_love_no)
        }
        // 点赞
        val love = data.thumbs?.takeIf { it != 0 }?.toString() ?: "0"
        holder.getText(R.id.tx_love_num).text = love

        //全部回复
        val viewMore = holder.getView<View>(R.id.view_more)
        viewMore.setOnGlobalSingleClickListener {
            // data.id!! throws if the comment has no id when "view more" is tapped.
            mDetailAdapterInterface.inLoadChildComment(data.id!!, holder.adapterPosition)
        }
    }

    private fun loadImage(position: Int, imgPath: List<String>, imageView: ImageView) {
        // Each image opens the preview with the whole list, starting at its own index.
        Glide.with(context).load(imgPath[position]).into(imageView)
        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(imgPath, position)
        }
    }

    override fun getItemCount(): Int {
        // One row is added for the footer only while noMoreData is true.
        return if (noMoreData) {
            data.size + 1
        } else super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check must come first, because getItem cannot be called for the extra row
        // past the data.
        if (noMoreData && position == itemCount - 1) {
            return 4
        }
        val bean = getItem(position)
        if (position == 0 && bean is PostDetailResponse) {
            // 第一条是详情，则需要放在第一位
            return 2
        }
        val pid = (bean as GetCommentListBean).pid
        // A pid of null or 0 marks a top-level comment (0); any other pid marks a reply (1).
        return if (pid == null || pid == 0) 0 else 1
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_comment_detail
            1 -> R.layout.item_comment_detail_child
            2 -> R.layout.item_hear_group_post_detail_top
            4 -> R.layout.view_no_more
            else -> R.layout.item_comment_detail
        }
    }

}
