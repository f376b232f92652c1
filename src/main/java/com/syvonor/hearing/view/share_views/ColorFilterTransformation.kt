/*
 * Tints a bitmap for Glide by multiplying each pixel's red, green and blue by the matching
 * fraction of one parsed color, and draws the result into a pooled bitmap of the same size. Glide
 * calls transform to get the tinted bitmap. It uses updateDiskCacheKey, equals and hashCode, all
 * keyed only on targetColor, to tell cached tints apart.
 */
package com.syvonor.hearing.view.share_views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util

import java.security.MessageDigest

import kotlin.text.Charsets

class ColorFilterTransformation(
    private val targetColor: String
) : Transformation<Bitmap> {
    
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val bitmap = resource.get()
        val bitmapPool = Glide.get(context).bitmapPool
        // The output keeps the source's size and ignores outWidth and outHeight. A null source
        // config falls back to ARGB_8888.
        val result = bitmapPool.get(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint()
        // parseColor throws IllegalArgumentException for a string it can't parse, so a bad
        // targetColor makes the transform fail.
        val color = Color.parseColor(targetColor)
        
        // 取目标颜色的各通道比例
        val r = Color.red(color) / 255f
        val g = Color.green(color) / 255f
        val b = Color.blue(color) / 255f
        
        // 创建颜色矩阵
        val colorMatrix = ColorMatrix()
        // Scales each channel by its fraction and leaves alpha at 1. For #FF8000, r=1, g≈0.502 and
        // b=0, so white (255,255,255) becomes (255,128,0) and black stays black.
        colorMatrix.setScale(r, g, b, 1f)
        
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        
        return BitmapResource(result, bitmapPool)
    }
    
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ColorFilterTransformation($targetColor)".toByteArray(Charsets.UTF_8))
    }
    
    override fun equals(other: Any?): Boolean {
        return other is ColorFilterTransformation && other.targetColor == targetColor
    }
    
    override fun hashCode(): Int {
        return Util.hashCode(-1460966268, targetColor.hashCode())
    }
}
