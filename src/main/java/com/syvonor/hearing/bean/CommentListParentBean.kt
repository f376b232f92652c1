/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package com.syvonor.hearing.bean

interface CommentListParentBean {
}
