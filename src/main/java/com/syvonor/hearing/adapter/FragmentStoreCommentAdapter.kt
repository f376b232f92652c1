/*
 * Binds a store's evaluation list into a RecyclerView, adding one "see more" footer row when
 * hasMore is set. getItemCount and getItemViewType decide whether a position is the footer (type
 * 1) or an evaluation (type 2), and onBindViewHolder sends each to bindMoreView or bindNormalView.
 * Evaluation rows fill the avatar, scores, text, media thumbnails, time, counters and a like
 * animation. Clicks on like, the comment input, the row and the footer go to the
 * FragmentStoreCommentAdapterInterface. Images load through Glide, and for a lone image the size
 * Glide first reports is kept in imgMap so later binds can size the view before loading.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.pxTodp
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.base.BaseRecyclerAdapter.CommonHolder
import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse
import com.syvonor.hearing.response.ImageGlideBean
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.CircleImageView
import com.syvonor.hearing.view.text.ClickableSpanTextView
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.qmuiteam.qmui.layout.QMUILinearLayout

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import uni.UNIBC9BF5E.R

/**
 * mType only changes the footer arrow icon: 2 picks ico_more5 and every other value picks
 * ico_down. mInterfce receives every click this adapter handles.
 */
class FragmentStoreCommentAdapter constructor(
    private val mContext: Context,
    internal val mInterfce: FragmentStoreCommentAdapterInterface,
    private val mType: Int = 0
) : BaseRecyclerAdapter<GetEvaluateListByStoreIdResponse>() {

    /**
     * Read from UserInfoManager on the first evaluation row bound and reused for every later row,
     * so all rows show the same current-user avatar beside the comment input.
     */
    private var mUserInfoResponse: UserInfoResponse? = null

    /**
     * When true, one footer row is counted after the data. With five evaluations the count is six
     * and position 5 is the footer.
     */
    var hasMore = false


    private fun bindNormalView(holder: CommonHolder, position: Int) {

        val item = getItem(position)

        item.avatar?.let {
            val imgIcon = holder.getImage(R.id.img_icon)
            showImage(it, imgIcon)
        }

        item.username?.let {
            holder.getText(R.id.tx_nickName).text = it

        }


        val ratingBar1 = holder.getView<MaterialRatingBar>(R.id.ratingBar1)
        // A missing totalScore shows as zero stars. The label beside the bar prints the bar's own
        // value, for example 4.0 for a score of 4.
        ratingBar1.rating = (item.totalScore?.toFloat() ?: 0f)
        holder.getText(R.id.tx_tip11).text =
            ratingBar1.rating.toString()

        val group1 = holder.getView<Group>(R.id.group1)
        // Only the first technician evaluation is shown, and an empty list hides the whole group.
        item.technicianEvaluates?.let {
            if (it.size > 0) {
                group1.visibility = View.VISIBLE
                val ratingBar2 = holder.getView<MaterialRatingBar>(R.id.ratingBar2)
                ratingBar2.rating = it[0].totalScore.toFloat()
                holder.getText(R.id.tx_tip21).text =
                    ratingBar2.rating.toString()
            } else {
                group1.visibility = View.GONE
            }

        }

        val txContent = holder.getView<ClickableSpanTextView>(R.id.tx_content)
        item.content?.let {
            txContent.text = it
        }

        val singleImg = holder.getImage(R.id.img_single_picture)
        val conMutil = holder.getView<ConstraintLayout>(R.id.con_mutil)
        val qlImgNum = holder.getView<QMUILinearLayout>(R.id.qlImgNum)

        // All nine multi-picture views are collected so the loop below can fill the first three
        // and hide the rest.
        val list = arrayListOf<ImageView>().apply {
            add(holder.getImage(R.id.img_multi_picture1))
            add(holder.getImage(R.id.img_multi_picture2))
            add(holder.getImage(R.id.img_multi_picture3))

            add(holder.getImage(R.id.img_multi_picture4))
            add(holder.getImage(R.id.img_multi_picture5))
            add(holder.getImage(R.id.img_multi_picture6))

            add(holder.getImage(R.id.img_multi_picture7))
            add(holder.getImage(R.id.img_multi_picture8))
            add(holder.getImage(R.id.img_multi_picture9))

        }

        item.mediaList?.let { media ->

            if (media.size == 1) {
                // imgMap holds the size recorded the first time this path loaded. It is null the
                // first time, which makes showImageInImageView load without a fixed size.
                val path = imgMap.get(media[0])
                showImageInImageView(path, media[0], singleImg)
                conMutil.visibility = View.GONE
                singleImg.visibility = View.VISIBLE

            } else if (media.size > 1) {
                val number = 9
                singleImg.visibility = View.GONE
                conMutil.visibility = View.VISIBLE
                qlImgNum.visibility = View.GONE
                // At most three thumbnails are shown; the badge carries the total count
                repeat(number) {
                    // Indexes 0 to 2 get thumbnails while media lasts, and every other index up to
                    // 8 is hidden. With five images, views 0 to 2 show, the badge reads 5 and
                    // views 3 to 8 are gone. With two images, view 2 is hidden and the badge stays
                    // gone.
                    if (it < media.size && it <= 2) {
                        val imgView = list[it]
                        imgView.visibility = View.VISIBLE
                        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                        // Each thumbnail's click opens the preview on the whole media list, not
                        // just the three that are visible.
                        showIconImage(media[it], imgView, media)
                        if (it == 2) {
                            if (media.size > 2) {
                                qlImgNum.visibility = View.VISIBLE
                                val txPicNum =
                                    holder.getText(R.id.txPicNum)
                                txPicNum.text = media.size.toString()
                            }
                        }
                    } else {
                        list[it].visibility = View.GONE
                    }
                }

            } else {
                singleImg.visibility = View.GONE
                conMutil.visibility = View.GONE
            }

        }
        item.createTime?.let {
            holder.getText(R.id.tx_time).text =
                formatDisplayTime(it)
        }

        // Stays the placeholder label when commentCount is null. Otherwise it shows the number,
        // with zero shown as 0.
        var commentCount = "评论"
        item.commentCount?.let {
            val count = it.toInt()
            commentCount = if (count == 0) "0" else count.toString()
        }

        holder.getText(R.id.tx_comment_num).text = commentCount


        val imgIcon1 = holder.getView<CircleImageView>(R.id.img_icon_self)
        if (mUserInfoResponse == null) {
            mUserInfoResponse = UserInfoManager.getUserInfo()
        }

        mUserInfoResponse?.result?.avatar?.let {
            showImage(it, imgIcon1)
        }


        val imgLove = holder.getView<LottieAnimationView>(R.id.img_love)
        // Captured at bind time, so the click below asks for the opposite of what this bind drew.
        // The row must be rebound after the change for the next click to toggle back.
        val isLoved = item.hasThumbUp ?: false
        if (isLoved) {
            // The flag makes the animation play once. The completion callback clears it and leaves
            // the static filled icon, so later rebinds go straight to the icon.
            if (item.isReadyPlayLoveAnim) {
                //播放动画
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                    imgLove,
                    "lottile_animals/love_post.json"
                ) {
                    item.isReadyPlayLoveAnim = false
                    imgLove.setImageResource(R.drawable.ico_love)
                }
            } else {
                imgLove.setImageResource(R.drawable.ico_love)
            }
        } else {
            imgLove.setImageResource(R.drawable.ico_love_no)
        }
        // The position is stored on the view and read when clicked, then passed to onLoveClick
        // with the new state and the evaluateId. Rows without an evaluateId ignore the click.
        imgLove.tag = position
        imgLove.setOnGlobalSingleClickListener {
            item.evaluateId?.let {
                //评论赞
                mInterfce.onLoveClick(!isLoved, it, imgLove.tag as Int)
            }
        }

        val txInput = holder.getText(R.id.tx_input)
        txInput.setOnGlobalSingleClickListener {
            // Unlike the like button, this reads the holder's position at click time.
            mInterfce.onCommentClick(item, holder.bindingAdapterPosition)
        }

        var collectionCount = "0"
        // A null collectionCount leaves 0. Otherwise its value is shown, with zero shown as 0.
        item.collectionCount?.takeIf {
            it.toString().isNotEmpty()
        }?.let {
            collectionCount = if (it.toInt() == 0) "0" else item.collectionCount.toString()
        }

        holder.getText(R.id.tx_love_num).text = collectionCount

        // Taps on the row root report only the evaluateId, and rows without one do nothing.
        holder.getView<View>(R.id.root).setOnGlobalSingleClickListener {
            item.evaluateId?.let {
                mInterfce.oniItemClick(it)
            }
        }
    }

    private fun bindMoreView(holder: CommonHolder, position: Int) {

        val tx = holder.getText(R.id.tx)
        tx.text = "查看更多"
        val drawable: Drawable
        // Type 1 and any other value share ico_down, and only type 2 uses ico_more5.
        when (mType) {
            1 -> {
                drawable = tx.context.getEndDrawable(R.drawable.ico_down,0f,R.color.black)
            }
            2 -> {
                drawable = tx.context.getEndDrawable(R.drawable.ico_more5,0f,R.color.black)
            }
            else -> {
                drawable = tx.context.getEndDrawable(R.drawable.ico_down,0f,R.color.black)
            }
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so this relies on
        // getEndDrawable having set them.
        tx.setCompoundDrawables(null, null, drawable, null)

        tx.setOnGlobalSingleClickListener {
            mInterfce.onLoadMoreClick()
        }
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        // getItemViewType only returns 1 or 2, so every position is bound by one of these
        // branches.
        when (getItemViewType(position)) {
            1 -> {
                bindMoreView(holder, position)
            }
            2 -> {
                bindNormalView(holder, position)
            }
        }


    }


    /**
     * Keyed by image path and filled only by the listener in the two-argument loadImage. It is
     * never cleared, so a path's first measured size is kept for the adapter's life.
     */
    private val imgMap = HashMap<String,ImageGlideBean>()

    /**
     * indexOf returns the first match, so if the same path appears twice the preview opens at its
     * first occurrence.
     */
    private fun showIconImage(imgPath: String, imageView: ImageView, mediaList: List<String>) {
        Glide.with(mContext)
            .load(imgPath)
            .dontAnimate()
            .into(imageView)


        imageView.setOnGlobalSingleClickListener {

            ImagePreviewActivity.start(mediaList, mediaList.indexOf(imgPath))
        }
    }
    /**
     * With a recorded size, the view's layout params are set to it before loading, so the row has
     * its final size before the image arrives.
     */
    private fun showImageInImageView(pic: ImageGlideBean?, imgPath: String, imageView: ImageView) {

        if (null==pic){
            loadImage(imgPath,imageView)
        }else{
            val lp = imageView.layoutParams
            lp.width = pic.width
            lp.height = pic.height
            imageView.layoutParams = lp
            loadImage(imgPath,imageView,pic.width,pic.height)
        }
        imageView.visibility = View.VISIBLE
    }

    /**
     * override asks Glide to load at the recorded size, and a click previews just this one image.
     */
    private fun loadImage(imgPath: String, imageView: ImageView,width:Int,height:Int) {
        Glide.with(mContext)
            .load(imgPath)
            .override(width,height)
            .into(imageView)

        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(arrayListOf(imgPath), 0)
        }


    }
    private fun loadImage(imgPath: String, imageView: ImageView) {
        Glide.with(mContext)
            .load(imgPath)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure in its usual way.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still place the drawable into the view.
                    resource ?: return false
                    // Cache the first measured size so rebinding can size the view up front
                    if (!imgMap.containsKey(imgPath)) {
                        // The intrinsic size is passed through pxTodp, and the results both go
                        // into imgMap and size the view now. A path already in the map keeps its
                        // first entry, and the view is not resized here.
                        val width = pxTodp(mContext, resource.intrinsicWidth)
                        var height = pxTodp(mContext, resource.intrinsicHeight)
                        imgMap.put(imgPath, ImageGlideBean(imgPath,width,height))

                        val lp = imageView.layoutParams
                        lp.width = width
                        lp.height = height
                        imageView.layoutParams = lp
                    }
                    return false
                }

            })
            .into(imageView)

        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(arrayListOf(imgPath), 0)
        }
    }

    private fun showImage(imgPath: String, image: ImageView) {
        // Used for both avatars, with no size override or listener.
        Glide.with(mContext).load(imgPath).into(image)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            // Footer rows use view_no_more_2, and all other types get the evaluation item layout.
            1 -> R.layout.view_no_more_2
            else -> R.layout.item_store_evalute
        }
    }

    override fun getItemCount(): Int {
        return if (hasMore) {
            // mData never holds the footer; it is only added to the count.
            mData.size + 1
        } else {
            super.getItemCount()
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The footer is the last position only while hasMore is true. Otherwise every position is
        // an evaluation.
        if (hasMore && position == itemCount - 1) {
            return 1
        } else {
            return 2
        }
    }
}
