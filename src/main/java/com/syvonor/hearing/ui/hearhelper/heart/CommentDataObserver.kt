package com.syvonor.hearing.ui.hearhelper.heart

import com.syvonor.hearing.response.GetCommentListBean

/**
 * 评论数据变更观察者接口
 */
interface CommentDataObserver {
    /**
     * 数据更新时调用
     * @param totalCount 总评论数
     * @param loadedCount 已加载评论数
     */
    fun onCommentDataUpdated(totalCount: Int, loadedCount: Int)
    
    /**
     * 评论添加时调用
     * @param comment 新增的评论
     * @param parentPosition 父评论位置
     * @param childPosition 子评论位置（null表示主评论）
     */
    fun onCommentAdded(comment: GetCommentListBean, parentPosition: Int?, childPosition: Int?)
    
    /**
     * 评论删除时调用
     * @param commentId 删除的评论ID
     * @param parentPosition 父评论位置
     * @param childPosition 子评论位置（null表示主评论）
     */
    fun onCommentDeleted(commentId: String, parentPosition: Int?, childPosition: Int?)
    
    /**
     * 评论更新时调用
     * @param comment 更新的评论
     * @param parentPosition 父评论位置
     * @param childPosition 子评论位置（null表示主评论）
     */
    fun onCommentUpdated(comment: GetCommentListBean, parentPosition: Int?, childPosition: Int?)
}
