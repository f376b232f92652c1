/*
 * Declares PartInterface with no members, so implementing it requires no methods.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

interface PartInterface {
}
