package com.syvonor.hearing.response

import java.io.Serializable

/**
 * 话题列表
 */
data class TopicInfo(
    val id: Long? = null,
    val uid: Long? = null,
    val cateId: Long? = null,
    val topicName: String? = null,
    val description: String? = null,
    val coverImage: String? = null,
    val bgImage: String? = null,
    val topType: Int? = null,
    val status: Int? = null,   // 状态
    val indexRecommend: Int? = null, // 是否推荐到首页
    val userNum: Int? = null,   // 参与人数
    val createTime: String? = null,
    val userInfo: Any? = null,
    val postCount: Int? = null,
    val userCount: Int? = null,
    val adminList: Any? = null,
    val isAdmin: Boolean? = null,
    val discussList: Any? = null, // 话题智库
    val isJoin: Boolean? = null,
    val topPost: Any? = null, // 置顶帖子
    val userList: Any? = null,
    val rest: Int? = null,
    val question: String? = null,
    val isPrivacy: Int? = null

) : Serializable
