/*
 * Carries the new avatar URL as a non-null String.
 */
package com.syvonor.hearing.event

class AvatarUpdateEvent(val avatarUrl: String)
