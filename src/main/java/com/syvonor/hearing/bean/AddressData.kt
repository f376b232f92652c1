package com.syvonor.hearing.bean

// 地址数据
// Model for address data
data class AddressData(
    val provinces: List<Province> // List of provinces
)
