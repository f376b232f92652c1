/*
 * Holds one hearing questionnaire record as plain serializable fields and converts it into an
 * ordered list of edit items for that questionnaire. The conversion reads the stored answer codes
 * and passes most of them through helper functions to fill the preselected value of each item.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.ProfressionalTestInfoEditBean
import com.syvonor.hearing.request.HearingImg
import com.syvonor.hearing.util.getAgeStype
import com.syvonor.hearing.util.getBetterEarName
import com.syvonor.hearing.util.getHearingLossCause
import com.syvonor.hearing.util.getHearingReduceTime
import com.syvonor.hearing.util.getSex
import com.syvonor.hearing.util.getYesOrNo
import com.syvonor.hearing.util.toIntSet
import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments; the
 * answer fields are var so they can be changed in place, while the audit fields and isDeleted are
 * read-only.
 */
data class GetHearingSyncListResponse(
    val createBy: String? = null,
    val createTime: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val remark: Any? = null,
    var initialValuationId: Int? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var sex: Int? = null,
    var ageGroup: Int? = null,
    var isIll: Int? = null,
    var isInNoisy: Int? = null,
    var hearingReduceTime: Int? = null,
    var hearingLossCause: Int? = null,
    var symptoms: String? = null,
    var betterEar: Int? = null,
    var isTinnitus: Int? = null,
    val isDeleted: Int? = null,
    var audiogramId: String? =null,
    var isMutilSelect:Boolean=false,//是否是多选项目，默认为false
    var isSelect:Boolean=false,//是否被选定，默认为false，选择后为true
    var hearingImgList:List<HearingImg>?=null,
    var ageRange:Int?=null,//年龄段
    ):Serializable {
    //将接口数据转为列表数据
    fun changeToProfressionalTestInfoEditBean():MutableList<ProfressionalTestInfoEditBean>{

        val list= mutableListOf<ProfressionalTestInfoEditBean>()
        // A null nickname becomes an empty string, so this item always gets a non-null value.
        list.add(ProfressionalTestInfoEditBean.NickItem(nickName?:""))

        // getSex is called only when sex is non-null; otherwise the item gets null. The other
        // items pass their possibly null codes straight to their helpers.
        list.add(ProfressionalTestInfoEditBean.RadioItem("性别", listOf("男","女"),sex?.let { getSex(it) }))
        list.add(ProfressionalTestInfoEditBean.RadioItem("年龄", listOf("0-8","9-14","15岁及以上"),getAgeStype(ageGroup)))
        list.add(ProfressionalTestInfoEditBean.RadioItem("你当前是否过敏、感冒或者耳部、鼻窦感染？", listOf("是","否"),getYesOrNo(isIll)))
        list.add(ProfressionalTestInfoEditBean.RadioItem("过去24小时是否曾处于高音量环境\n（如音乐会或者建筑工地）？", listOf("是","否"),getYesOrNo(isInNoisy)))
        list.add(ProfressionalTestInfoEditBean.RadioItem("你什么时候感觉听力下降？\n(选择最接近的时间段)", listOf("72小时内","3个月内","3个月-1年内","1-3年内","3年以上"),getHearingReduceTime(hearingReduceTime)))
        list.add(ProfressionalTestInfoEditBean.RadioItem("你的听力损失原因？", listOf("年龄","遗传","药物","噪音暴露","其他"),getHearingLossCause(hearingLossCause)))
        // Symptoms are stored as one String, and toIntSet turns it into a set of selections
        // because this item allows several choices.
        list.add(ProfressionalTestInfoEditBean.CheckboxItem("你是否存在以下症状？（可多选）", listOf("明显的先天性或外伤性外耳畸形","近3个月内听力损失突然或迅速加重","近3个月内有急性中耳溢液史","近3个月内有眩晕、耳痛","近3个月内突然性耳聋","近3个月内耳部手术史","无"),toIntSet(symptoms)))
        list.add(ProfressionalTestInfoEditBean.RadioItem("你觉得哪侧耳朵听力更好？", listOf("左","右","都一样"),getBetterEarName(betterEar)))
        list.add(ProfressionalTestInfoEditBean.RadioItem("你是否有耳鸣？", listOf("是","否"),getYesOrNo(isTinnitus)))
           // The list always has ten items: the nickname, eight radio items and one checkbox item,
           // in this fixed order.
           return list
    }




}
