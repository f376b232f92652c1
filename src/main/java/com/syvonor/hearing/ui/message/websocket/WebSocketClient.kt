/*
 * Wraps an OkHttp WebSocket, acting as its own listener, and adds a periodic heartbeat and delayed
 * reconnection. connect opens the socket asynchronously, and onOpen marks the connection live,
 * resets the attempt count, starts the heartbeat timer and forwards to the callback. onClosed and
 * onFailure mark it down, stop the heartbeat and forward the event, and then attemptReconnect
 * schedules connect on the main looper. disconnect sets a flag that stops any further reconnects.
 * The setters are meant to be called before connect, since their values are read on open and on
 * each reconnect.
 */
package com.syvonor.hearing.ui.message.websocket

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Timer
import java.util.TimerTask
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

/**
 * WebSocket客户端类，封装了OkHttp的WebSocket连接，支持自动重连和心跳机制。
 *
 * @param url WebSocket服务器地址。
 * @param callback 回调接口，用于处理WebSocket连接的各个事件。
 */
class WebSocketClient(private val url: String, private val callback: WebSocketCallback?) : WebSocketListener() {
    private val TAG = "WebSocketClient"

    /**
     * Assigned by connect before the handshake and again in onOpen; only onClosed clears it.
     */
    private var webSocket: WebSocket? = null
    /**
     * True from onOpen until onClosing, onClosed or onFailure.
     */
    private var connectState = false
    private var autoReconnect = true // 是否开启断连后自动重连机制
    private var manualDisconnect = false // 是否已手动断开，手动断开后不再自动重连
    private var reconnectInterval:Long = 5000 // 自动重连间隔时间(毫秒)
    /**
     * Reset to 0 on every successful open, so the limit counts consecutive failed attempts only.
     */
    private var reconnectAttempts = 0 // 当前重连尝试次数
    private var maxReconnectAttempts = 10 // 最大重连尝试次数


    private var heartBeatTimer: Timer? = null // 用于处理心跳机制的计时器
    /**
     * The default of 0 leaves the heartbeat off.
     */
    private var heartBeatInterval = 0 // 心跳间隔时间(秒)
    private var pingMessage = "PING" // 用于心跳检测的消息

    /**
     * WebSocket回调接口，定义了WebSocket连接过程中可能触发的事件。
     */
    interface WebSocketCallback {
        fun onOpen(response: Response)
        fun onMessage(text: String)
        fun onMessage(bytes: ByteString)
        fun onClosing(code: Int, reason: String)
        fun onClosed(code: Int, reason: String)
        fun onFailure(t: Throwable, response: Response?)
    }

    /**
     * 建立WebSocket连接。
     */
    fun connect() {
        // Cleared so that a client disconnected earlier can reconnect automatically again.
        manualDisconnect = false
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)//连接失败时重试
            .build()

        //请求
        val request = Request.Builder().url(url).build()
        // Returns at once; the handshake result arrives later through onOpen or onFailure of this
        // object.
        webSocket = client.newWebSocket(request, this)
    }

    /**
     * 断开WebSocket连接。
     */
    fun disconnect() {
        // Set before closing so the onClosed that follows does not schedule a reconnect.
        manualDisconnect = true
        webSocket?.close(1000, "Manual close")
        cancelHeartBeat()
    }

    /**
     * 检查WebSocket是否已建立连接。
     *
     * @return 如果已建立连接，则返回true；否则返回false。
     */
    fun isConnected(): Boolean {
        // A non-null socket alone is not enough, because connect stores it before the handshake
        // finishes.
        return webSocket != null && connectState
    }

    /**
     * 尝试发送消息到WebSocket服务器。
     *
     * @param message 要发送的消息内容。
     * @return 如果消息发送成功，则返回true；否则返回false。
     */
    fun sendMessage(message: String): Boolean {
        // Returns OkHttp's send result, which is false when the socket is closing or closed or its
        // outgoing queue is full.
        return if (webSocket != null) {
            Log.e(TAG,message)
            webSocket!!.send(message)
        } else {
            false
        }
    }

    /**
     * 设置自动重连的相关参数。
     *
     * @param autoReconnect 是否开启自动重连机制。
     * @param interval 自动重连间隔时间(毫秒)。
     * @param maxAttempts 最大重连尝试次数。
     * @return 返回当前WebSocketClient实例，支持链式调用。
     */
    fun setReconnectParams(
        autoReconnect: Boolean,
        interval: Long,
        maxAttempts: Int
    ): WebSocketClient {
        this.autoReconnect = autoReconnect
        reconnectInterval = interval
        maxReconnectAttempts = maxAttempts
        return this
    }

    /**
     * 设置心跳间隔时间。
     *
     * @param seconds 心跳间隔时间(秒)。
     * @return 返回当前WebSocketClient实例，支持链式调用。
     */
    fun setHeartBeatInterval(seconds: Int): WebSocketClient {
        heartBeatInterval = seconds
        return this
    }

    /**
     * 设置用于心跳检测的消息。
     *
     * @param message 用于心跳检测的消息内容。
     * @return 返回当前WebSocketClient实例，支持链式调用。
     */
    fun setPingMessage(message: String): WebSocketClient {
        pingMessage = message
        return this
    }

    /**
     * 开始心跳机制，定时发送心跳消息以保持WebSocket连接活跃。
     */
    private fun startHeartBeat() {
        if (heartBeatInterval <= 0) {
            return
        }
        cancelHeartBeat()
        // Daemon timer; with an interval of 30 seconds the first ping goes out after 30000 ms and
        // then every 30000 ms.
        heartBeatTimer = Timer("WebSocketClient heartBeatTimer ",true)
        heartBeatTimer!!.schedule(object : TimerTask() {
            override fun run() {
                webSocket?.send(pingMessage)
            }
        }, heartBeatInterval * 1000L, 1000L * heartBeatInterval)
    }

    /**
     * 取消心跳机制，停止定时发送心跳消息。
     */
    private fun cancelHeartBeat() {
        // A cancelled Timer cannot be rescheduled, so startHeartBeat always creates a new one.
        heartBeatTimer?.cancel()
        heartBeatTimer = null
    }

    override fun onOpen(
        webSocket: WebSocket,
        response: Response
    ) {
        this.webSocket = webSocket
        connectState = true
        reconnectAttempts = 0
        startHeartBeat()
        if (callback != null) {
            callback.onOpen(response)
        }
    }


    override fun onMessage(
        webSocket: WebSocket,
        text: String
    ) {
        Log.d(TAG,"原始消息内容: " + text)
        if(try {
                // Messages whose "type" is "count" stop here and never reach the callback. Text
                // that is not a JSON object has no type and goes on to the callback.
                JSONObject(text).optString("type")=="count"
            } catch (e: JSONException) {
                false
            }){ return }

        if (callback != null) {
            Log.d(TAG,"准备回调到Service...")
            callback.onMessage(text)
        }else{
            Log.e(TAG,"回调对象为null！")
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Log.d(TAG,"原始消息内容: " + bytes)
        if (callback != null) {
            Log.d(TAG,"准备回调到Service...")
            callback.onMessage(bytes)
        }else{
            Log.e(TAG,"回调对象为null！")
        }
    }

    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        if (callback != null) {
            callback.onClosing(code, reason)
        }
        connectState = false
    }

    override fun onClosed(
        mwebSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        connectState = false
        webSocket = null
        cancelHeartBeat()
        if (callback != null) {
            callback.onClosed(code, reason)
        }
        attemptReconnect()
    }

    override fun onFailure(
        mwebSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        // The socket reference is kept here, so isConnected reports false while sendMessage still
        // passes messages to it.
        connectState = false
        cancelHeartBeat()
        if (callback != null) {
            callback.onFailure(t, response)
        }
        attemptReconnect()
    }

    /**
     * Each close or failure uses one attempt; with the defaults, reconnects stop after 10 in a row
     * without an open, each posted 5000 ms after the event.
     */
    private fun attemptReconnect() {
        if (autoReconnect && !manualDisconnect) {
            if (reconnectAttempts < maxReconnectAttempts) {
                // The flag is checked again when the delayed task runs, so disconnect during the
                // wait cancels the reconnect.
                reconnectAttempts++
                Handler(Looper.getMainLooper()).postDelayed({ if (!manualDisconnect) connect() }, reconnectInterval)
            }
        }
    }
}
