/*
 * Builds a shareable name-card bitmap. It inflates a card layout, fills in name, ID, avatar and a
 * recolored QR image, then measures, lays out and draws the layout over a diagonal gradient.
 * generateNameCardFile runs this whole path synchronously and hands the bitmap to a
 * NameCardGenerateCallback. It blocks on Glide futures, so it has to run off the main thread. The
 * other private helpers draw card parts onto a fixed 600 by 800 canvas, or scale, inspect or save
 * a bitmap. generateNameCardFile calls only changeQRCodeColorSimple and drawGradientBackground
 * among them.
 */
package com.syvonor.hearing.view.share_views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.syvonor.hearing.util.MachineUtils

import java.io.File
import java.io.FileOutputStream

import uni.UNIBC9BF5E.databinding.ViewNameCardBinding

class NameCardGenerator(private val context: Context) {

    /**
     * CARD_WIDTH and CARD_HEIGHT fix the canvas size used by createBitmapFromView, drawBackground,
     * drawTipText and drawBottomInfo. MARGIN serves as both the left text inset and the top
     * offset, and QR_CODE_SIZE is the side of the drawn QR placeholder.
     */
    companion object {
        private const val RC_STORAGE_PERM = 1001
        private const val CARD_WIDTH = 600
        private const val CARD_HEIGHT = 800
        private const val MARGIN = 40f
        private const val QR_CODE_SIZE = 200
    }

    /**
     * Both methods run on the thread that called generateNameCardFile, before it returns.
     * onFailure gets the exception's message, or its toString when the message is null. An
     * exception thrown inside onSuccess is also caught and reported through onFailure.
     */
    interface NameCardGenerateCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onFailure(error: String)
    }

    /**
     * 生成名片图片，通过回调返回 Bitmap
     */
    fun generateNameCardFile(
        nameCardParams: NameCardParams,
        callback: NameCardGenerateCallback
    ): File? {
        val startTime = System.currentTimeMillis()
        try {
            // 1. 加载布局 XML
            val binding = ViewNameCardBinding.inflate(LayoutInflater.from(context))
            // 2. 设置数据
            nameCardParams.name?.let { binding.txName.setText(it) }
            nameCardParams.userId?.let { binding.txId.setText(it) }

            // submit(100, 100) requests a 100 by 100 bitmap, and get() blocks until it loads. A
            // failed load is only printed, so the card is still drawn without the avatar.
            nameCardParams.iconUrl?.let {
                val future = Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .submit(100, 100)
                try {
                    binding.imgCron.setImageBitmap(future.get())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //  使用 Glide 的 submit 方法，在后台加载图片
            nameCardParams.scanUrl?.let {
                val future = Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .submit(200, 200)
                try {
                    val qrBitmap = future.get()
                    // The 200 by 200 QR bitmap is recolored so dark modules become #F21E40 and
                    // everything else turns transparent. Any failure here leaves imgScan unset.
                    val processedBitmap = changeQRCodeColorSimple(qrBitmap, "#F21E40")
                    binding.imgScan.setImageBitmap(processedBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // These two values size the measure specs, the layout bounds and the output bitmap, so
            // the drawn view exactly fills the bitmap.
            val screenWidth = MachineUtils.dpToPx(375)
            val height = MachineUtils.dpToPx(493)
            // 3. 测量尺寸
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            // A detached view has no size until measure and layout run. Drawing it before these
            // calls would render at 0 by 0.
            binding.root.layout(0, 0, screenWidth, height)
            // 4. 稍微延迟一下
            Thread.sleep(32)
            val bitmap = Bitmap.createBitmap(screenWidth, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The gradient is painted first and the layout drawn over it, so the gradient shows
            // only where the layout leaves pixels transparent.
            drawGradientBackground(canvas, screenWidth, height)  // 先画背景
            binding.root.draw(canvas)  // 再画布局
            callback.onSuccess(bitmap)
            val endTime = System.currentTimeMillis()
            Log.d("NameCardGenerator", "生成时间：${endTime - startTime}ms")
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure(e.message ?: e.toString())
        }
        // Every path returns null, so the bitmap reaches the caller only through onSuccess.
        return null
    }

    /**
     * 替换二维码颜色：深色像素换成目标色，其余透明
     */
    private fun changeQRCodeColorSimple(bitmap: Bitmap, targetColor: String): Bitmap {
        // The result is always a new ARGB_8888 bitmap of the source's size, whatever the source's
        // config.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val targetColorInt = Color.parseColor(targetColor)

        for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                val pixel = bitmap.getPixel(x, y)
                // A pixel counts as dark only when red, green and blue are all below 128, whatever
                // its alpha. So (100,100,100) becomes the target color and (100,100,200) becomes
                // transparent. getPixel and setPixel each run once per pixel, 40,000 times for a
                // 200 by 200 image.
                val isDark = Color.red(pixel) < 128 && Color.green(pixel) < 128 && Color.blue(pixel) < 128
                if (isDark) {
                    result.setPixel(x, y, targetColorInt)
                } else {
                    result.setPixel(x, y, Color.TRANSPARENT)
                }
            }
        }
        return result
    }

    /**
     * Fills the whole canvas with a four-stop gradient along the diagonal from the top-left to the
     * bottom-right corner. The color changes sit at 0, 31.61%, 82.19% and 100% of that line.
     */
    private fun drawGradientBackground(canvas: Canvas, width: Int, height: Int) {
        val paint = Paint()

        // 创建从左上到右下的线性渐变
        val gradient = LinearGradient(
            0f, 0f,  // 起点 (左上角)
            width.toFloat(), height.toFloat(),  // 终点 (右下角)
            intArrayOf(
                Color.parseColor("#E6CFFC"),  // rgba(230,207,252,1) 起点
                Color.parseColor("#CACCFC"),  // rgba(202,204,252,1) 31.61%
                Color.parseColor("#9DA9FC"),  // rgba(157,169,252,1) 82.19%
                Color.parseColor("#8EC5FC")   // rgba(142,197,252,1) 终点
            ),
            floatArrayOf(0f, 0.3161f, 0.8219f, 1f),  // 对应的位置
            Shader.TileMode.CLAMP
        )

        paint.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    /**
     * 专门为分享缩放图片
     */
    private fun scaleBitmapForSharing(bitmap: Bitmap): Bitmap {
        // aspectRatio is width over height, so a square image (1.0) takes the tall branch.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()

        // 目标尺寸上限
        val maxWidth = 540
        val maxHeight = 616
        // 根据比例缩放
        val scaledWidth: Int
        val scaledHeight: Int
        // Neither branch enlarges the image: the bounded side is min(actual, cap), and the other
        // side follows the ratio, truncated to an Int. For example, 1080x720 (ratio 1.5) gives
        // 540x360, and 750x1000 (ratio 0.75) gives 462x616.
        if (aspectRatio > 1) {
            // 宽图
            scaledWidth = minOf(bitmap.width, maxWidth)
            scaledHeight = (scaledWidth / aspectRatio).toInt()
        } else {
            // 高图
            scaledHeight = minOf(bitmap.height, maxHeight)
            scaledWidth = (scaledHeight * aspectRatio).toInt()
        }
        Log.d("NameCardGenerator", "缩放: ${bitmap.width}x${bitmap.height} -> ${scaledWidth}x$scaledHeight")
        // 创建缩放后的Bitmap
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    /**
     * 检查Bitmap内容
     */
    private fun checkBitmapContent(bitmap: Bitmap, tag: String) {
        // getPixel throws IllegalArgumentException for an out-of-range coordinate, so the corner
        // checks below need a bitmap wider and taller than 10 pixels. Each corner point sits 10
        // pixels in from its edges.
        Log.d("NameCardGenerator", "$tag - 尺寸: ${bitmap.width}x${bitmap.height}, 配置: ${bitmap.config}")
        // 检查中心像素
        val centerX = bitmap.width / 2
        val centerY = bitmap.height / 2
        val centerPixel = bitmap.getPixel(centerX, centerY)
        val allWhite = Color.red(centerPixel) == 255 &&
                Color.green(centerPixel) == 255 &&
                Color.blue(centerPixel) == 255

        Log.d("NameCardGenerator", "$tag - 中心像素颜色: ${Color.red(centerPixel)},${Color.green(centerPixel)},${Color.blue(centerPixel)}, 是否全白: $allWhite")
        // 检查四个角像素
        val corners = listOf(
            Pair(10, 10), // 左上角
            Pair(bitmap.width - 10, 10), // 右上角
            Pair(10, bitmap.height - 10), // 左下角
            Pair(bitmap.width - 10, bitmap.height - 10) // 右下角
        )
        for ((index, corner) in corners.withIndex()) {
            val pixel = bitmap.getPixel(corner.first, corner.second)
            Log.d("NameCardGenerator", "$tag - 角落${index}(${corner.first},${corner.second})颜色: ${Color.red(pixel)},${Color.green(pixel)},${Color.blue(pixel)}")
        }
    }

    /**
     * 从View创建高质量Bitmap
     */
    private fun createBitmapFromView(view: View): Bitmap {
        // Makes up to three attempts, each entered only when the previous one threw an Exception.
        // First it draws onto a fresh 600 by 800 canvas, then it copies the view's drawing cache,
        // and finally it returns a plain white 600 by 800 bitmap.
        return try {
            val bitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            // 确保View已经测量和布局
            if (view.width <= 0 || view.height <= 0) {
                // Only a view with no size yet is measured and laid out here. A view that is
                // already laid out is drawn at its own size, clipped to 600 by 800.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(CARD_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(CARD_HEIGHT, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, CARD_WIDTH, CARD_HEIGHT)
            }
            view.draw(canvas)
            bitmap
        } catch (e: Exception) {
            Log.e("NameCardGenerator", "createBitmapFromView 方法1失败", e)
            try {
                // 方法2：使用DrawingCache
                view.isDrawingCacheEnabled = true
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(CARD_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(CARD_HEIGHT, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, CARD_WIDTH, CARD_HEIGHT)
                view.buildDrawingCache()
                val drawingCache = view.drawingCache
                val bitmap = Bitmap.createBitmap(drawingCache)
                view.isDrawingCacheEnabled = false
                view.destroyDrawingCache()
                bitmap
            } catch (e2: Exception) {
                Log.e("NameCardGenerator", "createBitmapFromView 方法2也失败", e2)
                val fallbackBitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888)
                fallbackBitmap.eraseColor(Color.WHITE) // 填充白色背景
                fallbackBitmap
            }
        }
    }

    /**
     * 绘制背景
     */
    private fun drawBackground(canvas: Canvas) {
        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, 0f, CARD_WIDTH.toFloat(), CARD_HEIGHT.toFloat(), paint)
    }

    /**
     * 绘制头部信息
     */
    private fun drawHeaderInfo(canvas: Canvas, nickname: String, userId: String) {
        val paint = TextPaint().apply {
            color = Color.BLACK
            textSize = 42f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
        }
        // drawText takes a baseline y, so the nickname's baseline sits MARGIN plus the full font
        // height (descent minus ascent) below the top.
        var y = MARGIN + getTextHeight(paint)
        // 绘制昵称
        canvas.drawText(nickname, MARGIN, y, paint)
        // 绘制ID
        val idPaint = TextPaint().apply {
            color = Color.GRAY
            textSize = 32f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }
        // The ID baseline goes one ID-font height plus 20 pixels below the nickname baseline.
        y = y + getTextHeight(idPaint) + 20
        canvas.drawText(userId, MARGIN, y, idPaint)
    }

    /**
     * 绘制提示文本
     */
    private fun drawTipText(canvas: Canvas, tipText: String) {
        val paint = TextPaint().apply {
            color = Color.DKGRAY
            textSize = 28f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }
        // Centers the text horizontally: for a 200-pixel-wide text, x = (600 - 200) / 2 = 200. The
        // baseline is fixed at 350.
        val x = (CARD_WIDTH - paint.measureText(tipText)) / 2
        val y = 350f
        canvas.drawText(tipText, x, y, paint)
    }

    /**
     * 绘制底部信息和二维码
     */
    private fun drawBottomInfo(canvas: Canvas) {
        val paint = TextPaint().apply {
            color = Color.BLACK
            textSize = 36f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
        }
        val centerX = CARD_WIDTH / 2f
        // Lays out from a single running baseline: the title sits at 520, and the QR box spans 560
        // to 760 vertically and 200 to 400 horizontally. The caption baseline is 40 below the box,
        // and the label 35 below that.
        var y = MARGIN + 480
        // 绘制"听友说"
        val text = "听友说"
        val x = centerX - paint.measureText(text) / 2
        canvas.drawText(text, x, y, paint)
        // 绘制二维码占位符
        y += 40
        val qrSize = QR_CODE_SIZE
        val qrLeft = centerX - qrSize / 2
        val qrTop = y
        val qrRight = centerX + qrSize / 2
        val qrBottom = y + qrSize
        // 绘制二维码背景
        val bgPaint = Paint().apply {
            color = Color.LTGRAY
            style = Paint.Style.FILL
        }
        canvas.drawRect(qrLeft, qrTop, qrRight, qrBottom, bgPaint)
        // 绘制二维码边框
        val borderPaint = Paint().apply {
            color = Color.GRAY
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        canvas.drawRect(qrLeft, qrTop, qrRight, qrBottom, borderPaint)
        // 绘制二维码文字
        y = qrBottom + 40
        val textPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 24f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        // With center alignment, centerX is the text's midpoint, whereas the title above is
        // centered by subtracting half its measured width.
        canvas.drawText("扫描二维码", centerX, y, textPaint)
        // 绘制标签
        y += 35
        val labelPaint = TextPaint().apply {
            color = Color.DKGRAY
            textSize = 22f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText("在听友说找到我", centerX, y, labelPaint)
    }

    /**
     * 获取文本高度
     */
    private fun getTextHeight(paint: TextPaint): Float {
        val fm = paint.fontMetrics
        return fm.descent - fm.ascent
    }

    /**
     * 保存Bitmap到文件
     */
    private fun saveBitmapToFile(bitmap: Bitmap): File? {
        try {
            // Creates a name_cards folder under the external cache directory when it is missing.
            // Each file is named by the current time in milliseconds, so two saves in the same
            // millisecond target the same file.
            val cacheDir = File(context.externalCacheDir, "name_cards")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val file = File(cacheDir, "namecard_${System.currentTimeMillis()}.png")
            val outputStream = FileOutputStream(file)
            // PNG is lossless, so the quality argument 100 has no effect. Any exception is printed
            // and the method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
