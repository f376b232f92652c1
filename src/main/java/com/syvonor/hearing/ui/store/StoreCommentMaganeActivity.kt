/*
 * Shows a store's review summary screen: good and middle/bad rate rings, comment count, two score
 * bars, review tags and a hosted comment-list fragment. The companion launcher puts the store id
 * and scores into the intent, and initData reads them back, fills the scores and asks
 * StoreViewModel for rates and tags. The LiveData results then reach parseRate and the tag
 * adapter. The star, reply and time popups post StoreCommentChangeTypeEvent on EventBus, while
 * incoming events refresh the scores and the review total. initView's order matters: initData must
 * assign storeId before bindCommentFragment reads it.
 */
package com.syvonor.hearing.ui.store

import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.StoreCommentTagsAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.StoreCommentChangeTypeEvent
import com.syvonor.hearing.event.StoreCommentNumEvent
import com.syvonor.hearing.event.StoreTotalAndFitScoreEvent
import com.syvonor.hearing.itemdecoration.FlexboxSpacingDecoration
import com.syvonor.hearing.response.GetStoreEvaluateRateResponse
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.view.dialog.PopReply
import com.syvonor.hearing.view.dialog.PopStar
import com.syvonor.hearing.view.dialog.PopStarInterface
import com.syvonor.hearing.view.dialog.PopTime
import com.syvonor.hearing.view.dialog.PopTimeInterface
import com.syvonor.hearing.viewmodel.StoreViewModel
import kotlin.properties.Delegates
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityStoreCommentMaganeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreCommentMaganeActivity : BaseNewActivity<ActivityStoreCommentMaganeBinding>(){
    private lateinit var storeId: String
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initData assigns it;
     * fitScore below behaves the same way.
     */
    private var storeScore: Double by Delegates.notNull()
    private var fitScore: Double by Delegates.notNull()
    /**
     * Holds the fragment that bindCommentFragment creates or finds again after recreation.
     */
    private var mFragmentStoreComment: FragmentStoreComment? = null
    override fun getViewBinding() = ActivityStoreCommentMaganeBinding.inflate(layoutInflater)
    private val model: StoreViewModel by viewModels()
    private val tagsAdapter = StoreCommentTagsAdapter()

    /**
     * EventBus registration comes first, so a pending sticky StoreCommentNumEvent is delivered
     * during register, once the binding exists. Running bindCommentFragment before initData would
     * throw UninitializedPropertyAccessException on storeId.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        EventBus.getDefault().register(this)
        initClick()
        initRecyclerviews()
        addObserves()
        initData()
        bindCommentFragment()
    }

    private fun initRecyclerviews() {
        // Lays tags out in rows that wrap to the next line and start at the left edge.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        binding.recyclerViewLabel.layoutManager = flexboxLayoutManager
        // The same 8dp pixel value is passed as both spacing arguments.
        val spacingPx = MachineUtils.dpToPx(8);
        binding.recyclerViewLabel.addItemDecoration(FlexboxSpacingDecoration(spacingPx, spacingPx))
        binding.recyclerViewLabel.adapter = tagsAdapter
    }

    private fun addObserves() {
        // Both observers are bound to this activity's lifecycle and fire after the requests
        // started in initData return.
        model.getStoreEvaluateRate.observe(this){
            parseRate(it)
        }
        model.storeEvaluateCountTags.observe(this){
            tagsAdapter.setNewData(it)
        }
    }

    /**
     * Rates are fractions of 1. For example, goodRate 0.856 gives the text "86%" (rounded by %.0f)
     * but progress 85, because toInt truncates. A null rate shows "0%" with empty progress.
     */
    private fun parseRate(rate: GetStoreEvaluateRateResponse) {
        rate.goodRate?.let {
            val format = String.format("%.0f%%", it * 100)
            binding.cNice.text = format
            binding.cNice.progress = (it * 100).toInt()
        } ?: run {
            binding.cNice.text = "0%"
            binding.cNice.progress = 0
        }
        rate.middleBadRate?.let {
            val format = String.format("%.0f%%", it * 100)
            binding.cMidBad.text = format
            binding.cMidBad.progress = (it * 100).toInt()
        } ?: run {
            binding.cMidBad.text = "0%"
            binding.cMidBad.progress = 0
        }
        // A null count falls back to "0条" rather than leaving stale text.
        rate.evaluateCount?.let {
            binding.txCommentNum.text = "${it}条"
        } ?: run {
            binding.txCommentNum.text = "0条"
        }
    }

    private fun initData() {
        // Any missing extras bundle or storeId throws NullPointerException here. getDouble returns
        // 0.0 when a score key is absent.
        storeId = intent.extras?.getString("storeId")!!
        storeScore = intent.extras!!.getDouble("storeScore")
        fitScore = intent.extras!!.getDouble("fitScore")
        setScore(storeScore,fitScore)
        model.getStoreEvaluateRate(storeId)
        model.getStoreEvaluateCountTags(storeId)
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        binding.qTxStar.setOnGlobalSingleClickListener {
            showPopStar(it)
        }
        binding.qTxReply.setOnGlobalSingleClickListener {
            showPopReply(it)
        }
        binding.qTxTime.setOnGlobalSingleClickListener {
            showPopTime(it)
        }
    }

    private var mPopStar: PopStar? = null
    /**
     * Each popup is built on the first click and then reused. Its callback dismisses it and posts
     * an event with only the matching filter field set.
     */
    private fun showPopStar(anchor: View) {
        if (mPopStar == null) {
            mPopStar = PopStar(this, object : PopStarInterface {
                override fun onSelectClick(value: Int) {
                    mPopStar!!.dismiss()
                    EventBus.getDefault().post(StoreCommentChangeTypeEvent(star = value.toString()))
                }
            })
        }
        mPopStar!!.showAsDropDown(anchor)
    }
    private var mPopReply: PopReply? = null
    private fun showPopReply(anchor: View) {
        if (mPopReply == null) {
            // The reply popup takes the same PopStarInterface callback type as the star popup.
            mPopReply = PopReply(this, object : PopStarInterface {
                override fun onSelectClick(value: Int) {
                    mPopReply!!.dismiss()
                    EventBus.getDefault().post(StoreCommentChangeTypeEvent(reply = value.toString()))
                }
            })
        }
        mPopReply!!.showAsDropDown(anchor)
    }
    private var mPopTime: PopTime? = null
    private fun showPopTime(anchor: View) {
        if (mPopTime == null) {
            mPopTime = PopTime(this, object : PopTimeInterface {
                // The callback hands over endTime before startTime, and the event is built with
                // named arguments so the two cannot be swapped.
                override fun onSelectClick(endTime: String?, startTime: String?) {
                    mPopTime!!.dismiss()
                    Log.d(TAG, "startTime:$startTime endTime:$endTime")
                    EventBus.getDefault().post(StoreCommentChangeTypeEvent(startTime = startTime, endTime = endTime))
                }
            })
        }
        mPopTime!!.showAsDropDown(anchor)
    }

    private fun bindCommentFragment() {
        // Looking the fragment up by tag means an activity recreated by the system reuses its
        // restored fragment instead of stacking a second one. In that case any other visible
        // fragment is hidden.
        var fragmentComment = supportFragmentManager.findFragmentByTag("FragmentStoreComment") as? FragmentStoreComment
        val transaction = supportFragmentManager.beginTransaction()
        if (fragmentComment == null) {
            fragmentComment = FragmentStoreComment.newInstance(storeId,1)
            transaction.replace(R.id.fragment_container_view, fragmentComment, "FragmentStoreComment")
            mFragmentStoreComment = fragmentComment
        } else {
            transaction.show(fragmentComment)
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.tag != "FragmentStoreComment") {
                    if (fragment.isVisible) transaction.hide(fragment)
                }
            }
            mFragmentStoreComment = fragmentComment
        }
        // Committing after onSaveInstanceState would throw IllegalStateException, so that case
        // accepts possible loss of this transaction.
        if (supportFragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    /**
     * Delivered on the main thread because it writes to views. A score change posted elsewhere
     * reuses setScore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScore(event: StoreTotalAndFitScoreEvent) {
        setScore(event.mTotalScore,event.mFitScore)
    }

    private fun setScore(score: Double?, fitScore: Double?) {
        if(score != null){
            // Progress is the score times ten, so 4.5 becomes 45, and the text reads "4.5". A null
            // score only sets the text to "0%" and leaves the bar as it was.
            binding.ratingBar.progress = (score * 10).toInt()
            binding.storeScore.text = String.format("%.1f",score)
        }else{
            binding.storeScore.text = "0%"
        }
        if(fitScore != null){
            binding.ratingBar1.progress =(fitScore * 10).toInt()
            binding.fitTechnicianScore.text = String.format("%.1f",fitScore)
        }else{
            binding.fitTechnicianScore.text = "0%"
        }
    }

    /**
     * Because the event is sticky, a count posted before this activity registered still arrives.
     * Removing it afterwards stops it from being redelivered to later sticky subscribers.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun showStoreCommentNum(event: StoreCommentNumEvent){
        Log.d(TAG, "showStoreCommentNum: ${event.num}")
        binding.txNum.text = "${event.num}条评价"
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object{
        /**
         * The bundle keys must match the ones initData reads. They are set in this order so the
         * launcher is the single place that fills them.
         */
        fun startStoreCommentMaganeActivity(storeId: String, storeScore: Double, fitScore: Double) {
            ActivityUtils.startActivity(bundleOf("storeId" to storeId,"fitScore" to fitScore,"storeScore" to storeScore), StoreCommentMaganeActivity::class.java)
        }
    }
}
