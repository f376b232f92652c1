/*
 * Declares no fields; any instance carries only its type.
 */
package com.syvonor.hearing.event

class CompleteCompareEvent
