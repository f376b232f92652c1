/*
 * Shows a streak reward screen for five or ten correct answers in a row. It sets the caption,
 * plays a one-shot GIF from the app assets and plays a victory sound as soon as it is built. When
 * the GIF finishes, it asks the host to show the next part detail and then sets the button state
 * to 6.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syvonor.hearing.util.audio.AudioGlobalManager
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePartCenter5Binding

class PartCenter5View @JvmOverloads constructor(
    private val isWin5: Boolean = true,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PartCenterParent(context, attrs, defStyleAttr) {

    private val binding = FragmentHearPracticePartCenter5Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Asset folder URL; Glide loads each GIF named below from it.
     */
    val gifPath = "file:///android_asset/hear_practice/win_wait/"


    init {
        // isWin5 picks both the caption and the GIF, either win5.gif or win10.gif.
        if (isWin5) {
            binding.tip.text = "连对5道题"
            playGif(binding.img5, gifPath + "win5.gif")
        } else {
            binding.tip.text = "连对10道题"
            playGif(binding.img5, gifPath + "win10.gif")
        }

        // 播放音频
        playAudio()
    }

    /**
     * The victory sound is played through the shared manager with noise turned off.
     */
    private fun playAudio() {
        AudioGlobalManager.getInstance(context)
            .play("asset:///audio/voice_victory.mp3", false)
    }

    private fun playGif(img: ImageView, gifPath: String) {
        Glide.with(context)
            .asGif()
            .load(gifPath)
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Loop count 1 makes the GIF play once, so onAnimationEnd fires a single time
                    // after that one pass.
                    if (resource != null) {
                        // 设置循环次数为1，确保动画只播放一次
                        resource.setLoopCount(1)

                        // 注册动画结束回调
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            // Runs when the one pass of the GIF ends.
                            override fun onAnimationEnd(drawable: Drawable?) {
                                // 动画结束时执行跳转
                                mInterface?.showNextPartDetail()
                                mInterface?.changeBtnState(6)
                            }
                        })
                    }
                    // Returning false lets Glide still put the drawable into img and start it.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's default handling. No end
                    // callback is registered, so nothing in this view moves on to the next part.
                    return false
                }
            })
            .into(img)
    }
}
