/*
 * Gives the base client Constant.BASE_URL as its base URL and a fixed debug flag of true. Both
 * builder hooks are left empty.
 */
package com.syvonor.hearing.http

import com.syvonor.hearing.Constant
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitClient : BaseRetrofitClient() {

    override val baseUrl: String
        get() {
            return Constant.BASE_URL
        }

    override val isDebug: Boolean
        get() {
            return true
        }

    override fun handleOkBuilder(builder: OkHttpClient.Builder) {
    }

    override fun handleRetrofitBuilder(builder: Retrofit.Builder) {
    }

    companion object {
        private var instance: RetrofitClient? = null

        /**
         * Creates the client on the first call and returns that same instance on every later call.
         */
        fun newInstance(): RetrofitClient {
            if (instance == null) {
                instance = RetrofitClient()
            }
            return instance!!
        }
    }
}
