/*
 * Holds one part of a response, including its list of Plate entries.
 */
package com.syvonor.hearing.response

/**
 * Only parentWeight is a var, so it can change after construction.
 */
data class Part (
    val crystalNum: Int,
    val currPlate: Int,
    val filePreviewImgUrl: String,
    val id: Int,
    val isOpen: Boolean,
    val listeningFileId: Int,
    val listeningFileUrl: String,
    val name: String,
    val plates: List<Plate>,
    val position: Int,
    val state: Int,
    val themeColor: String,
    val weight: Int,
    var parentWeight: Int
)
