/*
 * Tracks whether wired or Bluetooth headphones are connected and sends each computed state to
 * registered listeners on the main thread. There is one shared instance. It starts an audio device
 * callback when its first listener registers and removes the callback once unregister leaves the
 * list empty. Starting monitoring, and every later device add or remove, calls checkHeadsetState.
 * That method scans output devices on an IO coroutine and then notifies listeners from the main
 * dispatcher. A sequence counter lets only the most recently launched scan deliver its result, and
 * listeners are held weakly, so cleared references are pruned during unregister or notification.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withContext

class CoroutineHeadsetMonitor private constructor(context: Context) {
    // 有线/蓝牙耳机连接状态枚举
    enum class HeadsetState {
        WIRED_CONNECTED,
        BLUETOOTH_CONNECTED,
        DISCONNECTED
    }

    // 耳机状态监听器接口
    interface HeadsetListener {
        fun onHeadsetStateChanged(state: HeadsetState)
    }

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Weak references keep the monitor from holding listeners alive, and CopyOnWriteArrayList lets
     * notifyListeners remove entries while iterating.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<HeadsetListener>>()
    private var deviceCallback: AudioDeviceCallback? = null
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Each scan takes the next number and notifies only if it is still the latest; if scans 1 and
     * 2 are launched and scan 1 finishes after 2 started, checkSeq is 2 and scan 1 is dropped.
     */
    private val checkSeq = AtomicInteger(0)
    private var refCount = 0

    companion object {
        @Volatile
        private var instance: CoroutineHeadsetMonitor? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each building one.
         */
        fun getInstance(context: Context): CoroutineHeadsetMonitor {
            return instance ?: synchronized(this) {
                instance ?: CoroutineHeadsetMonitor(context.applicationContext).also {
                    instance = it
                }
            }
        }

        /**
         * Callback, listeners and pending scans are released before the reference is cleared, so
         * the next getInstance builds a new monitor.
         */
        fun releaseInstance() {
            instance?.release()
            instance = null
        }
    }

    @Synchronized
    fun register(listener: HeadsetListener) {
        // Referents are compared with ==, so registering the same listener twice adds and counts
        // it only once.
        if (listeners.any { it.get() == listener }) {
            return
        }

        listeners.add(WeakReference(listener))
        // Monitoring starts only when the list goes from empty to one entry; later registrations
        // reuse the running callback.
        refCount++
        if (listeners.size == 1) {
            startMonitoring()
        }
    }

    @Synchronized
    fun unregister(listener: HeadsetListener) {
        // Entries whose listener was collected are pruned too, so removed is true even when only
        // stale entries matched.
        val removed = listeners.removeAll { it.get() == listener || it.get() == null }
        if (removed) {
            // When no entries remain, the device callback is unregistered.
            refCount--
            if (listeners.size <= 0) {
                stopMonitoring()
            }
        }
    }

    private fun startMonitoring() {
        // Keeps a single callback registered if startMonitoring is reached while one is already
        // active.
        if (deviceCallback != null) {
            return
        }

        val callback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                checkHeadsetState()
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                checkHeadsetState()
            }
        }
        deviceCallback = callback

        // With a null handler, the callbacks run on the main looper.
        audioManager.registerAudioDeviceCallback(callback, null)

        // 初始状态检查
        checkHeadsetState()
    }

    private fun stopMonitoring() {
        deviceCallback?.let {
            audioManager.unregisterAudioDeviceCallback(it)
            deviceCallback = null
        }
    }

    private fun checkHeadsetState() {
        // The sequence number is taken on the calling thread before the coroutine starts.
        val seq = checkSeq.incrementAndGet()
        scope.launch {
            // 获取当前所有输出设备
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

            var wiredConnected = false
            var bluetoothConnected = false

            // 遍历设备判断耳机类型
            for (device in devices) {
                // Other types, such as the built-in speaker, set neither flag, so a phone using
                // only its speaker reports DISCONNECTED.
                when (device.type) {
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET -> {
                        wiredConnected = true
                    }
                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> {
                        bluetoothConnected = true
                    }
                }
            }

            // 确定最终状态（优先级：有线 > 蓝牙 > 未连接）
            val newState = when {
                // Example: a wired headset plus an A2DP device both present gives WIRED_CONNECTED.
                wiredConnected -> HeadsetState.WIRED_CONNECTED
                bluetoothConnected -> HeadsetState.BLUETOOTH_CONNECTED
                else -> HeadsetState.DISCONNECTED
            }

            // 切换到主线程发送通知
            withContext(Dispatchers.Main) {
                if (seq == checkSeq.get()) {
                    notifyListeners(newState)
                }
            }
        }
    }

    // 通知所有监听者
    internal fun notifyListeners(state: HeadsetState) {
        // Each live listener is called; the elvis branch runs only when the reference is cleared,
        // removing that entry.
        listeners.forEach { weakRef ->
            weakRef.get()?.onHeadsetStateChanged(state) ?: listeners.remove(weakRef)
        }
    }

    // 释放资源
    @Synchronized
    fun release() {
        // Cancelling children stops in-flight scans, so none can notify after release.
        stopMonitoring()
        listeners.clear()
        refCount = 0
        // Pending checks are cancelled, but the scope stays usable so a later register works.
        // releaseInstance clears the instance, so getInstance builds a fresh one.
        scope.coroutineContext.cancelChildren()
    }
}
