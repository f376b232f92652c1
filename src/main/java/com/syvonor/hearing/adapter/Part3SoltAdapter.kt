/*
 * Binds options as fixed-size tiles for a Flexbox list and reports the first tile's laid-out
 * height through onHeightDetected. Once setItemHeight is called, that height is applied to every
 * tile on the next bind. Each tile shows text, pinyin, both, or an audio icon, chosen from the
 * shared OptionItemObj. In audio-only mode the state and selection of the option pick a colored
 * frame through changeImgState. In the other modes, selection only adds a tinted overlay on top of
 * the tile.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.toNormalPinyin
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemPart3AnswerBinding

open class Part3SoltAdapter(
    private val optionItemObj: OptionItemObj?,
    private val itemSpace: Int,
    private val onHeightDetected: (Int) -> Unit // 回调函数
) : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_part3_answer) {
    /**
     * Set only inside the posted block, so more than one block can be posted before it becomes
     * true.
     */
    private var hasMeasured = false // 标记是否完成首次测量
    private var mForcedHeight = 0
    fun setItemHeight(height: Int) {
        this.mForcedHeight = height
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Option) {
        val layoutParams = holder.itemView.layoutParams
        // With no grow or shrink and a width of WRAP_CONTENT, each tile keeps its natural width.
        // The right and bottom margins of itemSpace supply the gaps between columns and rows.
        if(layoutParams is FlexboxLayoutManager.LayoutParams){
            layoutParams.apply {
                flexShrink = 0.0f // 不允许缩小
                flexGrow = 0.0f   // 不自动填充剩余空间
                rightMargin = itemSpace
                bottomMargin = itemSpace
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        if (mForcedHeight > 0) {
            // The height is written straight into the existing params, with no reassignment, so it
            // takes effect on the next layout pass.
            holder.itemView.layoutParams.height = mForcedHeight
        }
        val binding = ItemPart3AnswerBinding.bind(holder.itemView)
        if (!hasMeasured) {
            // Height is read after layout, because at bind time itemView.height is still 0 for a
            // new view.
            holder.itemView.post {
                // Checked again because every bind before the first post runs queues its own
                // block, and only the first should call back.
                if (!hasMeasured) {
                    val measuredHeight = holder.itemView.height
                    onHeightDetected(measuredHeight)
                    hasMeasured = true
                }
            }
        }
        val conRoot = binding.conRoot
        optionItemObj?.run {
            if(showChinese == true && showPinyin == true){
                binding.groupPC.visibility = View.VISIBLE
                binding.txSingle.visibility = View.GONE
                binding.txPinyin.text = item.pinyin.toNormalPinyin()
                binding.tx.text = item.text
            }else{
                binding.groupPC.visibility = View.GONE
                binding.txSingle.visibility = View.VISIBLE
                if(showChinese == true) {
                    binding.txSingle.text = item.text
                }else if (showPinyin == true){
                    binding.txSingle.text = item.pinyin.toNormalPinyin()
                }else if (showAudio == true){
                    // Only this branch makes lv visible, and nothing here hides it again.
                    binding.lv.visibility = View.VISIBLE
                    binding.lv.setAnimation("hear_practice/trumpet_no_bg.json")
                    binding.lv.repeatCount = 0
                }
            }
            // Example in audio-only mode: state 0 and selected gives frame 1, state 1 gives frame
            // 2, and any other state, such as 2 or -1, gives frame 3.
            if(showChinese == false && showPinyin == false && showAudio == true){
                if(item.state == 0){
                    if(item.isSelected){
                        changeImgState(conRoot,1)
                    }else{
                        changeImgState(conRoot)
                    }
                }else if(item.state == 1){
                    changeImgState(conRoot,2)
                }else{
                    changeImgState(conRoot,3)
                }
            }else{
                // The background is never reset in this branch, so only the foreground shows
                // selection.
                if(item.isSelected){
                    conRoot.foreground = conRoot.context.getDrawable(R.drawable.bg_shape_10)
                    conRoot.foregroundTintList = ColorStateList.valueOf(
                        conRoot.context.getColor(R.color.color_FFCCCCCC))
                }else{
                    conRoot.foreground = null
                }
            }
        }
    }

    /**
     * Any state outside 1 to 4, including the default 0, falls back to the plain stroked
     * background.
     */
    private fun changeImgState(view: View,state:Int = 0){
        val drawable = when(state){
            1 -> {
                R.drawable.bg_shape_10_stroke_1_5_select
            }
            2 -> {
                R.drawable.bg_shape_10_stroke_1_5_right
            }
            3 -> {
                R.drawable.bg_shape_10_stroke_1_5_error
            }
            4 -> {
                R.drawable.bg_shape_10_stroke_1_5_already
            }
            else -> {
                R.drawable.bg_shape_10_stroke_1_5
            }
        }
        view.setBackgroundResource(drawable)
        view.invalidate()
    }
}
