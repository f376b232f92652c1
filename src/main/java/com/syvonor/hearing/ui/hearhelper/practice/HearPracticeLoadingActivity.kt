/*
 * Shows a loading screen with a GIF and a random tip while it fetches one unit's questions, either
 * the normal set or the wrong-question set depending on isReview. initView sets up the toolbar,
 * starts the fetch and registers observers. Either observer feeds the list into paraseUnitDatas,
 * which stores it in companion state and waits on a background coroutine for the unit's audio to
 * preload. Once preloading finishes, successfully or not, it opens HearPracticeDoActivity and
 * closes itself.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeDoViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeLoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeLoadingActivityBinding

class HearPracticeLoadingActivity:BaseNewActivity<ActivityHearPracticeLoadingActivityBinding>()
{
    /**
     * Supplies the loading tip shown in txLoadingTip.
     */
    private val mHearPracticeLoadingModel: HearPracticeLoadingViewModel by viewModels()
    /**
     * Runs the unit or wrong-question fetch and exposes both results as observables.
     */
    private val mHearPraticeDoModel: HearPracticeDoViewModel by viewModels()
    companion object{
        // The companion fields are static, so unitId, isReview and the stored unit list outlive
        // this activity instance and are shared by every instance.
        var unitId: String?=null
        var isReview:Boolean=false
        var mGetUnitByUnitIdResponse= mutableListOf<GetUnitByUnitIdResponse>()
        fun startHearPracticeLoadingActivity(unitId:String)
        {
            // The "unitId" key must match the one initData reads back from the extras.
            ActivityUtils.startActivity(bundleOf("unitId" to unitId), HearPracticeLoadingActivity::class.java)
        }
    }
    override fun getViewBinding(): ActivityHearPracticeLoadingActivityBinding {
        return  ActivityHearPracticeLoadingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The fetch starts in initData before addObserves registers observers, which is fine
        // because the observers are registered in this same call.
        setupToolbar()
        initData()
        addObserves()
        playerAnimation()
    }
    private var upDrawable: GifDrawable? = null
    private fun playerAnimation() {
        // Plays the bundled loading GIF, cropped to fill binding.img.
        Glide.with(this)
            .asGif()
            .load(R.drawable.hear_practice_loading1)
            .centerCrop()
            .into(binding.img)
    }
    private fun onGifAnimationComplete() {
       Log.d(TAG, "GIF动画播放完成，执行后续逻辑")
    }
    private fun addObserves() {
        // Wrong-question results take the same path as normal unit results.
        mHearPraticeDoModel.getWrongQuestionData.observe(this)
        {
            paraseUnitDatas(it!!)

        }
        mHearPracticeLoadingModel.getRandomLoadingTipData.observe(this){
            binding.txLoadingTip.text = formatTextToLines(it.text.orEmpty())
        }
        mHearPraticeDoModel.getUnitByUnitIdData.observe(this)
        {
            // A null unit result only shows a toast, so the activity stays on the loading screen.
            if (it==null)
            {
                Toaster.show("单元内暂无题目")
                return@observe
            }
            paraseUnitDatas(it)
        }
    }

    private var mAudioGlobalManager: AudioGlobalManager?=null
    private fun paraseUnitDatas(unitList: List<GetUnitByUnitIdResponse>)
    {
        Log.d(TAG, "addObserves: getUnitByUnitIdData")
        // The shared list is cleared before adding, so it holds only the latest result.
        mGetUnitByUnitIdResponse.clear()
        mGetUnitByUnitIdResponse.addAll(unitList)
        val unitResponse=mGetUnitByUnitIdResponse.firstOrNull()
        unitResponse?.let {

            val questionAudios=unitResponse.contents?.map { content -> content.audioUrl } ?: emptyList()
            val answerAudios= unitResponse.options?.map { option -> option.audioUrl } ?: emptyList()
            val attachUrl=unitResponse.attachUrl
            // Collects the URLs in this order: question audio, option audio, then the attach URL,
            // which is included even when null.
            val newList = questionAudios + answerAudios + listOf(attachUrl)
            Log.d(TAG, "addObserves: newList:"+newList.size)
            mAudioGlobalManager = AudioGlobalManager.getInstance(MyApplication.appContext).apply {
                saveNoiseUrl(attachUrl.orEmpty())
            }
            // 在IO线程等待音频预加载完成
            lifecycleScope.launch(Dispatchers.IO) {
                // If no manager was obtained, the elvis operator treats preloading as successful.
                val allSuccess = mAudioGlobalManager?.waitForAllPreload(newList) ?: true
                Log.d(TAG, "addObserves: allSuccess:$allSuccess")
                // 回到主线程更新UI
                withContext(Dispatchers.Main) {
                    if (allSuccess)
                    {
                        Log.d(TAG, "所有音频预加载完成")
                        startDo()


                    }
                    else
                    {
                        Log.d (TAG, "部分音频加载失败")
                        Toaster.showShort("部分音频加载失败，可能会影响播放体验")
                        // A partial failure only warns the user, and the practice screen still
                        // opens.
                        startDo()
                    }
                }
            }
        }
    }

    fun startDo()
    {
        HearPracticeDoActivity.startHearPracticeDoActivity()
        // Finishing removes the loading screen, so Back from the practice screen skips it.
        finish()
    }

    /**
     * 将长字符串按每行固定字符数分割换行
     * @param text 原始文本
     * @param charsPerLine 每行字符数（默认19）
     * @return 格式化后的文本
     */
    private fun formatTextToLines(text: String, charsPerLine: Int = 19): String {
        val result = StringBuilder()
        var count = 0
        val currentLine = StringBuilder()

        text.forEach { char ->
            currentLine.append(char)
            count++

            if (count >= charsPerLine) {
                result.append(currentLine)
                result.append("\n")
                currentLine.clear()
                count = 0
            }
        }

        // 添加剩余字符
        if (currentLine.isNotEmpty()) {
            result.append(currentLine)
        }

        return result.toString()
    }

    private fun initData()
    {
        mHearPracticeLoadingModel.getRandomLoadingTip()


        // Without extras, the static unitId keeps whatever value it held before.
        intent?.extras?.let { bundle ->
            unitId = bundle.getString("unitId", null)
        }
        // The early return skips both fetches, so the screen keeps showing the loading animation.
        unitId?:let {
            Toaster.show("unitId为空")
            return
        }

        // isReview defaults to false, so the wrong-question fetch runs only if it has been set
        // elsewhere.
        if (isReview)
            mHearPraticeDoModel.getWrongQuestion(unitId!!)
        else{
            mHearPraticeDoModel.getUnitByUnitId(unitId!!)
        }

    }

    private fun setupToolbar() {
        // Offsets the title bar below the status bar; a left click closes the screen.
        binding.bar.setViewMarginTopBarStatue()
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

        })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
