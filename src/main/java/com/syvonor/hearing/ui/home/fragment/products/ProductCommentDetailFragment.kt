/*
 * Shows a product's comment list in a child fragment, with the user's avatar and an input field
 * above it, and lets the host append a newly published comment locally. onViewCreated reads the
 * arguments that newInstance packed, then loads the avatar, wires the input click and attaches the
 * child list. The host must call setOnClickInterface before the input is tapped. After a post, it
 * calls upDatePublish to add the comment at the end of the list and scroll to it.
 */
package com.syvonor.hearing.ui.home.fragment.products

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.response.HotPostListDetail
import com.syvonor.hearing.response.UserInfo
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareLastNewFragment
import com.syvonor.hearing.util.time.CurrentTimeUtil
import kotlin.properties.Delegates
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentProductCommentDetailBinding

class ProductCommentDetailFragment :BaseNewFragment<FragmentProductCommentDetailBinding>() {
    /**
     * These notNull delegates throw IllegalStateException if they are read before onViewCreated
     * assigns them.
     */
    private var type by Delegates.notNull<Int>()
    private var mSpuId by Delegates.notNull<Int>()
    private var myIcon by Delegates.notNull<String>()


    companion object {
        @JvmStatic
        fun newInstance(
            type: Int,
            spuId: Int,
            myIcon: String,
        ): ProductCommentDetailFragment {
            return ProductCommentDetailFragment().apply {
                arguments = bundleOf(
                    "type" to type,
                    "spuId" to spuId,
                    "myIcon" to myIcon
                )
            }
        }
    }
    /**
     * Set only through setOnClickInterface; tapping the input before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInterface: ProductCommentDetailFragmentInterface

    override fun getViewBinding(): FragmentProductCommentDetailBinding {
        return FragmentProductCommentDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        type = bundle.getInt("type", 0)
        mSpuId = bundle.getInt("spuId", 0)
        // The non-null assertion needs a myIcon string in the arguments, which newInstance always
        // supplies; a missing key throws here.
        myIcon = bundle.getString("myIcon")!!

        Glide.with(requireContext()).load(myIcon).into(binding.imgIconSelf)
        initClick()
        bindChildFragment()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart $type")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume $type")
    }

    override fun onStop() {
        Log.d(TAG, "onStop $type")
        super.onStop()

    }



    /**
     * Nullable, so upDatePublish does nothing until the child list has been bound.
     */
    private var mHearSquareLastNewFragment : HearSquareLastNewFragment? = null
    private fun bindChildFragment() {
        // The child manager is used, so the tag only needs to be unique within this fragment; a
        // restored child with the same type and spuId is reused rather than duplicated.
        val fragmentTag = "HearSquareLastNewFragment_${type}_${mSpuId}"
        val fragmentManager = childFragmentManager
        val mFragment = fragmentManager.findFragmentByTag(fragmentTag) as? HearSquareLastNewFragment

        val fragmentTransaction = fragmentManager.beginTransaction()
        if (mFragment == null) {
            mHearSquareLastNewFragment = HearSquareLastNewFragment.newInstance(type, mSpuId)
            fragmentTransaction.replace(R.id.fragment_container_view, mHearSquareLastNewFragment!!, fragmentTag)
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
        // Checks this fragment's own saved state, not the child manager's, before choosing the
        // strict commit.
        if (!isStateSaved) {
            fragmentTransaction.commit()
        } else {
            fragmentTransaction.commitAllowingStateLoss()
        }
        mHearSquareLastNewFragment?.setLoveType(1)
    }


    private fun initClick() {
        binding.txInput.setOnGlobalSingleClickListener {
            mInterface.onClickInput()
        }

    }


    fun setOnClickInterface(sInterface: ProductCommentDetailFragmentInterface) {
        mInterface = sInterface
    }

    fun upDatePublish(content: String, userInfo: UserInfo) {
        // Only title, createTime and userInfo are set; every other field keeps its constructor
        // default.
        val list = listOf(HotPostListDetail(
            title = content,
            createTime = CurrentTimeUtil.getCurrentTimeFormatted().formatDisplayTime(),
            userInfo = userInfo
        ))
        // The item is appended to the adapter's data and the list then scrolls to the end; either
        // call is skipped if the child or its adapter is null.
        mHearSquareLastNewFragment?.getAdapter()?.appendData(list)
        mHearSquareLastNewFragment?.scrollToBottom()
    }

}
