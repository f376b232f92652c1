/*
 * Binds each Option to an answer tile that shows Chinese text, pinyin, both, or an audio icon,
 * depending on the flags of the shared OptionItemObj. A state value on the option picks the tile's
 * frame and text colors, and isAnimating decides whether the tile is visible at all. setItemHeight
 * stores one height for every tile and rebinds the whole list, so convert applies it on the next
 * pass.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.toNormalPinyin
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemPart3AnswerBinding

class Part3AnswerAdapter(private val optionItemObj: OptionItemObj?) :
    BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_part3_answer) {
    /**
     * Zero or less means no height is forced and the layout's own height is kept.
     */
    private var forcedHeight = 0
    private val TAG = "Part3AnswerAdapter"
    fun setItemHeight(height: Int) {
        this.forcedHeight = height
        notifyDataSetChanged()
    }

    /**
     * Colors are set before the display mode, so they also reach views that the mode later hides.
     */
    override fun convert(holder: BaseViewHolder, item: Option) {
        val binding = ItemPart3AnswerBinding.bind(holder.itemView)
        if (forcedHeight > 0) {
            val layoutParams = holder.itemView.layoutParams
            // Layout params are reassigned only when the height actually differs, which avoids a
            // relayout on rows that already have it.
            if (layoutParams.height != forcedHeight) {
                layoutParams.height = forcedHeight
                holder.itemView.layoutParams = layoutParams
            }
        }
        val conRoot = binding.conRoot
        Log.d(TAG, "convert: ${item.text} ${item.isAnimating}")
        // Alpha 0 hides the tile but keeps its space, so the grid does not shift while answers
        // appear.
        conRoot.alpha = if (item.isAnimating == true) 1f else 0f
        // Each text view keeps its inflated colors in its tag so a neutral row can restore them.
        val txViews = listOf(binding.txSingle, binding.txPinyin, binding.tx)
        // The tag is filled only once, on first bind, so it keeps the layout's colors rather than
        // a green or error color from an earlier bind.
        txViews.forEach { if (it.tag == null) it.tag = it.textColors }
        // For states other than 0, 1 and 2 nothing here runs, so a recycled view keeps the frame
        // and colors it was last given.
        when(item.state) {
            0 -> {
                binding.conRoot.setBackgroundResource(R.drawable.bg_shape_10_stroke_1)
                txViews.forEach { it.setTextColor(it.tag as ColorStateList) }
            }
            1 -> {
                binding.conRoot.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5_right)
                binding.txSingle.setTextColor(conRoot.context.getColor(R.color.color_FF2EB865))
                binding.txPinyin.setTextColor(conRoot.context.getColor(R.color.color_FF2EB865))
                binding.tx.setTextColor(conRoot.context.getColor(R.color.color_FF2EB865))
            }
            2 -> {
                binding.conRoot.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5_error)
                binding.txSingle.setTextColor(conRoot.context.getColor(R.color.color_FFFF5733))
                binding.txPinyin.setTextColor(conRoot.context.getColor(R.color.color_FFFF5733))
                binding.tx.setTextColor(conRoot.context.getColor(R.color.color_FFFF5733))
            }
        }
        // With a null optionItemObj no text or visibility is set, and the view shows whatever it
        // last held.
        optionItemObj?.run {
            if(showChinese == true && showPinyin == true){
                binding.groupPC.visibility = View.VISIBLE
                binding.txSingle.visibility = View.GONE
                binding.txPinyin.text = item.pinyin.toNormalPinyin()
                binding.tx.text = item.text
            }else{
                binding.groupPC.visibility = View.GONE
                binding.txSingle.visibility = View.VISIBLE
                // If no flag is true, txSingle stays visible but keeps its previous text.
                if(showChinese == true) {
                    binding.txSingle.text = item.text
                }else if (showPinyin == true){
                    binding.txSingle.text = item.pinyin.toNormalPinyin()
                }else if (showAudio == true){
                    binding.lv.setAnimation("hear_practice/trumpet_no_bg.json")
                    binding.lv.repeatCount = 0
                }
            }
        }
    }
}
