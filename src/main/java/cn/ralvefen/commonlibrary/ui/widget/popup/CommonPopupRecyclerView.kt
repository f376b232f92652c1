/*
 * Shows a list of items in a dropdown popup window and tracks one selected position. Subclasses
 * supply the content layout, the item layout, the lookup of the RecyclerView inside that layout,
 * and the binding of each row. Binding passes each row the current selection and a converter that
 * turns an item into text. A custom converter is used when one is set, otherwise the item's
 * toString. selectItem is the single path that changes the selection: it refreshes every row and
 * reports the new and previous positions to the listener. With dimming turned on, showing the
 * popup lowers the host Activity window's alpha and dismissing it restores full opacity.
 */
package cn.ralvefen.commonlibrary.ui.widget.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.ralvefen.commonlibrary.R
import com.syvonor.hearing.base.BaseRecyclerAdapter

abstract class CommonPopupRecyclerView<T>(
    private val mContext: Context
) : PopupWindow(mContext) {

    /**
     * Computed during construction by calling the overridable getDefaultMargin, so an override
     * runs before any subclass field is set. It is used as the vertical offset in the one-argument
     * showAsDropDown.
     */
    private var mDefaultMargin: Int = getDefaultMargin()
    private var mDimmerBackground: Boolean = false
    private var mItemConverter: StringItemConverter =
        StringItemConverter()
    private var mCustomConverter: ItemConverter<T>? = null
    private var mOnSelectItemListener: OnSelectItemListener<T>? = null

    /**
     * Index of the selected row, or -1 for no selection. Only selectItem assigns it.
     */
    protected var mCurrent: Int = -1

    val mAdapter: BaseRecyclerAdapter<T> = object : BaseRecyclerAdapter<T>() {
        override fun onBindViewHolder(holder: CommonHolder, position: Int) {
            val item = getItem(position)
            // Every row receives the current selection index, so the subclass can mark the
            // matching row when it binds.
            inflateItem(holder, item, position, mCurrent, mItemConverter)
        }

        override fun getItemLayoutId(viewType: Int): Int {
            return this@CommonPopupRecyclerView.getItemLayoutId()
        }
    }

    private val mRecyclerView: RecyclerView

    init {
        // Inflated with no parent, so layout params on the root view are not applied from a
        // parent.
        val contentView = LayoutInflater.from(mContext).inflate(getContentViewLayout(), null)

        mRecyclerView = findRecyclerView(contentView)
        // The RecyclerView needs a layout manager before it will lay out any rows; this one gives
        // a vertical list.
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = mAdapter

        setContentView(contentView)
        // 动画样式
        setAnimationStyle(R.style.PopupStyle)
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置弹窗高度
        height = mContext.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_420dp)

        update()
    }

    abstract fun findRecyclerView(contentView: View): RecyclerView

    @LayoutRes
    abstract fun getContentViewLayout(): Int

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    abstract fun inflateItem(
        holder: BaseRecyclerAdapter.CommonHolder,
        item: T,
        position: Int,
        selected: Int,
        itemConverter: StringItemConverter
    )

    open fun getDefaultMargin(): Int {
        // Returns one dp in pixels.
        return getDimen(1)
    }

    private fun getDimen(dp: Int): Int {
        // Converts dp to pixels and truncates toward zero. For example, 1dp is 2px at density 2.0
        // and 1px at density 1.5.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            mContext.resources.displayMetrics
        ).toInt()
    }

    fun setItemConverter(itemConverter: ItemConverter<T>?) {
        // A null argument is ignored, so once a custom converter is set it cannot be cleared here.
        if (itemConverter != null) {
            this.mCustomConverter = itemConverter
        }
    }

    fun setOnSelectItemListener(listener: OnSelectItemListener<T>?) {
        this.mOnSelectItemListener = listener
        // Rows react to clicks only after this is called, because this is where the click handler
        // is attached.
        mAdapter.setOnItemClickListener { _, _, position -> selectItem(position) }
    }

    fun selectItem(position: Int) {
        val prevPosition = mCurrent
        var result: String? = null
        var item: T? = null

        // An out-of-range position clears the selection. For example, selectItem(5) with three
        // items sets mCurrent to -1, and the listener receives a null item and null text.
        if (position >= 0 && position < mAdapter.itemCount) {
            mCurrent = position
            item = mAdapter.getItem(position)
            result = this.mItemConverter.convert(item, position)
        } else {
            mCurrent = -1
        }

        // Refreshes all rows so both the old and the new selected row are rebound.
        mAdapter.notifyDataSetChanged()

        mOnSelectItemListener?.onSelectItem(this, item, result, mCurrent, prevPosition)
    }

    fun getCurrentIndex(): Int {
        return mCurrent
    }

    /**
     * 设置宽度和Anchor一样
     */
    fun setWidthEquals(view: View) {
        // Posted so the anchor's width is read after it has been laid out; before layout it can be
        // 0.
        view.post {
            width = view.width
            update()
        }
    }

    fun setDimmerBackground(dimmerBackground: Boolean) {
        this.mDimmerBackground = dimmerBackground
    }

    fun setData(items: List<T>?) {
        mAdapter.setNewData(items)
    }

    fun setData(items: List<T>?, selectIndex: Int) {
        setData(items)
        selectItem(selectIndex)
    }

    fun setData(items: Array<T>?) {
        mAdapter.setNewData(items?.toMutableList())
    }

    fun setData(items: Array<T>?, selectIndex: Int) {
        setData(items)
        selectItem(selectIndex)
    }

    override fun showAsDropDown(anchor: View) {
        // On the platform, the three-argument overload delegates to the four-argument one, so the
        // override below and its dimming still run.
        super.showAsDropDown(anchor, 0, mDefaultMargin)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        if (mDimmerBackground) {
            setBackground(true)
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (mDimmerBackground) {
            setBackground(true)
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (mDimmerBackground) {
            setBackground(false)
        }
    }

    /**
     * 延迟消失
     */
    fun delayDismiss(delay: Long) {
        mRecyclerView.postDelayed({ dismiss() }, delay)
    }

    private fun setBackground(dimmerBackground: Boolean) {
        // Dimming throws a ClassCastException unless the popup was created with an Activity
        // context.
        val window = (mContext as Activity).window
        val layoutParams = window.attributes
        layoutParams.alpha = if (dimmerBackground) {
            0.8f
        } else {
            1.0f
        }
        window.attributes = layoutParams
    }

    interface ItemConverter<T> {
        fun convert(item: T?, position: Int): String?
    }

    interface OnSelectItemListener<T> {
        fun onSelectItem(
            popup: CommonPopupRecyclerView<T>,
            item: T?,
            itemStr: String?,
            position: Int,
            prevPosition: Int
        )
    }

    inner class StringItemConverter : ItemConverter<T> {
        override fun convert(item: T?, position: Int): String? {
            val custom = mCustomConverter
            // Receives a null item from selectItem only on an out-of-range position, and that
            // branch never calls convert, so toString is always applied to a real item.
            return if (custom != null) custom.convert(item, position) else item.toString()
        }
    }


}
