/*
 * Two enum keys, IdInt and LinkType, built from the strings "id" and "linktype".
 */
package com.syvonor.hearing.bean

enum class MessageKes(keys: String) {
    IdInt("id"),
    LinkType("linktype")
}
