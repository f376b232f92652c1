/*
 * A frameless, bottom-anchored DialogFragment whose content is a DialogLongClickComment built from
 * a layout-type int and a callback. newInstance stores the type in the arguments Bundle, so it
 * survives fragment recreation, but it keeps the callback only in a field. After recreation that
 * field is null, and onCreateView falls back to a callback whose every action just dismisses.
 * Window setup is split into three steps: onCreateDialog sets a transparent background and no
 * title, onViewCreated sets full width with wrapped height, and onStart sets the animation and
 * bottom gravity.
 */
package com.syvonor.hearing.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import uni.UNIBC9BF5E.R

/**
长按进行评论时的弹窗
调用方式
val dialog = LongClickCommentDialogFragment.newInstance(0, callback)
dialog.showDialog(supportFragmentManager)
参数为布局类型，默认为0
 */

class LongClickCommentDialogFragment : DialogFragment() {

    private var dialogType: Int = 0

    private var callback: DialogLongClickCommentInterface? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a missing type selects the default
            // layout.
            dialogType = it.getInt(ARG_DIALOG_TYPE)
        }
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The callback is null when the system recreated the fragment without going through
        // newInstance.
        val dialogCallback = callback ?: createDefaultCallback()
        return DialogLongClickComment(context, dialogCallback, dialogType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed makes back call dismiss directly, rather than going through the
        // default cancel path.
        return object : Dialog(requireContext(), 0) {
            override fun onBackPressed() {
                dismiss()
            }
        }.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                // requestFeature must run before any content is set, and the DialogFragment sets
                // the content only after this method returns.
                requestFeature(Window.FEATURE_NO_TITLE) // 确保无标题栏
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 确保Dialog窗口正确设置（在视图创建后再次确认）
        dialog?.apply {
            window?.apply {
                // 设置Dialog宽度为全屏宽度，高度为包裹内容
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // onStart runs on every start, so the animation and the bottom gravity are applied
            // again whenever the fragment returns to the foreground.
            setWindowAnimations(R.style.DialogAnimation)
            setGravity(Gravity.BOTTOM)
        }
    }


    private fun createDefaultCallback(): DialogLongClickCommentInterface {
        return object : DialogLongClickCommentInterface {
            override fun onReplyClick1() {
                dismiss() // 直接关闭Dialog
            }

            override fun onCopyClick2() {
                dismiss()
            }

            override fun onInformClick3() {
                dismiss()
            }

            override fun onDelClick4() {
                dismiss()
            }
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The fixed tag lets callers look up this dialog with findFragmentByTag.
        show(fragmentManager, "LongClickCommentDialog")
    }

    companion object {
        private const val ARG_DIALOG_TYPE = "dialog_type"


        /**
         *  @param dialogType 布局配置
         *  @param callback 已创建布局监听内容
         *  @return Fragment
         */
        fun newInstance(
            dialogType: Int = 0,
            callback: DialogLongClickCommentInterface
        ): LongClickCommentDialogFragment {
            return LongClickCommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_DIALOG_TYPE, dialogType)
                }
                // The callback is not saved in the arguments, so a recreated fragment loses it.
                this.callback = callback
            }
        }


    }
}
