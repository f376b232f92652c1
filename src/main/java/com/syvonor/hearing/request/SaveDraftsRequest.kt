package com.syvonor.hearing.request

/**
 * Defaults give a type 1 draft with cropping off, a placeholder title, and empty content and
 * media. The var fields can be changed after construction.
 */
data class SaveDraftsRequest(
    var type: Int? = 1, // 帖子类型：1. 动态，2. 动态+商品，3. 视频 5. 问题
    var cut: Int = 0, // 是否开启裁剪 1. 开启，0. 不开启
    var title: String = "默认标题", // 草稿标题
    var content: String = "", // 文章内容
    var author: String = "", // 文章作者
    val media: List<String> = listOf(), // 文章图片/视频
    val address: String? = null, // 定位地址
    val latitude: String? = null, // 纬度
    val longitude: String? = null, // 经度
    val id: String? = null, // 圈子id（非必传）
    val discussId: String? = null, // 讨论组id（非必传）
    var draftsId: Int? = null, // 帖子id
    val uid: Int? = null, // 用户id
    val username: String? = null, // 用户昵称
    var topicId: Int? = null, // 话题id
    val topicName: String? = null, // 话题名称
    val createTime: String? = null, // 草稿生成时间
    val updateTime: String? = null, // 草稿更新时间
    var spuId: Int? = null,
    var seniorPeopleSay: Int? = null
)
