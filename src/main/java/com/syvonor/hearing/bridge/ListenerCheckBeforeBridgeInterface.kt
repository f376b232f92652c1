/*
 * Declares the single abstract step that each concrete bridge must supply.
 */
package com.syvonor.hearing.bridge

abstract class ListenerCheckBeforeBridgeInterface {
    // 立即前往
    abstract fun immediatelyGo()
}
