/*
 * Shows the results screen after a listening practice unit or review ends. It reads the gold,
 * experience, elapsed time, accuracy and unit id that the companion starter passes as extras.
 * initView fills the fields from the extras first, then starts the visuals, the observers and a
 * once-per-day check-in. The check-in day is stored in MMKV as a yyyy-MM-dd string, and this code
 * writes it only when the check-in response arrives. A reward ad records a watch for the unit, and
 * the screen closes once that record reports success.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.toast.Toaster
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.ad.OnRewardAdListener
import com.syvonor.hearing.util.ad.RewardAdHelper
import com.syvonor.hearing.util.animals.ShakeAnimationUtils
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeDoViewModel
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeUnitEndBinding

class HearPracticeUnitEndActivity :
    BaseNewActivity<ActivityHearPracticeUnitEndBinding>() {

    companion object {
        /**
         * Starts this screen without a caller context; the bundle keys must match the ones getData
         * reads.
         */
        fun startHearPracticeUnitEndActivity(
            gold: Int,
            exp: Int,
            useTime: Long,
            rightPercent: Int,
            unitId: String
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "gold" to gold,
                    "exp" to exp,
                    "useTime" to useTime,
                    "rightPercent" to rightPercent,
                    "unitId" to unitId
                ),
                HearPracticeUnitEndActivity::class.java
            )
        }
    }

    private var gold: Int = 0
    private var exp: Int = 0
    private var useTime: Long = 0
    private var rightPercent: Int = 0
     /**
      * When the extra is missing this stays null, and a valid ad reward is then not recorded.
      */
     var unitId: String? = null

    /**
     * Resolved on first use in checkIn; when it is null, the check-in request is skipped.
     */
    private val userId by lazy {
        UserInfoManager.getUserId()
    }

    /**
     * Holds whether today's check-in was already stored when the screen opened; the Complete
     * button uses it to decide whether to open CompleteOnceActivity.
     */
    private var isCheckIn = false



    override fun getViewBinding(): ActivityHearPracticeUnitEndBinding {
        return ActivityHearPracticeUnitEndBinding.inflate(layoutInflater)
    }

    internal val model: HearPracticeDoViewModel by viewModels()

    private val topAnimals = listOf(
        "01orange_purple.gif",
        "02orange_hot.gif",
        "03orange_green.gif",
        "04orange_blue.gif",
        "05orange_pink.gif",
        "06orange_bug.gif"
    )

    override fun initView() {
        // Must run first, because checkIn, the labels and the ad reward all read the fields it
        // fills.
        getData()
        //随机动物表情
        playTopAnimal()
        addObserves()
        checkIn()

        binding.txGoldValue.text = gold.toString()
        binding.txTimeValue.text = getTime(useTime)
        binding.txRightValue.text = "$rightPercent%"

        startHeaderAnimation()
        playAudio()
        initClick()

        showDeferentView()
    }

    private fun showDeferentView() {
        // Review mode hides the gold and ad blocks and shows a separate button that only finishes.
        // It also shows a fixed 5 experience instead of the passed exp.
        if (HearPracticeLoadingActivity.isReview) {
            binding.txTip1.text = "复习完成！"
            binding.conGold.visibility = View.GONE
            binding.conAd.visibility = View.GONE
            binding.qConComplete.visibility = View.VISIBLE
            binding.qConComplete.setOnGlobalSingleClickListener {
                finish()
            }
            binding.txExpValue.text = "5"
        } else {
            binding.txTip1.text = "单元完成！"
            binding.conGold.visibility = View.VISIBLE
            binding.conAd.visibility = View.VISIBLE
            // txComplete is made visible only in this branch; in review mode it keeps whatever
            // visibility the layout gives it.
            binding.txComplete.visibility = View.VISIBLE

            binding.txExpValue.text = exp.toString()
        }
    }

    private fun playAudio() {
        AudioGlobalManager.getInstance(this).play("asset:///audio/voice_victory.mp3", false)
    }


    /**
     * Example: 3,725,000 ms gives hours 1, minutes 2, seconds 5, so "1:02:05". 65,000 ms gives
     * "1:05", and 9,000 ms gives "0:09".
     */
    private fun getTime(ms: Long): String {
        val hours = ms / (1000 * 60 * 60)
        val minutes = (ms / (1000 * 60)) % 60
        val seconds = (ms / 1000) % 60

        return when {
            hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
            minutes > 0 -> String.format("%d:%02d", minutes, seconds)
            else -> String.format("0:%02d", seconds)
        }
    }


    private fun checkIn() {
        // With no stored value the lookup gives null, which never equals today's date, so the
        // check-in is attempted.
        isCheckIn = MMKV.defaultMMKV().getString("key_last_check_in_date", null) == getCurrentDate()

        if (isCheckIn.not()) {
            userId?.let {
                model.checkInDo(it.toInt())
            }
        }

    }

    private fun initClick() {
        binding.txComplete.setOnGlobalSingleClickListener {
            // Follows the value set when the screen opened; a check-in response arriving later
            // does not change it.
            if (isCheckIn.not()) {
                CompleteOnceActivity.startCompleteOnceActivity()
                finish()
            } else {
                finish()
            }
        }

        binding.conAd.setOnGlobalSingleClickListener {
            // The dialog is dismissed on show, close or error; onRewardVerify does not dismiss it.
            showLoadingDialog("广告加载中...")
            RewardAdHelper.show(
                act = this,
                rewardName = "听币",
                listener = object : OnRewardAdListener {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onRewardVerify(isRewardValid: Boolean) {
                    // recordWatch's result arrives through recordWatchData, which closes the
                    // screen on success.
                    if (isRewardValid) {
                       unitId?.let { model.recordWatch(it) }
                    } else {
                        Toaster.show("奖励获取失败")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    dismissLoadingDialog()
                }

                override fun onAdShow() {
                    dismissLoadingDialog()
                }

                override fun onAdClose() {
                    dismissLoadingDialog()
                }

            })
        }
    }


    private fun startHeaderAnimation() {
        ShakeAnimationUtils.flyInFromLeftAndBounce(binding.conGold, 1000L)
        ShakeAnimationUtils.flyInFromRightAndBounce(binding.conExp, 1000L)
        ShakeAnimationUtils.flyInFromLeftAndBounce(binding.conTime, 1000L)
        ShakeAnimationUtils.flyInFromRightAndBounce(binding.conRight, 1000L)

        // Shows the title at 900 ms, just before the 1000 ms fly-in animations finish.
        binding.txTip1.postDelayed({
            binding.txTip1.visibility = View.VISIBLE
        }, 900)
    }

    private fun getData() {
        intent?.extras?.let {
            gold = it.getInt("gold")
            exp = it.getInt("exp")
            useTime = it.getLong("useTime")
            rightPercent = it.getInt("rightPercent")
            unitId = it.getString("unitId", null)
        }
    }

    private fun addObserves() {
        model.checkInDoData.observe(this) {
            // Stores today's date on any emission, whatever the response holds, so later openings
            // on the same day skip the request.
            MMKV.defaultMMKV().putString("key_last_check_in_date", getCurrentDate())
        }

        model.recordWatchData.observe(this) {
            // Only a successful state closes the screen; a failed record leaves it open.
            if (it.state) {
                finish()
            }
        }
    }

    /**
     * 获取当前日期，格式 yyyy-MM-dd
     */
    private fun getCurrentDate(): String {
        // The same pattern is used for writing and comparing the stored date, so both strings have
        // the same shape.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun playTopAnimal() {
        // Picks one of the six GIFs at random each time; the disk cache is turned off for the
        // asset load.
        val randomAsset = topAnimals.random()
        val assetUri = "file:///android_asset/hear_practice/unit_end/$randomAsset"
        Glide.with(this)
            .load(assetUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.topImg)
    }
}
