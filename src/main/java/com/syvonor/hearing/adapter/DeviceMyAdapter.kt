/*
 * Shows the user's devices as named buttons with an image, and removes a device after a
 * confirmation dialog when the tap happens in edit mode. The row is removed from this adapter's
 * data first, and then onDelClick receives the device name so the owner can update its own copy.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.bean.DeviceMyBean
import com.syvonor.hearing.view.MaterialConfirmationDialog

import uni.UNIBC9BF5E.R

class DeviceMyAdapter(val onDelClick: (name: String) -> Unit) :
    BaseRecyclerAdapter<DeviceMyBean>() {


    /**
     * Read only inside the click listener, so changing it needs no rebind.
     */
    private var isShowAdd = false

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_my_devices
    }

    fun changeState(state: Boolean) {
        // No notify call is needed, because nothing drawn depends on the flag.
        isShowAdd = state
    }

    fun addDevice() {

    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val itemBean = getItem(position)

        val btnDel = holder.getView(R.id.btn_del) as AppCompatButton
        btnDel.text = itemBean.deviceName

        // Caps the button width at about eight characters of text.
        btnDel.maxEms = 8
        btnDel.setOnGlobalSingleClickListener {
            if (!isShowAdd) return@setOnGlobalSingleClickListener

            showDialog(holder.context) {
                // 绑定时的 position 在删除其他项后可能已失效，按数据查找当前下标
                val index = mData.indexOf(itemBean)
                if (index != -1) {
                    mData.removeAt(index)
                    this@DeviceMyAdapter.notifyItemRemoved(index)
                }
                // Runs even when the item was no longer in mData, so the owner is always told the
                // name.
                onDelClick(itemBean.deviceName)
            }
        }


        val imgView = holder.getView(R.id.img) as ImageView
        imgView.apply {
            setRadioCorner(
                this,
                imgView.resources.getDimension(cn.garnotia.commonsize.R.dimen.normal_17dp)
            )
        }

        val uri = itemBean.imageUri
        // Image priority: imageUri first, then deviceImage, and otherwise an empty view.
        if (uri != null) {
            // 如果 uri 存在，使用 Glide 加载
            Glide.with(imgView.context).load(uri).into(imgView)
        } else {
            // 如果 uri 为 null，再加载 deviceImage
            val deviceImage = itemBean.deviceImage
            if (deviceImage != null) {
                Glide.with(imgView.context).load(deviceImage).into(imgView)
            } else {
                // 两者都没有时清除旧图片并输出日志
                Glide.with(imgView.context).clear(imgView)
                imgView.setImageDrawable(null)
                Log.d(
                    "DeviceMyAdapter",
                    "设备：" + itemBean.deviceName + " 没有图片资源"
                )
            }
        }
    }

    /**
     * The negative button and a tap outside both close the dialog without calling okClick.
     */
    private fun showDialog(context: Context, okClick: () -> Unit) {
        val dialog =
            MaterialConfirmationDialog.Builder(context).setTitle("是否要删除此设备？")
                .setNegativeButton("取消") {}
                .setPositiveButton("确定") { okClick.invoke() }
                .setCancelableOutside(true)
                .build()


        dialog.showDialog(context)

    }
}
