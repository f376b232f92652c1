package com.syvonor.hearing.event

/**
 * 收听广场切到圈子
 */
class GoToHearCircleEvent
