/*
 * Turns an HTML string into styled, clickable text in a TextView. Html.fromHtml builds the spans
 * and asks MyImageGetter for each image. processTopicClicks then copies the result and adds a
 * ClickableSpan over every #topic match. Each image starts as an empty URLDrawable that is
 * returned at once. When Glide delivers the bitmap, it is scaled, the TextView text is reassigned
 * so the new bounds are laid out, and an image ClickableSpan is added. Clicks reach the caller
 * only through RichTextClickListener, and LinkMovementMethod must be installed for any
 * ClickableSpan to get touches.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 富文本处理工具类，专门用于处理HTML格式的文本内容
 * 提供图片加载、图片点击和话题点击等功能
 */
object RichTextUtils {

    /**
     * 处理富文本的主入口函数
     * @param context 上下文，用于访问资源和工具
     * @param textView 目标文本视图
     * @param htmlContent 原始HTML内容
     * @param listener 回调接口，用于处理点击事件
     */
    fun handleRichText(
        context: Context,
        textView: TextView,
        htmlContent: String,
        listener: RichTextClickListener
    ) {
        // 将HTML转换为可显示的Spanned对象，并传入自定义图片加载器
        val spanned = Html.fromHtml(
            htmlContent,
            Html.FROM_HTML_MODE_COMPACT,
            MyImageGetter(context, textView, listener),
            null
        )
        // 处理话题点击并设置到TextView
        textView.text = processTopicClicks(spanned, listener)
        // 设置点击事件处理方式
        textView.movementMethod = LinkMovementMethod.getInstance()
        // 设置点击高亮色为透明（去除默认高亮效果）
        textView.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    }

    /**
     * 处理文本中的话题点击（如#话题名称）
     * @param original 原始富文本内容
     * @param listener 点击事件回调
     * @return 处理后的可点击文本
     */
    private fun processTopicClicks(
        original: Spanned,
        listener: RichTextClickListener
    ): Spanned {
        // 获取文本内容并用正则匹配话题
        val text = original.toString()
        // Copying into a SpannableString keeps the spans fromHtml made, and toString() yields the
        // same characters, so regex offsets found in text apply directly to this copy.
        val spannableString = SpannableString(original)
        // 匹配以#开头、以空白或文本结尾结束的话题
        val regex = Regex("#([^#\\s]+)(\\s|$)")
        
        // 遍历所有匹配的话题
        regex.findAll(text).forEach { result ->
            // 话题在文本中的位置
            val start = result.range.first
            // The range includes the trailing whitespace character when one is matched, so the
            // clickable region covers it too. For "hi #news today" the match is "#news " at 3..8,
            // so end is 9 and topicContent is "news". A topic at the very end matches $ and takes
            // no extra character.
            val end = result.range.last + 1
            // 话题内容（去掉#号）
            val topicContent = result.groupValues[1]
            
            // 设置话题的点击样式和行为
            spannableString.setSpan(
                object : ClickableSpan() {
                    // Each span captures its own topicContent, so a click reports the topic
                    // without its leading #.
                    override fun onClick(widget: View) { listener.onTopicClick(topicContent) }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Replaces the link color set by super with a fixed value and turns off
                        // the underline that the default ClickableSpan style adds.
                        ds.color = Color.parseColor("#4290F7")
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * 自定义图片加载器
     * 使用Glide加载图片并处理图片的大小调整和点击事件
     */
    class MyImageGetter(
        private val context: Context,
        private val textView: TextView,
        private val listener: RichTextClickListener
    ) : Html.ImageGetter {
        /**
         * 当遇到HTML中的图片标签时被调用
         * @param source 图片URL地址
         * @return 处理后的Drawable对象
         */
        override fun getDrawable(source: String): Drawable {
            // 先创建一个自定义的URLDrawable作为占位
            val urlDrawable = URLDrawable()
            // 使用Glide异步加载图片
            Glide.with(context)
                .asBitmap()
                .load(source)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // 调整图片大小
                        val resizedBitmap = changeBitmapSize(resource)
                        // 将调整后的图片设置到占位Drawable中
                        urlDrawable.mBitmap = resizedBitmap
                        // A new drawable has empty bounds, so the image takes no space until this
                        // line; the reassignment below makes the layout reserve the scaled size.
                        urlDrawable.setBounds(Rect(0, 0, resizedBitmap.width, resizedBitmap.height))
                        // 触发文本刷新以显示图片
                        textView.text = textView.text
                        // 为图片添加点击事件
                        addImageClickEvent(textView, source)
                    }
                })
            // Returned before Glide finishes, so fromHtml wraps this still-empty drawable in its
            // ImageSpan, and the later callback mutates this same object.
            return urlDrawable
        }

        /**
         * 为富文本中的图片添加点击事件
         * @param textView 文本视图
         * @param imageUrl 图片URL
         */
        private fun addImageClickEvent(textView: TextView, imageUrl: String) {
            // Reads the text set just before this call; if it is not Spanned there are no image
            // spans and nothing is done.
            val spanned = textView.text as? Spanned ?: return
            // 查找所有图片
            val imageSpans = spanned.getSpans(0, spanned.length, ImageSpan::class.java).filter { it.source == imageUrl }
            // Every ImageSpan whose source equals this URL gets a click span, so an image repeated
            // with the same URL is clickable at each place.
            for (span in imageSpans) {
                // 获取图片在文本中的位置
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                
                // 在可修改的文本上添加点击事件
                if (spanned is Spannable) {
                    spanned.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) { listener.onImageClick(imageUrl) }
                            override fun updateDrawState(ds: TextPaint) { /* 不改变样式 */ }
                        },
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        /**
         * 调整图片大小以适应显示
         * @param bitmap 原始Bitmap
         * @return 调整大小后的Bitmap
         */
        private fun changeBitmapSize(bitmap: Bitmap): Bitmap {
            val w = bitmap.width
            val h = bitmap.height
            Log.d("ImageSize", "原始宽高: $w x $h")
            
            // 获取屏幕宽度和目标显示宽度（80%屏幕宽度）
            val screenWidth = textView.resources.displayMetrics.widthPixels
            // Example: a 1080 px screen gives 864, so a 1200x900 bitmap scales by 0.72 to 864x648,
            // keeping its aspect ratio. Narrower images keep scale 1 and are never enlarged.
            val targetWidth = screenWidth * 0.8f
            
            // 计算缩放比例
            val scale = if (w > targetWidth) {
                targetWidth / w
            } else {
                1.0f
            }
            
            // 计算新的尺寸
            val newWidth = (w * scale).toInt()
            val newHeight = (h * scale).toInt()
            
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }

        /**
         * 自定义图片容器，用于显示加载的图片
         */
        inner class URLDrawable : BitmapDrawable() {
            /**
             * Null until Glide delivers; after that, draw paints it at the drawable's origin with
             * the BitmapDrawable's paint.
             */
            var mBitmap: Bitmap? = null

            override fun draw(canvas: Canvas) {
                super.draw(canvas)
                mBitmap?.let { bitmap ->
                    canvas.drawBitmap(bitmap, 0f, 0f, paint)
                }
            }
        }
    }
}
