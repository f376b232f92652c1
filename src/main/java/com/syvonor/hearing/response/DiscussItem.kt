/*
 * A discussion entry with an Int id, whose fields are nullable but have no defaults.
 */
package com.syvonor.hearing.response

data class DiscussItem(val id:Int?, val title:String?, val introduce:String?, val imageUrl:String?) {
}
