/*
 * A popup view that builds itself in init from a QueryListeningActivityResponse. Key "popup1"
 * shows a Glide image sized to fit the screen, and key "popup2" plays a one-shot Lottie animation.
 * In both cases a tap on the content calls gotoActivity. After that, btn2 alone decides whether
 * the checkbox shows, whatever the key. Close taps, checkbox toggles and content taps are all
 * forwarded to the DialogHearPracticeActivityInterface, and detaching the view cancels a running
 * animation.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.QueryListeningActivityResponse
import uni.UNIBC9BF5E.databinding.DialogNewActivityBinding

class DialogHearPracticeActivity @JvmOverloads constructor(
    context: Context,
    private val queryListeningActivityResponse: QueryListeningActivityResponse,
    private val mInterface: DialogHearPracticeActivityInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val TAG = "DialogHearPracticeActivity"

    private val binding = DialogNewActivityBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (queryListeningActivityResponse.key == "popup1") {
            binding.cb.visibility = View.VISIBLE
            // The image is only sized and loaded when a URL exists, and a missing width or height
            // falls back to 0.
            queryListeningActivityResponse.img?.url?.let { url ->
                val width = queryListeningActivityResponse.img?.width ?: 0
                val height = queryListeningActivityResponse.img?.height ?: 0
                // The box is sized before loading so Glide draws into the computed size. When both
                // dimensions are 0, neither clamp fires and the view gets a 0x0 size.
                updateImageSize(width,height, binding.imgContent)
                Glide.with(context)
                    .load(url)
                    .into(binding.imgContent)
            }
            binding.conDetail.setOnGlobalSingleClickListener {
                mInterface.gotoActivity()
            }
        }else if (queryListeningActivityResponse.key == "popup2") {
            binding.lottieAnimationView.apply {
                setAnimation("hear_practice/activity_draw_notice.json")
                setImageAssetsFolder("hear_practice/images/")
                repeatCount = 0
                playAnimation()
            }
            binding.lottieAnimationView.setOnGlobalSingleClickListener {
                mInterface.gotoActivity()
            }
            // This hide is provisional, because the btn2 check below runs for every key and can
            // show the checkbox again.
            binding.cb.visibility = View.GONE
        }

        // This runs after the key branches, so an empty or null btn2 hides the checkbox even for
        // "popup1", and a non-empty one shows it even for "popup2".
        if (queryListeningActivityResponse.btn2.isNullOrEmpty()) {
            binding.cb.visibility = View.GONE
        } else {
            binding.cb.visibility = View.VISIBLE
            binding.cb.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
                Log.d(TAG, "s=:$isChecked ")
                mInterface.checkStateChange(isChecked)
            }
        }
        binding.imgClose.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
    }

    /**
     * The image is fitted within 80% of screen width and 60% of screen height while keeping its
     * aspect ratio. For example, on a 1080x1920 screen the caps are 864x1152, so a 1200x600 image
     * becomes 864x432.
     */
    private fun updateImageSize(targetWidth: Int, targetHeight: Int, img: ImageView) {
        val displayMetrics = resources.displayMetrics

        // 设置图片最大尺寸（可根据需求调整）
        val maxWidth = (displayMetrics.widthPixels * 0.8).toInt()
        val maxHeight = (displayMetrics.heightPixels * 0.6).toInt()

        // 等比例调整逻辑
        var targetW = targetWidth
        var targetH = targetHeight
        val aspectRatio = targetW.toFloat() / targetH.toFloat()

        if (targetW > maxWidth) {
            targetW = maxWidth
            targetH = (targetW / aspectRatio).toInt()
        }

        // This check uses the height left after any width clamp, so tall images are caught as
        // well. On the same screen, a 500x2000 image becomes 288x1152.
        if (targetH > maxHeight) {
            targetH = maxHeight
            targetW = (targetH * aspectRatio).toInt()
        }

        img.layoutParams = img.layoutParams.apply {
            width = targetW
            height = targetH
        }
        // FIT_XY fills the exact box, and because the box keeps the source ratio, only integer
        // truncation can skew it.
        img.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onDetachedFromWindow() {
        // Only "popup2" starts an animation, so this check only matters when that animation is
        // still playing.
        if (binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.cancelAnimation()
            binding.lottieAnimationView.clearAnimation()
        }
        super.onDetachedFromWindow()
    }
}
