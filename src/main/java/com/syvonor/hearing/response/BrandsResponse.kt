package com.syvonor.hearing.response

// Response for brand list
data class BrandsResponse(
    val brands: List<String>
)
