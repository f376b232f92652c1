/*
 * Privacy consent panel that inflates its layout and rounds the background corners. It turns two
 * phrases in the content text into links that open WebActivity. The agree and disagree buttons
 * forward to mInterface, which the host sets. While mInterface is null, taps on those buttons do
 * nothing.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.Constant
import com.syvonor.hearing.ui.web.WebActivity
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.TextViewUtil
import uni.UNIBC9BF5E.databinding.DialogPrivacyBinding

/**
 *  隐私协议弹窗
 */
class DialogPrivacy @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var mInterface: DialogPrivacyInterface? = null

    private val TAG = "DialogPrivacy"

    private val binding: DialogPrivacyBinding

    init {
        binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
        (binding.bgCon).setRadioCorner(MachineUtils.dpToPx(15).toFloat())
        addView(binding.root)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = params

        initView()
    }

    private fun initView() {


        // Each key is a phrase of the content text paired with the page it opens. The user
        // agreement uses a fixed URL, while the privacy policy address comes from Constant.
        val map = mapOf<String, () -> Unit>(
            "《用户协议》" to {
                WebActivity.start(
                    context,
                    "用户协议",
                    "https://www.company.example/userAgreement.html"
                )
            },
            "《隐私政策》" to {
                WebActivity.start(context, "隐私政策", Constant.PRIVACY_POLICY)
            }
        )
        Log.d(TAG, "隐私政策: ${Constant.PRIVACY_POLICY}")
        TextViewUtil.addMultipleClicksToText(binding.txContent, map)

        binding.txAgree.setOnGlobalSingleClickListener { mInterface?.onClick() }
        binding.txDisAgree.setOnGlobalSingleClickListener { mInterface?.cancelClick() }

    }

}
