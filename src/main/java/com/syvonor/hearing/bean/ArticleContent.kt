/*
 * Holds the same fields as ActiveContent in a different order; only linktype cannot be null.
 */
package com.syvonor.hearing.bean

data class ArticleContent (
        val title:String?,
        val id :Int?,
        val dsc:String?,
        val image:String?,
        val url:String?,
        override val linktype:String
):ParentContent
