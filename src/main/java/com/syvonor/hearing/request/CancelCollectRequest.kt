package com.syvonor.hearing.request

/**
 * 取消收藏请求数据
 *
 * @property spuId 记录id
 * @property datas 选择删除的测试结果id
 */
data class CancelCollectRequest(
    val spuId: String,
    val datas: MutableList<String>
)
