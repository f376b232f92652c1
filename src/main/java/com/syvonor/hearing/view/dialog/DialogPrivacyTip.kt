/*
 * A ConstraintLayout that inflates the privacy-tip layout, rounds the corners of its background,
 * and adds it as a child that fills this view. Two marked phrases in the content text each open
 * WebActivity with a title and a page address. The agree and disagree buttons forward to
 * mInterface's onClick and cancelClick.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.ui.web.WebActivity
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.TextViewUtil
import uni.UNIBC9BF5E.databinding.DialogPrivacyTipBinding

class DialogPrivacyTip @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    private val binding: DialogPrivacyTipBinding =
        DialogPrivacyTipBinding.inflate(LayoutInflater.from(context))


    /**
     * The host sets this; while it is null, both buttons are tapped with no effect.
     */
    var mInterface: DialogPrivacyInterface? = null

    init {
        // The radius is 15 dp, converted to pixels through MachineUtils.
        binding.bgCon.setRadioCorner(MachineUtils.dpToPx(15).toFloat())
        this.addView(binding.root)
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        initView()
    }

    private fun initView() {
        // Each key is a phrase in txContent that TextViewUtil is asked to make clickable, and its
        // value is the action run on tap. The keys include the brackets, so they have to match the
        // text exactly.
        val privacyMap = mapOf<String, () -> Unit>(
            "《用户协议》" to {
                WebActivity.start(context, "用户协议", "https://www.hearing-app.example/userAgreement.html")
            },
            "《隐私政策》" to {
                WebActivity.start(context, "隐私政策", com.syvonor.hearing.Constant.PRIVACY_POLICY)
            }
        )
        TextViewUtil.addMultipleClicksToText(binding.txContent, privacyMap)
        binding.txAgree.setOnGlobalSingleClickListener {
            mInterface?.onClick()
        }
        binding.txDisAgree.setOnGlobalSingleClickListener {
            mInterface?.cancelClick()
        }
    }

}
