/*
 * Callbacks a hot-topic post list uses to report taps on collect, like, comment, share, topic and
 * item; the first three pass a post id and the row's adapter position.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.DiscussData
import com.syvonor.hearing.response.HotPostListDetail

//热点话题数据
interface HotPostListInterface {

    fun onCollectClick(isCame:Boolean,id:Int,adapterPosition: Int) //点击收藏帖子

    fun onLoveClick(isCame: Boolean,id:Int,adapterPosition: Int) //点击点赞帖子

    fun onCommentClick(id:Int,adapterPosition: Int) //点击评论帖子

    fun onShareClick(data: HotPostListDetail) //点击分享帖子

    fun onTopicClick(topicId: String ,title:String) //点击贴子话题

    fun oniItemClick(id: Int, discussList: List<DiscussData>)

}
