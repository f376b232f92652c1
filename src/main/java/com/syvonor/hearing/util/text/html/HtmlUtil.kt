package com.syvonor.hearing.util.text.html

/**
 * Removes every run from '<' to the next '>'; HTML entities such as &amp; are left as they are.
 */
object HtmlUtil {

    /**
     * 清除HTML标签并提取纯文本内容
     * @param html 包含HTML标签的原始字符串
     * @return 清理后的纯文本内容
     */
    fun clearHtmlContent(html: String): String {
        // 使用正则表达式去除所有HTML标签
        return html.replace("<[^>]*>".toRegex(), "")
    }
}
