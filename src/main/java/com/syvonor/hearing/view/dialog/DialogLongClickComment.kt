/*
 * Long-press menu for a comment: it fills itself with the inflated layout and forwards each option
 * tap to the callback interface, one method per row. dialogType decides which of the report and
 * delete rows are shown.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogLongClickOtherCommentBinding

class DialogLongClickComment @JvmOverloads constructor(
    context: Context,
    private val mDialogLongClickCommentInterface: DialogLongClickCommentInterface,
    private val dialogType: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding = DialogLongClickOtherCommentBinding.inflate(LayoutInflater.from(context))

    init {
        this.addView(mBinding.root)
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBinding.root.layoutParams = lp
        initView()
    }

    private fun initView() {
        // 回复
        mBinding.con1.setOnGlobalSingleClickListener {
            mDialogLongClickCommentInterface.onReplyClick1()
        }
        // 复制
        mBinding.conCopy.setOnGlobalSingleClickListener {
            mDialogLongClickCommentInterface.onCopyClick2()
        }
        // 是否显示举报或删除
        when (dialogType) {
            // Type 1 hides report and shows delete; type 2 shows both; type 0 hides only delete
            // and leaves report at its layout visibility; any other value changes neither row.
            1 -> {
                mBinding.conBottom.visibility = GONE
                mBinding.conDel.visibility = VISIBLE
            }
            2 -> {
                mBinding.conBottom.visibility = VISIBLE
                mBinding.conDel.visibility = VISIBLE
            }
            0 -> {
                mBinding.conDel.visibility = GONE
            }
        }
        // 举报
        mBinding.conBottom.setOnGlobalSingleClickListener {
            // The listener is set whatever dialogType is; if the caller does not override
            // onInformClick3, the interface default does nothing.
            mDialogLongClickCommentInterface.onInformClick3()
        }
        // 删除
        mBinding.conDel.setOnGlobalSingleClickListener {
            mDialogLongClickCommentInterface.onDelClick4()
        }
    }
}
