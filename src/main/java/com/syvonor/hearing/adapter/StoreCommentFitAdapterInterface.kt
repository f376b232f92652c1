/*
 * Lets the fit adapter read and toggle selection on any item type that carries this flag.
 */
package com.syvonor.hearing.adapter

interface StoreCommentFitAdapterInterface {
    var isSelectt: Boolean
}
