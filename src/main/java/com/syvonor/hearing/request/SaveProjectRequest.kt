/*
 * Payload for saving a project at a store; description and images are optional.
 */
package com.syvonor.hearing.request

data class SaveProjectRequest(
    val instructions: String? = null, // 病例描述
    val certificateMaterials: List<String>? = null, // 验配单图片列表
    val project: String, // 项目id
    val storeId: String // 门店id
)
