/*
 * Holds one contact's id, name, optional avatar and center, plus a first letter.
 */
package com.syvonor.hearing.bean

/**
 * firstLetter defaults to '#' when omitted; avatar and center also accept null.
 */
data class Contact(
    val id: String = "",
    val name: String = "",
    val avatar: String? = "",
    val firstLetter: Char = '#',
    val center: String? = ""
)
