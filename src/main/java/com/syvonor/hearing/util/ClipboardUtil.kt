/*
 * Copies text to the system clipboard and reads text from it. getClipboardManager caches one
 * ClipboardManager in this object on first use. setClipboardNoBlank and getClipboard go through
 * that cached manager with the application context. setClipboard instead looks up the service on
 * each call and ignores empty text.
 */
package com.syvonor.hearing.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

object ClipboardUtil {
    private var clipboardManager: ClipboardManager? = null

    fun getClipboardManager(context: Context): ClipboardManager? {
        if (clipboardManager == null) {
            clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        }
        return clipboardManager
    }

    /**
     * 设置剪贴板内容
     */
    fun setClipboard(context: Context, text: String, label: String = "text") {
        if (text.isNotEmpty()) {
            try {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText(label, text)
                clipboardManager?.setPrimaryClip(clip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置剪贴板：去除空格并trim
     */
    fun setClipboardNoBlank(context: Context, text: String) {
        // All space characters are removed first, then surrounding whitespace is trimmed: " a b\n"
        // becomes "ab". If the result is empty, the clipboard is left unchanged.
        val text = text.replace(" ", "").trim()
        if (!TextUtils.isEmpty(text)) {
            getClipboardManager(context.applicationContext)?.text = text
        }

    }

    /**
     * 获取剪贴板内容
     */
    fun getClipboard(context: Context): String {
        // If the manager or its text is null, the result is an empty string.
        return getClipboardManager(context.applicationContext)?.text?.toString() ?: ""
    }
}
