package com.syvonor.hearing.bean

/**
 * Closed set of edit rows, so a when over it needs no else branch. Items built in the same
 * millisecond share a default stableId, and stableId takes part in equality.
 */
sealed class ProfressionalTestInfoEditBean{
    /**
     * 昵称输入项，包含一个可变的昵称字符串
     * @property nick 用户昵称
     */
    data class NickItem(var nick: String) : ProfressionalTestInfoEditBean()

    /**
     * 单选项数据类
     * @property title 单选项标题
     * @property options 可选项列表
     * @property selectedIndex 当前选中项的索引，可为空
     * @property stableId 稳定标识符，默认为当前时间戳
     */
    data class RadioItem(
        val title: String,
        val options: List<String>,
        var selectedIndex: String? = null,
        val stableId: Long = System.currentTimeMillis()
    ) : ProfressionalTestInfoEditBean()

    /**
     * 复选框项目数据类，继承自ProfressionalTestInfoEditBean
     * 
     * @property title 复选框项目的标题
     * @property options 复选框项目的选项集合，包含所有可选的字符串选项
     * @property selectedIndices 当前被选中的选项索引集合，默认为空集合
     * @property stableId 复选框项目的稳定标识符，默认值为当前系统时间戳
     */
    data class CheckboxItem(
        val title: String,
        val options: List<String>,
        var selectedIndices: MutableSet<Int> = mutableSetOf(),
        val stableId: Long = System.currentTimeMillis()
    ) : ProfressionalTestInfoEditBean()

}
