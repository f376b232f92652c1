/*
 * Empty marker class: recipients can only react to its type.
 */
package com.syvonor.hearing.event

class AddStoreEvaluateEvent
