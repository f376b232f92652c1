/*
 * Holds a discussion's ids, title, introduction, counts, author info and collect flag; every field
 * defaults to null when it is not given.
 */
package com.syvonor.hearing.response

data class GetDiscussDetailResponse(
    val id: Int?=null,
    val uid: Int?=null,
    val topicId: Int?=null,
    val title: String?=null,
    val introduce: String?=null,
    val readCount: Int?=null,
    val topType: Int?=null,
    val createTime: String?=null,
    val userInfo: UserInfo?=null,
    val postCount: Int?=null, //回复
    val discussCount: Int?=null,//收听
    val isCollect: Boolean?=null//是否收听
)
