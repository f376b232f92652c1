/*
 * Hosts a full product comment list in a single child fragment, configured by two integers passed
 * in the launch intent. The companion starter packs type and spuId into extras. initView then
 * reads and remaps type, sets the title bar, and attaches or reuses the child fragment, in that
 * order, because both the title and the fragment tag depend on the remapped type.
 */
package com.syvonor.hearing.ui.home.fragment.products

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareLastNewFragment
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProductAllCommentBinding

class ProductAllCommentActivity :BaseNewActivity<ActivityProductAllCommentBinding>() {


    /**
     * Nullable only until initData runs; after that it holds the value read from extras, possibly
     * remapped to 6 or 7.
     */
    private var type: Int? = null

    private var mSpuId: Int? = null

    companion object {
        fun startProductAllCommentActivity(
            type: Int,
            spuId: Int
        ) {
            // This method always supplies both extras that initData later reads with a non-null
            // assertion.
            ActivityUtils.startActivity(
                bundleOf(
                    "type" to type,
                    "spuId" to spuId
                ),
                ProductAllCommentActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityProductAllCommentBinding {
        return ActivityProductAllCommentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initData()
        initTopBar()
        bindChildFragment()
    }

    private fun initData() {
        // Throws if the activity is started without any extras; a missing key instead defaults to
        // 0, which leaves type unmapped.
        val bundle = intent.extras!!
        type = bundle.getInt("type", 0)
        /**
          4 -> 6（听友精评）
          5 -> 7
         */
      if (type == 4) {
          type = 6
      }  else if (type == 5) {
          type = 7
      }
        mSpuId = bundle.getInt("spuId", 0)
    }

    private fun initTopBar() {
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.setOnTitleBarListener(object:OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        // Any type other than 6, including an unmapped 0, gets the second title.
        binding.bar.title = if (type == 6) "听友精评" else "短评"
    }
    private lateinit var mHearSquareLastNewFragment : HearSquareLastNewFragment
    private fun bindChildFragment() {
        // The tag encodes both values, so a recreated activity finds its earlier fragment instead
        // of adding a duplicate; for example, type 4 with spuId 12 gives the tag
        // HearSquareLastNewFragment_6_12.
        val fragmentTag = "HearSquareLastNewFragment_${type}_${mSpuId}"
        val fragmentManager = supportFragmentManager
        val mFragment = fragmentManager.findFragmentByTag(fragmentTag) as? HearSquareLastNewFragment

        val fragmentTransaction = fragmentManager.beginTransaction()
        if (mFragment == null) {
            mHearSquareLastNewFragment = HearSquareLastNewFragment.newInstance(type!!, mSpuId!!)
            fragmentTransaction.replace(R.id.fragment_container_view, mHearSquareLastNewFragment, fragmentTag)
        } else {
            fragmentTransaction.show(mFragment)
            // 再隐藏其他的Fragment

            fragmentManager.fragments.forEach { childFragment ->
                if (childFragment.tag != fragmentTag) {
                    if (childFragment.isVisible) {
                        fragmentTransaction.hide(childFragment)
                    }
                }
            }
            mHearSquareLastNewFragment = mFragment
        }
        // commit throws once state is saved, so the fallback accepts that this change may be lost
        // on restore.
        if (!fragmentManager.isStateSaved) {
            fragmentTransaction.commit()
        } else {
            fragmentTransaction.commitAllowingStateLoss()
        }
        mHearSquareLastNewFragment.setLoveType(1)
    }


}
