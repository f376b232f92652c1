/*
 * Same payload shape as DeviceMyEvent: an ArrayList of DeviceMyBean.
 */
package com.syvonor.hearing.event

import com.syvonor.hearing.bean.DeviceMyBean

data class DeviceSelectionEvent(val devices: ArrayList<DeviceMyBean>)
