/*
 * Builds one scrolling list from two data sets: the activities in mActivityGoing and the
 * inspirations in mInspirationList. The list starts with an activity section (a title row and one
 * row per activity) only when there are activities, then a discovery title, the inspiration rows
 * and a closing footer. getItemCount and getItemViewType work out the row layout from the two list
 * sizes, and getItem maps each position back to its element. onBindViewHolder picks a bind method
 * by view type, and each bind method casts the item to the response type its section holds and
 * sets up the clicks that open other screens.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetActivityOnGoingResponse
import com.syvonor.hearing.response.GetInspirationListResponse
import com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ActivityDetailActivity
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ActivityListActivity
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import com.syvonor.hearing.util.time.TimeDifferenceCalculator
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemEnjoyCircleNowTitleBinding

class EnjoyCircleAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<EnjoyCircleAdapterBean>() {

    /**
     * Read on every count, type and item lookup, so replacing it only shows after the adapter is
     * told to refresh.
     */
    var mInspirationList: List<EnjoyCircleAdapterBean> = listOf()
    @JvmField var hasMore = true
    /**
     * Only stores the flag; the footer row reads it the next time it is bound.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    var mActivityGoing: List<EnjoyCircleAdapterBean> = listOf()

    // 我正在参与的活动 标题
    private val TOP_TITLE = 1

    // 我正在参与的活动 内容
    private val TOP_CONTENT = 2

    // 我正在参与的活动 一个也没有，请前往
    private val TOP_NO_CONTENT = 3

    // 发现 一项
    private val BOTTOM_CONTENT = 4

    // 发现 标题
    private val BOTTOM_TITLE = 5

    // 没有更多
    private val NO_DATA = 6

    /**
     * Placeholder returned by getItem for title and footer rows, which carry no data.
     */
    private val blankData = object : EnjoyCircleAdapterBean {}

    /**
     * 11dp converted to pixels once, when the adapter is built, and used as the bottom margin of
     * the card rows.
     */
    private val padding = mContext.dpToPx(11)

    /**
     * The view type is worked out again from the position, so it matches the layout chosen in
     * getItemLayoutId.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        when (getItemViewType(position)) {
            TOP_TITLE -> {
                bindTopView(holder)
            }

            TOP_CONTENT -> {
                bindTopContentView(holder, position)
            }

            TOP_NO_CONTENT -> {
                bindNoContentView(holder)
            }

            BOTTOM_TITLE -> {
                bindBottomTitleView()
            }

            BOTTOM_CONTENT -> {
                bindBottomContentView(holder, position)
            }

            NO_DATA -> {
                bindNoMoreView(holder)
            }
        }
    }


    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            TOP_TITLE -> {
                R.layout.item_enjoy_circle_now_title
            }

            TOP_CONTENT -> {
                R.layout.item_enjoy_circle_now
            }

            TOP_NO_CONTENT -> {
                R.layout.item_enjoy_goto
            }

            BOTTOM_TITLE -> {
                R.layout.item_enjoy_title
            }

            BOTTOM_CONTENT -> {
                R.layout.item_enjoy_normal
            }

            NO_DATA -> {
                R.layout.view_no_more
            }

            else -> {
                // Unknown types fall back to the activity title layout.
                R.layout.item_enjoy_circle_now_title
            }
        }
    }


    private fun bindNoMoreView(holder: CommonHolder) {
        // The footer is in the list even while more pages may come; its text shows only once
        // hasMore is false.
        holder.getText(R.id.tx).visibility =
            if (hasMore) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }


    private fun bindBottomContentView(holder: CommonHolder, position: Int) {
        // The cast holds because getItem returns mInspirationList elements for BOTTOM_CONTENT
        // rows.
        val typeData = getItem(position) as GetInspirationListResponse
        // A null image, title or introduction skips its setter, and the view keeps whatever it
        // showed before.
        typeData.imageUrl?.let {
            holder.getImage(R.id.img).showImage(it)
        }
        typeData.title?.let {
            holder.getText(R.id.tx_title).text = it
        }
        typeData.introduce?.let {
            holder.getText(R.id.tx_content).text = it
        }
        setOnGlobalSingleClickListener(holder.getView<View>(R.id.mbtn)) {
            // The button opens the publish screen with the fixed argument 2, the inspiration id as
            // a string and its title.
            HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                2,
                typeData.id.toString(),
                typeData.title
            )
        }
        //设置ItemView底部间距
        (holder.getView(R.id.con_root) as ConstraintLayout).let {
            (it.layoutParams as RecyclerView.LayoutParams).apply {
                bottomMargin = padding
            }.run {
                // The changed params are assigned back so the view lays itself out again with the
                // new margin.
                it.layoutParams = this
            }
            setOnGlobalSingleClickListener(it) {
                // The whole row opens the discussion detail. The id must be non-null by the time
                // the row is tapped.
                HearGroupDiscussDetailActivity.startHearGroupDiscussDetailActivity(
                    typeData.id!!.toString(),
                    typeData.title.orEmpty(),
                    1
                )
            }
        }
    }

    /**
     * The discovery title layout needs no data, so nothing is bound.
     */
    private fun bindBottomTitleView() {
    }

    private fun bindNoContentView(holder: CommonHolder) {
        (holder.getView(R.id.con_root) as ConstraintLayout).let {
            (it.layoutParams as RecyclerView.LayoutParams).apply {
                bottomMargin = padding
            }.run {
                it.layoutParams = this
            }
            setOnGlobalSingleClickListener(it) {
                ActivityListActivity.startActivityListActivity()
            }
        }
    }

    private fun bindTopContentView(holder: CommonHolder, position: Int) {
        (getItem(position) as GetActivityOnGoingResponse).let {
            //设置图片
            it.activityPromotionalImagesList?.let { list ->
                if (list.size > 0) {
                    // Only the first promotional image is shown; an empty list leaves the image
                    // untouched.
                    holder.getImage(R.id.img).showImage(list[0])
                }
            }
            //设置文字
            it.activityName?.let { name ->
                holder.getText(R.id.tx_title2).text = name
            }
            //设置活动地点
            it.activityLocation?.let { location ->
                holder.getText(R.id.tx_address).text = location
            }
            //设置活动XX ZXX XX:XX
            if (it.activityStartTime != null) {
                // Only the start date, weekday and start time of the result are shown.
                TimeDifferenceCalculator.formatActivityTimeInfo(
                    it.activityStartTime,
                    it.activityStartTime
                ).let { timeInfo ->
                    holder.getText(R.id.tx_time).text =
                        "${timeInfo.startDate} ${timeInfo.startWeekDay} ${timeInfo.startTime}"
                }
            }
            // The detail screen needs a non-null activityId when the card is tapped.
            setOnGlobalSingleClickListener(holder.getView<View>(R.id.con_now)) { _ ->
                ActivityDetailActivity.startActivityDetailActivity(it.activityId!!)
            }
        }
    }

    private fun bindTopView(holder: CommonHolder) {
        // View binding is attached to the recycled item view each time it is bound, to set the
        // fixed title.
        ItemEnjoyCircleNowTitleBinding.bind(holder.itemView).apply {
            txTitle.text = "我正在参与的活动"
        }
    }

    override fun getItemCount(): Int {
        // Two activities and three inspirations give 2 + 2 + 3 + 1 = 8 rows: activity title, two
        // activities, discovery title, three inspirations and the footer. With no activities, the
        // activity title is dropped: three inspirations give 3 + 2 = 5.
        return if (mActivityGoing.isEmpty()) mInspirationList.size + 2
        else mActivityGoing.size + 2 + mInspirationList.size + 1
    }

    /**
     * Example with two activities and eight rows: 0 is TOP_TITLE, 1 and 2 are TOP_CONTENT, 3 is
     * BOTTOM_TITLE, 4 to 6 are BOTTOM_CONTENT and 7 is NO_DATA. TOP_NO_CONTENT is never returned
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        //如果没有活动
        return if (mActivityGoing.isEmpty()) {
            if (position == 0) {
                //就显示发现标题
                BOTTOM_TITLE
            } else if (position == itemCount - 1) {
                // With both lists empty there are two rows, so position 1 is the footer.
                NO_DATA
            } else {
                BOTTOM_CONTENT
            }
        } else {
            //如果有活动
            if (position == 0) {
                //就显示活动标题
                TOP_TITLE
            } else if (position in 1..mActivityGoing.size) {
                //如果这个position在活动范围内
                //就显示活动列表
                TOP_CONTENT
            } else if (position == mActivityGoing.size + 1) {
                //如果这个position恰好在活动列表之后
                //就显示发现
                BOTTOM_TITLE
            } else if (position == itemCount - 1) {
                // The footer is checked after the discovery title. itemCount - 1 is always at
                // least mActivityGoing.size + 2, so the two never collide.
                NO_DATA
            } else {
                //都不符合，就显示灵感列表
                BOTTOM_CONTENT
            }
        }
    }

    override fun getItem(position: Int): EnjoyCircleAdapterBean {
        return when (getItemViewType(position)) {
            TOP_TITLE -> {
                blankData
            }

            TOP_CONTENT -> {
                // Position 1 is the first activity, because row 0 is the title.
                mActivityGoing[position - 1]
            }

            TOP_NO_CONTENT -> {
                blankData
            }

            BOTTOM_TITLE -> {
                blankData
            }

            BOTTOM_CONTENT -> {
                if (mActivityGoing.isEmpty()) {
                    // Only the discovery title comes before these rows, so position 1 maps to
                    // index 0.
                    mInspirationList[position - 1]
                } else {
                    // Skips the activity title, the activities and the discovery title. With two
                    // activities, position 4 maps to 4 - (2 + 2) = 0.
                    mInspirationList[position - (2 + mActivityGoing.size)]
                }
            }

            NO_DATA -> {
                blankData
            }

            else -> {
                blankData
            }
        }
    }

    //工具方法：ImageView 展示图片
    private fun ImageView.showImage(imageUrl: String) {
        //加载图片到 ImageView
        Glide.with(mContext) // 上下文
            .load(imageUrl)
            .transform(
                RoundedCorners(
                    mContext.dpToPx(
                        3
                    )
                )
            ) // 圆角
            .into(this)
    }

}
