/*
 * Lists devices plus one extra trailing slot for adding a device, and keeps a set of selected
 * devices that the owner fills by name and trims through the delete methods. changeState turns on
 * an edit mode that shows the add slot and enables taps. In that mode, tapping a device reports
 * onClick(true, item) and toggles its selection, and tapping the add slot reports onClick(false,
 * null). Each row shows its selection through the stroke colour of its background.
 */
package com.syvonor.hearing.adapter

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syvonor.hearing.base.BaseRecyclerAdapter

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.bean.DeviceMyBean
import com.syvonor.hearing.response.AllDeviceItem

import uni.UNIBC9BF5E.R

class DeviceManagerAdapter(private val onClick: (Boolean, AllDeviceItem?) -> Unit) :
    BaseRecyclerAdapter<AllDeviceItem>() {
    /**
     * Edit-mode flag: it controls whether the add slot is visible and whether device taps do
     * anything.
     */
    private var isShowAdd = false
    /**
     * Holds items from mData, found by deviceName, so that rows can be checked with contains()
     * while binding.
     */
    private val selectedItems = mutableSetOf<AllDeviceItem>()

    // 显示隐藏的
    fun changeState(state: Boolean) {
        isShowAdd = state
        // Only the add slot depends on the flag when drawn, so only the last position is
        // refreshed; rows already bound read the flag when tapped.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Adds the first mData item whose name matches each given device; earlier selections are kept
     * and names with no match are skipped.
     */
    fun setSelectDevices(devices: ArrayList<DeviceMyBean>) {
        devices.forEach { device ->
            var index = 0
            for (it in mData) {
                Log.d("DeviceManagerAdapter", "${index++}")
                if (it.deviceName == device.deviceName) {
                    selectedItems.add(it)
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the first selected item with this name, then redraws the first row with that name so
     * it loses its highlight.
     */
    fun delSelectDevice(name: String) {
        for (it in selectedItems) {
            if (it.deviceName == name) {
                selectedItems.remove(it)
                // Stopping right after remove() avoids continuing to iterate a set that was just
                // changed, which would throw a ConcurrentModificationException.
                break
            }
        }
        mData.forEachIndexed { index, it ->
            if (it.deviceName == name) {
                notifyItemChanged(index)
                // This return leaves delSelectDevice itself, not just the inline forEachIndexed
                // lambda, so only one row is refreshed.
                return
            }
        }
    }

    /**
     * The selection is removed by item equality, but the row to refresh is found by deviceName.
     */
    fun delSelectDevice(item: AllDeviceItem) {
        selectedItems.remove(item)
        mData.forEachIndexed { index, it ->
            if (it.deviceName == item.deviceName) {
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun addData(data: AllDeviceItem) {
        mData.add(data)
        // The new row goes at mData.size - 1, just before the add slot, which moves down to
        // mData.size.
        notifyItemInserted(mData.size - 1)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_device_manager
    }

    override fun getItemCount(): Int {
        // The extra slot is the add row; with three devices the count is 4 and position 3 is the
        // add row.
        return mData.size + 1
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        when (position) {
            itemCount - 1 -> bindAddView(holder)
            else -> bindNormalView(holder, position)
        }
    }

    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val txView = holder.getText(R.id.tx_view)
        val item = getItem(position)
        txView.text = item.deviceName
        // A view reused from the add slot may be hidden or on its flat colour, without the stroke.
        txView.visibility = View.VISIBLE
        txView.setBackgroundResource(R.drawable.shape_white_20)

        // Selected rows get the color_ffff9840 stroke and all other rows get color_fffffcfa.
        updateStrokeColor(txView, if (selectedItems.contains(item)) {
            R.color.color_ffff9840
        } else {
            R.color.color_fffffcfa
        })

        txView.setOnGlobalSingleClickListener {
            if (!isShowAdd) return@setOnGlobalSingleClickListener
            // The callback runs before the toggle, so it sees the selection as it was before the
            // tap.
            onClick(true, item)
            selectedItems.apply {
                if (contains(item)) remove(item) else add(item)
            }
            // Uses the position from bind time to redraw only this row.
            notifyItemChanged(position)
        }
    }

    // 处理描边颜色更新
    private fun updateStrokeColor(view: TextView, colorRes: Int) {
        (view.background?.mutate() as? GradientDrawable)?.apply {
            setStroke(
                view.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_13dp),
                ContextCompat.getColor(view.context, colorRes)
            )
        }
        view.invalidate()
    }

    private fun bindAddView(holder: CommonHolder) {
        val txView = holder.getText(R.id.tx_view)
        txView.apply {
            // INVISIBLE keeps the slot's space; when hidden, the text, background and listener are
            // not reset.
            visibility = if (isShowAdd) View.VISIBLE else View.INVISIBLE
            if (isShowAdd) {
                text = context.getString(R.string.add_device)
                setBackgroundColor(context.getColor(R.color.color_FFFFF4E6))
                setRadioCorner(
                    this,
                    context.resources.getDimension(cn.garnotia.commonsize.R.dimen.normal_14dp)
                )
                setOnGlobalSingleClickListener { onClick(false, null) }
            }
        }
    }
}
