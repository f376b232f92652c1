/*
 * Builds the save-or-discard prompt view. The constructor inflates the bound layout, makes it fill
 * this ConstraintLayout, and then wires three buttons to the caller's callbacks. The view only
 * reports taps, so showing and dismissing it are left to the code that handles the callbacks.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogOutPublishTipBinding

/**
 * Description：    控制是否保存弹窗
 */
class DialogOutPublishTip @JvmOverloads constructor(
    context: Context,
    private val onSaveClick: () -> Unit,
    private val onNotSaveClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: DialogOutPublishTipBinding

    init {
        binding = DialogOutPublishTipBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Inflating without a parent leaves the root with no layout params, so they are set here
        // to make the content fill this container.
        binding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        initView()
    }

    private fun initView() {
        binding.apply {
            //关闭
            imgClose.setOnGlobalSingleClickListener {
                onCloseClick.invoke()
            }
            //不保存
            mbtnOk.setOnGlobalSingleClickListener {
                onNotSaveClick.invoke()
            }
            //保存
            mbtnCancle.setOnGlobalSingleClickListener {
                onSaveClick.invoke()
            }
        }
    }
}
