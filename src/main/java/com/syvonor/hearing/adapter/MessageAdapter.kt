/*
 * Renders a chat conversation as RecyclerView rows. getItemViewType sorts each MessageItem by
 * message type, share link type and sender into one of eleven row types, each with its own layout;
 * rows from bean.myId are "right", all others "left". onBindViewHolder fills the row with the
 * matching bind method and the sender's avatar, then showCommentControl adds the long press, the
 * timestamp, the first-row padding and, for link messages, the navigation click. Image rows get
 * their URL from plain text or JSON, load it through Glide and cache the computed display size in
 * imgMap, so later binds of the same URL size the view before the bitmap arrives. Clicks, long
 * presses, image loads and retries go out through mInterface, while detail screens are started
 * directly.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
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
import org.json.JSONException
import org.json.JSONObject
import uni.UNIBC9BF5E.R

/**
 * bean supplies myId for the left/right choice and the two avatar paths. mInterface receives every
 * user event the adapter does not handle itself.
 */
class MessageAdapter(
    private val mContext: Context,
    private val bean: MessageActivityBean,
    private val mInterface: MessageAdapterInterface
) : BaseRecyclerAdapter<MessageItem>() {

    val TAG = "MessageAdapter"
    /**
     * Read only by bindNoDataView, where false shows the "no more" text.
     */
    var hasMoreData: Boolean = true

    /**
     * View-type codes returned by getItemViewType and mapped to layouts in getItemLayoutId.
     * NO_DATA is never returned by getItemViewType; any code without a mapping falls to
     * view_no_more.
     */
    private var TEXT_DATA_LEFT = 1
    private var TEXT_DATA_RIGHT = 2
    private var NO_DATA = 0
    private var LINK_DATA_LEFT = 3
    private var LINK_DATA_RIGHT = 4
    private var IMAGE_DATA_LEFT = 5
    private var IMAGE_DATA_RIGHT = 6
    var PERSON_DATA_LEFT = 7
    var PERSON_DATA_RIGHT = 8
    var HEAR_DATA_LEFT = 9
    var HEAR_DATA_RIGHT = 10
    private var BLOCK_DATA_RIGHT = 11

    /**
     * Display size per resolved image URL, written in onResourceReady and read in bindImageView.
     * It is never cleared, so it grows with each distinct image shown by this adapter.
     */
    private var imgMap: HashMap<String, ImageGlideBean> = HashMap()

    /**
     * maxSize bounds freshly loaded chat images in calculateImageSize. fixHeight and fixWidth are
     * used only by loadImageFix and setImageNewHeightWidth. paddingBottomSize is the extra bottom
     * padding of row 0.
     */
    private var maxSize = MachineUtils.dpToPx(162)
    private var fixHeight = MachineUtils.dpToPx(106)
    private var fixWidth = MachineUtils.dpToPx(143)
    private var paddingBottomSize = MachineUtils.dpToPx(15)

    /**
     * getItem must not return null for a bound position, because of the !!. The type is computed
     * again here rather than taken from the holder, and that recomputation also fills contentItem
     * for link messages before any bind method dereferences it. Block rows get no avatar.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)!!
        when (getItemViewType(position)) {
            TEXT_DATA_LEFT -> {
                bindTextView(holder, position, item)
                showFriendInfo(holder, item)
            }

            TEXT_DATA_RIGHT -> {
                bindTextView(holder, position, item)
                showMyInfo(holder)
            }

            LINK_DATA_LEFT -> {
                bindLinkView(holder, position, item)
                showFriendInfo(holder, item)
            }

            LINK_DATA_RIGHT -> {
                bindLinkView(holder, position, item)
                showMyInfo(holder)
            }

            IMAGE_DATA_LEFT -> {
                bindImageView(holder, position, item)
                showFriendInfo(holder, item)
            }

            IMAGE_DATA_RIGHT -> {
                bindImageView(holder, position, item)
                showMyInfo(holder)
            }

            PERSON_DATA_RIGHT -> {
                bindPersonView(holder, position, item)
                showMyInfo(holder)
            }

            PERSON_DATA_LEFT -> {
                bindPersonView(holder, position, item)
                showFriendInfo(holder, item)
            }

            HEAR_DATA_RIGHT -> {
                bindHearView(holder, position, item)
                showMyInfo(holder)
            }

            HEAR_DATA_LEFT -> {
                bindHearView(holder, position, item)
                showFriendInfo(holder, item)
            }

            BLOCK_DATA_RIGHT -> {
                bindBlockView(holder, position, item)
            }
        }
        // Runs after the bind method, so the listeners it attaches to con_detail come after the
        // ones that bind method set.
        showCommentControl(holder, position, item)
    }

    /**
     * Block notices skip the long press, the time and the padding. The link click is decided only
     * by messageType, not by row type.
     */
    private fun showCommentControl(holder: CommonHolder, position: Int, md: MessageItem) {
        if (getItemViewType(position) != BLOCK_DATA_RIGHT) {
            //长按
            longClick(holder, position, md)
            //时间
            showTime(holder, position, md)
            //第一个padding
            firstPadding(holder, position)
        }
        //是发链接的消息
        if (md.messageType == "link") {
            // This is the last listener set on con_detail for link messages. It follows longClick
            // and the handlers in bindHearView, bindPersonView and bindLinkView. Some routes
            // differ between these handlers: product posts get (5, 5) here but 4 in bindLinkView,
            // and the hearing record gets a second argument 1 only here. Any routing change
            // therefore has to be made in both places.
            clickLink(holder, position, md)
        }
    }

    private fun clickLink(holder: CommonHolder, position: Int, md: MessageItem) {
        //点击跳转对应页面
        val bgLayout = holder.getView<ConstraintLayout>(R.id.con_detail)
        bgLayout.setOnGlobalSingleClickListener {
            // Without an id the id is "": a hearing record then takes it from its URL, and the other
            // link types open nothing. An id that is not numeric still makes toInt() throw.
            var id = md.contentItem?.id ?: ""
            // The holder's own view type tells which layout was inflated, so hearing and name-card
            // shares are caught before the generic linktype switch.
            val type = holder.itemViewType
            if (type == HEAR_DATA_RIGHT || type == HEAR_DATA_LEFT) {
                if (id.isEmpty()) {
                    // Takes the text after the last "=" of the URL; for example "…?id=42" gives
                    // "42". A URL without "=" yields the whole URL.
                    id = md.contentItem!!.url.split("=").last()
                }
                ProfessionalRecord1Activity.startProfessionalRecord1Activity(id, 1)
            } else if (type == PERSON_DATA_LEFT || type == PERSON_DATA_RIGHT) {
                // The id goes through even when it is empty; the empty check below covers only the
                // generic link types.
                FriendDetailActivity.startFriendDetailActivity(id)
            } else if (id.isNotEmpty()) {
                val linktype = md.contentItem?.linktype
                when (linktype) {
                    AppRoutes.ACTIVITY_DETAIL.linkType -> {
                        ActivityDetailActivity.startActivityDetailActivity(id.toInt())
                    }

                    AppRoutes.ARTICLE_DETAIL.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 2)
                    }

                    AppRoutes.DISCUSS_DETAIL.linkType -> {
                        val title = md.contentItem?.title ?: ""
                        HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(id, title)
                    }

                    AppRoutes.POST_DETAIL.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 0)
                    }

                    AppRoutes.POST_DETAIL_PRODUCT.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 5, 5)
                    }

                    AppRoutes.POST_DETAIL_STORE.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 3)
                    }

                    AppRoutes.PRODUCT_DETAIL.linkType -> {
                        ProductDetailActivity.startProductDetailActivity(id.toInt())
                    }

                    AppRoutes.STORE_HOME.linkType -> {
                        StoreDetailCertifiedActivity.startStoreDetailCertifiedActivity(id)
                    }

                    AppRoutes.PRODUCT_COMPARE_RECORD.linkType -> {
                        ProductCompareDetailActivity.startProductCompareDetailActivity(id, 0)
                    }
                }
            }
        }
    }

    /**
     * The adapter position is read at click time, so a retry reports where the row is now rather
     * than where it was first bound.
     */
    private fun retryClick(holder: CommonHolder, position: Int, md: MessageItem) {
        //重试
        val closeView = holder.getView<View>(R.id.img_tip)
        closeView.setOnGlobalSingleClickListener {
            mInterface.onRetryClick(holder.bindingAdapterPosition, md)
        }
    }

    /**
     * The click listener set here on con_detail opens a preview only for "image" messages; the
     * long-press listener works for every non-block row.
     */
    private fun longClick(holder: CommonHolder, position: Int, md: MessageItem) {
        //长按
        val bgLayout = holder.getView<ConstraintLayout>(R.id.con_detail)
        // The message is read back from its tag and the position from the holder when the long
        // press happens, so the handler reports the row as it is now, after deletions and inserts.
        bgLayout.setTag(R.id.index, position)
        bgLayout.setTag(R.id.data, md)
        bgLayout.setOnGlobalSingleClickListener {
            when (md.messageType) {
                "text" -> {

                }

                "image" -> {
                    // The preview gets the raw content string, not the URL that parseImageUrl
                    // resolves for the thumbnail.
                    val list = ArrayList<String>()
                    list.add(md.content!!)
                    ImagePreviewActivity.start(list, 0)
                }
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire when
        // the finger lifts.
        bgLayout.setOnLongClickListener { v: View ->
            Log.d(TAG, "onLongClick")
            // This shadows the bind-time position. bindingAdapterPosition is
            // RecyclerView.NO_POSITION (-1) when the row is no longer bound, and that value is
            // passed on unchanged.
            val position = holder.bindingAdapterPosition
            val data = v.getTag(R.id.data) as MessageItem
            mInterface.onLongClick(position, data, v)
            true
        }
    }

    /**
     * Notice rows show only the text. A null content is rendered as the word "null" by the string
     * template.
     */
    private fun bindBlockView(holder: CommonHolder, position: Int, md: MessageItem) {
        //阻止界面
        val textView = holder.getText(R.id.tx)
        textView.text = "${md.content}"
    }


    /**
     * Valid only for link messages whose contentItem was filled in getItemViewType; every access
     * uses !!. The two mask icons appear only when their detection flag is true and are hidden
     * otherwise, which also resets recycled rows.
     */
    private fun bindHearView(holder: CommonHolder, position: Int, md: MessageItem) {
        //听力数据
        val leftMaskView = holder.getImage(R.id.imgLeftMask)
        leftMaskView?.visibility =
            if (md.contentItem!!.leftEarMaskedDetection) View.VISIBLE else View.GONE
        val rightMaskView = holder.getImage(R.id.imgRightMask)
        rightMaskView?.visibility =
            if (md.contentItem!!.rightEarMaskedDetection) View.VISIBLE else View.GONE
        val leftHearView = holder.getText(R.id.tx_left_value)
        leftHearView.text = "${md.contentItem!!.leftEarRating}"
        val rightHearView = holder.getText(R.id.tx_right_value)
        rightHearView.text = "${md.contentItem!!.rightEarRating}"
        val contentView = holder.getText(R.id.tx_content)
        contentView.text = md.contentItem!!.title

        //点击跳转对应页面
        val bgLayout = holder.getView<ConstraintLayout>(R.id.con_detail)
        // Same id-from-URL fallback as clickLink, but here it triggers only on a null id, not on
        // an empty one.
        bgLayout.setOnGlobalSingleClickListener {
            //听力记录聊天时发送，没有id，只有url 因此需要解析url获取id
            val ids = if (md.contentItem!!.id == null) {
                Log.d(TAG, "bindHearView: " + md.contentItem!!.url)
                md.contentItem!!.url.split("=").last()
            } else {
                md.contentItem!!.id!!
            }
            Log.d(TAG, "bindHearView: " + (md.contentItem!!.id == null) + " ids=" + ids)
            ProfessionalRecord1Activity.startProfessionalRecord1Activity(ids)
        }
    }

    /**
     * Name-card row: avatar, title, "ID:" plus ids, and a second image.
     */
    private fun bindPersonView(holder: CommonHolder, position: Int, md: MessageItem) {
        //个人名片数据
        val iconView = holder.getView<CircleImageView>(R.id.img_icon)
        // showIconImage returns Unit, which is never null, so the default icon is loaded only when
        // avatar itself is null. An empty avatar string still goes to showIconImage.
        md.contentItem!!.avatar?.let { showIconImage(it, iconView) }
            ?: Glide.with(mContext).load(R.mipmap.default_icon).into(iconView)
        val textNameView = holder.getText(R.id.tx_title)
        textNameView.text = md.contentItem!!.title
        val textIdView = holder.getText(R.id.tx_id)
        textIdView.text = "ID:" + md.contentItem!!.ids
        val imgView = holder.getImage(R.id.img)
        Glide.with(mContext).load(md.contentItem!!.image).into(imgView)


        //点击跳转对应页面
        val bgLayout = holder.getView<ConstraintLayout>(R.id.con_detail)
        bgLayout.setOnGlobalSingleClickListener {
            // The template turns a null id into the string "null" rather than skipping navigation.
            FriendDetailActivity.startFriendDetailActivity("${md.contentItem!!.id}")
        }
    }

    /**
     * The time shows only when the item's showTime flag is set and sendTime is present. Both other
     * cases set GONE explicitly, so a recycled row never keeps an earlier timestamp.
     */
    private fun showTime(holder: CommonHolder, position: Int, md: MessageItem) {
        //时间
        if (md.showTime) {
            val textView = holder.getText(R.id.tx_time)
            if (md.sendTime == null) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = "${formatDisplayTime(md.sendTime!!)}"
            }
        } else {
            val textView = holder.getText(R.id.tx_time)
            textView.visibility = View.GONE
        }
    }

    /**
     * Row 0 gets paddingBottomSize at the bottom and every other row gets zero. The reset is
     * needed because holders are reused across positions.
     */
    private fun firstPadding(holder: CommonHolder, position: Int) {
        val mainView = holder.getView<ConstraintLayout>(R.id.root_main)
        if (position == 0) {
            mainView.setPadding(0, 0, 0, paddingBottomSize)
        } else {
            mainView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Image rows come from "image" messages and from SOUL_SAYING links; both read md.content,
     * which must be non-null.
     */
    private fun bindImageView(holder: CommonHolder, position: Int, md: MessageItem) {
        //图片显示
        val imgView = holder.getImage(R.id.img_single_picture)

        Log.d("MessageAdapter", "原始内容: ${md.content}")

        // A null result covers every form that parseImageUrl cannot read. In that branch neither
        // the path tag nor the click listener is set.
        val imgPath = md.content!!.let { parseImageUrl(it) }
        if (imgPath == null) {
            Log.e("MessageAdapter", "无法解析图片URL，显示错误占位图")
            imgView.setImageResource(com.luck.picture.lib.R.drawable.ps_image_placeholder)
        } else {
            Log.d("MessageAdapter", "最终使用的图片URL: $imgPath")

            // A cached size means this URL loaded before. The view is then sized up front and no
            // listener runs, so onImageLoadSuccess fires only on the first load of a path.
            if (imgMap.containsKey(imgPath)) {
                val mImage = imgMap[imgPath]
                if (mImage != null) {
                    Log.d("MessageAdapter", "使用缓存尺寸: ${mImage.width}x${mImage.height}")
                    loadImage(imgPath, imgView, mImage.width, mImage.height, position)
                }
            } else {
                Log.d("MessageAdapter", "无缓存，重新加载图片")
                loadImage(imgPath, imgView, position)
            }
            // The click handler reads the path from the tag when the click happens, so a rebound
            // view opens its current image.
            imgView.setTag(R.id.imgPath, imgPath)
            imgView.setOnGlobalSingleClickListener {
                val imgPath: String = it.getTag(R.id.imgPath) as String
                mInterface.showBigImage(imgPath)
            }
        }
    }

    /**
     * 解析图片URL，返回有效的压缩URL路径
     * 支持以下格式：
     * 1. 直接URL字符串
     * 2. 包含compressUrl字段的JSON对象
     */
    private fun parseImageUrl(input: String): String? {
        // Checked in order: a JSON object with compressUrl or originUrl, then a bare URL, then a
        // JSON object whose known fields hold a URL or nested JSON. The first hit wins.
        try {
            val compressUrl = tryParseJsonForCompressUrl(input)
            if (compressUrl != null) {
                Log.d("MessageAdapter", "输入是有效的URL: $input")
                return compressUrl
            }

            // Only the four prefixes accepted by isValidUrl count; anything else falls through to
            // the field search.
            if (isValidUrl(input)) {
                Log.d("MessageAdapter", "输入是有效的URL: $input")
                return input
            }

            // The braces check works on trimmed text here, while tryParseJsonForCompressUrl checks
            // the untrimmed input. Input like " {…}" with a leading space therefore skips the
            // first step and reaches only this field search.
            if (input.trim().startsWith("{") && input.trim().endsWith("}")) {
                Log.d("MessageAdapter", "输入是JSON格式，尝试解析")

                val json = JSONObject(input)

                val possibleFields = listOf("content", "image", "url", "imgUrl", "picture", "src")

                for (field in possibleFields) {
                    if (json.has(field)) {
                        val value = json.getString(field)

                        val nestedCompressUrl = tryParseJsonForCompressUrl(value)
                        if (nestedCompressUrl != null) {
                            Log.d("MessageAdapter", "从JSON中解析出图片URL: $nestedCompressUrl")
                            return nestedCompressUrl
                        }
                        if (isValidUrl(value)) {
                            Log.d("MessageAdapter", "从JSON中解析出图片URL: $value")
                            return value
                        }
                    }
                }
                Log.e("MessageAdapter", "JSON中没有找到有效的图片URL")
            }
            // Logs at most the first 100 characters followed by "...", so very long content does
            // not flood the log.
            Log.e("MessageAdapter", "无法解析输入: ${if (input.length > 100) input.substring(0, 100) + "..." else input}")

        } catch (e: Exception) {
            Log.e("MessageAdapter", "解析图片URL失败", e)
        }
        return null
    }

    /**
     * 尝试从输入字符串中解析JSON并提取compressUrl字段
     * @param input 输入字符串，可能是纯URL或包含compressUrl的JSON
     * @return 提取到的compressUrl（无效时为有效的originUrl），如果输入是纯URL则返回null
     */
    private fun tryParseJsonForCompressUrl(input: String): String? {
        // Returns null for anything that is not a brace-delimited JSON object, which lets
        // parseImageUrl go on to its other forms.
        try {
            if (!input.startsWith("{") || !input.endsWith("}")) {
                Log.d("MessageAdapter", "不是JSON格式，跳过compressUrl提取")
                return null
            }
            val json = JSONObject(input)
            Log.d("MessageAdapter", "成功解析为JSON对象")

            if (json.has("compressUrl")) {
                val compressUrlRaw = json.getString("compressUrl")
                val compressUrl = compressUrlRaw.trim()

                // The value is trimmed first, so surrounding whitespace does not reject an
                // otherwise valid URL.
                if (isValidUrl(compressUrl)) {
                    Log.d("MessageAdapter", "找到有效的compressUrl: $compressUrl")
                    return compressUrl
                } else {
                    if (json.has("originUrl")) {
                        val originUrlRaw = json.getString("originUrl")
                        val originUrl = originUrlRaw.trim()
                        if (isValidUrl(originUrl)) {
                            Log.d("MessageAdapter", "找到有效的originUrl: $originUrl")
                            return originUrl
                        }
                    } else {
                        Log.w("MessageAdapter", "compressUrl字段不是有效的URL: $compressUrl")
                    }
                }
            } else {
                Log.d("MessageAdapter", "JSON中没有compressUrl字段")
            }
        } catch (e: JSONException) {
            Log.w("MessageAdapter", "JSON解析失败，输入可能不是有效的JSON", e)
        }
        return null
    }

    /**
     * 验证字符串是否是有效的URL
     */
    private fun isValidUrl(url: String): Boolean {
        return url.startsWith("http://") ||
                url.startsWith("https://") ||
                url.startsWith("file://") ||
                url.startsWith("content://")
    }

    /**
     * Shared by every link type without a dedicated layout. Both title branches write the same
     * view; the discussion branch differs only by going through a string template.
     */
    private fun bindLinkView(holder: CommonHolder, position: Int, md: MessageItem) {
        //链接文字
        if (md.contentItem!!.linktype == AppRoutes.DISCUSS_DETAIL.linkType) {
            val text = holder.getText(R.id.tx_title)
            text.text = "${md.contentItem!!.title}"
        } else {
            val contentView = holder.getText(R.id.tx_title)
            contentView.text = md.contentItem!!.title
        }
        if (md.contentItem!!.linktype == AppRoutes.PRODUCT_COMPARE_RECORD.linkType) {
            Log.d(TAG, "bindLinkView: dsc=${md.contentItem!!.dsc}")
            // For comparison records, dsc holds comma-separated entries. At most three are shown,
            // one per line, each cut with an ellipsis to the view's inner width.
            val leftTextView = holder.getText(R.id.tx_left)
            // 使用post在View测量完成后进行布局计算和设置文本
            leftTextView.post {
                // The post defers the work until the view has a measured width. A width of zero or
                // less leaves the text unset.
                val textPaint = leftTextView.paint
                val availableWidth = leftTextView.width - leftTextView.paddingLeft - leftTextView.paddingRight
                if (availableWidth <= 0) return@post
                // For example "A,B,C,D" becomes "A\nB\nC". An empty dsc gives a single empty line.
                val processedLines = md.contentItem!!.dsc.split(",")
                    .take(3)
                    .map { line ->
                        // Ellipsize each line individually to fit the calculated width
                        TextUtils.ellipsize(
                            line,
                            textPaint,
                            availableWidth.toFloat(),
                            TextUtils.TruncateAt.END
                        ).toString() // Convert CharSequence from ellipsize to String
                    }

                // Join the ellipsized lines back with newline characters
                leftTextView.text = processedLines.joinToString("\n")

                leftTextView.requestLayout()
            }
        } else {
            val dscView = holder.getText(R.id.tx_left)
            dscView.text = md.contentItem!!.dsc
        }
        val imgView = holder.getImage(R.id.img)

        // clear cancels any Glide request left over from the previous binding, so an old image
        // cannot load into this row afterwards. Link types without a fallback icon keep an empty
        // image.
        if (md.contentItem!!.image == null || md.contentItem!!.image!!.isEmpty()) {
            Glide.with(mContext).clear(imgView)
            if (md.contentItem!!.linktype == AppRoutes.PRODUCT_COMPARE_RECORD.linkType) {
                imgView.setImageResource(R.drawable.ico_pk)
            } else if (md.contentItem!!.linktype == AppRoutes.POST_DETAIL.linkType || md.contentItem!!.linktype == AppRoutes.POST_DETAIL_STORE.linkType || md.contentItem!!.linktype == AppRoutes.POST_DETAIL_PRODUCT.linkType) {
                imgView.setImageResource(R.drawable.ico_post_no_pic)
            } else if (md.contentItem!!.linktype == AppRoutes.DISCUSS_DETAIL.linkType) {
                imgView.setImageResource(R.mipmap.ico_discuss_no_pic)
            }

        } else {
            showIconImage(md.contentItem!!.image!!, imgView)
        }

        //点击跳转对应页面
        val bgLayout = holder.getView<ConstraintLayout>(R.id.con_detail)
        // Only a non-null id navigates. The ids passed to toInt must be numeric, or the conversion
        // throws on click.
        bgLayout.setOnGlobalSingleClickListener {
            if (md.contentItem?.id != null) {
                val id = md.contentItem?.id!!
                when (md.contentItem!!.linktype) {
                    AppRoutes.PRODUCT_COMPARE_RECORD.linkType -> {
                        ProductCompareDetailActivity.startProductCompareDetailActivity(id)
                    }
                    AppRoutes.POST_DETAIL.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt())
                    }

                    AppRoutes.POST_DETAIL_STORE.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 3)
                    }

                    AppRoutes.POST_DETAIL_PRODUCT.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 4)
                    }

                    AppRoutes.PRODUCT_DETAIL.linkType -> {
                        ProductDetailActivity.startProductDetailActivity(id.toInt())
                    }

                    AppRoutes.DISCUSS_DETAIL.linkType -> {
                        HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(id, md.contentItem!!.title)
                    }

                    AppRoutes.STORE_HOME.linkType -> {
                        StoreDetailCertifiedActivity.startStoreDetailCertifiedActivity(id)
                    }

                    AppRoutes.ACTIVITY_DETAIL.linkType -> {
                        ActivityDetailActivity.startActivityDetailActivity(id.toInt())
                    }

                    AppRoutes.ARTICLE_DETAIL.linkType -> {
                        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id.toInt(), 2)
                    }
                }
            }
        }
    }

    /**
     * Used for "text" and for any unrecognized message type, which getItemViewType maps to text
     * rows.
     */
    private fun bindTextView(holder: CommonHolder, position: Int, md: MessageItem) {
        //文本消息
        val textView = holder.getText(R.id.tx)
        textView.text = md.content
    }


    /**
     * Own rows take the avatar from bean.myIcon and get no click handler.
     */
    private fun showMyInfo(holder: CommonHolder) {
        val iconView = holder.getView<CircleImageView>(R.id.icon)
        showIconImage(bean.myIcon, iconView)
    }

    private fun showFriendInfo(holder: CommonHolder, md: MessageItem) {
        val iconView = holder.getView<CircleImageView>(R.id.icon)
        Log.d("头像", "bean.friendIcon:${bean.friendIcon} state=${bean.friendIcon == null}")
        // friendIcon must not be null here because of the !!. An empty string shows the bundled
        // default avatar instead of asking Glide.
        if (bean.friendIcon!!.isEmpty()) {
            iconView.setImageResource(R.mipmap.default_icon)
        } else {
            showIconImage(bean.friendIcon, iconView)
        }
        // senderId is read at click time and must be non-null then.
        iconView.setOnGlobalSingleClickListener {
            mInterface.onClickFriendIcon(md.senderId!!)
        }
    }

    /**
     * Loads at the fixed size and opens the path in the preview on click. It is not called from
     * the rest of this adapter.
     */
    private fun loadImageFix(imgPath: String, imgView: ImageView) {
        Glide.with(mContext)
            .load(imgPath)
            .override(fixHeight, fixWidth)
            .into(imgView)
        imgView.setOnGlobalSingleClickListener {
            val list = ArrayList<String>()
            list.add(imgPath)
            ImagePreviewActivity.start(list, 0)
        }
    }

    /**
     * The cached-size path. The view's layout params are set before the load and Glide decodes at
     * that size, so the row keeps its final height from the first frame. No RoundedCorners
     * transform and no listener are applied here.
     */
    private fun loadImage(imgPath: String, imgView: ImageView, mWidth: Int, mHeight: Int, position: Int) {
        val lp: ViewGroup.LayoutParams = imgView.getLayoutParams()
        lp.width = mWidth
        lp.height = mHeight
        imgView.setLayoutParams(lp)
        Glide.with(mContext)
            .load(imgPath)
            .override(mWidth,mHeight)
            .into(imgView)
        Log.d(TAG, "加载已经有宽高的图片：width=$mWidth height=$mHeight imgPath:$imgPath")
        // Posting waits one layout pass, so the logged width and height are the laid-out ones
        // rather than zero.
        imgView.post {
            // View已经完成测量和布局，现在可以安全地获取尺寸
            val actualWidth = imgView.width
            val actualHeight = imgView.height
            val measuredWidth = imgView.measuredWidth
            val measuredHeight = imgView.measuredHeight
            Log.d(TAG, "再次设置的数据--实际宽高 - position:$position  width:$actualWidth height:$actualHeight")
            Log.d(TAG, "再次设置的数据--测量宽高 - position:$position measuredWidth:$measuredWidth measuredHeight:$measuredHeight")
        }
    }

    /**
     * Fits width, height into fixWidth by fixHeight while keeping the ratio, checking width first.
     * With fixWidth 143 px, an image of 300x100 becomes 143x47, because the division truncates.
     * The result is applied to the view and also returned.
     */
    private fun setImageNewHeightWidth(
        imgView: ImageView,
        width: Int,
        height: Int,
        position: Int
    ): Pair<Int, Int> {
        val lp: ViewGroup.LayoutParams = imgView.getLayoutParams()

        // 计算缩放后的宽高，保持宽高比
        val aspectRatio = width.toFloat() / height.toFloat()
        var finalWidth = width
        var finalHeight = height

        // 根据限制条件调整大小
        if (width > fixWidth) {
            finalWidth = fixWidth
            finalHeight = (finalWidth / aspectRatio).toInt()
        } else if (height > fixHeight) {
            finalHeight = fixHeight
            finalWidth = (finalHeight * aspectRatio).toInt()
        }
        lp.width = finalWidth
        lp.height = finalHeight
        imgView.setLayoutParams(lp)
        Log.d(TAG, "初次：width:$finalWidth height:$finalHeight")
        imgView.post {
            // View已经完成测量和布局，现在可以安全地获取尺寸
            val actualWidth = imgView.width
            val actualHeight = imgView.height
            val measuredWidth = imgView.measuredWidth
            val measuredHeight = imgView.measuredHeight
            Log.d(TAG, "实际宽高 - position:$position width:$actualWidth height:$actualHeight")
            Log.d(TAG, "测量宽高 - position:$position  measuredWidth:$measuredWidth measuredHeight:$measuredHeight")
        }
        return Pair(finalWidth, finalHeight)
    }

    /**
     * The first-load path: the image is shown with 3 dp rounded corners, and its size is worked
     * out and cached once it has loaded.
     */
    private fun loadImage(imgPath: String, imgView: ImageView, position: Int) {
        // Stored again so the listener can read which path the view is bound to when the load
        // finishes.
        imgView.setTag(R.id.imgPath, imgPath)
        Glide.with(mContext)
            .load(imgPath)
            .dontAnimate()
            .transform(RoundedCorners(MachineUtils.dpToPx(3)))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show its own error handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // intrinsicWidth and intrinsicHeight are the loaded drawable's pixel size,
                    // despite the dp names, and they go straight into calculateImageSize.
                    if (resource != null) {
                        val dpWidth = resource.intrinsicWidth
                        val dpHeight = resource.intrinsicHeight

                        // 计算缩放后的宽高，保持宽高比
                        val ( newWidth, newHeight) = calculateImageSize(dpWidth, dpHeight)

                        // Keyed by the captured imgPath, so the next bind of this URL takes the
                        // cached branch in bindImageView.
                        imgMap[imgPath] = ImageGlideBean(imgPath, newWidth, newHeight)

                        Log.i(
                            "image",
                            "onResourceReady--图片加载成功--dpWidth=${dpWidth} dpHeight=$dpHeight"
                        )
                        imgView.apply {
                            val lp = layoutParams
                            lp.width = newWidth
                            lp.height = newHeight
                            layoutParams = lp
                            requestLayout()
                            //更新大图中的图片
                            val imgPath = imgView.getTag(R.id.imgPath) as String
                            // The path comes from the view's tag rather than the captured value,
                            // so if the view was rebound meanwhile, the path it now shows is
                            // reported.
                            mInterface.onImageLoadSuccess(imgPath)
                        }
                    }
                    // false lets Glide still put the drawable into imgView after the resize.
                    return false
                }
            }).into(imgView)
    }

    /**
     * Only one branch applies, tried in order: width over maxSize, then height over maxSize, then
     * width under 50 dp, then height under 50 dp. The other side follows the ratio and is
     * truncated. With maxSize 486 and 50 dp = 150, an image of 1000x500 gives 486x243, 300x1000
     * gives 145x486, and 100x120 gives 150x180.
     */
    private fun calculateImageSize( originalWidth: Int,  originalHeight: Int): Pair<Int, Int> {
            val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
            
            // 初始尺寸假设
            var newWidth = originalWidth
            var newHeight = originalHeight
            
            // 根据限制条件调整大小
            if (originalWidth > maxSize) {
                newWidth = maxSize
                newHeight = (newWidth / aspectRatio).toInt()
            } else if (originalHeight > maxSize) {
                newHeight = maxSize
                newWidth = (newHeight * aspectRatio).toInt()
            } else if (originalWidth < MachineUtils.dpToPx(50)) {
                newWidth = MachineUtils.dpToPx(50)
                newHeight = (newWidth / aspectRatio).toInt()
            } else if (originalHeight < MachineUtils.dpToPx(50)) {
                newHeight = MachineUtils.dpToPx(50)
                newWidth = (newHeight * aspectRatio).toInt()
            }
            
            return Pair(newWidth, newHeight)
        }

    /**
     * Loads the path with default Glide options; shared by the avatars and link thumbnails.
     */
    private fun showIconImage(path: String, imgView: ImageView) {
        Glide.with(mContext).load(path).into(imgView)
    }

    /**
     * The side depends only on whether senderId equals bean.myId. For link messages the content
     * JSON is parsed into contentItem once and stored on the item, so each bind method relies on
     * this having run first.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)!!
        return when (item.messageType) {
            "text" -> {
                if (item.senderId == bean.myId) TEXT_DATA_RIGHT else TEXT_DATA_LEFT
            }

            "link" -> {
                // The parsed ShareRequest is written back into the item, so later calls skip the
                // Gson parse.
                if (item.contentItem == null) {
                    item.contentItem = Gson().fromJson(item.content, ShareRequest::class.java)
                }
                // Hearing files and name cards get their own layouts. SOUL_SAYING links reuse the
                // image rows and are bound with md.content. Every other linktype is a generic link
                // row.
                when (item.contentItem!!.linktype) {
                    AppRoutes.HEARING_FILE.linkType -> {
                        if (item.senderId == bean.myId) HEAR_DATA_RIGHT else HEAR_DATA_LEFT
                    }

                    AppRoutes.PERSON_HOME.linkType -> {
                        if (item.senderId == bean.myId) PERSON_DATA_RIGHT else PERSON_DATA_LEFT
                    }

                    AppRoutes.SOUL_SAYING.linkType -> {
                        if (item.senderId == bean.myId) IMAGE_DATA_RIGHT else IMAGE_DATA_LEFT
                    }

                    else -> {
                        if (item.senderId == bean.myId) LINK_DATA_RIGHT else LINK_DATA_LEFT
                    }
                }
            }

            "image" -> {
                if (item.senderId == bean.myId) IMAGE_DATA_RIGHT else IMAGE_DATA_LEFT
            }

            "notice-block" -> {
                // Block notices use one centered layout whoever sent them.
                BLOCK_DATA_RIGHT
            }

            else -> {
                // Unknown message types are shown as plain text rows.
                if (item.senderId == bean.myId) TEXT_DATA_RIGHT else TEXT_DATA_LEFT
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        Log.d(TAG, "viewType=${viewType}")
        // Each view type has its own layout resource; the ids read in the bind methods must exist
        // in the layout chosen here.
        return when (viewType) {
            TEXT_DATA_LEFT -> R.layout.item_message_left_text
            TEXT_DATA_RIGHT -> R.layout.item_message_right_text
            LINK_DATA_RIGHT -> R.layout.item_message_artical_right
            LINK_DATA_LEFT -> R.layout.item_message_artical_left
            IMAGE_DATA_RIGHT -> R.layout.item_message_image_right
            IMAGE_DATA_LEFT -> R.layout.item_message_image_left
            PERSON_DATA_LEFT -> R.layout.item_message_name_card_left
            PERSON_DATA_RIGHT -> R.layout.item_message_name_card_right
            HEAR_DATA_LEFT -> R.layout.item_message_hear_left
            HEAR_DATA_RIGHT -> R.layout.item_message_hear_right
            BLOCK_DATA_RIGHT -> R.layout.item_message_block
            else -> R.layout.view_no_more
        }
    }


    /** 删除一条消息 */
    fun delete(position: Int) {
        // Removes the item from mData and announces only that removal, so the positions of later
        // rows shift down by one. The long-press and retry handlers read bindingAdapterPosition at
        // event time for this reason.
        mData.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Shows the "no more" text only when hasMoreData is false.
     */
    private fun bindNoDataView(holder: CommonHolder) {
        //暂无数据 - 更多
        val txLoad = holder.getText(R.id.tx)
        txLoad.visibility = if (hasMoreData) View.GONE else View.VISIBLE
    }
}
