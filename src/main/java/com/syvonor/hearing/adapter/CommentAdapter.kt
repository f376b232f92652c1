/*
 * Displays a list of reviews in a RecyclerView, grouped by year, with an optional end-of-list
 * marker. Callers feed pages of CommentItem through submitList, which flattens them into
 * DisplayItem rows: year headers, comments and at most one NoMore row at the tail. getItemViewType
 * maps each row to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from the same position in displayItems. Each comment row builds its
 * own nested RemarkImageAdapter to show up to three thumbnails. hasMoreData must be set before
 * submitList, because submitList reads it to decide whether to append the NoMore row.
 */
package com.syvonor.hearing.adapter

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvonor.hearing.bean.CommentItem
import com.qmuiteam.qmui.layout.QMUILinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.BaseViewHolder>() {
    // 使用密封类表示不同类型的显示项
    sealed class DisplayItem {
        data class YearHeader(val year: String) : DisplayItem()
        data class Comment(val comment: CommentItem) : DisplayItem()
        object NoMore : DisplayItem()
    }

    /**
     * The flattened rows that every adapter callback indexes by position; headers and the NoMore
     * row take positions just like comments.
     */
    private val displayItems = mutableListOf<DisplayItem>()
    /**
     * Read once when the adapter is built; comments from this year never get a header.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
    private val MAX_DISPLAY_IMAGES = 3 // 最多显示3张图片

    /**
     * Read by submitList to append the NoMore row and by NoMoreViewHolder.bind to show its text;
     * the explicit setter below does the same as assigning the field.
     */
    @JvmField var hasMoreData: Boolean = true
    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }

    private val VIEW_TYPE_COMMENT = 1
    /**
     * The three view type values 0, 1 and 2 must stay distinct, since getItemViewType and
     * onCreateViewHolder switch on them.
     */
    private var VIEW_TYPE_YEAR = 0
    private val VIEW_TYPE_NO_MORE = 2

    // 获取实际数据数量的方法
    fun getActualDataCount(): Int {
        // Headers and the NoMore row are skipped, so the rows Comment, Comment, YearHeader,
        // Comment, NoMore give 3.
        var count = 0
        for (item in displayItems) {
            if (item is DisplayItem.Comment) {
                count += 1  // 只计算Comment类型的项
            }
        }
        return count
    }

    // 根据是否为新数据提交决定是清空旧数据还是追加数据
    fun submitList(newItems: List<CommentItem>, clearPrevious: Boolean = false) {
        // Without clearing, new comments are appended after the existing rows, so paging keeps
        // earlier pages.
        if (clearPrevious) {
            displayItems.clear()
        }
        // A header is considered when the list is empty, when the last row is NoMore, or when the
        // year differs from the last comment already added. It is only added for years other than
        // currentYear. For example, with years current, current, earlier, earlier, the rows are C,
        // C, Header(earlier), C, C.
        newItems.forEach { comment ->
            // 添加年份标题逻辑
            if (displayItems.isEmpty() || displayItems.last() is DisplayItem.NoMore ||
                getLastCommentItem()?.year != comment.year
            ) {
                if (comment.year != currentYear) {
                    displayItems.add(DisplayItem.YearHeader(comment.year))
                }
            }
            displayItems.add(DisplayItem.Comment(comment))
        }
        // 添加无更多数据提示
        if (displayItems.lastOrNull() is DisplayItem.NoMore) {
            displayItems.removeAt(displayItems.size - 1)
        }
        if (!hasMoreData) {
            displayItems.add(DisplayItem.NoMore)
        }
        // Both branches redraw the whole list, with no item-range notifications.
        if (clearPrevious) {
            notifyDataSetChanged() // 重新加载第一页
        } else {
            notifyDataSetChanged()
        }
    }

    // 获取最后一个评论项
    private fun getLastCommentItem(): CommentItem? {
        // This scans all rows on every call, so each appended comment costs time that grows with
        // the list.
        return displayItems.filterIsInstance<DisplayItem.Comment>().lastOrNull()?.comment
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = displayItems[position]) {
            is DisplayItem.YearHeader -> VIEW_TYPE_YEAR
            is DisplayItem.Comment -> VIEW_TYPE_COMMENT
            is DisplayItem.NoMore -> VIEW_TYPE_NO_MORE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than year or no-more gets the comment layout.
        return if (viewType == VIEW_TYPE_YEAR) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_year_header, parent, false)
            YearViewHolder(view)
        } else if (viewType == VIEW_TYPE_NO_MORE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_no_more, parent, false)
            NoMoreViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_remark, parent, false)
            CommentViewHolder(view)
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast matches the holder, because the holder type was chosen from the same row's view
        // type.
        when (holder) {
            is YearViewHolder -> {
                val headerItem = displayItems[position] as DisplayItem.YearHeader
                holder.bind(headerItem.year)
            }
            is CommentViewHolder -> {
                val commentItem = displayItems[position] as DisplayItem.Comment
                holder.bind(commentItem.comment)
            }
            is NoMoreViewHolder -> holder.bind()
        }
    }



    override fun getItemCount(): Int = displayItems.size
    private fun getFromText(item:CommentItem):String{
        var text =""
        // Reviews without a storeId are product reviews. seniorPeopleSay == 1 switches the title
        // to 听友精评, and anonymousRelease equal to "0" appends the anonymous suffix. Reviews with a
        // storeId always read 门店评价, with the same suffix rule.
        text = if (item.storeId.isEmpty()) {
            var title = "产品短评"
            if (item.seniorPeopleSay != null){
                if (item.seniorPeopleSay == 1){
                    title = "听友精评"
                }
            }
            if (item.anonymousRelease.isNotEmpty()){
                if (item.anonymousRelease == "0"){
                    title += "（匿名）"
                }
            }
            title
        }else{
            if (item.anonymousRelease.isNotEmpty()){
                if (item.anonymousRelease == "0"){
                    "门店评价（匿名）"
                }else{
                    "门店评价"
                }
            }else{
                "门店评价"
            }
        }
        return text
    }

    inner class CommentViewHolder(view: View) : BaseViewHolder(view) {
        private val tvDate: TextView = view.findViewById(R.id.tv_date)
        private val tvTitle: TextView = view.findViewById(R.id.tv_name)
        private val tvModel: TextView = view.findViewById(R.id.tv_model)
        private val tvFrom: TextView = view.findViewById(R.id.tv_from)
        private val tvStatus: TextView = view.findViewById(R.id.tv_status)
        private val statusBg: QMUILinearLayout = view.findViewById(R.id.status_bg)
        private val tvContent: TextView = view.findViewById(R.id.tv_content)
        private val rvImages: RecyclerView = view.findViewById(R.id.rv_images)
        private val ratingBar:MaterialRatingBar = view.findViewById(R.id.ratingBar)
        private val ratingBar1:MaterialRatingBar = view.findViewById(R.id.ratingBar1)
        private val linearScore:LinearLayout = view.findViewById(R.id.linear_score)
        private val tvScore: TextView = view.findViewById(R.id.tv_technician_score)
        private val tvTotalScore: TextView = view.findViewById(R.id.tv_total_score)

        /**
         * Holders are recycled, so every view whose visibility depends on the item is set on every
         * branch. Otherwise a previous review's state would show through.
         */
        fun bind(item: CommentItem) {
            // 日期格式化（上下字体大小不同）
            tvDate.text = formatDateForDisplay(item.date)

            // 设置标题
            val titleText = if (item.storeId.isNotEmpty()) {
                // Store reviews show the store name and hide the model. Other reviews join brand,
                // series and level with no separator.
                tvModel.visibility = View.GONE
                item.storeName
            }else{
                tvModel.visibility = View.VISIBLE
                tvModel.text = item.modelName.toString()
                item.brandName + item.seriesName + item.levelName
            }
            tvTitle.text = titleText

            // 设置来源
            tvFrom.text = getFromText(item)


            // 设置内容
            tvContent.text = item.content
            // The score block is shown only for store reviews, but the ratings and score texts are
            // filled in either way.
            if (item.storeId.isEmpty()){
                linearScore.visibility = View.GONE
            }else{
                linearScore.visibility = View.VISIBLE
            }
            ratingBar.setRating(item.totalScore)
            ratingBar1.setRating(item.technicianScore)
            tvScore.text = "${item.technicianScore}"
            tvTotalScore.text = "${item.totalScore}"
            // 处理状态（seniorPeopleSay=1）
            when {
                // A status badge appears only when seniorPeopleSay is 1 and status is 0 or 2;
                // every other case hides it.
                item.seniorPeopleSay == 1-> {
                    if (item.status == 0) {
                        statusBg.visibility = View.VISIBLE
                        tvStatus.text = "审核中，仅作者可见"
                        statusBg.setBackgroundColor(Color.parseColor("#FFF5E6"))
                        tvStatus.setTextColor(Color.parseColor("#FF9840"))
                    } else if (item.status == 2){
                        statusBg.visibility = View.VISIBLE
                        tvStatus.text = "未精选·仅作者可见"
                        statusBg.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        tvStatus.setTextColor(Color.parseColor("#187FF5"))
                    }else {
                        statusBg.visibility = View.GONE
                    }
                }
                else -> statusBg.visibility = View.GONE
            }

            // 设置图片
            if (item.imageUrls.isNotEmpty()) {
                rvImages.visibility = View.VISIBLE
                setupImages(rvImages, item.imageUrls)

            } else {
                rvImages.visibility = View.GONE
            }
        }

            // 根据图片数量智能截取
        private fun setupImages(recyclerView: RecyclerView, urls: List<String>) {
            // Keeps the first MAX_DISPLAY_IMAGES URLs. For example, 5 URLs show 3 in 3 columns
            // with hiddenCount 2, so the last cell reads "+2". 2 URLs show 2 columns with no
            // overlay.
            val displayUrls = if (urls.size > MAX_DISPLAY_IMAGES) {
                urls.take(MAX_DISPLAY_IMAGES)
            } else {
                urls
            }

            // A new layout manager and adapter are attached on each bind, so the grid never keeps
            // the previous review's images.
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context,
                min(displayUrls.size, 3) // 根据图片数量动态调整列数
            )

            recyclerView.adapter = RemarkImageAdapter(
                showMoreIndicator = urls.size > MAX_DISPLAY_IMAGES
            ).apply {
                hiddenCount = urls.size - displayUrls.size
                submitList(displayUrls)
            }

        }


    }


    // 图片适配器
    class RemarkImageAdapter(
        private val showMoreIndicator: Boolean
    ) : RecyclerView.Adapter<RemarkImageAdapter.ImageViewHolder>() {
        private val items = mutableListOf<String>()
        /**
         * Read only when a cell binds, so it is set before submitList triggers drawing.
         */
        var hiddenCount = 0

        fun submitList(newItems: List<String>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_remark_image, parent, false)
            return ImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            Glide.with(holder.itemView)
                .load(items[position])
                .into(holder.imageView)

            // Only the last shown cell gets the dimmed overlay and the count of hidden images.
            // Every other cell resets both views, since cells are recycled.
            if (showMoreIndicator && position == (itemCount - 1)) {
                holder.overlay.visibility = View.VISIBLE
                holder.tvMore.visibility = View.VISIBLE
                holder.tvMore.text = "+${hiddenCount}"
            } else {
                holder.overlay.visibility = View.GONE
                holder.tvMore.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = items.size

        class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(R.id.iv_image)
            val overlay: QMUILinearLayout = view.findViewById(R.id.overlay)
            val tvMore: TextView = view.findViewById(R.id.tv_more)
        }
    }

    /**
     * Expects text in MM-dd form. Input that cannot be parsed throws and falls into the catch,
     * which shows the raw string without sizing.
     */
    private fun formatDateForDisplay(dateString: String): CharSequence {
        return try {
            // 解析日期字符串
            val date = SimpleDateFormat("MM-dd", Locale.getDefault()).parse(dateString) ?: Date()

            // 获取日和月
            val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
            val monthFormat = SimpleDateFormat("M", Locale.getDefault())

            // The parsed date has no real year, but only the day and month are printed. For
            // example, "03-07" gives day "07" and month "3".
            val day = dayFormat.format(date)
            val month = monthFormat.format(date)

            // 创建SpannableString
            val spannable = SpannableStringBuilder().apply {
                // 日字体（大）
                append(day)
                setSpan(AbsoluteSizeSpan(spToPx(16)), 0, day.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 分隔符
                append("/")

                // 月字体（小）
                val monthText = "${month}月"
                // This offset skips the day and the one-character "/" separator. For "07/3月", the
                // month span covers indices 3 to 5, and the separator keeps the default size.
                val start = day.length + 1
                val end = start + monthText.length
                append(monthText)
                setSpan(AbsoluteSizeSpan(spToPx(14)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            SpannedString(spannable)
        } catch (e: Exception) {
            e.printStackTrace()
            // 出错时返回原始日期文本
            val spannable = SpannableStringBuilder().apply {
                append(dateString)
            }
            SpannedString(spannable)
        }
    }

    // sp转px
    private fun spToPx(sp: Int): Int {
        // Multiplies by the system display density and truncates. For example, 16 at density 3.0
        // gives 48 px.
        return (sp * Resources.getSystem().displayMetrics.density).toInt()
    }

    inner class YearViewHolder(view: View) : BaseViewHolder(view) {
        private val tvYear: TextView = view.findViewById(R.id.tv_year)

        fun bind(year: String) {
            // The row is made visible and full width with wrapped height on every bind, so
            // recycled header views always show.
            tvYear.text = "$year" + "年"

            itemView.visibility = View.VISIBLE
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    inner class NoMoreViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The view is inflated without being attached to the parent, so rootView here is the
         * inflated row itself.
         */
        private val binding: ViewNoMoreBinding = ViewNoMoreBinding.bind(view.rootView)


        fun bind() {
            // 控制无更多数据提示的显示或隐藏
            binding.tx.visibility = if (!hasMoreData) View.VISIBLE else View.GONE
        }
    }

    /**
     * This is the common holder type, which lets one adapter return the year, comment and no-more
     * holders.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
