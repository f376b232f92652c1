/*
 * Builds and shows a non-cancelable, fixed-size rules dialog whose body text is chosen by an
 * integer type and styled with spans. show inflates the binding, fills the text from
 * getContentByType, creates the AlertDialog, and wires the confirm button to run the optional
 * callback and then dismiss. Window size is applied in an on-show listener, so it runs each time
 * the dialog is displayed. Type 1 text gets a gray color over all of it, plus an underline and a
 * darker color on one paragraph. Type 2 gets only the gray color, and any other type shows a fixed
 * placeholder.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogRechargeRuleBinding

/**
 * Holds only the Context, which supplies the inflater, the themed builder and the display metrics.
 * Each show call builds a fresh binding and dialog.
 */
class RuleDialogHelper(private val context: Context) {

    /**
     * Returns a dialog that is already showing, so callers can keep it and dismiss it. Because it
     * is not cancelable, back presses and outside taps do not close it, and the confirm button is
     * the only close path wired here.
     */
    fun show(type: Int, onConfirm: (() -> Unit)? = null): Dialog {
        val inflater = LayoutInflater.from(context)
        val binding = DialogRechargeRuleBinding.inflate(inflater)
        binding.tvContent.text = getContentByType(type)

        val dialog = AlertDialog.Builder(context, R.style.CustomDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()

        // The callback runs before dismiss, so it executes while the dialog is still showing. A
        // null callback just dismisses.
        binding.tvConfirm.setOnClickListener {
            onConfirm?.invoke()
            dialog.dismiss()
        }

        // 动态设置宽高
        dialog.setOnShowListener {
            // If the dialog has no window, the listener returns without resizing it.
            val window = dialog.window ?: return@setOnShowListener
            val metrics = context.resources.displayMetrics
            val screenWidth = metrics.widthPixels
            // The total horizontal margin is 128dp, or 64dp per side. On a 1080px-wide screen at
            // density 3.0 that is 384px, which gives a 696px-wide dialog.
            val marginHorizontalPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 64f * 2, metrics).toInt()

            val dialogWidth = screenWidth - marginHorizontalPx
            // The height is fixed at 228dp whatever the text length, for example 684px at density
            // 3.0.
            val dialogHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 228f, metrics).toInt()

            // Copying the current attributes first keeps the window's other settings. Only width,
            // height and gravity are overwritten before the whole set is assigned back.
            val lp = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                width = dialogWidth
                height = dialogHeight
                gravity = Gravity.CENTER
            }
            window.attributes = lp
        }

        dialog.show()
        return dialog
    }

    /**
     * Maps 1 and 2 to the two rule texts. Any other value, including 0 or a negative number,
     * yields the placeholder text with no spans.
     */
    private fun getContentByType(type: Int): SpannableStringBuilder {
        return when (type) {
            1 -> createType1Content()
            2 -> createType2Content()
            else -> SpannableStringBuilder("未知类型")
        }
    }

    private fun createType1Content(): SpannableStringBuilder {
        val fullText = """
1、本平台提供现金提现功能，可提取到您的支付账户(如微信、支付宝账户等以页面实际展示为准)。
2、用户收益达到最低提现金额要求后可以申请提现。我们将在提现页面内设置固定提现额度(具体金额以页面展示为准)固定提现额度每日仅可择一使用一次，总次数不限。新人提现额度为单次福利，仅限新用户使用一次。每次提现时您可以选择所需的一档进行提现，仅当前金额超过发起提现的金额才可以申请提现，剩余金额可在下次满足前述提现额度时申请提现。特别而言，我们可能向新用户下发单次小额提现福利(如1元)，新人提现额度为单次福利，仅限新用户使用一次。同时，为了给您提供更好的福利提现体验，听友说将不时对部分或者全部(新)用户提供临时提现额度或满足一定要求可提现的额度如用户获得此类额度，使用次数有限制，具体要求、额度及次数限制请以页面展示为准。
3、如果用户需要通过支付宝等第三方支付账号提现，需按照要求绑定第三方支付账号并填写提现金额或其他提现所需信息，请确保提供的信息准确无误，以免提现失败。如果用户需要通过银行卡提现，需按照第三方支付机构的页面要求完成实名认证、添加银行卡并填写提现金额。请确保提供的信息准确无误以免提现失败。
4、提现一般 3~5天内到账(您理解并同意如遇提现高峰或节假日，提现到账时间会延长)。活动高峰期间，由于网络拥堵，用户可能存在短时间内无法提现的情况。平台将尽最大努力及时恢复提现功能，但无需因此承担任何责任。
5、【兑换端内权益】平台为部分用户提供余额兑换端内权益(例如，端内会员、优惠券、限时免广告权益等)功能。用户可使用已获得的收益余额兑换相关端内权益，优惠券、会员等相关权益使用规则请见对应活动页面(如会员页面会员服务协议面【使用规则】、会员页面会员服务协议及自动续费协议等)。端内权益到账即时生效，到账时间可能会因为技术等原因存在一定延迟，有任何问题可通过端上【我的】-【建议反馈】联系我们。您账号内已有的端内权益与您参加单次/多次兑换所获得的端内权益累加计算(例如天数等)。
6、为保证用户顺利提现，提现需用户按照提现页面规范操作，如用户未按提现要求操作或不符合第三方支付平台的要求等原因导致不能收款(如未做实名认证或提现前与平台账号解绑等)，所获得的听币等将无法提现，本平台无需承担任何责任。
7、若您连续15个自然日未进入任务页面、或连续15个自然日未领取任何活动奖励的(任一)，那么此前本平台发放给您的所有福利将过期，逾期未提现则视为用户自愿放弃提现的权利，现金账户金额将被清零，平台将不会也无义务给予任何形式的补偿。
8、未成年人用户应在其监护人的陪同下使用本 APP并应在征得其监护人的同意后进行，用户均应确保提供的信息准确无误，如因填写信息错误等非本平台原因导致不能提现/兑换，视为用户自愿放弃全部金额，平台不承担责任。
9、我们应用先进的人工智能分析您的行为，在提现/兑换过程中，为更好的保护用户账号及相关资产的安全，本平台有权审核您的订单，对您的提现的次数、金额和/或账号的数量进行限制，并随时提高安全校验措施(包括但不限于短信验证、身份验证等手段)
如您未能通过安全校验，则将无法提现/兑换，如发现造假或其他不正当手段及舞弊行为，我们有权阻止您使用(领取听币、提现、获取红包)以及取消您获得的红包。用户应自行承担因此不能提现/兑换所导致的不利后果，本平台对此不承担责任。
10、用户通过平台举办的活动获得收益或奖励的，平台可能需要为用户代扣代缴税款或办理纳税申报。为履行上述法定义务，平台需依照税务机关实际要求，收集并提供用户实名信息、收益金额等涉税信息和资料。如用户未向平台提供信息或提供错误信息，可能导致平台无法办理纳税申报或纳税申报错误。如平台无法办理，用户应自行申报纳税，由此造成的其他不利后果由用户自行承担。
11、平台现行有效的《用户协议》《隐私政策》以及日常活动规则(统称为「前述协议」)同样适用。本规则及相关条款与前述协议相冲突的，以本规则为准;本规则未约定的内容，仍以前述协议为准。
12、在法律法规允许的范围内，平台有权对本规则进行变动或调整，相关变动或调整将公布在规则页面上，并于公布时即时生效，用户继续参与活动则视为同意并接受变动或者调整后的规则。如果用户拒绝规则的变更或者调整，请放弃参与变更后的活动。
""".trimIndent()

        // The base color covers the whole text with inclusive flags, so text inserted at either
        // end would also take this color.
        val spannable = SpannableStringBuilder(fullText).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#555555")),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        val targetText = "如您未能通过安全校验，则将无法提现/兑换，如发现造假或其他不正当手段及舞弊行为，我们有权阻止您使用(领取听币、提现、获取红包)以及取消您获得的红包。用户应自行承担因此不能提现/兑换所导致的不利后果，本平台对此不承担责任。"
        // The target must appear verbatim in fullText. If either string is edited so they no
        // longer match, indexOf gives -1 and the text is returned with only the base color.
        val startIndex = fullText.indexOf(targetText).takeIf { it != -1 } ?: return spannable
        val endIndex = startIndex + targetText.length
        return spannable.apply {
            setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // This span is added after the base color span over an overlapping range, so it is
            // applied later and its darker color shows for this paragraph.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun createType2Content(): SpannableStringBuilder {
        val fullText = """
1.您可以通过完成本平台内提供的任务来获取听币或现金红包，具体的任务请参见听币活动规则并以活动页面的指引为准。
2.完成任务后，系统更新您所获取的听币数量可能会有延迟。
3.听币每日凌晨前后会自动兑换成现金，兑换后的现金可提现。听币与现金的兑换比例大约为【33000:1】，兑换比例受每日广告收益影响可能有浮动，以实际为准。
4.您领取的听币、听币兑换的现金、已提现的现金等福利将在【我的收益/收益记录】页面中展示。
5.奖励领取方式分为平台自动发放奖励(即无需用户手动领取)和需用户手动领取奖励两种方式，具体以任务页面说明为准。对于需用户手动领取的奖励，用户应在限定时间内手动领取，若未及时领取，视为用户自愿放弃奖励，未领取的奖励将自动清零。
6.若用户连续7个自然日未进入任务页面、或未在本活动的活动周期内提现的(任一)，那么此前本平台发放的所有福利将过期，逾期未提现则视为用户自愿放弃提现的权利，现金账户金额将被清零。
7.您通过平台举办的活动获得收益或奖励的，平台依法可能需要为用户代扣代缴税款或办理纳税申报。
8.我们应用先进的人工智能分析您的行为，如发现您的行为可能存在造假或其他不正当手段及舞弊行为，我们有权暂时中止您使用(领取听币、提现等福利选项)以及收回您获得的福利，具体可参考《听币活动规则》"法律声明"之"禁止舞弊"条款。
9.本平台发放的听币仅用于在符合本规则的前提下在本平台兑换现金，以鼓励用户使用本平台，属于积分性质的促销手段。听币不可用于买卖、交换、支付等其他用途。
10.除本说明外，平台现行有效的的《用户协议》《隐私政策》以及日常活动规则(统称为"前述协议")同样适用。本说明及相关条款与前述协议相冲突的，以本说明为准;本说明未约定的内容，仍以前述协议为准。
11.在法律法规允许的范围内，平台有权对本说明进行变动或调整，相关变动或调整将公布在页面上，并于公布时即时生效，用户继续参与活动则视为同意并接受变动或者调整后的说明。如果用户拒绝说明的变更或者调整，请放弃参与变更后的活动。
""".trimIndent()

        // Only the base color is applied here, and no paragraph is underlined.
        return SpannableStringBuilder(fullText).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#555555")),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
}
