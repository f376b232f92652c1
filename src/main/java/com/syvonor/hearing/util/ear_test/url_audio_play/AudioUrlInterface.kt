package com.syvonor.hearing.util.ear_test.url_audio_play

/**
 * 音频URL播放接口抽象基类
 * 提供基于URL的音频播放功能抽象
 */
abstract class AudioUrlInterface: AudioInterface {
    /**
     * 准备音频播放
     * @param url 音频资源的URL地址
     */
    abstract fun prepare(url: String)
}
