/*
 * Shows a bottom-anchored multi-select list of Brand items and reports the checked ones when it
 * closes. Builder fills a Config, turning the pre-selected brands into one Boolean flag per item
 * by position, and build() hands that Config to a new fragment. onCreateDialog adds one checkbox
 * per item, and each checkbox writes its state back into the shared flag list. onDismiss then
 * filters the items by those flags and passes them to onResult, and showDialog picks a fragment
 * manager from the context before show.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.hearing.response.Brand
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogMulitSelectBinding
import uni.UNIBC9BF5E.databinding.ViewCheckboxBinding

class MutliSelectDialog : DialogFragment() {
    private lateinit var binding: DialogMulitSelectBinding
    /**
     * A fragment recreated by the system starts from this empty default, with no items and no
     * result callback, so it closes itself.
     */
    private var config = Config()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored copy has lost its items and onResult, so it closes.
        if (savedInstanceState != null) dismiss()
        val builder = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialogTheme)
        binding = DialogMulitSelectBinding.inflate(LayoutInflater.from(requireContext()))

        // 清除旧的选项
        binding.cbContainer.removeAllViews()

        // 动态添加多选项
        config.items.forEachIndexed { index, item ->
            val checkBox: CheckBox =
                ViewCheckboxBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                    .root

            checkBox.apply {
                id = View.generateViewId()
                text = item.name
                // getOrElse treats a missing flag as unchecked, so a flag list shorter than items
                // cannot throw here.
                isChecked = config.checkedItems.getOrElse(index) { false }
                setOnCheckedChangeListener { _, isChecked ->
                    if (index < config.checkedItems.size) {
                        config.checkedItems[index] = isChecked
                    }
                }
            }
            binding.cbContainer.addView(checkBox)
        }

        val dialog = builder.setTitle(config.title).setView(binding.root).create()


        DialogStyleUtils.setupBottomRoundDialog(
            dialog,
            R.drawable.dialog_bg49,
            dimAmount = 0f
        )
        // Back-press cancelling and outside-touch cancelling are set separately, and either way of
        // closing still ends in onDismiss.
        dialog.setCancelable(config.cancelable)
        dialog.setCanceledOnTouchOutside(config.cancelableOutside)
        // The window fills the screen width and is 40% of the screen height, e.g. 2400 px tall
        // gives (2400 * 0.4).toInt() = 960 px.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (resources.displayMetrics.heightPixels * 0.4).toInt()
        )

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every close, including a cancel, so the callback always gets the
        // selection as it stands; e.g. items [A, B, C] with flags [true, false, true] give [A, C].
        val result = config.items.filterIndexed { index, _ ->
            config.checkedItems.getOrElse(index) { false }
        }
        config.onResult?.invoke(result)
    }

    // 配置类
    private data class Config(
        var title: String = "",
        var items: List<Brand> = emptyList(),
        var checkedItems: MutableList<Boolean> = mutableListOf(),
        var cancelableOutside: Boolean = true,
        var cancelable: Boolean = true,
        var onResult: ((List<Brand>) -> Unit)? = null
    )

    // 构建器
    class Builder(private val context: android.content.Context) {
        /**
         * build() hands over this same Config object, so setters called on the Builder after
         * build() also change the built dialog.
         */
        private val config = Config()

        fun setTitle(title: String) = apply { config.title = title }
        fun setItems(items: List<Brand>, checkedItems: List<Brand> = emptyList()) = apply {
            config.items = items
            // 初始化选中状态
            val states = MutableList(items.size) { false }
            // indexOf matches by equals and checks only the first equal item; brands that are not
            // among items are ignored, e.g. items [A, B] with checked [B, X] give [false, true].
            checkedItems.forEach { brand ->
                val index = items.indexOf(brand)
                if (index != -1) {
                    states[index] = true
                }
            }
            config.checkedItems = states
        }

        fun setCancelableOutside(cancelable: Boolean) = apply {
            config.cancelableOutside = cancelable
        }

        fun setCancelable(cancelable: Boolean) = apply {
            config.cancelable = cancelable
        }

        fun setOnResult(action: ((List<Brand>) -> Unit)?) = apply {
            config.onResult = action
        }

        fun build(): MutliSelectDialog {
            return MutliSelectDialog().apply {
                this.config = this@Builder.config
            }
        }
    }

    // 简化显示
    fun showDialog(context: android.content.Context) {
        // Any context that matches neither branch throws IllegalStateException, and the dialog is
        // never shown.
        val fragmentManager = when (val host: Any = context) {
            is androidx.fragment.app.FragmentActivity -> host.supportFragmentManager
            is androidx.fragment.app.Fragment -> host.parentFragmentManager
            else -> throw IllegalStateException("Context must be FragmentActivity or Fragment")
        }
        show(fragmentManager, "multi_select_dialog")
    }

}
