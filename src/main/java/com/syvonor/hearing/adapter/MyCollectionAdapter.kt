/*
 * Shows one mixed list of collected entries in a RecyclerView: stores, articles, "soul" entries,
 * posts, topics, year headers, a loading row and an end-of-list footer. getItemViewType picks the
 * row kind from the element's class and, for a CollectionItem, from its id and type.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element and
 * hands it to a per-kind bind method, each of which first builds the same day/month date label.
 * setData, addData, setLoading and setHasMoreData change itemList and send matching notify calls.
 * They share hasMoreData and expect any footer or loading placeholder to sit at the end of the
 * list.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvonor.hearing.response.CollectionItem
import com.syvonor.hearing.response.CollectionItemData
import com.syvonor.hearing.response.CollectionType
import com.syvonor.hearing.response.getFirstImage
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import uni.UNIBC9BF5E.R

/**
 * context inflates every row layout and scopes every Glide request made while binding.
 */
class MyCollectionAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts true, so no footer is added until a caller reports that no more data exists; setData,
     * addData and setLoading read it to decide whether to append a NoMoreItem.
     */
    private var hasMoreData = true
    /**
     * Four-digit year of the device clock, formatted in the default locale once, when the adapter
     * is built.
     */
    private var currentYear: String = java.text.SimpleDateFormat("yyyy", java.util.Locale.getDefault()).format(java.util.Date())

    // 视图类型常量
    companion object {
        // Ids returned by getItemViewType and switched on in onCreateViewHolder; they only need to
        // be distinct, and VIEW_TYPE_LOADING has no branch of its own there, so it reaches the
        // else branch.
        private const val VIEW_TYPE_STORE = 0
        private const val VIEW_TYPE_ARTICLE = 1
        private const val VIEW_TYPE_SOUL = 2
        private const val VIEW_TYPE_POST = 3
        private const val VIEW_TYPE_TOPIC = 4
        private const val VIEW_TYPE_LOADING = 5
        private const val VIEW_TYPE_YEAR = 6
        private const val VIEW_TYPE_NO_MORE = 7
    }
    /**
     * Holds CollectionItem, YearItem and NoMoreItem objects side by side; the loading placeholder
     * is a CollectionItem whose id is -1, and the mutators below keep a NoMoreItem only as the
     * last element.
     */
    private val itemList: MutableList<Any> = mutableListOf()
    @JvmField var onLikeClickListener: ((CollectionItem, Int) -> Unit)? = null
    fun setOnLikeClickListener(onLikeClickListener: ((CollectionItem, Int) -> Unit)?) {
        this.onLikeClickListener = onLikeClickListener
    }
    @JvmField var onFavoriteClickListener: ((CollectionItem, Int) -> Unit)? = null
    fun setOnFavoriteClickListener(onFavoriteClickListener: ((CollectionItem, Int) -> Unit)?) {
        this.onFavoriteClickListener = onFavoriteClickListener
    }
    @JvmField var onRemarkClickListener: ((CollectionItem, Int) -> Unit)? = null
    fun setOnRemarkClickListener(onRemarkClickListener: ((CollectionItem, Int) -> Unit)?) {
        this.onRemarkClickListener = onRemarkClickListener
    }
    @JvmField var onShareClickListener: ((CollectionItem, Int) -> Unit)? = null
    fun setOnShareClickListener(onShareClickListener: ((CollectionItem, Int) -> Unit)?) {
        this.onShareClickListener = onShareClickListener
    }
    /**
     * Item clicks pass only the CollectionItem, with no position.
     */
    @JvmField var onItemClickListener: ((CollectionItem) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: ((CollectionItem) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }
    /**
     * Records the last value passed to setLoading.
     */
    private var isLoading = false
    /**
     * Tracks whether the footer should be shown, so setHasMoreData can act only when this value
     * flips.
     */
    private var showNoMoreFooter = false
    /**
     * Returns a new list built by toList, so later changes to itemList do not show up in a list a
     * caller already holds.
     */
    val items: List<Any> get() = itemList.toList()
    /**
     * hasData defaults to whether the list is non-empty at call time. With 10 rows and no footer,
     * setHasMoreData(false) flips the flag to true, appends a NoMoreItem and reports an insert at
     * 10. A second identical call sees no change and does nothing.
     */
    fun setHasMoreData(hasMore: Boolean, hasData: Boolean = itemList.isNotEmpty()) {
        val oldShowNoMore = showNoMoreFooter
        hasMoreData = hasMore

        // 只有当有数据且没有更多数据时，才显示底部提示
        showNoMoreFooter = !hasMore && hasData

        if (oldShowNoMore != showNoMoreFooter) {
            if (showNoMoreFooter) {
                // 显示底部提示
                if (itemList.isEmpty() || itemList.last() !is NoMoreItem) {
                    itemList.add(NoMoreItem())
                    notifyItemInserted(itemList.size - 1)
                }
            } else {
                // 移除底部提示
                if (itemList.isNotEmpty() && itemList.last() is NoMoreItem) {
                    // After the removal, the size equals the index the footer had: with 11 rows
                    // and the footer at 10, the size drops to 10 and position 10 is reported
                    // removed.
                    itemList.removeAt(itemList.size - 1)
                    notifyItemRemoved(itemList.size)
                }
            }
        }
    }
    /**
     * Replaces the whole list, including any footer or loading placeholder, and rebinds everything
     * through notifyDataSetChanged. The footer is added only when no more data is expected and the
     * new list is non-empty.
     */
    fun setData(newItems: List<Any>) {
        itemList.clear()
        itemList.addAll(newItems)

        // 添加"已经全部加载完毕"（如果没有更多数据）
        if (!hasMoreData && newItems.isNotEmpty()) {
            itemList.add(NoMoreItem())
        }

        notifyDataSetChanged()
    }

    // 获取指定位置的项目
    fun getItemAt(position: Int): Any? {
        return if (position >= 0 && position < itemList.size) {
            itemList[position]
        } else {
            null
        }
    }



    /**
     * Strips a trailing footer first so the new rows land above it, then re-appends the footer
     * after them if needed.
     */
    fun addData(newItems: List<Any>) {
        // 移除 NoMoreItem（如果存在）
        if (itemList.isNotEmpty() && itemList.last() is NoMoreItem) {
            itemList.removeAt(itemList.size - 1)
            notifyItemRemoved(itemList.size)
        }

        // Taken after any footer removal, so it is the index of the first new row.
        val startPosition = itemList.size

        itemList.addAll(newItems)

        // 添加"已经全部加载完毕"（如果没有更多数据）
        if (!hasMoreData) {
            // Appended whenever hasMoreData is false, even when newItems is empty.
            itemList.add(NoMoreItem())
        }

        // The reported count is newItems.size plus one when a footer is appended, starting from
        // the size taken after the old footer was removed. Adding 5 items after 10 rows and a
        // footer reports the footer removed at 10, then 6 inserted from position 10.
        notifyItemRangeInserted(startPosition, newItems.size + (if (!hasMoreData) 1 else 0))
    }

    /**
     * true removes a trailing footer and appends a placeholder CollectionItem with id -1 and an
     * empty CollectionItemData; each true call appends one placeholder.
     */
    fun setLoading(loading: Boolean) {
        this.isLoading = loading
        if (loading) {
            // 添加加载项
            if (itemList.isNotEmpty() && itemList.last() is NoMoreItem) {
                itemList.removeAt(itemList.size - 1)
                notifyItemRemoved(itemList.size)
            }

            // The id -1 is what getItemViewType maps to the loading row, and what the false branch
            // looks for.
            itemList.add(CollectionItem(-1, -1, CollectionItemData(), ""))
            notifyItemInserted(itemList.size - 1)
        } else {
            // 移除加载项
            if (itemList.isNotEmpty() && itemList.last() is CollectionItem && (itemList.last() as CollectionItem).id == -1L) {
                itemList.removeAt(itemList.size - 1)
                notifyItemRemoved(itemList.size)

                // 如果没有更多数据，添加"已经全部加载完毕"
                if (!hasMoreData && itemList.isNotEmpty() &&
                    (itemList.isEmpty() || itemList.last() !is NoMoreItem)) {
                    itemList.add(NoMoreItem())
                    notifyItemInserted(itemList.size - 1)
                }
            }
        }
    }

    /**
     * The id check runs before the type checks, so the placeholder becomes a loading row whatever
     * its type holds. Unknown types and any element that is not a YearItem, NoMoreItem or
     * CollectionItem fall back to the article layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]

        return when (item) {
            is YearItem -> VIEW_TYPE_YEAR
            is NoMoreItem -> VIEW_TYPE_NO_MORE
            is CollectionItem -> {
                when {
                    item.id == -1L -> VIEW_TYPE_LOADING
                    item.type == CollectionType.TYPE_STORE -> VIEW_TYPE_STORE
                    item.type == CollectionType.TYPE_ARTICLE -> VIEW_TYPE_ARTICLE
                    item.type == CollectionType.TYPE_SOUL -> VIEW_TYPE_SOUL
                    item.type == CollectionType.TYPE_POST -> VIEW_TYPE_POST
                    item.type == CollectionType.TYPE_DISCUSSION -> VIEW_TYPE_TOPIC
                    else -> VIEW_TYPE_ARTICLE
                }
            }
            else -> VIEW_TYPE_ARTICLE
        }
    }

    /**
     * Each row is inflated with attachToRoot false so it gets the parent's layout params while
     * RecyclerView does the attaching. VIEW_TYPE_LOADING and any unknown id take the else branch
     * and get the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_STORE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_collection_store, parent, false)
                StoreViewHolder(view)
            }
            VIEW_TYPE_ARTICLE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_collection_article, parent, false)
                ArticleViewHolder(view)
            }
            VIEW_TYPE_SOUL -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_collection_soul, parent, false)
                SoulViewHolder(view)
            }
            VIEW_TYPE_POST -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_collection_publish, parent, false)
                PostViewHolder(view)
            }

            VIEW_TYPE_TOPIC -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_collection_topic, parent, false)
                TopicViewHolder(view)
            }

            VIEW_TYPE_YEAR -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_year_header, parent, false)
                YearViewHolder(view)
            }
            VIEW_TYPE_NO_MORE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_no_more, parent, false)
                NoMoreViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(view)
            }
        }
    }

    /**
     * Dispatches on the holder's class, so each cast depends on getItemViewType having mapped that
     * element to the same kind. Click lambdas look up itemList[position] when tapped, using the
     * position given to this bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {}
            is YearViewHolder -> {
                val yearItem = itemList[position] as YearItem
                holder.yearText.text = yearItem.year
            }
            is NoMoreViewHolder -> {
                val textItem = itemList[position] as NoMoreItem
                holder.noMoreText.text = textItem.text
            }
            is StoreViewHolder -> {
                val item = itemList[position] as CollectionItem
                bindStoreView(holder, item)
                // 设置点击监听器
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(itemList[position] as CollectionItem)
                }
            }
            is ArticleViewHolder -> {
                val item = itemList[position] as CollectionItem
                bindArticleView(holder, item)
                // 设置点击监听器
                holder.itemView.setOnClickListener {
                    // 处理点击事件
                    onItemClickListener?.invoke(itemList[position] as CollectionItem)
                }
            }
            is SoulViewHolder -> {
                val item = itemList[position] as CollectionItem
                bindSoulView(holder, item)
                // 设置点击监听器
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(itemList[position] as CollectionItem)
                }

                // 设置点赞按钮点击监听
                holder.btnLike.setOnClickListener {
                    onLikeClickListener?.invoke(itemList[position] as CollectionItem, position)
                }
                // 设置收藏按钮点击监听
                holder.btnCollect.setOnClickListener {
                    onFavoriteClickListener?.invoke(itemList[position] as CollectionItem, position)
                }
                // 设置评论按钮点击监听
                holder.btnRemark.setOnClickListener {
                    onRemarkClickListener?.invoke(itemList[position] as CollectionItem, position)
                }
                // 设置分享按钮点击监听
                holder.btnMore.setOnClickListener {
                    onShareClickListener?.invoke(itemList[position] as CollectionItem, position)
                }
            }
            is PostViewHolder -> {
                val item = itemList[position] as CollectionItem
                bindPostView(holder, item)
                // 设置点击监听器
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(itemList[position] as CollectionItem)
                }

            }
            is TopicViewHolder -> {
                val item = itemList[position] as CollectionItem
                bindTopicView(holder, item)
                // 设置点击监听器
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(itemList[position] as CollectionItem)
                }

            }

        }
    }

    /**
     * Parses createTime from its start as yyyy-MM-dd, then reformats it as "dd/M" and splits it at
     * "/". Day 7 of month 3 becomes "07" and "3", and the label reads "07/3月". The 16sp span
     * covers [0,2) and the 14sp span covers [3,5), which is "3月". The slash gets no size span. If
     * createTime does not begin with such a date, parse throws ParseException and the bind fails.
     */
    private fun bindStoreView(holder: StoreViewHolder, item: CollectionItem) {
        // 设置日期
        val spannableString = SpannableStringBuilder()

        val dateSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date? = dateSdf.parse(item.createTime)

        val sdf = SimpleDateFormat("dd/M", Locale.getDefault())
        val dayMonth = sdf.format(date)
        val  day =dayMonth.split("/")[0]
        val  month =dayMonth.split("/")[1]
        spannableString.append(day)

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(16)),
            0,
            day.length  ,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append("/")

        spannableString.append("$month"+"月")

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(14)),
            day.length +1,
            day.length +1+ month.length +1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置 TextView 的内容
        val spannedString = SpannedString(spannableString)
        holder.dateText.text =spannedString

        // 设置其他信息
        holder.itemView.visibility = if (item.data != null) View.VISIBLE else View.GONE

        item.data?.let { data ->
            fun orDefault(value: String?, default: String): String? {
                return if (value.isNullOrEmpty()) default else value
            }

            // Clears the Glide request and the drawable so that a recycled row does not keep the
            // previous store's picture.
            if(data.storeImage.isNullOrEmpty()){
                Glide.with(context).clear(holder.iv_store)
                holder.iv_store.setImageDrawable(null)
            }else{
                Glide.with(context).load(data.storeImage).into( holder.iv_store)
            }
            holder.tv_name.text=data.storeName
            val score = orDefault(data.score,"暂无评分")
            // The "分" suffix is added only when a real score replaced the placeholder text.
            holder.tv_score.text = if (score != "暂无评分") score + "分" else score

            holder.tv_time.text="营业时间 "+ orDefault(data.openingHours,"暂无")

            val distance = orDefault(data.distance,"暂无")
            holder.tv_distance.text = if (distance != "暂无") distance + "km" else distance
            // The distance text is filled in, but the view is always hidden.
            holder.tv_distance.visibility=View.GONE


            showTags(holder,item.data)

            // Each flag is null when certificationProjects is null, and the == true checks below
            // treat that as absent.
            val certs = data.certificationProjects?.toSet()
            val isFriendCert =certs?.contains("听友认证")
            val ten =certs?.contains("10年老店")
            val twenty =certs?.contains("20年老店")
            val thirty =certs?.contains("30年老店")
            // Only these three project names have badge images, and any other name is skipped
            // without using a slot.
            val storeCertImgMap = mapOf(
                "大牌直营" to R.drawable.store_tags_big,
                "金牌服务" to R.drawable.store_tags_gold,
                "设备一流" to R.drawable.store_tags_device
            )


            val storeCertImgList = data.storeCertificationProjects
            // Counts the children of llTags that have been filled so far; they serve as badge
            // slots in order.
            var imgIndex = 0 // 已经“用过”的图片数量
            // 先填充真实认证
            storeCertImgList?.forEach { project ->
                val name = project?.projectName
                if (name != null
                    && storeCertImgMap.containsKey(name)
                    && imgIndex < holder.llTags.childCount
                ) {
                    // A child that is not an ImageView yields null and does not advance imgIndex,
                    // so the next matching project tries the same slot.
                    val img = holder.llTags.getChildAt(imgIndex) as? ImageView
                    img?.let {
                        val resId = storeCertImgMap[name]
                        resId?.let { res -> it.setImageResource(res) }
                        it.visibility = View.VISIBLE
                        imgIndex++
                    }
                }
            }

            // 图标、文字、背景
            val yearData = when {
                thirty == true -> Triple(R.drawable.ico_thirty_logo, "30年老店",R.drawable.ico_thirty_bg)
                twenty == true -> Triple(R.drawable.ico_twenty_logo1, "20年老店",R.drawable.ico_twenty_bg1)
                ten == true -> Triple(R.drawable.ico_ten_logo, "10年老店",R.drawable.ico_ten_bg)
                else -> null
            }

            if (yearData != null) {
                val (logo, text, bg) = yearData
                holder.imgYear.setImageResource(logo)
                holder.imgYear.visibility = View.VISIBLE
                holder.txYear.visibility = View.VISIBLE
                holder.txYear.text = text
                holder.txYear.setBackgroundResource(bg)
            } else {
                holder.imgYear.visibility = View.GONE
                holder.txYear.visibility = View.GONE
            }

            // A null result counts as not certified.
            if (isFriendCert == true) {
                holder.imgStoreTag.visibility = View.VISIBLE
            } else {
                holder.imgStoreTag.visibility = View.GONE
            }
            // 没照片的位置隐藏
            for (i in imgIndex until 3) {
                if (i < holder.llTags.childCount) {
                    val img = holder.llTags.getChildAt(i) as ImageView
                    img.visibility = View.GONE
                }
            }
        }



    }

    /**
     * Builds the same date label as bindStoreView, then requires non-null data, because of the !!,
     * and loads data.getFirstImage() into the article image with Glide.
     */
    private fun bindArticleView(holder: ArticleViewHolder, item: CollectionItem) {
        val spannableString = SpannableStringBuilder()

        val dateSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date? = dateSdf.parse(item.createTime)

        val sdf = SimpleDateFormat("dd/M", Locale.getDefault())
        val dayMonth = sdf.format(date)
        val  day =dayMonth.split("/")[0]
        val  month =dayMonth.split("/")[1]
        spannableString.append(day)

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(16)),
            0,
            day.length  ,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append("/")

        spannableString.append("$month"+"月")

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(14)),
            day.length +1,
            day.length +1+ month.length +1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置 TextView 的内容
        val spannedString = SpannedString(spannableString)
        holder.dateText.text =spannedString

        val data = item.data!!
        holder.typeText.text = data.authorName ?:""
        holder.titleText.text= data.title ?:""
        // 使用Glide加载图片
        Glide.with(context)
            .load(data.getFirstImage())
            .into(holder.articleImage)

    }

    /**
     * Hides all three tag views first so a recycled row shows only the current item's tags. Only
     * the first three storeTags are shown, and a storeType of 1 shows the service block. The !! at
     * the end requires bean to be non-null.
     */
    private fun showTags(holder: StoreViewHolder, bean: CollectionItemData?) {
        holder.txTag1.visibility = View.GONE
        holder.txTag2.visibility = View.GONE
        holder.txTag3.visibility = View.GONE
        bean?.storeTags?.forEachIndexed { index, tag ->
            when (index) {
                0 -> {
                    holder.txTag1.text = tag
                    holder.txTag1.visibility = View.VISIBLE
                }
                1 -> {
                    holder.txTag2.text = tag
                    holder.txTag2.visibility = View.VISIBLE
                }
                2 -> {
                    holder.txTag3.text = tag
                    holder.txTag3.visibility = View.VISIBLE
                }
            }
        }
        holder.llService.visibility=if(bean!!.storeType==1) View.VISIBLE else View.GONE

    }

    /**
     * Same date label as the other rows, then fills in the author, content and counts. tvTime
     * takes the first 10 characters of data.createTime, and substring throws if the string is
     * shorter than that.
     */
    private fun bindSoulView(holder: SoulViewHolder, item: CollectionItem) {
        val spannableString = SpannableStringBuilder()

        val dateSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date? = dateSdf.parse(item.createTime)

        val sdf = SimpleDateFormat("dd/M", Locale.getDefault())
        val dayMonth = sdf.format(date)
        val  day =dayMonth.split("/")[0]
        val  month =dayMonth.split("/")[1]
        spannableString.append(day)

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(16)),
            0,
            day.length  ,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append("/")

        spannableString.append("$month"+"月")

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(14)),
            day.length +1,
            day.length +1+ month.length +1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置 TextView 的内容
        val spannedString = SpannedString(spannableString)
        holder.dateText.text =spannedString

        val data = item.data!!
        holder.contentText.text=data.content ?:""

        holder.tvName.text= data.authorName ?:""
        holder.tvTime.text=data.createTime?.substring(0,10) ?:""
        // The like count shows collectionCount, and the favorite count shows storeUpCount, each
        // defaulting to "0" when null.
        holder.tvLikeCount.text=data.collectionCount?.toString() ?:"0"
        holder.tvFavoriteCount.text=data.storeUpCount?.toString() ?:"0"
        if(data.isStoreUp==true){
            holder.imgFavorite.setImageResource(R.drawable.ico_star)
        }else{
            holder.imgFavorite.setImageResource(R.drawable.ico_star_no)
        }
        if(data.isCollection==true){
            holder.imgLike.setImageResource(R.drawable.ico_love)
        }else{
            holder.imgLike.setImageResource(R.drawable.ico_love_no)
        }
        // isSelected mirrors the same flags that chose each icon, for drawables or styles that key
        // on the selected state.
        holder.imgLike.isSelected = data.isCollection == true
        holder.imgFavorite.isSelected = data.isStoreUp == true
        // 使用Glide加载图片
        if(!data.media.isNullOrEmpty()){
            holder.imgPic.visibility=View.VISIBLE
            Glide.with(context)
                .load(data.getFirstImage())
                .into(holder.imgPic)
        }else{
            holder.imgPic.visibility=View.GONE
        }

        Glide.with(context)
            .load(data.authorAvatar)
            .into(holder.imgAvatar)
    }

    /**
     * Same date label, then the author, the content with its hashtags coloured, a nested image
     * list and the avatar.
     */
    private fun bindPostView(holder: PostViewHolder, item: CollectionItem) {
        val spannableString = SpannableStringBuilder()

        val dateSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date? = dateSdf.parse(item.createTime)

        val sdf = SimpleDateFormat("dd/M", Locale.getDefault())
        val dayMonth = sdf.format(date)
        val  day =dayMonth.split("/")[0]
        val  month =dayMonth.split("/")[1]
        spannableString.append(day)

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(16)),
            0,
            day.length  ,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append("/")

        spannableString.append("$month"+"月")

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(14)),
            day.length +1,
            day.length +1+ month.length +1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置 TextView 的内容
        val spannedString = SpannedString(spannableString)
        holder.dateText.text =spannedString

        val data = item.data!!
        holder.tvName.text= data.authorName ?:""
        holder.tvContent.text= data.content?.let { processContentWithTags(it) } ?:""

        // 设置图片列表
        if (!data.media.isNullOrEmpty()) {
            holder.rvImages.visibility = View.VISIBLE
            // A new ImageAdapter is created on every bind, over this item's media.
            holder.rvImages.adapter = ImageAdapter(context, data.media ?: emptyList())
        } else {
            holder.rvImages.visibility = View.GONE
        }
        // 设置头像
        Glide.with(context)
            .load(data.authorAvatar)
            .into(holder.avatarImage)

    }

    /**
     * Colours each "#word" that ends at whitespace or at the end of the text, including the
     * whitespace character matched. In "hi #abc def" the span covers [3,8), that is "#abc ". In
     * "#a#b" only "#b" matches, because "#a" is followed by '#'.
     */
    private fun processContentWithTags(content: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(content)
        // 使用正则表达式找到所有 # 标签
        val pattern = "#([^#\\s]+)(\\s|$)".toRegex()
        pattern.findAll(content).forEach { result ->
            val start = result.range.first
            val end = result.range.last+1
            // 设置标签颜色为蓝色
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#476BAD")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }


    /**
     * Same date label, then the topic title and a discussion count, which shows 0 when
     * discussCount is null.
     */
    private fun bindTopicView(holder: TopicViewHolder, item: CollectionItem) {
        val spannableString = SpannableStringBuilder()

        val dateSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date: Date? = dateSdf.parse(item.createTime)

        val sdf = SimpleDateFormat("dd/M", Locale.getDefault())
        val dayMonth = sdf.format(date)
        val  day =dayMonth.split("/")[0]
        val  month =dayMonth.split("/")[1]
        spannableString.append(day)

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(16)),
            0,
            day.length  ,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append("/")

        spannableString.append("$month"+"月")

        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(14)),
            day.length +1,
            day.length +1+ month.length +1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置 TextView 的内容
        val spannedString = SpannedString(spannableString)
        holder.dateText.text =spannedString

        val data = item.data!!
        holder.tvTopic.text= data.title ?:""
        holder.descText.text= "听友说话题｜${data.discussCount ?:0}人在讨论，一起看看吧"

    }

    /**
     * The count includes any footer and loading placeholder rows.
     */
    override fun getItemCount() = itemList.size

    // 各个ViewHolder定义
    inner class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.dateText)
        val iv_store: ImageView = view.findViewById(R.id.iv_store)
        val tv_name: TextView = view.findViewById(R.id.tv_name)
        val tv_score: TextView = view.findViewById(R.id.tv_score)
        val tv_time: TextView = view.findViewById(R.id.tv_time)
        val tv_distance: TextView = view.findViewById(R.id.tv_distance)
        val llTags: LinearLayoutCompat = view.findViewById(R.id.ll_tags)
        val imgYear: ImageView = view.findViewById(R.id.img_year_bg1)
        val txYear: TextView = view.findViewById(R.id.tx_years)
        val imgStoreTag: ImageView = view.findViewById(R.id.img_store_tag)
        val txTag1: TextView = view.findViewById(R.id.txTag1)
        val txTag2: TextView = view.findViewById(R.id.txTag2)
        val txTag3: TextView = view.findViewById(R.id.txTag3)
        val llService: LinearLayout = view.findViewById(R.id.llService)
    }

    inner class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.dateText)
        val titleText: TextView = view.findViewById(R.id.titleText)
        val typeText: TextView = view.findViewById(R.id.tv_type)
        val articleImage: ImageView = view.findViewById(R.id.articleImage)
    }

    /**
     * The four LinearLayout buttons receive the like, favorite, remark and share handlers in
     * onBindViewHolder.
     */
    inner class SoulViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.dateText)
        val contentText: TextView = view.findViewById(R.id.tv_content)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val imgPic:QMUIRadiusImageView2=view.findViewById(R.id.imgPic)
        val imgAvatar: QMUIRadiusImageView = view.findViewById(R.id.img_avatar)
        val imgLike: ImageView = view.findViewById(R.id.img_like)
        val imgFavorite: ImageView = view.findViewById(R.id.img_collect)
        val tvLikeCount: TextView = view.findViewById(R.id.tx_like_num)
        val tvFavoriteCount: TextView = view.findViewById(R.id.tx_collect_num)
        val btnLike: LinearLayout = view.findViewById(R.id.btn_like)
        val btnCollect: LinearLayout = view.findViewById(R.id.btn_collect)
        val btnRemark: LinearLayout = view.findViewById(R.id.btn_remark)
        val btnMore: LinearLayout = view.findViewById(R.id.btn_more)
    }

    /**
     * rvImages is a nested list that gets a new ImageAdapter on each bind.
     */
    inner class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.dateText)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvContent: TextView = view.findViewById(R.id.tvContent)
        val rvImages: RecyclerView = view.findViewById(R.id.rv_images)
        val avatarImage: QMUIRadiusImageView = view.findViewById(R.id.imgAvatar)
    }

    inner class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.dateText)
        val tvTopic: TextView = view.findViewById(R.id.tvTopic)
        val descText: TextView = view.findViewById(R.id.tvDetail)
    }

    inner class YearViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val yearText: TextView = view.findViewById(R.id.tv_year)
    }

    inner class NoMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val noMoreText: TextView = view.findViewById(R.id.tx)
    }

    /**
     * Needs no view references, since the loading row binds nothing.
     */
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // 年份项数据类
    data class YearItem(val year: String)

    // "没有更多了"项数据类
    data class NoMoreItem(val text: String = "已经全部加载完毕")

}
