/*
 * Binds a post feed whose position 0 is a header of tappable categories and whose later positions
 * are posts drawn in one of three layouts. getItemViewType picks each post's layout from its
 * showPictureType, getItemLayoutId maps that type to a layout resource, and onBindViewHolder
 * routes to the matching bind method. The header's state lives in typeData, currentSelectType and
 * isExpend, which outlast any single bind, and setTypeData must fill typeData before the header
 * shows any categories. Category taps go to HearCareAdapterInterface, and taps on a post pass its
 * id to HearGroupPostDetailActivity.startHearGroupPostDetailActivity.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetTopicClassListResponse
import com.syvonor.hearing.response.HotPostListDetail
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemHearCircleMoreChildBinding
import uni.UNIBC9BF5E.databinding.ItemHearCircleTypeChildBinding

class HearCareAdapter(
    private val mContext: Context,
    private val mInterface: HearCareAdapterInterface,
) : BaseRecyclerAdapter<HotPostListDetail>() {
    /**
     * Index into typeData of the highlighted category, not a category id; 0 is the fixed entry
     * that setTypeData prepends.
     */
    private var currentSelectType: Int = 0
    /**
     * Whether the header shows every row of categories or only the first; the header's arrow
     * toggles it.
     */
    private var isExpend = false
    /**
     * View type codes returned by getItemViewType and mapped to layouts in getItemLayoutId; they
     * only need to be distinct.
     */
    private val CircleType = 1
    private val RightImgType = 2
    private val OneBigImgType = 3
    private val MoreImgType = 4
    private var typeData = mutableListOf<GetTopicClassListResponse>()

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == CircleType) {
            bindTypeView(holder, position)
        } else if (type == RightImgType) {
            bindRightView(holder, position)
        } else if (type == OneBigImgType) {
            bindBigView(holder, position)
        } else if (type == MoreImgType) {
            bindMoreView(holder, position)
        }
    }

    /**
     * Binds the header row: the arrow icon follows isExpend, and showTypeData fills the category
     * container.
     */
    private fun bindTypeView(holder: CommonHolder, position: Int) {
        val imgmore = holder.getImage(R.id.img_more)
        val imgRes = if (!isExpend) {
            R.drawable.ico_more5
        } else {
            R.drawable.ico_up
        }
        imgmore.setImageResource(imgRes)
        // Flipping the flag and rebinding position 0 redraws both the arrow and the category rows.
        imgmore.setOnGlobalSingleClickListener {
            isExpend = !isExpend
            notifyItemChanged(0)
        }
        val linearLayoutCompat = holder.getView(R.id.ll_com) as LinearLayoutCompat
        showTypeData(linearLayoutCompat)
    }

    /**
     * Each row inflated from ItemHearCircleTypeChildBinding holds four category cells, so rows
     * start at typeData indices 0, 4, 8 and so on. The container belongs to a recycled holder, so
     * rows left from an earlier bind are reused or trimmed rather than assumed absent.
     */
    private fun showTypeData(linearLayoutCompat: LinearLayoutCompat) {
        if (!isExpend) {
            if (linearLayoutCompat.childCount > 1) {
                // Collapsed: keep only the first row of categories
                for (i in linearLayoutCompat.childCount - 1 downTo 1) {
                    linearLayoutCompat.removeViewAt(i)
                }
                // The kept row is refilled from index 0 so its cells reflect the current list and
                // selection.
                if (linearLayoutCompat[0] is LinearLayoutCompat) {
                    showTypeDetailData(linearLayoutCompat[0] as LinearLayoutCompat, 0)
                }
            } else {
                // A single row left from a previous bind is refilled; with no rows yet, a fresh
                // first row is inflated.
                if (linearLayoutCompat.childCount == 1) {
                    if (linearLayoutCompat[0] is LinearLayoutCompat) {
                        val firstChild = linearLayoutCompat[0] as LinearLayoutCompat
                        showTypeDetailData(firstChild, 0)
                    }
                } else {
                    linearLayoutCompat.removeAllViews()
                    val typeRow =
                        ItemHearCircleTypeChildBinding.inflate(LayoutInflater.from(mContext))
                    val firstChild = typeRow.root
                    showTypeDetailData(firstChild, 0)
                    linearLayoutCompat.addView(typeRow.root)
                }
            }
        } else {
            // Expanded state rebuilds from scratch with one row per four categories; for 10
            // categories i takes 0, 4 and 8, giving three rows, and the last row shows two cells.
            linearLayoutCompat.removeAllViews()
            for (i in 0 until typeData.count() step 4) {
                val typeRow =
                    ItemHearCircleTypeChildBinding.inflate(LayoutInflater.from(mContext))
                val childRoot = typeRow.root
                showTypeDetailData(childRoot, i)
                linearLayoutCompat.addView(typeRow.root)
            }
        }
    }

    /**
     * Fills the four cells of one row with typeData[starIndext] through typeData[starIndext + 3];
     * the row layout must hold at least four TextView children, in order.
     */
    private fun showTypeDetailData(lChild: LinearLayoutCompat, starIndext: Int) {
        for (i in 0 until 4) {
            val v = lChild[i] as TextView
            val nextIndext = i + starIndext
            if (nextIndext < typeData.size) {
                val typeData = typeData[nextIndext]
                setRadioCorner(v, dpToPx(mContext, 5).toFloat())
                v.text = typeData.cateName
                // Only the entry at currentSelectType gets the darker color.
                if (nextIndext == currentSelectType) {
                    v.setTextColor(mContext.getColor(R.color.color_FF383838))
                } else {
                    v.setTextColor(mContext.getColor(R.color.color_ffb4b4b4))
                }
                v.visibility = View.VISIBLE
                v.tag = typeData
                v.setOnGlobalSingleClickListener {
                    val typeValue = it.tag as GetTopicClassListResponse
                    // Stores the selection index but does not rebind here, so the new color
                    // appears only once the header is bound again.
                    currentSelectType = nextIndext
                    mInterface.onClickType(typeValue)
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty cells' space, so a short last row
                // lines up with the full ones.
                v.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Lays out a post's media as rows of three thumbnails; 5 images give rows at i = 0 and 3, and
     * the second row hides its third cell.
     */
    private fun bindMoreView(holder: CommonHolder, position: Int) {
        val data = getItem(position)
        val txTitle = holder.getText(R.id.tx_title)
        txTitle.typeface = getTypeface(500)
        txTitle.text = data.title

        val txUserName = holder.getText(R.id.tx_user_name)
        txUserName.text = data.userInfo?.username ?: ""
        val images = data.media
        val llImg = holder.getView(R.id.ll_img) as LinearLayoutCompat
        // Rows added for the previous item bound to this recycled holder are cleared before new
        // ones are added.
        llImg.removeAllViews()
        if (images != null && images.size != 0) {
            for (i in images.indices step 3) {
                val childView =
                    ItemHearCircleMoreChildBinding.inflate(LayoutInflater.from(mContext))
                for (j in 0 until 3) {
                    val qimg = listOf(childView.qimg1, childView.qimg2, childView.qimg3)[j]
                    if (j + i < images.size) {
                        qimg.scaleType = ImageView.ScaleType.CENTER_CROP
                        qimg.visibility = View.VISIBLE
                        val img = images[i + j]
                        showImage(img, qimg)
                        qimg.setOnGlobalSingleClickListener {

                        }
                    } else {
                        qimg.visibility = View.INVISIBLE
                    }
                }
                llImg.addView(childView.root)
            }

        }
        val childRoot = holder.getView<View>(R.id.child_root)
        childRoot.setOnGlobalSingleClickListener {
            // The post must carry an id; the !! operator throws when it is null.
            showArticalDetail(data.id!!)
        }
    }

    /**
     * Shows only the first media entry, in the large image slot; with null or empty media the slot
     * is GONE, so the row collapses.
     */
    private fun bindBigView(holder: CommonHolder, position: Int) {
        val data = getItem(position)
        val txTitle = holder.getText(R.id.tx_title)
        txTitle.typeface = getTypeface(500)
        txTitle.text = data.title

        val imgBig = holder.getImage(R.id.img_big)
        setRadioCorner(imgBig, dpToPx(imgBig.context, 2).toFloat())
        val images = data.media
        if (images != null) {
            if (images.isNotEmpty()) {
                imgBig.visibility = View.VISIBLE
                imgBig.scaleType = ImageView.ScaleType.CENTER_CROP
                showImage(images[0], imgBig)
                imgBig.setOnGlobalSingleClickListener {

                }
            } else {
                imgBig.visibility = View.GONE
            }
        } else {
            imgBig.visibility = View.GONE
        }

        val txUserName = holder.getText(R.id.tx_user_name)
        txUserName.text = data.userInfo?.username ?: ""

        val childRoot = holder.getView<View>(R.id.child_root)
        childRoot.setOnGlobalSingleClickListener {
            showArticalDetail(data.id!!)
        }
    }

    /**
     * Works like bindBigView but puts the first media entry in the side image slot; this is also
     * the fallback layout for unknown showPictureType values.
     */
    private fun bindRightView(holder: CommonHolder, position: Int) {
        val data = getItem(position)
        val txTitle = holder.getText(R.id.tx_title)
        txTitle.typeface = getTypeface(500)
        txTitle.text = data.title

        val imgBig = holder.getImage(R.id.img_right)
        val images = data.media
        if (images != null) {
            if (images.isNotEmpty()) {
                setRadioCorner(imgBig, dpToPx(imgBig.context, 2).toFloat())
                imgBig.scaleType = ImageView.ScaleType.CENTER_CROP
                imgBig.visibility = View.VISIBLE
                showImage(images[0], imgBig)
                imgBig.setOnGlobalSingleClickListener {

                }
            } else {
                imgBig.visibility = View.GONE
            }
        } else {
            imgBig.visibility = View.GONE
        }

        val txUserName = holder.getText(R.id.tx_user_name)
        txUserName.text = data.userInfo?.username ?: ""

        val childRoot = holder.getView<View>(R.id.child_root)
        childRoot.setOnGlobalSingleClickListener {
            showArticalDetail(data.id!!)
        }
    }


    /**
     * Loads the URL with Glide and rounds the corners by 2 dp.
     */
    private fun showImage(imgUrl: String, imgView: ImageView) {
        Glide.with(mContext).load(imgUrl)
            .transform(RoundedCorners(dpToPx(mContext, 2))).into(imgView)
    }

    private fun showArticalDetail(postId: Int) {
        HearGroupPostDetailActivity.startHearGroupPostDetailActivity(postId, 2)
    }

    // One extra row at position 0 for the category header
    override fun getItemCount(): Int {
        return data.size + 1
    }

    /**
     * Position 0 has no post, so it gets an empty placeholder; every other position maps to
     * data[position - 1].
     */
    override fun getItem(position: Int): HotPostListDetail {
        return if (position == 0) {
            HotPostListDetail()
        } else {
            data[position - 1]
        }
    }

    /**
     * A showPictureType of 1 gives the big image and 2 the grid, while 0 or any other value gives
     * the side image.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return CircleType
        } else {
            val data = getItem(position)
            val type = data.showPictureType
            if (type == 0) {
                return RightImgType
            } else if (type == 1) {
                return OneBigImgType
            } else if (type == 2) {
                return MoreImgType
            } else {
                return RightImgType
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == CircleType) {
            R.layout.item_hear_circle_type
        } else if (viewType == RightImgType) {
            R.layout.item_hear_circle_right
        } else if (viewType == OneBigImgType) {
            R.layout.item_hear_circle_big
        } else if (viewType == MoreImgType) {
            R.layout.item_hear_circle_more
        } else {
            R.layout.item_hear_circle_right
        }
    }

    /**
     * Replaces the categories and keeps a fixed entry with id 0 at index 0 ahead of the server
     * list, so currentSelectType 0 selects it. The method does not notify, so the header updates
     * on its next bind.
     */
    fun setTypeData(result: List<GetTopicClassListResponse>) {
        typeData.clear()
        typeData.add(GetTopicClassListResponse(null, 0, "全部", 0))
        typeData.addAll(result)
    }
}
