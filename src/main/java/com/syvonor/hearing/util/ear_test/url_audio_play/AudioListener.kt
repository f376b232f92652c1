package com.syvonor.hearing.util.ear_test.url_audio_play

/**
 * 音频播放监听器接口
 * 用于接收音频播放状态的回调事件
 */
interface AudioListener {
    /**
     * 当音频准备好可以开始播放时调用
     */
    fun onPrepared()
    
    /**
     * 当音频播放完成时调用
     */
    fun onCompletion()
    
    /**
     * 当音频播放出现错误时调用
     * @param error 错误描述信息
     */
    fun onError(error: String)
    
    /**
     * 当音频缓冲进度更新时调用
     * @param percent 缓冲完成百分比 (0-100)
     */
    fun onBufferingUpdate(percent: Int)
}
