/*
 * Callback through which CameraSelectUtil delivers captured camera media.
 */
package com.syvonor.hearing.util.picture

import com.luck.picture.lib.entity.LocalMedia

interface CameraSelectUtilInterface {
    fun onCameraSuccess(imagePath: ArrayList<LocalMedia>)
}
