/*
 * Callback contract for picking pictures: selected media, cancel, upload finished and uploaded
 * URLs; only uploadFinish has a default body.
 */
package com.syvonor.hearing.util.picture

import com.luck.picture.lib.entity.LocalMedia

interface PictureSelectUtilInterface {
    fun selectImageResult(result: ArrayList<LocalMedia>)
    fun  onCancle()// 取消操作处理逻辑
    fun  uploadFinish(){} // 默认空实现
    fun  uploadListImagesSucces(uploadedImageUrls:List<String> )
}
