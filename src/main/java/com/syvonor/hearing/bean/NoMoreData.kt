package com.syvonor.hearing.bean

// 标记“无更多数据”条目
class NoMoreData : CommentListParentBean
