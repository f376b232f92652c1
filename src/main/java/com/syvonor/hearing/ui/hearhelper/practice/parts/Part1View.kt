/*
 * Shows a practice item with a topic area and four option cards, and keeps their Lottie animations
 * in step with global audio playback. showData reads the response held by the parent and fills the
 * topic and then the options, choosing text, pinyin or audio for each from their display flags.
 * Tapping a card marks it selected, plays its audio when audio mode is on, and reports state 3
 * through mInterface. A coroutine collects playback events: events whose url matches the topic
 * audio drive the two topic controllers, and all other events drive the animation of the last
 * tapped card.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.Option
import com.syvonor.hearing.response.OptionItemObj
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.toNormalPinyin
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.audio.PlaybackEvent
import com.syvonor.hearing.util.vibrate.VibrateHelper

import kotlinx.coroutines.launch

import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart1Binding

class Part1View@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
):PartParent(context,attrs,defStyleAttr){
     /**
      * Passing this as the parent attaches the inflated layout directly to this view.
      */
     private val binding= FragmentHearPracticePart1Binding.inflate(LayoutInflater.from(context),this)
    /**
     * imgViews, txViews, lvs and bgViews are index-aligned: position i in each list belongs to the
     * same option card and the same entry in options.
     */
    private val imgViews= listOf(binding.img1,binding.img2,binding.img3,binding.img4)
    private val txViews= listOf(binding.tx1,binding.tx2,binding.tx3,binding.tx4)
    private val lvs= listOf(binding.lv1,binding.lv2,binding.lv3,binding.lv4)
     /**
      * Animation of the most recently tapped card; any playback event whose url is not the topic
      * url starts or stops it.
      */
     var currentLv: LottieAnimationView?=null
     /**
      * Topic audio url, set to an empty string when the content has none; playback events are
      * matched against it.
      */
     var audioUrl:String?=null


    init {
        // Replaces the parent's list with this layout's four card containers, so changeImgState in
        // handleImageClick acts on these views.
        bgViews.clear()
        bgViews.addAll(listOf(binding.con1,binding.con2,binding.con3,binding.con4))
        addObserves()
    }

    private fun addObserves() {
        (context as? LifecycleOwner)?.let {
            collectJob=it.lifecycleScope.launch {
                AudioGlobalManager.getInstance(context).playbackEvents.collect {
                    if (it is PlaybackEvent.Started) {
                        Log.d(TAG, "addObserves: 音频开始")
                        if(audioUrl==it.url){
                            // The event's state flag picks the controller: false drives the normal
                            // trumpet and true drives the turtle.
                            if(!it.state){
                                mLottieController?.play()
                            }else{
                                mTLottieController?.play()
                            }
                        }else{
                            currentLv?.playAnimation()

                        }
                    } else if (it is PlaybackEvent.Ended||it is PlaybackEvent.Error) {
                        Log.d(TAG, "addObserves: 音频结束")
                        if (audioUrl==it.url){
                            if(!it.state){
                                mLottieController?.reset()
                            }else{
                               mTLottieController?.reset()
                            }
                        }else{
                            // Cancelling alone leaves the current frame showing, so progress is
                            // reset to 0 to show the first frame again.
                            currentLv?.cancelAnimation()
                            currentLv?.progress = 0f
                        }
                    }
                }
            }
        }
    }

    override fun showData(index: Int) {
        super.showData(index)
        showTitleStyle(binding.titleStyle)
        mGetUnitByUnitIdResponse?.apply {
            contents?.let { showContents(it) }
            showOptions(options,optionItemObj)
        }
    }

    override fun showOptions(options: List<Option>?, optionItemObj: OptionItemObj?) {
        // Each of the four cards is filled from the option at the same index.
        imgViews.forEachIndexed { index, imageView ->
            options?.get(index)?.let {option->
                option.image?.let { image ->
                    Glide.with(context).load(image).into(imageView)
                }
                optionItemObj?.let {optionItemObj->
                    if (optionItemObj.showPinyin==true){
                        option.pinyin?.let {
                            txViews[index].text=it.toNormalPinyin()
                        }
                    }else if(optionItemObj.showChinese==true) {
                        option.text?.let {
                            txViews[index].text=it
                        }
                    }else if (optionItemObj.showAudio==true){
                         // In audio mode the card shows a trumpet animation that plays once
                         // (repeat count 0). It is started by the Started event after a tap.
                         lvs[index].apply {
                             setAnimation("hear_practice/trumpet_no_bg.json")
                             setRepeatCount(0)
                         }

                    }
                }
                // The listener goes on the card container, not the image, so the whole card can be
                // tapped.
                bgViews[index].setOnGlobalSingleClickListener(300L) {
                    handleImageClick( bgViews[index] , index)
                }

            }


        }

    }

    override fun showContents(content: List<Content>) {
        content.firstOrNull()?.let {content->
            content.contentItemObj?.let {
                // For the topic, Chinese is checked before pinyin, which is the reverse of the
                // order used for options.
                if (it.showChinese==true){
                    binding.txTopic.visibility=VISIBLE
                    content.text?.let {  binding.txTopic.text=it }
                }else if (it.showPinyin==true){
                    binding.txTopic.visibility=VISIBLE
                    content.pinyin?.let {  binding.txTopic.text=it.toNormalPinyin() }
                }
                if (it.showAudio==true){
                    binding.qImgVoice.apply {
                        audioUrl=content.audioUrl?:""
                        this.visibility=VISIBLE
                    }
                    binding.qImgVoiceT.apply {
                        this.visibility=VISIBLE
                    }
                    // The controller is created only once. The run block returns the field's
                    // current value, and the callback assigns the field as well, so a controller
                    // delivered later is not lost.
                    mTLottieController=mTLottieController?:run{
                        LottieAnimationViewUtil. initLottieFromAssetsAndShowFirst(binding.qImgVoiceT, "hear_practice/turtle_normal.json", repeatCount = LottieDrawable.INFINITE){
                            mTLottieController=it
                        }
                        mTLottieController
                    }
                    mLottieController=mLottieController?:run{
                        LottieAnimationViewUtil. initLottieFromAssetsAndShowFirst(binding.qImgVoice, "hear_practice/trumpet_orange_bg.json", repeatCount = LottieDrawable.INFINITE){
                            mLottieController=it
                        }
                        mLottieController
                    }


                    binding.conTopic.visibility= VISIBLE
                    // Topic audio plays as soon as the content is shown and again on each tap. The
                    // turtle button passes isSpeed as true.
                    topicClick(content)
                    binding.qImgVoice.setOnGlobalSingleClickListener {
                        topicClick(content)
                    }
                    binding.qImgVoiceT.setOnGlobalSingleClickListener {
                        topicClick(content,true)
                    }

                }else{
                    binding.qImgVoice.visibility=GONE
                    binding.qImgVoiceT.apply {
                        this.visibility=GONE
                    }
                }

            }
        }
    }
    private fun topicClick(content: Content,isSpeed:Boolean=false){
        content.audioUrl?.let {
            // Whether noise is used comes from contentItemObj.showNoise.
            AudioGlobalManager.getInstance(MyApplication.appContext).play(it, content.contentItemObj?.showNoise==true,isSpeed)
        }
    }

     private fun handleImageClick(img: View, index: Int) {
        // 如果之前有选中的图片且不是当前点击的图片
        if (currentSelectIndex != index) {
            changeImgState(currentSelectIndex,0,bgViews)
            changeImgState(index,1,bgViews)
            // 振动反馈
            VibrateHelper.vibrateShort(context)
            // 更新当前选中索引
            currentSelectIndex = index
            currentSelectView = img
        }

       // Stops the previous card's animation before switching, so at most one option animates at a
       // time.
       currentLv?.cancelAnimation()
       currentLv?.progress = 0f
       currentLv=lvs[index]
        mGetUnitByUnitIdResponse?.apply {
            if(optionItemObj?.showAudio==true){
                options?.get(index)?.let {
                    it.audioUrl?.let {
                        AudioGlobalManager.getInstance(MyApplication.appContext)
                            .play(it,optionItemObj?.showNoise==true)
                    }
                }
            }

        }


        // Called on every tap, including repeat taps on the same card.
        mInterface?.changeBtnState(3)
    }
}
