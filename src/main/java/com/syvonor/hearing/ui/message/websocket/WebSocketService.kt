/*
 * Keeps one WebSocket connection open while at least one client is bound, and links it to the rest
 * of the app through EventBus. Bind and unbind counts start and stop the connection, and a
 * connectivity receiver reconnects or drops it as the network changes. Each connection gets a new
 * id, so callbacks from a replaced client are ignored. On close or failure the heartbeat and
 * timeout timers are cleared and a delayed reconnect is queued on the main-thread handler, with a
 * longer wait after each attempt. Incoming JSON is reposted as events, and outgoing text arrives
 * as sticky events.
 */
package com.syvonor.hearing.ui.message.websocket

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.syvonor.hearing.Constant
import com.syvonor.hearing.ui.message.MessageActivity
import com.syvonor.hearing.ui.message.websocket.bean.MessageActivityInitWebSocketEvent
import com.syvonor.hearing.ui.message.websocket.event.SendWebSocketMessageEvent
import com.syvonor.hearing.ui.message.websocket.event.UpdateUnreadEvent
import com.syvonor.hearing.ui.message.websocket.event.WebSocketMessageEvent
import com.syvonor.hearing.ui.message.websocket.event.WebSocketSendMessageStatuEvent
import com.syvonor.hearing.ui.message.websocket.event.WebSocketStatusEvent
import com.syvonor.hearing.util.JsonUtils
import com.tencent.mmkv.MMKV

import java.util.Timer
import java.util.TimerTask

import okhttp3.Response

import okio.ByteString

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class WebSocketService : Service() {

    /**
     * Read once when the service instance is built, so WS_URL keeps this token for the life of the
     * instance.
     */
    private val token = MMKV.defaultMMKV().getString("TOKEN", "")
    private val TAG = "WebSocketService"
    private val WS_URL = Constant.WEB_SOCKET + token

    private var mWebSocketClient: WebSocketClient? = null
    /**
     * A ping goes out every 15 s, and 25 s with no inbound frame counts as a dead link, so the
     * server must answer within that window.
     */
    private val HEARTBEAT_INTERVAL = 15_000L
    private val TIMEOUT_DURATION = 25_000L
    /**
     * The reconnect wait grows linearly: attempt n waits 3000·n ms, so 3, 6, 9, 12 and 15 s for
     * attempts one to five, after which scheduling stops.
     */
    private val RECONNECT_DELAY = 3000L
    private var reconnectAttempts = 0
    private val MAX_RECONNECT_ATTEMPTS = 5

    private var heartbeatTimer: Timer? = null
    private var timeoutTimer: Timer? = null
    private var isManualDisconnect = false
    @Volatile
    private var connectionId = 0
    @Volatile
    private var isConnecting = false
    private var networkReceiver: BroadcastReceiver? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Raised in onBind and onRebind and lowered in onUnbind. Reconnect logic only runs while it is
     * above zero.
     */
    private var boundCount = 0

    inner class LocalBinder : Binder() {
        fun getService(): WebSocketService = this@WebSocketService
    }
    private val binder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "Service onCreate")
        EventBus.getDefault().register(this)
        initNetworkReceiver()
    }

    override fun onBind(intent: Intent): IBinder? {
        boundCount++
        Log.d(TAG, "Service bound, boundCount: $boundCount")
        if (boundCount == 1) {
            Log.d(TAG, "First binding, starting WebSocket connection")
            startWebSocketConnection()
        }
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        boundCount--
        Log.d(TAG, "Service unbound, boundCount: $boundCount")
        if (boundCount == 0) {
            Log.d(TAG, "All activities unbound, disconnecting WebSocket")
            stopWebSocketConnection()
        }
        // Returning true makes the system call onRebind, not onBind, when a client binds again,
        // which is why onRebind also raises the count.
        return true
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        boundCount++
        Log.d(TAG, "Service rebound, boundCount: $boundCount")
        if (boundCount == 1) {
            Log.d(TAG, "First rebinding after all unbind, restarting WebSocket")
            startWebSocketConnection()
        }
    }

    private fun startWebSocketConnection() {
        isManualDisconnect = false
        initWebSocket()
    }

    private fun stopWebSocketConnection() {
        // Setting the flag first makes later reconnect requests and initWebSocket calls return
        // early, until a bind or an activity request clears it.
        isManualDisconnect = true
        cleanupConnection()
        mWebSocketClient?.disconnect()
        mWebSocketClient = null
        isConnecting = false
        Log.d(TAG, "WebSocket connection stopped")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand called with action: ${intent?.action}")
        if (intent?.action == "DISCONNECT") {
            isManualDisconnect = true
            stopWebSocketConnection()
            stopSelf()
        }
        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        return START_NOT_STICKY
    }

    private fun initNetworkReceiver() {
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                    val isConnected = isNetworkAvailable()
                    Log.d(TAG, "Network state changed, connected: $isConnected")
                    // On regain, a connect happens only if something is bound and no client is
                    // already connected. The attempt counter is reset, so a fresh series of five
                    // retries is available.
                    if (isConnected && boundCount > 0) {
                        if (mWebSocketClient != null && mWebSocketClient!!.isConnected()) return
                        Log.d(TAG, "Network restored and service is bound, attempting to connect")
                        resetReconnectAttempts()
                        initWebSocket()
                    } else if (!isConnected) {
                        Log.d(TAG, "Network lost, disconnecting")
                        // On loss, only the socket is closed. Any reconnect is left to the close
                        // callbacks and to the next network-restored broadcast.
                        mWebSocketClient?.disconnect()
                    }
                }
            }
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, intentFilter)
    }

    private fun initWebSocket() {
        if (isManualDisconnect) {
            Log.d(TAG, "Manual disconnect, skip init")
            return
        }
        if (!isNetworkAvailable()) {
            Log.w(TAG, "No network available, skip init")
            return
        }
        // The old client is closed before its id is superseded. Its late callbacks then fail the
        // id check and cannot start a reconnect.
        mWebSocketClient?.disconnect()
        val id = ++connectionId
        // Local to this connection. onClosing, onClosed and onFailure may all fire, but only the
        // first one cleans up and schedules a reconnect.
        var closed = false
        isConnecting = true
        // The URL carries the token, so only the base address is logged
        Log.d(TAG, "WS_URL=${Constant.WEB_SOCKET}")
        mWebSocketClient = WebSocketClient(WS_URL, object : WebSocketClient.WebSocketCallback {
            override fun onOpen(response: Response) {
                if (id != connectionId) return
                isConnecting = false
                Log.d(TAG, "WebSocket connected successfully")
                // A successful open clears the attempt count, so the next drop starts again at a 3
                // s wait.
                resetReconnectAttempts()
                startHeartbeat()
                EventBus.getDefault().post(WebSocketStatusEvent(true,"连接成功"))
            }

            override fun onMessage(text: String) {
                Log.d(TAG, "Received message: $text")
                // Any inbound frame, text or binary, counts as a sign of life and restarts the 25
                // s timeout.
                resetTimeoutTimer()
                handleIncomingMessage(text)
            }

            override fun onMessage(bytes: ByteString) {
                Log.d(TAG, "Received binary message")
                resetTimeoutTimer()
            }

            override fun onClosing(code: Int, reason: String) {
                if (id != connectionId || closed) return
                closed = true
                isConnecting = false
                Log.w(TAG, "WebSocket closing - code: $code, reason: $reason")
                cleanupConnection()
                scheduleReconnect()
            }

            override fun onClosed(code: Int, reason: String) {
                if (id != connectionId || closed) return
                closed = true
                isConnecting = false
                Log.w(TAG, "WebSocket closed - code: $code, reason: $reason")
                cleanupConnection()
                scheduleReconnect()
            }

            override fun onFailure(t: Throwable, response: Response?) {
                if (id != connectionId || closed) return
                closed = true
                isConnecting = false
                Log.e(TAG, "WebSocket failure: ${t.message}")
                cleanupConnection()
                scheduleReconnect()
            }
        }).setReconnectParams(false, 0, 0)
        mWebSocketClient?.connect()
    }

    private fun handleIncomingMessage(message: String) {
        try {
            val json = JSONObject(message)
            // "pong" only restarts the timeout and is not forwarded. "notice-block" is forwarded
            // with its type as the message and its data string as blockContent. Any other type is
            // forwarded with the raw text. Text that is not a JSON object is logged and dropped.
            when (json.optString("type")) {
                "pong" -> {
                    Log.d(TAG, "Received pong response")
                    resetTimeoutTimer()
                }
                "notice-block" -> {
                    val data = json.optString("data")
                    postWebSocketMessageEvent("notice-block", json, data)
                }
                else -> postWebSocketMessageEvent(message, json)
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Message parse error: ${e.message}")
        }
    }
    private fun postWebSocketMessageEvent(
        message: String,
        json: JSONObject,
        data: String? = null
    ) {
        // When MessageActivity is not visible, the event is flagged for update and an
        // UpdateUnreadEvent is also posted.
        var isNeedUpdate = !MessageActivity.isVisible
        EventBus.getDefault().post(
            WebSocketMessageEvent(
                message,
                isNeedUpdate,
                blockContent = data
            )
        )
        if(isNeedUpdate){
            EventBus.getDefault().post(UpdateUnreadEvent())
        }
    }

    private fun showOfflineNotification() {
    }

    private fun startHeartbeat() {
        // Cancelling first keeps a repeated open from leaving two heartbeat timers running.
        stopHeartbeat()
        Log.d(TAG, "Starting heartbeat, interval: $HEARTBEAT_INTERVAL ms")
        // A daemon timer thread sends the first ping at once and then one every 15 s. On a failed
        // send, disconnect and reconnect are posted to the main looper.
        heartbeatTimer = Timer("Starting heartbeat", true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (mWebSocketClient != null && mWebSocketClient!!.isConnected()) {
                        val message = createHeartbeatMessage()
                        Log.d(TAG, "Sending heartbeat: $message")
                        if (!mWebSocketClient!!.sendMessage(message)) {
                            Log.w(TAG, "Failed to send heartbeat")
                            handler.post {
                                mWebSocketClient?.disconnect()
                                scheduleReconnect()
                            }
                        }
                    }
                }
            }, 0, HEARTBEAT_INTERVAL)
        }
        // The timeout is armed at open, so a server that never speaks is detected 25 s after
        // connecting.
        resetTimeoutTimer()
    }

    private fun createHeartbeatMessage(): String {
        return JsonUtils.toJson(
            "data", "{}",
            "type", "ping",
        )
    }

    private fun resetTimeoutTimer() {
        // Each reset cancels the old timer and creates a new one. The timeout therefore fires only
        // 25 s after the most recent reset, and its work runs on the main thread.
        timeoutTimer?.cancel()
        timeoutTimer = Timer("WebSocket timeout detected", true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    handler.post {
                        Log.w(TAG, "WebSocket timeout detected")
                        mWebSocketClient?.disconnect()
                        showOfflineNotification()
                        scheduleReconnect()
                    }
                }
            }, TIMEOUT_DURATION)
        }
    }

    private fun resetReconnectAttempts() {
        reconnectAttempts = 0
    }

    private fun cleanupConnection() {
        stopHeartbeat()
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    private fun stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer?.cancel()
            heartbeatTimer = null
            Log.d(TAG, "Heartbeat stopped")
        }
    }

    private fun scheduleReconnect() {
        // Nothing is scheduled when no client is bound.
        if (boundCount == 0) {
            Log.d(TAG, "Service not bound, skip reconnect")
            return
        }
        // Clearing every pending runnable on this handler leaves at most one reconnect queued.
        handler.removeCallbacksAndMessages(null)
        if (isManualDisconnect) {
            Log.d(TAG, "Manual disconnect, skip reconnect")
            return
        }
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            Log.w(TAG, "Max reconnect attempts reached ($MAX_RECONNECT_ATTEMPTS)")
            return
        }
        reconnectAttempts++
        val delay = RECONNECT_DELAY * reconnectAttempts
        Log.d(TAG, "Scheduling reconnect attempt $reconnectAttempts in $delay ms")
        handler.postDelayed({
            // Network and binding are checked again when the delay ends, because either may have
            // changed while waiting.
            if (isNetworkAvailable() && boundCount != 0) {
                initWebSocket()
            } else {
                Log.w(TAG, "Network unavailable or service not bound, skip reconnect")
            }
        }, delay)
    }
    /**
     * 处理来自 MessageActivity 的初始化请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageActivityInitWebSocket(event: MessageActivityInitWebSocketEvent) {
        Log.d(TAG, "收到来自 MessageActivity 的连接检查请求")

        // 检查当前 Socket 是否存在 且 是否处于连接状态
        if (mWebSocketClient == null || !mWebSocketClient!!.isConnected()) {
            Log.d(TAG, "检测到 WebSocket 未连接，正在尝试主动连接...")

            // 1. 重置状态标志
            resetReconnectAttempts()
            // initWebSocket does not check boundCount, so this path can connect while nothing is
            // bound. Later reconnects still require a binding.
            isManualDisconnect = false

            // 2. 重新创建 Client 并连接到 WS_URL
            initWebSocket()
        } else {
            Log.d(TAG, "WebSocket 当前连接正常，无需重新初始化")
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSendMessageEvent(event: SendWebSocketMessageEvent) {
        // Sticky delivery lets a message posted before registration reach this subscriber.
        // Removing it means it is sent once and not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event)  // 消费粘性事件
        Log.d(TAG, "Sending message: ${event.message}")
        if (mWebSocketClient != null && mWebSocketClient!!.isConnected()) {
            resetTimeoutTimer()
            // The status event carries the result of sendMessage together with the text, and
            // sending restarts the timeout.
            EventBus.getDefault().post(WebSocketSendMessageStatuEvent(mWebSocketClient!!.sendMessage(event.message),event.message))
        } else {
            Log.e(TAG, "消息发送失败: Client为null或未连接状态. client is null: ${mWebSocketClient == null}")
            // The failed message is reported but not queued. A new connect starts unless a manual
            // disconnect is in effect or a connect is already pending.
            EventBus.getDefault().post(WebSocketSendMessageStatuEvent(false,event.message))
            if (!isManualDisconnect && !isConnecting) {
                initWebSocket()
            }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        // A missing ConnectivityManager or no active network both count as unavailable.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "Service onDestroy")
        // Timers and the client are released first, then the receiver and the EventBus
        // registration made in onCreate.
        cleanupConnection()
        mWebSocketClient?.disconnect()
        mWebSocketClient = null
        networkReceiver?.let { unregisterReceiver(it) }
        EventBus.getDefault().unregister(this)
    }

    companion object {
         const val NOTIFICATION_ID = 1002
    }
}
