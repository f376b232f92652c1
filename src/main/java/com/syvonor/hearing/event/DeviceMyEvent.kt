/*
 * Wraps a mutable ArrayList of DeviceMyBean items as its only field.
 */
package com.syvonor.hearing.event

import com.syvonor.hearing.bean.DeviceMyBean

data class DeviceMyEvent(val devices: ArrayList<DeviceMyBean>)
