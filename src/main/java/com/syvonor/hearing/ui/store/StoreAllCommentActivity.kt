/*
 * Screen that shows every comment of one store by hosting a comment fragment in its container. The
 * store id comes in as the storeId extra from the companion starter and is read in initData.
 * initData has to run before bindChildFragment, because the fragment tag and argument both use
 * that id. The title bar's left button closes the screen.
 */
package com.syvonor.hearing.ui.store

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityStoreAllCommentBinding

class StoreAllCommentActivity : BaseNewActivity<ActivityStoreAllCommentBinding>() {
    /** 所属店铺 */
    private lateinit var storeId: String

    companion object {
        /**
         * Starts the screen through ActivityUtils; the bundle key here must match the one read in
         * initData.
         */
        fun startStoreAllCommentActivity(storeId: String) {
            ActivityUtils.startActivity(
                bundleOf("storeId" to storeId),
                StoreAllCommentActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityStoreAllCommentBinding {
        return ActivityStoreAllCommentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initData()
        initClick()
        bindChildFragment()
    }

    private fun initData() {
        // The extras and the storeId entry are both force-unwrapped, so starting without them
        // crashes here.
        val bundle = intent.extras!!
        storeId = bundle.getString("storeId")!!
    }

    private var mFragmentStoreComment: FragmentStoreComment? = null
    private fun bindChildFragment() {
        // The tag includes the store id, so a fragment restored for the same store is reused
        // rather than added a second time.
        val tag = "FragmentStoreComment" + storeId
        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag(tag)
        val existingFragment = fragment as? FragmentStoreComment
        val transaction = supportFragmentManager.beginTransaction()
        if (existingFragment == null) {
            val fragmentStoreComment = FragmentStoreComment.newInstance(storeId)
            // A new fragment replaces whatever already sits in the container.
            transaction.replace(R.id.fragment_container_view, fragmentStoreComment, tag)
            mFragmentStoreComment = fragmentStoreComment
        } else {
            // A reused fragment is shown and every other visible fragment is hidden, so only this
            // store's comments are on screen.
            transaction.show(existingFragment)
            supportFragmentManager.fragments
                .filter { it.tag != tag }
                .filter { it.isVisible }
                .forEach { transaction.hide(it) }
            mFragmentStoreComment = existingFragment
        }
        // A plain commit throws once state is saved, so in that case the transaction is committed
        // allowing state loss.
        if (!supportFragmentManager.isStateSaved) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }
}
