/*
 * Renders a share poster off-screen and returns it as a bitmap. generateSoulPoster starts a
 * background thread, and generatePosterBitmap does the work there. It inflates the share layout,
 * fills in the text, and waits on Glide for the main image and the QR code. It then measures the
 * layout at a fixed 375dp width with free height and draws it onto a white ARGB_8888 bitmap.
 * Results reach the caller on the main looper. savePosterToFile can then write the bitmap as a PNG
 * under the app cache.
 */
package com.syvonor.hearing.view.share_views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.util.MachineUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uni.UNIBC9BF5E.databinding.LayoutShareSoulBinding

/**
 * @desc：心灵物语海报生成工具类 - 支持动态高度适配
 */
class SoulPosterGenerator(private val context: Context) {
    
    companion object {
        private const val TAG = "SoulPosterGenerator"
        /**
         * Measured in dp and converted with dpToPx inside calculateImageHeight. It caps how tall
         * the main picture may be before the layout is measured.
         */
        private const val MAX_IMAGE_HEIGHT = 300
    }
    
    /**
     * 生成心灵物语海报
     */
    fun generateSoulPoster(
        soulEntity: SoulEntity,
        qrCodeUrl: String? = null,
        callback: SoulPosterGenerateCallback
    ) {
        // This outer catch only covers failure to create or start the thread. In that case
        // onFailure runs at once on the caller's thread rather than through the main looper.
        try {
            val startTime = System.currentTimeMillis()
            // All loading runs here because each Glide future get() below blocks until its image
            // arrives.
            Thread {
                try {
                    val posterBitmap = generatePosterBitmap(soulEntity, qrCodeUrl)
                    // Both outcomes are posted to the main looper, so callbacks may touch views
                    // directly.
                    Handler(context.mainLooper).post {
                        callback.onSuccess(posterBitmap)
                        Log.d(TAG, "海报生成完成，耗时：${System.currentTimeMillis() - startTime}ms")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Handler(context.mainLooper).post {
                        callback.onFailure("生成海报失败: ${e.message}")
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure("生成海报异常: ${e.message}")
        }
    }
    
    /**
     * 生成海报bitmap
     */
    private fun generatePosterBitmap(soulEntity: SoulEntity, qrCodeUrl: String?): Bitmap {
        val inflater = LayoutInflater.from(context)
        val binding = LayoutShareSoulBinding.inflate(inflater)

        // 设置模拟屏幕海报宽度
        val simulatedScreenWidth = MachineUtils.dpToPx(375)
        
        // 先同步加载图片，确保在测量前完成
        loadImagesSync(binding, soulEntity, qrCodeUrl)
        
        // 测量和布局
        val widthSpec = View.MeasureSpec.makeMeasureSpec(simulatedScreenWidth, View.MeasureSpec.EXACTLY)
        // The UNSPECIFIED height lets the layout report its natural content height. That height
        // decides the bitmap height, which is why the poster height follows the content.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthSpec, heightSpec)

        // Images and their layout heights must already be set at this point, or the measured
        // height would leave them out.
        val measuredHeight = binding.root.measuredHeight
        binding.root.layout(0, 0, simulatedScreenWidth, measuredHeight)
        
        // 稍作等待，确保布局完全应用
        Thread.sleep(100)

        // 创建bitmap并用白色背景填充
        val bitmap = Bitmap.createBitmap(simulatedScreenWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts transparent. Filling it with white keeps uncovered areas
        // white in the saved PNG.
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.WHITE)
        
        // 绘制内容
        binding.root.draw(canvas)
        
        return bitmap
    }
    
    /**
     * 同步加载图片
     */
    private fun loadImagesSync(binding: LayoutShareSoulBinding, soulEntity: SoulEntity, qrCodeUrl: String?) {
        // Any exception here replaces every field with the fallback content from setDefaultData,
        // including text that was already set.
        try {
            // 设置文字内容
            binding.itemContent.text = soulEntity.content ?: ""
            binding.itemAuthor.text = formatAuthor(soulEntity.author)
            binding.itemDate.text = formatDate(soulEntity.createTime)
            
            // 按照新的尺寸要求处理图片
            loadMainImageWithRatio(binding.itemPic, soulEntity)
            
            // 加载二维码
            loadQrCode(binding.itemQrCode, qrCodeUrl)
            
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果加载失败，设置默认内容
            setDefaultData(binding)
        }
    }
    
    /**
     * 加载主图片（保持比例，最大300dp高）
     */
    private fun loadMainImageWithRatio(imageView: ImageView, soulEntity: SoulEntity) {
        try {
            // Only the first media entry is used. An empty list hides the picture, so it takes no
            // height in the poster.
            val imageUrl = soulEntity.media.firstOrNull()
            if (imageUrl != null) {
                Log.d(TAG, "开始加载主图片: $imageUrl")
                
                // 先加载原始图片获取尺寸
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                
                try {
                    // This first full-size load exists only to read the original width and height.
                    // The second request loads the image again at the computed size.
                    val originalBitmap = futureTarget.get()
                    Log.d(TAG, "主图片加载成功，原始尺寸: ${originalBitmap.width}x${originalBitmap.height}")
                    
                    // 计算按宽度375等比例缩放后的高度
                    val targetWidth = MachineUtils.dpToPx(375)
                    // For example, if dpToPx multiplies by 3, a 1000x500 image gets ratio 0.5, so
                    // the height is 1125 × 0.5 = 562 px.
                    val scaledHeight = calculateImageHeight(originalBitmap.width, originalBitmap.height, targetWidth)
                    
                    Log.d(TAG, "计算后图片尺寸: ${targetWidth}x$scaledHeight")
                    
                    // 重新加载缩放后的图片
                    val scaledFuture = Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .override(targetWidth, scaledHeight)
                        .submit()
                    
                    val scaledBitmap = scaledFuture.get()
                    imageView.setImageBitmap(scaledBitmap)
                    imageView.visibility = View.VISIBLE
                    
                    // 设置ImageView的高度
                    val layoutParams = imageView.layoutParams
                    // The ImageView height is fixed to the computed value so the later measure
                    // pass reserves exactly that space.
                    layoutParams.height = scaledHeight
                    imageView.layoutParams = layoutParams
                    
                } catch (e: Exception) {
                    // A failed download falls back to the default picture rather than hiding the
                    // view.
                    Log.e(TAG, "主图片加载失败", e)
                    // 设置默认图片或隐藏图片控件
                    setDefaultImage(imageView)
                }
            } else {
                Log.d(TAG, "没有可用的图片URL")
                imageView.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e(TAG, "加载主图片异常", e)
            imageView.visibility = View.GONE
        }
    }
    
    /**
     * 计算图片按比例缩放后的高度（最大300dp）
     */
    private fun calculateImageHeight(originalWidth: Int, originalHeight: Int, targetWidth: Int): Int {
        // A zero dimension would make the ratio undefined, so a fixed 200dp height is returned
        // instead.
        if (originalWidth == 0 || originalHeight == 0) {
            return MachineUtils.dpToPx(200) // 默认高度
        }
        
        // 计算按宽度缩放的比例
        val ratio = originalHeight.toFloat() / originalWidth.toFloat()
        // With a density of 3, a 1000x2000 image gives 2250 px, which is capped to 900 px. A
        // 1000x100 image gives 112 px, which is raised to 300 px.
        var calculatedHeight = (targetWidth * ratio).toInt()
        
        // 限制最大高度
        val maxHeight = MachineUtils.dpToPx(MAX_IMAGE_HEIGHT)
        // The maximum is applied before the minimum. Because 100dp is below 300dp, the result
        // always ends inside [100dp, 300dp].
        if (calculatedHeight > maxHeight) {
            calculatedHeight = maxHeight
        }
        
        // 确保最小高度
        val minHeight = MachineUtils.dpToPx(100)
        if (calculatedHeight < minHeight) {
            calculatedHeight = minHeight
        }
        
        return calculatedHeight
    }
    
    /**
     * 加载二维码（固定76dp）
     */
    private fun loadQrCode(imageView: ImageView, qrCodeUrl: String?) {
        try {
            // A null, empty or whitespace-only URL hides the QR view instead of attempting a load.
            if (qrCodeUrl.isNullOrBlank()) {
                Log.d(TAG, "没有二维码URL")
                imageView.visibility = View.GONE
                return
            }
            
            Log.d(TAG, "开始加载二维码: $qrCodeUrl")
            // The QR image is requested as a fixed 76dp square, whatever size the source image is.
            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(qrCodeUrl)
                .override(MachineUtils.dpToPx(76), MachineUtils.dpToPx(76))
                .submit()
            
            try {
                val bitmap = futureTarget.get()
                Log.d(TAG, "二维码加载成功，尺寸: ${bitmap.width}x${bitmap.height}")
                imageView.setImageBitmap(bitmap)
                imageView.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.e(TAG, "二维码加载失败", e)
                imageView.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e(TAG, "加载二维码异常", e)
            imageView.visibility = View.GONE
        }
    }
    
    /**
     * 设置默认图片
     */
    private fun setDefaultImage(imageView: ImageView) {
        try {
            // 获取默认图片资源ID
            val defaultResourceId = getDefaultImageResource()
            // A result of 0 means no resource with that name exists, so the picture is hidden.
            if (defaultResourceId != 0) {
                // 设置ImageView的高度为200dp
                val layoutParams = imageView.layoutParams
                // This matches the 200dp fallback height used by calculateImageHeight for images
                // with zero dimensions.
                layoutParams.height = MachineUtils.dpToPx(200)
                imageView.layoutParams = layoutParams
                
                // 使用Glide重新加载默认图片，确保尺寸正确
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(defaultResourceId)
                    .override(MachineUtils.dpToPx(375), MachineUtils.dpToPx(200))
                    .submit()
                
                // This blocks like the other loads. If decoding fails, the catch below hides the
                // view.
                val defaultBitmap = futureTarget.get()
                imageView.setImageBitmap(defaultBitmap)
                imageView.visibility = View.VISIBLE
                Log.d(TAG, "使用默认图片成功")
            } else {
                imageView.visibility = View.GONE
                Log.w(TAG, "未找到默认图片资源")
            }
        } catch (e: Exception) {
            Log.e(TAG, "设置默认图片失败", e)
            imageView.visibility = View.GONE
        }
    }
    
    /**
     * 设置默认数据
     */
    private fun setDefaultData(binding: LayoutShareSoulBinding) {
        // This fallback runs only when loadImagesSync throws. The date is cleared and the QR code
        // is always hidden, even if it had already loaded.
        binding.itemContent.text = "心灵物语内容加载失败"
        binding.itemAuthor.text = "-系统-"
        binding.itemDate.text = ""
        
        // 设置默认图片
        setDefaultImage(binding.itemPic)
        
        // 隐藏二维码
        binding.itemQrCode.visibility = View.GONE
    }
    
    /**
     * 格式化作者字段
     */
    private fun formatAuthor(author: String?): String {
        // For example, "Tom" becomes "-Tom-", a value already starting with a dash such as "-Tom"
        // is kept as is, and a blank author becomes the unknown placeholder.
        return when {
            author.isNullOrBlank() -> "-未知-"
            author.startsWith("-") -> author
            else -> "-$author-"
        }
    }
    
    /**
     * 格式化日期
     */
    private fun formatDate(dateString: String?): String {
        // Any value containing a dash is returned unchanged, which includes negative numbers.
        // Other values are parsed as epoch milliseconds and formatted as yyyy-MM-dd in the default
        // time zone. Non-numeric text fails toLong and is returned unchanged by the catch.
        return if (dateString.isNullOrBlank()) {
            "未知日期"
        } else {
            try {
                // 假设dateString是时间戳或已格式化的日期
                if (dateString.contains("-")) {
                    // 已经是格式化的日期
                    dateString
                } else {
                    // 时间戳格式，这里需要转换
                    val timestamp = dateString.toLong()
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(Date(timestamp))
                }
            } catch (e: Exception) {
                dateString
            }
        }
    }
    
    /**
     * 获取默认图片资源ID
     */
    private fun getDefaultImageResource(): Int {
        return try {
            // This looks up a mipmap by name in the app's own package and returns 0 when no such
            // resource exists.
            context.resources.getIdentifier(
                "hear_help_top_bg",
                "mipmap",
                context.packageName
            )
        } catch (e: Exception) {
            Log.e(TAG, "获取默认图片资源失败", e)
            0
        }
    }
    
    /**
     * 保存海报到本地文件
     */
    fun savePosterToFile(bitmap: Bitmap, fileName: String = "soul_poster_${System.currentTimeMillis()}.png"): File? {
        return try {
            // externalCacheDir is null when external storage is unavailable, so the internal cache
            // directory is used instead.
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            val posterDir = File(cacheDir, "soul_posters")
            // The result of mkdirs is not checked. If the directory cannot be created, opening the
            // stream throws and the method returns null.
            if (!posterDir.exists()) {
                posterDir.mkdirs()
            }
            
            val file = File(posterDir, fileName)
            val fileOutputStream = FileOutputStream(file)
            // use closes the stream when the block exits, including when compress throws.
            fileOutputStream.use {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            }
            
            Log.d(TAG, "海报保存成功: ${file.absolutePath}")
            file
        } catch (e: Exception) {
            Log.e(TAG, "保存海报失败", e)
            null
        }
    }
    
    /**
     * generateSoulPoster delivers exactly one of these calls per request. It arrives on the main
     * thread unless the thread could not be started.
     */
    interface SoulPosterGenerateCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onFailure(error: String)
    }
}
