/*
 * Renders a chat history list in a RecyclerView, picking one layout per message from its type
 * string and from whether the sender is the current user. getItemViewType classifies each item,
 * parsing a link's JSON content into contentItem on first look; getItemLayoutId maps that number
 * to a layout; onBindViewHolder runs the matching bind method, then the avatar, then the shared
 * long-press, time and padding steps. A picture with no known size is measured once in a Glide
 * listener, and its scaled size is cached by URL in imgMap so later binds can size the view before
 * loading. Taps open detail screens or are reported back through mInterface.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.ImageGlideBean
import com.syvonor.hearing.response.MessageItem
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ActivityDetailActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareDetailActivity
import com.syvonor.hearing.ui.home.fragment.products.ProductDetailActivity
import com.syvonor.hearing.ui.message.MessageActivityBean
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.CircleImageView
import uni.UNIBC9BF5E.R

/**
 * Binds MessageItem rows. mContext scopes every Glide load, bean supplies the current user's id
 * and both avatar URLs, and mInterface receives long presses and friend-avatar taps.
 */
class MessageHistoryAdapter(
    private val mContext: Context,
    private val bean: MessageActivityBean,
    private val mInterface: MessageAdapterInterface
) : BaseRecyclerAdapter<MessageItem>() {
    private val TAG = "MessageAdapter"
    var hasMoreData = true
    private var NO_DATA = 0
    /**
     * For codes 1 to 10, odd numbers are the other side's messages drawn on the left and even
     * numbers are the current user's drawn on the right; getItemLayoutId turns each code into a
     * layout.
     */
    private var TEXT_DATA_LEFT = 1
    private var TEXT_DATA_RIGHT = 2
    private var LINK_DATA_LEFT = 3
    private var LINK_DATA_RIGHT = 4
    private var IMAGE_DATA_LEFT = 5
    private var IMAGE_DATA_RIGHT = 6
    private var PERSON_DATA_LEFT = 7
    private var PERSON_DATA_RIGHT = 8
    private var HEAR_DATA_LEFT = 9
    private var HEAR_DATA_RIGHT = 10
    private var BLOCK_DATA_RIGHT = 11
    /**
     * Keyed by image URL, this holds the on-screen width and height already worked out for that
     * picture. Only the listener in the two-argument loadImage fills it, and nothing here ever
     * clears it.
     */
    private var imgMap = HashMap<String, ImageGlideBean>()
    private var maxSize = MachineUtils.dpToPx(162)
    /**
     * fixHeight and fixWidth bound a picture message's displayed size; setImageNewHeightWidth
     * scales an image down toward them and keeps its aspect ratio.
     */
    private var fixHeight = MachineUtils.dpToPx(106)
    private var fixWidth = MachineUtils.dpToPx(143)
    /**
     * This extra bottom padding goes only to the row at position 0, through firstPadding.
     */
    private var paddingBottomSize = MachineUtils.dpToPx(15)


    private fun bindNoDataView(holder: CommonHolder) {
        holder.getText(R.id.tx).visibility = if (hasMoreData) View.GONE else View.VISIBLE
    }


    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val md = getItem(position)!!
        // The type is recomputed from the same item, so the branch taken matches the layout that
        // was inflated for this holder.
        val viewType = getItemViewType(position)

        if (viewType == TEXT_DATA_LEFT) {
            bindTextView(holder, position, md)
            showFriendInfo(holder, md)
        } else if (viewType == TEXT_DATA_RIGHT) {
            bindTextView(holder, position, md)
            showMyInfo(holder)
        } else if (viewType == LINK_DATA_LEFT) {
            bindLinkView(holder, position, md)
            showFriendInfo(holder, md)
        } else if (viewType == LINK_DATA_RIGHT) {
            bindLinkView(holder, position, md)
            showMyInfo(holder)
        } else if (viewType == IMAGE_DATA_LEFT) {
            bindImageView(holder, position, md)
            showFriendInfo(holder, md)
        } else if (viewType == IMAGE_DATA_RIGHT) {
            bindImageView(holder, position, md)
            showMyInfo(holder)
        } else if (viewType == PERSON_DATA_RIGHT) {
            bindPersonView(holder, position, md)
            showMyInfo(holder)
        } else if (viewType == PERSON_DATA_LEFT) {
            bindPersonView(holder, position, md)
            showFriendInfo(holder, md)
        } else if (viewType == HEAR_DATA_RIGHT) {
            bindHearView(holder, position, md)
            showMyInfo(holder)
        } else if (viewType == HEAR_DATA_LEFT) {
            bindHearView(holder, position, md)
            showFriendInfo(holder, md)
        } else if (viewType == BLOCK_DATA_RIGHT) {
            // Block rows get neither avatar nor tap handling; every other type gets the friend
            // avatar when it is on the left and the user's own avatar when it is on the right.
            bindBlockView(holder, position, md)
        }
        // This runs after the type-specific binding for every row; showCommentControl itself
        // returns early for the block type.
        showCommentControl(holder, position, md)
    }

    private fun showCommentControl(holder: CommonHolder, position: Int, md: MessageItem) {
        if (getItemViewType(position) == BLOCK_DATA_RIGHT) {//如果是拉黑对方的文案则不展示后面内容
            return
        }
        // Every layout that reaches this point must contain con_detail, tx_time and root_main,
        // because the lookups and ConstraintLayout casts below assume they exist.
        longClick(holder, position, md)
        showTime(holder, position, md)
        firstPadding(holder, position)
    }

    private fun longClick(holder: CommonHolder, position: Int, md: MessageItem) {
        val con = holder.getView(R.id.con_detail) as ConstraintLayout
        // Position and item are kept as view tags and read back inside the listener, so the
        // callback reports whatever this recycled view was last bound to.
        con.setTag(R.id.index, position)
        con.setTag(R.id.data, md)
        con.setOnLongClickListener { v ->
            val pos = v.getTag(R.id.index) as Int
            val md = v.getTag(R.id.data) as MessageItem
            mInterface.onLongClick(pos, md, v)
            // Returning true consumes the long press, so no ordinary click fires after it.
            true
        }
    }


    private fun bindHearView(holder: CommonHolder, position: Int, md: MessageItem) {
        // Each ear's mask icon shows only when that ear's masked-detection flag is true; a null
        // contentItem or a null flag throws here because of the !!.
        holder.getImage(R.id.imgLeftMask)?.visibility =
            if (md.contentItem?.leftEarMaskedDetection!!) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.getImage(R.id.imgRightMask)?.visibility =
            if (md.contentItem?.rightEarMaskedDetection!!) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.getText(R.id.tx_left_value).text = md.contentItem!!.leftEarRating.toString()

        holder.getText(R.id.tx_right_value).text = md.contentItem!!.rightEarRating.toString()

        // The card text is the shared title followed by a fixed Chinese suffix that labels it as a
        // hearing record.
        holder.getText(R.id.tx_content).text = md.contentItem!!.title + "的听力档案"

        // The id is read when the card is tapped, so a null id throws at tap time, not during
        // binding.
        holder.getView<View>(R.id.con_detail).setOnGlobalSingleClickListener {
            ProfessionalRecord1Activity.startProfessionalRecord1Activity(md.contentItem!!.id!!)
        }

    }

    private fun bindPersonView(holder: CommonHolder, position: Int, md: MessageItem) {
        val imgView = holder.getView(R.id.img_icon) as CircleImageView
        // With no avatar, the image is cleared.
        if (md.contentItem!!.avatar != null) {
            showIconImage(md.contentItem!!.avatar!!, imgView)
        } else {
            // Clearing first cancels any load still pending from a recycled row, so that load
            // cannot later replace the default icon.
            Glide.with(mContext).clear(imgView)
            imgView.setImageResource(R.mipmap.default_icon)
        }
        holder.getText(R.id.tx_title).text = md.contentItem!!.title

        // The label shows contentItem.ids, while the tap handler below passes contentItem.id as a
        // String.
        holder.getText(R.id.tx_id).text = "ID:${md.contentItem!!.ids}"

        val imgRight = holder.getImage(R.id.img)
        Glide.with(mContext).load(md.contentItem!!.url)
            .transform(RoundedCorners(MachineUtils.dpToPx(2))).into(imgRight)

        holder.getView<View>(R.id.con_detail).setOnGlobalSingleClickListener {
            FriendDetailActivity.startFriendDetailActivity(md.contentItem!!.id.toString())
        }
    }

    private fun showTime(holder: CommonHolder, position: Int, md: MessageItem) {
        val txTime = holder.getText(R.id.tx_time)
        // Rows without a sendTime hide the label entirely (GONE), so they take no space for a
        // time.
        if (null != md.sendTime) {
            txTime.visibility = View.VISIBLE
            txTime.text = formatDisplayTime(md.sendTime!!)
        } else {
            txTime.visibility = View.GONE
        }
    }

    /**
     * 第一条消息的时候改变间隔
     */
    private fun firstPadding(holder: CommonHolder, position: Int) {
        val cl = holder.getView(R.id.root_main) as ConstraintLayout
        // Padding is set on every bind because holders are recycled; without the else branch, a
        // holder first used at position 0 would carry its extra bottom padding into other rows.
        if (position == 0) {
            cl.setPadding(0, 0, 0, paddingBottomSize)
        } else {
            cl.setPadding(0, 0, 0, 0)
        }
    }

    private fun bindImageView(holder: CommonHolder, position: Int, md: MessageItem) {
        val image = holder.getImage(R.id.img_single_picture)

        //加载和设置图片
        if (imgMap.containsKey(md.content)) {//如果已经加载过图片，则用加载好的图片的宽高来加载图片
            val imageGlideBean = imgMap[md.content]
            if (imageGlideBean != null) {
                // On the cached path the view is resized, and Glide is asked to decode at that
                // size before the picture arrives, so the row already has its final height when it
                // appears.
                loadImage(md.content!!, image, imageGlideBean.width, imageGlideBean.height)
            }
        } else {
            // On the first sight of this URL the size is unknown, so the listener measures the
            // decoded drawable and stores the result for the next bind. A null content throws
            // here.
            loadImage(md.content!!, image)
        }
    }

    private fun bindLinkView(holder: CommonHolder, position: Int, md: MessageItem) {
        holder.getText(R.id.tx_title).text = md.contentItem!!.title
        holder.getText(R.id.tx_left).text = md.contentItem!!.dsc
        val imgView = holder.getImage(R.id.img)

        // A thumbnail is loaded only when the image string is non-null and non-empty. Otherwise
        // any pending load is cleared and a placeholder is picked by linktype; link types not
        // named here get no placeholder from this code.
        if (md.contentItem?.image != null && md.contentItem?.image?.length != 0) {
            showIconImage(md.contentItem?.image!!, imgView)
        } else {
            Glide.with(mContext).clear(imgView)
            if (md.contentItem?.linktype == AppRoutes.PRODUCT_COMPARE_RECORD.linkType) { //PK
                imgView.setImageResource(R.drawable.ico_pk)
            } else if (md.contentItem?.linktype == AppRoutes.POST_DETAIL.linkType || md.contentItem?.linktype == AppRoutes.POST_DETAIL_STORE.linkType || md.contentItem?.linktype == AppRoutes.POST_DETAIL_PRODUCT.linkType) { //帖子
                imgView.setImageResource(R.drawable.ico_post_no_pic)
            } else if (md.contentItem?.linktype == AppRoutes.DISCUSS_DETAIL.linkType) { //讨论
                imgView.setImageResource(R.mipmap.ico_discuss_no_pic)
            }
        }

        holder.getView<View>(R.id.con_detail).setOnGlobalSingleClickListener {

            // Nothing happens on a tap when id is null or when linktype matches none of the
            // branches. Most screens take the id parsed as an Int, which throws
            // NumberFormatException for a non-numeric id, while the comparison, discussion and
            // store screens take the String as it is. One post screen serves four kinds, told
            // apart by type: 3 for store posts, 4 for product posts, 2 for articles, and no type
            // for a plain post.
            md.contentItem?.id?.let { id ->
                if (md.contentItem?.linktype == AppRoutes.PRODUCT_COMPARE_RECORD.linkType) { //PK
                    ProductCompareDetailActivity.startProductCompareDetailActivity(id)
                } else if (md.contentItem?.linktype == AppRoutes.POST_DETAIL.linkType) { //帖子
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(Integer.parseInt(id))
                } else if (md.contentItem?.linktype == AppRoutes.POST_DETAIL_STORE.linkType) { //店铺晒单
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                        Integer.parseInt(id),
                        type = 3
                    )
                } else if (md.contentItem?.linktype == AppRoutes.POST_DETAIL_PRODUCT.linkType) { //产品晒单
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                        Integer.parseInt(id),
                        type = 4
                    )
                } else if (md.contentItem?.linktype == AppRoutes.PRODUCT_DETAIL.linkType) { //产品详情
                    ProductDetailActivity.startProductDetailActivity(Integer.parseInt(id))
                } else if (md.contentItem?.linktype == AppRoutes.DISCUSS_DETAIL.linkType) { //讨论
                    HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(
                        id,
                        md.contentItem?.title
                    )
                } else if (md.contentItem?.linktype == AppRoutes.STORE_HOME.linkType) { //门店
                    StoreDetailCertifiedActivity.startStoreDetailCertifiedActivity(id)
                } else if (md.contentItem?.linktype == AppRoutes.ACTIVITY_DETAIL.linkType) { //活动详情
                    ActivityDetailActivity.startActivityDetailActivity(Integer.parseInt(id))
                } else if (md.contentItem?.linktype == AppRoutes.ARTICLE_DETAIL.linkType) { //文章
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(
                        Integer.parseInt(id),
                        type = 2
                    )
                }
            }
        }

    }

    private fun bindTextView(holder: CommonHolder, position: Int, md: MessageItem) {

        val txMessage = holder.getText(R.id.tx)
        // A null content leaves the bubble empty, since TextView treats null text as empty.
        txMessage.text = md.content
    }

    private fun showMyInfo(holder: CommonHolder) {
        val imgView = holder.getView(R.id.icon) as CircleImageView
        // The user's own avatar comes from bean.myIcon and gets no tap handler.
        showIconImage(bean.myIcon, imgView)
    }

    private fun showFriendInfo(holder: CommonHolder, md: MessageItem) {
        val imgView = holder.getView(R.id.icon) as CircleImageView
        // Every left-side row shows bean.friendIcon rather than a per-sender avatar. A tap reports
        // the item's senderId, and a null senderId throws.
        showIconImage(bean.friendIcon, imgView)

        //设置点击事件
        imgView.setOnGlobalSingleClickListener {
            mInterface.onClickFriendIcon(md.senderId!!)
        }
    }

    /**
     * 加载图片
     */
    private fun loadImageFix(imgPath: String, imageView: ImageView) {
        Glide.with(mContext).load(imgPath)
            .override(fixHeight, fixWidth)
            .into(imageView)

        //设置点击事件
        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(arrayListOf(imgPath), 0)
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(imgPath: String, imageView: ImageView, mWidth: Int, mHeight: Int) {
        //计算需要显示的宽高进行加载
        val newWidth: Int
        val newHeight: Int
        // The call returns (width, height) and also writes that size into the view's layout
        // params, so the view is resized before the load starts.
        val newHeightWidth = setImageNewHeightWidth(imageView, mWidth, mHeight)
        newWidth = newHeightWidth.first
        newHeight = newHeightWidth.second

        // override makes Glide decode at the computed size instead of waiting for the view's
        // measured size.
        Glide.with(mContext).load(imgPath)
            .override(newWidth, newHeight)
            .into(imageView)
        Log.d(TAG, "加载已经有宽高的图片：width=$mWidth height=$mHeight")

        //设置点击事件
        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(arrayListOf(imgPath), 0)
        }
    }

    /**
     * 计算新高度-再设置到imageview中
     */
    private fun setImageNewHeightWidth(
        imageView: ImageView,
        imgWidth: Int,
        imgHeight: Int
    ): Pair<Int, Int> {
        var newWidth = imgWidth
        var newHeight = imgHeight
        // The existing layout params are changed in place and then assigned back, which makes the
        // view request a new layout.
        val lp: ViewGroup.LayoutParams = imageView.layoutParams

        val imgWOriHScale: Float = imgWidth.toFloat() / imgHeight

        // Width is checked first, and height is checked only when the width already fits. Images
        // are only scaled down, never up, and truncated by toInt. With fixWidth 429 and fixHeight
        // 318: 1000x500 (ratio 2.0) becomes 429x214; 300x600 (ratio 0.5) becomes 159x318; 200x100
        // is left as it is.
        if (newWidth > fixWidth) {
            newWidth = fixWidth
            newHeight = (newWidth / imgWOriHScale).toInt()
        } else if (newHeight > fixHeight) {
            newHeight = fixHeight
            newWidth = (newHeight * imgWOriHScale).toInt()
        }

        // The view is always given an explicit pixel size, including the unchanged one for small
        // images, so its size no longer comes from the layout XML.
        lp.width = newWidth
        lp.height = newHeight
        imageView.layoutParams = lp

        return Pair(newWidth, newHeight)
    }

    /**
     * 加载图片
     */
    private fun loadImage(imgPath: String, imageView: ImageView) {
        // This path has no override, so Glide sizes the load itself; dontAnimate shows the picture
        // without a transition, and 3dp rounded corners are applied.
        Glide.with(mContext).load(imgPath)
            .dontAnimate()
            .transform(RoundedCorners(MachineUtils.dpToPx(3)))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure its normal way. Nothing is
                    // cached, so the next bind of this URL takes this uncached path again.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (null == resource) return false
                    // The intrinsic pixel size goes to setImageNewHeightWidth as it is.
                    val pxWidth = resource.intrinsicWidth
                    val pxHeight = resource.intrinsicHeight
                    Log.i(
                        "image",
                        "onResourceReady--图片加载成功--pxWidth=" + pxWidth + " pxHeight=" + pxHeight
                    )
                    // The view is resized inside the callback, before Glide places the drawable.
                    // imgMap stores this scaled size, not the raw pixels, and the cached path
                    // later passes it through setImageNewHeightWidth again.
                    val newHeightWidth = setImageNewHeightWidth(imageView, pxWidth, pxHeight)
                    imgMap[imgPath] = ImageGlideBean(imgPath, newHeightWidth.first, newHeightWidth.second)
                    // Returning false lets Glide still put the drawable into imageView after the
                    // resize.
                    return false
                }
            }).into(imageView)
        //设置点击事件
        imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(arrayListOf(imgPath), 0)
        }
    }


    private fun showIconImage(path: String, imgView: ImageView) {
        // This shared loader serves both avatars and link thumbnails and applies no transform and
        // no placeholder.
        Glide.with(mContext).load(path).into(imgView)
    }

    override fun getItemViewType(position: Int): Int {
        val md = getItem(position)
        // Every type depends on messageType and on whether senderId equals bean.myId; a sender
        // other than the user always lands on the left.
        return when (md.messageType) {
            "image" -> {
                if (md.senderId == bean.myId) {
                    IMAGE_DATA_RIGHT
                } else {
                    IMAGE_DATA_LEFT
                }
            }

            "text" -> {
                if (md.senderId == bean.myId) {
                    TEXT_DATA_RIGHT
                } else {
                    TEXT_DATA_LEFT
                }
            }

            "link" -> {
                if (md.contentItem == null) {//判断contentItem不为空，用于判断类型和展示文案
                    // The parsed share payload is written back onto the item, so later calls for
                    // the same item, including the one in onBindViewHolder, skip parsing.
                    // Malformed JSON makes Gson throw here.
                    md.contentItem = Gson().fromJson(md.content, ShareRequest::class.java)
                }
                // Hearing-record and person-card links get their own layouts; every other link
                // type shares the article layout and is told apart later in bindLinkView.
                if (md.contentItem!!.linktype == AppRoutes.HEARING_FILE.linkType) {
                    //听力档案
                    if (md.senderId == bean.myId) {
                        HEAR_DATA_RIGHT
                    } else {
                        HEAR_DATA_LEFT
                    }
                } else if (md.contentItem?.linktype == AppRoutes.PERSON_HOME.linkType) {
                    //推荐好友
                    if (md.senderId == bean.myId) {
                        PERSON_DATA_RIGHT
                    } else {
                        PERSON_DATA_LEFT
                    }
                } else {
                    if (md.senderId == bean.myId) {
                        LINK_DATA_RIGHT
                    } else {
                        LINK_DATA_LEFT
                    }
                }
            }

            else -> {
                // Any other messageType, including a null one, is drawn as plain text.
                if (md.senderId == bean.myId) {
                    TEXT_DATA_RIGHT
                } else {
                    TEXT_DATA_LEFT
                }
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        Log.d(TAG, "viewType=$viewType")
        // Each view type maps to one layout, and an unknown code falls back to view_no_more; the
        // Log call runs every time a layout is looked up.
        return if (viewType == TEXT_DATA_LEFT) {
            R.layout.item_message_left_text
        } else if (viewType == TEXT_DATA_RIGHT) {
            R.layout.item_message_right_text
        } else if (viewType == LINK_DATA_RIGHT) {
            R.layout.item_message_artical_right
        } else if (viewType == LINK_DATA_LEFT) {
            R.layout.item_message_artical_left
        } else if (viewType == IMAGE_DATA_RIGHT) {
            R.layout.item_message_image_right
        } else if (viewType == IMAGE_DATA_LEFT) {
            R.layout.item_message_image_left
        } else if (viewType == PERSON_DATA_LEFT) {
            R.layout.item_message_name_card_left
        } else if (viewType == PERSON_DATA_RIGHT) {
            R.layout.item_message_name_card_right
        } else if (viewType == HEAR_DATA_LEFT) {
            R.layout.item_message_hear_left
        } else if (viewType == HEAR_DATA_RIGHT) {
            R.layout.item_message_hear_right
        } else if (viewType == BLOCK_DATA_RIGHT) {
            R.layout.item_message_block
        } else {
            R.layout.view_no_more
        }
    }

    /**
     * 设置拉黑对方的文案绑定
     */
    private fun bindBlockView(holder: CommonHolder, position: Int, md: MessageItem) {

    }
}
