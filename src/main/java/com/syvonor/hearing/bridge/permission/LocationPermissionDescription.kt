package com.syvonor.hearing.bridge.permission

// 权限描述
class LocationPermissionDescription
