package com.syvonor.hearing.util.ear_test

/**
 * Three pause modes, so a when over it needs no else.
 */
enum class PlayControl {
    PAUSE_IDLE, PAUSE_START_NEW, PAUSING
}
