package com.syvonor.hearing.event

/**
 * 让mainactivity切换到dopart
 */
class GoToDoPartEvent
