/*
 * Feeds an ExpandableListView with two levels of rows. Each group row shows a series name from
 * `groupData`, and each child row shows a level name from `childrenData` at the same group index.
 * The selected group and child are two indices set from outside, and each bind compares them with
 * the row's position to pick the orange bold style or the normal style. Inflated rows keep their
 * view holder in the root view's tag, so a recycled `convertView` reuses its binding instead of
 * inflating again. The two arrow drawables are created on first use and then shared by every group
 * row.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.hearing.response.ChildGetBrandsRelatedInfoDetail
import com.syvonor.hearing.response.GetBrandsRelatedInfoDetail

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemProductBrandsChildBinding
import uni.UNIBC9BF5E.databinding.ItemProductBrandsGroupBinding

/**
 * `childrenData` must hold one list per group, in the same order as `groupData`, because child
 * lookups index it directly by group position.
 */
class ProductLeftExpendListAdapter(
    private val context: Context,
    private val groupData: List<GetBrandsRelatedInfoDetail>,
    private val childrenData: List<List<ChildGetBrandsRelatedInfoDetail>>,
) :
    BaseExpandableListAdapter() {

    /**
     * Stays null until the first collapsed group is bound, then one instance is reused for all
     * collapsed rows. Setting it back to null makes the next bind load it again.
     */
    var endDownDrawable: Drawable? = null
    var endEndDrawable: Drawable? = null
    /**
     * -1 matches no row position, so with these defaults every row draws unselected. The setters
     * below do not refresh the list, so the caller must trigger a redraw after changing them.
     */
    private var selectedGroup: Int = -1
    private var selectedChild: Int = -1
    fun getSelectGroup(): Int {
        return selectedGroup
    }

    fun setSelectedGroup(groupPosition: Int) {
        selectedGroup = groupPosition
    }

    fun setSelectedChild(childPosition: Int) {
        selectedChild = childPosition
    }


    override fun getGroupCount(): Int {
        return groupData.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws if `childrenData` has fewer lists than there are groups.
        return childrenData[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): GetBrandsRelatedInfoDetail {
        return groupData[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): ChildGetBrandsRelatedInfoDetail {
        return childrenData[groupPosition][childPosition]
    }

    /**
     * Ids are just positions. Child ids repeat across groups, which fits `hasStableIds` returning
     * false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * False because position-based ids would point at different data once the lists change.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var holder: GroupItemViewHolder
        val binding: ItemProductBrandsGroupBinding
        // Inflated with attachToRoot false so the list can attach the row itself, and the holder
        // goes into the tag for later reuse.
        if (convertView == null) {
            binding = ItemProductBrandsGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = GroupItemViewHolder(binding)
            binding.root.tag = holder
        } else {
            holder = convertView.tag as GroupItemViewHolder
            binding = holder.binding
        }
        // For example, with `selectedGroup` 2, a collapsed group 2 is drawn bold orange with the
        // down arrow, while group 1 in the same state is drawn normal grey.
        holder.bind(selectedGroup == groupPosition, isExpanded)
        binding.txTitle.text = getGroup(groupPosition).seriesName
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val holder: ChildItemViewHolder
        val binding: ItemProductBrandsChildBinding
        if (convertView == null) {
            binding = ItemProductBrandsChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ChildItemViewHolder(binding)
            binding.root.tag = holder
        } else {
            holder = convertView.tag as ChildItemViewHolder
            binding = holder.binding
        }
        // Both indices must match. With `selectedGroup` 0 and `selectedChild` 1, child 1 of group
        // 3 stays unhighlighted.
        holder.bind(selectedChild == childPosition && selectedGroup == groupPosition)
        binding.tx.text = getChild(groupPosition, childPosition).levelName
        return binding.root
    }


    /**
     * Returning true for every child lets the list pass child clicks to its child click listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class GroupItemViewHolder(val binding: ItemProductBrandsGroupBinding) {
        fun bind(isSelect: Boolean, isExpanded: Boolean) {
            binding.txTitle.apply {
                // An expanded group is always orange and bold whether or not it is selected, and
                // it shows `ico_more` instead of the down arrow.
                if (isExpanded) {
                    setTextColor(context.getColor(R.color.color_ffff9840))
                    typeface = Typeface.DEFAULT_BOLD
                    setEndDrawable(this)
                } else {
                    // A collapsed selected group keeps the bold orange selection style. Only
                    // unselected groups are reset to the normal style.
                    if (isSelect) {
                        setTextColor(context.getColor(R.color.color_ffff9840))
                        typeface = Typeface.DEFAULT_BOLD
                    } else {
                        setTextColor(context.getColor(R.color.color_FF383838))
                        typeface = Typeface.DEFAULT
                    }
                    setDownDrawable(this)
                }
            }
        }

        private fun setEndDrawable(textView: TextView) {
            if (endEndDrawable == null) {
                endEndDrawable = getEndDrawable(textView.context, R.drawable.ico_more)
            }
            // The same Drawable instance is placed on every expanded group's title.
            textView.setCompoundDrawables(null, null, endEndDrawable, null)
        }

        private fun setDownDrawable(textView: TextView) {
            if (endDownDrawable == null) {
                endDownDrawable = getEndDrawable(textView.context, R.drawable.ico_down)
            }
            textView.setCompoundDrawables(null, null, endDownDrawable, null)
        }
    }

    inner class ChildItemViewHolder(val binding: ItemProductBrandsChildBinding) {

        fun bind(isSelected: Boolean) {
            binding.tx.apply {
                if (isSelected) {
                    setTextColor(context.getColor(R.color.color_ffff9840))
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    setTextColor(context.getColor(R.color.color_FF383838))
                    typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
