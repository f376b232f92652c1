package com.syvonor.hearing.request

//添加收藏接口 请求参数
//uid:用户uid  【可传空】
//id是帖子id
//type: 收藏类型：0点赞，1收藏，【可传空】
//topicId:帖子所属话题id【可传空】
data class AddCollectionRequest(
    val uid :String?=null,
    val id :Int,
    var type :Int?=null,
    val topicId :Int?=null
)
