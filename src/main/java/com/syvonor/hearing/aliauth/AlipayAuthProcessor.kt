/*
 * Runs one Alipay authorization inside a coroutine scope tied to its own Job, and reports the
 * outcome through callbacks set beforehand with chainable setters. execute launches on the base
 * context (Main by default), calls AlipayAuthHelper on IO, wraps the returned map and picks
 * exactly one callback. Callbacks left unset are skipped. After cancel or destroy, the Job stays
 * cancelled, so a later execute starts already cancelled.
 */
package com.syvonor.hearing.aliauth

import android.app.Activity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AlipayAuthProcessor(
    private val activity: Activity,
    private val baseContext: CoroutineContext = Dispatchers.Main
) : CoroutineScope {

    private val job = Job()
    /**
     * Adding the Job lets cancel and destroy stop every coroutine launched by execute.
     */
    override val coroutineContext: CoroutineContext = baseContext + job

    private var onSuccess: ((AlipayAuthResult) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null  // 接收String类型的错误信息
    private var onCancel: (() -> Unit)? = null

    fun onSuccess(callback: (AlipayAuthResult) -> Unit): AlipayAuthProcessor {
        this.onSuccess = callback
        return this
    }

    fun onError(callback: (String) -> Unit): AlipayAuthProcessor {
        this.onError = callback
        return this
    }

    fun onCancel(callback: () -> Unit): AlipayAuthProcessor {
        this.onCancel = callback
        return this
    }

    fun execute(authInfo: String, showLoading: Boolean = true) {
        launch {
            try {
                val rawResult = withContext(Dispatchers.IO) {
                    AlipayAuthHelper.performAlipayAuth(activity, authInfo, showLoading)
                }
                val result = AlipayAuthHelper.parseAuthResult(rawResult)

                when {
                    result.isSuccess() -> onSuccess?.invoke(result)
                    // Status 6001 goes to onCancel rather than onError, even though
                    // getErrorMessage also has text for it.
                    result.resultStatus == "6001" -> onCancel?.invoke()
                    else -> onError?.invoke(result.getErrorMessage())
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is never reported through onError.
                throw e
            } catch (e: Exception) {
                onError?.invoke("授权异常: ${e.message}")
            }
        }
    }

    fun cancel() {
        job.cancel()
        // Unlike destroy, this also fires onCancel directly, whether or not a request was running.
        onCancel?.invoke()
    }

    fun destroy() {
        job.cancel()
    }
}
