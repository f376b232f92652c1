/*
 * Pairs one letter with the list of contacts placed under it.
 */
package com.syvonor.hearing.bean

data class ContactSection(
    val letter: Char,
    val contacts: List<Contact>
)
