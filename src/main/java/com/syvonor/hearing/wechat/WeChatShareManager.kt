/*
 * Builds WeChat OpenSDK share requests for text, images and web pages and sends them through one
 * IWXAPI held by this object. init must run before any share call, because every sender reads the
 * lateinit iWXAPI and throws UninitializedPropertyAccessException otherwise. shareText, shareImage
 * and shareWebPage build and send their request inline and show a bottom toast when sending fails.
 * shareToTimeline uses the private create*ShareReq builders and reports through a callback
 * instead. sendReq only says whether the request was handed over; the user's outcome arrives later
 * as a BaseResp, which handleShareResponse turns into a flag and a message.
 */
package com.syvonor.hearing.wechat

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatShareManager {
    /**
     * Set only by init, and replaced with a new instance on each call to it.
     */
    private lateinit var iWXAPI: IWXAPI

    // 初始化IWXAPI
    fun init(context: Context): Boolean {
        // The third argument is the SDK's checkSignature flag; the boolean from registerApp is
        // returned so the caller can tell whether registration succeeded.
        iWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        // 将应用的appId注册到微信
        return iWXAPI.registerApp("YOUR_WECHAT_APP_ID")
    }

    // 分享文本
    fun shareText(text: String, isFriend: Boolean = true) {
        val req = SendMessageToWX.Req()
        val textObject = WXTextObject()
        textObject.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        // The text is also used as the description, so the same string fills both fields.
        msg.description = text

        req.message = msg
        // isFriend true sends to a chat session (WXSceneSession); false posts to the timeline.
        req.scene =
            if (isFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        // A true result only means the request was dispatched, and the final result comes back
        // later as a BaseResp; false shows the toast.
        if (!iWXAPI.sendReq(req)) {
            ToastUtils.getDefaultMaker()
                .setGravity(Gravity.BOTTOM, 0, 50).show("分享失败，请检查是否安装微信")
        }
    }

    // 分享图片
    fun shareImage(bitmap: Bitmap, isFriend: Boolean = true) {
        // The thumbnail is forced to 150x150 whatever the source shape, so a 300x150 bitmap has
        // its width halved but keeps its height; the full bitmap goes into WXImageObject
        // unchanged.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)

        val req = SendMessageToWX.Req()
        val imageObject = WXImageObject(bitmap)
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = imageObject
        wxMediaMessage.setThumbImage(thumbBmp)

        req.message = wxMediaMessage
        req.scene =
            if (isFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        if (!iWXAPI.sendReq(req)) {
            ToastUtils.getDefaultMaker()
                .setGravity(Gravity.BOTTOM, 0, 50).show("分享失败，请检查是否安装微信")
        }
    }

    // 分享网页
    fun shareWebPage(
        url: String,
        title: String,
        description: String,
        thumbBmp: Bitmap? = null,
        isFriend: Boolean = true
    ) {
        val req = SendMessageToWX.Req()
        val webPage = WXWebpageObject(url)
        val msg = WXMediaMessage()

        msg.mediaObject = webPage
        msg.title = title
        msg.description = description
        // A thumbnail is attached only when it is non-null and both sides are positive; otherwise
        // the message is sent without one.
        if (null != thumbBmp && thumbBmp.width > 0 && thumbBmp.height > 0) {
            msg.setThumbImage(thumbBmp)
        }

        req.message = msg
        req.scene =
            if (isFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        if (!iWXAPI.sendReq(req)) {
            ToastUtils.getDefaultMaker()
                .setGravity(Gravity.BOTTOM, 0, 50).show("分享失败，请检查是否安装微信")
        }
    }

    // 分享到朋友圈
    fun shareToTimeline(
        type: String,
        content: Any,
        title: String = "",
        description: String = "",
        thumbBmp: Bitmap? = null,
        callback: (Boolean, String) -> Unit
    ) {
        // The type string picks the builder, and content must match it: a String for "text" and
        // "webpage", a Bitmap for "image", or the cast throws ClassCastException. An unknown type
        // throws before sendReq, so the callback is never invoked.
        val req = when (type) {
            "text" -> createTextShareReq(content as String, SendMessageToWX.Req.WXSceneTimeline)
            "image" -> createImageShareReq(content as Bitmap, SendMessageToWX.Req.WXSceneTimeline)
            "webpage" -> createWebPageShareReq(
                content as String,
                title,
                description,
                thumbBmp,
                SendMessageToWX.Req.WXSceneTimeline
            )

            else -> throw IllegalArgumentException("Unsupported share type: $type")
        }

        // Unlike the other share methods, the sendReq result goes to the callback instead of a toast.
        val sent = iWXAPI.sendReq(req)
        // The callback runs synchronously on the calling thread, right after sendReq returns.
        callback(sent, if (sent) "分享请求已发送" else "分享失败，请检查是否安装微信")
    }

    // 创建分享文本请求
    private fun createTextShareReq(text: String, scene: Int): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        val textObject = WXTextObject().apply {
            this.text = text
        }

        val msg = WXMediaMessage().apply {
            this.mediaObject = textObject
            this.description = text
        }

        req.message = msg
        req.scene = scene
        return req
    }

    // 创建分享图片请求
    private fun createImageShareReq(bitmap: Bitmap, scene: Int): SendMessageToWX.Req {
        // Same fixed 150x150 thumbnail as shareImage.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        val req = SendMessageToWX.Req()
        val imageObject = WXImageObject(bitmap)
        val wxMediaMessage = WXMediaMessage().apply {
            mediaObject = imageObject
            setThumbImage(thumbBmp)
        }

        req.message = wxMediaMessage
        req.scene = scene
        return req
    }

    // 创建分享网页请求
    private fun createWebPageShareReq(
        url: String,
        title: String,
        description: String,
        thumbBmp: Bitmap?,
        scene: Int
    ): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        val webPage = WXWebpageObject(url)

        val msg = WXMediaMessage().apply {
            mediaObject = webPage
            this.title = title
            this.description = description
            // Only a null check applies here; there is no width or height test like the one in
            // shareWebPage.
            thumbBmp?.let { setThumbImage(it) }
        }

        req.message = msg
        req.scene = scene
        return req
    }

    // 处理分享结果回调
    fun handleShareResponse(resp: BaseResp): Pair<Boolean, String> {
        // ERR_OK maps to success and ERR_USER_CANCEL to a cancel message; every other code is a
        // failure with the SDK's errStr appended.
        return when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> Pair(true, "分享成功")
            BaseResp.ErrCode.ERR_USER_CANCEL -> Pair(false, "分享取消")
            else -> Pair(false, "分享失败: ${resp.errStr}")
        }
    }

}
