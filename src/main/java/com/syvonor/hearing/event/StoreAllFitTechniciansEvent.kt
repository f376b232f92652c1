package com.syvonor.hearing.event

import com.syvonor.hearing.response.Technician

/**
 * 存储选择验光师的所有数据
 */
data class StoreAllFitTechniciansEvent(
    val allTechnicians:List<Technician>
)
