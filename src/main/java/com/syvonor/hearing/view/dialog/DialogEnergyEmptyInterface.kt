/*
 * DialogEnergyEmpty calls watchAd and backUnit, but it never calls closeDialog.
 */
package com.syvonor.hearing.view.dialog

interface DialogEnergyEmptyInterface {

    fun watchAd()

    fun backUnit()

    fun closeDialog()
}
