/*
 * Shows a list of RecordContentBean items as read-only text rows, with one shared font size
 * applied to every row. convert picks a binder for each item: items whose type is "audioInput" get
 * a voice icon and an edit toggle, and all others get a text icon and no edit button.
 * chanageTextSize maps a level to a size and redraws the whole list only when the size actually
 * changes.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.RecordContentBean
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemHearRecordDetailBinding

/**
 * 听见记录详情列表
 */
class HearRecordDetailAdapter(data: MutableList<RecordContentBean>) :
    BaseQuickAdapter<RecordContentBean, BaseViewHolder>(R.layout.item_hear_record_detail, data) {

    // 字体大小
    private var textContentSize = 14.0f


    /**
     * Maps level 0, 1 and 2 to 14, 18 and 20; any other value falls back to 14, so calling with 5
     * while the size is 14 returns early with no redraw.
     */
    fun chanageTextSize(type: Int){
        val newTextSize = when(type){
            0 -> 14.0f
            1 -> 18.0f
            2 -> 20.0f
            else -> 14.0f
        }
        // Returning early skips a full-list rebind when the size is unchanged.
        if (newTextSize == textContentSize) {
            return
        }
        textContentSize = newTextSize

        // 刷新适配器以更新文本大小
        notifyDataSetChanged()
    }

    /**
     * Binds to the holder's existing view on every call, and rows are recycled, so each binder
     * must reset the edit button and the field's enabled state, or a previous item's state would
     * carry over.
     */
    override fun convert(holder: BaseViewHolder, item: RecordContentBean) {
        val binding = ItemHearRecordDetailBinding.bind(holder.itemView)

        if(item.type == "audioInput"){
            bindVoiceView(holder,item,binding)
        }else{
            bindTextView(holder,item,binding)
        }
    }

    private fun bindTextView(
        holder: BaseViewHolder,
        item: RecordContentBean,
        binding: ItemHearRecordDetailBinding
    ){
        // The button is hidden and its listener cleared so that a recycled voice row shows no edit
        // control here.
        binding.imgEdit.visibility = View.GONE
        binding.imgEdit.setOnClickListener(null)
        binding.qImgIcon.setImageResource(R.drawable.ico_voice2_text)
        // 内容
        binding.txContent.setTextSize(textContentSize)
        // The field starts disabled; voice rows can toggle this, so rebinding resets any row that
        // was left in edit mode.
        binding.txContent.isEnabled = false
        binding.txContent.setText(item.content)
    }


    private fun bindVoiceView(
        holder: BaseViewHolder,
        item: RecordContentBean,
        binding: ItemHearRecordDetailBinding
    ){
        binding.qImgIcon.setImageResource(R.mipmap.ico_voice1)
        // 内容
        binding.txContent.setTextSize(textContentSize)
        binding.txContent.isEnabled = false
        binding.txContent.setText(item.content)

        // 编辑
        binding.imgEdit.visibility = View.VISIBLE
        // Toggle: if the field is editable, a tap locks it and hides the keyboard; otherwise the
        // tap unlocks it, focuses it, moves the caret to the end and asks for the keyboard.
        binding.imgEdit.setOnGlobalSingleClickListener {


            if(binding.txContent.isEnabled){
                binding.txContent.isEnabled = false
                val imm =
                    binding.txContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.txContent.windowToken, 0)
            }else{
                binding.txContent.isEnabled = true
                binding.txContent.requestFocus()
                // Null text gives caret position 0.
                binding.txContent.setSelection(
                    binding.txContent.text?.length ?: 0
                ) // 光标移动到末尾
                val imm =
                    binding.txContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    binding.txContent,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}
