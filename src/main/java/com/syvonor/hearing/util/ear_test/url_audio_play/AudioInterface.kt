package com.syvonor.hearing.util.ear_test.url_audio_play

/**
 * 音频控制接口
 * 提供播放控制和状态检查功能
 */
interface AudioInterface {
    /** 开始播放音频 */
    fun play()
    
    /** 停止播放 */
    fun stop()
    
    /** 暂停播放 */
    fun pause()
    
    /** 重新开始播放 */
    fun restart()
    
    /** 释放播放器资源 */
    fun release()
    
    /** 设置音频监听器 */
    fun setListener(listener: AudioListener)

    //设置声道
    fun setChannel(channel: Int)
}
