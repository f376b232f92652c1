/*
 * Holds a device's display name plus an optional image string or Uri.
 */
package com.syvonor.hearing.bean

import android.net.Uri

data class DeviceMyBean(
    var deviceName: String,
    var deviceImage: String? = null,
    var imageUri: Uri? = null
)
