/*
 * Turns permission requests into text for users. A private map links each Android permission name
 * to a pair of string resource ids: its display name and what it is used for. One lookup joins the
 * names of several permissions; the other returns the description of one. Both fall back to the
 * unknown string for any permission not in the map.
 */
package com.syvonor.hearing.util.permission

import android.Manifest
import android.content.Context
import com.hjq.permissions.permission.base.IPermission
import uni.UNIBC9BF5E.R

/**
 * 权限名称转换: 系统权限名 -> 给用户看的名称和用途说明
 */
object PermissionConverter {

    /** 权限名 -> (名称, 说明) */
    private val PERMISSION_TEXTS = mapOf(
        Manifest.permission.ACCESS_FINE_LOCATION to (R.string.common_permission_access_fine_location to R.string.common_permission_access_fine_location_description),
        Manifest.permission.ACCESS_COARSE_LOCATION to (R.string.common_permission_access_coarse_location to R.string.common_permission_access_coarse_location_description),
        Manifest.permission.CAMERA to (R.string.common_permission_camera to R.string.common_permission_camera_description),
        Manifest.permission.RECORD_AUDIO to (R.string.common_permission_microphone to R.string.common_permission_microphone_description),
        Manifest.permission.READ_MEDIA_IMAGES to (R.string.common_permission_read_media_images to R.string.common_permission_read_media_images_description),
        Manifest.permission.READ_EXTERNAL_STORAGE to (R.string.common_permission_storage to R.string.common_permission_storage_description),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to (R.string.common_permission_storage to R.string.common_permission_storage_description),
        Manifest.permission.POST_NOTIFICATIONS to (R.string.common_permission_post_notifications to R.string.common_permission_post_notifications_description)
    )

    /** 权限名称, 多个用顿号连接, 重复的只写一次 */
    fun getNickNamesByPermissions(context: Context, permissions: List<IPermission>): String {
        // Each permission maps to its name, or to the unknown string. Duplicates are dropped after
        // mapping, and the rest are joined with the comma resource. READ and
        // WRITE_EXTERNAL_STORAGE share one name, so the two give one entry, and two unmapped
        // permissions give one unknown. An empty list gives "".
        return permissions.map { permission ->
            PERMISSION_TEXTS[permission.permissionName]?.first?.let { context.getString(it) }
                ?: context.getString(R.string.common_permission_unknown)
        }.distinct().joinToString(context.getString(R.string.common_permission_comma))
    }

    /** 权限用途说明 */
    fun getDescriptionByPermission(context: Context, permission: IPermission): String {
        // For a permission not in the map, this returns the unknown name rather than any
        // description.
        val texts = PERMISSION_TEXTS[permission.permissionName]
            ?: return context.getString(R.string.common_permission_unknown)
        return context.getString(texts.second)
    }
}
