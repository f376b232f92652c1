/*
 * Keeps a two-level comment list (main comments, each with its own list of replies) in memory,
 * together with an id-to-position index, and tells registered observers about every change. A full
 * load through updateAllData rebuilds all three structures, and addComment, deleteComment and
 * updateComment then edit them in place. groupDataList and childDataList are index-aligned, so
 * entry i of childDataList holds the replies of main comment i. commentPositionMap must be
 * re-indexed whenever a removal shifts later entries. Each public mutation ends by notifying
 * observers in registration order, so observers read positions that already match the lists.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.util.Log
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.GetCommentListResponse

/**
 * 评论数据管理器
 */
class CommentDataManager {
    private val TAG = "CommentDataManager"
    
    // 观察者列表
    private val observers = mutableListOf<CommentDataObserver>()
    
    // 核心数据
    private val groupDataList = mutableListOf<CommentListParentBean>()  // 主评论列表
    /**
     * Has exactly one inner list per main comment, empty when it has no replies, so removals and
     * additions must touch both lists at the same index.
     */
    private val childDataList = mutableListOf<MutableList<CommentListParentBean>>()  // 子评论列表
    /**
     * Server-side total, which can exceed what is loaded here; local adds and deletes adjust it by
     * one.
     */
    private var totalCommentCount = 0  // 总评论数
    /**
     * Count of main comments plus all replies currently held in memory.
     */
    private var loadedCommentCount = 0  // 已加载评论数
    
    // 评论位置映射：commentId -> (parentPosition, childPosition)
    private val commentPositionMap = mutableMapOf<String, CommentPosition>()
    
    /**
     * 评论位置信息
     */
    data class CommentPosition(
        val parentPosition: Int,
        val childPosition: Int? = null  // null表示是主评论
    )
    
    /**
     * 获取主评论数据的只读副本
     */
    fun getGroupData(): List<CommentListParentBean> = groupDataList.toList()
    
    /**
     * 获取子评论数据的只读副本
     */
    fun getChildData(): List<List<CommentListParentBean>> = childDataList.toList()
    
    /**
     * 获取总评论数
     */
    fun getTotalCount(): Int = totalCommentCount
    
    /**
     * 获取已加载评论数
     */
    fun getLoadedCount(): Int = loadedCommentCount
    
    /**
     * 注册数据观察者
     */
    fun registerObserver(observer: CommentDataObserver) {
        // Duplicate registration is ignored, so one observer never gets an event twice.
        if (!observers.contains(observer)) {
            observers.add(observer)
            Log.d(TAG, "注册观察者: ${observer.javaClass.simpleName}")
        }
    }
    
    /**
     * 取消注册数据观察者
     */
    fun unregisterObserver(observer: CommentDataObserver) {
        // Removing an observer that was never registered does nothing, though the log line still
        // runs.
        observers.remove(observer)
        Log.d(TAG, "取消注册观察者: ${observer.javaClass.simpleName}")
    }
    
    /**
     * 初始化或更新全部数据
     */
    fun updateAllData(response: GetCommentListResponse?) {
        // A null response changes nothing and sends no notification.
        response?.let { resp ->
            // 清空现有数据
            groupDataList.clear()
            childDataList.clear()
            // The index is rebuilt from scratch because every position may differ in the new
            // response.
            commentPositionMap.clear()
            
            // 更新总数
            totalCommentCount = resp.total ?: 0
            
            // 加载主评论和子评论
            resp.data?.forEachIndexed { parentIndex, item ->
                (item as? GetCommentListBean)?.let { parentComment ->
                    // 添加主评论
                    groupDataList.add(parentComment)
                    // A main comment with a null id throws a NullPointerException here.
                    commentPositionMap[parentComment.id!!] = CommentPosition(parentIndex)
                    
                    // 添加该主评论的子评论
                    val childList = parentComment.children?.map { it as CommentListParentBean }?.toMutableList() ?: mutableListOf()
                    // Appended even when there are no replies, to keep childDataList aligned with
                    // groupDataList.
                    childDataList.add(childList)
                    
                    // 记录子评论位置
                    childList.forEachIndexed { childIndex, comment ->
                        (comment as? GetCommentListBean)?.id?.let { id ->
                            commentPositionMap[id] = CommentPosition(parentIndex, childIndex)
                        }
                    }
                }
            }
            
            // 更新已加载数量
            loadedCommentCount = calculateLoadedCount()
            
            // 通知所有观察者
            notifyDataUpdated()
            
            // Example: two main comments with 3 and 0 replies give a loaded count of 5, while the
            // total may be larger.
            Log.d(TAG, "数据更新完成 - 总数: $totalCommentCount, 已加载: $loadedCommentCount")
        }
    }
    
    /**
     * 添加评论数据
     */
    fun addComment(comment: GetCommentListBean, isChild: Boolean = false, parentId: String? = null) {
        // With isChild true but a null parentId, the comment falls through and is added as a new
        // main comment.
        if (isChild && parentId != null) {
            // 添加子评论
            val parentPos = findParentPosition(parentId)
            // An unknown parentId adds nothing and sends no notification.
            if (parentPos != -1) {
                // If parentId belongs to a reply, findParentPosition returns that reply's main
                // comment, so the new reply lands in the same top-level thread.
                childDataList[parentPos].add(comment)
                commentPositionMap[comment.id!!] = CommentPosition(parentPos, childDataList[parentPos].size - 1)
                
                // 增加计数
                totalCommentCount++
                loadedCommentCount++
                
                // 通知观察者
                notifyCommentAdded(comment, parentPos, childDataList[parentPos].size - 1)
                Log.d(TAG, "添加子评论成功 - 父位置: $parentPos")
            }
        } else {
            // 添加主评论
            groupDataList.add(comment)
            val newPosition = groupDataList.size - 1
            commentPositionMap[comment.id!!] = CommentPosition(newPosition)
            // An empty reply list keeps both lists aligned for the new last index.
            childDataList.add(mutableListOf())
            
            // 增加计数
            totalCommentCount++
            loadedCommentCount++
            
            // 通知观察者
            notifyCommentAdded(comment, newPosition, null)
            Log.d(TAG, "添加父评论成功 - 位置: $newPosition")
        }
    }
    
    /**
     * 删除评论数据
     */
    fun deleteComment(commentId: String): Boolean {
        val position = commentPositionMap[commentId]
        return if (position != null) {
            // Removing a reply shifts later replies down; for example, deleting index 1 of [a, b,
            // c] moves c to index 1, and its map entry is then rewritten.
            if (position.childPosition != null) {
                // 删除子评论
                childDataList[position.parentPosition].removeAt(position.childPosition)
                updateChildPositions(position.parentPosition, position.childPosition)
            } else {
                // 删除主评论
                val removedChildCount = childDataList[position.parentPosition].size
                groupDataList.removeAt(position.parentPosition)
                // Replies go together with their main comment, so their ids are dropped from the
                // index too.
                childDataList.removeAt(position.parentPosition).forEach { child ->
                    (child as? GetCommentListBean)?.id?.let { id -> commentPositionMap.remove(id) }
                }
                loadedCommentCount -= removedChildCount
                // Every later main comment and its replies move up one parent index, so their map
                // entries are rewritten.
                updateParentPositions(position.parentPosition)
            }
            
            // 移除位置映射
            commentPositionMap.remove(commentId)
            
            // 更新计数
            totalCommentCount = maxOf(0, totalCommentCount - 1)
            // The main comment itself is subtracted here. For example, a loaded count of 5 after
            // deleting a main comment with 2 replies becomes 5 - 2 - 1 = 2, while the total drops
            // by only 1.
            loadedCommentCount = maxOf(0, loadedCommentCount - 1)
            
            // 通知观察者
            notifyCommentDeleted(commentId, position.parentPosition, position.childPosition)
            
            Log.d(TAG, "删除评论成功 - ID: $commentId")
            true
        } else {
            Log.w(TAG, "删除评论失败 - 未找到ID: $commentId")
            false
        }
    }
    
    /**
     * 更新评论数据
     */
    fun updateComment(comment: GetCommentListBean): Boolean {
        // A null id throws a NullPointerException before the lookup.
        val position = commentPositionMap[comment.id!!]
        return if (position != null) {
            // Only the bean is replaced; the id is unchanged, so the index and counts stay valid.
            if (position.childPosition != null) {
                childDataList[position.parentPosition][position.childPosition] = comment
            } else {
                groupDataList[position.parentPosition] = comment
            }
            
            // 通知观察者
            notifyCommentUpdated(comment, position.parentPosition, position.childPosition)
            
            Log.d(TAG, "更新评论成功 - ID: ${comment.id}")
            true
        } else {
            Log.w(TAG, "更新评论失败 - 未找到ID: ${comment.id}")
            false
        }
    }
    
    /**
     * 根据评论ID获取位置信息
     */
    fun getCommentPosition(commentId: String): CommentPosition? {
        // Returns null for ids that are not loaded; childPosition is null for a main comment.
        return commentPositionMap[commentId]
    }
    
    /**
     * 查找父评论位置
     */
    fun findParentPosition(parentId: String): Int {
        // Gives the top-level index for either a main comment or a reply, and -1 when the id is
        // unknown.
        return commentPositionMap[parentId]?.parentPosition ?: -1
    }
    
    /**
     * 清空所有数据
     */
    fun clearAll() {
        groupDataList.clear()
        childDataList.clear()
        commentPositionMap.clear()
        totalCommentCount = 0
        loadedCommentCount = 0
        
        // Observers get a single data-updated event with 0 and 0 instead of per-comment deletions.
        notifyDataUpdated()
        Log.d(TAG, "清空所有数据")
    }
    
    /**
     * 计算已加载数量
     */
    private fun calculateLoadedCount(): Int {
        // Recomputes the count from the lists themselves rather than trusting incremental updates.
        var count = groupDataList.size  // 主评论数量
        childDataList.forEach { children ->
            count += children.size  // 加上子评论数量
        }
        return count
    }
    
    /**
     * 更新子评论位置映射
     */
    private fun updateChildPositions(parentPosition: Int, startIndex: Int) {
        // Entries before startIndex did not move, so only those from the removal point on are
        // rewritten.
        for (i in startIndex until childDataList[parentPosition].size) {
            val comment = childDataList[parentPosition][i] as? GetCommentListBean
            comment?.id?.let {
                commentPositionMap[it] = CommentPosition(parentPosition, i)
            }
        }
    }
    
    /**
     * 更新父评论位置映射
     */
    private fun updateParentPositions(startIndex: Int) {
        // Both the main comment and each of its replies are re-keyed with the new parent index i,
        // since child indices stay unchanged.
        for (i in startIndex until groupDataList.size) {
            val parent = groupDataList[i] as? GetCommentListBean
            parent?.id?.let {
                commentPositionMap[it] = CommentPosition(i)
            }
            // 同时更新子评论的父位置引用
            childDataList[i].forEachIndexed { childIndex, comment ->
                (comment as? GetCommentListBean)?.id?.let { id ->
                    commentPositionMap[id] = CommentPosition(i, childIndex)
                }
            }
        }
    }
    
    /**
     * 通知数据更新
     */
    private fun notifyDataUpdated() {
        // Gives only the counts; observers must reread the lists through getGroupData and
        // getChildData.
        observers.forEach { observer ->
            observer.onCommentDataUpdated(totalCommentCount, loadedCommentCount)
        }
    }
    
    /**
     * 通知评论添加
     */
    private fun notifyCommentAdded(comment: GetCommentListBean, parentPosition: Int?, childPosition: Int?) {
        // childPosition is null when a main comment was added.
        observers.forEach { observer ->
            observer.onCommentAdded(comment, parentPosition, childPosition)
        }
    }
    
    /**
     * 通知评论删除
     */
    private fun notifyCommentDeleted(commentId: String, parentPosition: Int?, childPosition: Int?) {
        // Positions are the ones the comment had before removal, because the index no longer holds
        // it.
        observers.forEach { observer ->
            observer.onCommentDeleted(commentId, parentPosition, childPosition)
        }
    }
    
    /**
     * 通知评论更新
     */
    private fun notifyCommentUpdated(comment: GetCommentListBean, parentPosition: Int?, childPosition: Int?) {
        // Positions match the lists at call time, as the replacement has already been made.
        observers.forEach { observer ->
            observer.onCommentUpdated(comment, parentPosition, childPosition)
        }
    }
}
