/*
 * Turns a paged list of posts into RecyclerView rows: a post row for each post, a year header row
 * where the year changes, and one trailing footer. submitList appends or replaces posts and
 * rebuilds the parallel rows list, which getItemViewType and onBindViewHolder index by adapter
 * position. The footer sits at itemCount - 1 and is never looked up in rows. Post rows format the
 * create time into a styled day/month label, color #tags in the content, and hand image URLs to a
 * nested PublishImageAdapter grid. Row clicks go to onItemClick of the listener set by
 * setOnItemClickListener.
 */
package com.syvonor.hearing.adapter

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ViewNoMoreBinding

/**
 * Converts sp to pixels with the system Resources display metrics rather than a context's, and
 * truncates the float result toward zero, so a result like 31.9 becomes 31.
 */
fun Int.spToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Same conversion as the extension, callable as a plain function; the JvmName keeps its JVM
 * signature apart from the extension, which would otherwise compile to the same static
 * spToPx(int).
 */
@JvmName("spToPxOf")
fun spToPx(sp: Int): Int = sp.spToPx()

/**
 * The adapter shows one row per post, a year header row before the first post of each year other
 * than currentYear, plus a footer that is always at the last position.
 */
class PublishAdapter(private val currentYear: String) : RecyclerView.Adapter<PublishAdapter.BaseViewHolder>() {
    // All posts received so far, in order; the year of its last element is what submitList
    // compares against when deciding on a new header.
    private val items = mutableListOf<PostItem>()
    // Each row's post and whether the row is that post's year header.
    private val rows = mutableListOf<Pair<PostItem, Boolean>>()
    private val VIEW_TYPE_POST = 1
    private val VIEW_TYPE_NO_MORE = 2
    private var VIEW_TYPE_YEAR = 0
    // Read only when the footer is bound; setting it does not notify the adapter, so the footer
    // changes only the next time it is rebound.
    var hasMoreData = true

    // Counts posts only, leaving out header rows and the footer.
    fun getActualDataCount(): Int = items.size

    // Only onItemClick is ever invoked, from a post row click; while this is null, clicks do
    // nothing.
    private var itemClickListener: OnItemClickListener? = null


    interface OnItemClickListener {
        fun onItemClick(item: PostItem)
        fun onTagClick(item: PostItem, tag: String)
        fun onTopicClick(item: PostItem, topicName: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    // When appending, the inserted range starts at the old row count. So 10 rows plus 5 new posts
    // of the same year notify positions 10..14, and the footer moves to 15.
    fun submitList(newItems: List<PostItem>, clearPrevious: Boolean = false) {
        // With clearPrevious both lists are emptied first, so originalSize is 0 and the whole list
        // is redrawn instead of a range being inserted.
        if (clearPrevious) {
            items.clear()
            rows.clear()
        }
        val originalSize = rows.size
        newItems.forEach {
            // The header check runs before items.add, so it compares against the previously added
            // post; for an empty items list lastOrNull is null, so the first post gets a header
            // unless it is of currentYear. With currentYear 2025, posts of 2025, 2024, 2024, 2023
            // give rows post, header, post, post, header, post.
            if (it.year != currentYear && it.year != items.lastOrNull()?.year) rows.add(it to true)
            rows.add(it to false)
            items.add(it)
        }

        when {
            clearPrevious -> notifyDataSetChanged()
            else -> notifyItemRangeInserted(originalSize, rows.size - originalSize)
        }
    }

    data class PostItem(
        val id: Int,
        val date: String,        // 展示用日期
        val location: String,
        val content: String,
        val imageUrls: List<String>,
        val isViolation: Boolean,
        val year: String,        // 年份，如 "2025"
        val topicName: String,   // 所属话题
        val topicId: Int,
        val createTime: String   // 原始创建时间，格式 yyyy-MM-dd HH:mm:ss
    )

    // The footer check comes first, so rows is never indexed at rows.size. A year header row comes
    // before a post whose year differs from the previous post's and is not currentYear.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 -> VIEW_TYPE_NO_MORE
            rows[position].second -> VIEW_TYPE_YEAR
            else -> VIEW_TYPE_POST
        }
    }

    // Maps the types from getItemViewType to layouts; any type other than year or footer falls
    // through to a post row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_YEAR -> YearViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_year_header, parent, false)
            )

            VIEW_TYPE_NO_MORE -> NoMoreViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_no_more, parent, false)
            )

            else -> PostViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_publish, parent, false)
            )
        }
    }

    // Headers and posts read the post at the same position in rows; the footer holder takes no
    // data.
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is YearViewHolder -> holder.bind(rows[position].first)
            is PostViewHolder -> holder.bind(rows[position].first)
            is NoMoreViewHolder -> holder.bind()
        }
    }

    // One extra row for the footer, so an empty list still shows it at position 0.
    override fun getItemCount(): Int = rows.size + 1

    // Colors each #tag match; the match includes the following whitespace, so in "#news today" the
    // span covers indexes 0 to 6, the tag plus its space. A # not followed by at least one
    // character other than # or whitespace starts no match.
    private fun processContentWithTags(content: String, item: PostItem): SpannableStringBuilder {
        val builder = SpannableStringBuilder(content)

        // 用户自定义#标签
        val regex = "#([^#\\s]+)(\\s|$)".toRegex()
        val matches = regex.findAll(content)

        matches.forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#476BAD")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        return builder
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Views are looked up once per holder; bind sets the state of each of them, so a recycled
    // holder keeps nothing from its previous post.
    inner class PostViewHolder(view: View) : BaseViewHolder(view) {
        private val tvDate: TextView = view.findViewById(R.id.tv_date)
        private val tvLocation: TextView = view.findViewById(R.id.tv_location)
        private val linearContent: LinearLayout = view.findViewById(R.id.linear_content)
        private val ivInvisible: ImageView = view.findViewById(R.id.img_invisible)
        private val tvContent: TextView = view.findViewById(R.id.tv_content)
        private val linearWarning: LinearLayout = view.findViewById(R.id.linear_warning)
        private val rvImages: RecyclerView = view.findViewById(R.id.rv_images)
        private val tvAction: TextView = view.findViewById(R.id.tv_action)

        fun bind(item: PostItem) {
            tvDate.text = formatDateForDisplay(item.createTime)
            //  隐藏发布地
            tvLocation.visibility = if (item.location.isEmpty()) View.GONE else View.VISIBLE
            tvLocation.text = item.location
            //  隐藏文本内容
            tvContent.visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE
            tvContent.text = processContentWithTags(item.content, item)
            //  违规时隐藏话题
            tvAction.visibility = if (item.isViolation) View.GONE else View.VISIBLE
            tvAction.text = item.topicName

            itemView.setOnClickListener {
                itemClickListener?.onItemClick(item)
            }


            // The warning bar and the no-image marker both follow isViolation; when there are
            // images, the marker is drawn by PublishImageAdapter on the last image instead.
            linearWarning.visibility = if (item.isViolation) View.VISIBLE else View.GONE
            // 无图片且违规时显示不可见标记
            ivInvisible.visibility =
                if (item.imageUrls.isEmpty() &&
                    item.isViolation
                ) View.VISIBLE else View.GONE

            if (item.imageUrls.isNotEmpty()) {
                linearContent.setBackgroundColor(Color.TRANSPARENT)
                rvImages.visibility = View.VISIBLE
                setupImageGrid(item.imageUrls, item.isViolation)
            } else {
                // 无图片时显示灰色背景
                linearContent.setBackgroundColor(Color.parseColor("#F0F0F0"))
                rvImages.visibility = View.GONE  // 无图片不显示RecyclerView
            }

        }


        /**
         * Parses createTime as yyyy-MM-dd HH:mm:ss and builds a two-size label: "2024-03-07
         * 09:15:00" gives "07/3月", with 07 at 16sp over indexes 0 to 2, the slash unstyled at 2,
         * and 3月 at 14sp over 3 to 5. A null parse result falls back to the current time; a thrown
         * error falls to the catch.
         */
        private fun formatDateForDisplay(dateString: String): CharSequence {
            return try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = inputFormat.parse(dateString) ?: Date()

                val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
                val monthFormat = SimpleDateFormat("M", Locale.getDefault())

                val day = dayFormat.format(date)
                val month = monthFormat.format(date)


                SpannedString(SpannableStringBuilder().apply {
                    // 日
                    append(day)
                    setSpan(
                        AbsoluteSizeSpan(16.spToPx()),
                        0,
                        day.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // /
                    append("/")
                    // 月
                    val monthText = "${month}月"
                    append(monthText)
                    setSpan(
                        AbsoluteSizeSpan(14.spToPx()),
                        day.length + 1,
                        day.length + 1 + monthText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            } catch (e: Exception) {
                Log.w("PublishAdapter", "Unparseable create time: $dateString", e)
                // Text that cannot be parsed is shown as given, without styling.
                SpannedString(dateString)
            }
        }

        /**
         * Each bind builds a new layout manager and image adapter for the row; four images use 2
         * columns for a 2 by 2 block, any other count uses 3 columns.
         */
        private fun setupImageGrid(imageUrls: List<String>, isViolation: Boolean) {
            rvImages.layoutManager = when (imageUrls.size) {
                4 -> GridLayoutManager(rvImages.context, 2)  // 4张图2行每行2个
                else -> GridLayoutManager(rvImages.context, 3)  // 其他情况每行3个
            }
            val adapter = PublishImageAdapter()
            adapter.submitList(imageUrls, isViolation)
            rvImages.adapter = adapter
        }
    }

    // The message is hidden while hasMoreData is true and shown once it is false.
    inner class NoMoreViewHolder(view: View) : BaseViewHolder(view) {
        private val binding = ViewNoMoreBinding.bind(view.rootView)
        fun bind() {
            binding.tx.apply {
                visibility = if (hasMoreData) View.GONE else View.VISIBLE
            }
            Log.d("PublishAdapter", "hasMoreData:${hasMoreData}")
        }
    }

    // 年份头视图
    inner class YearViewHolder(view: View) : BaseViewHolder(view) {
        private val tvYear: TextView = view.findViewById(R.id.tv_year)
        fun bind(item: PostItem) {
            // A currentYear header is hidden and given zero size; other years restore full width
            // and wrapped height, since a recycled holder may still carry the zero-size params
            // from an earlier bind.
            if (item.year == currentYear) {
                // 如果是本年度就完全隐藏
                itemView.visibility = View.GONE
                itemView.layoutParams =
                    RecyclerView.LayoutParams(0, 0) // 完全释放占用的空间
            } else {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                tvYear.text = "${item.year}年"
            }
        }
    }
}
