/*
 * Process-wide monitor that pushes wired or Bluetooth headset state to listeners, but only while
 * each listener's lifecycle owner is resumed. Each registration attaches a LifecycleTracker
 * observer. Its resume, pause and destroy events set an active flag, then call
 * updateMonitoringState. That registers an AudioDeviceCallback while any tracker is active and
 * unregisters it when none is. Device changes, starting monitoring, and a resume while monitoring
 * is on all call checkState. It detects the state on the IO dispatcher and calls active listeners
 * on the main thread.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LifecycleHeadsetMonitor private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: LifecycleHeadsetMonitor? = null

        /**
         * Double-checked locking builds one instance, and it keeps the application context rather
         * than the caller's context.
         */
        fun getInstance(context: Context): LifecycleHeadsetMonitor {
            return instance ?: synchronized(this) {
                instance ?: LifecycleHeadsetMonitor(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Concurrent because checkState iterates the map on an IO thread while lifecycle callbacks may
     * add or remove entries.
     */
    private val listeners = ConcurrentHashMap<HeadsetListener, LifecycleTracker>()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Non-null exactly while a callback is registered with AudioManager, so it also serves as the
     * monitoring-on flag.
     */
    private var deviceCallback: AudioDeviceCallback? = null

    // 耳机监听接口
    interface HeadsetListener {
        fun onHeadsetStateChanged(state: HeadsetState)
    }

    enum class HeadsetState {
        WIRED_CONNECTED,
        BLUETOOTH_CONNECTED,
        DISCONNECTED
    }

    // 扩展接口供Activity/Fragment实现
    interface LifecycleAwareListener : HeadsetListener, LifecycleOwner

    fun register(owner: LifecycleAwareListener) {
        register(owner, owner)
    }

    fun register(listener: HeadsetListener, owner: LifecycleOwner) {
        // A repeat registration is ignored, even with a different owner, so that owner's lifecycle
        // is never observed.
        if (listeners.containsKey(listener)) return

        val tracker = LifecycleTracker(listener)
        listeners[listener] = tracker
        // Adding an observer replays events up to the owner's current state, so registering an
        // already resumed owner activates it at once.
        owner.lifecycle.addObserver(tracker)
    }


    private fun startListeningFor(listener: HeadsetListener) {
        // When monitoring already runs, a newly resumed listener gets a fresh state push;
        // otherwise updateMonitoringState starts monitoring, which performs its own check.
        if (deviceCallback != null) checkState()

    }

    private fun stopListeningFor(listener: HeadsetListener) {

    }

    private fun updateMonitoringState() {
        val shouldMonitor = listeners.values.any { it.isActive }
        if (shouldMonitor && deviceCallback == null) {
            startDeviceMonitoring()
        } else if (!shouldMonitor && deviceCallback != null) {
            stopDeviceMonitoring()
        }
    }

    private fun startDeviceMonitoring() {
        deviceCallback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                checkState()
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                checkState()
            }
        }.also { callback ->
            audioManager.registerAudioDeviceCallback(callback, null)
            checkState() // 初始状态检查
        }
    }

    private fun stopDeviceMonitoring() {
        deviceCallback?.let {
            audioManager.unregisterAudioDeviceCallback(it)
        }
        deviceCallback = null
    }

    /**
     * The active flag is read at delivery time, so a listener paused during detection is skipped.
     */
    private fun checkState(): Job = coroutineScope.launch {

        val newState = detectHeadsetState()

        for ((listener, tracker) in listeners) {
            Log.d("LifecycleHeadsetMonitor", listener.toString())
            if (tracker.isActive) {
                Log.d("LifecycleHeadsetMonitor","isActive=true  ${listener}")
                withContext(Dispatchers.Main) {
                    listener.onHeadsetStateChanged(newState)
                }
            }
        }
    }

    private suspend fun detectHeadsetState(): HeadsetState {
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        var hasWired = false
        var hasBluetooth = false

        devices.forEach { device ->
            when (device.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_WIRED_HEADSET -> hasWired = true

                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> hasBluetooth = true
            }
        }

        // Wired wins when both kinds are present; with only other outputs, such as the built-in
        // speaker, the result is DISCONNECTED.
        return when {
            hasWired -> HeadsetState.WIRED_CONNECTED
            hasBluetooth -> HeadsetState.BLUETOOTH_CONNECTED
            else -> HeadsetState.DISCONNECTED
        }
    }

    private inner class LifecycleTracker(private val listener: HeadsetListener) : LifecycleEventObserver {
        var isActive = false
            private set

        /**
         * isActive changes before updateMonitoringState runs, so the any() check sees the new
         * value.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isActive = true
                    startListeningFor(listener)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isActive = false
                    stopListeningFor(listener)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    isActive = false
                    source.lifecycle.removeObserver(this)
                    // Removing the entry before the update below lets monitoring stop if this was
                    // the last active listener.
                    listeners.remove(listener)
                }
                else -> {}
            }
            updateMonitoringState()
        }
    }
}
