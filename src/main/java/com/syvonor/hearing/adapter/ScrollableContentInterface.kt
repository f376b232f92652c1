/*
 * Declares an interface that has no members.
 */
package com.syvonor.hearing.adapter

interface ScrollableContentInterface {
}
