/*
 * Holds nine nullable parameters that default to null, so callers pass only the ones they need.
 */
package com.syvonor.hearing.request

data class GetListByTopicIdRequest(
    val disId: Int? = null,
    val myUid: Int? = null,
    val order: String? = null,
    val page: Int? = null,
    val sort: String? = null,
    val spuId: Int? = null,
    val topicCategoryId: Int? = null,
    val topicId: Int? = null,
    val uid: Int? = null
)
