/*
 * Holds a nullable PictureSelectUtil reference and a private list of selected LocalMedia that
 * starts empty.
 */
package com.syvonor.hearing.util.picture

import com.luck.picture.lib.entity.LocalMedia

class PictureSelectPlusUtil {

    private var mPictureSelectUtil : PictureSelectUtil? = null

    //多张图片
    private var selectedImages: List<LocalMedia> = ArrayList()
    fun selectImages() {
    }
}
