/*
 * Data holder implementing ParentContent; only linktype is required, every other field may be
 * null.
 */
package com.syvonor.hearing.bean

data class ActiveContent (
        val id :Int?,
        val url:String?,
        val dsc:String?,
        val image:String?,
        override val linktype:String,
        val title :String?
):ParentContent
