/*
 * Lists the sound kinds a SoundConfig can name; the constants carry no data of their own.
 */
package com.syvonor.hearing.util.ear_test

enum class SoundType { NOISE, PURE_TONE, CHIRP } // 3种音频类型
