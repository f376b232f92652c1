/*
 * Serializable holder for one product's id, brand, series, level, model and catalog.
 */
package com.syvonor.hearing.ui.home.fragment.products

import java.io.Serializable

data class AddProductToErrorParam (
    val spuId: String,
    val brandName: String,
    val seriesName: String,
    val levelName: String,
    val modelName: String,
    val catalog: String
) : Serializable
