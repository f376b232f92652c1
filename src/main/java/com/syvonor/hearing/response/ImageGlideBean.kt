/*
 * Non-null image path paired with its width and height values.
 */
package com.syvonor.hearing.response

data class ImageGlideBean(
    val picturePath: String,
    val width: Int,
    val height: Int
)
