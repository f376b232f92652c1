/*
 * Shows one discussion topic: its title, a feed of posts for that topic in an embedded
 * HearSquareLastNewFragment, and a button that opens the post composer for the topic. The topic id
 * and title arrive as intent extras from the companion starter. initView must call initData first,
 * because the title, the fragment and the click handler all read the fields it fills.
 */
package com.syvonor.hearing.ui.heargroup.enjoy_circle

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareLastNewFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityCreativeInspirationBinding

class CreativeInspirationActivity : BaseNewActivity<ActivityCreativeInspirationBinding>() {
    companion object {
        /**
         * The bundle keys here must match the ones read in initData.
         */
        fun startCreativeInspirationActivity(topicId: Int, topic: String) {
            ActivityUtils.startActivity(
                bundleOf(
                    "topicId" to topicId,
                    "topic" to topic
                ), CreativeInspirationActivity::class.java
            )
        }
    }

    private var topicId: Int? = null
    private var topic: String? = null

    override fun getViewBinding(): ActivityCreativeInspirationBinding {
        return ActivityCreativeInspirationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        initData()
        binding.txTopicTitle.text = topic
        initFragment()
        initClick()
    }

    private fun initClick() {
        binding.mbtn.setOnGlobalSingleClickListener {
            // Type 2 opens the composer for this topic, with the id passed as text, e.g. 12
            // becomes "12".
            HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                type = 2,
                discussId = topicId.toString(),
                topic = topic
            )
        }
    }

    private fun initData() {
        // extras!! throws if the activity is started without a bundle. A missing "topicId" makes
        // getInt return 0.
        topic = intent.extras!!.getString("topic")
        topicId = intent.extras!!.getInt("topicId")
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // After recreation the FragmentManager has already restored the fragment, so replacing is
        // skipped to avoid a second copy. The transaction opened above is then never committed.
        val fragment = fragmentManager.findFragmentById(R.id.fragment_container_hear_square)
        if (fragment !is HearSquareLastNewFragment) {
            // A null topicId would become the text "null" here, but initData always sets an Int.
            val newFragment = HearSquareLastNewFragment.newInstance(1, topicId.toString(), topic)
            fragmentTransaction.replace(R.id.fragment_container_hear_square, newFragment)
            fragmentTransaction.commit()
        }
    }
}
