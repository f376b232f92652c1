/*
 * Supplies ViewPager2 with one fragment per tab, chosen by the tab's type, and the page count
 * equals the size of the tabs list.
 */
package com.syvonor.hearing.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syvonor.hearing.bean.TabItem
import com.syvonor.hearing.bean.TabType
import com.syvonor.hearing.ui.my.fragment.CommentFragment
import com.syvonor.hearing.ui.my.fragment.PublishListFragment

class TabPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val tabs: List<TabItem>,
    private val uid:String
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so it must cover every TabType value; adding a new type
        // fails to compile until a branch is added here.
        return when (tabs[position].type) {
            TabType.PUBLISH -> PublishListFragment.newInstance(uid)
            TabType.COMMENT -> CommentFragment.newInstance()
        }
    }
}
