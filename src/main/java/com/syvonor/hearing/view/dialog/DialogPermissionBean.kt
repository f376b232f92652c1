/*
 * Holds the title and body text for the permission explanation dialog.
 */
package com.syvonor.hearing.view.dialog

data class DialogPermissionBean(
    val title: String? = "获取权限说明",
    val description: String
)
