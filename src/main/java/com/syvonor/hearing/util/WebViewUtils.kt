package com.syvonor.hearing.util

import android.content.Context
import android.graphics.Color
import android.webkit.WebView

/**
 * 富文本正文用的 WebView: the post body (HTML from the editor) is shown inside the list row,
 * at the row's width, without its own scrolling.
 */
object WebViewUtils {

    fun setupRichTextWebView(webView: WebView, context: Context) {
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.apply {
            javaScriptEnabled = false
            loadWithOverviewMode = true
            useWideViewPort = false
            // The text keeps its CSS size whatever the system font scale.
            textZoom = 100
            defaultTextEncodingName = "UTF-8"
        }
    }

    /**
     * Wraps the body in a page whose images and tables never exceed the screen width and whose
     * text wraps inside it.
     */
    fun generateRichTextHtml(content: String): String =
        """<!DOCTYPE html><html><head><meta charset="UTF-8">""" +
            """<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">""" +
            "<style>body{margin:0;padding:0;font-size:16px;line-height:1.6;color:#383838;word-wrap:break-word;word-break:break-all;}" +
            "img,video{max-width:100%;height:auto;}table{max-width:100%;}p{margin:0 0 8px 0;}</style>" +
            "</head><body>$content</body></html>"
}
