/*
 * Runs an RxJava Observable on the IO scheduler, delivers its results on the Android main thread,
 * and turns them into the four Callback events. onStart fires when the subscription starts.
 * onSuccess fires for each emitted item unless the item carries code 401 or 420. onFinish fires on
 * completion or on error. Both the item path and the HTTP error path treat 401 and 420 as an
 * expired token: they clear the stored token and open LoginActivity as a new task.
 * LoginActivity.isTokenOverTime guards this, so only the first such response redirects while the
 * flag stays set.
 */
package com.syvonor.hearing.http

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.hjq.toast.Toaster
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.CodeHolder
import com.syvonor.hearing.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

class NetExecute {
    /**
     * Every event arrives on the main thread because of observeOn. onFinish follows both
     * completion and error, so it is the place to undo whatever onStart set up.
     */
    interface Callback<T> {
        fun onStart()
        fun onError(e: String)
        fun onFinish()
        fun onSuccess(data: T)
    }

    /**
     * The unchecked cast takes the caller's word that the Observable emits T. A mismatch is not
     * caught here and only shows up where an item is used as T. A null observable fails at the
     * cast before anything subscribes.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(observable: Observable<*>?, callback: Callback<T>) {
        (observable as Observable<T>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    callback.onStart()
                }

                // A response that does not implement CodeHolder gets a null code and goes straight
                // to onSuccess. For example, a CodeHolder with code 200 reaches onSuccess, while
                // code 420 never does and only triggers the login redirect.
                override fun onNext(response: T) {
                    // 检查响应是否包含 code 字段
                    val codeHolder = response as? CodeHolder
                    val code = codeHolder?.code

                    when (code) {
                        401, 420 -> {
                            // Once the flag is true, later 401 or 420 responses do nothing here.
                            // Several requests failing together therefore open the login screen
                            // once.
                            if (!LoginActivity.isTokenOverTime) {
                                LoginActivity.isTokenOverTime = true
                                // The redirect runs later on the main looper. The stored TOKEN is
                                // overwritten with an empty string first. FLAG_ACTIVITY_NEW_TASK
                                // is required to start an activity from the application context,
                                // and CLEAR_TASK removes the existing back stack.
                                Handler(Looper.getMainLooper()).post {
                                    val login = Intent(MyApplication.appContext, LoginActivity::class.java)
                                    login.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    MMKV.defaultMMKV().putString("TOKEN", "")
                                    MyApplication.appContext.startActivity(login)
                                }
                            }
                        }
                        else -> {
                            callback.onSuccess(response)
                        }
                    }
                }

                // Only non-HTTP failures reach callback.onError, with text from getExceptionMsg.
                // An HttpException is handled by status code inside this method and is never
                // passed to callback.onError.
                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        val code = e.code()
                        // Branch order matters. 401 and 420 match before the 400..499 range, and
                        // 502 and 503 match before 500..599, so those codes get their own
                        // handling. For example, 504 falls through to the generic server toast
                        // with its code. Codes outside 400..599 only lead to onFinish.
                        when (code) {
                            401, 420 -> {
                                if (!LoginActivity.isTokenOverTime) {
                                    LoginActivity.isTokenOverTime = true
                                    Handler(Looper.getMainLooper()).post {
                                        val login = Intent(MyApplication.appContext, LoginActivity::class.java)
                                        login.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        MMKV.defaultMMKV().putString("TOKEN", "")
                                        MyApplication.appContext.startActivity(login)
                                    }
                                }
                            }
                            502 -> {
                                Log.e("Network", "502 Bad Gateway - 网关错误")
                                
                                Handler(Looper.getMainLooper()).post {
                                    Toaster.show("服务器网关错误，请稍后重试")
                                }
                            }
                            503 -> {
                                Log.e("Network", "503 Service Unavailable - 服务不可用")
                                
                                Handler(Looper.getMainLooper()).post {
                                    Toaster.show("服务器维护中，请稍后重试")
                                }
                            }
                            in 500..599 -> {
                                Log.e("Network", "服务器错误 $code")
                                
                                Handler(Looper.getMainLooper()).post {
                                    Toaster.show("服务器内部错误 ($code)")
                                }
                            }
                            in 400..499 -> {
                                Log.e("Network", "客户端错误 $code")
                                
                                Handler(Looper.getMainLooper()).post {
                                    Toaster.show("请求错误 ($code)")
                                }
                            }
                        }
                    } else {
                        callback.onError(getExceptionMsg(e))
                    }
                    // Runs after every error branch, so onFinish follows the error whether or not
                    // callback.onError was called.
                    callback.onFinish()
                }

                override fun onComplete() {
                    callback.onFinish()
                }
            })
    }
}
