/*
 * Creates the API service for the device endpoints and turns request failures into coded messages
 * for display. apiDeviceService asks RetrofitClient for a new instance and builds ApiService
 * against Constant.BASE_URL. getExceptionMsg tests the throwable against a chain of exception
 * types and returns the message of the first match, so the order of the tests decides which code a
 * failure gets.
 */
package com.syvonor.hearing.http

import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.syvonor.hearing.Constant
import com.syvonor.hearing.http.api.ApiService
import java.io.IOException
import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException

fun apiDeviceService(): ApiService {
    return RetrofitClient.newInstance().getService(
        ApiService::class.java,
        Constant.BASE_URL
    )
}
/**
 * 统一异常转换为错误提示
 *（1）DNS错误：UnknownHostException
 *（2）建立连接超时：ConnectException
 *（3）读取超时：SocketTimeoutException
 * @param e ex
 */
fun getExceptionMsg(e: Throwable?): String {
    var errorMsg = "C00-未知错误"
    if (null == e) {
        errorMsg = "C00-未知错误"
    } else {
        // Every non-null error has its stack trace printed before it is classified.
        e.printStackTrace()
        // Subtypes are tested before their parents: JsonSyntaxException and JsonIOException come
        // before JsonParseException, and ConnectException, BindException, NoRouteToHostException
        // and PortUnreachableException come before SocketException. A ConnectException therefore
        // returns C06, not C15. IOException near the end catches the remaining I/O errors as C17,
        // and anything else falls to C200.
        errorMsg = if (e is JsonSyntaxException) {
            "C01-查询数据错误"
        } else if (e is JsonIOException) {
            "C02-查询数据错误"
        } else if (e is JsonParseException) {
            "C03-查询数据错误"
        } else if (e is BindException) {
            "C04-网络访问端口被占用"
        } else if (e is HttpRetryException) {
            "C05-网络访问失败"
        } else if (e is ConnectException) {
            "C06-无法连接服务器，请检查您的网络"
        } else if (e is UnknownHostException) {
            "C07-无法解析的域名，请检查网络配置"
        } else if (e is MalformedURLException) {
            "C08-网络访问地址错误，请检查网络配置"
        } else if (e is NoRouteToHostException) {
            "C09-网络访问被拦截，请检查路由器配置"
        } else if (e is PortUnreachableException) {
            "C10-端口异常错误"
        } else if (e is ProtocolException) {
            "C11-网络访问失败"
        } else if (e is UnknownServiceException) {
            "C12-网络访问失败"
        } else if (e is URISyntaxException) {
            "C13-网络访问失败"
        } else if (e is SocketTimeoutException) {
            "C14网络链接超时，请检查您的网络"
        } else if (e is SocketException) {
            "C15-网络访问失败"
        } else if (e is IllegalArgumentException) {
            "C16-配置文件参数错误，请检查网络配置"
        } else if (e is IOException) {
            "C17-网络或数据解析异常"
        } else {
            "C200-未知错误"
        }
    }
    return errorMsg
}
