/*
 * Shows a menu of four clickable rows and forwards each tap to a matching DialogMoreInterface
 * callback, and it also shows an attention label set from follow state. The constructor inflates
 * the layout, attaches it to fill this view and wires every listener, so the callbacks are live as
 * soon as it returns. setAttentionState can be called at any time afterwards to refresh the label
 * text.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.getAttentionTextString
import uni.UNIBC9BF5E.databinding.DialogMoreBinding

class DialogMore : ConstraintLayout {
    private val mDialogMoreInterface: DialogMoreInterface
    private val mBinding: DialogMoreBinding

    constructor(
        context: Context,
        mDialogMoreInterface: DialogMoreInterface
    ) : this(context, mDialogMoreInterface, null)

    constructor(
        context: Context,
        mDialogMoreInterface: DialogMoreInterface,
        attrs: AttributeSet?
    ) : this(context, mDialogMoreInterface, attrs, 0)

    constructor(
        context: Context,
        mDialogMoreInterface: DialogMoreInterface,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, mDialogMoreInterface, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        mDialogMoreInterface: DialogMoreInterface,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.mDialogMoreInterface = mDialogMoreInterface
        mBinding = DialogMoreBinding.inflate(LayoutInflater.from(context))
        // inflate without a parent leaves the root unattached, so it is added here and sized to
        // match this layout.
        addView(mBinding.root)

        val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBinding.root.layoutParams = layoutParam
        initView()
    }

    private fun initView() {
        // In order, con1, attention, con3 and con4 call onClick1, onClickAttention, onClickInforma
        // and onClickBlockUser. No tap changes the view itself.
        mBinding.con1.setOnGlobalSingleClickListener {
            mDialogMoreInterface.onClick1()
        }
        mBinding.attention.setOnGlobalSingleClickListener {
            mDialogMoreInterface.onClickAttention()
        }
        mBinding.con3.setOnGlobalSingleClickListener {
            mDialogMoreInterface.onClickInforma()
        }
        mBinding.con4.setOnGlobalSingleClickListener {
            mDialogMoreInterface.onClickBlockUser()
        }
    }

    /**
     * @param isFollow 我关注了他
     * @param isFollowed 他关注了我
     */
    fun setAttentionState(isFollow: Boolean? = false, isFollowed: Boolean? = false) {
        // Both flags are nullable. An omitted argument counts as false, while an explicit null is
        // passed on as null, and getAttentionTextString alone decides the text for each pair.
        mBinding.txAttention.text = getAttentionTextString(isFollow, isFollowed)
    }
}
