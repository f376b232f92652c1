package com.syvonor.hearing.util

import android.content.Context

import java.io.IOException
import java.io.InputStreamReader

/**
 * Asset 工具类
 * 提供从 assets 目录读取文件的功能
 */
object AssetUtils {

    /**
     * 从 assets 目录读取文件内容（UTF-8）
     * @param context 上下文对象
     * @param fileName 文件名（包含路径）
     * @return 文件内容字符串
     * @throws IOException 如果文件不存在或读取失败
     */
    @Throws(IOException::class)
    fun readAssetsFile(context: Context, fileName: String): String {
        val assetManager = context.assets
        val inputStream = assetManager.open(fileName)
        // use closes the reader, and with it the asset stream, even when readText throws.
        return InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { reader ->
            reader.readText()
        }
    }
}
