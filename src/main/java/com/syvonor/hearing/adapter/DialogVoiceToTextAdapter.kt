/*
 * Binds a list of RecordContentBean rows of two kinds, picking the layout and binder by the bean's
 * itemType. Voice rows show the content in an editable field with an edit icon. Tapping the icon
 * flips the adapter-wide isShowEdit flag and enables or disables the field; when it is enabled,
 * the field also gets focus, the cursor and the soft keyboard. Text rows only display the content.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.RecordContentBean

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemDialogTextBinding
import uni.UNIBC9BF5E.databinding.ItemDialogVoiceBinding

//语音转文字弹窗的item适配器
class DialogVoiceToTextAdapter(
    data: MutableList<RecordContentBean>
) : BaseMultiItemQuickAdapter<RecordContentBean, BaseViewHolder>(data) {

    private var TYPE_NO_DATA = 0
    private val TYPE_VOICE = 1
    private val TYPE_TEXT = 2

    // 是否还有更多数据
    var hasMoreData: Boolean = true  // 默认有更多数据

    // 是否处于可编辑状态（控制编辑按钮的显示）
    public var isShowEdit: Boolean = true

    /**
     * Only item types 1 and 2 get layouts, and convert dispatches on these same two values.
     */
    init {
        addItemType(TYPE_VOICE, R.layout.item_dialog_voice)
        addItemType(TYPE_TEXT, R.layout.item_dialog_text)
    }

    override fun convert(holder: BaseViewHolder, item: RecordContentBean) {
        when (item.itemType) {
            TYPE_VOICE -> bindVoiceView(holder, item)
            TYPE_TEXT -> bindTextView(holder, item)
        }
    }

    /**
     * isShowEdit is one flag for the whole adapter, so a tap in any voice row changes what every
     * voice row shows when it is next bound.
     */
    private fun bindVoiceView(holder: BaseViewHolder, item: RecordContentBean) {

        val binding = ItemDialogVoiceBinding.bind(holder.itemView)
        // Null content leaves whatever text the recycled view already holds.
        item.content?.let { binding.txContent.setText(it) }
        binding.imgEdit.apply {
            visibility = if (isShowEdit) View.VISIBLE else View.GONE
            setOnGlobalSingleClickListener {
                isShowEdit = !isShowEdit
                binding.txContent.isEnabled = isShowEdit
                if (isShowEdit) {
                    binding.txContent.apply {
                        // 请求获得焦点
                        requestFocus()
                        // 将光标移动到文本末尾
                        setSelection(text?.length ?: 0)
                        // 显示软键盘
                        val inputMethodManager = binding.imgEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(binding.txContent, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }

        }

    }

    private fun bindTextView(holder: BaseViewHolder, item: RecordContentBean) {
        val binding = ItemDialogTextBinding.bind(holder.itemView)
        // When content is null the method returns before assigning, so the view keeps its previous
        // text.
        binding.txContent.text = item?.content ?: return
    }

}
