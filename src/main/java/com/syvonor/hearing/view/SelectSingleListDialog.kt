/*
 * Shows a bottom dialog with one or two wheel pickers over string lists and reports the picked
 * strings through onConfirm. onCreate styles the dialog, inflates the binding, then initData fills
 * the wheels and initView wires both buttons. The second wheel is shown only when selectTwoList is
 * not empty, and in that case confirm passes null as the second value.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogSelectSingleListBinding

/**
 * 可以选择一项或两项的弹窗
 * @param context 上下文
 * @param selectList 第一列数据
 * @param selectTwoList 第二列数据
 * @param onConfirm 回调 第一列选择的内容  第二列选择的内容(可能为null)
 */
class SelectSingleListDialog(
    private val context: Context,
    private val selectList: List<String>,
    private val selectTwoList: List<String> = emptyList(),
    private val onConfirm: (String, String?) -> Unit,
) : Dialog(context) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSelectSingleListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置底部圆角对话框样式
        DialogStyleUtils.setupBottomRoundDialog(
            this,
            R.drawable.dialog_bg49,
            cancelable = false,
            canceledOnTouchOutside = false
        )
        binding = DialogSelectSingleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
    }


    private fun initData() {
        binding.wheelDatePickerDay.data = selectList
        // With an empty second list the second wheel keeps the visibility set by the layout and
        // gets no data.
        if (selectTwoList.isNotEmpty()) {
            binding.wheelDatePickerDay2.visibility = View.VISIBLE
            binding.wheelDatePickerDay2.data = selectTwoList
        }

    }

    private fun initView() {
        binding.btnCancel.setOnGlobalSingleClickListener {
            this.dismiss()
        }
        binding.btnConfirm.setOnGlobalSingleClickListener {
            // Guards the list index: with three items, position 3 logs an error and dismisses
            // without calling onConfirm.
            if (binding.wheelDatePickerDay.currentItemPosition >= selectList.size) {
                Log.e("SelectSingleListDialog", "The position of first view is out of data list")
                dismiss()
                return@setOnGlobalSingleClickListener
            }
            // Single-column mode never reads the second wheel, so its position cannot break the
            // result.
            if (selectTwoList.isEmpty()) {
                onConfirm(selectList[binding.wheelDatePickerDay.currentItemPosition], null)
                dismiss()
                return@setOnGlobalSingleClickListener
            }
            // Same bounds guard for the second list; failing it skips onConfirm entirely, even
            // though the first value was valid.
            if (binding.wheelDatePickerDay2.currentItemPosition >= selectTwoList.size) {
                Log.e("SelectSingleListDialog", "The position of second view is out of data list")
                dismiss()
                return@setOnGlobalSingleClickListener
            }
            onConfirm(
                selectList[binding.wheelDatePickerDay.currentItemPosition],
                selectTwoList[binding.wheelDatePickerDay2.currentItemPosition]
            )
            dismiss()
        }


    }
}
