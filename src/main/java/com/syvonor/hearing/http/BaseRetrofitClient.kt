/*
 * Base for Retrofit factories: subclasses supply the base URL, a debug flag and hooks to adjust
 * the OkHttp and Retrofit builders. getService builds a new Retrofit on each call and creates the
 * requested service interface from it. When the interceptor passed in is an AuthInterceptor, the
 * shared client is reused, and any other interceptor gets a separate client built around it.
 */
package com.syvonor.hearing.http

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.syvonor.hearing.MyApplication
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {

    /**
     * Sixty seconds, applied to each timeout set on the clients built here.
     */
    private val timeOut = 60L

    private val sharedGson = Gson()

    /**
     * Interceptors run in the order they are added, so the logging interceptor, added last, sees
     * the headers AuthInterceptor attached. The pool keeps up to five idle connections for one
     * minute.
     */
    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(timeOut, TimeUnit.SECONDS)
        .readTimeout(timeOut, TimeUnit.SECONDS).writeTimeout(timeOut, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(5, 1, TimeUnit.MINUTES))
        .addInterceptor(ChuckerInterceptor(MyApplication.appContext))
        .addInterceptor(AuthInterceptor(MyApplication.appContext))
        .addInterceptor(logInterceptor)
        .retryOnConnectionFailure(true)  // Enable auto retry
        .build()

    /**
     * Each access builds a new interceptor that logs full bodies when isDebug is true and only
     * request and response lines otherwise.
     */
    private val logInterceptor: HttpLoggingInterceptor
        get() {
            val logInterceptor = HttpLoggingInterceptor()
            if (isDebug) {
                logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            } else {
                logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            }
            return logInterceptor
        }

    fun <T> getService(
        service: Class<T>,
        baseUrl: String = this.baseUrl,
        authInterceptor: Interceptor = AuthInterceptor(MyApplication.appContext),
    ): T {
        return buildRetrofit(baseUrl, authInterceptor).create(service)
    }

    private fun buildRetrofit(
        baseUrl: String = this.baseUrl,
        authInterceptor: Interceptor
    ): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getClient(authInterceptor))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(sharedGson))
        // The subclass hook runs after the standard call adapter and converter are set, just
        // before build.
        handleRetrofitBuilder(builder)
        return builder.build()
    }

    private fun getClient(authInterceptor: Interceptor): OkHttpClient {
        // The shared client already carries its own AuthInterceptor, so the instance passed in is
        // not added.
        if (authInterceptor is AuthInterceptor) {
            return client
        } else {
            val builder = OkHttpClient.Builder()
                .connectTimeout(this.timeOut, TimeUnit.SECONDS)
                .readTimeout(this.timeOut, TimeUnit.SECONDS)
                .addInterceptor(authInterceptor)
                .connectionPool(ConnectionPool(5, 1, TimeUnit.MINUTES))
            handleOkBuilder(builder)
            return builder.build()
        }

    }

    private fun getHeaderLoggingInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            for (header in request.headers) {
                println("Request Header: ${header.first}=${header.second}")
            }
            chain.proceed(request)
        }
    }

    abstract val baseUrl: String

    abstract val isDebug: Boolean

    abstract fun handleOkBuilder(builder: OkHttpClient.Builder)

    abstract fun handleRetrofitBuilder(builder: Retrofit.Builder)
}
