/*
 * A discussion entry in which every field is nullable, defaults to null, and is Serializable.
 */
package com.syvonor.hearing.response

import java.io.Serializable

data class DiscussData(val id: String? = null, val title: String? = null, val introduce: String? = null, val imageUrl: String? = null) : Serializable {
}
