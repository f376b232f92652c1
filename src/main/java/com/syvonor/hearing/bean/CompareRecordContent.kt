/*
 * Holds one record's title, dsc, img, url and id, each nullable.
 */
package com.syvonor.hearing.bean

/**
 * Only linktype is non-null, since it overrides a ParentContent property.
 */
data class CompareRecordContent(
   val title: String?,
   val dsc: String?,
   val img: String?,
   val url: String?,
   val id: Int?,
   override val linktype: String
) : ParentContent
