package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.response.MessageItem

// 消息列表的适配器-接口模块
interface MessageAdapterInterface {

    //    点击头像(@)
    fun onClickFriendIcon(id: String)

    //    长按消息
    fun onLongClick(position: Int, bean: MessageItem, v: View)

    //    图片加载完成
    fun onImageLoadSuccess(path: String)

    //    点击重发按钮
    fun onRetryClick(position: Int, md: MessageItem)

    //    展示大图
    fun showBigImage(imgPath: String)
}
