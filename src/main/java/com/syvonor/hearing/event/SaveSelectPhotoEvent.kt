package com.syvonor.hearing.event

import com.syvonor.hearing.bean.PhotoManagerBean
import java.util.ArrayList

/**
 * 保存选择的图片参数
 */
data class SaveSelectPhotoEvent(
    val datas:ArrayList<PhotoManagerBean>
)
