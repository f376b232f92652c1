/*
 * Builds a confirmation panel from a DialogConfirmationNewViewBean. The init block inflates the
 * layout, rounds the corners of dialogMain and attaches the root to fill this view, and then
 * initView copies the title, content and button labels from the bean. Button taps are sent to
 * mInterface, which is set from the constructor or through setMInterface. The other public methods
 * change the gravity of the content text, return that TextView, or remove the top constraints from
 * dialogMain.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.text.getTypeface
import uni.UNIBC9BF5E.databinding.DialogConfirmationNewViewBinding

/**
 * 确认对话框
 *
 * @property mInterfaceConstruct 回调  是构造。
 * @property bean 自定义数据
 * @constructor
 */
class DialogConfirmationNewView @JvmOverloads constructor(
    context: Context,
    private val mInterfaceConstruct: DialogConfirmationNewViewInterface? = null,
    private val bean: DialogConfirmationNewViewBean,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * 成员变量
     */
    private var binding: DialogConfirmationNewViewBinding
    /**
     * Both button handlers read this field when a tap arrives, not at init, so assigning a new
     * listener later redirects both buttons.
     */
    @JvmField var mInterface: DialogConfirmationNewViewInterface? = null
    fun setMInterface(mInterface: DialogConfirmationNewViewInterface?) {
        this.mInterface = mInterface
    }


    init {
        // This inflates without a parent, so the root has to be added by hand below and given
        // MATCH_PARENT params to fill this view.
        binding = DialogConfirmationNewViewBinding.inflate(LayoutInflater.from(context))
        mInterfaceConstruct?.let {
            mInterface = mInterfaceConstruct
        }
        val dialogMain = binding.detail.dialogMain
        dialogMain.setRadioCorner(MachineUtils.dpToPx(15).toFloat())
        addView(binding.root)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.root.layoutParams = params

        // 初始化
        initView()
    }

    private fun initView() {
        binding.detail.apply {
            // 标题
            bean.title?.let {
                tvTitle.typeface = getTypeface(500)
                tvTitle.text = it
            }
            // 内容
            bean.content?.let {
                tvContent.typeface = getTypeface(500)
                tvContent.text = it
            }
            // 内容字体大小
            bean.contentSize?.let {
                // The TextView.textSize setter treats the value as scaled pixels. titleSize below
                // goes through context.dpToPx and is applied as raw pixels, so the two bean sizes
                // are not in the same unit.
                tvContent.textSize = it.toFloat()
            }
            // 标题字体大小
            bean.titleSize?.let {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(it).toFloat())
            }
            btnNegative.apply {
                typeface = getTypeface(500)
                text = bean.negativeButtonText
                setOnGlobalSingleClickListener {
                    mInterface!!.onCancleClick()
                }
            }
            btnPositive.apply {
                typeface = getTypeface(500)
                text = bean.positiveButtonText
                setOnGlobalSingleClickListener {
                    mInterface!!.onOkClick()
                }
            }
        }
    }

    /**
     * 设置gravity对齐
     * @param gravity Int
     */
    fun setContentGravity(gravity: Int) {
        binding.detail.tvContent.gravity = gravity
    }

    fun setContentGravityStartCenterVertical() {
        binding.detail.tvContent.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    /**
     * 获取内容textView
     */
    fun getTxContentView(): TextView {
        return binding.detail.tvContent
    }

    /**
     * 将对话框沉底
     */
    fun setDialogAtBottom() {
        val dialogMain = binding.detail.dialogMain
        val layoutParams = binding.detail.dialogMain.layoutParams
        // Only ConstraintLayout params have these constraint fields; with any other params type
        // the position stays unchanged.
        if (layoutParams is LayoutParams) {
            layoutParams.apply {
                // 取消顶部约束
                topToTop = LayoutParams.UNSET
                topToBottom = LayoutParams.UNSET
            }
        }
        requestLayout()
        // Reassigning the params lays out dialogMain again with its top constraints cleared, so
        // only the constraints left from the layout place it.
        dialogMain.layoutParams = layoutParams
    }
}
