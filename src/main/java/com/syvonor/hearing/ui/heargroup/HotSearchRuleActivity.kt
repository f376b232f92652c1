/*
 * Shows a static rules page for the hot-search topic list. initView offsets the title bar using a
 * base-class helper, builds the rule text, and makes the bar's left button close the screen. The
 * text is built once into a single SpannableStringBuilder and set on the content TextView. Two
 * inline fragments go through withColor with a color resource; every other fragment is plain text.
 */
package com.syvonor.hearing.ui.heargroup

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.util.text.withColor
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHotSearchRuleBinding

class HotSearchRuleActivity : BaseNewActivity<ActivityHotSearchRuleBinding>() {
    /**
     * Inflates the layout with the activity's layoutInflater and no parent view.
     */
    override fun getViewBinding(): ActivityHotSearchRuleBinding {
        return ActivityHotSearchRuleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initContent()
        // Only onLeftClick is overridden, so the left button finishes the activity and the other
        // title-bar callbacks keep the interface's defaults.
        binding.bar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }}
        )
    }

    private fun initContent() {
        // Six numbered headings are appended, each followed by a body ending in a blank line. The
        // display order follows the order of the append calls, so moving an append moves that text
        // on screen.
        val ssb = SpannableStringBuilder()
            .append(SpannableString("一、热门介绍\n"))
            .append(
                SpannableString(
                    "为满足听友便捷地发现听友说平台内生活方式的新趋势和新鲜事，了解丰富的品类并快速找到众多优质帖子的需求，听友说根据平台内听友的真实行为进行计算，发现听友说平台内受到广泛关注的热搜话题，聚合形成榜单。\n\n"
                )
            )
            .append(SpannableString("二、上榜规则\n"))
            .append(
                SpannableString(
                    "上榜规则上榜词条聚焦真实生活分享与各品类生活新趋势，通过对听友的搜索行为和互动行为进行分析，筛选出符合“各品类生活新热趋势”“热门真实生活瞬间”方向的词条。听友说热搜话题榜单暂无广告投放位，也没有任何形式的热搜话题榜单及排序的商业售卖。\n\n"
                )
            )
            .append(SpannableString("三、更新规则\n"))
            .append(
                SpannableString(
                    "热搜话题榜单实时计算热点数据，每分钟更新一次。热搜话题榜单中的热点词条的排序每分钟更新一次，你的听友说热搜话题榜单将随着你的刷新而同步更新。\n\n"
                )
            )
            .append(SpannableString("四、排序规则\n"))
            .append(
                SpannableString(
                    "榜单的排序会考察热点的搜索、传播、互动等数据。热搜话题计算公式:搜索量+曝光量+互动量+点击量\n\n"
                )
            )
            .append(SpannableString("五、管理规范\n"))
            .append(
                SpannableString(
                    "为维护榜单内容的生态治理，促进榜单生态的健康发展，我们会根据"
                )
            )
            .append(withColor(SpannableString("《听友说用户服务协议》"),R.color.color_ff2a82e4))
            .append(
                SpannableString(
                    "等相关协议、规则、规范，对榜单内容进行管理，对违法不良信息进行及时处理。\n\n"
                )
            )
            .append(SpannableString("六、反馈渠道\n"))
            .append(
                SpannableString(
                    "如您发现任何有关破坏榜单生态、违反听友热搜话题榜单规则，违规干预榜单的情况或线索，可通过邮箱"
                )
            )
            .append(withColor(SpannableString("feedback@mail.example"),R.color.color_ff2a82e4))
            .append(
                SpannableString(
                    "进行监督举报，平台将依据事实情况作出相应处理。\n\n"
                )
            )
        // The builder is assigned as a CharSequence, which keeps the color spans; calling
        // toString() on it first would drop them.
        binding.txContent.text=ssb
    }
}
