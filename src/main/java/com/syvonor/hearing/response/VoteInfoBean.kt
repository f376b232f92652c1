/*
 * Describes a vote; its times are plain strings and its options sit in an OptionsBean.
 */
package com.syvonor.hearing.response

data class VoteInfoBean(
    val id: Int? = null,
    val expireTime: String? = null, //过期时间
    val createTime: String? = null,
    val type: Int? = null,
    val title: String? = null,
    val time: String? = null,
    val options: OptionsBean? = null,
)
