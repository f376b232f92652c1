/*
 * A store post whose link type fills ParentContent's property, with every other field nullable.
 */
package com.syvonor.hearing.bean

data class StorePostContent(
    val title: String?,
    val id: Int?,
    val dsc: String?,
    override val linktype: String,
    val url: String?,
    val image: String?
) : ParentContent
